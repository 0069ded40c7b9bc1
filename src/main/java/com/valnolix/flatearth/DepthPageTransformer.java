/*
 * Gives ViewPager pages a depth effect: pages at or left of centre slide normally, while the page
 * to the right is held in place, fading and shrinking.
 */
package com.valnolix.flatearth;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pagewidth = view.getWidth();

        if(position < -1) {
            view.setAlpha(0);
        } else if(position <= 0) {
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if(position <= 1) {
            view.setAlpha(1-position);
            // The negative offset cancels the pager's own slide, so this page stays in place.
            view.setTranslationX(pagewidth * -position);
            // Scale runs from 1 at position 0 down to MIN_SCALE at position 1, so position 0.5
            // gives 0.875.
            float scalefactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scalefactor);
            view.setScaleY(scalefactor);
        } else {
            view.setAlpha(0);
        }
    }
}
