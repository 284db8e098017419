/*
 * Maps CommentCountInfo objects onto rows of a Realm table with five nullable columns, keyed by
 * the string compoundKey, and moves them between JSON, unmanaged instances and the database. The
 * nested column-info class resolves each field's column key once from the schema, and every
 * accessor then reads or writes the row held in proxyState through those keys. A proxy gets its
 * realm, row and column info only from the shared object context, so each place that constructs
 * one fills that context with objectContext.set first and clears it afterwards. The static copy,
 * insert and update helpers find rows by primary key and record each source object in a
 * caller-supplied cache, so a repeated source maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.utilities.comments.dto.CommentCountInfo;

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
 * Subclasses the model so a managed object can stand in wherever a CommentCountInfo is expected;
 * every realmGet$/realmSet$ override here goes to the database row through proxyState and never
 * touches the model's own fields.
 */
@SuppressWarnings("all")
public class com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy extends CommentCountInfo
    implements RealmObjectProxy, com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface {

    /**
     * Holds the native column key of each of the five CommentCountInfo columns, looked up by name
     * in the schema; every getter and setter in the proxy passes one of these keys to the row.
     */
    static final class CommentCountInfoColumnInfo extends ColumnInfo {
        long compoundKeyColKey;
        long countColKey;
        long schemaIdColKey;
        long objectIdColKey;
        long updateTimeColKey;

        CommentCountInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of five matches the five persisted properties declared in
            // createExpectedObjectSchemaInfo, and each addColumnDetails call below fills one slot.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CommentCountInfo");
            // Each call takes the Java field name and the column name, identical here, and returns
            // the column key that the accessors use.
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.countColKey = addColumnDetails("count", "count", objectSchemaInfo);
            this.schemaIdColKey = addColumnDetails("schemaId", "schemaId", objectSchemaInfo);
            this.objectIdColKey = addColumnDetails("objectId", "objectId", objectSchemaInfo);
            this.updateTimeColKey = addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
        }

        CommentCountInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Copies the five column keys from src, so the new instance addresses the same columns
            // as the one it was made from.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces another instance with the same keys and the requested mutability, through
            // the copying constructor above.
            return new CommentCountInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are CommentCountInfoColumnInfo; any other ColumnInfo
            // subclass throws ClassCastException here.
            final CommentCountInfoColumnInfo src = (CommentCountInfoColumnInfo) rawSrc;
            final CommentCountInfoColumnInfo dst = (CommentCountInfoColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.countColKey = src.countColKey;
            dst.schemaIdColKey = src.schemaIdColKey;
            dst.objectIdColKey = src.objectIdColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them, so a proxy used before injection throws NullPointerException.
     */
    private CommentCountInfoColumnInfo columnInfo;
    private ProxyState<CommentCountInfo> proxyState;

    com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy() {
        // proxyState must already be set when this body runs, and realm$injectObjectContext is the
        // only place that sets it, from the object context that each construction site in this
        // class fills just before calling new. Marking construction finished switches the setters
        // from their construction branch to normal checked writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so the realm and row from the first injection are kept.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info, default-value flag and excluded fields that the
        // caller placed in the object context with objectContext.set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CommentCountInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CommentCountInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        // checkIfValid runs before every read and write here, so an invalid realm fails before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    public void realmSet$compoundKey(String value) {
        // Calls during construction are dropped because the row already carries its key. After
        // construction every call ends in the exception below, even when the value equals the
        // stored key; copy and update pass the key through OsObjectBuilder instead of this setter.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    public Integer realmGet$count() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first because count is a nullable integer column, and getLong alone
        // cannot express a missing value.
        if (proxyState.getRow$realm().isNull(columnInfo.countColKey)) {
            return null;
        }
        // The column stores a 64-bit long, which is narrowed to int on the way out.
        return (int) proxyState.getRow$realm().getLong(columnInfo.countColKey);
    }

    public void realmSet$count(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // Calls made before construction finishes are written only when the object context
            // accepted default values; otherwise they are dropped, so they cannot overwrite a row
            // that already holds data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row's object key and
            // the trailing true flag, which marks it as a default value, rather than through the
            // checked row setters.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.countColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null Integer clears the column instead of being unboxed, which would throw
        // NullPointerException.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.countColKey, (long) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$schemaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.schemaIdColKey);
    }

    public void realmSet$schemaId(String value) {
        // Uses the same construction rule as realmSet$count: the value is dropped unless the
        // object context accepted default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.schemaIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.schemaIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null String is stored as a null cell rather than as an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.schemaIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.schemaIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdColKey);
    }

    public void realmSet$objectId(String value) {
        // Uses the same construction rule and null handling as realmSet$schemaId, applied to the
        // objectId column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.objectIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.objectIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.objectIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.objectIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this check a null timestamp cell could not be told apart from a stored date, so
        // null is returned explicitly.
        if (proxyState.getRow$realm().isNull(columnInfo.updateTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updateTimeColKey);
    }

    public void realmSet$updateTime(Date value) {
        // Uses the same construction rule as the other setters; a null Date clears the column and
        // any other value is stored through setDate.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.updateTimeColKey, row.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.updateTimeColKey, (java.util.Date) value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class name, a non-embedded class, five persisted properties and zero
        // computed ones; the count must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CommentCountInfo", false, 5, 0);
        // The three flags are primary key, indexed and required. compoundKey is the only primary
        // key and no column is required, so every field, the key included, may hold null, which is
        // why lookups below also search for a null key.
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("schemaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("objectId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updateTime", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema to resolve the column keys that the accessors of every proxy of
     * this class share.
     */
    public static CommentCountInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CommentCountInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CommentCountInfo";
    }

    public static final class ClassNameHelper {
        /**
         * Matches the class name used in the schema lookups and in createExpectedObjectSchemaInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "CommentCountInfo";
    }

    @SuppressWarnings("cast")
    public static CommentCountInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means every field found in the JSON is applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy obj = null;
        // With update true, an existing row whose key matches compoundKey is reused.
        // JSONObject.isNull is also true when the key is absent, so a missing compoundKey searches
        // for the row whose key is null.
        if (update) {
            final Table table = realm.getTable(CommentCountInfo.class);
            final CommentCountInfoColumnInfo columnInfo = (CommentCountInfoColumnInfo) realm.getSchema()
                .getColumnInfo(CommentCountInfo.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            // colKey holds the object key of the matching row, not a column key, or NO_MATCH when
            // no row has that key.
            long colKey = Table.NO_MATCH;
            if (json.isNull("compoundKey")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Fills the object context so the constructor below wraps this row. With
                    // acceptDefaultValue false the proxy's construction-time writes are dropped,
                    // and the finally block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(CommentCountInfo.class), false, Collections.<String> emptyList());
                    obj = new com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Reached when update is false or no row matched: a new row is created with the JSON key.
        // A JSON null key is accepted, but a missing compoundKey field throws, even if the lookup
        // above already ran.
        if (obj == null) {
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    obj = (com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy) realm.createObjectInternal(CommentCountInfo.class, null, true, excludeFields);
                } else {
                    obj = (com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy) realm.createObjectInternal(CommentCountInfo.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }

        // Only keys present in the JSON are written. An absent field keeps the row's current value
        // on update, while an explicit JSON null clears it; for example
        // {"compoundKey":"a","count":null} clears count and leaves schemaId alone.
        if (json.has("count")) {
            if (json.isNull("count")) {
                ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) obj).realmSet$count(null);
            } else {
                ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) obj).realmSet$count((int) json.getInt("count"));
            }
        }
        // schemaId and objectId follow the same present, null or value rule as count.
        if (json.has("schemaId")) {
            if (json.isNull("schemaId")) {
                ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) obj).realmSet$schemaId(null);
            } else {
                ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) obj).realmSet$schemaId((java.lang.String) json.getString("schemaId"));
            }
        }
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) obj).realmSet$objectId((java.lang.String) json.getString("objectId"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) obj).realmSet$updateTime(null);
            } else {
                // A string updateTime is parsed by JsonUtils.stringToDate; any other value is read
                // with getLong as milliseconds since the epoch, so 1000 gives one second after it.
                Object timestamp = json.get("updateTime");
                if (timestamp instanceof String) {
                    ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) obj).realmSet$updateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) obj).realmSet$updateTime(new Date(json.getLong("updateTime")));
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static CommentCountInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on an unmanaged instance and copied into the realm only after the
        // whole object has been read, so the key may appear anywhere in the stream.
        final CommentCountInfo obj = new CommentCountInfo();
        final com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface objProxy = (com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the key appeared at all; an explicit null counts as present.
        boolean hasCompoundKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((java.lang.String) reader.nextString());
                    hasCompoundKey = true;
                } else {
                    // skipValue consumes the null token before the setter runs; without it the
                    // reader would stay on the value and the next nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                    hasCompoundKey = true;
                }
            } else if (name.equals("count")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the number does not fit an int, and the reader then stops
                    // mid-object.
                    objProxy.realmSet$count((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$count(null);
                }
            } else if (name.equals("schemaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$schemaId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$schemaId(null);
                }
            } else if (name.equals("objectId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$objectId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$objectId(null);
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$updateTime(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$updateTime((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a stream without compoundKey is read to the end before
        // it is rejected.
        if (!hasCompoundKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // Returns the managed copy made by copyToRealm, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    static com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Sets the context for the given row with default values not accepted and no excluded
        // fields, and clears it after construction so a later proxy does not pick up this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CommentCountInfo.class), false, Collections.<String> emptyList());
        com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy obj = new com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed CommentCountInfo for object: a live object already in this realm is
     * returned unchanged, a cached source returns its earlier copy, and otherwise the row with the
     * same key is overwritten when update is true, or a new row is created.
     */
    public static CommentCountInfo copyOrUpdate(Realm realm, CommentCountInfoColumnInfo columnInfo, CommentCountInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects bypass this shortcut and always go through the cache and copy or update
        // path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects managed by a realm on another thread are rejected rather than read
                // across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file: the object already lives here, so nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed proxy, so one source referenced twice
        // in a copy operation yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentCountInfo) cachedRealmObject;
        }

        com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(CommentCountInfo.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long colKey = Table.NO_MATCH;
            String value = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$compoundKey();
            if (value == null) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, value);
            }
            // With no row holding this key, update is switched off and the final line takes the
            // copy path, creating a new row.
            if (colKey == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy();
                    // The proxy is cached before update runs, so a later reference to the same
                    // source reuses this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static CommentCountInfo copy(Realm realm, CommentCountInfoColumnInfo columnInfo, CommentCountInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier copy when this source was already copied through this cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommentCountInfo) cachedRealmObject;
        }

        com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(CommentCountInfo.class);
        // All five values, the key included, are collected and written in one builder pass, so the
        // proxy setters and the key setter's exception are never involved.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addInteger(columnInfo.countColKey, realmObjectSource.realmGet$count());
        builder.addString(columnInfo.schemaIdColKey, realmObjectSource.realmGet$schemaId());
        builder.addString(columnInfo.objectIdColKey, realmObjectSource.realmGet$objectId());
        builder.addDate(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());

        // createNewObject inserts the row and newProxyInstance wraps it; the result is cached
        // under the source object.
        com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object directly into the table without creating a proxy and returns the row's object
     * key; the cache maps each written object to that key.
     */
    public static long insert(Realm realm, CommentCountInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object from the same realm file is not written again; its existing object
                // key is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(CommentCountInfo.class);
        long tableNativePtr = table.getNativePtr();
        CommentCountInfoColumnInfo columnInfo = (CommentCountInfoColumnInfo) realm.getSchema().getColumnInfo(CommentCountInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A new row is created with the key. An existing row with the same key, including a second
        // null key, raises a duplicate-primary-key exception and no fields are written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is recorded before the field writes.
        cache.put(object, rowIndex);
        Integer realmGet$count = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$count();
        // Null fields are skipped, so the new row's column keeps its initial value, unlike
        // insertOrUpdate which writes nulls explicitly.
        if (realmGet$count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countColKey, rowIndex, realmGet$count, false);
        }
        String realmGet$schemaId = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$schemaId();
        if (realmGet$schemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
        }
        String realmGet$objectId = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$objectId();
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
        }
        java.util.Date realmGet$updateTime = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            // Dates are stored as their getTime milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column keys are resolved once and reused for every object in
        // the batch.
        Table table = realm.getTable(CommentCountInfo.class);
        long tableNativePtr = table.getNativePtr();
        CommentCountInfoColumnInfo columnInfo = (CommentCountInfoColumnInfo) realm.getSchema().getColumnInfo(CommentCountInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        CommentCountInfo object = null;
        while (objects.hasNext()) {
            object = (CommentCountInfo) objects.next();
            // Objects already in the cache were handled earlier with this cache and are skipped,
            // so a repeated reference is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                        // A live object from the same realm file is only recorded with its
                        // existing key.
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$compoundKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // As in single insert, a key already in the table throws, including a key written
                // earlier in this same batch.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$count = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$count();
                if (realmGet$count != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countColKey, rowIndex, realmGet$count, false);
                }
                String realmGet$schemaId = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$schemaId();
                if (realmGet$schemaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
                }
                String realmGet$objectId = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$objectId();
                if (realmGet$objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
                }
                java.util.Date realmGet$updateTime = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$updateTime();
                if (realmGet$updateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
                }
            }
        }
    }

    /**
     * Works like insert, except that a matching key reuses the existing row instead of throwing,
     * and every column is written, nulls included.
     */
    public static long insertOrUpdate(Realm realm, CommentCountInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(CommentCountInfo.class);
        long tableNativePtr = table.getNativePtr();
        CommentCountInfoColumnInfo columnInfo = (CommentCountInfoColumnInfo) realm.getSchema().getColumnInfo(CommentCountInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A row is created only when the key is missing; otherwise rowIndex already points at the
        // row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer realmGet$count = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$count();
        if (realmGet$count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countColKey, rowIndex, realmGet$count, false);
        } else {
            // The explicit null write means a null source field clears the stored value: an
            // existing row with count 7, updated from an object whose count is null, ends with
            // count null.
            Table.nativeSetNull(tableNativePtr, columnInfo.countColKey, rowIndex, false);
        }
        String realmGet$schemaId = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$schemaId();
        if (realmGet$schemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, false);
        }
        String realmGet$objectId = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$objectId();
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.objectIdColKey, rowIndex, false);
        }
        java.util.Date realmGet$updateTime = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            // Non-null dates are written as milliseconds; a null date clears the column like the
            // other fields.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The batch form resolves table and column keys once, then applies the single-object rules
        // to each uncached object.
        Table table = realm.getTable(CommentCountInfo.class);
        long tableNativePtr = table.getNativePtr();
        CommentCountInfoColumnInfo columnInfo = (CommentCountInfoColumnInfo) realm.getSchema().getColumnInfo(CommentCountInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        CommentCountInfo object = null;
        while (objects.hasNext()) {
            object = (CommentCountInfo) objects.next();
            // Cached objects are skipped, so a source repeated in the iterator is written only
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$compoundKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // An existing key reuses its row, so two objects with the same key in one batch
                // leave the later one's values.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$count = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$count();
                if (realmGet$count != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countColKey, rowIndex, realmGet$count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countColKey, rowIndex, false);
                }
                String realmGet$schemaId = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$schemaId();
                if (realmGet$schemaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, false);
                }
                String realmGet$objectId = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$objectId();
                if (realmGet$objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.objectIdColKey, rowIndex, false);
                }
                java.util.Date realmGet$updateTime = ((com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) object).realmGet$updateTime();
                if (realmGet$updateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds or refreshes an unmanaged CommentCountInfo holding the current values of realmObject;
     * the cache holds the shallowest depth at which each source was copied.
     */
    public static CommentCountInfo createDetachedCopy(CommentCountInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for null input, the result is null; with maxDepth 0 only the top
        // object at depth 0 is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CommentCountInfo unmanagedObject;
        // The first sight of a source creates a new unmanaged instance and records it with the
        // current depth as its minDepth.
        if (cachedObject == null) {
            unmanagedObject = new CommentCountInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Returning here when currentDepth is at or below... no: when currentDepth is at
                // least minDepth, it avoids redoing a copy already made at an equal or shallower
                // depth.
                return (CommentCountInfo)cachedObject.object;
            }
            // The source was seen deeper before, so the same instance is kept to preserve shared
            // references, minDepth is lowered, and the fields are copied again; for example an
            // entry cached at depth 3 and met again at depth 1 gets minDepth 1.
            unmanagedObject = (CommentCountInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface unmanagedCopy = (com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) unmanagedObject;
        com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface realmSource = (com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) realmObject;
        // The target is a plain model instance, so even the key setter accepts a value; each value
        // is read from the managed row through this class's getters.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$count(realmSource.realmGet$count());
        unmanagedCopy.realmSet$schemaId(realmSource.realmGet$schemaId());
        unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row with the values of newObject, the key included,
     * and returns the managed realmObject rather than newObject.
     */
    static CommentCountInfo update(Realm realm, CommentCountInfoColumnInfo columnInfo, CommentCountInfo realmObject, CommentCountInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface realmObjectTarget = (com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) realmObject;
        com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(CommentCountInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addInteger(columnInfo.countColKey, realmObjectSource.realmGet$count());
        builder.addString(columnInfo.schemaIdColKey, realmObjectSource.realmGet$schemaId());
        builder.addString(columnInfo.objectIdColKey, realmObjectSource.realmGet$objectId());
        builder.addDate(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        // Applies the collected values to the existing row identified by the primary-key value
        // added first in the builder.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so a deleted object or closed realm prints a fixed text instead of reading
        // its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as CommentCountInfo =
        // proxy[{compoundKey:k1},{count:3},{schemaId:null},{objectId:null},{updateTime:null}],
        // with each getter called twice per field.
        StringBuilder stringBuilder = new StringBuilder("CommentCountInfo = proxy[");
        stringBuilder.append("{compoundKey:");
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{count:");
        stringBuilder.append(realmGet$count() != null ? realmGet$count() : "null");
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
        // Combines the realm path, table name and object key, the same identity that equals
        // compares; field values play no part, so the hash stays the same when count or the other
        // fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into 32 bits by XOR of its two halves; key 5 contributes 5
        // and key 1L<<32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged CommentCountInfo never equals a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy aCommentCountInfo = (com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy)o;

        BaseRealm otherRealm = aCommentCountInfo.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // The same file is not enough: a frozen and a live object, or objects read at different
        // versions, are unequal even when they point at the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCommentCountInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the object key, so two proxies for one row in the same realm state are
        // equal.
        if (proxyState.getRow$realm().getObjectKey() != aCommentCountInfo.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
