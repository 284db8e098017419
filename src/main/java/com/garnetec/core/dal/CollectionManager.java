/*
 * Reads, counts and refreshes the app's cached collections through one entry point, choosing per
 * collection between the onDemand path, handled by OnDemandCollectionManager, and the preload
 * path, which first lets PreloadCollectionManager finish a queued load or check expiration and
 * then reads the local database through DataBaseManager. The server calls made here all follow one
 * pattern: send through AuthenticationManager, then park the calling thread on a private monitor
 * until the listener clears a flag, so every load method returns its result directly. Parsing
 * turns server JSON into CollectionUpdateInfo objects, which saveCollectionItems writes to the
 * database before telling per-item listeners. Static listener maps keyed by collection name (and
 * item id for item listeners) hold the observers, and a static queue of item types marks data to
 * be wiped and re-preloaded by removeRequestedItems.
 */
package com.garnetec.core.dal;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.configuration.dto.DataCachingStrategy;
import com.garnetec.core.configuration.dto.DataSettings;
import com.garnetec.core.dal.dto.BatchRequestResultObject;
import com.garnetec.core.dal.dto.CollectionItemUpdateListener;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.CollectionUpdateInfo;
import com.garnetec.core.dal.dto.CollectionUpdateListener;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.ItemUpdateInfo;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.OnDemandInfo;
import com.garnetec.core.dal.dto.OnDemandItemInfo;
import com.garnetec.core.dal.dto.RemovingFromBaseItem;
import com.garnetec.core.dal.dto.UpdateInfo;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.queries.BaseQuery;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.classes.LinkedBlockingMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONArray;

/**
 * Only static members are shown, so its state lives in the static maps and queue below and is
 * shared by every caller in the process.
 */
public class CollectionManager {
    public final static long ONE_MINUTE_IN_MILLIS = 60000;
    private final static String TAG = "CollectionManager";

    /**
     * Item types queued by addRemoveOnStartItemsByType and drained by removeRequestedItems; a
     * blocking queue is used, and additions skip types already present.
     */
    private static LinkedBlockingQueue<Class<? extends RealmObject>> removingOnStartItemTypes = new LinkedBlockingQueue<>();
    /**
     * Item listeners nested two levels: outer key is the collection name, inner key is the item
     * id, value is the list of listeners notified by notifyCollectionItemUpdate for that one item.
     */
    private static LinkedBlockingMap<String, Map<String, java.util.List<CollectionItemUpdateListener>>> itemUpdateListeners = new LinkedBlockingMap<String, Map<String, java.util.List<CollectionItemUpdateListener>>>();
    /**
     * Listeners for collection changes, keyed by collection name; lists are created lazily on
     * first add and stay in the map after their last listener is removed.
     */
    private static LinkedBlockingMap<String, List<CollectionUpdateListener>> collectionUpdateListeners = new LinkedBlockingMap<String, List<CollectionUpdateListener>>();
    /**
     * Separate map from collectionUpdateListeners, fired by notifyCollectionLoaded, though its
     * listeners are called through the same onCollectionUpdate method.
     */
    private static LinkedBlockingMap<String, List<CollectionUpdateListener>> collectionLoadListeners = new LinkedBlockingMap<String, List<CollectionUpdateListener>>();

    /**
     * Pass-through to PreloadCollectionManager; the overload below also hands over a closure for
     * it to use when preloading finishes.
     */
    public static void preloadCollections() {
        PreloadCollectionManager.preloadCollections();
    }

    public static void preloadCollections(ExecuteOnViewClosure onPreloadFinishClosure) {
        PreloadCollectionManager.preloadCollections(onPreloadFinishClosure);
    }

    /**
     * Refreshes only preload collections that are expired and not already queued, so a collection
     * being loaded right now is never queued a second time.
     */
    public static void updateExpiredCache() {
        List<DataSettings> collections = DataSettingsManager.getDataSettings(DataCachingStrategy.preload);
        if (collections == null || collections.isEmpty()) {
            return;
        }
        List<DataSettings> expiredCollections = new ArrayList<>();
        for (DataSettings collection : collections) {
            // The queue check runs first; a collection still in the preload queue is left alone
            // whatever its expiration state.
            if (!PreloadCollectionManager.hasCollectionInQueue(collection.getCollectionName()) &&
                    PreloadCollectionManager.isCollectionExpired(collection.getCollectionName())) {
                expiredCollections.add(collection);
            }
        }
        // The second argument of the batch preload is true here, while removeRequestedItems passes
        // false for its own re-preload.
        if (!expiredCollections.isEmpty()) {
            PreloadCollectionManager.preloadCollections(expiredCollections, true);
        }
    }

    /**
     * Wipes on-demand bookkeeping entirely, then for every configured collection resets both
     * timestamps and deletes its stored items, leaving the settings rows themselves in place.
     */
    public static void clearCache() {
        PreloadCollectionManager.clear();
        DataBaseManager.getInstance().deleteAll(OnDemandInfo.class);
        DataBaseManager.getInstance().deleteAll(OnDemandItemInfo.class);

        List<DataSettings> collections = DataSettingsManager.getDataSettings();
        if (collections == null || collections.isEmpty()) {
            return;
        }
        for (DataSettings collection : collections) {
            // Settings without a collection type are skipped, since the item class to delete comes
            // from that type.
            if (collection == null || collection.getCollectionType() == null) {
                continue;
            }
            // Both timestamps are set to new Date(0), the epoch, and the settings are saved before
            // the items are removed.
            collection.setUpdateTime(new Date(0));
            collection.setUpdatedAt(new Date(0));
            DataBaseManager.getInstance().addOrUpdate(collection);
            // Deletes only the rows of this collection's object type tagged with this collection
            // name, so other collections sharing the type keep their items.
            DataBaseManager.getInstance().deleteItems(collection.getCollectionType().getObjectType(), collection.getCollectionName());
        }
    }

    /**
     * Returns null only when no settings exist at all; when settings exist but none match the
     * type, the result is an empty list.
     */
    @Nullable
    public static List<String> getCollectionIdsByType(@Nonnull CollectionType collectionType) {
        List<DataSettings> collections = DataSettingsManager.getDataSettings();
        if (collections == null || collections.isEmpty()) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (DataSettings collection : collections) {
            // Names are de-duplicated with a linear contains check, so two settings entries with
            // the same name and type yield one id.
            if (collection != null && collection.getCollectionType() != null && collection.getCollectionType().equals(collectionType) && !result.contains(collection.getCollectionName())) {
                result.add(collection.getCollectionName());
            }
        }
        return result;
    }

    /**
     * Shortcut with no query and the cache expiration honoured.
     */
    @Nonnull
    public static <T extends RealmObject> CollectionItems<T> getItems(@Nonnull final Class<T> tClass, @Nonnull final String collectionId) {
        return getItems(tClass, collectionId, null);
    }

    @Nonnull
    public static <T extends RealmObject> CollectionItems<T> getItems(@Nonnull final Class<T> tClass, @Nonnull final String collectionId,
                                                                     @Nullable BaseQuery collectionQuery) {
        return getItems(tClass, collectionId, collectionQuery, false);
    }

    /**
     * Always returns a non-null CollectionItems; an unknown collectionId gives the empty default
     * built first.
     */
    @Nonnull
    public static <T extends RealmObject> CollectionItems<T> getItems(@Nonnull final Class<T> tClass, @Nonnull final String collectionId,
                                                                     @Nullable BaseQuery query, boolean ignoreExpiredCache) {
        CollectionItems<T> collectionItems = new CollectionItems<T>();

        DataSettings collection = DataSettingsManager.getDataSettings(collectionId);
        if (collection != null) {
            // The caching strategy picks the source: onDemand goes to the server-side cache logic
            // with a request built from the query, preload refreshes or waits and then reads the
            // local database.
            switch (collection.getDataCachingStrategy()) {
                case onDemand:
                    collectionItems = OnDemandCollectionManager.loadOnDemandCollectionItems(tClass, collection, prepareRequest(collection, query), ignoreExpiredCache);
                    break;
                case preload:
                    // A queued collection is waited on instead of checked, so a caller never
                    // starts a second load of a collection already in the preload queue.
                    if (PreloadCollectionManager.hasCollectionInQueue(collectionId)) {
                        PreloadCollectionManager.waitForPreloadCollection(collectionId);
                    } else {
                        GarnetecLogger.logInfo("DBG CM", "\n(getItems) Check expiration for preload collection:" + collection.getCollectionName());
                        PreloadCollectionManager.checkExpirationAndUpdate(tClass, collection, ignoreExpiredCache);
                    }
                    // The database read happens after the refresh step, so it sees whatever the
                    // wait or update just stored.
                    collectionItems.setItems(DataBaseManager.getInstance().getItems(tClass, collectionId, query));
                    // Settings are fetched again rather than reused because the refresh above can
                    // record a load error on them; a missing entry counts as no error.
                    DataSettings collectionDataSettings = DataSettingsManager.getDataSettings(collectionId);
                    collectionItems.setLoadError(collectionDataSettings != null ? collectionDataSettings.getLoadError() : false);
                    break;
            }
        }
        return collectionItems;
    }

    @Nullable
    public static <T extends RealmObject> T getItem(@Nonnull final Class<T> tClass, @Nonnull final String collectionId, @Nonnull final String itemId) {
        return getItem(tClass, collectionId, itemId, false);
    }

    /**
     * On the preload path, a missing item in a cache that looked fresh triggers exactly one
     * recursive call with ignoreExpiredCache set to true.
     */
    @Nullable
    public static <T extends RealmObject> T getItem(@Nonnull final Class<T> tClass, @Nonnull final String collectionId, @Nonnull final String itemId, final boolean ignoreExpiredCache) {
        Object loadedItem = null;
        DataSettings collection = DataSettingsManager.getDataSettings(collectionId);
        if (collection == null) {
            return null;
        }
        // A collection whose strategy matches neither case leaves loadedItem null and the method
        // returns null.
        switch (collection.getDataCachingStrategy()) {
            case onDemand:
                loadedItem = OnDemandCollectionManager.getItem(tClass, collection, itemId, ignoreExpiredCache);
                break;
            case preload:
                // A missing item in a still valid cache is reloaded with the cache ignored
                boolean isPreloadedCollectionActual = false;
                if (PreloadCollectionManager.hasCollectionInQueue(collectionId)) {
                    PreloadCollectionManager.waitForPreloadCollection(collectionId);
                } else if (!PreloadCollectionManager.isCollectionExpired(collection.getCollectionName()) && !ignoreExpiredCache) {
                    isPreloadedCollectionActual = true;
                } else {
                    GarnetecLogger.logInfo("DBG CM", "\n(getItem) Check expiration for preload collection:" + collection.getCollectionName());
                    PreloadCollectionManager.checkExpirationAndUpdate(tClass, collection, ignoreExpiredCache);
                }
                // Trace: not queued, not expired, ignoreExpiredCache false, so the flag is true;
                // the lookup misses, the method calls itself with true, which now takes the update
                // branch, leaves the flag false and returns its lookup as is, so recursion never
                // goes deeper than one level.
                DataBaseItem dataBaseItem = (DataBaseItem) DataBaseManager.getInstance().getItem(tClass, itemId, collectionId);
                if (dataBaseItem == null && isPreloadedCollectionActual) {
                    loadedItem = getItem(tClass, collectionId, itemId, true);
                } else {
                    loadedItem = dataBaseItem;
                }
                break;
        }
        // RemovingFromBaseItem marks an item that no longer exists (loadItem builds one after a
        // not-found answer), so callers get null instead of the marker.
        if (loadedItem instanceof RemovingFromBaseItem) {
            return null;
        }
        T result = null;
        // A loaded object of a different class than tClass makes cast throw; the error is logged
        // and null is returned.
        try {
            result = tClass.cast(loadedItem);
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return result;
    }

    /**
     * Returns one CollectionItems per query, in query order; an unknown collection gives an empty
     * list, and on the preload path a null query list does too.
     */
    @Nonnull
    public static <T extends RealmObject> List<CollectionItems<T>> getBatchResults(@Nonnull final Class<T> tClass, @Nonnull final String collectionId,
                                                                                  @Nullable List<BaseQuery> queryList, boolean ignoreExpiredCache) {
        List<CollectionItems<T>> batchItemsList = new LinkedList<CollectionItems<T>>();
        DataSettings collection = DataSettingsManager.getDataSettings(collectionId);
        if (collection == null) {
            return batchItemsList;
        }
        switch (collection.getDataCachingStrategy()) {
            case onDemand:
                batchItemsList = OnDemandCollectionManager.batchLoadOnDemandCollectionItems(tClass, collection, queryList, ignoreExpiredCache);
                break;
            case preload:
                if (PreloadCollectionManager.hasCollectionInQueue(collectionId)) {
                    PreloadCollectionManager.waitForPreloadCollection(collectionId);
                } else {
                    // Unlike getItems, the expiration check uses the object type from the
                    // collection settings instead of tClass, and never ignores the cache.
                    PreloadCollectionManager.checkExpirationAndUpdate(collection.getCollectionType().getObjectType(), collection, false);
                }
                // Each query reads the database separately, so overlapping queries return
                // overlapping items in different entries.
                for (BaseQuery query : queryList != null ? queryList : new LinkedList<BaseQuery>()) {
                    List<T> items = DataBaseManager.getInstance().getItems(tClass, collectionId, query);
                    CollectionItems<T> collectionItems = new CollectionItems<T>();
                    collectionItems.setItems(items);
                    // The load-error flag is re-read from fresh settings for each entry, matching
                    // getItems.
                    DataSettings collectionDataSettings = DataSettingsManager.getDataSettings(collectionId);
                    collectionItems.setLoadError(collectionDataSettings != null && collectionDataSettings.getLoadError());
                    batchItemsList.add(collectionItems);
                }
                break;
        }
        return batchItemsList;
    }

    /**
     * Returns 0 for an unknown collection; on the preload path counting is done by the local
     * database.
     */
    public static <T extends RealmObject> int getItemsCount(@Nonnull final Class<T> tClass, @Nonnull final String collectionId,
                                                           @Nullable BaseQuery query) {
        int count = 0;
        // The query is replaced by the result of take(0).count() before use, so the request asks
        // for a count rather than a page of items; a null query is passed on unchanged.
        if (query != null) {
            query = query.take(0).count();
        }
        DataSettings collection = DataSettingsManager.getDataSettings(collectionId);
        if (collection != null) {
            switch (collection.getDataCachingStrategy()) {
                case onDemand:
                    count = OnDemandCollectionManager.loadItemsCount(prepareRequest(collection, query));
                    break;
                case preload:
                    if (PreloadCollectionManager.hasCollectionInQueue(collectionId)) {
                        PreloadCollectionManager.waitForPreloadCollection(collectionId);
                    } else {
                        GarnetecLogger.logInfo("DBG CM", "\n(getItemsCount) Check expiration for preload collection:" + collection.getCollectionName());
                        PreloadCollectionManager.checkExpirationAndUpdate(tClass, collection, false);
                    }
                    // Counting happens after the wait or expiration check so it reflects the
                    // refreshed data.
                    count = DataBaseManager.getInstance().getItemsCount(tClass, collectionId, query);
                    break;
            }
        }
        return count;
    }

    /**
     * Returns null when the collection is unknown or no updatedAt value is found for the item;
     * otherwise a fresh ItemUpdateInfo with the id and that timestamp.
     */
    @Nullable
    public static ItemUpdateInfo getItemUpdateInfo(@Nonnull String collectionName, @Nonnull String itemId) {
        String onDemandExpiredItemUpdatedAt = null;
        DataSettings collection = DataSettingsManager.getDataSettings(collectionName);
        if (collection != null) {
            switch (collection.getDataCachingStrategy()) {
                case onDemand:
                    // The onDemand value comes from OnDemandCollectionManager with the two flags
                    // false and true; the preload value is read from the stored item itself.
                    onDemandExpiredItemUpdatedAt = OnDemandCollectionManager.getOnDemandItemUpdatedAt(collection, itemId, false, true);
                    break;
                case preload:
                    if (PreloadCollectionManager.hasCollectionInQueue(collectionName)) {
                        PreloadCollectionManager.waitForPreloadCollection(collectionName);
                    } else {
                        PreloadCollectionManager.checkExpirationAndUpdate(collection.getCollectionType().getObjectType(), collection, false);
                    }
                    // The item class is taken from the collection settings, not from a
                    // caller-supplied class, since this method has none.
                    DataBaseItem collectionItem = (DataBaseItem) DataBaseManager.getInstance().getItem(collection.getCollectionType().getObjectType(), itemId, collectionName);
                    onDemandExpiredItemUpdatedAt = collectionItem != null ? collectionItem.getUpdatedAt() : null;
                    break;
            }
        }
        ItemUpdateInfo result = null;
        if (onDemandExpiredItemUpdatedAt != null) {
            result = new ItemUpdateInfo();
            result.setId(itemId);
            result.setUpdatedAt(onDemandExpiredItemUpdatedAt);
        }
        return result;
    }

    /**
     * The list holds page queries for one view: the first entry is the base query and the last one
     * carries the newest skip and take; a null or empty list returns null.
     */
    @Nullable
    public static <T extends RealmObject> List<UpdateInfo> getItemsUpdateInfo(@Nonnull final String collectionId,
                                                                             @Nullable LinkedList<OrderedQuery> orderedQueryList) {
        List<UpdateInfo> idsList = new LinkedList<>();
        if (orderedQueryList == null || orderedQueryList.isEmpty()) {
            return null;
        }
        // With a single-element list both variables refer to the same query.
        OrderedQuery mergedQuery = orderedQueryList.getLast();
        OrderedQuery primaryQuery = orderedQueryList.getFirst();

        DataSettings collection = DataSettingsManager.getDataSettings(collectionId);
        if (collection != null) {
            // Example: the last query skips 20 and takes 10, so the copy of the first query takes
            // 30, covering every item from the start through the current page; without both counts
            // the copy keeps its own take.
            Integer skipCount = mergedQuery.getSkipCount();
            Integer takeCount = mergedQuery.getTakeCount();
            OrderedQuery actualizedItemsInfoQuery = new OrderedQuery(primaryQuery);
            if (skipCount != null && takeCount != null) {
                actualizedItemsInfoQuery.take(skipCount + takeCount);
            }

            boolean isExpiredInfo = false;
            switch (collection.getDataCachingStrategy()) {
                case onDemand:
                    // Each query is tested in turn and the loop stops at the first one whose
                    // cached info is expired; only then is the whole range refetched from the
                    // server.
                    List<OrderedQuery> queryList = new LinkedList<>(orderedQueryList);
                    for (OrderedQuery orderedQuery : queryList) {
                        isExpiredInfo = OnDemandCollectionManager.onDemandItemsInfoExpired(collection, prepareRequest(collection, orderedQuery));
                        if (isExpiredInfo) {
                            break;
                        }
                    }
                    // When no query is expired the result is an empty list, not null, so callers
                    // can tell fresh info from bad input.
                    if (isExpiredInfo) {
                        idsList.addAll(getItemsUpdateInfo(collection, actualizedItemsInfoQuery, true));
                    }
                    break;
                case preload:
                    if (PreloadCollectionManager.hasCollectionInQueue(collectionId)) {
                        PreloadCollectionManager.waitForPreloadCollection(collectionId);
                    } else {
                        PreloadCollectionManager.checkExpirationAndUpdate(collection.getCollectionType().getObjectType(), collection, false);
                    }
                    // The raw List is used because the item class comes from settings at runtime;
                    // entries that are not DataBaseItem are skipped.
                    List dataBaseItems = DataBaseManager.getInstance().getItems(collection.getCollectionType().getObjectType(), collectionId, actualizedItemsInfoQuery);
                    for (int i = 0; i < dataBaseItems.size(); i++) {
                        if (dataBaseItems.get(i) instanceof DataBaseItem) {
                            final DataBaseItem cachedItem = (DataBaseItem) dataBaseItems.get(i);
                            // Double-brace initialization creates an anonymous subclass of
                            // ItemUpdateInfo and sets its fields in an instance initializer.
                            idsList.add(new ItemUpdateInfo() {{
                                setId(cachedItem.getId());
                                setUpdatedAt(cachedItem.getUpdatedAt());
                            }});
                        }
                    }
                    break;
            }
        }
        return idsList;
    }

    /**
     * Single-query variant: a null query returns null, an unknown collection returns an empty
     * list.
     */
    @Nullable
    public static List<UpdateInfo> getItemsUpdateInfo(@Nonnull final String collectionId,
                                                      @Nullable OrderedQuery orderedQuery) {
        List<UpdateInfo> idsList = new LinkedList<>();
        RestServiceRequest request;
        // The unused request variable is only assigned on the onDemand path.
        if (orderedQuery == null) {
            return null;
        }
        DataSettings collection = DataSettingsManager.getDataSettings(collectionId);
        if (collection != null) {
            switch (collection.getDataCachingStrategy()) {
                case onDemand:
                    request = prepareRequest(collection, orderedQuery);
                    // Reads the items recorded in the OnDemandInfo for this request; a null info
                    // or one with no items leaves the list empty.
                    OnDemandInfo onDemandInfo = OnDemandCollectionManager.getOnDemandInfo(collection, request, false, false);
                    if (onDemandInfo != null && !onDemandInfo.getItems().isEmpty()) {
                        for (OnDemandItemInfo itemInfo : onDemandInfo.getItems()) {
                            idsList.add(new ItemUpdateInfo() {{
                                setId(itemInfo.getId());
                                setUpdatedAt(itemInfo.getUpdatedAt());
                            }});
                        }
                    }
                    break;
                case preload:
                    if (PreloadCollectionManager.hasCollectionInQueue(collectionId)) {
                        PreloadCollectionManager.waitForPreloadCollection(collectionId);
                    } else {
                        PreloadCollectionManager.checkExpirationAndUpdate(collection.getCollectionType().getObjectType(), collection, false);
                    }
                    // Unlike the list variant, the query is used as given, with no widening of its
                    // take count.
                    List dataBaseItems = DataBaseManager.getInstance().getItems(collection.getCollectionType().getObjectType(), collectionId, orderedQuery);
                    for (int i = 0; i < dataBaseItems.size(); i++) {
                        if (dataBaseItems.get(i) instanceof DataBaseItem) {
                            final DataBaseItem cachedItem = (DataBaseItem) dataBaseItems.get(i);
                            idsList.add(new ItemUpdateInfo() {{
                                setId(cachedItem.getId());
                                setUpdatedAt(cachedItem.getUpdatedAt());
                            }});
                        }
                    }
                    break;
            }
        }
        return idsList;
    }

    /**
     * Returns null for a null or empty query list; otherwise a flat list of id and updatedAt pairs
     * gathered from every query.
     */
    @Nullable
    public static <T extends RealmObject> List<UpdateInfo> getBatchItemsUpdateInfo(@Nonnull final String collectionId,
                                                                                   @Nullable LinkedList<BaseQuery> queryList) {
        List<UpdateInfo> idsList = new LinkedList<>();
        if (queryList == null || queryList.isEmpty()) {
            return null;
        }

        DataSettings collection = DataSettingsManager.getDataSettings(collectionId);
        if (collection != null) {
            boolean isExpiredInfo = false;
            switch (collection.getDataCachingStrategy()) {
                case onDemand:
                    // As in getItemsUpdateInfo, one expired query is enough to refetch info for
                    // every query in the batch.
                    for (BaseQuery baseQuery : queryList) {
                        isExpiredInfo = OnDemandCollectionManager.onDemandItemsInfoExpired(collection, prepareRequest(collection, baseQuery));
                        if (isExpiredInfo) {
                            break;
                        }
                    }

                    if (isExpiredInfo) {
                        // The server-side batch helper sends all queries in a single request.
                        idsList.addAll(getBatchItemsUpdateInfo(collection, queryList, true));
                    }
                    break;
                case preload:
                    if (PreloadCollectionManager.hasCollectionInQueue(collectionId)) {
                        PreloadCollectionManager.waitForPreloadCollection(collectionId);
                    } else {
                        PreloadCollectionManager.checkExpirationAndUpdate(collection.getCollectionType().getObjectType(), collection, false);
                    }

                    // The results of all queries are concatenated in query order, with no
                    // de-duplication of ids.
                    for (BaseQuery baseQuery : queryList) {
                        List dataBaseItems = DataBaseManager.getInstance().getItems(collection.getCollectionType().getObjectType(), collectionId, baseQuery);
                        for (int i = 0; i < dataBaseItems.size(); i++) {
                            if (dataBaseItems.get(i) instanceof DataBaseItem) {
                                final DataBaseItem cachedItem = (DataBaseItem) dataBaseItems.get(i);
                                idsList.add(new ItemUpdateInfo() {{
                                    setId(cachedItem.getId());
                                    setUpdatedAt(cachedItem.getUpdatedAt());
                                }});
                            }
                        }
                    }
                    break;
            }
        }
        return idsList;
    }

    /**
     * Looks up which collection the field of fromCollectionId points to and loads its items;
     * returns null when no referenced collection name is found.
     */
    @Nullable
    public static <T extends RealmObject> CollectionItems<T> getRefCollectionItems(@Nonnull final Class<T> collectionType,
                                                                                  @Nonnull String fromCollectionId,
                                                                                  @Nullable String refField,
                                                                                  @Nullable BaseQuery itemsQuery) {
        String refCollectionId = ReferencesManager.getReferencedCollectionName(fromCollectionId, refField);
        if (refCollectionId == null) {
            return null;
        }
        return getItems(collectionType, refCollectionId, itemsQuery);
    }

    /**
     * Same as the four-argument form with no query.
     */
    @Nullable
    public static <T extends RealmObject> CollectionItems<T> getRefCollectionItems(@Nonnull final Class<T> collectionType,
                                                                                  @Nonnull String fromCollectionId,
                                                                                  @Nullable String refField) {
        return getRefCollectionItems(collectionType, fromCollectionId, refField, null);
    }

    /**
     * Blocks until the id and updatedAt projection of the request's query has been fetched;
     * returns the parsed array, or null on parse failure, unauthorized, not found, a declined
     * retry, or a plain error when isUpdateItem is true.
     */
    @Nullable
    public static JsonArray loadItemsUpdateInfo(@Nonnull final RestServiceRequest requestWithId, final boolean isUpdateItem) {
        // One-element arrays let the anonymous listener write results that the waiting thread
        // reads after the monitor is released.
        final JsonArray[] onDemandItems = {null};
        final Object monitor = new Object();
        final boolean[] awaitMonitor = {true};

        BaseQuery initialQuery = requestWithId.getQuery();
        OrderedQuery idsOrderedQuery = new OrderedQuery(initialQuery);
        // The query is copied before include is applied, so the caller's BaseQuery object is not
        // modified by the projection.
        idsOrderedQuery.include("id", "updatedAt");
        // Without an explicit take, request all items.
        if (idsOrderedQuery.getTakeCount() == null) {
            idsOrderedQuery.take(-1);
        }
        // The request object itself is changed here; its original body query is put back after the
        // wait.
        requestWithId.setBodyQuery(idsOrderedQuery);

        GarnetecLogger.logInfo("DBG CM", "\n(loadCollection) Send request for load ItemsUpdateInfo");

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(requestWithId, new RequestListener() {
            @Override
            public void requestResult(@Nonnull final String endpoint, @Nonnull final RestServiceRequestResult requestResult) {
                // All flag and result writes happen under the same monitor the caller waits on, so
                // the waiter always sees them once woken.
                synchronized (monitor) {

                    GarnetecLogger.logInfo("DBG CM", "\n(loadCollection) Receive response for load ItemsUpdateInfo");

                    if (requestResult.getSuccess()) {
                        JsonParser parser = new JsonParser();
                        try {
                            // A response that is not a JSON array makes the cast throw; the error
                            // is logged and null stays as the result.
                            onDemandItems[0] = (JsonArray) parser.parse(requestResult.getResponse());
                        } catch (Exception ex) {
                            GarnetecLogger.logError(TAG, ex);
                        }
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else {
                        // Unauthorized and not-found answers end the wait with no dialog and a
                        // null result.
                        if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                            awaitMonitor[0] = false;
                            monitor.notifyAll();
                        } else {
                            // isUpdateItem chooses between a plain error dialog that ends the wait
                            // immediately and a retry dialog that keeps the caller blocked until
                            // the user answers.
                            if (isUpdateItem) {
                                NetworkErrorHandlingUtils.getInstance().showNetworkError();
                                awaitMonitor[0] = false;
                                monitor.notifyAll();
                            } else {
                                // While the dialog is open, awaitMonitor stays true, so the
                                // original caller remains parked in the wait loop below.
                                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                    @Override
                                    public void onPositive() {
                                        synchronized (monitor) {
                                            // Retrying runs a fresh blocking call with the
                                            // listener cleared, inside this monitor, and its
                                            // result replaces the current one before the first
                                            // caller is released.
                                            onDemandItems[0] = loadItemsUpdateInfo(requestWithId.clearListener(), isUpdateItem);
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
                                }, requestWithId, requestResult);
                            }
                        }
                    }
                }
            }
        });

        // The flag is checked in a loop so a wake-up before the listener has finished, or an
        // interruption, returns to waiting; interruptions are logged and otherwise ignored.
        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException ex) {
                    GarnetecLogger.logError(TAG, ex);
                }
            }
            // Restoring the original body query and clearing the listener lets the same request
            // object be used again by the caller.
            requestWithId.setBodyQuery(initialQuery);
            requestWithId.clearListener();
            return onDemandItems[0];
        }
    }

    /**
     * Same blocking send-and-wait as loadItemsUpdateInfo, but the request is sent exactly as given
     * and is not restored or cleared afterwards.
     */
    @Nullable
    public static JsonArray loadBatchRequest(@Nonnull final RestServiceRequest requestWithId, final boolean isUpdateItem) {
        final JsonArray[] onDemandItems = {null};
        final Object monitor = new Object();
        final boolean[] awaitMonitor = {true};

        // The response is expected to be a JSON array; any other shape leaves the result null
        // after logging.
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(requestWithId, new RequestListener() {
            @Override
            public void requestResult(@Nonnull final String endpoint, @Nonnull final RestServiceRequestResult requestResult) {
                synchronized (monitor) {
                    if (requestResult.getSuccess()) {
                        JsonParser parser = new JsonParser();
                        try {
                            onDemandItems[0] = (JsonArray) parser.parse(requestResult.getResponse());
                        } catch (Exception ex) {
                            GarnetecLogger.logError(TAG, ex);
                        }
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else {
                        if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                            awaitMonitor[0] = false;
                            monitor.notifyAll();
                        } else {
                            if (isUpdateItem) {
                                NetworkErrorHandlingUtils.getInstance().showNetworkError();
                                awaitMonitor[0] = false;
                                monitor.notifyAll();
                            } else {
                                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                    @Override
                                    public void onPositive() {
                                        synchronized (monitor) {
                                            onDemandItems[0] = loadBatchRequest(requestWithId.clearListener(), isUpdateItem);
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
                                }, requestWithId, requestResult);
                            }
                        }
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
            // The result is null for every failure path, including a declined retry.
            return onDemandItems[0];
        }
    }

    /**
     * Builds the collection load request for this collection name and puts the query in its body;
     * a null query is passed through as is.
     */
    @Nonnull
    static RestServiceRequest prepareRequest(@Nonnull final DataSettings collection, @Nullable BaseQuery loadOptions) {
        final RestServiceRequest request = GarnetecServiceClient.loadCollectionWithQuery(collection.getCollectionName());
        request.setBodyQuery(loadOptions);
        return request;
    }

    /**
     * Fetches id and updatedAt pairs for one query from the server; always returns a list, empty
     * when the load fails, the array is empty or Gson cannot map it.
     */
    @Nonnull
    private static List<ItemUpdateInfo> getItemsUpdateInfo(@Nonnull DataSettings collection,
                                                           @Nonnull BaseQuery query, final boolean isUpdateItem) {
        List<ItemUpdateInfo> itemIds = new LinkedList<>();
        RestServiceRequest request = prepareRequest(collection, query);

        // isUpdateItem is forwarded so a failure here either shows a plain error or offers a
        // retry.
        JsonArray onDemandItems = loadItemsUpdateInfo(request, isUpdateItem);
        if (onDemandItems != null && onDemandItems.size() > 0) {
            try {
                Gson gson = new Gson();
                // The TypeToken subclass keeps the List<ItemUpdateInfo> type at runtime so Gson
                // builds ItemUpdateInfo objects instead of generic maps.
                List<ItemUpdateInfo> items = gson.fromJson(onDemandItems, new TypeToken<List<ItemUpdateInfo>>() {
                }.getType());
                if (items != null) {
                    itemIds.addAll(items);
                }
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        return itemIds;
    }

    /**
     * Converts every query into an id and updatedAt projection, sends them as one batch, and
     * flattens the per-query lists from the reply into one list in reply order.
     */
    @Nonnull
    private static List<ItemUpdateInfo> getBatchItemsUpdateInfo(@Nonnull DataSettings collection,
                                                                @Nonnull LinkedList<BaseQuery> baseQueryList, final boolean isUpdateItem) {
        List<ItemUpdateInfo> itemIds = new LinkedList<>();
        List<BaseQuery> queryList = new LinkedList<>();
        for (BaseQuery query : baseQueryList) {
            // Each query is copied into an OrderedQuery so the caller's queries are not changed by
            // include or take.
            OrderedQuery idsOrderedQuery = new OrderedQuery(query);
            idsOrderedQuery.include("id", "updatedAt");
            // Without an explicit take, request all items.
            if (idsOrderedQuery.getTakeCount() == null) {
                idsOrderedQuery.take(-1);
            }
            queryList.add(idsOrderedQuery);
        }

        // A batch request carries the list of queries instead of a single body query.
        RestServiceRequest request = GarnetecServiceClient.loadCollectionWithBatchQuery(collection.getCollectionName());
        request.setBatchBodyQuery(queryList);

        JsonArray onDemandItems = loadBatchRequest(request, isUpdateItem);
        if (onDemandItems != null && onDemandItems.size() > 0) {
            try {
                Gson gson = new Gson();
                List<BatchRequestResultObject<ItemUpdateInfo>> items =
                        gson.fromJson(onDemandItems, new TypeToken<List<BatchRequestResultObject<ItemUpdateInfo>>>() {}.getType());
                if (items != null && items.size() > 0) {
                    for (BatchRequestResultObject<ItemUpdateInfo> item : items) {
                        itemIds.addAll(item.getList());
                    }
                }
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        return itemIds;
    }

    /**
     * Calls every listener registered for this collection, in registration order, on the calling
     * thread; collections with no map entry are ignored.
     */
    public static void notifyCollectionUpdate(@Nonnull String collectionId) {
        if (!collectionUpdateListeners.containsKey(collectionId)) {
            return;
        }
        List<CollectionUpdateListener> listeners = collectionUpdateListeners.get(collectionId);
        for (CollectionUpdateListener listener : listeners) {
            listener.onCollectionUpdate();
        }
    }

    /**
     * The list is created on first use; the same listener added twice is stored twice and notified
     * twice.
     */
    public static void addCollectionUpdateListener(@Nonnull String collectionId, CollectionUpdateListener listener) {
        if (!collectionUpdateListeners.containsKey(collectionId)) {
            collectionUpdateListeners.put(collectionId, new LinkedList<CollectionUpdateListener>());
        }

        collectionUpdateListeners.get(collectionId).add(listener);
    }

    /**
     * Removes one occurrence of the listener; unknown collections and unknown listeners are
     * ignored.
     */
    public static void removeCollectionUpdateListener(@Nonnull String collectionId, CollectionUpdateListener listener) {
        if (!collectionUpdateListeners.containsKey(collectionId)) {
            return;
        }

        collectionUpdateListeners.get(collectionId).remove(listener);
    }

    /**
     * Reads the load-listener map but invokes the same onCollectionUpdate callback as collection
     * updates.
     */
    public static void notifyCollectionLoaded(@Nonnull String collectionId) {
        if (!collectionLoadListeners.containsKey(collectionId)) {
            return;
        }
        List<CollectionUpdateListener> listeners = collectionLoadListeners.get(collectionId);
        for (CollectionUpdateListener listener : listeners) {
            listener.onCollectionUpdate();
        }
    }

    /**
     * Lazily creates the list for this collection, like addCollectionUpdateListener but in the
     * load-listener map.
     */
    public static void addCollectionLoadedListener(@Nonnull String collectionId, CollectionUpdateListener listener) {
        if (!collectionLoadListeners.containsKey(collectionId)) {
            collectionLoadListeners.put(collectionId, new LinkedList<CollectionUpdateListener>());
        }

        collectionLoadListeners.get(collectionId).add(listener);
    }

    /**
     * Removes one occurrence from the load-listener list; an unknown collection is a no-op.
     */
    public static void removeCollectionLoadedListener(@Nonnull String collectionId, CollectionUpdateListener listener) {
        if (!collectionLoadListeners.containsKey(collectionId)) {
            return;
        }

        collectionLoadListeners.get(collectionId).remove(listener);
    }

    /**
     * Looks up listeners by the item's collection name and then by its id; either key missing
     * means no one is told.
     */
    private static void notifyCollectionItemUpdate(@Nonnull DataBaseItem updatedItem) {
        if (!itemUpdateListeners.containsKey(updatedItem.getCollectionName()) ||
                !itemUpdateListeners.get(updatedItem.getCollectionName()).containsKey(updatedItem.getId())) {
            return;
        }
        List<CollectionItemUpdateListener> listeners = itemUpdateListeners.get(updatedItem.getCollectionName()).get(updatedItem.getId());
        for (CollectionItemUpdateListener listener : listeners) {
            try {
                // Each listener receives the item cast to its own declared type; a cast failure or
                // listener exception is logged and the remaining listeners still run.
                listener.onItemUpdate(listener.getItemType().cast(updatedItem));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
    }

    /**
     * Blocks until the collection request finishes and returns the parsed update; on failure it
     * returns an empty CollectionUpdateInfo, with the network-error flag set only for plain errors
     * under isUpdateItem or a declined retry.
     */
    @Nonnull
    protected static <T extends RealmObject> CollectionUpdateInfo<T> loadCollection(@Nonnull final Class<T> type,
                                                                                   @Nonnull final DataSettings collection,
                                                                                   @Nonnull final RestServiceRequest request,
                                                                                   final boolean isUpdateItem) {
        // The array starts holding an empty update so failure paths still return a non-null value
        // that can carry the network-error flag.
        final CollectionUpdateInfo<T>[] returnCollection = new CollectionUpdateInfo[]{new CollectionUpdateInfo<T>()};
        final Object monitor = new Object();
        final boolean[] awaitMonitor = {true};
        final String collectionName = collection.getCollectionName();
        // A plain request with neither a take parameter nor a body query gets take set to -1,
        // matching the all-items convention used for queries above.
        if (!request.getRequestParameters().containsKey("take") && !request.isBodyQuery()) {
            request.addParameter("take", "-1");
        }
        GarnetecLogger.logInfo("DBG CM", "\n(loadCollection) Send update request for collection:" + collection.getCollectionName());

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull final String endpoint, @Nonnull final RestServiceRequestResult requestResult) {
                synchronized (monitor) {
                    GarnetecLogger.logInfo("DBG CM", "\n(loadCollection) Receive response for collection:" + collection.getCollectionName());
                    if (requestResult.getSuccess()) {
                        try {
                            GarnetecLogger.logInfo("DBG CM", "\n(loadCollection) Start deserialization for collection:" + collection.getCollectionName());
                            JsonElement jsonElement = new JsonParser().parse(requestResult.getResponse());
                            // Settings are looked up again inside the callback so the timestamp is
                            // written to the current entry for this name.
                            DataSettings dataSettings = DataSettingsManager.getDataSettings(collectionName);
                            returnCollection[0] = parseCollectionItems(type, requestResult.getResponse(), dataSettings);
                            // Only non-onDemand collections record the server's updatedAt; an
                            // onDemand response is a bare array with no such field.
                            if (dataSettings.getDataCachingStrategy() != DataCachingStrategy.onDemand) {
                                dataSettings.setUpdatedAt(jsonElement.getAsJsonObject().get("updatedAt").getAsString());
                            }
                            GarnetecLogger.logInfo("DBG CM", "\n(loadCollection) End deserialization for collection:" + collection.getCollectionName());
                        } catch (Exception e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else {
                        if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                            awaitMonitor[0] = false;
                            monitor.notifyAll();
                        } else {
                            // The web exception is logged for every error other than unauthorized
                            // or not found, before deciding which dialog to show.
                            GarnetecLogger.logError(TAG, requestResult.getWebException());
                            if (isUpdateItem) {
                                NetworkErrorHandlingUtils.getInstance().showNetworkError();
                                // Marks the result so callers can tell a network failure from an
                                // empty but successful load.
                                returnCollection[0].setNetworkError(true);
                                awaitMonitor[0] = false;
                                monitor.notifyAll();
                            } else {
                                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                    @Override
                                    public void onPositive() {
                                        synchronized (monitor) {
                                            GarnetecLogger.logInfo("DBG CM", "\n(loadCollection) call load collection for:" + collection.getCollectionName());
                                            // The retry reuses the same request with its listener
                                            // cleared and runs a nested blocking load, whose
                                            // result fully replaces the current one.
                                            returnCollection[0] = loadCollection(type, collection, request.clearListener(), isUpdateItem);
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                    }

                                    @Override
                                    public void onNegative() {
                                        synchronized (monitor) {
                                            // A declined retry returns the empty update with the
                                            // network-error flag set.
                                            returnCollection[0].setNetworkError(true);
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                    }
                                }, request, requestResult);
                            }
                        }
                    }
                }
            }
        });

        // Waits in a loop until one of the listener branches clears the flag; interruptions are
        // logged and the wait resumes.
        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
            return returnCollection[0];
        }
    }

    /**
     * Blocking batch counterpart of loadCollection: returns one update per usable entry of the
     * reply, or an empty list on any failure; no network-error flag is set here.
     */
    @Nonnull
    protected static <T extends RealmObject> LinkedList<CollectionUpdateInfo<T>> batchLoadCollection(@Nonnull final Class<T> type,
                                                                                                    @Nonnull final DataSettings collection,
                                                                                                    @Nonnull final RestServiceRequest request,
                                                                                                    final boolean isUpdateItem) {
        final LinkedList<CollectionUpdateInfo<T>> returnCollection = new LinkedList<>();
        final Object monitor = new Object();
        final boolean[] awaitMonitor = {true};
        final String collectionName = collection.getCollectionName();
        GarnetecLogger.logInfo("DBG CM", "\n(batchLoadCollection) Send update request for collection:" + collection.getCollectionName());

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull final String endpoint, @Nonnull final RestServiceRequestResult requestResult) {
                synchronized (monitor) {
                    GarnetecLogger.logInfo("DBG CM", "\n(batchLoadCollection) Receive response for collection:" + collection.getCollectionName());
                    if (requestResult.getSuccess()) {
                        try {
                            GarnetecLogger.logInfo("DBG CM", "\n(batchLoadCollection) Start deserialization for collection:" + collection.getCollectionName());
                            // The parsed tree is discarded, but a malformed response throws here
                            // and lands in the catch before any settings lookup or item parsing.
                            new JsonParser().parse(requestResult.getResponse());
                            DataSettings dataSettings = DataSettingsManager.getDataSettings(collectionName);
                            // Entries are appended, so the result list is filled only once per
                            // successful reply.
                            returnCollection.addAll(parseBatchCollectionItems(type, requestResult.getResponse(), dataSettings));
                            GarnetecLogger.logInfo("DBG CM", "\n(batchLoadCollection) End deserialization for collection:" + collection.getCollectionName());
                        } catch (Exception e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else {
                        if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                            awaitMonitor[0] = false;
                            monitor.notifyAll();
                        } else {
                            GarnetecLogger.logError(TAG, requestResult.getWebException());
                            if (isUpdateItem) {
                                NetworkErrorHandlingUtils.getInstance().showNetworkError();
                                awaitMonitor[0] = false;
                                monitor.notifyAll();
                            } else {
                                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                    @Override
                                    public void onPositive() {
                                        synchronized (monitor) {
                                            GarnetecLogger.logInfo("DBG CM", "\n(batchLoadCollection) call load collection for:" + collection.getCollectionName());
                                            // The list is cleared before the nested retry fills
                                            // it, so the caller sees only the retry's results.
                                            returnCollection.clear();
                                            returnCollection.addAll(batchLoadCollection(type, collection, request.clearListener(), isUpdateItem));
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
                                }, request, requestResult);
                            }
                        }
                    }
                }
            }
        });

        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
            return returnCollection;
        }
    }

    /**
     * Stamps the settings with the current time and stores them.
     */
    protected static void saveCollection(@Nonnull final DataSettings collection) {
        collection.setUpdateTime(new Date());
        DataBaseManager.getInstance().addOrUpdate(collection);
    }

    /**
     * Writes updated items to the database, then notifies their item listeners, then deletes
     * removed items and notifies theirs; a null update does nothing.
     */
    protected static <T extends RealmObject> void saveCollectionItems(@Nullable CollectionUpdateInfo<T> returnCollection) {
        if (returnCollection != null) {
            List<T> updateItems = returnCollection.getUpdated();
            List<T> removeItems = returnCollection.getDeleted();
            if (updateItems != null && updateItems.size() > 0) {
                // Items are stored before any listener runs, so a listener reading the database
                // sees the new state.
                DataBaseManager.getInstance().addOrUpdateRealmItems(updateItems);

                for (T updatedItem : updateItems) {
                    notifyCollectionItemUpdate((DataBaseItem) updatedItem);
                }
            }
            if (removeItems != null && removeItems.size() > 0) {
                // For preload updates the deleted items are bare objects holding only id and
                // collection name, and those are what listeners receive.
                DataBaseManager.getInstance().deleteRealmItems(removeItems);
                for (T removeItem : removeItems) {
                    notifyCollectionItemUpdate((DataBaseItem) removeItem);
                }
            }
        }
    }

    /**
     * Preload replies are objects with updated, deleted and updatedAt fields; onDemand replies are
     * plain arrays of items with no deletions or timestamp.
     */
    @Nonnull
    private static <T extends RealmObject> CollectionUpdateInfo<T> parseCollectionItems(Class<T> type, @Nonnull String collectionItems,
                                                                                       @Nonnull DataSettings collectionDataSettings) {
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(collectionItems);
        CollectionUpdateInfo<T> updateInfo = new CollectionUpdateInfo<T>();
        List<T> updated = null;
        List<T> deleted = null;
        String updatedAt = null;
        // The deserializer registered for the item class comes from DataBaseItemsUtils for this
        // collection's type and name.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(type, DataBaseItemsUtils.getDeserializer(collectionDataSettings.getCollectionType(), collectionDataSettings.getCollectionName()))
                .create();

        // Gson needs a List type whose element class is only known at runtime, which
        // ListParameterizedType supplies.
        ParameterizedType listParamType = new ListParameterizedType(type);
        if (collectionDataSettings.getDataCachingStrategy() == DataCachingStrategy.preload) {
            JsonObject jsonObj = element.getAsJsonObject();
            // A missing updated, deleted or updatedAt field makes get return null and the
            // following call throw, which the callers shown here log.
            JsonArray updatedJson = jsonObj.get("updated").getAsJsonArray();
            updated = gson.fromJson(updatedJson, listParamType);

            JsonArray deletedJson = jsonObj.get("deleted").getAsJsonArray();
            Gson deletedListGson = new Gson();
            List<String> deletedItems = deletedListGson.fromJson(deletedJson, new TypeToken<List<String>>() {
            }.getType());
            // Example: deleted is ["a","b"], so two fresh instances of the collection's item type
            // are built with ids a and b and this collection's name; an empty array leaves deleted
            // null.
            if (deletedItems != null && deletedItems.size() > 0) {
                deleted = new LinkedList<>();
                for (String id : deletedItems) {
                    // Deleted entries only carry ids, so an empty instance of the collection's
                    // type is created to act as the key for removal.
                    DataBaseItem dataBaseItem = CollectionType.getObjectInstance(collectionDataSettings.getCollectionType());
                    dataBaseItem.setId(id);
                    dataBaseItem.setCollectionName(collectionDataSettings.getCollectionName());
                    deleted.add((T) dataBaseItem);
                }
            }

            // The timestamp is copied into the returned update; loadCollection separately stores
            // the same field on the settings.
            updatedAt = jsonObj.get("updatedAt").getAsString();
        } else {
            // For onDemand data, deleted stays null and updatedAt stays null.
            JsonArray jsonItems = element.getAsJsonArray();
            deleted = null;
            updated = gson.fromJson(jsonItems, listParamType);
        }
        updateInfo.setUpdated(updated);
        updateInfo.setDeleted(deleted);
        updateInfo.setUpdatedAt(updatedAt);
        return updateInfo;
    }

    /**
     * Expects a JSON array of result objects, each with a list field, and returns one update per
     * usable entry with only its updated items set.
     */
    @Nonnull
    private static <T extends RealmObject> List<CollectionUpdateInfo<T>> parseBatchCollectionItems(Class<T> type, @Nonnull String collectionItems,
                                                                                                 @Nonnull DataSettings collectionDataSettings) {
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(collectionItems);
        List<CollectionUpdateInfo<T>> result = new LinkedList<>();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(type, DataBaseItemsUtils.getDeserializer(collectionDataSettings.getCollectionType(), collectionDataSettings.getCollectionName()))
                .create();

        ParameterizedType listParamType = new ListParameterizedType(type);
        JsonArray jsonItems = element.getAsJsonArray();

        for (JsonElement array : jsonItems) {
            // Null entries, non-objects and objects without list are skipped, so the result can be
            // shorter than the query list and later entries move up.
            if (array.isJsonNull() || !array.isJsonObject() || !array.getAsJsonObject().has("list")) {
                continue;
            }
            // A failure in one entry is logged and that entry dropped; the others are still
            // parsed.
            try {
                CollectionUpdateInfo<T> updateInfo = new CollectionUpdateInfo<T>();
                updateInfo.setUpdated((List<T>) gson.fromJson(array.getAsJsonObject().getAsJsonArray("list"), listParamType));
                result.add(updateInfo);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
        return result;
    }

    /**
     * A hand-built ParameterizedType meaning ArrayList of the given element type, so Gson can
     * deserialize into a list of a class passed as a Class value.
     */
    static class ListParameterizedType implements ParameterizedType {
        private Type type;

        public ListParameterizedType(Type type) {
            this.type = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{type};
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            // ArrayList is reported as the raw type, so Gson builds an ArrayList when
            // deserializing.
            return ArrayList.class;
        }

        /**
         * Null-aware equality: two nulls are equal, a null and a non-null are not.
         */
        static boolean eq(Object o1, Object o2) {
            return o1 == o2 || (o1 == null ? o2 == null : o1.equals(o2));
        }

        /**
         * Compares the raw and owner types of two ListParameterizedType instances; any other
         * object, or null, is unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o != null && o instanceof ListParameterizedType) {
                ListParameterizedType other = (ListParameterizedType) o;
                return (eq(getRawType(), other.getRawType())
                        && eq(getOwnerType(), other.getOwnerType()));
            } else {
                return false;
            }
        }
    }

    /**
     * Queues a type for wiping by removeRequestedItems; a type already in the queue is not added
     * again.
     */
    public static <T extends RealmObject> void addRemoveOnStartItemsByType(Class<T> itemType) {
        if (!removingOnStartItemTypes.contains(itemType)) {
            removingOnStartItemTypes.add(itemType);
        }
    }

    /**
     * Finds preload collections whose object type is queued, wipes stored data for each queued
     * type, empties the queue, then preloads the found collections again.
     */
    public static <T extends RealmObject> void removeRequestedItems() {
        if (removingOnStartItemTypes != null && removingOnStartItemTypes.size() > 0) {
            List<DataSettings> collections = DataSettingsManager.getDataSettings(DataCachingStrategy.preload);
            if (collections == null || collections.isEmpty()) {
                return;
            }
            List<DataSettings> preloadItems = new ArrayList<>();

            // Matching must happen before the queue is drained below, since it checks membership
            // in that same queue.
            for (DataSettings collection : collections) {
                if (collection.getCollectionType() != null && removingOnStartItemTypes.contains(collection.getCollectionType().getObjectType())) {
                    preloadItems.add(collection);
                }
            }

            // The iterator removes each type after wiping it, so a type added again later will be
            // processed again on the next call.
            Iterator<Class<? extends RealmObject>> iterator = removingOnStartItemTypes.iterator();
            while (iterator.hasNext()) {
                Class<? extends RealmObject> type = iterator.next();
                // Messenger room items are cleared through MessengerRoomManager's own cache
                // clearing instead of a plain table delete.
                if (type.equals(MessengerRoomItem.class)) {
                    MessengerRoomManager.getInstance().clearCache();
                } else {
                    DataBaseManager.getInstance().deleteAll(type);
                }
                iterator.remove();
            }

            // Only preload collections whose type was queued are reloaded, with the flag false,
            // unlike updateExpiredCache.
            if (!preloadItems.isEmpty()) {
                PreloadCollectionManager.preloadCollections(preloadItems, false);
            }
        }
    }

    /**
     * For onDemand collections the on-demand cache info is updated before saving; other strategies
     * only save the item, and an unknown collection still saves it.
     */
    public static void saveItemWithUpdateCache(@Nullable DataBaseItem collectionItem) {
        if (collectionItem != null) {
            DataSettings collection = DataSettingsManager.getDataSettings(collectionItem.getCollectionName());
            if (collection != null) {
                // Preload collections have no case here and fall through to the save below.
                switch (collection.getDataCachingStrategy()) {
                    case onDemand:
                        OnDemandCollectionManager.updateItemCacheInfo(collectionItem);
                        break;
                }
            }
            // Saved even when no settings exist for its collection name.
            saveItem(collectionItem);
        }
    }

    /**
     * Stores the item as is; null is ignored.
     */
    static void saveItem(@Nullable DataBaseItem collectionItem) {
        if (collectionItem != null) {
            DataBaseManager.getInstance().addOrUpdate(collectionItem);
        }
    }

    /**
     * Blocks until the single item is fetched; returns the deserialized item, null on failure, or
     * a RemovingFromBaseItem marker when a not-found answer is followed by a declined retry.
     */
    @Nullable
    static DataBaseItem loadItem(@Nonnull final DataSettings collection,
                                 @Nonnull final String itemId,
                                 final boolean isUpdateItem) {
        final DataBaseItem[] returnObject = new DataBaseItem[]{null};
        final Object monitor = new Object();
        final boolean[] awaitMonitor = {true};

        // The request addresses one item by collection name and id.
        RestServiceRequest request = GarnetecServiceClient.loadCollectionItem(collection.getCollectionName(), itemId);

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull final String endpoint, @Nonnull final RestServiceRequestResult requestResult) {
                synchronized (monitor) {
                    if (requestResult.getSuccess()) {
                        try {
                            final JsonElement root = new JsonParser().parse(requestResult.getResponse());
                            JsonObject dataObject = root.getAsJsonObject();
                            Gson gsonDeserializer = new GsonBuilder()
                                    .registerTypeAdapter(DataBaseItem.class, DataBaseItemsUtils.getDeserializer(collection.getCollectionType(), collection.getCollectionName()))
                                    .create();
                            returnObject[0] = gsonDeserializer.fromJson(dataObject, DataBaseItem.class);
                        } catch (Exception ex) {
                            GarnetecLogger.logError(TAG, ex);
                        }
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else {
                        // Only unauthorized ends the wait silently here; unlike the collection
                        // loads, not found goes on to the dialog branches.
                        if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            awaitMonitor[0] = false;
                            monitor.notifyAll();
                        } else {
                            GarnetecLogger.logError(TAG, requestResult.getWebException());
                            // With isUpdateItem true, a not-found answer still gets the retry
                            // dialog, so that its onNegative branch can produce the removal
                            // marker.
                            if (isUpdateItem && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                                NetworkErrorHandlingUtils.getInstance().showNetworkError();
                                awaitMonitor[0] = false;
                                monitor.notifyAll();
                            } else {
                                // Every error that reaches this branch keeps the caller blocked
                                // until the user chooses retry or cancel.
                                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                    @Override
                                    public void onPositive() {
                                        synchronized (monitor) {
                                            returnObject[0] = loadItem(collection, itemId, isUpdateItem);
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                    }

                                    @Override
                                    public void onNegative() {
                                        synchronized (monitor) {
                                            // Only a not-found answer becomes a
                                            // RemovingFromBaseItem, which getItem turns into null;
                                            // other declined errors return null.
                                            if (requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                                                returnObject[0] = new RemovingFromBaseItem(collection.getCollectionName(), itemId);
                                            }
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                    }
                                }, request, requestResult);
                            }
                        }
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
            return returnObject[0];
        }
    }

    /**
     * Blocks until the item's updatedAt is fetched; returns the server value, "-1" for not found,
     * or the initial value kept for unauthorized, other errors, a missing field or a parse
     * failure.
     */
    @Nonnull
    static String loadItemUpdatedAt(DataSettings collection, String itemId) {
        // The result holder starts with an initial value that stays in place on every path that
        // does not set it.
        final String[] returnUpdatedAtString = new String[]{""};
        final Object monitor = new Object();
        final boolean[] awaitMonitor = {true};

        RestServiceRequest request = GarnetecServiceClient.loadCollectionItem(collection.getCollectionName(), itemId);
        // The include parameter is the JSON array text ["updatedAt"], asking the server for that
        // field only.
        request.addParameter("include", new JSONArray() {{
            put("updatedAt");
        }}.toString());

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull final String endpoint, @Nonnull final RestServiceRequestResult requestResult) {
                synchronized (monitor) {
                    if (requestResult.getSuccess()) {
                        try {
                            JsonElement root = new JsonParser().parse(requestResult.getResponse());
                            JsonObject dataObject = root.getAsJsonObject();
                            // A reply without updatedAt keeps the initial value instead of
                            // throwing.
                            if (dataObject.has("updatedAt")) {
                                returnUpdatedAtString[0] = dataObject.get("updatedAt").getAsString();
                            }
                        } catch (Exception e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                    } else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                        // Not found shows a plain error and returns "-1" so callers can tell a
                        // vanished item from other results; no retry is offered by this method.
                        GarnetecLogger.logError(TAG, requestResult.getWebException());
                        NetworkErrorHandlingUtils.getInstance().showNetworkError();
                        returnUpdatedAtString[0] = "-1";
                    } else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    } else {
                        GarnetecLogger.logError(TAG, requestResult.getWebException());
                        NetworkErrorHandlingUtils.getInstance().showNetworkError();
                    }
                    // Every branch, including the empty unauthorized one, clears the flag, so this
                    // wait always ends after one reply.
                    awaitMonitor[0] = false;
                    monitor.notifyAll();
                }
            }
        });

        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
            // The value is read while still holding the monitor, after the listener has released
            // it.
            return returnUpdatedAtString[0];
        }
    }
}
