/*
 * Binds the LocalizationString model to a Realm table with two nullable string columns, "key" (the
 * primary key) and "value", and moves objects between that table and JSON, unmanaged instances and
 * detached copies. A column-key holder resolves where each field lives in the schema, and the
 * accessors read and write the current row through a ProxyState. Before constructing a proxy,
 * callers fill the thread-local BaseRealm.objectContext with realm, row and column info, and clear
 * it afterwards. Copy and insert paths first look up a row by primary key, then either reuse it,
 * create it or reject it as a duplicate. Each path records handled objects in a caller-supplied
 * cache so that one object is written at most once per operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.configuration.dto.LocalizationString;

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
public class com_garnetec_core_configuration_dto_LocalizationStringRealmProxy extends LocalizationString
    implements RealmObjectProxy, com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface {

    /**
     * Holds the schema column keys of the two persisted fields; every accessor and bulk writer
     * addresses columns through these keys rather than by name.
     */
    static final class LocalizationStringColumnInfo extends ColumnInfo {
        long keyColKey;
        long valueColKey;

        LocalizationStringColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 2 matches the two columns registered below and the property count
            // given to the schema builder.
            super(2);
            // The class name looked up here must match the name used by the schema builder,
            // getSimpleClassName and ClassNameHelper, or the column lookups fail.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalizationString");
            this.keyColKey = addColumnDetails("key", "key", objectSchemaInfo);
            this.valueColKey = addColumnDetails("value", "value", objectSchemaInfo);
        }

        /**
         * Produces a mutable or immutable clone; copy(src, this) is what transfers the key values,
         * so a new field has to be added there too.
         */
        LocalizationStringColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LocalizationStringColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two infos describe this model; any field added to the class
            // must also be copied here, or clones keep a stale column key.
            final LocalizationStringColumnInfo src = (LocalizationStringColumnInfo) rawSrc;
            final LocalizationStringColumnInfo dst = (LocalizationStringColumnInfo) rawDst;
            dst.keyColKey = src.keyColKey;
            dst.valueColKey = src.valueColKey;
        }
    }

    /**
     * Built once at class load and shared, because the expected schema of this model does not
     * change at runtime.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread's object context; null until that runs.
     */
    private LocalizationStringColumnInfo columnInfo;
    private ProxyState<LocalizationString> proxyState;

    /**
     * The body dereferences proxyState, so the object context must be populated before
     * construction; every call site in this class sets BaseRealm.objectContext first and clears it
     * after.
     */
    com_garnetec_core_configuration_dto_LocalizationStringRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a proxy that already has its state keeps its original realm
        // and row.
        if (this.proxyState != null) {
            return;
        }
        // Copies realm, row, column info, default-value flag and excluded fields from the
        // thread-local context that the caller filled before calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LocalizationStringColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LocalizationString>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$key() {
        // Fails if the realm is closed or used from the wrong thread, before any row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyColKey);
    }

    @Override
    public void realmSet$key(String value) {
        // During construction the key was already fixed when the row was created, so writes here
        // are silently dropped; after construction every call fails.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // The validity check runs first, so on a closed realm the caller sees that error instead
        // of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.valueColKey);
    }

    @Override
    public void realmSet$value(String value) {
        // Writes that happen while the proxy is being built count as field defaults and only land
        // when the context allowed default values.
        if (proxyState.isUnderConstruction()) {
            // Every proxy built in this class passes false for that flag, so on those paths the
            // setter does nothing during construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The table-level setter with the final argument true marks this as a
                // default-value write, unlike the row setters used after construction.
                row.getTable().setNull(columnInfo.valueColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.valueColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the column, which is allowed because "value" is declared
        // NOT_REQUIRED.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valueColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.valueColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 2 persisted properties and 0 computed ones; the false flag marks the class as
        // not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LocalizationString", false, 2, 0);
        // The primary key is a nullable string, so a single row may hold a null key and lookups
        // search for it with findFirstNull.
        builder.addPersistedProperty("key", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("value", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static LocalizationStringColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LocalizationStringColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "LocalizationString";
    }

    public static final class ClassNameHelper {
        /**
         * Must equal the table's internal class name used throughout this class.
         */
        public static final String INTERNAL_CLASS_NAME = "LocalizationString";
    }

    @SuppressWarnings("cast")
    public static LocalizationString createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty exclusion list: no field of the new object is skipped when defaults are applied.
        final List<String> excludeFields = new ArrayList<String>(0);
        LocalizationString obj = null;
        // Update mode first tries to reuse the row with the same key; org.json's isNull is also
        // true when "key" is missing, so {"value":"x"} with update searches for a null-key row.
        if (update) {
            Table table = realm.getTable(LocalizationString.class);
            LocalizationStringColumnInfo columnInfo = (LocalizationStringColumnInfo) realm.getSchema().getColumnInfo(LocalizationString.class);
            long pkColumnKey = columnInfo.keyColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("key")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally clears the thread-local context even if construction fails, so a
                // later proxy cannot pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LocalizationString.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_configuration_dto_LocalizationStringRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // With no reused row, a "key" field is mandatory: {"key":"greeting"} creates a row keyed
        // "greeting", {"key":null} creates the null-key row, and {} throws.
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.com_garnetec_core_configuration_dto_LocalizationStringRealmProxy) realm.createObjectInternal(LocalizationString.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_configuration_dto_LocalizationStringRealmProxy) realm.createObjectInternal(LocalizationString.class, json.getString("key"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }

        final com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) obj;
        // "value" is only touched when present, so on an update an absent "value" keeps the stored
        // text while an explicit null clears it.
        if (json.has("value")) {
            if (json.isNull("value")) {
                objProxy.realmSet$value(null);
            } else {
                objProxy.realmSet$value((String) json.getString("value"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static LocalizationString createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Fields are gathered on an unmanaged instance first, because the key must be known before
        // a row can be created.
        final LocalizationString obj = new LocalizationString();
        final com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            // Field order in the stream does not matter; unknown names are skipped so extra JSON
            // fields are tolerated.
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    // A JSON null has to be consumed with skipValue before the reader can advance
                    // to the next name.
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$value(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the loop because "key" may appear anywhere in the object; an explicit null
        // key still counts as present.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // The finished unmanaged object is handed to copyToRealm, which creates the managed row
        // from it.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy with no default-value writes and no excluded fields; the
     * context is cleared right after construction.
     */
    static com_garnetec_core_configuration_dto_LocalizationStringRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LocalizationString.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_configuration_dto_LocalizationStringRealmProxy obj = new io.realm.com_garnetec_core_configuration_dto_LocalizationStringRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static LocalizationString copyOrUpdate(Realm realm, LocalizationStringColumnInfo columnInfo, LocalizationString object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed objects take this branch; unmanaged and frozen objects fall through
        // and are copied as data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects managed on another thread are rejected rather than read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object that already lives in this same realm file is returned unchanged, with no
            // copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results already produced in this operation, so the same
        // instance is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalizationString) cachedRealmObject;
        }

        io.realm.com_garnetec_core_configuration_dto_LocalizationStringRealmProxy realmObject = null;
        // Update only happens when the flag is set and a row with the same key exists; otherwise
        // it falls back to copying into a new row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LocalizationString.class);
            long pkColumnKey = columnInfo.keyColKey;
            String value = ((com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) object).realmGet$key();
            long rowIndex = Table.NO_MATCH;
            // A null key looks up the null-key row, e.g. updating an object whose key is null
            // reuses that row if one exists.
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
                    realmObject = new io.realm.com_garnetec_core_configuration_dto_LocalizationStringRealmProxy();
                    // Cached before update runs, so repeated references to this source resolve to
                    // the same managed proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: copying key "greeting" with update true and an existing "greeting" row
        // overwrites that row; with no such row, copy creates one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static LocalizationString copy(Realm realm, LocalizationStringColumnInfo columnInfo, LocalizationString newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the managed copy already made for this source in the current operation instead
        // of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocalizationString) cachedRealmObject;
        }

        com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) newObject;

        Table table = realm.getTable(LocalizationString.class);
        // The builder collects column values and writes them in one step, honouring the import
        // flags passed by the caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.keyColKey, realmObjectSource.realmGet$key());
        builder.addString(columnInfo.valueColKey, realmObjectSource.realmGet$value());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wrap the new row in a proxy and record it so later lookups in this operation return it.
        io.realm.com_garnetec_core_configuration_dto_LocalizationStringRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, LocalizationString object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm file is not written again; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(LocalizationString.class);
        // The native table pointer lets the lookups and writes below go straight to the native
        // layer.
        long tableNativePtr = table.getNativePtr();
        LocalizationStringColumnInfo columnInfo = (LocalizationStringColumnInfo) realm.getSchema().getColumnInfo(LocalizationString.class);
        long pkColumnKey = columnInfo.keyColKey;
        String primaryKeyValue = ((com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) object).realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Plain insert refuses existing keys: inserting key "greeting" twice creates the row the
        // first time and throws a duplicate-primary-key error the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The result is recorded so repeated references to this object in the same operation reuse
        // this row.
        cache.put(object, rowIndex);
        String realmGet$value = ((com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) object).realmGet$value();
        // A null value is not written, leaving the freshly created row's column at its initial
        // content.
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, rowIndex, realmGet$value, false);
        }
        return rowIndex;
    }

    /**
     * Bulk variant of insert; table, pointer and column info are resolved once and reused for
     * every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LocalizationString.class);
        long tableNativePtr = table.getNativePtr();
        LocalizationStringColumnInfo columnInfo = (LocalizationStringColumnInfo) realm.getSchema().getColumnInfo(LocalizationString.class);
        long pkColumnKey = columnInfo.keyColKey;
        LocalizationString object = null;
        while (objects.hasNext()) {
            object = (LocalizationString) objects.next();
            // An instance already handled in this operation is skipped, so the same instance
            // repeated in the iterator is inserted once; two different instances with one key
            // still trigger the duplicate error.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already in this realm file are only recorded with their object key, not
            // rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) object).realmGet$key();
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
            String realmGet$value = ((com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) object).realmGet$value();
            if (realmGet$value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, rowIndex, realmGet$value, false);
            }
        }
    }

    /**
     * Upsert counterpart of insert: an existing row with the same key is reused instead of causing
     * an error.
     */
    public static long insertOrUpdate(Realm realm, LocalizationString object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(LocalizationString.class);
        long tableNativePtr = table.getNativePtr();
        LocalizationStringColumnInfo columnInfo = (LocalizationStringColumnInfo) realm.getSchema().getColumnInfo(LocalizationString.class);
        long pkColumnKey = columnInfo.keyColKey;
        String primaryKeyValue = ((com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) object).realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$value = ((com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) object).realmGet$value();
        // Unlike insert, a null value is written explicitly, so upserting an object with a null
        // value clears the stored text.
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk upsert with the same per-object rules as the single-object version, skipping instances
     * already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LocalizationString.class);
        long tableNativePtr = table.getNativePtr();
        LocalizationStringColumnInfo columnInfo = (LocalizationStringColumnInfo) realm.getSchema().getColumnInfo(LocalizationString.class);
        long pkColumnKey = columnInfo.keyColKey;
        LocalizationString object = null;
        while (objects.hasNext()) {
            object = (LocalizationString) objects.next();
            // An instance already upserted in this operation is skipped, so its fields are written
            // once even if it repeats.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) object).realmGet$key();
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
            String realmGet$value = ((com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) object).realmGet$value();
            if (realmGet$value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, rowIndex, realmGet$value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valueColKey, rowIndex, false);
            }
        }
    }

    public static LocalizationString createDetachedCopy(LocalizationString realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth limits the copy: with maxDepth 0 a call at depth 0 copies the object and a call at
        // depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalizationString unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LocalizationString();
            // The cache records the shallowest depth at which each source object was copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at this depth or shallower is reused, e.g. cached at
                // depth 1 and reached again at depth 2.
                return (LocalizationString) cachedObject.object;
            }
            // The object was first met deeper, so the same instance is refilled and its recorded
            // depth lowered to the current one.
            unmanagedObject = (LocalizationString) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface unmanagedCopy = (com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) unmanagedObject;
        com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface realmSource = (com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) realmObject;
        // Both fields are plain strings, so copying them finishes the detached object; there are
        // no links to follow deeper.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$value(realmSource.realmGet$value());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row with the source object's fields and returns the managed
     * object that was passed in.
     */
    static LocalizationString update(Realm realm, LocalizationStringColumnInfo columnInfo, LocalizationString realmObject, LocalizationString newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface realmObjectTarget = (com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) realmObject;
        com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface) newObject;
        Table table = realm.getTable(LocalizationString.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is supplied along with value so the builder can address the existing row; both
        // fields are written as they are in the source, including nulls.
        builder.addString(columnInfo.keyColKey, realmObjectSource.realmGet$key());
        builder.addString(columnInfo.valueColKey, realmObjectSource.realmGet$value());

        // Applies the collected values to the existing row instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so a deleted object or closed realm prints a marker instead of failing in
        // the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: LocalizationString = proxy[{key:greeting},{value:Hello}], with null
        // fields printed as the text null.
        StringBuilder stringBuilder = new StringBuilder("LocalizationString = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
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
        // Hashes realm path, table name and object key, the same parts equals compares, so equal
        // proxies get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR-ing its upper and lower halves.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; an unmanaged LocalizationString never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_configuration_dto_LocalizationStringRealmProxy aLocalizationString = (com_garnetec_core_configuration_dto_LocalizationStringRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLocalizationString.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies from different realm files are never equal, even for the same key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of the same row differ if they were read at different realm versions, such
        // as a frozen snapshot and a live object.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalizationString.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within one table and version, identity comes down to the native object key.
        if (proxyState.getRow$realm().getObjectKey() != aLocalizationString.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
