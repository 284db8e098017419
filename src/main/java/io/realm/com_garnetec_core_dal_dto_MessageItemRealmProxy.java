/*
 * Maps the MessageItem model onto a Realm table: a proxy subclass sends every field getter and
 * setter to a native row, using column keys held in MessageItemColumnInfo and a ProxyState that
 * realm$injectObjectContext fills from the thread-local BaseRealm.objectContext. Static helpers
 * bring data in and out. They parse a JSON object or a JSON stream, copy or update objects through
 * OsObjectBuilder, bulk insert through native Table calls, and build unmanaged detached copies.
 * Each helper finds rows by the string primary key id. Each hands every attachments element to the
 * matching static method of the FileAttachment proxy, passing one identity cache map down the
 * recursion so an object reached twice maps to a single row. Every proxy is built by setting the
 * object context, calling the constructor, then clearing the context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.dal.dto.MessageItem;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of MessageItem: an instance is bound to one row, and its accessors read and
 * write that row instead of Java fields. Values are only reachable while the owning Realm passes
 * checkIfValid, which every accessor calls before touching the row.
 */
@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_MessageItemRealmProxy extends MessageItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_MessageItemRealmProxyInterface {

    /**
     * Holds one native column key per persisted property, resolved from the schema at runtime, so
     * no code should assume fixed key numbers; super(11) sizes the base for the eleven columns
     * below.
     */
    static final class MessageItemColumnInfo extends ColumnInfo {
        long idColKey;
        long updatedAtColKey;
        long isSeenColKey;
        long createdAtColKey;
        long gapColKey;
        long messageColKey;
        long localIdColKey;
        long roomIdColKey;
        long userIdColKey;
        long typeColKey;
        long attachmentsColKey;

        /**
         * Each key is looked up by property name in the "MessageItem" object schema; the Java
         * field name and the internal column name are passed as the same string for every
         * property.
         */
        MessageItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MessageItem");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.isSeenColKey = addColumnDetails("isSeen", "isSeen", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.gapColKey = addColumnDetails("gap", "gap", objectSchemaInfo);
            this.messageColKey = addColumnDetails("message", "message", objectSchemaInfo);
            this.localIdColKey = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.roomIdColKey = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.attachmentsColKey = addColumnDetails("attachments", "attachments", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor takes the shared state and the mutable flag,
         * then copy(src, this) moves the eleven keys across.
         */
        MessageItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new info object with the same keys, mutable or not as asked.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MessageItemColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to MessageItemColumnInfo, so passing another ColumnInfo subclass
         * throws ClassCastException; a new property needs a line here as well, or copied infos
         * keep a zero key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MessageItemColumnInfo src = (MessageItemColumnInfo) rawSrc;
            final MessageItemColumnInfo dst = (MessageItemColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.isSeenColKey = src.isSeenColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.gapColKey = src.gapColKey;
            dst.messageColKey = src.messageColKey;
            dst.localIdColKey = src.localIdColKey;
            dst.roomIdColKey = src.roomIdColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.typeColKey = src.typeColKey;
            dst.attachmentsColKey = src.attachmentsColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor reads its column keys from here.
     */
    private MessageItemColumnInfo columnInfo;
    /**
     * Row, realm and construction flags for this proxy; null until the object context is injected.
     */
    private ProxyState<MessageItem> proxyState;
    /**
     * Lazily created wrapper over the row's attachments link list, reused by every later
     * realmGet$attachments call.
     */
    private RealmList<FileAttachment> attachmentsRealmList;

    /**
     * proxyState must already be non-null when this body runs, so the object context has to be set
     * before the proxy is constructed; every creation site in this file sets
     * BaseRealm.objectContext first. Marking construction finished moves the setters below off
     * their isUnderConstruction branch.
     */
    com_garnetec_core_dal_dto_MessageItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row, realm, column info, default-value flag and excluded fields
     * stored in the thread-local context, so objectContext.set must run before this. The early
     * return makes a second call a no-op and keeps the proxy from being rebound to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MessageItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MessageItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The primary key column is a nullable string, so this can return null for a row created with
     * a null id.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Validity is checked before each row read so that use from a closed or wrong Realm fails
        // with an exception instead of reading native data.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * id can only be given when the row is created (createObjectInternal, createRowWithPrimaryKey
     * and OsObjectBuilder all receive it), so the setter never writes it.
     */
    @Override
    public void realmSet$id(String value) {
        // During construction any assignment to id, including a field initializer in MessageItem,
        // is dropped without error.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // After construction every call throws, even with the value already stored; callers must
        // create a new object to change the key.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Two phases: while under construction the value can only be a default from MessageItem's
     * initializers, and afterwards it is a normal write to the bound row.
     */
    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            // The flag is false when the proxy is bound to an existing row (newProxyInstance and
            // the primary-key lookups pass false), so defaults must not overwrite stored data;
            // createObjectInternal is called with true for new rows.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value; null is allowed because
                // updatedAt is declared NOT_REQUIRED.
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal writes need a valid Realm; writing outside a write transaction is left to the row
        // call to reject.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
    }

    /**
     * isSeen is a nullable boolean column, so null is checked first and unset stays distinct from
     * false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isSeen() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isSeenColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSeenColKey);
    }

    /**
     * Same construction and default-value rules as realmSet$updatedAt, with a boolean column.
     */
    @Override
    public void realmSet$isSeen(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isSeenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isSeenColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isSeenColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isSeenColKey, value);
    }

    /**
     * createdAt is nullable, so isNull is tested before getDate and an unset value comes back as
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtColKey);
    }

    /**
     * Same two-phase pattern as the other nullable setters, writing a Date column.
     */
    @Override
    public void realmSet$createdAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.createdAtColKey, value);
    }

    /**
     * gap uses the same nullable boolean handling as isSeen.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$gap() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.gapColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.gapColKey);
    }

    /**
     * Same construction and default-value rules as realmSet$isSeen.
     */
    @Override
    public void realmSet$gap(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gapColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.gapColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gapColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.gapColKey, value);
    }

    /**
     * message is a nullable string column; a null return means the column is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$message() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageColKey);
    }

    /**
     * Same two-phase pattern as realmSet$updatedAt.
     */
    @Override
    public void realmSet$message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageColKey, value);
    }

    /**
     * localId is a nullable string column read the same way as message.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$localId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localIdColKey);
    }

    /**
     * Same two-phase pattern as the other nullable string setters.
     */
    @Override
    public void realmSet$localId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.localIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.localIdColKey, value);
    }

    /**
     * roomId is a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$roomId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomIdColKey);
    }

    /**
     * Same two-phase pattern as the other nullable string setters.
     */
    @Override
    public void realmSet$roomId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roomIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.roomIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roomIdColKey, value);
    }

    /**
     * userId is the only REQUIRED property, so no null check; the stored long is narrowed to int,
     * so 4294967297 would read back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    /**
     * There is no null branch because int cannot be null; both JSON importers throw before
     * reaching here when userId is null.
     */
    @Override
    public void realmSet$userId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    /**
     * type is a nullable integer column, returned as Integer with the same int narrowing as
     * userId.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.typeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
    }

    /**
     * Same two-phase pattern, storing the Integer as a long.
     */
    @Override
    public void realmSet$type(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.typeColKey, value);
    }

    /**
     * The first call wraps the row's link list in a RealmList and keeps it, so every caller shares
     * one live view, and a change made through one is seen by all.
     */
    @Override
    public RealmList<FileAttachment> realmGet$attachments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (attachmentsRealmList != null) {
            return attachmentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsColKey);
            attachmentsRealmList = new RealmList<FileAttachment>(FileAttachment.class, osList, proxyState.getRealm$realm());
            return attachmentsRealmList;
        }
    }

    /**
     * Replaces the row's attachments. Elements must end up as managed objects of this Realm,
     * because their object keys are written into the list.
     */
    @Override
    public void realmSet$attachments(RealmList<FileAttachment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON object importer puts "attachments" in excludeFields when the JSON carries
            // that key, so the default is skipped and the JSON value written later is the one
            // kept.
            if (proxyState.getExcludeFields$realm().contains("attachments")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // Unmanaged elements are copied in with copyToRealm; null elements and elements
                // already managed are kept as they are, and the cast assumes the proxy belongs to
                // a Realm, not another BaseRealm type.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FileAttachment> original = value;
                value = new RealmList<FileAttachment>();
                for (FileAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // osList is fetched fresh from the row instead of the cached RealmList, so this write also
        // works when no getter has run yet.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: stored [A, B] and new [B, A] gives setRow(0, B) then setRow(1, A) with
            // nothing removed; passing the proxy's own list would be emptied by removeAll before
            // it could be read.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FileAttachment linkedObject = value.get(i);
                // checkValidObject runs before the cast to RealmObjectProxy, so an unfit element
                // is reported there instead of failing in the cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null test, so passing null empties the list rather than
            // leaving it; example: stored [A, B, C] and new [D] ends as [D].
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FileAttachment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Must match the ColumnInfo constructor and the accessors: eleven persisted properties, a
     * nullable string primary key id, userId as the only REQUIRED property, and attachments as a
     * list link to FileAttachment.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MessageItem", false, 11, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("isSeen", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("gap", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("message", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("localId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("roomId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedLinkProperty("attachments", RealmFieldType.LIST, "FileAttachment");
        return builder.build();
    }

    /**
     * Returns the schema built at class load; the same instance is handed out every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info from a live schema; keys are read from it, not from the expected schema
     * above.
     */
    public static MessageItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageItemColumnInfo(schemaInfo);
    }

    /**
     * Internal table name used for this model.
     */
    public static String getSimpleClassName() {
        return "MessageItem";
    }

    /**
     * The same table name exposed as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MessageItem";
    }

    /**
     * On update an existing row with the same id is bound and then patched; otherwise a new row is
     * created with the JSON id. Only keys present in the JSON are written, so absent keys keep the
     * stored value on update, or MessageItem's default on create.
     */
    @SuppressWarnings("cast")
    public static MessageItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Only "attachments" is ever added here; it stops createObjectInternal from applying the
        // default list when the JSON supplies one.
        final List<String> excludeFields = new ArrayList<String>(1);
        MessageItem obj = null;
        if (update) {
            Table table = realm.getTable(MessageItem.class);
            MessageItemColumnInfo columnInfo = (MessageItemColumnInfo) realm.getSchema().getColumnInfo(MessageItem.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the key is missing, so an update without an id
            // searches for a row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // A found row is bound with acceptDefaultValue false so MessageItem's field
            // initializers cannot overwrite stored values while the proxy is built.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MessageItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_MessageItemRealmProxy();
                } finally {
                    // Clearing in finally stops a failing constructor from leaving this row in the
                    // thread-local context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new row needs the id key present, even
        // if its value is null.
        if (obj == null) {
            if (json.has("attachments")) {
                excludeFields.add("attachments");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument accepts default values, so MessageItem's initializers fill
                    // columns the JSON does not mention.
                    obj = (io.realm.com_garnetec_core_dal_dto_MessageItemRealmProxy) realm.createObjectInternal(MessageItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_MessageItemRealmProxy) realm.createObjectInternal(MessageItem.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Thrown only on the create path; an update that matched a row with a null id
                // never gets here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_garnetec_core_dal_dto_MessageItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) obj;
        // Each block below writes a field only when its key is present, and an explicit JSON null
        // clears a nullable column.
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((String) json.getString("updatedAt"));
            }
        }
        if (json.has("isSeen")) {
            if (json.isNull("isSeen")) {
                objProxy.realmSet$isSeen(null);
            } else {
                objProxy.realmSet$isSeen((boolean) json.getBoolean("isSeen"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                // createdAt accepts a date string parsed by JsonUtils.stringToDate, or a number
                // taken as milliseconds since the epoch; 0 gives 1970-01-01T00:00:00Z.
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("gap")) {
            if (json.isNull("gap")) {
                objProxy.realmSet$gap(null);
            } else {
                objProxy.realmSet$gap((boolean) json.getBoolean("gap"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                objProxy.realmSet$message(null);
            } else {
                objProxy.realmSet$message((String) json.getString("message"));
            }
        }
        if (json.has("localId")) {
            if (json.isNull("localId")) {
                objProxy.realmSet$localId(null);
            } else {
                objProxy.realmSet$localId((String) json.getString("localId"));
            }
        }
        if (json.has("roomId")) {
            if (json.isNull("roomId")) {
                objProxy.realmSet$roomId(null);
            } else {
                objProxy.realmSet$roomId((String) json.getString("roomId"));
            }
        }
        // An explicit null for the required userId aborts the import with an exception; fields
        // already set on this object are not rolled back here.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        // An explicit null empties the list through the setter; an array first clears the current
        // links, then appends each element in array order.
        if (json.has("attachments")) {
            if (json.isNull("attachments")) {
                objProxy.realmSet$attachments(null);
            } else {
                // clear only unlinks the old FileAttachment objects; it does not delete them from
                // the Realm.
                objProxy.realmGet$attachments().clear();
                JSONArray array = json.getJSONArray("attachments");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through the FileAttachment importer with the same update
                    // flag, so nested objects are matched or created the same way as this one.
                    FileAttachment item = com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$attachments().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain unmanaged MessageItem, then copies it into the Realm in a
     * single copyToRealm call, so there is no update mode here.
     */
    @SuppressWarnings("cast")
    public static MessageItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set for any id key, even a null one, so {"id": null} passes the final check.
        boolean jsonHasPrimaryKey = false;
        final MessageItem obj = new MessageItem();
        final com_garnetec_core_dal_dto_MessageItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) obj;
        // The reader must be positioned at an object start, and the whole object is consumed even
        // when a value is ignored.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // On a plain MessageItem the setter stores the field; the primary-key rule of
                    // the proxy setter does not apply to this object.
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                }
            } else if (name.equals("isSeen")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isSeen((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isSeen(null);
                }
            } else if (name.equals("createdAt")) {
                // Three token types are handled: null clears, a number is epoch milliseconds,
                // anything else is read as a date string, so a boolean here makes nextString
                // throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers are read but ignored: -1 leaves createdAt at MessageItem's
                    // default, while 0 stores the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("gap")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$gap((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$gap(null);
                }
            } else if (name.equals("message")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$message(null);
                }
            } else if (name.equals("localId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$localId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$localId(null);
                }
            } else if (name.equals("roomId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$roomId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$roomId(null);
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    // The null is consumed before throwing; the exception still ends the parse
                    // with nothing written to the Realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("attachments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attachments(null);
                } else {
                    // A fresh unmanaged list is installed first, then filled in array order with
                    // whatever the FileAttachment stream parser returns for each element.
                    objProxy.realmSet$attachments(new RealmList<FileAttachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FileAttachment item = com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attachments().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so the reader is left past the object even when the exception is
        // thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm requires an active write transaction and does the only write in this method.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row without applying defaults; used by copy right after the row is
     * created, so the builder's stored values are kept.
     */
    static com_garnetec_core_dal_dto_MessageItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MessageItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_MessageItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_MessageItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MessageItem for object: itself if it already lives in this Realm file, a
     * cached copy if this import has already seen it, an updated existing row when update finds
     * the same id, or otherwise a new copy.
     */
    public static MessageItem copyOrUpdate(Realm realm, MessageItemColumnInfo columnInfo, MessageItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm on another thread is refused with an exception instead
            // of being read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so an object reached twice in one import maps
        // to one managed object, which also stops cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageItem) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_MessageItemRealmProxy realmObject = null;
        // canUpdate drops to false when no row has this id, but the original update flag still
        // goes to copy so that nested attachments stay in update mode.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MessageItem.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                // A null id matches a stored row whose id is null, as in the JSON importer.
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_MessageItemRealmProxy();
                    // The proxy is cached before update runs so that an attachment leading back to
                    // this object reuses it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every field of the existing row; copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's field values, then fills the attachments list, reusing
     * any managed object the cache already maps.
     */
    public static MessageItem copy(Realm realm, MessageItemColumnInfo columnInfo, MessageItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MessageItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_MessageItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) newObject;

        Table table = realm.getTable(MessageItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Nullable values are passed as they are, so a null in the source becomes a null column.
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.isSeenColKey, realmObjectSource.realmGet$isSeen());
        builder.addDate(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addBoolean(columnInfo.gapColKey, realmObjectSource.realmGet$gap());
        builder.addString(columnInfo.messageColKey, realmObjectSource.realmGet$message());
        builder.addString(columnInfo.localIdColKey, realmObjectSource.realmGet$localId());
        builder.addString(columnInfo.roomIdColKey, realmObjectSource.realmGet$roomId());
        // userId is always written because it is a primitive int in the source.
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.typeColKey, realmObjectSource.realmGet$type());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_garnetec_core_dal_dto_MessageItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<FileAttachment> attachmentsList = realmObjectSource.realmGet$attachments();
        // An unmanaged source can hold a null list, which leaves the new row's list empty.
        if (attachmentsList != null) {
            RealmList<FileAttachment> attachmentsRealmList = realmObjectCopy.realmGet$attachments();
            attachmentsRealmList.clear();
            for (int i = 0; i < attachmentsList.size(); i++) {
                FileAttachment attachmentsItem = attachmentsList.get(i);
                // An element already copied in this import is linked again instead of being copied
                // a second time.
                FileAttachment cacheattachments = (FileAttachment) cache.get(attachmentsItem);
                if (cacheattachments != null) {
                    attachmentsRealmList.add(cacheattachments);
                } else {
                    // Other elements go through the FileAttachment copyOrUpdate with the caller's
                    // update flag, and list order follows the source list.
                    attachmentsRealmList.add(com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.copyOrUpdate(realm, (com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.FileAttachmentColumnInfo) realm.getSchema().getColumnInfo(FileAttachment.class), attachmentsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native Table calls without building a proxy, and returns the key
     * of its row. An id that already exists in the table raises the duplicate-key exception, so
     * this never overwrites a row.
     */
    public static long insert(Realm realm, MessageItem object, Map<RealmModel,Long> cache) {
        // A managed, non-frozen object of the same Realm file is not written again; its existing
        // row key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MessageItem.class);
        long tableNativePtr = table.getNativePtr();
        MessageItemColumnInfo columnInfo = (MessageItemColumnInfo) realm.getSchema().getColumnInfo(MessageItem.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key in one step; rowIndex then holds the object
            // key returned for it.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so an attachment that refers back to this object
        // finds its key in the cache.
        cache.put(object, rowIndex);
        // Only non-null values are written; a null field leaves the new row's column as created,
        // and the trailing false means none of these writes are defaults.
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        Boolean realmGet$isSeen = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$isSeen();
        if (realmGet$isSeen != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSeenColKey, rowIndex, realmGet$isSeen, false);
        }
        java.util.Date realmGet$createdAt = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            // Dates are stored as epoch milliseconds from getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt.getTime(), false);
        }
        Boolean realmGet$gap = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$gap();
        if (realmGet$gap != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.gapColKey, rowIndex, realmGet$gap, false);
        }
        String realmGet$message = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
        }
        String realmGet$localId = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$localId();
        if (realmGet$localId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIdColKey, rowIndex, realmGet$localId, false);
        }
        String realmGet$roomId = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdColKey, rowIndex, realmGet$roomId, false);
        }
        // userId is written without a null check since the getter returns a primitive int.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$userId(), false);
        Number realmGet$type = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            // type goes through Number.longValue, so the int is widened to the long that the
            // integer column stores.
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type.longValue(), false);
        }
        RealmList<FileAttachment> attachmentsList = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$attachments();
        if (attachmentsList != null) {
            // Elements are linked in list order; each one is looked up in the cache first, or else
            // inserted through the FileAttachment insert.
            OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsColKey);
            for (FileAttachment attachmentsItem : attachmentsList) {
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    cacheItemIndexattachments = com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.insert(realm, attachmentsItem, cache);
                }
                attachmentsOsList.addRow(cacheItemIndexattachments);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are resolved once, and then each
     * object is written as in the single version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MessageItem.class);
        long tableNativePtr = table.getNativePtr();
        MessageItemColumnInfo columnInfo = (MessageItemColumnInfo) realm.getSchema().getColumnInfo(MessageItem.class);
        long pkColumnKey = columnInfo.idColKey;
        MessageItem object = null;
        while (objects.hasNext()) {
            object = (MessageItem) objects.next();
            // An object already in the cache, for example the same instance listed twice, is
            // written only once per batch.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object of this Realm file is not rewritten; its key goes into the cache so
            // that later links to it resolve.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate id throws in the middle of the batch, after the earlier objects have
                // already been written in the current transaction.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$updatedAt();
            // Nulls are skipped as in the single insert, so the new row keeps its initial column
            // value.
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            Boolean realmGet$isSeen = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$isSeen();
            if (realmGet$isSeen != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSeenColKey, rowIndex, realmGet$isSeen, false);
            }
            java.util.Date realmGet$createdAt = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt.getTime(), false);
            }
            Boolean realmGet$gap = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$gap();
            if (realmGet$gap != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.gapColKey, rowIndex, realmGet$gap, false);
            }
            String realmGet$message = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
            }
            String realmGet$localId = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$localId();
            if (realmGet$localId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localIdColKey, rowIndex, realmGet$localId, false);
            }
            String realmGet$roomId = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$roomId();
            if (realmGet$roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roomIdColKey, rowIndex, realmGet$roomId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$userId(), false);
            Number realmGet$type = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type.longValue(), false);
            }
            RealmList<FileAttachment> attachmentsList = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$attachments();
            if (attachmentsList != null) {
                // Attachments are linked in list order, each resolved through the cache or
                // inserted through the FileAttachment insert.
                OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsColKey);
                for (FileAttachment attachmentsItem : attachmentsList) {
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.insert(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheItemIndexattachments);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same id is reused instead of raising an error, and
     * every nullable column is either written or set to null, so a null field in the object clears
     * the stored value.
     */
    public static long insertOrUpdate(Realm realm, MessageItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MessageItem.class);
        long tableNativePtr = table.getNativePtr();
        MessageItemColumnInfo columnInfo = (MessageItemColumnInfo) realm.getSchema().getColumnInfo(MessageItem.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing id creates a row; a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            // The explicit null write is what separates this from insert: an existing row loses
            // its old updatedAt when the object holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        Boolean realmGet$isSeen = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$isSeen();
        if (realmGet$isSeen != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSeenColKey, rowIndex, realmGet$isSeen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isSeenColKey, rowIndex, false);
        }
        java.util.Date realmGet$createdAt = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        Boolean realmGet$gap = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$gap();
        if (realmGet$gap != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.gapColKey, rowIndex, realmGet$gap, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gapColKey, rowIndex, false);
        }
        String realmGet$message = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
        }
        String realmGet$localId = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$localId();
        if (realmGet$localId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIdColKey, rowIndex, realmGet$localId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localIdColKey, rowIndex, false);
        }
        String realmGet$roomId = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdColKey, rowIndex, realmGet$roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdColKey, rowIndex, false);
        }
        // userId has no null case and is always overwritten.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$userId(), false);
        Number realmGet$type = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        RealmList<FileAttachment> attachmentsList = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$attachments();
        // The link list is reopened from the row whether or not the object has a list.
        OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsColKey);
        // Cleared before re-adding, so the stored list matches the object's list exactly; example:
        // stored [A, B] and object [B] ends as [B], and a null object list ends empty.
        attachmentsOsList.removeAll();
        if (attachmentsList != null) {
            for (FileAttachment attachmentsItem : attachmentsList) {
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    // Elements not yet seen go through the FileAttachment insertOrUpdate, so
                    // nested objects are upserted as well.
                    cacheItemIndexattachments = com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                }
                attachmentsOsList.addRow(cacheItemIndexattachments);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: setup happens once, and then each object is upserted as in the
     * single version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MessageItem.class);
        long tableNativePtr = table.getNativePtr();
        MessageItemColumnInfo columnInfo = (MessageItemColumnInfo) realm.getSchema().getColumnInfo(MessageItem.class);
        long pkColumnKey = columnInfo.idColKey;
        MessageItem object = null;
        while (objects.hasNext()) {
            object = (MessageItem) objects.next();
            // An object already in the cache, such as an element reached earlier through another
            // object's links, is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm file only record their existing key.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A found row is reused and every column below is rewritten.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                // Null fields explicitly clear the stored column, as in the single insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            Boolean realmGet$isSeen = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$isSeen();
            if (realmGet$isSeen != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSeenColKey, rowIndex, realmGet$isSeen, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isSeenColKey, rowIndex, false);
            }
            java.util.Date realmGet$createdAt = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            Boolean realmGet$gap = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$gap();
            if (realmGet$gap != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.gapColKey, rowIndex, realmGet$gap, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.gapColKey, rowIndex, false);
            }
            String realmGet$message = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
            }
            String realmGet$localId = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$localId();
            if (realmGet$localId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localIdColKey, rowIndex, realmGet$localId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localIdColKey, rowIndex, false);
            }
            String realmGet$roomId = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$roomId();
            if (realmGet$roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roomIdColKey, rowIndex, realmGet$roomId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.roomIdColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$userId(), false);
            Number realmGet$type = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            RealmList<FileAttachment> attachmentsList = ((com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) object).realmGet$attachments();
            OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsColKey);
            // Clearing before re-adding keeps the links from being appended onto the old list.
            attachmentsOsList.removeAll();
            if (attachmentsList != null) {
                for (FileAttachment attachmentsItem : attachmentsList) {
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheItemIndexattachments);
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy of realmObject, following attachments down to maxDepth. The cache
     * maps each managed object to its copy and to the smallest depth at which it was copied, so a
     * shared object is copied once.
     */
    public static MessageItem createDetachedCopy(MessageItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit yields null, and the caller stores that null in
        // its list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MessageItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MessageItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MessageItem) cachedObject.object;
            }
            unmanagedObject = (MessageItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_MessageItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_MessageItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) realmObject;
        // The unmanaged MessageItem is not a proxy, so setting id here just stores a field.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$isSeen(realmSource.realmGet$isSeen());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$gap(realmSource.realmGet$gap());
        unmanagedCopy.realmSet$message(realmSource.realmGet$message());
        unmanagedCopy.realmSet$localId(realmSource.realmGet$localId());
        unmanagedCopy.realmSet$roomId(realmSource.realmGet$roomId());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        // Deep copy of attachments
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$attachments(null);
        } else {
            RealmList<FileAttachment> managedattachmentsList = realmSource.realmGet$attachments();
            RealmList<FileAttachment> unmanagedattachmentsList = new RealmList<FileAttachment>();
            // The new list is attached before it is filled, so a cycle that leads back here
            // through the cache finds a copy whose list is already in place.
            unmanagedCopy.realmSet$attachments(unmanagedattachmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedattachmentsList.size();
            for (int i = 0; i < size; i++) {
                // Children get currentDepth + 1, and list order is kept.
                FileAttachment item = com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.createDetachedCopy(managedattachmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedattachmentsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject over the row already bound to realmObject and returns that
     * same proxy. Nulls overwrite stored values, and the builder writes everything in one
     * updateExistingTopLevelObject call.
     */
    static MessageItem update(Realm realm, MessageItemColumnInfo columnInfo, MessageItem realmObject, MessageItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_MessageItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_MessageItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_MessageItemRealmProxyInterface) newObject;
        Table table = realm.getTable(MessageItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is included; it equals the stored key because the row was found by this same value.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.isSeenColKey, realmObjectSource.realmGet$isSeen());
        builder.addDate(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addBoolean(columnInfo.gapColKey, realmObjectSource.realmGet$gap());
        builder.addString(columnInfo.messageColKey, realmObjectSource.realmGet$message());
        builder.addString(columnInfo.localIdColKey, realmObjectSource.realmGet$localId());
        builder.addString(columnInfo.roomIdColKey, realmObjectSource.realmGet$roomId());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.typeColKey, realmObjectSource.realmGet$type());

        RealmList<FileAttachment> attachmentsList = realmObjectSource.realmGet$attachments();
        if (attachmentsList != null) {
            RealmList<FileAttachment> attachmentsManagedCopy = new RealmList<FileAttachment>();
            for (int i = 0; i < attachmentsList.size(); i++) {
                FileAttachment attachmentsItem = attachmentsList.get(i);
                // Elements already handled in this import are reused from the cache.
                FileAttachment cacheattachments = (FileAttachment) cache.get(attachmentsItem);
                if (cacheattachments != null) {
                    attachmentsManagedCopy.add(cacheattachments);
                } else {
                    // Nested objects are always copied in update mode here, whatever flag the
                    // top-level call was given.
                    attachmentsManagedCopy.add(com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.copyOrUpdate(realm, (com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.FileAttachmentColumnInfo) realm.getSchema().getColumnInfo(FileAttachment.class), attachmentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.attachmentsColKey, attachmentsManagedCopy);
        } else {
            // A null source list is written as an empty list, so update removes all existing
            // links.
            builder.addObjectList(columnInfo.attachmentsColKey, new RealmList<FileAttachment>());
        }

        // Nothing is written to the row until this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid object (deleted or its Realm closed) prints "Invalid object" instead of throwing
     * from the getters. Otherwise each field is listed in schema order, for example {userId:7},
     * and attachments appear only as a count, such as "RealmList<FileAttachment>[3]" for three
     * linked files.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSeen:");
        stringBuilder.append(realmGet$isSeen() != null ? realmGet$isSeen() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gap:");
        stringBuilder.append(realmGet$gap() != null ? realmGet$gap() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localId:");
        stringBuilder.append(realmGet$localId() != null ? realmGet$localId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachments:");
        stringBuilder.append("RealmList<FileAttachment>[").append(realmGet$attachments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the bound state that the static helpers use to reach this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the Realm file path, the table name and the object key, not from field
     * values, so two proxies on the same row hash alike even when read at different versions.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; a key of 5 adds 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * True only for two proxies of this class that share a Realm file path, frozen state, snapshot
     * version, table and object key; a plain unmanaged MessageItem never equals a proxy because
     * the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_MessageItemRealmProxy aMessageItem = (com_garnetec_core_dal_dto_MessageItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aMessageItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row taken from different versions, such as two frozen snapshots,
        // compare unequal even though hashCode matches.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMessageItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aMessageItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
