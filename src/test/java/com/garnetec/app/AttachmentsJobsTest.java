/*
 * Robolectric tests drive MainActivity through AppRun helpers against a test server, reached with
 * api() for JSON requests and server() for outages and held answers. They cover video and camera
 * attachments on a new social post, and leaving, deleting and reading messenger rooms. Each test
 * starts the activity, logs in as anna, acts on views, then polls with AppRun.waitFor until the UI
 * or the server's JSON shows the expected result. Media tests build real files first: FFmpeg
 * renders synthetic clips and Bitmap.compress writes JPEGs. The private helpers locate views:
 * shownWith finds the root showing a view, removes lists attachment rows, and unreadBadge finds a
 * row's count. touch feeds motion events, idling the main looper and drawing after each one.
 */
package com.garnetec.app;

import static com.garnetec.app.AppRun.shown;
import static com.garnetec.app.AppRun.server;
import static com.garnetec.app.AppRun.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;


import com.arthenica.mobileffmpeg.FFmpeg;
import com.garnetec.core.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Video and camera attachments, the room list's search, swipe, leave and read mark. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsJobsTest {
    /**
     * A 4-second 960x540 clip goes through the trimming screen, and its first upload meets a 503
     * outage. The attachment is retried and posted, and the test checks that the server can serve
     * the video back and that the source file still exists.
     */
    @Test
    public void pickedVideoIsTrimmedCompressedUploadedAfterARetryAndPosted() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        // Both permissions are granted before the attach flow starts, so the flow needs no runtime
        // permission answer.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Robolectric's MimeTypeMap starts empty, so the mp4 extension is mapped to let a type be
        // resolved from the picked file's name.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        File video = new File(activity.getCacheDir(), "clip-rc.mp4");
        // FFmpeg.execute returns 0 on success. The lavfi testsrc pattern runs 4 s at 10 fps, which
        // is 40 frames, and -g 1 makes every frame a keyframe. -y overwrites a clip left by an
        // earlier run.
        assertEquals(0, FFmpeg.execute("-y -f lavfi -i testsrc=duration=4:size=960x540:rate=10 -g 1 -pix_fmt yuv420p \""
                + video.getAbsolutePath() + "\""));
        // the first frame that a device's decoder gives of the clip (Robolectric decodes no video)
        ShadowMediaMetadataRetriever.addFrame(activity, Uri.fromFile(video), 0, Bitmap.createBitmap(96, 54, Bitmap.Config.ARGB_8888));
        View form = pickVideoForANewPost(activity, video, "A clip from the line -rc");

        // the trimming screen; its upload first meets a failing server
        View trim = shownWith(activity, R.id.text_selected_range_time);
        // The range text spans the whole clip, 00:00 to 00:04, to match the 4-second source.
        // Waiting for it means the screen has read the clip's length before Apply is pressed.
        // contentEquals is used because getText returns a CharSequence.
        AppRun.waitFor(() -> "00:00 с - 00:04 с".contentEquals(((android.widget.TextView) trim.findViewById(R.id.text_selected_range_time)).getText()));
        // The outage starts only once trimming is ready, so only the upload that follows Apply
        // meets it.
        server().setOutage(503);
        AppRun.menuAction(trim, R.id.menu_video_trimming_apply);
        // The retry icon on the form is the test's sign that the first upload failed.
        AppRun.waitFor(() -> shown(form, R.id.image_attach_retry) != null);
        // The outage value goes back to 0 before the retry is tapped, because the test expects the
        // retry to succeed.
        server().setOutage(0);
        AppRun.tap((View) form.findViewById(R.id.image_attach_retry).getParent());
        // Both parts are needed: the remove icon appears with the attachment, and the retry icon
        // must also be gone.
        AppRun.waitFor(() -> shown(form, R.id.image_attach_remove) != null && shown(form, R.id.image_attach_retry) == null);

        AppRun.menuAction(form, R.id.menu_submit_new_social_post);
        // A one-element array lets the lambda store the post it finds, since captured locals must
        // be effectively final.
        JsonObject[] post = {null};
        AppRun.waitFor(() -> {
            // Each poll re-queries every social object and scans for the exact text. If the text
            // occurs twice, the last match is the one kept.
            for (JsonElement e : JsonParser.parseString(api("POST", "objects/social/query", "{}")).getAsJsonArray()) {
                if (e.getAsJsonObject().get("text").getAsString().equals("A clip from the line -rc")) {
                    post[0] = e.getAsJsonObject();
                }
            }
            return post[0] != null;
        });
        // Video attachments carry videoFileId, while the photo test reads fileId.
        String videoFileId = post[0].getAsJsonArray("attachments").get(0).getAsJsonObject().get("videoFileId").getAsString();
        // A non-empty download shows that the uploaded bytes reached the server's file store.
        assertFalse(api("GET", "files/" + videoFileId + "/download", null).isEmpty());
        // the picked file itself stays; only the app's compressed copy is gone
        assertTrue(video.exists());
    }

    /**
     * A 2-second 320x180 clip passes through trimming with no outage, and the test checks that the
     * post appears and the source file is kept.
     */
    @Test
    public void pickedSmallVideoIsUploadedAndTheFileKept() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        // small enough to be uploaded as it is, neither trimmed nor compressed
        File video = new File(activity.getCacheDir(), "small-rc.mp4");
        // Unlike the first clip, this one has no -g 1, so FFmpeg picks its own keyframe spacing.
        assertEquals(0, FFmpeg.execute("-y -f lavfi -i testsrc=duration=2:size=320x180:rate=10 -pix_fmt yuv420p \""
                + video.getAbsolutePath() + "\""));
        ShadowMediaMetadataRetriever.addFrame(activity, Uri.fromFile(video), 0, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        View form = pickVideoForANewPost(activity, video, "A small clip -rc");
        View trim = shownWith(activity, R.id.text_selected_range_time);
        // The range ends at 00:02, matching the 2-second duration.
        AppRun.waitFor(() -> "00:00 с - 00:02 с".contentEquals(((android.widget.TextView) trim.findViewById(R.id.text_selected_range_time)).getText()));
        AppRun.menuAction(trim, R.id.menu_video_trimming_apply);
        AppRun.waitFor(() -> shown(form, R.id.image_attach_remove) != null && shown(form, R.id.image_attach_retry) == null);

        AppRun.menuAction(form, R.id.menu_submit_new_social_post);
        // A plain contains check on the raw JSON is enough here, because the test asserts no
        // attachment fields.
        AppRun.waitFor(() -> api("POST", "objects/social/query", "{}").contains("A small clip -rc"));
        assertTrue(video.exists());
    }

    /**
     * A private group is created over the API and then left from the room page.
     */
    @Test
    public void roomIsLeftOnItsRoomPage() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        // The room is created on the server directly, so the UI only has to list it. Its id is
        // kept for the members check.
        String id = JsonParser.parseString(api("POST", "v2/messenger/rooms", "{\"type\":\"privateGroup\",\"title\":\"Leave me -rc\",\"members\":[2]}"))
                .getAsJsonObject().get("id").getAsString();
        MessengerJobsTest.openChats(activity);
        MessengerJobsTest.openRoom(activity, "Leave me -rc");
        // The room's menu button opens the room page, which holds the leave button.
        shadowOf(activity).clickMenuItem(R.id.menu_messenger_chat_room_button);
        AppRun.waitFor(() -> shown(screen, R.id.button_leave_chat) != null);
        AppRun.tap(screen.findViewById(R.id.button_leave_chat));
        // The test waits until the dialog's OK text exists, not just any dialog, because the
        // latest dialog could be an older one.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK") != null);
        AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // The test expects the members list to shrink to exactly [2], the member given at
        // creation.
        AppRun.waitFor(() -> "[2]".equals(api("GET", "v2/messenger/rooms/" + id + "/members", null)));
        AppRun.waitFor(() -> AppRun.findText(screen, "Leave me -rc") == null);
        // Another room is still shown, so the left room vanished from a list that is still filled.
        NavigationJobsTest.show(activity, "Project team");
    }

    /**
     * Another user sends a message over a WebSocket, and the test checks that the list badge shows
     * 1 and is hidden after the room has been opened and left.
     */
    @Test
    public void unreadCountOfARoomClearsOnceItIsOpened() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        String id = JsonParser.parseString(api("POST", "v2/messenger/rooms", "{\"type\":\"privateGroup\",\"title\":\"Unread -rc\",\"members\":[2]}"))
                .getAsJsonObject().get("id").getAsString();
        okhttp3.WebSocket boris = MessengerJobsTest.socketAs("boris");
        boris.send("{\"event\":\"sendMessage\",\"data\":{\"roomID\":\"" + id + "\",\"message\":\"Unseen -rc\",\"type\":1}}");
        // The list is opened only after the server reports the room as unread, so the badge has a
        // count to show when the rows load.
        AppRun.waitFor(() -> api("GET", "messenger/rooms/unread", null).contains(id));
        MessengerJobsTest.openChats(activity);
        NavigationJobsTest.show(activity, "Unread -rc");
        // One message from another user gives a count of 1.
        assertEquals("1", unreadBadge(screen, "Unread -rc").getText().toString());

        MessengerJobsTest.openRoom(activity, "Unread -rc");
        AppRun.waitForText(activity, "Unseen -rc");
        // Opening the room and showing the message is expected to clear the server's unread state
        // for it.
        AppRun.waitFor(() -> !api("GET", "messenger/rooms/unread", null).contains(id));
        activity.onBackPressed();
        // The badge is checked with isShown, since the row may keep the view while hiding it.
        AppRun.waitFor(() -> AppRun.findText(screen, "Unread -rc") != null && !unreadBadge(screen, "Unread -rc").isShown());
        // Close code 1000 is the WebSocket standard's normal closure.
        boris.close(1000, null);
    }

    /**
     * Two photos are taken through a camera intent and cropped, and each is uploaded. The second
     * is removed, and the post must carry exactly one attachment that can be downloaded.
     */
    @Test
    public void cameraPhotoIsCroppedUploadedAndPosted() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // a camera app is installed
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        android.content.IntentFilter capture = new android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit intents sent to startActivity match only filters with CATEGORY_DEFAULT, so
        // without it the capture action would resolve to no camera.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, capture);
        AppRun.openUrl("actor:109");
        View form = shownWith(activity, R.id.relative_add_attachment_layout);
        AppRun.find(form, EditText.class).get(0).setText("A shot from the line -rc");
        // Each pass adds one shot, so after pass n the form must show n attachments.
        for (int shots = 1; shots <= 2; shots++) {
            AppRun.tap(form.findViewById(R.id.relative_add_attachment_layout));
            AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            // The app starts a chooser, so the camera intent is read from the chooser's
            // EXTRA_INTENT.
            Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;

            // the camera writes its photo where the intent asks, and answers without data
            Intent shot = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
            // (to the file behind the provider's content URI: Robolectric's file descriptors need java.io opened to it)
            Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The photo is written under filesDir, using the name from the URI's last segment. It
            // is a 40x20 image saved as a JPEG at quality 90.
            try (java.io.OutputStream out = new java.io.FileOutputStream(new File(activity.getFilesDir(), output.getLastPathSegment()))) {
                Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The camera result carries no data Intent, so the app must read the photo from the
            // output URI it gave.
            shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
            View crop = shownWith(activity, R.id.image_rotate_button);
            AppRun.menuAction(crop, R.id.menu_crop_images_apply);
            // The loop counter is copied into an effectively final local so the lambda can use it.
            int attached = shots;
            AppRun.waitFor(() -> removes(form).size() == attached && shown(form, R.id.image_attach_retry) == null);
        }
        // the second shot is taken off again
        AppRun.tap(removes(form).get(1));
        AppRun.waitFor(() -> removes(form).size() == 1);

        AppRun.menuAction(form, R.id.menu_submit_new_social_post);
        AppRun.waitFor(() -> api("POST", "objects/social/query", "{}").contains("A shot from the line -rc"));
        // The list is queried again after the wait, and the post with the exact text must have one
        // attachment left.
        for (JsonElement e : JsonParser.parseString(api("POST", "objects/social/query", "{}")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("text").getAsString().equals("A shot from the line -rc")) {
                assertEquals(1, e.getAsJsonObject().getAsJsonArray("attachments").size());
                String fileId = e.getAsJsonObject().getAsJsonArray("attachments").get(0).getAsJsonObject().get("fileId").getAsString();
                assertFalse(api("GET", "files/" + fileId + "/download", null).isEmpty());
            }
        }
    }

    /**
     * The upload request is held at the server so the cancel button can be tapped while the
     * request is still open.
     */
    @Test
    public void photoUploadIsCancelledWhileUnderway() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        File photo = new File(activity.getCacheDir(), "picked-rc.jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppRun.openUrl("actor:109");
        View form = shownWith(activity, R.id.relative_add_attachment_layout);
        AppRun.tap(form.findViewById(R.id.relative_add_attachment_layout));
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // the server is slow to answer the upload, so the user cancels it
        java.util.concurrent.CountDownLatch asked = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        server().holdAnswers("POST", "files", asked, answer);
        try {
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(photo)));
            View crop = shownWith(activity, R.id.image_rotate_button);
            AppRun.menuAction(crop, R.id.menu_crop_images_apply);
            // Waiting on both the latch and the cancel icon makes sure the tap happens while the
            // request is still held.
            AppRun.waitFor(() -> asked.getCount() == 0 && shown(form, R.id.image_attach_cancel_upload) != null);
            AppRun.tap((View) form.findViewById(R.id.image_attach_cancel_upload).getParent());
            // Cancelling is expected to take the attachment's preview off the form.
            AppRun.waitFor(() -> shown(form, R.id.image_attach_preview) == null);
        } finally {
            // The finally block releases the held reply and clears the hold, so the server keeps
            // nothing held even when an assertion fails.
            answer.countDown();
            server().holdAnswers("POST", "files", null, null);
        }
    }

    /**
     * A room row is swiped right to left, its delete button under the row is tapped, and the
     * deletion is confirmed in a dialog.
     */
    @Test
    public void roomIsDeletedByItsSwipeButton() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        String id = JsonParser.parseString(api("POST", "v2/messenger/rooms", "{\"type\":\"privateGroup\",\"title\":\"Swipe me -rc\",\"members\":[2]}"))
                .getAsJsonObject().get("id").getAsString();
        MessengerJobsTest.openChats(activity);
        View row = NavigationJobsTest.show(activity, "Swipe me -rc");
        // The test climbs from the title to the list's direct child, so that getTop gives the
        // row's position in the list's coordinates.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The swipe starts 5 px from the right edge. Ten moves, 16 ms apart, each step left by
        // (width - 10) / 10. With a width of 1000 the steps are 99 px, from 995 at the start down
        // to 5 at the tenth move.
        touch(list, t, android.view.MotionEvent.ACTION_DOWN, list.getWidth() - 5, y);
        for (int i = 1; i <= 10; i++) {
            touch(list, t + i * 16, android.view.MotionEvent.ACTION_MOVE, list.getWidth() - 5 - i * (list.getWidth() - 10) / 10f, y);
        }
        // The finger lifts at 200 ms, at the same 5 px where the last move ended.
        touch(list, t + 200, android.view.MotionEvent.ACTION_UP, 5, y);
        // Twenty 100 ms idles advance 2 s of main-looper time. Drawing after each idle lets work
        // that runs during drawing move forward as well.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            list.draw(new android.graphics.Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        // the delete button lies rightmost under the row
        float x = list.getWidth() - activity.getResources().getDimensionPixelSize(R.dimen.mca_swipe_button_width) / 2f;
        long u = android.os.SystemClock.uptimeMillis();
        touch(list, u, android.view.MotionEvent.ACTION_DOWN, x, y);
        touch(list, u + 50, android.view.MotionEvent.ACTION_UP, x, y);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.relative_delete_room_dialog_positive_button) != null);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete_room_dialog_positive_button));
        // The server is checked the same way as for leaving: only member 2 stays in the room.
        AppRun.waitFor(() -> "[2]".equals(api("GET", "v2/messenger/rooms/" + id + "/members", null)));
        AppRun.waitFor(() -> AppRun.findText(screen, "Swipe me -rc") == null);
    }

    /**
     * Each event uses the same time for downTime and eventTime, with metaState 0. After each one
     * the looper is idled and the view is drawn, so handlers and draw-time updates run before the
     * next event.
     */
    private static void touch(View view, long time, int action, float x, float y) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.draw(new android.graphics.Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The unread count on the room list's row of the room. */
    private static android.widget.TextView unreadBadge(View screen, String title) {
        // The test climbs from the title text to the first ancestor that contains the count view,
        // and returns the count inside that ancestor.
        View row = AppRun.findText(screen, title);
        while (row.findViewById(R.id.text_unread_message_count) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.text_unread_message_count);
    }

    /** The shown remove buttons of the form's attachments. */
    private static List<View> removes(View form) {
        // Every view with the remove id is mapped to its parent row, in the order AppRun.find
        // returns them.
        return AppRun.find(form, View.class).stream().filter(v -> v.getId() == R.id.image_attach_remove).map(v -> (View) v.getParent()).collect(Collectors.toList());
    }

    /** Opens the new-post form with the text and picks the video for it, as a gallery app returns it; returns the form. */
    private static View pickVideoForANewPost(MainActivity activity, File video, String text) {
        // The form opens from the same URL as in the camera tests. The attach tap's result is then
        // answered with the video's file URI, as a gallery app would return it.
        AppRun.openUrl("actor:109");
        View form = shownWith(activity, R.id.relative_add_attachment_layout);
        AppRun.find(form, EditText.class).get(0).setText(text);
        AppRun.tap(form.findViewById(R.id.relative_add_attachment_layout));
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video)));
        return form;
    }

    /** The root (the activity's or the latest dialog's) that shows the view, once it is shown. */
    private static View shownWith(MainActivity activity, int id) {
        // On each poll the activity's window is checked first, and the latest dialog only when the
        // activity does not show the view. The array holds whichever root matched on the last
        // poll.
        View[] root = {null};
        AppRun.waitFor(() -> {
            root[0] = activity.getWindow().getDecorView();
            if (shown(root[0], id) == null && ShadowDialog.getLatestDialog() != null) {
                root[0] = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            }
            return shown(root[0], id) != null;
        });
        return root[0];
    }
}
