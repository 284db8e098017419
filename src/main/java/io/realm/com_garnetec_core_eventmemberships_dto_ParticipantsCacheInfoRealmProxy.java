/*
 * Maps the ParticipantsCacheInfo model onto a Realm table row. The proxy subclass reads and writes
 * each field directly on its Row, using the column keys held in a ParticipantsCacheInfoColumnInfo.
 * Static helpers create rows from JSON, copy or upsert objects, bulk-insert through native table
 * calls, and build unmanaged detached copies. Each proxy instance gets its realm, row and column
 * info from the shared object context, which the creating helper sets just before the constructor
 * runs and clears after it. The string compoundKey is the primary key, and the participants link
 * list is filled by handing each element to the matching UserProfileItem proxy helper with a
 * shared identity cache.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

public class com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy extends ParticipantsCacheInfo
        implements RealmObjectProxy, com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface {

    /**
     * Holds the column key of each of the six persisted properties, looked up by property name in
     * the ParticipantsCacheInfo object schema. The getters and setters address the row only
     * through these keys. The names used here must therefore match those declared in
     * createExpectedObjectSchemaInfo, or a lookup would not find its column.
     */
    static final class ParticipantsCacheInfoColumnInfo extends ColumnInfo {
        long compoundKeyColKey;
        long userIdColKey;
        long eventSchemaIdColKey;
        long eventObjectIdColKey;
        long cacheUpdatedAtColKey;
        long participantsColKey;

        ParticipantsCacheInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 6 matches the six addColumnDetails calls below and the six persisted
            // properties given to the schema builder.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ParticipantsCacheInfo");
            this.compoundKeyColKey = this.addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.userIdColKey = this.addColumnDetails("userId", "userId", objectSchemaInfo);
            this.eventSchemaIdColKey = this.addColumnDetails("eventSchemaId", "eventSchemaId", objectSchemaInfo);
            this.eventObjectIdColKey = this.addColumnDetails("eventObjectId", "eventObjectId", objectSchemaInfo);
            this.cacheUpdatedAtColKey = this.addColumnDetails("cacheUpdatedAt", "cacheUpdatedAt", objectSchemaInfo);
            this.participantsColKey = this.addColumnDetails("participants", "participants", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info: the base class copies its own data and the mutable
         * flag, then copy(src, this) transfers the six keys.
         */
        ParticipantsCacheInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this column info without knowing its concrete type, for
         * example when a mutable or immutable variant is needed.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ParticipantsCacheInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two arguments are of this class; any other ColumnInfo subtype
            // would throw ClassCastException here.
            final ParticipantsCacheInfoColumnInfo src = (ParticipantsCacheInfoColumnInfo) rawSrc;
            final ParticipantsCacheInfoColumnInfo dst = (ParticipantsCacheInfoColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.eventSchemaIdColKey = src.eventSchemaIdColKey;
            dst.eventObjectIdColKey = src.eventObjectIdColKey;
            dst.cacheUpdatedAtColKey = src.cacheUpdatedAtColKey;
            dst.participantsColKey = src.participantsColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Binds a new proxy to its row by copying the realm, row, column info, default-value flag and
     * excluded field names from the shared object context. The early return keeps a second call
     * from replacing state that is already bound. This must run before the constructor body, which
     * dereferences proxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, as each helper in
        // this class does before constructing a proxy.
        this.columnInfo = (ParticipantsCacheInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ParticipantsCacheInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setters called during construction write to the
        // row. The excluded field names are consulted only by realmSet$participants.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Column keys for this proxy's table, taken from the object context at injection and used by
     * every getter and setter.
     */
    private ParticipantsCacheInfoColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; it stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<ParticipantsCacheInfo> proxyState;
    /**
     * Lazily created wrapper around the row's participants link list, kept so repeated reads
     * return the same RealmList instance.
     */
    private RealmList<UserProfileItem> participantsRealmList;

    /**
     * Package-private: instances are made only by the static helpers, after the object context is
     * set. setConstructionFinished closes the window in which the setters act as default-value
     * writers.
     */
    com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public String realmGet$compoundKey() {
        // checkIfValid runs before every row read, so a getter on a realm that can no longer be
        // used fails there rather than reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    @Override
    public void realmSet$compoundKey(String value) {
        // During construction the value is ignored, because the key was fixed when the row was
        // created. Afterwards every call throws once the realm check passes, even when the new
        // value equals the stored one, since no comparison is made.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // This is the primary key and it has already been set.
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column maps to null. Otherwise the stored long is narrowed to int, so only values
        // within int range come back unchanged.
        if (proxyState.getRow$realm().isNull(columnInfo.userIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(Integer value) {
        // During construction a value is written only when the context accepts default values;
        // otherwise the call is dropped and the row keeps its data. The table-level setters pass a
        // trailing true, which marks the write as a default value rather than an ordinary change.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, null clears the column; otherwise the Integer is unboxed and widened
        // to long before it is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userIdColKey, (long)value);
        }
    }

    @Override
    public String realmGet$eventSchemaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventSchemaIdColKey);
    }

    /**
     * Follows the same construction rules as realmSet$userId. A null string is stored as a null
     * column, not as an empty string.
     */
    @Override
    public void realmSet$eventSchemaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventSchemaIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.eventSchemaIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventSchemaIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventSchemaIdColKey, value);
        }
    }

    @Override
    public String realmGet$eventObjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventObjectIdColKey);
    }

    /**
     * Same default-value and null handling as realmSet$eventSchemaId, applied to the eventObjectId
     * column.
     */
    @Override
    public void realmSet$eventObjectId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventObjectIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.eventObjectIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventObjectIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventObjectIdColKey, value);
        }
    }

    @Override
    public Date realmGet$cacheUpdatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column maps to null; otherwise getDate builds a Date from the timestamp stored in
        // the row.
        if (proxyState.getRow$realm().isNull(columnInfo.cacheUpdatedAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.cacheUpdatedAtColKey);
    }

    /**
     * Same construction-time rules as the other scalar setters. The Date is handed to the row as
     * given, and null clears the column.
     */
    @Override
    public void realmSet$cacheUpdatedAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cacheUpdatedAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.cacheUpdatedAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cacheUpdatedAtColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.cacheUpdatedAtColKey, (java.util.Date) value);
        }
    }

    /**
     * The wrapper is built on first read and reused afterwards. Because it wraps the row's OsList
     * rather than a snapshot, later changes to the stored links show through the same instance.
     */
    @Override
    public RealmList<UserProfileItem> realmGet$participants() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (participantsRealmList != null) {
            return participantsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.participantsColKey);
            participantsRealmList = new RealmList<UserProfileItem>(UserProfileItem.class, osList, proxyState.getRealm$realm());
            return participantsRealmList;
        }
    }

    @Override
    public void realmSet$participants(RealmList<UserProfileItem> value) {
        // During construction the list is used only if default values are accepted and
        // participants is not an excluded field. When it is used, control falls through to the
        // write code below instead of returning.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("participants")) {
                return;
            }
            // An unmanaged list is rebuilt element by element. Null entries and already-managed
            // items are kept as they are, and any other item is first copied into the realm with
            // copyToRealm. The cast assumes the proxy belongs to a Realm instance.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UserProfileItem> original = value;
                value = new RealmList<UserProfileItem>();
                for (UserProfileItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The stored list is fetched fresh from the row on each call; it does not reuse the cached
        // participantsRealmList.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.participantsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserProfileItem linkedObject = value.get(i);
                // Each element passes checkValidObject before its row's object key is read through
                // the RealmObjectProxy cast. The key then overwrites the existing link at index i
                // in place.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or value is null: the stored links are removed first, so null leaves an
            // empty list rather than a null column. Otherwise each validated element is appended
            // in order; for example, 3 stored links and a new list of 2 give removeAll followed by
            // two addRow calls.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserProfileItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this proxy expects: six persisted properties and no computed ones. Only
     * compoundKey passes true as the first flag, which makes it the primary key, and no property
     * is marked required. Every scalar column therefore accepts null, which matches the null-key
     * lookups done by the upsert helpers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ParticipantsCacheInfo", false, 6, 0);
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("eventSchemaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventObjectId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cacheUpdatedAt", RealmFieldType.DATE, false, false, false);
        // participants is a list of links to the UserProfileItem table, not an embedded value.
        builder.addPersistedLinkProperty("participants", RealmFieldType.LIST, "UserProfileItem");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column keys from the schema actually opened, not from expectedObjectSchemaInfo, so
     * the keys reflect the table as it exists on disk.
     */
    public static ParticipantsCacheInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ParticipantsCacheInfoColumnInfo(schemaInfo);
    }

    /**
     * This name must match the one given to the schema builder and the one looked up in
     * ParticipantsCacheInfoColumnInfo; otherwise the schema and the column lookup refer to
     * different tables.
     */
    public static String getSimpleClassName() {
        return "ParticipantsCacheInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ParticipantsCacheInfo";
    }

    /**
     * With update set, an existing row whose key matches the JSON compoundKey is wrapped in a
     * proxy, with a JSON null matching a null key. Otherwise a new row is created with that key,
     * and JSON without the key throws. Only the fields present in the JSON are written afterwards,
     * so absent fields keep the existing row's values.
     */
    @SuppressWarnings("cast")
    public static ParticipantsCacheInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ParticipantsCacheInfo.class);
            long pkColumnKey = ((ParticipantsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(ParticipantsCacheInfo.class)).compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for the constructor call and cleared in finally, so an
                // exception cannot leave it bound when the next object is created.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are refused (false) so that model initializers cannot
                    // overwrite fields of the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ParticipantsCacheInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON supplies participants, that field is excluded from defaults, so a
            // default list is not written only to be replaced below. The true passed to
            // createObjectInternal lets the other defaults apply to the new row.
            List<String> excludeFields = new ArrayList<String>(1);
            if (json.has("participants")) {
                excludeFields.add("participants");
            }
            if (json.has("compoundKey")) {
                // Presence and nullness are tested separately: an explicit null key creates a row
                // with a null primary key, and only a missing key throws.
                if (json.isNull("compoundKey")) {
                    obj = (io.realm.com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy) realm.createObjectInternal(ParticipantsCacheInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy) realm.createObjectInternal(ParticipantsCacheInfo.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }
        com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface objProxy = (com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) obj;
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                // getInt throws JSONException when the value cannot be read as a number; the int
                // cast has no effect.
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("eventSchemaId")) {
            if (json.isNull("eventSchemaId")) {
                objProxy.realmSet$eventSchemaId(null);
            } else {
                objProxy.realmSet$eventSchemaId((java.lang.String) json.getString("eventSchemaId"));
            }
        }
        if (json.has("eventObjectId")) {
            if (json.isNull("eventObjectId")) {
                objProxy.realmSet$eventObjectId(null);
            } else {
                objProxy.realmSet$eventObjectId((java.lang.String) json.getString("eventObjectId"));
            }
        }
        if (json.has("cacheUpdatedAt")) {
            if (json.isNull("cacheUpdatedAt")) {
                objProxy.realmSet$cacheUpdatedAt(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate; any other non-null value is
                // read as a long count of milliseconds since the epoch. For example, 0 gives
                // 1970-01-01T00:00:00Z.
                Object timestamp = json.get("cacheUpdatedAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$cacheUpdatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$cacheUpdatedAt(new Date(json.getLong("cacheUpdatedAt")));
                }
            }
        }
        if (json.has("participants")) {
            if (json.isNull("participants")) {
                objProxy.realmSet$participants(null);
            } else {
                // Existing links are cleared first, so the JSON array replaces the stored list
                // rather than extending it, and an empty array leaves it empty. Each element is
                // created or updated by the UserProfileItem helper with the same update flag and
                // appended in array order.
                objProxy.realmGet$participants().clear();
                JSONArray array = json.getJSONArray("participants");
                for (int i = 0; i < array.length(); i++) {
                    UserProfileItem item = com_garnetec_core_dal_dto_UserProfileItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$participants().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a plain unmanaged ParticipantsCacheInfo, then copies it into
     * the realm with copyToRealm. No existing row is looked up first, so this path creates an
     * object rather than updating one. The key may appear anywhere in the object, which is why the
     * check for it waits until the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static ParticipantsCacheInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final ParticipantsCacheInfo obj = new ParticipantsCacheInfo();
        final com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface objProxy = (com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                } else {
                    objProxy.realmSet$compoundKey((java.lang.String) reader.nextString());
                }
                // The flag is also set for an explicit null, so a null key counts as present; only
                // a missing key throws below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    objProxy.realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("eventSchemaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventSchemaId(null);
                } else {
                    objProxy.realmSet$eventSchemaId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("eventObjectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventObjectId(null);
                } else {
                    objProxy.realmSet$eventObjectId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("cacheUpdatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cacheUpdatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$cacheUpdatedAt(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$cacheUpdatedAt((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("participants")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$participants(null);
                } else {
                    // A fresh unmanaged list is set first, because the plain model object may not
                    // hold one. Each array element is then parsed by the UserProfileItem stream
                    // helper and appended. beginArray requires the next token to be an array.
                    objProxy.realmSet$participants(new RealmList<UserProfileItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserProfileItem item = com_garnetec_core_dal_dto_UserProfileItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$participants().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // The JSON is turned into a managed object only after the whole object has been read, so a
        // read error leaves no partially filled row behind.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. Default values are refused and no fields are excluded, so
     * the constructor does not write to the row. copy uses this right after the builder creates
     * the new row.
     */
    static com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ParticipantsCacheInfo.class), false, Collections.<String> emptyList());
        io.realm.com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy obj = new io.realm.com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already a proxy of a realm at the same path, and throws
     * when its realm runs on another thread; the thread check comes first, so a same-path proxy
     * from another thread also throws. Otherwise the identity cache is checked. With update set,
     * the primary key is then looked up: a found row is updated in place, and a missing one is
     * created by copy. Frozen objects skip the first check.
     */
    public static ParticipantsCacheInfo copyOrUpdate(Realm realm, ParticipantsCacheInfoColumnInfo columnInfo, ParticipantsCacheInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied during this call returns its earlier copy, which keeps shared or
        // cyclic references pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ParticipantsCacheInfo) cachedRealmObject;
        }

        ParticipantsCacheInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ParticipantsCacheInfo.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
            // A null key is matched with findFirstNull, because compoundKey is nullable in this
            // schema.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No matching row exists, so the call falls back to copy, which creates a new row
                // with this key.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy();
                    // The proxy is cached before update runs, so a reference back to this source
                    // met while its links are being updated reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a source object. Scalar columns, the key among them, go into an
     * OsObjectBuilder, the row is created, and then participants are linked element by element. A
     * participant already in the cache is reused; any other is passed to the UserProfileItem
     * copyOrUpdate with the same update flag.
     */
    public static ParticipantsCacheInfo copy(Realm realm, ParticipantsCacheInfoColumnInfo columnInfo, ParticipantsCacheInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ParticipantsCacheInfo) cachedRealmObject;
        }

        com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(ParticipantsCacheInfo.class);
        // The import flags travel with the builder, so they govern how it writes the row's
        // columns.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.eventSchemaIdColKey, realmObjectSource.realmGet$eventSchemaId());
        builder.addString(columnInfo.eventObjectIdColKey, realmObjectSource.realmGet$eventObjectId());
        builder.addDate(columnInfo.cacheUpdatedAtColKey, realmObjectSource.realmGet$cacheUpdatedAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is necessary for cyclic references to work.
        io.realm.com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        RealmList<UserProfileItem> participantsList = realmObjectSource.realmGet$participants();
        // A null source list leaves the new row's participants unchanged. Otherwise the target
        // list is cleared so it ends up holding exactly the source elements, in source order.
        if (participantsList != null) {
            RealmList<UserProfileItem> participantsRealmList = realmObjectCopy.realmGet$participants();
            participantsRealmList.clear();
            for (int i = 0; i < participantsList.size(); i++) {
                UserProfileItem participantsItem = participantsList.get(i);
                UserProfileItem cacheparticipants = (UserProfileItem) cache.get(participantsItem);
                if (cacheparticipants != null) {
                    participantsRealmList.add(cacheparticipants);
                } else {
                    participantsRealmList.add(com_garnetec_core_dal_dto_UserProfileItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_UserProfileItemRealmProxy.UserProfileItemColumnInfo) realm.getSchema().getColumnInfo(UserProfileItem.class), participantsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object's fields directly into the table through native calls, without creating a
     * proxy, and returns the row's object key. An object that is already a proxy of a realm at the
     * same path returns its existing key, and nothing is written.
     */
    public static long insert(Realm realm, ParticipantsCacheInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ParticipantsCacheInfo.class);
        long tableNativePtr = table.getNativePtr();
        ParticipantsCacheInfoColumnInfo columnInfo = (ParticipantsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(ParticipantsCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A key already present in the table is not overwritten: insert rejects it through
            // throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row is cached before its fields and links are written, so later lookups in the
        // same run reuse this row instead of inserting it again.
        cache.put(object, rowIndex);
        Integer realmGet$userId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$userId();
        // Null scalar fields are skipped rather than written as null; the new row keeps the
        // initial value of that column.
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        }
        String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$eventSchemaId();
        if (realmGet$eventSchemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
        }
        String realmGet$eventObjectId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$eventObjectId();
        if (realmGet$eventObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, realmGet$eventObjectId, false);
        }
        java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$cacheUpdatedAt();
        if (realmGet$cacheUpdatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
        }

        RealmList<UserProfileItem> participantsList = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$participants();
        // Participants are appended because the row is new. A participant already in the cache
        // reuses its row key; any other is inserted by the UserProfileItem helper first.
        if (participantsList != null) {
            OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsColKey);
            for (UserProfileItem participantsItem : participantsList) {
                Long cacheItemIndexparticipants = cache.get(participantsItem);
                if (cacheItemIndexparticipants == null) {
                    cacheItemIndexparticipants = com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insert(realm, participantsItem, cache);
                }
                participantsOsList.addRow(cacheItemIndexparticipants);
            }
        }

        return rowIndex;
    }

    /**
     * Does the same per-object work as the single insert, but fetches the table, its native
     * pointer and the column info once for the whole iterator. Objects already in the cache are
     * skipped, so a repeated object is written once. Proxies of a realm at the same path are only
     * recorded with their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ParticipantsCacheInfo.class);
        long tableNativePtr = table.getNativePtr();
        ParticipantsCacheInfoColumnInfo columnInfo = (ParticipantsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(ParticipantsCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        ParticipantsCacheInfo object = null;
        while (objects.hasNext()) {
            // The cast assumes every element of the iterator is a ParticipantsCacheInfo; any other
            // model class would throw ClassCastException.
            object = (ParticipantsCacheInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single insert, a key that is already present throws instead of being
                // overwritten.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer realmGet$userId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            }
            String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$eventSchemaId();
            if (realmGet$eventSchemaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
            }
            String realmGet$eventObjectId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$eventObjectId();
            if (realmGet$eventObjectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, realmGet$eventObjectId, false);
            }
            java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$cacheUpdatedAt();
            if (realmGet$cacheUpdatedAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
            }

            RealmList<UserProfileItem> participantsList = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$participants();
            if (participantsList != null) {
                OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsColKey);
                for (UserProfileItem participantsItem : participantsList) {
                    Long cacheItemIndexparticipants = cache.get(participantsItem);
                    if (cacheItemIndexparticipants == null) {
                        cacheItemIndexparticipants = com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insert(realm, participantsItem, cache);
                    }
                    participantsOsList.addRow(cacheItemIndexparticipants);
                }
            }

        }
    }

    /**
     * Works like insert, but a row that already has the same key is reused instead of rejected,
     * and every scalar is written. A null field is stored as null, so an update clears what the
     * object leaves unset; for example, a row with userId 5 upserted from an object whose userId
     * is null ends with a null userId.
     */
    public static long insertOrUpdate(Realm realm, ParticipantsCacheInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ParticipantsCacheInfo.class);
        long tableNativePtr = table.getNativePtr();
        ParticipantsCacheInfoColumnInfo columnInfo = (ParticipantsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(ParticipantsCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing one is written over field by field below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer realmGet$userId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$eventSchemaId();
        if (realmGet$eventSchemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, false);
        }
        String realmGet$eventObjectId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$eventObjectId();
        if (realmGet$eventObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, realmGet$eventObjectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, false);
        }
        java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$cacheUpdatedAt();
        if (realmGet$cacheUpdatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, false);
        }

        // The list handle is opened even when the object's list is null; in that case removeAll
        // below leaves the stored links empty.
        OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsColKey);
        RealmList<UserProfileItem> participantsList = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$participants();
        if (participantsList != null && participantsList.size() == participantsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = participantsList.size();
            for (int i = 0; i < objects; i++) {
                UserProfileItem participantsItem = participantsList.get(i);
                Long cacheItemIndexparticipants = cache.get(participantsItem);
                // In the equal-size branch each link is overwritten by index. A participant
                // missing from the cache is upserted by the UserProfileItem helper first, so its
                // row key exists.
                if (cacheItemIndexparticipants == null) {
                    cacheItemIndexparticipants = com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                }
                participantsOsList.setRow(i, cacheItemIndexparticipants);
            }
        } else {
            // Sizes differ or the list is null: the links are removed and re-added in order. For
            // example, 4 stored links and a new list of 2 leave exactly 2 links.
            participantsOsList.removeAll();
            if (participantsList != null) {
                for (UserProfileItem participantsItem : participantsList) {
                    Long cacheItemIndexparticipants = cache.get(participantsItem);
                    if (cacheItemIndexparticipants == null) {
                        cacheItemIndexparticipants = com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                    }
                    participantsOsList.addRow(cacheItemIndexparticipants);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Per-object steps match the single insertOrUpdate, with the table data fetched once. Objects
     * already in the cache are skipped, so an object repeated in the iterator is written only
     * once, and proxies of a realm at the same path are only recorded with their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ParticipantsCacheInfo.class);
        long tableNativePtr = table.getNativePtr();
        ParticipantsCacheInfoColumnInfo columnInfo = (ParticipantsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(ParticipantsCacheInfo.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        ParticipantsCacheInfo object = null;
        while (objects.hasNext()) {
            object = (ParticipantsCacheInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$compoundKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // An existing key is updated in place rather than rejected, which is the difference
            // from the bulk insert loop.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer realmGet$userId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$eventSchemaId();
            if (realmGet$eventSchemaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, false);
            }
            String realmGet$eventObjectId = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$eventObjectId();
            if (realmGet$eventObjectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, realmGet$eventObjectId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, false);
            }
            java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$cacheUpdatedAt();
            if (realmGet$cacheUpdatedAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, false);
            }

            OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsColKey);
            RealmList<UserProfileItem> participantsList = ((com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) object).realmGet$participants();
            // Overwriting by index for equal sizes keeps the links valid even when the source list
            // and the stored list are the same list.
            if (participantsList != null && participantsList.size() == participantsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int size = participantsList.size();
                for (int i = 0; i < size; i++) {
                    UserProfileItem participantsItem = participantsList.get(i);
                    Long cacheItemIndexparticipants = cache.get(participantsItem);
                    if (cacheItemIndexparticipants == null) {
                        cacheItemIndexparticipants = com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                    }
                    participantsOsList.setRow(i, cacheItemIndexparticipants);
                }
            } else {
                participantsOsList.removeAll();
                if (participantsList != null) {
                    for (UserProfileItem participantsItem : participantsList) {
                        Long cacheItemIndexparticipants = cache.get(participantsItem);
                        if (cacheItemIndexparticipants == null) {
                            cacheItemIndexparticipants = com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                        }
                        participantsOsList.addRow(cacheItemIndexparticipants);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, returning null for null input or when
     * currentDepth exceeds maxDepth. The cache maps each source object to its copy and the
     * smallest depth at which it was seen. A repeat at the same or a deeper depth returns the
     * existing copy, while one reached at a shallower depth refills that same copy so its list can
     * reach deeper.
     */
    public static ParticipantsCacheInfo createDetachedCopy(ParticipantsCacheInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ParticipantsCacheInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ParticipantsCacheInfo();
            // The copy is cached before its fields are filled, so a reference back to this object
            // during the participant copy returns this copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ParticipantsCacheInfo) cachedObject.object;
            }
            unmanagedObject = (ParticipantsCacheInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface unmanagedCopy = (com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) unmanagedObject;
        com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface realmSource = (com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) realmObject;
        // Calls on the unmanaged copy run the model class's own accessors, not this proxy's row
        // accessors, so setting compoundKey here does not throw.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$eventSchemaId(realmSource.realmGet$eventSchemaId());
        unmanagedCopy.realmSet$eventObjectId(realmSource.realmGet$eventObjectId());
        unmanagedCopy.realmSet$cacheUpdatedAt(realmSource.realmGet$cacheUpdatedAt());

        // Deep copy participants
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$participants(null);
        } else {
            RealmList<UserProfileItem> managedparticipantsList = realmSource.realmGet$participants();
            RealmList<UserProfileItem> unmanagedparticipantsList = new RealmList<UserProfileItem>();
            unmanagedCopy.realmSet$participants(unmanagedparticipantsList);
            // Each element is copied one level deeper with the shared cache, so a participant
            // reached twice yields one unmanaged object. For example, with maxDepth 1 the
            // participants are copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedparticipantsList.size();
            for (int i = 0; i < size; i++) {
                UserProfileItem item = com_garnetec_core_dal_dto_UserProfileItemRealmProxy.createDetachedCopy(managedparticipantsList.get(i), nextDepth, maxDepth, cache);
                unmanagedparticipantsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Writes every scalar from the source onto the existing row, including the unchanged key, and
     * replaces the whole participants list. Participants missing from the cache are copied or
     * updated with update forced to true. The returned object is the existing managed one, not the
     * source.
     */
    static ParticipantsCacheInfo update(Realm realm, ParticipantsCacheInfoColumnInfo columnInfo, ParticipantsCacheInfo realmObject, ParticipantsCacheInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface realmObjectTarget = (com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) realmObject;
        com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface realmObjectSource = (com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(ParticipantsCacheInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.eventSchemaIdColKey, realmObjectSource.realmGet$eventSchemaId());
        builder.addString(columnInfo.eventObjectIdColKey, realmObjectSource.realmGet$eventObjectId());
        builder.addDate(columnInfo.cacheUpdatedAtColKey, realmObjectSource.realmGet$cacheUpdatedAt());

        RealmList<UserProfileItem> participantsList = realmObjectSource.realmGet$participants();
        if (participantsList != null) {
            RealmList<UserProfileItem> participantsManagedCopy = new RealmList<UserProfileItem>();
            for (int i = 0; i < participantsList.size(); i++) {
                UserProfileItem participantsItem = participantsList.get(i);
                UserProfileItem cacheparticipants = (UserProfileItem) cache.get(participantsItem);
                if (cacheparticipants != null) {
                    participantsManagedCopy.add(cacheparticipants);
                } else {
                    participantsManagedCopy.add(com_garnetec_core_dal_dto_UserProfileItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_UserProfileItemRealmProxy.UserProfileItemColumnInfo) realm.getSchema().getColumnInfo(UserProfileItem.class), participantsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.participantsColKey, participantsManagedCopy);
        } else {
            // A null source list is written as an empty list, so an update removes all existing
            // links rather than leaving them in place.
            builder.addObjectList(columnInfo.participantsColKey, new RealmList<UserProfileItem>());
        }

        // All values collected in the builder are applied to the row matched by its primary key in
        // one step; nothing is written to the row before this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists each field as {name:value} inside ParticipantsCacheInfo = proxy[...], writing the text
     * null for null values. An invalid object prints Invalid object without reading the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ParticipantsCacheInfo = proxy[");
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
        stringBuilder.append("{eventObjectId:");
        stringBuilder.append(realmGet$eventObjectId() != null ? realmGet$eventObjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheUpdatedAt:");
        stringBuilder.append(realmGet$cacheUpdatedAt() != null ? realmGet$cacheUpdatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{participants:");
        // Only the size of participants is shown, for example RealmList<UserProfileItem>[3], not
        // its elements.
        stringBuilder.append("RealmList<UserProfileItem>[").append(realmGet$participants().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the row key, so two proxies of the same row in
     * the same realm hash alike. Field values are not read, so changing them does not change the
     * hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its high and low halves; for example,
        // key 1 adds 1 to the running result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row key of the same table, in realms with
     * the same path, the same frozen state and the same version. Because the getClass check runs
     * first, a plain ParticipantsCacheInfo never equals a proxy, even when it holds the same
     * values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy aParticipantsCacheInfo = (com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aParticipantsCacheInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Even with the same path and frozen state, two frozen proxies taken at different versions
        // compare unequal here.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aParticipantsCacheInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row's object key is the last test; if all earlier checks pass, this key alone
        // decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aParticipantsCacheInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
