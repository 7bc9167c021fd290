// Stand-in for the azoft CenterScrollListener, which is not served by any registry. When a
// carousel stops scrolling it smooth-scrolls the item nearest the centre into the centre.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(layoutManager instanceof CarouselLayoutManager)) {
            return;
        }
        CarouselLayoutManager carousel = (CarouselLayoutManager) layoutManager;
        View center = carousel.findCenterChild();
        if (center != null) {
            carousel.smoothScrollToCenter(recyclerView, center);
        }
    }
}
