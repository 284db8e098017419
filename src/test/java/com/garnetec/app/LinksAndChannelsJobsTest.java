/*
 * Checks app behaviour that ends outside its own screens, by driving the launcher activity through
 * AppRun and reading the results from the system services and the back-end. The clipboard is read
 * after a long tap on an agenda tab, the Chats badge is compared with the server's unread-room
 * list, a push-channel switch is checked in the installation record and again after a restart, and
 * browser downloads are checked at the DownloadManager. Each test starts its own activity. The
 * download tests reach the WebView's download listener through its Robolectric shadow and call it
 * directly, as the page would. settingsSwitch and unreadRooms are shared helpers.
 */
package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.garnetec.core.R;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Copy-deeplink, the messenger badge, push channels and downloads, from the launcher activity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LinksAndChannelsJobsTest {

    @Test
    public void longTapOnAgendaTabCopiesActorLinkForStaff() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "boris");
        View screen = activity.getWindow().getDecorView();
        AppRun.waitForText(activity, "Agenda");
        AppRun.clickText(screen, "Agenda");
        AppRun.waitForText(activity, "Events");
        TabLayout tabs = AppRun.find(screen, TabLayout.class).get(0);
        // getTabAt(1) is the agenda's second top tab, the Events tab waited for above. Its view
        // gets the long click directly, with no touch events, and the copied link must then be
        // "actor:33".
        tabs.getTabAt(1).view.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Checked before getPrimaryClip, so a missing clip fails as an assertion and not as a
        // NullPointerException on the next line.
        assertTrue(clipboard.hasPrimaryClip());
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("actor:33", link);
    }

    @Test
    public void chatsTabBadgeShowsUnreadRoomsAndCountsANewMessage() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "boris");
        AppRun.waitForText(activity, "Chats");
        TextView badge = ((View) AppRun.findText(activity.getWindow().getDecorView(), "Chats").getParent()).findViewById(R.id.text_item_badge_value);
        // The badge must show the number of unread rooms as text: three unread rooms give "3". The
        // count is taken before waiting, so it is the server's count at this moment.
        String before = String.valueOf(unreadRooms().size());
        AppRun.waitFor(() -> badge.isShown() && before.contentEquals(badge.getText()));

        // the chat list connects the messenger socket
        MessengerJobsTest.openChats(activity);
        // Uses r2 unless the server already lists r2 as unread, in which case it uses r1, so the
        // message can add a room to the unread list.
        String room = unreadRooms().contains(new JsonPrimitive("r2")) ? "r1" : "r2";
        // Sent as another login in a room the badge's user shares, so the server can mark that
        // room unread for the app's user.
        MessengerJobsTest.socketAs("anna").send("{\"event\":\"sendMessage\",\"data\":{\"roomID\":\"" + room + "\",\"message\":\"Badge check\",\"type\":1}}");
        // Waits for the server to count the room before reading the new size, otherwise "after"
        // could still hold the old count.
        AppRun.waitFor(() -> unreadRooms().contains(new JsonPrimitive(room)));
        String after = String.valueOf(unreadRooms().size());
        AppRun.waitFor(() -> badge.isShown() && after.contentEquals(badge.getText()));
    }

    @Test
    public void likesChannelSwitchedOffInSettingsTabIsSavedAndStaysOff() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "boris");
        // Read once after login; it names the server-side installation record whose "channels"
        // array the switch writes.
        String installationId = AppConfigurationManager.getInstance().getInstallationId();
        Switch likes = settingsSwitch(activity, "Likes");
        // Turns the switch on first, so the tap below is always an on-to-off change. Waiting for
        // isEnabled as well keeps the next tap from landing on a disabled switch, which would
        // ignore it.
        if (!likes.isChecked()) {
            AppRun.tap(likes);
            AppRun.waitFor(() -> likes.isEnabled() && likes.isChecked());
        }
        AppRun.tap(likes);
        AppRun.waitFor(() -> likes.isEnabled() && !likes.isChecked());
        assertFalse(AppRun.store().installation(installationId).getAsJsonArray("channels").contains(new JsonPrimitive("likes")));

        // A fresh activity after finishing this one shows that the off state comes from what was
        // saved, not from the old view.
        AppRun.finishActivity();
        assertFalse(settingsSwitch(AppRun.start(), "Likes").isChecked());
    }

    @Test
    public void fileDownloadedFromBrowserOpensThroughFileProvider() throws Exception {
        MainActivity activity = AppRun.start();
        // Lets any WRITE_EXTERNAL_STORAGE check on the download path see the permission as
        // granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as on a device, the public Download folder lies in the external storage (Robolectric puts them apart)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        AppRun.openUrl("actor:81");
        // Several WebViews can be in the window; only one that has a download listener set can
        // take the call below, so the test waits for it and then picks it.
        AppRun.waitFor(() -> AppRun.find(activity.getWindow().getDecorView(), WebView.class).stream().anyMatch(w -> shadowOf(w).getDownloadListener() != null));
        WebView web = AppRun.find(activity.getWindow().getDecorView(), WebView.class).stream().filter(w -> shadowOf(w).getDownloadListener() != null).findFirst().get();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // the device has downloaded before: the system gives this download an id other than 0
        manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:18080/api/files/00000000-0000-4000-8000-000000000001/download")));
        // Arguments are the url, an empty user agent, an empty content disposition, the mime type
        // "text/plain" and a length of 54, as WebView passes them.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/api/files/00000000-0000-4000-8000-000000000002/download", "", "", "text/plain", 54);
        // More than 1, because the test already enqueued one request of its own.
        AppRun.waitFor(() -> shadowOf(manager).getRequestCount() > 1);
        // the system's download finishes: Robolectric's manager keeps the request, the test marks it done and broadcasts
        long id = shadowOf(manager).getRequestCount() - 1;
        // getRequest(id) needs the id of the app's request. Robolectric's manager counts ids from
        // 0 in enqueue order, so two requests give the app's download id 1.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        // The app may wrap its view intent in a chooser; the inner intent in EXTRA_INTENT is the
        // one whose action, type and uri are checked.
        if (Intent.ACTION_CHOOSER.equals(view.getAction())) {
            view = view.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // The path segment "external/Download" relies on the external storage root being set to
        // the Download folder's parent above.
        assertEquals("content://com.garnetec.app/external/Download/download.txt", view.getDataString());
    }

    /** The push channel's switch on the own profile's settings tab (More, the profile header, the last tab). */
    private static Switch settingsSwitch(MainActivity activity, String label) {
        View screen = activity.getWindow().getDecorView();
        AppRun.waitForText(activity, "More");
        AppRun.openProfile(activity, "Boris Ivanov");
        AppRun.waitForText(activity, "Garnetec, Developer");
        // The profile can show more than one TabLayout; only one with at least two tabs holds the
        // settings tab, so the test waits for it and then picks it.
        AppRun.waitFor(() -> AppRun.find(screen, TabLayout.class).stream().anyMatch(t -> t.getTabCount() > 1));
        TabLayout tabs = AppRun.find(screen, TabLayout.class).stream().filter(t -> t.getTabCount() > 1).findFirst().get();
        // The settings tab is taken to be the last one, whatever the tab count.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        AppRun.waitForText(activity, label);
        // The cast holds because Switch is a TextView that carries its own label, so the view
        // found by the label is the switch itself.
        return (Switch) AppRun.findText(screen, label);
    }

    /** The rooms with unread messages for the app's user, as the stand-in lists them. */
    private static JsonArray unreadRooms() {
        // The body is parsed as a JSON array of room ids, for example ["r1"], compared through
        // JsonPrimitive in the callers.
        return JsonParser.parseString(AppRun.api("GET", "messenger/rooms/unread", null)).getAsJsonArray();
    }

    @Test
    public void blobDownloadFromBrowserIsRefusedAndTheAppGoesOn() throws Exception {
        MainActivity activity = AppRun.start();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.openUrl("actor:81");
        AppRun.waitFor(() -> AppRun.find(activity.getWindow().getDecorView(), WebView.class).stream().anyMatch(w -> shadowOf(w).getDownloadListener() != null));
        WebView web = AppRun.find(activity.getWindow().getDecorView(), WebView.class).stream().filter(w -> shadowOf(w).getDownloadListener() != null).findFirst().get();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // the page hands over a file it made itself; the system's download manager takes only http and https
        shadowOf(web).getDownloadListener().onDownloadStart("blob:http://127.0.0.1:18080/7d3c2a4e-1b5f-4c6d-8e9f-0a1b2c3d4e5f", "", "", "text/plain", 54);
        AppRun.waitFor(() -> true);
        // No request reached the download manager, and the assertion below also expects no toast.
        assertEquals(0, shadowOf(manager).getRequestCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
