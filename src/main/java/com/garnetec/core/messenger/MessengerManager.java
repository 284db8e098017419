/*
 * Keeps one shared messenger connection over an OkHttp WebSocket, sends outgoing messages, typing
 * states and read marks on it, and turns incoming socket commands into per-room listener calls,
 * global listener calls, unread badges and local notifications. It also loads pages of messages
 * from the REST API and from the Realm cache, blocking the calling thread on a monitor or latch
 * until the asynchronous request callback, or the user's choice in an error dialog, finishes. A
 * fair one-permit semaphore serialises API page loads, and the owner field lets a newer initial
 * load take over the permit and wake the displaced caller. A second semaphore allows one socket
 * opening at a time and is held until onOpen or onFailure. Service settings read from the app
 * configuration decide whether the socket may open at all.
 */
package com.garnetec.core.messenger;

import android.os.Looper;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.AuthenticationResultClosure;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.messenger.dto.InitMessagesTuple;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.NetworkUtils;
import com.garnetec.core.utilities.PushChannelsManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.badges.MessengerBadgeManager;
import com.garnetec.core.utilities.classes.LinkedBlockingMap;
import com.garnetec.core.utilities.localnotifications.LocalNotification;
import com.garnetec.core.utilities.localnotifications.LocalNotificationManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Extends WebSocketListener so that the single instance receives the callbacks of the socket it
 * opens itself in initMessengerSocket; all socket state lives in this object.
 */
public class MessengerManager extends WebSocketListener {
    public static final String TAG = MessengerManager.class.getName();

    //region Localization
    public static final String LOCALIZATION_MESSENGER_ATTACHMENTS_KEY = "Messenger.Attachments";
    public static final String LOCALIZATION_MESSENGER_ATTACHMENTS_PHOTO_KEY = "Photo";
    public static final String LOCALIZATION_MESSENGER_ATTACHMENTS_PHOTOS_KEY = "Photos";
    public static final String LOCALIZATION_MESSENGER_ATTACHMENTS_MEETING_KEY = "Meeting";
    //endregion

    //region JSON[SERVICE_MENU]
    private final static String JSON_SERVICE_KEY = "messenger";
    private final static String JSON_MESSENGER_ENABLED_KEY = "isEnabled";
    private final static String JSON_MESSENGER_PUBLIC_ENABLED_KEY = "isPublicGroupsEnabled";
    private final static String JSON_MESSENGER_PRIVATE_ENABLED_KEY = "isPrivateGroupsEnabled";
    private final static String JSON_MESSENGER_CHANNELS_ENABLED_KEY = "isChannelsEnabled";
    private final static String JSON_MESSENGER_CREATE_MEETING_ENABLED_KEY = "isCreatingMeetingEnabled";
    private final static String JSON_MESSENGER_MAX_USER_IN_GROUP_KEY = "maxUsersInGroup";
    private final static String JSON_MESSENGER_ALLOWED_GROUPS_KEY = "allowedGroups";
    private final static String JSON_MESSENGER_FORBIDDEN_GROUPS_KEY = "forbiddenGroups";
    //endregion

    public final static int TAKE_MESSAGES_COUNT = 50;

    /**
     * Created lazily by getInstance; every caller shares this one instance and therefore one
     * socket.
     */
    private static MessengerManager instance;

    /**
     * Set in onOpen and cleared on close or failure, so non-null means an open socket; every send
     * method tests it and sends nothing when it is null.
     */
    private WebSocket messengerWebSocket;
    /**
     * Single persistent listener: it is told of every open and of every failure that is not caused
     * by going to the background, and is replaced, not queued, by setSocketOpenedListener.
     */
    private SocketOpenedListener socketOpenedListener;
    /**
     * One-shot listeners: each is called once on the next open or failure and then removed, so
     * they must be added again for a later attempt.
     */
    private LinkedBlockingQueue<SocketOpenedListener> socketOpenedListeners = new LinkedBlockingQueue<>();
    /**
     * Fair one-permit semaphore taken at the start of a socket opening and given back in onOpen,
     * onFailure or when the opening throws, so a second init waits until the first attempt has an
     * outcome.
     */
    private static final Semaphore initSemaphore = new Semaphore(1, true);
    /**
     * Keyed by room id; an incoming typing command reaches only the listener stored for its room.
     */
    private LinkedBlockingMap<String, ExecuteWithParamOnViewClosure> typingListeners = new LinkedBlockingMap<>();
    /**
     * Keyed by room id; a room with a listener here gets its new messages directly and skips the
     * local notification path.
     */
    private LinkedBlockingMap<String, ExecuteWithParamOnViewClosure> newMessageListeners = new LinkedBlockingMap<>();
    /**
     * Global listeners called for every new message and every user joined or left event, whichever
     * room it belongs to.
     */
    private LinkedBlockingQueue<ExecuteWithParamOnViewClosure> newMessagesListeners = new LinkedBlockingQueue<>();
    /**
     * Defaults used until updateService finds the matching key; the messenger starts disabled, so
     * no socket opens before the configuration enables it.
     */
    private boolean messengerEnabled = false;
    private boolean privateGroupsEnabled = true;
    private boolean publicGroupsEnabled = true;
    private boolean messengerChannelsEnabled = true;
    private boolean isCreatingMeetingEnabled = false;
    private int messengerMaxUsersInGroup = 100;
    /**
     * Passed to checkAccessByGroup in isMessengerAccessible; they stay null until the
     * configuration supplies them.
     */
    private List<String> allowedGroups;
    private List<String> forbiddenGroups;
    /**
     * Timer of the delayed retry scheduled after a first failure; onOpen cancels it so no second
     * open is started once the socket is up.
     */
    private Timer reinitSocketTimer;
    /**
     * Set when the app goes to the background so that the resulting failure shows no error,
     * schedules no retry and notifies no listener; initMessengerSocket clears it.
     */
    private boolean closeSocket;
    /**
     * Zero after every successful open; the delayed retry raises it, which is how onFailure tells
     * a first failure from a repeated one.
     */
    private int reinitSocketCount;
    /**
     * WebSocket close code 1000, the normal closure code of the WebSocket protocol; any other code
     * in onClosed starts a reconnect.
     */
    private static final int NORMAL_SOCKET_CLOSING_REASON = 1000;
    /**
     * Fair one-permit semaphore that lets only one API page load run at a time across
     * getInitMessagesFromApi and getLastMessagesFromApi.
     */
    private static final Semaphore loadMessagesFromApiSemaphore = new Semaphore(1, true);
    /**
     * Future of the most recently submitted API load, kept so that a newer getInitMessagesFromApi
     * call can cancel it.
     */
    private Future getInitMessagesFromApiFuture;
    /**
     * Monitor of the load that currently holds the API load permit.
     */
    private volatile Object loadMessagesFromApiOwner;

    //region Garnetec

    public static synchronized MessengerManager getInstance() {
        // Synchronized, so concurrent first calls build only one instance; updateService runs once
        // here, and later configuration changes take effect only when updateService is called
        // again.
        if (instance == null) {
            instance = new MessengerManager();
            instance.updateService();
        }
        return instance;
    }

    /**
     * Splits a socket frame into a command name and its JSON data; a frame with fewer than two
     * parts, a command not listed below, or data that does not parse is ignored.
     */
    private void newSocketStringAvailable(String socketString) {
        String[] socketCommandArray = SocketJsonUtils.getStringArray(socketString);
        if (socketCommandArray != null && socketCommandArray.length >= 2) {
            String command = socketCommandArray[0];
            switch (command) {
                // A room that has a new-message listener gets the message there and nothing else;
                // for other rooms a notification is shown when the messenger push channel and the
                // room's notifications are on, and in every such case the room is badged as unread
                // and the global listeners are told.
                case "newMessage": {
                    String commandData = socketCommandArray[1];
                    MessageItem message = SocketJsonUtils.parseNewMessage(commandData);
                    if (message != null && message.getRoomId() != null) {
                        ExecuteWithParamOnViewClosure executeWithParamOnViewClosure = this.newMessageListeners.get(message.getRoomId());
                        if (executeWithParamOnViewClosure != null) {
                            executeWithParamOnViewClosure.execute(message);
                            // This break leaves the switch, so a room whose listener is registered
                            // gets no unread badge and no global listener call for the message.
                            break;
                        } else if (PushChannelsManager.getInstance().isChannelEnabled(PushChannelsManager.Channels.messenger)
                                && MessengerRoomManager.getInstance().roomNotificationsEnabled(message.getRoomId())) {
                            String messageText = message.getMessage();
                            // A message with no text but with attachments gets a localized label:
                            // Photos for two or more attachments, Photo for exactly one; with
                            // neither text nor attachments the subtitle stays null or empty.
                            if ((messageText == null || messageText.isEmpty()) && message.getAttachments() != null && message.getAttachments().size() > 0) {
                                if (message.getAttachments().size() > 1) {
                                    messageText = LocalizationManager.getLocalizedString(LOCALIZATION_MESSENGER_ATTACHMENTS_KEY, LOCALIZATION_MESSENGER_ATTACHMENTS_PHOTOS_KEY);
                                } else {
                                    messageText = LocalizationManager.getLocalizedString(LOCALIZATION_MESSENGER_ATTACHMENTS_KEY, LOCALIZATION_MESSENGER_ATTACHMENTS_PHOTO_KEY);
                                }
                            }
                            // The notification reuses the message id, and its url carries the room
                            // id so opening it can lead to that room.
                            LocalNotification.Builder notificationBuilder = new LocalNotification.Builder()
                                    .setNotificationId(message.getId())
                                    .setUserProfileId(message.getUserId())
                                    .setSubtitle(messageText)
                                    .setUrl("messenger:?roomId=" + message.getRoomId());

                            UserProfileItem userProfileItem = UserProfileManager.getInstance().getUserProfile(message.getUserId());
                            // The sender's display name starts the title; an unknown profile gives
                            // an empty string, which the branches below may extend or replace.
                            String title = userProfileItem != null ? userProfileItem.getNameText() : "";

                            // group rooms append the room title to the user name, channels show only the room title
                            MessengerRoomItem messengerRoomItem = MessengerRoomManager.getInstance().getRoom(message.getRoomId());
                            if (messengerRoomItem != null && messengerRoomItem.getMessengerRoomType() != MessengerRoomItem.MessengerRoomType.channel && messengerRoomItem.getMessengerRoomType() != MessengerRoomItem.MessengerRoomType.direct && messengerRoomItem.getTitle() != null) {
                                // For a sender shown as "A" in a group titled "Team" the title
                                // becomes "A @ Team"; a direct room, an unknown room or a room
                                // with no title keeps the sender name alone.
                                title = title.concat(" @ ").concat(messengerRoomItem.getTitle());
                            } else if (messengerRoomItem != null && messengerRoomItem.getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.channel && messengerRoomItem.getTitle() != null) {
                                title = messengerRoomItem.getTitle();
                            }
                            notificationBuilder.setTitle(title);

                            LocalNotificationManager.showNotification(notificationBuilder.build());
                        }
                        // Reached for every room without a listener, so the badge is set even when
                        // the notification was suppressed by the channel or room setting.
                        MessengerBadgeManager.getInstance().addRoomWithNotReadMessages(message.getRoomId());
                        notifyNewMessagesListeners(message);
                    }
                }
                break;
                // Typing frames go only to the listener of their room; with no listener they are
                // dropped, and they never touch badges or notifications.
                case "sendTyping": {
                    String commandData = socketCommandArray[1];
                    SendTyping sendTyping = SocketJsonUtils.parseSendTyping(commandData);
                    if (sendTyping != null && sendTyping.getRoomId() != null) {
                        ExecuteWithParamOnViewClosure executeWithParamOnViewClosure = this.typingListeners.get(sendTyping.getRoomId());
                        if (executeWithParamOnViewClosure != null) {
                            executeWithParamOnViewClosure.execute(sendTyping);
                        }
                    }
                }
                break;
                // Join and leave frames use the message format; they reach the room listener if
                // any, never raise a notification, and, unlike new messages, still reach the badge
                // and global listeners when the room has a listener.
                case "userLeft":
                case "newUser": {
                    String commandData = socketCommandArray[1];
                    MessageItem message = SocketJsonUtils.parseNewMessage(commandData);
                    if (message != null && message.getRoomId() != null) {
                        ExecuteWithParamOnViewClosure executeWithParamOnViewClosure = this.newMessageListeners.get(message.getRoomId());
                        if (executeWithParamOnViewClosure != null)
                            executeWithParamOnViewClosure.execute(message);
                        // An event caused by the current user does not mark the room unread; the
                        // comparison unboxes the current user id.
                        if (message.getUserId() != AuthenticationManager.getInstance().getUserId().intValue())
                            MessengerBadgeManager.getInstance().addRoomWithNotReadMessages(message.getRoomId());
                        notifyNewMessagesListeners(message);
                    }
                }
                break;
            }
        }
    }

    /**
     * True only between onOpen and a close or failure, so it is false while an opening is still in
     * progress.
     */
    public boolean isSocketInitiated() {
        return messengerWebSocket != null;
    }

    /**
     * Starts an asynchronous opening and returns before the socket is open; the result arrives in
     * onOpen or onFailure. Nothing happens when the messenger is disabled or the user's groups
     * deny access.
     */
    public synchronized void initMessengerSocket() {
        if (!isEnabled() || !isMessengerAccessible()) {
            return;
        }
        try {
            // Blocks while an earlier opening still holds the permit; since the method is
            // synchronized, other callers wait on the instance lock meanwhile.
            initSemaphore.acquire();
            // Cleared before the outcome is known, so a failure of this attempt shows errors and
            // may retry even if the app went to the background earlier.
            closeSocket = false;
            // With a socket already open the permit is handed back and no second socket is
            // created, so repeated calls only cost the permit round trip.
            if (messengerWebSocket != null) {
                // The permit count is checked before each release here and in the callbacks so
                // that it never rises above one.
                if (initSemaphore.availablePermits() == 0)
                    initSemaphore.release();
                return;
            }
            // A call on the main thread is only logged; the opening proceeds on it regardless.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                GarnetecLogger.logInfo(TAG, "Init socket from UI thread!");
            }
            // Pins the server certificates through NetworkUtils and pings every 30 seconds so a
            // silent link is detected and reported through onFailure.
            OkHttpClient client = new OkHttpClient.Builder()
                    .certificatePinner(NetworkUtils.getInstance().getCertificatePinner())
                    .pingInterval(30, TimeUnit.SECONDS)
                    .build();
            // the semaphore is released in onOpen / onFailure
            client.newWebSocket(GarnetecServiceClient.messengerSocketRequest().buildRequest(), this);
            // Shutting down the dispatcher's executor lets the already enqueued connect run but
            // accepts no new tasks, so this client's threads end once its socket work is over;
            // each opening builds a fresh client.
            client.dispatcher().executorService().shutdown();
        } catch (Exception exp) {
            // When building or enqueueing the request throws, neither onOpen nor onFailure will
            // run, so the permit is given back here.
            GarnetecLogger.logError(TAG, exp);
            if (initSemaphore.availablePermits() == 0)
                initSemaphore.release();
        }
    }

    /**
     * Same as the four-argument form with a newly generated local id.
     */
    public MessageItem sendMessage(String roomId, String message, @Nullable List<FileAttachment> attachments) {
        return sendMessage(roomId, message, attachments, null);
    }

    /**
     * Builds the outgoing message, sends it as JSON on the socket and returns the built item so
     * the caller can show it at once; the item carries the current user id and the local id but no
     * server id.
     */
    public MessageItem sendMessage(String roomId, String message, @Nullable List<FileAttachment> attachments, @Nullable String localId) {
        MessageItem item = new MessageItem();
        item.setRoomId(roomId);
        item.setMessage(message);
        // A supplied local id is kept, so a resend can reuse the id of an earlier attempt; a null
        // or empty one is replaced with a random UUID.
        if (localId == null || localId.isEmpty())
            localId = UUID.randomUUID().toString();
        item.setLocalId(localId);
        item.setUserId(AuthenticationManager.getInstance().getUserId());
        item.setType(1);
        if (attachments != null && attachments.size() > 0)
            item.setAttachments(attachments);

        String messageString = SocketJsonUtils.makeSendMessageJson(item);

        // With no open socket nothing is sent and no error is raised; the item is returned all the
        // same.
        if (messengerWebSocket != null)
            messengerWebSocket.send(messageString);
        return item;
    }

    /**
     * Sends a start or stop typing state for the room; with no open socket the call does nothing.
     */
    public void sendTyping(String roomId, boolean shouldStart) {
        if (messengerWebSocket != null) {
            String sendTypingJsonString = SocketJsonUtils.makeSendTypingJson(roomId, shouldStart ? MessengerEnums.TYPING : MessengerEnums.NOT_TYPING);
            messengerWebSocket.send(sendTypingJsonString);
        }
    }

    /**
     * Marks one message as opened by sending its id in a one-element array; a null id or a closed
     * socket sends nothing.
     */
    public void sendOpenMessage(String messageId) {
        if (messageId != null && messengerWebSocket != null) {
            String sendMessageJsonString = SocketJsonUtils.makeOpenMessageJson(new String[]{messageId});
            messengerWebSocket.send(sendMessageJsonString);
        }
    }

    /**
     * Replaces the persistent listener; passing null stops the persistent notifications.
     */
    public void setSocketOpenedListener(SocketOpenedListener socketOpenedListener) {
        this.socketOpenedListener = socketOpenedListener;
    }

    /**
     * Runs on a background thread: reads up to 50 of the newest cached messages, then blocks on
     * the API load, and hands the completion the API page when it has messages, otherwise the
     * cached page marked as cached, otherwise an empty tuple.
     */
    public void getInitMessages(final String roomId, final ExecuteWithParamOnViewClosure<InitMessagesTuple> completion) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // No anchor and newer true, so this is the newest page, newest first, or null if a
                // read fails.
                final List<MessageItem> cachedMessages = getCachedMessages(roomId, null, true, TAKE_MESSAGES_COUNT);
                getInitMessagesFromApi(roomId, new ExecuteWithParamOnViewClosure<InitMessagesTuple>() {
                    @Override
                    public void execute(@Nullable InitMessagesTuple initMessagesTuple) {
                        // For example, a 404 error tuple or an empty API page with 12 cached
                        // messages yields those 12 with the cached flag set and error false.
                        if (initMessagesTuple == null || initMessagesTuple.getError() || initMessagesTuple.getMessages() == null || initMessagesTuple.getMessages().isEmpty()) {
                            if (cachedMessages != null && cachedMessages.size() > 0) {
                                InitMessagesTuple cachedMessagesTuple = new InitMessagesTuple() {{
                                    setMessages(cachedMessages);
                                    setCachedMessages(true);
                                    setError(false);
                                }};
                                if (completion != null) {
                                    completion.execute(cachedMessagesTuple);
                                }
                            } else {
                                if (completion != null) {
                                    completion.execute(new InitMessagesTuple());
                                }
                            }
                        } else {
                            if (completion != null) {
                                completion.execute(initMessagesTuple);
                            }
                        }
                    }
                }, cachedMessages != null && cachedMessages.size() > 0);
            }
        });
    }

    /**
     * Reads one room's messages from Realm, newest first. Without skipId it returns the newest
     * take messages, or all when take is null or not positive. With skipId the page is anchored at
     * that message: newer false gives up to take messages older than it, newer true up to take
     * newer ones, without the anchor. It returns null when the anchor is not cached or does not
     * sit at the expected end of the page; a page holding only the anchor is returned with the
     * anchor in it.
     */
    @Nullable
    public List<MessageItem> getCachedMessages(final String roomId, final String skipId, @Nullable Boolean newer, @Nullable Integer take) {

        // A null direction is read as older.
        if (newer == null)
            newer = false;

        MessageItem firstItem = null;
        List<MessageItem> result;
        // The anchor is looked up by room and id together, so an id from another room counts as
        // missing.
        if (skipId != null && !skipId.isEmpty()) {
            Map<String, Object> fieldsAndValues = new HashMap<>();
            fieldsAndValues.put(MessageItem.REALM_ROOM_KEY_TITLE, roomId);
            fieldsAndValues.put(MessageItem.REALM_KEY_TITLE, skipId);

            List<MessageItem> anchorItems = DataBaseManager.getInstance().getObjects(MessageItem.class, fieldsAndValues);
            // A missing anchor gives null rather than an empty list.
            if (anchorItems.size() == 0) {
                return null;
            }
            firstItem = anchorItems.get(0);

            // One extra row makes room for the anchor, which is removed later; a take of 50 keeps
            // 51 rows and returns 50.
            if (take != null && take > 0)
                take = take + 1;
        }
        Realm realm = null;
        try {
            realm = DataBaseManager.getInstance().getRealm();
            RealmQuery<MessageItem> query = realm.where(MessageItem.class)
                    .equalTo(MessageItem.REALM_ROOM_KEY_TITLE, roomId);
            // The bounds are inclusive so the anchor itself is in the result; an anchor without
            // createdAt gets no time bound and the check below decides.
            if (firstItem != null && firstItem.getCreatedAt() != null)
                if (newer)
                    query = query.and().greaterThanOrEqualTo("createdAt", firstItem.getCreatedAt());
                else
                    query = query.and().lessThanOrEqualTo("createdAt", firstItem.getCreatedAt());
            // Sorting by the createdAt field; after the reverse below both directions read newest
            // first.
            query = query.sort("createdAt", (newer ? Sort.DESCENDING : Sort.ASCENDING));
            // The realm is closed in the finally block even when the query throws.
            result = DataBaseManager.getInstance().getObjectsClone(realm, query.findAll());
        } finally {
            if (realm != null)
                realm.close();
        }
        // Newer pages are sorted descending and older ones ascending then reversed, so both come
        // out newest first.
        // With an anchor, a newer page keeps the rows closest to it, which are at its end.
        if (!newer)
            Collections.reverse(result);
        // For example, 120 older rows with take 51 keep the first 51; 30 newer rows with take 51
        // keep all 30, since take exceeds the size.
        if (take != null && take > 0 && !result.isEmpty())
            if (newer && skipId != null && !skipId.isEmpty())
                result = result.subList((take > result.size()) ? 0 : result.size() - take, result.size());
            else
                result = result.subList(0, (take > result.size()) ? result.size() : take);

        // With an anchor, an older page must start with it and a newer page must end with it,
        // and it is then removed. A page that does not hold the anchor there yields null.
        if (skipId != null && !skipId.isEmpty() && result.size() > 1) {
            // Older pages have the anchor at the front, newer pages at the back.
            final int anchorIndex = newer ? result.size() - 1 : 0;
            // The match is by id, so when another message with the same createdAt lands at that
            // end instead of the anchor, the call returns null.
            if (IterableUtils.indexOf(result, new Predicate<MessageItem>() {
                @Override
                public boolean evaluate(MessageItem object) {
                    return object.getId().equals(skipId);
                }
            }) == anchorIndex) {
                // Drops just the anchor, leaving take messages when enough rows existed.
                result = newer ? result.subList(0, anchorIndex) : result.subList(1, result.size());
            } else {
                GarnetecLogger.logInfo("MCA_GM", "Incorrect realm result!");
                return null;
            }
        }
        return result;
    }

    /**
     * Fetches the room's initial page from the API on a background task and blocks the caller
     * until the completion has run or a newer call has taken over this load's permit. A call made
     * while another load holds the permit cancels that load instead of waiting for it.
     */
    public void getInitMessagesFromApi(@Nonnull final String roomId, final ExecuteWithParamOnViewClosure<InitMessagesTuple> completion, final boolean update) {
        // The monitor is unique to this call and, stored as the owner, marks which load holds the
        // permit; the array flag lets the task report completion to this waiting frame.
        final Object monitor = new Object();
        final boolean[] awaitMonitor = {true};

        GarnetecLogger.logInfo(TAG, "call getInitMessagesFromApi --------------------------------------------");
        // These lines only log the state of the previous future.
        if (getInitMessagesFromApiFuture == null)
            GarnetecLogger.logInfo(TAG, "getInitMessagesFromApiFuture.isCancelled:" + "null");
        else {
            GarnetecLogger.logInfo(TAG, "getInitMessagesFromApiFuture.isCancelled:" + getInitMessagesFromApiFuture.isCancelled());
            GarnetecLogger.logInfo(TAG, "getInitMessagesFromApiFuture.isDone:" + getInitMessagesFromApiFuture.isDone());
        }

        // No free permit means another load still owns it; this call takes it over by cancelling
        // the old future if it is queued or running, waking that load's caller and releasing the
        // permit so the acquire below succeeds at once.
        if (loadMessagesFromApiSemaphore.availablePermits() == 0) {
            if (getInitMessagesFromApiFuture != null)
                if (!getInitMessagesFromApiFuture.isCancelled() && !getInitMessagesFromApiFuture.isDone()) {
                    GarnetecLogger.logInfo(TAG, "getInitMessagesFromApi NEED DESTROY FUTURE!!!");
                    ThreadExecutorManager.getInstance().addCancelingThread(getInitMessagesFromApiFuture);
                    // Cancelling with interruption may stop a running task midway; its completion
                    // may then not run, and its release check below fails because it no longer
                    // owns the permit.
                    getInitMessagesFromApiFuture.cancel(true);
                    getInitMessagesFromApiFuture = null;
                }
            GarnetecLogger.logInfo(TAG, "getInitMessagesFromApi NEED RELEASE SEMAPHORE!!!");
            // The load that held the permit no longer owns it; its caller is woken so it does
            // not wait on a task that was cancelled before it ran.
            final Object cancelledOwner = loadMessagesFromApiOwner;
            loadMessagesFromApiOwner = null;
            if (cancelledOwner != null) {
                synchronized (cancelledOwner) {
                    cancelledOwner.notifyAll();
                }
            }
            // Released without waiting for the cancelled task, so two loads can briefly run
            // together; the owner check keeps the old one from releasing again.
            loadMessagesFromApiSemaphore.release();
        }
        GarnetecLogger.logInfo(TAG, "loadMessagesFromApiSemaphore.acquire:" + loadMessagesFromApiSemaphore.availablePermits());
        GarnetecLogger.logInfo(TAG, "loadMessagesFromApiSemaphore.getQueueLength:" + loadMessagesFromApiSemaphore.getQueueLength());
        try {
            // Waits for the permit when a getLastMessagesFromApi load holds it and was not taken
            // over above; an interrupt is only logged and the load goes on.
            loadMessagesFromApiSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        // Ownership is recorded after acquiring and before submitting, so a takeover during the
        // run already sees this call's monitor.
        loadMessagesFromApiOwner = monitor;
        getInitMessagesFromApiFuture = ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // No skip message asks for the newest page; the update flag selects a plain error
                // or a retry dialog on network failure.
                InitMessagesTuple initMessagesTuple = loadInitMessages(roomId, null, update);
                if (initMessagesTuple != null && initMessagesTuple.getMessages() != null && initMessagesTuple.getMessages().size() > 0) {
                    // Orders newest first, with messages lacking createdAt at the end; times 5, 9
                    // and null sort as 9, 5, null.
                    Collections.sort(initMessagesTuple.getMessages(), new Comparator<MessageItem>() {
                        @Override
                        public int compare(MessageItem lhs, MessageItem rhs) {
                            if (lhs.getCreatedAt() != null && (rhs.getCreatedAt() == null || lhs.getCreatedAt().getTime() > rhs.getCreatedAt().getTime())) {
                                return -1;
                            } else if (rhs.getCreatedAt() != null && (lhs.getCreatedAt() == null || lhs.getCreatedAt().getTime() < rhs.getCreatedAt().getTime())) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    // Both ends of the page are flagged as a gap when the cache did not hold them
                    // before this save; the lookups must come before the save below, or they would
                    // always find the messages. A one-message page sets the same flag twice.
                    initMessagesTuple.getMessages().get(initMessagesTuple.getMessages().size() - 1).setGap(!existInCache(roomId, initMessagesTuple.getMessages().get(initMessagesTuple.getMessages().size() - 1).getId()));
                    initMessagesTuple.getMessages().get(0).setGap(!existInCache(roomId, initMessagesTuple.getMessages().get(0).getId()));

                    // The page, with its gap flags, is written to Realm before the completion
                    // runs, so the completion can read it from the cache.
                    DataBaseManager.getInstance().addOrUpdateRealmItems(initMessagesTuple.getMessages());
                    if (completion != null) {
                        completion.execute(initMessagesTuple);
                    }
                } else {
                    // No messages or a failed request gives an empty tuple rather than null, which
                    // getInitMessages treats as a reason to fall back to the cache.
                    if (completion != null) {
                        completion.execute(new InitMessagesTuple());
                    }
                }
                // Released only while this load still owns the permit, so a permit already taken
                // over by a newer call is not handed back a second time.
                if (loadMessagesFromApiOwner == monitor && loadMessagesFromApiSemaphore.availablePermits() == 0) {
                    GarnetecLogger.logInfo(TAG, "loadMessagesFromApiSemaphore.release:" + loadMessagesFromApiSemaphore.availablePermits());
                    loadMessagesFromApiSemaphore.release();
                }
                // Signalled after the completion and the release, so the caller resumes only when
                // the load's results and the permit are settled.
                synchronized (monitor) {
                    awaitMonitor[0] = false;
                    monitor.notifyAll();
                }
            }
        });

        //wait
        synchronized (monitor) {
            // The flag is set under the monitor, so a task that finishes before this wait starts
            // is still seen. The loop also absorbs spurious wakeups. The caller stays blocked
            // until the completion has run or a newer call has taken over its permit.
            while (awaitMonitor[0] && loadMessagesFromApiOwner == monitor) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
    }

    /**
     * Fetches the newest 50 messages with loadMessages on a background task and blocks until the
     * completion has run or a getInitMessagesFromApi call has taken over the permit. Unlike that
     * method it cancels nothing and waits for a load in progress.
     */
    public void getLastMessagesFromApi(@Nonnull final String roomId, final ExecuteWithParamOnViewClosure<InitMessagesTuple> completion) {
        final Object monitor = new Object();
        final boolean[] awaitMonitor = {true};
        try {
            // An interrupt while waiting is only logged and the load goes on.
            loadMessagesFromApiSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        // Stored as owner and future so that a later getInitMessagesFromApi call can cancel this
        // load and wake its caller.
        loadMessagesFromApiOwner = monitor;
        getInitMessagesFromApiFuture = ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // No anchor, older direction and a page of 50, which yields the newest 50.
                final List<MessageItem> messages = loadMessages(roomId, null, false, TAKE_MESSAGES_COUNT);
                if (messages != null && messages.size() > 0) {
                    // The same newest first ordering as in getInitMessagesFromApi, so the oldest
                    // message sits at the end.
                    Collections.sort(messages, new Comparator<MessageItem>() {
                        @Override
                        public int compare(MessageItem lhs, MessageItem rhs) {
                            if (lhs.getCreatedAt() != null && (rhs.getCreatedAt() == null || lhs.getCreatedAt().getTime() > rhs.getCreatedAt().getTime())) {
                                return -1;
                            } else if (rhs.getCreatedAt() != null && (lhs.getCreatedAt() == null || lhs.getCreatedAt().getTime() < rhs.getCreatedAt().getTime())) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    // Looks up the oldest loaded message in the cache. It is marked as a gap
                    // unless that lookup finds it. When the cached copy itself is returned as the
                    // first entry, it also gets gap false.
                    List<MessageItem> cachedMessagesResult = MessengerManager.getInstance().getCachedMessages(roomId, messages.get(messages.size() - 1).getId(), false, 1);
                    if (cachedMessagesResult == null || cachedMessagesResult.isEmpty()) {
                        messages.get(messages.size() - 1).setGap(true);
                    } else {
                        messages.get(messages.size() - 1).setGap(false);
                        // The cached page can start with this very message when the cache holds
                        // nothing older than it for the room, because a page of only the anchor is
                        // returned with the anchor in it.
                        if (cachedMessagesResult.get(0).getId().equals(messages.get(messages.size() - 1).getId())) {
                            cachedMessagesResult.get(0).setGap(false);
                            DataBaseManager.getInstance().addOrUpdate(cachedMessagesResult.get(0));
                        }
                    }

                    // Saved after the gap flag is set, so the stored oldest message carries the
                    // flag just computed.
                    DataBaseManager.getInstance().addOrUpdateRealmItems(messages);
                    if (completion != null) {
                        // Only the messages are set; the other tuple fields keep their defaults.
                        completion.execute(new InitMessagesTuple() {{
                            setMessages(messages);
                        }});
                    }
                } else {
                    if (completion != null) {
                        completion.execute(new InitMessagesTuple());
                    }
                }
                // Released only while this load still owns the permit, as in
                // getInitMessagesFromApi.
                if (loadMessagesFromApiOwner == monitor && loadMessagesFromApiSemaphore.availablePermits() == 0) {
                    GarnetecLogger.logInfo(TAG, "loadMessagesFromApiSemaphore.release:" + loadMessagesFromApiSemaphore.availablePermits());
                    loadMessagesFromApiSemaphore.release();
                }
                synchronized (monitor) {
                    awaitMonitor[0] = false;
                    monitor.notifyAll();
                }
            }
        });

        //wait
        synchronized (monitor) {
            // Leaves when the completion has run or when a takeover has cleared or replaced the
            // owner and woken this monitor.
            while (awaitMonitor[0] && loadMessagesFromApiOwner == monitor) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
    }

    /**
     * Blocking REST read of one page of messages; returns the parsed list, or null when the
     * response does not parse, on a 401, or when the user dismisses the error dialog. A retry from
     * the dialog repeats the whole call and returns its result.
     */
    public List<MessageItem> loadMessages(final String roomId, final String skipId, @Nullable final Boolean newer, @Nullable final Integer take) {
        final Object monitor = new Object();
        final boolean[] awaitMonitor = {true};
        // One-element holders let the callback pass its result back, as anonymous classes can only
        // capture effectively final locals.
        final List<MessageItem>[] loadedMessages = new List[]{null};

        final RestServiceRequest request = GarnetecServiceClient.loadMessagesRequest(roomId, skipId, newer, take);
        final RequestListener requestListener;
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, requestListener = new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                // The callback holds the monitor while it stores the result, so the waiting caller
                // reads a finished value after waking.
                synchronized (monitor) {
                    if (result.getSuccess()) {
                        try {
                            JsonParser parser = new JsonParser();
                            JsonElement jsonElement = parser.parse(result.getResponse());
                            Gson gson = new Gson();
                            // A parse failure is logged and leaves null, but the caller is still
                            // woken.
                            loadedMessages[0] = gson.fromJson(jsonElement, new TypeToken<List<MessageItem>>() {
                            }.getType());
                        } catch (Exception exp) {
                            GarnetecLogger.logError(TAG, exp);
                        }
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else if (result.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(
                                new ErrorDialogButtonClosure() {
                                    @Override
                                    public void onPositive() {
                                        synchronized (monitor) {
                                            // The retry runs a full nested load while holding this
                                            // monitor; the waiting caller has released the monitor
                                            // inside wait, so it is woken afterwards with the
                                            // nested result.
                                            loadedMessages[0] = loadMessages(roomId, skipId, newer, take);
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                    }

                                    @Override
                                    public void onNegative() {
                                        synchronized (monitor) {
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                    }
                                },
                                request,
                                result);
                    } else {
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    }
                }
            }
        });

        //wait
        synchronized (monitor) {
            // The loop absorbs spurious wakeups and only ends once a callback has cleared the
            // flag.
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return loadedMessages[0];
    }

    /**
     * Blocking REST read of a room's initial page; returns the parsed tuple, a tuple with error
     * true on 404, or null on a parse failure, on a 401, on any other failure in update mode, or
     * when the user dismisses the retry dialog.
     */
    @Nullable
    public InitMessagesTuple loadInitMessages(final String roomId, @Nullable final MessageItem skipMessage, final boolean update) {
        final Object monitor = new Object();
        final boolean[] awaitMonitor = {true};
        final InitMessagesTuple[] initMessagesTuple = {null};

        final RestServiceRequest request = GarnetecServiceClient.loadInitMessagesRequest(roomId, skipMessage);
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                synchronized (monitor) {
                    if (result.getSuccess()) {
                        try {
                            JsonParser parser = new JsonParser();
                            JsonElement jsonElement = parser.parse(result.getResponse());
                            Type resultType = new TypeToken<InitMessagesTuple>() {
                            }.getType();
                            Gson gson = new Gson();
                            initMessagesTuple[0] = gson.fromJson(jsonElement, resultType);
                        } catch (Exception exp) {
                            GarnetecLogger.logError(TAG, exp);
                        }
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else if (result.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                        synchronized (monitor) {
                            initMessagesTuple[0] = new InitMessagesTuple() {{
                                setError(true);
                            }};
                            awaitMonitor[0] = false;
                            monitor.notifyAll();
                        }
                    } else if (result.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // In update mode only a plain error is shown and the caller is woken at
                        // once with null, so a load that already has cached data does not wait on
                        // a dialog.
                        if (update) {
                            synchronized (monitor) {
                                NetworkErrorHandlingUtils.getInstance().showNetworkError();
                                awaitMonitor[0] = false;
                                monitor.notifyAll();
                            }
                        } else {
                            // Outside update mode the caller stays blocked until a button is
                            // pressed; a retry repeats the whole call with the same arguments.
                            NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(
                                    new ErrorDialogButtonClosure() {
                                        @Override
                                        public void onPositive() {
                                            synchronized (monitor) {
                                                initMessagesTuple[0] = loadInitMessages(roomId, skipMessage, update);
                                                awaitMonitor[0] = false;
                                                monitor.notifyAll();
                                            }
                                        }

                                        @Override
                                        public void onNegative() {
                                            synchronized (monitor) {
                                                awaitMonitor[0] = false;
                                                monitor.notifyAll();
                                            }
                                        }
                                    },
                                    request,
                                    result);
                        }
                    } else {
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    }
                }
            }
        });

        //wait
        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return initMessagesTuple[0];
    }

    /**
     * Deletes the cached messages of every room, not just one.
     */
    public void clearCache() {
        DataBaseManager.getInstance().deleteAll(MessageItem.class);
    }

    /**
     * A null room id is ignored; the listener receives each typing frame for its room.
     */
    public void addTypingListener(String roomId, ExecuteWithParamOnViewClosure<SendTyping> onSendTypingMessageClosure) {
        if (roomId != null) {
            typingListeners.put(roomId, onSendTypingMessageClosure);
        }
    }

    public void removeTypingListener(@Nullable String roomId) {
        if (roomId != null) {
            this.typingListeners.removeKey(roomId);
        }
    }

    /**
     * While a listener is set for a room, that room's new messages go to it instead of to
     * notifications, badges and global listeners; removeNewMessageListener restores the default
     * handling.
     */
    public void addNewMessageListener(String roomId, ExecuteWithParamOnViewClosure<MessageItem> onSendTypingMessageClosure) {
        this.newMessageListeners.put(roomId, onSendTypingMessageClosure);
    }

    public void removeNewMessageListener(@Nullable String roomId) {
        if (roomId != null)
            this.newMessageListeners.removeKey(roomId);
    }

    /**
     * A listener already present is not added again, so it is not called twice for one message.
     */
    public void addNewMessagesListener(@Nonnull ExecuteWithParamOnViewClosure<MessageItem> onNewMessageAvailable) {
        if (!newMessagesListeners.contains(onNewMessageAvailable))
            newMessagesListeners.add(onNewMessageAvailable);
    }

    public void removeNewMessagesListener(@Nonnull ExecuteWithParamOnViewClosure<MessageItem> onNewMessageAvailable) {
        if (newMessagesListeners.contains(onNewMessageAvailable))
            newMessagesListeners.remove(onNewMessageAvailable);
    }

    /**
     * The queue's iterator is weakly consistent, so a listener added or removed during the loop
     * does not break it.
     */
    private void notifyNewMessagesListeners(@Nonnull MessageItem newMessage) {
        for (ExecuteWithParamOnViewClosure executeWithParamOnViewClosure : newMessagesListeners) {
            executeWithParamOnViewClosure.execute(newMessage);
        }
    }

    /**
     * Calls each queued one-shot listener with the socket on success or with the exception on
     * failure, then removes it; exp is expected to be set whenever socket is null.
     */
    private void notifySocketOpenedListeners(@Nullable WebSocket socket, @Nullable Exception exp) {
        Iterator<SocketOpenedListener> iterator = socketOpenedListeners.iterator();
        SocketOpenedListener socketOpenedListener;
        while (iterator.hasNext())
        {
            socketOpenedListener = iterator.next();
            if (socket != null)
                socketOpenedListener.onSocketOpened(socket);
            else
                socketOpenedListener.onSocketOpeningError(exp);
            iterator.remove();
        }
    }

    /**
     * Used by onFailure to store the delayed retry and by onOpen to cancel and clear it.
     */
    public void setReinitSocketTimer(Timer reinitSocketTimer) {
        this.reinitSocketTimer = reinitSocketTimer;
    }

    public Timer getReinitSocketTimer() {
        return reinitSocketTimer;
    }

    /**
     * Adds a one-shot listener for the next open or failure; one already queued is not added
     * again.
     */
    public void addSocketOpenedListener(SocketOpenedListener socketOpenedListener) {
        if (!socketOpenedListeners.contains(socketOpenedListener))
            socketOpenedListeners.add(socketOpenedListener);
    }
    //endregion

    //region Property

    public boolean isPrivateGroupsEnabled() {
        return privateGroupsEnabled;
    }

    public boolean isPublicGroupsEnabled() {
        return publicGroupsEnabled;
    }

    /**
     * True when either kind of group is enabled.
     */
    public boolean isGroupsEnabled() {
        return isPrivateGroupsEnabled() || isPublicGroupsEnabled();
    }

    /**
     * Marks the close as intended so the failure path stays silent, then starts a normal close;
     * when close returns false, because a close is already under way or done, the socket is
     * cancelled outright.
     */
    public void appIsGoingBackground() {
        if (messengerWebSocket != null) {
            closeSocket = true;
            if (!messengerWebSocket.close(NORMAL_SOCKET_CLOSING_REASON, null)) {
                messengerWebSocket.cancel();
            }
        }
    }

    public boolean isEnabled() {
        return messengerEnabled;
    }

    public boolean isChannelsEnabled() {
        return messengerChannelsEnabled;
    }

    public int getMaxUsersInGroup() {
        return messengerMaxUsersInGroup;
    }

    public boolean isCreatingMeetingEnabled() {
        return isCreatingMeetingEnabled;
    }

    /**
     * Callbacks for the outcome of a socket opening, used both by the persistent listener and by
     * the one-shot queue.
     */
    public interface SocketOpenedListener {
        void onSocketOpened(WebSocket webSocket);

        void onSocketOpeningError(Exception ex);
    }

    //endregion

    //region WebSocketListener

    //region WebSocketListener Impl
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // A successful open resets the retry count, so the next failure again gets the automatic
        // delayed retry.
        reinitSocketCount = 0;
        this.messengerWebSocket = webSocket;
        // Hands back the permit taken in initMessengerSocket, letting a waiting init proceed and
        // find the socket open.
        if (initSemaphore.availablePermits() == 0)
            initSemaphore.release();
        // A pending delayed retry is cancelled, as the socket is already open.
        if (getReinitSocketTimer() != null) {
            getReinitSocketTimer().cancel();
            setReinitSocketTimer(null);
        }
        // The persistent listener is told first, then the one-shot queue, which is emptied.
        if (socketOpenedListener != null)
            socketOpenedListener.onSocketOpened(webSocket);
        notifySocketOpenedListeners(webSocket, null);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Every close is answered with a normal closure, so that onClosed follows. On a normal
        // closure the socket is cleared here. Other codes are handled in onClosed.
        webSocket.close(NORMAL_SOCKET_CLOSING_REASON, null);
        if (code == NORMAL_SOCKET_CLOSING_REASON) {
            messengerWebSocket = null;
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // The socket is cleared; a closure with any code other than 1000 starts a new connection
        // attempt.
        messengerWebSocket = null;
        // initMessengerSocket checks the enable and access settings again, so a disabled messenger
        // is not reopened.
        if (code != NORMAL_SOCKET_CLOSING_REASON) {
            initMessengerSocket();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
        // The socket is cleared and the opening permit is handed back before any error handling,
        // so a retry from here can take it.
        this.messengerWebSocket = null;
        if (initSemaphore.availablePermits() == 0)
            initSemaphore.release();
        // With closeSocket set, as after appIsGoingBackground, the failure is silent and no
        // listener is told.
        if (!closeSocket) {
            // An expired session is refreshed and the socket reopened only if the refresh
            // succeeds; otherwise a token error is shown.
            if (response != null && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                AuthenticationManager.getInstance().refreshSession(new AuthenticationResultClosure() {
                    @Override
                    public void authenticationResult(@Nonnull final AuthenticationResult authenticationResult) {
                        if (authenticationResult.isAuthenticationSuccess()) {
                            initMessengerSocket();
                        } else {
                            NetworkErrorHandlingUtils.getInstance().showTokenError();
                        }
                    }
                });
            } else if (t instanceof SSLPeerUnverifiedException) {
                // Builds a failed result describing the certificate error for the retry dialog.
                RestServiceRequestResult restServiceRequestResult = new RestServiceRequestResult();
                restServiceRequestResult.setResponceCode(-4);
                restServiceRequestResult.setWebException((t.getMessage() != null) ? (t.getMessage()) : ("SSL_UNVERIFIED"));
                restServiceRequestResult.setSuccess(false);
                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                                                                      @Override
                                                                                      public void onPositive() {
                                                                                          // The reopen runs on a background thread, as
                                                                                          // initMessengerSocket can block on the opening
                                                                                          // semaphore.
                                                                                          ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                                                                                              @Override
                                                                                              public void run() {
                                                                                                  initMessengerSocket();
                                                                                              }
                                                                                          });
                                                                                      }

                                                                                      @Override
                                                                                      public void onNegative() {

                                                                                      }
                                                                                  },
                        null,
                        restServiceRequestResult);
            } else if (reinitSocketCount == 0) {
                // Only the first failure after an open retries by itself, after 5000 ms. The count
                // is raised as that attempt starts and reset only in onOpen, so further failures show
                // a retry dialog instead. For example: a failure, a wait of 5 s, a second failure,
                // then the dialog.
                NetworkErrorHandlingUtils.getInstance().showSocketError();
                Timer newTimer = new Timer();
                newTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        reinitSocketCount++;
                        initMessengerSocket();
                    }
                }, 5000);
                // Stored so that onOpen can cancel it if the socket opens by other means before
                // the delay ends.
                setReinitSocketTimer(newTimer);
            } else {
                RestServiceRequestResult restServiceRequestResult = new RestServiceRequestResult();
                // Without an HTTP response the dialog is given -1 as the code.
                restServiceRequestResult.setResponceCode((response != null) ? (response.code()) : (-1));
                restServiceRequestResult.setWebException((t.getMessage() != null) ? (t.getMessage()) : (""));
                restServiceRequestResult.setSuccess(false);
                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                                                                      @Override
                                                                                      public void onPositive() {
                                                                                          ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                                                                                              @Override
                                                                                              public void run() {
                                                                                                  initMessengerSocket();
                                                                                              }
                                                                                          });
                                                                                      }

                                                                                      @Override
                                                                                      public void onNegative() {

                                                                                      }
                                                                                  },
                        null,
                        restServiceRequestResult);
            }
            // Both listener kinds get the error in every branch above, including the delayed retry
            // and dialog cases.
            if (socketOpenedListener != null)
                socketOpenedListener.onSocketOpeningError(new Exception(t.getMessage()));

            notifySocketOpenedListeners(null, new Exception(t.getMessage()));
        }
    }

    //endregion

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Only text frames are handled; binary frames fall to the listener's default handling and
        // are ignored.
        newSocketStringAvailable(text);
    }

    /**
     * Finds the configuration entry named messenger and applies each setting present in its params
     * JSON. Absent keys keep their current values, so a params object with only isEnabled true
     * enables the messenger and leaves the group flags and the limit of 100 as they were.
     */
    public void updateService() {
        AppConfiguration appConfiguration = AppConfigurationManager.getInstance().getCurrentConfiguration();
        if (appConfiguration != null && appConfiguration.getServicesParams() != null) {
            ServiceParams serviceParamsMessenger = IterableUtils.find(appConfiguration.getServicesParams(), new Predicate<ServiceParams>() {
                @Override
                public boolean evaluate(ServiceParams object) {
                    // Entries are matched by exact name; the first matching entry is used.
                    return object.getName().equals(JSON_SERVICE_KEY);
                }
            });
            if (serviceParamsMessenger != null) {
                String serviceParamsString = serviceParamsMessenger.getParamsString();
                if (serviceParamsString != null && !serviceParamsString.isEmpty()) {
                    try {
                        JsonParser parser = new JsonParser();
                        JsonObject ordersObject = parser.parse(serviceParamsString).getAsJsonObject();
                        if (ordersObject.has(JSON_MESSENGER_ENABLED_KEY))
                            this.messengerEnabled = ordersObject.get(JSON_MESSENGER_ENABLED_KEY).getAsBoolean();
                        if (ordersObject.has(JSON_MESSENGER_PUBLIC_ENABLED_KEY))
                            this.publicGroupsEnabled = ordersObject.get(JSON_MESSENGER_PUBLIC_ENABLED_KEY).getAsBoolean();
                        if (ordersObject.has(JSON_MESSENGER_PRIVATE_ENABLED_KEY))
                            this.privateGroupsEnabled = ordersObject.get(JSON_MESSENGER_PRIVATE_ENABLED_KEY).getAsBoolean();
                        if (ordersObject.has(JSON_MESSENGER_CHANNELS_ENABLED_KEY))
                            this.messengerChannelsEnabled = ordersObject.get(JSON_MESSENGER_CHANNELS_ENABLED_KEY).getAsBoolean();
                        if (ordersObject.has(JSON_MESSENGER_CREATE_MEETING_ENABLED_KEY))
                            this.isCreatingMeetingEnabled = ordersObject.get(JSON_MESSENGER_CREATE_MEETING_ENABLED_KEY).getAsBoolean();
                        if (ordersObject.has(JSON_MESSENGER_MAX_USER_IN_GROUP_KEY))
                            this.messengerMaxUsersInGroup = ordersObject.get(JSON_MESSENGER_MAX_USER_IN_GROUP_KEY).getAsInt();
                        if (ordersObject.has(JSON_MESSENGER_ALLOWED_GROUPS_KEY)) {
                            Gson gson = new Gson();
                            this.allowedGroups = gson.fromJson(ordersObject.get(JSON_MESSENGER_ALLOWED_GROUPS_KEY), new TypeToken<List<String>>() {
                            }.getType());
                        }
                        if (ordersObject.has(JSON_MESSENGER_FORBIDDEN_GROUPS_KEY)) {
                            Gson gson = new Gson();
                            this.forbiddenGroups = gson.fromJson(ordersObject.get(JSON_MESSENGER_FORBIDDEN_GROUPS_KEY), new TypeToken<List<String>>() {
                            }.getType());
                        }
                    } catch (Exception exp) {
                        GarnetecLogger.logError(TAG, exp);
                    }
                }
            }
        }
    }

    /**
     * Always false before AuthenticationManager is initialized; otherwise the access rule is
     * decided by checkAccessByGroup on the two lists, which may still be null.
     */
    public boolean isMessengerAccessible() {
        return AuthenticationManager.isInitialized() && AuthenticationManager.getInstance().checkAccessByGroup(this.allowedGroups, this.forbiddenGroups);
    }

    /**
     * Blocking delete of one message on the server; on success the message is also removed from
     * the cache. Returns true only when the server or a retried call succeeds; a null message
     * returns false without a request.
     */
    public boolean deleteMessage(@Nullable final MessageItem messageItem) {
        if (messageItem == null) {
            return false;
        }
        final Boolean[] successful = new Boolean[]{false};
        // The latch is counted down exactly once per path below, so await returns after the result
        // is set.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final String messageId = messageItem.getId();
        final RestServiceRequest request = GarnetecServiceClient.deleteMessengerMessageRequest(messageId);
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                if (result.getSuccess()) {
                    DataBaseManager.getInstance().delete(MessageItem.class, MessageItem.REALM_KEY_TITLE, messageId);
                    successful[0] = true;
                    countDownLatch.countDown();
                } else if (result.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    GarnetecLogger.logError(TAG, result.getWebException());
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(
                            new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {
                                    // A retry runs the whole delete again, blocking inside the
                                    // callback until that nested call finishes.
                                    successful[0] = deleteMessage(messageItem);
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onNegative() {
                                    successful[0] = false;
                                    countDownLatch.countDown();
                                }
                            },
                            request,
                            result);
                } else {
                    successful[0] = false;
                    countDownLatch.countDown();
                }
            }
        });
        try {
            // An interrupt is only logged; the method then returns the current value, which stays
            // false unless success was already set.
            countDownLatch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        return successful[0];
    }

    /**
     * True when a message with this id is cached for this room; the same id in another room does
     * not count.
     */
    public boolean existInCache(String roomId, String messageId) {
        Map<String, Object> prevMessageFieldsAndValues = new HashMap<>();
        prevMessageFieldsAndValues.put(MessageItem.REALM_ROOM_KEY_TITLE, roomId);
        prevMessageFieldsAndValues.put(MessageItem.REALM_KEY_TITLE, messageId);
        List<MessageItem> prevResult = DataBaseManager.getInstance().getObjects(MessageItem.class, prevMessageFieldsAndValues);
        return prevResult != null && !prevResult.isEmpty();
    }
    //endregion
}
