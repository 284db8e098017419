/*
 * Maps a SocialFeedPostItem onto one row of the "SocialFeedPostItem" table, so that every
 * realmGet$/realmSet$ call reads or writes that row through proxyState, using column keys cached
 * in SocialFeedPostItemColumnInfo. Static helpers bring data in from a JSONObject, from a
 * streaming JsonReader, or from unmanaged objects (copyOrUpdate, copy, insert, insertOrUpdate),
 * and createDetachedCopy copies it back out into plain objects. A proxy is made by putting the
 * realm, the row and the column info into the thread's BaseRealm.objectContext, constructing, and
 * then clearing that context; realm$injectObjectContext copies the context into the new instance.
 * compoundKey is the primary key: each import path searches that column first to choose between
 * making a new row and reusing one, and the proxy refuses to change the key once the object
 * exists.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.SocialFeedPostItem;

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

/**
 * The proxy subclasses the model type, so code typed as SocialFeedPostItem can hold a managed
 * object; it overrides each realmGet$/realmSet$ accessor so that field access goes to the database
 * row held in proxyState. The same class also carries the static helpers that the Realm runtime
 * calls for this model type.
 */
@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy extends SocialFeedPostItem
        implements RealmObjectProxy, com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface {

    /**
     * Holds one column key per persisted property, resolved by name once per schema, so accessors
     * can address columns by key without a name lookup on each call. Adding a property means
     * adding a field here, a lookup in the schema constructor, a line in copy, and raising the
     * count 12 here and in createExpectedObjectSchemaInfo, all together.
     */
    static final class SocialFeedPostItemColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; createOrUpdateUsingJsonObject, copyOrUpdate, insert and
         * insertOrUpdate all search this column before writing anything else.
         */
        long compoundKeyColKey;
        long idColKey;
        long collectionNameColKey;
        long externParamsColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long isCommentsUnavailableColKey;
        long textColKey;
        long groupIdsColKey;
        long ownerIdsColKey;
        long attachmentsColKey;
        long textNormalizedColKey;

        /**
         * Resolves every key from the live schema entry named "SocialFeedPostItem";
         * addColumnDetails gets the Java field name and the internal column name, and here the two
         * are the same for all twelve properties.
         */
        SocialFeedPostItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Twelve matches the number of addColumnDetails calls that follow; the count and the
            // calls have to change together.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SocialFeedPostItem");
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.collectionNameColKey = addColumnDetails("collectionName", "collectionName", objectSchemaInfo);
            this.externParamsColKey = addColumnDetails("externParams", "externParams", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.isCommentsUnavailableColKey = addColumnDetails("isCommentsUnavailable", "isCommentsUnavailable", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
            this.groupIdsColKey = addColumnDetails("groupIds", "groupIds", objectSchemaInfo);
            this.ownerIdsColKey = addColumnDetails("ownerIds", "ownerIds", objectSchemaInfo);
            this.attachmentsColKey = addColumnDetails("attachments", "attachments", objectSchemaInfo);
            this.textNormalizedColKey = addColumnDetails("textNormalized", "textNormalized", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class receives src and the mutability
         * flag, and the key fields are then filled through copy(src, this), so the list of fields
         * lives in a single method.
         */
        SocialFeedPostItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance with the same keys; the mutable flag goes to the ColumnInfo
         * base constructor unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SocialFeedPostItemColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from rawSrc to rawDst. Both casts throw ClassCastException if
         * either argument is a different ColumnInfo subclass, and a field left out here would keep
         * whatever value dst already held.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SocialFeedPostItemColumnInfo src = (SocialFeedPostItemColumnInfo) rawSrc;
            final SocialFeedPostItemColumnInfo dst = (SocialFeedPostItemColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.idColKey = src.idColKey;
            dst.collectionNameColKey = src.collectionNameColKey;
            dst.externParamsColKey = src.externParamsColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.isCommentsUnavailableColKey = src.isCommentsUnavailableColKey;
            dst.textColKey = src.textColKey;
            dst.groupIdsColKey = src.groupIdsColKey;
            dst.ownerIdsColKey = src.ownerIdsColKey;
            dst.attachmentsColKey = src.attachmentsColKey;
            dst.textNormalizedColKey = src.textNormalizedColKey;
        }
    }

    /**
     * Built once when the class is loaded, so every call to getExpectedObjectSchemaInfo returns
     * the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the thread's object context; every accessor
     * dereferences it, so no accessor may run before injection.
     */
    private SocialFeedPostItemColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the accept-default-value flag and the excluded fields for this
     * instance; realm$injectObjectContext tests it for null so that it fills it only once.
     */
    private ProxyState<SocialFeedPostItem> proxyState;

    /**
     * The body relies on proxyState already being set. realm$injectObjectContext is the only code
     * here that assigns it, and it reads BaseRealm.objectContext, so each creator in this class
     * sets that context before calling new and clears it afterwards. Marking construction as
     * finished moves every realmSet$ method from its construction branch to its normal branch,
     * which writes to the row after a validity check.
     */
    com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the per-thread context into this proxy. A second call returns at once, so state taken
     * at construction is never replaced by whatever context the thread holds later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is the per-thread value filled by objectContext.set in newProxyInstance,
        // copyOrUpdate or createOrUpdateUsingJsonObject just before a proxy is constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SocialFeedPostItemColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<SocialFeedPostItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Stores the flag that the realmSet$ methods read while construction is still in progress;
        // every objectContext.set call in this class passes false for it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before each row access in this class, so a getter on a Realm instance that
     * can no longer be used fails at this point instead of reading the row. The String is read
     * straight from the row, and the toString below treats a null result as a null cell.
     */
    @Override
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored,
     * because the creators in this class supply the key when they create the row. After
     * construction the method always ends in an exception: a RealmException, or earlier whatever
     * checkIfValid throws.
     */
    @Override
    public void realmSet$compoundKey(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Setters run in two modes. While under construction, a value is written only when the
     * accept-default-value flag is true; it then goes through the table, and the trailing true
     * marks it as a default value, with null stored through setNull. After construction the realm
     * is checked and the row is written directly, with null giving a null cell. Example:
     * realmSet$id(null) on a finished proxy runs setNull on idColKey and returns before setString.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // With the flag false, any call made during construction leaves the row untouched; all
            // proxies built in this class get false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is reached through its table and object key here, instead of through the
            // plain Row setters used after construction, because the table call takes the
            // default-value argument.
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Only finished proxies reach this point, so each write after construction is preceded by
        // the same validity check the getters use.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @Override
    public String realmGet$collectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    /**
     * Same two-mode rule as realmSet$id, applied to collectionNameColKey; the other String setters
     * below differ only in the column key they use.
     */
    @Override
    public void realmSet$collectionName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.collectionNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.collectionNameColKey, row.getObjectKey(), value, true);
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

    @Override
    public String realmGet$externParams() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externParamsColKey);
    }

    /**
     * externParams follows the same construction and post-construction rules; a null value is
     * stored as a null cell, not as an empty string.
     */
    @Override
    public void realmSet$externParams(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.externParamsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.externParamsColKey, row.getObjectKey(), value, true);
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

    @Override
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * Stored as a String column, so whatever text the caller passes is kept as given; nothing here
     * parses or checks its format.
     */
    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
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

    @Override
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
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

    /**
     * The return type is boxed so that a null cell can come back as null. isNull has to be checked
     * first, because getBoolean yields a primitive boolean and cannot report a null cell.
     */
    @Override
    public Boolean realmGet$isCommentsUnavailable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isCommentsUnavailableColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.isCommentsUnavailableColKey);
    }

    /**
     * Same two modes as the String setters: null goes to setNull, and a non-null Boolean is
     * unboxed for setBoolean, in the table call during construction or in the row call afterwards.
     */
    @Override
    public void realmSet$isCommentsUnavailable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCommentsUnavailableColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isCommentsUnavailableColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isCommentsUnavailableColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isCommentsUnavailableColKey, value);
    }

    @Override
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.textColKey);
    }

    /**
     * text follows the same pattern; each setter's construction branch still depends on the
     * accept-default-value flag read from the shared proxyState.
     */
    @Override
    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.textColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.textColKey, value);
    }

    @Override
    public String realmGet$groupIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupIdsColKey);
    }

    /**
     * groupIds is the one indexed column (see createExpectedObjectSchemaInfo), but the setter
     * writes it exactly like any other String column.
     */
    @Override
    public void realmSet$groupIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIdsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.groupIdsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIdsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupIdsColKey, value);
    }

    @Override
    public String realmGet$ownerIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ownerIdsColKey);
    }

    @Override
    public void realmSet$ownerIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ownerIdsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ownerIdsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ownerIdsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ownerIdsColKey, value);
    }

    @Override
    public String realmGet$attachments() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attachmentsColKey);
    }

    @Override
    public void realmSet$attachments(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attachmentsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.attachmentsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attachmentsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attachmentsColKey, value);
    }

    @Override
    public String realmGet$textNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.textNormalizedColKey);
    }

    /**
     * textNormalized is written as given. Nothing in this class derives it from text, so callers
     * have to keep the two consistent themselves if they depend on each other.
     */
    @Override
    public void realmSet$textNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textNormalizedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.textNormalizedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textNormalizedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.textNormalizedColKey, value);
    }

    /**
     * Describes the class as this proxy expects it. The counts 12 and 0 size the builder for the
     * twelve persisted properties added below and none of the other kind. The property order here
     * matches the column info fields, though the keys are looked up by name, not by position.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SocialFeedPostItem", false, 12, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, true, false, false);
        // Every property after compoundKey is neither primary key nor required, so each can hold
        // null, which is why every setter accepts null and every import path handles it.
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("externParams", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCommentsUnavailable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
        // groupIds is the only property with the isIndexed argument set to true.
        builder.addPersistedProperty("groupIds", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("ownerIds", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("attachments", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("textNormalized", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; callers get the same object each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column info bound to the given schema; each call performs the twelve name
     * lookups again.
     */
    public static SocialFeedPostItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SocialFeedPostItemColumnInfo(schemaInfo);
    }

    /**
     * With update true, finds the row whose compoundKey equals the JSON value, or the first row
     * with a null key when the JSON value is null, and wraps it in a proxy. If no row matches, or
     * update is false, a new object is created with that key. Every other property present in the
     * JSON is then written through the proxy's setters: absent properties keep their old values,
     * while explicit JSON nulls clear the cell. Example: {"compoundKey":"a","text":null} with
     * update true and an existing row "a" clears text and leaves id as it was.
     */
    public static SocialFeedPostItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The new-object path excludes no fields, so createObjectInternal is told to skip none.
        final List<String> excludeFields = Collections.<String> emptyList();
        SocialFeedPostItem obj;
        if (update) {
            Table table = realm.getTable(SocialFeedPostItem.class);
            SocialFeedPostItemColumnInfo columnInfo = (SocialFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(SocialFeedPostItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so a JSON object without
            // compoundKey searches for a row with a null key here.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The try/finally clears the thread's context even if constructing the proxy
                // throws, so a later proxy on this thread cannot pick up this row.
                try {
                    // acceptDefaultValue is false, so setter calls made while this proxy is being
                    // constructed do not touch the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SocialFeedPostItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }

        // Reached when update is false or no row matched; the key must be present in the JSON,
        // even as null, before a row can be created.
        if (obj == null) {
            if (!json.has("compoundKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
            if (json.isNull("compoundKey")) {
                // The row is created with its key already set, which is why realmSet$compoundKey
                // never needs to write the key later on.
                obj = (io.realm.com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy) realm.createObjectInternal(SocialFeedPostItem.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy) realm.createObjectInternal(SocialFeedPostItem.class, json.getString("compoundKey"), true, excludeFields);
            }
        }

        // Casting to the proxy interface makes the calls below go to the managed setters, which
        // write straight into the row.
        final com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) obj;

        // has and isNull are checked in that order: a missing key leaves the column unchanged, and
        // a null value clears it.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id(json.getString("id"));
            }
        }
        if (json.has("collectionName")) {
            if (json.isNull("collectionName")) {
                objProxy.realmSet$collectionName(null);
            } else {
                objProxy.realmSet$collectionName(json.getString("collectionName"));
            }
        }
        if (json.has("externParams")) {
            if (json.isNull("externParams")) {
                objProxy.realmSet$externParams(null);
            } else {
                objProxy.realmSet$externParams(json.getString("externParams"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                objProxy.realmSet$createdAt(json.getString("createdAt"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt(json.getString("updatedAt"));
            }
        }
        if (json.has("isCommentsUnavailable")) {
            if (json.isNull("isCommentsUnavailable")) {
                objProxy.realmSet$isCommentsUnavailable(null);
            } else {
                // org.json's getBoolean accepts a JSON boolean or the strings "true" and "false"
                // in any case, and throws JSONException for anything else.
                objProxy.realmSet$isCommentsUnavailable(json.getBoolean("isCommentsUnavailable"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text(json.getString("text"));
            }
        }
        if (json.has("groupIds")) {
            if (json.isNull("groupIds")) {
                objProxy.realmSet$groupIds(null);
            } else {
                objProxy.realmSet$groupIds(json.getString("groupIds"));
            }
        }
        if (json.has("ownerIds")) {
            if (json.isNull("ownerIds")) {
                objProxy.realmSet$ownerIds(null);
            } else {
                objProxy.realmSet$ownerIds(json.getString("ownerIds"));
            }
        }
        if (json.has("attachments")) {
            if (json.isNull("attachments")) {
                objProxy.realmSet$attachments(null);
            } else {
                objProxy.realmSet$attachments(json.getString("attachments"));
            }
        }
        if (json.has("textNormalized")) {
            if (json.isNull("textNormalized")) {
                objProxy.realmSet$textNormalized(null);
            } else {
                objProxy.realmSet$textNormalized(json.getString("textNormalized"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain unmanaged SocialFeedPostItem from the stream and then hands it to copyToRealm;
     * unlike the JSONObject path, this never looks up an existing row by key. Names this class
     * does not know are skipped with skipValue. The primary key must appear, even as null, and
     * that is checked only after the whole object has been read.
     */
    public static SocialFeedPostItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        SocialFeedPostItem obj = new SocialFeedPostItem();
        final com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // A null token has to be consumed with skipValue, because JsonReader's nextString
                // throws IllegalStateException when the next token is not a string or a number.
                if (reader.peek() != JsonToken.NULL) {
                    // obj is a plain model instance, not a proxy, so this sets its field rather
                    // than reaching the throwing override of realmSet$compoundKey.
                    objProxy.realmSet$compoundKey(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // Set for a null key too, so {"compoundKey":null} passes the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("collectionName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$collectionName(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collectionName(null);
                }
            } else if (name.equals("externParams")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$externParams(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$externParams(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createdAt(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                }
            } else if (name.equals("isCommentsUnavailable")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a literal JSON true or false here; a quoted "true"
                    // makes the reader throw.
                    objProxy.realmSet$isCommentsUnavailable(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isCommentsUnavailable(null);
                }
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$text(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                }
            } else if (name.equals("groupIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupIds(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupIds(null);
                }
            } else if (name.equals("ownerIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ownerIds(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ownerIds(null);
                }
            } else if (name.equals("attachments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attachments(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attachments(null);
                }
            } else if (name.equals("textNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$textNormalized(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$textNormalized(null);
                }
            } else {
                // Unknown names are consumed together with their whole value, nested objects
                // included, so the loop stays aligned with the stream.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a stream without compoundKey is read to the end of
        // the object before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy: the context is set for the constructor and cleared right
     * after, so the next proxy built on this thread does not inherit this row.
     */
    static com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SocialFeedPostItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a realm at the same path, and throws
     * when it is managed by a realm on another thread; frozen objects skip both checks and are
     * copied. The cache maps each source object to its managed result, so an object met twice in
     * one operation yields a single managed object. With update true and an existing row holding
     * the same key, that row is wrapped and overwritten through update; otherwise copy creates a
     * new row.
     */
    public static SocialFeedPostItem copyOrUpdate(Realm realm, SocialFeedPostItemColumnInfo columnInfo, SocialFeedPostItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even an object from a realm at
                // the same path throws when that realm belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An earlier step of the same operation may already have produced the managed counterpart;
        // reusing it stops a second row from being created.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SocialFeedPostItem) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy obj = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SocialFeedPostItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row with this key: the call goes on as a plain copy, even though update was
            // requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy();
                    // The cache entry is made before update runs, so the mapping for this source
                    // object already exists while the row is being written.
                    cache.put(object, (RealmObjectProxy) obj);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a matching row was found and
        // wrapped.
        return (canUpdate) ? update(realm, columnInfo, obj, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers all twelve values, primary key included, into one OsObjectBuilder, then
     * createNewObject inserts a single row with all of them, honouring the given flags. The source
     * is read through its accessors, so it may be an unmanaged object or a proxy from another
     * realm. The result is cached under the source object before it is returned.
     */
    public static SocialFeedPostItem copy(Realm realm, SocialFeedPostItemColumnInfo columnInfo, SocialFeedPostItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SocialFeedPostItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) newObject;

        Table table = realm.getTable(SocialFeedPostItem.class);
        // The builder collects the values and writes nothing until createNewObject runs, so an
        // exception from one of the getters below leaves the table unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.ownerIdsColKey, realmObjectSource.realmGet$ownerIds());
        builder.addString(columnInfo.attachmentsColKey, realmObjectSource.realmGet$attachments());
        builder.addString(columnInfo.textNormalizedColKey, realmObjectSource.realmGet$textNormalized());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped in a proxy through the same set, construct, clear sequence as
        // newProxyInstance always uses.
        io.realm.com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing object key at once for an object already managed by a realm at the same
     * path. Otherwise it looks the key up, throws through throwDuplicatePrimaryKeyException if a
     * row already holds it, creates the row with the key, and writes only the non-null properties.
     * The value named rowIndex is the object key of the row, and it is both cached and returned.
     */
    public static long insert(Realm realm, SocialFeedPostItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        long rowIndex = Table.NO_MATCH;
        Table table = realm.getTable(SocialFeedPostItem.class);
        // The native table pointer is fetched once and passed to each static Table call below,
        // instead of going through Row objects.
        long tableNativePtr = table.getNativePtr();
        SocialFeedPostItemColumnInfo columnInfo = (SocialFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(SocialFeedPostItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface socialFeedPostItemInterface = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) object;
        String primaryKeyValue = socialFeedPostItemInterface.realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same key ends the insert here; this path never overwrites
            // data, unlike insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the key before the columns are filled, so later lookups for this
        // object find its row.
        cache.put(object, rowIndex);
        String realmGet$id = socialFeedPostItemInterface.realmGet$id();
        // Null values are not written here, since the row has just been created and has no earlier
        // value to clear; the false argument means the value is not a default value.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$collectionName = socialFeedPostItemInterface.realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        }
        String realmGet$externParams = socialFeedPostItemInterface.realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        }
        String realmGet$createdAt = socialFeedPostItemInterface.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = socialFeedPostItemInterface.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        Boolean realmGet$isCommentsUnavailable = socialFeedPostItemInterface.realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        }
        String realmGet$text = socialFeedPostItemInterface.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        }
        String realmGet$groupIds = socialFeedPostItemInterface.realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        }
        String realmGet$ownerIds = socialFeedPostItemInterface.realmGet$ownerIds();
        if (realmGet$ownerIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdsColKey, rowIndex, realmGet$ownerIds, false);
        }
        String realmGet$attachments = socialFeedPostItemInterface.realmGet$attachments();
        if (realmGet$attachments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
        }
        String realmGet$textNormalized = socialFeedPostItemInterface.realmGet$textNormalized();
        if (realmGet$textNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textNormalizedColKey, rowIndex, realmGet$textNormalized, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are resolved once for the
     * whole iterator. An object already in the cache is skipped, so an object repeated in the
     * iterator is written only once. An object managed by a realm at the same path is only
     * recorded in the cache under its existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SocialFeedPostItem.class);
        long tableNativePtr = table.getNativePtr();
        SocialFeedPostItemColumnInfo columnInfo = (SocialFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(SocialFeedPostItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        SocialFeedPostItem object = null;
        while (objects.hasNext()) {
            object = (SocialFeedPostItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface socialFeedPostItemInterface = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) object;
                String primaryKeyValue = socialFeedPostItemInterface.realmGet$compoundKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single-object form, a duplicate key throws, and that stops the
                    // batch partway; rows written for earlier objects in the iterator are not
                    // undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = socialFeedPostItemInterface.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                }
                String realmGet$collectionName = socialFeedPostItemInterface.realmGet$collectionName();
                if (realmGet$collectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
                }
                String realmGet$externParams = socialFeedPostItemInterface.realmGet$externParams();
                if (realmGet$externParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
                }
                String realmGet$createdAt = socialFeedPostItemInterface.realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                }
                String realmGet$updatedAt = socialFeedPostItemInterface.realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                }
                Boolean realmGet$isCommentsUnavailable = socialFeedPostItemInterface.realmGet$isCommentsUnavailable();
                if (realmGet$isCommentsUnavailable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
                }
                String realmGet$text = socialFeedPostItemInterface.realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
                }
                String realmGet$groupIds = socialFeedPostItemInterface.realmGet$groupIds();
                if (realmGet$groupIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
                }
                String realmGet$ownerIds = socialFeedPostItemInterface.realmGet$ownerIds();
                if (realmGet$ownerIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerIdsColKey, rowIndex, realmGet$ownerIds, false);
                }
                String realmGet$attachments = socialFeedPostItemInterface.realmGet$attachments();
                if (realmGet$attachments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
                }
                String realmGet$textNormalized = socialFeedPostItemInterface.realmGet$textNormalized();
                if (realmGet$textNormalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textNormalizedColKey, rowIndex, realmGet$textNormalized, false);
                }
            }
        }
    }

    /**
     * Same lookup as insert, but an existing row is reused instead of rejected, and every column
     * is written, null included, so the row ends up matching the object exactly. Example: a stored
     * row with text "x" and an object whose text is null leaves that row with a null text cell.
     */
    public static long insertOrUpdate(Realm realm, SocialFeedPostItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        long rowIndex = Table.NO_MATCH;
        Table table = realm.getTable(SocialFeedPostItem.class);
        long tableNativePtr = table.getNativePtr();
        SocialFeedPostItemColumnInfo columnInfo = (SocialFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(SocialFeedPostItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface socialFeedPostItemInterface = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) object;
        String primaryKeyValue = socialFeedPostItemInterface.realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key leads to a new row; a found row is overwritten in place, keeping its
        // object key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = socialFeedPostItemInterface.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Nulls are written explicitly because a reused row may still hold a value from
            // earlier.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$collectionName = socialFeedPostItemInterface.realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
        }
        String realmGet$externParams = socialFeedPostItemInterface.realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
        }
        String realmGet$createdAt = socialFeedPostItemInterface.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = socialFeedPostItemInterface.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        Boolean realmGet$isCommentsUnavailable = socialFeedPostItemInterface.realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
        }
        String realmGet$text = socialFeedPostItemInterface.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
        }
        String realmGet$groupIds = socialFeedPostItemInterface.realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
        }
        String realmGet$ownerIds = socialFeedPostItemInterface.realmGet$ownerIds();
        if (realmGet$ownerIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdsColKey, rowIndex, realmGet$ownerIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdsColKey, rowIndex, false);
        }
        String realmGet$attachments = socialFeedPostItemInterface.realmGet$attachments();
        if (realmGet$attachments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, false);
        }
        String realmGet$textNormalized = socialFeedPostItemInterface.realmGet$textNormalized();
        if (realmGet$textNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textNormalizedColKey, rowIndex, realmGet$textNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textNormalizedColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object steps: skip objects already in the
     * cache, record objects already managed at the same path, and otherwise find or create the row
     * by key and then write every column, null included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SocialFeedPostItem.class);
        long tableNativePtr = table.getNativePtr();
        SocialFeedPostItemColumnInfo columnInfo = (SocialFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(SocialFeedPostItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        SocialFeedPostItem object = null;
        while (objects.hasNext()) {
            object = (SocialFeedPostItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface socialFeedPostItemInterface = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) object;
                String primaryKeyValue = socialFeedPostItemInterface.realmGet$compoundKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A key found in the table, whether stored earlier or by an earlier object in this
                // same iterator, makes this object overwrite that row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = socialFeedPostItemInterface.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                }
                String realmGet$collectionName = socialFeedPostItemInterface.realmGet$collectionName();
                if (realmGet$collectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
                }
                String realmGet$externParams = socialFeedPostItemInterface.realmGet$externParams();
                if (realmGet$externParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
                }
                String realmGet$createdAt = socialFeedPostItemInterface.realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
                }
                String realmGet$updatedAt = socialFeedPostItemInterface.realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
                }
                Boolean realmGet$isCommentsUnavailable = socialFeedPostItemInterface.realmGet$isCommentsUnavailable();
                if (realmGet$isCommentsUnavailable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
                }
                String realmGet$text = socialFeedPostItemInterface.realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
                }
                String realmGet$groupIds = socialFeedPostItemInterface.realmGet$groupIds();
                if (realmGet$groupIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
                }
                String realmGet$ownerIds = socialFeedPostItemInterface.realmGet$ownerIds();
                if (realmGet$ownerIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerIdsColKey, rowIndex, realmGet$ownerIds, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdsColKey, rowIndex, false);
                }
                String realmGet$attachments = socialFeedPostItemInterface.realmGet$attachments();
                if (realmGet$attachments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, false);
                }
                String realmGet$textNormalized = socialFeedPostItemInterface.realmGet$textNormalized();
                if (realmGet$textNormalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textNormalizedColKey, rowIndex, realmGet$textNormalized, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textNormalizedColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. Each cache entry records the smallest depth
     * at which an object was copied: a hit at the same or a greater depth returns the cached copy
     * as it is, while a hit at a smaller depth refills the same unmanaged instance and lowers
     * minDepth. Example: cached at depth 2 and reached again at depth 1, the copy is refilled and
     * minDepth becomes 1; reached at depth 3, the cached copy comes back unchanged.
     */
    public static SocialFeedPostItem createDetachedCopy(SocialFeedPostItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SocialFeedPostItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SocialFeedPostItem();
            // The entry is stored before the fields are copied, so any lookup of this source
            // during the rest of the copy finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (SocialFeedPostItem)cachedObject.object;
            }
            unmanagedObject = (SocialFeedPostItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) realmObject;
        // The target is a plain model instance, so its compoundKey can be set here, which a
        // managed proxy would refuse.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$collectionName(realmSource.realmGet$collectionName());
        unmanagedCopy.realmSet$externParams(realmSource.realmGet$externParams());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$isCommentsUnavailable(realmSource.realmGet$isCommentsUnavailable());
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());
        unmanagedCopy.realmSet$groupIds(realmSource.realmGet$groupIds());
        unmanagedCopy.realmSet$ownerIds(realmSource.realmGet$ownerIds());
        unmanagedCopy.realmSet$attachments(realmSource.realmGet$attachments());
        unmanagedCopy.realmSet$textNormalized(realmSource.realmGet$textNormalized());
        return unmanagedObject;
    }

    /**
     * Writes all twelve values from newObject into the row already wrapped by realmObject and
     * returns that same managed object. The key written is the one copyOrUpdate searched for, so
     * the row keeps its key. The flags are passed to the builder as in copy.
     */
    static SocialFeedPostItem update(Realm realm, SocialFeedPostItemColumnInfo columnInfo, SocialFeedPostItem realmObject, SocialFeedPostItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface) newObject;
        Table table = realm.getTable(SocialFeedPostItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.ownerIdsColKey, realmObjectSource.realmGet$ownerIds());
        builder.addString(columnInfo.attachmentsColKey, realmObjectSource.realmGet$attachments());
        builder.addString(columnInfo.textNormalizedColKey, realmObjectSource.realmGet$textNormalized());
        // Applies the collected values to the existing row in a single step, instead of setting
        // each column through the proxy.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, for example after the object is
     * deleted or its realm closed. Otherwise the result has the form SocialFeedPostItem =
     * proxy[{compoundKey:a},{id:null},...], with the literal "null" for null cells; each non-null
     * getter is called twice, once to test and once to append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SocialFeedPostItem = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("compoundKey:");
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("collectionName:");
        stringBuilder.append(realmGet$collectionName() != null ? realmGet$collectionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("externParams:");
        stringBuilder.append(realmGet$externParams() != null ? realmGet$externParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isCommentsUnavailable:");
        stringBuilder.append(realmGet$isCommentsUnavailable() != null ? realmGet$isCommentsUnavailable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("groupIds:");
        stringBuilder.append(realmGet$groupIds() != null ? realmGet$groupIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ownerIds:");
        stringBuilder.append(realmGet$ownerIds() != null ? realmGet$ownerIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("attachments:");
        stringBuilder.append(realmGet$attachments() != null ? realmGet$attachments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("textNormalized:");
        stringBuilder.append(realmGet$textNormalized() != null ? realmGet$textNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The import helpers read this to tell whether an object is managed and by which realm; it
     * stays null only before injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the realm path, the table name and the object key, so two proxies for the same
     * row in the same file hash alike. The long key is folded by XORing its upper and lower 32
     * bits, so key 5 contributes 5. The version checked by equals is left out, which still gives
     * equal objects equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of the same class, their realms share path, frozen
     * state and version, and they point to the same table and object key. Example: two proxies for
     * one row, one from a frozen realm and one from a live realm, compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy aSocialFeedPostItem = (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy)o;

        BaseRealm otherRealm = aSocialFeedPostItem.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Realms at different versions give unequal proxies even for the same row, so equality
        // holds only between snapshots at the same version.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSocialFeedPostItem.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSocialFeedPostItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * The internal class name, the same string used for the schema lookup and the schema builder
     * above.
     */
    public static String getSimpleClassName() {
        return "SocialFeedPostItem";
    }

    /**
     * Exposes the same internal class name as a compile-time constant, for code that needs it
     * without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SocialFeedPostItem";
    }
}
