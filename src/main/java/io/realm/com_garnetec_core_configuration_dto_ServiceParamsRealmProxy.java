/*
 * Maps a record of two nullable strings, name and paramsString, with no primary key, onto a Realm
 * table. Each proxy instance is tied to one table row through a per-thread object context:
 * newProxyInstance fills that context, the constructor path reads it in realm$injectObjectContext,
 * and from then on the getters and setters read and write the row directly. The static methods
 * bring data in from JSON, from unmanaged instances through copy, or in bulk through insert and
 * insertOrUpdate, which use native table calls. createDetachedCopy takes data back out into plain
 * objects. With no key to match, the copy, insert and JSON-object paths add a new row unless they
 * are handed a live object that already belongs to the same Realm.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.configuration.dto.ServiceParams;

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
 * The proxy's own accessors read and write one Realm row rather than the model's fields.
 * columnInfo and proxyState stay null until realm$injectObjectContext runs, so no accessor may be
 * called before that.
 */
@SuppressWarnings("all")
public class com_garnetec_core_configuration_dto_ServiceParamsRealmProxy extends ServiceParams
    implements RealmObjectProxy, com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface {

    /**
     * Holds the column keys of the ServiceParams table. They are resolved once per schema so that
     * accessors address columns by key, not by name.
     */
    static final class ServiceParamsColumnInfo extends ColumnInfo {
        /**
         * Set by the schema constructor or by copy. It is only valid for the schema it was
         * resolved against.
         */
        long nameColKey;
        long paramsStringColKey;

        ServiceParamsColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 2 matches the two columns registered below. Adding a field means
            // raising both this count and the one in createExpectedObjectSchemaInfo.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ServiceParams");
            // addColumnDetails maps the Java field name to the internal column name, which is the
            // same string here, and returns the column key.
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.paramsStringColKey = addColumnDetails("paramsString", "paramsString", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base class records the mutability flag, then copy(src, this)
         * copies the key fields across.
         */
        ServiceParamsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ServiceParamsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are instances of this class; any other ColumnInfo
            // subclass raises ClassCastException.
            final ServiceParamsColumnInfo src = (ServiceParamsColumnInfo) rawSrc;
            final ServiceParamsColumnInfo dst = (ServiceParamsColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.paramsStringColKey = src.paramsStringColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every proxy.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ServiceParamsColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row and carries the construction-time flags. Every
     * accessor goes through it.
     */
    private ProxyState<ServiceParams> proxyState;

    com_garnetec_core_configuration_dto_ServiceParamsRealmProxy() {
        // proxyState has no initializer, so this line depends on realm$injectObjectContext having
        // run during superclass construction. Finishing construction switches the setters from
        // default-value handling to ordinary validated writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run once only. A repeated call keeps the first Realm and row instead of
        // re-reading a context that may already have been cleared.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context, which must still be filled at this point. newProxyInstance
        // sets it just before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ServiceParamsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ServiceParams>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this flag is false, assignments made while the object is still under construction
        // are ignored. That keeps the model's initial field values from overwriting data already
        // in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        // checkIfValid throws if the Realm is closed or is being used from another thread, before
        // the row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // During construction the setter only applies default values and skips the validity check.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so wrapping an existing row never
            // rewrites it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true flags this write as a default value, not as an ordinary
                // change.
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The column is declared NOT_REQUIRED, so null is stored as a database null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$paramsString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paramsStringColKey);
    }

    @Override
    public void realmSet$paramsString(String value) {
        // Same two branches as realmSet$name, applied to the paramsString column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paramsStringColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.paramsStringColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paramsStringColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paramsStringColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments: class name, not embedded, 2 persisted properties, 0 computed properties. The
        // count must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ServiceParams", false, 2, 0);
        // Optional string with no primary key and no index, so duplicate and null values are both
        // allowed.
        builder.addPersistedProperty("name", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("paramsString", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ServiceParamsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ServiceParamsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ServiceParams";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ServiceParams";
    }

    @SuppressWarnings("cast")
    public static ServiceParams createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list, so no field is excluded when the row is created.
        final List<String> excludeFields = new ArrayList<String>(0);
        ServiceParams obj = null;
        // obj is still null at this point, so every call creates a new row. With no primary key
        // there is no existing row to look up, and update has no effect.
        if (obj == null) {
            obj = realm.createObjectInternal(ServiceParams.class, true, excludeFields);
        }

        final com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) obj;
        // An absent key leaves the field at its default. A key that is present with JSON null
        // stores null: {"name":null} clears name and leaves paramsString unchanged.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("paramsString")) {
            if (json.isNull("paramsString")) {
                objProxy.realmSet$paramsString(null);
            } else {
                objProxy.realmSet$paramsString((String) json.getString("paramsString"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ServiceParams createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on an unmanaged instance and copied into the Realm only after the
        // whole JSON object has been read.
        final ServiceParams obj = new ServiceParams();
        final com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A JSON null still has to be consumed with skipValue. Otherwise the reader stays
                // on the null token and the next nextName fails.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("paramsString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paramsString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paramsString(null);
                }
            } else {
                // Unknown property names are skipped, so extra JSON fields are accepted.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The copy runs after endObject, so a malformed stream throws before anything reaches the
        // Realm.
        return realm.copyToRealm(obj);
    }

    static com_garnetec_core_configuration_dto_ServiceParamsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded, so the new proxy only wraps the
        // row and writes nothing to it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ServiceParams.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_configuration_dto_ServiceParamsRealmProxy obj = new io.realm.com_garnetec_core_configuration_dto_ServiceParamsRealmProxy();
        // Clearing the context right after construction keeps it from being picked up by a later,
        // unrelated proxy.
        objectContext.clear();
        return obj;
    }

    public static ServiceParams copyOrUpdate(Realm realm, ServiceParamsColumnInfo columnInfo, ServiceParams object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed objects take this shortcut. Frozen objects and unmanaged instances
        // fall through to a full copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object may only be used on its own Realm's thread, so input from another
            // thread is rejected before any field is read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to the proxy already made for it in this operation, so
        // a source passed twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ServiceParams) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ServiceParams copy(Realm realm, ServiceParamsColumnInfo columnInfo, ServiceParams newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ServiceParams) cachedRealmObject;
        }

        com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) newObject;

        Table table = realm.getTable(ServiceParams.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.paramsStringColKey, realmObjectSource.realmGet$paramsString());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_garnetec_core_configuration_dto_ServiceParamsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The source is cached only after its row exists, so later references to the same source
        // reuse that row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, ServiceParams object, Map<RealmModel,Long> cache) {
        // A live object of this same Realm is already stored, so its object key is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ServiceParams.class);
        long tableNativePtr = table.getNativePtr();
        ServiceParamsColumnInfo columnInfo = (ServiceParamsColumnInfo) realm.getSchema().getColumnInfo(ServiceParams.class);
        // Always a new row, because without a primary key there is no row to match.
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the fields are written, so the batch form skips this object if
        // it appears again.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) object).realmGet$name();
        // Null is skipped because a new row already holds null in these nullable columns.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$paramsString = ((com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) object).realmGet$paramsString();
        if (realmGet$paramsString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, realmGet$paramsString, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ServiceParams.class);
        long tableNativePtr = table.getNativePtr();
        ServiceParamsColumnInfo columnInfo = (ServiceParamsColumnInfo) realm.getSchema().getColumnInfo(ServiceParams.class);
        ServiceParams object = null;
        while (objects.hasNext()) {
            object = (ServiceParams) objects.next();
            // Objects already handled in this operation are skipped, so duplicates in the iterator
            // produce only one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$name = ((com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$paramsString = ((com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) object).realmGet$paramsString();
            if (realmGet$paramsString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, realmGet$paramsString, false);
            }
        }
    }

    /**
     * Differs from insert only in writing nulls explicitly. It still creates a new row each time,
     * since there is no key to match.
     */
    public static long insertOrUpdate(Realm realm, ServiceParams object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ServiceParams.class);
        long tableNativePtr = table.getNativePtr();
        ServiceParamsColumnInfo columnInfo = (ServiceParamsColumnInfo) realm.getSchema().getColumnInfo(ServiceParams.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$name = ((com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // An explicit null write, so the column ends up cleared rather than left unset.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$paramsString = ((com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) object).realmGet$paramsString();
        if (realmGet$paramsString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, realmGet$paramsString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ServiceParams.class);
        long tableNativePtr = table.getNativePtr();
        ServiceParamsColumnInfo columnInfo = (ServiceParamsColumnInfo) realm.getSchema().getColumnInfo(ServiceParams.class);
        ServiceParams object = null;
        while (objects.hasNext()) {
            object = (ServiceParams) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$name = ((com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$paramsString = ((com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) object).realmGet$paramsString();
            if (realmGet$paramsString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, realmGet$paramsString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paramsStringColKey, rowIndex, false);
            }
        }
    }

    /**
     * Depth example: with maxDepth 0, the top object at depth 0 is copied, but a call at depth 1
     * returns null.
     */
    public static ServiceParams createDetachedCopy(ServiceParams realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ServiceParams unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ServiceParams();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already filled at the same or a shallower depth. If it was cached
                // at minDepth 1 and is reached again at depth 2, the cached copy is returned
                // unchanged.
                return (ServiceParams) cachedObject.object;
            }
            unmanagedObject = (ServiceParams) cachedObject.object;
            // The object is now reached at a shallower depth, for example 1 after 2, so the same
            // instance is filled again and minDepth drops to 1.
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface unmanagedCopy = (com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) unmanagedObject;
        com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface realmSource = (com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$paramsString(realmSource.realmGet$paramsString());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // If the object is deleted or its Realm is closed, a fixed marker is returned instead of
        // an exception from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like ServiceParams = proxy[{name:a},{paramsString:null}], where a null
        // field prints the word null.
        StringBuilder stringBuilder = new StringBuilder("ServiceParams = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paramsString:");
        stringBuilder.append(realmGet$paramsString() != null ? realmGet$paramsString() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from the Realm path, table name and object key, not from field values, so
        // two rows with equal contents hash differently.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For objKey 5 this adds 5. For objKey 2^32 + 1, the
        // shift gives 1, the XOR leaves 2^32, and the int cast keeps 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a proxy is never equal to an unmanaged instance.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_configuration_dto_ServiceParamsRealmProxy aServiceParams = (com_garnetec_core_configuration_dto_ServiceParamsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aServiceParams.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are not equal, and neither are views taken at
        // different Realm versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aServiceParams.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once file, frozen state, version and table agree, the object key alone decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aServiceParams.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
