/*
 * Maps WebviewBasicAuthentication objects onto rows of a Realm table with a nullable string
 * primary key, compoundKey, five nullable string columns and a nullable integer updateTime. A
 * proxy is bound to one row through the thread-local object context: a factory fills the context,
 * calls the constructor and clears the context, and realm$injectObjectContext copies the realm,
 * row and column keys into the proxy. After that, every getter and setter reads or writes the row
 * directly, using the column keys held in the nested column-info class. The static helpers move
 * data in both directions. Data comes in from JSON objects, JSON streams, unmanaged instances
 * (copy/update) or native insert paths, and each of these first looks up an existing row by
 * compoundKey. createDetachedCopy turns a managed row back into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.WebviewBasicAuthentication;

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
 * Subclass of the model whose accessors go through a bound Row instead of fields. The static
 * helpers also cast plain model instances to the same accessor interface, so one code path can
 * read either kind of object.
 */
@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy extends WebviewBasicAuthentication
    implements RealmObjectProxy, com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface {

    /**
     * Caches the native column key of each of the seven persisted columns, so accessors never look
     * a column up by name at run time.
     */
    static final class WebviewBasicAuthenticationColumnInfo extends ColumnInfo {
        long compoundKeyColKey;
        long hostColKey;
        long basicRealmColKey;
        long userNameColKey;
        long passwordColKey;
        long pageUrlColKey;
        long updateTimeColKey;

        WebviewBasicAuthenticationColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 7 matches the seven addColumnDetails calls below; adding a persisted
            // field means raising this count and adding a call.
            super(7);
            // The schema is looked up by the internal class name, which has to match
            // getSimpleClassName, ClassNameHelper and the name given to the schema builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WebviewBasicAuthentication");
            // Each call passes the same string as both the Java field name and the column name,
            // and stores the resolved key in the matching field.
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.hostColKey = addColumnDetails("host", "host", objectSchemaInfo);
            this.basicRealmColKey = addColumnDetails("basicRealm", "basicRealm", objectSchemaInfo);
            this.userNameColKey = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.passwordColKey = addColumnDetails("password", "password", objectSchemaInfo);
            this.pageUrlColKey = addColumnDetails("pageUrl", "pageUrl", objectSchemaInfo);
            this.updateTimeColKey = addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass records mutability, then
         * copy(src, this) transfers the seven key fields.
         */
        WebviewBasicAuthenticationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WebviewBasicAuthenticationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WebviewBasicAuthenticationColumnInfo src = (WebviewBasicAuthenticationColumnInfo) rawSrc;
            final WebviewBasicAuthenticationColumnInfo dst = (WebviewBasicAuthenticationColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.hostColKey = src.hostColKey;
            dst.basicRealmColKey = src.basicRealmColKey;
            dst.userNameColKey = src.userNameColKey;
            dst.passwordColKey = src.passwordColKey;
            dst.pageUrlColKey = src.pageUrlColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. The constructor already
     * dereferences proxyState, so injection has to happen before the constructor body executes.
     */
    private WebviewBasicAuthenticationColumnInfo columnInfo;
    private ProxyState<WebviewBasicAuthentication> proxyState;

    /**
     * Callers fill the thread-local object context beforehand and clear it afterwards, as
     * newProxyInstance does. Marking construction finished switches the setters from their
     * default-value branch to normal row writes, and makes the compoundKey setter throw from then
     * on.
     */
    com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps injection idempotent, so a second call cannot rebind an already
        // bound proxy to a different row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, and the values read here are whatever the factory placed
        // there just before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WebviewBasicAuthenticationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WebviewBasicAuthentication>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while construction is still under
        // way are stored in the row or silently dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        // Validity is checked before the row is touched, so a Realm that can no longer be used
        // fails here instead of inside the row read.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a null stored value is returned to the caller as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    @Override
    public void realmSet$compoundKey(String value) {
        // While under construction the call is ignored, because the row was already created with
        // its key. Afterwards any call throws, even one passing the current value.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // Validity is checked before the primary-key error, so a closed or unusable Realm is
        // reported first.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$host() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hostColKey);
    }

    @Override
    public void realmSet$host(String value) {
        // During construction the value is written only when acceptDefaultValue is set. The write
        // goes through the Table with a trailing true that flags it as a default value, not as a
        // user edit.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hostColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.hostColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal path after construction: check the Realm, then write to the bound row. A null
        // becomes a column null, which the schema allows because host is NOT_REQUIRED.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hostColKey);
            return;
        }
        // Row.setString writes straight into the current write transaction's copy of the row.
        proxyState.getRow$realm().setString(columnInfo.hostColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$basicRealm() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.basicRealmColKey);
    }

    @Override
    public void realmSet$basicRealm(String value) {
        // Same construction-time rule as host: values are dropped unless acceptDefaultValue is
        // set, and otherwise are stored as defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.basicRealmColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.basicRealmColKey, row.getObjectKey(), value, true);
            return;
        }

        // A null clears the column instead of storing an empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.basicRealmColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.basicRealmColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameColKey);
    }

    @Override
    public void realmSet$userName(String value) {
        // Construction-time writes follow the same default-value rule as the other string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, a null is stored as a column null and any other value is written
        // as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$password() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passwordColKey);
    }

    @Override
    public void realmSet$password(String value) {
        // Same default-value handling as the other string setters while construction is under way.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passwordColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.passwordColKey, row.getObjectKey(), value, true);
            return;
        }

        // The value is written to the row unchanged.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passwordColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passwordColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$pageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pageUrlColKey);
    }

    @Override
    public void realmSet$pageUrl(String value) {
        // Under construction the value is kept only if the context accepts default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pageUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pageUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        // Null clears the column; anything else overwrites it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pageUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pageUrlColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updateTimeColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.updateTimeColKey);
    }

    @Override
    public void realmSet$updateTime(Long value) {
        // During construction a Long is unboxed into setLong with the default-value flag, or
        // stored as null when absent.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.updateTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction, null clears the column and a value is written via setLong. For
        // example, setting 5L stores 5.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.updateTimeColKey, value);
    }

    /**
     * Describes the table the code expects, with a capacity of 7 persisted properties and none
     * computed. It must stay in step with the column-info constructor and the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WebviewBasicAuthentication", false, 7, 0);
        // compoundKey is the primary key but NOT_REQUIRED, so a null key is allowed. That is why
        // every key lookup below has a findFirstNull branch.
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("host", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("basicRealm", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("password", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("pageUrl", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // INTEGER and NOT_REQUIRED matches the boxed Long accessors, which allow null.
        builder.addPersistedProperty("updateTime", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys from the given schema, so each schema gets its own key set.
     */
    public static WebviewBasicAuthenticationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WebviewBasicAuthenticationColumnInfo(schemaInfo);
    }

    /**
     * The same string is used as the schema class name and in ColumnInfo.
     */
    public static String getSimpleClassName() {
        return "WebviewBasicAuthentication";
    }

    /**
     * Exposes the internal table class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "WebviewBasicAuthentication";
    }

    /**
     * When update is true and a row with the JSON's compoundKey exists, that row is bound to a
     * proxy and overwritten. Otherwise a new object is created with that key. Only fields present
     * in the JSON are then set. For example, with update true, {"compoundKey":"a","host":null} on
     * an existing row "a" sets host to null and leaves the other columns unchanged.
     */
    @SuppressWarnings("cast")
    public static WebviewBasicAuthentication createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when creating a new object.
        final List<String> excludeFields = new ArrayList<String>(0);
        WebviewBasicAuthentication obj = null;
        if (update) {
            Table table = realm.getTable(WebviewBasicAuthentication.class);
            WebviewBasicAuthenticationColumnInfo columnInfo = (WebviewBasicAuthenticationColumnInfo) realm.getSchema().getColumnInfo(WebviewBasicAuthentication.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so a JSON without
            // compoundKey searches for the row whose key is null. Only the creation path below
            // rejects a missing key.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context binds the found row with acceptDefaultValue false and no
                    // excluded fields. The finally block clears it even if construction throws, so
                    // the thread-local never stays bound.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(WebviewBasicAuthentication.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row was found, so a new object is created
        // with the JSON's key.
        if (obj == null) {
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    // An explicit JSON null is passed on as a null primary key, which the nullable
                    // key column permits.
                    obj = (io.realm.com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy) realm.createObjectInternal(WebviewBasicAuthentication.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy) realm.createObjectInternal(WebviewBasicAuthentication.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                // An absent key is an error on the creation path, because a new row cannot be made
                // without its primary key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }

        // Both the proxy bound to an existing row and the newly created object are cast to the
        // accessor interface, so the field writes below are the same for both.
        final com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) obj;
        // A present-but-null value clears the column. An absent key leaves the column as it is, so
        // an update keeps values the JSON does not name.
        if (json.has("host")) {
            if (json.isNull("host")) {
                objProxy.realmSet$host(null);
            } else {
                objProxy.realmSet$host((String) json.getString("host"));
            }
        }
        if (json.has("basicRealm")) {
            if (json.isNull("basicRealm")) {
                objProxy.realmSet$basicRealm(null);
            } else {
                objProxy.realmSet$basicRealm((String) json.getString("basicRealm"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                objProxy.realmSet$userName(null);
            } else {
                objProxy.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("password")) {
            if (json.isNull("password")) {
                objProxy.realmSet$password(null);
            } else {
                objProxy.realmSet$password((String) json.getString("password"));
            }
        }
        if (json.has("pageUrl")) {
            if (json.isNull("pageUrl")) {
                objProxy.realmSet$pageUrl(null);
            } else {
                objProxy.realmSet$pageUrl((String) json.getString("pageUrl"));
            }
        }
        // updateTime is read with getLong and cast to long, then boxed to Long for the setter.
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                objProxy.realmSet$updateTime(null);
            } else {
                objProxy.realmSet$updateTime((long) json.getLong("updateTime"));
            }
        }
        return obj;
    }

    /**
     * Reads a whole JSON object into a plain model instance, then copies it into the Realm in one
     * step. compoundKey must appear, even as null. Unknown names are skipped. For example,
     * {"compoundKey":null,"x":1} yields a null key, ignores x and is then copied.
     */
    @SuppressWarnings("cast")
    public static WebviewBasicAuthentication createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so the setters below store into its fields and
        // nothing touches the Realm until copyToRealm.
        final WebviewBasicAuthentication obj = new WebviewBasicAuthentication();
        final com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // A null token is consumed with skipValue before the field is set to null;
                // otherwise the reader would still be on the value when nextName runs next.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // The flag is set even for an explicit null key, so only a completely absent key
                // triggers the error below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("host")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$host((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$host(null);
                }
            } else if (name.equals("basicRealm")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$basicRealm((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$basicRealm(null);
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                }
            } else if (name.equals("password")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$password((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$password(null);
                }
            } else if (name.equals("pageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pageUrl(null);
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong parses the number token, and the cast keeps it a long before boxing
                    // to Long.
                    objProxy.realmSet$updateTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updateTime(null);
                }
            } else {
                // Unknown names have their values skipped, whole objects and arrays included, so
                // the reader stays in step with the stream.
                reader.skipValue();
            }
        }
        // Closes the object, so a caller reading an array of such objects can go on to the next
        // element.
        reader.endObject();
        // The check runs after the whole object is read, so the key may appear anywhere among the
        // fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // The filled unmanaged instance goes through the same copy path as any other unmanaged
        // object.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row: set the context, construct (which triggers injection),
     * then clear the context for the next construction on this thread.
     */
    static com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WebviewBasicAuthentication.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * If the object is already managed by this same Realm it is returned as is. If it is managed
     * on another thread, the call fails. Otherwise, when update is true and a row with its key
     * exists, that row is overwritten; in every other case a new row is copied in.
     */
    public static WebviewBasicAuthentication copyOrUpdate(Realm realm, WebviewBasicAuthenticationColumnInfo columnInfo, WebviewBasicAuthentication object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and always fall through to a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Mixing objects across threads is rejected before any lookup or write happens.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this Realm, so no copy is needed; a
            // different path continues to a copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled in this copy operation maps to the same result, so shared
        // references are not duplicated.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WebviewBasicAuthentication) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(WebviewBasicAuthentication.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null key matches the first row whose key is null, mirroring how the key column
            // allows null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // With no matching row, the call falls back to creating one, even though update was
            // requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy();
                    // The proxy is cached before update runs, so any later reference to the same
                    // source object in this operation reuses it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update rewrites the found row; copy creates a new one. The flag passed to copy is the
        // original update value.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all seven values in one builder call and returns a proxy for it,
     * or an earlier result from the cache.
     */
    public static WebviewBasicAuthentication copy(Realm realm, WebviewBasicAuthenticationColumnInfo columnInfo, WebviewBasicAuthentication newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WebviewBasicAuthentication) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) newObject;

        Table table = realm.getTable(WebviewBasicAuthentication.class);
        // The flags passed in are handed to the builder, which applies them when the object is
        // created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        // String columns are added in the same order as the schema; null values are passed to the
        // builder as they are.
        builder.addString(columnInfo.hostColKey, realmObjectSource.realmGet$host());
        builder.addString(columnInfo.basicRealmColKey, realmObjectSource.realmGet$basicRealm());
        builder.addString(columnInfo.userNameColKey, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.passwordColKey, realmObjectSource.realmGet$password());
        builder.addString(columnInfo.pageUrlColKey, realmObjectSource.realmGet$pageUrl());
        // updateTime goes in as a possibly-null Long.
        builder.addInteger(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The builder has already created the row; the proxy is only a view bound to it.
        io.realm.com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before returning lets later references to the same source object resolve to this
        // copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes an unmanaged object straight into the table without creating a proxy and returns the
     * key of its row. An object already managed by this Realm returns its existing key. A key that
     * is already taken is reported as a duplicate. Only non-null fields are written to the new
     * row.
     */
    public static long insert(Realm realm, WebviewBasicAuthentication object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(WebviewBasicAuthentication.class);
        // The native table pointer lets the field writes below go through static native setters
        // instead of Row objects.
        long tableNativePtr = table.getNativePtr();
        WebviewBasicAuthenticationColumnInfo columnInfo = (WebviewBasicAuthenticationColumnInfo) realm.getSchema().getColumnInfo(WebviewBasicAuthentication.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key is looked up as the first row whose key is null, because the key column
            // is nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set, so the key is never written as
            // a separate field.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert never reuses an existing row; a matching key is reported as a duplicate-key
            // error.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records which key the object went to, so callers can tell it has been handled.
        cache.put(object, rowIndex);
        String realmGet$host = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$host();
        // Null fields are skipped entirely, leaving the freshly created row's initial value. The
        // trailing false marks the write as not a default value.
        if (realmGet$host != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hostColKey, rowIndex, realmGet$host, false);
        }
        String realmGet$basicRealm = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$basicRealm();
        if (realmGet$basicRealm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.basicRealmColKey, rowIndex, realmGet$basicRealm, false);
        }
        String realmGet$userName = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        }
        String realmGet$password = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
        }
        String realmGet$pageUrl = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$pageUrl();
        if (realmGet$pageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageUrlColKey, rowIndex, realmGet$pageUrl, false);
        }
        // Read as a Number so that longValue() can unbox it once the null check has passed.
        Number realmGet$updateTime = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are looked up once before the
     * loop, and then each object is handled like the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WebviewBasicAuthentication.class);
        long tableNativePtr = table.getNativePtr();
        WebviewBasicAuthenticationColumnInfo columnInfo = (WebviewBasicAuthenticationColumnInfo) realm.getSchema().getColumnInfo(WebviewBasicAuthentication.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        WebviewBasicAuthentication object = null;
        while (objects.hasNext()) {
            object = (WebviewBasicAuthentication) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator is inserted once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this Realm only have their existing key recorded; none of
            // their fields are written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single form, a key that already has a row is reported as a duplicate.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // Only non-null values are written, because the row was just created.
            String realmGet$host = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$host();
            if (realmGet$host != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hostColKey, rowIndex, realmGet$host, false);
            }
            String realmGet$basicRealm = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$basicRealm();
            if (realmGet$basicRealm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.basicRealmColKey, rowIndex, realmGet$basicRealm, false);
            }
            String realmGet$userName = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
            }
            String realmGet$password = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$password();
            if (realmGet$password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
            }
            String realmGet$pageUrl = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$pageUrl();
            if (realmGet$pageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pageUrlColKey, rowIndex, realmGet$pageUrl, false);
            }
            Number realmGet$updateTime = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.longValue(), false);
            }
        }
    }

    /**
     * Like insert, but a matching key reuses the existing row instead of being reported as a
     * duplicate. Every column is then written, and nulls clear their column. For example, an
     * existing row "k" with host "h", saved from an object whose host is null, ends up with host
     * null.
     */
    public static long insertOrUpdate(Realm realm, WebviewBasicAuthentication object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(WebviewBasicAuthentication.class);
        long tableNativePtr = table.getNativePtr();
        WebviewBasicAuthenticationColumnInfo columnInfo = (WebviewBasicAuthenticationColumnInfo) realm.getSchema().getColumnInfo(WebviewBasicAuthentication.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing row keeps its key and has its other
        // columns overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$host = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$host();
        if (realmGet$host != null) {
            // Unlike insert, a null here explicitly clears the column, because the reused row may
            // hold an older value.
            Table.nativeSetString(tableNativePtr, columnInfo.hostColKey, rowIndex, realmGet$host, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hostColKey, rowIndex, false);
        }
        String realmGet$basicRealm = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$basicRealm();
        if (realmGet$basicRealm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.basicRealmColKey, rowIndex, realmGet$basicRealm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.basicRealmColKey, rowIndex, false);
        }
        String realmGet$userName = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
        }
        String realmGet$password = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, rowIndex, false);
        }
        String realmGet$pageUrl = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$pageUrl();
        if (realmGet$pageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageUrlColKey, rowIndex, realmGet$pageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pageUrlColKey, rowIndex, false);
        }
        Number realmGet$updateTime = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            // A non-null timestamp is unboxed and written; the else branch clears any earlier
            // value.
            Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: lookups are hoisted out of the loop, and objects already in the
     * cache or already managed by this Realm are skipped without writes.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WebviewBasicAuthentication.class);
        long tableNativePtr = table.getNativePtr();
        WebviewBasicAuthenticationColumnInfo columnInfo = (WebviewBasicAuthenticationColumnInfo) realm.getSchema().getColumnInfo(WebviewBasicAuthentication.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        WebviewBasicAuthentication object = null;
        while (objects.hasNext()) {
            object = (WebviewBasicAuthentication) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // An existing row with the same key is reused, so two unmanaged objects sharing a key
            // both write to one row, and the later one wins.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // Each column is written or cleared, so the row ends up matching the object exactly.
            String realmGet$host = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$host();
            if (realmGet$host != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hostColKey, rowIndex, realmGet$host, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hostColKey, rowIndex, false);
            }
            String realmGet$basicRealm = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$basicRealm();
            if (realmGet$basicRealm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.basicRealmColKey, rowIndex, realmGet$basicRealm, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.basicRealmColKey, rowIndex, false);
            }
            String realmGet$userName = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
            }
            String realmGet$password = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$password();
            if (realmGet$password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, rowIndex, false);
            }
            String realmGet$pageUrl = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$pageUrl();
            if (realmGet$pageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pageUrlColKey, rowIndex, realmGet$pageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pageUrlColKey, rowIndex, false);
            }
            Number realmGet$updateTime = ((com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged instance, stopping at maxDepth. Beyond that
     * depth, or for a null input, it returns null. For example, with maxDepth 0, currentDepth 0
     * produces a copy while currentDepth 1 returns null.
     */
    public static WebviewBasicAuthentication createDetachedCopy(WebviewBasicAuthentication realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and to the smallest depth at which the
        // copy was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WebviewBasicAuthentication unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WebviewBasicAuthentication();
            // The copy is registered before its fields are filled, so a cycle back to this object
            // would find it in the cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a deeper level than before, so the earlier copy is
                // already at least as complete.
                return (WebviewBasicAuthentication) cachedObject.object;
            }
            unmanagedObject = (WebviewBasicAuthentication) cachedObject.object;
            // Reached at a shallower level, so the existing copy is refilled and its depth
            // lowered, letting it go further toward maxDepth.
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) realmObject;
        // All seven values are copied, the primary key included.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$host(realmSource.realmGet$host());
        unmanagedCopy.realmSet$basicRealm(realmSource.realmGet$basicRealm());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$password(realmSource.realmGet$password());
        unmanagedCopy.realmSet$pageUrl(realmSource.realmGet$pageUrl());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());

        return unmanagedObject;
    }

    /**
     * Rewrites every column of an existing row from newObject in one builder call, nulls included,
     * and returns the same proxy. The key passed in equals the row's key, because copyOrUpdate
     * found the row by it.
     */
    static WebviewBasicAuthentication update(Realm realm, WebviewBasicAuthenticationColumnInfo columnInfo, WebviewBasicAuthentication realmObject, WebviewBasicAuthentication newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface) newObject;
        Table table = realm.getTable(WebviewBasicAuthentication.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.hostColKey, realmObjectSource.realmGet$host());
        builder.addString(columnInfo.basicRealmColKey, realmObjectSource.realmGet$basicRealm());
        builder.addString(columnInfo.userNameColKey, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.passwordColKey, realmObjectSource.realmGet$password());
        builder.addString(columnInfo.pageUrlColKey, realmObjectSource.realmGet$pageUrl());
        builder.addInteger(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());

        // Updates the existing top-level row instead of creating a new one; all seven values
        // collected above are written.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm yields a fixed string instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, WebviewBasicAuthentication =
        // proxy[{compoundKey:k},{host:null},...,{updateTime:5}], with each null printed as the
        // word null.
        StringBuilder stringBuilder = new StringBuilder("WebviewBasicAuthentication = proxy[");
        stringBuilder.append("{compoundKey:");
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{host:");
        stringBuilder.append(realmGet$host() != null ? realmGet$host() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{basicRealm:");
        stringBuilder.append(realmGet$basicRealm() != null ? realmGet$basicRealm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageUrl:");
        stringBuilder.append(realmGet$pageUrl() != null ? realmGet$pageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        // A non-null Long is appended through its string form.
        stringBuilder.append(realmGet$updateTime() != null ? realmGet$updateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from Realm path, table name and object key, not from field values, so
     * editing a column does not change it. It uses a subset of what equals compares, so equal
     * proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR-ing its high and low halves. For example,
        // key 0x100000001 becomes 1 XOR 1, which is 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy aWebviewBasicAuthentication = (com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aWebviewBasicAuthentication.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs are compared through the shared Realm, so proxies from snapshots at
        // different versions do not compare equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWebviewBasicAuthentication.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after the cheaper checks have confirmed the same file,
        // version and table.
        if (proxyState.getRow$realm().getObjectKey() != aWebviewBasicAuthentication.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
