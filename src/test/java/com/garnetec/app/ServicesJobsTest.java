/*
 * Robolectric tests of app behaviour that runs beside the screens, all started from the launcher
 * activity. They cover network error dialogs and their retry, the error-report mail, analytics
 * batches, unread badges on the bar and launcher, in-app message banners fed by a second socket
 * client, image downloads and the rate-app notification. The two tests that make the server fail
 * with server().setOutage turn it off in a finally block and tap Try again, so later tests begin
 * with a working server. The private helpers wait for a titled alert dialog, read the text shown
 * after a label, relaunch the activity and wait for a set time.
 */
package com.garnetec.app;

import static com.garnetec.app.AppRun.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;


import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Background services of the app, each run from the launcher activity against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    /** Launches the activity again (a new launch) and lets it reach the root screen. */
    private static ActivityController<MainActivity> relaunch() {
        // Builds a second MainActivity through the full lifecycle, which counts as one more launch
        // for the launch counter.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The launch is ready once a root actor exists and it is no longer the initial loading
        // screen.
        AppRun.waitFor(() -> controller.get().getRealRootActor() != null
                && !(controller.get().getRealRootActor() instanceof InitLoadingScreenNavigationActor));
        return controller;
    }

    private static AlertDialog waitForDialog(String title) {
        // Polls until the most recent alert dialog is showing and its title equals the given text;
        // older dialogs are not examined.
        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps Try again on the shown network error dialogs. */
    private static void tryAgain() {
        // Presses the positive button of every AlertDialog that is still showing, which on these
        // error dialogs is Try again.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                AppRun.tap(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
            }
        }
    }

    /** The shown text that follows the label (a badge beside it). */
    private static String textAfter(MainActivity activity, String label) {
        List<String> texts = AppRun.visibleTexts(activity.getWindow().getDecorView());
        int index = texts.indexOf(label);
        // Returns null when the label is missing or is the last text; for example, ["More", "3"]
        // with label "More" gives "3".
        return index >= 0 && index + 1 < texts.size() ? texts.get(index + 1) : null;
    }

    private static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A wall-clock wait built on AppRun.waitFor, so the main looper keeps getting serviced
        // while the time passes.
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void offlineFailuresShowOneDialogWhoseTryAgainReloadsThemAll() throws Exception {
        MainActivity activity = AppRun.start();
        // Marking the mobile network disconnected makes the app treat failures as offline, which
        // is why the dialog awaited is titled "Offline".
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // The number of dialogs shown before the outage, used as the baseline for the count below.
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        AppRun.awaitBackgroundWork(); // the start-up preloads end before the outage
        // Every request now gets a 503 until the outage is set back to 0.
        server().setOutage(503);
        try {
            AppRun.openUrl("actor:70");
            waitForDialog("Offline");
            AppRun.openUrl("actor:71");
            AppRun.waitForText(activity, "Videos");
            // Two screens failed and two seconds passed, yet only one new dialog may have been
            // shown in total.
            pause(2000);
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        } finally {
            // The outage ends and the network info is restored before Try again is tapped, so the
            // reload it triggers succeeds.
            server().setOutage(0);
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
            tryAgain();
        }
        // The videos content appearing proves that Try again also reloaded the screen whose
        // failure opened no dialog of its own.
        AppRun.waitForText(activity, "Conference teaser");
    }

    @Test
    public void reportOfServerErrorStartsMailToErrorReportAddress() throws Exception {
        MainActivity activity = AppRun.start();
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // A mail app with a SENDTO filter for the mailto scheme gives the report's chooser a
        // target to resolve.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        AppRun.awaitBackgroundWork(); // the start-up preloads end before the outage
        server().setOutage(500);
        try {
            AppRun.openUrl("actor:71");
            AlertDialog dialog = waitForDialog("Connection error");
            // The neutral button of the "Connection error" dialog sends the error report.
            AppRun.tap(dialog.getButton(AlertDialog.BUTTON_NEUTRAL));
            AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // The started intent is a chooser, and the mail intent is wrapped in its EXTRA_INTENT.
            Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // For mailto, the scheme-specific part holds the address together with the query, so
            // the subject and body are checked inside it.
            String address = mail.getData().getSchemeSpecificPart();
            // The report must name the failing objects request on the server's base URL and the
            // 500 response code.
            assertTrue(address, address.startsWith("support@example.com?subject=Error report")
                    && address.contains(server().baseUrl() + "objects/") && address.contains("Response Code: 500"));
        } finally {
            server().setOutage(0);
            tryAgain();
        }
        AppRun.waitForText(activity, "Conference teaser");
    }

    @Test
    public void openScreenEventReachesTheStandInInABatch() throws Exception {
        AppRun.start();
        AppRun.openUrl("actor:76");
        // Polls the analytics batches the server received until one holds a screenview hit whose
        // custom dimension 4 is the notifications list actor's class name.
        AppRun.waitFor(() -> server().store().analyticsBatches().stream().anyMatch(batch -> batch.contains("tid=UA-00000000-1")
                && batch.contains("t=screenview") && batch.contains("cd4=NotificationsListActor")));
    }

    @Test
    public void badgesShowTheStandInCountsOnTabMenuAndLauncher() throws Exception {
        // A home launcher and a receiver for the badge broadcast are registered before start, so a
        // launcher is present when the app posts its count.
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName home = new ComponentName("org.example.launcher", "org.example.launcher.Home");
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_MAIN);
        homeFilter.addCategory(Intent.CATEGORY_HOME);
        homeFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(packageManager).addActivityIfNotPresent(home);
        shadowOf(packageManager).addIntentFilterForActivity(home, homeFilter);
        ComponentName badgeReceiver = new ComponentName("org.example.launcher", "org.example.launcher.Badges");
        shadowOf(packageManager).addReceiverIfNotPresent(badgeReceiver);
        shadowOf(packageManager).addIntentFilterForReceiver(badgeReceiver, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));

        MainActivity activity = AppRun.start();
        int userId = AuthenticationManager.getInstance().getUserId();
        // The expected unread count comes from the server's store for the logged-in user, not from
        // the app.
        String unread = String.valueOf(server().store().unreadNotifications(userId));
        AppRun.waitFor(() -> unread.equals(textAfter(activity, "More")));
        // The broadcast's badge_count must equal the store's badge total; the default of -1 keeps
        // an intent without the extra from matching.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())
                        && i.getIntExtra("badge_count", -1) == server().store().badgesCount(userId)));
        AppRun.clickText(activity.getWindow().getDecorView(), "More");
        // "Videos" is a menu item and not a home tile
        AppRun.waitFor(() -> AppRun.findText(activity.getWindow().getDecorView(), "Videos") != null);
        // The "More" list is the one RecyclerView that holds the "Videos" item.
        RecyclerView menu = AppRun.find(activity.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(list -> AppRun.findText(list, "Videos") != null).findFirst().get();
        // A one-element array serves as a counter that the lambda can change between polls.
        int[] position = {0};
        AppRun.waitFor(() -> {
            // Each poll scrolls one row further until the Notifications row shows its badge or the
            // adapter's end is reached.
            if (textAfter(activity, "Notifications") == null && position[0] < menu.getAdapter().getItemCount()) {
                menu.scrollToPosition(position[0]++);
            }
            return unread.equals(textAfter(activity, "Notifications"));
        });

        // after a login the rebuilt bar shows the count the app already has, not only at its next change
        AppRun.logIn(activity, "anna");
        String annaUnread = String.valueOf(server().store().unreadNotifications(AuthenticationManager.getInstance().getUserId()));
        AppRun.waitFor(() -> annaUnread.equals(textAfter(activity, "More")));
    }

    @Test
    public void newMessageOfAnotherRoomShowsBannerWhoseCloseRemovesItAndWhoseTapOpensTheRoom() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        // Starts as null, so the finally block closes the socket only if it was opened.
        WebSocket boris = null;
        try {
            AppRun.clickText(activity.getWindow().getDecorView(), "Chats");
            AppRun.waitFor(() -> MessengerManager.getInstance().isSocketInitiated());
            // The one-second pause comes after the app reports its socket as started and before
            // the other client sends.
            pause(1000);
            // A second client opens its own messenger socket with a new session that the store
            // creates for user id 2.
            boris = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + AppRun.BACKEND_PORT
                    + "/api/messenger/socket?sessionId=" + server().store().newSession(2).get("sessionId").getAsString()).build(), new WebSocketListener() { });
            // The message goes to room r2 while the app shows no chat room, which should trigger
            // the banner.
            boris.send("{\"event\":\"sendMessage\",\"data\":{\"roomID\":\"r2\",\"message\":\"Banner from Boris\"}}");
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The banner is added as an extra child of the content view, so it is found by the
            // child count growing by one.
            int views = content.getChildCount();
            AppRun.waitFor(() -> content.getChildCount() == views + 1);
            View banner = content.getChildAt(views);
            List<String> texts = AppRun.visibleTexts(banner);
            // One banner line ends with " @ Project team", the target room's name.
            assertTrue(texts.toString(), texts.contains("Banner from Boris") && texts.stream().anyMatch(t -> t.endsWith(" @ Project team")));
            AppRun.tap(banner.findViewById(R.id.close_button));
            AppRun.waitFor(() -> content.getChildCount() == views);
            boris.send("{\"event\":\"sendMessage\",\"data\":{\"roomID\":\"r2\",\"message\":\"Another banner from Boris\"}}");
            AppRun.waitFor(() -> content.getChildCount() == views + 1);
            // Tapping the banner text must remove the banner and open the chat screen.
            AppRun.clickText(content.getChildAt(views), "Another banner from Boris");
            AppRun.waitFor(() -> content.getChildCount() == views
                    && AppRun.shows(activity, MessengerChatActor.class));
        } finally {
            if (boris != null) {
                // Close code 1000 is the WebSocket normal closure.
                boris.close(1000, null);
            }
            // Returning to anonymous leaves no logged-in user for later tests.
            AppRun.asAnonymous(activity);
        }
    }

    @Test
    public void imageDownloadGoesThroughDownloadManagerAfterStoragePermission() throws Exception {
        MainActivity activity = AppRun.start();
        String image = server().baseUrl() + "images/00000000-0000-4000-8000-000000000011/download";
        // The photo viewer route takes the image URL encoded as its urls parameter.
        AppRun.openUrl("photo:?urls=" + java.net.URLEncoder.encode(image, "UTF-8"));
        // The viewer is a dialog, so the test waits for a shown dialog whose toolbar has the
        // download item.
        AppRun.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppRun.find(d.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class).stream()
                        .anyMatch(t -> t.getMenu().findItem(com.garnetec.core.R.id.menu_pva_download) != null)));
        androidx.appcompat.widget.Toolbar toolbar = ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing)
                .flatMap(d -> AppRun.find(d.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class).stream())
                .filter(t -> t.getMenu().findItem(com.garnetec.core.R.id.menu_pva_download) != null).findFirst().get();
        toolbar.getMenu().performIdentifierAction(com.garnetec.core.R.id.menu_pva_download, 0);
        AppRun.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        // the user allows storage access
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        android.app.DownloadManager downloads = (android.app.DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must be enqueued with the DownloadManager.
        AppRun.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        android.database.Cursor request = downloads.query(new android.app.DownloadManager.Query());
        request.moveToFirst();
        assertEquals(image, request.getString(request.getColumnIndex(android.app.DownloadManager.COLUMN_URI)));
        String file = request.getString(request.getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_URI));
        // The local target path must lie in a Download folder.
        assertTrue(file, file.contains("/Download/"));
    }

    @Test
    public void rateAppNotificationAfterConfiguredLaunchesOpensStorePage() throws Exception {
        // The first start is only needed to initialise the configuration manager before its launch
        // count is set.
        AppRun.start();
        // the configuration's startsNumber is 3: this is the third launch
        AppConfigurationManager.getInstance().setLaunchCount(2);
        ActivityController<MainActivity> controller = relaunch();
        // The notification is looked for only after this pause and resume of the relaunched
        // activity.
        controller.pause().resume();
        NotificationManager manager = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        AppRun.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        // Only the first posted notification is checked.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Enjoying the app?", shadowOf(notification).getContentTitle().toString());
        // The notification's PendingIntent must open a store page ending with the app's package
        // id.
        Intent store = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=com.garnetec.app"));
        // After the notification is posted, the launch counter reads -1.
        assertEquals(-1, AppConfigurationManager.getInstance().getLaunchCount());
    }
}
