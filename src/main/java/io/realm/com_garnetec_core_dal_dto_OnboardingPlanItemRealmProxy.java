/*
 * Maps the OnboardingPlanItem model onto a Realm table with a string primary key "id", three
 * nullable string columns and a nullable integer list "userIds". A proxy instance is bound to one
 * stored row through a ProxyState that is injected from the thread-local object context, and every
 * getter and setter then reads or writes that row through column keys held in
 * OnboardingPlanItemColumnInfo. The static methods are the entry points for bringing data in: JSON
 * objects and streams, copyOrUpdate with copy and update for unmanaged objects, and insert or
 * insertOrUpdate for direct native writes without proxies. createDetachedCopy goes the other way
 * and turns a managed row back into a plain object. Most static paths first look up the primary
 * key to decide between creating a row and reusing an existing one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.OnboardingPlanItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy extends OnboardingPlanItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface {

    /**
     * Holds the native column key of each of the five persisted fields, resolved once per schema
     * so that accessors can address columns by key instead of by name.
     */
    static final class OnboardingPlanItemColumnInfo extends ColumnInfo {
        long idColKey;
        long titleColKey;
        long descriptionColKey;
        long imageFileIdColKey;
        long userIdsColKey;

        /**
         * Resolves every column key from the live schema; super(5) sizes the name-to-details map
         * for exactly the five columns registered below.
         */
        OnboardingPlanItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            // The lookup uses the same internal class name that ClassNameHelper and
            // createExpectedObjectSchemaInfo use, so a schema that registered the class under
            // another name would not resolve here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OnboardingPlanItem");
            // Each call maps the Java field name to the internal column name, which are identical
            // for all five fields, and returns the key that is stored for later row access.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.imageFileIdColKey = addColumnDetails("imageFileId", "imageFileId", objectSchemaInfo);
            this.userIdsColKey = addColumnDetails("userIds", "userIds", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class copies its shared details and the
         * typed copy below fills the five key fields.
         */
        OnboardingPlanItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the base class a way to produce a copy of this column info with the requested
         * mutability without knowing the concrete subtype.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OnboardingPlanItemColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be OnboardingPlanItemColumnInfo instances, otherwise the casts throw
         * ClassCastException; every key field has to be listed here, or a refreshed copy would
         * keep a stale or zero key for the missing column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OnboardingPlanItemColumnInfo src = (OnboardingPlanItemColumnInfo) rawSrc;
            final OnboardingPlanItemColumnInfo dst = (OnboardingPlanItemColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.titleColKey = src.titleColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.imageFileIdColKey = src.imageFileIdColKey;
            dst.userIdsColKey = src.userIdsColKey;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so all callers
     * share one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; stays null on an instance that never received an
     * object context, and any accessor would then fail with a NullPointerException.
     */
    private OnboardingPlanItemColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm, row, default-value policy and excluded fields; a non-null
     * value also marks the context as already injected.
     */
    private ProxyState<OnboardingPlanItem> proxyState;
    /**
     * Lazily created wrapper around the native userIds list, reused by later calls so callers keep
     * getting the same RealmList instance.
     */
    private RealmList<Integer> userIdsRealmList;

    /**
     * proxyState must already be set by realm$injectObjectContext when this body runs; every
     * creation site in this class fills the thread-local context just before calling new, and
     * after this line setters write directly instead of being treated as default values.
     */
    com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and import policy from the thread-local object context
     * into a new ProxyState; callers set that context immediately before construction and clear it
     * afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once; a second call leaves the existing binding untouched, so
        // a proxy never moves to another row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OnboardingPlanItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OnboardingPlanItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable on this thread, then reads the primary key string from
     * the bound row, which may be null because the column is not required.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed at row creation, so this setter only tolerates calls made while the
     * object is still being constructed and ignores their value.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any change after construction is refused, even when the new value equals the stored one;
        // primary key changes have to go through deleting and recreating the row.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Writes the title column; calls made before construction finishes are treated as default
     * values, and calls afterwards are normal writes that require a valid realm.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept defaults (for example when wrapping an existing
            // row), a default assigned during construction is dropped so it cannot overwrite
            // stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true marks this write as a default value, which is how it differs from
            // the normal write path further down.
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal write path: a null value clears the column, which the schema allows because title
        // is not required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Same construction-phase and null rules as realmSet$title, applied to the description column.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageFileId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageFileIdColKey);
    }

    /**
     * Same construction-phase and null rules as realmSet$title, applied to the imageFileId column.
     */
    @Override
    public void realmSet$imageFileId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageFileIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageFileIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageFileIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageFileIdColKey, value);
    }

    /**
     * Returns a live, managed RealmList backed by the row's integer list, so changes made through
     * it are written to the realm directly.
     */
    @Override
    public RealmList<java.lang.Integer> realmGet$userIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (userIdsRealmList != null) {
            return userIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.userIdsColKey, RealmFieldType.INTEGER_LIST);
            userIdsRealmList = new RealmList<java.lang.Integer>(java.lang.Integer.class, osList, proxyState.getRealm$realm());
            return userIdsRealmList;
        }
    }

    /**
     * Replaces the whole stored list: existing entries are removed first, then each element of
     * value is appended in order, with null elements stored as nulls.
     */
    @Override
    public void realmSet$userIds(RealmList<java.lang.Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Also during construction, a field listed in the excluded fields is not touched, so
            // its stored list survives object creation.
            if (proxyState.getExcludeFields$realm().contains("userIds")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.userIdsColKey, RealmFieldType.INTEGER_LIST);
        // Clearing comes before the null check, so passing null leaves an empty list instead of
        // keeping the previous contents; for example [1, 2] followed by set(null) gives [].
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Each Integer is widened to long for native storage; for example a value [4, null, 9]
        // becomes the stored entries 4, null, 9.
        for (java.lang.Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    /**
     * Declares the schema the code expects: five persisted properties and no computed ones, with
     * id as a nullable string primary key and the other fields nullable and unindexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OnboardingPlanItem", false, 5, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("description", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("imageFileId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // userIds is registered as a value list of integers rather than a plain property, and
        // NOT_REQUIRED lets the list hold null elements.
        builder.addPersistedValueListProperty("userIds", RealmFieldType.INTEGER_LIST, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from a concrete schema, so the keys reflect the actual file and not
     * only the expected schema.
     */
    public static OnboardingPlanItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OnboardingPlanItemColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name used for the schema lookup and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "OnboardingPlanItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OnboardingPlanItem";
    }

    /**
     * With update set, looks up an existing row by the JSON "id" and rebinds it; otherwise, or
     * when no row matches, creates a new row with that id, then applies only the fields present in
     * the JSON.
     */
    @SuppressWarnings("cast")
    public static OnboardingPlanItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        OnboardingPlanItem obj = null;
        if (update) {
            Table table = realm.getTable(OnboardingPlanItem.class);
            OnboardingPlanItemColumnInfo columnInfo = (OnboardingPlanItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingPlanItem.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so a JSON without "id"
            // searches for the row whose primary key is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // Only a matching row gets a proxy here; otherwise obj stays null and the creation
            // branch below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so any defaults assigned while the proxy is
                    // constructed cannot overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OnboardingPlanItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the JSON must then contain "id",
        // possibly as null, to create the row.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy) realm.createObjectInternal(OnboardingPlanItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy) realm.createObjectInternal(OnboardingPlanItem.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // For example, update=true with a JSON lacking "id" first searches for a null key
                // and, if none is stored, throws here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Fields absent from the JSON are not touched: updating a row with {"id":"a","title":"t"}
        // changes only title and keeps description, imageFileId and userIds.
        final com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) obj;
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("imageFileId")) {
            if (json.isNull("imageFileId")) {
                objProxy.realmSet$imageFileId(null);
            } else {
                objProxy.realmSet$imageFileId((String) json.getString("imageFileId"));
            }
        }
        if (json.has("userIds")) {
            if (json.isNull("userIds")) {
                objProxy.realmSet$userIds(null);
            } else {
                // The array is first copied into an unmanaged list, and the setter then replaces
                // the stored list, so JSON [3, null, 7] becomes exactly those three entries.
                RealmList<java.lang.Integer> list = new RealmList<java.lang.Integer>();
                JSONArray array = json.getJSONArray("userIds");
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.isNull(i) ? null : (java.lang.Integer) array.getInt(i));
                }
                objProxy.realmSet$userIds(list);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged OnboardingPlanItem and copies it into
     * the realm at the end; unlike the JSONObject variant it never updates an existing row.
     */
    @SuppressWarnings("cast")
    public static OnboardingPlanItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain model instance, not a proxy, so these setters only fill fields in memory
        // and the id setter does not reject changes.
        final OnboardingPlanItem obj = new OnboardingPlanItem();
        final com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // The null token has to be consumed before storing null, otherwise the reader
                    // would stay on the value and the next nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for both a string and a null id, because a null primary key is allowed; only
                // a missing key is rejected.
                jsonHasPrimaryKey = true;
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("imageFileId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageFileId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageFileId(null);
                }
            } else if (name.equals("userIds")) {
                // A JSON null for userIds sets the field to null, while an array is read element
                // by element, keeping null elements as nulls.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userIds(null);
                } else {
                    RealmList<java.lang.Integer> list = new RealmList<java.lang.Integer>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            list.add(null);
                        } else {
                            list.add(reader.nextInt());
                        }
                    }
                    reader.endArray();
                    objProxy.realmSet$userIds(list);
                }
            } else {
                // Unknown keys are consumed and ignored, which keeps the reader aligned on the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after the whole object has been read, so the stream is already past this
        // object when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates a new row from the unmanaged object; an id that is already stored
        // would clash with the existing primary key.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by placing the realm, row and column info in the
     * thread-local context for the constructor, with defaults rejected and no excluded fields.
     */
    static com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OnboardingPlanItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy();
        // Clearing the context right after construction keeps later constructions on this thread
        // from binding to the same row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Turns object into a managed object in realm: an object already managed by the same realm
     * file is returned as is, with update an existing row with the same id is overwritten, and
     * otherwise a new row is created.
     */
    public static OnboardingPlanItem copyOrUpdate(Realm realm, OnboardingPlanItemColumnInfo columnInfo, OnboardingPlanItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects are bound to the thread of their realm, so an object from another
            // thread is rejected instead of being read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this realm file, so no copy is made;
            // objects from another file fall through and are copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one copy operation, so an
        // object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OnboardingPlanItem) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OnboardingPlanItem.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$id();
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
                    // Caching happens before update runs, so a later reference to the same source
                    // object in this operation resolves to this proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is cleared when no row matched, so update=true with a new id still creates the
        // row through copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all of newObject's values at once and returns a proxy bound to it,
     * or the cached result when this source was already copied.
     */
    public static OnboardingPlanItem copy(Realm realm, OnboardingPlanItemColumnInfo columnInfo, OnboardingPlanItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OnboardingPlanItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) newObject;

        Table table = realm.getTable(OnboardingPlanItem.class);
        // The builder collects every column value first and writes them in one step, so the row
        // never exists with only some fields set.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addIntegerList(columnInfo.userIdsColKey, realmObjectSource.realmGet$userIds());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Caching the new proxy before returning lets other objects in the same import that point
        // to newObject reuse this row.
        io.realm.com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight through the native table API without creating a proxy and returns
     * the object key of the row; a duplicate primary key raises an exception instead of updating.
     */
    public static long insert(Realm realm, OnboardingPlanItem object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm file is not written again; its existing key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(OnboardingPlanItem.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingPlanItemColumnInfo columnInfo = (OnboardingPlanItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingPlanItem.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A new row is created with only the primary key; a matching existing row leads to the
        // duplicate-key exception, so for example inserting id "a" twice fails on the second call.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the other columns are written, so callers can detect objects
        // already handled in this operation.
        cache.put(object, rowIndex);
        String realmGet$title = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$title();
        // Null values are skipped because the row was just created and its columns have not been
        // given other values.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$description = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        }
        RealmList<java.lang.Integer> userIdsList = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$userIds();
        if (userIdsList != null) {
            // The list is only appended to, never cleared, since the row is new; a null userIds
            // leaves the stored list untouched.
            OsList userIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userIdsColKey);
            for (java.lang.Integer userIdsItem : userIdsList) {
                if (userIdsItem == null) {
                    userIdsOsList.addNull();
                } else {
                    userIdsOsList.addLong(userIdsItem.longValue());
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that resolves the table, column info and primary key column once and
     * then writes each object with the same rules.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OnboardingPlanItem.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingPlanItemColumnInfo columnInfo = (OnboardingPlanItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingPlanItem.class);
        long pkColumnKey = columnInfo.idColKey;
        OnboardingPlanItem object = null;
        while (objects.hasNext()) {
            object = (OnboardingPlanItem) objects.next();
            // Objects already in the cache were written earlier in this operation, including
            // through references, and are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this realm file are only recorded with their existing key so
            // later entries can refer to them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$id();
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
            String realmGet$title = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$description = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }
            String realmGet$imageFileId = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$imageFileId();
            if (realmGet$imageFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
            }
            RealmList<java.lang.Integer> userIdsList = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$userIds();
            if (userIdsList != null) {
                OsList userIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userIdsColKey);
                for (java.lang.Integer userIdsItem : userIdsList) {
                    if (userIdsItem == null) {
                        userIdsOsList.addNull();
                    } else {
                        userIdsOsList.addLong(userIdsItem.longValue());
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same primary key is overwritten instead of raising
     * an exception, and every column is written so the row matches the object exactly.
     */
    public static long insertOrUpdate(Realm realm, OnboardingPlanItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(OnboardingPlanItem.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingPlanItemColumnInfo columnInfo = (OnboardingPlanItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingPlanItem.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing primary key creates a row; for example, writing id "a" twice keeps one
        // row holding the values of the second write.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$title = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            // Null fields are written as nulls explicitly, because an existing row may hold an
            // older value that has to be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$description = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
        }
        RealmList<java.lang.Integer> userIdsList = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$userIds();
        OsList userIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userIdsColKey);
        // The stored list is emptied before appending, so a null or empty userIds leaves no old
        // entries on the row.
        userIdsOsList.removeAll();
        if (userIdsList != null) {
            for (java.lang.Integer userIdsItem : userIdsList) {
                if (userIdsItem == null) {
                    userIdsOsList.addNull();
                } else {
                    userIdsOsList.addLong(userIdsItem.longValue());
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, resolving shared table data once and overwriting or creating a
     * row for each object not yet in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OnboardingPlanItem.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingPlanItemColumnInfo columnInfo = (OnboardingPlanItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingPlanItem.class);
        long pkColumnKey = columnInfo.idColKey;
        OnboardingPlanItem object = null;
        while (objects.hasNext()) {
            object = (OnboardingPlanItem) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$id();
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
            String realmGet$title = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$description = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }
            String realmGet$imageFileId = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$imageFileId();
            if (realmGet$imageFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
            }
            RealmList<java.lang.Integer> userIdsList = ((com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) object).realmGet$userIds();
            OsList userIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userIdsColKey);
            userIdsOsList.removeAll();
            if (userIdsList != null) {
                for (java.lang.Integer userIdsItem : userIdsList) {
                    if (userIdsItem == null) {
                        userIdsOsList.addNull();
                    } else {
                        userIdsOsList.addLong(userIdsItem.longValue());
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, using the cache so each source object maps to
     * one copy and is filled again only when reached at a smaller depth.
     */
    public static OnboardingPlanItem createDetachedCopy(OnboardingPlanItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth; with maxDepth 0 only the top-level object at depth 0 is
        // copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OnboardingPlanItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OnboardingPlanItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy first made at depth 2 is returned as is at depth 3, but at
                // depth 1 it is filled again and its minDepth becomes 1.
                return (OnboardingPlanItem) cachedObject.object;
            }
            // The existing copy instance is reused, not replaced, so references already handed out
            // stay valid.
            unmanagedObject = (OnboardingPlanItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$imageFileId(realmSource.realmGet$imageFileId());

        // A new unmanaged list is used so the copy does not stay tied to the realm's live list;
        // the values are then copied in.
        unmanagedCopy.realmSet$userIds(new RealmList<java.lang.Integer>());
        unmanagedCopy.realmGet$userIds().addAll(realmSource.realmGet$userIds());

        return unmanagedObject;
    }

    /**
     * Overwrites the row of realmObject with every value from newObject, including the primary key
     * and the full integer list, and returns the same managed instance.
     */
    static OnboardingPlanItem update(Realm realm, OnboardingPlanItemColumnInfo columnInfo, OnboardingPlanItem realmObject, OnboardingPlanItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface) newObject;
        Table table = realm.getTable(OnboardingPlanItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key goes through the builder as well, and updateExistingTopLevelObject
        // locates the existing row by it.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addIntegerList(columnInfo.userIdsColKey, realmObjectSource.realmGet$userIds());

        // The write replaces all columns listed above in one step, so fields that are null in
        // newObject become null in the row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Produces a readable dump of the row; for example an item with id "a", no title and three
     * userIds gives "OnboardingPlanItem =
     * proxy[{id:a},{title:null},{description:null},{imageFileId:null},{userIds:RealmList<Integer>[3]}]"
     * with the real values.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one whose realm is closed is reported as text instead of being read,
        // since the accessors below would fail on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OnboardingPlanItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageFileId:");
        stringBuilder.append(realmGet$imageFileId() != null ? realmGet$imageFileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userIds:");
        // Only the list size is printed, not its elements.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$userIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key, which are also compared in equals, so
     * equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits; for example key 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same row key in the same table of the same
     * realm file, at the same frozen state and the same realm version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy aOnboardingPlanItem = (com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOnboardingPlanItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are never equal, because they see different
        // snapshots.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Differing versions mean the two realms may see different data, so the proxies are
        // treated as different objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOnboardingPlanItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after path, state and table match, so it identifies the
        // row within one table.
        if (proxyState.getRow$realm().getObjectKey() != aOnboardingPlanItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
