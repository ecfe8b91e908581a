/*
 * Robolectric tests that drive the app through launch, browsing, preview, page transform, back
 * navigation, delayed work, database closing, download and setting the wallpaper. Most tests build
 * the preview screen with preview(), which packs the wallpapers into the same intent extras that
 * MainActivity sends. waitFor polls the work done on other threads.
 */
package com.fentavo.legendswallpaperhd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fentavo.legendswallpaperhd.model.WallpaperModel;
import com.fentavo.legendswallpaperhd.util.DepthTransformation;
import com.fentavo.legendswallpaperhd.util.Utills;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These URLs come from the app's own resources, so every count and URL check follows the real
     * array.
     */
    private final String[] urls = app.getResources().getStringArray(R.array.wallpapers);

    /**
     * Polls up to 500 times at 10 ms each, about 5 seconds. Idling the paused main looper each
     * round lets callbacks posted from worker threads run, and the final assert fails the test if
     * the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private ActivityController<PagerPreviewActivity> preview(int position, boolean permitted) {
        if (permitted) {
            // Permissions are granted before setup, so the activity sees them as held; without
            // them, clicks take the permission-request branch.
            shadowOf(app).grantPermissions(Utills.permissions);
        }
        ArrayList<WallpaperModel> wallpapers = new ArrayList<>(Arrays.stream(urls).map(WallpaperModel::new).toList());
        Intent intent = new Intent(app, PagerPreviewActivity.class)
                .putParcelableArrayListExtra("wallpapers", wallpapers).putExtra("position", position);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out and can be clicked.
        return Robolectric.buildActivity(PagerPreviewActivity.class, intent).setup();
    }

    private static void answerDownload(Activity activity, int button) {
        activity.findViewById(R.id.downloadIV).performClick();
        // Clicking the download icon opens a confirmation dialog, and button is the id of one of
        // its buttons.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is resolved from the manifest's launch intent, so no class name is
        // hard-coded here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Two seconds of idling run any delayed hand-off before the test checks which activity was
        // started next.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void browse() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(urls.length, grid.getAdapter().getCount());
        // Waits until Glide has put a drawable into the first cell.
        waitFor(() -> ((ImageView) grid.getChildAt(0)).getDrawable() != null);

        // Position 1 must reach the intent unchanged, and the list must keep the array's order
        // after parcelling.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PagerPreviewActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<WallpaperModel> wallpapers = intent.getParcelableArrayListExtra("wallpapers");
        assertEquals(Arrays.asList(urls), wallpapers.stream().map(WallpaperModel::getUrl).toList());
        assertEquals(1, intent.getIntExtra("position", -1));
    }

    @Test
    public void preview() throws Exception {
        PagerPreviewActivity activity = preview(2, false).get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(urls.length, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        waitFor(() -> ((ImageView) pager.getChildAt(pager.getChildCount() - 1)).getDrawable() != null);
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof BannerView);
    }

    @Test
    public void depthTransformation() {
        View page = new View(app);
        // At 0.5, alpha is 1 - 0.5 = 0.5 and scale is 0.875, which lies inside (0.75, 1); at 1.5
        // the page is out of range and fully transparent.
        new DepthTransformation().transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 0.001f);
        assertTrue(page.getScaleX() > 0.75f && page.getScaleX() < 1f);
        new DepthTransformation().transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
    }

    @Test
    public void back() {
        PagerPreviewActivity activity = preview(0, false).get();
        activity.findViewById(R.id.backIV).performClick();
        assertTrue(activity.isFinishing());
        // The back icon must both finish the activity and apply slide_down as its exit transition.
        assertEquals(R.anim.slide_down, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void ads() {
        long created = SystemClock.uptimeMillis();
        ActivityController<PagerPreviewActivity> controller = preview(0, false);
        // Setup must leave a task scheduled exactly 5000 ms after creation as the last task on the
        // main looper, and idling 5 seconds runs it.
        assertEquals(created + 5000, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis());
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // openDatabase returns the helper's shared connection, so destroying the activity must
        // close it.
        var database = controller.get().dbHelper.openDatabase();
        controller.destroy();
        assertFalse(database.isOpen());
    }

    @Test
    public void download() throws Exception {
        PagerPreviewActivity activity = preview(2, true).get();
        answerDownload(activity, R.id.yesBtn);
        // The save runs on a worker thread, so the test waits for the result toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name) + "/wallpaper3.png");
        // The name comes from the last segment of the URL at position 2, and a height of 400 px
        // shows the full bitmap was written.
        assertEquals(400, BitmapFactory.decodeFile(saved.getPath()).getHeight());
        assertEquals(10, shadowOf(activity).getResultCode());
    }

    @Test
    public void downloadAndSetAsBranches() {
        // Without granted permissions, both download and set-as must request them with perRequest
        // instead of acting, so no apply dialog appears.
        PagerPreviewActivity downloading = preview(0, false).get();
        answerDownload(downloading, R.id.yesBtn);
        assertEquals(Utills.perRequest, shadowOf(downloading).getLastRequestedPermission().requestCode);
        PagerPreviewActivity setting = preview(0, false).get();
        setting.findViewById(R.id.setAsIV).performClick();
        assertEquals(Utills.perRequest, shadowOf(setting).getLastRequestedPermission().requestCode);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Answering no must close the confirmation dialog.
        answerDownload(preview(0, true).get(), R.id.noBtn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With no active network, a permitted download must stop at the offline toast instead of
        // saving.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        answerDownload(preview(0, true).get(), R.id.yesBtn);
        assertEquals("No Internet Connections!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsWallpaper() throws Exception {
        preview(1, true).get().findViewById(R.id.setAsIV).performClick();
        // Row 0 maps to FLAG_SYSTEM, so only the home wallpaper is set and the lock screen stays
        // empty; 240 is the width of the downloaded bitmap.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        WallpaperManager manager = WallpaperManager.getInstance(app);
        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(240, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
