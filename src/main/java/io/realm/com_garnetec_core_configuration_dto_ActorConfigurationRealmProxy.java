/*
 * Maps ActorConfiguration objects onto rows of a Realm table with an integer primary key "key" and
 * two nullable string columns, "name" and "paramsString". A managed instance of the proxy class
 * reads and writes its row through the column keys held in ActorConfigurationColumnInfo, and the
 * ProxyState it pulls from the thread-local BaseRealm.objectContext. The static helpers build the
 * expected schema, create or update rows from org.json objects or an android JsonReader, and copy,
 * insert or upsert unmanaged objects. They also make detached unmanaged copies. Every path that
 * constructs a proxy must first load the object context with a realm, row and column info, then
 * clear it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.configuration.dto.ActorConfiguration;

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

/**
 * Subclasses the model so that each accessor call is redirected to the backing row rather than to
 * the plain Java fields.
 */
@SuppressWarnings("all")
public class com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy extends ActorConfiguration
    implements RealmObjectProxy, com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface {

    /**
     * Column keys for the three persisted properties, resolved once from the live schema and then
     * shared by every proxy of this table.
     */
    static final class ActorConfigurationColumnInfo extends ColumnInfo {
        long keyColKey;
        long nameColKey;
        long paramsStringColKey;

        /**
         * The capacity of 3 matches the three columns registered below; each addColumnDetails call
         * looks a property up by name in the "ActorConfiguration" object schema and returns its
         * column key.
         */
        ActorConfigurationColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ActorConfiguration");
            this.keyColKey = addColumnDetails("key", "key", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.paramsStringColKey = addColumnDetails("paramsString", "paramsString", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the mutable flag is passed straight to
         * ColumnInfo before the three keys are copied across.
         */
        ActorConfigurationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ActorConfigurationColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so passing column info that belongs to another
         * table fails with ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ActorConfigurationColumnInfo src = (ActorConfigurationColumnInfo) rawSrc;
            final ActorConfigurationColumnInfo dst = (ActorConfigurationColumnInfo) rawDst;
            dst.keyColKey = src.keyColKey;
            dst.nameColKey = src.nameColKey;
            dst.paramsStringColKey = src.paramsStringColKey;
        }
    }

    /**
     * Built once when the class loads, from the property list in createExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them from the thread-local
     * object context; every accessor dereferences them.
     */
    private ActorConfigurationColumnInfo columnInfo;
    private ProxyState<ActorConfiguration> proxyState;

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * have been called during construction with BaseRealm.objectContext loaded, as
     * newProxyInstance and the update paths below do before calling new.
     */
    com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early if the state is already set, so a second call keeps the first realm and
        // row instead of rebinding the proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local: the caller sets it on the same thread just before
        // constructing the proxy and clears it just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ActorConfigurationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ActorConfiguration>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$key() {
        // checkIfValid runs before the row is read, so a read on a closed realm or from the wrong
        // thread fails early instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long; it is narrowed to int, so the key round-trips only for values
        // that fit in an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.keyColKey);
    }

    @Override
    public void realmSet$key(int value) {
        // While the proxy is being built, the key was already fixed when the row was created, so
        // the default value assigned by the model's field initialiser is silently dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // Once construction is finished, any call throws, even one that passes the current value;
        // the validity check runs first, so an invalid realm reports that error instead.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // During construction, defaults from the model are written only when the context asked for
        // them; the trailing true marks the write as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction, a null clears the column and any other value overwrites it; both go
        // straight to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$paramsString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paramsStringColKey);
    }

    @Override
    public void realmSet$paramsString(String value) {
        // Mirrors realmSet$name: under construction it writes a default only if one is accepted,
        // and afterwards it writes directly after the validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paramsStringColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.paramsStringColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paramsStringColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paramsStringColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares three persisted properties and no computed ones, matching the counts passed to
        // the builder.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ActorConfiguration", false, 3, 0);
        // The key is the primary key and is required, so it can never hold null; the two string
        // columns are declared not required and so accept null.
        builder.addPersistedProperty("key", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("name", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("paramsString", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema the realm actually has, which is later compared
     * with getExpectedObjectSchemaInfo.
     */
    public static ActorConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ActorConfigurationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ActorConfiguration";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ActorConfiguration";
    }

    /**
     * With update true, an existing row whose key matches is reused; otherwise a new row is
     * created with the JSON key. Only the fields present in the JSON are then written, and absent
     * ones keep their current or default value.
     */
    @SuppressWarnings("cast")
    public static ActorConfiguration createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        ActorConfiguration obj = null;
        if (update) {
            Table table = realm.getTable(ActorConfiguration.class);
            ActorConfigurationColumnInfo columnInfo = (ActorConfigurationColumnInfo) realm.getSchema().getColumnInfo(ActorConfiguration.class);
            long pkColumnKey = columnInfo.keyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing "key", so in
            // either case the lookup is skipped and no existing row can match.
            if (!json.isNull("key")) {
                // Example: {"key":5,"name":"a"} with update true looks up 5 here; if row 5 exists,
                // its proxy is built and only "name" is overwritten below.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The object context is cleared in finally, so a failing constructor does not
                // leave a stale realm and row on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ActorConfiguration.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Also reached when update is false or no row matched. Creation reads the key with getInt,
        // whereas the lookup used getLong.
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy) realm.createObjectInternal(ActorConfiguration.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy) realm.createObjectInternal(ActorConfiguration.class, json.getInt("key"), true, excludeFields);
                }
            } else {
                // A JSON object without "key" is rejected whether or not update was requested,
                // because there is nothing to create the row with.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }

        final com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) obj;
        // has() separates a missing field, which is left untouched, from an explicit JSON null,
        // which is written as null.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("paramsString")) {
            if (json.isNull("paramsString")) {
                objProxy.realmSet$paramsString(null);
            } else {
                objProxy.realmSet$paramsString((String) json.getString("paramsString"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged instance and only then copies it into the realm, so
     * the realm is never touched if parsing throws first.
     */
    @SuppressWarnings("cast")
    public static ActorConfiguration createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is unmanaged, so the realmSet$ calls below store into its plain fields; the key
        // setter does not throw here as it does on a managed proxy.
        final ActorConfiguration obj = new ActorConfiguration();
        final com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // A null key is consumed and then rejected, because the key column is required.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
                }
                // Set after the value is read, so a key given several times keeps the last value
                // and still counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("paramsString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paramsString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paramsString(null);
                }
            } else {
                // Unknown member names are skipped with their whole value, so extra JSON members
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the whole object is read, so a missing key is reported only once the
        // reader has passed endObject.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row by loading the thread-local context, calling the
     * constructor, which reads that context, and clearing it.
     */
    static com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ActorConfiguration.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy obj = new io.realm.com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static ActorConfiguration copyOrUpdate(Realm realm, ActorConfigurationColumnInfo columnInfo, ActorConfiguration object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live, non-frozen managed object is handled specially: from another thread it is
        // refused, and from the same realm file it is returned as it is. A frozen object skips
        // this branch and is copied like an unmanaged one.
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
        // The cache maps source objects to proxies already made in this operation, so a source
        // reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ActorConfiguration) cachedRealmObject;
        }

        io.realm.com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update true, a row with the same key is updated in place. If none exists, canUpdate
        // drops to false and a new row is copied in.
        if (canUpdate) {
            Table table = realm.getTable(ActorConfiguration.class);
            long pkColumnKey = columnInfo.keyColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$key());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy();
                    // The proxy is cached before update() runs, so later references to the same
                    // source within this call resolve to this row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the three values through OsObjectBuilder, whose flags shape the write, and creates
     * the new row in one step.
     */
    public static ActorConfiguration copy(Realm realm, ActorConfigurationColumnInfo columnInfo, ActorConfiguration newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ActorConfiguration) cachedRealmObject;
        }

        com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) newObject;

        Table table = realm.getTable(ActorConfiguration.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.keyColKey, realmObjectSource.realmGet$key());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.paramsStringColKey, realmObjectSource.realmGet$paramsString());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped in a proxy and cached under the source object, so repeated copies
        // of the same source return this proxy.
        io.realm.com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts without building a proxy and returns the object key of the row. An object already
     * managed by this same realm file returns its own key and writes nothing.
     */
    public static long insert(Realm realm, ActorConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ActorConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        ActorConfigurationColumnInfo columnInfo = (ActorConfigurationColumnInfo) realm.getSchema().getColumnInfo(ActorConfiguration.class);
        long pkColumnKey = columnInfo.keyColKey;
        Object primaryKeyValue = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$key();
        // An existing key makes the insert fail: throwDuplicatePrimaryKeyException is called with
        // the boxed key instead of overwriting the row.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$key());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$name();
        // Only non-null strings are written; null values are left out, since this path only ever
        // fills a newly created row.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$paramsString = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$paramsString();
        if (realmGet$paramsString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, realmGet$paramsString, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: objects already in the cache, or already managed by this realm file,
     * are skipped and only the cache is updated. Every other object follows the same rules as the
     * single insert, including failing on a duplicate key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ActorConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        ActorConfigurationColumnInfo columnInfo = (ActorConfigurationColumnInfo) realm.getSchema().getColumnInfo(ActorConfiguration.class);
        long pkColumnKey = columnInfo.keyColKey;
        ActorConfiguration object = null;
        while (objects.hasNext()) {
            object = (ActorConfiguration) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Object primaryKeyValue = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$key();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$key());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$paramsString = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$paramsString();
            if (realmGet$paramsString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, realmGet$paramsString, false);
            }
        }
    }

    /**
     * Upsert form of insert: a matching key reuses the existing row instead of failing.
     */
    public static long insertOrUpdate(Realm realm, ActorConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ActorConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        ActorConfigurationColumnInfo columnInfo = (ActorConfigurationColumnInfo) realm.getSchema().getColumnInfo(ActorConfiguration.class);
        long pkColumnKey = columnInfo.keyColKey;
        Object primaryKeyValue = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$key();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$key());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$name();
        // Unlike insert, null is written explicitly, because the row may already exist and must
        // lose any previous value.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$paramsString = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$paramsString();
        if (realmGet$paramsString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, realmGet$paramsString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert that skips cached and same-realm objects the same way the batch insert does,
     * then writes both strings, nulls included, to each new or existing row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ActorConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        ActorConfigurationColumnInfo columnInfo = (ActorConfigurationColumnInfo) realm.getSchema().getColumnInfo(ActorConfiguration.class);
        long pkColumnKey = columnInfo.keyColKey;
        ActorConfiguration object = null;
        while (objects.hasNext()) {
            object = (ActorConfiguration) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Object primaryKeyValue = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$key();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$key());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$paramsString = ((com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) object).realmGet$paramsString();
            if (realmGet$paramsString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, realmGet$paramsString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input; otherwise it fills an unmanaged
     * ActorConfiguration and records the depth at which it was reached in the cache.
     */
    public static ActorConfiguration createDetachedCopy(ActorConfiguration realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ActorConfiguration unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ActorConfiguration();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ActorConfiguration) cachedObject.object;
            }
            unmanagedObject = (ActorConfiguration) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface unmanagedCopy = (com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) unmanagedObject;
        com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface realmSource = (com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) realmObject;
        // The copy has no object references, so depth matters only for which cached instance is
        // reused, not for what gets copied.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$paramsString(realmSource.realmGet$paramsString());

        return unmanagedObject;
    }

    /**
     * Writes all three source values, the unchanged key included, onto the existing row in one
     * builder update, and returns the existing managed object.
     */
    static ActorConfiguration update(Realm realm, ActorConfigurationColumnInfo columnInfo, ActorConfiguration realmObject, ActorConfiguration newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface realmObjectTarget = (com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) realmObject;
        com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface) newObject;
        Table table = realm.getTable(ActorConfiguration.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.keyColKey, realmObjectSource.realmGet$key());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.paramsStringColKey, realmObjectSource.realmGet$paramsString());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that an invalid object is printed without reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: ActorConfiguration = proxy[{key:5},{name:a},{paramsString:null}], with a
        // null string printed as the text null.
        StringBuilder stringBuilder = new StringBuilder("ActorConfiguration = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paramsString:");
        stringBuilder.append(realmGet$paramsString() != null ? realmGet$paramsString() : "null");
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
        // Combines realm path, table name and object key with the usual 17/31 scheme. Example:
        // objKey 0x100000002 folds as (int)(0x100000002 ^ 1) = 3.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only if they share the realm path, the frozen state, the version
        // of the shared realm, the table name and the object key. Field values are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy aActorConfiguration = (com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aActorConfiguration.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check makes the same row seen at two different realm versions unequal;
        // hashCode ignores the version, which keeps it consistent with equals.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aActorConfiguration.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aActorConfiguration.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
