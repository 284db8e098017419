/*
 * Keeps a local Realm cache of event participants, of a user's event ids per schema and of
 * membership records, and fills it through blocking service requests when rows are missing or
 * older than the schema's cache period. The public getters first look up cache rows keyed by user,
 * object and schema. They pass the leftover ids to one of the private load methods, each of which
 * sends a request and waits on a monitor until the response callback or an error-dialog choice
 * releases it. Loaded data is stamped with the current time and written back. init registers
 * preload listeners on collections, and clearCache removes them and drops the cached rows.
 */
package com.garnetec.core.eventmemberships;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.configuration.dto.DataCachingStrategy;
import com.garnetec.core.configuration.dto.DataSettings;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.DataSettingsManager;
import com.garnetec.core.dal.dto.CollectionUpdateListener;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.eventmemberships.dto.EventMemberships;
import com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo;
import com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Every load method blocks its calling thread until a response or an error-dialog choice arrives,
 * so the public methods here wait for the network whenever the cache cannot answer.
 */
public class EventMembershipsManager {
    /**
     * Localization key for the message shown when a membership load fails with errors ignored;
     * only loadUserMemberships uses it.
     */
    private static final String LOCALIZATION_LOAD_PARTICIPATION_ERROR = "NetworkIgnorableError.LoadParticipationStatus";
    private static final String TAG = EventMembershipsManager.class.getSimpleName();
    /**
     * Created lazily by getInstance on its first call and never reset in this class.
     */
    private static EventMembershipsManager instance;
    /**
     * Holds one listener per preloaded collection name, so clearCollectionUpdateListeners can
     * unregister the exact objects it added; it is static, so every instance shares it.
     */
    private static HashMap<String, CollectionUpdateListener> collectionUpdateListeners = new HashMap<>();

    public static EventMembershipsManager getInstance() {
        if (instance == null) {
            instance = new EventMembershipsManager();
        }
        return instance;
    }

    /**
     * Each preload-strategy event catalog or agenda collection gets a listener that reloads its
     * participants whenever the collection loads or updates. Listeners from an earlier call are
     * removed first, so calling init twice does not register two listeners per collection.
     */
    public void init() {
        GarnetecLogger.logInfo(TAG, "Init");
        clearCollectionUpdateListeners();
        WhereQuery query = new WhereQuery().equals(DataSettings.TYPE_FIELD, CollectionType.eventCatalogItem.toString()).or().equals(DataSettings.TYPE_FIELD, CollectionType.agendaItem.toString());
        List<DataSettings> dataSettings = DataSettingsManager.getDataSettings(query);
        for (final DataSettings collectionDataSettings : dataSettings) {
            // Only preload collections are watched; for other strategies, participants are fetched
            // on demand by getParticipants.
            if (collectionDataSettings.getDataCachingStrategy() != DataCachingStrategy.preload) {
                continue;
            }

            // The same listener object is registered for both update and loaded events. It passes
            // the collection name as the schema id with update set to true, so a failed reload
            // shows a plain error and no retry dialog.
            CollectionUpdateListener collectionUpdateListener = new CollectionUpdateListener() {
                @Override
                public void onCollectionUpdate() {
                    preloadParticipants(collectionDataSettings.getCollectionName(), true);
                }
            };
            CollectionManager.addCollectionUpdateListener(collectionDataSettings.getCollectionName(), collectionUpdateListener);
            CollectionManager.addCollectionLoadedListener(collectionDataSettings.getCollectionName(), collectionUpdateListener);
            // Stored under the collection name so the listener can later be removed from both
            // CollectionManager lists.
            collectionUpdateListeners.put(collectionDataSettings.getCollectionName(), collectionUpdateListener);
        }
    }

    /**
     * Removes the preload listeners, empties the cached participant and user-event rows, then
     * deletes all stored memberships. List elements are deleted inside transactions before their
     * owning rows, because deleting a Realm row removes only the links in its lists and not the
     * objects those links point to.
     */
    public void clearCache() {
        GarnetecLogger.logInfo(TAG, "Clear cache");
        clearCollectionUpdateListeners();
        Realm realm = null;

        try {
            realm = DataBaseManager.getInstance().getRealm();
            // The first transaction removes every participant profile linked from any participants
            // cache row; empty lists are skipped.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<ParticipantsCacheInfo> participantsCacheInfoRealmResults = realm.where(ParticipantsCacheInfo.class).findAll();

                    if (participantsCacheInfoRealmResults != null) {
                        for (ParticipantsCacheInfo participantsCacheInfo : participantsCacheInfoRealmResults) {
                            RealmList<UserProfileItem> participants = participantsCacheInfo.getParticipants();
                            if (!participants.isEmpty()) {
                                participants.deleteAllFromRealm();
                            }
                        }
                    }
                }
            });

            // The second transaction empties the event id list of each user-events cache row.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<UserEventsCacheInfo> userEventsCacheInfoRealmResults = realm.where(UserEventsCacheInfo.class).findAll();

                    if (userEventsCacheInfoRealmResults != null) {
                        for (UserEventsCacheInfo userEventsCacheInfo : userEventsCacheInfoRealmResults) {
                            RealmList<String> eventsIds = userEventsCacheInfo.getEventObjectIds();
                            if (!eventsIds.isEmpty()) {
                                eventsIds.deleteAllFromRealm();
                            }
                        }
                    }
                }
            });
        } finally {
            // The rows themselves are deleted after the realm is closed, and only if it was
            // opened. If getRealm throws, neither cache class is cleared and the exception
            // propagates before the membership delete below.
            if (realm != null) {
                realm.close();
                DataBaseManager.getInstance().deleteAll(ParticipantsCacheInfo.class);
                DataBaseManager.getInstance().deleteAll(UserEventsCacheInfo.class);
            }
        }

        DataBaseManager.getInstance().deleteAll(EventMemberships.class);
    }

    /**
     * Removes each stored listener from both the update and loaded lists of CollectionManager,
     * then empties the map so init can register afresh.
     */
    private void clearCollectionUpdateListeners() {
        for (Map.Entry<String, com.garnetec.core.dal.dto.CollectionUpdateListener> entry : collectionUpdateListeners.entrySet()) {
            CollectionManager.removeCollectionUpdateListener(entry.getKey(), entry.getValue());
            CollectionManager.removeCollectionLoadedListener(entry.getKey(), entry.getValue());
        }
        collectionUpdateListeners.clear();
    }

    @Nonnull
    public List<UserProfileItem> getParticipantsList(@Nonnull final String schemaId, @Nonnull final String objectId) {
        return getParticipantsList(schemaId, objectId, false);
    }

    /**
     * Wraps the single id in a one-element list and asks getParticipants. Returns that id's list
     * sorted by orderParticipants, or a new empty list when the map has no entry for the id or a
     * null one.
     */
    @Nonnull
    public List<UserProfileItem> getParticipantsList(@Nonnull final String schemaId, @Nonnull final String objectId, boolean ignoreCache) {
        Map<String, List<UserProfileItem>> participants = getParticipants(schemaId, new LinkedList<String>() {{add(objectId);}}, ignoreCache);

        if (participants.containsKey(objectId) && participants.get(objectId) != null) {
            return orderParticipants(participants.get(objectId));
        }

        return new LinkedList<>();
    }

    /**
     * Sorts the given list in place and returns the same list. Items with an order index come
     * before items without one, lower indexes first. Equal or both-missing indexes fall back to
     * last name, then first name, each compared ignoring case, with a missing name after a present
     * one. Example: indexes 2, none, 1 sort to 1, 2, none; two unindexed items named "smith" and
     * "Adams" put Adams first.
     */
    @Nonnull
    private List<UserProfileItem> orderParticipants(@Nonnull List<UserProfileItem> userProfileItems) {
        if (userProfileItems.size() > 0) {
            Collections.sort(userProfileItems, new Comparator<UserProfileItem>() {
                @Override
                public int compare(UserProfileItem lhs, UserProfileItem rhs) {
                    if ((rhs.getOrderIndex() == null && lhs.getOrderIndex() != null) || (lhs.getOrderIndex() != null && rhs.getOrderIndex() != null && lhs.getOrderIndex() < rhs.getOrderIndex())) {
                        return -1;
                    } else if ((lhs.getOrderIndex() == null && rhs.getOrderIndex() != null) || (rhs.getOrderIndex() != null && lhs.getOrderIndex() != null && lhs.getOrderIndex() > rhs.getOrderIndex())) {
                        return 1;
                    } else {
                        int result = 0;

                        if (lhs.getLastName() != null && rhs.getLastName() != null) {
                            result = lhs.getLastName().compareToIgnoreCase(rhs.getLastName());
                        } else if (lhs.getLastName() != null && rhs.getLastName() == null) {
                            return -1;
                        } else if (lhs.getLastName() == null && rhs.getLastName() != null) {
                            return 1;
                        }

                        // First names decide only when last names compare equal or are both
                        // missing. If both first names are missing too, 0 is returned and the
                        // items keep their relative order, since Collections.sort is stable.
                        if (result == 0) {
                            if (lhs.getFirstName() != null && rhs.getFirstName() != null) {
                                return lhs.getFirstName().compareToIgnoreCase(rhs.getFirstName());
                            } else if (lhs.getFirstName() != null && rhs.getFirstName() == null) {
                                return -1;
                            } else if (lhs.getFirstName() == null && rhs.getFirstName() != null) {
                                return 1;
                            }
                        }

                        return result;
                    }
                }
            });
        }
        return userProfileItems;
    }

    @Nonnull
    public List<Integer> getParticipantsIdsList(@Nonnull final String schemaId, @Nonnull final List<String> objectIds) {
        return getParticipantsIdsList(schemaId, objectIds, false);
    }

    /**
     * Collects the user ids of all participants of the given objects without repeats, in
     * first-seen order over the map's values; the map is a HashMap, so the order between objects
     * is not fixed. Example: lists [7, 3] and [3, 9], iterated in that order, give 7, 3, 9. Each
     * duplicate check scans the growing list, so cost grows with the square of the id count.
     */
    @Nonnull
    public List<Integer> getParticipantsIdsList(@Nonnull final String schemaId, @Nonnull final List<String> objectIds, boolean ignoreCache) {
        List<Integer> idsList = new LinkedList<>();
        Map<String, List<UserProfileItem>> participants = getParticipants(schemaId, objectIds, ignoreCache);

        for (List<UserProfileItem> participantsList : participants.values()) {
            for (UserProfileItem userProfileItem : participantsList) {
                if (!idsList.contains(userProfileItem.getUserId())) {
                    idsList.add(userProfileItem.getUserId());
                }
            }
        }

        return idsList;
    }

    /**
     * Returns participant lists keyed by event object id, taken from the participants cache where
     * possible and downloaded in one request otherwise. Expired rows are kept aside as a fallback
     * in case the download brings nothing for their id.
     */
    @Nonnull
    public Map<String, List<UserProfileItem>> getParticipants(@Nonnull final String schemaId, @Nonnull final List<String> objectIds, boolean ignoreCache) {
        HashMap<String, List<UserProfileItem>> participantsListsHashMap = new HashMap<>();
        HashMap<String, List<UserProfileItem>> deprecatedParticipantsListsHashMap = new HashMap<>();
        List<String> objectIdsForDownload = new LinkedList<>();
        DataSettings dataSettings = DataSettingsManager.getDataSettings(schemaId);
        // Stays true only while every id to download has an expired row. It is passed to
        // loadParticipants as its update flag, so a refresh of stale rows shows a plain error and
        // a download of missing rows offers a retry dialog.
        boolean haveCollectionInDB = true;

        if (dataSettings != null && !ignoreCache) {
            Realm realm = DataBaseManager.getInstance().getRealm();

            for (String id : objectIds) {
                // The row key joins the current user id with the object id and schema id, so each
                // user keeps separate participant rows per event.
                ParticipantsCacheInfo participantsCacheInfo = realm.where(ParticipantsCacheInfo.class).equalTo(ParticipantsCacheInfo.PRIMARY_KEY, DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(AuthenticationManager.getInstance().getUserId()), DataBaseItemsUtils.getCompoundKeyValue(id, schemaId))).findFirst();
                participantsCacheInfo = DataBaseManager.getInstance().getObjectClone(realm, participantsCacheInfo);

                if (participantsCacheInfo != null && participantsCacheInfo.getCacheUpdatedAt() != null) {
                    // A row is fresh while updatedAt plus cacheValidPeriod minutes lies in the
                    // future. Example: a row updated at 10:00 with a period of 30 is used until
                    // 10:30 and downloaded from then on. Under the preload strategy any stored row
                    // counts as fresh, since the init listeners refill it on collection changes.
                    Date cacheExpirationDate = new Date(participantsCacheInfo.getCacheUpdatedAt().getTime() + dataSettings.getCacheValidPeriod() * CollectionManager.ONE_MINUTE_IN_MILLIS);
                    Date currentDate = new Date();
                    if (currentDate.getTime() < cacheExpirationDate.getTime() || dataSettings.getDataCachingStrategy() == DataCachingStrategy.preload) {
                        participantsListsHashMap.put(participantsCacheInfo.getEventObjectId(), new LinkedList<>(participantsCacheInfo.getParticipants()));
                    } else {
                        deprecatedParticipantsListsHashMap.put(participantsCacheInfo.getEventObjectId(), new LinkedList<>(participantsCacheInfo.getParticipants()));
                        objectIdsForDownload.add(id);
                    }
                } else {
                    // A preloaded schema with no row for this id is taken to have no participants
                    // and is not requested.
                    if (dataSettings.getDataCachingStrategy() == DataCachingStrategy.preload) {
                        participantsListsHashMap.put(id, new LinkedList<UserProfileItem>());
                    } else {
                        haveCollectionInDB = false;
                        objectIdsForDownload.add(id);
                    }
                }

            }

            if (realm != null) {
                realm.close();
            }
        } else {
            // Without DataSettings, or when the cache is bypassed, every id is downloaded and
            // counted as missing.
            haveCollectionInDB = false;
            objectIdsForDownload.addAll(objectIds);
        }

        HashMap<String, List<UserProfileItem>> newParticipantsListsHashMap;

        // loadParticipants also returns at once on an empty list; this check avoids even building
        // the request.
        if (objectIdsForDownload.isEmpty()) {
            newParticipantsListsHashMap = new HashMap<>();
        } else {
            // ignoreError is set for preload schemas, so a failed download there shows no message
            // and yields an empty map.
            newParticipantsListsHashMap = loadParticipants(schemaId, objectIdsForDownload, haveCollectionInDB, dataSettings != null && dataSettings.getDataCachingStrategy() == DataCachingStrategy.preload);
        }

        Integer currentUserId = AuthenticationManager.getInstance().getUserId();
        List<ParticipantsCacheInfo> participantsCacheInfoList = new LinkedList<>();

        for (String objectId : objectIdsForDownload) {
            List<UserProfileItem> participantsList;

            // For each downloaded id, the new list wins, then the expired list, then an empty
            // list.
            if (newParticipantsListsHashMap.containsKey(objectId)) {
                participantsList = newParticipantsListsHashMap.get(objectId);
            } else if (deprecatedParticipantsListsHashMap.containsKey(objectId)) {
                participantsList = deprecatedParticipantsListsHashMap.get(objectId);
            } else {
                participantsList = new LinkedList<>();
            }

            // Rows are written only when the download returned at least one entry. In that case
            // every downloaded id gets a row stamped now, even one the response omitted, holding
            // its expired or empty list. When the download returned nothing, the fallback goes
            // only into the result and the cache is left unchanged.
            if (!newParticipantsListsHashMap.isEmpty()) {
                ParticipantsCacheInfo participantsCacheInfo = new ParticipantsCacheInfo();
                participantsCacheInfo.setUserId(currentUserId);
                participantsCacheInfo.setEventSchemaId(schemaId);
                participantsCacheInfo.setEventObjectId(objectId);
                participantsCacheInfo.setParticipants(participantsList);
                participantsCacheInfo.setCacheUpdatedAt(new Date());
                participantsCacheInfoList.add(participantsCacheInfo);
            } else {
                participantsListsHashMap.put(objectId, participantsList);
            }
        }

        if (!participantsCacheInfoList.isEmpty()) {
            // All new rows are written in one call after the loop.
            DataBaseManager.getInstance().addOrUpdateRealmItems(participantsCacheInfoList);
            participantsCacheInfoList.clear();
        }

        if (!newParticipantsListsHashMap.isEmpty()) {
            // Downloaded lists are merged last, so they replace any entry put earlier; keys the
            // response holds beyond the requested ids are returned too.
            participantsListsHashMap.putAll(newParticipantsListsHashMap);
        }

        return participantsListsHashMap;
    }

    /**
     * Replaces this schema's participant rows with a full download for the schema. Old rows are
     * cleared first, then one row per object id in the response is stored with the current user
     * and time. If the download fails or returns nothing, the schema is left with no rows. The
     * update flag selects a plain error over a retry dialog.
     */
    @Nonnull
    public void preloadParticipants(@Nonnull final String schemaId, boolean update) {
        GarnetecLogger.logInfo(TAG, "Preload speakers for shemaId:" + schemaId);
        clearPartipiantsCache(schemaId);
        // A null id list requests every object of the schema.
        HashMap<String, List<UserProfileItem>> participantsListsHashMap = loadParticipants(schemaId, null, update, false);
        Integer currentUserId = AuthenticationManager.getInstance().getUserId();

        for (java.util.Map.Entry<String, List<UserProfileItem>> entry : participantsListsHashMap.entrySet()) {
            ParticipantsCacheInfo participantsCacheInfo = new ParticipantsCacheInfo();
            participantsCacheInfo.setUserId(currentUserId);
            participantsCacheInfo.setEventSchemaId(schemaId);
            participantsCacheInfo.setEventObjectId(entry.getKey());
            participantsCacheInfo.setParticipants(entry.getValue());
            participantsCacheInfo.setCacheUpdatedAt(new Date());
            // Each row is written by its own addOrUpdate call.
            DataBaseManager.getInstance().addOrUpdate(participantsCacheInfo);
        }
    }

    /**
     * Same two-step delete as clearCache, limited to rows whose schema field equals schemaId:
     * linked profiles go inside a transaction, then the rows go after the realm is closed.
     */
    private void clearPartipiantsCache(@Nonnull final String schemaId) {
        Realm realm = null;

        try {
            realm = DataBaseManager.getInstance().getRealm();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<ParticipantsCacheInfo> participantsCacheInfoRealmResults = realm.where(ParticipantsCacheInfo.class).equalTo(ParticipantsCacheInfo.EVENT_SCHEMAID_KEY, schemaId).findAll();

                    if (participantsCacheInfoRealmResults != null) {
                        for (ParticipantsCacheInfo participantsCacheInfo : participantsCacheInfoRealmResults) {
                            RealmList<UserProfileItem> participants = participantsCacheInfo.getParticipants();
                            if (!participants.isEmpty()) {
                                participants.deleteAllFromRealm();
                            }
                        }
                    }
                }
            });

        } finally {
            if (realm != null) {
                realm.close();
                DataBaseManager.getInstance().deleteAll(ParticipantsCacheInfo.class, ParticipantsCacheInfo.EVENT_SCHEMAID_KEY, schemaId);
            }
        }
    }

    /**
     * Speaker memberships of the given user, restricted to actual ones, obtained through
     * getUserEventsIds.
     */
    @Nonnull
    public HashMap<String, List<String>> getSpeakerEventsIds(@Nonnull final List<String> eventsSchemasIds, @Nonnull int userId) {
        return getUserEventsIds(eventsSchemasIds, Integer.valueOf(userId), true, EventMemberships.MembershipType.speaker);
    }

    /**
     * Returns event object ids per schema for a user, or for the current user when userId is null.
     * Fresh cache rows are used, and the rest are loaded in one request. A row with an empty id
     * list counts as missing, so a user with no events is requested on every call. A schema
     * without DataSettings is put on the download list.
     */
    @Nonnull
    public HashMap<String, List<String>> getUserEventsIds(@Nonnull final List<String> eventsSchemasIds, @Nullable Integer userId, boolean isOnlyActual, @Nullable EventMemberships.MembershipType membershipType) {
        List<String> needUpdateEventSchemas = new LinkedList<>();
        HashMap<String, List<String>> eventsIds = new HashMap<>();
        // A null userId means the signed-in user; both the cache key and the request use the
        // resolved id.
        Integer currentUserId = userId == null ? AuthenticationManager.getInstance().getUserId() : userId;

        for (String eventSchemaId : eventsSchemasIds) {
            DataSettings dataSettings = DataSettingsManager.getDataSettings(eventSchemaId);

            if (dataSettings != null) {
                UserEventsCacheInfo userEventsCacheInfo = DataBaseManager.getInstance().getObject(UserEventsCacheInfo.class, UserEventsCacheInfo.PRIMARY_KEY, DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(currentUserId), eventSchemaId));

                // Same freshness test as elsewhere: with a period of 15, a row stamped at 09:00 is
                // used until 09:15. Unlike getParticipants, the preload strategy gives no
                // exemption here.
                if (userEventsCacheInfo != null && userEventsCacheInfo.getCacheUpdatedAt() != null && userEventsCacheInfo.getEventObjectIds() != null && !userEventsCacheInfo.getEventObjectIds().isEmpty()) {
                    Date cacheExpirationDate = new Date(userEventsCacheInfo.getCacheUpdatedAt().getTime() + dataSettings.getCacheValidPeriod() * CollectionManager.ONE_MINUTE_IN_MILLIS);
                    Date currentDate = new Date();
                    if (currentDate.getTime() < cacheExpirationDate.getTime()) {
                        eventsIds.put(userEventsCacheInfo.getEventSchemaId(), userEventsCacheInfo.getEventObjectIds());
                    } else {
                        needUpdateEventSchemas.add(eventSchemaId);
                    }
                } else {
                    needUpdateEventSchemas.add(eventSchemaId);
                }
            } else {
                needUpdateEventSchemas.add(eventSchemaId);
            }
        }

        // Loaded memberships are stamped and stored, and the per-schema id rows are rebuilt from
        // them. A schema that needed loading but gets nothing back gets no row and does not appear
        // in the result. Nothing is requested when every schema came from the cache.
        List<EventMemberships> eventsMemberships = needUpdateEventSchemas.isEmpty() ? null : loadMemberships(currentUserId, needUpdateEventSchemas.toArray(new String[needUpdateEventSchemas.size()]), isOnlyActual, membershipType);
        HashMap<String, UserEventsCacheInfo> newUserEventsCacheInfoList = new HashMap<>();

        if (eventsMemberships != null && !eventsMemberships.isEmpty()) {
            for (EventMemberships eventMembership : eventsMemberships) {
                // Each loaded membership is stamped with the current time and given its compound
                // key before storage, so later cache reads have a key and an age to check.
                eventMembership.setCacheUpdatedAt(new Date());
                eventMembership.generateCompoundKey();

                if (!eventsIds.containsKey(eventMembership.getEventSchemaId())) {
                    eventsIds.put(eventMembership.getEventSchemaId(), new LinkedList<String>());
                }

                // One new id row per schema seen in the response is created on first sight and
                // filled as memberships arrive; its stamp is refreshed for each one.
                if (!newUserEventsCacheInfoList.containsKey(eventMembership.getEventSchemaId())) {
                    UserEventsCacheInfo userEventsCacheInfo = new UserEventsCacheInfo();
                    userEventsCacheInfo.setUserId(currentUserId);
                    userEventsCacheInfo.setEventSchemaId(eventMembership.getEventSchemaId());
                    newUserEventsCacheInfoList.put(eventMembership.getEventSchemaId(), userEventsCacheInfo);
                }

                newUserEventsCacheInfoList.get(eventMembership.getEventSchemaId()).getEventObjectIds().add(eventMembership.getEventObjectId());
                newUserEventsCacheInfoList.get(eventMembership.getEventSchemaId()).setCacheUpdatedAt(new Date());
                // The result list and the new cache row receive the same ids, in response order.
                eventsIds.get(eventMembership.getEventSchemaId()).add(eventMembership.getEventObjectId());
            }

            // Memberships and the rebuilt id rows are stored in two separate writes.
            DataBaseManager.getInstance().addOrUpdateItems(eventsMemberships);
            DataBaseManager.getInstance().addOrUpdateItems(new LinkedList<UserEventsCacheInfo>(newUserEventsCacheInfoList.values()));
        }

        return eventsIds;
    }

    /**
     * Returns the memberships of one schema keyed by event object id. When the id row is fresh,
     * memberships are read from the cache for the requested user. Otherwise they are loaded
     * and the schema's cache rows are rewritten. An empty load with no fresh cache gives an empty
     * map.
     */
    @Nonnull
    public HashMap<String, EventMemberships> getUserEventsIdsAndMemberships(@Nonnull final String eventsSchemasId, @Nullable Integer userId, boolean isOnlyActual, @Nullable EventMemberships.MembershipType membershipType, boolean ignoreCache) {
        HashMap<String, EventMemberships> eventsMembershipHashMap = new HashMap<>();
        List<EventMemberships> eventsMemberships = null;
        List<EventMemberships> eventsCachedMemberships = null;
        Integer currentUserId = userId == null ? AuthenticationManager.getInstance().getUserId() : userId;
        DataSettings dataSettings = DataSettingsManager.getDataSettings(eventsSchemasId);

        // The cache is consulted only when DataSettings exist and ignoreCache is false, and it is
        // used only when the id row is non-empty and unexpired.
        if (dataSettings != null && !ignoreCache) {
            UserEventsCacheInfo userEventsCacheInfo = DataBaseManager.getInstance().getObject(UserEventsCacheInfo.class, UserEventsCacheInfo.PRIMARY_KEY, DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(currentUserId), eventsSchemasId));

            if (userEventsCacheInfo != null && userEventsCacheInfo.getCacheUpdatedAt() != null && userEventsCacheInfo.getEventObjectIds() != null && !userEventsCacheInfo.getEventObjectIds().isEmpty()) {
                Date cacheExpirationDate = new Date(userEventsCacheInfo.getCacheUpdatedAt().getTime() + dataSettings.getCacheValidPeriod() * CollectionManager.ONE_MINUTE_IN_MILLIS);
                Date currentDate = new Date();
                if (currentDate.getTime() < cacheExpirationDate.getTime()) {
                    // Returns all stored memberships that match the user and schema, not only the
                    // ids listed in the row.
                    eventsCachedMemberships = DataBaseManager.getInstance().getObjects(EventMemberships.class, new HashMap<String, Object>() {{
                        put(EventMemberships.USER_ID_KEY, currentUserId);
                        put(EventMemberships.EVENT_SCHEMA_ID_KEY, eventsSchemasId);
                    }});
                }
            }
        }

        // A load runs when the cache was skipped, when it was stale, or when getObjects returned
        // null; an empty cached list counts as an answer and prevents the load.
        if (eventsCachedMemberships == null) {
            eventsMemberships = loadMemberships(currentUserId, new String[]{eventsSchemasId}, isOnlyActual, membershipType);
        }

        if (eventsMemberships != null && !eventsMemberships.isEmpty()) {
            HashMap<String, UserEventsCacheInfo> newUserEventsCacheInfoList = new HashMap<>();

            for (EventMemberships eventMembership : eventsMemberships) {
                eventMembership.setCacheUpdatedAt(new Date());
                eventMembership.generateCompoundKey();

                // Keyed by object id, so a later membership for the same object replaces an
                // earlier one in the map.
                eventsMembershipHashMap.put(eventMembership.getEventObjectId(), eventMembership);

                if (!newUserEventsCacheInfoList.containsKey(eventMembership.getEventSchemaId())) {
                    UserEventsCacheInfo userEventsCacheInfo = new UserEventsCacheInfo();
                    userEventsCacheInfo.setUserId(currentUserId);
                    userEventsCacheInfo.setEventSchemaId(eventMembership.getEventSchemaId());
                    newUserEventsCacheInfoList.put(eventMembership.getEventSchemaId(), userEventsCacheInfo);
                }

                newUserEventsCacheInfoList.get(eventMembership.getEventSchemaId()).getEventObjectIds().add(eventMembership.getEventObjectId());
                newUserEventsCacheInfoList.get(eventMembership.getEventSchemaId()).setCacheUpdatedAt(new Date());
            }
            DataBaseManager.getInstance().addOrUpdateItems(eventsMemberships);
            DataBaseManager.getInstance().addOrUpdateItems(new LinkedList<UserEventsCacheInfo>(newUserEventsCacheInfoList.values()));
        } else if (eventsCachedMemberships != null) {
            for (EventMemberships eventMembership : eventsCachedMemberships) {
                eventsMembershipHashMap.put(eventMembership.getEventObjectId(), eventMembership);
            }
        }

        return eventsMembershipHashMap;
    }

    @Nullable
    public EventMemberships getUserEventMembership(@Nonnull final String schemaId, @Nonnull final String objectId) {
        return getUserEventMembership(schemaId, objectId, false);
    }

    /**
     * Returns the current user's membership of one event, from the cache when fresh, otherwise
     * reloaded with onlyOwn set and errors ignored. An empty answer stores and returns a
     * membership holding just user, object and schema, so calls within the cache period find it
     * without a request. A failed load returns the stale cached row, or null when there is none,
     * and writes nothing.
     */
    @Nullable
    public EventMemberships getUserEventMembership(@Nonnull final String schemaId, @Nonnull final String objectId, boolean ignoreCache) {
        EventMemberships eventMembership = null;
        eventMembership = DataBaseManager.getInstance().getObject(EventMemberships.class, EventMemberships.PRIMARY_KEY, DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(AuthenticationManager.getInstance().getUserId()), DataBaseItemsUtils.getCompoundKeyValue(objectId, schemaId)));

        // Without DataSettings the cached row is never trusted, and a load always runs.
        if (!ignoreCache && eventMembership != null && eventMembership.getCacheUpdatedAt() != null) {
            DataSettings dataSettings = DataSettingsManager.getDataSettings(schemaId);

            if (dataSettings != null) {
                Date cacheExpirationDate = new Date(eventMembership.getCacheUpdatedAt().getTime() + dataSettings.getCacheValidPeriod() * CollectionManager.ONE_MINUTE_IN_MILLIS);
                Date currentDate = new Date();
                if (currentDate.getTime() < cacheExpirationDate.getTime()) {
                    return eventMembership;
                }
            }
        }

        // With errors ignored, a failure shows a plain message and gives null, with no retry
        // dialog.
        List<EventMemberships> userEventMemberships = loadUserMemberships(schemaId, new String[]{objectId}, true, true);

        if (userEventMemberships != null) {
            if (!userEventMemberships.isEmpty()) {
                eventMembership = userEventMemberships.get(0);
            } else {
                // An existing stale row is reused as it is and only re-stamped, so an empty answer
                // keeps its old fields.
                if (eventMembership == null) {
                    eventMembership = new EventMemberships();
                    eventMembership.setUserId(AuthenticationManager.getInstance().getUserId());
                    eventMembership.setEventObjectId(objectId);
                    eventMembership.setEventSchemaId(schemaId);
                }
            }

            eventMembership.setCacheUpdatedAt(new Date());
            eventMembership.generateCompoundKey();
            DataBaseManager.getInstance().addOrUpdate(eventMembership);
        } else if (eventMembership == null) {
            eventMembership = null;
        }

        return eventMembership;
    }

    @Nonnull
    public List<EventMemberships> getUserEventsMemberships(@Nonnull final String schemaId, @Nonnull List<String> objectIds) {
        return getUserEventsMemberships(schemaId, objectIds, false);
    }

    /**
     * Returns the current user's memberships for the given events, using fresh cached rows and
     * loading the rest in one request. With onlyFromCache, a found row is used whatever its age,
     * but ids with no row are still loaded. Ids the load does not return get stored bare rows and
     * are left out of the result; a later call within the cache period finds those rows fresh and
     * returns them.
     */
    @Nonnull
    public List<EventMemberships> getUserEventsMemberships(@Nonnull final String schemaId, @Nonnull List<String> objectIds, boolean onlyFromCache) {
        List<String> needUpdateIds = new LinkedList<>();
        List<EventMemberships> eventsMemberships = new LinkedList<>();
        List<EventMemberships> cachedEventsMemberships = DataBaseManager.getInstance().getObjects(EventMemberships.class, new HashMap<String, Object>() {{
            put(EventMemberships.USER_ID_KEY, AuthenticationManager.getInstance().getUserId());
            put(EventMemberships.EVENT_SCHEMA_ID_KEY, schemaId);
        }});
        DataSettings dataSettings = DataSettingsManager.getDataSettings(schemaId);

        // With no cached rows for this user and schema, or no DataSettings, every id is loaded.
        if (cachedEventsMemberships != null && cachedEventsMemberships.size() > 0 && dataSettings != null) {
            for (String id : objectIds) {
                final String objectId = id;
                // Linear search for the first cached row with this object id; a request for n ids
                // scans the list n times.
                EventMemberships membership = IterableUtils.find(cachedEventsMemberships, new Predicate<EventMemberships>() {
                    @Override
                    public boolean evaluate(EventMemberships eventMemberships) {
                        return eventMemberships.getEventObjectId().equals(objectId);
                    }
                });
                if (membership != null && membership.getCacheUpdatedAt() != null) {
                    Date cacheExpirationDate = new Date(membership.getCacheUpdatedAt().getTime() + dataSettings.getCacheValidPeriod() * CollectionManager.ONE_MINUTE_IN_MILLIS);
                    Date currentDate = new Date();

                    if (currentDate.getTime() < cacheExpirationDate.getTime() || onlyFromCache) {
                        eventsMemberships.add(membership);
                    } else {
                        needUpdateIds.add(id);
                    }
                } else {
                    needUpdateIds.add(id);
                }
            }
        } else {
            needUpdateIds.addAll(objectIds);
        }

        if (!needUpdateIds.isEmpty()) {
            List<EventMemberships> newMemberships = loadUserMemberships(schemaId, needUpdateIds.toArray(new String[needUpdateIds.size()]), true, true);
            if (newMemberships != null && !newMemberships.isEmpty()) {
                for (EventMemberships membership : newMemberships) {
                    membership.setCacheUpdatedAt(new Date());
                    membership.generateCompoundKey();
                    eventsMemberships.add(membership);

                    // Each returned membership removes its id from the pending list, so what
                    // remains are the ids the server returned nothing for.
                    if (needUpdateIds.contains(membership.getEventObjectId())) {
                        needUpdateIds.remove(membership.getEventObjectId());
                    }
                }

                DataBaseManager.getInstance().addOrUpdateRealmItems(newMemberships);
            }

            // Also reached when the load failed and returned null, so every requested id then gets
            // a bare row stamped now.
            if (!needUpdateIds.isEmpty()) {
                List<EventMemberships> temporaryMemberships = new LinkedList<>();
                for (String id : needUpdateIds) {
                    EventMemberships membership = new EventMemberships();
                    membership.setUserId(AuthenticationManager.getInstance().getUserId());
                    membership.setEventObjectId(id);
                    membership.setEventSchemaId(schemaId);
                    membership.setCacheUpdatedAt(new Date());
                    membership.generateCompoundKey();
                    temporaryMemberships.add(membership);
                }
                DataBaseManager.getInstance().addOrUpdateRealmItems(temporaryMemberships);
            }
        }

        return eventsMemberships;
    }

    /**
     * Registers the current user on the server and stores the returned membership, stamped and
     * keyed. Null means the request did not succeed or its body did not parse, and nothing is
     * stored in that case.
     */
    @Nullable
    public EventMemberships registerToEvent(String schemaId, String objectId) {
        EventMemberships eventMembership = sendEventRegistrationRequest(schemaId, objectId, true);
        if (eventMembership != null) {
            eventMembership.setCacheUpdatedAt(new Date());
            eventMembership.generateCompoundKey();
            DataBaseManager.getInstance().addOrUpdate(eventMembership);
        }
        return eventMembership;
    }

    /**
     * On success, the stored membership is replaced by one holding only object, schema and current
     * user, as built by sendEventRegistrationRequest.
     */
    @Nullable
    public EventMemberships unregisterFromEvent(String schemaId, String objectId) {
        EventMemberships eventMembership = sendEventRegistrationRequest(schemaId, objectId, false);
        if (eventMembership != null) {
            eventMembership.setCacheUpdatedAt(new Date());
            eventMembership.generateCompoundKey();
            DataBaseManager.getInstance().addOrUpdate(eventMembership);
        }
        return eventMembership;
    }

    /**
     * Sends one membership request and blocks until its callback or an error-dialog choice clears
     * the wait flag. Returns the parsed list, or null on a parse error, a 401, a cancelled dialog
     * or an ignored error. With ignoreError, a failure shows a localized message at once;
     * otherwise a retry dialog is shown, and a confirmed retry runs this method again and its
     * result replaces this one.
     */
    @Nullable
    private List<EventMemberships> loadUserMemberships(@Nonnull final String shemaId, @Nullable final String[] objectIds, @Nullable final Boolean onlyOwn, final boolean ignoreError) {
        GarnetecLogger.logInfo("ECA_DBG", "Start load user Memberships");
        // One-element arrays let the anonymous callback write the result and the flag, since
        // captured locals must be final.
        final List<EventMemberships>[] result = new List[]{null};
        final Object requestMonitor = new Object();
        final boolean[] awaitRequestMonitor = new boolean[]{false};

        final RestServiceRequest membershipsRequest = GarnetecServiceClient.getMembershipsRequest(shemaId, objectIds, onlyOwn);
        // The flag is raised before sending, so if the callback runs before the wait below starts,
        // the loop finds it already cleared and does not wait.
        awaitRequestMonitor[0] = true;

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(membershipsRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull final String requestEndpoint, @Nonnull final RestServiceRequestResult requestResult) {
                synchronized (requestMonitor) {
                    GarnetecLogger.logInfo("ECA_DBG", "Receive load user Memberships response");
                    if (requestResult.getSuccess()) {
                        try {
                            // A response that is not a JSON array of memberships throws here; the
                            // error is logged and the result stays null.
                            JsonElement membershipsRequestElement = new JsonParser().parse(requestResult.getResponse());
                            result[0] = new Gson().fromJson(membershipsRequestElement, new TypeToken<List<EventMemberships>>() {
                            }.getType());
                        } catch (Exception parseException) {
                            GarnetecLogger.logError(TAG, parseException);
                        }

                        awaitRequestMonitor[0] = false;
                        requestMonitor.notifyAll();
                    } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                        GarnetecLogger.logError(TAG, requestResult.getWebException());
                        if (ignoreError) {
                            NetworkErrorHandlingUtils.getInstance().showNetworkError(LocalizationManager.getCoreLocalizedString(LOCALIZATION_LOAD_PARTICIPATION_ERROR));
                            awaitRequestMonitor[0] = false;
                            requestMonitor.notifyAll();
                        } else {
                            NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {
                                    synchronized (requestMonitor) {
                                        // The retry call blocks on its own monitor while this one
                                        // is held, then releases the outer waiter with its result.
                                        result[0] = loadUserMemberships(shemaId, objectIds, onlyOwn, false);
                                        awaitRequestMonitor[0] = false;
                                        requestMonitor.notifyAll();
                                    }
                                }

                                @Override
                                public void onNegative() {
                                    synchronized (requestMonitor) {
                                        awaitRequestMonitor[0] = false;
                                        requestMonitor.notifyAll();
                                    }
                                }
                            }, true, true, membershipsRequest, requestResult, false);
                        }

                    } else {
                        awaitRequestMonitor[0] = false;
                        requestMonitor.notifyAll();
                    }
                }
            }
        });

        // The waiting thread gives up the monitor during each wait. An interrupt is logged and the
        // wait resumes, so the method returns only after some branch clears the flag.
        synchronized (requestMonitor) {
            while (awaitRequestMonitor[0]) {
                try {
                    requestMonitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        GarnetecLogger.logInfo("ECA_DBG", "End load user Memberships");

        return result[0];
    }

    /**
     * Like loadUserMemberships, but asks for all memberships of one user across the given schemas,
     * optionally only actual ones and only of one type. The result starts as an empty list, so a
     * parse error, a 401 or a cancelled retry dialog yields an empty list rather than null.
     * Non-401 failures always offer a retry dialog.
     */
    private List<EventMemberships> loadMemberships(final int userId, @Nullable final String[] eventsSchemasIds, final boolean isOnlyActual, @Nullable EventMemberships.MembershipType membershipType) {
        GarnetecLogger.logInfo("ECA_DBG", "Start load Memberships");
        final List<EventMemberships>[] result = new List[]{new LinkedList<>()};
        final Object requestMonitor = new Object();
        final boolean[] awaitRequestMonitor = new boolean[]{false};

        final RestServiceRequest membershipsRequest = GarnetecServiceClient.getMembershipsForUserRequest(userId, eventsSchemasIds, isOnlyActual, membershipType);
        awaitRequestMonitor[0] = true;

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(membershipsRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull final String requestEndpoint, @Nonnull final RestServiceRequestResult requestResult) {
                synchronized (requestMonitor) {
                    GarnetecLogger.logInfo("ECA_DBG", "Receive load Memberships response");
                    if (requestResult.getSuccess()) {
                        try {
                            JsonElement membershipsRequestElement = new JsonParser().parse(requestResult.getResponse());
                            result[0] = new Gson().fromJson(membershipsRequestElement, new TypeToken<List<EventMemberships>>() {
                            }.getType());
                        } catch (Exception parseException) {
                            GarnetecLogger.logError(TAG, parseException);
                        }

                        awaitRequestMonitor[0] = false;
                        requestMonitor.notifyAll();
                    } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                        GarnetecLogger.logError(TAG, requestResult.getWebException());
                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                            @Override
                            public void onPositive() {
                                synchronized (requestMonitor) {
                                    // A confirmed retry repeats the whole load, and its result
                                    // replaces the empty one.
                                    result[0] = loadMemberships(userId, eventsSchemasIds, isOnlyActual, membershipType);
                                    awaitRequestMonitor[0] = false;
                                    requestMonitor.notifyAll();
                                }
                            }

                            @Override
                            public void onNegative() {
                                synchronized (requestMonitor) {
                                    awaitRequestMonitor[0] = false;
                                    requestMonitor.notifyAll();
                                }
                            }
                        }, true, true, membershipsRequest, requestResult, false);
                    } else {
                        awaitRequestMonitor[0] = false;
                        requestMonitor.notifyAll();
                    }
                }
            }
        });

        synchronized (requestMonitor) {
            while (awaitRequestMonitor[0]) {
                try {
                    requestMonitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        GarnetecLogger.logInfo("ECA_DBG", "End load Memberships");
        return result[0];
    }

    /**
     * Downloads participant lists keyed by object id for the given ids, or for the whole schema
     * when objectIds is null, blocking like the other loads. On failure the empty starting map is
     * returned. ignoreError suppresses all messages; otherwise update selects a plain error
     * without retry over a retry dialog.
     */
    @Nonnull
    private HashMap<String, List<UserProfileItem>> loadParticipants(@Nonnull final String shemaId, @Nullable final List<String> objectIds, final boolean update, final boolean ignoreError) {
        GarnetecLogger.logInfo("ECRA_DBG", "Start load Participants");
        final HashMap[] result = new HashMap[]{new HashMap<String, List<UserProfileItem>>()};
        final Object requestMonitor = new Object();
        final boolean[] awaitRequestMonitor = new boolean[]{false};

        // Only an empty non-null list returns early; null means every object and is sent.
        if (objectIds != null && objectIds.isEmpty()) {
            return result[0];
        }

        final RestServiceRequest participantsRequest = GarnetecServiceClient.getParticipantsRequest(shemaId, objectIds != null ? objectIds.toArray(new String[objectIds.size()]) : null);
        awaitRequestMonitor[0] = true;

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(participantsRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull final String requestEndpoint, @Nonnull final RestServiceRequestResult requestResult) {
                synchronized (requestMonitor) {
                    GarnetecLogger.logInfo("ECA_DBG", "Receive load Participants response");
                    if (requestResult.getSuccess()) {
                        try {
                            JsonElement participantsRequestElement = new JsonParser().parse(requestResult.getResponse());
                            // Gson fills the map from a JSON object whose keys are object ids and
                            // whose values are arrays of profiles; a parse failure leaves the
                            // empty starting map.
                            result[0] = new Gson().fromJson(participantsRequestElement, new TypeToken<HashMap<String, List<UserProfileItem>>>() {
                            }.getType());
                        } catch (Exception parseException) {
                            GarnetecLogger.logError(TAG, parseException);
                        }

                        awaitRequestMonitor[0] = false;
                        requestMonitor.notifyAll();
                    } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && !ignoreError) {
                        GarnetecLogger.logError(TAG, requestResult.getWebException());
                        if (update) {
                            NetworkErrorHandlingUtils.getInstance().showNetworkError();
                            awaitRequestMonitor[0] = false;
                            requestMonitor.notifyAll();
                        } else {
                            NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {
                                    synchronized (requestMonitor) {
                                        // The retry passes update and ignoreError as false, so a
                                        // second failure offers the retry dialog again, even when
                                        // the first call had update set.
                                        result[0] = loadParticipants(shemaId, objectIds, false, false);
                                        awaitRequestMonitor[0] = false;
                                        requestMonitor.notifyAll();
                                    }
                                }

                                @Override
                                public void onNegative() {
                                    synchronized (requestMonitor) {
                                        awaitRequestMonitor[0] = false;
                                        requestMonitor.notifyAll();
                                    }
                                }
                            }, true, true, participantsRequest, requestResult, false);
                        }
                    } else {
                        awaitRequestMonitor[0] = false;
                        requestMonitor.notifyAll();
                    }
                }
            }
        });

        synchronized (requestMonitor) {
            while (awaitRequestMonitor[0]) {
                try {
                    requestMonitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        GarnetecLogger.logInfo("ECRA_DBG", "End load Participants");

        return result[0];
    }

    /**
     * Sends a registration or unregistration request and blocks for the answer. For register, the
     * body is parsed as the new membership. For unregister, nothing is parsed and a membership
     * holding the object, schema and current user is built. Null is returned on a parse error, a
     * 401 or a cancelled retry dialog.
     */
    @Nullable
    private EventMemberships sendEventRegistrationRequest(final String schemaId, final String objectId, final boolean register) {
        final EventMemberships[] result = new EventMemberships[]{null};
        final Object requestMonitor = new Object();
        final boolean[] awaitRequestMonitor = new boolean[]{false};

        final RestServiceRequest membershipsRequest = GarnetecServiceClient.getEventRegistrationRequest(schemaId, objectId, register);
        awaitRequestMonitor[0] = true;

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(membershipsRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull final String requestEndpoint, @Nonnull final RestServiceRequestResult requestResult) {
                synchronized (requestMonitor) {
                    if (requestResult.getSuccess()) {
                        if (register) {
                            try {
                                JsonElement membershipsRequestElement = new JsonParser().parse(requestResult.getResponse());
                                result[0] = new Gson().fromJson(membershipsRequestElement, new TypeToken<EventMemberships>() {
                                }.getType());
                            } catch (Exception parseException) {
                                GarnetecLogger.logError(TAG, parseException);
                            }
                        } else {
                            result[0] = new EventMemberships();
                            result[0].setEventObjectId(objectId);
                            result[0].setEventSchemaId(schemaId);
                            result[0].setUserId(AuthenticationManager.getInstance().getUserId());
                        }

                        awaitRequestMonitor[0] = false;
                        requestMonitor.notifyAll();
                    } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                        GarnetecLogger.logError(TAG, requestResult.getWebException());
                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                            @Override
                            public void onPositive() {
                                synchronized (requestMonitor) {
                                    // A confirmed retry sends the whole request again and hands
                                    // its result to this waiter.
                                    result[0] = sendEventRegistrationRequest(schemaId, objectId, register);
                                    awaitRequestMonitor[0] = false;
                                    requestMonitor.notifyAll();
                                }
                            }

                            @Override
                            public void onNegative() {
                                synchronized (requestMonitor) {
                                    awaitRequestMonitor[0] = false;
                                    requestMonitor.notifyAll();
                                }
                            }
                        }, true, true, membershipsRequest, requestResult, false);
                    } else {
                        awaitRequestMonitor[0] = false;
                        requestMonitor.notifyAll();
                    }
                }
            }
        });

        synchronized (requestMonitor) {
            while (awaitRequestMonitor[0]) {
                try {
                    requestMonitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return result[0];
    }
}
