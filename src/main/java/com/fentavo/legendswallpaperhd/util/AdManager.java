/*
 * Shows a Unity interstitial on some calls and then always starts the given intent for a result,
 * so the ad and the next screen are launched together.
 */
package com.fentavo.legendswallpaperhd.util;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.ads.UnityAds;

public class AdManager {

    // No Facebook SDK here.
    public static boolean isloadFbAd = false;
    public static int adCounter = 0;

    private static final int AD_INTERVAL = 3;
    private static final String INTER_PLACEMENT = "Interstitial_Android";

    public static void showInterAd(Activity activity, Intent intent, int requestCode) {
        // An ad is shown only when adCounter is a multiple of 3 and the placement is ready: a
        // counter of 0 or 3 passes, 4 does not. A null intent skips only the launch below.
        if (adCounter % AD_INTERVAL == 0 && UnityAds.isReady(INTER_PLACEMENT)) {
            UnityAds.show(activity, INTER_PLACEMENT);
        }
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void showFbInterAd(Activity activity, Intent intent, int requestCode) {
        showInterAd(activity, intent, requestCode);
    }
}
