/*
 * Supplies ViewPager pages: one centre-cropped ImageView per wallpaper, loaded by Glide when the
 * pager asks for it. The ImageView itself serves as the page's key object, which is why
 * isViewFromObject compares by identity and destroyItem can remove it directly.
 */
package com.fentavo.legendswallpaperhd.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fentavo.legendswallpaperhd.model.WallpaperModel;

import java.util.ArrayList;

public class FullscreenImageAdapter extends PagerAdapter {

    private final Context context;
    /**
     * The field keeps the caller's list by reference, so getCount reports whatever size that list
     * has when it is called.
     */
    private final ArrayList<WallpaperModel> imageList;

    public FullscreenImageAdapter(Context context, ArrayList<WallpaperModel> imageList, String isDelete) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(imageList.get(position).getUrl()).into(imageView);
        // The pager expects instantiateItem to attach the page to the container itself, and
        // destroyItem undoes exactly this step.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
