/*
 * Builds an unstarted animation that grows a view from 45% to full size on both axes while fading
 * it in; the caller starts it and may set a duration.
 */
package com.fentavo.legendswallpaperhd.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class KSUtil {

    public static AnimatorSet ZoomIn(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.45f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.45f, 1f), ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
        return animatorSet;
    }
}
