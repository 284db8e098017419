package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.controls.GarnetecImageGallery;
import com.garnetec.core.controls.facebook.zoomable.ZoomableDraweeView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 10, screens 10-18: content screens opened from the launcher activity against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    private static final String API = "http://127.0.0.1:" + AppRun.BACKEND_PORT + "/api/";

    @Test
    public void photoGridOpensViewerThatSwipesZoomsAndDownloads() throws Exception {
        MainActivity activity = AppRun.start();
        openMenuItem(activity, "Photos");
        see(activity, "Conference " + java.time.Year.now());
        AppRun.clickText(activity.getWindow().getDecorView(), "Conference " + java.time.Year.now());
        see(activity, "1 of 3");
        GarnetecImageGallery gallery = AppRun.find(top(activity), GarnetecImageGallery.class).get(0);
        // swipe left: the album's first child shows
        int w = gallery.getWidth();
        long t = SystemClock.uptimeMillis();
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
        for (int i = 1; i <= 8; i++) {
            gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * i), 100, 0));
        }
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, 100, 0));
        see(activity, "2 of 3");
        see(activity, "Hall");
        // double tap zooms the shown image
        ZoomableDraweeView image = (ZoomableDraweeView) gallery.getChildAt(1); // pages are added in order: 0, 1
        t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            image.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
            image.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100 + 30, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        assertTrue(image.isZoomed());
        // the toolbar's download action hands the shown photo to the download manager
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Toolbar toolbar = AppRun.find(top(activity), Toolbar.class).get(0);
        toolbar.getMenu().performIdentifierAction(com.garnetec.core.R.id.menu_pva_download, 0);
        DownloadManager manager = (DownloadManager) activity.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(shadowOf(manager).getRequestCount() - 1);
        assertEquals(API + "images/photo-2/download/Hall", shadowOf(request).getUri().toString());
    }

    /** Opens the "More" tab and taps the menu item with the title, scrolling the menu list to it. */
    private static void openMenuItem(MainActivity activity, String title) {
        View root = activity.getWindow().getDecorView();
        see(activity, "More");
        AppRun.clickText(root, "More");
        see(activity, "Content");
        RecyclerView list = AppRun.find(root, RecyclerView.class).stream()
                .filter(v -> v.getId() == com.garnetec.core.R.id.recycler_menu_list).findFirst().get();
        for (int i = 0; AppRun.findText(root, title) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.waitFor(() -> true);
        }
        AppRun.clickText(root, title);
    }

    /** The shown screen: the latest modal dialog while it shows, else the activity's window. */
    private static View top(MainActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** Waits until the shown screen has the text; on time-out, says what it showed. */
    private static void see(MainActivity activity, String text) {
        try {
            AppRun.waitFor(() -> AppRun.visibleTexts(top(activity)).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + AppRun.visibleTexts(top(activity)));
        }
    }
}
