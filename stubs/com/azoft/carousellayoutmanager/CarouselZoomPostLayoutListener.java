// Stand-in for the azoft CarouselZoomPostLayoutListener, which is not served by any registry.
// Scales each child down by its distance from the centre: full size when centred, smaller the
// further away it is.
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void onLayoutChild(View child, float offsetFromCenter, int orientation) {
        float scale = 1f / (1f + 0.5f * Math.abs(offsetFromCenter));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
