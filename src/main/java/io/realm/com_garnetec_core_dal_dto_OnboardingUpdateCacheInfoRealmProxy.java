/*
 * Binds the OnboardingUpdateCacheInfo model to a Realm table with four nullable columns: a string
 * primary key compoundKey, an integer userId, and two strings, planId and updateDate. Each proxy
 * instance wraps one row, and its getters and setters reach that row through proxyState and the
 * column keys in columnInfo. realm$injectObjectContext fills both from an object context that the
 * static helpers set just before constructing a proxy and clear right after. The static helpers
 * build objects from JSON, copy unmanaged objects in (copyOrUpdate hands off to copy or update),
 * insert rows in bulk by primary key, and make detached unmanaged copies. Every primary key lookup
 * treats a null key as a value of its own and finds it with a null search.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo;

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
 * Stands in for OnboardingUpdateCacheInfo once an object is managed. checkIfValid runs before
 * every row read or normal write here, so row access always follows a realm validity check.
 */
@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy extends OnboardingUpdateCacheInfo
    implements RealmObjectProxy, com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface {

    /**
     * Holds the column keys of the four persisted fields, looked up by name in the schema.
     * super(4) sizes the base for exactly four columns, so adding a field means changing this
     * count, both copy paths and createExpectedObjectSchemaInfo together.
     */
    static final class OnboardingUpdateCacheInfoColumnInfo extends ColumnInfo {
        long compoundKeyColKey;
        long userIdColKey;
        long planIdColKey;
        long updateDateColKey;

        OnboardingUpdateCacheInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OnboardingUpdateCacheInfo");
            // The Java field name and the stored property name are the same string for all four
            // columns.
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.planIdColKey = addColumnDetails("planId", "planId", objectSchemaInfo);
            this.updateDateColKey = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor takes the mutable flag, and copy(src, this)
         * then fills the four keys, because the base class cannot know these subclass fields.
         */
        OnboardingUpdateCacheInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OnboardingUpdateCacheInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are this subclass; any other ColumnInfo type throws
            // ClassCastException here.
            final OnboardingUpdateCacheInfoColumnInfo src = (OnboardingUpdateCacheInfoColumnInfo) rawSrc;
            final OnboardingUpdateCacheInfoColumnInfo dst = (OnboardingUpdateCacheInfoColumnInfo) rawDst;
            // Every column key field has to be listed here; a field left out keeps the Java
            // default of 0 in the copy.
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.planIdColKey = src.planIdColKey;
            dst.updateDateColKey = src.updateDateColKey;
        }
    }

    /**
     * Built once when the class loads and handed to every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context; the accessors read it, so they
     * need that call to have happened first.
     */
    private OnboardingUpdateCacheInfoColumnInfo columnInfo;
    /**
     * Carries this proxy's realm, row, accept-default-value flag and excluded field list, plus
     * whether construction is still under way; every setter branches on that last flag.
     */
    private ProxyState<OnboardingUpdateCacheInfo> proxyState;

    /**
     * The body expects proxyState to be set already, which realm$injectObjectContext does from the
     * context that callers such as newProxyInstance fill just before calling new. Marking
     * construction finished switches the setters from their construction branch to normal writes,
     * and from then on primary key writes throw.
     */
    com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call keeps the first row and column
        // info.
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever the caller placed in the context before construction. The cast relies on
        // that column info belonging to this class, which the callers here ensure by passing
        // getColumnInfo(OnboardingUpdateCacheInfo.class).
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OnboardingUpdateCacheInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OnboardingUpdateCacheInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column comes back as null; the cast is only for the declared return type.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    @Override
    public void realmSet$compoundKey(String value) {
        // While the proxy is being built, the value is ignored. The creating calls in this class
        // (createObjectInternal, createRowWithPrimaryKey and the builder) already give the row its
        // key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the primary key cannot be changed through the proxy. Every call
        // throws once the validity check passes, even one that passes the current value.
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column maps to a null Integer. Otherwise the stored long is narrowed to int, so a
        // stored 5 comes back as 5.
        if (proxyState.getRow$realm().isNull(columnInfo.userIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(Integer value) {
        // During construction a value is written only if the context accepted default values;
        // otherwise it is dropped. In this phase the write goes through the table using the row's
        // object key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column; any other value is widened to long for storage.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$planId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.planIdColKey);
    }

    @Override
    public void realmSet$planId(String value) {
        // Follows the same construction rule as the userId setter: values are applied only when
        // default values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.planIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.planIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column instead of storing an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.planIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.planIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updateDateColKey);
    }

    @Override
    public void realmSet$updateDate(String value) {
        // Uses the same construction-time rule as the other setters, and null is again stored as a
        // real null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updateDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updateDateColKey, value);
    }

    /**
     * Declares the schema this proxy expects: four persisted properties, none computed and none
     * indexed. compoundKey is the primary key, and all four may be null, which is why every setter
     * and every key lookup has a null branch.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OnboardingUpdateCacheInfo", false, 4, 0);
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("planId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updateDate", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Compared against the stored schema; it must stay in step with the column names used by
     * OnboardingUpdateCacheInfoColumnInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, so the result matches that schema only.
     */
    public static OnboardingUpdateCacheInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OnboardingUpdateCacheInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name string used by the schema builder and the column info lookup.
     */
    public static String getSimpleClassName() {
        return "OnboardingUpdateCacheInfo";
    }

    /**
     * Exposes the same internal table name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OnboardingUpdateCacheInfo";
    }

    /**
     * Returns a managed object for the JSON. With update true it first reuses the row whose
     * compoundKey matches and falls back to creating one when nothing matches. Fields other than
     * the key change only when the JSON contains them. Example: stored row a has planId p1 and
     * userId 7; updating with {"compoundKey":"a","planId":null} finds row a, sets planId to null
     * and leaves userId at 7.
     */
    @SuppressWarnings("cast")
    public static OnboardingUpdateCacheInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        OnboardingUpdateCacheInfo obj = null;
        if (update) {
            Table table = realm.getTable(OnboardingUpdateCacheInfo.class);
            OnboardingUpdateCacheInfoColumnInfo columnInfo = (OnboardingUpdateCacheInfoColumnInfo) realm.getSchema().getColumnInfo(OnboardingUpdateCacheInfo.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key searches for the row whose key is null, matching how the create
            // branch stores a null key.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only around the constructor call and cleared in finally,
                    // so an exception while building the proxy does not leave it set for the next
                    // construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OnboardingUpdateCacheInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // On the create path the key must be present in the JSON, though it may be null.
            // Without it an IllegalArgumentException is thrown before any row is created.
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    obj = (io.realm.com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy) realm.createObjectInternal(OnboardingUpdateCacheInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy) realm.createObjectInternal(OnboardingUpdateCacheInfo.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }

        final com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) obj;
        // The has checks leave absent fields untouched, while an explicit null writes null. getInt
        // throws JSONException on a value it cannot read as an int.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("planId")) {
            if (json.isNull("planId")) {
                objProxy.realmSet$planId(null);
            } else {
                objProxy.realmSet$planId((String) json.getString("planId"));
            }
        }
        if (json.has("updateDate")) {
            if (json.isNull("updateDate")) {
                objProxy.realmSet$updateDate(null);
            } else {
                objProxy.realmSet$updateDate((String) json.getString("updateDate"));
            }
        }
        return obj;
    }

    /**
     * Reads the whole JSON object into an unmanaged OnboardingUpdateCacheInfo and only then copies
     * it in with copyToRealm, so nothing is stored while reading. Unknown names are skipped. A
     * missing compoundKey throws IllegalArgumentException after the object has been read, while a
     * null compoundKey counts as present.
     */
    @SuppressWarnings("cast")
    public static OnboardingUpdateCacheInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final OnboardingUpdateCacheInfo obj = new OnboardingUpdateCacheInfo();
        final com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // A null token has to be consumed with skipValue before moving on; otherwise the
                // reader stays on it and the next nextName call fails.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a value it cannot represent as an
                    // int, such as 3.5.
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("planId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$planId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$planId(null);
                }
            } else if (name.equals("updateDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updateDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updateDate(null);
                }
            } else {
                // Values of unknown names are skipped whole, nested objects and arrays included,
                // so extra fields in the JSON do no harm.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // Returns the managed copy made by copyToRealm, not obj itself, which stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. During construction the context carries the realm, the row
     * and this class's column info to realm$injectObjectContext, with default values refused and
     * no excluded fields, and it is cleared right after.
     */
    static com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OnboardingUpdateCacheInfo.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object in. An object already managed by this realm file is
     * returned as it is, and a cached one is reused. Otherwise the update flag decides between
     * overwriting the row with the same compoundKey and creating a new row. Example: with update
     * true and key a stored, a proxy over row a is filled by update; with key b not stored,
     * canUpdate becomes false and copy adds a row.
     */
    public static OnboardingUpdateCacheInfo copyOrUpdate(Realm realm, OnboardingUpdateCacheInfoColumnInfo columnInfo, OnboardingUpdateCacheInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects from other realm files fall through to be copied. A live
        // managed object whose realm belongs to another thread is refused with
        // IllegalArgumentException before the path comparison.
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
        // The cache maps source objects to the managed proxies made during this copy, so a source
        // met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OnboardingUpdateCacheInfo) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OnboardingUpdateCacheInfo.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null key looks for the row stored with a null key, the same rule the JSON and
            // insert paths follow.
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
                    realmObject = new io.realm.com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy();
                    // The proxy is cached before update runs, so the source maps to it just as
                    // copy would record a new one.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the source's four values and returns a proxy over it, recording
     * the pair in the cache so repeated sources map to the one copy.
     */
    public static OnboardingUpdateCacheInfo copy(Realm realm, OnboardingUpdateCacheInfoColumnInfo columnInfo, OnboardingUpdateCacheInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OnboardingUpdateCacheInfo) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(OnboardingUpdateCacheInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.planIdColKey, realmObjectSource.realmGet$planId());
        builder.addString(columnInfo.updateDateColKey, realmObjectSource.realmGet$updateDate());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // This model has no link fields, so nothing is set on the row after this point.
        io.realm.com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one object through direct table calls and returns its object key. An object already
     * managed by this realm file only returns its key. Otherwise a stored row with the same
     * compoundKey, null included, throws a duplicate key exception, so insert never overwrites.
     * Null fields are skipped and those columns stay unset.
     */
    public static long insert(Realm realm, OnboardingUpdateCacheInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(OnboardingUpdateCacheInfo.class);
        // The native table pointer is used for the direct find and set calls below.
        long tableNativePtr = table.getNativePtr();
        OnboardingUpdateCacheInfoColumnInfo columnInfo = (OnboardingUpdateCacheInfoColumnInfo) realm.getSchema().getColumnInfo(OnboardingUpdateCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        // The value named rowIndex is used as the object key in the set calls and as the return
        // value, the same kind of value getObjectKey gives in the early return.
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
        // The key is recorded before the fields are written; the bulk form checks this cache to
        // skip objects it has already handled.
        cache.put(object, rowIndex);
        Number realmGet$userId = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        }
        String realmGet$planId = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$planId();
        if (realmGet$planId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
        }
        String realmGet$updateDate = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateDateColKey, rowIndex, realmGet$updateDate, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert, with the table, native pointer and column info looked up once for all
     * objects. Objects already in the cache are skipped, and managed objects of this realm file
     * are only recorded. A duplicate compoundKey throws partway through, after earlier objects
     * have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OnboardingUpdateCacheInfo.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingUpdateCacheInfoColumnInfo columnInfo = (OnboardingUpdateCacheInfoColumnInfo) realm.getSchema().getColumnInfo(OnboardingUpdateCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        OnboardingUpdateCacheInfo object = null;
        while (objects.hasNext()) {
            object = (OnboardingUpdateCacheInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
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
            Number realmGet$userId = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            }
            String realmGet$planId = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$planId();
            if (realmGet$planId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
            }
            String realmGet$updateDate = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$updateDate();
            if (realmGet$updateDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateDateColKey, rowIndex, realmGet$updateDate, false);
            }
        }
    }

    /**
     * Works like insert, except that a stored row with the same compoundKey is reused instead of
     * rejected. Every field is written, nulls included, so the row ends up matching the object.
     * Example: row a holds planId p1; an object with key a and planId null clears planId to null.
     */
    public static long insertOrUpdate(Realm realm, OnboardingUpdateCacheInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(OnboardingUpdateCacheInfo.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingUpdateCacheInfoColumnInfo columnInfo = (OnboardingUpdateCacheInfoColumnInfo) realm.getSchema().getColumnInfo(OnboardingUpdateCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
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
        Number realmGet$userId = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        } else {
            // The explicit null write is needed because the row may be an existing one that still
            // holds an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        String realmGet$planId = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$planId();
        if (realmGet$planId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.planIdColKey, rowIndex, false);
        }
        String realmGet$updateDate = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateDateColKey, rowIndex, realmGet$updateDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate with the same per-object rules and the lookups done once. Two different
     * objects with the same key write to the same row in iteration order, so the later one's
     * values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OnboardingUpdateCacheInfo.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingUpdateCacheInfoColumnInfo columnInfo = (OnboardingUpdateCacheInfoColumnInfo) realm.getSchema().getColumnInfo(OnboardingUpdateCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        OnboardingUpdateCacheInfo object = null;
        while (objects.hasNext()) {
            object = (OnboardingUpdateCacheInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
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
            Number realmGet$userId = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            String realmGet$planId = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$planId();
            if (realmGet$planId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.planIdColKey, rowIndex, false);
            }
            String realmGet$updateDate = ((com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) object).realmGet$updateDate();
            if (realmGet$updateDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateDateColKey, rowIndex, realmGet$updateDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateDateColKey, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged copy holding the four field values; a null input or a currentDepth above
     * maxDepth gives null. The cache keeps one copy per managed object, along with the smallest
     * depth at which it was reached. Example: with maxDepth 1, a call at depth 2 returns null and
     * a call at depth 0 returns a filled copy.
     */
    public static OnboardingUpdateCacheInfo createDetachedCopy(OnboardingUpdateCacheInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OnboardingUpdateCacheInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OnboardingUpdateCacheInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OnboardingUpdateCacheInfo) cachedObject.object;
            }
            // Example: an object copied at depth 3 and now met at depth 1 is filled again in the
            // same instance, and minDepth drops to 1, so later visits at depth 1 or deeper reuse
            // it.
            unmanagedObject = (OnboardingUpdateCacheInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) realmObject;
        // All four values, the key included, are set on the copy. There are no links to follow, so
        // depth only affects the cut-off.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$planId(realmSource.realmGet$planId());
        unmanagedCopy.realmSet$updateDate(realmSource.realmGet$updateDate());

        return unmanagedObject;
    }

    /**
     * Overwrites the stored object behind realmObject with all four values of newObject, nulls
     * included, and returns realmObject itself. The key written is the one copyOrUpdate used to
     * find that row.
     */
    static OnboardingUpdateCacheInfo update(Realm realm, OnboardingUpdateCacheInfoColumnInfo columnInfo, OnboardingUpdateCacheInfo realmObject, OnboardingUpdateCacheInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(OnboardingUpdateCacheInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.planIdColKey, realmObjectSource.realmGet$planId());
        builder.addString(columnInfo.updateDateColKey, realmObjectSource.realmGet$updateDate());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields the fixed text "Invalid object" instead of any row read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: OnboardingUpdateCacheInfo =
        // proxy[{compoundKey:a},{userId:5},{planId:null},{updateDate:null}].
        StringBuilder stringBuilder = new StringBuilder("OnboardingUpdateCacheInfo = proxy[");
        stringBuilder.append("{compoundKey:");
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{planId:");
        stringBuilder.append(realmGet$planId() != null ? realmGet$planId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$updateDate() != null ? realmGet$updateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static helpers read this to tell whether an object is managed and by which realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm file path, table name and object key, all of which equals also compares,
     * so equal proxies hash alike. The version and frozen state that equals also checks are left
     * out, which only lets some unequal proxies share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves; for example, key 1L
        // << 32 gives 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, come from the same realm file path,
     * share frozen state and version, and point at the same table and object key. Field values are
     * never compared, so two rows with equal data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a plain unmanaged OnboardingUpdateCacheInfo never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy aOnboardingUpdateCacheInfo = (com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOnboardingUpdateCacheInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check makes the same row unequal across two frozen snapshots taken at
        // different versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOnboardingUpdateCacheInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aOnboardingUpdateCacheInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
