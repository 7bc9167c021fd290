// Stand-in for the azoft CarouselLayoutManager, which is not served by any registry. It is a
// LinearLayoutManager, so RecyclerView does the real layout and scrolling in one row (or column);
// after every layout and scroll it tells a PostLayoutListener how far each child sits from the
// centre, and hides children more than maxVisibleItems positions away from the centred one.
// Items are not padded at the ends, so the first and last item can only be centred when they
// are as wide (or tall) as the list. circleLayout is not used: the row has two ends.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CarouselLayoutManager extends LinearLayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Told, for each child after layout or scroll, where it sits relative to the centre. */
    public interface PostLayoutListener {
        /**
         * @param offsetFromCenter distance from the child's centre to the list's centre, in item
         *                         sizes: 0 when centred, 1 one item after it, -1 one item before
         */
        void onLayoutChild(View child, float offsetFromCenter, int orientation);
    }

    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = Integer.MAX_VALUE;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        postLayoutListener = listener;
        requestLayout();
    }

    /** Children more than this many positions from the centred one are kept invisible. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        updateChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateChildren();
        return scrolled;
    }

    private void updateChildren() {
        View center = findCenterChild();
        if (center == null) {
            return;
        }
        int centerPosition = getPosition(center);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = Math.abs(getPosition(child) - centerPosition) <= maxVisibleItems;
            child.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            if (postLayoutListener != null) {
                int size = getOrientation() == HORIZONTAL
                        ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
                float offset = size == 0 ? 0f : offsetToCenter(child) / (float) size;
                postLayoutListener.onLayoutChild(child, offset, getOrientation());
            }
        }
    }

    /** The attached child whose centre is nearest the list's centre, or null if there is none. */
    View findCenterChild() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(offsetToCenter(child));
            if (distance < bestDistance) {
                best = child;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** Pixels from the list's centre to the child's centre; positive when the child is after it. */
    int offsetToCenter(View child) {
        if (getOrientation() == HORIZONTAL) {
            int childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
            int listCenter = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
            return childCenter - listCenter;
        }
        int childCenter = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
        int listCenter = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        return childCenter - listCenter;
    }

    /** Smooth-scrolls so the child is centred, if the list can scroll that way at all. */
    void smoothScrollToCenter(RecyclerView recyclerView, View child) {
        int offset = offsetToCenter(child);
        if (offset == 0) {
            return;
        }
        int direction = offset > 0 ? 1 : -1;
        if (getOrientation() == HORIZONTAL) {
            if (recyclerView.canScrollHorizontally(direction)) {
                recyclerView.smoothScrollBy(offset, 0);
            }
        } else if (recyclerView.canScrollVertically(direction)) {
            recyclerView.smoothScrollBy(0, offset);
        }
    }
}
