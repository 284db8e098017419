/*
 * Drives a messenger room list screen in one of three modes: the user's own rooms, the public
 * groups they can join, or the public channels they can join. Room data comes from the messenger
 * room manager singleton on background threads, is turned into MessengerRoom objects by
 * createRooms, and is handed to the view through closures the view registers: a Resource that
 * moves from loading to success or error, plus incremental update and deletion callbacks. The mode
 * flags come from the actor's JSON parameters in initParams and decide which loader runs, which
 * actor startNewDialog opens and whether deleting is offered. Opening a room records the item
 * changed while it was open, and the next loadRoomUpdates merges that item into the update it
 * pushes to the view.
 */
package com.garnetec.core.mvna.navigationactors.messenger;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.Resource;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.messenger.dto.MessengerRoom;
import com.garnetec.core.messenger.dto.RoomsUpdateTuple;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.SegmentedNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

/**
 * The same class serves as the normal chat list and, when created by openAvailableGroup with one
 * of the mode flags set, as each tab of the available groups and channels screen.
 */
public class MessengerChatListActor extends BaseNavigationActor {
    private static final String TAG = MessengerChatListActor.class.getSimpleName();
    private static final String JSON_TITLE_KEY = "title";
    public static final String LOCALIZATION_MESSENGER_BASE_KEY = "MessengerChatListActor";
    public static final String LOCALIZATION_NO_MESSAGES = "NoMessages";
    public static final String LOCALIZATION_CREATE_BUTTON = "CreateButton";
    public static final String LOCALIZATION_DELETE_ROOM_KEY = "DeleteRoom";
    public static final String LOCALIZATION_DELETE_ROOM_CONFIRM_MESSAGE = "DeleteRoomConfirm";
    public static final String LOCALIZATION_DELETE_CHANNEL_CONFIRM_MESSAGE = "DeleteChannelConfirm";
    private static final String JSON_FILTERED_FIELDS_KEY = "filteredFields";
    private static final String JSON_AVAILABLE_ROOM_MODE_KEY = "availableRoomMode";
    private static final String JSON_AVAILABLE_CHANNELS_MODE_KEY = "availableChannelsMode";

    /**
     * Page size for every available rooms or channels fetch, used both for the first page and by
     * loadMoreAvailableItems.
     */
    public static final int LOAD_ITEMS_COUNT = 50;
    private String noMessagesLocalizedString = getLocalizedString(LOCALIZATION_MESSENGER_BASE_KEY, LOCALIZATION_NO_MESSAGES);
    private String createButtonLocalizedString = getLocalizedString(LOCALIZATION_MESSENGER_BASE_KEY, LOCALIZATION_CREATE_BUTTON);
    /**
     * Receives the list state: loading first, then success with the built rooms or error with an
     * empty message; every loader checks it for null before calling it.
     */
    private ExecuteWithParamOnViewClosure<Resource<List<MessengerRoom>>> onListLoadedClosure;
    /**
     * At most one mode flag is expected to be true; where both are checked, the channels flag is
     * tested first in loadMoreAvailableItems and startNewDialog, while onNavigatedBackTo tests the
     * rooms flag first.
     */
    private boolean showAvailableRoomMode = false;
    private boolean showAvailableChannelsMode = false;
    /**
     * Stays null until a rooms fetch or update reports a count.
     */
    private Integer availableRoomsCount = null;
    private ExecuteOnViewClosure reloadRoomsClosure;
    private ExecuteWithParamOnViewClosure updateRoomsClosure;
    private ExecuteWithParamOnViewClosure deleteRoomsClosure;
    /**
     * Set by the openRoom callback while a room is open and consumed and cleared by the next
     * loadRoomUpdates run.
     */
    private MessengerRoomItem changedRoomItem;
    private ExecuteOnViewClosure availableRoomCountChangedClosure;
    private ExecuteWithParamsOnViewClosure<String, ExecuteOnViewClosure> showDeleteDialogClosure;
    private ExecuteWithParamOnViewClosure<Boolean> showLoadingClosure;
    /**
     * Volatile because it is written by the background open task and by a Timer thread and read by
     * later open tasks.
     */
    private volatile boolean roomOpening = false;
    /**
     * Fair single permit, so open requests submitted at the same time run their check of
     * roomOpening one after another.
     */
    private Semaphore openRoomSemaphore = new Semaphore(1, true);

    public static final String LOCALIZATION_MESSENGER_FORBIDDEN_MESSAGE = "Forbidden";

    public static final String LOCALIZATION_AVAILABLE_CHANNELS_TITLE_TAB_KEY = "AvailablePublicGroupsAndChannels.Channels.Tab";
    public static final String LOCALIZATION_AVAILABLE_PUBLIC_GROUP_TAB_TITLE_KEY = "AvailablePublicGroupsAndChannels.Groups.Tab";

    public static final String LOCALIZATION_CHANNEL_NO_MESSAGES = "AvailablePublicGroupsAndChannels.NoAvailableChannels";
    public static final String LOCALIZATION_GROUPS_NO_MESSAGES = "AvailablePublicGroups" +
            "AndChannels.NoAvailableGroups";

    public static final String LOCALIZATION_AVAILABLE_CHANNELS_SUBSCRIBERS_FORMAT_KEY = "AvailablePublicGroupsAndChannels.Channels.Subscribers.Format";
    public static final String LOCALIZATION_AVAILABLE_PUBLIC_GROUP_KEY = "AvailablePublicGroupsAndChannels.Button";

    private String title;


    /**
     * Reads the optional title and the two mode flags from the parsed JSON parameters; the result
     * is false only when reading the title throws, and the flags are still applied in that case.
     */
    @Override
    protected boolean initParams() {
        super.initParams();
        boolean isParsed = false;
        try {
            if (jsonDictionary.containsKey(JSON_TITLE_KEY)) {
                title = jsonDictionary.get(JSON_TITLE_KEY);
            }
            isParsed = true;
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }

        // Boolean.parseBoolean gives true only for the text true in any letter case, so any other
        // value leaves the mode off.
        if (jsonDictionary.containsKey(JSON_AVAILABLE_ROOM_MODE_KEY)) {
            setShowAvailableRoomMode(Boolean.parseBoolean(jsonDictionary.get(JSON_AVAILABLE_ROOM_MODE_KEY)));
        }
        if (jsonDictionary.containsKey(JSON_AVAILABLE_CHANNELS_MODE_KEY)) {
            setShowAvailableChannelsMode(Boolean.parseBoolean(jsonDictionary.get(JSON_AVAILABLE_CHANNELS_MODE_KEY)));
        }

        return isParsed;
    }

    /**
     * Refreshes the list on return: the available groups or channels are loaded again in those
     * modes, otherwise the view's reload closure is preferred over a full loadRooms.
     */
    @Override
    public void onNavigatedBackTo() {
        super.onNavigatedBackTo();
        if (isShowAvailableRoomMode()) {
            loadAvailableRooms();
        } else if (isShowAvailableChannelsMode()) {
            loadAvailableChannels();
        } else if (reloadRoomsClosure != null) {
            reloadRoomsClosure.execute();
        } else {
            loadRooms();
        }
    }

    public String getTitle() {
        return title;
    }

    public String getNoMessagesLocalizedString() {
        return noMessagesLocalizedString;
    }

    public String getCreateButtonLocalizedString() {
        return createButtonLocalizedString;
    }

    /**
     * Does nothing at all, not even a loading state, when the messenger is disabled or not
     * accessible; otherwise the fetch runs on a background thread tied to this actor.
     */
    public void loadRooms() {
        if (MessengerManager.getInstance().isEnabled() && MessengerManager.getInstance().isMessengerAccessible()) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
                @Override
                public void run() {
                    List<MessengerRoom> messengerRooms = new LinkedList<>();
                    if (onListLoadedClosure != null) {
                        onListLoadedClosure.execute(Resource.<List<MessengerRoom>>loading());
                    }
                    // The full room list is asked for first; only when it yields no rooms is the
                    // incremental update used as the source.
                    RoomsUpdateTuple roomsUpdateTuple = MessengerRoomManager.getInstance().getRooms(false);
                    if (roomsUpdateTuple != null) {
                        setAvailableRoomsCount(roomsUpdateTuple.getAvailableCount());
                        availableRoomCountChangedClosure.execute();
                        messengerRooms = createRooms(roomsUpdateTuple.getUpdated());
                    }

                    // A non-empty list is published newest first and then followed by
                    // loadRoomUpdates, which pushes later changes through the update closure.
                    if (!messengerRooms.isEmpty()) {
                        if (onListLoadedClosure != null) {
                            onListLoadedClosure.execute(Resource.success(orderRooms(messengerRooms)));
                        }
                        loadRoomUpdates();
                    } else {
                        // Fallback when the full list was null or filtered down to nothing.
                        RoomsUpdateTuple roomsUpdate = MessengerRoomManager.getInstance().getRoomsUpdate(false);

                        if (roomsUpdate != null) {
                            setAvailableRoomsCount(roomsUpdate.getAvailableCount());
                            List<MessengerRoomItem> updatedRoomItems = roomsUpdate.getUpdated();
                            List<String> deteletedRoomItems = roomsUpdate.getDeleted();
                            // Deletions are forwarded only when the update carries deletions and
                            // no updated items; with both, only the updated rooms reach the view
                            // through the success Resource.
                            if (deleteRoomsClosure != null && !deteletedRoomItems.isEmpty() && updatedRoomItems.isEmpty()) {
                                deleteRoomsClosure.execute(deteletedRoomItems);
                            }
                            if (onListLoadedClosure != null) {
                                onListLoadedClosure.execute(Resource.success(orderRooms(createRooms(updatedRoomItems))));
                            }
                        } else {
                            if (onListLoadedClosure != null) {
                                // Both sources returned null, so the view gets an error with an
                                // empty message.
                                onListLoadedClosure.execute(Resource.<List<MessengerRoom>>error(""));
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Fetches the pending room changes and hands them to the view as one RoomsUpdateTuple holding
     * updated items and deleted ids.
     */
    public void loadRoomUpdates() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                RoomsUpdateTuple roomUpdates = new RoomsUpdateTuple();
                // After reading the update, the available count is stored and the count closure,
                // when set, is told to refresh.
                RoomsUpdateTuple roomsUpdate = MessengerRoomManager.getInstance().getRoomsUpdate(true);
                if (roomsUpdate != null) {
                    MessengerChatListActor.this.setAvailableRoomsCount(roomsUpdate.getAvailableCount());
                    if (availableRoomCountChangedClosure != null) {
                        availableRoomCountChangedClosure.execute();
                    }
                    // Make sure the room changed while it was open is part of the update
                    if (changedRoomItem != null && (roomsUpdate.getUpdated().isEmpty() ||
                            !roomsUpdate.getUpdated().contains(changedRoomItem))) {
                        roomsUpdate.getUpdated().add(changedRoomItem);
                    }
                    // The field is cleared whether the item was added or the update already
                    // contains it (by equals).
                    setChangedRoomItem(null);

                    // The empty tuple is passed to updateFromNotReturnedRoomsUpdates before this
                    // update's updated and deleted lists are appended, so anything that call puts
                    // into it comes ahead of them.
                    MessengerRoomManager.getInstance().updateFromNotReturnedRoomsUpdates(roomUpdates);
                    roomUpdates.getUpdated().addAll(roomsUpdate.getUpdated());
                    roomUpdates.getDeleted().addAll(roomsUpdate.getDeleted());
                    if (updateRoomsClosure != null) {
                        updateRoomsClosure.execute(roomUpdates);
                    }
                } else if (changedRoomItem != null && updateRoomsClosure != null) {
                    RoomsUpdateTuple roomsUpdateTuple = new RoomsUpdateTuple();
                    roomsUpdateTuple.getUpdated().add(changedRoomItem);
                    MessengerRoomManager.getInstance().updateFromNotReturnedRoomsUpdates(roomsUpdateTuple);
                    updateRoomsClosure.execute(roomsUpdateTuple);
                    setChangedRoomItem(null);
                }
            }
        });
    }

    /**
     * Builds view rooms from items, keeping order, and requests the profiles of the other members
     * of direct rooms in one batch call; returns an empty list for an empty input.
     */
    @Nonnull
    public List<MessengerRoom> createRooms(List<MessengerRoomItem> messengerRoomItems) {
        final List<MessengerRoom> messengerRooms = new LinkedList<>();
        final List<Integer> ids = new ArrayList<>();
        MessengerRoom room;

        for (final MessengerRoomItem messengerRoomItem : messengerRoomItems) {
            // Skip rooms of inaccessible groups and direct rooms without messages
            if (messengerRoomItem.getGroupId() == null || AuthenticationManager.getInstance().checkAccessByGroup(new LinkedList<String>() {
                {
                    add(messengerRoomItem.getGroupId());
                }
            }, null)) {
                if (messengerRoomItem.getMessengerRoomType() != MessengerRoomItem.MessengerRoomType.direct ||
                        messengerRoomItem.getLastMessage() != null) {
                    room = new MessengerRoom(messengerRoomItem, this);
                    // Member ids are kept distinct, so direct rooms with other members 7, 7 and 9
                    // lead to one request for ids 7 and 9.
                    if (messengerRoomItem.getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.direct &&
                            room.getAnotherMemberId() != null &&
                            !ids.contains(room.getAnotherMemberId())) {
                        ids.add(room.getAnotherMemberId());
                    }
                    messengerRooms.add(room);
                }
            }
        }

        // The call's result is not used here; it is made only when at least one direct room has
        // another member id.
        if (ids.size() > 0) {
            UserProfileManager.getInstance().getUserProfiles(ids.toArray(new Integer[ids.size()]));
        }
        return messengerRooms;
    }

    /**
     * Sorts the given list in place, newest first by last message date or, failing that, creation
     * date, and returns the same list; rooms at 10:00 and 12:00 compare as 12:00 before 10:00,
     * giving the 12:00 room first.
     */
    @Nonnull
    public List<MessengerRoom> orderRooms(@Nonnull List<MessengerRoom> messengerRooms) {
        Collections.sort(messengerRooms, new Comparator<MessengerRoom>() {
            @Override
            public int compare(MessengerRoom messengerRoom1, MessengerRoom messengerRoom2) {
                return messengerRoom2.getLastMessageDateOrRoomCreateDate().compareTo(messengerRoom1.getLastMessageDateOrRoomCreateDate());
            }
        });

        return messengerRooms;
    }

    /**
     * Opens a two-tab screen of new instances of this class, the first configured with the
     * available rooms flag and the second with the available channels flag, wrapped in a
     * SegmentedNavigationActor initialised with empty parameters.
     */
    public void openAvailableGroup() {
        final List<SegmentedNavigationActor.SegmentInfo> segmentInfos = new LinkedList<>();
        final JsonObject configurationParamsJson = new JsonObject();
        configurationParamsJson.addProperty(JSON_AVAILABLE_ROOM_MODE_KEY, true);
        BaseNavigationActor groupsNavigationActor = NavigationActorUtils.getNavigationActor(
                new ActorConfiguration() {
                    {
                        setName(MessengerChatListActor.class.getSimpleName());
                        setParamsString(configurationParamsJson.toString());
                    }
                }
        );
        SegmentedNavigationActor.SegmentInfo groupsSegment = new SegmentedNavigationActor.SegmentInfo();
        groupsSegment.setActor(groupsNavigationActor);
        groupsSegment.setTitle(getActorLocalizedString(
                LOCALIZATION_AVAILABLE_PUBLIC_GROUP_TAB_TITLE_KEY
        ));
        segmentInfos.add(groupsSegment);
        // The same JSON object is reused, so the rooms flag is removed before the channels flag is
        // added; the first actor already received its parameter string when it was constructed.
        configurationParamsJson.remove(JSON_AVAILABLE_ROOM_MODE_KEY);
        configurationParamsJson.addProperty(JSON_AVAILABLE_CHANNELS_MODE_KEY, true);
        BaseNavigationActor channelsNavigationActor = NavigationActorUtils.getNavigationActor(
                new ActorConfiguration() {
                    {
                        setName(MessengerChatListActor.class.getSimpleName());
                        setParamsString(configurationParamsJson.toString());
                    }
                }
        );
        SegmentedNavigationActor.SegmentInfo channelsSegment = new SegmentedNavigationActor.SegmentInfo();
        channelsSegment.setActor(channelsNavigationActor);
        channelsSegment.setTitle(getActorLocalizedString(
                LOCALIZATION_AVAILABLE_CHANNELS_TITLE_TAB_KEY
        ));
        segmentInfos.add(channelsSegment);
        BaseNavigationActor baseNavigationActor = new SegmentedNavigationActor(segmentInfos);
        NavigationActorUtils.initActor(null, baseNavigationActor, "{}");
        getNavigationController().navigateTo(baseNavigationActor);
    }

    /**
     * Loads the first page of joinable public groups; when the closure is missing or the messenger
     * is unavailable, only the cached available rooms are cleared.
     */
    public void loadAvailableRooms() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (onListLoadedClosure != null && MessengerManager.getInstance().isEnabled() &&
                        MessengerManager.getInstance().isMessengerAccessible()) {
                    onListLoadedClosure.execute(Resource.<List<MessengerRoom>>loading());
                    List<MessengerRoomItem> roomItems =
                            MessengerRoomManager.getInstance().getAvailableRooms(
                                    MessengerRoomItem.MessengerRoomType.publicGroup,
                                    LOAD_ITEMS_COUNT,
                                    0
                            );

                    // A null fetch result is reported as an error and also empties the cache, so
                    // later pages do not extend stale data.
                    if (roomItems == null) {
                        if (onListLoadedClosure != null) {
                            onListLoadedClosure.execute(Resource.<List<MessengerRoom>>error(""));
                        }
                        MessengerRoomManager.getInstance().clearAvailableRooms();
                    } else {
                        List<MessengerRoom> roomList = createRooms(roomItems);
                        Collections.sort(roomList, new Comparator<MessengerRoom>() {
                            @Override
                            public int compare(MessengerRoom messengerRoom1, MessengerRoom messengerRoom2) {
                                return messengerRoom2.getLastMessageDateOrRoomCreateDate().compareTo(messengerRoom1.getLastMessageDateOrRoomCreateDate());
                            }
                        });

                        // The cache is cleared before the new first page is stored, so it holds
                        // only this page until more are loaded.
                        MessengerRoomManager.getInstance().clearAvailableRooms();
                        MessengerRoomManager.getInstance().setAvailableRooms(roomList);
                        if (onListLoadedClosure != null) {
                            onListLoadedClosure.execute(Resource.success(orderRooms(roomList)));
                        }
                    }
                } else {
                    MessengerRoomManager.getInstance().clearAvailableRooms();
                }
            }
        });
    }

    /**
     * Same flow as loadAvailableRooms for channels, except the channels are passed to the view in
     * the order the manager returned them, without sorting.
     */
    public void loadAvailableChannels() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (onListLoadedClosure != null && MessengerManager.getInstance().isEnabled() &&
                        MessengerManager.getInstance().isMessengerAccessible()) {
                    onListLoadedClosure.execute(Resource.<List<MessengerRoom>>loading());
                    List<MessengerRoomItem> channelsItems
                            = MessengerRoomManager.getInstance().getAvailableRooms(
                            MessengerRoomItem.MessengerRoomType.channel,
                            LOAD_ITEMS_COUNT,
                            0
                    );
                    if (channelsItems == null) {
                        if (onListLoadedClosure != null) {
                            onListLoadedClosure.execute(Resource.<List<MessengerRoom>>error(""));
                        }
                        MessengerRoomManager.getInstance().clearAvailableChannels();
                    } else {
                        final List<MessengerRoom> messengerRooms = createRooms(channelsItems);
                        MessengerRoomManager.getInstance().clearAvailableChannels();
                        MessengerRoomManager.getInstance().setAvailableChannels(messengerRooms);
                        if (onListLoadedClosure != null) {
                            onListLoadedClosure.execute(Resource.success(messengerRooms));
                        }
                    }
                } else {
                    MessengerRoomManager.getInstance().clearAvailableChannels();
                }
            }
        });
    }

    /**
     * Fetches the next page for the current mode on the caller's thread, synchronized so two page
     * requests do not interleave; returns null when the messenger is unavailable or the fetch
     * fails.
     */
    @Nullable
    public synchronized List<MessengerRoom> loadMoreAvailableItems(int totalItemCount, String searchString){
        if(MessengerManager.getInstance().isEnabled() && MessengerManager.getInstance().isMessengerAccessible()){
            setIsLoadingData(true);
            MessengerRoomItem.MessengerRoomType roomType = isShowAvailableChannelsMode() ? MessengerRoomItem.MessengerRoomType.channel :
                    MessengerRoomItem.MessengerRoomType.publicGroup;
            List<MessengerRoomItem> roomItems =
                    MessengerRoomManager.getInstance().getAvailableRooms(roomType, LOAD_ITEMS_COUNT, totalItemCount);
            if (roomItems == null) {
                setIsLoadingData(false);
                return null;
            }
            List<MessengerRoom> roomList = createRooms(roomItems);

            // The page is added to the cache of the current mode; with neither flag set, the
            // public group page is returned without caching.
            if (isShowAvailableChannelsMode()) {
                MessengerRoomManager.getInstance().setAvailableChannels(roomList);
            } else if (isShowAvailableRoomMode()) {
                MessengerRoomManager.getInstance().setAvailableRooms(roomList);
            }
            setIsLoadingData(false);

            return roomList;
        }
        return null;
    }

    /**
     * Searches only the cached available channels, not the server, and publishes the matches
     * newest first.
     */
    public void searchAvailableChannels(final String searchString) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (onListLoadedClosure != null && MessengerManager.getInstance().isEnabled() &&
                        MessengerManager.getInstance().isMessengerAccessible()) {
                    onListLoadedClosure.execute(Resource.<List<MessengerRoom>>loading());
                    // A channel matches when its title is non-null and contains the search text
                    // exactly, with String.contains being case sensitive.
                    List<MessengerRoomItem> roomItems =
                            ListUtils.select(MessengerRoomManager.getInstance().getAvailableChannelsCache(),
                                    new Predicate<MessengerRoomItem>() {
                                        @Override
                                        public boolean evaluate(MessengerRoomItem messengerRoomItem) {
                                            return messengerRoomItem.getTitle() != null && messengerRoomItem.getTitle().contains(searchString);
                                        }
                                    });

                    List<MessengerRoom> roomList = createRooms(roomItems);
                    Collections.sort(roomList, new Comparator<MessengerRoom>() {
                        @Override
                        public int compare(MessengerRoom messengerRoom1, MessengerRoom messengerRoom2) {
                            return messengerRoom2.getLastMessageDateOrRoomCreateDate().compareTo(messengerRoom1.getLastMessageDateOrRoomCreateDate());
                        }
                    });

                    if (onListLoadedClosure != null) {
                        onListLoadedClosure.execute(Resource.success(orderRooms(roomList)));
                    }
                }
            }
        });
    }

    public void setOnListLoadedClosure(ExecuteWithParamOnViewClosure<Resource<List<MessengerRoom>>> onListLoadedClosure) {
        this.onListLoadedClosure = onListLoadedClosure;
    }

    /**
     * Opens the creation screen matching the mode: a new channel, a new group chat, or by default
     * a new chat.
     */
    public void startNewDialog() {
        String className = MessengerNewChatActor.class.getSimpleName();
        if (isShowAvailableChannelsMode()) {
            className = MessengerNewChannelActor.class.getSimpleName();
        } else if (isShowAvailableRoomMode()) {
            className = MessengerNewGroupChatActor.class.getSimpleName();
        }
        final JsonObject configurationParamsJson = new JsonObject();
        // The filteredFields parameter of this actor, when present, is passed on unchanged to the
        // creation screen.
        if (jsonDictionary.containsKey(JSON_FILTERED_FIELDS_KEY)) {
            configurationParamsJson.addProperty(JSON_FILTERED_FIELDS_KEY, jsonDictionary.get(JSON_FILTERED_FIELDS_KEY));
        }
        final String finalClassName = className;
        BaseNavigationActor newDialogNavigationActor = NavigationActorUtils.getNavigationActor(
                new ActorConfiguration() {
                    {
                        setName(finalClassName);
                        setParamsString(configurationParamsJson.toString());
                    }
                }
        );

        if (getNavigationController() != null) {
            getNavigationController().navigateTo(newDialogNavigationActor);
        }
    }

    /**
     * Opens a room on a background thread, ignoring repeated requests until 300 ms after the
     * manager signals that the room was opened.
     */
    public void openRoom(final MessengerRoom messengerRoom) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                try {
                    // If interrupted while waiting, the request is dropped, the error logged and
                    // the interrupt flag restored.
                    openRoomSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                    Thread.currentThread().interrupt();
                    return;
                }
                // Ignore further open requests until shortly after the room has been opened
                if (getNavigationController() != null && !roomOpening) {
                    roomOpening = true;
                    // The first callback starts the reset timer; the second stores the item the
                    // room manager reports as changed, for the next loadRoomUpdates.
                    MessengerRoomManager.getInstance().openRoom(getNavigationController(), messengerRoom.getMessengerRoomItem().getId(), new ExecuteOnViewClosure() {
                        @Override
                        public void execute() {
                            // Each open schedules its reset on a new Timer, 300 ms after the
                            // callback; the timer is cancelled once it has run.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    roomOpening = false;
                                    timer.cancel();
                                }
                            }, 300);
                        }
                    }, new ExecuteWithParamOnViewClosure<MessengerRoomItem>() {
                        @Override
                        public void execute(MessengerRoomItem messengerRoomItem) {
                            MessengerChatListActor.this.setChangedRoomItem(messengerRoomItem);
                        }
                    });
                }
                // Releasing only when no permit is free keeps the count at one at most.
                if (openRoomSemaphore.availablePermits() == 0) {
                    openRoomSemaphore.release();
                }
            }
        });
    }

    /**
     * Offers deletion only in the normal list mode and only when a dialog closure is set; the
     * result is false in every case, since the deletion runs later after the user confirms.
     */
    public boolean deleteRoom(final MessengerRoom messengerRoom) {
        if (showDeleteDialogClosure != null) {
            if (!isShowAvailableChannelsMode() && !isShowAvailableRoomMode()) {
                // Channels and other rooms use different confirmation texts.
                String messageKey = messengerRoom.isChannel() ? LOCALIZATION_DELETE_CHANNEL_CONFIRM_MESSAGE : LOCALIZATION_DELETE_ROOM_CONFIRM_MESSAGE;
                showDeleteDialogClosure.execute(getActorLocalizedString(messageKey), new ExecuteOnViewClosure() {
                    @Override
                    public void execute() {
                        // The deletion runs on a plain thread, not through the actor's executor.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                showLoadingClosure.execute(true);
                                // On success the whole list is reloaded; on failure only the
                                // loading indicator is turned off.
                                if (MessengerRoomManager.getInstance().deleteRoom(messengerRoom.getMessengerRoomItem())) {
                                    loadRooms();
                                } else {
                                    showLoadingClosure.execute(false);
                                }
                            }
                        }).start();
                    }
                });
            }
        }
        return false;
    }

    public void setShowAvailableRoomMode(boolean showAvailableRoomMode) {
        this.showAvailableRoomMode = showAvailableRoomMode;
    }

    public boolean isShowAvailableRoomMode() {
        return showAvailableRoomMode;
    }

    public Integer getAvailableRoomsCount() {
        return availableRoomsCount;
    }

    public void setAvailableRoomsCount(Integer availableRoomsCount) {
        this.availableRoomsCount = availableRoomsCount;
    }

    public void setAvailableRoomCountChangedClosure(ExecuteOnViewClosure availableRoomCountChangedClosure) {
        this.availableRoomCountChangedClosure = availableRoomCountChangedClosure;
    }

    public boolean isShowAvailableChannelsMode() {
        return showAvailableChannelsMode;
    }

    public void setShowAvailableChannelsMode(boolean showAvailableChannelsMode) {
        this.showAvailableChannelsMode = showAvailableChannelsMode;
    }

    public void setShowDeleteDialogClosure(ExecuteWithParamsOnViewClosure<String, ExecuteOnViewClosure> showDeleteDialogClosure) {
        this.showDeleteDialogClosure = showDeleteDialogClosure;
    }

    public void setShowLoadingClosure(ExecuteWithParamOnViewClosure<Boolean> showLoadingClosure) {
        this.showLoadingClosure = showLoadingClosure;
    }

    public void setReloadRoomsClosure(ExecuteOnViewClosure reloadRoomsClosure) {
        this.reloadRoomsClosure = reloadRoomsClosure;
    }

    public void setUpdateRoomsClosure(ExecuteWithParamOnViewClosure updateRoomsClosure) {
        this.updateRoomsClosure = updateRoomsClosure;
    }

    public ExecuteWithParamOnViewClosure getUpdateRoomsClosure() {
        return updateRoomsClosure;
    }

    /**
     * Also called with null by loadRoomUpdates to mark the changed item as consumed.
     */
    public void setChangedRoomItem(MessengerRoomItem changedRoomItem) {
        this.changedRoomItem = changedRoomItem;
    }

    public void setDeleteRoomsClosure(ExecuteWithParamOnViewClosure deleteRoomsClosure) {
        this.deleteRoomsClosure = deleteRoomsClosure;
    }
}
