/*
 * Sets slide_down as the exit animation and none on enter; the context must be an Activity.
 */
package com.fentavo.legendswallpaperhd.util;

import android.app.Activity;
import android.content.Context;

import com.fentavo.legendswallpaperhd.R;

public class Animatee {

    public static void animateSlideDown(Context context) {
        ((Activity) context).overridePendingTransition(0, R.anim.slide_down);
    }
}
