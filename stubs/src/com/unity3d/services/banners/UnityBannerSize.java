// Stand-in for the Unity Ads SDK (see com.unity3d.ads.UnityAds).
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Discards width and height, whereas the SDK's class keeps them and has getters for them.
     */
    public UnityBannerSize(int width, int height) {
    }
}
