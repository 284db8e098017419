/*
 * Maps the UserEventsCacheInfo model onto a Realm table: one row per record, keyed by a string
 * compoundKey, holding a nullable integer userId, a string eventSchemaId, a nullable date
 * cacheUpdatedAt and a list of string ids. A managed proxy reads and writes its row through
 * proxyState, which realm$injectObjectContext fills from the thread's shared object context. For
 * that reason each place here that constructs the proxy first sets that context and then clears
 * it. Static helpers turn JSON, streams or plain objects into rows (createOrUpdateUsingJsonObject,
 * createUsingJsonStream, copyOrUpdate, insert, insertOrUpdate) and turn rows back into detached
 * objects, always finding existing rows by the compoundKey primary key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy extends UserEventsCacheInfo
    implements RealmObjectProxy, com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface {

    /**
     * Holds the native column keys of the five persisted properties, resolved by name against the
     * live schema. Every accessor and static helper passes these keys, not the names, to Row and
     * Table, so a key that is stale or wrong reads or writes the wrong column.
     */
    static final class UserEventsCacheInfoColumnInfo extends ColumnInfo {
        long compoundKeyColKey;
        long userIdColKey;
        long eventSchemaIdColKey;
        long cacheUpdatedAtColKey;
        long eventObjectIdsColKey;

        /**
         * super(5) sizes the base for five columns. Each addColumnDetails call looks the property
         * up in the "UserEventsCacheInfo" schema and returns its column key; here the Java name
         * and the stored name are the same string.
         */
        UserEventsCacheInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserEventsCacheInfo");
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.eventSchemaIdColKey = addColumnDetails("eventSchemaId", "eventSchemaId", objectSchemaInfo);
            this.cacheUpdatedAtColKey = addColumnDetails("cacheUpdatedAt", "cacheUpdatedAt", objectSchemaInfo);
            this.eventObjectIdsColKey = addColumnDetails("eventObjectIds", "eventObjectIds", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared state, and copy(src, this) then copies the five
         * keys. A new column field must therefore be added both in the schema constructor and in
         * copy(ColumnInfo, ColumnInfo), or the copied info would carry a zero key for it.
         */
        UserEventsCacheInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserEventsCacheInfoColumnInfo(this, mutable);
        }

        /**
         * Both casts assume the two ColumnInfo objects are of this class; passing the info of
         * another model throws ClassCastException before any key is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserEventsCacheInfoColumnInfo src = (UserEventsCacheInfoColumnInfo) rawSrc;
            final UserEventsCacheInfoColumnInfo dst = (UserEventsCacheInfoColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.eventSchemaIdColKey = src.eventSchemaIdColKey;
            dst.cacheUpdatedAtColKey = src.cacheUpdatedAtColKey;
            dst.eventObjectIdsColKey = src.eventObjectIdsColKey;
        }
    }

    /**
     * Built once, when the class is loaded, by createExpectedObjectSchemaInfo, and handed out
     * unchanged by getExpectedObjectSchemaInfo as the table shape this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every getter and setter dereferences it, so
     * a proxy used before injection throws NullPointerException.
     */
    private UserEventsCacheInfoColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row, and records whether the object is still under
     * construction, which changes how each setter behaves.
     */
    private ProxyState<UserEventsCacheInfo> proxyState;
    /**
     * Lazily built wrapper around the row's native string list, created on the first
     * realmGet$eventObjectIds call and then reused.
     */
    private RealmList<String> eventObjectIdsRealmList;

    /**
     * proxyState must already be non-null here, so realm$injectObjectContext has to have run
     * against a filled object context before this body. Marking construction finished switches
     * every setter from its construction-time branch to the normal write branch.
     */
    com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // An already bound proxy keeps its state, so a second call cannot rebind it to another row
        // or Realm.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and is filled by callers such as newProxyInstance just before
        // constructing a proxy; the values copied below are only meaningful while such a caller
        // holds it set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserEventsCacheInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserEventsCacheInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        // checkIfValid runs before the row is touched, so a read on a Realm that can no longer be
        // used fails there instead of at the native call.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    @Override
    public void realmSet$compoundKey(String value) {
        // While the object is under construction the row already carries its primary key, so any
        // assignment made then is dropped silently. After construction every call throws, which
        // keeps the key fixed for the life of the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The validity check comes first, so on an unusable Realm the caller sees that error
        // rather than the primary key message.
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column is returned as a null Integer. Otherwise the stored long is narrowed to
        // int, so a value outside int range wraps: a stored 5000000000 reads back as 705032704.
        if (proxyState.getRow$realm().isNull(columnInfo.userIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(Integer value) {
        // During construction the write only happens when the context accepts default values; it
        // then goes through the Table by object key. A null value clears the column instead of
        // storing a number.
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

        // Normal write path after construction: the Realm is checked first, then null clears the
        // column and any other value is widened to long and stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventSchemaId() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns whatever the row holds, null included, since the schema marks this column as not
        // required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventSchemaIdColKey);
    }

    @Override
    public void realmSet$eventSchemaId(String value) {
        // Same construction rule as the other setters: skipped unless default values are accepted,
        // and null is written as a cleared column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventSchemaIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventSchemaIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction a null clears the column; any other string replaces the stored one.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventSchemaIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventSchemaIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$cacheUpdatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column gives a null Date; otherwise the stored timestamp is returned as a Date.
        if (proxyState.getRow$realm().isNull(columnInfo.cacheUpdatedAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.cacheUpdatedAtColKey);
    }

    @Override
    public void realmSet$cacheUpdatedAt(Date value) {
        // During construction the date is written only when default values are accepted, and null
        // is stored as a cleared column rather than a date.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cacheUpdatedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.cacheUpdatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction null clears the column and any other Date replaces the stored
        // timestamp.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cacheUpdatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.cacheUpdatedAtColKey, value);
    }

    @Override
    public RealmList<java.lang.String> realmGet$eventObjectIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (eventObjectIdsRealmList != null) {
            return eventObjectIdsRealmList;
        } else {
            // The wrapper reads and writes the row's native string list directly, so its contents
            // follow the stored data rather than a snapshot.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.eventObjectIdsColKey, RealmFieldType.STRING_LIST);
            eventObjectIdsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return eventObjectIdsRealmList;
        }
    }

    @Override
    public void realmSet$eventObjectIds(RealmList<java.lang.String> value) {
        // During construction the list is left alone when default values are not accepted or when
        // the field is in the exclude list; otherwise control falls through and the list is
        // written like a normal set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("eventObjectIds")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.eventObjectIdsColKey, RealmFieldType.STRING_LIST);
        // The native list is emptied before adding, so a set replaces rather than appends; for
        // example setting ["a", null] on a row holding ["x", "y", "z"] leaves ["a", null]. A null
        // value leaves the list empty, not null.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Null entries are kept as null elements, so the stored list has the same length and order
        // as the value passed in.
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Declares the five persisted properties, matching the count of 5 passed to the builder.
     * compoundKey is the string primary key; no column is indexed and every one is not required,
     * so each may hold null. eventObjectIds is declared as a value list of strings rather than a
     * link to objects.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserEventsCacheInfo", false, 5, 0);
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("eventSchemaId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("cacheUpdatedAt", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedValueListProperty("eventObjectIds", RealmFieldType.STRING_LIST, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; callers receive the same object each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; the result is only valid for the Realm
     * that schema was read from.
     */
    public static UserEventsCacheInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserEventsCacheInfoColumnInfo(schemaInfo);
    }

    /**
     * The returned name matches the name used by the schema, the column info and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "UserEventsCacheInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserEventsCacheInfo";
    }

    /**
     * With update set, an existing row is found by compoundKey and wrapped; otherwise a new row is
     * created with the key from the JSON. After that only the keys present in the JSON are
     * written, so properties absent from it keep their current values on an updated row. A JSON
     * with no compoundKey key throws IllegalArgumentException unless an existing row was matched.
     */
    @SuppressWarnings("cast")
    public static UserEventsCacheInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is left out when the new object is created.
        final List<String> excludeFields = new ArrayList<String>(0);
        UserEventsCacheInfo obj = null;
        if (update) {
            Table table = realm.getTable(UserEventsCacheInfo.class);
            UserEventsCacheInfoColumnInfo columnInfo = (UserEventsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(UserEventsCacheInfo.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so with update set a JSON
            // lacking compoundKey searches for the row whose key is null and, if one exists,
            // updates it without reaching the missing-key error.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is set for exactly the construction of the proxy and cleared in
                // finally, so a failing constructor cannot leave a stale row in the thread's
                // context.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserEventsCacheInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // has() separates an absent key, which throws, from an explicit null, which creates a
            // row whose primary key is null.
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    obj = (io.realm.com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy) realm.createObjectInternal(UserEventsCacheInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy) realm.createObjectInternal(UserEventsCacheInfo.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }

        final com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface objProxy = (com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) obj;
        // Each property is written only when its key is present; an explicit JSON null clears the
        // column through the setter.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("eventSchemaId")) {
            if (json.isNull("eventSchemaId")) {
                objProxy.realmSet$eventSchemaId(null);
            } else {
                objProxy.realmSet$eventSchemaId((String) json.getString("eventSchemaId"));
            }
        }
        if (json.has("cacheUpdatedAt")) {
            if (json.isNull("cacheUpdatedAt")) {
                objProxy.realmSet$cacheUpdatedAt(null);
            } else {
                // A string is parsed by JsonUtils.stringToDate; any other value is read with
                // getLong as epoch milliseconds, so 1000 becomes one second after the epoch.
                Object timestamp = json.get("cacheUpdatedAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$cacheUpdatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$cacheUpdatedAt(new Date(json.getLong("cacheUpdatedAt")));
                }
            }
        }
        if (json.has("eventObjectIds")) {
            if (json.isNull("eventObjectIds")) {
                objProxy.realmSet$eventObjectIds(null);
            } else {
                // JSON null elements become null entries; other elements are read with getString,
                // which keeps them as text.
                RealmList<java.lang.String> list = new RealmList<java.lang.String>();
                JSONArray array = json.getJSONArray("eventObjectIds");
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.isNull(i) ? null : array.getString(i));
                }
                // The setter empties the stored list before adding, so the JSON array replaces the
                // old list rather than merging with it.
                objProxy.realmSet$eventObjectIds(list);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static UserEventsCacheInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether the primary key name was seen at all; the value may still be null.
        boolean jsonHasPrimaryKey = false;
        // The stream fills a plain, unmanaged object first; it only becomes a row at the end
        // through copyToRealm.
        final UserEventsCacheInfo obj = new UserEventsCacheInfo();
        final com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface objProxy = (com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) obj;
        // Fields are handled in whatever order they appear; an unknown name is skipped with its
        // whole value, so nested content under it is ignored.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // The flag is set for both a null and a non-null key, so an explicit null key is
                // accepted as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("eventSchemaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventSchemaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventSchemaId(null);
                }
            } else if (name.equals("cacheUpdatedAt")) {
                // Three token forms are accepted: null clears the date, a number is taken as epoch
                // milliseconds, and anything else is read as a string and parsed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cacheUpdatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are stored; the number is consumed either way, so
                    // -5 leaves the field unset while 0 is stored as the epoch itself.
                    if (timestamp > -1) {
                        objProxy.realmSet$cacheUpdatedAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$cacheUpdatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("eventObjectIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventObjectIds(null);
                } else {
                    // Array elements are read one by one; a null token adds a null entry so
                    // positions are kept.
                    RealmList<java.lang.String> list = new RealmList<java.lang.String>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            list.add(null);
                        } else {
                            list.add(reader.nextString());
                        }
                    }
                    reader.endArray();
                    objProxy.realmSet$eventObjectIds(list);
                }
            } else {
                // Skipping the value keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object is read, so a missing key is reported once
        // the stream has consumed the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // The object is persisted only here; if the JSON is rejected earlier, nothing is written
        // to the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the thread's context to the given row, constructs the proxy so
     * realm$injectObjectContext binds it to that row, then clears the context for the next
     * construction.
     */
    static com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserEventsCacheInfo.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy obj = new io.realm.com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A managed, non-frozen source from a Realm at the same path is returned unchanged; one bound
     * to another thread throws. Otherwise, with update set, the row with the same compoundKey is
     * looked up and overwritten through update, and when no such row exists or update is off, copy
     * creates a new row.
     */
    public static UserEventsCacheInfo copyOrUpdate(Realm realm, UserEventsCacheInfoColumnInfo columnInfo, UserEventsCacheInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread is
            // rejected even when both Realms share a path.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation, so an
        // object reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserEventsCacheInfo) cachedRealmObject;
        }

        io.realm.com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserEventsCacheInfo.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null primary key matches the first row whose key is null, mirroring how such a row
            // was created.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this key, so control drops to copy, which creates one, even though
                // update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy();
                    // The proxy is cached before update runs, so a later reference to the same
                    // source in this operation resolves to this row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all five values from the source into one builder and creates the row in a single
     * native call. The new proxy is cached under the source object, so repeated sources within one
     * operation share a row.
     */
    public static UserEventsCacheInfo copy(Realm realm, UserEventsCacheInfoColumnInfo columnInfo, UserEventsCacheInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserEventsCacheInfo) cachedRealmObject;
        }

        com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(UserEventsCacheInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.eventSchemaIdColKey, realmObjectSource.realmGet$eventSchemaId());
        builder.addDate(columnInfo.cacheUpdatedAtColKey, realmObjectSource.realmGet$cacheUpdatedAt());
        builder.addStringList(columnInfo.eventObjectIdsColKey, realmObjectSource.realmGet$eventObjectIds());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy to the freshly created row through the thread's object
        // context.
        io.realm.com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * A managed object from a Realm at the same path just returns its own key. Otherwise a new row
     * is created with the object's compoundKey, and an existing row with that key makes
     * throwDuplicatePrimaryKeyException throw. Null properties are skipped, and the new row's key
     * is returned.
     */
    public static long insert(Realm realm, UserEventsCacheInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserEventsCacheInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserEventsCacheInfoColumnInfo columnInfo = (UserEventsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(UserEventsCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // This call throws, so for a duplicate key none of the writes below run and nothing is
            // cached.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the source object against its new row key, which the batch overload
        // uses to skip repeats.
        cache.put(object, rowIndex);
        Number realmGet$userId = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            // The Integer is widened to long for storage; a null userId writes nothing.
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        }
        String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$eventSchemaId();
        if (realmGet$eventSchemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
        }
        java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$cacheUpdatedAt();
        if (realmGet$cacheUpdatedAt != null) {
            // Dates are stored as getTime epoch milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
        }
        RealmList<java.lang.String> eventObjectIdsList = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$eventObjectIds();
        // A null list adds nothing; otherwise each element, null included, is appended to the new
        // row's list in order.
        if (eventObjectIdsList != null) {
            OsList eventObjectIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventObjectIdsColKey);
            for (java.lang.String eventObjectIdsItem : eventObjectIdsList) {
                if (eventObjectIdsItem == null) {
                    eventObjectIdsOsList.addNull();
                } else {
                    eventObjectIdsOsList.addString(eventObjectIdsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each element, with the table and column lookups
     * done once before the loop. Objects already in the cache, including repeats earlier in the
     * same iterator, are skipped, and a duplicate key throws midway, leaving earlier elements
     * already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserEventsCacheInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserEventsCacheInfoColumnInfo columnInfo = (UserEventsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(UserEventsCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        UserEventsCacheInfo object = null;
        while (objects.hasNext()) {
            object = (UserEventsCacheInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object from the same Realm path is not copied; only its existing key is
            // recorded.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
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
            Number realmGet$userId = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            }
            String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$eventSchemaId();
            if (realmGet$eventSchemaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
            }
            java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$cacheUpdatedAt();
            if (realmGet$cacheUpdatedAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
            }
            RealmList<java.lang.String> eventObjectIdsList = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$eventObjectIds();
            if (eventObjectIdsList != null) {
                OsList eventObjectIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventObjectIdsColKey);
                for (java.lang.String eventObjectIdsItem : eventObjectIdsList) {
                    if (eventObjectIdsItem == null) {
                        eventObjectIdsOsList.addNull();
                    } else {
                        eventObjectIdsOsList.addString(eventObjectIdsItem);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same compoundKey is reused instead of rejected,
     * and every column is written, with nulls stored explicitly and the list cleared first. The
     * row therefore ends up matching the object exactly: a row holding userId 7 with an object
     * whose userId is null ends with userId null.
     */
    public static long insertOrUpdate(Realm realm, UserEventsCacheInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserEventsCacheInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserEventsCacheInfoColumnInfo columnInfo = (UserEventsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(UserEventsCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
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
        Number realmGet$userId = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$eventSchemaId();
        if (realmGet$eventSchemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, false);
        }
        java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$cacheUpdatedAt();
        if (realmGet$cacheUpdatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, false);
        }
        RealmList<java.lang.String> eventObjectIdsList = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$eventObjectIds();
        OsList eventObjectIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventObjectIdsColKey);
        // The list is always cleared, so a null list on the object leaves the row with an empty
        // list.
        eventObjectIdsOsList.removeAll();
        if (eventObjectIdsList != null) {
            for (java.lang.String eventObjectIdsItem : eventObjectIdsList) {
                if (eventObjectIdsItem == null) {
                    eventObjectIdsOsList.addNull();
                } else {
                    eventObjectIdsOsList.addString(eventObjectIdsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules to each element with lookups done once;
     * objects already cached are skipped, and an existing key updates its row instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserEventsCacheInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserEventsCacheInfoColumnInfo columnInfo = (UserEventsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(UserEventsCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        UserEventsCacheInfo object = null;
        while (objects.hasNext()) {
            object = (UserEventsCacheInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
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
            Number realmGet$userId = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$eventSchemaId();
            if (realmGet$eventSchemaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, false);
            }
            java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$cacheUpdatedAt();
            if (realmGet$cacheUpdatedAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, false);
            }
            RealmList<java.lang.String> eventObjectIdsList = ((com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) object).realmGet$eventObjectIds();
            OsList eventObjectIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventObjectIdsColKey);
            eventObjectIdsOsList.removeAll();
            if (eventObjectIdsList != null) {
                for (java.lang.String eventObjectIdsItem : eventObjectIdsList) {
                    if (eventObjectIdsItem == null) {
                        eventObjectIdsOsList.addNull();
                    } else {
                        eventObjectIdsOsList.addString(eventObjectIdsItem);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that is not tied to any Realm. Objects deeper than maxDepth, or
     * null, give null. The cache keeps one copy per source: a source met again at the same or a
     * deeper depth returns the cached copy, while one met at a shallower depth reuses the cached
     * instance, lowers its minDepth and refills it.
     */
    public static UserEventsCacheInfo createDetachedCopy(UserEventsCacheInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserEventsCacheInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserEventsCacheInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserEventsCacheInfo) cachedObject.object;
            }
            unmanagedObject = (UserEventsCacheInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface unmanagedCopy = (com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) unmanagedObject;
        com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface realmSource = (com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) realmObject;
        // On the unmanaged copy the compoundKey setter stores the value directly, since the
        // primary-key rule applies only to managed proxies.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$eventSchemaId(realmSource.realmGet$eventSchemaId());
        unmanagedCopy.realmSet$cacheUpdatedAt(realmSource.realmGet$cacheUpdatedAt());

        // A new unmanaged list receives copies of the elements, so the detached object's list is
        // not backed by the managed one and can be changed freely.
        unmanagedCopy.realmSet$eventObjectIds(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$eventObjectIds().addAll(realmSource.realmGet$eventObjectIds());

        return unmanagedObject;
    }

    /**
     * Writes all five values from newObject into the row that realmObject is bound to, matched by
     * primary key, in one native update, and returns the same managed realmObject. Every property,
     * nulls included, is overwritten, and the list is replaced rather than merged.
     */
    static UserEventsCacheInfo update(Realm realm, UserEventsCacheInfoColumnInfo columnInfo, UserEventsCacheInfo realmObject, UserEventsCacheInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface realmObjectTarget = (com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) realmObject;
        com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(UserEventsCacheInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.eventSchemaIdColKey, realmObjectSource.realmGet$eventSchemaId());
        builder.addDate(columnInfo.cacheUpdatedAtColKey, realmObjectSource.realmGet$cacheUpdatedAt());
        builder.addStringList(columnInfo.eventObjectIdsColKey, realmObjectSource.realmGet$eventObjectIds());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The getters below would throw on an invalid object, so that case returns a fixed text
        // before any read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserEventsCacheInfo = proxy[");
        stringBuilder.append("{compoundKey:");
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventSchemaId:");
        stringBuilder.append(realmGet$eventSchemaId() != null ? realmGet$eventSchemaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheUpdatedAt:");
        stringBuilder.append(realmGet$cacheUpdatedAt() != null ? realmGet$cacheUpdatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventObjectIds:");
        // Only the list's size is printed, for example RealmList<String>[3], not its elements.
        stringBuilder.append("RealmList<String>[").append(realmGet$eventObjectIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row's object key, the same three values
     * equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: for objKey 0x100000002, objKey ^ (objKey >>> 32) is
        // 0x100000003, which the cast reduces to 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share the Realm path, frozen
     * state, Realm version, table name and object key. Two proxies of the same row from Realm
     * instances at different versions therefore compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy aUserEventsCacheInfo = (com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUserEventsCacheInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions means proxies read at different moments of the same data are not
        // equal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserEventsCacheInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, once the Realm and table are known to match.
        if (proxyState.getRow$realm().getObjectKey() != aUserEventsCacheInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
