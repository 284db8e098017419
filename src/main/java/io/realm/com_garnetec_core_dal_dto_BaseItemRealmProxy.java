/*
 * Maps BaseItem objects onto a database table of eight nullable string columns keyed by
 * compoundKey, and moves their data into, out of and between Realm storage. A proxy instance wraps
 * one stored row: its getters and setters read and write that row through the column keys held in
 * a BaseItemColumnInfo. The static methods import objects from JSON, copy or merge unmanaged
 * objects into a Realm, bulk-insert objects, and build detached unmanaged copies. Every path that
 * constructs a proxy first fills the per-thread BaseRealm.objectContext with realm, row and column
 * info, then constructs the proxy, then clears the context, because realm$injectObjectContext
 * pulls its state from there.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.BaseItem;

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

public class com_garnetec_core_dal_dto_BaseItemRealmProxy extends BaseItem
        implements RealmObjectProxy, com_garnetec_core_dal_dto_BaseItemRealmProxyInterface {

    /**
     * Holds the key of each of the eight columns as resolved against the open schema; every
     * getter, setter and static writer indexes into the table through these keys, so they must
     * come from the same schema as the table being written.
     */
    static final class BaseItemColumnInfo extends ColumnInfo {
        long compoundKeyColKey;
        long idColKey;
        long collectionNameColKey;
        long externParamsColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long titleColKey;
        long titleNormalizedColKey;

        BaseItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 8 matches the eight addColumnDetails calls below; adding a column
            // means raising this count too.
            super(8);
            // The lookup name "BaseItem" must match the name given to the schema builder and
            // INTERNAL_CLASS_NAME, otherwise the column keys resolve against the wrong or a
            // missing class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BaseItem");
            this.compoundKeyColKey = this.addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.collectionNameColKey = this.addColumnDetails("collectionName", "collectionName", objectSchemaInfo);
            this.externParamsColKey = this.addColumnDetails("externParams", "externParams", objectSchemaInfo);
            this.createdAtColKey = this.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = this.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.titleColKey = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.titleNormalizedColKey = this.addColumnDetails("titleNormalized", "titleNormalized", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the mutable flag is passed to the superclass and
         * the eight keys are then copied over.
         */
        BaseItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BaseItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            BaseItemColumnInfo src = (BaseItemColumnInfo) rawSrc;
            BaseItemColumnInfo dst = (BaseItemColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.idColKey = src.idColKey;
            dst.collectionNameColKey = src.collectionNameColKey;
            dst.externParamsColKey = src.externParamsColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.titleColKey = src.titleColKey;
            dst.titleNormalizedColKey = src.titleNormalizedColKey;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity of 8 persisted properties matches the eight addPersistedProperty calls that
        // follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BaseItem", false, 8, 0);
        // compoundKey is the only property flagged as primary key; none is flagged as required, so
        // every column, the key included, may hold null, which is why the setters and writers
        // below handle null values.
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("externParams", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("titleNormalized", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the same cached instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Stays null until realm$injectObjectContext runs; every accessor depends on it.
     */
    private BaseItemColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this proxy; null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<BaseItem> proxyState;

    /**
     * proxyState must already be non-null when this body runs, so the object context has to be
     * injected earlier; finishing construction here ends the phase in which setters only apply
     * defaults.
     */
    com_garnetec_core_dal_dto_BaseItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if state is already set, so repeated calls never replace the realm or row of
     * an existing proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever the caller placed in the per-thread context just before constructing the
        // proxy; if the caller has not set it, the row and realm captured here are not the
        // intended ones.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BaseItemColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<BaseItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // All callers shown pass false here, so setter calls made while the proxy is still under
        // construction are dropped instead of writing defaults into the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }


    /**
     * Validity is checked before each read, so reading after the realm is closed or from an
     * unsuitable thread throws instead of returning stale data.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    /**
     * The primary key can only be fixed when the row is created: during construction the call is
     * silently ignored, and after it the method always throws, even when the new value equals the
     * stored one.
     */
    @Override
    public void realmSet$compoundKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * During construction the value is written only if defaults are accepted, using table-level
     * writes with the default flag set; after construction it is written straight to the row. A
     * null value clears the column instead of storing a string.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is addressed through its table and object key so the write can be marked as
            // a default value by the final true argument.
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.idColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.idColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // Checked only on the post-construction path, so an invalid realm throws before any write
        // is attempted.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$collectionName() {
        // Same validity check and row read as the other getters, through the collectionName column
        // key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    @Override
    public void realmSet$collectionName(String value) {
        // Follows the same two-phase rule as realmSet$id: construction-time writes obey the
        // accept-default flag, later writes go straight to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.collectionNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.collectionNameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collectionNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.collectionNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$externParams() {
        // Returns null when the column holds null, since the column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externParamsColKey);
    }

    @Override
    public void realmSet$externParams(String value) {
        // Same two-phase write as realmSet$id, applied to the externParams column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.externParamsColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.externParamsColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externParamsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.externParamsColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$createdAt() {
        // Reads the createdAt column of the wrapped row after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    @Override
    public void realmSet$createdAt(String value) {
        // Same two-phase write as realmSet$id, applied to the createdAt column; the stored value
        // is whatever string is passed, with no format check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.createdAtColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.createdAtColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$updatedAt() {
        // Reads the updatedAt column of the wrapped row after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        // Same two-phase write as realmSet$id, applied to the updatedAt column; no format check is
        // made on the string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.updatedAtColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.updatedAtColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        // Reads the title column of the wrapped row after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        // Same two-phase write as realmSet$id, applied to the title column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.titleColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.titleColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$titleNormalized() {
        // Reads the titleNormalized column of the wrapped row after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleNormalizedColKey);
    }

    @Override
    public void realmSet$titleNormalized(String value) {
        // Same two-phase write as realmSet$id, applied to the titleNormalized column; nothing here
        // derives this value from title, so callers must keep the two in step themselves.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.titleNormalizedColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.titleNormalizedColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleNormalizedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleNormalizedColKey, value);
    }

    /**
     * Resolves fresh column keys from the given schema on every call; the result is not cached
     * here.
     */
    public static BaseItemColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new BaseItemColumnInfo(osSchemaInfo);
    }

    public static String getSimpleClassName() {
        return "BaseItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BaseItem";
    }

    /**
     * With update set, looks for an existing row whose key matches the JSON and wraps it;
     * otherwise, or if no row matches, creates a new row with the JSON key. Each remaining field
     * is then written only when present in the JSON: an absent key leaves the column unchanged, an
     * explicit JSON null clears it. Throws IllegalArgumentException when a new object is needed
     * and compoundKey is absent.
     */
    public static BaseItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        BaseItem obj = null;
        if (update) {
            Table table = realm.getTable(BaseItem.class);
            BaseItemColumnInfo columnInfo = (BaseItemColumnInfo) realm.getSchema().getColumnInfo(BaseItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so an update call without
            // compoundKey searches for a row whose key is null; only if none exists does the later
            // missing-key check throw.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are not accepted here, so setters called while the proxy is being
                    // built cannot overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BaseItem.class), false, Collections.<String> emptyList());
                    obj = new com_garnetec_core_dal_dto_BaseItemRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave this row in the
                    // per-thread context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Uses has rather than isNull so that an explicit null key creates a row with a null
            // key, while a missing key is rejected.
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    obj = (com_garnetec_core_dal_dto_BaseItemRealmProxy) realm.createObjectInternal(BaseItem.class, null, true, excludeFields);
                } else {
                    obj = (com_garnetec_core_dal_dto_BaseItemRealmProxy) realm.createObjectInternal(BaseItem.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }
        // Both branches above produce a managed proxy, so each set below writes straight into the
        // stored row. Example: {"compoundKey":"a","title":null} sets title to null and leaves id
        // and the other columns as they were.
        com_garnetec_core_dal_dto_BaseItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("collectionName")) {
            if (json.isNull("collectionName")) {
                objProxy.realmSet$collectionName(null);
            } else {
                objProxy.realmSet$collectionName((String) json.getString("collectionName"));
            }
        }
        if (json.has("externParams")) {
            if (json.isNull("externParams")) {
                objProxy.realmSet$externParams(null);
            } else {
                objProxy.realmSet$externParams((String) json.getString("externParams"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                objProxy.realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((String) json.getString("updatedAt"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("titleNormalized")) {
            if (json.isNull("titleNormalized")) {
                objProxy.realmSet$titleNormalized(null);
            } else {
                objProxy.realmSet$titleNormalized((String) json.getString("titleNormalized"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged BaseItem and then copies it into the realm, so
     * nothing is stored until the whole object has been read. Unknown property names are skipped,
     * and a JSON null clears the matching field.
     */
    public static BaseItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        final BaseItem obj = new BaseItem();
        com_garnetec_core_dal_dto_BaseItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // A null token must still be consumed with skipValue, otherwise the reader would
                // stay on it and nextName on the next loop would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // Set for explicit nulls too, so {"compoundKey":null} passes the check below and
                // is stored with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("collectionName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$collectionName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collectionName(null);
                }
            } else if (name.equals("externParams")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$externParams((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$externParams(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createdAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("titleNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$titleNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$titleNormalized(null);
                }
            } else {
                // Skips the whole value, nested objects and arrays included, so unexpected
                // properties do not stop the parse.
                reader.skipValue();
            }
        }
        // The key check runs only after the object is fully consumed, so a rejected object still
        // leaves the reader positioned after it.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // The unmanaged object is handed to copyToRealm, which returns the managed instance; that
        // instance is the one returned to the caller, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an already existing row in a new proxy: the context is filled, the constructor pulls
     * it in through realm$injectObjectContext, and the context is cleared for the next
     * construction on this thread.
     */
    static com_garnetec_core_dal_dto_BaseItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BaseItem.class), false, Collections.<String> emptyList());
        com_garnetec_core_dal_dto_BaseItemRealmProxy obj = new com_garnetec_core_dal_dto_BaseItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged if it is already managed by a realm at the same path; rejects
     * managed objects from another thread; reuses a proxy already in the cache for this source.
     * Otherwise, with update set and a row found by compoundKey, merges the fields into that row;
     * in every other case creates a new row through copy.
     */
    public static BaseItem copyOrUpdate(Realm realm, BaseItemColumnInfo columnInfo, BaseItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, so they are always copied even when they come from
        // the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when both instances open the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts within one copy operation,
        // so an object reached twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BaseItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_BaseItemRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(BaseItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up as a null-key row, matching the nullable primary key column.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No stored row carries this key, so the call falls through to copy and a new row
                // is created instead.
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_garnetec_core_dal_dto_BaseItemRealmProxy();
                    // Cached before the fields are written so any later reference to the same
                    // source during this operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // After the lookup above, update is true only when an existing row was found and wrapped
        // in realmObject.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all eight values of the source, key included, into a builder, creates one new row
     * from them and wraps that row in a proxy. A cache hit returns the earlier result without
     * creating a row.
     */
    public static BaseItem copy(Realm realm, BaseItemColumnInfo columnInfo, BaseItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BaseItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_BaseItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) newObject;
        Table table = realm.getTable(BaseItem.class);
        // The import flags are handed to the builder, so they govern how the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());

        // The row is created only after every column value has been collected, so the new row
        // never holds partly filled data.
        com_garnetec_core_dal_dto_BaseItemRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Recorded under the source object so later copies of the same source in this operation
        // reuse this row.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes one object into the table without building a proxy and returns the key of its row. An
     * object already managed by a realm at the same path is not written again; its existing key is
     * returned. A key already present in the table leads to the duplicate-key exception.
     */
    public static long insert(Realm realm, BaseItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BaseItem.class);
        // The native pointer is read once and reused for every native lookup and write below.
        long tableNativePtr = table.getNativePtr();
        BaseItemColumnInfo columnInfo = (BaseItemColumnInfo) realm.getSchema().getColumnInfo(BaseItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        com_garnetec_core_dal_dto_BaseItemRealmProxyInterface objCompoundKey = (com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) object;
        String primaryKeyValue = objCompoundKey.realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Raised when a row with the same compoundKey, null included, already exists; insert
            // never overwrites.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the fields are written, so the cache always reflects every row
        // created so far.
        cache.put(object, rowIndex);
        String realmGet$id = objCompoundKey.realmGet$id();
        // Null values are skipped, so the new row keeps whatever that column held when
        // createRowWithPrimaryKey made it.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$collectionName = objCompoundKey.realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        }
        String realmGet$externParams = objCompoundKey.realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        }
        String realmGet$createdAt = objCompoundKey.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = objCompoundKey.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$title = objCompoundKey.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$titleNormalized = objCompoundKey.realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are resolved once and reused for
     * every object. Each object is written like the single-object insert, and the first duplicate
     * key throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BaseItem.class);
        long tableNativePtr = table.getNativePtr();
        BaseItemColumnInfo columnInfo = (BaseItemColumnInfo) realm.getSchema().getColumnInfo(BaseItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        BaseItem object = null;
        while (objects.hasNext()) {
            object = (BaseItem) objects.next();
            // Objects already handled in this run, through an earlier position in the iterator or
            // a cache passed in by the caller, are skipped entirely.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of the same realm only has its existing key recorded; its
                    // row is not rewritten.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_garnetec_core_dal_dto_BaseItemRealmProxyInterface objCompoundKey = (com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) object;
            String primaryKeyValue = objCompoundKey.realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate key throws in the middle of the loop, so rows created for earlier
                // objects in this run have already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before fields are written, so a repeat of the same object later in the
            // iterator is skipped.
            cache.put(object, rowIndex);
            String realmGet$id = objCompoundKey.realmGet$id();
            // As in the single insert, null values are skipped and leave the new row's column
            // untouched.
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$collectionName = objCompoundKey.realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            }
            String realmGet$externParams = objCompoundKey.realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            }
            String realmGet$createdAt = objCompoundKey.realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }
            String realmGet$updatedAt = objCompoundKey.realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            String realmGet$title = objCompoundKey.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$titleNormalized = objCompoundKey.realmGet$titleNormalized();
            if (realmGet$titleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
            }
        }
    }

    /**
     * Like insert, but a row that already has the key is reused instead of raising an error. Every
     * column is then written: a null value is stored explicitly as null, so an update clears
     * fields the source leaves null rather than keeping the old values.
     */
    public static long insertOrUpdate(Realm realm, BaseItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BaseItem.class);
        long tableNativePtr = table.getNativePtr();
        BaseItemColumnInfo columnInfo = (BaseItemColumnInfo) realm.getSchema().getColumnInfo(BaseItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        com_garnetec_core_dal_dto_BaseItemRealmProxyInterface objCompoundKey = (com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) object;
        String primaryKeyValue = objCompoundKey.realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a match is silently reused and its columns are
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Holds the key of either the reused or the newly created row.
        cache.put(object, rowIndex);
        String realmGet$id = objCompoundKey.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Writing null explicitly is what lets a null field in the source clear a value stored
            // earlier.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$collectionName = objCompoundKey.realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        } else {
            // Same explicit null write as for id, so a stored collectionName is cleared when the
            // source has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
        }
        String realmGet$externParams = objCompoundKey.realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        } else {
            // Same explicit null write as for id, applied to externParams.
            Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
        }
        String realmGet$createdAt = objCompoundKey.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            // Same explicit null write as for id, applied to createdAt.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = objCompoundKey.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            // Same explicit null write as for id, applied to updatedAt.
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$title = objCompoundKey.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            // Same explicit null write as for id, applied to title.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$titleNormalized = objCompoundKey.realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        } else {
            // Same explicit null write as for id, applied to titleNormalized.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: table and column info are resolved once; each object reuses or
     * creates the row for its key and has all eight columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BaseItem.class);
        long tableNativePtr = table.getNativePtr();
        BaseItemColumnInfo columnInfo = (BaseItemColumnInfo) realm.getSchema().getColumnInfo(BaseItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        BaseItem object = null;
        while (objects.hasNext()) {
            object = (BaseItem) objects.next();
            // Objects already cached are skipped, so an object that appears twice in the iterator
            // is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of the same realm is recorded with its existing key and not
                    // rewritten.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_garnetec_core_dal_dto_BaseItemRealmProxyInterface objCompoundKey = (com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) object;
            String primaryKeyValue = objCompoundKey.realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Existing rows are reused rather than reported as duplicates, unlike the bulk insert.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before field writes so later repeats of this object in the iterator are
            // skipped.
            cache.put(object, rowIndex);
            String realmGet$id = objCompoundKey.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                // Explicit null writes mean the stored row ends up matching the source exactly in
                // all seven non-key columns.
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$collectionName = objCompoundKey.realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
            }
            String realmGet$externParams = objCompoundKey.realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
            }
            String realmGet$createdAt = objCompoundKey.realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            String realmGet$updatedAt = objCompoundKey.realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            String realmGet$title = objCompoundKey.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$titleNormalized = objCompoundKey.realmGet$titleNormalized();
            if (realmGet$titleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the source is null. Example: maxDepth 2
     * and currentDepth 3 gives null. Otherwise builds or reuses an unmanaged BaseItem and copies
     * all eight values into it.
     */
    public static BaseItem createDetachedCopy(BaseItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache remembers, for each source, its copy and the shallowest depth at which it was
        // reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BaseItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BaseItem();
            // A new copy is cached before its fields are filled, so references reached later
            // during the same detach find it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 1 and reached again at depth 2, the cached copy is
                // returned as is, since the earlier visit already went at least as deep.
                return (BaseItem)cachedObject.object;
            }
            unmanagedObject = (BaseItem)cachedObject.object;
            // Example: cached at minDepth 2 and now reached at depth 1, the same copy object is
            // refilled and minDepth becomes 1.
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_BaseItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_BaseItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) realmObject;
        // Values are read from the managed source and written into the unmanaged copy, key
        // included, so the copy holds the row's state at the time of this call.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$collectionName(realmSource.realmGet$collectionName());
        unmanagedCopy.realmSet$externParams(realmSource.realmGet$externParams());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$titleNormalized(realmSource.realmGet$titleNormalized());

        return unmanagedObject;
    }

    /**
     * Collects all eight values from newObject, the key included, into a builder and applies them
     * with updateExistingTopLevelObject; the realmObject passed in is returned as the result.
     */
    static BaseItem update(Realm realm, BaseItemColumnInfo columnInfo, BaseItem realmObject, BaseItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_BaseItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_BaseItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_BaseItemRealmProxyInterface) newObject;
        Table table = realm.getTable(BaseItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is included so the builder can tell which stored object the update targets.
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        // All collected values are written in one step, so unlike the per-field setters this never
        // leaves a half-updated row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Avoids reading a deleted row or closed realm: an invalid proxy prints as a fixed string
        // instead of throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: BaseItem = proxy[{compoundKey:k1},{id:null},{collectionName:c},...] with
        // one brace group per column in declaration order.
        StringBuilder stringBuilder = new StringBuilder("BaseItem = proxy[");
        stringBuilder.append("{compoundKey:");
        // Each getter runs twice, once for the null test and once for the value, and a stored null
        // is printed as the word null.
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collectionName:");
        stringBuilder.append(realmGet$collectionName() != null ? realmGet$collectionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externParams:");
        stringBuilder.append(realmGet$externParams() != null ? realmGet$externParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleNormalized:");
        stringBuilder.append(realmGet$titleNormalized() != null ? realmGet$titleNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key, so two proxies for the same row of the same
     * file hash alike. Example: with both names null and key 5, 31*17 = 527, 31*527 = 16337, plus
     * 5 gives 16342.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR with its upper half; for example key 1L<<32
        // gives (1<<32)^1, which casts to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share class, realm path, frozen state, realm version,
     * table name and object key. Every equal pair also matches on path, table and key, so equal
     * objects always get the same hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain unmanaged BaseItem never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_garnetec_core_dal_dto_BaseItemRealmProxy aBaseItem = (com_garnetec_core_dal_dto_BaseItemRealmProxy)o;

        final BaseRealm otherRealm = aBaseItem.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Null-aware comparison: two null paths count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        // Proxies from different versions of the same file are not equal even when they point at
        // the same row.
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBaseItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within the table; the same key in the same table and
        // version means the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aBaseItem.proxyState.getRow$realm().getObjectKey()) return false;
        return true;
    }

}
