/*
 * Holds one AnimatorSet and forwards the duration and start calls to it; setAnimation must come
 * first, or setDuration and start throw NullPointerException.
 */
package com.fentavo.legendswallpaperhd.util;

import android.animation.AnimatorSet;
import android.content.Context;

public class Render {

    private AnimatorSet animatorSet;

    public Render(Context context) {
    }

    public void setAnimation(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    public void setDuration(long duration) {
        animatorSet.setDuration(duration);
    }

    public void start() {
        animatorSet.start();
    }
}
