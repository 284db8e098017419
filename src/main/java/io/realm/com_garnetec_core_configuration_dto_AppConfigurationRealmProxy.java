/*
 * Maps the AppConfiguration model onto a Realm table row. Each realmGet$/realmSet$ accessor reads
 * or writes one column of the row held in proxyState, using column keys resolved once into
 * AppConfigurationColumnInfo. Static helpers move data into the table from JSON objects or
 * streams, by copying or updating unmanaged objects (copyOrUpdate, copy, update), and by native
 * inserts (insert, insertOrUpdate). createDetachedCopy moves data back out as unmanaged copies.
 * The three list columns link to Language, DataSettings and ServiceParams rows; bulk paths hand
 * those elements to the matching proxy class and pass one identity cache along, so each source
 * object maps to a single row. The string id column is the primary key: lookups by id choose
 * between creating and updating, and a constructed proxy rejects any change to it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.DataSettings;
import com.garnetec.core.configuration.dto.Language;
import com.garnetec.core.configuration.dto.ServiceParams;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of an AppConfiguration. It inherits the model's fields but overrides every
 * accessor, so values come from the bound row instead of Java fields. An instance can be used only
 * after realm$injectObjectContext has filled columnInfo and proxyState.
 */
public class com_garnetec_core_configuration_dto_AppConfigurationRealmProxy extends AppConfiguration
    implements RealmObjectProxy, com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface {

    /**
     * Holds the column key of each of the 11 persisted properties, looked up by name in the
     * "AppConfiguration" object schema. Every accessor and bulk helper reaches the row or table
     * through these keys rather than by column name.
     */
    static final class AppConfigurationColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; the lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate search this column.
         */
        long idColKey;
        long rootActorIdColKey;
        long isTestColKey;
        long titleColKey;
        long commonCssColKey;
        long authFormColKey;
        /**
         * The three keys from here down to servicesParamsColKey name link-list columns, read
         * through getModelList or new OsList rather than scalar getters.
         */
        long availableLanguagesColKey;
        long dataSettingsColKey;
        long servicesParamsColKey;
        long publishedForStringColKey;
        long colorSchemeStringColKey;

        AppConfigurationColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 11 matches the eleven addColumnDetails calls below and the eleven
            // persisted properties declared in createExpectedObjectSchemaInfo. A new field has to
            // be added in all three places and in copy(ColumnInfo, ColumnInfo).
            super(11);
            // Each addColumnDetails call passes the Java field name and the stored column name,
            // identical for every field here, and keeps the returned key in the matching field.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppConfiguration");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.rootActorIdColKey = addColumnDetails("rootActorId", "rootActorId", objectSchemaInfo);
            this.isTestColKey = addColumnDetails("isTest", "isTest", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.commonCssColKey = addColumnDetails("commonCss", "commonCss", objectSchemaInfo);
            this.authFormColKey = addColumnDetails("authForm", "authForm", objectSchemaInfo);
            this.availableLanguagesColKey = addColumnDetails("availableLanguages", "availableLanguages", objectSchemaInfo);
            this.dataSettingsColKey = addColumnDetails("dataSettings", "dataSettings", objectSchemaInfo);
            this.servicesParamsColKey = addColumnDetails("servicesParams", "servicesParams", objectSchemaInfo);
            this.publishedForStringColKey = addColumnDetails("publishedForString", "publishedForString", objectSchemaInfo);
            this.colorSchemeStringColKey = addColumnDetails("colorSchemeString", "colorSchemeString", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The superclass records the mutable flag, and copy(src, this) then
         * transfers all eleven keys, because the superclass only knows the generic ColumnInfo
         * part.
         */
        AppConfigurationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Duplicates this key set, mutable or not as requested, through the copy constructor
            // above.
            return new AppConfigurationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be AppConfigurationColumnInfo instances; the casts throw
            // ClassCastException for any other ColumnInfo subtype. A field left out of this list
            // would keep its Java default in the destination and point accessors at the wrong
            // column.
            final AppConfigurationColumnInfo src = (AppConfigurationColumnInfo) rawSrc;
            final AppConfigurationColumnInfo dst = (AppConfigurationColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.rootActorIdColKey = src.rootActorIdColKey;
            dst.isTestColKey = src.isTestColKey;
            dst.titleColKey = src.titleColKey;
            dst.commonCssColKey = src.commonCssColKey;
            dst.authFormColKey = src.authFormColKey;
            dst.availableLanguagesColKey = src.availableLanguagesColKey;
            dst.dataSettingsColKey = src.dataSettingsColKey;
            dst.servicesParamsColKey = src.servicesParamsColKey;
            dst.publishedForStringColKey = src.publishedForStringColKey;
            dst.colorSchemeStringColKey = src.colorSchemeStringColKey;
        }
    }

    /**
     * Built once when the class is initialised, so getExpectedObjectSchemaInfo returns the same
     * description object on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the bound table, taken from the object context in realm$injectObjectContext;
     * it stays null until then.
     */
    private AppConfigurationColumnInfo columnInfo;
    /**
     * Binding to the owning Realm and row, plus the construction-time flags. Every accessor
     * dereferences it, so before injection any accessor fails with NullPointerException.
     */
    private ProxyState<AppConfiguration> proxyState;
    /**
     * Lazily built wrapper around the row's Language link list. After the first
     * realmGet$availableLanguages it is reused for the lifetime of this proxy.
     */
    private RealmList<Language> availableLanguagesRealmList;
    /**
     * Cached wrapper for the DataSettings link list, built on first read in the same way.
     */
    private RealmList<DataSettings> dataSettingsRealmList;
    /**
     * Cached wrapper for the ServiceParams link list, built on first read in the same way.
     */
    private RealmList<ServiceParams> servicesParamsRealmList;

    /**
     * The body runs after the superclass constructor, and proxyState is set nowhere but
     * realm$injectObjectContext. That injection therefore has to have happened, with
     * BaseRealm.objectContext filled, before this line. Callers such as newProxyInstance fill the
     * context just before new and clear it afterwards. Marking construction finished moves every
     * setter from its construction branch to normal row writes.
     */
    com_garnetec_core_configuration_dto_AppConfigurationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so the binding made at first injection is never replaced.
        if (this.proxyState != null) {
            return;
        }

        // Reads the Realm, row, column info, default-value flag and excluded fields that the
        // creator placed in BaseRealm.objectContext before constructing the proxy. The cast
        // requires that context to carry this class's column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AppConfigurationColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<AppConfiguration>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // Checks the owning Realm before each read. The value then comes straight from the row, so
        // no Java field keeps a copy that could go stale.
        proxyState.getRealm$realm().checkIfValid();
        // May return null: the schema declares id as a non-required string primary key, so a row
        // can be keyed by null.
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // During construction, assignments from the model's initialisers arrive here and are
        // dropped. The id has already been fixed by the row the proxy is bound to, and the
        // exception below would otherwise fire while the proxy is being built.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction every call ends in RealmException, even when value equals the
        // stored id. The validity check runs first, so any failure it raises takes precedence.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields cannot be changed after creation.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$rootActorId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long; the cast keeps only the low 32 bits, so a stored 2147483648
        // would read back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.rootActorIdColKey);
    }

    @Override
    public void realmSet$rootActorId(int value) {
        // Construction branch. If the creator refused default values, the initialiser's value is
        // discarded. Otherwise it is written through the table using the row's object key, with
        // true as the last argument, and without the checkIfValid step of the normal path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rootActorIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path: the int is widened to long for storage, so every int value round-trips
        // unchanged through the getter.
        proxyState.getRow$realm().setLong(columnInfo.rootActorIdColKey, value);
    }

    @Override
    public boolean realmGet$isTest() {
        proxyState.getRealm$realm().checkIfValid();
        // Required column, so the row always holds true or false and no null handling is needed.
        return proxyState.getRow$realm().getBoolean(columnInfo.isTestColKey);
    }

    @Override
    public void realmSet$isTest(boolean value) {
        // Same construction rule as realmSet$rootActorId: the value is dropped unless defaults are
        // accepted, and otherwise it is written through the table with the final flag true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTestColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isTestColKey, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional column: a null in storage comes back as a Java null.
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        // During construction a null default becomes setNull and a non-null one becomes setString,
        // both through the table with the final flag true. When defaults are not accepted, neither
        // happens.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null has to go through setNull; setString is reached only with a non-null value. The
        // same split is repeated in each optional string setter below.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @Override
    public String realmGet$commonCss() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional column; returns null when nothing was stored.
        return proxyState.getRow$realm().getString(columnInfo.commonCssColKey);
    }

    @Override
    public void realmSet$commonCss(String value) {
        // Same construction and null handling as realmSet$title, applied to the commonCss column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commonCssColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.commonCssColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commonCssColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.commonCssColKey, value);
    }

    @Override
    public String realmGet$authForm() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional column; returns null when nothing was stored.
        return proxyState.getRow$realm().getString(columnInfo.authFormColKey);
    }

    @Override
    public void realmSet$authForm(String value) {
        // Same construction and null handling as realmSet$title, applied to the authForm column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authFormColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.authFormColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authFormColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.authFormColKey, value);
    }

    @Override
    public RealmList<Language> realmGet$availableLanguages() {
        // The first call wraps the row's link list in a RealmList backed by the OsList and keeps
        // it in availableLanguagesRealmList. Later calls, including those made by the JSON helpers
        // while appending, get the same wrapper.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (availableLanguagesRealmList != null) {
            return availableLanguagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.availableLanguagesColKey);
            availableLanguagesRealmList = new RealmList<Language>(Language.class, osList, proxyState.getRealm$realm());
            return availableLanguagesRealmList;
        }
    }

    @Override
    public void realmSet$availableLanguages(RealmList<Language> value) {
        // Construction branch. The value is ignored when defaults are not accepted, and also when
        // this field is in the exclude list. createOrUpdateUsingJsonObject fills that list for
        // list keys present in the JSON, so the initialiser's list never reaches the row before
        // the JSON value replaces it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("availableLanguages")) {
                return;
            }
            // An unmanaged list cannot be linked as it is, so it is rebuilt. Null and
            // already-managed elements are kept, and each unmanaged element is replaced by the
            // managed object copyToRealm returns. The cast to Realm requires the owning instance
            // to be a Realm rather than another BaseRealm subtype.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Language> original = value;
                value = new RealmList<Language>();
                for (Language item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The converted construction value and a normal call both continue here. By now each
        // element must be a managed proxy, because its object key is read through the
        // RealmObjectProxy cast.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.availableLanguagesColKey);
        // objects is 0 for a null value; null then takes the else branch, because the first
        // condition requires a non-null value.
        int objects = (value != null) ? value.size() : 0;
        // Example: with 3 stored links and a 3-element value, slots 0 to 2 are overwritten in
        // place. A 2-element value empties the list and appends 2 links; null only empties it.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked before its key is read. If the check throws partway
                // through, the earlier slots have already been rewritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Emptying first means a null value leaves the row with an empty link list rather than
            // a missing one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<DataSettings> realmGet$dataSettings() {
        // Same lazy wrapper scheme as realmGet$availableLanguages, for the DataSettings column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dataSettingsRealmList != null) {
            return dataSettingsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dataSettingsColKey);
            dataSettingsRealmList = new RealmList<DataSettings>(DataSettings.class, osList, proxyState.getRealm$realm());
            return dataSettingsRealmList;
        }
    }

    @Override
    public void realmSet$dataSettings(RealmList<DataSettings> value) {
        // Same construction handling as realmSet$availableLanguages: ignored unless defaults are
        // accepted and the field is not excluded, with unmanaged elements copied into the Realm
        // first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dataSettings")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DataSettings> original = value;
                value = new RealmList<DataSettings>();
                for (DataSettings item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dataSettingsColKey);
        int objects = (value != null) ? value.size() : 0;
        // Same in-place versus clear-and-append choice as for availableLanguages; e.g. 4 stored
        // links and a 4-element value are overwritten slot by slot.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<ServiceParams> realmGet$servicesParams() {
        // Same lazy wrapper scheme as realmGet$availableLanguages, for the ServiceParams column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (servicesParamsRealmList != null) {
            return servicesParamsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.servicesParamsColKey);
            servicesParamsRealmList = new RealmList<ServiceParams>(ServiceParams.class, osList, proxyState.getRealm$realm());
            return servicesParamsRealmList;
        }
    }

    @Override
    public void realmSet$servicesParams(RealmList<ServiceParams> value) {
        // Same construction handling as realmSet$availableLanguages, with ServiceParams elements
        // copied through copyToRealm when unmanaged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("servicesParams")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ServiceParams> original = value;
                value = new RealmList<ServiceParams>();
                for (ServiceParams item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.servicesParamsColKey);
        int objects = (value != null) ? value.size() : 0;
        // Same equal-length rule as the other list setters; a null or differently sized value
        // clears the column before appending.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$publishedForString() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional column; returns null when nothing was stored.
        return proxyState.getRow$realm().getString(columnInfo.publishedForStringColKey);
    }

    @Override
    public void realmSet$publishedForString(String value) {
        // Same construction and null handling as realmSet$title, applied to the publishedForString
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.publishedForStringColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.publishedForStringColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publishedForStringColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.publishedForStringColKey, value);
    }

    @Override
    public String realmGet$colorSchemeString() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional column; returns null when nothing was stored.
        return proxyState.getRow$realm().getString(columnInfo.colorSchemeStringColKey);
    }

    @Override
    public void realmSet$colorSchemeString(String value) {
        // Same construction and null handling as realmSet$title, applied to the colorSchemeString
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorSchemeStringColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.colorSchemeStringColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorSchemeStringColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.colorSchemeStringColKey, value);
    }

    /**
     * Describes the table this model expects: the name "AppConfiguration" with 11 persisted and 0
     * computed properties. In addPersistedProperty the three flags after the type are primary key,
     * indexed and required. So id is a non-required string primary key, rootActorId and isTest are
     * required, and the other five strings are optional.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AppConfiguration", false, 11, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("rootActorId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isTest", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("commonCss", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("authForm", RealmFieldType.STRING, false, false, false);
        // Link lists record only the target class name; their element rows live in the Language,
        // DataSettings and ServiceParams tables.
        builder.addPersistedLinkProperty("availableLanguages", RealmFieldType.LIST, "Language");
        builder.addPersistedLinkProperty("dataSettings", RealmFieldType.LIST, "DataSettings");
        builder.addPersistedLinkProperty("servicesParams", RealmFieldType.LIST, "ServiceParams");
        builder.addPersistedProperty("publishedForString", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("colorSchemeString", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single description built at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema info through the
     * AppConfigurationColumnInfo constructor, which looks up the "AppConfiguration" object schema
     * by name.
     */
    public static AppConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppConfigurationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // The same literal names the table in the schema description and in the column lookups.
        return "AppConfiguration";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AppConfiguration";
    }

    /**
     * Maps a JSON object onto a managed AppConfiguration. With update true, a row whose id matches
     * the JSON id (or a null-id row for a JSON null) is reused. Otherwise a new row is created
     * with the JSON id, and a missing id key throws IllegalArgumentException. Known keys present
     * in the JSON then overwrite their fields. Absent keys leave a reused row's values as they
     * were, or a new row's defaults in place.
     */
    public static AppConfiguration createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 fits the three list names, the only entries ever added.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_garnetec_core_configuration_dto_AppConfigurationRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AppConfiguration.class);
            long pkColumnKey = ((AppConfigurationColumnInfo) realm.getSchema().getColumnInfo(AppConfiguration.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id searches for the row whose id is null, in line with the nullable
            // primary key.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only around the constructor call, with defaults refused
                // and nothing excluded, so the reused row's stored values are not overwritten by
                // initialisers. The finally block clears it even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AppConfiguration.class), false, Collections.<String> emptyList());
                    // On this path the id key is never passed to a setter, so the reused row keeps
                    // its id; realmSet$id would throw after construction anyway.
                    obj = new io.realm.com_garnetec_core_configuration_dto_AppConfigurationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row holds the JSON id.
        if (obj == null) {
            // List keys present in the JSON are excluded from default handling during creation,
            // because the JSON will supply them.
            if (json.has("availableLanguages")) {
                excludeFields.add("availableLanguages");
            }
            if (json.has("dataSettings")) {
                excludeFields.add("dataSettings");
            }
            if (json.has("servicesParams")) {
                excludeFields.add("servicesParams");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // Creation accepts defaults except for the excluded lists and uses the JSON id
                    // as the primary key; here that id is null, the other branch passes the
                    // string.
                    obj = (io.realm.com_garnetec_core_configuration_dto_AppConfigurationRealmProxy) realm.createObjectInternal(AppConfiguration.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_configuration_dto_AppConfigurationRealmProxy) realm.createObjectInternal(AppConfiguration.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Without an id key nothing is created and no field is touched.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The same setters now serve both the reused and the new object. Both are fully
        // constructed, so each call writes straight to the row.
        com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) obj;
        if (json.has("rootActorId")) {
            // rootActorId and isTest are required, so an explicit JSON null throws. When the
            // object was just created above, its row already exists at that point.
            if (json.isNull("rootActorId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rootActorId' to null.");
            } else {
                // org.json's getInt converts the JSON value to an int or throws JSONException; the
                // cast itself changes nothing.
                objProxy.realmSet$rootActorId((int) json.getInt("rootActorId"));
            }
        }
        if (json.has("isTest")) {
            if (json.isNull("isTest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTest' to null.");
            } else {
                objProxy.realmSet$isTest((boolean) json.getBoolean("isTest"));
            }
        }
        // Optional strings: a JSON null clears the column, and any other value is read with
        // getString.
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("commonCss")) {
            if (json.isNull("commonCss")) {
                objProxy.realmSet$commonCss(null);
            } else {
                objProxy.realmSet$commonCss((String) json.getString("commonCss"));
            }
        }
        if (json.has("authForm")) {
            if (json.isNull("authForm")) {
                objProxy.realmSet$authForm(null);
            } else {
                objProxy.realmSet$authForm((String) json.getString("authForm"));
            }
        }
        if (json.has("availableLanguages")) {
            if (json.isNull("availableLanguages")) {
                // A JSON null goes through the setter, which empties the link list.
                objProxy.realmSet$availableLanguages(null);
            } else {
                // A non-null array replaces the list. It is cleared, then each element is created
                // or updated through the Language proxy with the same update flag and appended, so
                // JSON order becomes list order. Example: an array of 2 objects leaves exactly 2
                // links even if the row had 5 before.
                objProxy.realmGet$availableLanguages().clear();
                JSONArray array = json.getJSONArray("availableLanguages");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an entry is not an object; entries
                    // already appended stay in the list.
                    Language item = com_garnetec_core_configuration_dto_LanguageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$availableLanguages().add(item);
                }
            }
        }
        // Same null-or-replace handling as availableLanguages, with elements built by the
        // DataSettings proxy.
        if (json.has("dataSettings")) {
            if (json.isNull("dataSettings")) {
                objProxy.realmSet$dataSettings(null);
            } else {
                objProxy.realmGet$dataSettings().clear();
                JSONArray array = json.getJSONArray("dataSettings");
                for (int i = 0; i < array.length(); i++) {
                    DataSettings item = com_garnetec_core_configuration_dto_DataSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$dataSettings().add(item);
                }
            }
        }
        // Same null-or-replace handling as availableLanguages, with elements built by the
        // ServiceParams proxy.
        if (json.has("servicesParams")) {
            if (json.isNull("servicesParams")) {
                objProxy.realmSet$servicesParams(null);
            } else {
                objProxy.realmGet$servicesParams().clear();
                JSONArray array = json.getJSONArray("servicesParams");
                for (int i = 0; i < array.length(); i++) {
                    ServiceParams item = com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$servicesParams().add(item);
                }
            }
        }
        if (json.has("publishedForString")) {
            if (json.isNull("publishedForString")) {
                objProxy.realmSet$publishedForString(null);
            } else {
                objProxy.realmSet$publishedForString((String) json.getString("publishedForString"));
            }
        }
        if (json.has("colorSchemeString")) {
            if (json.isNull("colorSchemeString")) {
                objProxy.realmSet$colorSchemeString(null);
            } else {
                objProxy.realmSet$colorSchemeString((String) json.getString("colorSchemeString"));
            }
        }
        // The result is always the managed proxy, whether reused or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged AppConfiguration and then copies the
     * whole graph into the Realm with copyToRealm. List elements come from each element proxy's
     * createUsingJsonStream, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static AppConfiguration createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance rather than a proxy, so these calls go to AppConfiguration's own
        // accessors. The primary-key restriction of this proxy's realmSet$id does not apply to it.
        final AppConfiguration obj = new AppConfiguration();
        com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) obj;
        // Records whether an id key appeared at all. An explicit null id counts, so only a missing
        // key triggers the exception after the loop.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token has to be consumed with skipValue, otherwise the next nextName call
                // would find a value where it expects a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("rootActorId")) {
                // Required fields reject null. The token is consumed first, and the exception then
                // leaves the reader positioned inside the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rootActorId' to null.");
                } else {
                    objProxy.realmSet$rootActorId((int) reader.nextInt());
                }
            } else if (name.equals("isTest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTest' to null.");
                } else {
                    objProxy.realmSet$isTest((boolean) reader.nextBoolean());
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("commonCss")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$commonCss((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$commonCss(null);
                }
            } else if (name.equals("authForm")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$authForm((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$authForm(null);
                }
            } else if (name.equals("availableLanguages")) {
                // A JSON null consumes the token and stores null through the model's setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$availableLanguages(null);
                } else {
                    // A new unmanaged list is attached before the array is read, and each parsed
                    // element is appended through the getter.
                    objProxy.realmSet$availableLanguages(new RealmList<Language>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Language item = com_garnetec_core_configuration_dto_LanguageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$availableLanguages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("dataSettings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataSettings(null);
                } else {
                    objProxy.realmSet$dataSettings(new RealmList<DataSettings>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DataSettings item = com_garnetec_core_configuration_dto_DataSettingsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$dataSettings().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("servicesParams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$servicesParams(null);
                } else {
                    objProxy.realmSet$servicesParams(new RealmList<ServiceParams>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ServiceParams item = com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$servicesParams().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("publishedForString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$publishedForString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$publishedForString(null);
                }
            } else if (name.equals("colorSchemeString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$colorSchemeString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$colorSchemeString(null);
                }
            } else {
                // Any other key's value is skipped whole, nested objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the closing brace, so a missing id still consumes the entire object
        // before failing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates the rows for this object and its list elements and returns the
        // managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row with defaults refused and no excluded fields, so
     * the constructor's initialisers leave the row untouched. The row must belong to the
     * AppConfiguration table, because that table's column info is placed in the context.
     */
    static com_garnetec_core_configuration_dto_AppConfigurationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AppConfiguration.class), false, Collections.<String> emptyList());
        io.realm.com_garnetec_core_configuration_dto_AppConfigurationRealmProxy obj = new io.realm.com_garnetec_core_configuration_dto_AppConfigurationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed AppConfiguration for object. A live proxy from a Realm at the same path is
     * returned as is, and one owned by another thread's Realm is rejected. Otherwise a result
     * already in cache is reused. With update true, an existing row with the same id is updated in
     * place; anything else is copied into a new row.
     */
    public static AppConfiguration copyOrUpdate(Realm realm, AppConfigurationColumnInfo columnInfo, AppConfiguration object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies, and proxies whose proxyState holds no Realm, skip this check and go
        // through the cache, update and copy steps like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread identity is compared before the path, so an object from a same-path Realm
                // on another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed
        // results, so an object reached twice through links is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppConfiguration) cachedRealmObject;
        }

        com_garnetec_core_configuration_dto_AppConfigurationRealmProxy realmObject = null;
        // canUpdate starts as update and is switched off when no row holds this id, which sends
        // the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AppConfiguration.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$id();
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
                    // Binds a proxy to the matching row with defaults off, then caches it before
                    // update runs. Any later lookup of object in this operation then gets the same
                    // proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_configuration_dto_AppConfigurationRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The original update flag is passed on to copy, so nested elements copied from there can
        // still update their own existing rows.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalar columns go into an OsObjectBuilder and the row is
     * created in one step; then a proxy for it is cached and the three link lists are filled
     * element by element. flags reach the builder and every nested copyOrUpdate.
     */
    public static AppConfiguration copy(Realm realm, AppConfigurationColumnInfo columnInfo, AppConfiguration newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A repeat visit within one operation returns the copy made earlier.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppConfiguration) cachedRealmObject;
        }

        com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) newObject;
        Table table = realm.getTable(AppConfiguration.class);
        // The builder collects values by column key; nothing is written until createNewObject.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // String
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // integers
        builder.addInteger(columnInfo.rootActorIdColKey, realmObjectSource.realmGet$rootActorId());

        // booleans
        builder.addBoolean(columnInfo.isTestColKey, realmObjectSource.realmGet$isTest());

        // String
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());

        // String
        builder.addString(columnInfo.commonCssColKey, realmObjectSource.realmGet$commonCss());

        // String
        builder.addString(columnInfo.authFormColKey, realmObjectSource.realmGet$authForm());

        // String
        builder.addString(columnInfo.publishedForStringColKey, realmObjectSource.realmGet$publishedForString());

        // String
        builder.addString(columnInfo.colorSchemeStringColKey, realmObjectSource.realmGet$colorSchemeString());

        // The list columns were not given to the builder; they are filled on the new row below,
        // where each link needs the key of an element row.
        Row row = builder.createNewObject();
        io.realm.com_garnetec_core_configuration_dto_AppConfigurationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the lists are filled lets any nested lookup of newObject find this copy
        // instead of starting a second one.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Language> availableLanguagesList = realmObjectSource.realmGet$availableLanguages();
        // A null source list leaves the new row's list as it is. A non-null one is cleared and
        // refilled in source order, each element taken from the cache or copied with
        // LanguageRealmProxy.copyOrUpdate using the same update flag and flags.
        if (availableLanguagesList != null) {
            RealmList<Language> availableLanguagesRealmList = realmObjectCopy.realmGet$availableLanguages();
            availableLanguagesRealmList.clear();
            for (int i = 0; i < availableLanguagesList.size(); i++) {
                Language availableLanguagesItem = availableLanguagesList.get(i);
                Language cacheavailableLanguages = (Language) cache.get(availableLanguagesItem);
                if (cacheavailableLanguages != null) {
                    availableLanguagesRealmList.add(cacheavailableLanguages);
                } else {
                    availableLanguagesRealmList.add(com_garnetec_core_configuration_dto_LanguageRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_LanguageRealmProxy.LanguageColumnInfo) realm.getSchema().getColumnInfo(Language.class), availableLanguagesItem, update, cache, flags));
                }
            }
        }

        RealmList<DataSettings> dataSettingsList = realmObjectSource.realmGet$dataSettings();
        // Same fill rule as availableLanguages, with uncached elements handled by the DataSettings
        // proxy.
        if (dataSettingsList != null) {
            RealmList<DataSettings> dataSettingsRealmList = realmObjectCopy.realmGet$dataSettings();
            dataSettingsRealmList.clear();
            for (int i = 0; i < dataSettingsList.size(); i++) {
                DataSettings dataSettingsItem = dataSettingsList.get(i);
                DataSettings cachedataSettings = (DataSettings) cache.get(dataSettingsItem);
                if (cachedataSettings != null) {
                    dataSettingsRealmList.add(cachedataSettings);
                } else {
                    dataSettingsRealmList.add(com_garnetec_core_configuration_dto_DataSettingsRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_DataSettingsRealmProxy.DataSettingsColumnInfo) realm.getSchema().getColumnInfo(DataSettings.class), dataSettingsItem, update, cache, flags));
                }
            }
        }

        RealmList<ServiceParams> servicesParamsList = realmObjectSource.realmGet$servicesParams();
        // Same fill rule as availableLanguages, with uncached elements handled by the
        // ServiceParams proxy.
        if (servicesParamsList != null) {
            RealmList<ServiceParams> servicesParamsRealmList = realmObjectCopy.realmGet$servicesParams();
            servicesParamsRealmList.clear();
            for (int i = 0; i < servicesParamsList.size(); i++) {
                ServiceParams servicesParamsItem = servicesParamsList.get(i);
                ServiceParams cacheservicesParams = (ServiceParams) cache.get(servicesParamsItem);
                if (cacheservicesParams != null) {
                    servicesParamsRealmList.add(cacheservicesParams);
                } else {
                    servicesParamsRealmList.add(com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.ServiceParamsColumnInfo) realm.getSchema().getColumnInfo(ServiceParams.class), servicesParamsItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy of the new row, not newObject itself.
        return realmObjectCopy;
    }

    /**
     * Writes object into the table through native calls without building proxies, returning the
     * row's object key. A proxy already managed by a Realm at the same path is not copied; its
     * existing key is returned. An id that already has a row ends in
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, AppConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AppConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        AppConfigurationColumnInfo columnInfo = (AppConfigurationColumnInfo) realm.getSchema().getColumnInfo(AppConfiguration.class);
        long pkColumnKey = columnInfo.idColKey;
        com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface object_id_value = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object);
        String primaryKeyValue = object_id_value.realmGet$id();
        long objKey = Table.NO_MATCH;
        // A null id looks for the row keyed by null, in line with the nullable primary key.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing id is refused here; insertOrUpdate is the variant that writes into that
            // row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before any column or list is written, so a later visit of object in
        // the same operation gets this key instead of a second insert.
        cache.put(object, objKey);
        // Required columns are always written. The false in the last position is used by every
        // native setter in these helpers, unlike the construction-time setters, which pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.rootActorIdColKey, objKey, object_id_value.realmGet$rootActorId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTestColKey, objKey, object_id_value.realmGet$isTest(), false);
        String realmGet$title = object_id_value.realmGet$title();
        // A null string is skipped because the row was just created; the update variant writes
        // null explicitly instead.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        }
        String realmGet$commonCss = object_id_value.realmGet$commonCss();
        if (realmGet$commonCss != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commonCssColKey, objKey, realmGet$commonCss, false);
        }
        String realmGet$authForm = object_id_value.realmGet$authForm();
        if (realmGet$authForm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authFormColKey, objKey, realmGet$authForm, false);
        }

        RealmList<Language> availableLanguagesList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$availableLanguages();
        // Only a non-null list is written. Each element's key comes from the cache or from the
        // element proxy's insert, which may create the element's row, and keys are appended in
        // list order. Example: if the first of two Language objects was inserted earlier in this
        // call, its cached key is appended, then one newly inserted key.
        if (availableLanguagesList != null) {
            OsList availableLanguagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.availableLanguagesColKey);
            for (Language availableLanguagesItem : availableLanguagesList) {
                Long cacheItemIndexavailableLanguages = cache.get(availableLanguagesItem);
                if (cacheItemIndexavailableLanguages == null) {
                    cacheItemIndexavailableLanguages = com_garnetec_core_configuration_dto_LanguageRealmProxy.insert(realm, availableLanguagesItem, cache);
                }
                availableLanguagesOsList.addRow(cacheItemIndexavailableLanguages);
            }
        }

        RealmList<DataSettings> dataSettingsList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$dataSettings();
        // Same list rule for DataSettings, with uncached elements handed to that proxy's insert.
        if (dataSettingsList != null) {
            OsList dataSettingsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dataSettingsColKey);
            for (DataSettings dataSettingsItem : dataSettingsList) {
                Long cacheItemIndexdataSettings = cache.get(dataSettingsItem);
                if (cacheItemIndexdataSettings == null) {
                    cacheItemIndexdataSettings = com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insert(realm, dataSettingsItem, cache);
                }
                dataSettingsOsList.addRow(cacheItemIndexdataSettings);
            }
        }

        RealmList<ServiceParams> servicesParamsList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$servicesParams();
        // Same list rule for ServiceParams, with uncached elements handed to that proxy's insert.
        if (servicesParamsList != null) {
            OsList servicesParamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.servicesParamsColKey);
            for (ServiceParams servicesParamsItem : servicesParamsList) {
                Long cacheItemIndexservicesParams = cache.get(servicesParamsItem);
                if (cacheItemIndexservicesParams == null) {
                    cacheItemIndexservicesParams = com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insert(realm, servicesParamsItem, cache);
                }
                servicesParamsOsList.addRow(cacheItemIndexservicesParams);
            }
        }

        String realmGet$publishedForString = object_id_value.realmGet$publishedForString();
        if (realmGet$publishedForString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedForStringColKey, objKey, realmGet$publishedForString, false);
        }
        String realmGet$colorSchemeString = object_id_value.realmGet$colorSchemeString();
        if (realmGet$colorSchemeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorSchemeStringColKey, objKey, realmGet$colorSchemeString, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert that shares one table, column info and cache across all objects. An
     * object already in the cache is skipped, so a repeated object is written once, and a managed
     * proxy from a Realm at the same path is only recorded with its existing key. Every other
     * object follows the single-object steps, including the duplicate-id exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        AppConfigurationColumnInfo columnInfo = (AppConfigurationColumnInfo) realm.getSchema().getColumnInfo(AppConfiguration.class);
        long pkColumnKey = columnInfo.idColKey;
        AppConfiguration object = null;
        while (objects.hasNext()) {
            object = (AppConfiguration) objects.next();
            // The cache check comes first, so objects inserted earlier in this call, whether as
            // list elements or as earlier entries of the iterator, are not inserted again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
                    if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface object_id_value = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object);
                String primaryKeyValue = object_id_value.realmGet$id();
                long objKey = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate id stops the batch with an exception; earlier objects in the
                    // iterator have been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.rootActorIdColKey, objKey, object_id_value.realmGet$rootActorId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTestColKey, objKey, object_id_value.realmGet$isTest(), false);
                String realmGet$title = object_id_value.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
                }
                String realmGet$commonCss = object_id_value.realmGet$commonCss();
                if (realmGet$commonCss != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commonCssColKey, objKey, realmGet$commonCss, false);
                }
                String realmGet$authForm = object_id_value.realmGet$authForm();
                if (realmGet$authForm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authFormColKey, objKey, realmGet$authForm, false);
                }

                RealmList<Language> availableLanguagesList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$availableLanguages();
                // Link lists are written only when non-null; each element's key comes from the
                // cache or from the element proxy's insert, as in the single-object form.
                if (availableLanguagesList != null) {
                    OsList availableLanguagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.availableLanguagesColKey);
                    for (Language availableLanguagesItem : availableLanguagesList) {
                        Long cacheItemIndexavailableLanguages = cache.get(availableLanguagesItem);
                        if (cacheItemIndexavailableLanguages == null) {
                            cacheItemIndexavailableLanguages = com_garnetec_core_configuration_dto_LanguageRealmProxy.insert(realm, availableLanguagesItem, cache);
                        }
                        availableLanguagesOsList.addRow(cacheItemIndexavailableLanguages);
                    }
                }

                RealmList<DataSettings> dataSettingsList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$dataSettings();
                if (dataSettingsList != null) {
                    OsList dataSettingsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dataSettingsColKey);
                    for (DataSettings dataSettingsItem : dataSettingsList) {
                        Long cacheItemIndexdataSettings = cache.get(dataSettingsItem);
                        if (cacheItemIndexdataSettings == null) {
                            cacheItemIndexdataSettings = com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insert(realm, dataSettingsItem, cache);
                        }
                        dataSettingsOsList.addRow(cacheItemIndexdataSettings);
                    }
                }

                RealmList<ServiceParams> servicesParamsList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$servicesParams();
                if (servicesParamsList != null) {
                    OsList servicesParamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.servicesParamsColKey);
                    for (ServiceParams servicesParamsItem : servicesParamsList) {
                        Long cacheItemIndexservicesParams = cache.get(servicesParamsItem);
                        if (cacheItemIndexservicesParams == null) {
                            cacheItemIndexservicesParams = com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insert(realm, servicesParamsItem, cache);
                        }
                        servicesParamsOsList.addRow(cacheItemIndexservicesParams);
                    }
                }

                String realmGet$publishedForString = object_id_value.realmGet$publishedForString();
                if (realmGet$publishedForString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishedForStringColKey, objKey, realmGet$publishedForString, false);
                }
                String realmGet$colorSchemeString = object_id_value.realmGet$colorSchemeString();
                if (realmGet$colorSchemeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorSchemeStringColKey, objKey, realmGet$colorSchemeString, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of refused, and every column is
     * written. Null strings are stored as null rather than skipped, because a reused row may still
     * hold older values.
     */
    public static long insertOrUpdate(Realm realm, AppConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AppConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        AppConfigurationColumnInfo columnInfo = (AppConfigurationColumnInfo) realm.getSchema().getColumnInfo(AppConfiguration.class);
        long pkColumnKey = columnInfo.idColKey;
        com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface object_id_value = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object);
        String primaryKeyValue = object_id_value.realmGet$id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only an unknown id creates a row; otherwise objKey is the existing row to overwrite.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.rootActorIdColKey, objKey, object_id_value.realmGet$rootActorId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTestColKey, objKey, object_id_value.realmGet$isTest(), false);
        String realmGet$title = object_id_value.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        } else {
            // Writing an explicit null clears whatever earlier value the reused row held in this
            // column.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
        }
        String realmGet$commonCss = object_id_value.realmGet$commonCss();
        if (realmGet$commonCss != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commonCssColKey, objKey, realmGet$commonCss, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commonCssColKey, objKey, false);
        }
        String realmGet$authForm = object_id_value.realmGet$authForm();
        if (realmGet$authForm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authFormColKey, objKey, realmGet$authForm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authFormColKey, objKey, false);
        }

        // The link list is opened before the comparison, so its current size decides between
        // in-place replacement and clear-and-append.
        OsList availableLanguagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.availableLanguagesColKey);
        RealmList<Language> availableLanguagesList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$availableLanguages();
        // Example: a stored list of 3 and a new list of 3 rewrites slots 0 to 2 with setRow. A new
        // list of 4, or null, empties the list first and then appends 4 keys or none. Each key
        // comes from the cache or from the element proxy's insertOrUpdate.
        if (availableLanguagesList != null && availableLanguagesList.size() == availableLanguagesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = availableLanguagesList.size();
            for (int i = 0; i < objects; i++) {
                Language availableLanguagesItem = availableLanguagesList.get(i);
                Long cacheItemIndexavailableLanguages = cache.get(availableLanguagesItem);
                if (cacheItemIndexavailableLanguages == null) {
                    cacheItemIndexavailableLanguages = com_garnetec_core_configuration_dto_LanguageRealmProxy.insertOrUpdate(realm, availableLanguagesItem, cache);
                }
                availableLanguagesOsList.setRow(i, cacheItemIndexavailableLanguages);
            }
        } else {
            // Emptying happens even for a null source list, so the row ends with no links rather
            // than keeping old ones.
            availableLanguagesOsList.removeAll();
            if (availableLanguagesList != null) {
                for (Language availableLanguagesItem : availableLanguagesList) {
                    Long cacheItemIndexavailableLanguages = cache.get(availableLanguagesItem);
                    if (cacheItemIndexavailableLanguages == null) {
                        cacheItemIndexavailableLanguages = com_garnetec_core_configuration_dto_LanguageRealmProxy.insertOrUpdate(realm, availableLanguagesItem, cache);
                    }
                    availableLanguagesOsList.addRow(cacheItemIndexavailableLanguages);
                }
            }
        }

        OsList dataSettingsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dataSettingsColKey);
        RealmList<DataSettings> dataSettingsList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$dataSettings();
        // Same size-based choice for DataSettings links, with uncached elements passed to that
        // proxy's insertOrUpdate.
        if (dataSettingsList != null && dataSettingsList.size() == dataSettingsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = dataSettingsList.size();
            for (int i = 0; i < objects; i++) {
                DataSettings dataSettingsItem = dataSettingsList.get(i);
                Long cacheItemIndexdataSettings = cache.get(dataSettingsItem);
                if (cacheItemIndexdataSettings == null) {
                    cacheItemIndexdataSettings = com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insertOrUpdate(realm, dataSettingsItem, cache);
                }
                dataSettingsOsList.setRow(i, cacheItemIndexdataSettings);
            }
        } else {
            dataSettingsOsList.removeAll();
            if (dataSettingsList != null) {
                for (DataSettings dataSettingsItem : dataSettingsList) {
                    Long cacheItemIndexdataSettings = cache.get(dataSettingsItem);
                    if (cacheItemIndexdataSettings == null) {
                        cacheItemIndexdataSettings = com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insertOrUpdate(realm, dataSettingsItem, cache);
                    }
                    dataSettingsOsList.addRow(cacheItemIndexdataSettings);
                }
            }
        }

        OsList servicesParamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.servicesParamsColKey);
        RealmList<ServiceParams> servicesParamsList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$servicesParams();
        // Same size-based choice for ServiceParams links, with uncached elements passed to that
        // proxy's insertOrUpdate.
        if (servicesParamsList != null && servicesParamsList.size() == servicesParamsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = servicesParamsList.size();
            for (int i = 0; i < objects; i++) {
                ServiceParams servicesParamsItem = servicesParamsList.get(i);
                Long cacheItemIndexservicesParams = cache.get(servicesParamsItem);
                if (cacheItemIndexservicesParams == null) {
                    cacheItemIndexservicesParams = com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insertOrUpdate(realm, servicesParamsItem, cache);
                }
                servicesParamsOsList.setRow(i, cacheItemIndexservicesParams);
            }
        } else {
            servicesParamsOsList.removeAll();
            if (servicesParamsList != null) {
                for (ServiceParams servicesParamsItem : servicesParamsList) {
                    Long cacheItemIndexservicesParams = cache.get(servicesParamsItem);
                    if (cacheItemIndexservicesParams == null) {
                        cacheItemIndexservicesParams = com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insertOrUpdate(realm, servicesParamsItem, cache);
                    }
                    servicesParamsOsList.addRow(cacheItemIndexservicesParams);
                }
            }
        }

        String realmGet$publishedForString = object_id_value.realmGet$publishedForString();
        if (realmGet$publishedForString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedForStringColKey, objKey, realmGet$publishedForString, false);
        } else {
            // Cleared explicitly for the same reason as the other optional strings: the row may be
            // an existing one.
            Table.nativeSetNull(tableNativePtr, columnInfo.publishedForStringColKey, objKey, false);
        }
        String realmGet$colorSchemeString = object_id_value.realmGet$colorSchemeString();
        if (realmGet$colorSchemeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorSchemeStringColKey, objKey, realmGet$colorSchemeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorSchemeStringColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with one shared table, column info and cache. Cached objects
     * are skipped, and same-path managed proxies are only recorded with their key. Every other
     * object has its row found or created by id and all columns and link lists rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        AppConfigurationColumnInfo columnInfo = (AppConfigurationColumnInfo) realm.getSchema().getColumnInfo(AppConfiguration.class);
        long pkColumnKey = columnInfo.idColKey;
        AppConfiguration object = null;
        while (objects.hasNext()) {
            object = (AppConfiguration) objects.next();
            // An object seen earlier in this call, directly or as a list element, keeps the row it
            // already got.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
                    if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface object_id_value = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object);
                String primaryKeyValue = object_id_value.realmGet$id();
                long objKey = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // An existing row with this id is reused and fully overwritten rather than
                // rejected.
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.rootActorIdColKey, objKey, object_id_value.realmGet$rootActorId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTestColKey, objKey, object_id_value.realmGet$isTest(), false);
                String realmGet$title = object_id_value.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
                }
                String realmGet$commonCss = object_id_value.realmGet$commonCss();
                if (realmGet$commonCss != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commonCssColKey, objKey, realmGet$commonCss, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commonCssColKey, objKey, false);
                }
                String realmGet$authForm = object_id_value.realmGet$authForm();
                if (realmGet$authForm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authFormColKey, objKey, realmGet$authForm, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authFormColKey, objKey, false);
                }

                OsList availableLanguagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.availableLanguagesColKey);
                RealmList<Language> availableLanguagesList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$availableLanguages();
                // Same in-place versus clear-and-append rule as the single-object form, keyed on
                // the stored list's current size.
                if (availableLanguagesList != null && availableLanguagesList.size() == availableLanguagesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = availableLanguagesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Language availableLanguagesItem = availableLanguagesList.get(i);
                        Long cacheItemIndexavailableLanguages = cache.get(availableLanguagesItem);
                        if (cacheItemIndexavailableLanguages == null) {
                            cacheItemIndexavailableLanguages = com_garnetec_core_configuration_dto_LanguageRealmProxy.insertOrUpdate(realm, availableLanguagesItem, cache);
                        }
                        availableLanguagesOsList.setRow(i, cacheItemIndexavailableLanguages);
                    }
                } else {
                    availableLanguagesOsList.removeAll();
                    if (availableLanguagesList != null) {
                        for (Language availableLanguagesItem : availableLanguagesList) {
                            Long cacheItemIndexavailableLanguages = cache.get(availableLanguagesItem);
                            if (cacheItemIndexavailableLanguages == null) {
                                cacheItemIndexavailableLanguages = com_garnetec_core_configuration_dto_LanguageRealmProxy.insertOrUpdate(realm, availableLanguagesItem, cache);
                            }
                            availableLanguagesOsList.addRow(cacheItemIndexavailableLanguages);
                        }
                    }
                }

                OsList dataSettingsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dataSettingsColKey);
                RealmList<DataSettings> dataSettingsList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$dataSettings();
                // DataSettings links follow the same equal-size rule, resolving uncached elements
                // through that proxy's insertOrUpdate.
                if (dataSettingsList != null && dataSettingsList.size() == dataSettingsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = dataSettingsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DataSettings dataSettingsItem = dataSettingsList.get(i);
                        Long cacheItemIndexdataSettings = cache.get(dataSettingsItem);
                        if (cacheItemIndexdataSettings == null) {
                            cacheItemIndexdataSettings = com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insertOrUpdate(realm, dataSettingsItem, cache);
                        }
                        dataSettingsOsList.setRow(i, cacheItemIndexdataSettings);
                    }
                } else {
                    dataSettingsOsList.removeAll();
                    if (dataSettingsList != null) {
                        for (DataSettings dataSettingsItem : dataSettingsList) {
                            Long cacheItemIndexdataSettings = cache.get(dataSettingsItem);
                            if (cacheItemIndexdataSettings == null) {
                                cacheItemIndexdataSettings = com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insertOrUpdate(realm, dataSettingsItem, cache);
                            }
                            dataSettingsOsList.addRow(cacheItemIndexdataSettings);
                        }
                    }
                }

                OsList servicesParamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.servicesParamsColKey);
                RealmList<ServiceParams> servicesParamsList = ((com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) object).realmGet$servicesParams();
                // ServiceParams links follow the same equal-size rule, resolving uncached elements
                // through that proxy's insertOrUpdate.
                if (servicesParamsList != null && servicesParamsList.size() == servicesParamsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = servicesParamsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ServiceParams servicesParamsItem = servicesParamsList.get(i);
                        Long cacheItemIndexservicesParams = cache.get(servicesParamsItem);
                        if (cacheItemIndexservicesParams == null) {
                            cacheItemIndexservicesParams = com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insertOrUpdate(realm, servicesParamsItem, cache);
                        }
                        servicesParamsOsList.setRow(i, cacheItemIndexservicesParams);
                    }
                } else {
                    servicesParamsOsList.removeAll();
                    if (servicesParamsList != null) {
                        for (ServiceParams servicesParamsItem : servicesParamsList) {
                            Long cacheItemIndexservicesParams = cache.get(servicesParamsItem);
                            if (cacheItemIndexservicesParams == null) {
                                cacheItemIndexservicesParams = com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insertOrUpdate(realm, servicesParamsItem, cache);
                            }
                            servicesParamsOsList.addRow(cacheItemIndexservicesParams);
                        }
                    }
                }

                String realmGet$publishedForString = object_id_value.realmGet$publishedForString();
                if (realmGet$publishedForString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishedForStringColKey, objKey, realmGet$publishedForString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publishedForStringColKey, objKey, false);
                }
                String realmGet$colorSchemeString = object_id_value.realmGet$colorSchemeString();
                if (realmGet$colorSchemeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorSchemeStringColKey, objKey, realmGet$colorSchemeString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorSchemeStringColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed AppConfiguration, following links down to maxDepth.
     * The starting object sits at currentDepth. At currentDepth == maxDepth scalars are copied but
     * the three lists are set to null; beyond maxDepth, or for null input, the result is null.
     * Example: maxDepth 0 copies the scalars and leaves every list null.
     */
    public static AppConfiguration createDetachedCopy(AppConfiguration realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps, for each managed object, its unmanaged copy and the smallest depth at
        // which it was reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppConfiguration unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AppConfiguration();
            // Stored before any field is copied, so a link back to this object during the
            // recursion returns this same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already holds at least as much, so it
            // is returned unchanged. A visit at a smaller depth refills the same instance so it
            // can hold deeper links: first seen at depth 2 and now at depth 1, minDepth becomes 1
            // and copying continues.
            if (currentDepth >= cachedObject.minDepth) {
                return (AppConfiguration) cachedObject.object;
            }
            unmanagedObject = (AppConfiguration) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface unmanagedCopy = (com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) unmanagedObject;
        com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface realmSource = (com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) realmObject;
        // The target is a plain model instance, so its own setter takes the id; the proxy-only
        // restriction does not apply.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$rootActorId(realmSource.realmGet$rootActorId());
        unmanagedCopy.realmSet$isTest(realmSource.realmGet$isTest());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$commonCss(realmSource.realmGet$commonCss());
        unmanagedCopy.realmSet$authForm(realmSource.realmGet$authForm());

        // Deep copy of availableLanguages
        if (currentDepth == maxDepth) {
            // At the depth limit the list is not followed and the copy's field is set to null
            // rather than to an empty list.
            unmanagedCopy.realmSet$availableLanguages(null);
        } else {
            RealmList<Language> managedavailableLanguagesList = realmSource.realmGet$availableLanguages();
            RealmList<Language> unmanagedavailableLanguagesList = new RealmList<Language>();
            // The new list is attached before it is filled. Each element is copied at currentDepth
            // + 1 by its own proxy using the same cache, so an element reachable twice appears as
            // one instance.
            unmanagedCopy.realmSet$availableLanguages(unmanagedavailableLanguagesList);
            int nextDepth = currentDepth + 1;
            int size = managedavailableLanguagesList.size();
            for (int i = 0; i < size; i++) {
                Language item = com_garnetec_core_configuration_dto_LanguageRealmProxy.createDetachedCopy(managedavailableLanguagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedavailableLanguagesList.add(item);
            }
        }

        // Deep copy of dataSettings
        if (currentDepth == maxDepth) {
            // At the depth limit the DataSettings list is likewise set to null.
            unmanagedCopy.realmSet$dataSettings(null);
        } else {
            RealmList<DataSettings> manageddataSettingsList = realmSource.realmGet$dataSettings();
            RealmList<DataSettings> unmanageddataSettingsList = new RealmList<DataSettings>();
            // Filled like availableLanguages, one level deeper, through the DataSettings proxy.
            unmanagedCopy.realmSet$dataSettings(unmanageddataSettingsList);
            int nextDepth = currentDepth + 1;
            int size = manageddataSettingsList.size();
            for (int i = 0; i < size; i++) {
                DataSettings item = com_garnetec_core_configuration_dto_DataSettingsRealmProxy.createDetachedCopy(manageddataSettingsList.get(i), nextDepth, maxDepth, cache);
                unmanageddataSettingsList.add(item);
            }
        }

        // Deep copy of servicesParams
        if (currentDepth == maxDepth) {
            // At the depth limit the ServiceParams list is likewise set to null.
            unmanagedCopy.realmSet$servicesParams(null);
        } else {
            RealmList<ServiceParams> managedservicesParamsList = realmSource.realmGet$servicesParams();
            RealmList<ServiceParams> unmanagedservicesParamsList = new RealmList<ServiceParams>();
            // Filled like availableLanguages, one level deeper, through the ServiceParams proxy.
            unmanagedCopy.realmSet$servicesParams(unmanagedservicesParamsList);
            int nextDepth = currentDepth + 1;
            int size = managedservicesParamsList.size();
            for (int i = 0; i < size; i++) {
                ServiceParams item = com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.createDetachedCopy(managedservicesParamsList.get(i), nextDepth, maxDepth, cache);
                unmanagedservicesParamsList.add(item);
            }
        }

        unmanagedCopy.realmSet$publishedForString(realmSource.realmGet$publishedForString());
        unmanagedCopy.realmSet$colorSchemeString(realmSource.realmGet$colorSchemeString());

        // The returned instance is the one held in the cache, so a later call reaching the same
        // managed object returns or refills it.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in one builder
     * call. Unlike copy, list fields go into the builder as whole replacement lists: a null source
     * list becomes an empty list. Each element comes from the cache or from its proxy's
     * copyOrUpdate with update forced to true, so elements whose ids already exist are updated
     * rather than duplicated.
     */
    static AppConfiguration update(Realm realm, AppConfigurationColumnInfo columnInfo, AppConfiguration realmObject, AppConfiguration newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface realmObjectTarget = (com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) realmObject;
        com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface) newObject;
        Table table = realm.getTable(AppConfiguration.class);
        // The id is written along with the other values; copyOrUpdate found this row by that same
        // id, so it is unchanged.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // String
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // integers
        builder.addInteger(columnInfo.rootActorIdColKey, realmObjectSource.realmGet$rootActorId());

        // booleans
        builder.addBoolean(columnInfo.isTestColKey, realmObjectSource.realmGet$isTest());

        // String
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());

        // String
        builder.addString(columnInfo.commonCssColKey, realmObjectSource.realmGet$commonCss());

        // String
        builder.addString(columnInfo.authFormColKey, realmObjectSource.realmGet$authForm());

        RealmList<Language> availableLanguagesList = realmObjectSource.realmGet$availableLanguages();
        if (availableLanguagesList != null) {
            // The managed copies are gathered in a fresh list and passed to the builder, so the
            // stored list is replaced only when updateExistingTopLevelObject runs.
            RealmList<Language> availableLanguagesManagedCopy = new RealmList<Language>();
            for (int i = 0; i < availableLanguagesList.size(); i++) {
                Language availableLanguagesItem = availableLanguagesList.get(i);
                Language cacheavailableLanguages = (Language) cache.get(availableLanguagesItem);
                if (cacheavailableLanguages != null) {
                    availableLanguagesManagedCopy.add(cacheavailableLanguages);
                } else {
                    availableLanguagesManagedCopy.add(com_garnetec_core_configuration_dto_LanguageRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_LanguageRealmProxy.LanguageColumnInfo) realm.getSchema().getColumnInfo(Language.class), availableLanguagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.availableLanguagesColKey, availableLanguagesManagedCopy);
        } else {
            // A null source list is stored as empty, so the row does not keep old links when the
            // source has none.
            builder.addObjectList(columnInfo.availableLanguagesColKey, new RealmList<Language>());
        }

        RealmList<DataSettings> dataSettingsList = realmObjectSource.realmGet$dataSettings();
        if (dataSettingsList != null) {
            // Same replacement rule for DataSettings, with update true for each uncached element.
            RealmList<DataSettings> dataSettingsManagedCopy = new RealmList<DataSettings>();
            for (int i = 0; i < dataSettingsList.size(); i++) {
                DataSettings dataSettingsItem = dataSettingsList.get(i);
                DataSettings cachedataSettings = (DataSettings) cache.get(dataSettingsItem);
                if (cachedataSettings != null) {
                    dataSettingsManagedCopy.add(cachedataSettings);
                } else {
                    dataSettingsManagedCopy.add(com_garnetec_core_configuration_dto_DataSettingsRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_DataSettingsRealmProxy.DataSettingsColumnInfo) realm.getSchema().getColumnInfo(DataSettings.class), dataSettingsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.dataSettingsColKey, dataSettingsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.dataSettingsColKey, new RealmList<DataSettings>());
        }

        RealmList<ServiceParams> servicesParamsList = realmObjectSource.realmGet$servicesParams();
        if (servicesParamsList != null) {
            // Same replacement rule for ServiceParams, with update true for each uncached element.
            RealmList<ServiceParams> servicesParamsManagedCopy = new RealmList<ServiceParams>();
            for (int i = 0; i < servicesParamsList.size(); i++) {
                ServiceParams servicesParamsItem = servicesParamsList.get(i);
                ServiceParams cacheservicesParams = (ServiceParams) cache.get(servicesParamsItem);
                if (cacheservicesParams != null) {
                    servicesParamsManagedCopy.add(cacheservicesParams);
                } else {
                    servicesParamsManagedCopy.add(com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.ServiceParamsColumnInfo) realm.getSchema().getColumnInfo(ServiceParams.class), servicesParamsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.servicesParamsColKey, servicesParamsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.servicesParamsColKey, new RealmList<ServiceParams>());
        }

        // String
        builder.addString(columnInfo.publishedForStringColKey, realmObjectSource.realmGet$publishedForString());

        // String
        builder.addString(columnInfo.colorSchemeStringColKey, realmObjectSource.realmGet$colorSchemeString());

        // All collected columns, lists included, reach the existing row in this single call;
        // nothing was written before it.
        builder.updateExistingTopLevelObject();
        // Returns the proxy that copyOrUpdate bound to the row, now holding newObject's values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row is no longer valid prints "Invalid object" without reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field appears as {name:value} inside "AppConfiguration = proxy[...]". Null strings
        // print as null and lists print only their size; a row with two languages shows
        // {availableLanguages:RealmList<Language>[2]}.
        StringBuilder stringBuilder = new StringBuilder("AppConfiguration = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("rootActorId:");
        stringBuilder.append(realmGet$rootActorId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isTest:");
        stringBuilder.append(realmGet$isTest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("commonCss:");
        stringBuilder.append(realmGet$commonCss() != null ? realmGet$commonCss() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("authForm:");
        stringBuilder.append(realmGet$authForm() != null ? realmGet$authForm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("availableLanguages:");
        stringBuilder.append("RealmList<Language>[").append(realmGet$availableLanguages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dataSettings:");
        stringBuilder.append("RealmList<DataSettings>[").append(realmGet$dataSettings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("servicesParams:");
        stringBuilder.append("RealmList<ServiceParams>[").append(realmGet$servicesParams().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("publishedForString:");
        stringBuilder.append(realmGet$publishedForString() != null ? realmGet$publishedForString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("colorSchemeString:");
        stringBuilder.append(realmGet$colorSchemeString() != null ? realmGet$colorSchemeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The other helpers here read this binding's Realm and row to recognise objects that are
        // already managed.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from the Realm path, the table name and the object key, not from field
        // values, so it stays fixed while fields change. Proxies that equals accepts share all
        // three and therefore hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 accumulation; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. Key 4294967297 gives 4294967297
        // ^ 1 = 4294967296, which truncates to 0, the same contribution as key 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; an unmanaged
        // AppConfiguration never is.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_configuration_dto_AppConfigurationRealmProxy aAppConfiguration = (com_garnetec_core_configuration_dto_AppConfigurationRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aAppConfiguration.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two proxies must share the Realm file path, frozen state and Realm version, then the
        // table and object key. The same row seen at two different versions therefore compares
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version comparison separates, for example, a frozen snapshot from a later one of the
        // same file.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppConfiguration.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, version and table equal, the object key alone identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aAppConfiguration.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
