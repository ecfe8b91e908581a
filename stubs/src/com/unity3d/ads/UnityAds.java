// Stand-in for the Unity Ads SDK, which no registry here serves. With no ad server here,
// initialisation never completes, no placement is ever ready and nothing is shown.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    /**
     * This enum is empty in this stub, unlike the SDK's, which has COMPLETED, SKIPPED and ERROR.
     */
    public enum FinishState {}

    public enum UnityAdsError {}

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static boolean isInitialized() {
        return false;
    }

    /**
     * Drops the listener, so its callbacks never run; the SDK keeps it and calls it.
     */
    public static void setListener(IUnityAdsListener listener) {
    }

    /**
     * Loads nothing, whereas the SDK fetches content for the placement.
     */
    public static void load(String placementId) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
