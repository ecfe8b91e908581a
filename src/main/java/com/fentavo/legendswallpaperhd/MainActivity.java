/*
 * Shows every URL in the wallpapers array as a grid of thumbnails loaded by Glide, and opens the
 * full-screen pager on a tap. The tap passes the whole list and the tapped index.
 */
package com.fentavo.legendswallpaperhd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.fentavo.legendswallpaperhd.model.WallpaperModel;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * This list is filled once in onCreate, in the array's order, so a grid position is also an
     * index into it.
     */
    ArrayList<WallpaperModel> wallpapers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        for (String url : getResources().getStringArray(R.array.wallpapers)) {
            wallpapers.add(new WallpaperModel(url));
        }

        GridView gridView = findViewById(R.id.gridView);
        // Resource id 0 is never inflated, because getView builds each cell itself.
        gridView.setAdapter(new ArrayAdapter<WallpaperModel>(this, 0, wallpapers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Only this adapter creates cells, so a recycled view is always an ImageView, and
                // Glide replaces whatever image it showed before.
                ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(MainActivity.this);
                Glide.with(MainActivity.this).load(getItem(position).getUrl()).into(imageView);
                return imageView;
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(MainActivity.this, PagerPreviewActivity.class);
            // The whole list is sent, not one URL, so the next screen can use the position to pick
            // the tapped item from it.
            intent.putParcelableArrayListExtra("wallpapers", wallpapers);
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }
}
