/*
 * Maps the DataSettings model onto rows of a Realm table keyed by the nullable string column
 * collectionName, with nine further columns of integer, string and boolean values. A shared
 * column-key holder turns column names into the keys of one schema, and each proxy instance keeps
 * a proxyState with the realm and row that all of its getters and setters go through. Static
 * helpers move data into a realm along several routes: JSON objects and streams, copy and
 * copyOrUpdate through an OsObjectBuilder, and direct native writes in insert and insertOrUpdate;
 * createDetachedCopy moves data back out into a plain object. Helpers that construct a proxy first
 * fill the thread-local object context, then construct, then clear it, because
 * realm$injectObjectContext takes the realm, row and column info from that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.configuration.dto.DataSettings;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one DataSettings row: it overrides the model's field access with realmGet$ and
 * realmSet$ methods, so reads and writes go to the stored row, not to Java fields.
 */
public class com_garnetec_core_configuration_dto_DataSettingsRealmProxy extends DataSettings
    implements RealmObjectProxy, com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface {

    /**
     * Caches the native column key of each of the ten persisted columns, looked up by name in the
     * schema passed in, so accessors never search for columns by name; keys are only valid for the
     * schema they were read from.
     */
    static final class DataSettingsColumnInfo extends ColumnInfo {
        long collectionNameColKey;
        long cacheValidPeriodColKey;
        long cachingStrategyColKey;
        long typeColKey;
        long refsColKey;
        long updateTimeColKey;
        long updatedAtColKey;
        long loadErrorColKey;
        long allowedGroupsColKey;
        long forbiddenGroupsColKey;

        DataSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            // The base class is sized for ten columns, which must match the number of
            // addColumnDetails calls below; adding a persisted field means raising this count as
            // well.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DataSettings");
            this.collectionNameColKey = addColumnDetails("collectionName", "collectionName", objectSchemaInfo);
            this.cacheValidPeriodColKey = addColumnDetails("cacheValidPeriod", "cacheValidPeriod", objectSchemaInfo);
            this.cachingStrategyColKey = addColumnDetails("cachingStrategy", "cachingStrategy", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.refsColKey = addColumnDetails("refs", "refs", objectSchemaInfo);
            this.updateTimeColKey = addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.loadErrorColKey = addColumnDetails("loadError", "loadError", objectSchemaInfo);
            this.allowedGroupsColKey = addColumnDetails("allowedGroups", "allowedGroups", objectSchemaInfo);
            this.forbiddenGroupsColKey = addColumnDetails("forbiddenGroups", "forbiddenGroups", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the mutable flag goes to the base class, and
         * copy(src, this) then carries over the ten keys.
         */
        DataSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DataSettingsColumnInfo(this, mutable);
        }

        /**
         * Copies every column key from one holder to another; a column missing from this list
         * would keep the Java default of 0 in the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DataSettingsColumnInfo src = (DataSettingsColumnInfo) rawSrc;
            final DataSettingsColumnInfo dst = (DataSettingsColumnInfo) rawDst;
            dst.collectionNameColKey = src.collectionNameColKey;
            dst.cacheValidPeriodColKey = src.cacheValidPeriodColKey;
            dst.cachingStrategyColKey = src.cachingStrategyColKey;
            dst.typeColKey = src.typeColKey;
            dst.refsColKey = src.refsColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.loadErrorColKey = src.loadErrorColKey;
            dst.allowedGroupsColKey = src.allowedGroupsColKey;
            dst.forbiddenGroupsColKey = src.forbiddenGroupsColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * the schema description is shared by all callers.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context; every accessor reads its
     * column keys from here.
     */
    private DataSettingsColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields for this instance;
     * isUnderConstruction on it decides which branch each setter takes.
     */
    private ProxyState<DataSettings> proxyState;

    /**
     * Requires proxyState to be set by realm$injectObjectContext before this body runs; once
     * construction is marked finished, setters write straight to the live row and the primary key
     * can no longer be set.
     */
    com_garnetec_core_configuration_dto_DataSettingsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen at most once per instance, so a second call cannot swap the realm
        // or row under an object already in use.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and is filled by the caller just before the constructor
        // runs, as in newProxyInstance; read outside that window it would not describe this row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DataSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DataSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied now so the setters can still consult the flag after the shared context has been
        // cleared.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first checks the realm is still usable from this thread, then reads the column
     * by its cached key; a null string column comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$collectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    /**
     * The primary key is fixed when the row is created, so during construction this setter writes
     * nothing and on a finished object it always throws, even if the value is unchanged.
     */
    public void realmSet$collectionName(String value) {
        // primary key field can be set only if object is under construction
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'collectionName' cannot be changed after object was created.");
        }
    }

    /**
     * A null column gives null; otherwise the stored long is narrowed to int, so a value outside
     * int range would wrap, for example 2147483648 reads back as -2147483648.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$cacheValidPeriod() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cacheValidPeriodColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.cacheValidPeriodColKey);
    }

    /**
     * Setters run in two modes. While the object is still being built they write through the table
     * with the default flag set to true, so the value counts as an initial default; afterwards
     * they check the realm and write to the row directly, with null going through setNull.
     */
    public void realmSet$cacheValidPeriod(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // With default values not accepted, values assigned by the DataSettings constructor
            // are dropped here, so they cannot overwrite what is already stored in the row being
            // wrapped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cacheValidPeriodColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.cacheValidPeriodColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cacheValidPeriodColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.cacheValidPeriodColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$cachingStrategy() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cachingStrategyColKey);
    }

    /**
     * Same two-mode pattern as realmSet$cacheValidPeriod, writing a string or null to the
     * cachingStrategy column.
     */
    public void realmSet$cachingStrategy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cachingStrategyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cachingStrategyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cachingStrategyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cachingStrategyColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Same two-mode pattern as realmSet$cacheValidPeriod, for the indexed type column.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$refs() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.refsColKey);
    }

    /**
     * Same two-mode pattern as realmSet$cacheValidPeriod, for the indexed refs column.
     */
    public void realmSet$refs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.refsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.refsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.refsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.refsColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updateTimeColKey);
    }

    /**
     * Same two-mode pattern as realmSet$cacheValidPeriod, for the updateTime string column.
     */
    public void realmSet$updateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.updateTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updateTimeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Same two-mode pattern as realmSet$cacheValidPeriod, for the updatedAt string column.
     */
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
        }
    }

    /**
     * The boolean column is nullable, so a null check comes before getBoolean; without it a null
     * cell could not be told apart from false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$loadError() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.loadErrorColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.loadErrorColKey);
    }

    /**
     * Same two-mode pattern as realmSet$cacheValidPeriod, writing true, false or null to
     * loadError.
     */
    public void realmSet$loadError(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loadErrorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.loadErrorColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loadErrorColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.loadErrorColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$allowedGroups() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.allowedGroupsColKey);
    }

    /**
     * Same two-mode pattern as realmSet$cacheValidPeriod, for the allowedGroups string column.
     */
    public void realmSet$allowedGroups(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allowedGroupsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.allowedGroupsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allowedGroupsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.allowedGroupsColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$forbiddenGroups() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.forbiddenGroupsColKey);
    }

    /**
     * Same two-mode pattern as realmSet$cacheValidPeriod, for the forbiddenGroups string column.
     */
    public void realmSet$forbiddenGroups(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.forbiddenGroupsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.forbiddenGroupsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.forbiddenGroupsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.forbiddenGroupsColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes a top-level (not embedded) class with ten persisted and zero computed
        // properties; the flags after each type are primary key, indexed and required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DataSettings", false, 10, 0);
        // collectionName is the primary key but not required, so at most one row can hold a null
        // key; the lookups below treat null as a key value of its own.
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("cacheValidPeriod", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("cachingStrategy", RealmFieldType.STRING, false, false, false);
        // type and refs are the two indexed columns; no column is marked required, which is why
        // every accessor handles null.
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("refs", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("updateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("loadError", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("allowedGroups", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("forbiddenGroups", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened realm to build the column-key holder that is then shared
     * by proxies of that realm.
     */
    public static DataSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DataSettingsColumnInfo(schemaInfo);
    }

    /**
     * Both this method and ClassNameHelper give the name of the class in the schema, which is also
     * the name used by getObjectSchemaInfo in the column-info constructor.
     */
    public static String getSimpleClassName() {
        return "DataSettings";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DataSettings";
    }

    /**
     * Builds or finds the managed object for one JSON object. With update set it first looks for a
     * row with the same key and wraps it; otherwise, or when none is found, it creates a row with
     * the key, then writes only the fields present in the JSON.
     */
    @SuppressWarnings("cast")
    public static DataSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_garnetec_core_configuration_dto_DataSettingsRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(DataSettings.class);
            DataSettingsColumnInfo columnInfo = (DataSettingsColumnInfo) realm.getSchema().getColumnInfo(DataSettings.class);
            long pkColumnKey = columnInfo.collectionNameColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so
            // {"type":"x"} with update set looks up the null-key row; if none exists, the has
            // check below then throws.
            if (json.isNull("collectionName")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("collectionName"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are not accepted when wrapping an existing row, so the model
                    // constructor cannot reset stored columns; clear runs in finally so a failed
                    // construction does not leave the context set.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DataSettings.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_configuration_dto_DataSettingsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A key that is present but null creates the single null-key row; a missing key is an
            // error, because every row needs its primary key at creation time.
            if (json.has("collectionName")) {
                if (json.isNull("collectionName")) {
                    obj = (io.realm.com_garnetec_core_configuration_dto_DataSettingsRealmProxy) realm.createObjectInternal(DataSettings.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_configuration_dto_DataSettingsRealmProxy) realm.createObjectInternal(DataSettings.class, json.getString("collectionName"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'collectionName'.");
            }
        }

        final com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) obj;
        // Each field follows one rule: missing leaves the column as it was, JSON null writes null,
        // and any other value is converted by the matching getter; for example
        // {"collectionName":"a","loadError":null} changes only loadError.
        if (json.has("cacheValidPeriod")) {
            if (json.isNull("cacheValidPeriod")) {
                objProxy.realmSet$cacheValidPeriod(null);
            } else {
                // getInt also accepts numbers given as strings or doubles, so "30" stores 30 and
                // 30.9 stores 30; other values make getInt throw JSONException.
                objProxy.realmSet$cacheValidPeriod((int) json.getInt("cacheValidPeriod"));
            }
        }
        if (json.has("cachingStrategy")) {
            if (json.isNull("cachingStrategy")) {
                objProxy.realmSet$cachingStrategy(null);
            } else {
                objProxy.realmSet$cachingStrategy((String) json.getString("cachingStrategy"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("refs")) {
            if (json.isNull("refs")) {
                objProxy.realmSet$refs(null);
            } else {
                objProxy.realmSet$refs((String) json.getString("refs"));
            }
        }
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
        if (json.has("loadError")) {
            if (json.isNull("loadError")) {
                objProxy.realmSet$loadError(null);
            } else {
                objProxy.realmSet$loadError((boolean) json.getBoolean("loadError"));
            }
        }
        if (json.has("allowedGroups")) {
            if (json.isNull("allowedGroups")) {
                objProxy.realmSet$allowedGroups(null);
            } else {
                objProxy.realmSet$allowedGroups((String) json.getString("allowedGroups"));
            }
        }
        if (json.has("forbiddenGroups")) {
            if (json.isNull("forbiddenGroups")) {
                objProxy.realmSet$forbiddenGroups(null);
            } else {
                objProxy.realmSet$forbiddenGroups((String) json.getString("forbiddenGroups"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into a plain DataSettings and only then copies it into the realm, so
     * nothing is written if parsing fails part-way; there is no update mode and unknown names are
     * skipped.
     */
    @SuppressWarnings("cast")
    public static DataSettings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DataSettings obj = new DataSettings();
        final com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("collectionName")) {
                // Explicit nulls are consumed with skipValue before the null is set, so the reader
                // stays in step for the next name.
                if (reader.peek() != JsonToken.NULL) {
                    // This calls the model's own setter on a plain object, which stores the key in
                    // the field instead of throwing as the proxy setter does.
                    objProxy.realmSet$collectionName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collectionName((String) null);
                }
                // Set for a null key too, since null is a valid key value; only an absent name
                // leads to the exception after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("cacheValidPeriod")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cacheValidPeriod((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cacheValidPeriod((Integer) null);
                }
            } else if (name.equals("cachingStrategy")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cachingStrategy((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cachingStrategy((String) null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type((String) null);
                }
            } else if (name.equals("refs")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$refs((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$refs((String) null);
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updateTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updateTime((String) null);
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt((String) null);
                }
            } else if (name.equals("loadError")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$loadError((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$loadError((Boolean) null);
                }
            } else if (name.equals("allowedGroups")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$allowedGroups((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$allowedGroups((String) null);
                }
            } else if (name.equals("forbiddenGroups")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$forbiddenGroups((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$forbiddenGroups((String) null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject so the whole object has been read before failing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'collectionName'.");
        }
        // copyToRealm is where a key already present in the table is dealt with, since this method
        // does not look for existing rows.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context around the constructor;
     * default values are off so the row's stored values are kept.
     */
    static com_garnetec_core_configuration_dto_DataSettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DataSettings.class), false, Collections.<String> emptyList());
        io.realm.com_garnetec_core_configuration_dto_DataSettingsRealmProxy obj = new io.realm.com_garnetec_core_configuration_dto_DataSettingsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the input. A proxy of the same realm file comes back unchanged,
     * and one from a realm on another thread is rejected; an object already handled in this call
     * comes from the cache; with update set and a matching key row, update overwrites that row,
     * and in every other case copy creates a new one.
     */
    public static DataSettings copyOrUpdate(Realm realm, DataSettingsColumnInfo columnInfo, DataSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies are skipped here and treated like plain objects, so their values are
        // copied rather than returned as they are.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives in this realm, so no
                // copy is made; a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // import is turned into a row only once.
        RealmObjectProxy existingContext = cache.get(object);
        if (existingContext != null) {
            return (DataSettings) existingContext;
        }

        io.realm.com_garnetec_core_configuration_dto_DataSettingsRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DataSettings.class);
            long pkColumnKey = columnInfo.collectionNameColKey;
            String value = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$collectionName();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // With no row matching the key, an update request falls back to copy, which creates
            // the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_configuration_dto_DataSettingsRealmProxy();
                    // The proxy is cached before update runs, so a repeat of the same source
                    // object during this import returns this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update is passed the found proxy and copy the update flag; canUpdate is true only when a
        // matching row was found.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all ten values of newObject, wraps it in a proxy and records the
     * pair in the cache; an object already in the cache is returned without creating a row.
     */
    public static DataSettings copy(Realm realm, DataSettingsColumnInfo columnInfo, DataSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DataSettings) cachedRealmObject;
        }

        com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) newObject;

        Table table = realm.getTable(DataSettings.class);
        // The import flags go to the builder, which writes all staged values when createNewObject
        // is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addInteger(columnInfo.cacheValidPeriodColKey, realmObjectSource.realmGet$cacheValidPeriod());
        builder.addString(columnInfo.cachingStrategyColKey, realmObjectSource.realmGet$cachingStrategy());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.refsColKey, realmObjectSource.realmGet$refs());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.loadErrorColKey, realmObjectSource.realmGet$loadError());
        builder.addString(columnInfo.allowedGroupsColKey, realmObjectSource.realmGet$allowedGroups());
        builder.addString(columnInfo.forbiddenGroupsColKey, realmObjectSource.realmGet$forbiddenGroups());

        // The row is created with every column at once, primary key included, which is why the
        // proxy key setter never needs to write.
        Row row = builder.createNewObject();
        io.realm.com_garnetec_core_configuration_dto_DataSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object by writing directly to the native table and returns the object key of the
     * row. An object already managed in this realm is not written again; a key that already exists
     * is reported as a duplicate instead of being overwritten.
     */
    public static long insert(Realm realm, DataSettings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DataSettings.class);
        long tableNativePtr = table.getNativePtr();
        DataSettingsColumnInfo columnInfo = (DataSettingsColumnInfo) realm.getSchema().getColumnInfo(DataSettings.class);
        long pkColumnKey = columnInfo.collectionNameColKey;
        String primaryKeyValue = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$collectionName();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up with findFirstNull since a string search cannot match null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Table.throwDuplicatePrimaryKeyException reports the clash, so insert never changes
            // an existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the columns are written so the row key is known for this object.
        cache.put(object, rowIndex);
        Integer cacheValidPeriod = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$cacheValidPeriod();
        // Null values are left unwritten, so those columns keep the value given to the new row;
        // this is the one place insert and insertOrUpdate differ in their column writes.
        if (cacheValidPeriod != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheValidPeriodColKey, rowIndex, cacheValidPeriod, false);
        }
        String cachingStrategy = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$cachingStrategy();
        if (cachingStrategy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cachingStrategyColKey, rowIndex, cachingStrategy, false);
        }
        String type = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$type();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, type, false);
        }
        String refs = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$refs();
        if (refs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refsColKey, rowIndex, refs, false);
        }
        String updateTime = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$updateTime();
        if (updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, updateTime, false);
        }
        String updatedAt = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$updatedAt();
        if (updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, updatedAt, false);
        }
        Boolean loadError = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$loadError();
        if (loadError != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.loadErrorColKey, rowIndex, loadError, false);
        }
        String allowedGroups = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$allowedGroups();
        if (allowedGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allowedGroupsColKey, rowIndex, allowedGroups, false);
        }
        String forbiddenGroups = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$forbiddenGroups();
        if (forbiddenGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forbiddenGroupsColKey, rowIndex, forbiddenGroups, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column keys are fetched once for all objects,
     * and objects already in the cache are skipped, so duplicates in the iterator are written
     * once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DataSettings.class);
        long tableNativePtr = table.getNativePtr();
        DataSettingsColumnInfo columnInfo = (DataSettingsColumnInfo) realm.getSchema().getColumnInfo(DataSettings.class);
        long pkColumnKey = columnInfo.collectionNameColKey;
        DataSettings object = null;
        while (objects.hasNext()) {
            object = (DataSettings) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A proxy already in this realm is only recorded with its existing key and not
                    // written again.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$collectionName();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A key already in the table is reported as a duplicate, just as in the single
                    // insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer cacheValidPeriod = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$cacheValidPeriod();
                if (cacheValidPeriod != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cacheValidPeriodColKey, rowIndex, cacheValidPeriod, false);
                }
                String cachingStrategy = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$cachingStrategy();
                if (cachingStrategy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cachingStrategyColKey, rowIndex, cachingStrategy, false);
                }
                String type = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$type();
                if (type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, type, false);
                }
                String refs = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$refs();
                if (refs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.refsColKey, rowIndex, refs, false);
                }
                String updateTime = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$updateTime();
                if (updateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, updateTime, false);
                }
                String updatedAt = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$updatedAt();
                if (updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, updatedAt, false);
                }
                Boolean loadError = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$loadError();
                if (loadError != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.loadErrorColKey, rowIndex, loadError, false);
                }
                String allowedGroups = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$allowedGroups();
                if (allowedGroups != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.allowedGroupsColKey, rowIndex, allowedGroups, false);
                }
                String forbiddenGroups = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$forbiddenGroups();
                if (forbiddenGroups != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.forbiddenGroupsColKey, rowIndex, forbiddenGroups, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of being reported, and every
     * column is written, nulls included, so a null field in the object clears that column in the
     * stored row.
     */
    public static long insertOrUpdate(Realm realm, DataSettings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DataSettings.class);
        long tableNativePtr = table.getNativePtr();
        DataSettingsColumnInfo columnInfo = (DataSettingsColumnInfo) realm.getSchema().getColumnInfo(DataSettings.class);
        long pkColumnKey = columnInfo.collectionNameColKey;
        String primaryKeyValue = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$collectionName();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row keeps its object key and has its columns
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer cacheValidPeriod = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$cacheValidPeriod();
        if (cacheValidPeriod != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cacheValidPeriodColKey, rowIndex, cacheValidPeriod, false);
        } else {
            // Writing null explicitly is what makes this an overwrite: a stored cacheValidPeriod
            // of 60 becomes null when the object holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.cacheValidPeriodColKey, rowIndex, false);
        }
        String cachingStrategy = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$cachingStrategy();
        if (cachingStrategy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cachingStrategyColKey, rowIndex, cachingStrategy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cachingStrategyColKey, rowIndex, false);
        }
        String type = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$type();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String refs = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$refs();
        if (refs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refsColKey, rowIndex, refs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refsColKey, rowIndex, false);
        }
        String updateTime = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$updateTime();
        if (updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, updateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
        }
        String updatedAt = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$updatedAt();
        if (updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        Boolean loadError = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$loadError();
        if (loadError != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.loadErrorColKey, rowIndex, loadError, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loadErrorColKey, rowIndex, false);
        }
        String allowedGroups = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$allowedGroups();
        if (allowedGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allowedGroupsColKey, rowIndex, allowedGroups, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allowedGroupsColKey, rowIndex, false);
        }
        String forbiddenGroups = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$forbiddenGroups();
        if (forbiddenGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forbiddenGroupsColKey, rowIndex, forbiddenGroups, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.forbiddenGroupsColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: shared lookups happen once, cached objects are skipped, and
     * each remaining object updates its key row or creates one, with every column written
     * including nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DataSettings.class);
        long tableNativePtr = table.getNativePtr();
        DataSettingsColumnInfo columnInfo = (DataSettingsColumnInfo) realm.getSchema().getColumnInfo(DataSettings.class);
        long pkColumnKey = columnInfo.collectionNameColKey;
        DataSettings object = null;
        while (objects.hasNext()) {
            object = (DataSettings) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$collectionName();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // If the iterator holds two new objects with the same key, the second finds
                    // the row made by the first and overwrites it, so the later values win.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer cacheValidPeriod = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$cacheValidPeriod();
                if (cacheValidPeriod != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cacheValidPeriodColKey, rowIndex, cacheValidPeriod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cacheValidPeriodColKey, rowIndex, false);
                }
                String cachingStrategy = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$cachingStrategy();
                if (cachingStrategy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cachingStrategyColKey, rowIndex, cachingStrategy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cachingStrategyColKey, rowIndex, false);
                }
                String type = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$type();
                if (type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
                }
                String refs = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$refs();
                if (refs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.refsColKey, rowIndex, refs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refsColKey, rowIndex, false);
                }
                String updateTime = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$updateTime();
                if (updateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, updateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
                }
                String updatedAt = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$updatedAt();
                if (updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
                }
                Boolean loadError = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$loadError();
                if (loadError != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.loadErrorColKey, rowIndex, loadError, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loadErrorColKey, rowIndex, false);
                }
                String allowedGroups = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$allowedGroups();
                if (allowedGroups != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.allowedGroupsColKey, rowIndex, allowedGroups, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.allowedGroupsColKey, rowIndex, false);
                }
                String forbiddenGroups = ((com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) object).realmGet$forbiddenGroups();
                if (forbiddenGroups != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.forbiddenGroupsColKey, rowIndex, forbiddenGroups, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.forbiddenGroupsColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain DataSettings outside the realm. It returns null
     * when the object is null or currentDepth is above maxDepth, for example depth 3 with maxDepth
     * 2; the cache makes a repeated object give the same copy.
     */
    public static DataSettings createDetachedCopy(DataSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DataSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DataSettings();
            // The copy is cached with the depth it was first reached at, before its fields are
            // filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, the cached copy is already
                // complete and is returned; reached at a smaller depth, it is filled again and its
                // minimum depth lowered, for example from 2 to 1.
                return (DataSettings) cachedObject.object;
            }
            unmanagedObject = (DataSettings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface unmanagedCopy = (com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) unmanagedObject;
        com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface realmSource = (com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) realmObject;
        // On a plain object these calls are the model's own setters, so setting the primary key
        // does not throw here.
        unmanagedCopy.realmSet$collectionName(realmSource.realmGet$collectionName());
        unmanagedCopy.realmSet$cacheValidPeriod(realmSource.realmGet$cacheValidPeriod());
        unmanagedCopy.realmSet$cachingStrategy(realmSource.realmGet$cachingStrategy());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$refs(realmSource.realmGet$refs());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$loadError(realmSource.realmGet$loadError());
        unmanagedCopy.realmSet$allowedGroups(realmSource.realmGet$allowedGroups());
        unmanagedCopy.realmSet$forbiddenGroups(realmSource.realmGet$forbiddenGroups());

        return unmanagedObject;
    }

    /**
     * Overwrites the columns of an existing row with every value of newObject and returns the same
     * managed object; all ten columns are staged, nulls included, before one write.
     */
    static DataSettings update(Realm realm, DataSettingsColumnInfo columnInfo, DataSettings realmObject, DataSettings newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface realmObjectTarget = (com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) realmObject;
        com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface) newObject;
        Table table = realm.getTable(DataSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addInteger(columnInfo.cacheValidPeriodColKey, realmObjectSource.realmGet$cacheValidPeriod());
        builder.addString(columnInfo.cachingStrategyColKey, realmObjectSource.realmGet$cachingStrategy());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.refsColKey, realmObjectSource.realmGet$refs());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.loadErrorColKey, realmObjectSource.realmGet$loadError());
        builder.addString(columnInfo.allowedGroupsColKey, realmObjectSource.realmGet$allowedGroups());
        builder.addString(columnInfo.forbiddenGroupsColKey, realmObjectSource.realmGet$forbiddenGroups());
        // The builder writes the staged values to the existing row that has the same primary key
        // rather than creating one, so the key itself is not changed.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below would throw on a deleted object or a closed
        // realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DataSettings = proxy[");
        stringBuilder.append("{collectionName:");
        // Each column is printed as {name:value} with the text null for empty values, for example
        // {collectionName:users},{cacheValidPeriod:null}.
        stringBuilder.append(realmGet$collectionName() != null ? realmGet$collectionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheValidPeriod:");
        stringBuilder.append(realmGet$cacheValidPeriod() != null ? realmGet$cacheValidPeriod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachingStrategy:");
        stringBuilder.append(realmGet$cachingStrategy() != null ? realmGet$cachingStrategy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refs:");
        stringBuilder.append(realmGet$refs() != null ? realmGet$refs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime() != null ? realmGet$updateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loadError:");
        stringBuilder.append(realmGet$loadError() != null ? realmGet$loadError() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowedGroups:");
        stringBuilder.append(realmGet$allowedGroups() != null ? realmGet$allowedGroups() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forbiddenGroups:");
        stringBuilder.append(realmGet$forbiddenGroups() != null ? realmGet$forbiddenGroups() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets library code reach the realm and row behind this object, as the same-realm checks in
     * the static helpers do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the usual 17 and 31 multipliers, so two
     * proxies of the same row hash alike; the long key is folded into an int as high bits XOR low
     * bits, so key 5 adds 5.
     */
    @Override
    public int hashCode() {
        // Reads proxyState without a null check, so this works only on an instance whose context
        // has been injected.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the realm path, frozen state and version, the table
     * name and the object key; proxies of the same row read at different versions are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain DataSettings is never equal to a proxy, even
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_garnetec_core_configuration_dto_DataSettingsRealmProxy aDataSettings = (com_garnetec_core_configuration_dto_DataSettingsRealmProxy)o;

        BaseRealm otherRealm = aDataSettings.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions keeps objects from different snapshots apart, which matters most for
        // frozen realms.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDataSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key picks out the row inside the table, so this is the last check once realm
        // and table match.
        if (proxyState.getRow$realm().getObjectKey() != aDataSettings.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
