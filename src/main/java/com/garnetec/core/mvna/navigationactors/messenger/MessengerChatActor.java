/*
 * Backs one chat room screen. It turns navigation parameters into a room id, checks access,
 * registers typing and new-message listeners with MessengerManager for that room, and fills the
 * view's list through closures the view supplies. The first page arrives in
 * loadInitMessagesClosure, and later pages come from loadMoreOldItems and loadMoreNewItems, which
 * mix cached and API messages and mark gaps; parseMessages turns every batch into day-grouped list
 * items. Outgoing messages wait in sentMessagesQueue, keyed by local id, until newMessageListener
 * sees their echo or a timer marks them not sent. initParams supplies the ids that onNavigatedTo
 * needs through initMessenger and checkRoom, and two single-permit semaphores serialize initial
 * loads and live deliveries.
 */
package com.garnetec.core.mvna.navigationactors.messenger;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.garnetec.core.attachments.AttachmentsManager;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.LastMessageItem;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.messenger.MessengerEnums;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.messenger.SendTyping;
import com.garnetec.core.messenger.dto.InitMessagesTuple;
import com.garnetec.core.messenger.dto.MessengerRoom;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseMessageListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.HeaderListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.MembersChangeMessageItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamReturnOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.interfaces.ViewDestroyListener;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.badges.MessengerBadgeManager;
import com.garnetec.core.utilities.classes.LinkedBlockingMap;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.WebSocket;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Holds all state for one open room. The view reads the public observable fields and gets data
 * back through the closures it registers, and many of those fields are written from background
 * threads started here.
 */
public class MessengerChatActor extends BaseNavigationActor
{
    public static final String LOCALIZATION_USER_REMOVED_MESSAGE_KEY = "UserRemovedMessage";
    /**
     * Navigation parameter keys read by initParams. When both are present the user id wins and the
     * room id key is ignored, because the room lookup is in an else branch.
     */
    public static String JSON_USER_ID_KEY = "userId";
    public static String JSON_ROOM_ID_KEY = "roomId";
    public static final String LOCALIZATION_MESSAGE_KEY = "Message";
    public static final String LOCALIZATION_TWO_ARE_TYPING_KEY = "TwoAreTyping";
    public static final String LOCALIZATION_SEVERAL_ARE_TYPING_KEY = "SeveralAreTyping";
    public static final String LOCALIZATION_IS_TYPING_KEY = "IsTyping";
    public static final String LOCALIZATION_TYPING_UNION_KEY = "TypingNotificationUnion";
    public static final String LOCALIZATION_NO_MESSAGES_KEY = "NoMessages";
    public static final String LOCALIZATION_YESTERDAY_KEY = "Date.Yesterday";
    public static final String LOCALIZATION_PHOTO_KEY = "Photo";
    public static final String LOCALIZATION_MUTE_BUTTON_KEY = "MuteButton";
    public static final String LOCALIZATION_UNMUTE_BUTTON_KEY = "UnmuteButton";
    public static final String LOCALIZATION_TODAY_KEY = "Date.Today";
    public static final String LOCALIZATION_2_DAYS_AGO_KEY = "Date.2DaysAgo";
    public static final String LOCALIZATION_3_4_DAYS_AGO_KEY = "Date.3-4DaysAgo";
    public static final String LOCALIZATION_5_7_DAYS_AGO_KEY = "Date.5-7DaysAgo";
    public static final String LOCALIZATION_MEETING_BUTTON_HINT_KEY = "MeetingButtonHint";
    public static final String LOCALIZATION_MEETING_LINK_TITLE_KEY = "MeetingLinkTitle";
    public static final String LOCALIZATION_MEETING_CODE_HINT_KEY = "MeetingCodeHint";
    public static final String LOCALIZATION_MEETING_CODE_REMINDER_KEY = "MeetingCodeReminder";
    public static final String LOCALIZATION_MEETING_CREATE_CONFIRMATION_KEY = "MeetingCreatingConfirmation";
    
    public static final String LOCALIZATION_NOT_READ_HEADER_TITLE_KEY = "UnreadMessages";

    /**
     * Typing entries whose last event is more than this many milliseconds old are dropped by the
     * sweep in startUserTypingTimer. It is also the delay each sweep is scheduled with.
     */
    private final static int USER_TYPING_DEFAULT_TIMEOUT_MS = 5000;

    /**
     * Two incoming messages from the same author are visually grouped when their creation times
     * differ by fewer than this many whole seconds. See groupIncomingMessages.
     */
    public final static int SECONDS_DIFF_FOR_GROUP_MESSAGE = 5;

    /**
     * Property name of the single boolean sent in the room-params body by
     * changeUserRoomNotifications.
     */
    public final static String JSON_ROOM_NOTIFICATIONS_KEY = "notifications";

    private final static String MIN_LAST_READ_DATE = "0001-01-01T00:00:00Z";

    /**
     * Upper bound on attachments per message. addAttach refuses to open the picker at this count,
     * and the attach-count callback reports whether the count is still below it.
     */
    private final static int MAX_ATTACH_COUNT = 10;
    
    /**
     * Optional navigation parameter whose value is stored as groupId.
     */
    public static final String JSON_FILTERED_GROUP_KEY = "filteredGroup";

    private static final String TAG = "MessengerChatActor";

    /**
     * Comes straight from the parameters, or is resolved from userId in initMessenger. Listener
     * registration, drafts and all loads are keyed by it.
     */
    private String roomId;
    private Integer userId;
    /**
     * Number shown on the unread badge. setUnreadMessagesCountText renders values of zero or less
     * as an empty string.
     */
    private int unreadMessagesCount;


    private String severalAreTypingString;
    private String twoAreTypingString;
    private String isTypingString;
    private String unionTypingString;
    private String noMessagesString;
    private String title;
    private String groupId;

    /**
     * Set at the start of the confirmed delete so that the room-removal message for the current
     * user does not also open the removed-from-room dialog.
     */
    private boolean deleteRoomProcess;

    /**
     * True while the list is known to reach the newest message. newMessageListener only appends
     * live messages while it holds, and it is cleared when a gap is detected so that the newest
     * page is fetched again.
     */
    private boolean isAllNewItemsLoaded;
    /**
     * Set once a backward page comes back shorter than MessengerManager.TAKE_MESSAGES_COUNT, or
     * empty.
     */
    private boolean isAllOldItemsLoaded;
    /**
     * True until the initial page has been requested. initMessenger(true) sets it again so that a
     * re-initialization requests a fresh first page.
     */
    private boolean initiatingMessenger = true;
    private boolean needShowTooltip;

    /**
     * View callbacks, each null until the view registers it. Several call sites check for null
     * first, but clearPreviewAttachClosure in sendBackgroundMessage and
     * showLoadingProgressFrameClosure inside deleteRoom are called directly, so the view has to
     * set those before those paths run.
     */
    private ExecuteOnViewClosure clearMessageTextClosure;
    private ExecuteOnViewClosure showErrorClosure;
    private ExecuteOnViewClosure onRoomCheckedClosure;
    private ExecuteOnViewClosure clearPreviewAttachClosure;
    private ExecuteOnViewClosure scrollToBottomClosure;
    private ExecuteOnViewClosure clearMessagesClosure;
    private ExecuteWithParamOnViewClosure<Boolean> showLoadingProgressFrameClosure;
    private ExecuteWithParamOnViewClosure<Boolean> changeAttachCountDrawableColorClosure;

    private ExecuteWithParamOnViewClosure onRefreshItemsLoadedClosure;

    private ExecuteWithParamOnViewClosure<MessengerRoomItem> onMessagesChangedClosure;
    private ExecuteWithParamOnViewClosure addPreviewAttachClosure;

    private ExecuteWithParamsOnViewClosure onInitialItemsLoadedClosure;

    /**
     * Returns the view's current item list. getMessages wraps it and falls back to an empty list.
     */
    private ExecuteWithParamReturnOnViewClosure getMessagesClosure;

    private ExecuteWithParamReturnOnViewClosure<String, String> originalMessageTextClosure;

    /**
     * After each initial load this is the list getMessages returned, with the freshly parsed items
     * inserted at the front. It is then searched for the last-read position.
     */
    private List<BaseListItem> initMessages = new LinkedList<>();

    private ExecuteWithParamsOnViewClosure<String, ExecuteOnViewClosure> showDialogClosure;

    /**
     * Set by checkRoom. It stays null when access to the room fails, and several methods such as
     * isChannel and changeUserRoomNotifications dereference it without a check.
     */
    private MessengerRoom currentRoom;

    private AttachmentsManager attachmentsManager;

    /**
     * Maps user id to the time of that user's latest typing event. The listener thread and the
     * sweep timer thread both read and update it.
     */
    private LinkedBlockingMap<Integer, Date> currentlyTypingUsers = new LinkedBlockingMap<>();
    /**
     * Outgoing items still waiting for the server echo, matched by local id. Membership decides
     * the outcome: the listener removes confirmed items, and a failure timer that still finds an
     * item marks it NOT_SENT.
     */
    private LinkedBlockingQueue<OutgoingMessageItem> sentMessagesQueue = new LinkedBlockingQueue<>();

    /**
     * Replaced on every restart in startUserTypingTimer, because a cancelled java.util.Timer
     * cannot schedule new tasks.
     */
    private Timer receivedTypingTimer = new Timer();

    private MessengerManager.SocketOpenedListener socketOpenedListener;

    /**
     * Day timestamps that already got a header during the current parseMessages call. It is
     * cleared at the end of each call, so it never spans two batches.
     */
    private List<Long> existMessageHeadersTime = new LinkedList<>();
    /**
     * One fair permit each. The first serializes initial-page handling and the second serializes
     * live message handling, so two callbacks of the same kind cannot interleave their list and
     * database updates.
     */
    private final Semaphore initialLoadingSemaphore = new Semaphore(1, true);
    private final Semaphore newMessageSemaphore = new Semaphore(1, true);

    /**
     * While true, checkAllowSendMessage keeps sending disabled. It is set for the duration of
     * sendBackgroundMessage.
     */
    private boolean messageSending = false;
    
    /**
     * Set by the view when the user leaves the room on purpose, so the user-left echo does not
     * open the removed-from-room dialog.
     */
    private boolean userLeavesRoom;

    /**
     * Id of the current user's own echoed message that arrived across a gap. The following initial
     * load removes the OutgoingMessageItem with this id from the reloaded batch, because the
     * pending item already in the list was updated with the same message, and then clears the
     * field.
     */
    private String potentialOutgoingDuplicateMessageId = null;

    /**
     * Called by MessengerManager for every live message in this room. It builds the matching list
     * item, stores the message and appends it, or, when the message's predecessor is not stored
     * locally, refetches the newest page through loadInitMessagesClosure instead of appending. In
     * every branch the room's last message is updated afterwards.
     */
    private ExecuteWithParamOnViewClosure<MessageItem> newMessageListener = new ExecuteWithParamOnViewClosure<MessageItem>()
    {
        @Override
        public void execute(@Nullable final MessageItem message)
        {
            try
            {
                // If the wait is interrupted the error is only logged and processing continues
                // without the permit. Both exits release only when no permit is free, so the count
                // never rises above one.
                newMessageSemaphore.acquire();
            }
            catch (InterruptedException e)
            {
                GarnetecLogger.logError(TAG, e);
            }
            // When older history is showing (isAllNewItemsLoaded false) the message is neither
            // stored nor shown here, and only the permit is returned. The next load to the newest
            // end picks it up.
            if (message != null && isAllNewItemsLoaded())
            {
                showNoItems.set(false);
                // Built before any seen flag changes, so the copy saved as the room's last message
                // gets its own setSeen calls further down.
                final LastMessageItem lastMessage = new LastMessageItem(message);
                // Membership-change messages for joins and departures get their own list item type
                // and never go through the outgoing-echo matching.
                if (message.getType() == MessengerEnums.NEW_USER_CODE || message.getType() == MessengerEnums.USER_LEFT_CODE)
                {
                    BaseListItem item = null;

                    item = new MembersChangeMessageItem();
                    ((MembersChangeMessageItem) item).setMessageItem(message);
                    // A previous-message id that is not in the local database means messages are
                    // missing between the list and this one. Appending would hide the hole, so the
                    // list is marked incomplete and the newest page is refetched, and that page
                    // includes this message.
                    if (message.getPreviousMessageId() != null
                            && !message.getPreviousMessageId().isEmpty()
                            && DataBaseManager.getInstance().getObject(MessageItem.class, MessageItem.REALM_KEY_TITLE, message.getPreviousMessageId()) == null)
                    {
                        isAllNewItemsLoaded = false;
                        ThreadExecutorManager.getInstance().submitBackgroundThread(getActor(), new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                MessengerManager.getInstance().getInitMessagesFromApi(roomId, loadInitMessagesClosure, true);
                            }

                        });
                    }
                    else
                    {
                        // Stored before the view is notified, so a reload triggered later already
                        // finds this message in the database.
                        DataBaseManager.getInstance().addOrUpdate(message);
                        onNewMessageAddedClosure.execute(item);
                    }
                    // current user's membership changed: mark as seen and report removal from the room
                    if (message.getUserId() == AuthenticationManager.getInstance().getUserId())
                    {
                        // Membership changes about the current user are opened on the server in
                        // the background, marked seen locally and taken off the unread badge, once
                        // per unseen message.
                        if (!message.isSeen())
                        {
                            ThreadExecutorManager.getInstance().submitBackgroundThread(getActor(), new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    MessengerManager.getInstance().sendOpenMessage(message.getId());
                                }

                            });
                            message.setSeen(true);
                            lastMessage.setSeen(true);
                            GarnetecLogger.logInfo(TAG, "Call decreaseUnreadMessagesCount from NewMessageListener");
                            decreaseUnreadMessagesCount();
                        }
                        // Only a departure the user did not start, meaning neither leaving on
                        // their own nor deleting the room, opens the dialog. Its negative action
                        // navigates back and its positive action does nothing.
                        if (message.getType() == MessengerEnums.USER_LEFT_CODE
                                && !isUserLeavesRoom()
                                && !isDeleteRoomProcess())
                        {
                            GarnetecIoC.resolve(ApplicationLifecycleManager.class).showError(null
                                    , getActorLocalizedString(LOCALIZATION_USER_REMOVED_MESSAGE_KEY)
                                    , null
                                    , "OK"
                                    , new ErrorDialogButtonClosure()
                            {
                                @Override
                                public void onPositive()
                                {

                                }

                                @Override
                                public void onNegative()
                                {
                                    if (getNavigationController() != null)
                                    {
                                        getNavigationController().navigateBack();
                                    }
                                }
                            });
                        }
                    }
                }
                else
                {
                    BaseMessageListItem item = null;
                    // Messages authored by the current user are either echoes of items in
                    // sentMessagesQueue or messages with no pending item; both are shown as
                    // outgoing.
                    if (message.getUserId() == AuthenticationManager.getInstance().getUserId())
                    {
                        if (!message.isSeen())
                        {
                            ThreadExecutorManager.getInstance().submitBackgroundThread(getActor(), new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    MessengerManager.getInstance().sendOpenMessage(message.getId());
                                }

                            });
                            message.setSeen(true);
                            GarnetecLogger.logInfo(TAG, "Call decreaseUnreadMessagesCount from NewMessageListener");
                            decreaseUnreadMessagesCount();
                        }

                        // Matching by local id removes the pending item from the queue so its
                        // failure timer leaves it alone, then marks it SENT and attaches the
                        // server message and creation time in place. The view already holds this
                        // item, so it is not added again.
                        boolean exists = false;
                        for (OutgoingMessageItem messageItem : sentMessagesQueue)
                        {
                            if (messageItem.getLocalId().equals(message.getLocalId()))
                            {
                                sentMessagesQueue.remove(messageItem);
                                messageItem.setStatus(MessengerEnums.SENT);
                                messageItem.setMessageItem(message);
                                try
                                {
                                    Thread.sleep(100L);
                                }
                                catch (InterruptedException e)
                                {
                                    e.printStackTrace();
                                }
                                messageItem.setCreatedAt(message.getCreatedAt());
                                exists = true;
                            }
                        }

                        // No pending item matched, so a new outgoing item is built and gets the
                        // same gap check as every other message type.
                        if (!exists)
                        {
                            item = new OutgoingMessageItem();
                            item.setMessageItem(message);
                            if (message.getPreviousMessageId() != null
                                    && !message.getPreviousMessageId().isEmpty()
                                    && DataBaseManager.getInstance().getObject(MessageItem.class, MessageItem.REALM_KEY_TITLE, message.getPreviousMessageId()) == null)
                            {
                                isAllNewItemsLoaded = false;
                                ThreadExecutorManager.getInstance().submitBackgroundThread(getActor(), new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        MessengerManager.getInstance().getInitMessagesFromApi(roomId, loadInitMessagesClosure, true);
                                    }

                                });
                            }
                            else
                            {
                                // Own messages count as read for the room's last-message preview.
                                lastMessage.setSeen(true);
                                DataBaseManager.getInstance().addOrUpdate(message);
                                item.prepareMessage();
                                onNewMessageAddedClosure.execute(item);
                            }
                        }
                        else
                        {
                            // The echo matched an item already on screen. On a gap the id is
                            // remembered so the refetched page does not show the message twice;
                            // otherwise only the database and the last-message preview are
                            // updated.
                            if (message.getPreviousMessageId() != null
                                    && !message.getPreviousMessageId().isEmpty()
                                    && DataBaseManager.getInstance().getObject(MessageItem.class, MessageItem.REALM_KEY_TITLE, message.getPreviousMessageId()) == null)
                            {
                                isAllNewItemsLoaded = false;
                                potentialOutgoingDuplicateMessageId = message.getId();
                                ThreadExecutorManager.getInstance().submitBackgroundThread(getActor(), new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        MessengerManager.getInstance().getInitMessagesFromApi(roomId, loadInitMessagesClosure, true);
                                    }

                                });
                            }
                            else
                            {
                                lastMessage.setSeen(true);
                                DataBaseManager.getInstance().addOrUpdate(message);
                            }
                        }
                    }
                    else
                    {
                        // Incoming items carry the group-room flag and accent color, and are
                        // prepared before the gap check whether or not they end up being appended.
                        // They do not change the unread badge here.
                        item = new IncomingMessageItem(isGroupRoom(), getAccentColor());
                        ((IncomingMessageItem) item).setMessageItem(message);
                        item.prepareMessage();
                        if (message.getPreviousMessageId() != null
                                && !message.getPreviousMessageId().isEmpty()
                                && DataBaseManager.getInstance().getObject(MessageItem.class, MessageItem.REALM_KEY_TITLE, message.getPreviousMessageId()) == null)
                        {
                            isAllNewItemsLoaded = false;
                            ThreadExecutorManager.getInstance().submitBackgroundThread(getActor(), new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    MessengerManager.getInstance().getInitMessagesFromApi(roomId, loadInitMessagesClosure, true);
                                }

                            });
                        }
                        else
                        {
                            DataBaseManager.getInstance().addOrUpdate(message);
                            onNewMessageAddedClosure.execute(item);
                        }
                    }
                }
                // Runs for every non-null message while the list is at the newest end, including
                // the gap branches, so the room's stored last message always follows the latest
                // delivery.
                currentRoom.getMessengerRoomItem().setLastMessage(lastMessage);
                DataBaseManager.getInstance().addOrUpdate(currentRoom.getMessengerRoomItem());
                if (newMessageSemaphore.availablePermits() == 0)
                {
                    newMessageSemaphore.release();
                }
            }
            else
            {
                if (newMessageSemaphore.availablePermits() == 0)
                {
                    newMessageSemaphore.release();
                }
            }
        }
    };

    /**
     * Typing events from the current user's own id are ignored, so the indicator only reflects
     * other members.
     */
    private ExecuteWithParamOnViewClosure<SendTyping> typingListener = new ExecuteWithParamOnViewClosure<SendTyping>()
    {
        @Override
        public void execute(@Nullable SendTyping sendTyping)
        {
            if (sendTyping != null
                    && AuthenticationManager.getInstance().getUserId() != sendTyping.getUserId())
            {
                setUserTyping(sendTyping);
            }
        }
    };

    private ExecuteWithParamOnViewClosure onNewMessageAddedClosure;

    /**
     * Receives the newest page, or null, from MessengerManager after start, reconnect, gap
     * detection or jump-to-bottom. It updates the unread count and the completeness flag, parses
     * and deduplicates the batch, finds the last-read position and hands both to the view. The
     * whole body holds initialLoadingSemaphore.
     */
    private ExecuteWithParamOnViewClosure loadInitMessagesClosure = new ExecuteWithParamOnViewClosure<InitMessagesTuple>()
    {
        @Override
        public void execute(@Nullable final InitMessagesTuple initMessagesTuple)
        {
            GarnetecLogger.logInfo(TAG, "loadInitMessagesClosure called");
            try
            {
                initialLoadingSemaphore.acquire();
            }
            catch (InterruptedException e)
            {
                GarnetecLogger.logError(TAG, e);
            }

            List<BaseListItem> messages = new LinkedList<>();
            int index = -1;
            if (initMessagesTuple != null)
            {
                // An error result opens the removed-from-room dialog and leaves the list
                // untouched. The permit is returned before the early exit so later loads are not
                // blocked.
                if (initMessagesTuple.getError())
                {
                    GarnetecIoC.resolve(ApplicationLifecycleManager.class).showError(null
                            , getActorLocalizedString(LOCALIZATION_USER_REMOVED_MESSAGE_KEY)
                            , null
                            , "OK"
                            , new ErrorDialogButtonClosure()
                    {
                        @Override
                        public void onPositive()
                        {

                        }

                        @Override
                        public void onNegative()
                        {
                            if (getNavigationController() != null)
                            {
                                getNavigationController().navigateBack();
                            }
                        }
                    });
                    if (initialLoadingSemaphore.availablePermits() == 0)
                    {
                        initialLoadingSemaphore.release();
                    }
                    return;
                }
                GarnetecLogger.logInfo(TAG, "Call setUnreadMessagesCount from loadInitMessagesClosure");
                setUnreadMessagesCount(initMessagesTuple.getUnreadCount());
                // The newest end counts as reached when the page is shorter than a full page, when
                // it came from the cache, or when nothing is unread and its first item is the
                // room's stored last message. For example, a full page from the API with 3 unread
                // leaves it false, so scrolling down loads more.
                isAllNewItemsLoaded = initMessagesTuple.getMessages().size() < MessengerManager.TAKE_MESSAGES_COUNT
                        || initMessagesTuple.isCachedMessages()
                        || (initMessagesTuple.getMessages().size() > 0
                        && initMessagesTuple.getUnreadCount() == 0
                        && initMessagesTuple.getMessages().get(0) != null
                        && getCurrentRoom() != null
                        && getCurrentRoom().getMessengerRoomItem() != null
                        && getCurrentRoom().getMessengerRoomItem().getLastMessage() != null
                        && initMessagesTuple.getMessages().get(0).getId().equals(getCurrentRoom().getMessengerRoomItem().getLastMessage().getId()));
                messages.addAll(parseMessages(initMessagesTuple.getMessages(), true));
                // Headers already in the view's list, in list order, so index 0 is the first day
                // header shown. If the new batch carries a header with that same title it is
                // removed, so the day is not labelled twice where the two parts meet.
                List<BaseListItem> oldHeaders = ListUtils.select(new LinkedList<BaseListItem>(getMessages()), new Predicate<BaseListItem>()
                {
                    @Override
                    public boolean evaluate(BaseListItem object)
                    {
                        return object instanceof HeaderListItem;
                    }
                });
                if (oldHeaders != null && oldHeaders.size() > 0)
                {
                    final HeaderListItem lastOldHeader = (HeaderListItem) oldHeaders.get(0);
                    int firstNewHeaderIndex = ListUtils.indexOf(messages, new Predicate<BaseListItem>()
                    {
                        @Override
                        public boolean evaluate(BaseListItem object)
                        {
                            return object instanceof HeaderListItem && ((HeaderListItem) object).getTitle().equals(lastOldHeader.getTitle());
                        }
                    });
                    if (firstNewHeaderIndex >= 0)
                    {
                        messages.remove(firstNewHeaderIndex);
                    }
                }
            }
            // Consumes the id recorded by newMessageListener. Only the first matching outgoing
            // item is removed, and the field is cleared whether or not one was found.
            if (potentialOutgoingDuplicateMessageId != null)
            {
                int duplicatedMessageIndex = ListUtils.indexOf(messages, new Predicate<BaseListItem>()
                {
                    @Override
                    public boolean evaluate(BaseListItem object)
                    {
                        return object instanceof OutgoingMessageItem && ((OutgoingMessageItem) object).getMessageId().equals(potentialOutgoingDuplicateMessageId);
                    }
                });
                if (duplicatedMessageIndex >= 0)
                {
                    messages.remove(duplicatedMessageIndex);
                }
                potentialOutgoingDuplicateMessageId = null;
            }

            // The empty-state flag is shown only when both the existing list and the new batch are
            // empty. A null tuple therefore counts as an empty batch.
            showNoItems.set(getMessages().isEmpty() && messages.isEmpty());

            initMessages = getMessages();
            initMessages.addAll(0, messages);

            // The last-read position is the index of the first message item whose creation time
            // equals lastReadAt to the millisecond. It stays -1 when nothing matches or when the
            // tuple has no last-read time.
            if (initMessagesTuple != null && initMessagesTuple.getLastReadAt() != null)
            {
                final Date lastReadAt = DateUtils.parseDate(initMessagesTuple.getLastReadAt());
                index = ListUtils.indexOf(initMessages, new Predicate<BaseListItem>()
                {
                    @Override
                    public boolean evaluate(BaseListItem object)
                    {
                        if (object instanceof BaseMessageListItem)
                        {
                            BaseMessageListItem item = (BaseMessageListItem) object;
                            if (item.getMessageItem() != null && item.getMessageItem().getCreatedAt() != null && item.getMessageItem().getCreatedAt().equals(lastReadAt))
                            {
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
            // Opening the room clears its entry in the badge manager's set of rooms with unread
            // messages.
            MessengerBadgeManager.getInstance().removeRoomWithNotReadMessages(roomId);
            if (onInitialItemsLoadedClosure != null)
            {
                onInitialItemsLoadedClosure.execute(messages, index);
            }
            initiatingMessenger = false;
            if (initialLoadingSemaphore.availablePermits() == 0)
            {
                initialLoadingSemaphore.release();
            }
        }
    };

    /**
     * Reads the navigation parameters. A non-numeric user id logs the error and returns false, a
     * room id is accepted as given, and missing both ids also returns false. The filtered group id
     * is optional and does not affect the result.
     */
    @Override
    protected boolean initParams()
    {
        super.initParams();
        boolean result = true;
        if (jsonDictionary.containsKey(JSON_USER_ID_KEY))
        {
            try
            {
                userId = Integer.valueOf(jsonDictionary.get(JSON_USER_ID_KEY));
            }
            catch (Exception e)
            {
                GarnetecLogger.logError(TAG, e);
                result = false;
            }
        }
        else if (jsonDictionary.containsKey(JSON_ROOM_ID_KEY))
        {
            roomId = jsonDictionary.get(JSON_ROOM_ID_KEY);
        }
        else
        {
            result = false;
        }
        if (jsonDictionary.containsKey(JSON_FILTERED_GROUP_KEY))
        {
            setGroupId(jsonDictionary.get(JSON_FILTERED_GROUP_KEY));
        }
        return result;
    }

    /**
     * Starts with the scroll-to-bottom button and the empty state hidden, then caches the
     * localized strings the typing text and empty state use.
     */
    @Override
    protected void afterInit()
    {
        showScrollToBottomButton.set(false);
        showNoItems.set(false);
        initStrings();
    }
    /**
     * Bound by the view. Many of them are set from background threads, for example during sending,
     * loading and typing updates.
     */
    public final ObservableField<String> messagePlaceholder = new ObservableField<>();
    public final ObservableField<Integer> messageAccentColor = new ObservableField<>();
    public final ObservableField<Boolean> showMembersPicker = new ObservableField<>();
    public final ObservableBoolean isTyping = new ObservableBoolean();
    public final ObservableBoolean showNoItems = new ObservableBoolean();
    public final ObservableBoolean userIsRoomMember = new ObservableBoolean();
    public final ObservableBoolean isRoomChecked = new ObservableBoolean();
    public final ObservableBoolean allowSendMessage = new ObservableBoolean();
    public final ObservableBoolean allowCreateMeeting = new ObservableBoolean();

    public final ObservableField<String> typingText = new ObservableField<>();

    public final ObservableField<Integer> attachCount = new ObservableField<>();
    public final ObservableField<String> attachCountText = new ObservableField<>();

    public final ObservableField<String> unreadMessagesCountText = new ObservableField<>();

    public final ObservableBoolean showScrollToBottomButton = new ObservableBoolean();

    public final ObservableBoolean roomIsChannel = new ObservableBoolean();
    public final ObservableBoolean roomIsPrivateGroup = new ObservableBoolean();
    public final ObservableBoolean userIsRoomOwner = new ObservableBoolean();
    public final ObservableField<String> channelNotificationButtonText = new ObservableField<>();

    /**
     * Keeps the numeric count and its text form in step; both read the manager's current count.
     */
    private void setAttachCount()
    {
        attachCount.set(attachmentsManager.getAttachCount());
        attachCountText.set(String.valueOf(attachmentsManager.getAttachCount()));
    }
    private void initStrings()
    {
        messagePlaceholder.set(getActorLocalizedString(LOCALIZATION_MESSAGE_KEY));
        twoAreTypingString = getActorLocalizedString(LOCALIZATION_TWO_ARE_TYPING_KEY);
        unionTypingString = getActorLocalizedString(LOCALIZATION_TYPING_UNION_KEY);
        severalAreTypingString = getActorLocalizedString(LOCALIZATION_SEVERAL_ARE_TYPING_KEY);
        isTypingString = getActorLocalizedString(LOCALIZATION_IS_TYPING_KEY);
        noMessagesString = getActorLocalizedString(LOCALIZATION_NO_MESSAGES_KEY);
    }

    /**
     * initMessenger runs first because it resolves the room through checkRoom. Without a room the
     * method stops and attachmentsManager stays unset. Otherwise a manager is created for this
     * room id, and a preview closure the view registered earlier is handed over to it.
     */
    @Override
    public void onNavigatedTo()
    {
        super.onNavigatedTo();
        initMessenger(false);
        messageAccentColor.set(getAccentColor());
        if (getCurrentRoom() == null)
        {
            return;
        }
        attachmentsManager = new AttachmentsManager(getCurrentRoom().getMessengerRoomItem().getId());
        if (addPreviewAttachClosure != null)
        {
            attachmentsManager.setAddPreviewAttachClosure(addPreviewAttachClosure);
        }
        setAttachCount();
        checkAllowSendMessage();
        checkAllowCreateMeeting();
        // Every change in attachment count refreshes the count fields and the send state, and
        // tells the view whether more attachments can be added, which is true while the count is
        // below MAX_ATTACH_COUNT.
        attachmentsManager.setOnAttachCountChangedClosure(new ExecuteOnViewClosure()
        {
            @Override
            public void execute()
            {
                setAttachCount();
                checkAllowSendMessage();
                if (changeAttachCountDrawableColorClosure != null)
                {
                    changeAttachCountDrawableColorClosure.execute(attachmentsManager.getAttachCount() < MAX_ATTACH_COUNT);
                }
            }
        });

        attachmentsManager.setOnAttachStateChangedClosure(new ExecuteOnViewClosure()
        {
            @Override
            public void execute()
            {
                checkAllowSendMessage();
            }
        });
    }

    /**
     * Synchronized so that concurrent starts, for example from onNavigatedTo and
     * addUserToRoomMembers, do not interleave. It does nothing when the messenger is disabled or
     * not accessible. Each call registers the room listeners again and adds another destroy
     * listener that removes them by room id.
     */
    public synchronized void initMessenger(boolean reinit)
    {
        if (!MessengerManager.getInstance().isEnabled() || !MessengerManager.getInstance().isMessengerAccessible())
        {
            return;
        }

        if (reinit)
        {
            initiatingMessenger = true;
        }

        if (userId != null)
        {
            // A user id parameter means a direct chat. The manager returns that user's existing
            // room id, or the id of one it creates.
            roomId = MessengerRoomManager.getInstance().getExistOrCreatedRoomId(userId);
        }

        checkRoom();

        MessengerManager.getInstance().addTypingListener(roomId, typingListener);
        MessengerManager.getInstance().addNewMessageListener(roomId, newMessageListener);

        addViewDestroyListener(new ViewDestroyListener()
        {
            @Override
            public boolean onDestroy()
            {
                MessengerManager.getInstance().removeTypingListener(roomId);
                MessengerManager.getInstance().removeNewMessageListener(roomId);
                return true;
            }
        });
        // Both branches request the first page once per initialization. When the socket is not yet
        // up, the method also installs a socket-opened listener and starts the socket on a
        // background thread.
        if (MessengerManager.getInstance().isSocketInitiated() && initiatingMessenger)
        {
            MessengerManager.getInstance().getInitMessages(roomId, loadInitMessagesClosure);
            initiatingMessenger = false;
        }
        else
        {
            if (initiatingMessenger)
            {
                MessengerManager.getInstance().getInitMessages(roomId, loadInitMessagesClosure);
                initiatingMessenger = false;
            }
            socketOpenedListener = new MessengerManager.SocketOpenedListener()
            {

                @Override
                public void onSocketOpened(WebSocket socket)
                {
                    ThreadExecutorManager.getInstance().submitBackgroundThread(getActor(), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // After the socket opens, the newest page is refetched only while the
                            // list is at the newest end; with older history showing, the flag
                            // stays false and no reload happens.
                            if (isAllNewItemsLoaded())
                            {
                                MessengerManager.getInstance().getInitMessagesFromApi(roomId, loadInitMessagesClosure, true);
                            }
                        }

                    });
                }

                @Override
                public void onSocketOpeningError(Exception e)
                {

                }
            };
            MessengerManager.getInstance().setSocketOpenedListener(socketOpenedListener);

            // Clears the listener when the view is destroyed so MessengerManager does not keep
            // calling into this screen.
            addViewDestroyListener(new ViewDestroyListener()
            {
                @Override
                public boolean onDestroy()
                {
                    MessengerManager.getInstance().setSocketOpenedListener(null);
                    socketOpenedListener = null;
                    return true;
                }
            });

            ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
            {
                @Override
                public void run()
                {
                    MessengerManager.getInstance().initMessengerSocket();
                }
            });
        }
    }

    /**
     * A TYPING event records or refreshes the user's timestamp, updates the text and restarts the
     * sweep timer. Any other type removes that user; an unknown user is ignored, the remaining
     * typists keep the indicator, and an empty map hides it and cancels the sweep.
     */
    private void setUserTyping(final SendTyping sendTyping)
    {
        Date currentTypingTimestamp = new Date();
        if (sendTyping.getType() == MessengerEnums.TYPING)
        {
            isTyping.set(true);
            currentlyTypingUsers.put(sendTyping.getUserId(), currentTypingTimestamp);
            typingText.set(makeUsersTypingString());
            startUserTypingTimer();
        }
        else // typing stopped
        {
            boolean found = false;
            for (Map.Entry<Integer, Date> userId : currentlyTypingUsers)
            {
                if (userId.getKey() == sendTyping.getUserId())
                {
                    currentlyTypingUsers.removeKey(userId.getKey());
                    found = true;
                    break;
                }
            }
            if (!found)
            {
                return;
            }
            if (currentlyTypingUsers.size() > 0)
            {
                typingText.set(makeUsersTypingString());
                isTyping.set(true);
            }
            else
            {
                isTyping.set(false);
                receivedTypingTimer.cancel();
            }
        }
    }

    /**
     * Each run drops users whose last event is more than USER_TYPING_DEFAULT_TIMEOUT_MS old and
     * reschedules itself while anyone is left. For example, events at 0 ms and 3000 ms restart the
     * timer at 3000, so it fires at 8000: the first user, 8000 ms old, is dropped, and the second,
     * exactly 5000 ms old, stays until the next run at 13000.
     */
    private void startUserTypingTimer()
    {

        // One-element array so the anonymous TimerTask can write the value. The schedule call
        // below reads it once, when the task is submitted.
        final long[] timerDelay = {USER_TYPING_DEFAULT_TIMEOUT_MS};
        receivedTypingTimer.cancel();
        receivedTypingTimer = new Timer();
        receivedTypingTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                for (Map.Entry<Integer, Date> userId : currentlyTypingUsers)
                {
                    long howlong = new Date().getTime() - userId.getValue().getTime();
                    if (howlong > USER_TYPING_DEFAULT_TIMEOUT_MS)
                    {
                        currentlyTypingUsers.removeKey(userId.getKey());
                    }
                    else
                    {
                        long nextTime = USER_TYPING_DEFAULT_TIMEOUT_MS - howlong;
                        if (timerDelay[0] > nextTime)
                        {
                            timerDelay[0] = nextTime;
                        }
                    }
                }
                if (currentlyTypingUsers.size() > 0)
                {
                    typingText.set(makeUsersTypingString());
                    isTyping.set(true);
                    startUserTypingTimer();
                }
                else
                {
                    isTyping.set(false);
                }
            }
        }, timerDelay[0]);
    }

    /**
     * With one or two typists their profile names are joined by the union word, followed by the
     * two-are-typing phrase when two names were written or the is-typing phrase otherwise. Three
     * or more give only the several-are-typing phrase. Users without a cached profile are skipped,
     * so with no profiles the text is just the is-typing phrase.
     */
    private String makeUsersTypingString()
    {
        StringBuilder userTyping = new StringBuilder();
        if (currentlyTypingUsers.size() <= 2)
        {
            int userIndex = 0;
            for (Map.Entry<Integer, Date> userId : currentlyTypingUsers)
            {
                UserProfileItem userProfile = UserProfileManager.getInstance().getUserProfile(userId.getKey());
                if (userProfile != null)
                {
                    if (userIndex > 0)
                    {
                        userTyping.append(" ");
                        userTyping.append(unionTypingString);
                        userTyping.append(" ");
                    }
                    userTyping.append(userProfile.getNameText());
                    userTyping.append(" ");
                    userIndex++;
                }
            }
            if (userIndex > 1)
            {
                userTyping.append(twoAreTypingString);
            }
            else
            {
                userTyping.append(isTypingString);
            }
        }
        else
        {
            userTyping.append(severalAreTypingString);
        }
        return userTyping.toString();
    }

    /**
     * Converts message items into list items, grouping them by calendar day. Messages already in
     * the view (matched by id) and messages without a creation time are skipped. Days come out
     * newest first, each day's items in input order followed by its header, and profiles for all
     * authors and mentioned users are requested in one batch before the items are prepared.
     */
    private List<BaseListItem> parseMessages(final List<MessageItem> messageItems, boolean isNewMessages)
    {
        final List<MessageItem> finalMessageItems = new LinkedList<>(messageItems);
        List<BaseListItem> messages = new ArrayList<>();
        HashMap<Long, List<BaseListItem>> messagesMap = new HashMap<>();
        List<Integer> usersIds = new ArrayList<>();
        List<BaseMessageListItem> messageListItems = new ArrayList<>();
        List<IncomingMessageItem> incomingMessageListItems = new ArrayList<>();
        for (int i = 0; i < finalMessageItems.size(); i++)
        {
            final MessageItem messageItem = finalMessageItems.get(i);
            // Compared against a snapshot of the view's list, so an item already shown is never
            // produced twice, even when the same page is fetched again.
            if (!IterableUtils.matchesAny(new LinkedList<>(getMessages()), new Predicate<BaseListItem>()
            {
                @Override
                public boolean evaluate(BaseListItem object)
                {
                    if (object instanceof BaseMessageListItem)
                    {
                        BaseMessageListItem baseMessageListItem = (BaseMessageListItem) object;
                        if (baseMessageListItem.getMessageItem() != null && baseMessageListItem.getMessageItem().getId().equals(messageItem.getId()))
                        {
                            return true;
                        }
                    }
                    return false;
                }

            }) && messageItem.getCreatedAt() != null)
            {
                // Key is the start of the message's day in milliseconds, so all messages of one
                // date share a bucket and a header.
                Long createdAt = DateUtils.parseDateWithoutTime(messageItem.getCreatedAt()).getTime();
                if (!messagesMap.containsKey(createdAt))
                {
                    messagesMap.put(createdAt, new ArrayList<BaseListItem>());
                }
                BaseMessageListItem messageListItem = null;
                int messageUserId = messageItem.getUserId();
                int userId = AuthenticationManager.getInstance().getUserId();
                if (!usersIds.contains(messageUserId))
                {
                    usersIds.add(messageUserId);
                }
                if (messageItem.getType() == MessengerEnums.NEW_USER_CODE || messageItem.getType() == MessengerEnums.USER_LEFT_CODE)
                {
                    messageListItem = new MembersChangeMessageItem();
                }
                else
                {
                    if (messageUserId == userId)
                    {
                        messageListItem = new OutgoingMessageItem();
                        ((OutgoingMessageItem) messageListItem).setStatus(MessengerEnums.SENT);
                    }
                    else
                    {
                        messageListItem = new IncomingMessageItem(isGroupRoom(), getAccentColor());
                        // The current list item has no message attached yet, so its message item
                        // is passed separately. The candidate partner is the item added just
                        // before it to the same day bucket, and grouping applies only in group
                        // rooms.
                        if (isGroupRoom() && !messagesMap.get(createdAt).isEmpty())
                        {
                            groupIncomingMessages(messageItem, messageListItem, messagesMap.get(createdAt).get(messagesMap.get(createdAt).size() - 1));
                        }
                    }
                }
                if (messageListItem != null)
                {
                    messageListItem.setMessageItem(messageItem);
                    messagesMap.get(createdAt).add(messageListItem);
                    if (messageListItem instanceof IncomingMessageItem || messageListItem instanceof OutgoingMessageItem)
                    {
                        // Mentioned users are collected along with authors so that their profiles
                        // arrive in the same batch request and prepareMessage can resolve the
                        // mentions.
                        List<Integer> mentionedUsers = messageListItem.getMentionedUsers();
                        if (mentionedUsers != null && mentionedUsers.size() > 0)
                        {
                            for (Integer mentionedUserId : mentionedUsers)
                            {
                                if (!usersIds.contains(mentionedUserId))
                                {
                                    usersIds.add(mentionedUserId);
                                }
                            }
                        }
                        if (messageListItem instanceof IncomingMessageItem)
                        {
                            if (!usersIds.contains(messageItem.getUserId()))
                            {
                                usersIds.add(messageItem.getUserId());
                            }
                            incomingMessageListItems.add((IncomingMessageItem) messageListItem);
                        }
                        messageListItems.add(messageListItem);
                    }
                }
            }
        }
        List<Long> messageTimestamps = new ArrayList<>(messagesMap.keySet());
        // Descending day keys put the newest day first, which matches the list order where index 0
        // is newest.
        Collections.sort(messageTimestamps, Collections.reverseOrder());
        for (Long timestamp : messageTimestamps)
        {
            final String joinedMessageDateString = DateUtils.convertToMessengerDateOnlyString(new Date(timestamp));
            HeaderListItem header = new HeaderListItem(joinedMessageDateString);
            messages.addAll(messagesMap.get(timestamp));
            if (!existMessageHeadersTime.contains(timestamp))
            {
                List<BaseListItem> existHeaders = ListUtils.select(getMessages(), new Predicate<BaseListItem>()
                {
                    @Override
                    public boolean evaluate(BaseListItem object)
                    {
                        return object instanceof HeaderListItem && ((HeaderListItem) object).getTitle().equals(joinedMessageDateString);
                    }
                });
                // Batches of newer messages skip a header whose title the view already shows,
                // because that day is already labelled at the meeting point; older batches always
                // add their header. Either way the day is recorded so this call adds it at most
                // once.
                if (existHeaders.isEmpty() || !isNewMessages)
                {
                    messages.add(header);
                }
                existMessageHeadersTime.add(timestamp);
            }
        }
        if (usersIds.size() > 0)
        {
            // One request for every collected user. prepareMessage and loadAuthorProfile run only
            // after it.
            UserProfileManager.getInstance().getUserProfiles(usersIds.toArray(new Integer[usersIds.size()]));
        }
        for (BaseMessageListItem messageListItem : messageListItems)
        {
            messageListItem.prepareMessage();
        }
        for (IncomingMessageItem incomingMessageListItem : incomingMessageListItems)
        {
            incomingMessageListItem.loadAuthorProfile();
        }

        usersIds.clear();
        messageListItems.clear();
        existMessageHeadersTime.clear();
        return messages;
    }
    
    /**
     * Groups two consecutive incoming messages from the same author whose creation times differ by
     * fewer than SECONDS_DIFF_FOR_GROUP_MESSAGE whole seconds, where the difference is
     * nextListItem's time minus the current time. When currentMessageItem is non-null it stands in
     * for currentListItem's message. For example, 12:00:04.9 minus 12:00:00.0 is 4 seconds and
     * groups, while 5.9 seconds truncates to 5 and does not. Returns true when it groups.
     */
    public boolean groupIncomingMessages(@Nullable MessageItem currentMessageItem, @Nonnull BaseListItem currentListItem, @Nonnull BaseListItem nextListItem)
    {
        if (currentListItem instanceof IncomingMessageItem
                && nextListItem instanceof IncomingMessageItem
                && ((IncomingMessageItem) nextListItem).getMessageItem() != null
                && (currentMessageItem != null || ((IncomingMessageItem) currentListItem).getMessageItem() != null)
                && ((IncomingMessageItem) nextListItem).getMessageItem().getUserId() == (currentMessageItem != null ? currentMessageItem.getUserId() : ((IncomingMessageItem) currentListItem).getMessageItem().getUserId())
                && ((IncomingMessageItem) nextListItem).getMessageItem().getCreatedAt() != null
                && (currentMessageItem != null ? currentMessageItem.getCreatedAt() : ((IncomingMessageItem) currentListItem).getMessageItem().getCreatedAt()) != null
                && TimeUnit.MILLISECONDS.toSeconds(((IncomingMessageItem) nextListItem).getMessageItem().getCreatedAt().getTime() - (currentMessageItem != null ? currentMessageItem.getCreatedAt() : ((IncomingMessageItem) currentListItem).getMessageItem().getCreatedAt()).getTime()) < SECONDS_DIFF_FOR_GROUP_MESSAGE
                )
        {
            ((IncomingMessageItem) nextListItem).setIsFirstGroupedMessage(false);
            ((IncomingMessageItem) currentListItem).setIsLastGroupedMessage(false);
            return true;
        }
        return false;
    }

    /**
     * Loads and validates the room. The access check gets true as its second argument only while
     * the room has not yet been checked. A missing room navigates back; failed group access shows
     * the error closure or navigates back. On success the room flags are set and isRoomChecked
     * becomes true last.
     */
    public void checkRoom()
    {
        currentRoom = MessengerRoomManager.getInstance().checkRoomAccess(roomId, isRoomChecked.get() ? false : true);

        if (currentRoom == null)
        {
            isRoomChecked.set(false);
            ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
            {
                @Override
                public void run()
                {
                    // Navigation runs on a background thread here, the same way the failed
                    // group-access path does it.
                    getNavigationController().navigateBack();
                }
            });
            return;
        }
        else if (!MessengerRoomManager.getInstance().checkRoomAccessByGroup(currentRoom))
        {
            isRoomChecked.set(false);
            if (showErrorClosure != null)
            {
                showErrorClosure.execute();
            }
            else
            {
                if (getNavigationController() != null)
                {
                    ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            getNavigationController().navigateBack();
                        }
                    });
                }
            }
            return;
        }
        if (onRoomCheckedClosure != null)
        {
            onRoomCheckedClosure.execute();
        }
        userIsRoomOwner.set(MessengerRoomManager.getInstance().isGroupOwner(currentRoom));
        roomIsChannel.set(isChannel());
        roomIsPrivateGroup.set(isPrivateGroup());
        channelNotificationButtonText.set(currentRoom.getMessengerRoomItem().isNotifications() ? getActorLocalizedString(LOCALIZATION_MUTE_BUTTON_KEY) : getActorLocalizedString(LOCALIZATION_UNMUTE_BUTTON_KEY));
        userIsRoomMember.set(currentRoom.getMessengerRoomItem().isMember());
        isRoomChecked.set(true);
    }

    /**
     * Shows progress, calls appIsGoingBackground on MessengerManager, then joins. On success the
     * room is marked as a member and initMessenger(true) requests a fresh first page. This method
     * hides the progress frame only on failure.
     */
    public void addUserToRoomMembers()
    {
        if (showLoadingProgressFrameClosure != null)
        {
            showLoadingProgressFrameClosure.execute(true);
        }
        MessengerManager.getInstance().appIsGoingBackground();
        boolean result = MessengerRoomManager.getInstance().joinRoom(roomId);
        if (result)
        {
            userIsRoomMember.set(true);
            currentRoom.getMessengerRoomItem().setMember(true);
            initMessenger(true);
        }
        else
        {
            if (showLoadingProgressFrameClosure != null)
            {
                showLoadingProgressFrameClosure.execute(false);
            }
        }
    }

    /**
     * Does nothing without a dialog closure. The confirmation text comes from
     * MessengerChatListActor's localization, and the deletion runs on its own thread after
     * confirmation. The delete flag is set before the call so that the removal echo does not open
     * the removed-from-room dialog.
     */
    public void deleteRoom()
    {
        if (showDialogClosure == null)
        {
            return;
        }

        showDialogClosure.execute(getClassLocalizedString(MessengerChatListActor.class, "DeleteRoomConfirm"), new ExecuteOnViewClosure()
        {
            @Override
            public void execute()
            {
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        setDeleteRoomProcess(true);
                        showLoadingProgressFrameClosure.execute(true);
                        boolean result = MessengerRoomManager.getInstance().deleteRoom(currentRoom.getMessengerRoomItem());
                        if (result)
                        {
                            if (getNavigationController() != null)
                            {
                                getNavigationController().navigateBack();
                            }
                        }
                        else
                        {
                            showLoadingProgressFrameClosure.execute(false);
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Flips the room's notification setting on the server with a body holding the boolean under
     * JSON_ROOM_NOTIFICATIONS_KEY. Only on success are the in-memory item, the notification cache,
     * the database copy and the button label updated; a failure changes nothing locally.
     */
    public void changeUserRoomNotifications()
    {
        boolean isNotificationsOn = !currentRoom.getMessengerRoomItem().isNotifications();
        JsonObject body = new JsonObject();
        body.addProperty(JSON_ROOM_NOTIFICATIONS_KEY, isNotificationsOn);
        boolean result = MessengerRoomManager.getInstance().changeRoomParams(getCurrentRoom().getMessengerRoomItem().getId(), body.toString());
        if (result)
        {
            currentRoom.getMessengerRoomItem().setNotifications(isNotificationsOn);
            MessengerRoomManager.getInstance().setOrUpdateRoomNotificationsCache(currentRoom.getMessengerRoomItem());
            ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
            {
                @Override
                public void run()
                {
                    DataBaseManager.getInstance().addOrUpdate(currentRoom.getMessengerRoomItem());
                }
            });
            // Notifications on shows the mute label and off shows the unmute label, so the button
            // always offers the opposite action.
            channelNotificationButtonText.set(isNotificationsOn ? getActorLocalizedString(LOCALIZATION_MUTE_BUTTON_KEY) : getActorLocalizedString(LOCALIZATION_UNMUTE_BUTTON_KEY));
        }
    }

    /**
     * Loads older messages near targetPosition on a background thread and passes the parsed items
     * to closure, or null when the load returns nothing. The anchor is the first gap at or after
     * targetPosition - 1, otherwise the message nearest the list's end, and its id is "" when the
     * list has no message.
     */
    public void loadMoreOldItems(final int targetPosition, final ExecuteWithParamOnViewClosure<List<BaseListItem>> closure)
    {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
        {
            @Override
            public void run()
            {
                setIsLoadingData(true);
                final String lastMessageId;
                List<MessageItem> messages = null;
                List<BaseListItem> items = null;
                BaseMessageListItem lastMessage = getFirstGapMessage(getMessages(), targetPosition, false);
                if (lastMessage == null)
                {
                    lastMessage = getLastMessage(getMessages());
                }
                lastMessageId = getLastMessageId(lastMessage);
                List<MessageItem> cachedMessages = MessengerManager.getInstance().getCachedMessages(roomId, lastMessageId, false, MessengerManager.TAKE_MESSAGES_COUNT);
                // The cache is used only when it has messages and the anchor is not a gap. A gap
                // at index > 0 keeps the cached messages before it and fetches a page from the API
                // starting at the gap item, whose flag is then cleared. Without such a gap, a
                // short cache is topped up from its last item.
                if (cachedMessages != null && !cachedMessages.isEmpty() && lastMessage != null && !lastMessage.getMessageItem().isGap())
                {
                    int gapIndex = IterableUtils.indexOf(cachedMessages, new Predicate<MessageItem>()
                    {
                        @Override
                        public boolean evaluate(MessageItem object)
                        {
                            return object.isGap();
                        }
                    });
                    List<MessageItem> newMessages = null;
                    if (gapIndex > 0)
                    {
                        MessageItem lastMessageItem = cachedMessages.get(gapIndex);
                        newMessages = MessengerManager.getInstance().loadMessages(roomId, lastMessageItem.getId(), false, MessengerManager.TAKE_MESSAGES_COUNT);
                        // subList is exclusive, so with a gap at index 3 the cached part is items
                        // 0 to 2 and the gap item itself is left out.
                        cachedMessages = cachedMessages.subList(0, gapIndex);
                        lastMessageItem.setGap(false);
                        DataBaseManager.getInstance().addOrUpdate(lastMessageItem);
                    }
                    else
                    {
                        if (cachedMessages.size() < MessengerManager.TAKE_MESSAGES_COUNT)
                        {
                            MessageItem lastMessageItem = cachedMessages.get(cachedMessages.size() - 1);
                            newMessages = MessengerManager.getInstance().loadMessages(roomId, lastMessageItem.getId(), false, MessengerManager.TAKE_MESSAGES_COUNT);
                            if (lastMessageItem.isGap())
                            {
                                lastMessageItem.setGap(false);
                                DataBaseManager.getInstance().addOrUpdate(lastMessageItem);
                            }
                        }
                    }
                    if (lastMessage.getMessageItem().isGap())
                    {
                        lastMessage.getMessageItem().setGap(false);
                        DataBaseManager.getInstance().addOrUpdate(lastMessage.getMessageItem());
                    }
                    messages = new LinkedList<>(cachedMessages);
                    if (newMessages != null && !newMessages.isEmpty())
                    {
                        messages.addAll(newMessages);
                        // The last fetched message is flagged as a gap when the cache does not
                        // already hold it, so a later scroll past it knows local history is not
                        // contiguous there.
                        newMessages.get(newMessages.size() - 1).setGap(!MessengerManager.getInstance().existInCache(roomId, newMessages.get(newMessages.size() - 1).getId()));
                        DataBaseManager.getInstance().addOrUpdateRealmItems(newMessages);
                    }
                }
                else
                {
                    // When the cache is empty or the anchor itself is a gap, a full page is
                    // fetched from the API starting at the anchor id, and the anchor's gap flag is
                    // cleared once something arrives.
                    messages = MessengerManager.getInstance().loadMessages(roomId, lastMessageId, false, MessengerManager.TAKE_MESSAGES_COUNT);
                    if (messages != null && !messages.isEmpty())
                    {
                        if (lastMessage != null && lastMessage.getMessageItem().isGap())
                        {
                            lastMessage.getMessageItem().setGap(false);
                            DataBaseManager.getInstance().addOrUpdate(lastMessage.getMessageItem());
                        }
                        messages.get(messages.size() - 1).setGap(!MessengerManager.getInstance().existInCache(roomId, messages.get(messages.size() - 1).getId()));
                        DataBaseManager.getInstance().addOrUpdateRealmItems(messages);
                    }
                }
                // An empty or short page means the oldest end is reached. For example, with a page
                // size of 30, a page of 12 sets the flag and 12 items are still parsed. A null
                // result leaves the flag unchanged.
                if (messages != null)
                {
                    if (messages.size() == 0)
                    {
                        isAllOldItemsLoaded = true;
                    }
                    else
                    {
                        if (messages.size() < MessengerManager.TAKE_MESSAGES_COUNT)
                        {
                            isAllOldItemsLoaded = true;
                        }
                        items = parseMessages(messages, false);
                    }
                }
                closure.execute(items);
                setIsLoadingData(false);
            }
        });
    }

    /**
     * Mirror of loadMoreOldItems toward newer messages. The anchor is the first gap found
     * searching from targetPosition + 1 toward index 0, otherwise the first message in the list.
     * Any fetches are sized so the cached and fetched messages together make one page.
     */
    public void loadMoreNewItems(final int targetPosition, final ExecuteWithParamOnViewClosure<List<BaseListItem>> closure)
    {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable()
        {
            @Override
            public void run()
            {
                setIsLoadingData(true);

                final String firstMessageId;
                List<MessageItem> messages = null;
                List<BaseListItem> items = null;
                BaseMessageListItem firstMessage = getFirstGapMessage(getMessages(), targetPosition, true);
                if (firstMessage == null)
                {
                    firstMessage = getFirstMessage(getMessages());
                }
                firstMessageId = getFirstMessageId(firstMessage);

                List<MessageItem> cachedMessages = MessengerManager.getInstance().getCachedMessages(roomId, firstMessageId, true, MessengerManager.TAKE_MESSAGES_COUNT);
                List<MessageItem> newMessages = null;
                if (cachedMessages != null && !cachedMessages.isEmpty())
                {
                    // The cached list is reversed while looking for a gap and reversed back before
                    // use. The search leaves out the last element, so a gap flag on that item is
                    // only handled by the top-up branch below.
                    Collections.reverse(cachedMessages);
                    MessageItem gapItem = IterableUtils.find(cachedMessages.subList(0, cachedMessages.size() - 1), new Predicate<MessageItem>()
                    {
                        @Override
                        public boolean evaluate(MessageItem object)
                        {
                            return object.isGap();
                        }
                    });
                    if (gapItem != null)
                    {
                        // Requests only what is missing from a page. With a gap at index 2, three
                        // cached messages are accounted for and TAKE_MESSAGES_COUNT - 3 are
                        // fetched starting at the gap item.
                        newMessages = MessengerManager.getInstance().loadMessages(roomId,
                                gapItem.getId(),
                                true,
                                MessengerManager.TAKE_MESSAGES_COUNT - (cachedMessages.indexOf(gapItem) + 1));
                        gapItem.setGap(false);
                        DataBaseManager.getInstance().addOrUpdate(gapItem);
                    }
                    else
                    {
                        if (cachedMessages.size() < MessengerManager.TAKE_MESSAGES_COUNT)
                        {
                            MessageItem lastMessageItem = cachedMessages.get(cachedMessages.size() - 1);
                            newMessages = MessengerManager.getInstance().loadMessages(roomId, lastMessageItem.getId(), true, MessengerManager.TAKE_MESSAGES_COUNT - cachedMessages.size());
                            if (lastMessageItem.isGap())
                            {
                                lastMessageItem.setGap(false);
                                DataBaseManager.getInstance().addOrUpdate(lastMessageItem);
                            }
                        }
                    }
                    Collections.reverse(cachedMessages);
                    messages = new LinkedList<>(cachedMessages);
                    if (newMessages != null && !newMessages.isEmpty())
                    {
                        messages.addAll(newMessages);
                        newMessages.get(newMessages.size() - 1).setGap(!MessengerManager.getInstance().existInCache(roomId, newMessages.get(newMessages.size() - 1).getId()));
                        DataBaseManager.getInstance().addOrUpdateRealmItems(newMessages);
                    }
                }
                else
                {
                    messages = MessengerManager.getInstance().loadMessages(roomId, firstMessageId, true, MessengerManager.TAKE_MESSAGES_COUNT);
                    if (messages != null && !messages.isEmpty())
                    {
                        if (firstMessage!= null && firstMessage.getMessageItem().isGap())
                        {
                            firstMessage.getMessageItem().setGap(false);
                            DataBaseManager.getInstance().addOrUpdate(firstMessage.getMessageItem());
                        }
                        messages.get(messages.size() - 1).setGap(!MessengerManager.getInstance().existInCache(roomId, messages.get(messages.size() - 1).getId()));
                        DataBaseManager.getInstance().addOrUpdateRealmItems(messages);
                    }
                }
                // Empty or short pages mean the newest end is reached, which lets
                // newMessageListener append live messages again. The batch is reversed before
                // parsing, so parseMessages receives it in the opposite order from the combined
                // list.
                if (messages != null)
                {
                    if (messages.size() == 0)
                    {
                        isAllNewItemsLoaded = true;
                    }
                    else
                    {
                        if (messages.size() < MessengerManager.TAKE_MESSAGES_COUNT)
                        {
                            isAllNewItemsLoaded = true;
                        }
                        Collections.reverse(messages);
                        items = parseMessages(messages, true);
                    }
                }
                closure.execute(items);
                setIsLoadingData(false);
            }
        });
    }

    private String getLastMessageId()
    {
        return getLastMessageId(null);
    }

    /**
     * With no item given, it falls back to the message nearest the end of the view's list. It
     * returns "" when the list holds only headers or is empty.
     */
    private String getLastMessageId(@Nullable BaseMessageListItem lastMessage)
    {
        if (lastMessage == null)
        {
            lastMessage = getLastMessage(getMessages());
        }
        return lastMessage != null ? lastMessage.getMessageId() : "";
    }

    /**
     * Scans from the end and skips headers. loadMoreOldItems uses this item as the anchor for
     * older pages.
     */
    @Nullable
    private BaseMessageListItem getLastMessage(List<BaseListItem> messages)
    {
        for (int i = messages.size() - 1; i >= 0; i--)
        {
            BaseListItem listItem = messages.get(i);
            if (listItem instanceof BaseMessageListItem)
            {
                return (BaseMessageListItem) listItem;
            }
        }
        return null;
    }

    /**
     * Index of the nearest message item at or before targetPosition, or -1 if only headers lie
     * there. targetPosition must be a valid index.
     */
    @Nullable
    public int getPrevMessageIndex(List<BaseListItem> messages, int targetPosition)
    {
        for (int i = targetPosition; i >= 0; i--)
        {
            BaseListItem listItem = messages.get(i);
            if (listItem instanceof BaseMessageListItem)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the nearest message item at or after targetPosition, or -1 if none.
     */
    @Nullable
    public int getNextMessageIndex(List<BaseListItem> messages, int targetPosition)
    {
        for (int i = targetPosition; i < messages.size(); i++)
        {
            BaseListItem listItem = messages.get(i);
            if (listItem instanceof BaseMessageListItem)
            {
                return i;
            }
        }
        return -1;
    }

    private String getFirstMessageId()
    {
        return getFirstMessageId(null);
    }

    private String getFirstMessageId(@Nullable BaseMessageListItem firstMessage)
    {
        if (firstMessage == null)
        {
            firstMessage = getFirstMessage(getMessages());
        }
        return firstMessage != null ? firstMessage.getMessageId() : "";
    }

    /**
     * Scans from index 0, which holds the newest messages, skipping headers. Returns null when no
     * message item exists.
     */
    private BaseMessageListItem getFirstMessage(List<BaseListItem> messages)
    {
        for (int i = 0; i < messages.size(); i++)
        {
            BaseListItem listItem = messages.get(i);
            if (listItem instanceof BaseMessageListItem)
            {
                return (BaseMessageListItem) listItem;
            }
        }
        return null;
    }

    /**
     * isAsc scans from index + 1 down to 0. Otherwise it scans from index - 1 (or 0 when index is
     * 0) to the end. For example, index 5 checks 6, 5, ..., 0 ascending and 4, 5, ... descending.
     * Returns the first message item flagged as a gap, or null.
     */
    @Nullable
    private BaseMessageListItem getFirstGapMessage(List<BaseListItem> messages, int index, boolean isAsc)
    {
        if (isAsc)
        {
            for (int i = ++index; i >= 0; i--)
            {
                BaseListItem listItem = messages.get(i);
                if (listItem instanceof BaseMessageListItem)
                {
                    BaseMessageListItem messageListItem = (BaseMessageListItem) listItem;
                    if (messageListItem.getMessageItem().isGap())
                    {
                        return messageListItem;
                    }
                }
            }
        }
        else
        {
            if (index > 0)
            {
                index--;
            }
            for (int i = index; i < messages.size(); i++)
            {
                BaseListItem listItem = messages.get(i);
                if (listItem instanceof BaseMessageListItem)
                {
                    BaseMessageListItem messageListItem = (BaseMessageListItem) listItem;
                    if (messageListItem.getMessageItem().isGap())
                    {
                        return messageListItem;
                    }
                }
            }
        }
        return null;
    }

    public boolean isAllOldItemsLoaded()
    {
        return isAllOldItemsLoaded;
    }

    /**
     * Falls back to a new empty list when the view has not registered its closure, so callers
     * always get a non-null list.
     */
    public
    @Nonnull
    List<BaseListItem> getMessages()
    {
        if (getGetMessagesClosure() != null)
        {
            return (List<BaseListItem>) getGetMessagesClosure().execute(null);
        }
        return new LinkedList<>();
    }

    public void sendTyping(boolean isTyping)
    {
        MessengerManager.getInstance().sendTyping(roomId, isTyping);
    }

    /**
     * No-op once MAX_ATTACH_COUNT attachments are present. The picker is given that same limit.
     */
    public void addAttach()
    {
        if (attachmentsManager.getAttachCount() == MAX_ATTACH_COUNT)
        {
            return;
        }
        attachmentsManager.selectAttachment(MAX_ATTACH_COUNT);
    }

    /**
     * Gated on allowSendMessage. The actual send runs on a background thread, and messageSending
     * stays true until sendBackgroundMessage finishes, which keeps the send button disabled
     * meanwhile.
     */
    public void sendMessage()
    {
        if (!allowSendMessage.get())
        {
            return;
        }

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
        {
            @Override
            public void run()
            {
                if (showNoItems.get())
                {
                    showNoItems.set(false);
                }

                setMessageSending(true);

                sendBackgroundMessage();
            }
        });
    }

    /**
     * When older history is showing, the view's list is cleared and the newest page is requested
     * so the new message lands after the latest one. Attachments are collected and previews
     * cleared before the text is read. The stored draft is removed, and the message is sent with a
     * trimmed copy of the text.
     */
    private void sendBackgroundMessage()
    {
        if (!isAllNewItemsLoaded)
        {
            if (clearMessagesClosure != null)
            {
                clearMessagesClosure.execute();
            }
            MessengerManager.getInstance().getLastMessagesFromApi(roomId, loadInitMessagesClosure);
        }
        List<FileAttachment> attachments = null;
        if (attachmentsManager.getAttachCount() > 0)
        {
            attachments = new LinkedList<>();
            for (AttachmentPreviewItem attachmentPreviewItem : attachmentsManager.getAttachments())
            {
                attachments.add(attachmentPreviewItem.getFileAttachment());
            }

        }
        clearPreviewAttachClosure.execute();
        attachmentsManager.clearAttachments();

        if (getOriginalMessageTextClosure() == null)
        {
            return;
        }

        String originalMessageText = getOriginalMessageTextClosure().execute(null);

        if (getClearMessageTextClosure() != null)
        {
            getClearMessageTextClosure().execute();
        }

        removeNotSendMessage();

        final OutgoingMessageItem newMessage = new OutgoingMessageItem();
        newMessage.setStatus(MessengerEnums.SENDING);
        newMessage.setMessageText(trimText(originalMessageText));
        newMessage.prepareMessage();
        newMessage.setAttachments(attachments);
        // The local id returned by MessengerManager is what newMessageListener later matches
        // against the server echo.
        newMessage.setLocalId(MessengerManager.getInstance().sendMessage(roomId, trimText(originalMessageText), attachments).getLocalId());
        // Queued before the timer starts and before the view sees the item, so an echo that
        // arrives quickly still finds it.
        sentMessagesQueue.add(newMessage);
        // mark the message as failed if no confirmation arrives in time
        final Timer failureTimer = new Timer();
        // The delay grows with the queue. With two messages queued, including this one, the item
        // has 10000 ms before it counts as NOT_SENT.
        failureTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                failureTimer.cancel();
                if (sentMessagesQueue.contains(newMessage))
                {
                    newMessage.setStatus(MessengerEnums.NOT_SENT);
                }
            }
        }, sentMessagesQueue.size() * 5000);
        if (onNewMessageAddedClosure != null)
        {
            onNewMessageAddedClosure.execute(newMessage);
        }

        setMessageSending(false);
    }

    /**
     * Runs on a background thread. The item goes back to SENDING and is resent at once if the
     * socket is up; otherwise it is resent from a socket-opened listener after the socket is
     * started. A socket error marks it NOT_SENT and shows the network error.
     */
    public void retrySendMessage(final BaseMessageListItem messageListItem)
    {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
        {
            @Override
            public void run()
            {
                final OutgoingMessageItem outgoingMessageItem = (OutgoingMessageItem) messageListItem;
                outgoingMessageItem.setStatus(MessengerEnums.SENDING);
                if (MessengerManager.getInstance().isSocketInitiated())
                {
                    sendMessageAgain(outgoingMessageItem);
                }
                else
                {
                    MessengerManager.getInstance().addSocketOpenedListener(new MessengerManager.SocketOpenedListener()
                    {

                        @Override
                        public void onSocketOpened(WebSocket socket)
                        {
                            sendMessageAgain(outgoingMessageItem);
                        }


                        @Override
                        public void onSocketOpeningError(Exception e)
                        {
                            outgoingMessageItem.setStatus(MessengerEnums.NOT_SENT);
                            NetworkErrorHandlingUtils.getInstance().showNetworkError();
                        }

                    });
                    MessengerManager.getInstance().initMessengerSocket();
                }
            }
        });
    }

    /**
     * Resends with the original local id, so an echo still matches the item, which the failure
     * timer only re-marks and does not remove from sentMessagesQueue. A new failure timer is sized
     * by the current queue length, the same way as in sendBackgroundMessage.
     */
    private void sendMessageAgain(final OutgoingMessageItem outgoingMessageItem)
    {
        MessengerManager.getInstance().sendMessage(roomId, outgoingMessageItem.getMessageText(), outgoingMessageItem.getAttachments(), outgoingMessageItem.getLocalId());
        final Timer failureTimer = new Timer();
        failureTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                failureTimer.cancel();
                if (sentMessagesQueue.contains(outgoingMessageItem))
                {
                    outgoingMessageItem.setStatus(MessengerEnums.NOT_SENT);
                }
            }
        }, sentMessagesQueue.size() * 5000);
    }

    /**
     * Resets the unread badge. When older history is showing, the list is cleared and reloaded
     * from the newest page before the view is asked to scroll.
     */
    public void scrollToBottom()
    {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
        {
            @Override
            public void run()
            {
                showScrollToBottomButton.set(false);
                GarnetecLogger.logInfo(TAG, "Call setUnreadMessagesCount from scrollToBottom");
                setUnreadMessagesCount(0);
                if (!isAllNewItemsLoaded)
                {
                    if (clearMessagesClosure != null)
                    {
                        clearMessagesClosure.execute();
                    }
                    MessengerManager.getInstance().getLastMessagesFromApi(roomId, loadInitMessagesClosure);

                }
                if (getScrollToBottomClosure() != null)
                {
                    getScrollToBottomClosure().execute();
                }
            }
        });
    }

    public void setOnInitialItemsLoadedClosure(ExecuteWithParamsOnViewClosure onInitialItemsLoadedClosure)
    {
        this.onInitialItemsLoadedClosure = onInitialItemsLoadedClosure;
    }

    public void setOnNewMessageAddedClosure(ExecuteWithParamOnViewClosure onNewMessageAddedClosure)
    {
        this.onNewMessageAddedClosure = onNewMessageAddedClosure;
    }

    /**
     * Same removal the destroy listener performs, keyed by the current room id.
     */
    public void stopListeningToEvents()
    {
        MessengerManager.getInstance().removeTypingListener(roomId);
        MessengerManager.getInstance().removeNewMessageListener(roomId);
    }

    public String getNoMessagesString()
    {
        return noMessagesString;
    }

    /**
     * Computed once and cached in title. It uses the room's own title, otherwise the other user's
     * name, otherwise the unknown-user title. If the room is not loaded yet, the empty result is
     * recomputed on the next call.
     */
    public
    @Nonnull
    String getPageTitle()
    {
        if (title == null || title.isEmpty())
        {
            title = "";
            if (currentRoom != null && currentRoom.getMessengerRoomItem() != null)
            {
                if (currentRoom.getMessengerRoomItem().getTitle() != null && !currentRoom.getMessengerRoomItem().getTitle().isEmpty())
                {
                    title = currentRoom.getMessengerRoomItem().getTitle();
                }
                else
                {
                    Integer roomUserId = currentRoom.getMessengerRoomItem().getUserId();
                    if (roomUserId != null && roomUserId.intValue() != AuthenticationManager.getInstance().getUserId().intValue())
                    {
                        UserProfileItem roomUserProfileItem = UserProfileManager.getInstance().getUserProfile(roomUserId);
                        if (roomUserProfileItem != null)
                        {
                            title = roomUserProfileItem.getNameText();
                        }
                        else
                        {
                            title = UserProfileManager.getInstance().getUnknownUserTitle();
                        }
                    }
                    else
                    {
                        title = UserProfileManager.getInstance().getUnknownUserTitle();
                    }
                }
            }
        }
        return title;
    }

    /**
     * Iterates over a copy because removeAttachment changes the manager's list during the loop.
     */
    public void clearAttachments()
    {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
        {
            @Override
            public void run()
            {
                if (attachmentsManager != null && attachmentsManager.getAttachCount() > 0)
                {
                    for (AttachmentPreviewItem item : new LinkedList<>(attachmentsManager.getAttachments()))
                    {
                        attachmentsManager.removeAttachment(item);
                    }
                }
            }
        });
    }

    /**
     * Sending is allowed when no send is in progress, every attachment has finished uploading, and
     * there is either non-blank text or at least one attachment. For example, "   " with no
     * attachments gives false, while empty text with one uploaded attachment gives true.
     */
    public void checkAllowSendMessage()
    {
        allowSendMessage.set(!isMessageSending()
                && (attachmentsManager == null || attachmentsManager.allAttachmentsUploaded())
                &&
                ((getTrimmedMessageText() != null && !getTrimmedMessageText().isEmpty())
                        || (attachmentsManager != null && attachmentsManager.getAttachCount() > 0))
        );
    }

    public void setOnRoomCheckedClosure(ExecuteOnViewClosure onRoomCheckedClosure)
    {
        this.onRoomCheckedClosure = onRoomCheckedClosure;
    }

    public MessengerRoom getCurrentRoom()
    {
        return currentRoom;
    }

    /**
     * Null-safe check for private or public group rooms. isChannel and isPrivateGroup below expect
     * currentRoom to be set.
     */
    public boolean isGroupRoom()
    {
        return currentRoom != null && currentRoom.getMessengerRoomItem() != null && (currentRoom.getMessengerRoomItem().getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.privateGroup || currentRoom.getMessengerRoomItem().getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.publicGroup);
    }

    public boolean isChannel()
    {
        return currentRoom.getMessengerRoomItem().getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.channel;
    }

    public boolean isPrivateGroup()
    {
        return currentRoom.getMessengerRoomItem().getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.privateGroup;
    }

    /**
     * True while the member count is below the messenger's configured group maximum.
     */
    public boolean roomMaxUsersNotReached()
    {
        return currentRoom.getMessengerRoomItem().getMembersCount() < MessengerManager.getInstance().getMaxUsersInGroup();
    }

    public void setUserLeavesRoom(boolean userLeavesRoom)
    {
        this.userLeavesRoom = userLeavesRoom;
    }

    public boolean isUserLeavesRoom()
    {
        return userLeavesRoom;
    }

    public boolean isAllNewItemsLoaded()
    {
        return isAllNewItemsLoaded;
    }

    public void setOnRefreshItemsLoadedClosure(ExecuteWithParamOnViewClosure onRefreshItemsLoadedClosure)
    {
        this.onRefreshItemsLoadedClosure = onRefreshItemsLoadedClosure;
    }

    public void setShowLoadingProgressFrameClosure(ExecuteWithParamOnViewClosure<Boolean> showLoadingProgressFrameClosure)
    {
        this.showLoadingProgressFrameClosure = showLoadingProgressFrameClosure;
    }

    public void setClearPreviewAttachClosure(ExecuteOnViewClosure clearPreviewAttachClosure)
    {
        this.clearPreviewAttachClosure = clearPreviewAttachClosure;
    }

    /**
     * Before onNavigatedTo creates the attachments manager, the closure is kept here and handed
     * over once the manager exists; afterwards it goes straight to the manager.
     */
    public void setAddPreviewAttachClosure(ExecuteWithParamOnViewClosure addPreviewAttachClosure)
    {
        if (attachmentsManager != null)
        {
            attachmentsManager.setAddPreviewAttachClosure(addPreviewAttachClosure);
        }
        else
        {
            this.addPreviewAttachClosure = addPreviewAttachClosure;
        }
    }

    public void setChangeAttachCountDrawableColorClosure(ExecuteWithParamOnViewClosure<Boolean> changeAttachCountDrawableColorClosure)
    {
        this.changeAttachCountDrawableColorClosure = changeAttachCountDrawableColorClosure;
    }

    public void setGroupId(String groupId)
    {
        this.groupId = groupId;
    }

    public void setShowErrorClosure(ExecuteOnViewClosure showErrorClosure)
    {
        this.showErrorClosure = showErrorClosure;
    }

    public void setShowDialogClosure(ExecuteWithParamsOnViewClosure<String, ExecuteOnViewClosure> showDialogClosure)
    {
        this.showDialogClosure = showDialogClosure;
    }

    /**
     * Saves the unsent draft per room. Empty text or a missing room id is ignored.
     */
    public void saveNotSendMessage(@Nullable String messageString)
    {
        if (messageString == null || messageString.isEmpty() || roomId == null || roomId.isEmpty())
        {
            return;
        }
        MessengerRoomManager.getInstance().saveNotSendMessage(roomId, messageString);
    }

    public void removeNotSendMessage()
    {
        if (roomId == null || roomId.isEmpty())
        {
            return;
        }
        MessengerRoomManager.getInstance().removeNotSendMessage(roomId);
    }

    /**
     * Returns "" without a room id, otherwise the draft stored for this room.
     */
    @Nonnull
    public String getNotSendMessage()
    {
        if (roomId == null || roomId.isEmpty())
        {
            return "";
        }
        return MessengerRoomManager.getInstance().getNotSendMessage(roomId);
    }

    private void setDeleteRoomProcess(boolean deleteRoomProcess)
    {
        this.deleteRoomProcess = deleteRoomProcess;
    }

    private boolean isDeleteRoomProcess()
    {
        return deleteRoomProcess;
    }

    /**
     * Takes the value as given, without clamping, and refreshes the badge text.
     */
    private void setUnreadMessagesCount(int unreadMessagesCount)
    {
        GarnetecLogger.logInfo(TAG, "setUnreadMessagesCount:" + unreadMessagesCount);
        this.unreadMessagesCount = unreadMessagesCount;
        setUnreadMessagesCountText();
    }

    /**
     * Badge text: nothing for zero or less, the exact number up to 99, and "99+" above that. For
     * example, 42 shows "42" and 150 shows "99+".
     */
    private void setUnreadMessagesCountText()
    {
        if (unreadMessagesCount <= 0)
        {
            unreadMessagesCountText.set("");
        }
        else if (unreadMessagesCount > 99)
        {
            unreadMessagesCountText.set("99+");
        }
        else
        {
            unreadMessagesCountText.set(String.valueOf(unreadMessagesCount));
        }
    }

    /**
     * A negative count is reset to 0 before incrementing, so -3 becomes 1.
     */
    public void increaseUnreadMessagesCount()
    {
        if (unreadMessagesCount < 0)
        {
            unreadMessagesCount = 0;
        }
        unreadMessagesCount++;
        GarnetecLogger.logInfo(TAG, "increaseUnreadMessagesCount:" + unreadMessagesCount);
        setUnreadMessagesCountText();
    }

    /**
     * Never goes below zero, and the text is only refreshed when a decrement happens.
     */
    public void decreaseUnreadMessagesCount()
    {
        if (unreadMessagesCount > 0)
        {
            unreadMessagesCount--;
            GarnetecLogger.logInfo(TAG, "decreaseUnreadMessagesCount:" + unreadMessagesCount);
            setUnreadMessagesCountText();
        }
    }

    public void setScrollToBottomClosure(ExecuteOnViewClosure scrollToBottomClosure)
    {
        this.scrollToBottomClosure = scrollToBottomClosure;
    }

    public ExecuteOnViewClosure getScrollToBottomClosure()
    {
        return scrollToBottomClosure;
    }

    /**
     * Returns "" when the view has registered no text closure or the view returns null.
     */
    public String getTrimmedMessageText()
    {
        String trimmedText = "";
        if (getOriginalMessageTextClosure() != null)
        {
            String originalText = getOriginalMessageTextClosure().execute(null);
            if (originalText != null)
            {
                trimmedText = trimText(originalText);
            }
        }
        return trimmedText;
    }

    /**
     * Empty input is returned as is. Otherwise String.trim removes leading and trailing characters
     * up to U+0020, newlines included, before the two replaceAll passes.
     */
    public String trimText(@Nonnull String text)
    {
        return !text.isEmpty() ? text.trim().replaceAll("^\n", "").replaceAll("$\n", "") : text;
    }

    /**
     * Re-evaluates allowSendMessage on every change, so the send button follows the sending state.
     */
    public void setMessageSending(boolean messageSending)
    {
        this.messageSending = messageSending;
        checkAllowSendMessage();
    }

    public boolean isMessageSending()
    {
        return messageSending;
    }

    public void setOriginalMessageTextClosure(ExecuteWithParamReturnOnViewClosure<String, String> originalMessageTextClosure)
    {
        this.originalMessageTextClosure = originalMessageTextClosure;
    }

    public ExecuteWithParamReturnOnViewClosure<String, String> getOriginalMessageTextClosure()
    {
        return originalMessageTextClosure;
    }

    public String getRoomId()
    {
        return roomId;
    }

    /**
     * Stores the closure that getOnMessagesChangedClosure returns.
     */
    public void setOnRoomUpdatedClosure(ExecuteWithParamOnViewClosure<MessengerRoomItem> onMessagesChangedClosure)
    {
        this.onMessagesChangedClosure = onMessagesChangedClosure;
    }

    public ExecuteWithParamOnViewClosure<MessengerRoomItem> getOnMessagesChangedClosure()
    {
        return onMessagesChangedClosure;
    }

    public void setClearMessageTextClosure(ExecuteOnViewClosure clearMessageTextClosure)
    {
        this.clearMessageTextClosure = clearMessageTextClosure;
    }

    public ExecuteOnViewClosure getClearMessageTextClosure()
    {
        return clearMessageTextClosure;
    }

    public void setGetMessagesClosure(ExecuteWithParamReturnOnViewClosure getMessagesClosure)
    {
        this.getMessagesClosure = getMessagesClosure;
    }

    public ExecuteWithParamReturnOnViewClosure getGetMessagesClosure()
    {
        return getMessagesClosure;
    }

    public void setClearMessagesClosure(ExecuteOnViewClosure clearMessagesClosure)
    {
        this.clearMessagesClosure = clearMessagesClosure;
    }

    public ExecuteOnViewClosure getClearMessagesClosure()
    {
        return clearMessagesClosure;
    }


    /**
     * Asks for confirmation through the view dialog and only then sends the request. Without a
     * dialog closure nothing happens.
     */
    public void createMeeting()
    {
        if (showDialogClosure != null)
        {
            showDialogClosure.execute(getActorLocalizedString(LOCALIZATION_MEETING_CREATE_CONFIRMATION_KEY)
                    , new ExecuteOnViewClosure()
            {
                @Override
                public void execute()
                {
                    executeCreateMeetingRequest();
                }
            });
        }
    }

    /**
     * The meeting button is offered only while the feature is available for this room and the
     * message field is empty.
     */
    public void checkAllowCreateMeeting()
    {
        allowCreateMeeting.set(createMeetingEnabled() && (getTrimmedMessageText() == null || getTrimmedMessageText().isEmpty()));
    }

    /**
     * Meetings require the messenger feature flag and a loaded direct room.
     */
    private boolean createMeetingEnabled()
    {
        return MessengerManager.getInstance().isCreatingMeetingEnabled()
                && currentRoom != null
                && currentRoom.getMessengerRoomItem() != null
                && currentRoom.getMessengerRoomItem().getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.direct;
    }

    /**
     * Disables the button while the request runs, using the other member's id as the only
     * participant. Failures other than 401 are logged and shown with a retry dialog whose positive
     * action runs this method again. The button is re-enabled after every result, success or
     * failure.
     */
    private void executeCreateMeetingRequest()
    {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable()
        {
            @Override
            public void run()
            {
                allowCreateMeeting.set(false);
                final RestServiceRequest request = GarnetecServiceClient.getCreateQuickMeetingRequest(new String[]{String.valueOf(getCurrentRoom().getAnotherMemberId())});
                AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener()
                {
                    @Override
                    public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult)
                    {
                        if (!requestResult.getSuccess())
                        {
                            if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED)
                            {
                                GarnetecLogger.logError(TAG, requestResult.getWebException());
                                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure()
                                {
                                    @Override
                                    public void onPositive()
                                    {
                                        executeCreateMeetingRequest();
                                    }

                                    @Override
                                    public void onNegative()
                                    {

                                    }
                                }, true, true, request, requestResult, false);

                            }
                        }
                        allowCreateMeeting.set(true);
                    }
                });
            }
        });
    }

    /**
     * The tooltip is needed until the first-open meeting tooltip has been shown, and only where
     * meetings can be created.
     */
    public boolean getNeedShowTooltip()
    {
        return !MessengerRoomManager.getInstance().isFirstOpenMeetingTooltipShowed() && createMeetingEnabled();
    }
}
