// Stand-in for the Unity Ads SDK (see com.unity3d.ads.UnityAds).
package com.unity3d.services.banners;

public final class UnityBanners {
    /**
     * Ignores the listener, so no banner callback is ever delivered; the SDK keeps it.
     */
    public static void setBannerListener(IUnityBannerListener listener) {
    }

    public static void destroy() {
    }
}
