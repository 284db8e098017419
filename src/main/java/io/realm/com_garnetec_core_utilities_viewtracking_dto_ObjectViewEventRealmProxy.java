/*
 * Maps the ObjectViewEvent model onto a Realm table with six nullable columns: five strings and
 * one date, with the string compoundKey as primary key. A nested ColumnInfo resolves column keys
 * from the schema. Each proxy instance gets its realm, row and column info from the thread-local
 * object context, which callers fill just before the no-argument constructor runs and clear
 * afterwards. Managed getters and setters then read and write that row directly. Static helpers
 * bring data in from JSON objects, JSON streams, unmanaged instances and batches of objects, and
 * createDetachedCopy turns a managed row back into a plain object. equals and hashCode identify an
 * instance by realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent;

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

@SuppressWarnings("all")
public class com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy extends com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent
    implements RealmObjectProxy, com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface {

    /**
     * Column keys for the six persisted properties of the "ObjectViewEvent" object schema. They
     * are resolved once from an OsSchemaInfo and then shared by every proxy and static helper that
     * reads or writes the table.
     */
    static final class ObjectViewEventColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Lookups by compoundKey in the JSON, copyOrUpdate, insert
         * and insertOrUpdate paths all search this column.
         */
        long compoundKeyColKey;
        long schemaIdColKey;
        long objectIdColKey;
        long viewTypeColKey;
        long dateTimeColKey;
        long clientKeyColKey;

        /**
         * super(6) sizes the info for six columns. Each addColumnDetails call pairs a Java field
         * name with the column of the same name in the schema and returns that column's key. The
         * names must match those declared in createExpectedObjectSchemaInfo, or the lookup cannot
         * find the column.
         */
        ObjectViewEventColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ObjectViewEvent");
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.schemaIdColKey = addColumnDetails("schemaId", "schemaId", objectSchemaInfo);
            this.objectIdColKey = addColumnDetails("objectId", "objectId", objectSchemaInfo);
            this.viewTypeColKey = addColumnDetails("viewType", "viewType", objectSchemaInfo);
            this.dateTimeColKey = addColumnDetails("dateTime", "dateTime", objectSchemaInfo);
            this.clientKeyColKey = addColumnDetails("clientKey", "clientKey", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared column details. copy(src, this) then fills in the
         * six typed keys that the base class does not know about.
         */
        ObjectViewEventColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ObjectViewEventColumnInfo(this, mutable);
        }

        /**
         * Copies only the six key fields. Any column added to this class also has to be copied
         * here, or a copied info would keep that key at its default of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ObjectViewEventColumnInfo src = (ObjectViewEventColumnInfo) rawSrc;
            final ObjectViewEventColumnInfo dst = (ObjectViewEventColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.schemaIdColKey = src.schemaIdColKey;
            dst.objectIdColKey = src.objectIdColKey;
            dst.viewTypeColKey = src.viewTypeColKey;
            dst.dateTimeColKey = src.dateTimeColKey;
            dst.clientKeyColKey = src.clientKeyColKey;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are null until realm$injectObjectContext runs. The getters and setters
     * dereference them without a null check.
     */
    private ObjectViewEventColumnInfo columnInfo;
    private ProxyState<com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent> proxyState;

    /**
     * proxyState is not assigned here, so realm$injectObjectContext must already have run during
     * superclass construction, or this line throws NullPointerException. Until this call, setter
     * invocations see isUnderConstruction() as true and take their construction-time branch.
     */
    com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early once proxyState is set, so the first binding wins and later calls change
     * nothing. Otherwise it copies the realm, row, column info, default-value flag and exclude
     * list from the thread-local context. That context is what newProxyInstance,
     * createOrUpdateUsingJsonObject and copyOrUpdate fill just before they construct a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ObjectViewEventColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every managed getter calls checkIfValid on the realm before it touches the row. This string
     * getter returns whatever the row holds, including null, because the column is nullable.
     */
    @Override
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    /**
     * While the proxy is still under construction, the value is dropped: the key was already fixed
     * when the row was created with it. After construction, the method runs checkIfValid and then
     * always throws, even when the new value equals the stored one.
     */
    @Override
    public void realmSet$compoundKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to changed for managed RealmObjects.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$schemaId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.schemaIdColKey);
    }

    /**
     * Setters for ordinary columns take one of two paths. During construction they write only when
     * the context allowed default values, and they write through the table with the default flag
     * set to true. After construction they run checkIfValid and write to the row. A null value
     * stores a null cell, which the nullable schema permits.
     */
    @Override
    public void realmSet$schemaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the write goes through the table and the row's object key rather
            // than through the row accessor, so that it can pass the default flag.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.schemaIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.schemaIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.schemaIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.schemaIdColKey, value);
    }

    /**
     * Reads the nullable objectId column of the bound row after the validity check.
     */
    @Override
    public String realmGet$objectId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.objectIdColKey);
    }

    /**
     * Same two-phase rule as realmSet$schemaId, applied to the objectId column.
     */
    @Override
    public void realmSet$objectId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Reads the nullable viewType column of the bound row after the validity check.
     */
    @Override
    public String realmGet$viewType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.viewTypeColKey);
    }

    /**
     * Same two-phase rule as realmSet$schemaId, applied to the viewType column.
     */
    @Override
    public void realmSet$viewType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.viewTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.viewTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.viewTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.viewTypeColKey, value);
    }

    /**
     * Checks the cell for null before calling getDate, so an unset dateTime comes back as null
     * rather than as a Date object.
     */
    @Override
    public Date realmGet$dateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateTimeColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.dateTimeColKey);
    }

    /**
     * Same two-phase rule as the string setters, but non-null values are stored with setDate.
     */
    @Override
    public void realmSet$dateTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dateTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dateTimeColKey, value);
    }

    /**
     * Reads the nullable clientKey column of the bound row after the validity check.
     */
    @Override
    public String realmGet$clientKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.clientKeyColKey);
    }

    /**
     * Same two-phase rule as realmSet$schemaId, applied to the clientKey column.
     */
    @Override
    public void realmSet$clientKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientKeyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientKeyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientKeyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientKeyColKey, value);
    }

    /**
     * Describes the table this proxy expects: class "ObjectViewEvent" with six persisted
     * properties and no computed ones. In each addPersistedProperty call the three flags are
     * primary key, indexed and required. Only compoundKey is the primary key, and no column is
     * required, so every column, the key included, accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ObjectViewEvent", false, 6, 0);
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("schemaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("objectId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("viewType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("clientKey", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column keys against the given schema. The result is what the proxies
     * later receive as their column info.
     */
    public static ObjectViewEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ObjectViewEventColumnInfo(schemaInfo);
    }

    /**
     * With update set, the method first looks for an existing row by compoundKey and binds a proxy
     * to it, with default values off. Otherwise it creates a new object with the JSON key. Each
     * remaining field is written only when its key is present: an absent key leaves the column as
     * it was, and an explicit JSON null stores null.
     */
    public static ObjectViewEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent obj = null;
        // org.json's isNull is also true for a key that is missing altogether. So with update on
        // and no compoundKey in the JSON, a row whose key is null is found and updated, and the
        // missing-key exception below is reached only when no such row exists.
        if (update) {
            Table table = realm.getTable(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
            ObjectViewEventColumnInfo columnInfo = (ObjectViewEventColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just for the constructor call and cleared in finally. This
                // way, an exception during construction does not leave a stale binding on this
                // thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no matching row was found. A new object then needs the key
        // value up front, because realmSet$compoundKey refuses to change it later.
        if (obj == null) {
            if (!json.has("compoundKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
            if (json.isNull("compoundKey")) {
                obj = realm.createObjectInternal(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class, null, true, excludeFields);
            } else {
                obj = realm.createObjectInternal(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class, json.getString("compoundKey"), true, excludeFields);
            }
        }

        // obj is now a managed proxy, so each realmSet$ call below writes straight to its row.
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface objProxy =
            (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) obj;
        if (json.has("schemaId")) {
            if (json.isNull("schemaId")) {
                objProxy.realmSet$schemaId(null);
            } else {
                objProxy.realmSet$schemaId(json.getString("schemaId"));
            }
        }
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                objProxy.realmSet$objectId(null);
            } else {
                objProxy.realmSet$objectId(json.getString("objectId"));
            }
        }
        if (json.has("viewType")) {
            if (json.isNull("viewType")) {
                objProxy.realmSet$viewType(null);
            } else {
                objProxy.realmSet$viewType(json.getString("viewType"));
            }
        }
        // A string timestamp is parsed with JsonUtils.stringToDate. Any other non-null value is
        // read with getLong as epoch milliseconds; for example, 1500 gives a Date 1.5 seconds
        // after the epoch.
        if (json.has("dateTime")) {
            if (json.isNull("dateTime")) {
                objProxy.realmSet$dateTime(null);
            } else {
                Object timestamp = json.get("dateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dateTime(new Date(json.getLong("dateTime")));
                }
            }
        }
        if (json.has("clientKey")) {
            if (json.isNull("clientKey")) {
                objProxy.realmSet$clientKey(null);
            } else {
                objProxy.realmSet$clientKey(json.getString("clientKey"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged ObjectViewEvent, then copies it into
     * the realm with copyToRealm. No lookup of an existing row takes place here. Names it does not
     * recognise are skipped, and the whole object is consumed before the primary-key check runs.
     */
    @SuppressWarnings("cast")
    public static ObjectViewEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent obj = new com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent();
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface objProxy =
            (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // For every field, a JSON null token must still be consumed with skipValue before
                // null is assigned, or the reader would stay on that value and the next nextName
                // would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // The flag is set even for an explicit null key, so {"compoundKey": null} passes
                // the check below and produces an object with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("schemaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$schemaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$schemaId(null);
                }
            } else if (name.equals("objectId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$objectId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$objectId(null);
                }
            } else if (name.equals("viewType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$viewType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$viewType(null);
                }
            } else if (name.equals("dateTime")) {
                // A number is taken as epoch milliseconds, but only when it is greater than -1.
                // For example, 0 becomes the epoch itself, while -1 or -5 is read and discarded,
                // leaving dateTime unset. Any other token is parsed as a date string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$dateTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dateTime((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("clientKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clientKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$clientKey(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Raised only after the full object has been read, so the reader is already past the
        // closing brace when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row. The default-value flag is false, so any setter call
     * made while the proxy is constructed is dropped and the row's stored values stay as they are.
     */
    static io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class), false, Collections.<String> emptyList());
        io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy obj = new io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is already a live proxy of a realm with the same
     * path. It throws when that proxy belongs to another thread. Frozen proxies skip this check
     * and are copied like unmanaged objects. After that come a cache check and, when update is
     * set, a key lookup. A match is overwritten through update; no match, or no update, leads to
     * copy.
     */
    public static com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent copyOrUpdate(Realm realm, ObjectViewEventColumnInfo columnInfo, com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made earlier in the same operation,
        // so a source instance seen twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent) cachedRealmObject;
        }

        com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // With no matching key, the update request quietly becomes a plain copy. For example,
            // update=true with key "a" and no row "a" creates row "a".
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy();
                    // The bound proxy is cached before update runs, so a repeat of the same source
                    // object in this operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row, and copy creates a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all six values, including the key, in an OsObjectBuilder, then creates a single new
     * row from them. This is why the key needs no separate setter, which would throw anyway.
     */
    public static com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent copy(Realm realm, ObjectViewEventColumnInfo columnInfo, com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent) cachedRealmObject;
        }

        com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface realmObjectSource = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) newObject;

        Table table = realm.getTable(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.schemaIdColKey, realmObjectSource.realmGet$schemaId());
        builder.addString(columnInfo.objectIdColKey, realmObjectSource.realmGet$objectId());
        builder.addString(columnInfo.viewTypeColKey, realmObjectSource.realmGet$viewType());
        builder.addDate(columnInfo.dateTimeColKey, realmObjectSource.realmGet$dateTime());
        builder.addString(columnInfo.clientKeyColKey, realmObjectSource.realmGet$clientKey());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Binds a proxy to the new row and caches it under the source object, so later lookups of
        // that source return this managed copy.
        io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object directly through native table calls and returns its object key without
     * creating a proxy. A managed object of the same realm path is not written again; only its
     * existing key is returned. An existing row with the same compoundKey makes the call fail with
     * the duplicate-key exception; no merge happens.
     */
    public static long insert(Realm realm, com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
        long tableNativePtr = table.getNativePtr();
        ObjectViewEventColumnInfo columnInfo = (ObjectViewEventColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface objectViewEventRealmProxyInterface = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) object;
        String primaryKeyValue = objectViewEventRealmProxyInterface.realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // rowIndex now holds the object key of the newly created row. The setters below use it
            // as the target row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source object with its key so that batch callers sharing the cache can tell
        // that it has already been written.
        cache.put(object, rowIndex);
        // Only non-null values are written. The row has just been created, so each skipped column
        // keeps its initial value.
        String realmGet$schemaId = objectViewEventRealmProxyInterface.realmGet$schemaId();
        if (realmGet$schemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
        }
        String realmGet$objectId = objectViewEventRealmProxyInterface.realmGet$objectId();
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
        }
        String realmGet$viewType = objectViewEventRealmProxyInterface.realmGet$viewType();
        if (realmGet$viewType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewTypeColKey, rowIndex, realmGet$viewType, false);
        }
        java.util.Date realmGet$dateTime = objectViewEventRealmProxyInterface.realmGet$dateTime();
        if (realmGet$dateTime != null) {
            // The date is stored as its getTime() value in epoch milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, realmGet$dateTime.getTime(), false);
        }
        String realmGet$clientKey = objectViewEventRealmProxyInterface.realmGet$clientKey();
        if (realmGet$clientKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientKeyColKey, rowIndex, realmGet$clientKey, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column keys are resolved once outside the loop.
     * Instances already in the cache are skipped, so an instance that appears twice is written
     * once. Managed objects of the same realm are only recorded with their key. A second distinct
     * object with a key already present throws in the middle of the batch, after the earlier
     * objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
        long tableNativePtr = table.getNativePtr();
        ObjectViewEventColumnInfo columnInfo = (ObjectViewEventColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only ObjectViewEvent instances; any other type
            // throws ClassCastException.
            object = (com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface objectViewEventRealmProxyInterface = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) object;
                String primaryKeyValue = objectViewEventRealmProxyInterface.realmGet$compoundKey();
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
                String realmGet$schemaId = objectViewEventRealmProxyInterface.realmGet$schemaId();
                if (realmGet$schemaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
                }
                String realmGet$objectId = objectViewEventRealmProxyInterface.realmGet$objectId();
                if (realmGet$objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
                }
                String realmGet$viewType = objectViewEventRealmProxyInterface.realmGet$viewType();
                if (realmGet$viewType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.viewTypeColKey, rowIndex, realmGet$viewType, false);
                }
                java.util.Date realmGet$dateTime = objectViewEventRealmProxyInterface.realmGet$dateTime();
                if (realmGet$dateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, realmGet$dateTime.getTime(), false);
                }
                String realmGet$clientKey = objectViewEventRealmProxyInterface.realmGet$clientKey();
                if (realmGet$clientKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientKeyColKey, rowIndex, realmGet$clientKey, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same compoundKey is reused instead of
     * being rejected. Every column is written, nulls included, so the row ends up matching the
     * object exactly. For example, a stored schemaId "x" becomes null when the object's schemaId
     * is null.
     */
    public static long insertOrUpdate(Realm realm, com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
        long tableNativePtr = table.getNativePtr();
        ObjectViewEventColumnInfo columnInfo = (ObjectViewEventColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface objectViewEventRealmProxyInterface = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = objectViewEventRealmProxyInterface.realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row. A found key falls through, so the rest of the method
        // overwrites that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$schemaId = objectViewEventRealmProxyInterface.realmGet$schemaId();
        if (realmGet$schemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, false);
        }
        String realmGet$objectId = objectViewEventRealmProxyInterface.realmGet$objectId();
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.objectIdColKey, rowIndex, false);
        }
        String realmGet$viewType = objectViewEventRealmProxyInterface.realmGet$viewType();
        if (realmGet$viewType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewTypeColKey, rowIndex, realmGet$viewType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewTypeColKey, rowIndex, false);
        }
        java.util.Date realmGet$dateTime = objectViewEventRealmProxyInterface.realmGet$dateTime();
        if (realmGet$dateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, realmGet$dateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, false);
        }
        String realmGet$clientKey = objectViewEventRealmProxyInterface.realmGet$clientKey();
        if (realmGet$clientKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientKeyColKey, rowIndex, realmGet$clientKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientKeyColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and same-realm shortcut as the
     * batch insert. Each remaining object either creates a row or overwrites the row holding its
     * key, and all five non-key columns are written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
        long tableNativePtr = table.getNativePtr();
        ObjectViewEventColumnInfo columnInfo = (ObjectViewEventColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent object = null;
        while (objects.hasNext()) {
            object = (com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface objectViewEventRealmProxyInterface = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) object;
                String primaryKeyValue = objectViewEventRealmProxyInterface.realmGet$compoundKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A key that repeats within the batch but comes from different instances
                // overwrites the same row, so the last one wins.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$schemaId = objectViewEventRealmProxyInterface.realmGet$schemaId();
                if (realmGet$schemaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, realmGet$schemaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.schemaIdColKey, rowIndex, false);
                }
                String realmGet$objectId = objectViewEventRealmProxyInterface.realmGet$objectId();
                if (realmGet$objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.objectIdColKey, rowIndex, realmGet$objectId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.objectIdColKey, rowIndex, false);
                }
                String realmGet$viewType = objectViewEventRealmProxyInterface.realmGet$viewType();
                if (realmGet$viewType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.viewTypeColKey, rowIndex, realmGet$viewType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.viewTypeColKey, rowIndex, false);
                }
                java.util.Date realmGet$dateTime = objectViewEventRealmProxyInterface.realmGet$dateTime();
                if (realmGet$dateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, realmGet$dateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, false);
                }
                String realmGet$clientKey = objectViewEventRealmProxyInterface.realmGet$clientKey();
                if (realmGet$clientKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientKeyColKey, rowIndex, realmGet$clientKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientKeyColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. It returns null beyond maxDepth or for a null
     * input. The cache records the shallowest depth at which each source was seen. An entry at the
     * same or a smaller depth is returned as is; a shallower visit refills the same instance and
     * lowers minDepth. For example, cached at 2 and seen at 1, it is refilled; seen later at 3, it
     * is returned unchanged.
     */
    public static com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent createDetachedCopy(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent) cachedObject.object;
            }
            unmanagedObject = (com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface unmanagedCopy = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) unmanagedObject;
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface realmSource = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) realmObject;
        // The copy takes all six values, key included. On an unmanaged object the key setter does
        // not hit the managed branch that throws.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$schemaId(realmSource.realmGet$schemaId());
        unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
        unmanagedCopy.realmSet$viewType(realmSource.realmGet$viewType());
        unmanagedCopy.realmSet$dateTime(realmSource.realmGet$dateTime());
        unmanagedCopy.realmSet$clientKey(realmSource.realmGet$clientKey());

        return unmanagedObject;
    }

    /**
     * Puts all six values from newObject, key included, into a builder and overwrites the existing
     * row behind realmObject with updateExistingTopLevelObject. A null in the source replaces the
     * stored value with null. The proxy that was passed in is returned and now reflects the new
     * values.
     */
    static com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent update(Realm realm, ObjectViewEventColumnInfo columnInfo, com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent realmObject, com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface realmObjectTarget = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) realmObject;
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface realmObjectSource = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface) newObject;
        Table table = realm.getTable(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.schemaIdColKey, realmObjectSource.realmGet$schemaId());
        builder.addString(columnInfo.objectIdColKey, realmObjectSource.realmGet$objectId());
        builder.addString(columnInfo.viewTypeColKey, realmObjectSource.realmGet$viewType());
        builder.addDate(columnInfo.dateTimeColKey, realmObjectSource.realmGet$dateTime());
        builder.addString(columnInfo.clientKeyColKey, realmObjectSource.realmGet$clientKey());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Gives "Invalid object" for a proxy that is no longer valid. Otherwise it lists every field
     * with a literal "null" for unset values, for example ObjectViewEvent =
     * proxy[{compoundKey:k},{schemaId:null},...]. The date is shown with Date.toString.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ObjectViewEvent = proxy[");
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
        stringBuilder.append("{viewType:");
        stringBuilder.append(realmGet$viewType() != null ? realmGet$viewType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateTime:");
        stringBuilder.append(realmGet$dateTime() != null ? realmGet$dateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientKey:");
        stringBuilder.append(realmGet$clientKey() != null ? realmGet$clientKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets helpers such as copyOrUpdate and insert find the realm and row behind this object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the usual 17/31 scheme. The 64-bit
     * key is folded into an int by XORing its high and low halves. Objects that equals treats as
     * equal share all three values, so they hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, realm path, frozen state, realm
     * version, table name and object key. So the same row read from a live realm and from a frozen
     * one, or at two versions, is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy aObjectViewEvent = (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aObjectViewEvent.proxyState.getRealm$realm();
        // otherRealm holds this proxy's realm and thisRealm the argument's; every comparison below
        // is symmetric.
        String path1 = otherRealm.getPath();
        String path2 = thisRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aObjectViewEvent.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        return proxyState.getRow$realm().getObjectKey() == aObjectViewEvent.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Returns the internal class name "ObjectViewEvent", the same name used for the schema and
     * column lookups above.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Holds the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ObjectViewEvent";
    }
}
