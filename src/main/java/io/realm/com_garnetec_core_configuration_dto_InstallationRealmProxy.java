/*
 * Binds the Installation model to a Realm table of eight nullable columns, with the string id as
 * primary key. A proxy instance wraps one row: realm$injectObjectContext copies the realm, row and
 * column keys from the thread's BaseRealm.objectContext. Every realmGet$ and realmSet$ accessor
 * then checks that the realm is still valid before it reads or writes that row. The static methods
 * move data into the table from JSON objects, JSON streams and unmanaged Installation instances,
 * and each of them locates rows by id. Callers must fill the object context just before
 * constructing a proxy and clear it afterwards. createDetachedCopy turns a row back into a plain
 * Installation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.configuration.dto.Installation;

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
 * Subclass of Installation whose overridden accessors all go through proxyState, so while the
 * object is managed none of them touch fields inherited from Installation.
 */
@SuppressWarnings("all")
public class com_garnetec_core_configuration_dto_InstallationRealmProxy extends Installation
    implements RealmObjectProxy, com_garnetec_core_configuration_dto_InstallationRealmProxyInterface {

    /**
     * Holds the native column key of each of the eight persisted properties, resolved by name from
     * the realm's schema, so accessors address the row by key instead of by name.
     */
    static final class InstallationColumnInfo extends ColumnInfo {
        long idColKey;
        long timeZoneColKey;
        long deviceTypeColKey;
        long appVersionColKey;
        long languageColKey;
        long devicePushTokenColKey;
        long channelsColKey;
        /**
         * Column of the nullable float offset; its getter checks isNull first because getFloat
         * yields a primitive that cannot stand for a missing value.
         */
        long UTCTimeOffsetColKey;

        /**
         * Looks up the Installation object schema and records each column key. The 8 passed to
         * super matches the eight addColumnDetails calls below, so both have to change together
         * when a property is added.
         */
        InstallationColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Installation");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.timeZoneColKey = addColumnDetails("timeZone", "timeZone", objectSchemaInfo);
            this.deviceTypeColKey = addColumnDetails("deviceType", "deviceType", objectSchemaInfo);
            this.appVersionColKey = addColumnDetails("appVersion", "appVersion", objectSchemaInfo);
            this.languageColKey = addColumnDetails("language", "language", objectSchemaInfo);
            this.devicePushTokenColKey = addColumnDetails("devicePushToken", "devicePushToken", objectSchemaInfo);
            this.channelsColKey = addColumnDetails("channels", "channels", objectSchemaInfo);
            this.UTCTimeOffsetColKey = addColumnDetails("UTCTimeOffset", "UTCTimeOffset", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the mutability flag, then
         * copy(src, this) transfers the column keys.
         */
        InstallationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InstallationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InstallationColumnInfo src = (InstallationColumnInfo) rawSrc;
            final InstallationColumnInfo dst = (InstallationColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.timeZoneColKey = src.timeZoneColKey;
            dst.deviceTypeColKey = src.deviceTypeColKey;
            dst.appVersionColKey = src.appVersionColKey;
            dst.languageColKey = src.languageColKey;
            dst.devicePushTokenColKey = src.devicePushTokenColKey;
            dst.channelsColKey = src.channelsColKey;
            dst.UTCTimeOffsetColKey = src.UTCTimeOffsetColKey;
        }
    }

    /**
     * Built once when the class loads and handed to every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs; every accessor dereferences them, so a
     * proxy cannot be used before injection.
     */
    private InstallationColumnInfo columnInfo;
    private ProxyState<Installation> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * when this runs; every caller in this class sets the thread's object context right before
     * calling this constructor.
     */
    com_garnetec_core_configuration_dto_InstallationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Populates columnInfo and proxyState from the thread-local object context. The early return
     * makes repeated calls harmless, so the first injection wins and later changes to the context
     * are ignored by this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever objectContext.set last stored on this thread; the callers here set it
        // immediately before construction and clear it immediately after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InstallationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Installation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether the setters honour writes made while the object is still under
        // construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter checks validity first, so reading through a closed realm fails at that check
     * instead of at the row access.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed once the row exists. Calls during construction are silently
     * dropped, and any later call fails with RealmException after the validity check, even when
     * the new value equals the stored one.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$timeZone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeZoneColKey);
    }

    /**
     * During construction the value is written only when the context accepts default values,
     * through the table with the final flag set to true. Afterwards it is an ordinary checked
     * write on the row. A null argument stores null, which the schema allows for this column.
     */
    @Override
    public void realmSet$timeZone(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false the value is discarded and the row keeps its current
            // content.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeZoneColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.timeZoneColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, an invalid realm raises here before anything is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeZoneColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timeZoneColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceTypeColKey);
    }

    /**
     * Uses the same construction and null handling as realmSet$timeZone, on the deviceType column;
     * a null clears the column rather than being ignored.
     */
    @Override
    public void realmSet$deviceType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$appVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appVersionColKey);
    }

    /**
     * Same pattern on appVersion: dropped during construction unless defaults are accepted,
     * otherwise written after the validity check.
     */
    @Override
    public void realmSet$appVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appVersionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.appVersionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appVersionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appVersionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$language() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageColKey);
    }

    /**
     * Same pattern on language; a null value becomes a stored null in both the construction and
     * the normal branch.
     */
    @Override
    public void realmSet$language(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.languageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.languageColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$devicePushToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.devicePushTokenColKey);
    }

    /**
     * Same pattern on devicePushToken; only the column key differs from the other string setters.
     */
    @Override
    public void realmSet$devicePushToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.devicePushTokenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.devicePushTokenColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.devicePushTokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.devicePushTokenColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$channels() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.channelsColKey);
    }

    /**
     * Same pattern on channels, which is stored as a single string column.
     */
    @Override
    public void realmSet$channels(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.channelsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.channelsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.channelsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.channelsColKey, value);
    }

    /**
     * Returns null when the column holds null; otherwise the primitive float read from the row is
     * boxed, so a stored 5.5 comes back as 5.5f.
     */
    @Override
    @SuppressWarnings("cast")
    public Float realmGet$UTCTimeOffset() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.UTCTimeOffsetColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.UTCTimeOffsetColKey);
    }

    /**
     * The null tests come before setFloat, so a null is never unboxed into the primitive write.
     */
    @Override
    public void realmSet$UTCTimeOffset(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UTCTimeOffsetColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.UTCTimeOffsetColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UTCTimeOffsetColKey);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.UTCTimeOffsetColKey, value);
    }

    /**
     * Describes the table shape this class expects: eight persisted properties and no computed
     * ones, matching the 8 and 0 given to the builder. Every property is NOT_REQUIRED, so even the
     * primary key may be null, which is why the lookups elsewhere have a findFirstNull branch.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Installation", false, 8, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("timeZone", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("deviceType", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("appVersion", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("language", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("devicePushToken", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("channels", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("UTCTimeOffset", RealmFieldType.FLOAT, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a live schema; the result is what the accessors and static copy
     * methods read keys from.
     */
    public static InstallationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InstallationColumnInfo(schemaInfo);
    }

    /**
     * The same table name as ClassNameHelper and the schema lookups in InstallationColumnInfo and
     * createExpectedObjectSchemaInfo; changing one string alone would break those lookups.
     */
    public static String getSimpleClassName() {
        return "Installation";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Installation";
    }

    /**
     * Creates or updates a managed Installation from a JSONObject. With update true, the id
     * chooses an existing row to reuse; otherwise, or when no row matches, a new row is created
     * with that id. Only keys present in the JSON are written, so absent properties keep their
     * current or initial values, while an explicit JSON null clears them.
     */
    @SuppressWarnings("cast")
    public static Installation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        Installation obj = null;
        if (update) {
            Table table = realm.getTable(Installation.class);
            InstallationColumnInfo columnInfo = (InstallationColumnInfo) realm.getSchema().getColumnInfo(Installation.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so with update set an object
            // without an id looks for a row whose id is null, and only if none exists does the has
            // check below throw.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Points the thread's object context at the found row so the proxy constructor
                    // binds to it; the finally clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Installation.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_configuration_dto_InstallationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new row needs its primary key up front, so an object with no id at all is
            // rejected, while an explicit null id creates a null-keyed row.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_garnetec_core_configuration_dto_InstallationRealmProxy) realm.createObjectInternal(Installation.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_configuration_dto_InstallationRealmProxy) realm.createObjectInternal(Installation.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here obj is a managed proxy in every branch, so the setters below write straight to
        // the row.
        final com_garnetec_core_configuration_dto_InstallationRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) obj;
        if (json.has("timeZone")) {
            if (json.isNull("timeZone")) {
                objProxy.realmSet$timeZone(null);
            } else {
                objProxy.realmSet$timeZone((String) json.getString("timeZone"));
            }
        }
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                objProxy.realmSet$deviceType(null);
            } else {
                objProxy.realmSet$deviceType((String) json.getString("deviceType"));
            }
        }
        if (json.has("appVersion")) {
            if (json.isNull("appVersion")) {
                objProxy.realmSet$appVersion(null);
            } else {
                objProxy.realmSet$appVersion((String) json.getString("appVersion"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                objProxy.realmSet$language(null);
            } else {
                objProxy.realmSet$language((String) json.getString("language"));
            }
        }
        if (json.has("devicePushToken")) {
            if (json.isNull("devicePushToken")) {
                objProxy.realmSet$devicePushToken(null);
            } else {
                objProxy.realmSet$devicePushToken((String) json.getString("devicePushToken"));
            }
        }
        if (json.has("channels")) {
            if (json.isNull("channels")) {
                objProxy.realmSet$channels(null);
            } else {
                objProxy.realmSet$channels((String) json.getString("channels"));
            }
        }
        if (json.has("UTCTimeOffset")) {
            if (json.isNull("UTCTimeOffset")) {
                objProxy.realmSet$UTCTimeOffset(null);
            } else {
                // The JSON number is read as a double and narrowed to float; 5.5 survives exactly,
                // while a value such as 0.1 becomes the nearest float.
                objProxy.realmSet$UTCTimeOffset((float) json.getDouble("UTCTimeOffset"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Installation, then hands it to
     * copyToRealm. Properties missing from the stream keep whatever new Installation() gave them.
     */
    @SuppressWarnings("cast")
    public static Installation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when an id entry is seen, even a null one, so a JSON null id passes the final check
        // while a missing id fails it.
        boolean jsonHasPrimaryKey = false;
        final Installation obj = new Installation();
        final com_garnetec_core_configuration_dto_InstallationRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek distinguishes a value from a JSON null; a null still has to be consumed
                // with skipValue so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("timeZone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$timeZone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$timeZone(null);
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceType(null);
                }
            } else if (name.equals("appVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appVersion(null);
                }
            } else if (name.equals("language")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$language((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$language(null);
                }
            } else if (name.equals("devicePushToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$devicePushToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$devicePushToken(null);
                }
            } else if (name.equals("channels")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$channels((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$channels(null);
                }
            } else if (name.equals("UTCTimeOffset")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble is narrowed to float, as in the JSONObject path.
                    objProxy.realmSet$UTCTimeOffset((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UTCTimeOffset(null);
                }
            } else {
                // Unknown names are consumed and ignored, so extra JSON properties do not abort
                // the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check runs only after the whole object has been read and consumed from the
        // stream.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row by setting the thread's object context, constructing a proxy and
     * clearing the context again; the column info comes from the realm's schema rather than from
     * the caller.
     */
    static com_garnetec_core_configuration_dto_InstallationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Installation.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_configuration_dto_InstallationRealmProxy obj = new io.realm.com_garnetec_core_configuration_dto_InstallationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Installation for object. A live managed object of the same file is
     * returned as is, and one from another thread is rejected. Otherwise the cache short-circuits
     * repeats, and with update true the id decides between overwriting an existing row and
     * creating a new one.
     */
    public static Installation copyOrUpdate(Realm realm, InstallationColumnInfo columnInfo, Installation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen and unmanaged objects skip this block and go on to the cache, update or copy
        // steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so a same-file object from another
            // thread still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object managed by a realm at another path falls through and is copied, giving a
            // separate object in this realm.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed
        // counterparts, so a repeated source yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Installation) cachedRealmObject;
        }

        io.realm.com_garnetec_core_configuration_dto_InstallationRealmProxy realmObject = null;
        // Becomes false when no row has the id, which sends the object to copy instead of update;
        // copy still receives the original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Installation.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$id();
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
                    realmObject = new io.realm.com_garnetec_core_configuration_dto_InstallationRealmProxy();
                    // Cached before update runs, so later lookups of the same source in this
                    // operation find this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all eight values of newObject, including its id, and returns a
     * proxy for it; a source already copied in this operation returns the cached proxy instead.
     */
    public static Installation copy(Realm realm, InstallationColumnInfo columnInfo, Installation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Installation) cachedRealmObject;
        }

        com_garnetec_core_configuration_dto_InstallationRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) newObject;

        Table table = realm.getTable(Installation.class);
        // The builder gathers the values first and writes the row in one step at createNewObject;
        // flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.timeZoneColKey, realmObjectSource.realmGet$timeZone());
        builder.addString(columnInfo.deviceTypeColKey, realmObjectSource.realmGet$deviceType());
        builder.addString(columnInfo.appVersionColKey, realmObjectSource.realmGet$appVersion());
        builder.addString(columnInfo.languageColKey, realmObjectSource.realmGet$language());
        builder.addString(columnInfo.devicePushTokenColKey, realmObjectSource.realmGet$devicePushToken());
        builder.addString(columnInfo.channelsColKey, realmObjectSource.realmGet$channels());
        // addFloat takes the boxed value, so a null offset reaches the builder as null rather than
        // being unboxed here.
        builder.addFloat(columnInfo.UTCTimeOffsetColKey, realmObjectSource.realmGet$UTCTimeOffset());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_garnetec_core_configuration_dto_InstallationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object through the native table API without creating a proxy and returns the
     * row's object key. A managed object already in this realm just returns its existing key. An
     * id that is already present, null included, leads to throwDuplicatePrimaryKeyException, and
     * null non-key fields are skipped rather than written.
     */
    public static long insert(Realm realm, Installation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Installation.class);
        long tableNativePtr = table.getNativePtr();
        InstallationColumnInfo columnInfo = (InstallationColumnInfo) realm.getSchema().getColumnInfo(Installation.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id is searched with the null lookup, so the duplicate check below also limits the
        // table to one null-id row through this path.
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
        // Recorded under the source object before the field writes, so callers can map each object
        // to its row.
        cache.put(object, rowIndex);
        String realmGet$timeZone = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$timeZone();
        // Null values are not written at all; the column keeps whatever createRowWithPrimaryKey
        // left in it.
        if (realmGet$timeZone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
        }
        String realmGet$deviceType = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, realmGet$deviceType, false);
        }
        String realmGet$appVersion = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$appVersion();
        if (realmGet$appVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVersionColKey, rowIndex, realmGet$appVersion, false);
        }
        String realmGet$language = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
        }
        String realmGet$devicePushToken = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$devicePushToken();
        if (realmGet$devicePushToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePushTokenColKey, rowIndex, realmGet$devicePushToken, false);
        }
        String realmGet$channels = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$channels();
        if (realmGet$channels != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelsColKey, rowIndex, realmGet$channels, false);
        }
        Float realmGet$UTCTimeOffset = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$UTCTimeOffset();
        if (realmGet$UTCTimeOffset != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.UTCTimeOffsetColKey, rowIndex, realmGet$UTCTimeOffset, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that fetches the column info and native table pointer once for the whole
     * iterator. Objects already in cache, from an earlier element or an earlier call, are skipped,
     * and managed objects of this realm are cached under their existing key without any write.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Installation.class);
        long tableNativePtr = table.getNativePtr();
        InstallationColumnInfo columnInfo = (InstallationColumnInfo) realm.getSchema().getColumnInfo(Installation.class);
        long pkColumnKey = columnInfo.idColKey;
        Installation object = null;
        while (objects.hasNext()) {
            object = (Installation) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single insert, a duplicate id stops the loop with an exception at this
                // element.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$timeZone = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$timeZone();
            if (realmGet$timeZone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
            }
            String realmGet$deviceType = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$deviceType();
            if (realmGet$deviceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, realmGet$deviceType, false);
            }
            String realmGet$appVersion = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$appVersion();
            if (realmGet$appVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVersionColKey, rowIndex, realmGet$appVersion, false);
            }
            String realmGet$language = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
            }
            String realmGet$devicePushToken = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$devicePushToken();
            if (realmGet$devicePushToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.devicePushTokenColKey, rowIndex, realmGet$devicePushToken, false);
            }
            String realmGet$channels = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$channels();
            if (realmGet$channels != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelsColKey, rowIndex, realmGet$channels, false);
            }
            Float realmGet$UTCTimeOffset = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$UTCTimeOffset();
            if (realmGet$UTCTimeOffset != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.UTCTimeOffsetColKey, rowIndex, realmGet$UTCTimeOffset, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused instead of rejected and
     * every non-key column is overwritten. Nulls are written explicitly, so values left from an
     * earlier write are cleared. Returns the object key of the row written.
     */
    public static long insertOrUpdate(Realm realm, Installation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Installation.class);
        long tableNativePtr = table.getNativePtr();
        InstallationColumnInfo columnInfo = (InstallationColumnInfo) realm.getSchema().getColumnInfo(Installation.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No duplicate check here: a match is simply the row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$timeZone = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$timeZone();
        if (realmGet$timeZone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
        } else {
            // Unlike insert, a null value writes null, so the row ends up matching the object
            // field for field.
            Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, false);
        }
        String realmGet$deviceType = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, realmGet$deviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, false);
        }
        String realmGet$appVersion = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$appVersion();
        if (realmGet$appVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVersionColKey, rowIndex, realmGet$appVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appVersionColKey, rowIndex, false);
        }
        String realmGet$language = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageColKey, rowIndex, false);
        }
        String realmGet$devicePushToken = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$devicePushToken();
        if (realmGet$devicePushToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePushTokenColKey, rowIndex, realmGet$devicePushToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devicePushTokenColKey, rowIndex, false);
        }
        String realmGet$channels = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$channels();
        if (realmGet$channels != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelsColKey, rowIndex, realmGet$channels, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.channelsColKey, rowIndex, false);
        }
        Float realmGet$UTCTimeOffset = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$UTCTimeOffset();
        if (realmGet$UTCTimeOffset != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.UTCTimeOffsetColKey, rowIndex, realmGet$UTCTimeOffset, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UTCTimeOffsetColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate with the same cache and same-realm skips as the bulk insert. When two
     * elements share an id, both resolve to one row and the later element's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Installation.class);
        long tableNativePtr = table.getNativePtr();
        InstallationColumnInfo columnInfo = (InstallationColumnInfo) realm.getSchema().getColumnInfo(Installation.class);
        long pkColumnKey = columnInfo.idColKey;
        Installation object = null;
        while (objects.hasNext()) {
            object = (Installation) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$id();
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
            String realmGet$timeZone = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$timeZone();
            if (realmGet$timeZone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, false);
            }
            String realmGet$deviceType = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$deviceType();
            if (realmGet$deviceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, realmGet$deviceType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, false);
            }
            String realmGet$appVersion = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$appVersion();
            if (realmGet$appVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appVersionColKey, rowIndex, realmGet$appVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appVersionColKey, rowIndex, false);
            }
            String realmGet$language = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageColKey, rowIndex, false);
            }
            String realmGet$devicePushToken = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$devicePushToken();
            if (realmGet$devicePushToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.devicePushTokenColKey, rowIndex, realmGet$devicePushToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.devicePushTokenColKey, rowIndex, false);
            }
            String realmGet$channels = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$channels();
            if (realmGet$channels != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelsColKey, rowIndex, realmGet$channels, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.channelsColKey, rowIndex, false);
            }
            Float realmGet$UTCTimeOffset = ((com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) object).realmGet$UTCTimeOffset();
            if (realmGet$UTCTimeOffset != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.UTCTimeOffsetColKey, rowIndex, realmGet$UTCTimeOffset, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UTCTimeOffsetColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Installation holding the row's values, or returns null past maxDepth or
     * for a null input. The cache, keyed by the managed object, stores each copy together with the
     * shallowest depth at which it was made.
     */
    public static Installation createDetachedCopy(Installation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Installation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Installation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy cached at minDepth 1 and met again at depth 2 is returned
                // unchanged, while meeting it at depth 0 copies the fields again and lowers
                // minDepth to 0.
                return (Installation) cachedObject.object;
            }
            unmanagedObject = (Installation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_configuration_dto_InstallationRealmProxyInterface unmanagedCopy = (com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) unmanagedObject;
        com_garnetec_core_configuration_dto_InstallationRealmProxyInterface realmSource = (com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) realmObject;
        // unmanagedObject is a plain Installation, so this uses Installation's own setter and the
        // proxy's primary-key guard does not apply.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$timeZone(realmSource.realmGet$timeZone());
        unmanagedCopy.realmSet$deviceType(realmSource.realmGet$deviceType());
        unmanagedCopy.realmSet$appVersion(realmSource.realmGet$appVersion());
        unmanagedCopy.realmSet$language(realmSource.realmGet$language());
        unmanagedCopy.realmSet$devicePushToken(realmSource.realmGet$devicePushToken());
        unmanagedCopy.realmSet$channels(realmSource.realmGet$channels());
        unmanagedCopy.realmSet$UTCTimeOffset(realmSource.realmGet$UTCTimeOffset());

        return unmanagedObject;
    }

    /**
     * Writes all eight values from newObject onto the row behind realmObject in one builder pass
     * and returns realmObject itself. The id written equals the row's key, since copyOrUpdate
     * found the row by that id.
     */
    static Installation update(Realm realm, InstallationColumnInfo columnInfo, Installation realmObject, Installation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_configuration_dto_InstallationRealmProxyInterface realmObjectTarget = (com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) realmObject;
        com_garnetec_core_configuration_dto_InstallationRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_InstallationRealmProxyInterface) newObject;
        Table table = realm.getTable(Installation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.timeZoneColKey, realmObjectSource.realmGet$timeZone());
        builder.addString(columnInfo.deviceTypeColKey, realmObjectSource.realmGet$deviceType());
        builder.addString(columnInfo.appVersionColKey, realmObjectSource.realmGet$appVersion());
        builder.addString(columnInfo.languageColKey, realmObjectSource.realmGet$language());
        builder.addString(columnInfo.devicePushTokenColKey, realmObjectSource.realmGet$devicePushToken());
        builder.addString(columnInfo.channelsColKey, realmObjectSource.realmGet$channels());
        builder.addFloat(columnInfo.UTCTimeOffsetColKey, realmObjectSource.realmGet$UTCTimeOffset());

        // Applies the gathered values to the row already present rather than adding a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders each property in declaration order, for example Installation =
     * proxy[{id:a1},{timeZone:null},...,{UTCTimeOffset:1.5}]; an object for which
     * RealmObject.isValid is false yields Invalid object instead of reading the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Installation = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeZone:");
        stringBuilder.append(realmGet$timeZone() != null ? realmGet$timeZone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        stringBuilder.append(realmGet$deviceType() != null ? realmGet$deviceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appVersion:");
        stringBuilder.append(realmGet$appVersion() != null ? realmGet$appVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devicePushToken:");
        stringBuilder.append(realmGet$devicePushToken() != null ? realmGet$devicePushToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channels:");
        stringBuilder.append(realmGet$channels() != null ? realmGet$channels() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UTCTimeOffset:");
        stringBuilder.append(realmGet$UTCTimeOffset() != null ? realmGet$UTCTimeOffset() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the injected state to the static helpers, which use it to reach an object's realm
     * and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme and leaves out frozen
     * state and version, so objects that equals accepts hash alike. The key is folded to an int: a
     * key of 5 contributes 5, while 2^32+1 folds to 0.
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
     * Two proxies are equal only when realm path, frozen state, realm version, table name and
     * object key all match, so proxies of one row read at different versions compare unequal. An
     * object of any other class, a plain Installation included, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_configuration_dto_InstallationRealmProxy aInstallation = (com_garnetec_core_configuration_dto_InstallationRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aInstallation.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A live and a frozen view of the same row are unequal even when every other part matches.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInstallation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aInstallation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
