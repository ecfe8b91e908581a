// Stand-in for the Unity Ads SDK (see com.unity3d.ads.UnityAds): an empty view, as no banner loads.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {
    /**
     * Ignores placementId and size, which the SDK's banner keeps in order to request an ad of that
     * size.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }

    public void destroy() {
    }
}
