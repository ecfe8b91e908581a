/*
 * Shared helpers for activities: a storage permission check, a network check, the status bar
 * height, dp conversion and a dialog that sets the wallpaper. The dialog's path runs from an item
 * click to a Glide bitmap load to WallpaperManager.
 */
package com.fentavo.legendswallpaperhd.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fentavo.legendswallpaperhd.R;

import java.io.IOException;

public class Utills {

    /**
     * These permissions are requested together, with perRequest as the request code.
     */
    public static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int perRequest = 100;

    // In the order of apply_options.
    private static final int[] APPLY_FLAGS = {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK,
            WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK};

    /**
     * Returns false at the first permission that is not granted; it returns true when all are
     * granted, and also when the list is empty.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        // With no active network the result is null, and that counts as offline, just like a
        // network that is known but not connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it was not
        // found, and the height then falls back to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static float convertDpToPixel(float dp) {
        // Uses the system-wide display metrics: at density 2.0, 8 dp gives 16 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void dialogApplyOption(Activity activity, String isDelete, String url) {
        // Glide starts the download only after a row is picked, so closing the dialog without a
        // choice loads nothing.
        new AlertDialog.Builder(activity)
                .setItems(R.array.apply_options, (dialog, which) -> Glide.with(activity)
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                try {
                                    // which is the clicked row, so row 0 sets the home screen, row
                                    // 1 the lock screen and row 2 both. The null crop hint uses
                                    // the whole bitmap, and an IOException becomes a failure
                                    // toast.
                                    WallpaperManager.getInstance(activity).setBitmap(resource, null, true, APPLY_FLAGS[which]);
                                    Toast.makeText(activity, "Wallpaper set", Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    Toast.makeText(activity, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        }))
                .show();
    }
}
