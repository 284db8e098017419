/*
 * Drives the messenger screens for a logged-in user through AppRun and checks each action twice:
 * on screen, and in the back-end's REST answers (api, apiJson) for rooms, members and messages.
 * socketAs opens a second user's WebSocket that plays the other side of a chat, sending messages
 * and typing events the app must show live. openChats, openRoom, receive and inputButton are the
 * shared steps for reaching a room and its input row; openChats and socketAs are also used by
 * LinksAndChannelsJobsTest. Tests that make the server fail with setOutage reset it to 0 in a
 * finally block, so later requests get normal answers even when a wait fails.
 */
package com.garnetec.app;

import static com.garnetec.app.AppRun.api;
import static com.garnetec.app.AppRun.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garnetec.core.R;
import com.garnetec.core.controls.mentionusers.EditTextWithMentionUser;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.messenger.SocketJsonUtils;
import com.garnetec.stubs.backend.BackendServer;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messenger, as a logged-in user, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessengerJobsTest {
    @Test
    public void roomListShowsMyRoomsAndJoinableOnes() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        openChats(activity);
        assertTrue(AppRun.visibleTexts(screen).contains("Public groups and channels"));
        // The joinable-groups counter must read exactly "1" before the public list is opened.
        assertEquals("1", ((TextView) screen.findViewById(R.id.text_available_group_count)).getText().toString());
        AppRun.clickText(screen, "Public groups and channels");
        AppRun.waitForText(activity, "Coffee lovers");
        // a public group that she may join offers Join, whose tap makes her a member
        openRoom(activity, "Coffee lovers");
        AppRun.clickText(screen, "Join");
        // Joining appends her id 1 to r3's member list, so the server's answer changes from [3,4]
        // to "[3,4,1]", compared as raw text.
        AppRun.waitFor(() -> "[3,4,1]".equals(api("GET", "v2/messenger/rooms/r3/members", null)));
    }

    @Test
    public void roomListLoadsWhenItsFirstFailedSyncIsRetried() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        MessengerRoomManager.getInstance().clearCache(); // as after a new login: none of her rooms is stored yet
        AppRun.awaitBackgroundWork(); // Home's preloads are done before the server fails
        // Set after the preloads, so the Chats tab's own first sync is the request that fails with
        // 503 and shows the dialog.
        server().setOutage(503);
        try {
            AppRun.waitForText(activity, "Chats");
            AppRun.clickText(activity.getWindow().getDecorView(), "Chats");
            AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).isShown());
        } finally {
            // The outage is reset before the retry tap below, so the retried sync can succeed and
            // the list can show "Project team".
            server().setOutage(0);
        }
        AppRun.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        NavigationJobsTest.show(activity, "Project team");
    }

    @Test
    public void chatSendsAndReceivesLive() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        openChats(activity);
        openRoom(activity, "Project team");
        // messages under date headers (or the unread-messages header)
        AppRun.waitFor(() -> AppRun.visibleTexts(screen).stream().anyMatch(t -> List.of("Today", "Yesterday", "Unread messages").contains(t)));
        assertTrue(AppRun.visibleTexts(screen).stream().noneMatch(List.of("Join", "Delete")::contains)); // she is a member

        ((EditText) screen.findViewById(R.id.message_edit_text)).setText("Hello from Anna");
        AppRun.tap(inputButton(screen, 1)); // send
        // The server must store the message before the screen is checked, so a bubble that shows
        // without saving does not pass.
        AppRun.waitFor(() -> api("GET", "v2/messenger/message/list/r2?take=1", null).contains("Hello from Anna"));
        AppRun.waitForText(activity, "Hello from Anna");
        // her message's bubble opens its menu
        View[] message = {null};
        AppRun.waitFor(() -> (message[0] = AppRun.findText(screen, "Hello from Anna")) != null);
        // The text view lies inside the row; the loop climbs parents until the view that holds
        // outgoing_bubble, whose tap opens the menu with "Copy".
        while (message[0].findViewById(R.id.outgoing_bubble) == null) {
            message[0] = (View) message[0].getParent();
        }
        AppRun.tap(message[0].findViewById(R.id.outgoing_bubble));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Copy") != null);
        ShadowDialog.getLatestDialog().dismiss();

        WebSocket boris = socketAs("boris");
        // A typing event for r2 sent from the other user's socket; the open room must show an "is
        // typing" text.
        boris.send(SocketJsonUtils.makeSendTypingJson("r2", 1));
        AppRun.waitFor(() -> AppRun.visibleTexts(screen).stream().anyMatch(t -> t.contains("is typing")));
        View scrollDown = receive(activity, boris, "r2", "Hi Anna, Boris here");
        // scrolled up into the history, with nothing unread, the scroll-down button brings her back
        androidx.recyclerview.widget.RecyclerView list = ((View) screen.findViewById(R.id.input_message_layout).getParent()).findViewById(R.id.recycler_catalog_view);
        // Scrolls up ten list heights, for example -8000 px for an 800 px list, far enough into
        // the history that the scroll-down button appears.
        list.scrollBy(0, -10 * list.getHeight());
        AppRun.waitFor(scrollDown::isShown);
        AppRun.tap(scrollDown);
        AppRun.waitFor(() -> !scrollDown.isShown() && AppRun.findText(screen, "Hi Anna, Boris here") != null);
        // Close code 1000 is a normal closure, so the back-end drops the test's socket.
        boris.close(1000, null);
    }

    /** A typed mention keeps its user id through the message box's saved state, parcelled as the system keeps it. */
    @Test
    public void chatMentionKeepsItsIdThroughSavedState() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        openChats(activity);
        openRoom(activity, "Project team");
        EditTextWithMentionUser box = screen.findViewById(R.id.message_edit_text);
        box.setText("Ask @2 please");
        // Typing the id form "@2" is shown as the user's name, while getOriginalText keeps the id
        // form; the restore is checked against that.
        AppRun.waitFor(() -> box.getText().toString().equals("Ask @Boris Ivanov please"));
        Parcel parcel = Parcel.obtain();
        // The saved state goes through a Parcel and is read back from position 0, so the restore
        // gets a copy rebuilt from bytes, as after the system kills the activity.
        parcel.writeParcelable(box.onSaveInstanceState(), 0);
        parcel.setDataPosition(0);
        box.onRestoreInstanceState(parcel.readParcelable(getClass().getClassLoader()));
        AppRun.waitFor(() -> box.getOriginalText().equals("Ask @2 please"));
    }

    @Test
    public void chatReceivesAgainAfterTheServerClosesTheSocket() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        openChats(activity);
        openRoom(activity, "Project team");
        // the room's messages are shown (the date header may lie above the screen's height, under newer messages)
        androidx.recyclerview.widget.RecyclerView list = ((View) screen.findViewById(R.id.input_message_layout).getParent()).findViewById(R.id.recycler_catalog_view);
        // Waits for adapter items, not for a header text, which may lie above the visible area.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the server goes away (close code 1001), as on a restart of the back-end
        java.lang.reflect.Field sockets = BackendServer.class.getDeclaredField("messengerSockets");
        sockets.setAccessible(true);
        for (Object socket : (List<?>) sockets.get(AppRun.server())) {
            ((fi.iki.elonen.NanoWSD.WebSocket) socket).close(fi.iki.elonen.NanoWSD.WebSocketFrame.CloseCode.GoingAway, "restart", false);
        }
        WebSocket boris = socketAs("boris");
        // Boris's new socket sends after the close, so the message can only reach the room if the
        // app reconnected.
        receive(activity, boris, "r2", "Are you back, Anna?");
        boris.close(1000, null);
    }

    @Test
    public void roomListKeepsUpdatingAfterAnEventOfARoomItNeverHad() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        openChats(activity);
        // Boris adds Anna to a new group and takes her out before her list has it, then writes to her directly
        WebSocket boris = socketAs("boris");
        // A separate form login gives the REST session for Boris's room calls; the socket above
        // has its own session.
        String session = AppRun.apiJson("POST", "login/form", null, "{\"login\":\"boris\",\"password\":\"boris\"}").getAsJsonObject().get("sessionId").getAsString();
        // The group holds only member 1, the app's user, and its id comes from the creation
        // answer.
        String room = AppRun.apiJson("POST", "v2/messenger/rooms", session, "{\"type\":\"privateGroup\",\"title\":\"Lunch -ms\",\"members\":[1]}").getAsJsonObject().get("id").getAsString();
        // She is removed before her room list has loaded the group, so the app later gets an event
        // about a room it never listed.
        AppRun.apiJson("DELETE", "v2/messenger/rooms/" + room + "/members", session, "[1]");
        boris.send("{\"event\":\"sendMessage\",\"data\":{\"roomID\":\"r1\",\"message\":\"The review moved to Friday.\",\"type\":1}}");
        // her room list, not only the in-app banner, shows it in his direct room
        View list = AppRun.findText(screen, "Project team");
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) {
            list = (View) list.getParent();
        }
        View rooms = list;
        AppRun.waitFor(() -> AppRun.findText(rooms, "The review moved to Friday.") != null);
        boris.close(1000, null);
    }

    @Test
    public void roomPageTogglesNotifications() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        openChats(activity);
        AppRun.openUrl("actor:94");
        AppRun.waitFor(() -> screen.findViewById(R.id.switch_group_notification) != null
                && screen.findViewById(R.id.switch_group_notification).isShown());
        AppRun.waitFor(() -> AppRun.visibleTexts(screen).containsAll(List.of("Project team", "Anna Petrova", "Boris Ivanov", "Clara Smith", "Leave")));
        Switch notifications = screen.findViewById(R.id.switch_group_notification);
        assertTrue(notifications.isChecked());
        AppRun.tap(notifications);
        // (?s) lets ".*" span lines. [^{]* allows no "{" between r2's id and the flag, so the flag
        // matched is r2's and not a later room's.
        AppRun.waitFor(() -> api("GET", "v2/messenger/rooms/updates", null).matches("(?s).*\"id\":\"r2\"[^{]*\"notifications\":false.*"));
        // the server has the change before the page has taken in its answer; tapping back earlier would be a tap on an unchanged room
        AppRun.waitFor(() -> !MessengerRoomManager.getInstance().roomNotificationsEnabled("r2"));
        AppRun.tap(notifications);
        AppRun.waitFor(() -> api("GET", "v2/messenger/rooms/updates", null).matches("(?s).*\"id\":\"r2\"[^{]*\"notifications\":true.*"));
    }

    @Test
    public void newGroupIsCreatedWithPickedMember() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        AppRun.openUrl("actor:91");
        AppRun.waitForText(activity, "Eva Green");
        ((EditText) screen.findViewById(R.id.edit_text_group_name)).setText("Lunch group -ms");
        AppRun.clickText(screen, "Eva Green");
        // The save action is a menu item, clicked through the activity's shadow.
        shadowOf(activity).clickMenuItem(R.id.menu_create_new_group_chat_save);
        AppRun.waitFor(() -> api("GET", "v2/messenger/rooms/updates", null).contains("Lunch group -ms"));
    }

    @Test
    public void memberIsRemovedOnTheRoomPageAndAddedBackThroughThePicker() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        openChats(activity);
        AppRun.openUrl("actor:94");
        AppRun.waitForText(activity, "Clara Smith");
        View row = AppRun.findText(screen, "Clara Smith");
        // Climbs from Clara's name to the row that holds the remove control.
        while (row.findViewById(R.id.layout_remove_from_members) == null) {
            row = (View) row.getParent();
        }
        AppRun.tap(row.findViewById(R.id.layout_remove_from_members));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_user_profile_logout_dialog_positive_button));
        // Removing member 3 leaves r2 with "[1,2]"; picking her again below gives "[1,2,3]".
        AppRun.waitFor(() -> "[1,2]".equals(api("GET", "v2/messenger/rooms/r2/members", null)));

        // Waits for the old row to go, so the later tap on "Clara Smith" hits the picker's entry
        // and not the removed member's row.
        AppRun.waitFor(() -> AppRun.findText(screen, "Clara Smith") == null);
        AppRun.clickText(screen, "Add member");
        AppRun.waitForText(activity, "Clara Smith");
        AppRun.clickText(screen, "Clara Smith");
        AppRun.waitFor(() -> "[1,2,3]".equals(api("GET", "v2/messenger/rooms/r2/members", null)));
    }

    @Test
    public void roomPageShowsWhenTheMembersAnswerIsNoList() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        openChats(activity);
        AppRun.awaitBackgroundWork();
        server().setOutage(200); // every answer is a 200 with a body that is no JSON
        try {
            AppRun.openUrl("actor:94");
            // Even with non-JSON member answers, the page must still show the room title and
            // Leave.
            AppRun.waitFor(() -> AppRun.visibleTexts(activity.getWindow().getDecorView()).containsAll(List.of("Project team", "Leave")));
        } finally {
            server().setOutage(0);
        }
    }

    @Test
    public void newDirectChatWithAPickedUser() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        AppRun.openUrl("actor:90");
        AppRun.waitForText(activity, "Eva Green");
        AppRun.clickText(activity.getWindow().getDecorView(), "Eva Green");
        // The trailing comma makes the match the exact id 5, so an id such as 50 does not count.
        AppRun.waitFor(() -> api("GET", "v2/messenger/rooms/updates", null).contains("\"userId\":5,"));
        // the direct chat opens, and its video-meeting button (asked once more) makes a meeting with her
        View screen = activity.getWindow().getDecorView();
        // The video-meeting button is the first child after the message box; it is shown only once
        // the direct room is open.
        AppRun.waitFor(() -> screen.findViewById(R.id.message_edit_text) != null && inputButton(screen, 0).isShown());
        AppRun.tap(inputButton(screen, 0));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete_room_dialog_positive_button) != null);
        // The confirmation dialog's positive button makes the meeting, checked by its "Meeting"
        // title in the room updates.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete_room_dialog_positive_button));
        AppRun.waitFor(() -> api("GET", "v2/messenger/rooms/updates", null).contains("\"title\":\"Meeting\""));
    }

    @Test
    public void newDirectChatWhoseCreationAnswerIsNoRoomShowsAnError() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        AppRun.openUrl("actor:90");
        // The user is shown while the server still answers normally; only the tap that creates the
        // chat meets the non-JSON answers.
        NavigationJobsTest.show(activity, "Dmitry Orlov");
        AppRun.awaitBackgroundWork();
        server().setOutage(200); // every answer is a 200 with a body that is no JSON
        try {
            NavigationJobsTest.tap(activity, "Dmitry Orlov");
            AppRun.waitFor(() -> "You are not allowed to do this.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server().setOutage(0);
        }
    }

    @Test
    public void newChannelIsCreated() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View screen = activity.getWindow().getDecorView();
        AppRun.openUrl("actor:92");
        AppRun.waitForText(activity, "Eva Green");
        ((EditText) screen.findViewById(R.id.edit_text_channel_name)).setText("Release notes -ms");
        ((EditText) screen.findViewById(R.id.edit_text_channel_subtitle)).setText("What shipped");
        AppRun.clickText(screen, "Eva Green");
        shadowOf(activity).clickMenuItem(R.id.menu_create_new_group_chat_save);
        // The regex requires these fields to be adjacent and in this order in the server's JSON:
        // channel type, owner 1, title, then subtitle.
        AppRun.waitFor(() -> api("GET", "v2/messenger/rooms/updates", null)
                .matches("(?s).*\"type\":\"channel\",\"ownerId\":1,\"title\":\"Release notes -ms\",\"subtitle\":\"What shipped\".*"));
    }

    /** Another user's messenger connection (form login, then the socket). */
    static WebSocket socketAs(String login) throws Exception {
        // The back-end's test users have the password equal to their login.
        String session = AppRun.apiJson("POST", "login/form", null, "{\"login\":\"" + login + "\",\"password\":\"" + login + "\"}").getAsJsonObject().get("sessionId").getAsString();
        // onOpen stores the socket here; waiting for it means the returned socket has finished its
        // handshake and can send at once.
        WebSocket[] open = {null};
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder()
                .url("ws://127.0.0.1:" + AppRun.BACKEND_PORT + "/api/messenger/socket?sessionId=" + session + "&language=en").build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        open[0] = webSocket;
                    }
                });
        AppRun.waitFor(() -> open[0] != null);
        return socket;
    }

    /** The Chats tab (for staff) with the room list. */
    /** A message from the sender reaches the open room: it shows at once, or the scroll-down button counts it and a tap
     *  brings it in. Gives that button. */
    static View receive(MainActivity activity, WebSocket sender, String roomId, String text) {
        // The text is put into the JSON as it stands, so callers pass texts with no quotes or
        // backslashes.
        View screen = activity.getWindow().getDecorView();
        sender.send("{\"event\":\"sendMessage\",\"data\":{\"roomID\":\"" + roomId + "\",\"message\":\"" + text + "\",\"type\":1}}");
        TextView unread = screen.findViewById(R.id.text_unread_items_count);
        // Either the message shows at once, or the unread counter below the list is shown with a
        // non-empty count.
        AppRun.waitFor(() -> AppRun.findText(screen, text) != null || unread.isShown() && unread.getText().length() > 0);
        // The counter sits inside the scroll-down button, so its parent is the button that is
        // tapped and returned.
        View scrollDown = (View) unread.getParent();
        if (AppRun.findText(screen, text) == null) {
            AppRun.tap(scrollDown); // scrolls down to the new message
        }
        AppRun.waitForText(activity, text);
        return scrollDown;
    }

    /**
     * Opens the Chats tab and waits until the room list shows "Project team"; callers use it
     * before opening a room or a room page.
     */
    static void openChats(MainActivity activity) {
        AppRun.waitForText(activity, "Chats");
        AppRun.clickText(activity.getWindow().getDecorView(), "Chats");
        NavigationJobsTest.show(activity, "Project team"); // rooms made later stand above it: scrolled to, as a user would
    }

    /** Opens a room from the list and waits for its message input. */
    static void openRoom(MainActivity activity, String title) {
        View screen = activity.getWindow().getDecorView();
        NavigationJobsTest.tap(activity, title);
        AppRun.waitFor(() -> screen.findViewById(R.id.message_edit_text) != null && screen.findViewById(R.id.message_edit_text).isShown());
    }

    /** The chat's buttons after its message box: 0 the video meeting (direct rooms), 1 send. */
    static View inputButton(View screen, int n) {
        View box = screen.findViewById(R.id.message_edit_text);
        ViewGroup input = (ViewGroup) box.getParent();
        // Children after the box in the same parent: for a box at index 2, n = 0 gives index 3
        // (video meeting) and n = 1 gives index 4 (send).
        return input.getChildAt(input.indexOfChild(box) + 1 + n);
    }

    /** The shown fragment of a class, searched through child fragment managers. */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Depth-first search in the manager's order: the first fragment of the type is returned,
        // or null if none is found.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are descended into, as getChildFragmentManager throws for a
            // fragment that is not attached.
            T found = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
