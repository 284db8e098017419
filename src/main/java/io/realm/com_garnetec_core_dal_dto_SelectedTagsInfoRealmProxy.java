/*
 * Backs a SelectedTagsInfo whose data lives in a Realm row, reading and writing the actorHash
 * primary key and the tagItems link list through column keys that SelectedTagsInfoColumnInfo
 * resolves from the schema. Static helpers move object graphs into a Realm: from a JSONObject or a
 * JsonReader, by copyOrUpdate/copy/update into managed proxies, or by insert/insertOrUpdate
 * straight into the native table. createDetachedCopy goes the other way, producing unmanaged
 * copies up to a depth limit. A proxy gets its Realm, row and column info from the thread-local
 * BaseRealm.objectContext, which callers set just before constructing it and clear right after.
 * Tag items are passed to the TagItem proxy's matching static method with the same cache, so an
 * item shared by several lists is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.SelectedTagsInfo;
import com.garnetec.core.dal.dto.TagItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy extends SelectedTagsInfo
    implements RealmObjectProxy, com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface {

    /**
     * Holds the native column keys for the two persisted fields of the "SelectedTagsInfo" table,
     * so that accessors can address a row's cells without looking up names on each call.
     */
    static final class SelectedTagsInfoColumnInfo extends ColumnInfo {
        long actorHashColKey;
        long tagItemsColKey;

        /**
         * Resolves both keys from the live schema; the 2 passed to super is the number of columns
         * this info tracks.
         */
        SelectedTagsInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SelectedTagsInfo");
            this.actorHashColKey = this.addColumnDetails("actorHash", "actorHash", objectSchemaInfo);
            this.tagItemsColKey = this.addColumnDetails("tagItems", "tagItems", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class copies its own state and
         * copy(src, this) then carries over the two keys.
         */
        SelectedTagsInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SelectedTagsInfoColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from src to dst; a field added to the model needs its key copied
         * here as well, or copies would keep a stale or zero key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SelectedTagsInfoColumnInfo src = (SelectedTagsInfoColumnInfo) rawSrc;
            final SelectedTagsInfoColumnInfo dst = (SelectedTagsInfoColumnInfo) rawDst;
            dst.actorHashColKey = src.actorHashColKey;
            dst.tagItemsColKey = src.tagItemsColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private SelectedTagsInfoColumnInfo columnInfo;
    private ProxyState<SelectedTagsInfo> proxyState;
    /**
     * Lazily created wrapper over the row's native list, kept so that repeated reads return the
     * same RealmList instance.
     */
    private RealmList<TagItem> tagItemsRealmList;

    /**
     * Expects proxyState to be set by realm$injectObjectContext before this body runs. Marking
     * construction finished is what makes realmSet$actorHash throw from then on instead of quietly
     * ignoring the value.
     */
    com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy: a non-null proxyState means the context was already taken, so a
     * second call keeps the first row and Realm. The values come from whatever objectContext.set
     * stored on this thread, which is why every construction site sets the context first and
     * clears it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SelectedTagsInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SelectedTagsInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$actorHash() {
        // Validates the owning Realm before touching the row, so a read through an unusable
        // instance fails in Java rather than in native code.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actorHashColKey);
    }

    @Override
    public void realmSet$actorHash(String value) {
        // During construction the key has already been written by the object builder or
        // createObjectInternal, so the default value assigned by the model's constructor is
        // dropped here. Once construction is finished any assignment throws, even one that repeats
        // the current value.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // The primary key of a managed object cannot be changed.
            throw new io.realm.exceptions.RealmException("Primary key field 'actorHash' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<TagItem> realmGet$tagItems() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagItemsRealmList != null) {
            return tagItemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagItemsColKey);
            tagItemsRealmList = new RealmList<TagItem>(TagItem.class, osList, proxyState.getRealm$realm());
            return tagItemsRealmList;
        }
    }

    @Override
    public void realmSet$tagItems(RealmList<TagItem> value) {
        // Default values are only honoured while the object is being built, when the context
        // allows them and the field is not excluded. An excluded field is one the caller fills in
        // afterwards, as the JSON import does with tagItems.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tagItems")) {
              return;
            }
            // An unmanaged input list is rebuilt so that each element is managed. Nulls and
            // already managed items are kept as they are; other items are copied in with
            // copyToRealm. For example, [managedA, unmanagedB] becomes [managedA, copyToRealm(B)].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TagItem> original = value;
                value = new RealmList<TagItem>();
                for (TagItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.tagItemsColKey);
        // Equal sizes are overwritten slot by slot, so for three existing links and three new
        // items setRow writes indices 0, 1 and 2. Any other size, or null, clears the native list
        // first; a null value then leaves it empty.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (TagItem linkedObject : value) {
                // Each element is checked before its row key is read, so the list never receives a
                // link to an object that fails the proxy state's validity check.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                i++;
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (TagItem linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the "SelectedTagsInfo" class with two persisted properties and no computed
        // ones; it is checked against the schema found on disk.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SelectedTagsInfo", false, 2, 0);
        // actorHash is a string column marked as the primary key and not required, which is why
        // every lookup below has a separate path for a null key.
        builder.addPersistedProperty("actorHash", RealmFieldType.STRING, true, false, false);
        // tagItems is a list of links to rows of the "TagItem" class.
        builder.addPersistedLinkProperty("tagItems", RealmFieldType.LIST, "TagItem");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SelectedTagsInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SelectedTagsInfoColumnInfo(schemaInfo);
    }

    /**
     * With update set, an existing row is looked up by actorHash and wrapped; otherwise, or when
     * no row matches, a new object is created with the key from the JSON. JSONObject.isNull is
     * also true for an absent key, so with update a missing actorHash looks up the row whose key
     * is null. A missing key only throws IllegalArgumentException when a new object has to be
     * created.
     */
    public static SelectedTagsInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        SelectedTagsInfo obj = null;
        if (update) {
            Table table = realm.getTable(SelectedTagsInfo.class);
            // The key column comes from the schema's cached column info rather than from a static,
            // because column keys are tied to the opened file.
            long pkColumnKey = ((SelectedTagsInfoColumnInfo) realm.getSchema().getColumnInfo(SelectedTagsInfo.class)).actorHashColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("actorHash")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("actorHash"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the proxy is constructed so
                    // realm$injectObjectContext picks up this row. The finally clears it even if
                    // construction throws, so no later proxy on this thread sees stale values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SelectedTagsInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding tagItems stops the model's default list from being written during
            // creation, because the list is filled from the JSON just below.
            if (json.has("tagItems")) {
                excludeFields.add("tagItems");
            }
            if (json.has("actorHash")) {
                if (json.isNull("actorHash")) {
                    obj = (io.realm.com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy) realm.createObjectInternal(SelectedTagsInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy) realm.createObjectInternal(SelectedTagsInfo.class, json.getString("actorHash"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'actorHash'.");
            }
        }
        final com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) obj;
        // An explicit JSON null empties the link list through the setter. An array clears the
        // existing links first, then creates or updates one TagItem per element with the same
        // update flag and appends it in array order. A JSON object without "tagItems" leaves the
        // list untouched.
        if (json.has("tagItems")) {
            if (json.isNull("tagItems")) {
                objProxy.realmSet$tagItems(null);
            } else {
                objProxy.realmGet$tagItems().clear();
                JSONArray array = json.getJSONArray("tagItems");
                for (int i = 0; i < array.length(); i++) {
                    TagItem item = com_garnetec_core_dal_dto_TagItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tagItems().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads the whole JSON object into an unmanaged SelectedTagsInfo, skips unknown names, and
     * only then copies the object graph into the Realm with copyToRealm. The primary key name must
     * appear even when its value is null, otherwise IllegalArgumentException is thrown after the
     * object has been fully read.
     */
    @SuppressWarnings("cast")
    public static SelectedTagsInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final SelectedTagsInfo obj = new SelectedTagsInfo();
        final com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("actorHash")) {
                // A JSON null token must be consumed with skipValue before storing null, or the
                // reader would stay positioned on it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$actorHash((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$actorHash(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("tagItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tagItems(null);
                } else {
                    // A fresh list is installed before reading, so the array's items replace any
                    // default rather than being added to it; each element is parsed by the TagItem
                    // stream reader.
                    objProxy.realmSet$tagItems(new RealmList<TagItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TagItem item = com_garnetec_core_dal_dto_TagItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tagItems().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'actorHash'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy with default values off and no excluded fields. The context
     * is cleared right after construction so it applies only to this proxy.
     */
    static com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SelectedTagsInfo.class), false, Collections.<String> emptyList());
        io.realm.com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live managed object already in a Realm on the same path is returned unchanged, and one
     * owned by another thread is rejected. Frozen objects and objects from a different file fall
     * through and are copied. With update set, a row with the same actorHash is wrapped, cached
     * and overwritten by update; if no row matches, or update is off, copy creates a new row.
     */
    public static SelectedTagsInfo copyOrUpdate(Realm realm, SelectedTagsInfoColumnInfo columnInfo, SelectedTagsInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed proxies already produced during this copy, so
        // an object reached twice in the graph maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SelectedTagsInfo) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SelectedTagsInfo.class);
            long pkColumnKey = columnInfo.actorHashColKey;
            String value = ((com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) object).realmGet$actorHash();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy();
                    // Caching the wrapper before update runs lets any cycle back to this object
                    // resolve to the same proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates the row with only the primary key filled in, then copies the tag links. The new
     * proxy is cached before the items are visited, so an item graph that points back here reuses
     * it.
     */
    public static SelectedTagsInfo copy(Realm realm, SelectedTagsInfoColumnInfo columnInfo, SelectedTagsInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SelectedTagsInfo) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(SelectedTagsInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.actorHashColKey, realmObjectSource.realmGet$actorHash());

        com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        RealmList<TagItem> tagItemsList = realmObjectSource.realmGet$tagItems();
        if (tagItemsList != null) {
            RealmList<TagItem> tagItemsRealmList = realmObjectCopy.realmGet$tagItems();
            // The new row's list is cleared before the items are appended, so any links already in
            // the row are dropped and the result holds exactly the source items in order.
            tagItemsRealmList.clear();
            for (int i = 0; i < tagItemsList.size(); i++) {
                TagItem tagItemsItem = tagItemsList.get(i);
                TagItem cachetagItems = (TagItem) cache.get(tagItemsItem);
                if (cachetagItems != null) {
                    tagItemsRealmList.add(cachetagItems);
                } else {
                    // Items not produced yet are copied or updated with the caller's update flag
                    // and column info looked up for TagItem.
                    tagItemsRealmList.add(com_garnetec_core_dal_dto_TagItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_TagItemRealmProxy.TagItemColumnInfo) realm.getSchema().getColumnInfo(TagItem.class), tagItemsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the table and returns its object key. Live managed objects
     * from the same file return their existing key. A row that already has the same actorHash,
     * including a null one, causes throwDuplicatePrimaryKeyException rather than an overwrite.
     */
    public static long insert(Realm realm, SelectedTagsInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SelectedTagsInfo.class);
        long tableNativePtr = table.getNativePtr();
        SelectedTagsInfoColumnInfo columnInfo = (SelectedTagsInfoColumnInfo) realm.getSchema().getColumnInfo(SelectedTagsInfo.class);
        long pkColumnKey = columnInfo.actorHashColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) object).realmGet$actorHash();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the key before the items are inserted lets a nested reference back to this
        // object find it in the cache.
        cache.put(object, rowIndex);
        RealmList<TagItem> tagItemsList = ((com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) object).realmGet$tagItems();
        if (tagItemsList != null) {
            OsList tagItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagItemsColKey);
            // Links are appended to the new row's list; items are inserted recursively unless the
            // cache already has their key.
            for (TagItem tagItemsItem : tagItemsList) {
                Long cacheItemIndextagItems = cache.get(tagItemsItem);
                if (cacheItemIndextagItems == null) {
                    cacheItemIndextagItems = com_garnetec_core_dal_dto_TagItemRealmProxy.insert(realm, tagItemsItem, cache);
                }
                tagItemsOsList.addRow(cacheItemIndextagItems);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are fetched once for the whole
     * iterator. Objects already in the cache are skipped, and live managed objects from the same
     * file only get their existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SelectedTagsInfo.class);
        long tableNativePtr = table.getNativePtr();
        SelectedTagsInfoColumnInfo columnInfo = (SelectedTagsInfoColumnInfo) realm.getSchema().getColumnInfo(SelectedTagsInfo.class);
        long pkColumnKey = columnInfo.actorHashColKey;
        SelectedTagsInfo object = null;
        while (objects.hasNext()) {
            object = (SelectedTagsInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) object).realmGet$actorHash();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<TagItem> tagItemsList = ((com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) object).realmGet$tagItems();
                if (tagItemsList != null) {
                    OsList tagItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagItemsColKey);
                    for (TagItem tagItemsItem : tagItemsList) {
                        Long cacheItemIndextagItems = cache.get(tagItemsItem);
                        if (cacheItemIndextagItems == null) {
                            cacheItemIndextagItems = com_garnetec_core_dal_dto_TagItemRealmProxy.insert(realm, tagItemsItem, cache);
                        }
                        tagItemsOsList.addRow(cacheItemIndextagItems);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same actorHash is reused and overwritten instead of
     * raising a duplicate key error. The native list is rebuilt from the object's tagItems; a null
     * list leaves it empty, because removeAll runs before the null check.
     */
    public static long insertOrUpdate(Realm realm, SelectedTagsInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SelectedTagsInfo.class);
        long tableNativePtr = table.getNativePtr();
        SelectedTagsInfoColumnInfo columnInfo = (SelectedTagsInfoColumnInfo) realm.getSchema().getColumnInfo(SelectedTagsInfo.class);
        long pkColumnKey = columnInfo.actorHashColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) object).realmGet$actorHash();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        OsList tagItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagItemsColKey);
        RealmList<TagItem> tagItemsList = ((com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) object).realmGet$tagItems();
        // Same-length lists are overwritten slot by slot with setRow; for example, an existing row
        // holding 2 links and an object with 2 items gets indices 0 and 1 replaced. Any other
        // length is cleared and re-appended.
        if (tagItemsList != null && tagItemsList.size() == tagItemsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = tagItemsList.size();
            for (int i = 0; i < objects; i++) {
                TagItem tagItemsItem = tagItemsList.get(i);
                Long cacheItemIndextagItems = cache.get(tagItemsItem);
                if (cacheItemIndextagItems == null) {
                    cacheItemIndextagItems = com_garnetec_core_dal_dto_TagItemRealmProxy.insertOrUpdate(realm, tagItemsItem, cache);
                }
                tagItemsOsList.setRow(i, cacheItemIndextagItems);
            }
        } else {
            tagItemsOsList.removeAll();
            if (tagItemsList != null) {
                for (TagItem tagItemsItem : tagItemsList) {
                    Long cacheItemIndextagItems = cache.get(tagItemsItem);
                    if (cacheItemIndextagItems == null) {
                        cacheItemIndextagItems = com_garnetec_core_dal_dto_TagItemRealmProxy.insertOrUpdate(realm, tagItemsItem, cache);
                    }
                    tagItemsOsList.addRow(cacheItemIndextagItems);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate sharing one table lookup and one cache. Objects already present
     * in the cache are skipped, so repeating an object in the iterator writes it only once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SelectedTagsInfo.class);
        long tableNativePtr = table.getNativePtr();
        SelectedTagsInfoColumnInfo columnInfo = (SelectedTagsInfoColumnInfo) realm.getSchema().getColumnInfo(SelectedTagsInfo.class);
        long pkColumnKey = columnInfo.actorHashColKey;
        SelectedTagsInfo object = null;
        while (objects.hasNext()) {
            object = (SelectedTagsInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) object).realmGet$actorHash();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList tagItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagItemsColKey);
                RealmList<TagItem> tagItemsList = ((com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) object).realmGet$tagItems();
                if (tagItemsList != null && tagItemsList.size() == tagItemsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = tagItemsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        TagItem tagItemsItem = tagItemsList.get(i);
                        Long cacheItemIndextagItems = cache.get(tagItemsItem);
                        if (cacheItemIndextagItems == null) {
                            cacheItemIndextagItems = com_garnetec_core_dal_dto_TagItemRealmProxy.insertOrUpdate(realm, tagItemsItem, cache);
                        }
                        tagItemsOsList.setRow(i, cacheItemIndextagItems);
                    }
                } else {
                    tagItemsOsList.removeAll();
                    if (tagItemsList != null) {
                        for (TagItem tagItemsItem : tagItemsList) {
                            Long cacheItemIndextagItems = cache.get(tagItemsItem);
                            if (cacheItemIndextagItems == null) {
                                cacheItemIndextagItems = com_garnetec_core_dal_dto_TagItemRealmProxy.insertOrUpdate(realm, tagItemsItem, cache);
                            }
                            tagItemsOsList.addRow(cacheItemIndextagItems);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache records the shallowest depth at
     * which each object was copied. An object met again at the same or a deeper level reuses its
     * copy; met at a shallower level, its copy is refilled with the larger remaining depth.
     */
    public static SelectedTagsInfo createDetachedCopy(SelectedTagsInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SelectedTagsInfo standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new SelectedTagsInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (SelectedTagsInfo)cachedObject.object;
            }
            standaloneObject = (SelectedTagsInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface standaloneObjectProxy  = (com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) standaloneObject;
        com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface realmObjectProxy  = (com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) realmObject;
        standaloneObjectProxy.realmSet$actorHash(realmObjectProxy.realmGet$actorHash());
        // At the depth limit the list is set to null rather than emptied, so a detached copy can
        // tell "not loaded" apart from "no items". With maxDepth 0, a root at depth 0 gets
        // tagItems null; with maxDepth 2, its items are copied at depth 1.
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$tagItems(null);
        } else {
            RealmList<TagItem> tagItemsList = realmObjectProxy.realmGet$tagItems();
            RealmList<TagItem> tagItemsStandaloneList = new RealmList<TagItem>();
            // The new list is attached before it is filled, and each item is detached through
            // TagItem's method with the shared cache, keeping item identity across the graph.
            standaloneObjectProxy.realmSet$tagItems(tagItemsStandaloneList);
            int nextDepth = currentDepth + 1;
            int size = tagItemsList.size();
            for (int i = 0; i < size; i++) {
                TagItem item = tagItemsList.get(i);
                TagItem cacheitem = com_garnetec_core_dal_dto_TagItemRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                tagItemsStandaloneList.add(cacheitem);
            }
        }
        return standaloneObject;
    }

    /**
     * Overwrites an existing row from the source object through OsObjectBuilder and returns the
     * proxy it was given. A null source list is written as an empty list, so update always
     * replaces the stored links. Items are always copied or updated with update true, whatever
     * flag the caller used.
     */
    static SelectedTagsInfo update(Realm realm, SelectedTagsInfoColumnInfo columnInfo, SelectedTagsInfo realmObject, SelectedTagsInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(SelectedTagsInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.actorHashColKey, realmObjectSource.realmGet$actorHash());

        RealmList<TagItem> tagItemsList = realmObjectSource.realmGet$tagItems();
        if (tagItemsList != null) {
            RealmList<TagItem> tagItemsManagedCopy = new RealmList<TagItem>();
            for (int i = 0; i < tagItemsList.size(); i++) {
                TagItem tagItemsItem = tagItemsList.get(i);
                TagItem cachetagItems = (TagItem) cache.get(tagItemsItem);
                if (cachetagItems != null) {
                    tagItemsManagedCopy.add(cachetagItems);
                } else {
                    tagItemsManagedCopy.add(com_garnetec_core_dal_dto_TagItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_TagItemRealmProxy.TagItemColumnInfo) realm.getSchema().getColumnInfo(TagItem.class), tagItemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tagItemsColKey, tagItemsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.tagItemsColKey, new RealmList<TagItem>());
        }

        // Writes the collected values in one step onto the row that has the primary key given to
        // addString.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Shows the key and only the number of linked items, for example "SelectedTagsInfo =
     * proxy[{actorHash:abc},{tagItems:RealmList<TagItem>[2]}]". A proxy that is no longer valid
     * prints "Invalid object" instead of reaching into its row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SelectedTagsInfo = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("actorHash:");
        stringBuilder.append(realmGet$actorHash() != null ? realmGet$actorHash() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagItems:");
        stringBuilder.append("RealmList<TagItem>[").append(realmGet$tagItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, the fields equals compares. The 64-bit key
     * is folded into an int by XORing its upper half into its lower half.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share file path, frozen state, Realm version, table name
     * and object key. The same row seen through a live and a frozen Realm, or at two versions,
     * therefore compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy aSelectedTagsInfo = (com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy)o;

        BaseRealm otherRealm = aSelectedTagsInfo.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // A live instance and a frozen snapshot are treated as different stores even on the same
        // file.
        boolean storeChanged = thisRealm.isFrozen() != otherRealm.isFrozen();
        if (storeChanged) return false;

        // Two frozen snapshots of different versions may hold different data for the same row, so
        // the version has to match as well.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String name1 = proxyState.getRow$realm().getTable().getName();
        String name2 = aSelectedTagsInfo.proxyState.getRow$realm().getTable().getName();
        if (name1 != null ? !name1.equals(name2) : name2 != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aSelectedTagsInfo.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Returns the model's class name as the Realm schema uses it, without a package prefix.
     */
    public static String getSimpleClassName() {
        return "SelectedTagsInfo";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SelectedTagsInfo";
    }

}
