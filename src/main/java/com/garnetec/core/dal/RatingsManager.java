/*
 * Serves rating stats for collection items from a rating service, keeps them in a 15-minute
 * in-memory cache, posts new ratings and toggles likes, and reads per-collection rating settings
 * from the app configuration. getRating lets only one caller at a time work on a given
 * collection/item pair, using per-key semaphores held in static maps that a global fair semaphore
 * guards; idle per-key semaphores are dropped by a timer 100 ms after the last unlock. loadRatings
 * and setRating send an asynchronous request and then block the calling thread on a monitor until
 * the listener callback clears a flag. Every cache write stamps the entry's time and then notifies
 * that item's update listeners on a background thread.
 */
package com.garnetec.core.dal;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.NetworkUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Class for working with Ratings
 */
@SuppressWarnings("UnusedDeclaration")
public class RatingsManager {

    public static final String TAG = RatingsManager.class.getSimpleName();

    /**
     * Both keys go to LocalizationManager.getCoreLocalizedString to build the message shown when
     * loading ratings fails and the caller asked for errors.
     */
    public static final String LOCALIZATION_LOAD_RATING_KEY = "LoadRating";
    public static final String LOCALIZATION_NETWORK_IGNORABLE_ERROR_KEY = "NetworkIgnorableError";

    /**
     * updateService matches this against ServiceParams names; the ratings entry's params string is
     * parsed as JSON.
     */
    public static final String JSON_SERVICE_KEY = "ratings";
    /**
     * Key in that JSON of an object whose entries map a collection name to its RatingsSettings.
     */
    public static final String JSON_RATINGS_OBJECT_KEY = "schemas";

    /**
     * 15 * 60 * 1000 = 900000 ms, so an entry is fresh while updateTime + 900000 is later than
     * now.
     */
    private static final long ITEM_CACHE_TIME = 15 * 60 * 1000;

    /**
     * Created lazily on the first getInstance call.
     */
    private static RatingsManager instance;

    /**
     * Listeners keyed by collection id, then item id; each item has its own queue, which
     * notifyRatingItemUpdate walks.
     */
    private Map<String, Map<String, LinkedBlockingQueue<RatingItemUpdateListener>>> ratingsItemsUpdateListeners = new HashMap<>();
    /**
     * Cache keyed by the stats' schemaId, then objectId; every read and write goes through
     * synchronized (ratingsItemsCache).
     */
    private Map<String, Map<String, RatingsStats>> ratingsItemsCache = new HashMap<>();

    /**
     * Per-key semaphores keyed "collection_item"; they are static, so all instances share them,
     * and lockGetRating, unlockGetRating and the removal timer change them only after taking
     * lockGetRatingSemaphore.
     */
    private static HashMap<String, SemaphoreWithPreAcquire> getRatingSemaphores = new HashMap<>();
    /**
     * The pending removal timer for each key; lockGetRating cancels it when the key is locked
     * again.
     */
    private static HashMap<String, Timer> removeSemaphoreTimers = new HashMap<>();
    /**
     * One fair permit, used as a mutex over getRatingSemaphores and removeSemaphoreTimers.
     */
    private static Semaphore lockGetRatingSemaphore = new Semaphore(1, true);

    /**
     * Settings per collection name; updateService rebuilds this map and getSettingsForCollection
     * reads it.
     */
    private static HashMap<String, RatingsSettings> ratingsSettings = new HashMap<>();

    /**
     * Retrieve the actual instance of RatingsManager.
     *
     * @return The actual instance of RatingsManager
     */
    public static RatingsManager getInstance() {
        if (instance == null) {
            instance = new RatingsManager();
        }
        return instance;
    }

    /**
     * Updates currently used ratings service options.
     */
    public void updateService() {
        // Cleared first so that a configuration without ratings params leaves no settings from an
        // earlier call.
        ratingsSettings.clear();

        AppConfiguration configuration = AppConfigurationManager.getInstance().getCurrentConfiguration();
        if (configuration != null && configuration.getServicesParams() != null) {
            // IterableUtils.find returns the first ServiceParams named "ratings", or null if none
            // is named so.
            ServiceParams params = IterableUtils.find(configuration.getServicesParams(), new Predicate<ServiceParams>() {
                @Override
                public boolean evaluate(ServiceParams object) {
                    return object.getName().equals(JSON_SERVICE_KEY);
                }
            });

            if (params != null && params.getParamsString() != null && !params.getParamsString().isEmpty()) {
                try {
                    // The expected shape is {"schemas": {"<collection>": {"type": ..., "max":
                    // ...}}}; each inner object fills one RatingsSettings.
                    JsonObject jsonRoot = new JsonParser().parse(params.getParamsString()).getAsJsonObject();

                    if (jsonRoot.has(JSON_RATINGS_OBJECT_KEY)) {
                        JsonElement ratingsListRoot = jsonRoot.get(JSON_RATINGS_OBJECT_KEY);
                        // If the value under "schemas" is not an object, no settings are added.
                        if (ratingsListRoot.isJsonObject()) {
                            Set<Map.Entry<String, JsonElement>> ratings = ratingsListRoot.getAsJsonObject().entrySet();
                            for (Map.Entry<String, JsonElement> rating : ratings) {
                                ratingsSettings.put(rating.getKey(), new Gson().fromJson(rating.getValue(), RatingsSettings.class));
                            }
                        }
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
    }

    /**
     * Get rating stats for specified item. Return null if there are no rating object for specified.
     * Looks at the local cache first, and if there is no actual rating there loads it from server.
     *
     * @param collectionName name of the collection
     * @param itemId         id of the object from specified collection
     * @return rating stats
     */
    @Nullable
    public RatingsStats getRating(final String collectionName, final String itemId, final boolean showNetworkError) {
        // Blocks while another getRating for the same collection and item is between its lock and
        // unlock; each return path below calls unlockGetRating once.
        lockGetRating(collectionName, itemId);

        // A fresh cache hit returns without touching the network.
        RatingsStats cachedRating = getActualCachedRating(collectionName, itemId);
        if (cachedRating != null) {
            unlockGetRating(collectionName, itemId);
            return cachedRating;
        }
        // When offline with no fresh cache the result is null, and no error is shown.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            unlockGetRating(collectionName, itemId);
            return null;
        }

        // Passing false makes loadRatings check the cache again for this id; the call blocks until
        // the response arrives, and the stats it loads are cached by its callback.
        List<RatingsStats> loadedRatings = loadRatings(collectionName, new String[]{itemId}, showNetworkError, false);
        unlockGetRating(collectionName, itemId);

        // loadRatings gives null or an empty list when nothing was loaded, and both yield null
        // here.
        if (loadedRatings != null && loadedRatings.size() > 0) {
            return loadedRatings.get(0);
        }
        return null;
    }

    /**
     * If there are pending requests release one, if there is no just remove semaphore from pool
     *
     * @param collectionName name of the collection
     * @param itemId         id of the object from specified collection
     */
    private void unlockGetRating(String collectionName, String itemId) {
        // Takes the global mutex. If interrupted it logs and carries on without the permit, which
        // is why the final release checks availablePermits first.
        try {
            lockGetRatingSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        // Same key format as lockGetRating, e.g. collection "books" and item "42" give "books_42".
        final String semaphoreKey = collectionName + "_" + itemId;

        SemaphoreWithPreAcquire semaphoreForRemove = null;
        if (getRatingSemaphores.containsKey(semaphoreKey)) {
            semaphoreForRemove = getRatingSemaphores.get(semaphoreKey);
        }

        // Zero permits means this key's permit is held; releasing it hands it to the next queued
        // caller in fair order.
        if (semaphoreForRemove != null && semaphoreForRemove.availablePermits() == 0) {
            semaphoreForRemove.release();

            // No one is queued and no lockGetRating has marked the key since, so the semaphore is
            // idle; it is removed later, not now, so a caller that arrives within 100 ms reuses
            // it.
            if (semaphoreForRemove.getQueueLength() == 0 && !semaphoreForRemove.isPreAcquired()) {

                // Any earlier pending timer is cancelled, so only the newest removal timer per key
                // is kept.
                if (removeSemaphoreTimers.get(semaphoreKey) != null) {
                    removeSemaphoreTimers.get(semaphoreKey).cancel();
                    removeSemaphoreTimers.remove(semaphoreKey);
                }

                // Each removal uses its own Timer, which the task cancels after running so its
                // thread ends.
                final Timer removeToolsSemaphoreTimer = new Timer();
                removeToolsSemaphoreTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The task takes the global mutex without interruption so its map changes
                        // cannot interleave with lockGetRating or unlockGetRating.
                        lockGetRatingSemaphore.acquireUninterruptibly();
                        // Identity check: if lockGetRating cancelled this timer or a newer one
                        // replaced it, the task does nothing; otherwise it drops the semaphore
                        // only if it is still idle.
                        if (removeSemaphoreTimers.get(semaphoreKey) == removeToolsSemaphoreTimer) {
                            removeSemaphoreTimers.remove(semaphoreKey);
                            if (getRatingSemaphores.get(semaphoreKey) != null &&
                                    getRatingSemaphores.get(semaphoreKey).getQueueLength() == 0 &&
                                    !getRatingSemaphores.get(semaphoreKey).isPreAcquired()) {
                                getRatingSemaphores.remove(semaphoreKey);
                            }
                        }
                        lockGetRatingSemaphore.release();
                        removeToolsSemaphoreTimer.cancel();
                    }
                }, 100);
                // Put while this thread still holds the global mutex, so the task, which needs
                // that mutex, finds itself in the map when it runs.
                removeSemaphoreTimers.put(semaphoreKey, removeToolsSemaphoreTimer);
            }
        }
        // Releases the global mutex only if a permit is out, so a failed acquire above does not
        // add a second permit.
        if (lockGetRatingSemaphore.availablePermits() == 0) {
            lockGetRatingSemaphore.release();
        }
    }

    /**
     * After call this method method getRating with equivalent parameters will
     * finish only after call unlockGetRating
     *
     * @param collectionName name of the collection
     * @param itemId         id of the object from specified collection
     */
    private void lockGetRating(String collectionName, String itemId) {
        // Takes the global mutex before reading or changing the per-key maps.
        try {
            lockGetRatingSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        final String semaphoreKey = collectionName + "_" + itemId;
        // The first caller for a key creates a fair one-permit semaphore, so waiters get the key
        // in arrival order.
        if (!getRatingSemaphores.containsKey(semaphoreKey) || getRatingSemaphores.get(semaphoreKey) == null) {
            getRatingSemaphores.put(semaphoreKey, new SemaphoreWithPreAcquire(1, true));
        }
        // Marks the key as about to be waited on, so an unlock or removal timer running in the gap
        // before acquire below does not drop this semaphore.
        getRatingSemaphores.get(semaphoreKey).setPreAcquired(true);
        // Cancels a pending removal because the key is in use again.
        if (removeSemaphoreTimers.get(semaphoreKey) != null) {
            removeSemaphoreTimers.get(semaphoreKey).cancel();
            removeSemaphoreTimers.remove(semaphoreKey);
        }
        // The global mutex is released before blocking on the key, so other keys and unlocks can
        // go ahead while this caller waits.
        if (lockGetRatingSemaphore.availablePermits() == 0) {
            lockGetRatingSemaphore.release();
        }
        try {
            // Blocks until the current holder calls unlockGetRating; the overridden acquire clears
            // the pre-acquire mark, and from then on getQueueLength counts this caller while it
            // waits.
            getRatingSemaphores.get(semaphoreKey).acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
    }

    /**
     * Gets rating item from local cache if it is there and actual, under the cache lock
     *
     * @param collectionName name of the collection
     * @param itemId         id of the object from specified collection
     * @return rating item if it is in cache and actual, else null
     */
    private RatingsStats getActualCachedRating(String collectionName, String itemId) {
        // The freshness check and the read happen under one lock, so cacheAddOrUpdate or clear
        // cannot change the entry between them.
        synchronized (ratingsItemsCache) {
            return isActualItemCache(collectionName, itemId) ? ratingsItemsCache.get(collectionName).get(itemId) : null;
        }
    }

    /**
     * Called only from getActualCachedRating, which already holds the cache lock. For example, an
     * entry stamped at 10:00:00 is fresh until just before 10:15:00; a missing updateTime counts
     * as stale.
     */
    private boolean isActualItemCache(String collectionName, String itemId) {
        boolean isActualItemCache = false;
        Date curDate = new Date();

        if (!ratingsItemsCache.containsKey(collectionName)) {
            return isActualItemCache;
        }
        Map<String, RatingsStats> ratingObjects = ratingsItemsCache.get(collectionName);
        if (ratingObjects != null && ratingObjects.containsKey(itemId)) {
            RatingsStats rating = ratingsItemsCache.get(collectionName).get(itemId);
            if (rating != null && rating.getUpdateTime() != null && rating.getUpdateTime().getTime() + ITEM_CACHE_TIME > curDate.getTime()) {
                isActualItemCache = true;
            }
        }
        return isActualItemCache;
    }

    /**
     * Loads rating stats for specified items. If ignore cache is false just load from server
     * items that are not in cache otherwise load all items.
     *
     * @param collectionName name of the collection
     * @param itemIds        ids of the objects from specified collection
     * @return list of rating stats for specified ids
     */
    @Nullable
    public List<RatingsStats> loadRatings(@Nonnull final String collectionName, @Nonnull final String[] itemIds) {
        // Shows errors and ignores the cache, so every id is requested from the server.
        return loadRatings(collectionName, itemIds, true, true);
    }

    /**
     * Loads rating stats for specified items. If ignore cache is false just load from server
     * items that are not in cache otherwise load all items.
     *
     * @param collectionName    name of the collection
     * @param itemIds           ids of the objects from specified collection
     * @param isNeedShowError   is need to show error if one will occur
     * @param isIgnorePreLoaded is need to ignore pre loaded ratings
     * @return list of rating stats for specified ids
     */
    @Nullable
    public List<RatingsStats> loadRatings(final String collectionName, final String[] itemIds, final boolean isNeedShowError, final boolean isIgnorePreLoaded) {
        // One-element arrays let the anonymous listener write results that this method reads after
        // waiting; ratings[0] stays null until a rating is found.
        final List<RatingsStats> ratings[] = new List[]{null};
        final Object requestMonitor = new Object();
        // Flag that stays true while the request is outstanding; the wait loop checks it so that a
        // callback arriving before waiting begins, or a spurious wakeup, is handled.
        final boolean[] waimMonitor = new boolean[]{false};

        List<String> idsForLoading = new LinkedList<>();
        if (isIgnorePreLoaded) {
            idsForLoading.addAll(Arrays.asList(itemIds));
        } else {
            // Fresh cache hits are collected first, in input order; misses are requested. For ids
            // ["a", "b"] with only "a" cached, the result is a's cached stats followed by b's from
            // the server.
            for (int i = 0; i < itemIds.length; i++) {
                RatingsStats cachedRating = getActualCachedRating(collectionName, itemIds[i]);
                if (cachedRating != null) {
                    if (ratings[0] == null) {
                        ratings[0] = new LinkedList<>();
                    }
                    ratings[0].add(cachedRating);
                } else {
                    idsForLoading.add(itemIds[i]);
                }
            }
        }
        // Nothing to request: returns the cached hits, or null when itemIds is empty.
        if (idsForLoading.size() == 0) {
            return ratings[0];
        }
        RestServiceRequest getRatingsRequest = GarnetecServiceClient.getRatingsRequest(collectionName, idsForLoading.toArray(new String[idsForLoading.size()]));
        // Set before sending, so a callback that runs at once clears it and the wait loop below
        // ends without waiting.
        waimMonitor[0] = true;
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(getRatingsRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String url, @Nonnull RestServiceRequestResult requestResult) {
                // The callback uses the waiter's monitor, so its writes to ratings[0] are visible
                // once the waiter wakes.
                synchronized (requestMonitor) {
                    if (requestResult.getSuccess()) {
                        try {
                            // The response must be a JSON array of RatingsStats; anything else
                            // throws, is logged, and leaves only the cache hits.
                            JsonElement jsonRatings = new JsonParser().parse(requestResult.getResponse());
                            List<RatingsStats> loadedRatings = new Gson().fromJson(jsonRatings.getAsJsonArray(), new TypeToken<List<RatingsStats>>() {
                            }.getType());
                            if (loadedRatings != null) {
                                if (ratings[0] == null) {
                                    ratings[0] = loadedRatings;
                                } else {
                                    // Server results are appended after any cached hits gathered
                                    // above.
                                    ratings[0].addAll(loadedRatings);
                                }
                                // Each loaded entry is stamped and cached, which also notifies
                                // that item's listeners.
                                for (RatingsStats loadedRating : loadedRatings) {
                                    cacheAddOrUpdate(loadedRating);
                                }
                            }
                        } catch (Exception e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                    } else {
                        // 401 and 404 responses are treated as no rating: nothing is logged and no
                        // dialog is shown.
                        if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                            //do nothing
                        } else {
                            GarnetecLogger.logError(TAG, requestResult.getWebException());
                            // Other failures are always logged, but the dialog appears only when
                            // the caller asked for errors.
                            if (isNeedShowError) {
                                NetworkErrorHandlingUtils.getInstance().showNetworkError(LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_IGNORABLE_ERROR_KEY, LOCALIZATION_LOAD_RATING_KEY));
                            }
                        }
                    }
                    // Cleared on every outcome, so the waiting thread always returns once the
                    // callback runs.
                    waimMonitor[0] = false;
                    requestMonitor.notifyAll();
                }
            }
        });

        synchronized (requestMonitor) {
            // An interrupt is logged and waiting resumes, so the method returns only after the
            // callback has run.
            while (waimMonitor[0]) {
                try {
                    requestMonitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        // Null when there were no cache hits and the request loaded nothing.
        return ratings[0];
    }

    /**
     * Set rating for item, but you need to be check permissions for this action
     *
     * @param collectionName name of the collection
     * @param itemId         id of the object from specified collection
     * @param rating         rating score that would be setted up
     * @return true if setting rating was successful
     */
    public boolean setRating(final String collectionName, final String itemId, final Integer rating) {
        final boolean[] setRatingResult = new boolean[]{false};
        final Object requestMonitor = new Object();
        final boolean[] waimMonitor = new boolean[]{false};
        final RestServiceRequest postRatingsRequest = GarnetecServiceClient.postRatingsRequest(collectionName, itemId, rating);
        // Set before sending, for the same reason as in loadRatings.
        waimMonitor[0] = true;

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(postRatingsRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String url, @Nonnull RestServiceRequestResult requestResult) {
                synchronized (requestMonitor) {
                    if (requestResult.getSuccess()) {
                        // The analytics label is "itemId@collectionName" and the value is the
                        // rating, or 0 when it is null; item "42" in "books" rated 5 gives
                        // "42@books" with value 5.
                        GoogleAnalyticsUtils.getInstance().sendEvent("Rating", "Set", itemId + "@" + collectionName, rating == null ? 0 : rating.longValue());
                        setRatingResult[0] = true;
                        waimMonitor[0] = false;
                        requestMonitor.notifyAll();
                    } else {
                        // 401 and 404 end the wait with a false result and show no dialog.
                        if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                            waimMonitor[0] = false;
                            requestMonitor.notifyAll();
                            return;
                        }
                        GarnetecLogger.logError(TAG, requestResult.getWebException());
                        // Other errors show a retry dialog; the caller stays blocked until the
                        // user picks an option.
                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                            @Override
                            public void onPositive() {
                                synchronized (requestMonitor) {
                                    // A retry calls setRating again, which blocks this dialog
                                    // callback until the nested request ends; its result becomes
                                    // this call's result.
                                    setRatingResult[0] = setRating(collectionName, itemId, rating);
                                    waimMonitor[0] = false;
                                    requestMonitor.notifyAll();
                                }
                            }

                            @Override
                            public void onNegative() {
                                // Declining ends the wait with false.
                                synchronized (requestMonitor) {
                                    waimMonitor[0] = false;
                                    requestMonitor.notifyAll();
                                }
                            }
                        }, postRatingsRequest, requestResult);
                    }
                }
            }
        });

        synchronized (requestMonitor) {
            while (waimMonitor[0]) {
                try {
                    requestMonitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        // True only if the post, or a retry of it, succeeded.
        return setRatingResult[0];
    }

    /**
     * @param collectionName name of the collection
     * @return settings for the collection where ratings are enabled
     */
    @Nullable
    public RatingsManager.RatingsSettings getSettingsForCollection(@Nonnull String collectionName) {
        // Null for a collection absent from the configuration or before updateService has run.
        if (ratingsSettings.containsKey(collectionName)) {
            return ratingsSettings.get(collectionName);
        }
        return null;
    }


    /**
     * Toggle user like for item. If user liked it, removes
     * like, else try to set like.
     */
    public void toggleLikeState(final DataBaseItem item) {
        // Runs on a background thread because getRating and setRating block until their responses
        // arrive.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Errors are not shown for this lookup.
                RatingsStats currentState = getRating(item.getCollectionName(), item.getId(), false);
                // With no stats (offline, failure or not found) a new record with count 0 is
                // built, so the item counts as not liked.
                if (currentState == null) {
                    currentState = new RatingsStats();
                    currentState.setCount(0);
                    currentState.setSchemaId(item.getCollectionName());
                    currentState.setObjectId(item.getId());
                }
                // A non-null rating means liked, so null is sent to remove it; otherwise 1 is
                // sent. With rating null and count 3, it posts 1 and on success stores rating 1
                // and count 4.
                Integer newRating = currentState.getRating() == null ? 1 : null;
                if (RatingsManager.getInstance().setRating(item.getCollectionName(), item.getId(), newRating)) {
                    if (currentState.getRating() == null) {
                        currentState.setRating(1);
                        currentState.setCount(currentState.getCount() + 1);
                    } else {
                        currentState.setRating(null);
                        currentState.setCount(currentState.getCount() - 1);
                    }
                    // The locally changed state is cached and listeners are notified without
                    // fetching again; nothing changes if setRating failed.
                    cacheAddOrUpdate(currentState);
                }
            }
        });
    }

    /**
     * Clears RatingsCache
     */
    public void clear() {
        // Only the cache is emptied; update listeners stay registered.
        synchronized (ratingsItemsCache) {
            ratingsItemsCache.clear();
        }
    }

    /**
     * Adds item to cache
     * @param ratingItem object stats
     */
    private void cacheAddOrUpdate(final RatingsStats ratingItem) {
        synchronized (ratingsItemsCache) {
            // Stamping the time restarts the 15-minute freshness window for this entry.
            ratingItem.setUpdateTime(new Date());
            if (!ratingsItemsCache.containsKey(ratingItem.getSchemaId())) {
                ratingsItemsCache.put(ratingItem.getSchemaId(), new HashMap<String, RatingsStats>() {{
                    put(ratingItem.getObjectId(), ratingItem);
                }});
            } else if (!ratingsItemsCache.get(ratingItem.getSchemaId()).containsKey(ratingItem.getObjectId())) {
                ratingsItemsCache.get(ratingItem.getSchemaId()).put(ratingItem.getObjectId(), ratingItem);
            } else {
                // An existing entry for the same objectId is replaced by the new object.
                ratingsItemsCache.get(ratingItem.getSchemaId()).remove(ratingItem.getObjectId());
                ratingsItemsCache.get(ratingItem.getSchemaId()).put(ratingItem.getObjectId(), ratingItem);
            }
        }

        // Listeners are notified on a background thread after the cache lock is released, so they
        // never run while it is held.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                notifyRatingItemUpdate(ratingItem);
            }
        });
    }

    /**
     * Adds listener for specified item ratings state
     *
     * @param collectionId   collection id
     * @param itemId         item id
     * @param updateListener updateListener
     */
    public void addRatingItemUpdateListener(@Nonnull final String collectionId, @Nonnull final String itemId, @Nonnull final RatingItemUpdateListener updateListener) {
        // Nested maps and queues are created on demand; adding the same listener twice keeps both
        // entries, so it is then notified twice.
        if (!ratingsItemsUpdateListeners.containsKey(collectionId)) {
            ratingsItemsUpdateListeners.put(collectionId, new HashMap<String, LinkedBlockingQueue<RatingItemUpdateListener>>() {{
                put(itemId, new LinkedBlockingQueue<RatingItemUpdateListener>() {{
                    add(updateListener);
                }});
            }});
        } else if (!ratingsItemsUpdateListeners.get(collectionId).containsKey(itemId)) {
            ratingsItemsUpdateListeners.get(collectionId).put(itemId, new LinkedBlockingQueue<RatingItemUpdateListener>() {{
                add(updateListener);
            }});
        } else {
            ratingsItemsUpdateListeners.get(collectionId).get(itemId).add(updateListener);
        }
    }

    /**
     * Removes listener for specified item ratings state
     *
     * @param collectionId   collection id
     * @param itemId         item id
     * @param updateListener updateListener
     */
    public void removeRatingItemUpdateListener(@Nonnull final String collectionId, @Nonnull final String itemId, @Nonnull RatingItemUpdateListener updateListener) {
        if (ratingsItemsUpdateListeners.containsKey(collectionId) && ratingsItemsUpdateListeners.get(collectionId).containsKey(itemId)) {
            // Removes one occurrence of the listener, then prunes the item queue and the
            // collection map once they are empty.
            ratingsItemsUpdateListeners.get(collectionId).get(itemId).remove(updateListener);
            if (ratingsItemsUpdateListeners.get(collectionId).get(itemId).size() == 0) {
                ratingsItemsUpdateListeners.get(collectionId).remove(itemId);
            }
            if (ratingsItemsUpdateListeners.get(collectionId).size() == 0) {
                ratingsItemsUpdateListeners.remove(collectionId);
            }
        }
    }

    /**
     * Removes listeners for specified item ratings state
     *
     * @param collectionId   collection id
     * @param itemId         item id
     */
    public void removeRatingItemUpdateListener(@Nonnull final String collectionId, @Nonnull final String itemId) {
        if (ratingsItemsUpdateListeners.containsKey(collectionId) && ratingsItemsUpdateListeners.get(collectionId).containsKey(itemId)) {
            // Empties the item's queue but leaves the empty queue and collection map in place,
            // unlike the overload above.
            ratingsItemsUpdateListeners.get(collectionId).get(itemId).clear();
        }
    }

    /**
     * Notify all listeners that await item rating state changes about it.
     *
     * @param updatedItem updated item
     */
    private void notifyRatingItemUpdate(@Nonnull RatingsStats updatedItem) {
        if (ratingsItemsUpdateListeners.containsKey(updatedItem.getSchemaId())) {
            if (ratingsItemsUpdateListeners.get(updatedItem.getSchemaId()).containsKey(updatedItem.getObjectId())) {
                // The LinkedBlockingQueue iterator is weakly consistent, so listeners added or
                // removed during this loop do not cause a ConcurrentModificationException.
                for (RatingItemUpdateListener updateListener : ratingsItemsUpdateListeners.get(updatedItem.getSchemaId()).get(updatedItem.getObjectId())) {
                    updateListener.onItemUpdate();
                }
            }
        }
    }

    /**
     * Interface for listening rating state of the object
     */
    public interface RatingItemUpdateListener {
        /**
         * Called with no arguments on a background thread submitted by cacheAddOrUpdate.
         */
        void onItemUpdate();
    }

    /**
     * Dto that contains ratings for specified object. This object is also cached and for
     * old object cache automatically updates with method getRating.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static class RatingsStats {
        /**
         * Used as the collection key in the cache and for listeners; toggleLikeState fills it with
         * the item's collection name.
         */
        @Nonnull
        private String schemaId;
        @Nonnull
        private String objectId;
        /**
         * In toggleLikeState, null means not liked and 1 means liked.
         */
        private Integer rating;
        private Integer count;
        private Integer average;
        private Integer min;
        private Integer max;

        /**
         * Transient, so Gson neither reads nor writes it; only cacheAddOrUpdate sets it, and
         * freshness checks depend on it.
         */
        private transient Date updateTime;

        @Nonnull
        public String getSchemaId() {
            return schemaId;
        }

        public void setSchemaId(@Nonnull String schemaId) {
            this.schemaId = schemaId;
        }

        @Nonnull
        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(@Nonnull String objectId) {
            this.objectId = objectId;
        }

        public Integer getRating() {
            return rating;
        }

        public void setRating(Integer rating) {
            this.rating = rating;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public Integer getAverage() {
            return average;
        }

        public void setAverage(Integer average) {
            this.average = average;
        }

        public Integer getMin() {
            return min;
        }

        public void setMin(Integer min) {
            this.min = min;
        }

        public Integer getMax() {
            return max;
        }

        public void setMax(Integer max) {
            this.max = max;
        }

        public Date getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Date updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Contains options for one collection, obtained from ratings service
     */
    @SuppressWarnings("UnusedDeclaration")
    public class RatingsSettings {
        /**
         * Filled by Gson from one entry under "schemas" in the ratings service params.
         */
        @Nonnull
        private String type;
        private Integer max;

        @Nonnull
        public String getType() {
            return type;
        }

        public void setType(@Nonnull String type) {
            this.type = type;
        }

        public Integer getMax() {
            return max;
        }

        public void setMax(Integer max) {
            this.max = max;
        }
    }

    /**
     * Inherits Semaphore to see, is there any pre acquire.
     */
    private class SemaphoreWithPreAcquire extends Semaphore {
        /**
         * lockGetRating sets this under the global mutex; it keeps unlockGetRating and the removal
         * timer from dropping a semaphore that a caller is about to acquire.
         */
        private boolean preAcquired = false;

        public SemaphoreWithPreAcquire(int permits) {
            super(permits);
        }

        public SemaphoreWithPreAcquire(int permits, boolean fair) {
            super(permits, fair);
        }

        @Override
        public void acquire() throws InterruptedException {
            // Cleared before blocking, because from this point the caller either holds the permit
            // or is counted by getQueueLength.
            preAcquired = false;
            super.acquire();
        }

        public boolean isPreAcquired() {
            return preAcquired;
        }

        public void setPreAcquired(boolean preAcquired) {
            this.preAcquired = preAcquired;
        }
    }
}
