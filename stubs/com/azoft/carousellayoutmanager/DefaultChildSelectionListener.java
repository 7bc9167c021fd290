// Stand-in for the azoft DefaultChildSelectionListener, which is not served by any registry.
// Puts a click listener on every child of the carousel: a click on the centred child goes to
// the OnCenterItemClickListener, a click on any other child scrolls that child to the centre.
// It replaces any click listener the adapter set on the item views themselves.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DefaultChildSelectionListener
        implements View.OnClickListener, RecyclerView.OnChildAttachStateChangeListener {

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(RecyclerView recyclerView, CarouselLayoutManager layoutManager, View v);
    }

    private final OnCenterItemClickListener listener;
    private final RecyclerView recyclerView;
    private final CarouselLayoutManager layoutManager;

    private DefaultChildSelectionListener(OnCenterItemClickListener listener,
                                          RecyclerView recyclerView,
                                          CarouselLayoutManager layoutManager) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    public static DefaultChildSelectionListener initCenterItemListener(
            OnCenterItemClickListener listener, RecyclerView recyclerView,
            CarouselLayoutManager layoutManager) {
        DefaultChildSelectionListener selection =
                new DefaultChildSelectionListener(listener, recyclerView, layoutManager);
        recyclerView.addOnChildAttachStateChangeListener(selection);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(selection);
        }
        return selection;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        view.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        if (v == layoutManager.findCenterChild()) {
            listener.onCenterItemClicked(recyclerView, layoutManager, v);
        } else {
            layoutManager.smoothScrollToCenter(recyclerView, v);
        }
    }
}
