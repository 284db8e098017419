/*
 * Keeps collections preloaded from the server and refreshes those whose cache has expired. Names
 * wait in a shared static deque that one background loop at a time drains, guarded by a single
 * fair permit. A collection is loaded while its name stays at the head, and only then leaves the
 * queue. Callers can park on a queued collection: their closures are kept in a second deque and
 * run by the loop, under the class lock, as it removes the name. Expiry refreshes are serialized
 * per collection by lazily created semaphores, and clear() resets all of this shared state.
 */
package com.garnetec.core.dal;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.DataCachingStrategy;
import com.garnetec.core.configuration.dto.DataSettings;
import com.garnetec.core.dal.dto.CollectionUpdateInfo;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.classes.Entry;

import io.realm.RealmObject;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PreloadCollectionManager {
    private static final String TAG = PreloadCollectionManager.class.getSimpleName();
    /**
     * Names waiting to be preloaded; the loop reads the head with peekFirst and removes a name
     * only after it has been loaded, so a name stays here for the whole of its load.
     */
    private static LinkedBlockingDeque<String> preloadCollectionsDequeue = new LinkedBlockingDeque<>();
    /**
     * Pairs of collection name and the closure to run once that collection leaves the queue; one
     * name may have several entries, kept in registration order.
     */
    private static LinkedBlockingDeque<Entry<String, ExecuteOnViewClosure>> collectionReadyClosures =
            new LinkedBlockingDeque<>();
    /**
     * A single fair permit, so at most one preload loop drains the queue at a time and loops
     * waiting for it start in arrival order.
     */
    private static Semaphore preloadCollectionsSemaphore = new Semaphore(1, true);
    /**
     * One fair single-permit semaphore per collection name, created on first use, so refreshes of
     * the same collection run one after another while different collections can refresh at the
     * same time.
     */
    private static final ConcurrentHashMap<String, Semaphore> updateCollectionSemaphores = new ConcurrentHashMap<>();

    /**
     * Null and names already queued are skipped; new names go to the tail, behind any name moved
     * to the head.
     */
    static void addCollectionToQueue(String collectionName) {
        if (collectionName != null && !preloadCollectionsDequeue.contains(collectionName)) {
            preloadCollectionsDequeue.addLast(collectionName);
        }
    }

    static void removeCollectionFromQueue(String collectionName) {
        preloadCollectionsDequeue.remove(collectionName);
    }

    public static boolean hasCollectionInQueue(String collectionName) {
        return preloadCollectionsDequeue.contains(collectionName);
    }

    /**
     * A name not yet queued is added too; for example [A, B, C] with C moved becomes [C, A, B], so
     * the loop picks C next once its current name is done.
     */
    static void moveToTopInQueue(String collectionName) {
        if (preloadCollectionsDequeue.contains(collectionName)) {
            preloadCollectionsDequeue.remove(collectionName);
        }
        preloadCollectionsDequeue.addFirst(collectionName);
    }

    /**
     * Holding the class lock makes the queue check and the registration one step against the
     * loop's notify-and-remove, which takes the same lock. A name not in the queue runs the
     * closure at once on the caller's thread.
     */
    static synchronized void notifyWhenCollectionReady(String collectionName, ExecuteOnViewClosure onPreloadFinishClosure) {
        if (hasCollectionInQueue(collectionName)) {
            collectionReadyClosures.addLast(new Entry<String, ExecuteOnViewClosure>(collectionName, onPreloadFinishClosure));
            moveToTopInQueue(collectionName);
        } else {
            if (onPreloadFinishClosure != null) {
                onPreloadFinishClosure.execute();
            }
        }
    }

    /**
     * Callers hold the class lock. Removing entries while iterating is allowed because the deque's
     * iterator is weakly consistent; each matching closure runs once, in registration order, and
     * is dropped.
     */
    private static void notifyCollectionReady(String collectionName) {
        for (Entry<String, ExecuteOnViewClosure> pair : collectionReadyClosures) {
            if (pair.getKey().equals(collectionName)) {
                ExecuteOnViewClosure closure = pair.getValue();
                if (closure != null) {
                    closure.execute();
                }
                collectionReadyClosures.remove(pair);
            }
        }
    }

    /**
     * No list means the settings with the preload caching strategy are used, and access is checked
     * for each.
     */
    static void preloadCollections() {
        preloadCollections(null, false);
    }

    static void preloadCollections(final ExecuteOnViewClosure onPreloadFinishClosure) {
        preloadCollections(null, false, onPreloadFinishClosure);
    }

    static void preloadCollections(List<DataSettings> preloadDataSettingsList, final boolean expiredOnly) {
        preloadCollections(preloadDataSettingsList, expiredOnly, null);
    }

    /**
     * The list of names is built on the calling thread; loading and saving happen on a background
     * thread.
     */
    static void preloadCollections(List<DataSettings> preloadDataSettingsList, final boolean expiredOnly,
                                   @Nullable final ExecuteOnViewClosure onPreloadFinishClosure) {
        final List<String> collectionsToLoad = new LinkedList<>();
        // A null or empty list falls back to the preload-strategy settings; if those are empty
        // too, nothing is queued.
        if (preloadDataSettingsList == null || preloadDataSettingsList.isEmpty()) {
            preloadDataSettingsList = DataSettingsManager.getDataSettings(DataCachingStrategy.preload);
        }
        if (preloadDataSettingsList == null || preloadDataSettingsList.isEmpty()) {
            return;
        }
        for (int i = 0; i < preloadDataSettingsList.size(); i++) {
            // Access is checked only for a full preload; in expired-only mode
            // checkExpirationAndUpdate checks it later. Inaccessible collections are skipped and
            // their stored items deleted, except the collection holding the user profile schema.
            if (!expiredOnly && !AuthenticationManager.getInstance().checkAccessByGroup(preloadDataSettingsList.get(i).getAllowedGroupsArray(),
                    preloadDataSettingsList.get(i).getForbiddenGroupsArray())) {
                if (!preloadDataSettingsList.get(i).getCollectionName()
                        .equals(UserProfileManager.getInstance().getProfileSchemaId())) {
                    //Clear data of inaccessible collections
                    DataBaseManager.getInstance().deleteItems(preloadDataSettingsList.get(i).getCollectionType().getObjectType(),
                            preloadDataSettingsList.get(i).getCollectionName());
                }
                continue;
            }
            collectionsToLoad.add(preloadDataSettingsList.get(i).getCollectionName());
        }
        if (collectionsToLoad.isEmpty()) {
            return;
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GarnetecLogger.logInfo("DBG PCM",
                            "\n(preloadCollections) preloadCollectionsSemaphore.acquire :" + preloadCollectionsSemaphore.availablePermits());
                    // Blocks until an earlier loop gives the permit back or clear() restores it.
                    preloadCollectionsSemaphore.acquire();
                    GarnetecLogger.logInfo("DBG PCM",
                            "\n(preloadCollections) preloadCollectionsSemaphore.acquired :" + preloadCollectionsSemaphore.availablePermits());
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                // These names join any already queued, so a loop also drains names queued by
                // earlier calls or moved to the head by waiters.
                for (String collectionName : collectionsToLoad) {
                    GarnetecLogger.logInfo("DBG PCM", "\n(preloadCollections) addCollectionToQueue :" + collectionName);
                    addCollectionToQueue(collectionName);
                }
                String collectionName;
                // peekFirst leaves the name in the queue while it loads, so
                // hasCollectionInQueue stays true and other threads register to wait instead
                // of loading it in parallel. It gives null on an empty queue, also when a second
                // loop (started after clear() gave the permit back) took the last name.
                while ((collectionName = preloadCollectionsDequeue.peekFirst()) != null) {
                    GarnetecLogger.logInfo("DBG PCM", "\n(preloadCollections) Start check collection:" + collectionName);
                    // Settings are read again from the database by name, so a name queued by
                    // another call is loaded with its stored settings.
                    DataSettings collectionDataSettings =
                            DataBaseManager.getInstance()
                                    .getObject(DataSettings.class, DataSettings.COLLECTION_NAME_FIELD, collectionName);
                    if (collectionDataSettings == null) {
                        // Its waiters are let go too, under the same lock as below, or they would
                        // wait for ever for a collection that leaves the queue unloaded.
                        synchronized (PreloadCollectionManager.class) {
                            notifyCollectionReady(collectionName);
                            removeCollectionFromQueue(collectionName);
                        }
                        continue;
                    }
                    // A full preload requests the whole collection with no date. On a network
                    // error updatedAt is kept and only the error flag is set, so the next
                    // incremental request still starts from the last good time.
                    if (!expiredOnly) {
                        RestServiceRequest collectionUpdateRequest = prepareUpdateRequest(collectionDataSettings, false);

                        GarnetecLogger.logInfo("DBG PCM", "\n(preloadCollections) call load collection for:"
                                + collectionDataSettings.getCollectionName());
                        CollectionUpdateInfo updateInfo = CollectionManager.loadCollection(collectionDataSettings.getCollectionType().getObjectType(),
                                collectionDataSettings, collectionUpdateRequest, false);

                        if (!updateInfo.isNetworkError()) {
                            collectionDataSettings.setUpdatedAt(updateInfo.getUpdatedAt());
                            collectionDataSettings.setLoadError(false);
                        } else {
                            collectionDataSettings.setLoadError(true);
                        }
                        GarnetecLogger.logInfo("DBG PCM", "\n(preloadCollections) start save collection:"
                                + collectionDataSettings.getCollectionName());
                        CollectionManager.saveCollection(collectionDataSettings);
                        CollectionManager.saveCollectionItems(updateInfo);
                        GarnetecLogger.logInfo("DBG PCM", "\n(preloadCollections) end save collection:"
                                + collectionDataSettings.getCollectionName());
                        CollectionManager.notifyCollectionLoaded(collectionName);
                    } else if (isCollectionExpired(collectionDataSettings.getCollectionName())) {
                        GarnetecLogger.logInfo("DBG PCM", "\n(preloadCollections) " +
                                "Check expiration for preload collection:" + collectionDataSettings.getCollectionName());
                        checkExpirationAndUpdate(collectionDataSettings.getCollectionType().getObjectType(),
                                collectionDataSettings, false, true);
                    }
                    // Waiters are notified and the name leaves the queue under the lock that
                    // notifyWhenCollectionReady holds while it checks the queue and registers, so
                    // a waiter either registers before this runs or finds the name gone.
                    synchronized (PreloadCollectionManager.class) {
                        notifyCollectionReady(collectionDataSettings.getCollectionName());
                        removeCollectionFromQueue(collectionDataSettings.getCollectionName());
                    }
                    GarnetecLogger.logInfo("DBG PCM", "\n(preloadCollections) removeCollectionFromQueue:" + collectionName);
                }
                // Runs on the background thread after the queue is empty, also when some names had
                // no settings.
                if (onPreloadFinishClosure != null) {
                    onPreloadFinishClosure.execute();
                }
                GarnetecLogger.logInfo("DBG PCM", "\n(preloadCollections) End method");
                // Released only when no permit is free, so the count stays at one even if clear()
                // has already restored it.
                if (preloadCollectionsSemaphore.availablePermits() == 0) {
                    GarnetecLogger.logInfo("DBG PCM", "\n(preloadCollections) preloadCollectionsSemaphore.release :" + preloadCollectionsSemaphore.availablePermits());
                    preloadCollectionsSemaphore.release();
                }
            }
        });
    }

    /**
     * Entry point for callers outside the loop: a collection still queued for preload is waited on
     * before the refresh.
     */
    static <T extends RealmObject> void checkExpirationAndUpdate(@Nonnull Class<T> itemType,
                                                                 @Nonnull final DataSettings collectionDataSettings, boolean ignoreCache) {
        checkExpirationAndUpdate(itemType, collectionDataSettings, ignoreCache, false);
    }

    private static <T extends RealmObject> void checkExpirationAndUpdate(@Nonnull Class<T> itemType,
                                                                         @Nonnull final DataSettings collectionDataSettings, boolean ignoreCache, boolean ignoreInQueueCheck) {
        final String collectionName = collectionDataSettings.getCollectionName();
        Semaphore updateCollectionSemaphore;
        // A collection still waiting to be preloaded is not updated here until the preload loop
        // reports it ready. It waits before taking the permit, which the loop's
        // expired-only update takes too.
        if (!ignoreInQueueCheck && hasCollectionInQueue(collectionName)) {
            waitForPreloadCollection(collectionName);
        }
        // The check and the put form one step under this lock, so two threads cannot create two
        // semaphores for one name.
        synchronized (updateCollectionSemaphores) {
            if (!updateCollectionSemaphores.containsKey(collectionName)) {
                updateCollectionSemaphores.put(collectionName, new Semaphore(1, true));
                GarnetecLogger.logInfo("DBG PCM", "\n(checkExpirationAndUpdate) Create semaphore for collection:" + collectionName);
            }
        }
        updateCollectionSemaphore = updateCollectionSemaphores.get(collectionName);
        try {
            updateCollectionSemaphore.acquire();
            GarnetecLogger.logInfo("DBG PCM", "\n(checkExpirationAndUpdate) updateCollectionSemaphore.acquired "
                    + "Collection:" + collectionName);
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        // ignoreCache forces the refresh even when the cache is still valid.
        if (isCollectionExpired(collectionName) || ignoreCache) {
            // Lost access deletes stored items, with the same exception for the user profile
            // schema collection, and skips the request.
            if (!AuthenticationManager.getInstance().checkAccessByGroup(collectionDataSettings.getAllowedGroupsArray(),
                    collectionDataSettings.getForbiddenGroupsArray())) {
                if (!collectionDataSettings.getCollectionName().equals(UserProfileManager.getInstance().getProfileSchemaId())) {
                    //Clear data of inaccessible collections
                    DataBaseManager.getInstance().deleteItems(collectionDataSettings.getCollectionType().getObjectType(),
                            collectionDataSettings.getCollectionName());
                }
            } else {
                GarnetecLogger.logInfo("DBG PCM", "\n(checkExpirationAndUpdate) Prepare update request for collection:"
                        + collectionName + " ignoreCache:" + ignoreCache);
                // The stored updatedAt goes with the request, so only changes since the last
                // successful load are fetched.
                RestServiceRequest collectionUpdateRequest = prepareUpdateRequest(collectionDataSettings, true);

                GarnetecLogger.logInfo("DBG PCM", "\n(checkExpirationAndUpdate) call load collection for:" + collectionName);
                CollectionUpdateInfo updateInfo = CollectionManager.loadCollection(itemType, collectionDataSettings,
                        collectionUpdateRequest, true);

                if (!updateInfo.isNetworkError()) {
                    collectionDataSettings.setUpdatedAt(updateInfo.getUpdatedAt());
                    collectionDataSettings.setLoadError(false);
                } else {
                    collectionDataSettings.setLoadError(true);
                }
                CollectionManager.saveCollection(collectionDataSettings);
                CollectionManager.saveCollectionItems(updateInfo);
                CollectionManager.notifyCollectionUpdate(collectionName);
            }
        }
        // Released only while held, so the permit count of this semaphore stays at one.
        if (updateCollectionSemaphore.availablePermits() == 0) {
            GarnetecLogger.logInfo("DBG PCM", "\n(checkExpirationAndUpdate) updateCollectionSemaphore.release "
                    + "Collection:" + collectionName);
            updateCollectionSemaphore.release();
        }
    }

    /**
     * The deques are replaced with new instances rather than emptied. The closures still waiting
     * are run first, under the lock that notifyWhenCollectionReady takes, so no waiter is left
     * parked on a collection that the running loop will never report on the new deque. The
     * preload permit is restored so the next preload can start.
     */
    public static synchronized void clear() {
        preloadCollectionsDequeue = new LinkedBlockingDeque<>();
        for (Entry<String, ExecuteOnViewClosure> pair : collectionReadyClosures) {
            if (pair.getValue() != null) {
                pair.getValue().execute();
            }
        }
        collectionReadyClosures = new LinkedBlockingDeque<>();
        // Dropped semaphores are recreated fresh by the next checkExpirationAndUpdate for each
        // name.
        updateCollectionSemaphores.clear();
        if (preloadCollectionsSemaphore.availablePermits() == 0) {
            preloadCollectionsSemaphore.release();
        }
    }

    /**
     * Blocks the caller until the closure counts the latch down: at once when the name is not
     * queued, otherwise when the loop removes the name or clear() runs the pending closures.
     */
    public static void waitForPreloadCollection(String collectionId) {
        final CountDownLatch latch = new CountDownLatch(1);
        PreloadCollectionManager.notifyWhenCollectionReady(collectionId, new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
    }

    /**
     * Missing settings count as expired. Otherwise, with cacheValidPeriod in minutes, an update
     * time T and a period of 30 give an expiry of T + 30 × 60 × 1000 = T + 1,800,000 ms.
     */
    public static boolean isCollectionExpired(@Nonnull String collectionName) {
        GarnetecLogger.logInfo("DBG PCM", "\n(isCollectionExpired) Start check expiration for collection:" + collectionName);
        boolean result = false;
        DataSettings collectionDataSettings = DataSettingsManager.getDataSettings(collectionName);
        if (collectionDataSettings == null) {
            return true;
        }
        long now = new Date().getTime();
        long expirationTime = new Date(
                collectionDataSettings.getUpdateTime().getTime() + collectionDataSettings.getCacheValidPeriod() * 60L * 1000)
                .getTime();
        GarnetecLogger.logInfo("DBG PCM", "\n(isCollectionExpired) Check expiration for collection:"
                + collectionName + " update time:" + collectionDataSettings.getUpdateTime());
        // A current time before the update time also counts as expired, so a clock set back cannot
        // keep a stale cache valid.
        if (now > expirationTime || now < collectionDataSettings.getUpdateTime().getTime()) {
            result = true;
        }
        GarnetecLogger.logInfo("DBG PCM", "\n(isCollectionExpired) End check expiration for collection:" + collectionName);
        return result;
    }

    /**
     * With checkDate the request carries the stored updatedAt, asking for updates since then;
     * without it the date is null, as the full preload uses.
     */
    @Nonnull
    private static RestServiceRequest prepareUpdateRequest(@Nonnull final DataSettings collectionDataSettings,
                                                           boolean checkDate) {
        RestServiceRequest collectionUpdateRequest;
        if (checkDate) {
            collectionUpdateRequest =
                    GarnetecServiceClient.loadCollectionUpdates(collectionDataSettings.getCollectionName(),
                            collectionDataSettings.getUpdatedAt());
        } else {
            collectionUpdateRequest =
                    GarnetecServiceClient.loadCollectionUpdates(collectionDataSettings.getCollectionName(), null);
        }
        return collectionUpdateRequest;
    }

}
