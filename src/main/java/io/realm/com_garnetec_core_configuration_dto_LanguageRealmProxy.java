/*
 * Maps the Language model onto a Realm table of three nullable string columns (title, code,
 * isoString), so that every field read and write on a managed instance goes to a row of that table
 * instead of to Java fields. LanguageColumnInfo resolves the column keys from the schema, and
 * newProxyInstance stages realm, row and column info in the thread-local object context so that
 * realm$injectObjectContext can pick them up while the proxy is being constructed. The static
 * helpers turn unmanaged objects or JSON into rows (copy, insert, insertOrUpdate,
 * createOrUpdateUsingJsonObject, createUsingJsonStream), and createDetachedCopy turns rows back
 * into plain objects. The caches passed into these helpers map a source object to its earlier
 * result, so a repeated object reuses that result instead of getting a second row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.configuration.dto.Language;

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
public class com_garnetec_core_configuration_dto_LanguageRealmProxy extends Language
    implements RealmObjectProxy, com_garnetec_core_configuration_dto_LanguageRealmProxyInterface {

    /**
     * Holds the table column key for each of the three fields, resolved by property name from the
     * object schema named "Language"; the accessors use these keys to address cells of the bound
     * row.
     */
    static final class LanguageColumnInfo extends ColumnInfo {
        long titleColKey;
        long codeColKey;
        long isoStringColKey;

        LanguageColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below, so adding a
            // persisted field means raising this count as well.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Language");
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
            this.isoStringColKey = addColumnDetails("isoString", "isoString", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column info with the given mutability, then takes over its
         * three keys through copy(src, this).
         */
        LanguageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LanguageColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LanguageColumnInfo src = (LanguageColumnInfo) rawSrc;
            final LanguageColumnInfo dst = (LanguageColumnInfo) rawDst;
            dst.titleColKey = src.titleColKey;
            dst.codeColKey = src.codeColKey;
            dst.isoStringColKey = src.isoStringColKey;
        }
    }

    /**
     * Built once when the class loads; it describes the schema this proxy expects, with three
     * STRING properties that are neither primary key, indexed nor required, so any of them may
     * hold null.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor, hashCode and
     * equals dereferences them.
     */
    private LanguageColumnInfo columnInfo;
    private ProxyState<Language> proxyState;

    /**
     * proxyState must already be set when this body runs; it comes from the object context that
     * newProxyInstance fills just before calling this constructor.
     */
    com_garnetec_core_configuration_dto_LanguageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once, so a later call cannot rebind the
        // proxy to whatever row the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and holds data only between objectContext.set and
        // objectContext.clear in newProxyInstance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LanguageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Language>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        // checkIfValid throws if the owning Realm can no longer be used, so reads fail fast
        // instead of touching a stale row; a null cell comes back as null because the column is
        // not required.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        // While the proxy is under construction, any value assigned here comes from field
        // initialisation of the model class, not from user code. Such defaults are only written
        // when the context allows them, and they go through the table with the final flag set to
        // true; proxies made by newProxyInstance pass false, so for them defaults are dropped and
        // the row keeps its stored value.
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

        // After construction, a write first checks that the Realm is usable; a null value clears
        // the cell, since the column accepts null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        // Same read path as realmGet$title, on the code column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    @Override
    public void realmSet$code(String value) {
        // Same two-phase write as realmSet$title: defaults during construction go through the
        // table only when accepted, and later writes go to the row after a validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$isoString() {
        // Same read path as realmGet$title, on the isoString column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isoStringColKey);
    }

    @Override
    public void realmSet$isoString(String value) {
        // Same two-phase write as realmSet$title, applied to the isoString column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isoStringColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.isoStringColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isoStringColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isoStringColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 3 and 0 give the number of persisted and computed properties; the first must
        // match the three addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Language", false, 3, 0);
        builder.addPersistedProperty("title", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("code", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("isoString", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema actually opened, unlike getExpectedObjectSchemaInfo,
     * which only describes the intended shape.
     */
    public static LanguageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LanguageColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Language";
    }

    public static final class ClassNameHelper {
        /**
         * Must stay equal to the table name used in the schema builder and in getSimpleClassName,
         * because lookups by name go to the same "Language" table.
         */
        public static final String INTERNAL_CLASS_NAME = "Language";
    }

    /**
     * Creates a new managed object and then applies the JSON key by key: a missing key leaves that
     * field as created, a JSON null sets null, and anything else is read with getString. For
     * example, {"code":"en"} sets only code and leaves title and isoString untouched. Must run
     * inside a write transaction, since it creates a row.
     */
    @SuppressWarnings("cast")
    public static Language createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        Language obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(Language.class, true, excludeFields);
        }

        // The cast works because the object returned by createObjectInternal is a proxy that
        // implements the accessor interface.
        final com_garnetec_core_configuration_dto_LanguageRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) obj;
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("isoString")) {
            if (json.isNull("isoString")) {
                objProxy.realmSet$isoString(null);
            } else {
                objProxy.realmSet$isoString((String) json.getString("isoString"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Language createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object stays unmanaged while the stream is read, so an IOException partway through
        // leaves nothing written; only the fully read object is copied into the Realm at the end.
        final Language obj = new Language();
        final com_garnetec_core_configuration_dto_LanguageRealmProxyInterface objProxy = (com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                // A JSON null must be consumed with skipValue before moving on; otherwise the
                // reader would stay on the null token and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("isoString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isoString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isoString(null);
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // or arrays, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not the unmanaged object filled above.
        return realm.copyToRealm(obj);
    }

    static com_garnetec_core_configuration_dto_LanguageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Stages realm, row and column info in the thread-local context, with default values
        // refused and no excluded fields, so that injection during the constructor binds the new
        // proxy to this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Language.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_configuration_dto_LanguageRealmProxy obj = new io.realm.com_garnetec_core_configuration_dto_LanguageRealmProxy();
        // Clearing right after construction keeps later constructions on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    public static Language copyOrUpdate(Realm realm, LanguageColumnInfo columnInfo, Language object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already managed, not frozen and attached to a Realm is a candidate for
        // being returned as it is, without copying.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so even an object from the same file
            // throws when it belongs to an instance on another thread.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // An unmanaged object seen earlier in the same operation returns its earlier copy, so it
        // is not inserted twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Language) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads the three string fields through the accessor interface, writes them into a new row
     * with OsObjectBuilder under the given import flags, and wraps that row in a fresh proxy.
     */
    public static Language copy(Realm realm, LanguageColumnInfo columnInfo, Language newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Language) cachedRealmObject;
        }

        com_garnetec_core_configuration_dto_LanguageRealmProxyInterface realmObjectSource = (com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) newObject;

        // Creating the row writes to the Realm, so this must run inside a write transaction.
        Table table = realm.getTable(Language.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.isoStringColKey, realmObjectSource.realmGet$isoString());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_garnetec_core_configuration_dto_LanguageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache is keyed by the source object, which lets later references to that object
        // within the same operation resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * An object already managed by this same Realm file returns its own object key with no write.
     * Otherwise a new row is created and its key cached before the fields are written; null fields
     * are skipped, so nothing is written to those cells.
     */
    public static long insert(Realm realm, Language object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Language.class);
        long tableNativePtr = table.getNativePtr();
        LanguageColumnInfo columnInfo = (LanguageColumnInfo) realm.getSchema().getColumnInfo(Language.class);
        // The row key is cached before any field is set, so any later lookup of this object in the
        // same cache finds the row at once.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$title = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$code = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        }
        String realmGet$isoString = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$isoString();
        if (realmGet$isoString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isoStringColKey, rowIndex, realmGet$isoString, false);
        }
        return rowIndex;
    }

    /**
     * Table, pointer and column info are resolved once for the whole batch; objects already in the
     * cache are skipped, and objects already managed here are only recorded with their own key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Language.class);
        long tableNativePtr = table.getNativePtr();
        LanguageColumnInfo columnInfo = (LanguageColumnInfo) realm.getSchema().getColumnInfo(Language.class);
        Language object = null;
        while (objects.hasNext()) {
            object = (Language) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // Recording the existing key, not creating a row, keeps an already managed object from
            // being duplicated in its own Realm.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining object gets a new row, and null fields are left unwritten, as in the
            // single-object insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$title = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$code = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
            }
            String realmGet$isoString = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$isoString();
            if (realmGet$isoString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isoStringColKey, rowIndex, realmGet$isoString, false);
            }
        }
    }

    /**
     * Follows the same path as insert, except that a null field is written as an explicit null
     * instead of being skipped, so every one of the three cells of the row is written.
     */
    public static long insertOrUpdate(Realm realm, Language object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Language.class);
        long tableNativePtr = table.getNativePtr();
        LanguageColumnInfo columnInfo = (LanguageColumnInfo) realm.getSchema().getColumnInfo(Language.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$title = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            // Explicit null here, whereas insert leaves a null field untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$code = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
        }
        String realmGet$isoString = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$isoString();
        if (realmGet$isoString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isoStringColKey, rowIndex, realmGet$isoString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isoStringColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the cache and already-managed checks work as in the batch
     * insert, and all three cells of each new row are written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Language.class);
        long tableNativePtr = table.getNativePtr();
        LanguageColumnInfo columnInfo = (LanguageColumnInfo) realm.getSchema().getColumnInfo(Language.class);
        Language object = null;
        while (objects.hasNext()) {
            object = (Language) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // A row is created for every object that passes the two checks above.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$title = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$code = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
            }
            String realmGet$isoString = ((com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) object).realmGet$isoString();
            if (realmGet$isoString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isoStringColKey, rowIndex, realmGet$isoString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isoStringColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or the source is null. For example, with
     * maxDepth 0 a call at depth 0 copies, and a call at depth 1 returns null.
     */
    public static Language createDetachedCopy(Language realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Language unmanagedObject;
        // The first visit creates the plain object and caches it together with the depth at which
        // it was seen.
        if (cachedObject == null) {
            unmanagedObject = new Language();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Language) cachedObject.object;
            }
            unmanagedObject = (Language) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_configuration_dto_LanguageRealmProxyInterface unmanagedCopy = (com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) unmanagedObject;
        com_garnetec_core_configuration_dto_LanguageRealmProxyInterface realmSource = (com_garnetec_core_configuration_dto_LanguageRealmProxyInterface) realmObject;
        // Values are read from the managed source and set on the plain object, so the result no
        // longer depends on the Realm.
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$isoString(realmSource.realmGet$isoString());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row is gone or whose Realm is closed prints a fixed marker instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Language = proxy[{title:English},{code:null},{isoString:en}],
        // printing null for missing values; each getter is called twice, so each read goes to the
        // row again.
        StringBuilder stringBuilder = new StringBuilder("Language = proxy[");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isoString:");
        stringBuilder.append(realmGet$isoString() != null ? realmGet$isoString() : "null");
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
        // The hash comes from the Realm path, the table name and the object key, the same identity
        // that equals compares, so objects equal under equals hash the same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; for example, key 5
        // gives 5 ^ 0 = 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_configuration_dto_LanguageRealmProxy aLanguage = (com_garnetec_core_configuration_dto_LanguageRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLanguage.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions makes proxies of the same row that were read at different Realm
        // versions unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLanguage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after path, frozen state, version and table name have all
        // matched.
        if (proxyState.getRow$realm().getObjectKey() != aLanguage.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
