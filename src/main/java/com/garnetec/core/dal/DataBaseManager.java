/*
 * Persists Realm model objects and reads them back as detached copies, through one shared
 * instance. Each public method opens a Realm with getRealm, runs one query or one write
 * transaction, and closes the instance in a finally block, so nothing stays open between calls.
 * Read methods return copies made with copyFromRealm, so the results stay usable after the Realm
 * is closed. Records are found by a "compoundKey" built from an item ID and a collection name, by
 * a "collectionName" field, or by any named field. The compact-on-launch callback only records
 * file sizes, and compactDB later uses them to decide whether to compact.
 */
package com.garnetec.core.dal;

import android.os.Build;
import android.os.StatFs;
import android.util.Pair;

import com.garnetec.core.GarnetecModule;
import com.garnetec.core.configuration.dto.ConfigurationDataBaseItem;
import com.garnetec.core.dal.dto.CompoundKeyItem;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.queries.BaseQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.gson.GsonPostProcessing;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.CompactOnLaunchCallback;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DataBaseManager {
    private static final String TAG = "DataBaseManager";

    /**
     * Created lazily by getInstance; because that method is synchronized, concurrent first calls
     * still produce a single instance.
     */
    private static DataBaseManager instance;

    public static synchronized DataBaseManager getInstance() {
        if (instance == null) {
            instance = new DataBaseManager();
        }
        return instance;
    }

    /**
     * Used only by updateCollectionFromJson to map each JSON object onto the requested Realm model
     * class, with GsonPostProcessing registered as a type adapter factory.
     */
    private Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new GsonPostProcessing())
            .create();

    private DataBaseManager() {
    }

    /**
     * File sizes reported to the compact-on-launch callback and read by compactDB; both are set
     * back to 0 after a successful compaction.
     */
    private long usedDBBytes = 0;
    private long totalDBBytes = 0;

    /**
     * Any change to the Realm model classes needs a higher schemaVersion and a matching step in
     * GarnetecRealmMigration, or opening the file fails.
     */
    private RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
            .name("garnetec.realm")
            .schemaVersion(78)
            .migration(new GarnetecRealmMigration())
            .modules(new GarnetecModule())
            .compactOnLaunch(new CompactOnLaunchCallback() {
                @Override
                public boolean shouldCompact(long totalBytes, long usedBytes) {
                    // Both stored values are replaced whenever either reported value is larger.
                    // For example, with 0/0 stored, a call with total 10 MB and used 4 MB stores 4
                    // MB used and 10 MB total.
                    if ((usedDBBytes < usedBytes) || (totalDBBytes < totalBytes)) {
                        usedDBBytes = usedBytes;
                        totalDBBytes = totalBytes;
                    }
                    // Returning false means Realm never compacts on launch, so compaction happens
                    // only through compactDB.
                    return false;
                }
            })
            .build();

    /**
     * The caller owns the returned instance and must close it; every method here does so in
     * finally. An exception from refresh is logged, and the instance is still returned without the
     * refresh.
     */
    public Realm getRealm() {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.refresh();
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return realm;
    }

    /**
     * Unlike addOrUpdate, this inserts with copyToRealm, so an object whose primary key already
     * exists makes the transaction fail and roll back, and nothing is written.
     */
    public <T extends RealmObject> void add(final T item) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(item);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * All items are inserted in one transaction, so if one insert fails the whole list is rolled
     * back.
     */
    public void add(final List<? extends RealmObject> items) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(items);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * copyToRealmOrUpdate matches rows by primary key and overwrites those that exist, so the
     * model classes need a primary key.
     */
    public void addOrUpdateItems(final List<? extends RealmObject> items) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(items);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> void addOrUpdate(final T item) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(item);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void addOrUpdate(final DataBaseItem item) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The DataBaseItem wrapper is turned into its Realm object inside the
                    // transaction, so a failure in getAsRealmObject aborts the write.
                    realm.copyToRealmOrUpdate(item.getAsRealmObject());
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void addOrUpdate(final List<? extends DataBaseItem> items) {
        Realm realm = null;
        try {
            // Every item is converted before a Realm is opened, so a failing conversion throws
            // while realm is still null, and finally has nothing to close.
            final List<RealmObject> realmItems = new LinkedList<>();
            for (DataBaseItem item : items) {
                realmItems.add(item.getAsRealmObject());
            }

            realm = getRealm();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(realmItems);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Works like addOrUpdateItems over a copied list. An empty list still opens a Realm and
     * commits an empty transaction.
     */
    public void addOrUpdateRealmItems(final List<? extends RealmObject> items) {
        Realm realm = null;
        try {
            final List<RealmObject> realmItems = new LinkedList<>();
            for (RealmObject item : items) {
                realmItems.add(item);
            }

            realm = getRealm();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(realmItems);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> T getItem(Class<T> itemClass, String itemID, String collectionName) {
        Realm realm = null;
        try {
            realm = getRealm();
            // The key is built from itemID and collectionName by DataBaseItemsUtils. When no row
            // matches, findFirst gives null and getObjectClone returns null. The object returned
            // is detached, so changes to it are saved only by passing it back to addOrUpdate.
            return getObjectClone(realm, realm.where(itemClass).equalTo("compoundKey", DataBaseItemsUtils.getCompoundKeyValue(itemID, collectionName)).findFirst());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> T getObject(Class<T> clas, String keyName, String keyValue) {
        Realm realm = null;
        try {
            realm = getRealm();
            // Returns only the first row whose string field keyName equals keyValue, or null when
            // none matches.
            return getObjectClone(realm, realm.where(clas).equalTo(keyName, keyValue).findFirst());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> List<T> getObjects(Class<T> clas, String keyName, String keyValue) {
        Realm realm = null;
        try {
            realm = getRealm();
            // Returns a detached list of every match; an empty result gives an empty list, not
            // null.
            return getObjectsClone(realm, realm.where(clas).equalTo(keyName, keyValue).findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Each map entry adds an equality condition, and Realm joins consecutive conditions with AND.
     * For example, {"collectionName": "a", "active": true} yields collectionName == "a" AND active
     * == true. Values that are not String, Integer or Boolean add no condition, and an empty map
     * returns every object of the class.
     */
    public <T extends RealmObject> List<T> getObjects(Class<T> clas, @Nonnull Map<String, Object> params) {
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<T> query = realm.where(clas);
            for (Map.Entry<String, Object> item : params.entrySet()) {
                if (item.getValue() instanceof String) {
                    //noinspection unchecked
                    query.equalTo(item.getKey(), (String) item.getValue());
                } else if (item.getValue() instanceof Integer) {
                    //noinspection unchecked
                    query.equalTo(item.getKey(), (Integer) item.getValue());
                } else if (item.getValue().getClass().equals(int.class)) {
                    //noinspection unchecked
                    query.equalTo(item.getKey(), (Integer) item.getValue());
                } else if (item.getValue().getClass().equals(Boolean.class)) {
                    //noinspection unchecked
                    query.equalTo(item.getKey(), (Boolean) item.getValue());
                }
            }
            return getObjectsClone(realm, query.findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> List<T> getObjects(Class<T> clas, String keyName, int keyValue) {
        Realm realm = null;
        try {
            realm = getRealm();
            // Same as the String overload but compares an integer field.
            return getObjectsClone(realm, realm.where(clas).equalTo(keyName, keyValue).findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> List<T> getItems(Class<T> clas) {
        Realm realm = null;
        try {
            realm = getRealm();
            // Copies every stored object of the class, so the whole table is loaded into memory.
            return getObjectsClone(realm, realm.where(clas).findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> List<T> getItems(Class<T> clas, final String itemsCollectionName) {
        Realm realm = null;
        try {
            realm = getRealm();
            // Filters on the "collectionName" field, the same field that deleteItems uses.
            return getObjectsClone(realm, realm.where(clas).equalTo("collectionName", itemsCollectionName).findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * copyFromRealm makes unmanaged copies that outlive the Realm, which the callers close right
     * after. A null realm or list gives null, while an empty list gives an empty copy.
     */
    public <T extends RealmObject> List<T> getObjectsClone(Realm realm, List<T> realmObjects) {
        if (realm != null && realmObjects != null) {
            return realm.copyFromRealm(realmObjects);
        }
        return null;
    }

    public <T extends RealmObject> T getFirstObject(Class<T> clas) {
        Realm realm = null;
        try {
            realm = getRealm();
            // Realm result order decides which object is "first"; none is set here, and an empty
            // table gives null.
            return getObjectClone(realm, realm.where(clas).findFirst());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Covers three cases: an invalid object, such as one already deleted or from a closed Realm,
     * becomes null; a managed one is copied; an unmanaged one is returned as it is.
     */
    public <T extends RealmObject> T getObjectClone(Realm realm, T realmObject) {
        if (realm != null && realmObject != null) {
            if (realmObject.isValid()) {
                if (realmObject.isManaged()) {
                    realmObject = realm.copyFromRealm(realmObject);
                }
            } else {
                realmObject = null;
            }
        } else {
            realmObject = null;
        }
        return realmObject;
    }

    /**
     * Opens its own Realm for the copy. Unlike the two-argument overload, an empty list returns
     * null, not an empty list.
     */
    public <T extends RealmObject> List<T> getObjectsClone(List<T> realmObjects) {
        Realm realm = null;
        try {
            if (realmObjects != null && !realmObjects.isEmpty()) {
                realm = getRealm();
                return realm.copyFromRealm(realmObjects);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    public <T extends RealmObject> void deleteAll(final Class<T> clas) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // An empty result leaves nothing to delete, and the transaction commits
                    // without changes.
                    RealmResults<T> objects = realm.where(clas).findAll();
                    if (objects != null && !objects.isEmpty()) {
                        objects.deleteAllFromRealm();
                    }
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Removes every row whose string field equals keyValue; the delete overloads below remove only
     * the first match.
     */
    public <T extends RealmObject> void deleteAll(final Class<T> clas, final String keyName, final String keyValue) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<T> objects = realm.where(clas).equalTo(keyName, keyValue).findAll();
                    if (objects != null && !objects.isEmpty()) {
                        objects.deleteAllFromRealm();
                    }
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> void deleteAll(final Class<T> clas, final String keyName, final Integer keyValue) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<T> objects = realm.where(clas).equalTo(keyName, keyValue).findAll();
                    if (objects != null && !objects.isEmpty()) {
                        objects.deleteAllFromRealm();
                    }
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> void deleteAll(@Nonnull final Class<T> realmClass,
                                                  @Nonnull final String keyName,
                                                  @Nullable final List<String> keyValues) {
        // A null or empty list returns at once without opening a Realm, because an empty in-list
        // would have nothing to match.
        if (keyValues != null && !keyValues.isEmpty()) {
            Realm realm = null;
            try {
                realm = getRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmQuery<T> query = realm.where(realmClass);

                        // match any of the given key values
                        query.in(keyName, keyValues.toArray(new String[0]));
                        RealmResults<T> objects = query.findAll();
                        if (objects != null && !objects.isEmpty()) {
                            objects.deleteAllFromRealm();
                        }
                    }
                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }

    public <T extends RealmObject> void delete(final Class<T> clas, final String keyName, final String keyValue) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Only the first matching row is removed; use deleteAll to remove every match.
                    T object = realm.where(clas).equalTo(keyName, keyValue).findFirst();
                    if (object != null) {
                        object.deleteFromRealm();
                    }
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> void delete(final Class<T> clas, final String keyName, final Integer keyValue) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    T object = realm.where(clas).equalTo(keyName, keyValue).findFirst();
                    if (object != null) {
                        object.deleteFromRealm();
                    }
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> void deleteItem(final Class<T> itemClass, final String itemId, final String collectionId) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Deletes every row carrying the compound key, not just the first, and gives
                    // no error when none exists.
                    realm.where(itemClass).equalTo("compoundKey", DataBaseItemsUtils.getCompoundKeyValue(itemId, collectionId)).findAll().deleteAllFromRealm();
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * The Realm class is taken from the first item only, and all keys are searched in that class.
     * For items A(k1) and A(k2), this deletes from A where compoundKey is k1 or k2, in one
     * transaction. A null or empty list returns without opening a Realm.
     */
    public void delete(@Nullable List<DataBaseItem> items) {
        if (items != null && !items.isEmpty()) {
            Realm realm = null;
            try {
                final String[] keys = new String[items.size()];
                // A one-element array lets the anonymous transaction read a class that is only
                // found inside the loop, since captured locals must be effectively final.
                final Class[] itemClass = {null};

                for (int i = 0; i < items.size(); i++) {
                    DataBaseItem item = items.get(i);
                    if (itemClass[0] == null) {
                        itemClass[0] = item.getAsRealmObject().getClass();
                    }
                    keys[i] = item.getCompoundKey();
                }

                realm = getRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmQuery<RealmObject> query = realm.where(itemClass[0]);
                        RealmResults<RealmObject> resultItems = query.in("compoundKey", keys).findAll();
                        resultItems.deleteAllFromRealm();
                    }
                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }

    public void deleteRealmItems(final List<? extends RealmObject> items) {
        if (items != null && !items.isEmpty()) {
            Realm realm = null;
            try {
                final String[] keys = new String[items.size()];
                final Class[] itemClass = {null};

                for (int i = 0; i < items.size(); i++) {
                    RealmObject item = items.get(i);
                    if (itemClass[0] == null) {
                        itemClass[0] = item.getClass();
                    }
                    // Each item must implement CompoundKeyItem, or the cast throws before any
                    // Realm is opened and nothing is deleted.
                    keys[i] = ((CompoundKeyItem) item).getCompoundKey();
                }

                realm = getRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmQuery<RealmObject> query = realm.where(itemClass[0]);
                        RealmResults<RealmObject> resultItems = query.in("compoundKey", keys).findAll();
                        resultItems.deleteAllFromRealm();
                    }
                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }

    public void delete(final DataBaseItem item) {
        Realm realm = null;
        try {
            // The class and key are read before the Realm is opened, so the transaction needs only
            // these two values.
            final Class itemClass = item.getAsRealmObject().getClass();
            final String itemKey = item.getCompoundKey();

            realm = getRealm();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmObject realmObject = (RealmObject) realm.where(itemClass).equalTo("compoundKey", itemKey).findFirst();
                    if (realmObject != null) {
                        realmObject.deleteFromRealm();
                    }
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }

    public <T extends RealmObject> void deleteItems(final Class<T> itemClass, final String itemsCollectionName) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Removes every row of the class in that collection in one transaction; an
                    // unknown name deletes nothing.
                    realm.where(itemClass).equalTo("collectionName", itemsCollectionName).findAll().deleteAllFromRealm();
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Each element must be a JSON object; otherwise getAsJsonObject throws outside the try block
     * and ends the method before any write. A deleted ConfigurationDataBaseItem is removed at once
     * by its primary key, other deleted DataBaseItems are collected, and everything else is
     * upserted. For example, [{"id":1},{"id":2,"isDeleted":true}] queues 1 for update and 2 for
     * deletion.
     */
    public <T extends RealmObject> void updateCollectionFromJson(JsonArray jArray, Class<T> updateClass) {
        List<RealmObject> updates = new ArrayList<>();
        List<RealmObject> deleteItems = new ArrayList<>();

        JsonObject jItem;
        for (int i = 0; i < jArray.size(); i++) {
            jItem = jArray.get(i).getAsJsonObject();

            // Below API level 23, a "params" key holding JSON null is replaced by an empty object
            // before parsing, so on those versions the parsed params field is an empty object
            // rather than null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    && jItem.has("params")
                    && jItem.get("params").isJsonNull()) {
                jItem.remove("params");
                jItem.add("params", new JsonObject());
            }

            try {
                RealmObject realmObject = gson.fromJson(jItem, updateClass);

                // A missing or false "isDeleted" means the object is upserted. For a configuration
                // item whose key type is neither String nor Integer, nothing is deleted.
                if (jItem.has("isDeleted") && jItem.get("isDeleted").getAsBoolean()) {
                    if (realmObject instanceof ConfigurationDataBaseItem) {
                        ConfigurationDataBaseItem item = (ConfigurationDataBaseItem) realmObject;

                        if (item.getKeyType().equals(String.class)) {
                            delete(updateClass, item.getPrimaryKeyName(), (String) item.getPrimaryKeyValue());
                        } else if (item.getKeyType().equals(Integer.class)) {
                            delete(updateClass, item.getPrimaryKeyName(), (Integer) item.getPrimaryKeyValue());
                        }
                    } else if (realmObject instanceof DataBaseItem) {
                        deleteItems.add(realmObject);
                    }
                } else {
                    updates.add(realmObject);
                }
            } catch (Exception e) {
                // A parse or delete failure is logged and only that element is skipped; the loop
                // goes on with the rest.
                GarnetecLogger.logError(TAG, e);
            }
        }

        // Updates run before deletions, each in its own transaction, so a failing deletion does
        // not undo the updates already written.
        addOrUpdateRealmItems(updates);
        deleteRealmItems(deleteItems);
    }

    public <T extends RealmObject> List<T> getItems(@Nonnull Class<T> clz, @Nullable String collectionId, @Nullable BaseQuery query) {
        Realm realm = null;
        try {
            realm = getRealm();
            // QueryRealmExecutor builds the results for the class, the optional collection and the
            // optional query on this Realm, and they are copied before the Realm closes.
            return getObjectsClone(realm, QueryRealmExecutor.getQueryResults(clz, collectionId, query, realm));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public <T extends RealmObject> int getItemsCount(Class<T> itemClass, String collectionId, BaseQuery query) {
        Realm realm = null;
        try {
            realm = getRealm();
            // The count is computed inside Realm, with no objects copied out.
            return QueryRealmExecutor.getQueryCount(itemClass, collectionId, query, realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public long getObjectsCount(@Nonnull Class<? extends RealmModel> itemClass) {
        Realm realm = null;
        try {
            realm = getRealm();
            // Counts every stored object of the class, with no filter.
            return realm.where(itemClass).count();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void compactDB() {
        // Compacts only when the recorded sizes show less than half of the file in use.
        compactDB(false);
    }

    public void compactDB(boolean force) {
        GarnetecLogger.logInfo(TAG, "Request compact DB");

        try {
            // Measures the free space of the file system that holds the database file.
            long availableByte = new StatFs(realmConfiguration.getPath()).getAvailableBytes();

            // Compaction needs the current file size to be smaller than the free space, and either
            // used/total below 0.5 or force. For example, 30 MB used of a 100 MB file with 500 MB
            // free gives 0.3 and compacts, while 60 MB used gives 0.6 and is skipped unless
            // forced. After a reset, 0/0 is NaN, the comparison is false, and only a forced call
            // compacts.
            if (totalDBBytes < availableByte && ((double) usedDBBytes/(double) totalDBBytes < .5 || force)) {
                GarnetecLogger.logDebug(TAG, "Compact DB" +
                        "\nAvailable size:" + (availableByte / 1024 / 1024) + "MB" +
                        "\nCurrent DB size:" + (totalDBBytes / 1024 / 1024) + "MB" +
                        "\nUsed DB size:" + (usedDBBytes / 1024 / 1024) + "MB");

                // Realm.compactRealm returns false without compacting, for instance while
                // instances of this configuration are still open, and the recorded sizes are then
                // kept.
                if (Realm.compactRealm(realmConfiguration)) {
                    usedDBBytes = 0;
                    totalDBBytes = 0;
                    GarnetecLogger.logInfo(TAG, "DB compacted");
                }
            }
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
    }

    /**
     * The first value is the number of open instances across all threads, and the second is the
     * number open on the calling thread; both must be zero for compactDB to succeed.
     */
    public Pair<Integer, Integer> getInstancesCountInfo() {
        return new Pair<>(Realm.getGlobalInstanceCount(realmConfiguration),
                Realm.getLocalInstanceCount(realmConfiguration));

    }
}
