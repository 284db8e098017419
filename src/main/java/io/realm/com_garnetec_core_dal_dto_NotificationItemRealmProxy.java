/*
 * Maps NotificationItem objects onto rows of a NotificationItem table that has ten nullable
 * columns and a string id as primary key. A proxy takes its Realm, row and column keys from
 * BaseRealm.objectContext while it is being constructed. After that, its realmGet$/realmSet$
 * accessors read and write that row directly. Static helpers bring data in from JSON objects, JSON
 * streams, unmanaged objects or iterators, and copy rows back out into plain NotificationItem
 * instances; each import path first looks the row up by id, then reuses, updates or creates it.
 * Every creation site fills the object context before constructing a proxy and clears it
 * afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.NotificationItem;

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
 * Each instance is a managed view of one row. Its overridden accessors read and write the current
 * row instead of any fields inherited from NotificationItem, and the owning Realm must still be
 * usable.
 */
@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_NotificationItemRealmProxy extends NotificationItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface {

    /**
     * Caches the native key of each of the ten NotificationItem columns, so accessors never look a
     * column up by name. The 10 passed to super equals the number of columns registered in the
     * constructor below.
     */
    static final class NotificationItemColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. The import paths search this column to decide whether to
         * reuse an existing row or create a new one.
         */
        long idColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long isDeletedColKey;
        long typeColKey;
        long isReadColKey;
        long titleColKey;
        long bodyColKey;
        long deepLinkColKey;
        long dataColKey;

        /**
         * Resolves every key by name from the stored NotificationItem schema, so the keys belong
         * to the file that schemaInfo describes. The two name arguments are the same for each
         * column.
         */
        NotificationItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NotificationItem");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.isReadColKey = addColumnDetails("isRead", "isRead", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.bodyColKey = addColumnDetails("body", "body", objectSchemaInfo);
            this.deepLinkColKey = addColumnDetails("deepLink", "deepLink", objectSchemaInfo);
            this.dataColKey = addColumnDetails("data", "data", objectSchemaInfo);
        }

        /**
         * super copies the shared state with the requested mutability. copy(src, this) then fills
         * the ten key fields, which the superclass cannot know about.
         */
        NotificationItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Clones this column info through the copy constructor above, so the clone carries all
            // ten keys.
            return new NotificationItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume NotificationItemColumnInfo arguments; any other ColumnInfo fails
            // here with ClassCastException before a key is copied.
            final NotificationItemColumnInfo src = (NotificationItemColumnInfo) rawSrc;
            final NotificationItemColumnInfo dst = (NotificationItemColumnInfo) rawDst;
            // Every key field must appear in this list. A field left out would keep the long
            // default of 0 in the destination.
            dst.idColKey = src.idColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.typeColKey = src.typeColKey;
            dst.isReadColKey = src.isReadColKey;
            dst.titleColKey = src.titleColKey;
            dst.bodyColKey = src.bodyColKey;
            dst.deepLinkColKey = src.deepLinkColKey;
            dst.dataColKey = src.dataColKey;
        }
    }

    /**
     * Built once during class initialisation, so getExpectedObjectSchemaInfo always hands out this
     * same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Until then it is null, and every accessor on a
     * proxy that never received a context fails with NullPointerException.
     */
    private NotificationItemColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy. The setters
     * also use it to check whether construction is still in progress.
     */
    private ProxyState<NotificationItem> proxyState;

    /**
     * The body dereferences proxyState, so it relies on realm$injectObjectContext having filled
     * that field during superclass construction. The field has no initializer, so the value set
     * there survives into this body. Marking construction finished closes the window in which
     * setters write defaults and realmSet$id is silently ignored.
     */
    com_garnetec_core_dal_dto_NotificationItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a proxy binds to one row once, and a later call cannot rebind
        // it to whatever context happens to be current.
        if (this.proxyState != null) {
            return;
        }
        // The creator filled this context just before constructing the proxy. Its values are
        // copied onto this proxy here, before the creator clears the context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries NotificationItem column info, which every creation
        // site in this class supplies.
        this.columnInfo = (NotificationItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NotificationItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write their values. newProxyInstance,
        // copyOrUpdate and the JSON update path pass false, so on those proxies such writes are
        // dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Stops the read when the owning Realm can no longer be used, instead of reading the row
        // through it.
        proxyState.getRealm$realm().checkIfValid();
        // The primary-key column is nullable, so this may return null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // During construction the call does nothing. The key was fixed when the row was created,
        // so any value passed here is discarded.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // After construction the key cannot change. The validity check runs first, so a closed
        // Realm reports its own error; otherwise the call always throws.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a plain string. No date parsing happens here, so the value comes back exactly
        // as it was written.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    @Override
    public void realmSet$createdAt(String value) {
        // During construction a write happens only if the context accepted default values. It goes
        // through the table with the trailing flag set to true; after construction, writes go
        // through the row instead. Every nullable setter below follows this same pattern.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is written with setNull and never passed to setString.
            if (value == null) {
                // Addresses the row through its table and object key, using the variant that takes
                // the trailing flag.
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, the validity check comes before any write, so a closed Realm fails
        // here and nothing is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        // Same read path as createdAt; the value is returned exactly as stored.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        // Same three outcomes as realmSet$createdAt: dropped when defaults are not accepted,
        // written with the trailing true flag during construction, otherwise written to the live
        // row.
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

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        // getBoolean yields a primitive, so a null cell is found with isNull first and returned as
        // null.
        if (proxyState.getRow$realm().isNull(columnInfo.isDeletedColKey)) {
            return null;
        }
        // Boxed back to Boolean for the nullable return type.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    @Override
    public void realmSet$isDeleted(Boolean value) {
        // Like the string setters, but stores a Boolean. The column is not required, so true,
        // false and null are all valid stored states.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDeletedColKey, row.getObjectKey(), true);
                return;
            }
            // The value is unboxed here; the null branch just above is what keeps unboxing from
            // throwing NullPointerException.
            row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isDeletedColKey);
            return;
        }
        // Unboxing is safe only because null was handled just above.
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; the value is not checked against any set of
        // known types.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(String value) {
        // Same three-way split as realmSet$createdAt: ignored, written as a default, or written to
        // the live row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isRead() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as realmGet$isDeleted: an unset flag comes back as null, not false,
        // so callers must handle three states.
        if (proxyState.getRow$realm().isNull(columnInfo.isReadColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isReadColKey);
    }

    @Override
    public void realmSet$isRead(Boolean value) {
        // Same construction and null rules as realmSet$isDeleted, applied to the isRead column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isReadColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isReadColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isReadColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isReadColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored text unchanged, or null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        // No length or content check is made; any string, including an empty one, is stored as
        // given.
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
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$body() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored text unchanged, or null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bodyColKey);
    }

    @Override
    public void realmSet$body(String value) {
        // Same three-way split as the other string setters, applied to the body column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bodyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bodyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bodyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bodyColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deepLink() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored link text unchanged, or null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deepLinkColKey);
    }

    @Override
    public void realmSet$deepLink(String value) {
        // The link is stored as an opaque string; nothing here validates or parses it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deepLinkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.deepLinkColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deepLinkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deepLinkColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$data() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored text unchanged, or null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dataColKey);
    }

    @Override
    public void realmSet$data(String value) {
        // Stored as an opaque string; any structure inside it is not interpreted here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dataColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dataColKey, value);
    }

    /**
     * Describes the table this code expects. The builder is told 10 persisted and 0 computed
     * properties, and the ten addPersistedProperty calls below supply exactly those. Only id is a
     * primary key, no column is indexed, and none is required, which is why every getter may
     * return null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NotificationItem", false, 10, 0);
        // The primary key is a nullable string, so one row may hold a null id. The import paths
        // find that row with findFirstNull.
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // Declared as a nullable BOOLEAN, which matches the Boolean (not boolean) accessor types.
        builder.addPersistedProperty("isDeleted", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("type", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("isRead", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("body", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("deepLink", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("data", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built during class initialisation, not a fresh copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column info on each call; its keys reflect the schemaInfo passed in.
     */
    public static NotificationItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NotificationItemColumnInfo(schemaInfo);
    }

    /**
     * Same value as ClassNameHelper.INTERNAL_CLASS_NAME and as the table name given to the schema
     * builder.
     */
    public static String getSimpleClassName() {
        return "NotificationItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "NotificationItem";
    }

    /**
     * When update is set, first tries to find an existing row by id and bind a proxy to it.
     * Otherwise, or when no row matches, it creates a row using the JSON id. It then applies only
     * the keys the JSON contains, so absent keys leave values untouched. Example: with update true
     * and a row with id a1, the JSON {"id":"a1","title":null} sets title to null and leaves every
     * other column as it was.
     */
    @SuppressWarnings("cast")
    public static NotificationItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded; the list is passed to createObjectInternal unchanged.
        final List<String> excludeFields = new ArrayList<String>(0);
        NotificationItem obj = null;
        if (update) {
            Table table = realm.getTable(NotificationItem.class);
            // Table and column info come from this Realm's schema, so the lookup uses the keys of
            // the file being written.
            NotificationItemColumnInfo columnInfo = (NotificationItemColumnInfo) realm.getSchema().getColumnInfo(NotificationItem.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is true both for an explicit null and for a missing key. A JSON
            // without id therefore searches for the row whose key is null instead of failing here.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // A match binds a proxy to that row with default values off, so setters called during
            // construction are dropped. The finally clears the context even if construction
            // throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NotificationItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_NotificationItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Here the key must be present: has() is
        // false for a missing key, so the IllegalArgumentException is thrown.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit JSON null becomes a null primary key for the new row.
                    obj = (io.realm.com_garnetec_core_dal_dto_NotificationItemRealmProxy) realm.createObjectInternal(NotificationItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_NotificationItemRealmProxy) realm.createObjectInternal(NotificationItem.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Both paths yield a managed proxy, so the setters below write straight to the row. id is
        // not set again because it is fixed once construction ends.
        final com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) obj;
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
        // getBoolean throws JSONException for a value it cannot read as a boolean. Any fields set
        // above have already been written to the row by then.
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                objProxy.realmSet$isDeleted(null);
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                objProxy.realmSet$isRead(null);
            } else {
                objProxy.realmSet$isRead((boolean) json.getBoolean("isRead"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("body")) {
            if (json.isNull("body")) {
                objProxy.realmSet$body(null);
            } else {
                objProxy.realmSet$body((String) json.getString("body"));
            }
        }
        if (json.has("deepLink")) {
            if (json.isNull("deepLink")) {
                objProxy.realmSet$deepLink(null);
            } else {
                objProxy.realmSet$deepLink((String) json.getString("deepLink"));
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                objProxy.realmSet$data(null);
            } else {
                // Last of the nine non-key fields. The managed object now reflects the JSON and is
                // returned as it is.
                objProxy.realmSet$data((String) json.getString("data"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged NotificationItem, then copies it into
     * the Realm. Unknown keys are skipped, and a key that appears twice keeps its last value.
     * Example: {"id":"n1","isRead":true,"extra":5} yields id n1 and isRead true, ignores extra,
     * and leaves the other fields as NotificationItem's constructor left them.
     */
    @SuppressWarnings("cast")
    public static NotificationItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain NotificationItem, not a proxy, so the setters below are NotificationItem's own
        // and not the row-writing ones in this class.
        final NotificationItem obj = new NotificationItem();
        final com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) obj;
        // Expects the reader to be positioned at the start of an object. The loop consumes every
        // member, so endObject below finds the closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must still be consumed with skipValue to advance the reader before
                // the field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Also set for an explicit null, so {"id":null} passes the check below and
                // produces a null primary key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts numbers and returns their text, so a numeric
                    // createdAt is stored in its string form.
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
            } else if (name.equals("isDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a JSON boolean token. A string or number here makes
                    // it throw, so parsing stops before anything reaches the Realm.
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isDeleted(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("isRead")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isRead((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isRead(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("body")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$body((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$body(null);
                }
            } else if (name.equals("deepLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deepLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deepLink(null);
                }
            } else if (name.equals("data")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$data((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$data(null);
                }
            } else {
                // Unknown names are consumed whole, including nested objects or arrays, so parsing
                // resumes at the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so a missing id is reported after every
        // other value was consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The object reaches the Realm here. The method returns what copyToRealm returns, not obj
        // itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row through the object context. Default values are off and
     * no fields are excluded, so setters called during construction leave the row's values as they
     * are.
     */
    static com_garnetec_core_dal_dto_NotificationItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NotificationItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_NotificationItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_NotificationItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Checks run in this order: a live managed object from a Realm at the same path is returned as
     * is; one owned by another thread is rejected; a source already handled in this operation
     * comes from the cache. Then update chooses between update() on the matching row and copy()
     * into a new row. Example: with update true, id a1 and no row a1, canUpdate becomes false and
     * copy() creates the row.
     */
    public static NotificationItem copyOrUpdate(Realm realm, NotificationItemColumnInfo columnInfo, NotificationItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects with no Realm skip this block and are treated as plain
        // sources to copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Checked before the path, so even a proxy of the same file held by another thread's
            // Realm instance throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache makes a source seen twice in one operation map to the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationItem) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_NotificationItemRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NotificationItem.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id looks for the row whose key is null, so a source with a null id updates
            // that row if one exists.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Bound with this call's columnInfo. The proxy is cached before update() runs,
                    // so later lookups of the same source reuse it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_NotificationItemRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with the same id exists;
        // otherwise a new row is built.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all ten values of newObject, including id, and returns a proxy bound
     * to it. A cache hit returns the earlier copy without touching the table.
     */
    public static NotificationItem copy(Realm realm, NotificationItemColumnInfo columnInfo, NotificationItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NotificationItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) newObject;

        Table table = realm.getTable(NotificationItem.class);
        // The builder collects every column value first and applies the given import flags when it
        // creates the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addBoolean(columnInfo.isReadColKey, realmObjectSource.realmGet$isRead());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.bodyColKey, realmObjectSource.realmGet$body());
        builder.addString(columnInfo.deepLinkColKey, realmObjectSource.realmGet$deepLink());
        builder.addString(columnInfo.dataColKey, realmObjectSource.realmGet$data());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The row is bound through newProxyInstance, and the result is cached under the source
        // object before it is returned.
        io.realm.com_garnetec_core_dal_dto_NotificationItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one object as a new row through native table calls, without creating a proxy, and
     * returns the row's key. A managed object from this Realm's path just returns its own key. A
     * row that already has the same id is treated as an error instead of being reused. Null values
     * are skipped, leaving those columns as createRowWithPrimaryKey left them.
     */
    public static long insert(Realm realm, NotificationItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // Fetched on every call; the batch version below fetches these once for all elements.
        Table table = realm.getTable(NotificationItem.class);
        long tableNativePtr = table.getNativePtr();
        NotificationItemColumnInfo columnInfo = (NotificationItemColumnInfo) realm.getSchema().getColumnInfo(NotificationItem.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // Native lookups work on the raw table pointer; a null key uses the null-search
            // variant.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with only its key set; the other columns are filled below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Reached when a row already holds this id, which insert rejects instead of reusing
            // the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the columns are written. The value is the one createRowWithPrimaryKey
        // returned, and the method returns it too.
        cache.put(object, rowIndex);
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            // The trailing false separates these writes from the default-value writes that the
            // setters make during construction.
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        Boolean realmGet$isDeleted = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
        }
        String realmGet$type = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        Boolean realmGet$isRead = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$isRead();
        if (realmGet$isRead != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, realmGet$isRead, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$body = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$body();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
        }
        String realmGet$deepLink = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$deepLink();
        if (realmGet$deepLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
        }
        String realmGet$data = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert to each element, fetching the table, pointer and column
     * keys once for the whole batch. Elements already in the cache are skipped, and a managed
     * object from this Realm records its existing key. A duplicate id stops the loop partway;
     * earlier elements have already been written by then.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NotificationItem.class);
        long tableNativePtr = table.getNativePtr();
        NotificationItemColumnInfo columnInfo = (NotificationItemColumnInfo) realm.getSchema().getColumnInfo(NotificationItem.class);
        long pkColumnKey = columnInfo.idColKey;
        NotificationItem object = null;
        while (objects.hasNext()) {
            // Every element must be a NotificationItem; any other model type fails this cast with
            // ClassCastException.
            object = (NotificationItem) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // Same fast path as the single insert, except the existing key goes into the cache
            // instead of being returned.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$id();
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
            // Caching here makes a later occurrence of the same object hit the skip check above.
            cache.put(object, rowIndex);
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            Boolean realmGet$isDeleted = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$isDeleted();
            if (realmGet$isDeleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
            }
            String realmGet$type = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }
            Boolean realmGet$isRead = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$isRead();
            if (realmGet$isRead != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, realmGet$isRead, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$body = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$body();
            if (realmGet$body != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
            }
            String realmGet$deepLink = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$deepLink();
            if (realmGet$deepLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
            }
            String realmGet$data = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$data();
            if (realmGet$data != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data, false);
            }
        }
    }

    /**
     * Works like insert, except that a matching id reuses that row instead of failing, and every
     * column is written, nulls included. Example: row a1 has title x; an object with id a1 and a
     * null title sets that title to null, so the row mirrors the object exactly.
     */
    public static long insertOrUpdate(Realm realm, NotificationItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(NotificationItem.class);
        long tableNativePtr = table.getNativePtr();
        NotificationItemColumnInfo columnInfo = (NotificationItemColumnInfo) realm.getSchema().getColumnInfo(NotificationItem.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A missing row is created with the key; an existing row is reused as it is, unlike
        // insert, which rejects it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            // The explicit null write matters because the reused row may still hold an older
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        Boolean realmGet$isDeleted = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, false);
        }
        String realmGet$type = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        Boolean realmGet$isRead = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$isRead();
        if (realmGet$isRead != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, realmGet$isRead, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isReadColKey, rowIndex, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$body = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$body();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyColKey, rowIndex, false);
        }
        String realmGet$deepLink = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$deepLink();
        if (realmGet$deepLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, false);
        }
        String realmGet$data = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Per-element version of insertOrUpdate. Because of the cache skip, only the first occurrence
     * of an object is written. Two distinct objects with the same id both write the same row, so
     * the later one wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NotificationItem.class);
        long tableNativePtr = table.getNativePtr();
        NotificationItemColumnInfo columnInfo = (NotificationItemColumnInfo) realm.getSchema().getColumnInfo(NotificationItem.class);
        long pkColumnKey = columnInfo.idColKey;
        NotificationItem object = null;
        while (objects.hasNext()) {
            object = (NotificationItem) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before the columns are written, so a later element that is the same object is
            // skipped by the check above.
            cache.put(object, rowIndex);
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                // Clears any older value in a reused row, just as the single-object version does.
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            Boolean realmGet$isDeleted = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$isDeleted();
            if (realmGet$isDeleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, false);
            }
            String realmGet$type = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            Boolean realmGet$isRead = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$isRead();
            if (realmGet$isRead != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, realmGet$isRead, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isReadColKey, rowIndex, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$body = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$body();
            if (realmGet$body != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bodyColKey, rowIndex, false);
            }
            String realmGet$deepLink = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$deepLink();
            if (realmGet$deepLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, false);
            }
            String realmGet$data = ((com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) object).realmGet$data();
            if (realmGet$data != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed row into a plain NotificationItem, using a depth limit and a cache keyed by
     * the source. Returns null when realmObject is null or currentDepth exceeds maxDepth; for
     * example, currentDepth 1 with maxDepth 0 gives null. No linked objects are followed here, so
     * depth only decides whether this top-level copy is made.
     */
    public static NotificationItem createDetachedCopy(NotificationItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NotificationItem unmanagedObject;
        // First visit: remember the new copy together with the depth at which it was made.
        if (cachedObject == null) {
            unmanagedObject = new NotificationItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or a shallower one, so the earlier copy is reused.
                // Example: cached at minDepth 1 and reached now at depth 2 returns the cached
                // object.
                return (NotificationItem) cachedObject.object;
            }
            // Seen before only at a deeper level: the same instance is refilled and minDepth
            // lowered, say from 2 to 1, so anyone holding that copy sees fresh values.
            unmanagedObject = (NotificationItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) realmObject;
        // unmanagedCopy is a plain NotificationItem, so its realmSet$id is not the throwing
        // override in this class, and the key is copied like any other field.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$isRead(realmSource.realmGet$isRead());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$body(realmSource.realmGet$body());
        unmanagedCopy.realmSet$deepLink(realmSource.realmGet$deepLink());
        unmanagedCopy.realmSet$data(realmSource.realmGet$data());

        return unmanagedObject;
    }

    /**
     * Writes every value of newObject into the row already bound to realmObject and returns that
     * same proxy. id is included with the rest; copyOrUpdate found the row by this same id.
     */
    static NotificationItem update(Realm realm, NotificationItemColumnInfo columnInfo, NotificationItem realmObject, NotificationItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface) newObject;
        Table table = realm.getTable(NotificationItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column is handed to the builder, nulls included, so the update covers the full set
        // of values from newObject.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addBoolean(columnInfo.isReadColKey, realmObjectSource.realmGet$isRead());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.bodyColKey, realmObjectSource.realmGet$body());
        builder.addString(columnInfo.deepLinkColKey, realmObjectSource.realmGet$deepLink());
        builder.addString(columnInfo.dataColKey, realmObjectSource.realmGet$data());

        // Applies the collected values to the existing row instead of creating a new one, as
        // copy() does.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects short-circuit, so no getter runs against an unusable row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Renders each column as {name:value} inside brackets, with null shown as the word null,
        // for example NotificationItem = proxy[{id:a1},{createdAt:null},...]. Each getter runs
        // twice, once for the test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("NotificationItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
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
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted() != null ? realmGet$isDeleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRead:");
        stringBuilder.append(realmGet$isRead() != null ? realmGet$isRead() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(realmGet$body() != null ? realmGet$body() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deepLink:");
        stringBuilder.append(realmGet$deepLink() != null ? realmGet$deepLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding state that copyOrUpdate, insert and insertOrUpdate inspect to detect
        // objects already managed by a Realm.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses only the Realm path, table name and object key, never column values, so the hash
        // stays the same while fields change. equals compares these same three, plus frozen state
        // and version, so equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination; a null path or name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its two halves. Example: key 0x100000001
        // gives 0x100000000, whose int cast is 0, the same hash as key 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they point at the same row of the same table in the same
        // Realm file, are both frozen or both live, and are at the same version. Field values are
        // never compared, so two rows with identical contents but different keys are unequal.
        if (this == o) return true;
        // Comparing classes means a plain NotificationItem is never equal to a proxy, even when
        // the values match.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_NotificationItemRealmProxy aNotificationItem = (com_garnetec_core_dal_dto_NotificationItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aNotificationItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path on either side counts as equal only if both paths are null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies on the same file at different versions, such as two frozen snapshots, are
        // unequal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNotificationItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // All earlier checks passed, so equality now rests on the object key alone.
        if (proxyState.getRow$realm().getObjectKey() != aNotificationItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
