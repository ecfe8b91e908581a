/*
 * Shows the wallpapers passed in the launching intent as a swipeable full-screen pager, starting
 * at the given position, and lets the user download or apply the page on screen. onCreate sets
 * things up in order: Unity Ads start-up, a bottom banner and interstitial loads, window flags,
 * the database, then the pager and button listeners. The download dialog and the set-as button
 * both look up imageList at viewPager's current index, so the list given to the adapter and the
 * pager's pages must keep the same order. onDestroy releases the banners and the database opened
 * in onCreate.
 */
package com.fentavo.legendswallpaperhd;

import android.app.Dialog;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fentavo.legendswallpaperhd.adapters.FullscreenImageAdapter;
import com.fentavo.legendswallpaperhd.model.WallpaperModel;
import com.fentavo.legendswallpaperhd.util.AdManager;
import com.fentavo.legendswallpaperhd.util.Animatee;
import com.fentavo.legendswallpaperhd.util.DBHelper_dbfile;
import com.fentavo.legendswallpaperhd.util.DepthTransformation;
import com.fentavo.legendswallpaperhd.util.ImageUtils;
import com.fentavo.legendswallpaperhd.util.KSUtil;
import com.fentavo.legendswallpaperhd.util.Render;
import com.fentavo.legendswallpaperhd.util.Utills;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.banners.UnityBanners;

import java.util.ArrayList;

public class PagerPreviewActivity extends AppCompatActivity{

    ImageView backIV;
    ViewPager viewPager;
    Button setAsIV, downloadIV;
    Button interstitial;
    Button banner;
    Button rewarded;

    /**
     * Placement ids for the UnityAds calls: interPlacement is loaded in onCreate and
     * loadInterstital and shown by the back button and openAds, while rewardedPlacement is shown
     * from the download dialog.
     */
    private String GAMEID = "YOUR_UNITY_GAME_ID";
    private String BANNER_ID = "Banner_Android";
    private String interPlacement = "Interstitial_Android";
    private String rewardedPlacement = "Rewarded_Android";
    /**
     * Passed as the test-mode flag to UnityAds.initialize.
     */
    private boolean test = false;

    FullscreenImageAdapter fullscreenImageAdapter;
    ArrayList<WallpaperModel> imageList;
    /**
     * Start page index read from the intent, 0 when the extra is absent.
     */
    int position;
    /**
     * Handed to the adapter and to the apply dialog; it is not assigned in this class, so both
     * receive null.
     */
    String isDelete;
    DBHelper_dbfile dbHelper;
    private LinearLayout bannerAD;
    private BannerView bottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_preview);
        bannerAD = findViewById(R.id.banner_container);

        // Started before any banner or placement load; start-up may finish later, which is why
        // loadInterstital checks UnityAds.isInitialized.
        UnityAds.initialize(this,GAMEID,test);
//        show Banner

        bottomBanner = new BannerView(this,BANNER_ID,new UnityBannerSize(320,50));
        // The 320x50 banner is requested, then attached to banner_container so it appears there
        // once it has loaded.
        bottomBanner.load();
        bannerAD.addView(bottomBanner);

//        interstitial


        loadInterstital();

        // Every banner and ads callback below is empty, so ad loads, clicks and errors change
        // nothing on this screen.
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {

            }

            @Override
            public void onUnityBannerUnloaded(String placementId) {

            }

            @Override
            public void onUnityBannerShow(String placementId) {

            }

            @Override
            public void onUnityBannerClick(String placementId) {

            }

            @Override
            public void onUnityBannerHide(String placementId) {

            }

            @Override
            public void onUnityBannerError(String placementId) {

            }
        });

        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {

            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });


        // A further load of the interstitial placement, on top of the one loadInterstital makes or
        // schedules.
        UnityAds.load(interPlacement);




        // Compares the status bar's pixel height with 24dp converted to pixels: a taller bar lets
        // the layout draw under it, otherwise the window goes plain full screen.
        if (Utills.getStatusBarHeight(PagerPreviewActivity.this)> Utills.convertDpToPixel(24f))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        else
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dbHelper = new DBHelper_dbfile(this);
        // The caught SQLException is thrown again, so a database that cannot be opened ends
        // onCreate instead of leaving dbHelper unusable.
        try {
            dbHelper.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        backIV = findViewById(R.id.backIV);
        viewPager = findViewById(R.id.viewPager);
        downloadIV = findViewById(R.id.downloadIV);
        setAsIV = findViewById(R.id.setAsIV);

        imageList = this.getIntent().getParcelableArrayListExtra("wallpapers");
        position = getIntent().getIntExtra("position", 0);

        // The adapter is set before setCurrentItem, since the pager can only move to a page its
        // adapter provides; with 10 wallpapers and position 4 it opens on the fifth.
        fullscreenImageAdapter = new FullscreenImageAdapter(PagerPreviewActivity.this, imageList, isDelete);

        viewPager.setAdapter(fullscreenImageAdapter);
        viewPager.setCurrentItem(position);
        viewPager.setPageTransformer(true, new DepthTransformation());
        // Page changes need no handling, because both buttons read viewPager.getCurrentItem() at
        // the moment they are tapped.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // downloadIV's listener is set here, so clickListener has no case for it.
        downloadIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    download();
            }

            void download(){
                // The transparent window background (colour 0) lets only the shape of the
                // download_dialog layout show.
                final Dialog dialog = new Dialog(PagerPreviewActivity.this);
                dialog.setContentView(R.layout.download_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                LinearLayout alertLay = dialog.findViewById(R.id.alertLay);
                TextView noBtn = dialog.findViewById(R.id.noBtn);
                TextView yesBtn = dialog.findViewById(R.id.yesBtn);
                noBtn.setOnClickListener(view -> {
                    dialog.dismiss();
                });


                yesBtn.setOnClickListener(view -> {
                    dialog.dismiss();

                    // The rewarded ad is shown when ready but not waited on; the permission check
                    // and download below run in the same tap whether or not an ad appeared.
                    if (UnityAds.isReady(rewardedPlacement)) {
                        UnityAds.show(PagerPreviewActivity.this, rewardedPlacement);
                    }

                    // A missing permission is only requested, and this tap downloads nothing. The
                    // download runs only in the else branch, once the permissions are granted.
                    if (!Utills.hasPermissions(PagerPreviewActivity.this, Utills.permissions)) {
                        ActivityCompat.requestPermissions(PagerPreviewActivity.this, Utills.permissions, Utills.perRequest);
                    } else {
                        // With no network only a toast is shown and the result is not set.
                        if (Utills.isNetworkAvailable(PagerPreviewActivity.this)) {
                            String url = imageList.get(viewPager.getCurrentItem()).getUrl();
                            // Glide fetches the full bitmap off the main thread, and the save
                            // happens later in onResourceReady; onLoadCleared has nothing to
                            // release because no view holds the bitmap.
                            Glide.with(PagerPreviewActivity.this)
                                    .asBitmap()
                                    .load(url)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // The URL was taken when "yes" was tapped, so a
                                            // swipe meanwhile does not rename the saved file.
                                            ImageUtils.asyncSave(PagerPreviewActivity.this, resource, url);

                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }
                                    });

                            // Result code 10 is set as soon as the fetch starts, before the file
                            // is saved, so the caller sees it even if the save later fails.
                            Intent returnIntent = new Intent();
                            setResult(10, returnIntent);

                        } else {
                            Toast.makeText(PagerPreviewActivity.this, "No Internet Connections!!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


                // The dialog is shown first so alertLay is on screen when the 400 ms zoom-in
                // animation starts.
                dialog.show();
                Render ren = new Render(PagerPreviewActivity.this);
                ren.setAnimation(KSUtil.ZoomIn(alertLay));
                ren.setDuration(400);
                ren.start();
            }


        });


        backIV.setOnClickListener(clickListener);
        setAsIV.setOnClickListener(clickListener);




    }

    /**
     * When the SDK is not ready yet, the load is retried once after 5000 ms without checking
     * again; there is no further retry.
     */
    private void loadInterstital() {
        if(UnityAds.isInitialized()) {
            UnityAds.load(interPlacement);
        } else {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(interPlacement);
                }
            }, 5000);
        }
    }



    /**
     * The banners and the database are released before super.onDestroy, matching what onCreate
     * created and opened.
     */
    @Override
    protected void onDestroy() {
        UnityBanners.destroy();
        bottomBanner.destroy();
        dbHelper.close();
        super.onDestroy();
    }

    /**
     * Shows the interstitial only when its placement reports ready; otherwise the call does
     * nothing.
     */
    public void openAds () {
        if(UnityAds.isReady(interPlacement)) {
            UnityAds.show(PagerPreviewActivity.this, interPlacement);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * super finishes the activity first, then Animatee.animateSlideDown is run on it for the exit
     * transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animatee.animateSlideDown(this);
    }
    /**
     * A field initializer, so it already exists when onCreate assigns it to backIV and setAsIV.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.backIV:
                    // The interstitial is shown if ready and the screen is closed in the same tap,
                    // without waiting for the ad.
                    if (UnityAds.isReady(interPlacement)) {
                        UnityAds.show(PagerPreviewActivity.this, interPlacement);
                    }
                    onBackPressed();
                    break;
                case R.id.setAsIV:

                    // Both branches add one to AdManager.adCounter; AdManager.isloadFbAd only
                    // picks which of AdManager's show methods is called.
                    if (!AdManager.isloadFbAd) {
                        AdManager.adCounter++;
                        AdManager.showInterAd(PagerPreviewActivity.this, null, 0);
                    } else {
                        AdManager.adCounter++;
                        AdManager.showFbInterAd(PagerPreviewActivity.this, null, 0);
                    }

                    // The same permission branching as the download: a missing permission is
                    // requested, and only a granted one opens the apply dialog.
                    if (!Utills.hasPermissions(PagerPreviewActivity.this, Utills.permissions)) {
                        ActivityCompat.requestPermissions(PagerPreviewActivity.this, Utills.permissions, Utills.perRequest);
                    } else {
                        // The apply dialog gets the URL of the page on screen at the moment of the
                        // tap.
                        Utills.dialogApplyOption(PagerPreviewActivity.this, isDelete, imageList.get(viewPager.getCurrentItem()).getUrl());
                    }
                    break;
            }
        }
    };
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {

        super.onResume();
    }
}
