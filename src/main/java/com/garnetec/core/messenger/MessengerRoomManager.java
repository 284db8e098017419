/*
 * Keeps the current user's messenger rooms in step with the server and opens chat screens for
 * them. Most server calls block: each one sends a request through the authenticated session, waits
 * on a CountDownLatch (or a monitor, in the member search) until the listener fires, and on
 * failure may show a retry dialog whose positive button calls the same method again. Room data
 * lives in several places: the local database, a SharedPreferences file holding the sync cursor,
 * the last sync time, the available count and drafts, and static in-memory maps of available
 * rooms, channels and notification flags. Two more places hold room data: the last created room,
 * and a buffer of updates fetched during lookups. init must run before getInstance returns
 * anything but null, and createOrOpenRoom moves its blocking work onto a background thread.
 */
package com.garnetec.core.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.messenger.dto.MessengerRoom;
import com.garnetec.core.messenger.dto.RoomsUpdateTuple;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.sal.utils.ServiceQueryConverter;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

/**
 * One instance is created by init, but the three caches below are static, so they are shared
 * across instances and survive a second init.
 */
public class MessengerRoomManager {

    public static final String TAG = MessengerRoomManager.class.getName();
    /**
     * Stays null until init is called, and each init call replaces it.
     */
    private static MessengerRoomManager instance;
    private final String CACHE_AVAILABLE_ROOMS_COUNT_KEY = "availableRoomsCount";
    /**
     * Holds the device's local time of the last successful sync, written with dateFormat and read
     * back by isRoomCacheExpired.
     */
    private final String CACHE_LAST_UPDATE_TIME_KEY = "lastUpdateTime";
    /**
     * Holds the server-supplied updatedAt value from the last sync, which is sent as the cursor
     * with the next rooms-update request.
     */
    private final String CACHE_UPDATED_AT_KEY = "lastUpdatedAt";
    /**
     * 15 * 60 * 1000 = 900000 ms, the age after which isRoomCacheExpired reports the synced room
     * list as stale.
     */
    private final int CACHE_VALID_PERIOD_MS = 15 * 60 * 1000; //poll room from server period 15 min.
    /**
     * Suffixed with the user id, so each user on the device has their own flag, e.g.
     * "alreadyShowedTooltip42".
     */
    private final String ALREADY_SHOWED_TOOLTIP_KEY = "alreadyShowedTooltip";
    /**
     * Appended to "roomId_userId", giving keys such as "abc_42_notSendMessage" for a per-room,
     * per-user draft.
     */
    private final String CACHE_NOT_SEND_MESSAGE_KEY = "_notSendMessage";
    /**
     * Maps room id to its notifications flag. A LinkedHashMap keeps insertion order even though
     * the declared type is HashMap.
     */
    private static HashMap<String, Boolean> roomNotificationsCache = new LinkedHashMap<>();
    /**
     * Rooms the user can see but may not belong to, filled by setAvailableRooms; getRoom falls
     * back to it, and joinRoom and leaveRoom drop entries from it.
     */
    private static HashMap<String, MessengerRoomItem> availableRoomsCache = new LinkedHashMap<>();
    /**
     * Same role as availableRoomsCache, but for channels; filled by setAvailableChannels.
     */
    private static HashMap<String, MessengerRoomItem> availableChannelsCache = new LinkedHashMap<>();
    /**
     * One shared format writes lastUpdateTime and parses it back, so the stored string always
     * matches what isRoomCacheExpired expects.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ");
    private final SharedPreferences sharedPrefs;
    /**
     * The room from the last successful createRoom, so that getRoom can find it before a sync has
     * stored it in the database.
     */
    private MessengerRoomItem createdRoomItem;
    /**
     * Buffers updates pulled by getRoom, so the changes that advanced the sync cursor can still be
     * handed to a list screen later through updateFromNotReturnedRoomsUpdates.
     */
    private RoomsUpdateTuple notReturnedRoomsUpdates = new RoomsUpdateTuple();
    /**
     * A single fair permit serialises getRoomsUpdate, so two syncs never read and advance the
     * cursor at the same time.
     */
    private static final Semaphore updateRoomsSemaphore = new Semaphore(1, true);

    /**
     * All persisted values of this manager go into the private preferences file
     * "messengerRoomManager".
     */
    public MessengerRoomManager(Context context) {
        sharedPrefs = context.getSharedPreferences("messengerRoomManager", Context.MODE_PRIVATE);
    }

    /**
     * Replaces any earlier instance. The static room and notification caches are left as they are.
     */
    public static void init(@Nonnull Context context) {
        instance = new MessengerRoomManager(context);
    }

    public static MessengerRoomManager getInstance() {
        return instance;
    }

    /**
     * Opens the chat with no resume or room-updated callbacks.
     */
    public void openRoom(final NavigationController navigationController, final String roomId) {
        openRoom(navigationController, roomId, null, null);
    }

    /**
     * Opens the chat with a resume callback but no room-updated callback.
     */
    public void openRoom(final NavigationController navigationController, final String roomId, @Nullable final ExecuteOnViewClosure onResumeClosure) {
        openRoom(navigationController, roomId, onResumeClosure, null);
    }

    /**
     * Builds and shows a MessengerChatActor for the room on a background thread. navigateTo is
     * therefore called from that thread, not from the caller's.
     */
    public void openRoom(final NavigationController navigationController, final String roomId, @Nullable final ExecuteOnViewClosure onResumeClosure, @Nullable final ExecuteWithParamOnViewClosure<MessengerRoomItem> onRoomUpdatedClosure) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // The chat actor finds its room through this JSON, keyed by its own room-id
                // constant.
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty(MessengerChatActor.JSON_ROOM_ID_KEY, roomId);

                // The actor is resolved by name from an ActorConfiguration whose name and params
                // are set in an instance initialiser of an anonymous subclass.
                final BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(
                        new ActorConfiguration() {
                            {
                                setName(MessengerChatActor.class.getSimpleName());
                                setParamsString(configurationParamsJson.toString());
                            }
                        }
                );

                // Each time the listener fires on view resume it runs the caller's closure, so the
                // closure can run more than once if the screen resumes repeatedly.
                if (onResumeClosure != null)
                    navigationActor.addViewResumeListener(new ViewResumeListener() {
                        @Override
                        public boolean onResume() {
                            onResumeClosure.execute();

                            return true;
                        }
                    });

                // getNavigationActor returns the base type, so the callback is attached only when
                // the actor really is a chat actor.
                if (onRoomUpdatedClosure != null && navigationActor instanceof MessengerChatActor) {
                    ((MessengerChatActor) navigationActor).setOnRoomUpdatedClosure(onRoomUpdatedClosure);
                }

                navigationController.navigateTo(navigationActor);
            }
        });
    }

    /**
     * Runs one incremental sync and blocks until it ends. A parsed answer is written to the
     * database and advances the stored cursor, sync time and available count. It returns null on a
     * parse failure when showError is false, when the user declines the retry, or when Gson yields
     * null. On 401, 404, or a failure with showError true, it returns the empty tuple made below.
     */
    @Nullable
    public RoomsUpdateTuple getRoomsUpdate(final boolean showError) {
        // One-element array so the anonymous listener can replace the result; it starts as an
        // empty tuple that is returned unless a branch overwrites it.
        final RoomsUpdateTuple[] resultTuple = new RoomsUpdateTuple[1];
        resultTuple[0] = new RoomsUpdateTuple();

        final CountDownLatch latch = new CountDownLatch(1);

        try {
            // If interrupted here, the error is logged and the sync goes on without holding the
            // permit.
            updateRoomsSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        // Without a profile the group list is null and the request is built with null.
        final List<String> userGroups = UserProfileManager.getInstance().getCurrentUserProfile() != null ? UserProfileManager.getInstance().getCurrentUserProfile().getGroupIdsList() : null;
        // getLastUpdatedAt is null on first use and after clearCache, and is then passed to the
        // request builder as null.
        final RestServiceRequest request = GarnetecServiceClient.createMessengerRoomsUpdatesRequest(userGroups, getLastUpdatedAt());

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                if (result.getSuccess()) {
                    try {
                        final Gson gson = new Gson();
                        final Type itemType = new TypeToken<RoomsUpdateTuple>() {
                        }.getType();
                        resultTuple[0] = gson.fromJson(result.getResponse(), itemType);
                        if (resultTuple[0] != null) {
                            // Updated rooms are upserted into the database before the cursor
                            // moves, so a crash between the two leads to a re-fetch rather than
                            // lost updates.
                            if (!resultTuple[0].getUpdated().isEmpty())
                                DataBaseManager.getInstance().addOrUpdateRealmItems(resultTuple[0].getUpdated());
                            if (!resultTuple[0].getDeleted().isEmpty()) {
                                // Each deleted id is removed from the database by its key field,
                                // one delete per id.
                                for (final String deletedRoomId : resultTuple[0].getDeleted()) {
                                    DataBaseManager.getInstance().delete(MessengerRoomItem.class, MessengerRoomItem.REALM_KEY_TITLE, deletedRoomId);
                                }
                            }
                            // Order: the server cursor, then the local sync time for the 15-minute
                            // expiry, then the available-room count shown by getRooms.
                            setLastUpdatedAt(resultTuple[0].getUpdatedAt());
                            setLastUpdatedTime(dateFormat.format(new Date()));
                            setCachedAvailableRoomCount(resultTuple[0].getAvailableCount());
                        }
                    } catch (Exception ex) {
                        GarnetecLogger.logError(TAG, ex);
                        // With showError true a parse failure keeps the empty tuple, so callers
                        // see no changes rather than null.
                        if (!showError) resultTuple[0] = null;
                    }
                    latch.countDown();
                } else if (result.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && result.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                    GarnetecLogger.logError(TAG, result.getWebException());
                    // When showError is true the error is shown with no retry and the empty tuple
                    // is returned.
                    if (showError) {
                        NetworkErrorHandlingUtils.getInstance().showNetworkError();
                        latch.countDown();
                    } else {
                        // When showError is false the user may retry; the nested call runs with
                        // showError false as well, so its own failures can offer another retry.
                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                            @Override
                            public void onPositive() {
                                // This call holds the single permit while it waits, so the permit
                                // is lent to the nested call and taken back for the release below.
                                updateRoomsSemaphore.release();
                                resultTuple[0] = getRoomsUpdate(false);
                                updateRoomsSemaphore.acquireUninterruptibly();
                                latch.countDown();
                            }

                            @Override
                            public void onNegative() {
                                // Declining yields null, which getRoom's fallbacks and
                                // setNotReturnedRoomsUpdates treat as "nothing fetched".
                                resultTuple[0] = null;
                                latch.countDown();
                            }
                        }, request, result);
                    }
                } else {
                    latch.countDown();
                }
            }
        });

        try {
            // Blocks until exactly one branch of the listener has counted down.
            latch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        // Releasing only when no permit is free keeps the count at most one. This holds even when
        // the acquire above was interrupted and took nothing, or when a retry has taken the permit
        // back.
        if (updateRoomsSemaphore.availablePermits() == 0)
            updateRoomsSemaphore.release();

        return resultTuple[0];
    }

    /**
     * With showError true it first runs a sync and ignores its result; it then always answers from
     * the database, plus the cached available count. With false it reads only local data.
     */
    @Nonnull
    public RoomsUpdateTuple getRooms(boolean showError) {
        RoomsUpdateTuple rooms = new RoomsUpdateTuple();
        if (showError) {
            getRoomsUpdate(true);
        }
        rooms.setUpdated(DataBaseManager.getInstance().getItems(MessengerRoomItem.class));
        rooms.setAvailableCount(getCachedAvailableRoomCount());
        return rooms;
    }

    /**
     * True once the last sync is older than 15 minutes. Example: a sync at 10:00:00.000 expires at
     * 10:15:00.000, so the check returns true from 10:15:00.001. A missing or unparsable time
     * counts as time 0, which is always expired.
     */
    private boolean isRoomCacheExpired() {
        long current = new Date().getTime();
        long update = 0;

        if (getLastUpdatedTime() != null && !getLastUpdatedTime().isEmpty()) {
            try {
                update = dateFormat.parse(getLastUpdatedTime()).getTime();
            } catch (ParseException ex) {
                GarnetecLogger.logError(TAG, ex);
                update = 0;
            }
        }

        final Date expiredDate = new Date(update + CACHE_VALID_PERIOD_MS);
        return current > expiredDate.getTime();
    }

    /**
     * Fetches one page (take, skip) of rooms of the given type that the user can join. Nothing is
     * stored. On 401 or 404 the result is an empty list. Null is returned only for the first page
     * (skip 0), on a parse failure or when the retry is declined; later pages return an empty list
     * instead.
     */
    @Nullable
    public List<MessengerRoomItem> getAvailableRooms(@Nonnull final MessengerRoomItem.MessengerRoomType roomType, @Nonnull final Integer take, @Nonnull final Integer skip) {
        // Generic array holder so the listener can replace the list with null.
        final List<MessengerRoomItem> result[] = new List[1];
        result[0] = new LinkedList<>();

        final CountDownLatch latch = new CountDownLatch(1);

        final List<String> userGroups = UserProfileManager.getInstance().getCurrentUserProfile() != null ? UserProfileManager.getInstance().getCurrentUserProfile().getGroupIdsList() : null;
        final RestServiceRequest request = GarnetecServiceClient.createMessengerAvailableRoomsRequest(userGroups, roomType, take, skip);

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    try {
                        final Gson gson = new Gson();
                        final Type itemType = new TypeToken<List<MessengerRoomItem>>() {
                        }.getType();
                        List<MessengerRoomItem> items = gson.fromJson(requestResult.getResponse(), itemType);
                        if (items != null && !items.isEmpty()) {
                            result[0].addAll(items);
                        }
                    } catch (Exception ex) {
                        GarnetecLogger.logError(TAG, ex);
                        // Only the first page turns a failure into null, so a pager can tell
                        // "could not load" from "no more pages".
                        if (skip == 0) result[0] = null;
                    }
                    latch.countDown();
                } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                    GarnetecLogger.logError(TAG, requestResult.getWebException());
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            // The retried call's items are appended. A null result from it adds
                            // nothing, so the caller gets an empty list rather than null.
                            List<MessengerRoomItem> items = getAvailableRooms(roomType, take, skip);
                            if (items != null && !items.isEmpty()) {
                                result[0].addAll(items);
                            }
                            latch.countDown();
                        }

                        @Override
                        public void onNegative() {
                            // Same first-page rule as the parse-failure branch.
                            if (skip == 0)
                                result[0] = null;
                            latch.countDown();
                        }
                    }, request, requestResult);

                } else {
                    latch.countDown();
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        return result[0];
    }

    /**
     * Defaults to showError true, which lets getRoom run a server sync.
     */
    @Nullable
    public MessengerRoomItem getRoom(@Nonnull final String roomId) {
        return getRoom(roomId, true);
    }

    /**
     * Finds a room by id, syncing with the server when needed. With showError, a sync runs if the
     * cache is stale, or if the id is an available room, a channel or the created room, and the
     * database is then read. Otherwise the database is read first, and a silent sync runs only on
     * a miss. Example: a fresh cache and an id only in availableRoomsCache still trigger a sync;
     * if the database still lacks it, the cached entry is returned.
     */
    @Nullable
    public MessengerRoomItem getRoom(@Nonnull final String roomId, boolean showError) {
        MessengerRoomItem foundItem = null;

        if (showError && (isRoomCacheExpired()
                || availableRoomsCache.containsKey(roomId)
                || availableChannelsCache.containsKey(roomId)
                || (getCreatedRoomItem() != null && getCreatedRoomItem().getId().equals(roomId)))) {
            RoomsUpdateTuple updateTuple = getRoomsUpdate(true);
            // The sync consumed these changes from the server cursor, so they are buffered for
            // updateFromNotReturnedRoomsUpdates.
            setNotReturnedRoomsUpdates(updateTuple);
            foundItem = DataBaseManager.getInstance().getObject(MessengerRoomItem.class, MessengerRoomItem.REALM_KEY_TITLE, roomId);

        } else {
            foundItem = DataBaseManager.getInstance().getObject(MessengerRoomItem.class, MessengerRoomItem.REALM_KEY_TITLE, roomId);
            if (foundItem == null) {
                RoomsUpdateTuple updateTuple = getRoomsUpdate(false);
                setNotReturnedRoomsUpdates(updateTuple);
                if (updateTuple != null) {
                    // The updated rooms were already written to the database by getRoomsUpdate, so
                    // this search of the returned list finds the same room without a second read.
                    List<MessengerRoomItem> rooms = ListUtils.select(updateTuple.getUpdated(), new Predicate<MessengerRoomItem>() {
                        @Override
                        public boolean evaluate(MessengerRoomItem object) {
                            return object.getId().equals(roomId);
                        }
                    });
                    if (rooms != null && rooms.size() > 0) {
                        foundItem = rooms.get(0);
                    }
                }
            }
        }

        // Last resort, in order: available rooms, then channels, then the room created in this
        // session.
        if (foundItem == null) {
            if (availableRoomsCache.containsKey(roomId)) {
                foundItem = availableRoomsCache.get(roomId);
            } else if (availableChannelsCache.containsKey(roomId)) {
                foundItem = availableChannelsCache.get(roomId);
            } else if (getCreatedRoomItem() != null && getCreatedRoomItem().getId().equals(roomId)) {
                foundItem = getCreatedRoomItem();
            }
        }
        return foundItem;
    }

    /**
     * Appends a sync's results to the buffer, skipping nothing when the tuple is null. The id of
     * the room created in this session is taken out of the given tuple's deleted list first, so
     * the buffer never tells a list screen to drop that room.
     */
    private void setNotReturnedRoomsUpdates(@Nullable final RoomsUpdateTuple updateTuple) {
        if (updateTuple != null) {
            if (getCreatedRoomItem() != null && updateTuple.getDeleted().contains(getCreatedRoomItem().getId())) {
                updateTuple.getDeleted().remove(getCreatedRoomItem().getId());
            }
            notReturnedRoomsUpdates.getUpdated().addAll(updateTuple.getUpdated());
            notReturnedRoomsUpdates.getDeleted().addAll(updateTuple.getDeleted());
        }
    }

    /**
     * Moves the buffered changes into the caller's tuple, after its own entries, and empties the
     * buffer. The tuple and both of its lists must be non-null.
     */
    public void updateFromNotReturnedRoomsUpdates(final RoomsUpdateTuple updateTuple) {
        updateTuple.getUpdated().addAll(notReturnedRoomsUpdates.getUpdated());
        updateTuple.getDeleted().addAll(notReturnedRoomsUpdates.getDeleted());
        notReturnedRoomsUpdates.getUpdated().clear();
        notReturnedRoomsUpdates.getDeleted().clear();
    }

    /**
     * Same as the four-argument form, with no resume callback.
     */
    public void createOrOpenRoom(final NavigationController navigationController, final Integer userId, final ExecuteOnViewClosure finishClosure) {
        createOrOpenRoom(navigationController, userId, finishClosure, null);
    }

    /**
     * Nothing happens, and neither closure runs, when userId or navigationController is null.
     * Otherwise, on a background thread, it finds or creates the direct room and opens it. On
     * failure it shows the creation error and runs onResumeClosure at once, since no chat screen
     * will resume. finishClosure runs last in both cases.
     */
    public void createOrOpenRoom(final NavigationController navigationController, final Integer userId, final ExecuteOnViewClosure finishClosure, @Nullable final ExecuteOnViewClosure onResumeClosure) {
        if (userId != null && navigationController != null) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    String roomId = getExistOrCreatedRoomId(userId);
                    if (roomId != null) {
                        openRoom(navigationController, roomId, onResumeClosure);
                    } else {
                        showRoomCreationError();
                        if (onResumeClosure != null)
                            onResumeClosure.execute();
                    }
                    if (finishClosure != null)
                        finishClosure.execute();
                }
            });
        }
    }

    @Nullable
    public String getExistOrCreatedRoomId(final Integer userId) {
        String roomId;

        List<MessengerRoomItem> currentRooms = new LinkedList<>();
        // Both members of a new direct room: the current user first, then the other user.
        final int[] users = new int[]{AuthenticationManager.getInstance().getUserId(), userId};
        final RoomsUpdateTuple tuple = getRooms(true);
        if (tuple != null) currentRooms = tuple.getUpdated();

        // With no rooms stored at all, creation is the only option.
        if (currentRooms.isEmpty()) {
            roomId = createRoom(users);
        } else {
            List<MessengerRoomItem> rooms = ListUtils.select(currentRooms, new Predicate<MessengerRoomItem>() {
                @Override
                public boolean evaluate(MessengerRoomItem object) {
                    return object.getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.direct
                            && object.getUserId() != null && object.getUserId().equals(userId);
                }
            });

            if (rooms != null && !rooms.isEmpty()) {
                MessengerRoomItem requiredRoom = rooms.get(0);
                // Kept for a null element in the selected list; that case also leads to creation.
                if (requiredRoom == null) {
                    roomId = createRoom(users);
                } else {
                    roomId = requiredRoom.getId();
                    // Records the found room's notifications flag so roomNotificationsEnabled can
                    // answer without a lookup.
                    setOrUpdateRoomNotificationsCache(requiredRoom);
                }
            } else {
                roomId = createRoom(users);
            }
        }

        return roomId;
    }

    /**
     * Sends the params string to the room-update endpoint and returns true on success. Any
     * failure, 401 and 404 included, shows a network error with no retry and returns false. On
     * success the cached notifications flag is dropped, so the next roomNotificationsEnabled
     * re-reads the room.
     */
    public boolean changeRoomParams(@Nonnull final String roomId, @Nonnull final String params) {
        final Boolean[] result = {null};

        final CountDownLatch latch = new CountDownLatch(1);

        final RestServiceRequest request = GarnetecServiceClient.updateMessengerRoomRequest(roomId, params);
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    result[0] = true;
                    removeRoomNotificationsCache(roomId);
                } else {
                    NetworkErrorHandlingUtils.getInstance().showNetworkError();
                    result[0] = false;
                }
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (final InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
            // Restores the interrupt flag that catching the exception cleared, then reports
            // failure.
            Thread.currentThread().interrupt();
            return false;
        }
        return result[0];
    }

    /**
     * Returns true once the server confirms. The room is then removed from the notification cache,
     * from whichever available cache holds it, and from the database. Failures show no dialog and
     * return false.
     */
    public boolean leaveRoom(@Nonnull final String roomId) {
        final Boolean[] result = {null};

        final CountDownLatch latch = new CountDownLatch(1);

        final RestServiceRequest request = GarnetecServiceClient.createLeaveRoomsRequest(roomId);
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    result[0] = true;
                    removeRoomNotificationsCache(roomId);
                    // Only the first matching map is touched; a room id is expected to be either
                    // an available room or a channel.
                    if (availableRoomsCache.containsKey(roomId)) {
                        availableRoomsCache.remove(roomId);
                    } else if (availableChannelsCache.containsKey(roomId)) {
                        availableChannelsCache.remove(roomId);
                    }
                    DataBaseManager.getInstance().delete(MessengerRoomItem.class, MessengerRoomItem.REALM_KEY_TITLE, roomId);
                } else {
                    result[0] = false;
                }
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (final InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
            Thread.currentThread().interrupt();
            return false;
        }
        return result[0];
    }

    /**
     * Returns true when the server accepts the join, and drops the room from the available-room or
     * channel cache. The room is not added to the database here. Failures show nothing and return
     * false.
     */
    public boolean joinRoom(final String roomId) {
        final boolean result[] = {false};
        final CountDownLatch latch = new CountDownLatch(1);

        final RestServiceRequest request = GarnetecServiceClient.createJoinRoomsRequest(roomId);
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull final RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    result[0] = true;
                    if (availableRoomsCache.containsKey(roomId)) {
                        availableRoomsCache.remove(roomId);
                    } else if (availableChannelsCache.containsKey(roomId)) {
                        availableChannelsCache.remove(roomId);
                    }
                }
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (final InterruptedException e) {
            // Interruption is logged and the flag as set so far is returned, false unless the
            // listener already succeeded.
            GarnetecLogger.logError(TAG, e);
        }

        return result[0];
    }

    /**
     * Unlike the other calls, every failed request here offers a retry, 401 and 404 included.
     * Declining, or an answer that is no id list, returns an empty list.
     */
    @Nonnull
    public List<Integer> getRoomMembers(@Nonnull final String roomId) {
        // Stays empty unless a parse succeeds or a retry adds members.
        final List<Integer> result = new LinkedList<>();

        final CountDownLatch latch = new CountDownLatch(1);

        final RestServiceRequest request = GarnetecServiceClient.createGetRoomsMembersRequest(roomId);
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    try {
                        final Gson gson = new Gson();
                        final Type listType = new TypeToken<List<Integer>>() {
                        }.getType();
                        List<Integer> roomMembers = gson.fromJson(requestResult.getResponse(), listType);
                        if (roomMembers != null && !roomMembers.isEmpty()) {
                            result.addAll(roomMembers);
                        }
                    } catch (Exception ex) {
                        GarnetecLogger.logError(TAG, ex);
                    }
                    latch.countDown();
                } else {
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            // The success branch did not run, so the list is still empty and the
                            // retried call's members become the whole result.
                            result.addAll(getRoomMembers(roomId));
                            latch.countDown();
                        }

                        @Override
                        public void onNegative() {
                            latch.countDown();
                        }
                    }, request, requestResult);
                }
            }
        });

        try {
            latch.await();
        } catch (final InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        return result;
    }

    /**
     * Removes one user through the same endpoint shape as addRoomMembers, wrapping the id in a
     * one-element array. 401 and 404 return false without a dialog. Other failures offer a retry
     * whose result becomes this call's result.
     */
    public boolean removeRoomMember(@Nonnull final String roomId, @Nonnull final int user) {
        final Boolean[] result = {null};

        final CountDownLatch latch = new CountDownLatch(1);

        final RestServiceRequest request = GarnetecServiceClient.createRemoveRoomsMemberRequest(roomId, new int[]{user});
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    result[0] = true;
                    latch.countDown();

                } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                    GarnetecLogger.logError(TAG, requestResult.getWebException());
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            result[0] = removeRoomMember(roomId, user);
                            latch.countDown();
                        }

                        @Override
                        public void onNegative() {
                            result[0] = false;
                            latch.countDown();
                        }
                    }, request, requestResult);

                } else {
                    result[0] = false;
                    latch.countDown();
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
            Thread.currentThread().interrupt();
            return false;
        }
        return result[0];
    }

    /**
     * Single-user form of addRoomMembers with the same result and retry rules as removeRoomMember.
     */
    public boolean addRoomMember(@Nonnull final String roomId, @Nonnull final int user) {
        final Boolean[] result = {null};

        final CountDownLatch latch = new CountDownLatch(1);

        final RestServiceRequest request = GarnetecServiceClient.createAddRoomsMemberRequest(roomId, new int[]{user});
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    result[0] = true;
                    latch.countDown();

                } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                    GarnetecLogger.logError(TAG, requestResult.getWebException());
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            result[0] = addRoomMember(roomId, user);
                            latch.countDown();
                        }

                        @Override
                        public void onNegative() {
                            result[0] = false;
                            latch.countDown();
                        }
                    }, request, requestResult);

                } else {
                    result[0] = false;
                    latch.countDown();
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
            Thread.currentThread().interrupt();
            return false;
        }
        return result[0];
    }

    /**
     * Adds all users in one request, so a retry resends the whole array, and one true or false
     * covers them all.
     */
    public boolean addRoomMembers(@Nonnull final String roomId, @Nonnull final int[] users) {
        final Boolean[] result = {null};

        final CountDownLatch latch = new CountDownLatch(1);

        final RestServiceRequest request = GarnetecServiceClient.createAddRoomsMemberRequest(roomId, users);
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    result[0] = true;
                    latch.countDown();

                } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                    GarnetecLogger.logError(TAG, requestResult.getWebException());
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            result[0] = addRoomMembers(roomId, users);
                            latch.countDown();
                        }

                        @Override
                        public void onNegative() {
                            result[0] = false;
                            latch.countDown();
                        }
                    }, request, requestResult);

                } else {
                    result[0] = false;
                    latch.countDown();
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
            Thread.currentThread().interrupt();
            return false;
        }
        return result[0];
    }

    /**
     * Answers from the notification cache when it holds a non-null flag. Otherwise it looks the
     * room up with getRoom(roomId), which may sync with the server. The looked-up flag is not
     * stored in the cache, and a room that cannot be found reads as disabled.
     */
    public boolean roomNotificationsEnabled(@Nonnull String roomId) {
        boolean notificationsEnabled = false;
        if (roomNotificationsCache.containsKey(roomId) && roomNotificationsCache.get(roomId) != null) {
            notificationsEnabled = roomNotificationsCache.get(roomId);
        } else {
            final MessengerRoomItem roomItem = getRoom(roomId);
            if (roomItem != null) {
                notificationsEnabled = roomItem.isNotifications();
            }
        }
        return notificationsEnabled;
    }


    /**
     * Shorthand that lets the lookup sync with the server.
     */
    @Nullable
    public MessengerRoom checkRoomAccess(String roomId) {
        return checkRoomAccess(roomId, true);
    }

    /**
     * A room counts as accessible when getRoom can find it anywhere. The item is wrapped into a
     * MessengerRoom with null as the second argument, and null is returned when the room is not
     * found.
     */
    @Nullable
    public MessengerRoom checkRoomAccess(String roomId, boolean showError) {
        MessengerRoom room = null;

        MessengerRoomItem requiredRoom = getRoom(roomId, showError);
        if (requiredRoom != null) room = new MessengerRoom(requiredRoom, null);

        return room;
    }

    /**
     * Rooms with a null or empty group id are open to everyone; otherwise the user's group list
     * must contain that id. Example: a room in "g1" and a user in ["g2", "g1"] gives one match, so
     * access is true. No profile or no groups gives false.
     */
    public boolean checkRoomAccessByGroup(final MessengerRoom messengerRoom) {
        boolean access = true;

        final UserProfileItem currentUserProfile = UserProfileManager.getInstance().getCurrentUserProfile();
        if (messengerRoom.getMessengerRoomItem().getGroupId() != null && !messengerRoom.getMessengerRoomItem().getGroupId().isEmpty()) {
            access = currentUserProfile != null && currentUserProfile.getGroupIdsList() != null && !currentUserProfile.getGroupIdsList().isEmpty()
                    && CollectionUtils.select(currentUserProfile.getGroupIdsList(), new Predicate<String>() {
                @Override
                public boolean evaluate(String groupId) {
                    return groupId.equals(messengerRoom.getMessengerRoomItem().getGroupId());
                }
            }).size() > 0;
        }

        return access;
    }

    public boolean isGroupOwner(@Nullable MessengerRoom messengerRoom) {
        boolean result = false;

        // A null room is never owned; otherwise the owner id is compared with the current user's
        // id.
        if (messengerRoom != null && messengerRoom.getMessengerRoomItem().getOwnerId() == AuthenticationManager.getInstance().getUserId().intValue()) {
            result = true;
        }

        return result;
    }

    /**
     * Removing before putting moves the entry to the end of the LinkedHashMap's order, which a
     * plain put on an existing key would not do.
     */
    public void setOrUpdateRoomNotificationsCache(@Nullable MessengerRoomItem messengerRoomItem) {
        if (messengerRoomItem != null) {
            if (roomNotificationsCache.containsKey(messengerRoomItem.getId()))
                roomNotificationsCache.remove(messengerRoomItem.getId());
            roomNotificationsCache.put(messengerRoomItem.getId(), messengerRoomItem.isNotifications());
        }
    }

    /**
     * Empties the stored rooms and forgets both sync times. The next isRoomCacheExpired therefore
     * returns true, and the next update request goes without a cursor. The available count,
     * in-memory caches and created room are kept.
     */
    public void clearCache() {
        DataBaseManager.getInstance().deleteAll(MessengerRoomItem.class);
        setLastUpdatedTime(null);
        setLastUpdatedAt(null);
    }

    /**
     * Creates a direct room with an empty title and returns its id, or null on failure. Success
     * also records the room as the created room and caches its notifications flag. Unlike the
     * other calls, a 404 here also gets the dialog.
     */
    private String createRoom(final int[] users) {
        final String[] createdRoomId = {null};

        final CountDownLatch latch = new CountDownLatch(1);

        final RestServiceRequest request = GarnetecServiceClient.createMessengerRoomCreationRequest("", null, MessengerRoomItem.MessengerRoomType.direct, users);
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    try {
                        final Gson gson = new Gson();
                        final Type itemType = new TypeToken<MessengerRoomItem>() {
                        }.getType();
                        MessengerRoomItem item = gson.fromJson(requestResult.getResponse(), itemType);
                        if (item != null) {
                            createdRoomId[0] = item.getId();
                            setCreatedRoomItem(item);
                            setOrUpdateRoomNotificationsCache(item);
                        }
                    } catch (Exception ex) {
                        GarnetecLogger.logError(TAG, ex);
                    }
                    latch.countDown();

                } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    GarnetecLogger.logError(TAG, requestResult.getWebException());
                    // Both buttons only release the latch, so after the dialog this method returns
                    // null and createOrOpenRoom shows the creation error.
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            latch.countDown();
                        }

                        @Override
                        public void onNegative() {
                            latch.countDown();
                        }
                    }, false, true, request, requestResult, true);

                } else {
                    latch.countDown();
                }
            }
        });

        try {
            latch.await();
        } catch (final InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        return createdRoomId[0];
    }

    /**
     * Shows the localized "NetworkForbiddenError" message from the core strings, used when no room
     * id could be obtained.
     */
    private void showRoomCreationError() {
        NetworkErrorHandlingUtils.getInstance().showNetworkError(LocalizationManager.getCoreLocalizedString("NetworkForbiddenError", "Message"));
    }

    /**
     * Convenience overload keyed by the wrapped item's id.
     */
    private void removeRoomNotificationsCache(@Nullable MessengerRoom messengerRoom) {
        if (messengerRoom != null) {
            removeRoomNotificationsCache(messengerRoom.getMessengerRoomItem().getId());
        }
    }

    private void removeRoomNotificationsCache(@Nullable String roomId) {
        if (roomId != null && roomNotificationsCache.containsKey(roomId))
            roomNotificationsCache.remove(roomId);
    }

    @Nullable
    private String getLastUpdatedTime() {
        return sharedPrefs.getString(CACHE_LAST_UPDATE_TIME_KEY, null);
    }

    /**
     * Null deletes the key, so getLastUpdatedTime returns null and the cache reads as expired.
     */
    private void setLastUpdatedTime(@Nullable String date) {
        final SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        if (date == null) {
            prefsEditor.remove(CACHE_LAST_UPDATE_TIME_KEY);
        } else {
            prefsEditor.putString(CACHE_LAST_UPDATE_TIME_KEY, date);
        }
        // commit writes synchronously, so the value is on disk before the sync finishes.
        prefsEditor.commit();
    }

    @Nullable
    private String getLastUpdatedAt() {
        return sharedPrefs.getString(CACHE_UPDATED_AT_KEY, null);
    }

    /**
     * Null deletes the cursor, which happens only through clearCache.
     */
    private void setLastUpdatedAt(@Nullable String date) {
        final SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        if (date == null) {
            prefsEditor.remove(CACHE_UPDATED_AT_KEY);
        } else {
            prefsEditor.putString(CACHE_UPDATED_AT_KEY, date);
        }
        prefsEditor.commit();
    }

    /**
     * The null check is defensive; the field is initialised at declaration.
     */
    public void clearAvailableRooms() {
        if (availableRoomsCache != null) {
            availableRoomsCache.clear();
        }
    }

    /**
     * Adds only ids not yet present, so the first item seen for an id wins and stale entries are
     * never removed here; call clearAvailableRooms first to replace the set.
     */
    public void setAvailableRooms(@Nonnull final List<MessengerRoom> availableRooms) {
        for (final MessengerRoom room : availableRooms) {
            if (!availableRoomsCache.containsKey(room.getMessengerRoomItem().getId())) {
                availableRoomsCache.put(room.getMessengerRoomItem().getId(), room.getMessengerRoomItem());
            }
        }
    }

    public void clearAvailableChannels() {
        if (availableChannelsCache != null) {
            availableChannelsCache.clear();
        }
    }

    /**
     * Same first-wins merge as setAvailableRooms, for the channel cache.
     */
    public void setAvailableChannels(@Nonnull final List<MessengerRoom> availableChannels) {
        for (final MessengerRoom room : availableChannels) {
            if (!availableChannelsCache.containsKey(room.getMessengerRoomItem().getId())) {
                availableChannelsCache.put(room.getMessengerRoomItem().getId(), room.getMessengerRoomItem());
            }
        }
    }

    /**
     * Returns a new list in insertion order, so editing it does not change the cache.
     */
    public List<MessengerRoomItem> getAvailableChannelsCache() {
        return new LinkedList<>(availableChannelsCache.values());
    }

    public void setCreatedRoomItem(MessengerRoomItem createdRoomItem) {
        this.createdRoomItem = createdRoomItem;
    }

    public MessengerRoomItem getCreatedRoomItem() {
        return createdRoomItem;
    }

    /**
     * putInt unboxes the Integer, so the count must not be null.
     */
    public void setCachedAvailableRoomCount(Integer availableRoomsCount) {
        final SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        prefsEditor.putInt(CACHE_AVAILABLE_ROOMS_COUNT_KEY, availableRoomsCount);
        prefsEditor.commit();
    }

    /**
     * Reads 0 when no sync has stored a count yet.
     */
    public Integer getCachedAvailableRoomCount() {
        return sharedPrefs.getInt(CACHE_AVAILABLE_ROOMS_COUNT_KEY, 0);
    }

    /**
     * A null item returns false without a request. On success the room and all of its stored
     * messages are deleted locally. 401 and 404 return false without a dialog; other failures
     * offer a retry whose result becomes this call's result.
     */
    public boolean deleteRoom(@Nullable final MessengerRoomItem roomItem) {
        if (roomItem == null)
            return false;

        final Boolean[] result = {false};
        final CountDownLatch latch = new CountDownLatch(1);

        final String roomId = roomItem.getId();
        final RestServiceRequest request = GarnetecServiceClient.deleteMessengerRoomRequest(roomId);
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    DataBaseManager.getInstance().delete(MessengerRoomItem.class, MessengerRoomItem.REALM_KEY_TITLE, roomId);
                    DataBaseManager.getInstance().deleteAll(MessageItem.class, MessageItem.REALM_ROOM_KEY_TITLE, roomId);
                    result[0] = true;
                    latch.countDown();

                } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                    GarnetecLogger.logError(TAG, requestResult.getWebException());
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            result[0] = deleteRoom(roomItem);
                            latch.countDown();
                        }

                        @Override
                        public void onNegative() {
                            result[0] = false;
                            latch.countDown();
                        }
                    }, request, requestResult);

                } else {
                    result[0] = false;
                    latch.countDown();
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        return result[0];
    }

    @Nonnull
    public List<UserProfileItem> searchRoomMembers(@Nonnull final String roomId, @Nonnull final String searchText, final int skip, final int take) {
        final WhereQuery whereQuery = new WhereQuery();
        if (!searchText.isEmpty()) {
            whereQuery.search(new String[]{UserProfileItem.FIRST_NAME_FIELD, UserProfileItem.LAST_NAME_FIELD}, new String[]{searchText});
        }
        whereQuery.skip(skip).take(take).include(UserProfileItem.FIRST_NAME_FIELD, UserProfileItem.LAST_NAME_FIELD, UserProfileItem.USER_ID_FIELD, UserProfileItem.PHOTO_ID_FIELD, "id");
        final OrderedQuery catalogQuery = BaseCatalogActor.setOrderByCondition(whereQuery, BaseCatalogActor.generateOrderArray("[{\"orderIndex\":true}, {\"lastName\":true}, {\"firstName\":true}]"));
        if (!searchText.isEmpty()) {
            catalogQuery.addSimilarityOperation("desc",
                    new String[]{UserProfileItem.FIRST_NAME_FIELD, UserProfileItem.LAST_NAME_FIELD},
                    new Integer[]{2, 3},
                    ServiceQueryConverter.escapeMetaCharacters(searchText));
        }

        return searchRoomMembers(roomId, catalogQuery);
    }

    @Nonnull
    public List<UserProfileItem> searchRoomMembers(@Nonnull final String roomId, @Nonnull final OrderedQuery searchQuery) {
        final RestServiceRequest restServiceRequest = GarnetecServiceClient.createSearchRoomsMembersRequest(roomId);
        restServiceRequest.setBodyQuery(searchQuery);

        final List<UserProfileItem> foundedRoomMembers = new LinkedList<>();

        // The flag is read under the monitor in a while loop. A notify that comes before the wait,
        // or a spurious wake-up, therefore cannot leave the caller waiting or returning early.
        final boolean[] awaitMonitor = new boolean[]{true};
        final Object monitor = new Object();

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(restServiceRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                // Holding the monitor while filling the list makes the result visible to the
                // waiting thread once it wakes.
                synchronized (monitor) {
                    if (requestResult.getSuccess()) {
                        try {
                            final JsonParser jsonParser = new JsonParser();
                            final JsonElement usersResultJsonElement = jsonParser.parse(requestResult.getResponse());
                            final Gson gson = new Gson();
                            final List<UserProfileItem> users = gson.fromJson(usersResultJsonElement.getAsJsonArray(), new TypeToken<List<UserProfileItem>>() {
                            }.getType());
                            if (users != null && users.size() > 0) {
                                foundedRoomMembers.clear();
                                foundedRoomMembers.addAll(users);
                                DataBaseManager.getInstance().addOrUpdate(users);
                            }
                        } catch (Exception ex) {
                            GarnetecLogger.logError(TAG, ex);
                        }
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                        GarnetecLogger.logError(TAG, requestResult.getWebException());
                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                            @Override
                            public void onPositive() {
                                // The nested search waits on its own new monitor; this one is free
                                // because the outer caller released it inside wait.
                                synchronized (monitor) {
                                    foundedRoomMembers.clear();
                                    foundedRoomMembers.addAll(searchRoomMembers(roomId, searchQuery));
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
                        }, true, false, restServiceRequest, requestResult, true);
                    } else {
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    }
                }
            }
        });

        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException ex) {
                    GarnetecLogger.logError(TAG, ex);
                }
            }
        }
        return foundedRoomMembers;
    }

    /**
     * Stores the unsent text per room and per user, e.g. room "abc" and user 42 give the key
     * "abc_42_notSendMessage".
     */
    public void saveNotSendMessage(@Nonnull final String roomId, @Nonnull final String message) {
        final Integer userId = AuthenticationManager.getInstance().getUserId();

        final SharedPreferences.Editor prefs = sharedPrefs.edit();
        prefs.putString(roomId + "_" + userId + CACHE_NOT_SEND_MESSAGE_KEY, message);
        prefs.commit();
    }

    /**
     * Removes the draft for this room and the current user; other users' drafts stay.
     */
    public void removeNotSendMessage(@Nonnull final String roomId) {
        final Integer userId = AuthenticationManager.getInstance().getUserId();

        final SharedPreferences.Editor prefs = sharedPrefs.edit();
        prefs.remove(roomId + "_" + userId + CACHE_NOT_SEND_MESSAGE_KEY);
        prefs.commit();
    }

    /**
     * Returns an empty string when no draft is stored.
     */
    @Nonnull
    public String getNotSendMessage(@Nonnull final String roomId) {
        final Integer userId = AuthenticationManager.getInstance().getUserId();

        return sharedPrefs.getString(roomId + "_" + userId + CACHE_NOT_SEND_MESSAGE_KEY, "");
    }

    /**
     * False until setFirstOpenMeetingTooltipShowed has run for the current user id.
     */
    public boolean isFirstOpenMeetingTooltipShowed() {
        final Integer userId = AuthenticationManager.getInstance().getUserId();

        return sharedPrefs.getBoolean(ALREADY_SHOWED_TOOLTIP_KEY + userId, false);
    }

    /**
     * Marks the tooltip as shown for the current user only, writing synchronously with commit.
     */
    public void setFirstOpenMeetingTooltipShowed() {
        final Integer userId = AuthenticationManager.getInstance().getUserId();

        final SharedPreferences.Editor prefs = sharedPrefs.edit();
        prefs.putBoolean(ALREADY_SHOWED_TOOLTIP_KEY + userId, true);
        prefs.commit();
    }
}
