/*
 * Maps the HtmlPageItem model onto a Realm table through a proxy subclass whose getters and
 * setters read and write eight nullable string columns on a native row instead of Java fields.
 * Column keys are resolved once per schema into HtmlPageItemColumnInfo. That info, together with
 * the Realm and row, reaches each new proxy through a thread-local object context that callers set
 * before construction and clear afterwards. Static helpers move data into the table from a
 * JSONObject, from a streamed JsonReader and from unmanaged instances (copy, copyOrUpdate, update,
 * insert, insertOrUpdate), and createDetachedCopy moves it back out into plain objects; the
 * compoundKey primary key is what locates or creates rows. Equality and hashing identify the
 * stored row rather than compare field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.HtmlPageItem;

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

@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_HtmlPageItemRealmProxy extends HtmlPageItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface {

    /**
     * Cache of native column keys for the HtmlPageItem table, so accessors can address a column by
     * a long instead of looking it up by name on every call. One instance is built per schema, and
     * copies are made through the two copy methods when the base class needs a mutable or
     * immutable duplicate.
     */
    static final class HtmlPageItemColumnInfo extends ColumnInfo {
        /**
         * Each key field holds what addColumnDetails returned for the property of the same name; a
         * key read from one schema is only meaningful for rows of that schema's table.
         */
        long compoundKeyColKey;
        long collectionNameColKey;
        long updatedAtColKey;
        long createdAtColKey;
        long idColKey;
        long titleColKey;
        long htmlColKey;
        long externParamsColKey;

        HtmlPageItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 given to the base constructor matches the eight addColumnDetails calls that
            // follow, one per persisted property of the expected schema.
            super(8);
            // Looks the table up by the internal name "HtmlPageItem", the same string used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, so all of
            // these have to agree.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HtmlPageItem");
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.collectionNameColKey = addColumnDetails("collectionName", "collectionName", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.htmlColKey = addColumnDetails("html", "html", objectSchemaInfo);
            this.externParamsColKey = addColumnDetails("externParams", "externParams", objectSchemaInfo);
        }

        /**
         * The base constructor copies its own column details and the mutable flag; copy(src, this)
         * then fills the eight key fields that only this subclass knows about.
         */
        HtmlPageItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HtmlPageItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HtmlPageItemColumnInfo src = (HtmlPageItemColumnInfo) rawSrc;
            final HtmlPageItemColumnInfo dst = (HtmlPageItemColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.collectionNameColKey = src.collectionNameColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.idColKey = src.idColKey;
            dst.titleColKey = src.titleColKey;
            dst.htmlColKey = src.htmlColKey;
            dst.externParamsColKey = src.externParamsColKey;
        }
    }

    /**
     * Built once when the class loads and describes the table shape the Java model expects;
     * getExpectedObjectSchemaInfo hands out this single instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Resolved column keys taken from the object context; realm$injectObjectContext fills this in
     * together with proxyState, and every accessor depends on it.
     */
    private HtmlPageItemColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing row, the accept-default-value flag and the excluded
     * fields for this managed instance. The setters use its under-construction state to decide how
     * to treat an assignment.
     */
    private ProxyState<HtmlPageItem> proxyState;

    /**
     * proxyState must already be non-null when this body runs, so the context injection has to
     * happen while the superclass is being constructed, which requires the caller to have set the
     * thread-local context first, as newProxyInstance does. Marking construction finished ends the
     * window in which setters skip or write values as defaults.
     */
    com_garnetec_core_dal_dto_HtmlPageItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HtmlPageItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HtmlPageItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        // Every getter validates the owning Realm before reading the row; the cast to String
        // changes nothing at runtime.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    @Override
    public void realmSet$compoundKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$collectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    @Override
    public void realmSet$collectionName(String value) {
        // While the proxy is still being built, an assignment only reaches the row when the
        // context allowed default values; otherwise it is dropped, so assignments made during
        // construction cannot overwrite data already stored in the row. Allowed writes go through
        // the table with the final flag true, marking them as default-value writes.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.collectionNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.collectionNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal path after construction: validate the Realm, then store either null or the string
        // directly on the row. Null is accepted because the schema marks the column as not
        // required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collectionNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.collectionNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        // Same construction-time handling as realmSet$collectionName: dropped unless defaults are
        // accepted, then written through the table as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction the value, or null, is written straight to the row once the Realm is
        // validated.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    @Override
    public void realmSet$createdAt(String value) {
        // Same construction-time rule as the other nullable setters: only written when the context
        // accepts defaults, and then as a default-value write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            return;
        }

        // Post-construction write of createdAt, with null stored as a real null in the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // id is an ordinary nullable column here, not the primary key, so unlike compoundKey it
        // can be changed at any time after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        // Validated write of id; a null value clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        // Construction-time assignment of title follows the same accept-default-value rule as the
        // other string setters.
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

        // Post-construction write of title, null or text.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$html() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.htmlColKey);
    }

    @Override
    public void realmSet$html(String value) {
        // Construction-time assignment of html follows the same accept-default-value rule.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.htmlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.htmlColKey, row.getObjectKey(), value, true);
            return;
        }

        // Post-construction write of html; the whole string is stored as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.htmlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.htmlColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$externParams() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externParamsColKey);
    }

    @Override
    public void realmSet$externParams(String value) {
        // Construction-time assignment of externParams follows the same accept-default-value rule.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.externParamsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.externParamsColKey, row.getObjectKey(), value, true);
            return;
        }

        // Post-construction write of externParams, null or text.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externParamsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.externParamsColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments are the class name, false for a non-embedded class, 8 persisted properties and
        // 0 computed ones. Every property is STRING and NOT_REQUIRED, which makes each column
        // nullable; only compoundKey carries PRIMARY_KEY, and none is indexed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HtmlPageItem", false, 8, 0);
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("html", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("externParams", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load instead of building a new description on
     * each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key cache from the given schema, which has to contain the
     * "HtmlPageItem" table for the lookups to succeed.
     */
    public static HtmlPageItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HtmlPageItemColumnInfo(schemaInfo);
    }

    /**
     * Model name used for this class in the schema, identical to INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "HtmlPageItem";
    }

    /**
     * Holds the internal table name as a compile-time constant, so it can be used where an
     * expression would not do.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "HtmlPageItem";
    }

    @SuppressWarnings("cast")
    public static HtmlPageItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Stays empty, so createObjectInternal is given no fields to exclude.
        final List<String> excludeFields = new ArrayList<String>(0);
        HtmlPageItem obj = null;
        if (update) {
            Table table = realm.getTable(HtmlPageItem.class);
            HtmlPageItemColumnInfo columnInfo = (HtmlPageItemColumnInfo) realm.getSchema().getColumnInfo(HtmlPageItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a key that is absent, so in update mode a JSON
            // object without compoundKey looks for the first row whose key is null. If one exists
            // it is updated and the missing-key exception below is never reached.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the thread-local context even when construction throws,
                // so a later proxy built on this thread does not pick up this row.
                try {
                    // The false flag for accepting defaults makes any setter calls during
                    // construction no-ops, leaving the stored row unchanged until the JSON values
                    // are applied below.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(HtmlPageItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_HtmlPageItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The key goes into createObjectInternal
        // because realmSet$compoundKey refuses to change it once the object exists, so it can only
        // be set at creation.
        if (obj == null) {
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    obj = (io.realm.com_garnetec_core_dal_dto_HtmlPageItemRealmProxy) realm.createObjectInternal(HtmlPageItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_HtmlPageItemRealmProxy) realm.createObjectInternal(HtmlPageItem.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                // Thrown only on the create path; without a key there is no way to create a row in
                // a table with a primary key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }

        // Each field is touched only when its name is present: an explicit JSON null clears the
        // column, and a missing name leaves the current value alone. For example
        // {"compoundKey":"a","title":null} against an existing row sets title to null and leaves
        // html as it was.
        final com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) obj;
        if (json.has("collectionName")) {
            if (json.isNull("collectionName")) {
                objProxy.realmSet$collectionName(null);
            } else {
                objProxy.realmSet$collectionName((String) json.getString("collectionName"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((String) json.getString("updatedAt"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                objProxy.realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("html")) {
            if (json.isNull("html")) {
                objProxy.realmSet$html(null);
            } else {
                objProxy.realmSet$html((String) json.getString("html"));
            }
        }
        if (json.has("externParams")) {
            if (json.isNull("externParams")) {
                objProxy.realmSet$externParams(null);
            } else {
                objProxy.realmSet$externParams((String) json.getString("externParams"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static HtmlPageItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final HtmlPageItem obj = new HtmlPageItem();
        final com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject and endObject
        // consume its braces, so the reader is left just after this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // For a JSON null, skipValue consumes the null token before null is assigned;
                // without it the next nextName call would find a value instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // Set for a null value too, so {"compoundKey":null} passes the check below and
                // only a JSON object that lacks the name entirely is rejected.
                jsonHasPrimaryKey = true;
            } else if (name.equals("collectionName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$collectionName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collectionName(null);
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createdAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("html")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$html((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$html(null);
                }
            } else if (name.equals("externParams")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$externParams((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$externParams(null);
                }
            } else {
                // Names that are not one of the eight properties are skipped along with their
                // whole value, so unknown or nested content does not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // The copy returned by copyToRealm is what the caller receives, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by putting the Realm, row and column info into the
     * thread-local context just for the duration of the constructor. Defaults are not accepted and
     * no fields are excluded, and the context is cleared right after construction.
     */
    static com_garnetec_core_dal_dto_HtmlPageItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(HtmlPageItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_HtmlPageItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_HtmlPageItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Decides between reusing, updating and copying a source object. A live managed object already
     * in this Realm file is returned as is, and a source seen earlier in the same operation
     * returns its cached copy. With update true, a row holding the same compoundKey is wrapped,
     * cached and overwritten through update; in every other case copy creates a new row.
     */
    public static HtmlPageItem copyOrUpdate(Realm realm, HtmlPageItemColumnInfo columnInfo, HtmlPageItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ownership is checked before the path comparison, so an object managed on
            // another thread is rejected even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already stored here and nothing
            // needs copying. A managed object from a different file falls through and is copied
            // like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so one source reached twice in a single operation
        // maps to a single managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HtmlPageItem) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_HtmlPageItemRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(HtmlPageItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull, because the column is nullable and a
            // null key is a legal value for one row.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No existing row, so canUpdate turns false and copy is used even though the caller
            // asked for an update.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_HtmlPageItemRealmProxy();
                    // The cache entry is added before update runs, so a second encounter with the
                    // same source during this operation returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static HtmlPageItem copy(Realm realm, HtmlPageItemColumnInfo columnInfo, HtmlPageItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns an earlier copy when the same source object was already copied within this
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HtmlPageItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) newObject;

        Table table = realm.getTable(HtmlPageItem.class);
        // The builder collects all column values and writes them as one new object, passing the
        // import flags along.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.htmlColKey, realmObjectSource.realmGet$html());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the freshly created row in a proxy through newProxyInstance; the cache entry
        // recorded next maps the source object to that proxy.
        io.realm.com_garnetec_core_dal_dto_HtmlPageItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts without building a proxy and returns the object key of the row. A live managed
     * object from this same file is not written at all; its existing key is returned.
     */
    public static long insert(Realm realm, HtmlPageItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(HtmlPageItem.class);
        // The static native calls below take the raw table pointer rather than the Table wrapper.
        long tableNativePtr = table.getNativePtr();
        HtmlPageItemColumnInfo columnInfo = (HtmlPageItemColumnInfo) realm.getSchema().getColumnInfo(HtmlPageItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A missing key creates a new row holding that key. A key that is already present raises a
        // duplicate-primary-key exception, so insert never overwrites an existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records which row the source object went to, so callers working through several objects
        // can reuse the key.
        cache.put(object, rowIndex);
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$collectionName();
        // Null values are skipped rather than written, leaving the column of the new row as it was
        // created; the final false makes these ordinary writes, not default-value writes.
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$id = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$html = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$html();
        if (realmGet$html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlColKey, rowIndex, realmGet$html, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column info are fetched once before the loop
     * rather than for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HtmlPageItem.class);
        long tableNativePtr = table.getNativePtr();
        HtmlPageItemColumnInfo columnInfo = (HtmlPageItemColumnInfo) realm.getSchema().getColumnInfo(HtmlPageItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        HtmlPageItem object = null;
        while (objects.hasNext()) {
            object = (HtmlPageItem) objects.next();
            // Objects already in the cache are skipped, so an object that occurs twice in the
            // iterator is inserted only once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Live managed objects from this same file only get their existing key recorded; no
            // row is written for them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A key that already exists throws in the middle of the loop, after the rows of
            // earlier objects in this batch have already been written.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // As in the single insert, only non-null values are written to the new row.
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }
            String realmGet$id = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$html = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$html();
            if (realmGet$html != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlColKey, rowIndex, realmGet$html, false);
            }
            String realmGet$externParams = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            }
        }
    }

    /**
     * Like insert, but a row that already holds the key is reused instead of rejected. Every
     * column is then written, nulls included, so the row ends up matching the object field for
     * field.
     */
    public static long insertOrUpdate(Realm realm, HtmlPageItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(HtmlPageItem.class);
        long tableNativePtr = table.getNativePtr();
        HtmlPageItemColumnInfo columnInfo = (HtmlPageItemColumnInfo) realm.getSchema().getColumnInfo(HtmlPageItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No duplicate check here: a matching row is simply overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$id = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$html = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$html();
        if (realmGet$html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlColKey, rowIndex, realmGet$html, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.htmlColKey, rowIndex, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table and column lookups done once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HtmlPageItem.class);
        long tableNativePtr = table.getNativePtr();
        HtmlPageItemColumnInfo columnInfo = (HtmlPageItemColumnInfo) realm.getSchema().getColumnInfo(HtmlPageItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        HtmlPageItem object = null;
        while (objects.hasNext()) {
            object = (HtmlPageItem) objects.next();
            // Cached objects are skipped, so duplicates in the iterator are written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Live managed objects from this same file only have their existing key recorded.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Creates a row only when the key is absent; otherwise the matching row is overwritten
            // in full below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // Each column is set to the object's value or explicitly to null, just as in the
            // single-object version.
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            String realmGet$id = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$html = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$html();
            if (realmGet$html != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlColKey, rowIndex, realmGet$html, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.htmlColKey, rowIndex, false);
            }
            String realmGet$externParams = ((com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain HtmlPageItem that no longer depends on the Realm. A
     * null source or a depth beyond maxDepth yields null; with maxDepth 0, depth 0 is copied and
     * depth 1 returns null.
     */
    public static HtmlPageItem createDetachedCopy(HtmlPageItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HtmlPageItem unmanagedObject;
        // A first visit creates the unmanaged instance and caches it at the current depth before
        // its fields are filled in.
        if (cachedObject == null) {
            unmanagedObject = new HtmlPageItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 1 has minDepth
                // 2 > 1, so the same instance is refilled and minDepth drops to 1. A later visit
                // at depth 3, which is at least 1, returns the cached instance unchanged.
                return (HtmlPageItem) cachedObject.object;
            }
            unmanagedObject = (HtmlPageItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) realmObject;
        // The target is a plain HtmlPageItem, so setting compoundKey is allowed here, unlike on a
        // proxy. Each read goes through the source's getter, which on a proxy validates its Realm
        // first.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$collectionName(realmSource.realmGet$collectionName());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$html(realmSource.realmGet$html());
        unmanagedCopy.realmSet$externParams(realmSource.realmGet$externParams());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with all eight values from newObject,
     * compoundKey included, through a builder and updateExistingTopLevelObject. The target proxy
     * itself is returned, so the caller keeps the instance copyOrUpdate cached.
     */
    static HtmlPageItem update(Realm realm, HtmlPageItemColumnInfo columnInfo, HtmlPageItem realmObject, HtmlPageItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface) newObject;
        Table table = realm.getTable(HtmlPageItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.htmlColKey, realmObjectSource.realmGet$html());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());

        // All values are applied in this single call; none are written to the row before it.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HtmlPageItem = proxy[");
        stringBuilder.append("{compoundKey:");
        // Each non-null getter is called twice, once for the test and once for the value, and a
        // null value prints as the text null.
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collectionName:");
        stringBuilder.append(realmGet$collectionName() != null ? realmGet$collectionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{html:");
        stringBuilder.append(realmGet$html() != null ? realmGet$html() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externParams:");
        stringBuilder.append(realmGet$externParams() != null ? realmGet$externParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to the Realm, row and flags behind this proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_HtmlPageItemRealmProxy aHtmlPageItem = (com_garnetec_core_dal_dto_HtmlPageItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aHtmlPageItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen through Realm instances at different versions compares unequal.
        // hashCode leaves the version out, so objects that are equal still share a hash code.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHtmlPageItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the path, version and table match, the object key identifies the row uniquely
        // within that table.
        if (proxyState.getRow$realm().getObjectKey() != aHtmlPageItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
