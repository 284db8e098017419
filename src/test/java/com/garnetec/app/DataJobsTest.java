/*
 * Drives the running app end to end under Robolectric and checks each data feature against the
 * back-end's own answers, read through api and store. Each test starts the main activity and moves
 * through it by link, tap or text. It then waits until both the screen and the back-end agree
 * before asserting. Tests that change shared back-end data (ratings, favorites, created news, the
 * cache period, memberships, held answers) mostly put it back afterwards, several in finally
 * blocks, since that state carries into later tests. Private helpers reopen the news list, patch
 * the news cache period, and send an attached photo and return its file id.
 */
package com.garnetec.app;

import static com.garnetec.app.AppRun.api;
import static com.garnetec.app.AppRun.store;
import static com.garnetec.app.AppRun.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import org.robolectric.shadows.ShadowDownloadManager;

import com.garnetec.core.R;
import com.garnetec.core.controls.facebook.zoomable.ZoomableDraweeView;
import com.garnetec.core.mvna.actorviews.ImagesCropActorView;
import com.garnetec.core.mvna.actorviews.MediaViewerActorView;
import com.zhihu.matisse.Matisse;

import androidx.core.content.FileProvider;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Attachments, media viewer, favorites and ratings, event memberships, view tracking, offline cache. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    @Test
    public void starAndLikeAreStoredAndShown() throws Exception {
        MainActivity activity = AppRun.start();
        View screen = activity.getWindow().getDecorView();
        AppRun.openUrl("actor:100");
        waitForText(activity, "Conference opens tomorrow");
        TextView likes = screen.findViewById(R.id.text_like_count);
        // Reads the current like count for n1 from the ratings query rather than assuming one, so
        // likes left by earlier runs do not break the test. The first element of the returned
        // array is this item's entry.
        String count = JsonParser.parseString(api("POST", "ratings/news/query", "[\"n1\"]")).getAsJsonArray()
                .get(0).getAsJsonObject().get("count").getAsString();
        AppRun.waitFor(() -> count.contentEquals(likes.getText())); // the stand-in's count, not an earlier one
        // One tap must raise the count by exactly one: with a count of 4, both the label and the
        // server must then show 5.
        String liked = String.valueOf(Integer.parseInt(count) + 1);
        // The tap goes to the icon's parent layout, not to the image itself.
        AppRun.tap((View) screen.findViewById(R.id.image_like_icon).getParent());
        // Both checks are needed: the label can change before the request reaches the server, and
        // the server entry must also carry this user's rating of 1 next to the new count.
        AppRun.waitFor(() -> liked.contentEquals(likes.getText())
                && api("POST", "ratings/news/query", "[\"n1\"]").contains("\"rating\":1,\"count\":" + liked));

        AppRun.tap(screen.findViewById(R.id.layout_add_to_favorites));
        // The favorite is confirmed through the favorites update feed, which must list n1 before
        // the favorites screen is opened and expected to show it.
        AppRun.waitFor(() -> api("GET", "favorites/updates", null).contains("\"objectId\":\"n1\""));
        AppRun.openUrl("actor:450");
        waitForText(activity, "My favorites");
        waitForText(activity, "Conference opens tomorrow");
        // Setting the rating to null and deleting the favorite return the back-end to a state
        // where n1 is neither liked nor a favorite. These lines run only if every wait above
        // succeeded.
        api("POST", "ratings/news/n1", "null");
        api("DELETE", "favorites/news/n1", null);
    }

    @Test
    public void openingAnItemRecordsItsViewAndClearsUnreadMarks() throws Exception {
        AppRun.server();
        // The nanoTime suffix makes the id new on every run, so no earlier view of it can exist.
        String id = "n-ms" + System.nanoTime(); // an article no one has viewed
        // publishedAt is one minute in the past, in UTC, with six fractional digits and an offset
        // written as +00:00, the same form used for publishedAt elsewhere in this file.
        String now = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).minusMinutes(1)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx"));
        store().createItem("news", JsonParser.parseString("{\"id\":\"" + id + "\",\"title\":\"Unread note\",\"publishedAt\":\"" + now + "\"}")
                .getAsJsonObject(), null);
        // The try guarantees the created article is deleted even when a wait or assertion fails.
        try {
            MainActivity activity = AppRun.start();
            View screen = activity.getWindow().getDecorView();
            waitForText(activity, "News");
            // The badge is searched only inside the News tab (the parent of its label), so badges
            // of other tabs cannot match.
            View newsTab = (View) AppRun.findText(screen, "News").getParent();
            TextView badge = newsTab.findViewById(R.id.text_item_badge_value);
            // The expected badge value is the number of unread news entries the back-end reports,
            // a count that includes the article just created.
            int unread = JsonParser.parseString(api("GET", "views/badges/news", null)).getAsJsonArray().size();
            AppRun.waitFor(() -> String.valueOf(unread).contentEquals(badge.getText()) && badge.isShown());

            AppRun.tap(newsTab);
            // opening the list clears the badge, here and on the stand-in, and it stays cleared once every pending request has answered
            AppRun.waitFor(() -> !badge.isShown() && "[]".equals(api("GET", "views/badges/news", null)));
            // Waiting for background work and then asserting again proves that no late answer
            // brings the badge or the unread entries back.
            AppRun.awaitBackgroundWork();
            assertFalse(badge.isShown());
            assertEquals("[]", api("GET", "views/badges/news", null));
            // Clearing the badge must not count as viewing the article: it stays unviewed until it
            // is opened.
            assertTrue(api("POST", "views/news/query", "[\"" + id + "\"]").contains("\"isViewed\":false"));
            AppRun.clickText(screen, "Unread note");
            AppRun.waitFor(() -> api("POST", "views/news/query", "[\"" + id + "\"]").contains("\"isViewed\":true"));
            // back on the list, the row loses its "new" dot (the plain image under the picture) and counts the view (the text above the tags image)
            activity.onBackPressed();
            waitForText(activity, "Unread note");
            ViewGroup card = (ViewGroup) AppRun.findText(screen, "Unread note").getParent();
            TextView count = (TextView) card.getChildAt(card.indexOfChild(card.findViewById(R.id.image_news_catalog_item_tags)) - 1);
            // The count must read exactly 1 because the id was created fresh in this run and
            // opened once.
            AppRun.waitFor(() -> card.getChildAt(1).getVisibility() == View.GONE && "1".contentEquals(count.getText()));
        } finally {
            store().deleteItem("news", id);
        }
    }

    @Test
    public void expiredNewsCacheIsRefreshedFromUpdatesAndDeletedItemsDisappear() throws Exception {
        AppRun.start();
        String id = "n-ms" + System.nanoTime();
        // A period of 0 minutes makes any cached news collection expire at once, so every relaunch
        // must refresh from the back-end.
        setNewsCacheValidPeriod(0);
        try {
            store().createItem("news", JsonParser.parseString("{\"id\":\"" + id + "\",\"title\":\"Cache note\","
                    + "\"publishedAt\":\"2030-01-01T08:00:00.000000+00:00\",\"orderIndex\":0}").getAsJsonObject(), null);
            // the back-end's period has passed: the preloaded collection is refreshed from updates
            waitForText(relaunchOnNews(), "Cache note");
            // and an item deleted on the back-end disappears with the next refresh
            store().deleteItem("news", id);
            MainActivity refreshed = relaunchOnNews();
            AppRun.waitFor(() -> !AppRun.visibleTexts(refreshed.getWindow().getDecorView()).contains("Cache note"));
        } finally {
            // The period is set back to 15 minutes in finally, so later tests again see a news
            // cache that stays valid.
            setNewsCacheValidPeriod(15);
        }
    }

    private static MainActivity relaunchOnNews() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.clickText(activity.getWindow().getDecorView(), "News");
        // The list counts as loaded once either a fixture headline or the test note is visible.
        // Waiting for the note alone would never end after it has been deleted.
        AppRun.waitFor(() -> AppRun.visibleTexts(activity.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.equals("Conference opens tomorrow") || t.equals("Cache note")));
        return activity;
    }

    /** The back-end changes how long the app may serve the news collection from its cache. */
    private static void setNewsCacheValidPeriod(int minutes) throws Exception {
        // Reads the current configuration and edits only the news entry's cacheValidPeriod, so
        // every other collection's settings are sent back unchanged.
        JsonArray settings = JsonParser.parseString(api("GET", "app/appropriateConfiguration", null)).getAsJsonObject().getAsJsonArray("dataSettings");
        for (JsonElement s : settings) {
            if (s.getAsJsonObject().get("collectionName").getAsString().equals("news")) {
                s.getAsJsonObject().addProperty("cacheValidPeriod", minutes);
            }
        }
        JsonObject patch = new JsonObject();
        patch.add("dataSettings", settings);
        // The patch holds only dataSettings. If no entry is named news, the array goes back
        // exactly as it was read.
        store().updateConfiguration(patch);
    }

    @Test
    public void mediaViewerPagesImagesVideosAndYouTubeAndDownloads() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.openUrl("actor:451");
        // The fragment must exist and also have a view, since its view is only available after it
        // has been created.
        AppRun.waitFor(() -> MessengerJobsTest.fragment(activity.getSupportFragmentManager(), MediaViewerActorView.class) != null
                && MessengerJobsTest.fragment(activity.getSupportFragmentManager(), MediaViewerActorView.class).getView() != null);
        View viewer = MessengerJobsTest.fragment(activity.getSupportFragmentManager(), MediaViewerActorView.class).getView();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // Three pages are expected: an image, an uploaded video and a YouTube link, visited by
        // index below.
        AppRun.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        AppRun.waitFor(() -> !AppRun.find(pager, ZoomableDraweeView.class).isEmpty());
        pager.setCurrentItem(1);
        AppRun.waitFor(() -> !AppRun.find(pager, PlayerView.class).isEmpty());
        // from the uploaded video to the YouTube keynote, which has no file of its own: Save downloads nothing
        pager.setCurrentItem(2);
        AppRun.waitFor(() -> !AppRun.find(pager, YouTubePlayerView.class).isEmpty());
        // Storage permission is granted before Save, so a request count of zero comes from the
        // YouTube page and not from a denied permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.menuAction(viewer, R.id.menu_pva_download);
        // Background work is drained before counting, so a download request made late would
        // already be recorded.
        AppRun.awaitBackgroundWork();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(0, downloads.getRequestCount());

        // Back on the image page, Save must enqueue exactly one download whose URI contains the
        // image's file id.
        pager.setCurrentItem(0);
        AppRun.menuAction(viewer, R.id.menu_pva_download);
        AppRun.waitFor(() -> downloads.getRequestCount() == 1);
        assertTrue(String.valueOf(shadowOf(downloads.getRequest(0)).getUri()).contains("00000000-0000-4000-8000-000000000015"));
    }

    @Test
    public void registrationIsStoredAndFollowedByMyEvents() throws Exception {
        MainActivity activity = AppRun.start();
        View screen = activity.getWindow().getDecorView();
        // onlyOwn limits the query to the logged-in user's own membership of e1.
        String own = "{\"objectIds\":[\"e1\"],\"onlyOwn\":true}";
        // A confirmed membership left by an earlier run would show Participating at once, so it is
        // removed first.
        boolean wasRegistered = api("POST", "eventMemberships/events/query", own).contains("\"status\":\"confirmed\"");
        if (wasRegistered) {
            // through the app, so that its memberships cache follows
            java.util.concurrent.CompletableFuture<?> done = java.util.concurrent.CompletableFuture.runAsync(
                    () -> com.garnetec.core.eventmemberships.EventMembershipsManager.getInstance().unregisterFromEvent("events", "e1"));
            AppRun.waitFor(done::isDone);
        }
        try {
            AppRun.openUrl("actor:102");
            waitForText(activity, "Participate");
            // Before registering, the event page already lists its speakers section with both
            // speakers.
            assertTrue(AppRun.visibleTexts(screen).containsAll(List.of("Speakers", "Clara Smith", "Dmitry Orlov")));
            AppRun.clickText(screen, "Participate");
            waitForText(activity, "Participating");
            assertTrue(api("POST", "eventMemberships/events/query", own).contains("\"type\":\"participant\""));
            AppRun.openUrl("actor:452");
            // A text starting with Mobile Conference on this screen shows the event is now among
            // the user's events.
            AppRun.waitFor(() -> AppRun.visibleTexts(screen).stream().anyMatch(t -> t.startsWith("Mobile Conference")));
        } finally {
            // If e1 was registered before, the registration made by this test restores that state.
            // The delete therefore runs only when it was not.
            if (!wasRegistered) {
                api("DELETE", "eventMemberships/events/e1/registration", null);
            }
        }
    }

    @Test
    public void speakerSessionsAreRequestedOnceWithinTheValidPeriod() throws Exception {
        // Clara opens her profile twice: the second time her agenda memberships come from the cache, without a request
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "clara");
        // The path carries the user id the app holds after the login above.
        String path = "eventMemberships/user/" + com.garnetec.core.authentication.AuthenticationManager.getInstance().getUserId();
        // The latch starts at 2 and the assertion expects 1, that is, exactly one GET on this path
        // across both profile openings.
        java.util.concurrent.CountDownLatch requests = new java.util.concurrent.CountDownLatch(2);
        AppRun.server().holdAnswers("GET", path, requests, new java.util.concurrent.CountDownLatch(0));
        try {
            AppRun.openProfile(activity, "Clara Smith");
            waitForText(activity, "Live: AI in mobile apps");
            activity.onBackPressed();
            AppRun.openProfile(activity, "Clara Smith");
            waitForText(activity, "Live: AI in mobile apps");
            AppRun.awaitBackgroundWork();
            assertEquals(1, requests.getCount());
        } finally {
            // Null latches end the hold, so later tests get answers on this path as usual.
            AppRun.server().holdAnswers("GET", path, null, null);
        }
    }

    @Test
    public void pickedPhotoIsRotatedUploadedAndSentInAChat() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        MessengerJobsTest.openChats(activity);
        MessengerJobsTest.openRoom(activity, "Project team");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Maps jpg to image/jpeg in Robolectric's MIME table, so the picked file's type can be
        // resolved from its extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        AppRun.tap((View) screen.findViewById(R.id.text_attach_count).getParent()); // the attach button
        // The attach button starts an activity for result. The test answers it below instead of a
        // real picker.
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        File photo = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 20 JPEG. Turned a quarter it becomes 20 by 40, giving the 0.5 ratio (20 /
            // 40) that sendPhoto waits for.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = new Intent();
        picked.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(Uri.fromFile(photo))));
        // The result is delivered to the intent the activity started, carrying the file's URI in
        // the Matisse selection extra.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        AppRun.waitFor(() -> MessengerJobsTest.fragment(activity.getSupportFragmentManager(), ImagesCropActorView.class) != null
                && MessengerJobsTest.fragment(activity.getSupportFragmentManager(), ImagesCropActorView.class).getView() != null);
        View crop = MessengerJobsTest.fragment(activity.getSupportFragmentManager(), ImagesCropActorView.class).getView();
        AppRun.tap((View) crop.findViewById(R.id.image_rotate_button).getParent());
        // Waiting until the rotate control is enabled again lets the rotation finish before the
        // crop frame is opened.
        AppRun.waitFor(() -> ((View) crop.findViewById(R.id.image_rotate_button).getParent()).isEnabled());
        // the crop button opens the crop frame (the rotate button makes way for it); its cancel closes it again
        AppRun.tap((View) crop.findViewById(R.id.image_crop_button).getParent());
        AppRun.waitFor(() -> {
            // Each check advances the main looper by 100 ms, so delayed work on the main thread
            // can run before the views are inspected.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return !crop.findViewById(R.id.image_rotate_button).isShown() && crop.findViewById(R.id.text_crop_cancel_button).isShown();
        });
        AppRun.tap(crop.findViewById(R.id.text_crop_cancel_button));
        AppRun.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return ((View) crop.findViewById(R.id.image_crop_button).getParent()).isClickable();
        });
        AppRun.menuAction(crop, R.id.menu_crop_images_apply);
        TextView attachCount = screen.findViewById(R.id.text_attach_count);
        // An attach count of 1 shows the cropped photo was taken as the single attachment.
        AppRun.waitFor(() -> "1".contentEquals(attachCount.getText()));
        // the 40x20 photo was turned a quarter, and its bytes were uploaded through files
        String fileId = sendPhoto(screen, "0.5");
        // A non-empty download shows bytes are stored under the returned file id.
        assertFalse(api("GET", "files/" + fileId + "/download", null).isEmpty());
    }

    @Test
    public void photoFromAProviderStreamIsUploadedWhole() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        MessengerJobsTest.openChats(activity);
        MessengerJobsTest.openRoom(activity, "Project team");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppRun.tap((View) screen.findViewById(R.id.text_attach_count).getParent()); // the attach button
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        // a red photo whose provider stream comes in two parts and tells only the part at hand as available
        File photo = new File(activity.getCacheDir(), "provided.jpg");
        // A square 40 by 40 photo keeps a ratio of 1 after upload, the ratio sendPhoto waits for
        // here.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        byte[] bytes = Files.readAllBytes(photo.toPath());
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), photo);
        // Each call yields a SequenceInputStream of two halves. Its available() reports only the
        // half being read, so a reader that stops at available() would get half the image.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new SequenceInputStream(
                new ByteArrayInputStream(bytes, 0, bytes.length / 2), new ByteArrayInputStream(bytes, bytes.length / 2, bytes.length)));
        Intent picked = new Intent();
        picked.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(uri)));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        AppRun.waitFor(() -> MessengerJobsTest.fragment(activity.getSupportFragmentManager(), ImagesCropActorView.class) != null
                && MessengerJobsTest.fragment(activity.getSupportFragmentManager(), ImagesCropActorView.class).getView() != null);
        AppRun.menuAction(MessengerJobsTest.fragment(activity.getSupportFragmentManager(), ImagesCropActorView.class).getView(), R.id.menu_crop_images_apply);
        AppRun.waitFor(() -> "1".contentEquals(((TextView) screen.findViewById(R.id.text_attach_count)).getText()));
        // the uploaded photo is red to its last row
        String fileId = sendPhoto(screen, "1");
        try (java.io.InputStream in = AppRun.request("GET", "files/" + fileId + "/download", null, null).getInputStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            // The sampled pixel sits in the middle of the bottom row, which lies in the second
            // half of the JPEG data, so it is red only if the whole stream was uploaded.
            assertTrue(Color.red(uploaded.getPixel(20, uploaded.getHeight() - 1)) > 200);
        }
    }

    /** Sends the attached photo in the open Project team room until the server lists it with the image ratio; returns its file id. */
    private static String sendPhoto(View screen, String imageRatio) {
        // A one-element array lets the lambda keep the last server answer for use after the wait.
        String[] sent = {""};
        // Send is tapped on each check until the newest message in r2 carries the ratio. The ratio
        // is matched as text, so it must be written exactly as the server writes it.
        AppRun.waitFor(() -> {
            AppRun.tap(MessengerJobsTest.inputButton(screen, 1)); // send
            sent[0] = api("GET", "v2/messenger/message/list/r2?take=1", null);
            return sent[0].contains("\"imageRatio\":" + imageRatio);
        });
        // take=1 fetches only the newest message. The file id comes from its first attachment.
        return JsonParser.parseString(sent[0]).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("attachments").get(0).getAsJsonObject().get("fileId").getAsString();
    }
}
