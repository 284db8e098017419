/*
 * Loads "on demand" collections in two steps: a small list of each item's id and updatedAt is
 * fetched first, then only the items whose local Realm copy is missing or has a different
 * updatedAt are loaded by id through CollectionManager and saved. The id/updatedAt lists are
 * cached as OnDemandInfo records keyed by the full request URL with its body, and stay valid for
 * the collection's cacheValidPeriod in minutes. When a list is refreshed, cached ids that the
 * server no longer returns become delete items, and those are removed from the local store when
 * the list is processed. The batch path packs several queries into one batch request and matches
 * each response to its query by position. Single-item lookup uses a per-id updatedAt cache, and
 * the item count is read from a response header while the calling thread blocks until the
 * request's listener runs.
 */
package com.garnetec.core.dal;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.DataSettings;
import com.garnetec.core.dal.dto.BatchCollectionItemsInfo;
import com.garnetec.core.dal.dto.BatchOnDemandInfo;
import com.garnetec.core.dal.dto.BatchOnDemandInfoForLoad;
import com.garnetec.core.dal.dto.BatchRequestResultObject;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.CollectionUpdateInfo;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.OnDemandInfo;
import com.garnetec.core.dal.dto.OnDemandItemInfo;
import com.garnetec.core.dal.dto.RemovingFromBaseItem;
import com.garnetec.core.queries.BaseQuery;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.gson.GsonPostProcessing;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Equator;
import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Transformer;

/**
 * Functional class for load OnDemand collection data.
 *
 * @exclude
 */
class OnDemandCollectionManager {

    /**
     * Tag passed to GarnetecLogger.logError in every catch block of this class.
     */
    private static final String TAG = "OnDemandCollectionManager";

    /**
     * Returns one CollectionItems per entry of getBatchOnDemandInfo, in that method's order:
     * entries with a valid cache come first, then reloaded ones, so the order can differ from
     * preparedRequestList. The first loop collects cached items and one id query per entry that
     * needs loading. A single batch request then loads all outdated items. The second loop hands
     * the responses back to the entries that asked for them.
     */
    @Nonnull
    static <T extends RealmObject> List<CollectionItems<T>> batchLoadOnDemandCollectionItems(@Nonnull Class<T> collectionDataModelClass, @Nonnull DataSettings collectionDataSettings, @Nonnull List<BaseQuery> preparedRequestList, boolean ignoreCache) {
        List<CollectionItems<T>> resultsList = new LinkedList<>();
        // listItemsInfo gets one entry per info. batchQueryList only gets a query for entries that
        // have ids to load, so index n of the response list belongs to the n-th entry with
        // hasLoadItems, not to entry n.
        LinkedList<BatchCollectionItemsInfo<T>> listItemsInfo = new LinkedList<>();
        LinkedList<BaseQuery> batchQueryList = new LinkedList<>();
        //get info from server - or cache
        for (BatchOnDemandInfo itemsInfo : getBatchOnDemandInfo(collectionDataSettings, preparedRequestList, ignoreCache)) {

            LinkedList<String> idsToLoad = new LinkedList<>();
            // Per-entry holder: returnedItems keeps the ids in the server's order, collectionItems
            // is the result object, and hasLoadItems marks entries that added a query to
            // batchQueryList.
            BatchCollectionItemsInfo<T> batchItemsInfo = new BatchCollectionItemsInfo<>();

            if (itemsInfo != null && itemsInfo.getOnDemandInfo() != null) {
                OnDemandInfo collectionItemsInfo = itemsInfo.getOnDemandInfo();
                // An error from loading the info is copied to the result, but any cached info
                // items are still processed and returned.
                batchItemsInfo.collectionItems.setLoadError(collectionItemsInfo.isNetworkError());
                //get items - each filled should check updatedAt, or add for loading
                if (collectionItemsInfo.getItems() != null && !collectionItemsInfo.getItems().isEmpty()) {
                    GarnetecLogger.logInfo("DBG ODCM", "\n(loadCollection) Start get cached items and check equals updatedAt for collection:" + collectionDataSettings.getCollectionName());

                    // One Realm instance serves every lookup for this entry and is closed after
                    // the loop.
                    Realm realm = DataBaseManager.getInstance().getRealm();

                    for (OnDemandItemInfo itemInfo : collectionItemsInfo.getItems()) {
                        // Each id is first put with a null placeholder so the map's key order
                        // follows the info list. A later put on the same key keeps that position.
                        // Example: ids a, b, c with b outdated gives a→cached, b→null, c→cached;
                        // after the load b's value is replaced, and the order stays a, b, c.
                        batchItemsInfo.returnedItems.put(itemInfo.getId(), null);
                        try {
                            // The lookup matches the compound key built from the item id and the
                            // collection name, not the bare id.
                            RealmQuery<T> query = realm.where(collectionDataModelClass).equalTo("compoundKey", DataBaseItemsUtils.getCompoundKeyValue(itemInfo.getId(), collectionDataSettings.getCollectionName()));
                            // The map keeps the object returned by getObjectClone rather than the
                            // query result, and the Realm is closed after the loop.
                            RealmObject dbObj = DataBaseManager.getInstance().getObjectClone(realm, query.findFirst());
                            // The cached copy is reused only when its updatedAt string equals the
                            // server's. A missing object or any difference sends the id to
                            // idsToLoad.
                            if (dbObj != null && ((DataBaseItem) dbObj).getUpdatedAt().equals(itemInfo.getUpdatedAt())) {
                                batchItemsInfo.returnedItems.put(itemInfo.getId(), (T) dbObj);
                            } else {
                                idsToLoad.add(itemInfo.getId());
                            }
                        } catch (Exception ex) {
                            GarnetecLogger.logError(TAG, ex);
                            idsToLoad.add(itemInfo.getId());
                        }
                    }

                    if (realm != null) {
                        realm.close();
                    }

                    GarnetecLogger.logInfo("DBG ODCM", "\n(loadCollection) End get cached items and check equals updatedAt for collection:" + collectionDataSettings.getCollectionName());
                }

                //remove/update items from deletedItems
                if (collectionItemsInfo.getDeleteItems() != null) {
                    // Each delete entry removes its local item, then the entry itself is removed
                    // from the list; null entries are dropped without a delete. The info is then
                    // stored with an empty delete list, so the same deletions are not repeated the
                    // next time this cached info is used.
                    Iterator<OnDemandItemInfo> iterator = collectionItemsInfo.getDeleteItems().iterator();
                    while (iterator.hasNext()) {
                        OnDemandItemInfo deleteItem = iterator.next();
                        if (deleteItem != null) {
                            DataBaseManager.getInstance().deleteItem(collectionDataModelClass, deleteItem.getId(), collectionDataSettings.getCollectionName());
                        }
                        iterator.remove();
                    }
                    DataBaseManager.getInstance().addOrUpdate(collectionItemsInfo);
                }
            } else {
                // Without info there are no ids, so this entry ends up with an empty item list and
                // the error flag set.
                batchItemsInfo.collectionItems.setLoadError(true);
            }

            if (!idsToLoad.isEmpty()) {
                batchItemsInfo.hasLoadItems = true;

                // The id query is built from the parent of the entry's origin query. Skip is set
                // to 0 and take to -1, the same take value the info query uses when it has no take
                // count, so the origin query's paging does not cut the id list. Only the ids
                // collected above are requested.
                WhereQuery whereQuery = new WhereQuery((WhereQuery) itemsInfo.getOriginQuery().getParent());
                whereQuery.skip(0);
                whereQuery.take(-1);
                whereQuery.in("id", idsToLoad.toArray(new String[idsToLoad.size()]));

                batchQueryList.add(whereQuery);
            }
            listItemsInfo.add(batchItemsInfo);
        }

        List<CollectionUpdateInfo<T>> listUpdateInfos = new LinkedList<>();
        if (!batchQueryList.isEmpty()) {
            // All id queries go out in one batch request. batchLoadCollection returns one
            // CollectionUpdateInfo per query in batchQueryList.
            RestServiceRequest preparedRequest = GarnetecServiceClient.loadCollectionWithBatchQuery(collectionDataSettings.getCollectionName());
            preparedRequest.setBatchBodyQuery(batchQueryList);
            listUpdateInfos = CollectionManager.batchLoadCollection(collectionDataModelClass, collectionDataSettings, preparedRequest, false);
        }

        // updateIndex advances only on entries with hasLoadItems. Example: flags true, false, true
        // give entry 0 listUpdateInfos[0] and entry 2 listUpdateInfos[1], while entry 1 keeps only
        // its cached items. The size check stops a shorter response list from being indexed past
        // its end.
        int updateIndex = 0;
        for (BatchCollectionItemsInfo<T> itemsInfo : listItemsInfo) {
            CollectionItems<T> batchItem = itemsInfo.collectionItems;
            LinkedHashMap<String, T> returnedItems = itemsInfo.returnedItems;
            if (itemsInfo.hasLoadItems && !listUpdateInfos.isEmpty() && updateIndex < listUpdateInfos.size()) {
                CollectionUpdateInfo batchUpdateItem = listUpdateInfos.get(updateIndex);

                // A failed item load marks the result, but the cached items found earlier are
                // still returned.
                if (batchUpdateItem.isNetworkError()) {
                    batchItem.setLoadError(true);
                }

                if (batchUpdateItem.getUpdated() != null) {
                    GarnetecLogger.logInfo("DBG ODCM", "\n(loadCollection) Start save loaded items for collection:" + collectionDataSettings.getCollectionName());
                    // Collection settings and loaded items are saved before the loaded items are
                    // merged into returnedItems.
                    CollectionManager.saveCollection(collectionDataSettings);
                    CollectionManager.saveCollectionItems(batchUpdateItem);
                    GarnetecLogger.logInfo("DBG ODCM", "\n(loadCollection) End save loaded items for collection:" + collectionDataSettings.getCollectionName());
                    //add updated items
                    for (T item : (List<T>) batchUpdateItem.getUpdated()) {
                        // A put on a placeholder key replaces null in place. Ids the info did not
                        // list are appended after the others.
                        returnedItems.put(((DataBaseItem) item).getId(), item);
                    }
                }
                updateIndex++;
            }
            // Ids whose load failed or returned nothing keep their null placeholder, so the list
            // can contain null entries.
            batchItem.setItems(new ArrayList<>(returnedItems.values()));
            resultsList.add(batchItem);
        }

        return resultsList;
    }

    /**
     * Load list of OnDemand collection items.
     *
     * @param collectionDataModelClass  Collection items class. Should extends RealmObject class.
     * @param collectionDataSettings    Settings for collection load/save setting in local storage and service.
     * @param preparedRequest           Rest service request with load settings.
     * @param ignoreCache               Ignore cache validation settings, and load collection from server.
     * @return Collection items, with the load error flag set if loading failed.
     */
    @Nonnull
    static <T extends RealmObject> CollectionItems<T> loadOnDemandCollectionItems(@Nonnull Class<T> collectionDataModelClass, @Nonnull DataSettings collectionDataSettings, @Nonnull RestServiceRequest preparedRequest, boolean ignoreCache) {
        // Same steps as the batch method for one request: read or refresh the info, reuse matching
        // cached items, load the rest by id, then merge them in info order.
        LinkedList<String> idsToLoad = new LinkedList<>();
        LinkedHashMap<String, T> returnedItems = new LinkedHashMap<>();
        CollectionItems<T> resultItems = new CollectionItems<>();

        //get info from server - or cache
        OnDemandInfo collectionItemsInfo = OnDemandCollectionManager.getOnDemandInfo(collectionDataSettings, preparedRequest, ignoreCache);
        if (collectionItemsInfo != null) {
            resultItems.setLoadError(collectionItemsInfo.isNetworkError());
            //get items - each filled should check updatedAt, or add for loading
            if (collectionItemsInfo.getItems() != null) {
                GarnetecLogger.logInfo("DBG ODCM", "\n(loadCollection) Start get cached items and check equals updatedAt for collection:" + collectionDataSettings.getCollectionName());

                Realm realm = DataBaseManager.getInstance().getRealm();

                for (OnDemandItemInfo itemInfo : collectionItemsInfo.getItems()) {
                    // Null placeholder keeps the info's id order; a loaded item later replaces it
                    // in the same position.
                    returnedItems.put(itemInfo.getId(), null);
                    try {
                        // Lookup by compound key of item id and collection name, as in the batch
                        // method.
                        RealmQuery<T> query = realm.where(collectionDataModelClass).equalTo("compoundKey", DataBaseItemsUtils.getCompoundKeyValue(itemInfo.getId(), collectionDataSettings.getCollectionName()));
                        RealmObject dbObj = DataBaseManager.getInstance().getObjectClone(realm, query.findFirst());
                        // Equal updatedAt strings mean the cached copy is current; a missing
                        // object, a different value or an exception sends the id to the load list.
                        if (dbObj != null && ((DataBaseItem) dbObj).getUpdatedAt().equals(itemInfo.getUpdatedAt())) {
                            returnedItems.put(itemInfo.getId(), (T) dbObj);
                        } else {
                            idsToLoad.add(itemInfo.getId());
                        }
                    } catch (Exception ex) {
                        GarnetecLogger.logError(TAG, ex);
                        idsToLoad.add(itemInfo.getId());
                    }
                }

                // The single Realm opened for this loop is closed once every id has been checked.
                if (realm != null) {
                    realm.close();
                }

                GarnetecLogger.logInfo("DBG ODCM", "\n(loadCollection) End get cached items and check equals updatedAt for collection:" + collectionDataSettings.getCollectionName());
            }

            //remove/update items from deletedItems
            if (collectionItemsInfo.getDeleteItems() != null) {
                // Deletes the local copy of each removed item and empties the delete list before
                // the info is stored again.
                Iterator<OnDemandItemInfo> iterator = collectionItemsInfo.getDeleteItems().iterator();
                while (iterator.hasNext()) {
                    OnDemandItemInfo deleteItem = iterator.next();
                    if (deleteItem != null) {
                        DataBaseManager.getInstance().deleteItem(collectionDataModelClass, deleteItem.getId(), collectionDataSettings.getCollectionName());
                    }
                    iterator.remove();
                }
                DataBaseManager.getInstance().addOrUpdate(collectionItemsInfo);
            }
        } else {
            // No info leaves the item list empty and marks the result as failed.
            resultItems.setLoadError(true);
        }

        //load missing or outdated items by id
        if (idsToLoad.size() > 0) {
            // Unlike the batch method, this id query starts empty, so the id list is the only
            // filter sent in the body.
            WhereQuery whereQuery = new WhereQuery();
            whereQuery.skip(0);
            whereQuery.take(-1);
            whereQuery.in("id", idsToLoad.toArray(new String[idsToLoad.size()]));

            // The id query replaces the caller's request body. Its take and skip parameters are
            // removed so the original paging does not limit the id load. The caller's request
            // object is changed by these calls.
            preparedRequest.setBodyQuery(whereQuery);
            preparedRequest.removeParameter("take");
            preparedRequest.removeParameter("skip");
            CollectionUpdateInfo batchUpdateItem = CollectionManager.loadCollection(collectionDataModelClass, collectionDataSettings, preparedRequest, false);

            // A failed load sets the error flag, but items already taken from the cache stay in
            // the result.
            if (batchUpdateItem.isNetworkError()) {
                resultItems.setLoadError(true);
            }

            if (batchUpdateItem.getUpdated() != null) {
                GarnetecLogger.logInfo("DBG ODCM", "\n(loadCollection) Start save loaded items for collection:" + collectionDataSettings.getCollectionName());
                // Settings and loaded items are saved first, then the loaded items replace their
                // null placeholders below.
                CollectionManager.saveCollection(collectionDataSettings);
                CollectionManager.saveCollectionItems(batchUpdateItem);
                GarnetecLogger.logInfo("DBG ODCM", "\n(loadCollection) End save loaded items for collection:" + collectionDataSettings.getCollectionName());
                //add updated items
                for (T item : (List<T>) batchUpdateItem.getUpdated()) {
                    returnedItems.put(((DataBaseItem) item).getId(), item);
                }
            }
        }

        resultItems.setItems(new ArrayList<>(returnedItems.values()));
        return resultItems;
    }

    /**
     * Check cached info expired for load CollectionItems.
     *
     * @param collectionDataSettings Collection data settings
     * @param preparedRequest        Prepared rest request.
     * @return true if cached info is missing or expired.
     */
    public static boolean onDemandItemsInfoExpired(@Nonnull DataSettings collectionDataSettings, @Nonnull RestServiceRequest preparedRequest) {
        // check and update load or not load
        Date currentDate = new Date();
        // Epoch default: with no cache entry, any current time is past it, so the info counts as
        // expired.
        Date loadExpire = new Date(0);

        // The cache key is the full URL including the body, so requests that differ only in
        // filters or paging have separate entries.
        String requestFullUrl = preparedRequest.getRequestFullUrlWithBody();

        OnDemandInfo cach = DataBaseManager.getInstance().getObject(OnDemandInfo.class, OnDemandInfo.REALM_KEY_TITLE, requestFullUrl);
        if (cach != null) {
            // cacheValidPeriod is in minutes. Example: updateTime 10:00 and a period of 5 give an
            // expiry of 10:05, and a check at 10:06 returns true.
            loadExpire = new Date(cach.getUpdateTime().getTime() + collectionDataSettings.getCacheValidPeriod() * 60 * 1000L);
        }
        // The second test also treats the cache as expired when the current time is before its
        // stored update time, which happens when the clock has moved backwards.
        return (currentDate.getTime() > loadExpire.getTime() || (cach != null && currentDate.getTime() < cach.getUpdateTime().getTime()));
    }

    /**
     * Get OnDemand info about items available in server collection.
     *
     * @param collectionDataSettings Collection data settings
     * @param preparedRequest        Prepared rest request.
     * @param ignoreCache            If true get OnDemand items info from server, else from cache.
     * @return OnDemandInfo if history items info
     */
    @Nullable
    protected static OnDemandInfo getOnDemandInfo(@Nonnull DataSettings collectionDataSettings, @Nonnull RestServiceRequest preparedRequest, boolean ignoreCache) {
        // Defaults saveResult to true, so refreshed info is stored.
        return getOnDemandInfo(collectionDataSettings, preparedRequest, ignoreCache, true);
    }

    /**
     * Get OnDemand info about items available in server collection.
     *
     * @param collectionDataSettings Collection data settings
     * @param preparedRequest        Prepared rest request.
     * @param ignoreCache            If true get OnDemand items info from server, else from cache.
     * @return OnDemandInfo if history items info
     */
    @Nullable
    protected static OnDemandInfo getOnDemandInfo(@Nonnull DataSettings collectionDataSettings, @Nonnull RestServiceRequest preparedRequest, boolean ignoreCache, boolean saveResult) {

        // Holds the cached entry when one exists, and is replaced by a fresh OnDemandInfo whenever
        // a reload happens.
        OnDemandInfo itemsInfo = null;

        // check and update load or not load
        Date currentDate = new Date();
        Date loadExpire = new Date(0);

        String requestFullUrl = preparedRequest.getRequestFullUrlWithBody();

        //try get cached item and check expired cach
        OnDemandInfo cach = null;

        GarnetecLogger.logInfo("DBG ODCM", "\n(getOnDemandInfo) Start get cached OnDemandInfo and check expiration for collection:" + collectionDataSettings.getCollectionName());
        cach = DataBaseManager.getInstance().getObject(OnDemandInfo.class, OnDemandInfo.REALM_KEY_TITLE, requestFullUrl);

        if (cach != null) {
            // Expiry is the stored update time plus cacheValidPeriod minutes, as in
            // onDemandItemsInfoExpired.
            loadExpire = new Date(cach.getUpdateTime().getTime() + collectionDataSettings.getCacheValidPeriod() * 60 * 1000L);
            itemsInfo = cach;
        }

        // Same expiry test as onDemandItemsInfoExpired; ignoreCache forces a reload even for a
        // valid cache.
        if (currentDate.getTime() > loadExpire.getTime() || (cach != null && currentDate.getTime() < cach.getUpdateTime().getTime()) || ignoreCache) {
            GarnetecLogger.logInfo("DBG ODCM", "\n(getOnDemandInfo) End get cached OnDemandInfo and check expiration for collection:" + collectionDataSettings.getCollectionName());
            // The flag passed on is true when a cached entry exists or when the result will not be
            // saved.
            List<OnDemandItemInfo> list = loadOnDemandItemsInfo(preparedRequest, itemsInfo != null || !saveResult);

            // The refreshed info replaces the cache instead of merging with it. Example: cache a,
            // b, c and server a, c, d give items a, c, d and delete item b.
            itemsInfo = new OnDemandInfo();
            itemsInfo.setRequestUrl(requestFullUrl);
            if (list != null) {
                if (list.size() > 0) {
                    itemsInfo.getItems().addAll(list);
                    if (cach != null) {
                        for (OnDemandItemInfo dbItemInf : cach.getItems()) {
                            // Membership is decided by comparing ids only, so a changed updatedAt
                            // does not turn an item into a delete item.
                            if (!IterableUtils.contains(itemsInfo.getItems(), dbItemInf, new Equator<OnDemandItemInfo>() {
                                @Override
                                public boolean equate(OnDemandItemInfo onDemandItemInfo, OnDemandItemInfo o2) {
                                    return onDemandItemInfo.getId().equals(o2.getId());
                                }

                                @Override
                                public int hash(OnDemandItemInfo onDemandItemInfo) {
                                    return 0;
                                }
                            })) {
                                itemsInfo.getDeleteItems().add(dbItemInf);
                            }
                        }
                    }
                } else {
                    // An empty server list means every cached item becomes a delete item.
                    if (cach != null && cach.getItems() != null) {
                        itemsInfo.getDeleteItems().addAll(cach.getItems());
                    }
                }
            } else {
                // A null list marks a network error and leaves both lists empty. When saveResult
                // is true, this info is still stored below with the current time.
                itemsInfo.setNetworkError(true);
            }

            if (saveResult) {
                GarnetecLogger.logInfo("DBG ODCM", "\n(getOnDemandInfo) Start save OnDemandInfo for collection:" + collectionDataSettings.getCollectionName());
                // The update time is the moment captured before the request, so the valid period
                // is counted from the start of the load.
                itemsInfo.setUpdateTime(currentDate);
                DataBaseManager.getInstance().addOrUpdate(itemsInfo);
                GarnetecLogger.logInfo("DBG ODCM", "\n(getOnDemandInfo) End save OnDemandInfo for collection:" + collectionDataSettings.getCollectionName());

            }
        } else {
            GarnetecLogger.logInfo("DBG ODCM", "\n(getOnDemandInfo) End get cached OnDemandInfo and check expiration for collection:" + collectionDataSettings.getCollectionName());
        }

        // When no reload happened, the cached entry is returned as it is.
        return itemsInfo;
    }

    /**
     * Load info about item updated dates.
     *
     * @param preparedRequest Prepared request.
     * @return List of updated at.
     */
    @Nullable
    private static List<OnDemandItemInfo> loadOnDemandItemsInfo(@Nonnull final RestServiceRequest preparedRequest, final boolean isUpdateItem) {
        // Filled only on a successful parse. An empty server array returns this empty list, which
        // callers treat as "no items" and turn into deletion of all cached items.
        List<OnDemandItemInfo> list = new LinkedList<>();
        final JsonArray loadedInfo = CollectionManager.loadItemsUpdateInfo(preparedRequest, isUpdateItem);
        // A null return signals a failed request, unlike an empty list. A parse error is logged
        // and also yields null.
        if (loadedInfo == null) {
            return null;
        } else if (loadedInfo.size() > 0) {
            GarnetecLogger.logInfo("DBG ODCM", "\n(loadOnDemandItemsInfo) Start deserialization loaded OnDemandInfo");

            try {
                // Parses with a Gson that has GsonPostProcessing registered; the batch parser
                // below uses a plain Gson.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonPostProcessing()).create();
                List<OnDemandItemInfo> loadedItems = gson.fromJson(loadedInfo, new TypeToken<List<OnDemandItemInfo>>() {
                }.getType());
                if (loadedItems != null) {
                    list.addAll(loadedItems);
                }
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
                return null;
            }

            GarnetecLogger.logInfo("DBG ODCM", "\n(loadOnDemandItemsInfo) End deserialization loaded OnDemandInfo");
        }

        return list;
    }

    /**
     * Defaults saveResult to true, so refreshed entries are stored.
     */
    @Nonnull
    protected static LinkedList<BatchOnDemandInfo> getBatchOnDemandInfo(@Nonnull DataSettings collectionDataSettings, @Nonnull List<BaseQuery> preparedRequestList, boolean ignoreCache) {
        return getBatchOnDemandInfo(collectionDataSettings, preparedRequestList, ignoreCache, true);
    }

    /**
     * Get batch OnDemand info about items available in server collection.
     *
     * @param collectionDataSettings Collection data settings
     * @param preparedRequestList    List of prepared rest request.
     * @param ignoreCache            If true get OnDemand items info from server, else from cache.
     * @return list of BatchOnDemandInfo: valid cached entries first, then loaded ones in request order
     */
    @Nonnull
    protected static LinkedList<BatchOnDemandInfo> getBatchOnDemandInfo(@Nonnull DataSettings collectionDataSettings, @Nonnull List<BaseQuery> preparedRequestList, boolean ignoreCache, boolean saveResult) {
        // Entries with a valid cache are added during the first loop in request order; reloaded
        // entries are appended after the batch, in their own request order.
        LinkedList<BatchOnDemandInfo> resultItemsInfo = new LinkedList<>();

        // check and update load or not load
        Date currentDate = new Date();

        //try get cached item and check expired cach
        OnDemandInfo cach;

        LinkedList<BatchOnDemandInfoForLoad> listOnDemandInfoForLoad = new LinkedList<>();

        // Set when any entry being reloaded has a cache entry. It feeds the single flag sent with
        // the whole batch request.
        boolean hasCache = false;
        for (BaseQuery baseQuery : preparedRequestList) {

            // Each query is turned into a request only to get its cache key and to be stored for
            // later; the loading itself happens in one batch request.
            RestServiceRequest preparedRequest = CollectionManager.prepareRequest(collectionDataSettings, baseQuery);

            String requestFullUrl = preparedRequest.getRequestFullUrlWithBody();

            cach = DataBaseManager.getInstance().getObject(OnDemandInfo.class, OnDemandInfo.REALM_KEY_TITLE, requestFullUrl);

            Date loadExpire = new Date(0);
            if (cach != null) {
                // Minutes to milliseconds, counted from the stored update time, as in the
                // single-request check.
                loadExpire = new Date(cach.getUpdateTime().getTime() + collectionDataSettings.getCacheValidPeriod() * 60 * 1000L);
            }

            if (currentDate.getTime() > loadExpire.getTime() || (cach != null && currentDate.getTime() < cach.getUpdateTime().getTime()) || ignoreCache) {

                // The info query copies the base query but includes only id and updatedAt, and
                // gets take -1 when no take count is set.
                OrderedQuery ondemandQuery = new OrderedQuery(baseQuery);
                ondemandQuery.include("id", "updatedAt");

                if (ondemandQuery.getTakeCount() == null) {
                    ondemandQuery.take(-1);
                }

                // Keeps the cache entry, origin query, request and info query together, so the
                // n-th batch response can be matched to its entry.
                listOnDemandInfoForLoad.add(new BatchOnDemandInfoForLoad(cach, baseQuery, preparedRequest, ondemandQuery));
                if (!hasCache && cach != null) {
                    hasCache = true;
                }
            } else {
                // A valid cache is used without a request, and its items and delete list are
                // processed by the caller.
                resultItemsInfo.add(new BatchOnDemandInfo(cach, baseQuery));
            }
        }

        if (listOnDemandInfoForLoad.size() > 0) {
            RestServiceRequest request = GarnetecServiceClient.loadCollectionWithBatchQuery(collectionDataSettings.getCollectionName());
            // collect keeps the order of listOnDemandInfoForLoad, so batch query n belongs to
            // entry n.
            List<BaseQuery> batchQueries = (List<BaseQuery>) CollectionUtils.collect(listOnDemandInfoForLoad, new Transformer<BatchOnDemandInfoForLoad, BaseQuery>() {
                @Override
                public BaseQuery transform(BatchOnDemandInfoForLoad batchOnDemandInfoForLoad) {
                    return batchOnDemandInfoForLoad.getQueryForLoad();
                }
            });
            request.setBatchBodyQuery(batchQueries);

            // The flag is true when any reloaded entry had a cache or the results will not be
            // saved.
            LinkedList<LinkedList<OnDemandItemInfo>> list = loadBatchOnDemandItemsInfo(request, hasCache || !saveResult);

            int index = 0;
            for (BatchOnDemandInfoForLoad loadInf : listOnDemandInfoForLoad) {
                OnDemandInfo dInfo = new OnDemandInfo();

                OnDemandInfo cachInfo = loadInf.getOnDemandInfo();
                RestServiceRequest prepRequest = loadInf.getPreparedRequest();

                LinkedList<OnDemandItemInfo> itemsForLoad = null;
                // When the response list is null or empty, every entry gets null and is marked as
                // a network error.
                if (list != null && !list.isEmpty()) {
                    itemsForLoad = list.get(index);
                }

                // The cache key is recomputed from the stored request so it matches the key used
                // for the lookup above.
                dInfo.setRequestUrl(prepRequest.getRequestFullUrlWithBody());
                if (itemsForLoad != null) {
                    if (itemsForLoad.size() > 0) {
                        dInfo.getItems().addAll(itemsForLoad);
                        if (cachInfo != null) {
                            for (OnDemandItemInfo dbItemInf : cachInfo.getItems()) {
                                // Cached items whose id is missing from the new list become delete
                                // items, compared by id only, as in getOnDemandInfo.
                                if (!IterableUtils.contains(dInfo.getItems(), dbItemInf, new Equator<OnDemandItemInfo>() {
                                    @Override
                                    public boolean equate(OnDemandItemInfo onDemandItemInfo, OnDemandItemInfo o2) {
                                        return onDemandItemInfo.getId().equals(o2.getId());
                                    }

                                    @Override
                                    public int hash(OnDemandItemInfo onDemandItemInfo) {
                                        return 0;
                                    }
                                })) {
                                    dInfo.getDeleteItems().add(dbItemInf);
                                }
                            }
                        }
                    } else {
                        // An empty response for this query marks all of its cached items for
                        // deletion.
                        if (cachInfo != null && cachInfo.getItems() != null) {
                            dInfo.getDeleteItems().addAll(cachInfo.getItems());
                        }
                    }
                } else {
                    dInfo.setNetworkError(true);
                }

                if (saveResult) {
                    // Stored with the time captured before the batch request, so every entry in
                    // the batch gets the same update time.
                    dInfo.setUpdateTime(currentDate);
                    DataBaseManager.getInstance().addOrUpdate(dInfo);
                }
                // The origin query is kept so batchLoadOnDemandCollectionItems can build its id
                // query from the origin query's parent.
                resultItemsInfo.add(new BatchOnDemandInfo(dInfo, loadInf.getOriginQuery()));

                index++;
            }

        }

        return resultItemsInfo;
    }

    /**
     * Load info about item batched updated dates.
     *
     * @param preparedRequest Prepared request.
     * @return List of lists updated at. Sorted by batch request order.
     */
    @Nullable
    private static LinkedList<LinkedList<OnDemandItemInfo>> loadBatchOnDemandItemsInfo(@Nonnull final RestServiceRequest preparedRequest, final boolean isUpdateItem) {
        LinkedList<LinkedList<OnDemandItemInfo>> resultList = new LinkedList<>();
        // A null array means the request failed and the method returns null; an empty array gives
        // an empty list.
        final JsonArray loadedInfo = CollectionManager.loadBatchRequest(preparedRequest, isUpdateItem);
        if (loadedInfo == null) {
            return null;
        } else if (loadedInfo.size() > 0) {
            GarnetecLogger.logInfo("DBG ODCM", "\n(loadOnDemandItemsInfo) Start deserialization loaded OnDemandInfo");

            try {
                // Unlike loadOnDemandItemsInfo, a parse error here does not return null. It is
                // logged, and the list collected so far is returned.
                Gson gson = new Gson();
                List<BatchRequestResultObject<OnDemandItemInfo>> loadedItems = gson.fromJson(loadedInfo, new TypeToken<List<BatchRequestResultObject<OnDemandItemInfo>>>() {
                }.getType());
                if (loadedItems != null && loadedItems.size() > 0) {
                    // Each batch result's list becomes one inner list, in response order, matching
                    // the order of the batch queries.
                    for (BatchRequestResultObject batchResult : loadedItems) {
                        resultList.add(new LinkedList(batchResult.getList()));
                    }
                }
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }

            GarnetecLogger.logInfo("DBG ODCM", "\n(loadOnDemandItemsInfo) End deserialization loaded OnDemandInfo");
        }

        return resultList;
    }

    /**
     * Load count of OnDemand collection items, apply filters from request.
     *
     * @param preparedRequest Rest prepared request.
     * @return count of items in collection
     */
    static int loadItemsCount(@Nonnull final RestServiceRequest preparedRequest) {
        // The one-element arrays let the anonymous listener write results back to this method.
        // awaitMonitor stays true until the listener runs.
        final boolean[] awaitMonitor = {true};
        // Lock for both one-element arrays; the listener writes them and the calling thread reads
        // them while holding it.
        final Object monitor = new Object();
        final int[] itemsCount = {0};
        // The method sends the request and then blocks the calling thread until the listener below
        // has run.
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(preparedRequest, new RequestListener() {

            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult requestResult) {
                synchronized (monitor) {

                    if (requestResult.getSuccess()) {
                        try {
                            // The count comes from a response header. A missing or non-numeric
                            // header is logged, and the count stays 0.
                            String loadedCount = requestResult.getHeaders().get(GarnetecServiceClient.ITEMS_COUNT_HEADER);
                            itemsCount[0] = Integer.parseInt(loadedCount);
                        } catch (Exception ex) {
                            GarnetecLogger.logError(TAG, ex);
                        }
                        // The flag is cleared and waiters are woken in both branches, so the
                        // waiting thread always returns.
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else {
                        // A failed request returns 0, the same value as an empty collection.
                        itemsCount[0] = 0;
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    }
                }
            }
        });

        synchronized (monitor) {
            // The flag is checked before each wait. If the listener already ran before this block,
            // no wait happens, and a wake-up without a result waits again.
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException ex) {
                    // An interruption is logged and the loop keeps waiting for the result.
                    GarnetecLogger.logError(TAG, ex);
                }
            }
            return itemsCount[0];
        }
    }

    /**
     * Load one collection item by item ID
     *
     * @param collectionDataModelClass Collection data class.
     * @param collectionDataSettings   Collection data settings
     * @param modelId                  ID of load item.
     * @param ignoreCache              Ignore cache validation settings, and load collection from server.
     * @param <T>                      Collection data class.
     * @return Collection loaded collection item.
     */
    @Nullable
    static <T extends RealmObject> DataBaseItem getItem(@Nonnull Class<T> collectionDataModelClass, @Nonnull DataSettings collectionDataSettings, @Nonnull String modelId, boolean ignoreCache) {

        // The local copy is checked first; the server is contacted only to compare updatedAt or to
        // load a missing item.
        RealmObject dbObj = DataBaseManager.getInstance().getItem(collectionDataModelClass, modelId, collectionDataSettings.getCollectionName());
        DataBaseItem resultItem = null;

        if (dbObj != null) {
            DataBaseItem cachedItem = (DataBaseItem) dbObj;
            // onlyForExpired is false, so a still-valid cached updatedAt is returned too and
            // compared with the local item.
            String loadedDate = getOnDemandItemUpdatedAt(collectionDataSettings, modelId, ignoreCache, false);

            // When no updatedAt is known, or it equals the cached item's value, the cached item is
            // returned without a load.
            if (loadedDate != null && !cachedItem.getUpdatedAt().equals(loadedDate)) {
                DataBaseItem loadedUpdateItem = CollectionManager.loadItem(collectionDataSettings, modelId, true);

                if (loadedUpdateItem != null) {
                    // A RemovingFromBaseItem result deletes the local copy, and the method then
                    // returns null.
                    if (loadedUpdateItem instanceof RemovingFromBaseItem) {
                        DataBaseManager.getInstance().deleteItem(collectionDataModelClass, modelId, collectionDataSettings.getCollectionName());
                    } else {
                        CollectionManager.saveItem(loadedUpdateItem);
                        resultItem = loadedUpdateItem;
                    }
                } else {
                    // If the reload returns nothing, the older cached copy is returned.
                    resultItem = cachedItem;
                }
            } else {
                resultItem = cachedItem;
            }
        } else {
            // Item not stored locally: it is loaded directly, and its cache info is recorded only
            // when it is a real item.
            DataBaseItem loadedItem = CollectionManager.loadItem(collectionDataSettings, modelId, false);
            if (loadedItem != null && !(loadedItem instanceof RemovingFromBaseItem)) {
                updateItemCacheInfo(loadedItem);
                resultItem = loadedItem;
            }
            CollectionManager.saveItem(loadedItem);
        }

        return resultItem;
    }

    /**
     * Update cache info for CollectionItem.
     *
     * @param dataBaseItem Collection data item.
     */
    static public void updateItemCacheInfo(DataBaseItem dataBaseItem) {
        // Records the item's updatedAt with the current time, so getOnDemandItemUpdatedAt uses it
        // without a request for the next cacheValidPeriod minutes.
        OnDemandItemInfo newInfo = new OnDemandItemInfo();
        newInfo.setId(dataBaseItem.getId());
        newInfo.setUpdatedAt(dataBaseItem.getUpdatedAt());
        newInfo.setUpdateTime(new Date());
        DataBaseManager.getInstance().addOrUpdate(newInfo);
    }

    /**
     * @param collectionDataSettings Collection data settings
     * @param itemId                 Item for verify and get info.
     * @param ignoreCache            If true get OnDemand item info from server, else from cache.
     * @param onlyForExpired         Return null if cached object not expired.
     * @return updated at value for item
     */
    public static String getOnDemandItemUpdatedAt(@Nonnull DataSettings collectionDataSettings, @Nonnull String itemId, boolean ignoreCache, boolean onlyForExpired) {
        // check and update load or not load
        Date currentDate = new Date();
        // Epoch default, so a missing per-item cache always counts as expired.
        Date loadExpire = new Date(0);

        OnDemandItemInfo cach;

        // The per-item cache is keyed by the item id alone; the collection name is not part of the
        // key.
        cach = DataBaseManager.getInstance().getObject(OnDemandItemInfo.class, OnDemandItemInfo.REALM_KEY_TITLE, itemId);

        if (cach != null) {
            // Expiry is the stored update time plus cacheValidPeriod minutes, the same rule as for
            // collection info.
            loadExpire = new Date(cach.getUpdateTime().getTime() + collectionDataSettings.getCacheValidPeriod() * 60 * 1000L);
        }

        // Refreshes on expiry, when the clock is before the stored time, or when ignoreCache is
        // set.
        if (currentDate.getTime() > loadExpire.getTime() || (cach != null && currentDate.getTime() < cach.getUpdateTime().getTime()) || ignoreCache) {
            String updateAt = CollectionManager.loadItemUpdatedAt(collectionDataSettings, itemId);

            // The new entry replaces the old one with the current time, so a value is fetched at
            // most once per valid period unless ignoreCache is set.
            cach = new OnDemandItemInfo();
            cach.setId(itemId);
            cach.setUpdateTime(currentDate);

            // An empty server value is stored without an updatedAt. Later calls within the valid
            // period then return that entry's stored updatedAt without a request.
            if (!updateAt.isEmpty()) {
                cach.setUpdatedAt(updateAt);
                DataBaseManager.getInstance().addOrUpdate(cach);
                return updateAt;
            }
            DataBaseManager.getInstance().addOrUpdate(cach);
        }
        // onlyForExpired only affects paths without a fresh non-empty value. Example: a valid
        // cache with onlyForExpired true returns null, and with false returns the cached
        // updatedAt; a reload that gets a non-empty value has already returned it above.
        return onlyForExpired ? null : (cach != null ? cach.getUpdatedAt() : null);
    }
}
