/*
 * Connects the UserActivityItem model to a Realm table with three nullable properties: a userId
 * string primary key, a lastActivity date and an updatedAt string. The nested column-info class
 * turns those property names into column keys. Each proxy instance reads and writes its row
 * through a ProxyState, which is filled from the thread-local BaseRealm.objectContext in
 * realm$injectObjectContext. The static helpers create or update rows from JSON objects and JSON
 * streams, copy unmanaged objects in (copyOrUpdate hands off to copy or update), bulk-insert
 * through native table calls, and build detached unmanaged copies. Every path that wraps an
 * existing row sets the object context before calling the constructor and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.UserActivityItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_UserActivityItemRealmProxy extends UserActivityItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface {

    /**
     * Holds the column key of each of the three properties, looked up by name in the schema's
     * "UserActivityItem" object info; super(3) sizes the base for exactly three columns.
     */
    static final class UserActivityItemColumnInfo extends ColumnInfo {
        /**
         * Column keys come from the schema, not from property order, and every accessor and insert
         * helper indexes the row with them, so they must match the Realm file this info was built
         * for.
         */
        long userIdColKey;
        long lastActivityColKey;
        long updatedAtColKey;

        UserActivityItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserActivityItem");
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.lastActivityColKey = addColumnDetails("lastActivity", "lastActivity", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base copies its own state with the mutable flag, then copy(src,
         * this) carries over the three keys.
         */
        UserActivityItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserActivityItemColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so passing any other ColumnInfo type fails
         * with ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserActivityItemColumnInfo src = (UserActivityItemColumnInfo) rawSrc;
            final UserActivityItemColumnInfo dst = (UserActivityItemColumnInfo) rawDst;
            dst.userIdColKey = src.userIdColKey;
            dst.lastActivityColKey = src.lastActivityColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
        }
    }

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and shared by every
     * caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    private UserActivityItemColumnInfo columnInfo;
    private ProxyState<UserActivityItem> proxyState;

    /**
     * The body calls proxyState directly, so realm$injectObjectContext must already have filled it
     * before this body runs; otherwise it throws NullPointerException. Marking construction
     * finished switches the setters from their construction branch to normal managed writes.
     */
    com_garnetec_core_dal_dto_UserActivityItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early once proxyState is set, so a second call keeps the first context. Otherwise it
     * copies the realm, row, column info, accept-default flag and excluded fields from the
     * thread-local context, which the caller must have set just before constructing the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserActivityItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserActivityItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        // The Realm's validity is checked before every row read. userId is read straight as a
        // string; a null stored key comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    /**
     * The primary key is immutable on a managed object. Assignments made while the object is still
     * being built are ignored, and any later call throws RealmException once the validity check
     * passes.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$lastActivity() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column returns null here instead of reading a date.
        if (proxyState.getRow$realm().isNull(columnInfo.lastActivityColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastActivityColKey);
    }

    @Override
    public void realmSet$lastActivity(Date value) {
        // While the object is being built, the value is written only if the context allowed
        // default values. The write goes through the table with the row's object key and true as
        // the final flag, instead of through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastActivityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.lastActivityColKey, row.getObjectKey(), value, true);
            return;
        }

        // The normal managed path: validate the Realm, then store null or the date on the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastActivityColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.lastActivityColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        // Follows the same construction and managed branches as realmSet$lastActivity, but stores
        // a string.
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

    /**
     * Declares what the Realm file must contain: three persisted and zero computed properties.
     * userId is the primary key; no property is indexed and none is required, so each of the three
     * can hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserActivityItem", false, 3, 0);
        builder.addPersistedProperty("userId", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("lastActivity", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against a concrete schema; the result is the columnInfo that copy,
     * update and the proxies use.
     */
    public static UserActivityItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserActivityItemColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "UserActivityItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserActivityItem";
    }

    /**
     * With update true, the method first looks for an existing row whose userId matches the JSON
     * value, using findFirstNull when that value is JSON null, and wraps the row if one is found.
     * Otherwise it creates a new object keyed by userId and throws IllegalArgumentException if the
     * key is absent. Afterwards only the keys present in the JSON are written, so absent keys keep
     * their current or default values.
     */
    @SuppressWarnings("cast")
    public static UserActivityItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Stays empty, so no field is excluded when a new object is created.
        final List<String> excludeFields = new ArrayList<String>(0);
        UserActivityItem obj = null;
        if (update) {
            Table table = realm.getTable(UserActivityItem.class);
            UserActivityItemColumnInfo columnInfo = (UserActivityItemColumnInfo) realm.getSchema().getColumnInfo(UserActivityItem.class);
            long pkColumnKey = columnInfo.userIdColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("userId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("userId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // acceptDefaultValue is false, so the constructor does not write defaults over the
                // existing row. The finally block clears the thread-local context even if
                // construction throws, so a stale row never leaks into the next proxy built on
                // this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserActivityItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_UserActivityItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("userId")) {
                if (json.isNull("userId")) {
                    // A JSON null key still creates an object, this time with a null primary key,
                    // because the schema lets userId be null.
                    obj = (io.realm.com_garnetec_core_dal_dto_UserActivityItemRealmProxy) realm.createObjectInternal(UserActivityItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_UserActivityItemRealmProxy) realm.createObjectInternal(UserActivityItem.class, json.getString("userId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
        }

        final com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) obj;
        if (json.has("lastActivity")) {
            if (json.isNull("lastActivity")) {
                objProxy.realmSet$lastActivity(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate. Any other value is read as
                // milliseconds since the epoch, so 1000 becomes one second after
                // 1970-01-01T00:00:00Z.
                Object timestamp = json.get("lastActivity");
                if (timestamp instanceof String) {
                    objProxy.realmSet$lastActivity(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$lastActivity(new Date(json.getLong("lastActivity")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((String) json.getString("updatedAt"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain, unmanaged UserActivityItem while streaming the fields in any order, skips
     * names it does not know, then hands the object to copyToRealm. The primary key check runs
     * only after endObject, so a stream without userId is fully consumed before the
     * IllegalArgumentException is thrown.
     */
    @SuppressWarnings("cast")
    public static UserActivityItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final UserActivityItem obj = new UserActivityItem();
        final com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                // A JSON null token must still be consumed with skipValue, or the reader would be
                // left on the value instead of the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("lastActivity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastActivity(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are applied: 0 becomes the epoch, while -5 leaves
                    // lastActivity as it was on the new object.
                    if (timestamp > -1) {
                        objProxy.realmSet$lastActivity(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$lastActivity(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The flag is set even for a JSON null userId, so only a missing key fails here.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row. Setting the thread-local context right before construction is what
     * lets realm$injectObjectContext pick up this realm and row, and clearing it afterwards keeps
     * the context from reaching later proxies.
     */
    static com_garnetec_core_dal_dto_UserActivityItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserActivityItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_UserActivityItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_UserActivityItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live, unfrozen managed object is returned unchanged when its Realm has the same path, and
     * rejected when it belongs to a Realm on another thread. A frozen object, or one from a
     * different path, is copied like an unmanaged one. The cache is checked first, so an object
     * met earlier in the same operation maps to the same proxy.
     */
    public static UserActivityItem copyOrUpdate(Realm realm, UserActivityItemColumnInfo columnInfo, UserActivityItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserActivityItem) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_UserActivityItemRealmProxy realmObject = null;
        // canUpdate drops to false when no row has the key, so update mode creates a new row for
        // an unseen userId instead of failing.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserActivityItem.class);
            long pkColumnKey = columnInfo.userIdColKey;
            String value = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$userId();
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
                    realmObject = new io.realm.com_garnetec_core_dal_dto_UserActivityItemRealmProxy();
                    // The proxy is cached before update runs, so the source object resolves to
                    // this same proxy if it is seen again during the operation.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row holding all three values, nulls included, through OsObjectBuilder with the
     * caller's import flags, then wraps it with newProxyInstance and caches it against the source
     * object.
     */
    public static UserActivityItem copy(Realm realm, UserActivityItemColumnInfo columnInfo, UserActivityItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserActivityItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) newObject;

        Table table = realm.getTable(UserActivityItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addDate(columnInfo.lastActivityColKey, realmObjectSource.realmGet$lastActivity());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_garnetec_core_dal_dto_UserActivityItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing object key when the object is already managed by a Realm at the same
     * path. Otherwise it looks up userId and calls throwDuplicatePrimaryKeyException when the key
     * already exists, including a second null key. A new row is written only for non-null fields,
     * so null fields keep the new row's column defaults. The cache maps the object to the key it
     * returned.
     */
    public static long insert(Realm realm, UserActivityItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserActivityItem.class);
        long tableNativePtr = table.getNativePtr();
        UserActivityItemColumnInfo columnInfo = (UserActivityItemColumnInfo) realm.getSchema().getColumnInfo(UserActivityItem.class);
        long pkColumnKey = columnInfo.userIdColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$userId();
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
        // The mapping is cached before the fields are written, so the cache already holds the new
        // key while the object's fields are being stored.
        cache.put(object, rowIndex);
        java.util.Date realmGet$lastActivity = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$lastActivity();
        if (realmGet$lastActivity != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastActivityColKey, rowIndex, realmGet$lastActivity.getTime(), false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        return rowIndex;
    }

    /**
     * Does the same work as the single-object insert for each element, but looks up the table
     * pointer and column info once for the whole batch. Elements already in the cache are skipped,
     * so a duplicate reference is inserted only once instead of raising a duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserActivityItem.class);
        long tableNativePtr = table.getNativePtr();
        UserActivityItemColumnInfo columnInfo = (UserActivityItemColumnInfo) realm.getSchema().getColumnInfo(UserActivityItem.class);
        long pkColumnKey = columnInfo.userIdColKey;
        UserActivityItem object = null;
        while (objects.hasNext()) {
            object = (UserActivityItem) objects.next();
            // The cache check comes before the managed-object check, so an object already mapped
            // by an earlier call is not looked at again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$userId();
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
            java.util.Date realmGet$lastActivity = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$lastActivity();
            if (realmGet$lastActivity != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastActivityColKey, rowIndex, realmGet$lastActivity.getTime(), false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same userId is reused instead of rejected.
     * Null fields are written as explicit nulls, so an upsert clears values the row held before;
     * for example, an object with a null updatedAt erases the stored updatedAt.
     */
    public static long insertOrUpdate(Realm realm, UserActivityItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserActivityItem.class);
        long tableNativePtr = table.getNativePtr();
        UserActivityItemColumnInfo columnInfo = (UserActivityItemColumnInfo) realm.getSchema().getColumnInfo(UserActivityItem.class);
        long pkColumnKey = columnInfo.userIdColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$userId();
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
        java.util.Date realmGet$lastActivity = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$lastActivity();
        if (realmGet$lastActivity != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastActivityColKey, rowIndex, realmGet$lastActivity.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastActivityColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate: the table and column lookups are shared, cached elements
     * are skipped, and already-managed elements from the same path are recorded under their
     * current key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserActivityItem.class);
        long tableNativePtr = table.getNativePtr();
        UserActivityItemColumnInfo columnInfo = (UserActivityItemColumnInfo) realm.getSchema().getColumnInfo(UserActivityItem.class);
        long pkColumnKey = columnInfo.userIdColKey;
        UserActivityItem object = null;
        while (objects.hasNext()) {
            object = (UserActivityItem) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$userId();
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
            java.util.Date realmGet$lastActivity = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$lastActivity();
            if (realmGet$lastActivity != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastActivityColKey, rowIndex, realmGet$lastActivity.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastActivityColKey, rowIndex, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null source. The cache stores each copy with the lowest
     * depth at which it was reached. Reaching an object at depth 2 and then at depth 1 refills the
     * same copy and lowers minDepth to 1, while reaching it again at depth 2 returns the copy
     * untouched.
     */
    public static UserActivityItem createDetachedCopy(UserActivityItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserActivityItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserActivityItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserActivityItem) cachedObject.object;
            }
            unmanagedObject = (UserActivityItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) realmObject;
        // The copy goes through the model's own setters, so the detached result holds plain values
        // that can be read outside the Realm.
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$lastActivity(realmSource.realmGet$lastActivity());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

        return unmanagedObject;
    }

    /**
     * Writes all three source values, nulls included, onto the row through
     * updateExistingTopLevelObject with the given flags. realmObject already wraps that row and is
     * returned as is, so the caller's proxy sees the new values.
     */
    static UserActivityItem update(Realm realm, UserActivityItemColumnInfo columnInfo, UserActivityItem realmObject, UserActivityItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface) newObject;
        Table table = realm.getTable(UserActivityItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // userId is passed along with the other fields because the builder needs the whole
        // object's values; realmSet$userId would throw if asked to change the key.
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addDate(columnInfo.lastActivityColKey, realmObjectSource.realmGet$lastActivity());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid object prints "Invalid object" without touching the row. Otherwise the output
     * looks like UserActivityItem = proxy[{userId:u1},{lastActivity:null},{updatedAt:x}], with the
     * date shown by Date.toString.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserActivityItem = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastActivity:");
        stringBuilder.append(realmGet$lastActivity() != null ? realmGet$lastActivity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key with the usual multiply-by-31
     * scheme, folding the 64-bit key into 32 bits by XOR of its halves; a key of 5 contributes 5.
     * The Realm version is left out, so proxies that equals treats as equal always share a hash.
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
     * Two proxies are equal only if they have the same class, Realm path, frozen state, Realm
     * version, table name and object key. The same row read from two different versions is
     * therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_UserActivityItemRealmProxy aUserActivityItem = (com_garnetec_core_dal_dto_UserActivityItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUserActivityItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserActivityItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aUserActivityItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
