/*
 * Carries one wallpaper URL and makes it Parcelable, so a list of these objects can travel in an
 * Intent extra between activities.
 */
package com.fentavo.legendswallpaperhd.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WallpaperModel implements Parcelable {

    private final String url;

    public WallpaperModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only the URL string, so createFromParcel must read it back with exactly
        // one readString per object.
        dest.writeString(url);
    }

    public static final Creator<WallpaperModel> CREATOR = new Creator<WallpaperModel>() {
        @Override
        public WallpaperModel createFromParcel(Parcel in) {
            return new WallpaperModel(in.readString());
        }

        @Override
        public WallpaperModel[] newArray(int size) {
            return new WallpaperModel[size];
        }
    };
}
