/*
 * Maps the ObjectViewInfo model onto a Realm table of six nullable columns whose primary key is
 * the string column compoundKey. Managed instances read and write the database row through
 * accessors instead of Java fields. ObjectViewInfoColumnInfo resolves each property name to a
 * column key once per schema, and the accessors use those keys against the Row held in proxyState.
 * Static helpers bring data in from JSON objects, JSON streams, unmanaged copies and bulk insert
 * or insertOrUpdate calls, and each one first looks for an existing row by primary key. A proxy
 * gets its realm, row and column info only while BaseRealm.objectContext holds them, so every
 * construction sits between objectContext.set and objectContext.clear.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of ObjectViewInfo. Each realmGet$/realmSet$ override reads or writes the bound Row
 * through the column keys in columnInfo, so values always come from the database rather than from
 * the inherited object.
 */
@SuppressWarnings("all")
public class com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy extends ObjectViewInfo
        implements RealmObjectProxy, com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface {

    /**
     * Holds one column key per persisted property, looked up by property name in the object
     * schema. Every accessor and import helper in the outer class uses these keys to address
     * cells, so they must match the table actually opened.
     */
    static final class ObjectViewInfoColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary key. The lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate all search this column, by string or by null.
         */
        long compoundKeyColKey;
        long schemaIdColKey;
        long objectIdColKey;
        long viewsCountColKey;
        long isViewedColKey;
        long updateTimeColKey;

        /**
         * Resolves all six keys from the live schema. The count passed to super has to match the
         * number of addColumnDetails calls, which is six here, the same as the property count in
         * createExpectedObjectSchemaInfo.
         */
        ObjectViewInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            // The schema is fetched under the internal name "ObjectViewInfo", the same value as
            // INTERNAL_CLASS_NAME and getSimpleClassName. If the stored class name changed, the
            // lookup would not find this table's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ObjectViewInfo");
            this.compoundKeyColKey = this.addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.schemaIdColKey = this.addColumnDetails("schemaId", "schemaId", objectSchemaInfo);
            this.objectIdColKey = this.addColumnDetails("objectId", "objectId", objectSchemaInfo);
            this.viewsCountColKey = this.addColumnDetails("viewsCount", "viewsCount", objectSchemaInfo);
            this.isViewedColKey = this.addColumnDetails("isViewed", "isViewed", objectSchemaInfo);
            this.updateTimeColKey = this.addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
        }

        /**
         * Snapshot constructor: super copies the base state and the mutability flag, then
         * copy(src, this) fills in this subclass's six keys, which the base class knows nothing
         * about.
         */
        ObjectViewInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ObjectViewInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ObjectViewInfoColumnInfo src = (ObjectViewInfoColumnInfo) rawSrc;
            final ObjectViewInfoColumnInfo dst = (ObjectViewInfoColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.schemaIdColKey = src.schemaIdColKey;
            dst.objectIdColKey = src.objectIdColKey;
            dst.viewsCountColKey = src.viewsCountColKey;
            dst.isViewedColKey = src.isViewedColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
        }
    }

    /**
     * Built once when the class loads and then shared. getExpectedObjectSchemaInfo returns this
     * same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled in realm$injectObjectContext from the per-thread context and read by every accessor
     * to find its column.
     */
    private ObjectViewInfoColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. The constructor and every accessor
     * dereference it, so a proxy used without injection fails with NullPointerException.
     */
    private ProxyState<ObjectViewInfo> proxyState;

    /**
     * Package-private, so instances come only from the helpers below, which prepare
     * BaseRealm.objectContext first. The constructor dereferences proxyState, so injection must
     * already have filled it during construction. Marking construction finished makes later
     * setters write through, and makes the primary key setter throw.
     */
    com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. Callers fill it with objectContext.set just before
        // constructing a proxy and clear it right afterwards, so the values read here belong to
        // the proxy being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ObjectViewInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ObjectViewInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    public void realmSet$compoundKey(String value) {
        // While the row is being created, its key has already been supplied to the row-creation
        // call, so a value assigned during construction is dropped rather than treated as a
        // change.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // This is the primary key and cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so a closed or wrong-thread Realm reports that problem.
        // On a valid Realm this line is always reached, which makes the key immutable for the
        // object's lifetime.
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$schemaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.schemaIdColKey);
    }

    public void realmSet$schemaId(String value) {
        // During construction the value is written only when the context allowed default values.
        // createOrUpdateUsingJsonObject and newProxyInstance pass false, so values assigned during
        // construction are discarded there. The trailing true on the Table calls marks the write
        // as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is used directly, without checkIfValid, because the proxy is still inside
            // its creation call and the realm was just handed over in the context.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.schemaIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.schemaIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction this is an ordinary cell write. Realm requires it to happen inside
        // a write transaction on the owning thread, and checkIfValid enforces the thread and
        // open-state part.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.schemaIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.schemaIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        // Same read pattern as schemaId: validity check, then a nullable string cell.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdColKey);
    }

    public void realmSet$objectId(String value) {
        // Same construction and default-value rule as realmSet$schemaId, applied to the objectId
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.objectIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.objectIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.objectIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.objectIdColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$viewsCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullness is checked first so that an empty cell comes back as null rather than as a
        // number read from the integer column.
        if (proxyState.getRow$realm().isNull(columnInfo.viewsCountColKey)) {
            return null;
        }
        // The stored long is narrowed to int. A stored 2147483648 (2^31) would come back as
        // -2147483648, so only values written through the int-typed paths round-trip exactly.
        return (int) proxyState.getRow$realm().getLong(columnInfo.viewsCountColKey);
    }

    public void realmSet$viewsCount(Integer value) {
        // Construction branch as for the string columns. The Integer is unboxed to a long for
        // setLong, so 7 is stored as 7L.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.viewsCountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.viewsCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.viewsCountColKey);
            return;
        }
        // Unboxing here is safe because null was handled just above.
        proxyState.getRow$realm().setLong(columnInfo.viewsCountColKey, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$isViewed() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for an empty cell instead of false, so "not set" and "false" stay distinct.
        if (proxyState.getRow$realm().isNull(columnInfo.isViewedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isViewedColKey);
    }

    public void realmSet$isViewed(Boolean value) {
        // Same construction rule as the other setters. Null clears the cell and any other Boolean
        // is unboxed for setBoolean.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isViewedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isViewedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isViewedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isViewedColKey, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty timestamp cell gives null. Otherwise getDate turns the stored timestamp back
        // into a java.util.Date.
        if (proxyState.getRow$realm().isNull(columnInfo.updateTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updateTimeColKey);
    }

    public void realmSet$updateTime(java.util.Date value) {
        // Construction rule as for the other columns. The Date is handed to the Table as is, and
        // later paths store it through getTime(), in milliseconds since the epoch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.updateTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.updateTimeColKey, value);
    }

    /**
     * Describes the table this class expects: six persisted properties and no computed ones. In
     * each addPersistedProperty call the first flag marks the primary key and the last marks
     * required. Only compoundKey is primary, and none is required, so every column, the key
     * included, may hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ObjectViewInfo", false, 6, 0);
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("schemaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("objectId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("viewsCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("isViewed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("updateTime", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load, so every caller shares one instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column map against a concrete schema. Column keys depend on the opened file,
     * so they cannot be static like the expected schema.
     */
    public static ObjectViewInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ObjectViewInfoColumnInfo(schemaInfo);
    }

    /**
     * Plain model name used for schema and table lookups. It equals INTERNAL_CLASS_NAME below.
     */
    public static String getSimpleClassName() {
        return "ObjectViewInfo";
    }

    /**
     * Exposes the internal class name as a compile-time constant, for use where a constant
     * expression is needed.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ObjectViewInfo";
    }

    @SuppressWarnings("cast") 
    public static ObjectViewInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded, so every column of a newly created row is built.
        final List<String> excludeFields = Collections.<String> emptyList();
        ObjectViewInfo obj = null;
        if (update) {
            Table table = realm.getTable(ObjectViewInfo.class);
            ObjectViewInfoColumnInfo columnInfo = (ObjectViewInfoColumnInfo) realm.getSchema().getColumnInfo(ObjectViewInfo.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is matched against a stored null key, which the nullable primary key
            // column allows.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Fills the thread's context so the proxy constructed next binds to the found
                    // row. The false flag means values assigned during construction are not
                    // written. The finally block clears the context even if construction throws,
                    // so the next proxy built on this thread does not inherit this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ObjectViewInfo.class), false, Collections.<String>emptyList());
                    obj = new io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched. A new row is then created with the
        // key from the JSON, so a key that already exists fails inside createObjectInternal
        // instead of updating.
        if (obj == null) {
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    // The true flag lets values assigned during construction reach the row through
                    // the setters' default-value branch. The key itself comes from the second
                    // argument.
                    obj = (io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy) realm.createObjectInternal(ObjectViewInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy) realm.createObjectInternal(ObjectViewInfo.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                // Without a compoundKey entry there is no key to create the row with, so the
                // import stops before anything is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }

        // The object is now fully constructed, so the setters below write straight to the row
        // rather than taking the construction branch.
        final com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface objProxy = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) obj;
        if (json.has("schemaId")) {
            if (json.isNull("schemaId")) {
                objProxy.realmSet$schemaId(null);
            } else {
                objProxy.realmSet$schemaId((String) json.getString("schemaId"));
            }
        }
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                objProxy.realmSet$objectId(null);
            } else {
                objProxy.realmSet$objectId((String) json.getString("objectId"));
            }
        }
        if (json.has("viewsCount")) {
            if (json.isNull("viewsCount")) {
                objProxy.realmSet$viewsCount(null);
            } else {
                // getInt reads the JSON value as an int, which then boxes to Integer for the
                // setter.
                objProxy.realmSet$viewsCount((int) json.getInt("viewsCount"));
            }
        }
        if (json.has("isViewed")) {
            if (json.isNull("isViewed")) {
                objProxy.realmSet$isViewed(null);
            } else {
                objProxy.realmSet$isViewed((boolean) json.getBoolean("isViewed"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                objProxy.realmSet$updateTime(null);
            } else {
                // updateTime accepts either a string, parsed by JsonUtils.stringToDate, or a
                // number of milliseconds since the epoch. For example, 86400000 becomes
                // 1970-01-02T00:00:00Z.
                Object timestamp = json.get("updateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$updateTime(new Date(json.getLong("updateTime")));
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ObjectViewInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance rather than a proxy, so the realmSet$ calls below run ObjectViewInfo's
        // own implementations. Setting compoundKey is therefore allowed here, unlike on a managed
        // proxy.
        ObjectViewInfo obj = new ObjectViewInfo();
        final com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface objProxy = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    // The null token must be consumed before moving on. Otherwise the next
                    // nextName call would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$compoundKey((String) null);
                }
                // Set for explicit nulls too, because a null key is still a valid key under this
                // schema.
                foundPrimaryKey = true;
            } else if (name.equals("schemaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$schemaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$schemaId((String) null);
                }
            } else if (name.equals("objectId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$objectId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$objectId((String) null);
                }
            } else if (name.equals("viewsCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$viewsCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$viewsCount((Integer) null);
                }
            } else if (name.equals("isViewed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isViewed((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isViewed((Boolean) null);
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updateTime((Date) null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$updateTime(new Date(timestamp));
                    }
                } else {
                    // Any remaining token is read as a date string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$updateTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown properties are skipped whole, nested objects and arrays included, so
                // later names still line up.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the closing brace, so the reader has consumed the entire object
        // whether or not the import succeeds.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // copyToRealm inserts the plain object as a new managed object and returns the managed
        // proxy, not the temporary instance built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is filled with the row and its column info
     * just before construction, with default values turned off, and cleared right after, so
     * nothing stays on the thread for the next proxy.
     */
    static com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ObjectViewInfo.class), false, Collections.<String> emptyList());
        io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy obj = new io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object that is already managed by this same Realm file and not frozen, unchanged.
     * A live object from another thread's Realm is rejected. Anything else is written in: with
     * update true and an existing row carrying the same key, that row is overwritten; otherwise a
     * new row is created by copy. The cache ensures one source object maps to one managed result
     * within a single call tree.
     */
    public static ObjectViewInfo copyOrUpdate(Realm realm, ObjectViewInfoColumnInfo columnInfo, ObjectViewInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Live Realm objects are confined to their thread, so copying from another
                // thread's instance is refused before any of its values are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching by file path means the object already lives in this Realm, so no copy
                // is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source seen earlier in the same operation reuses its result instead of creating a
        // second row, which would fail on the duplicate key.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ObjectViewInfo) cachedRealmObject;
        }

        if (update) {
            Table table = realm.getTable(ObjectViewInfo.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The cache entry is stored before update runs, so another reference to the
                    // same source found later resolves to this proxy. The finally block clears the
                    // thread context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    cachedRealmObject = new io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) cachedRealmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row carries this key, so the call falls through to copy and creates one.
                update = false;
            }
        }

        return (update) ? update(realm, columnInfo, (ObjectViewInfo) cachedRealmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ObjectViewInfo copy(Realm realm, ObjectViewInfoColumnInfo columnInfo, ObjectViewInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Guards against copying the same source twice in one operation.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ObjectViewInfo) cachedRealmObject;
        }

        com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface unmanagedSource = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(ObjectViewInfo.class);
        // The builder gathers all six values and writes them in one native step. The import flags
        // are passed through to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is supplied alongside the other columns, so the new row is created with
        // its key already set.
        builder.addString(columnInfo.compoundKeyColKey, unmanagedSource.realmGet$compoundKey());
        builder.addString(columnInfo.schemaIdColKey, unmanagedSource.realmGet$schemaId());
        builder.addString(columnInfo.objectIdColKey, unmanagedSource.realmGet$objectId());
        builder.addInteger(columnInfo.viewsCountColKey, unmanagedSource.realmGet$viewsCount());
        builder.addBoolean(columnInfo.isViewedColKey, unmanagedSource.realmGet$isViewed());
        builder.addDate(columnInfo.updateTimeColKey, unmanagedSource.realmGet$updateTime());

        // Creates the row from the collected values. A key that already exists fails here, which
        // is why copyOrUpdate looks up the key first when update is requested.
        Row row = builder.createNewObject();
        io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded after creation so later references to the same source within this operation map
        // to this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building a managed proxy and returns
     * the new row's object key. An object that is already managed by this Realm file only returns
     * its existing key. A key that is already stored is rejected rather than overwritten. Null
     * properties are skipped and keep whatever the new row was created with.
     */
    public static long insert(Realm realm, ObjectViewInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ObjectViewInfo.class);
        long tableNativePtr = table.getNativePtr();
        ObjectViewInfoColumnInfo columnInfo = (ObjectViewInfoColumnInfo) realm.getSchema().getColumnInfo(ObjectViewInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface objectViewInfoRealmProxyInterface = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) object;
        String primaryKeyValue = objectViewInfoRealmProxyInterface.realmGet$compoundKey();
        // Null and non-null keys use different lookups because the key column is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set. rowIndex now holds that row's object
            // key, which the writes below and the return value use.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Raises the duplicate-key error, so the property writes below run only for a freshly
            // created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Stored before the property writes, so a caller inserting related data can find this
        // object's key in the cache.
        cache.put(object, rowIndex);
        String realmGet$schemaId = objectViewInfoRealmProxyInterface.realmGet$schemaId();
        if (realmGet$schemaId != null) {
            // The final false writes an ordinary value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
        }
        String realmGet$objectId = objectViewInfoRealmProxyInterface.realmGet$objectId();
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
        }
        Integer realmGet$viewsCount = objectViewInfoRealmProxyInterface.realmGet$viewsCount();
        if (realmGet$viewsCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.viewsCountColKey, rowIndex, realmGet$viewsCount.longValue(), false);
        }
        Boolean realmGet$isViewed = objectViewInfoRealmProxyInterface.realmGet$isViewed();
        if (realmGet$isViewed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isViewedColKey, rowIndex, realmGet$isViewed, false);
        }
        java.util.Date realmGet$updateTime = objectViewInfoRealmProxyInterface.realmGet$updateTime();
        if (realmGet$updateTime != null) {
            // Dates are stored as milliseconds since the epoch, taken from getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column map are resolved once for all
     * objects. Objects already in the cache are skipped, so one instance listed twice is written
     * once. An object already managed by this Realm just records its key. A duplicate key among
     * new objects raises the same error as the single insert, and rows written before it stay
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ObjectViewInfo.class);
        long tableNativePtr = table.getNativePtr();
        ObjectViewInfoColumnInfo columnInfo = (ObjectViewInfoColumnInfo) realm.getSchema().getColumnInfo(ObjectViewInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        ObjectViewInfo object = null;
        while (objects.hasNext()) {
            object = (ObjectViewInfo) objects.next();
            // Skipping cached objects also prevents the duplicate-key error a repeated instance
            // would otherwise trigger.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The cache maps the object to its existing key so later lookups still resolve
                    // it, even though nothing is written for it.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface objectViewInfoRealmProxyInterface = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) object;
            String primaryKeyValue = objectViewInfoRealmProxyInterface.realmGet$compoundKey();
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
            String realmGet$schemaId = objectViewInfoRealmProxyInterface.realmGet$schemaId();
            if (realmGet$schemaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
            }
            String realmGet$objectId = objectViewInfoRealmProxyInterface.realmGet$objectId();
            if (realmGet$objectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
            }
            Integer realmGet$viewsCount = objectViewInfoRealmProxyInterface.realmGet$viewsCount();
            if (realmGet$viewsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.viewsCountColKey, rowIndex, realmGet$viewsCount.longValue(), false);
            }
            Boolean realmGet$isViewed = objectViewInfoRealmProxyInterface.realmGet$isViewed();
            if (realmGet$isViewed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isViewedColKey, rowIndex, realmGet$isViewed, false);
            }
            java.util.Date realmGet$updateTime = objectViewInfoRealmProxyInterface.realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
            }
        }
    }

    /**
     * Like insert, but a stored row with the same key is reused instead of rejected. Every column
     * is then written, and null properties clear the cell, so the row ends up matching the object
     * exactly. For example, an object with schemaId null erases a previously stored schemaId,
     * which insert would leave alone.
     */
    public static long insertOrUpdate(Realm realm, ObjectViewInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ObjectViewInfo.class);
        long tableNativePtr = table.getNativePtr();
        ObjectViewInfoColumnInfo columnInfo = (ObjectViewInfoColumnInfo) realm.getSchema().getColumnInfo(ObjectViewInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface objectViewInfoRealmProxyInterface = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) object;
        String primaryKeyValue = objectViewInfoRealmProxyInterface.realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row. When the key exists, rowIndex already names that row
        // and is overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$schemaId = objectViewInfoRealmProxyInterface.realmGet$schemaId();
        if (realmGet$schemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
        } else {
            // Explicit nulls are what let this method erase values left over from an earlier
            // version of the row.
            Table.nativeSetNull(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, false);
        }
        String realmGet$objectId = objectViewInfoRealmProxyInterface.realmGet$objectId();
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.objectIdColKey, rowIndex, false);
        }
        Integer realmGet$viewsCount = objectViewInfoRealmProxyInterface.realmGet$viewsCount();
        if (realmGet$viewsCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.viewsCountColKey, rowIndex, realmGet$viewsCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewsCountColKey, rowIndex, false);
        }
        Boolean realmGet$isViewed = objectViewInfoRealmProxyInterface.realmGet$isViewed();
        if (realmGet$isViewed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isViewedColKey, rowIndex, realmGet$isViewed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isViewedColKey, rowIndex, false);
        }
        java.util.Date realmGet$updateTime = objectViewInfoRealmProxyInterface.realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table and column map resolved once. Cached objects
     * are skipped, objects already managed by this Realm just record their key, and every other
     * object creates or overwrites the row with its key, writing all six columns including nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ObjectViewInfo.class);
        long tableNativePtr = table.getNativePtr();
        ObjectViewInfoColumnInfo columnInfo = (ObjectViewInfoColumnInfo) realm.getSchema().getColumnInfo(ObjectViewInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        ObjectViewInfo object = null;
        while (objects.hasNext()) {
            object = (ObjectViewInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface objectViewInfoRealmProxyInterface = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) object;
            String primaryKeyValue = objectViewInfoRealmProxyInterface.realmGet$compoundKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // When the iterator holds two different instances with the same key, the second
                // finds the first one's row and overwrites it. The last instance wins.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$schemaId = objectViewInfoRealmProxyInterface.realmGet$schemaId();
            if (realmGet$schemaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, false);
            }
            String realmGet$objectId = objectViewInfoRealmProxyInterface.realmGet$objectId();
            if (realmGet$objectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.objectIdColKey, rowIndex, false);
            }
            Integer realmGet$viewsCount = objectViewInfoRealmProxyInterface.realmGet$viewsCount();
            if (realmGet$viewsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.viewsCountColKey, rowIndex, realmGet$viewsCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.viewsCountColKey, rowIndex, false);
            }
            Boolean realmGet$isViewed = objectViewInfoRealmProxyInterface.realmGet$isViewed();
            if (realmGet$isViewed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isViewedColKey, rowIndex, realmGet$isViewed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isViewedColKey, rowIndex, false);
            }
            java.util.Date realmGet$updateTime = objectViewInfoRealmProxyInterface.realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
            }
        }
    }

    public static ObjectViewInfo createDetachedCopy(ObjectViewInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Builds a plain, unmanaged copy of a managed object, honouring a depth limit. With
        // maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null. A null source
        // also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ObjectViewInfo unmanagedObject;
        // First visit: the plain copy is registered with its depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new ObjectViewInfo();
            // Reference the Unmanaged Object in our Cache for later updates
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen at this depth or shallower before: the existing copy already reflects at
                // least as much depth, so it is returned unchanged. For example, a copy cached at
                // depth 1 is returned as is when reached again at depth 2.
                return (ObjectViewInfo)cachedObject.object;
            }
            // Reached again at a shallower depth, say 1 after 2: the same instance is refilled,
            // and minDepth is lowered so deeper revisits reuse it.
            unmanagedObject = (ObjectViewInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface unmanagedCopy = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) unmanagedObject;
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface realmSource = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) realmObject;
        // Setting the key is fine here because the target is a plain object, not a proxy, whose
        // key setter would throw.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$schemaId(realmSource.realmGet$schemaId());
        unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
        unmanagedCopy.realmSet$viewsCount(realmSource.realmGet$viewsCount());
        unmanagedCopy.realmSet$isViewed(realmSource.realmGet$isViewed());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        return unmanagedObject;
    }

    static ObjectViewInfo update(Realm realm, ObjectViewInfoColumnInfo columnInfo, ObjectViewInfo realmObject, ObjectViewInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Overwrites the managed row behind realmObject with every value of newObject, nulls
        // included, in one native step, and returns realmObject, which then shows the new values.
        // The key is written too, but copyOrUpdate found this row by that same key, so it stays
        // unchanged.
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface realmObjectTarget = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) realmObject;
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(ObjectViewInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.schemaIdColKey, realmObjectSource.realmGet$schemaId());
        builder.addString(columnInfo.objectIdColKey, realmObjectSource.realmGet$objectId());
        builder.addInteger(columnInfo.viewsCountColKey, realmObjectSource.realmGet$viewsCount());
        builder.addBoolean(columnInfo.isViewedColKey, realmObjectSource.realmGet$isViewed());
        builder.addDate(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        // The builder finds the existing row by the primary key it was given and writes the
        // collected columns into it.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints as "Invalid object" instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output for key "a", viewsCount 3 and everything else empty: ObjectViewInfo =
        // proxy[{compoundKey:a},{schemaId:null},{objectId:null},{viewsCount:3},{isViewed:null},{updateTime:null}].
        // Each getter runs twice, once for the null check and once for the value.
        StringBuilder stringBuilder = new StringBuilder("ObjectViewInfo = proxy[");
        stringBuilder.append("{compoundKey:");
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schemaId:");
        stringBuilder.append(realmGet$schemaId() != null ? realmGet$schemaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewsCount:");
        stringBuilder.append(realmGet$viewsCount() != null ? realmGet$viewsCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isViewed:");
        stringBuilder.append(realmGet$isViewed() != null ? realmGet$isViewed() : "null");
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

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5 ^ 0 = 5, and key 4294967296 (2^32)
        // gives 0 ^ 1 = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a plain ObjectViewInfo never equals a proxy even
        // with identical values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy aObjectViewInfo = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aObjectViewInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The snapshot version is compared because the same row can hold different values in
        // different versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aObjectViewInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aObjectViewInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
