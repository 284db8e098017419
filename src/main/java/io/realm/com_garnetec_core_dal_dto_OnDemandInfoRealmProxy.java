/*
 * Maps OnDemandInfo objects onto rows of the OnDemandInfo table, keyed by the requestUrl string,
 * with two link lists of OnDemandItemInfo (items and deleteItems) and an updateTime string. A
 * proxy is bound to its row through a thread-local object context that realm$injectObjectContext
 * reads, and its accessors then read and write that row directly; once construction is finished,
 * the key can no longer be changed. The static helpers build managed objects from JSON objects or
 * streams, copy or upsert unmanaged object graphs, bulk insert through native table calls, and
 * make depth-limited detached copies. They share identity caches so that shared or cyclic
 * references are handled once. List elements are always handed to the OnDemandItemInfo proxy's
 * matching helper.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.OnDemandInfo;
import com.garnetec.core.dal.dto.OnDemandItemInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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

public class com_garnetec_core_dal_dto_OnDemandInfoRealmProxy extends OnDemandInfo
    implements RealmObjectProxy, com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface {

    /**
     * Holds the native column keys of the four OnDemandInfo properties, resolved once per schema;
     * the accessors and static helpers in this class address columns through these keys rather
     * than by property name.
     */
    static final class OnDemandInfoColumnInfo extends ColumnInfo {
        long requestUrlColKey;
        long itemsColKey;
        long deleteItemsColKey;
        long updateTimeColKey;

        /**
         * Resolves each key from the schema entry named OnDemandInfo. The 4 passed to super
         * matches the four addColumnDetails calls, and each property uses the same string for both
         * of its names.
         */
        OnDemandInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OnDemandInfo");
            this.requestUrlColKey = addColumnDetails("requestUrl", "requestUrl", objectSchemaInfo);
            this.itemsColKey = addColumnDetails("items", "items", objectSchemaInfo);
            this.deleteItemsColKey = addColumnDetails("deleteItems", "deleteItems", objectSchemaInfo);
            this.updateTimeColKey = addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
        }

        /**
         * super records the requested mutability, then copy(src, this) transfers the four keys, so
         * the new instance addresses exactly the same columns as src.
         */
        OnDemandInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance with the same keys and the requested mutability, built through
         * the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OnDemandInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be OnDemandInfoColumnInfo instances, or the casts throw
         * ClassCastException; only the four key fields are transferred.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OnDemandInfoColumnInfo src = (OnDemandInfoColumnInfo) rawSrc;
            final OnDemandInfoColumnInfo dst = (OnDemandInfoColumnInfo) rawDst;
            dst.requestUrlColKey = src.requestUrlColKey;
            dst.itemsColKey = src.itemsColKey;
            dst.deleteItemsColKey = src.deleteItemsColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
        }
    }

    /**
     * Built once when the class is loaded and handed out as is by getExpectedObjectSchemaInfo, so
     * every caller shares one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the thread-local context; every accessor
     * dereferences it without a null check.
     */
    private OnDemandInfoColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row and tracks whether construction is still running. It
     * stays null until realm$injectObjectContext runs, and that method returns early once it is
     * set, so the binding happens at most once per instance.
     */
    private ProxyState<OnDemandInfo> proxyState;
    /**
     * Wrapper over the items link list, created on the first realmGet$items call and then reused,
     * so repeated calls return the same RealmList instance.
     */
    private RealmList<OnDemandItemInfo> itemsRealmList;
    /**
     * Wrapper over the deleteItems link list, created lazily and reused like itemsRealmList.
     */
    private RealmList<OnDemandItemInfo> deleteItemsRealmList;

    /**
     * proxyState must already be assigned here, since it is dereferenced. Marking construction
     * finished makes realmSet$requestUrl stop ignoring calls and start throwing, and moves the
     * other setters off their default-value branches.
     */
    com_garnetec_core_dal_dto_OnDemandInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column keys, default-value flag and excluded field names from the
     * thread-local context. newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill
     * that context just before calling the constructor, and the early return makes any second call
     * do nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context only carries meaningful values during a single construction, because the
        // callers in this class clear it right after building the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OnDemandInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OnDemandInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$requestUrl() {
        // checkIfValid runs before every read, so a Realm that is no longer usable is reported
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.requestUrlColKey);
    }

    /**
     * The key is fixed when the row is created. During construction the call is silently ignored;
     * afterwards it always throws RealmException, even when the value equals the stored key,
     * because no comparison is made.
     */
    public void realmSet$requestUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is used here. Values don't need to be checked.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // This is the primary key column and it's already set. Therefore, changing the value is not allowed.
        throw new io.realm.exceptions.RealmException("Primary key field 'requestUrl' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<OnDemandItemInfo> realmGet$items() {
        // Validity is checked on every call, even when the cached wrapper is returned. The wrapper
        // sits over the row's model list, so edits made through it go straight to the stored
        // links.
        proxyState.getRealm$realm().checkIfValid();
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
            itemsRealmList = new RealmList<OnDemandItemInfo>(OnDemandItemInfo.class, osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    /**
     * Replaces the whole items link list. During construction the call is dropped unless default
     * values are accepted and items is not in the exclude list. An unmanaged input list is
     * rebuilt: unmanaged elements are copied in with copyToRealm, while null and already managed
     * elements are kept as they are.
     */
    public void realmSet$items(RealmList<OnDemandItemInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            // Only an unmanaged list is rebuilt, because the write loop below casts each element
            // to a proxy and reads its row key, which an unmanaged element does not have.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OnDemandItemInfo> original = value;
                value = new RealmList<OnDemandItemInfo>();
                for (OnDemandItemInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
        // A null value counts as zero elements. Example: with 3 stored links and 3 new elements,
        // each slot is overwritten with setRow; with 2 new elements, all 3 links are removed and 2
        // are appended; with a null value and an empty stored list, the equal-length branch runs
        // zero times.
        int objects = (value == null) ? 0 : value.size();
        if (objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // checkValidObject runs on each element before its key is read; the cast that
                // follows throws if the element is not a RealmObjectProxy.
                proxyState.checkValidObject(linkedObject);
                long linkedObjectKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey();
                osList.setRow(i, linkedObjectKey);
            }
        } else {
            // Otherwise, remove existing elements and add new ones.
            osList.removeAll();
            // After removeAll, a null or empty value leaves the stored list empty and the method
            // returns.
            if (objects == 0) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                long linkedObjectKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey();
                osList.addRow(linkedObjectKey);
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<OnDemandItemInfo> realmGet$deleteItems() {
        proxyState.getRealm$realm().checkIfValid();
        if (deleteItemsRealmList != null) {
            return deleteItemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deleteItemsColKey);
            deleteItemsRealmList = new RealmList<OnDemandItemInfo>(OnDemandItemInfo.class, osList, proxyState.getRealm$realm());
            return deleteItemsRealmList;
        }
    }

    /**
     * Follows the same rules as realmSet$items, applied to the deleteItems column and to the
     * exclude name deleteItems.
     */
    public void realmSet$deleteItems(RealmList<OnDemandItemInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deleteItems")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OnDemandItemInfo> original = value;
                value = new RealmList<OnDemandItemInfo>();
                for (OnDemandItemInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deleteItemsColKey);
        // Null again counts as zero. When lengths match, slots are overwritten in place; otherwise
        // the list is cleared and refilled, exactly as in realmSet$items.
        int objects = (value == null) ? 0 : value.size();
        if (objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                long linkedObjectKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey();
                osList.setRow(i, linkedObjectKey);
            }
        } else {
            // Otherwise, remove existing elements and add new ones.
            osList.removeAll();
            if (objects == 0) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                long linkedObjectKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey();
                osList.addRow(linkedObjectKey);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$updateTime() {
        // Like requestUrl, this read checks validity first and returns null for a null cell.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updateTimeColKey);
    }

    /**
     * Unlike the list setters, the construction branch never consults the exclude list. When
     * defaults are accepted, it writes through the row's table with the trailing flag set to true
     * and returns; when they are not, it returns without writing anything.
     */
    public void realmSet$updateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.updateTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null is stored as a null cell, not as an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updateTimeColKey, value);
        }
    }

    /**
     * Describes the table this class expects: four persisted properties and no computed ones.
     * requestUrl and updateTime are strings, and both lists link to OnDemandItemInfo. Only
     * requestUrl has its first flag set, which matches its use as the key column throughout this
     * class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OnDemandInfo", false, 4, 0);
        builder.addPersistedProperty("requestUrl", RealmFieldType.STRING, true, false, false);
        builder.addPersistedLinkProperty("items", RealmFieldType.LIST, "OnDemandItemInfo");
        builder.addPersistedLinkProperty("deleteItems", RealmFieldType.LIST, "OnDemandItemInfo");
        builder.addPersistedProperty("updateTime", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the four column keys against the given schema, which must contain an OnDemandInfo
     * entry.
     */
    public static OnDemandInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OnDemandInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed object for one JSON object. With update true, it first looks up
     * requestUrl: a matching row is wrapped in a proxy, otherwise a new row is created with that
     * key. Example: for {"requestUrl":"a","items":[{}]} with no row a, the row is created with
     * items excluded from defaults. items is then cleared and filled with one OnDemandItemInfo,
     * built by that class's JSON helper with the same update flag.
     */
    public static OnDemandInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        com_garnetec_core_dal_dto_OnDemandInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(OnDemandInfo.class);
            // The key column comes from the Realm's schema here, because this entry point is not
            // given a ColumnInfo.
            long pkColumnKey = ((OnDemandInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandInfo.class)).requestUrlColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. So with
            // update true, a JSON object lacking requestUrl searches for the row whose key is
            // null.
            if (json.isNull("requestUrl")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("requestUrl"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled only for the constructor and cleared in finally, so a
                    // failure during construction does not leave it set for the next proxy built
                    // on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OnDemandInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_OnDemandInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        // List fields present in the JSON are excluded from defaults during creation, since they
        // are set from the JSON just below.
        if (obj == null) {
            if (json.has("items")) {
                excludeFields.add("items");
            }
            if (json.has("deleteItems")) {
                excludeFields.add("deleteItems");
            }
            if (json.has("requestUrl")) {
                if (json.isNull("requestUrl")) {
                    obj = (io.realm.com_garnetec_core_dal_dto_OnDemandInfoRealmProxy) realm.createObjectInternal(OnDemandInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_OnDemandInfoRealmProxy) realm.createObjectInternal(OnDemandInfo.class, json.getString("requestUrl"), true, excludeFields);
                }
            } else {
                // A missing requestUrl key is rejected only on this creation path; a row already
                // found through update never reaches this check.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'requestUrl'.");
            }
        }

        final com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) obj;
        // A JSON null maps to realmSet$items(null), which empties the stored list; an array
        // replaces the contents after clear. An absent key leaves the list untouched, which
        // matters when updating an existing row.
        if (json.has("items")) {
            if (json.isNull("items")) {
                objProxy.realmSet$items(null);
            } else {
                objProxy.realmGet$items().clear();
                JSONArray array = json.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, or getJSONObject throws
                    // JSONException; nested rows honour the same update flag.
                    OnDemandItemInfo item = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$items().add(item);
                }
            }
        }
        // deleteItems is handled exactly like items: null empties the list, an array replaces its
        // contents, and absence leaves it unchanged.
        if (json.has("deleteItems")) {
            if (json.isNull("deleteItems")) {
                objProxy.realmSet$deleteItems(null);
            } else {
                objProxy.realmGet$deleteItems().clear();
                JSONArray array = json.getJSONArray("deleteItems");
                for (int i = 0; i < array.length(); i++) {
                    OnDemandItemInfo item = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$deleteItems().add(item);
                }
            }
        }
        // updateTime is written only when the key is present, so an update that omits it keeps the
        // stored value.
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                objProxy.realmSet$updateTime(null);
            } else {
                objProxy.realmSet$updateTime((String) json.getString("updateTime"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain OnDemandInfo, skipping unknown names
     * together with their values, and then copies the whole object into the Realm. requestUrl must
     * appear, even as null; otherwise IllegalArgumentException is thrown after the object has been
     * fully consumed.
     */
    @SuppressWarnings("cast")
    public static OnDemandInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        OnDemandInfo obj = new OnDemandInfo();
        final com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("requestUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$requestUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$requestUrl(null);
                }
                // The flag is set for both a string and an explicit null, so {"requestUrl":null}
                // passes the key check.
                jsonHasPrimaryKey = true;
            } else if (name.equals("items")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$items(null);
                } else {
                    // A fresh list is set first, and each element parsed by the OnDemandItemInfo
                    // stream reader is appended through realmGet$items. An empty JSON array
                    // therefore leaves that fresh empty list in place.
                    objProxy.realmSet$items(new RealmList<OnDemandItemInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OnDemandItemInfo item = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$items().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("deleteItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deleteItems(null);
                } else {
                    // deleteItems is parsed the same way as items, each element read from the same
                    // stream.
                    objProxy.realmSet$deleteItems(new RealmList<OnDemandItemInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OnDemandItemInfo item = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$deleteItems().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updateTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updateTime(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'requestUrl'.");
        }
        // Only here does the parsed object graph enter the Realm; until this point nothing has
        // been written.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. It fills the thread-local context with the row and this
     * Realm's column keys, with no excluded fields, constructs the proxy, and then clears the
     * context again.
     */
    static com_garnetec_core_dal_dto_OnDemandInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OnDemandInfo.class), false, Collections.<String> emptyList());
        io.realm.com_garnetec_core_dal_dto_OnDemandInfoRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_OnDemandInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed equivalent of object. A live proxy from another thread throws, and one
     * from a Realm with the same path is returned unchanged, with no copy made. Otherwise the
     * cache maps source objects to the results already produced in this call tree, so shared or
     * cyclic references each yield one managed object.
     */
    public static OnDemandInfo copyOrUpdate(Realm realm, OnDemandInfoColumnInfo columnInfo, OnDemandInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from a foreign thread throws
                // even if it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object is already stored where it is being copied to, so it
                // is returned without touching the cache.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OnDemandInfo) cachedRealmObject;
        }

        OnDemandInfo realmObject = null;
        boolean canUpdate = update;
        // With update true, a row holding the same requestUrl is reused, with null matching a null
        // key. Its proxy is cached before update runs, so references back to object resolve to it.
        // When no row matches, canUpdate turns false and copy creates a new row instead.
        if (canUpdate) {
            Table table = realm.getTable(OnDemandInfo.class);
            long pkColumnKey = columnInfo.requestUrlColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$requestUrl();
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
                    realmObject = new io.realm.com_garnetec_core_dal_dto_OnDemandInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and key a already stored, update overwrites that row; with
        // update false, or with no row a, copy inserts a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates the row from newObject's scalar fields first, then caches the proxy before walking
     * the two lists. A reference back to newObject reached through the lists therefore finds this
     * copy in the cache instead of copying it again.
     */
    public static OnDemandInfo copy(Realm realm, OnDemandInfoColumnInfo columnInfo, OnDemandInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OnDemandInfo) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(OnDemandInfo.class);
        // The builder collects the scalar values and creates the row in one step; flags pass the
        // caller's import options through.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.requestUrlColKey, realmObjectSource.realmGet$requestUrl());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.createNewObject();
        // Wrapping the new row right away lets the lists be filled through this proxy's getters.
        io.realm.com_garnetec_core_dal_dto_OnDemandInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<OnDemandItemInfo> itemsList = realmObjectSource.realmGet$items();
        // A null source list is skipped, leaving the new row's list as created. Otherwise the list
        // is cleared, and each element is taken from the cache or passed to OnDemandItemInfo's
        // copyOrUpdate with the same update flag and cache.
        if (itemsList != null) {
            RealmList<OnDemandItemInfo> itemsRealmList = realmObjectCopy.realmGet$items();
            itemsRealmList.clear();
            for (int i = 0; i < itemsList.size(); i++) {
                OnDemandItemInfo itemsItem = itemsList.get(i);
                OnDemandItemInfo cacheitems = (OnDemandItemInfo) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.add(cacheitems);
                } else {
                    itemsRealmList.add(io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.OnDemandItemInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandItemInfo.class), itemsItem, update, cache, flags));
                }
            }
        }

        // deleteItems is filled the same way, sharing the same cache as items.
        RealmList<OnDemandItemInfo> deleteItemsList = realmObjectSource.realmGet$deleteItems();
        if (deleteItemsList != null) {
            RealmList<OnDemandItemInfo> deleteItemsRealmList = realmObjectCopy.realmGet$deleteItems();
            deleteItemsRealmList.clear();
            for (int i = 0; i < deleteItemsList.size(); i++) {
                OnDemandItemInfo deleteItemsItem = deleteItemsList.get(i);
                OnDemandItemInfo cachedeleteItems = (OnDemandItemInfo) cache.get(deleteItemsItem);
                if (cachedeleteItems != null) {
                    deleteItemsRealmList.add(cachedeleteItems);
                } else {
                    deleteItemsRealmList.add(io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.OnDemandItemInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandItemInfo.class), deleteItemsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an object straight through native table calls and returns its row key. An object
     * already managed by a Realm at the same path just returns its own key. An existing row with
     * the same requestUrl is rejected through throwDuplicatePrimaryKeyException rather than being
     * overwritten.
     */
    public static long insert(Realm realm, OnDemandInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OnDemandInfo.class);
        long tableNativePtr = table.getNativePtr();
        OnDemandInfoColumnInfo columnInfo = (OnDemandInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandInfo.class);
        long pkColumnKey = columnInfo.requestUrlColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$requestUrl();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key set; the remaining columns are filled below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are walked, so any later lookup of object in the shared cache,
        // including from nested inserts, gets this row key instead of inserting again.
        cache.put(object, rowIndex);
        RealmList<OnDemandItemInfo> itemsList = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$items();
        if (itemsList != null) {
            // On this path the row is new, so links are only appended. Elements already in the
            // cache reuse their key, and the rest are inserted by OnDemandItemInfo's insert.
            OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
            for (OnDemandItemInfo itemsItem : itemsList) {
                Long cacheItemIndexitems = cache.get(itemsItem);
                if (cacheItemIndexitems == null) {
                    cacheItemIndexitems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insert(realm, itemsItem, cache);
                }
                itemsOsList.addRow(cacheItemIndexitems);
            }
        }

        RealmList<OnDemandItemInfo> deleteItemsList = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$deleteItems();
        if (deleteItemsList != null) {
            OsList deleteItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deleteItemsColKey);
            for (OnDemandItemInfo deleteItemsItem : deleteItemsList) {
                Long cacheItemIndexdeleteItems = cache.get(deleteItemsItem);
                if (cacheItemIndexdeleteItems == null) {
                    cacheItemIndexdeleteItems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insert(realm, deleteItemsItem, cache);
                }
                deleteItemsOsList.addRow(cacheItemIndexdeleteItems);
            }
        }

        String realmGet$updateTime = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$updateTime();
        // A null updateTime is not written, so the new row keeps whatever value it was created
        // with.
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column keys are resolved once, and
     * objects already in the cache are skipped, so an object repeated in the iterator is written
     * only once. Each element must be an OnDemandInfo, or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OnDemandInfo.class);
        long tableNativePtr = table.getNativePtr();
        OnDemandInfoColumnInfo columnInfo = (OnDemandInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandInfo.class);
        long pkColumnKey = columnInfo.requestUrlColKey;
        OnDemandInfo object = null;
        while (objects.hasNext()) {
            object = (OnDemandInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a Realm at the same path only records its existing
                        // key; nothing is written for it.
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$requestUrl();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<OnDemandItemInfo> itemsList = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$items();
                if (itemsList != null) {
                    OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
                    for (OnDemandItemInfo itemsItem : itemsList) {
                        Long cacheItemIndexitems = cache.get(itemsItem);
                        if (cacheItemIndexitems == null) {
                            cacheItemIndexitems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insert(realm, itemsItem, cache);
                        }
                        itemsOsList.addRow(cacheItemIndexitems);
                    }
                }

                RealmList<OnDemandItemInfo> deleteItemsList = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$deleteItems();
                if (deleteItemsList != null) {
                    OsList deleteItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deleteItemsColKey);
                    for (OnDemandItemInfo deleteItemsItem : deleteItemsList) {
                        Long cacheItemIndexdeleteItems = cache.get(deleteItemsItem);
                        if (cacheItemIndexdeleteItems == null) {
                            cacheItemIndexdeleteItems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insert(realm, deleteItemsItem, cache);
                        }
                        deleteItemsOsList.addRow(cacheItemIndexdeleteItems);
                    }
                }

                String realmGet$updateTime = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$updateTime();
                if (realmGet$updateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same requestUrl is overwritten
     * instead of rejected. Every field is written, including both lists and a null updateTime.
     * Returns the row key.
     */
    public static long insertOrUpdate(Realm realm, OnDemandInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OnDemandInfo.class);
        long tableNativePtr = table.getNativePtr();
        OnDemandInfoColumnInfo columnInfo = (OnDemandInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandInfo.class);
        long pkColumnKey = columnInfo.requestUrlColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$requestUrl();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Example: with 2 stored links and 2 source elements, setRow replaces both in place; with
        // 3 source elements, removeAll runs and 3 links are appended; with a null source list,
        // removeAll leaves the list empty. Elements go through OnDemandItemInfo's insertOrUpdate
        // unless they are already cached.
        OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
        RealmList<OnDemandItemInfo> itemsList = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$items();
        if (itemsList != null && itemsList.size() == itemsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = itemsList.size();
            for (int i = 0; i < objects; i++) {
                OnDemandItemInfo itemsItem = itemsList.get(i);
                Long cacheItemIndexitems = cache.get(itemsItem);
                if (cacheItemIndexitems == null) {
                    cacheItemIndexitems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsOsList.setRow(i, cacheItemIndexitems);
            }
        } else {
            itemsOsList.removeAll();
            if (itemsList != null) {
                for (OnDemandItemInfo itemsItem : itemsList) {
                    Long cacheItemIndexitems = cache.get(itemsItem);
                    if (cacheItemIndexitems == null) {
                        cacheItemIndexitems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.addRow(cacheItemIndexitems);
                }
            }
        }

        // deleteItems follows the same rule: overwrite in place when the lengths match, otherwise
        // clear and rebuild.
        OsList deleteItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deleteItemsColKey);
        RealmList<OnDemandItemInfo> deleteItemsList = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$deleteItems();
        if (deleteItemsList != null && deleteItemsList.size() == deleteItemsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = deleteItemsList.size();
            for (int i = 0; i < objects; i++) {
                OnDemandItemInfo deleteItemsItem = deleteItemsList.get(i);
                Long cacheItemIndexdeleteItems = cache.get(deleteItemsItem);
                if (cacheItemIndexdeleteItems == null) {

                    cacheItemIndexdeleteItems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insertOrUpdate(realm, deleteItemsItem, cache);
                }
                deleteItemsOsList.setRow(i, cacheItemIndexdeleteItems);
            }
        } else {
            deleteItemsOsList.removeAll();
            if (deleteItemsList != null) {
                for (OnDemandItemInfo deleteItemsItem : deleteItemsList) {
                    Long cacheItemIndexdeleteItems = cache.get(deleteItemsItem);
                    if (cacheItemIndexdeleteItems == null) {
                        cacheItemIndexdeleteItems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insertOrUpdate(realm, deleteItemsItem, cache);
                    }
                    deleteItemsOsList.addRow(cacheItemIndexdeleteItems);
                }
            }
        }

        String realmGet$updateTime = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$updateTime();
        // Unlike insert, a null updateTime is written as null, so an update clears any stored
        // value.
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, using the same steps for each object. Column keys are resolved
     * once, and objects already in the cache, or managed by a Realm at this path, are not written
     * again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OnDemandInfo.class);
        long tableNativePtr = table.getNativePtr();
        OnDemandInfoColumnInfo columnInfo = (OnDemandInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandInfo.class);
        long pkColumnKey = columnInfo.requestUrlColKey;
        OnDemandInfo object = null;
        while (objects.hasNext()) {
            object = (OnDemandInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$requestUrl();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
                RealmList<OnDemandItemInfo> itemsList = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$items();
                if (itemsList != null && itemsList.size() == itemsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectsSize = itemsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OnDemandItemInfo itemsItem = itemsList.get(i);
                        Long cacheItemIndexitems = cache.get(itemsItem);
                        if (cacheItemIndexitems == null) {
                            cacheItemIndexitems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        itemsOsList.setRow(i, cacheItemIndexitems);
                    }
                } else {
                    itemsOsList.removeAll();
                    if (itemsList != null) {
                        for (OnDemandItemInfo itemsItem : itemsList) {
                            Long cacheItemIndexitems = cache.get(itemsItem);
                            if (cacheItemIndexitems == null) {
                                cacheItemIndexitems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                            }
                            itemsOsList.addRow(cacheItemIndexitems);
                        }
                    }
                }

                OsList deleteItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deleteItemsColKey);
                RealmList<OnDemandItemInfo> deleteItemsList = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$deleteItems();
                if (deleteItemsList != null && deleteItemsList.size() == deleteItemsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectsSize = deleteItemsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OnDemandItemInfo deleteItemsItem = deleteItemsList.get(i);
                        Long cacheItemIndexdeleteItems = cache.get(deleteItemsItem);
                        if (cacheItemIndexdeleteItems == null) {

                            cacheItemIndexdeleteItems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insertOrUpdate(realm, deleteItemsItem, cache);
                        }
                        deleteItemsOsList.setRow(i, cacheItemIndexdeleteItems);
                    }
                } else {
                    deleteItemsOsList.removeAll();
                    if (deleteItemsList != null) {
                        for (OnDemandItemInfo deleteItemsItem : deleteItemsList) {
                            Long cacheItemIndexdeleteItems = cache.get(deleteItemsItem);
                            if (cacheItemIndexdeleteItems == null) {
                                cacheItemIndexdeleteItems = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insertOrUpdate(realm, deleteItemsItem, cache);
                            }
                            deleteItemsOsList.addRow(cacheItemIndexdeleteItems);
                        }
                    }
                }

                String realmGet$updateTime = ((com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) object).realmGet$updateTime();
                if (realmGet$updateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject that follows links down to maxDepth levels; a null
     * input or a currentDepth above maxDepth returns null. The cache keeps one copy per source
     * along with the shallowest depth it was reached at, so shared or cyclic links map to a single
     * unmanaged object.
     */
    public static OnDemandInfo createDetachedCopy(OnDemandInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        OnDemandInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OnDemandInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OnDemandInfo)cachedObject.object;
            }
            unmanagedObject = (OnDemandInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) realmObject;
        // unmanagedObject is a plain OnDemandInfo, so this is an ordinary field set, not this
        // proxy's key setter, which would throw.
        unmanagedCopy.realmSet$requestUrl(realmSource.realmGet$requestUrl());
        // At the depth limit, the lists are set to null rather than copied; below it, each element
        // is copied at currentDepth + 1. Example: with maxDepth 0, only requestUrl and updateTime
        // are copied, and both lists end up null.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$items(null);
        } else {
            RealmList<OnDemandItemInfo> managedItemsList = realmSource.realmGet$items();
            RealmList<OnDemandItemInfo> unmanagedItemsList = new RealmList<OnDemandItemInfo>();
            unmanagedCopy.realmSet$items(unmanagedItemsList);
            int nextDepth = currentDepth + 1;
            // The empty unmanaged list is attached before it is filled. A null result from the
            // child copy is still added, so positions match the source list.
            int size = managedItemsList.size();
            for (int i = 0; i < size; i++) {
                OnDemandItemInfo item = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.createDetachedCopy(managedItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedItemsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$deleteItems(null);
        } else {
            RealmList<OnDemandItemInfo> managedDeleteItemsList = realmSource.realmGet$deleteItems();
            RealmList<OnDemandItemInfo> unmanagedDeleteItemsList = new RealmList<OnDemandItemInfo>();
            unmanagedCopy.realmSet$deleteItems(unmanagedDeleteItemsList);
            int nextDepth = currentDepth + 1;
            int size = managedDeleteItemsList.size();
            for (int i = 0; i < size; i++) {
                OnDemandItemInfo item = io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.createDetachedCopy(managedDeleteItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedDeleteItemsList.add(item);
            }
        }
        // updateTime is copied regardless of depth, since it is a plain value and not a link.
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all of newObject's fields in one builder write,
     * and returns realmObject itself. Each list is rebuilt from cached or copied elements, always
     * passing update true for children. A null source list is written as an empty list, which
     * clears what was stored.
     */
    static OnDemandInfo update(Realm realm, OnDemandInfoColumnInfo columnInfo, OnDemandInfo realmObject, OnDemandInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(OnDemandInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.requestUrlColKey, realmObjectSource.realmGet$requestUrl());
        RealmList<OnDemandItemInfo> itemsList = realmObjectSource.realmGet$items();
        if (itemsList != null) {
            RealmList<OnDemandItemInfo> itemsManagedCopy = new RealmList<OnDemandItemInfo>();
            for (int i = 0; i < itemsList.size(); i++) {
                OnDemandItemInfo itemsItem = itemsList.get(i);
                OnDemandItemInfo cacheitems = (OnDemandItemInfo) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsManagedCopy.add(cacheitems);
                } else {
                    itemsManagedCopy.add(io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.OnDemandItemInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandItemInfo.class), itemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.itemsColKey, itemsManagedCopy);
        } else {
            // A null source list becomes an empty list here rather than being skipped, unlike in
            // copy.
            builder.addObjectList(columnInfo.itemsColKey, new RealmList<OnDemandItemInfo>());
        }

        RealmList<OnDemandItemInfo> deleteItemsList = realmObjectSource.realmGet$deleteItems();
        if (deleteItemsList != null) {
            RealmList<OnDemandItemInfo> deleteItemsManagedCopy = new RealmList<OnDemandItemInfo>();
            for (int i = 0; i < deleteItemsList.size(); i++) {
                OnDemandItemInfo deleteItemsItem = deleteItemsList.get(i);
                OnDemandItemInfo cachedeleteItems = (OnDemandItemInfo) cache.get(deleteItemsItem);
                if (cachedeleteItems != null) {
                    deleteItemsManagedCopy.add(cachedeleteItems);
                } else {
                    deleteItemsManagedCopy.add(io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.OnDemandItemInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandItemInfo.class), deleteItemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.deleteItemsColKey, deleteItemsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.deleteItemsColKey, new RealmList<OnDemandItemInfo>());
        }

        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        // Nothing reaches the row until this call, which comes after all nested elements have been
        // copied or updated.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid prints as Invalid object without reading any column.
        // Otherwise lists print only their size; for example, key a with two items, nothing to
        // delete and no updateTime gives OnDemandInfo =
        // proxy[{requestUrl:a},{items:RealmList<OnDemandItemInfo>[2]},{deleteItems:RealmList<OnDemandItemInfo>[0]},{updateTime:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OnDemandInfo = proxy[");
        stringBuilder.append("{requestUrl:");
        stringBuilder.append(realmGet$requestUrl() != null ? realmGet$requestUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        stringBuilder.append("RealmList<OnDemandItemInfo>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteItems:");
        stringBuilder.append("RealmList<OnDemandItemInfo>[").append(realmGet$deleteItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime() != null ? realmGet$updateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash mixes the Realm path, table name and row key, so it follows row identity rather
     * than field values and agrees with equals for equal objects. The 64-bit key is folded to an
     * int by xoring its two halves; for example, key 0x100000001 gives 0x100000000, whose int cast
     * is 0.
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

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only if they are of the same class and share the Realm path,
        // frozen state, Realm version, table name and row key; field values are never compared. A
        // null path or table name matches only another null.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_garnetec_core_dal_dto_OnDemandInfoRealmProxy aOnDemandInfo = (com_garnetec_core_dal_dto_OnDemandInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOnDemandInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects at different Realm versions are unequal even when they refer to the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOnDemandInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aOnDemandInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        return "OnDemandInfo";
    }

    /**
     * Exposes the table's internal name as a constant; it is the same string used in the schema
     * description and in the column lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OnDemandInfo";
    }
}
