/*
 * Robolectric tests that start the main activity, open a screen through an "actor:" URL or present
 * a modal actor, wait until a custom control shows up, then drive it with synthetic touch events
 * or results and check what it shows or hands back. Each check is given to AppRun.waitFor as a
 * condition rather than asserted once. The private helpers at the end build touch sequences, write
 * test images and fetch the view of the presented modal screen.
 */
package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.garnetec.core.R;
import com.garnetec.core.controls.EventSpeakersLayoutView;
import com.garnetec.core.controls.GarnetecImageGallery;
import com.garnetec.core.controls.facebook.zoomable.ZoomableDraweeView;
import com.garnetec.core.controls.videotrimmer.RangeSeekBarView;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.navigationactors.ImagesCropActor;
import com.garnetec.core.mvna.navigationactors.VideoTrimmingActor;
import com.garnetec.core.utilities.MatissePickerActivity;
import com.garnetec.core.utilities.VideoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The custom controls at work in the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class ControlsJobsTest {
    @Test
    public void speakersRowShowsSpeakersOfAgendaItem() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.openUrl("actor:102");
        View decor = activity.getWindow().getDecorView();
        // Any speakers row under the window may hold the name, not only the first one found.
        AppRun.waitFor(() -> AppRun.find(decor, EventSpeakersLayoutView.class).stream()
                .anyMatch(row -> AppRun.visibleTexts(row).contains("Clara Smith")));
    }

    @Test
    public void galleryShowsPhotosAndReportsTap() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.openUrl("actor:104");
        View decor = activity.getWindow().getDecorView();
        // The emptiness check comes first so get(0) is never called on an empty list; a gallery
        // with no items yet does not count as ready.
        AppRun.waitFor(() -> !AppRun.find(decor, GarnetecImageGallery.class).isEmpty()
                && AppRun.find(decor, GarnetecImageGallery.class).get(0).getItemsCount() > 0);
        GarnetecImageGallery gallery = AppRun.find(decor, GarnetecImageGallery.class).get(0);
        // The list of visible texts is the failure message, so a failed check shows what the
        // screen did display.
        assertTrue(AppRun.visibleTexts(decor).toString(), AppRun.visibleTexts(decor).contains("1 of " + gallery.getItemsCount()));

        View footer = decor.findViewById(R.id.linear_photo_viewer_footer);
        tap(AppRun.find(gallery, ZoomableDraweeView.class).get(0), 0);
        // The looper is moved past the double-tap window plus a margin, so a handler that waits to
        // rule out a second tap can report the single tap and hide the footer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void zoomableViewZoomsOnDoubleTap() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.openUrl("actor:115");
        View decor = activity.getWindow().getDecorView();
        AppRun.waitFor(() -> !AppRun.find(decor, ZoomableDraweeView.class).isEmpty());
        ZoomableDraweeView photo = AppRun.find(decor, ZoomableDraweeView.class).get(0);
        // The second tap's events are stamped 150 ms after the first's, inside the platform's
        // default 300 ms double-tap timeout, so the pair reads as a double tap without any real
        // waiting.
        tap(photo, 0);
        tap(photo, 150);
        assertTrue(photo.isZoomed());
    }

    @Test
    public void trimmerRangeBarReportsRangeAndVideoIsTrimmed() throws Exception {
        MainActivity activity = AppRun.start();
        File video = new File(activity.getCacheDir(), "clip.mp4");
        // FFmpeg returns 0 on success. This writes a 4 s, 10 fps test clip, and -g 1 makes every
        // frame a keyframe, so a cut at any second lands on one.
        assertEquals(0, FFmpeg.execute("-y -f lavfi -i testsrc=duration=4:size=160x120:rate=10 -g 1 -pix_fmt yuv420p \""
                + video.getAbsolutePath() + "\""));
        VideoTrimmingActor actor = new VideoTrimmingActor();
        actor.setOriginVideoUri(Uri.fromFile(video));
        // The 20 s limit is above the clip's 4 s, so the bar can start at the whole video.
        actor.setMaxDuration(20000L);
        activity.getRootActor().presentModalActor(actor);
        View screen = modalView(activity);
        RangeSeekBarView rangeBar = AppRun.find(screen, RangeSeekBarView.class).get(0);
        TextView range = screen.findViewById(R.id.text_selected_range_time);
        // Once the player is ready, the bar starts at the whole video.
        AppRun.waitFor(() -> "00:00 с - 00:04 с".equals(range.getText().toString()));

        // The usable track lies between the two thumbs' widths: 25 % and 75 % of 4 s are 1 s and 3 s.
        float thumb = rangeBar.getThumbs().get(0).getWidthBitmap();
        // For example, a width of 1000 with 50 px thumbs leaves a 900 px track.
        float track = rangeBar.getWidth() - 2 * thumb;
        // The left thumb is pressed at its centre (25 in the example) and moved to 50 + 225 = 275,
        // a quarter along the track, which is 1 s of 4 s.
        drag(rangeBar, thumb - thumb / 2, 10, thumb + track / 4, 10);
        // The right thumb is pressed at its centre (975) and moved to 50 + 675 = 725, three
        // quarters along, which is 3 s.
        drag(rangeBar, thumb + track + thumb / 2, 10, thumb + track * 3 / 4, 10);
        assertEquals("00:01 с - 00:03 с", range.getText().toString());

        AppRun.menuAction(screen, R.id.menu_video_trimming_apply);
        // Applying starts the trim; the test goes on only once the actor holds the output URI.
        AppRun.waitFor(() -> actor.getTrimmedVideoUri() != null);
        long trimmed = VideoUtils.getInstance().getVideoInfo(actor.getTrimmedVideoUri()).getDuration();
        // A 300 ms tolerance around the expected 2 s allows for cuts that do not fall exactly on 1
        // s and 3 s.
        assertEquals(2000, trimmed, 300);
    }

    @Test
    public void pickerReturnsPickedUris() throws Exception {
        MainActivity activity = AppRun.start();
        // Both permissions are granted before the screen opens, so the attachment tap goes
        // straight on to the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppRun.openUrl("actor:109");
        View decor = activity.getWindow().getDecorView();
        AppRun.waitFor(() -> decor.findViewById(R.id.relative_add_attachment_layout) != null);
        AppRun.tap(decor.findViewById(R.id.relative_add_attachment_layout));
        Intent[] chooser = new Intent[1];
        // The one-slot array lets the lambda keep the intent. getNextStartedActivity removes it
        // from the shadow's queue, so it has to be stored in the same call that finds it.
        AppRun.waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);

        // The user goes to the picker and picks two images.
        Intent pickerIntent = Arrays.stream(chooser[0].getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)).map(Intent.class::cast)
                .filter(intent -> intent.getComponent() != null).findFirst().get();
        // The picker is the first of the chooser's initial intents with an explicit component.
        // Robolectric builds it directly instead of going through the chooser.
        MatissePickerActivity picker = Robolectric.buildActivity(MatissePickerActivity.class, pickerIntent).setup().get();
        List<Uri> picked = Arrays.asList(image(activity, "a.png"), image(activity, "b.png"));
        // Two URIs in one ClipData match what a multi-select pick returns.
        ClipData clip = ClipData.newRawUri("picked", picked.get(0));
        clip.addItem(new ClipData.Item(picked.get(1)));
        Intent result = new Intent();
        result.setClipData(clip);
        // The picker's own request is answered with OK and the clip, as if the user had picked
        // both images.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, result);
        // The picker's resulting code and intent are passed back to the main activity as the
        // chooser's result.
        shadowOf(activity).receiveResult(chooser[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The picked images reach the crop screen that opens next.
        // the reference is stored before the screen is shown on the UI thread, so the wait is for the shown screen
        AppRun.waitFor(() -> activity.getRootActor().getPresentedModalActorView() != null
                && ((androidx.fragment.app.Fragment) activity.getRootActor().getPresentedModalActorView()).isAdded());
        ImagesCropActor crop = (ImagesCropActor) ((BaseNavigationActorView<?>) activity.getRootActor().getPresentedModalActorView()).getNavigationActor();
        // List equality also checks order, so the crop screen must keep the picked order.
        assertEquals(picked, crop.getImageUris());
        // Cancelled, the crop screen ends the selection that waits for it.
        crop.onBackPressed();
        // Closing the modal leaves no screen presented when the test ends.
        activity.getRootActor().closePresentedModalActor();
    }

    /** A 200 x 100 PNG, left half red, right half blue. */
    private static Uri image(Activity activity, String name) throws Exception {
        // Pixels are row-major, so column = i % 200. For example, i = 250 is column 50 (red) and i
        // = 350 is column 150 (blue).
        int[] pixels = new int[200 * 100];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % 200 < 100 ? Color.RED : Color.BLUE;
        }
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(pixels, 200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * The reference to the presented screen can exist before its fragment has a view, so the wait
     * covers both.
     */
    private static View modalView(MainActivity activity) {
        AppRun.waitFor(() -> activity.getRootActor().getPresentedModalActorView() != null
                && ((Fragment) activity.getRootActor().getPresentedModalActorView()).getView() != null);
        return ((Fragment) activity.getRootActor().getPresentedModalActorView()).getView();
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // All three events share the down time. The move comes 100 ms later and the release 150 ms
        // later, and then the looper runs the posted work, such as the range text update.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap in the middle of the view, starting the given milliseconds from now. */
    private static void tap(View view, long after) {
        // The offset shifts both event times, so a later tap can be simulated without waiting.
        // Unlike drag, this does not idle the looper.
        long down = SystemClock.uptimeMillis() + after;
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
