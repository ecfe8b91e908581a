/*
 * Page transformer for a ViewPager that gives a depth effect when paging.
 */
package com.fentavo.legendswallpaperhd.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            // The page leaving to the left moves as usual.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // The page coming from the right stays in place behind it, fading in and growing.
            page.setAlpha(1 - position);
            // Shifting the page left by position times its width cancels the pager's own scroll,
            // so the page appears to stay put.
            page.setTranslationX(page.getWidth() * -position);
            // At position 0.5 the scale is 0.75 + 0.25 * 0.5 = 0.875 and the alpha is 0.5; the
            // scale grows to 1 at position 0 and shrinks to 0.75 at position 1.
            float scale = 0.75f + 0.25f * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
