/*
 * Writes a bitmap to the Pictures/<app name> folder on a background thread, then reports the
 * outcome with a toast on the UI thread.
 */
package com.fentavo.legendswallpaperhd.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.fentavo.legendswallpaperhd.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static void asyncSave(Activity activity, Bitmap bitmap, String url) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name));
        // The file name is the URL's last path segment, so .../wallpaper3.png is saved as
        // wallpaper3.png.
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        // Any name not ending in .png, including .jpg or a name with no extension, is written as
        // JPEG at quality 100.
        Bitmap.CompressFormat format = file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        new Thread(() -> {
            boolean saved;
            // The result is ignored: if the folder cannot be made, opening the stream throws and
            // the catch reports failure.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(format, 100, out);
            } catch (IOException e) {
                saved = false;
            }
            String message = saved ? "Saved to " + file.getPath() : "Could not save the wallpaper";
            // Toasts must be shown from the UI thread, hence the hop back from the worker thread.
            activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
