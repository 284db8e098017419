/*
 * Drives the app's content screens end to end under Robolectric. Each test starts MainActivity
 * through AppRun and reaches a screen as a user would, through the More tab's menu, a tab or an
 * actor: link. It then plays the platform's part by hand: touch events, WebView client callbacks,
 * JavaScript interface calls, permission and activity results, and broadcasts. It checks the
 * views, the WebView and DownloadManager shadows, or the back-end's records read through api. The
 * helpers top, shown and openMenuItem pick the window that holds the screen, so a showing dialog
 * is searched before the activity, and several tests undo their back-end changes in a finally
 * block.
 */
package com.garnetec.app;

import static com.garnetec.app.AppRun.shown;
import static com.garnetec.app.AppRun.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.controls.GarnetecImageGallery;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.ExternalAppsManager;
import com.garnetec.core.dal.dto.WebviewBasicAuthentication;
import com.garnetec.core.controls.facebook.zoomable.ZoomableDraweeView;
import com.garnetec.core.mvna.actorviews.EmptyNavigationActorView;
import com.garnetec.core.mvna.actorviews.HtmlPageActorView;
import com.garnetec.core.mvna.actorviews.QRScannerActorView;
import com.garnetec.core.mvna.actorviews.WebBrowserActorView;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.garnetec.core.mvna.navigationactors.QRScannerActor;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.SourceData;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.net.URL;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** Content screens opened from the launcher activity against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    /**
     * Base URL of the back-end's REST API on the loopback interface. The download, media and
     * browser assertions compare whole URLs built from it, so they fail if the app builds its
     * links from another base.
     */
    private static final String API = "http://127.0.0.1:" + AppRun.BACKEND_PORT + "/api/";

    /**
     * Opens an album from the Photos menu item, swipes the gallery to its second photo,
     * double-taps to zoom and downloads it, then opens a photo link of two file ids.
     */
    @Test
    public void photoGridOpensViewerThatSwipesZoomsAndDownloads() throws Exception {
        MainActivity activity = AppRun.start();
        openMenuItem(activity, "Photos");
        // The album title carries the current year, so the test builds it from Year.now instead of
        // a fixed string.
        AppRun.waitForText(activity, "Conference " + java.time.Year.now());
        AppRun.clickText(activity.getWindow().getDecorView(), "Conference " + java.time.Year.now());
        // 1 of 3 is the viewer's position counter: the album has three photos and the first is
        // shown.
        AppRun.waitForText(activity, "1 of 3");
        GarnetecImageGallery gallery = AppRun.find(top(activity), GarnetecImageGallery.class).get(0);
        // swipe left: the album's first child shows
        int w = gallery.getWidth();
        long t = SystemClock.uptimeMillis();
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
        // Eight moves 10 ms apart each step x down by a tenth of the width: i = 1 gives 0.8w and i
        // = 8 gives 0.1w. The UP at t + 90 then ends the gesture where the last move left it,
        // after 80% of the width in 90 ms.
        for (int i = 1; i <= 8; i++) {
            gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * i), 100, 0));
        }
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, 100, 0));
        // After the swipe the counter reads 2 of 3 and the second photo's caption, Hall, is shown.
        AppRun.waitForText(activity, "2 of 3");
        AppRun.waitForText(activity, "Hall");
        // double tap zooms the shown image
        ZoomableDraweeView image = (ZoomableDraweeView) gallery.getChildAt(1); // pages are added in order: 0, 1
        // Two DOWN/UP pairs at the same point, 100 ms apart with each press 30 ms long, form the
        // double tap that the zoomable view reacts to.
        t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            image.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
            image.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100 + 30, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        assertTrue(image.isZoomed());
        // the toolbar's download action hands the shown photo to the download manager
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.menuAction(top(activity), com.garnetec.core.R.id.menu_pva_download);
        DownloadManager manager = (DownloadManager) activity.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // The newest request is the one at getRequestCount() - 1. Reading the last one checks the
        // request this action made, even if others were enqueued before it.
        DownloadManager.Request request = shadowOf(manager).getRequest(shadowOf(manager).getRequestCount() - 1);
        // The expected URL ends with the photo's title, Hall, after the seeded image id and
        // /download.
        assertEquals(API + "images/00000000-0000-4000-8000-000000000012/download/Hall", shadowOf(request).getUri().toString());
        // the stand-in's own file ids open in the viewer: the seeded one of Hall and one that it issues
        String issued = JsonParser.parseString(api("POST", "files", "{\"name\": \"board.jpg\"}")).getAsJsonObject().get("id").getAsString();
        // The photo: link takes a comma-separated fileIds list. With the seeded id and the one the
        // files endpoint just issued, the viewer counts two photos.
        AppRun.openUrl("photo:?fileIds=00000000-0000-4000-8000-000000000012," + issued);
        AppRun.waitForText(activity, "1 of 2");
    }

    /**
     * A registered user likes a video from the list and opens a YouTube link. On a video's page
     * the user then likes it and plays its uploaded file in ExoPlayer.
     */
    @Test
    public void videoListPageLikesCommentsExoPlayerAndYouTubeLink() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "boris");
        openMenuItem(activity, "Videos");
        AppRun.waitForText(activity, "Conference teaser");
        // a YouTube link opens the YouTube player, which loads the video once its page says it is ready
        View item = AppRun.findText(top(activity), "Conference teaser");
        // Climbs from the title's text view to the row that is a direct child of the RecyclerView,
        // so the list itself can be scrolled.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        RecyclerView list = (RecyclerView) item.getParent();
        // Scrolling to position 1 binds the second row, Keynote recording, so it can be found by
        // its text.
        list.scrollToPosition(1);
        AppRun.waitForText(activity, "Keynote recording");
        // The card is the title's parent. Inside it, the like icon's parent is the tappable like
        // block, and the thumbnail frame opens the video.
        View card = (View) AppRun.findText(top(activity), "Keynote recording").getParent();
        // the row's like is stored
        AppRun.tap((View) card.findViewById(com.garnetec.core.R.id.image_like_icon).getParent());
        // The rating query for v2 must report rating 1, the user's own like, before the test goes
        // on.
        AppRun.waitFor(() -> api("POST", "ratings/videos/query", "[\"v2\"]").contains("\"rating\":1"));
        AppRun.tap(card.findViewById(com.garnetec.core.R.id.frame_video_catalog_item_thumbnail));
        AppRun.waitFor(() -> !AppRun.find(top(activity), YouTubePlayerView.class).isEmpty());
        // The YouTube player renders through a WebView, and the first one found is taken as its
        // page.
        WebView youTube = AppRun.find(top(activity), WebView.class).get(0);
        // the system tells the player the network is up (a sticky broadcast on a device), the player page says it is ready
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Once the player has loaded its page HTML, its JavaScript bridge is registered. The test
        // then plays the page's part by calling the ready callbacks in order: IFrame API ready
        // first, then player ready.
        AppRun.waitFor(() -> shadowOf(youTube).getLastLoadDataWithBaseURL() != null);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(youTube).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // The player then evaluates loadVideo with the id from the link. startsWith is used
        // because more arguments follow the id.
        AppRun.waitFor(() -> String.valueOf(shadowOf(youTube).getLastLoadedUrl()).startsWith("javascript:loadVideo('M7lc1UVf-VE'"));
        ShadowDialog.getLatestDialog().dismiss(); // closed
        // the page of a video: its likes and comments
        list.scrollToPosition(0);
        AppRun.waitForText(activity, "Conference teaser");
        AppRun.clickText(top(activity), "Conference teaser");
        // The seeded comment's text shows once the video page has loaded.
        AppRun.waitForText(activity, "Nice teaser!");
        TextView likes = likeCount(top(activity));
        // The expected count is the shown count plus one, so 3 becomes "4". It is kept as a string
        // so it can be compared with the view's text and put into the rating JSON.
        String liked = String.valueOf(Integer.parseInt(likes.getText().toString()) + 1);
        AppRun.tap((View) likes.getParent());
        AppRun.waitFor(() -> liked.contentEquals(likes.getText()));
        // The back-end's rating record must match both the user's like and the count the page now
        // shows.
        assertTrue(api("POST", "ratings/videos/query", "[\"v1\"]").contains("\"rating\":1,\"count\":" + liked));
        // its thumbnail plays the stand-in's file in ExoPlayer
        AppRun.tap(shown(top(activity), com.garnetec.core.R.id.frame_video_catalog_item_thumbnail));
        AppRun.waitFor(() -> !AppRun.find(top(activity), PlayerView.class).isEmpty());
        Player player = AppRun.find(top(activity), PlayerView.class).get(0).getPlayer();
        // STATE_READY means the player has prepared the media. The URI check confirms that what it
        // plays is the download URL of the video's file.
        AppRun.waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        assertEquals(API + "files/00000000-0000-4000-8000-000000000004/download", player.getCurrentMediaItem().playbackProperties.uri.toString());
        // The player's controls show 00:02 once the media is ready.
        AppRun.waitForText(activity, "00:02");
    }

    /**
     * Opens the About HTML page and checks several things: its HTML, the session handed to the
     * page's script, the toolbar button's message and the page's JavaScript bridge.
     */
    @Test
    public void htmlPageButtonAndJsBridge() throws Exception {
        MainActivity activity = AppRun.start();
        openMenuItem(activity, "About");
        AppRun.waitFor(() -> !AppRun.find(top(activity), WebView.class).isEmpty());
        WebView web = AppRun.find(top(activity), WebView.class).get(0);
        ShadowWebView page = shadowOf(web);
        // The page arrives through loadDataWithBaseURL, so its HTML is read from the shadow's last
        // loaded data, not from a URL.
        AppRun.waitFor(() -> page.getLastLoadDataWithBaseURL() != null);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<h1>About the app</h1>"));
        // once the page has loaded it gets the session from the app
        page.getWebViewClient().onPageStarted(web, page.getLastLoadDataWithBaseURL().baseUrl, null);
        // onPageStarted and then onPageFinished are called by hand, in the WebView's own order and
        // with the page's base URL, because Robolectric's WebView fires no client callbacks
        // itself.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadDataWithBaseURL().baseUrl);
        // The session id is read from AuthenticationManager at check time. The page must therefore
        // get the current session, quoted inside a JSON object.
        AppRun.waitFor(() -> String.valueOf(page.getLastEvaluatedJavascript())
                .contains("\"sessionId\":\"" + AuthenticationManager.getInstance().getSessionId() + "\""));
        // the configured toolbar button passes its message into the page
        AppRun.waitFor(() -> AppRun.toolbarWith(top(activity), com.garnetec.core.R.id.menu_hpa_custom_button) != null);
        // The custom button is the menu item's action view, so the test taps that view, as a user
        // does, instead of performing the menu item.
        AppRun.tap(AppRun.toolbarWith(top(activity), com.garnetec.core.R.id.menu_hpa_custom_button).getMenu().findItem(com.garnetec.core.R.id.menu_hpa_custom_button).getActionView());
        // The message is the actor link actor:82 wrapped in a messageFromNative call.
        assertEquals("messageFromNative('actor:82');", page.getLastEvaluatedJavascript());
        // the page's script: actor.reloadPage() renders it again, actor.postMessage("close") leaves it
        Object first = page.getLastLoadDataWithBaseURL();
        HtmlPageActorView bridge = (HtmlPageActorView) page.getJavascriptInterface("actor");
        bridge.reloadPage();
        AppRun.waitFor(() -> page.getLastLoadDataWithBaseURL() != first);
        bridge.postMessage("close");
        // After close the page's screen is gone. The More menu with its Documents item shows, and
        // no WebView is left.
        AppRun.waitForText(activity, "Documents");
        assertTrue(AppRun.find(top(activity), WebView.class).isEmpty());
    }

    /**
     * A page's file input with capture asks for a photo. Without a camera app the page is answered
     * with no file; with one, the camera's result comes back as a .jpg file.
     */
    @Test
    public void htmlPageImageCaptureInputGetsCameraPhoto() throws Exception {
        MainActivity activity = AppRun.start();
        openMenuItem(activity, "About");
        AppRun.waitFor(() -> !AppRun.find(top(activity), WebView.class).isEmpty());
        WebView web = AppRun.find(top(activity), WebView.class).get(0);
        // the user allows the camera; on Android 10+ the legacy storage permission is never granted
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // One-element arrays let the callback lambda store results that the test reads later.
        // chosen[0] stays null when the page gets no file.
        android.net.Uri[][] chosen = {null};
        boolean[] answered = {false};
        // These are the chooser parameters of an image input with capture: single-file mode, image
        // types and capture on. createIntent returns null.
        android.webkit.WebChromeClient.FileChooserParams capture = new android.webkit.WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return true; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        // Attempt 0 runs with no activity answering ACTION_IMAGE_CAPTURE. Attempt 1 adds one and
        // repeats the same flow.
        for (int attempt = 0; attempt < 2; attempt++) {
            if (attempt == 1) {
                // a camera app is installed
                android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
                // A camera activity with an IMAGE_CAPTURE filter in the default category is added
                // to the package manager, so the capture intent resolves to it.
                shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
                android.content.IntentFilter filter = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
            }
            // the page's <input type="file" accept="image/*" capture> is tapped
            answered[0] = false;
            // The permission request made before the chooser is kept, so the wait below ends only
            // once the chooser has asked for a new one.
            Object asked = shadowOf(activity).getLastRequestedPermission();
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { chosen[0] = uris; answered[0] = true; }, capture);
            AppRun.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != asked);
            // The new request is answered under its own code with the legacy storage permission
            // denied, as on Android 10+. The camera permission was granted above.
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
            if (attempt == 0) {
                // without a camera app the page is answered at once, so its input does not hang
                AppRun.waitFor(() -> answered[0]);
                // With no camera app the callback receives null: no file, and no empty array
                // either.
                assertEquals(null, chosen[0]);
            }
        }
        // the camera takes the photo, and the page gets the photo's file
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent shot = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        shadowOf(activity).receiveResult(shot, android.app.Activity.RESULT_OK, null);
        AppRun.waitFor(() -> answered[0]);
        // The page gets exactly one Uri, and its path ends in .jpg.
        assertEquals(1, chosen[0].length);
        assertTrue(chosen[0][0].toString(), chosen[0][0].getPath().endsWith(".jpg"));
    }

    /**
     * A registered user opens the contacts catalog and searches it. The test then checks a
     * contact's dial and mail intents and link button, and opens a direct chat.
     */
    @Test
    public void contactsSearchPageIntentsMessengerAndLinkButton() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "boris");
        AppRun.openUrl("actor:72"); // as the News banner "Meet the speakers" links
        AppRun.waitForText(activity, "Eva Green");
        // search in the toolbar
        AppRun.menuAction(top(activity), com.garnetec.core.R.id.menu_base_catalog_search);
        AppRun.waitFor(() -> shown(top(activity), com.garnetec.core.R.id.edit_text_catalog_search) != null);
        ((EditText) shown(top(activity), com.garnetec.core.R.id.edit_text_catalog_search)).setText("Petrova");
        // Setting the text filters the list without pressing search. The test waits for the match
        // to show and for another contact to leave the list.
        AppRun.waitForText(activity, "Anna Petrova");
        AppRun.waitFor(() -> !AppRun.visibleTexts(top(activity)).contains("Eva Green"));
        // her page: info tab with phone and mail, header buttons
        AppRun.clickText(top(activity), "Anna Petrova");
        AppRun.waitForText(activity, "anna@example.com");
        // The phone row starts ACTION_DIAL with a tel: URI. Action and data are joined into one
        // string, so one assertEquals checks both.
        AppRun.tap(shown(top(activity), com.garnetec.core.R.id.relative_user_phone));
        Intent call = AppRun.started(activity);
        assertEquals(Intent.ACTION_DIAL + " tel:+70000000001", call.getAction() + " " + call.getData());
        // The mail row starts ACTION_SENDTO with a mailto: URI of the contact's address.
        AppRun.tap(shown(top(activity), com.garnetec.core.R.id.relative_user_email));
        Intent mail = AppRun.started(activity);
        assertEquals(Intent.ACTION_SENDTO + " mailto:anna@example.com", mail.getAction() + " " + mail.getData());
        // the configured link button opens its URL for this user in the in-app browser
        AppRun.clickText(top(activity), "Open card");
        // Any WebView with a loaded URL counts, and the URL must carry user=1 as a query parameter
        // after the file's download path.
        AppRun.waitFor(() -> AppRun.find(top(activity), WebView.class).stream().anyMatch(w -> shadowOf(w).getLastLoadedUrl() != null));
        assertEquals(API + "files/00000000-0000-4000-8000-000000000001/download?user=1", shadowOf(AppRun.find(top(activity), WebView.class).get(0)).getLastLoadedUrl());
        // Back leaves the in-app browser and returns to the contact's page, where the Message
        // button is.
        activity.onBackPressed();
        // "write in messenger" opens the direct room with her
        AppRun.waitForText(activity, "Message");
        AppRun.clickText(top(activity), "Message");
        AppRun.waitForText(activity, "Open the onboarding plan in the app."); // under the chat's meeting tooltip
    }

    /**
     * Drives the in-app browser through several steps: toolbar buttons, buttons asked for by the
     * page's script, HTTP basic auth kept in Realm, a file download and kiosk mode. Last, it
     * checks the system browser item once the back-end disallows external apps.
     */
    @Test
    public void webBrowserToolbarBasicAuthDownloadAndKioskMode() throws Exception {
        // The controller is kept so the test can pause and resume the activity later.
        ActivityController<MainActivity> app = StartupJobsTest.startWithController();
        MainActivity activity = app.get();
        openMenuItem(activity, "Website");
        WebView web = browser(activity, API + "files/00000000-0000-4000-8000-000000000001/download");
        // toolbar: back, forward and the system browser
        AppRun.waitFor(() -> AppRun.toolbarWith(activity.getWindow().getDecorView(), com.garnetec.core.R.id.menu_system_web_browser_backward) != null);
        Toolbar toolbar = AppRun.toolbarWith(activity.getWindow().getDecorView(), com.garnetec.core.R.id.menu_system_web_browser_backward);
        assertTrue(toolbar.getMenu().findItem(com.garnetec.core.R.id.menu_system_web_browser_backward).isVisible());
        // performIdentifierAction runs the item as a tap would. The system browser item starts an
        // intent whose data is the shown page's URL.
        toolbar.getMenu().performIdentifierAction(com.garnetec.core.R.id.menu_system_web_browser, 0);
        assertEquals(API + "files/00000000-0000-4000-8000-000000000001/download", AppRun.started(activity).getDataString());
        // the page's script asks for save and send: the toolbar shows those, and no edit or filter
        ((WebBrowserActorView) shadowOf(web).getJavascriptInterface("garnetec")).changeButtons("[{\"type\":\"save\"},{\"type\":\"send\"}]");
        // The button list is applied after the call, so the test waits on the save item before
        // checking the other three items.
        AppRun.waitFor(() -> toolbar.getMenu().findItem(com.garnetec.core.R.id.menu_web_browser_save).isVisible());
        assertTrue(toolbar.getMenu().findItem(com.garnetec.core.R.id.menu_web_browser_submit).isVisible()
                && !toolbar.getMenu().findItem(com.garnetec.core.R.id.menu_web_browser_edit).isVisible()
                && !toolbar.getMenu().findItem(com.garnetec.core.R.id.menu_web_browser_filter).isVisible());
        // the page asks for basic auth: the dialog's answer goes to the page and is kept in Realm
        String[] proceeded = new String[1];
        // This HttpAuthHandler subclass records what proceed receives, as user:password, in
        // proceeded[0].
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String user, String password) {
                proceeded[0] = user + ":" + password;
            }
        };
        shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, handler, "127.0.0.1", "Staff");
        AppRun.waitForText(activity, "127.0.0.1 requires a user name and password.");
        ((EditText) shown(top(activity), com.garnetec.core.R.id.edittext_username)).setText("anna");
        ((EditText) shown(top(activity), com.garnetec.core.R.id.edittext_password)).setText("secret");
        AppRun.tap(shown(top(activity), com.garnetec.core.R.id.relative_positive_button)); // "Log in"
        AppRun.waitFor(() -> "anna:secret".equals(proceeded[0]));
        // The Realm record is looked up by the compound key of host and realm, and it must hold
        // the typed password.
        assertEquals("secret", DataBaseManager.getInstance().getObject(WebviewBasicAuthentication.class,
                "compoundKey", DataBaseItemsUtils.getCompoundKeyValue("127.0.0.1", "Staff")).getPassword());
        // a file link downloads through the download manager
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // onDownloadStart is called as the WebView would call it for a file link: the URL, an
        // empty user agent and content disposition, text/plain, and 54 bytes.
        shadowOf(web).getDownloadListener().onDownloadStart(API + "files/00000000-0000-4000-8000-000000000002/download", "", "", "text/plain", 54);
        DownloadManager manager = (DownloadManager) activity.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        AppRun.waitFor(() -> shadowOf(manager).getRequestCount() > 0);
        DownloadManager.Request request = shadowOf(manager).getRequest(shadowOf(manager).getRequestCount() - 1);
        assertEquals(API + "files/00000000-0000-4000-8000-000000000002/download", shadowOf(request).getUri().toString());
        // a kiosk-mode browser remembers the answer for its host and shows no navigation buttons
        AppRun.openUrl("actor:351");
        WebView kiosk = browser(activity, API + "files/00000000-0000-4000-8000-000000000002/download");
        // proceeded[0] is cleared first, so a matching value can only come from this second
        // request.
        proceeded[0] = null;
        shadowOf(kiosk).getWebViewClient().onReceivedHttpAuthRequest(kiosk, handler, "127.0.0.1", "Staff");
        AppRun.waitFor(() -> "anna:secret".equals(proceeded[0]));
        AppRun.waitFor(() -> AppRun.toolbarWith(activity.getWindow().getDecorView(), com.garnetec.core.R.id.menu_system_web_browser_backward) != null);
        Toolbar kioskBar = AppRun.toolbarWith(activity.getWindow().getDecorView(), com.garnetec.core.R.id.menu_system_web_browser_backward);
        // In kiosk mode both the back item and the system browser item are hidden.
        assertTrue(!kioskBar.getMenu().findItem(com.garnetec.core.R.id.menu_system_web_browser_backward).isVisible()
                && !kioskBar.getMenu().findItem(com.garnetec.core.R.id.menu_system_web_browser).isVisible());
        // the stand-in stops allowing external apps: back in the app, once its update has reached the external-apps settings, the website offers no system browser
        JsonObject patch = JsonParser.parseString(api("GET", "app/appropriateConfiguration", null)).getAsJsonObject();
        // A deep copy of the configuration is kept before patching, so the finally block restores
        // it exactly as fetched.
        JsonObject original = patch.deepCopy();
        // Only the service named externalApps gets isAllowExternalApps set to false; the other
        // services stay as fetched.
        patch.getAsJsonArray("servicesParams").forEach(service -> {
            if (service.getAsJsonObject().get("name").getAsString().equals("externalApps")) {
                service.getAsJsonObject().getAsJsonObject("params").addProperty("isAllowExternalApps", false);
            }
        });
        AppRun.server().store().updateConfiguration(patch);
        try {
            // Pausing and resuming the activity is how the test lets the app pick up the changed
            // configuration.
            app.pause().resume();
            AppRun.waitFor(() -> !ExternalAppsManager.getInstance().isAllowExternalApps());
            // the update reaches these settings before the root, whose tab stacks it then rebuilds: the link waits until the More tab shows its menu again
            AppRun.waitFor(() -> shown(top(activity), com.garnetec.core.R.id.recycler_menu_list) != null);
            // actor:81 opens the website browser again, now built under the new settings.
            AppRun.openUrl("actor:81");
            browser(activity, API + "files/00000000-0000-4000-8000-000000000001/download");
            AppRun.waitFor(() -> AppRun.toolbarWith(activity.getWindow().getDecorView(), com.garnetec.core.R.id.menu_system_web_browser) != null);
            assertTrue(!AppRun.toolbarWith(activity.getWindow().getDecorView(), com.garnetec.core.R.id.menu_system_web_browser).getMenu()
                    .findItem(com.garnetec.core.R.id.menu_system_web_browser).isVisible());
        } finally {
            // The original configuration goes back even if an assertion failed, so later tests see
            // external apps allowed.
            AppRun.server().store().updateConfiguration(original);
        }
    }

    /** The shown in-app browser, once it has loaded the URL. */
    private static WebView browser(MainActivity activity, String url) {
        // Matches on the last loaded URL because the window can hold more than one WebView. The
        // wait and the lookup use the same match.
        AppRun.waitFor(() -> AppRun.find(top(activity), WebView.class).stream().anyMatch(w -> url.equals(shadowOf(w).getLastLoadedUrl())));
        return AppRun.find(top(activity), WebView.class).stream().filter(w -> url.equals(shadowOf(w).getLastLoadedUrl())).findFirst().get();
    }

    /**
     * Tests the QR scanner in two modes. In web-view mode each scan goes into the scanner's page
     * and the hide button sends an empty code. In native mode a page's scan request gets the code
     * back and the scanner closes.
     */
    @Test
    public void qrScannerPassesCodeIntoItsPageAndReturnsItToCaller() throws Exception {
        MainActivity activity = AppRun.start();
        // Camera permission is granted up front, so neither mode stops at a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // web-view mode: the configured page gets each scanned code
        openMenuItem(activity, "QR scanner");
        AppRun.waitFor(() -> shown(top(activity), com.garnetec.core.R.id.web_html_view) != null);
        WebView checkIn = (WebView) shown(top(activity), com.garnetec.core.R.id.web_html_view);
        AppRun.waitFor(() -> shadowOf(checkIn).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(checkIn).getLastLoadDataWithBaseURL().data.contains("Scan the code at the entrance."));
        // the page's script asks for the scanner, which slides in
        ((QRScannerActorView) shadowOf(checkIn).getJavascriptInterface("qrScanner")).postMessage("scan");
        // Each poll advances the main looper by 200 ms, so the scanner's slide-in can finish and
        // its BarcodeView be attached.
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !AppRun.find(top(activity), BarcodeView.class).isEmpty();
        });
        scan(AppRun.find(top(activity), BarcodeView.class).get(0), "GATE-7");
        // The page gets the code through qrCodeFromNative, with the text in double quotes.
        AppRun.waitFor(() -> "qrCodeFromNative(\"GATE-7\");".equals(shadowOf(checkIn).getLastEvaluatedJavascript()));
        // its hide button slides the scanner away and tells the page so
        AppRun.tap((View) ((View) checkIn.getParent()).findViewById(com.garnetec.core.R.id.image_hide_scanner_view).getParent());
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Hiding sends an empty code to the page, and the BarcodeView is gone once the slide
            // has ended.
            return "qrCodeFromNative(\"\");".equals(shadowOf(checkIn).getLastEvaluatedJavascript()) && AppRun.find(top(activity), BarcodeView.class).isEmpty();
        });
        // native mode: a page asks for a scan, the scanner returns the code to it and closes
        activity.onBackPressed();
        openMenuItem(activity, "About");
        AppRun.waitFor(() -> !AppRun.find(top(activity), WebView.class).isEmpty());
        WebView about = AppRun.find(top(activity), WebView.class).get(0);
        ((QRScannerActor) shadowOf(about).getJavascriptInterface("qrScanner")).postMessage("scan");
        AppRun.waitFor(() -> !AppRun.find(top(activity), BarcodeView.class).isEmpty());
        scan(AppRun.find(top(activity), BarcodeView.class).get(0), "TICKET-42");
        AppRun.waitFor(() -> "qrCodeFromNative(\"TICKET-42\");".equals(shadowOf(about).getLastEvaluatedJavascript()));
        AppRun.waitFor(() -> AppRun.find(top(activity), BarcodeView.class).isEmpty());
    }

    /**
     * Shows the scanner a QR code of the text, as its camera would: a preview frame of the code goes through the
     * view's own decoder and the result is handed to the view as its decoder thread does.
     */
    private static void scan(BarcodeView scanner, String text) throws Exception {
        // The code is drawn at 240 by 240, the frame's own size, so the bit matrix maps one to one
        // onto the frame's pixels.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        // An NV21 frame is a full luminance plane of 240 × 240 = 57600 bytes followed by
        // interleaved chroma at quarter resolution, 28800 bytes, so 86400 in all. Filling with 128
        // makes the chroma neutral.
        byte[] frame = new byte[240 * 240 * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        // Only the luminance plane is written, at index y * 240 + x: dark modules become 0 and
        // light ones 255.
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                frame[y * 240 + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Rotation 0 and a crop of the whole frame let the decoder read the code as drawn.
        SourceData preview = new SourceData(frame, 240, 240, ImageFormat.NV21, 0);
        preview.setCropRect(new Rect(0, 0, 240, 240));
        // The view's own decoder factory decodes the frame, so the result is what the scanner
        // decodes from a camera frame of the same image.
        Result result = scanner.getDecoderFactory().createDecoder(new HashMap<>()).decode(preview.createSource());
        // resultHandler is the view's private handler. Sending it zxing_decode_succeeded with a
        // BarcodeResult delivers the result on its looper, as the decoder thread's message would.
        Handler results = ReflectionHelpers.getField(scanner, "resultHandler");
        Message.obtain(results, com.google.zxing.client.android.R.id.zxing_decode_succeeded, new BarcodeResult(result, preview)).sendToTarget();
    }

    /**
     * A registered user's feedback form is prefilled from the profile and refuses to send without
     * a message. Once the message is typed, it sends and the feedback is stored on the back-end.
     */
    @Test
    public void feedbackFormPrefilledRefusesMissingFieldAndStoresValidForm() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "boris");
        openMenuItem(activity, "Feedback");
        AppRun.waitForText(activity, "Tell us what you think");
        EditText firstName = (EditText) shown(top(activity), com.garnetec.core.R.id.text_feedback_form_first_name_value);
        EditText email = (EditText) shown(top(activity), com.garnetec.core.R.id.text_feedback_form_email_value);
        // The first name fills in after the profile loads, so the test waits for it; the email is
        // then checked directly.
        AppRun.waitFor(() -> "Boris".contentEquals(firstName.getText()));
        assertEquals("boris@example.com", email.getText().toString());
        // the message is required
        AppRun.menuAction(top(activity), com.garnetec.core.R.id.menu_submit_feedback);
        AppRun.waitForText(activity, "Check the highlighted fields.");
        assertTrue(AppRun.visibleTexts(activity.getWindow().getDecorView()).contains("Required field"));
        // The validation dialog is dismissed so top() returns the activity window again, where the
        // message field is.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) shown(top(activity), com.garnetec.core.R.id.text_feedback_form_message_value)).setText("The photos load fast-ct");
        AppRun.menuAction(top(activity), com.garnetec.core.R.id.menu_submit_feedback);
        AppRun.waitForText(activity, "Thank you! Your feedback has been sent.");
        // The feedback query must return a record holding the typed message.
        assertTrue(api("POST", "objects/feedback/query", "{}").contains("The photos load fast-ct"));
    }

    /**
     * Five quick taps on the profile photo open a build-information view.
     */
    @Test
    public void fiveTapsOnProfilePhotoOpenDiagnostics() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        openMenuItem(activity, "Profile");
        AppRun.waitForText(activity, "anna@example.com");
        View photo = shown(top(activity), com.garnetec.core.R.id.image_user_profile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the device has been up for a while
        // The five taps are sent back to back, without advancing the clock between them.
        for (int i = 0; i < 5; i++) {
            AppRun.tap(photo);
        }
        AppRun.waitFor(() -> AppRun.find(top(activity), TextView.class).stream()
                .anyMatch(v -> v.getText().toString().startsWith("Build info:")));
        String info = AppRun.visibleTexts(top(activity)).stream().filter(t -> t.startsWith("Build info:")).findFirst().get();
        // The info text must contain the configuration, the database size and a count of 4 for
        // NewsCatalogItem.
        assertTrue(info, info.contains("Configuration:") && info.contains("DB size: ") && info.contains("NewsCatalogItem : 4"));
    }

    /**
     * actor:350 shows a fallback page. Its Reload button reloads the configuration and brings back
     * the root screen.
     */
    @Test
    public void unknownActorShowsFallbackPageWhoseReloadWorks() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.openUrl("actor:350");
        AppRun.waitForText(activity, "The app could not load its settings.");
        // the progress page shows while the configuration reloads, then the root screen comes back
        showsProgressPage(activity, "Reload", "Home");
    }

    /**
     * Switches the language to Russian and back, then logs out. Each step goes through the
     * progress page and rebuilds the root screen.
     */
    @Test
    public void languageChangeAndLogoutShowProgressPage() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "boris");
        openMenuItem(activity, "Profile");
        AppRun.waitForText(activity, "Log out");
        AppRun.clickText(top(activity), "Language");
        ListView languages = AppRun.find(top(activity), ListView.class).get(0);
        shadowOf(languages).performItemClick(1); // Русский
        AppRun.waitForText(activity, "Yes");
        // Confirming with Yes rebuilds the root, whose Home tab is then titled in Russian.
        showsProgressPage(activity, "Yes", "Главная");
        // back to English, then log out: the app signs in anonymously again
        openMenuItem(activity, "Ещё", "Profile");
        AppRun.waitForText(activity, "Русский");
        AppRun.clickText(top(activity), "Language");
        shadowOf(AppRun.find(top(activity), ListView.class).get(0)).performItemClick(0); // English
        // The confirmation button is now in Russian, so the test waits for Да.
        AppRun.waitForText(activity, "Да");
        showsProgressPage(activity, "Да", "Home");
        openMenuItem(activity, "More", "Profile");
        AppRun.waitForText(activity, "Log out");
        AppRun.clickText(top(activity), "Log out");
        AppRun.waitForText(activity, "Log out of the app?");
        showsProgressPage(activity, "Log out", "Home");
        // After logout the app has signed in again as an anonymous user.
        assertTrue(AuthenticationManager.getInstance().isAnonymousUser());
    }

    /** Taps the text; a new root screen then shows the other text, and the progress page showed meanwhile. */
    private static void showsProgressPage(MainActivity activity, String tap, String text) {
        // The root before the tap is kept, so the wait can recognize a rebuilt root by identity.
        Object oldRoot = activity.getRealRootActor();
        boolean[] progress = {false};
        // A recursive fragment lifecycle callback sets progress[0] when a view of
        // EmptyNavigationActorView is created. Using |= keeps the flag set once it has been seen.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                progress[0] |= f instanceof EmptyNavigationActorView;
            }
        }, true);
        AppRun.clickText(top(activity), tap);
        // The wait ends only when the root is a new actor, is not the empty actor, and the
        // expected text is shown.
        AppRun.waitFor(() -> activity.getRealRootActor() != oldRoot && !(activity.getRealRootActor() instanceof EmptyNavigationActor)
                && AppRun.visibleTexts(top(activity)).contains(text));
        assertTrue(progress[0]);
    }

    /** Opens the "More" tab and taps the menu item with the title, scrolling the menu list to it. */
    private static void openMenuItem(MainActivity activity, String title) {
        // Uses the English label of the More tab.
        openMenuItem(activity, "More", title);
    }

    /**
     * Waits for the tab's label and taps it, then waits for the menu list.
     */
    private static void openMenuItem(MainActivity activity, String tab, String title) {
        View root = activity.getWindow().getDecorView();
        AppRun.waitForText(activity, tab);
        AppRun.clickText(root, tab);
        AppRun.waitFor(() -> shown(root, com.garnetec.core.R.id.recycler_menu_list) != null);
        RecyclerView list = (RecyclerView) shown(root, com.garnetec.core.R.id.recycler_menu_list);
        // Checks before each scroll, so a title already bound needs no scroll. The loop stops once
        // the index reaches the adapter's item count.
        for (int i = 0; AppRun.findText(list, title) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // An always-true condition hands control back to AppRun.waitFor after each scroll,
            // before the next check for the title.
            AppRun.waitFor(() -> true);
        }
        AppRun.clickText(list, title); // the list's item: the home tab's tiles (beside it in the tab pager) may bear the same title
    }

    /** The like count beside the shown like icon. */
    private static TextView likeCount(View root) {
        // The like count is the first TextView inside the like icon's parent block.
        ViewGroup block = (ViewGroup) shown(root, com.garnetec.core.R.id.image_like_icon).getParent();
        return AppRun.find(block, TextView.class).get(0);
    }

    /** The shown screen: the latest modal dialog while it shows, else the activity's window. */
    private static View top(MainActivity activity) {
        // Only a dialog that is still showing counts, because ShadowDialog keeps returning the
        // latest dialog after it is dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /**
     * Adds a contact whose first name has a hyphen to the g-staff group. The test types the name
     * as it is and must find the contact; the profile is deleted afterwards.
     */
    @Test
    public void contactsSearchFindsANameWithAHyphen() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "boris");
        api("POST", "objects/profiles", "{\"id\":\"u-g4\",\"firstName\":\"Jean-Luc\",\"lastName\":\"Picard\",\"orderIndex\":6,\"groupIds\":[\"g-staff\"]}");
        try {
            AppRun.openUrl("actor:72");
            AppRun.waitForText(activity, "Eva Green");
            AppRun.menuAction(top(activity), com.garnetec.core.R.id.menu_base_catalog_search);
            AppRun.waitFor(() -> shown(top(activity), com.garnetec.core.R.id.edit_text_catalog_search) != null);
            // the hyphen is a regex metacharacter: the name must still be found as it is typed
            ((EditText) shown(top(activity), com.garnetec.core.R.id.edit_text_catalog_search)).setText("Jean-Luc");
            // The test waits for the other contact to leave first, so it knows the filter has
            // applied before it checks for the match.
            AppRun.waitFor(() -> !AppRun.visibleTexts(top(activity)).contains("Eva Green"));
            AppRun.waitForText(activity, "Jean-Luc Picard");
        } finally {
            api("DELETE", "objects/profiles/u-g4", null);
        }
    }
}
