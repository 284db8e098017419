/*
 * Backs an OnDemandItemInfo with a row in a Realm table: each of its three nullable string
 * properties (id as primary key, updateTime, updatedAt) is read from and written to that row
 * through ProxyState once the realm passes checkIfValid. Column keys are looked up by name in the
 * schema and cached in OnDemandItemInfoColumnInfo, which every accessor and static helper reads.
 * The static helpers describe the expected schema, build rows from a JSONObject or a JsonReader
 * stream, copy unmanaged objects into a realm (copyOrUpdate chooses between update and copy), bulk
 * insert with or without overwrite, and make detached unmanaged copies. Before a proxy is built,
 * the thread-local BaseRealm.objectContext must hold the realm, row and column info, and it is
 * cleared afterwards; realm$injectObjectContext reads it from there.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.OnDemandItemInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy extends OnDemandItemInfo
    implements RealmObjectProxy, com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface {

    /**
     * Maps each persisted property to its column key in the "OnDemandItemInfo" table. The keys are
     * resolved at runtime from the open realm's schema, so the accessors never depend on column
     * order.
     */
    static final class OnDemandItemInfoColumnInfo extends ColumnInfo {
        long idColKey;
        long updateTimeColKey;
        long updatedAtColKey;

        OnDemandItemInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below; adding a property
            // means raising this count and adding a key field.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OnDemandItemInfo");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.updateTimeColKey = addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass records the mutability flag, and
         * copy(src, this) then transfers the three keys.
         */
        OnDemandItemInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OnDemandItemInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so a ColumnInfo of another model type throws
         * ClassCastException here. Any new key field must also be copied here, or the copy keeps 0
         * for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OnDemandItemInfoColumnInfo src = (OnDemandItemInfoColumnInfo) rawSrc;
            final OnDemandItemInfoColumnInfo dst = (OnDemandItemInfoColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
        }
    }

    /**
     * Built once when the class loads. It describes the table layout this proxy expects, and the
     * realm schema is compared against it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy must not be used before injection.
     */
    private OnDemandItemInfoColumnInfo columnInfo;
    private ProxyState<OnDemandItemInfo> proxyState;

    /**
     * proxyState has no initializer and is assigned only in realm$injectObjectContext, so that
     * method must already have run on this instance or this line throws NullPointerException.
     * Marking construction finished switches the setters from their default-value path to normal
     * row writes.
     */
    com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early if already injected, so a second call cannot rebind the proxy to another
        // row.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context must have been filled by objectContext.set (as in
        // newProxyInstance and copyOrUpdate) before the proxy is constructed. Otherwise the realm,
        // row and column info read here are not the intended ones.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OnDemandItemInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OnDemandItemInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the exclude list travel with the proxy so that the setters,
        // while construction is still running, know whether field defaults should reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // checkIfValid runs before any row access, so a closed realm or a deleted object fails
        // here instead of reading a detached row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // Assignments made while the object is being constructed are ignored, because the primary
        // key was already fixed when the row was created by createObjectInternal or
        // OsObjectBuilder.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // Outside construction every call throws, even when the value equals the current key. The
        // validity check comes first, so an invalid realm reports that problem instead.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updateTimeColKey);
    }

    @Override
    public void realmSet$updateTime(String value) {
        // During construction a value is written only when the context allowed default values;
        // otherwise it is dropped so that it cannot overwrite what the row already holds.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The column is declared NOT_REQUIRED, so null is stored as a real null. The final
            // true passed to the table setter marks the write as a default value.
            if (value == null) {
                row.getTable().setNull(columnInfo.updateTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updateTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction the write goes through the Row after the validity check; a null value
        // calls setNull instead of setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updateTimeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        // Follows the same construction and default-value rules as realmSet$updateTime, applied to
        // the updatedAt column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares three persisted properties and zero computed ones, matching the three calls
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OnDemandItemInfo", false, 3, 0);
        // id is the only primary key. It is nullable, so at most one row can have a null id, and
        // the lookups below use findFirstNull for that case.
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updateTime", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the live column keys from the given schema rather than from expectedObjectSchemaInfo.
     */
    public static OnDemandItemInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OnDemandItemInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name; it must agree with the name in
     * createExpectedObjectSchemaInfo and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "OnDemandItemInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OnDemandItemInfo";
    }

    @SuppressWarnings("cast")
    public static OnDemandItemInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when importing from JSON.
        final List<String> excludeFields = new ArrayList<String>(0);
        OnDemandItemInfo obj = null;
        // With update true, an existing row whose id matches the JSON id (null matches the row
        // with a null id) is wrapped in a proxy and then overwritten. If no row matches, the code
        // falls through to creation.
        if (update) {
            Table table = realm.getTable(OnDemandItemInfo.class);
            OnDemandItemInfoColumnInfo columnInfo = (OnDemandItemInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandItemInfo.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the thread-local context even when construction throws,
                // so a later proxy on this thread does not pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OnDemandItemInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // This branch is reached when update is false or no row matched. A JSON object without an
        // "id" key is rejected here, but an explicit null id is accepted and passed on as a null
        // primary key.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy) realm.createObjectInternal(OnDemandItemInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy) realm.createObjectInternal(OnDemandItemInfo.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) obj;
        // Only keys present in the JSON are written, so with update true any missing field keeps
        // its stored value. For example, {"id":"a","updatedAt":null} against an existing row "a"
        // sets updatedAt to null and leaves updateTime unchanged.
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                objProxy.realmSet$updateTime(null);
            } else {
                objProxy.realmSet$updateTime((String) json.getString("updateTime"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((String) json.getString("updatedAt"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this always fills a new unmanaged object first and inserts it
     * with realm.copyToRealm at the end, so nothing is written if the stream fails partway.
     */
    @SuppressWarnings("cast")
    public static OnDemandItemInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final OnDemandItemInfo obj = new OnDemandItemInfo();
        final com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null is consumed with skipValue before the setter runs, because the
                // reader must move past every value token. Keys this class does not know are
                // skipped the same way.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // The flag is set for both a string id and a null id; only a missing "id" key
                // causes the exception below, and that check runs after the whole object has been
                // read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("updateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updateTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updateTime(null);
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row by filling the thread-local context, constructing the
     * proxy and clearing the context. Unlike the other construction sites it has no try/finally,
     * so a constructor exception leaves the context set.
     */
    static com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OnDemandItemInfo.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static OnDemandItemInfo copyOrUpdate(Realm realm, OnDemandItemInfoColumnInfo columnInfo, OnDemandItemInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from a realm on another thread is rejected. A live managed object
        // from this same realm file is returned unchanged. Frozen or unmanaged objects fall
        // through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects already made for them during this
        // operation, so a source object seen again reuses its first copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OnDemandItemInfo) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update true, the source object's id is looked up. If a row matches, the proxy for
        // that row is cached and update overwrites its fields; if none matches, canUpdate turns
        // false and copy creates a new row.
        if (canUpdate) {
            Table table = realm.getTable(OnDemandItemInfo.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$id();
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
                    realmObject = new io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the original update flag, not canUpdate.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static OnDemandItemInfo copy(Realm realm, OnDemandItemInfoColumnInfo columnInfo, OnDemandItemInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the managed object already created for this source object, if any, so the same
        // object is not inserted twice.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OnDemandItemInfo) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(OnDemandItemInfo.class);
        // The flags chosen by the caller go to OsObjectBuilder, which applies them when it writes
        // the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache entry is added only after the row exists; any later lookup for newObject then
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, OnDemandItemInfo object, Map<RealmModel,Long> cache) {
        // A live object that is already managed in this realm file is not written again; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(OnDemandItemInfo.class);
        // The native table pointer and column keys are fetched once, and the native Table calls
        // below write straight to the table without building proxy objects.
        long tableNativePtr = table.getNativePtr();
        OnDemandItemInfoColumnInfo columnInfo = (OnDemandItemInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandItemInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A matching id in the table is an error for plain insert:
        // throwDuplicatePrimaryKeyException aborts instead of overwriting.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$updateTime = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$updateTime();
        // A null field is simply not written, so the new row keeps whatever its column holds by
        // default. The trailing false marks these writes as non-default values.
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column keys are resolved once for the
     * whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OnDemandItemInfo.class);
        long tableNativePtr = table.getNativePtr();
        OnDemandItemInfoColumnInfo columnInfo = (OnDemandItemInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandItemInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        OnDemandItemInfo object = null;
        while (objects.hasNext()) {
            object = (OnDemandItemInfo) objects.next();
            // An object already recorded in the cache, whether earlier in this iterator or by an
            // earlier call that shares the cache, is skipped, so each source object is handled
            // once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Objects already managed in this realm file are recorded with their existing key
                // but not rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Same rule as single insert: one duplicate id aborts the whole loop, and any rows
                // created before it have already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$updateTime = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
        }
    }

    /**
     * Unlike insert, a row with a matching id is reused and overwritten instead of causing an
     * error.
     */
    public static long insertOrUpdate(Realm realm, OnDemandItemInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(OnDemandItemInfo.class);
        long tableNativePtr = table.getNativePtr();
        OnDemandItemInfoColumnInfo columnInfo = (OnDemandItemInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandItemInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$id();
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
        String realmGet$updateTime = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$updateTime();
        // Null fields are written as explicit nulls, so the stored row always mirrors the object.
        // For example, an object with id "a" and updateTime null clears an existing row's
        // updateTime of "x" to null.
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache skipping as the bulk insert, but with
     * overwrite instead of the duplicate-key error.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OnDemandItemInfo.class);
        long tableNativePtr = table.getNativePtr();
        OnDemandItemInfoColumnInfo columnInfo = (OnDemandItemInfoColumnInfo) realm.getSchema().getColumnInfo(OnDemandItemInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        OnDemandItemInfo object = null;
        while (objects.hasNext()) {
            object = (OnDemandItemInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A missing id creates a new row; an existing one is reused, so two source objects
            // with the same id end with the later object's values.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$updateTime = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null when the depth limit is passed or the source is null. With maxDepth 0, a call
     * at depth 0 still copies, because only currentDepth greater than maxDepth stops it.
     */
    public static OnDemandItemInfo createDetachedCopy(OnDemandItemInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OnDemandItemInfo unmanagedObject;
        // The cache records the shallowest depth at which each source was copied. For example, a
        // source first copied at depth 2 and met again at depth 1 is refilled and its minDepth
        // becomes 1, while meeting it again at depth 2 or 3 returns the cached copy at once.
        if (cachedObject == null) {
            unmanagedObject = new OnDemandItemInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OnDemandItemInfo) cachedObject.object;
            }
            unmanagedObject = (OnDemandItemInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) realmObject;
        // These setters belong to the unmanaged OnDemandItemInfo, so setting id here does not hit
        // the primary-key exception that a managed proxy throws.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject, id included, into the row already bound to realmObject, and
     * returns that same managed object. Null source fields overwrite stored values with null.
     */
    static OnDemandItemInfo update(Realm realm, OnDemandItemInfoColumnInfo columnInfo, OnDemandItemInfo realmObject, OnDemandItemInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(OnDemandItemInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());

        // updateExistingTopLevelObject applies the collected values to the existing row that has
        // the same primary key instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checks validity first, because the getters call checkIfValid and would throw on a
        // deleted object or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OnDemandItemInfo = proxy[");
        stringBuilder.append("{id:");
        // Null fields are printed as the text null, giving output like OnDemandItemInfo =
        // proxy[{id:a},{updateTime:null},{updatedAt:x}].
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime() != null ? realmGet$updateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends on which row the proxy points to (realm file path, table name and
        // object key), not on the field values, so it stays the same when the fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit object key is folded into an int by XORing its high half into its low half;
        // for a key of 5 the high half is 0, so the term is 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only two proxies of exactly this class can be equal; an unmanaged OnDemandItemInfo with
        // the same values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy aOnDemandItemInfo = (com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOnDemandItemInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies of the same row are unequal if one realm is frozen and the other is not, or
        // if they see different versions. Both must be in the same state and version before object
        // keys are compared.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOnDemandItemInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once path, state, version and table agree, equality depends only on the object key.
        if (proxyState.getRow$realm().getObjectKey() != aOnDemandItemInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
