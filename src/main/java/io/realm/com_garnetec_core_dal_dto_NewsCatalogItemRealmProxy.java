/*
 * Maps the NewsCatalogItem model onto a Realm table of 19 nullable columns whose primary key is
 * the string compoundKey, and gives managed instances accessors that read and write that table's
 * row. The nested column-info type resolves each property name to a column key once per schema.
 * Proxy instances take their realm, row and column keys from the thread-local
 * BaseRealm.objectContext, which callers fill just before constructing a proxy and clear just
 * after. Static methods move data in and out: from JSON objects and streams, by copy or update of
 * model objects through OsObjectBuilder, by bulk insert through native table setters, and back out
 * as detached plain objects. Every accessor checks the realm before touching the row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.NewsCatalogItem;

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
 * Managed subclass of NewsCatalogItem whose realmGet$/realmSet$ overrides go to the row held in
 * proxyState instead of to Java fields. An instance works only while it is bound to a row, because
 * every accessor dereferences proxyState, which realm$injectObjectContext fills.
 */
@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy extends NewsCatalogItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface {

    /**
     * Holds the column key of each of the 19 persisted properties, resolved against a live schema.
     * The accessors and the static copy and insert methods address columns by these keys rather
     * than by name. Instances are obtained through realm.getSchema().getColumnInfo, and the copy
     * methods below produce new instances that carry the same keys.
     */
    static final class NewsCatalogItemColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. createOrUpdateUsingJsonObject, copyOrUpdate, insert and
         * insertOrUpdate all search this column for an existing row before they decide whether to
         * create one.
         */
        long compoundKeyColKey;
        long externParamsColKey;
        long collectionNameColKey;
        /**
         * Column of the only property that the schema builder below declares INDEXED.
         */
        long groupIdsColKey;
        /**
         * Column of the id property, a plain nullable string that is neither the primary key nor
         * indexed. Rows are matched by compoundKey, never by this column.
         */
        long idColKey;
        long updatedAtColKey;
        long createdAtColKey;
        long publishedAtColKey;
        long titleColKey;
        long subtitleColKey;
        long descriptionColKey;
        long imageFileIdColKey;
        long orderIndexColKey;
        long tagsIdsColKey;
        long titleNormalizedColKey;
        long subtitleNormalizedColKey;
        long descriptionNormalizedColKey;
        long attachmentsColKey;
        long isCommentsUnavailableColKey;

        /**
         * Resolves every key from the NewsCatalogItem entry of schemaInfo. addColumnDetails takes
         * the Java field name and the stored column name, which are identical for all 19
         * properties. Renaming a field therefore means changing both strings here and the name in
         * createExpectedObjectSchemaInfo together.
         */
        NewsCatalogItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the 19 columns registered below. The count has to stay in step with the
            // field list, with the copy method and with the schema builder.
            super(19);
            // The class name here must match the name passed to the schema builder and the one in
            // ClassNameHelper, because all three address the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NewsCatalogItem");
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.externParamsColKey = addColumnDetails("externParams", "externParams", objectSchemaInfo);
            this.collectionNameColKey = addColumnDetails("collectionName", "collectionName", objectSchemaInfo);
            this.groupIdsColKey = addColumnDetails("groupIds", "groupIds", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.publishedAtColKey = addColumnDetails("publishedAt", "publishedAt", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.subtitleColKey = addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.imageFileIdColKey = addColumnDetails("imageFileId", "imageFileId", objectSchemaInfo);
            this.orderIndexColKey = addColumnDetails("orderIndex", "orderIndex", objectSchemaInfo);
            this.tagsIdsColKey = addColumnDetails("tagsIds", "tagsIds", objectSchemaInfo);
            this.titleNormalizedColKey = addColumnDetails("titleNormalized", "titleNormalized", objectSchemaInfo);
            this.subtitleNormalizedColKey = addColumnDetails("subtitleNormalized", "subtitleNormalized", objectSchemaInfo);
            this.descriptionNormalizedColKey = addColumnDetails("descriptionNormalized", "descriptionNormalized", objectSchemaInfo);
            this.attachmentsColKey = addColumnDetails("attachments", "attachments", objectSchemaInfo);
            this.isCommentsUnavailableColKey = addColumnDetails("isCommentsUnavailable", "isCommentsUnavailable", objectSchemaInfo);
        }

        /**
         * Copy constructor. The base constructor handles the mutable flag, and copy then transfers
         * all 19 keys, so the new instance resolves the same columns as src.
         */
        NewsCatalogItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a separate instance with the same keys. The caller decides through mutable
         * whether that instance may later be changed.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NewsCatalogItemColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to this type, so src and dst must both be NewsCatalogItemColumnInfo. A
         * column added to the class also needs a line here. Otherwise copies would keep that
         * field's Java default of 0 instead of the real key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NewsCatalogItemColumnInfo src = (NewsCatalogItemColumnInfo) rawSrc;
            final NewsCatalogItemColumnInfo dst = (NewsCatalogItemColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.externParamsColKey = src.externParamsColKey;
            dst.collectionNameColKey = src.collectionNameColKey;
            dst.groupIdsColKey = src.groupIdsColKey;
            dst.idColKey = src.idColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.publishedAtColKey = src.publishedAtColKey;
            dst.titleColKey = src.titleColKey;
            dst.subtitleColKey = src.subtitleColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.imageFileIdColKey = src.imageFileIdColKey;
            dst.orderIndexColKey = src.orderIndexColKey;
            dst.tagsIdsColKey = src.tagsIdsColKey;
            dst.titleNormalizedColKey = src.titleNormalizedColKey;
            dst.subtitleNormalizedColKey = src.subtitleNormalizedColKey;
            dst.descriptionNormalizedColKey = src.descriptionNormalizedColKey;
            dst.attachmentsColKey = src.attachmentsColKey;
            dst.isCommentsUnavailableColKey = src.isCommentsUnavailableColKey;
        }
    }

    /**
     * Built once, when the class is initialized, and returned unchanged by
     * getExpectedObjectSchemaInfo. It describes the table layout that the accessors and copy
     * methods in this class rely on.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the schema this proxy's realm uses. realm$injectObjectContext sets them from
     * the thread-local context, and the accessors read them on every call.
     */
    private NewsCatalogItemColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row and records whether construction is still running. It
     * stays null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<NewsCatalogItem> proxyState;

    /**
     * Construction needs the thread-local object context to be filled first, as newProxyInstance
     * and the update paths do. Precondition: proxyState must already have been set by
     * realm$injectObjectContext when this body runs, since nothing else in this class assigns it.
     * Marking construction finished switches every setter from the default-value path to the
     * normal write path.
     */
    com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when the proxy is already bound, so a second call keeps the existing realm
        // and row instead of rebinding to whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that the caller stored on this thread. It carries the realm, the row,
        // the column info, whether values from field initializers should be written, and the list
        // of fields to exclude.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NewsCatalogItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NewsCatalogItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this is false, setter calls made during construction are dropped. That keeps the
        // stored values of an existing row intact when a new proxy is wrapped around it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        // checkIfValid guards the realm itself, for example against use after it was closed or
        // from another thread, before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The column is declared NOT_REQUIRED, so a row may hold a null key. The same
        // check-then-read pattern repeats in every getter below.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    @Override
    public void realmSet$compoundKey(String value) {
        // During construction, the value from NewsCatalogItem's own field initialization arrives
        // here and is discarded. The key was already fixed by the call that created the row, so
        // there is nothing to write.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // After construction the key cannot change. The call validates the realm and then throws
        // RealmException for any value, including one equal to the current key.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$externParams() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externParamsColKey);
    }

    /**
     * Two write paths. During construction the value is written only if the context accepts
     * defaults, and it goes through the Table with a final argument of true, which marks it as a
     * default-value write. After construction the realm is validated and the row is written
     * directly. Null and non-null values use separate calls, and null stores an empty cell, which
     * the NOT_REQUIRED column allows.
     */
    @Override
    public void realmSet$externParams(String value) {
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

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externParamsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.externParamsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$collectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    /**
     * Follows the same two-path write as realmSet$externParams, against the collectionName column.
     * Null clears the cell.
     */
    @Override
    public void realmSet$collectionName(String value) {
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

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collectionNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.collectionNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$groupIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIdsColKey);
    }

    /**
     * Writes to the one indexed column, so each change here also updates the index kept for
     * groupIds, in addition to the cell itself.
     */
    @Override
    public void realmSet$groupIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIdsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.groupIdsColKey, row.getObjectKey(), value, true);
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
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Unlike compoundKey, id can be changed or set to null at any time after construction. Nothing
     * here checks whether the same id appears in other rows.
     */
    @Override
    public void realmSet$id(String value) {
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

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Stored as a plain string column. No parsing or format check happens on write, so any text is
     * kept exactly as given. The same holds for createdAt and publishedAt below.
     */
    @Override
    public void realmSet$updatedAt(String value) {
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
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    @Override
    public void realmSet$createdAt(String value) {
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

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$publishedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publishedAtColKey);
    }

    @Override
    public void realmSet$publishedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.publishedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.publishedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publishedAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.publishedAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Plain nullable string write. Changing title here does not touch titleNormalized, which is a
     * separate column with its own setter.
     */
    @Override
    public void realmSet$title(String value) {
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
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitleColKey);
    }

    @Override
    public void realmSet$subtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtitleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subtitleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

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
     * A single nullable string cell. Setting it has no effect on any other column or table.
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
     * Tests isNull first, so an empty cell comes back as null rather than as a number. Otherwise
     * the stored long is narrowed to int. Values written through realmSet$orderIndex come from an
     * Integer, so they fit: a stored 7 returns Integer 7, and an empty cell returns null, not 0.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$orderIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderIndexColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndexColKey);
    }

    @Override
    public void realmSet$orderIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderIndexColKey, row.getObjectKey(), true);
                return;
            }
            // value is unboxed and widened to long here. The null branch just above returns first,
            // so a null Integer never reaches the unboxing.
            row.getTable().setLong(columnInfo.orderIndexColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderIndexColKey);
            return;
        }
        // Same unboxing as in the construction path. A null value never gets this far because of
        // the setNull branch above.
        proxyState.getRow$realm().setLong(columnInfo.orderIndexColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tagsIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagsIdsColKey);
    }

    /**
     * A single nullable string cell. No splitting or validation of its content happens on write.
     */
    @Override
    public void realmSet$tagsIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagsIdsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagsIdsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagsIdsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tagsIdsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$titleNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleNormalizedColKey);
    }

    /**
     * Written independently of title: no code in this class derives one from the other. Whoever
     * sets title has to keep titleNormalized in step.
     */
    @Override
    public void realmSet$titleNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleNormalizedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleNormalizedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleNormalizedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleNormalizedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitleNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitleNormalizedColKey);
    }

    /**
     * Independent of subtitle in the same way as titleNormalized is independent of title. Each
     * column is only ever written through its own setter.
     */
    @Override
    public void realmSet$subtitleNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleNormalizedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtitleNormalizedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitleNormalizedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subtitleNormalizedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$descriptionNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionNormalizedColKey);
    }

    /**
     * Independent of description. Updating description leaves this column holding whatever value
     * it had before.
     */
    @Override
    public void realmSet$descriptionNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionNormalizedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionNormalizedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionNormalizedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionNormalizedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$attachments() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attachmentsColKey);
    }

    /**
     * A single nullable string cell. Its content is stored exactly as given.
     */
    @Override
    public void realmSet$attachments(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attachmentsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attachmentsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attachmentsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attachmentsColKey, value);
    }

    /**
     * Three states: null when the cell is empty, otherwise the stored true or false. Callers that
     * treat the result as a primitive boolean must handle null first.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isCommentsUnavailable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isCommentsUnavailableColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCommentsUnavailableColKey);
    }

    @Override
    public void realmSet$isCommentsUnavailable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCommentsUnavailableColKey, row.getObjectKey(), true);
                return;
            }
            // The null branch above returns first, so value is always non-null when it is unboxed
            // for setBoolean here.
            row.getTable().setBoolean(columnInfo.isCommentsUnavailableColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isCommentsUnavailableColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isCommentsUnavailableColKey, value);
    }

    /**
     * Declares the table layout this class expects: the name, the type, the primary-key flag, the
     * index flag and the nullability of each property. The order of the calls here is the order in
     * which the properties are listed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are the class name, false for the embedded flag, room for 19 persisted
        // properties and no computed ones. The counts must match the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewsCatalogItem", false, 19, 0);
        // compoundKey is the primary key and is still NOT_REQUIRED, so the table accepts one row
        // whose key is null. The lookups elsewhere handle that case with findFirstNull and
        // nativeFindFirstNull.
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("externParams", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // The only INDEXED property. Lookups that filter on groupIds can use the index, and every
        // write to it also maintains the index.
        builder.addPersistedProperty("groupIds", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("publishedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("subtitle", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("description", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("imageFileId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // INTEGER and nullable, which matches the Integer type used by the orderIndex accessors
        // and the nullable reads in realmGet$orderIndex.
        builder.addPersistedProperty("orderIndex", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("tagsIds", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("titleNormalized", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("subtitleNormalized", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("descriptionNormalized", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("attachments", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // BOOLEAN and nullable, which is why the accessors use Boolean and can return null.
        builder.addPersistedProperty("isCommentsUnavailable", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info for the given schema. The keys it resolves depend on that schema, so info
     * built for one schema is not meant for a realm using another.
     */
    public static NewsCatalogItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewsCatalogItemColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "NewsCatalogItem";
    }

    public static final class ClassNameHelper {
        /**
         * Must equal the name used in the schema builder and in the NewsCatalogItemColumnInfo
         * lookup, since all three refer to the same table.
         */
        public static final String INTERNAL_CLASS_NAME = "NewsCatalogItem";
    }

    /**
     * Creates a managed NewsCatalogItem from a JSONObject or, when update is true, overwrites the
     * row that already has the same compoundKey. Only properties present in the JSON are written,
     * so keys that are absent leave an existing row's values as they were. It writes to the realm,
     * so it runs inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static NewsCatalogItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        NewsCatalogItem obj = null;
        if (update) {
            Table table = realm.getTable(NewsCatalogItem.class);
            NewsCatalogItemColumnInfo columnInfo = (NewsCatalogItemColumnInfo) realm.getSchema().getColumnInfo(NewsCatalogItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a key that is absent. So
            // with update set and no compoundKey in the JSON, the search targets a row whose key
            // is null, and if such a row exists it is updated with no exception.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with acceptDefaultValue false, so field initializers run
                    // during construction cannot overwrite stored values. The finally block clears
                    // the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NewsCatalogItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A present key, null included, creates a
        // row with that key. A JSON object without the key throws IllegalArgumentException before
        // anything is written.
        if (obj == null) {
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    // The third argument, true, lets values from NewsCatalogItem's field
                    // initializers reach the new row through the construction path of the setters.
                    obj = (io.realm.com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy) realm.createObjectInternal(NewsCatalogItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy) realm.createObjectInternal(NewsCatalogItem.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }

        // The setters below act on the managed row. Each property is written only when its key is
        // present, and a present null clears the cell.
        final com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) obj;
        if (json.has("externParams")) {
            if (json.isNull("externParams")) {
                objProxy.realmSet$externParams(null);
            } else {
                objProxy.realmSet$externParams((String) json.getString("externParams"));
            }
        }
        if (json.has("collectionName")) {
            if (json.isNull("collectionName")) {
                objProxy.realmSet$collectionName(null);
            } else {
                objProxy.realmSet$collectionName((String) json.getString("collectionName"));
            }
        }
        if (json.has("groupIds")) {
            if (json.isNull("groupIds")) {
                objProxy.realmSet$groupIds(null);
            } else {
                objProxy.realmSet$groupIds((String) json.getString("groupIds"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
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
        if (json.has("publishedAt")) {
            if (json.isNull("publishedAt")) {
                objProxy.realmSet$publishedAt(null);
            } else {
                objProxy.realmSet$publishedAt((String) json.getString("publishedAt"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                objProxy.realmSet$subtitle(null);
            } else {
                objProxy.realmSet$subtitle((String) json.getString("subtitle"));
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
        if (json.has("orderIndex")) {
            if (json.isNull("orderIndex")) {
                objProxy.realmSet$orderIndex(null);
            } else {
                // getInt converts the JSON value to int and throws JSONException when it cannot.
                // In that case the properties written before it stay written in the current
                // transaction.
                objProxy.realmSet$orderIndex((int) json.getInt("orderIndex"));
            }
        }
        if (json.has("tagsIds")) {
            if (json.isNull("tagsIds")) {
                objProxy.realmSet$tagsIds(null);
            } else {
                objProxy.realmSet$tagsIds((String) json.getString("tagsIds"));
            }
        }
        if (json.has("titleNormalized")) {
            if (json.isNull("titleNormalized")) {
                objProxy.realmSet$titleNormalized(null);
            } else {
                objProxy.realmSet$titleNormalized((String) json.getString("titleNormalized"));
            }
        }
        if (json.has("subtitleNormalized")) {
            if (json.isNull("subtitleNormalized")) {
                objProxy.realmSet$subtitleNormalized(null);
            } else {
                objProxy.realmSet$subtitleNormalized((String) json.getString("subtitleNormalized"));
            }
        }
        if (json.has("descriptionNormalized")) {
            if (json.isNull("descriptionNormalized")) {
                objProxy.realmSet$descriptionNormalized(null);
            } else {
                objProxy.realmSet$descriptionNormalized((String) json.getString("descriptionNormalized"));
            }
        }
        if (json.has("attachments")) {
            if (json.isNull("attachments")) {
                objProxy.realmSet$attachments(null);
            } else {
                objProxy.realmSet$attachments((String) json.getString("attachments"));
            }
        }
        if (json.has("isCommentsUnavailable")) {
            if (json.isNull("isCommentsUnavailable")) {
                objProxy.realmSet$isCommentsUnavailable(null);
            } else {
                // getBoolean throws JSONException when the value cannot be read as a boolean,
                // after the earlier properties have already been written.
                objProxy.realmSet$isCommentsUnavailable((boolean) json.getBoolean("isCommentsUnavailable"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain NewsCatalogItem and then copies it into the
     * realm as a new managed object. Unlike createOrUpdateUsingJsonObject, it has no update path.
     */
    @SuppressWarnings("cast")
    public static NewsCatalogItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain NewsCatalogItem, not a proxy, so the setters below run NewsCatalogItem's own
        // implementations. Nothing reaches the realm until copyToRealm at the end.
        final NewsCatalogItem obj = new NewsCatalogItem();
        final com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. endObject below requires every
        // member of that object to have been consumed by the loop.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // Peeks before reading because a JSON null has to be consumed with skipValue,
                // since nextString does not accept it. The field is then set to null explicitly.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // Set for both a string and an explicit null, so {"compoundKey":null} passes the
                // check after the loop, while an object without that name fails it.
                jsonHasPrimaryKey = true;
            } else if (name.equals("externParams")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$externParams((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$externParams(null);
                }
            } else if (name.equals("collectionName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$collectionName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collectionName(null);
                }
            } else if (name.equals("groupIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupIds(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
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
            } else if (name.equals("publishedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$publishedAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$publishedAt(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subtitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subtitle(null);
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
            } else if (name.equals("orderIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException when the literal cannot be represented
                    // exactly as an int, for example 1.5.
                    objProxy.realmSet$orderIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderIndex(null);
                }
            } else if (name.equals("tagsIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tagsIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tagsIds(null);
                }
            } else if (name.equals("titleNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$titleNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$titleNormalized(null);
                }
            } else if (name.equals("subtitleNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subtitleNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subtitleNormalized(null);
                }
            } else if (name.equals("descriptionNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descriptionNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descriptionNormalized(null);
                }
            } else if (name.equals("attachments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attachments((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attachments(null);
                }
            } else if (name.equals("isCommentsUnavailable")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a JSON boolean literal. A quoted "true" makes it
                    // throw.
                    objProxy.realmSet$isCommentsUnavailable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isCommentsUnavailable(null);
                }
            } else {
                // Names with no matching property are skipped together with their whole value,
                // including nested objects or arrays, so unknown input does not break the loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the reader has already moved past
        // the object even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // copyToRealm creates the managed object from the filled plain one and returns that
        // managed object rather than the plain one.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled first, with
     * acceptDefaultValue false, so that realm$injectObjectContext can read it during construction
     * without letting field initializers overwrite the row. It is cleared afterwards so that a
     * later construction on this thread does not inherit this row.
     */
    static com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NewsCatalogItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object. An object already in this realm is returned
     * unchanged. A cached copy from the same operation is reused. With update set and an existing
     * row for the key, that row is overwritten. Otherwise a new row is created.
     */
    public static NewsCatalogItem copyOrUpdate(Realm realm, NewsCatalogItemColumnInfo columnInfo, NewsCatalogItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object managed by a live (not frozen) realm needs no copy when it is on this thread
        // and in the same file, so it is returned as is. Frozen objects, and objects from another
        // file, fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A live object from a realm opened on another thread raises IllegalArgumentException
            // instead of being copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the proxies already produced in this operation. A hit
        // returns that proxy, so an object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewsCatalogItem) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NewsCatalogItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull, which matches the single row allowed to
            // have a null compoundKey.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row has this key, so even though an update was requested, the object is copied
            // into a new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy();
                    // Cached before update runs, so if the same source object is met again during
                    // this operation it maps to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with a matching row goes to update, and that row keeps its object
        // key. Update false, or no match, goes to copy, which creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns a proxy bound to it. A cache hit
     * returns the earlier proxy without creating a second row.
     */
    public static NewsCatalogItem copy(Realm realm, NewsCatalogItemColumnInfo columnInfo, NewsCatalogItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewsCatalogItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) newObject;

        Table table = realm.getTable(NewsCatalogItem.class);
        // The flags are passed to the builder unchanged, so the import options chosen by the
        // caller apply to the row created below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.publishedAtColKey, realmObjectSource.realmGet$publishedAt());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.subtitleNormalizedColKey, realmObjectSource.realmGet$subtitleNormalized());
        builder.addString(columnInfo.descriptionNormalizedColKey, realmObjectSource.realmGet$descriptionNormalized());
        builder.addString(columnInfo.attachmentsColKey, realmObjectSource.realmGet$attachments());
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the new row to a proxy, so the object returned reads and writes
        // that row rather than newObject.
        io.realm.com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into the table without building a proxy and returns the key of its row. If a
     * row with the same compoundKey already exists, throwDuplicatePrimaryKeyException raises
     * instead of updating that row.
     */
    public static long insert(Realm realm, NewsCatalogItem object, Map<RealmModel,Long> cache) {
        // An object already managed by a live realm in the same file is not written again. Its
        // existing key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(NewsCatalogItem.class);
        // The native pointer is fetched once and reused by every setter call below.
        long tableNativePtr = table.getNativePtr();
        NewsCatalogItemColumnInfo columnInfo = (NewsCatalogItemColumnInfo) realm.getSchema().getColumnInfo(NewsCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Reached only when the key already exists. The call raises, so the lines below run
            // only for a newly created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded right after the row exists, so later calls that receive the same cache can find
        // this object's key.
        cache.put(object, rowIndex);
        String realmGet$externParams = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$externParams();
        // Null values are skipped rather than written. The row was just created, so its nullable
        // cells are still empty and need no explicit null.
        if (realmGet$externParams != null) {
            // The final false marks this as an ordinary write, not a default-value write.
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        }
        String realmGet$id = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$publishedAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$publishedAt();
        if (realmGet$publishedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, realmGet$publishedAt, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$subtitle = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        }
        String realmGet$description = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        }
        // Read as Number and written with longValue, so the Integer is widened: 42 is stored as
        // the long 42.
        Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        }
        String realmGet$tagsIds = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        }
        String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$subtitleNormalized();
        if (realmGet$subtitleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
        }
        String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$descriptionNormalized();
        if (realmGet$descriptionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
        }
        String realmGet$attachments = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$attachments();
        if (realmGet$attachments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
        }
        Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        }
        // Returns the key produced by createRowWithPrimaryKey, the same kind of key returned for
        // an already managed object at the top.
        return rowIndex;
    }

    /**
     * Applies the single-object insert logic to every object from the iterator, with the table,
     * the native pointer and the column info looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NewsCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsCatalogItemColumnInfo columnInfo = (NewsCatalogItemColumnInfo) realm.getSchema().getColumnInfo(NewsCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        NewsCatalogItem object = null;
        while (objects.hasNext()) {
            object = (NewsCatalogItem) objects.next();
            // An object already in cache was handled earlier, in this batch or in a related call
            // sharing the cache. A repeated reference is therefore written once and does not reach
            // the duplicate-key check.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this realm are recorded with their existing key and not
                // rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Two different objects with the same compoundKey in one batch raise here on the
                // second. Rows written earlier in the loop are not undone by this method.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$externParams = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            }
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            }
            String realmGet$groupIds = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$groupIds();
            if (realmGet$groupIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
            }
            String realmGet$id = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }
            String realmGet$publishedAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$publishedAt();
            if (realmGet$publishedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, realmGet$publishedAt, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$subtitle = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$subtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
            }
            String realmGet$description = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }
            String realmGet$imageFileId = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$imageFileId();
            if (realmGet$imageFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
            }
            Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$orderIndex();
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
            }
            String realmGet$tagsIds = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$tagsIds();
            if (realmGet$tagsIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
            }
            String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$titleNormalized();
            if (realmGet$titleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
            }
            String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$subtitleNormalized();
            if (realmGet$subtitleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
            }
            String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$descriptionNormalized();
            if (realmGet$descriptionNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
            }
            String realmGet$attachments = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$attachments();
            if (realmGet$attachments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
            }
            Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$isCommentsUnavailable();
            if (realmGet$isCommentsUnavailable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
            }
        }
    }

    /**
     * Like insert, except that a row found for the key is reused instead of raising, and every
     * column is written, so the row ends up matching object exactly. It returns the key of the row
     * written.
     */
    public static long insertOrUpdate(Realm realm, NewsCatalogItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(NewsCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsCatalogItemColumnInfo columnInfo = (NewsCatalogItemColumnInfo) realm.getSchema().getColumnInfo(NewsCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row. An existing one is overwritten by the writes below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$externParams = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        } else {
            // Nulls are written explicitly here because a reused row may still hold older data.
            // Without this step, a null field in object would leave the old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
        }
        String realmGet$id = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$publishedAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$publishedAt();
        if (realmGet$publishedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, realmGet$publishedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$subtitle = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
        }
        String realmGet$description = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
        }
        Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            // Same widening as in insert. A null Integer takes the setNull branch instead.
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
        }
        String realmGet$tagsIds = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
        }
        String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$subtitleNormalized();
        if (realmGet$subtitleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, false);
        }
        String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$descriptionNormalized();
        if (realmGet$descriptionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, false);
        }
        String realmGet$attachments = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$attachments();
        if (realmGet$attachments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, false);
        }
        Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate logic to the whole iterator, with the table, the
     * native pointer and the column info looked up once for all objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NewsCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsCatalogItemColumnInfo columnInfo = (NewsCatalogItemColumnInfo) realm.getSchema().getColumnInfo(NewsCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        NewsCatalogItem object = null;
        while (objects.hasNext()) {
            object = (NewsCatalogItem) objects.next();
            // An object met earlier in the batch, or already in a shared cache, is skipped, so its
            // row is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A missing key creates the row. An existing one is reused, so two objects with the
            // same key in one batch leave the later object's values in that row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$externParams = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            } else {
                // An explicit null overwrites any value left in a reused row, keeping the row
                // identical to the object.
                Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
            }
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
            }
            String realmGet$groupIds = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$groupIds();
            if (realmGet$groupIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
            }
            String realmGet$id = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            String realmGet$publishedAt = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$publishedAt();
            if (realmGet$publishedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, realmGet$publishedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$subtitle = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$subtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
            }
            String realmGet$description = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }
            String realmGet$imageFileId = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$imageFileId();
            if (realmGet$imageFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
            }
            Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$orderIndex();
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
            }
            String realmGet$tagsIds = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$tagsIds();
            if (realmGet$tagsIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
            }
            String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$titleNormalized();
            if (realmGet$titleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
            }
            String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$subtitleNormalized();
            if (realmGet$subtitleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, false);
            }
            String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$descriptionNormalized();
            if (realmGet$descriptionNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, false);
            }
            String realmGet$attachments = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$attachments();
            if (realmGet$attachments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, false);
            }
            Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) object).realmGet$isCommentsUnavailable();
            if (realmGet$isCommentsUnavailable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain NewsCatalogItem holding the current values of a managed object, for use
     * outside the realm. It returns null for a null object or when currentDepth exceeds maxDepth:
     * with maxDepth 0, the top object at depth 0 is copied and anything asked for at depth 1
     * returns null.
     */
    public static NewsCatalogItem createDetachedCopy(NewsCatalogItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewsCatalogItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewsCatalogItem();
            // Records the depth at which this object was first copied, so later visits can decide
            // whether to reuse the copy or fill it again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the earlier copy is returned
                // as is. For example, cached at depth 1 and reached now at depth 2.
                return (NewsCatalogItem) cachedObject.object;
            }
            unmanagedObject = (NewsCatalogItem) cachedObject.object;
            // Already copied, but only at a deeper level. For example, cached at 2 and reached now
            // at 1: the same object is filled again and minDepth is lowered to 1, so later visits
            // at depth 1 or more reuse it.
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) realmObject;
        // The copy is a plain NewsCatalogItem, so setting compoundKey goes to NewsCatalogItem's
        // own setter, and the rule that makes this proxy's realmSet$compoundKey throw does not
        // apply. Each getter reads the row at the time of the call.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$externParams(realmSource.realmGet$externParams());
        unmanagedCopy.realmSet$collectionName(realmSource.realmGet$collectionName());
        unmanagedCopy.realmSet$groupIds(realmSource.realmGet$groupIds());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$publishedAt(realmSource.realmGet$publishedAt());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$imageFileId(realmSource.realmGet$imageFileId());
        unmanagedCopy.realmSet$orderIndex(realmSource.realmGet$orderIndex());
        unmanagedCopy.realmSet$tagsIds(realmSource.realmGet$tagsIds());
        unmanagedCopy.realmSet$titleNormalized(realmSource.realmGet$titleNormalized());
        unmanagedCopy.realmSet$subtitleNormalized(realmSource.realmGet$subtitleNormalized());
        unmanagedCopy.realmSet$descriptionNormalized(realmSource.realmGet$descriptionNormalized());
        unmanagedCopy.realmSet$attachments(realmSource.realmGet$attachments());
        unmanagedCopy.realmSet$isCommentsUnavailable(realmSource.realmGet$isCommentsUnavailable());

        return unmanagedObject;
    }

    /**
     * Writes every property of newObject onto the existing row that realmObject is bound to, and
     * returns realmObject itself, not newObject. All 19 columns, including compoundKey and any
     * whose source value is null, are handed to the builder.
     */
    static NewsCatalogItem update(Realm realm, NewsCatalogItemColumnInfo columnInfo, NewsCatalogItem realmObject, NewsCatalogItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface) newObject;
        Table table = realm.getTable(NewsCatalogItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.publishedAtColKey, realmObjectSource.realmGet$publishedAt());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.subtitleNormalizedColKey, realmObjectSource.realmGet$subtitleNormalized());
        builder.addString(columnInfo.descriptionNormalizedColKey, realmObjectSource.realmGet$descriptionNormalized());
        builder.addString(columnInfo.attachmentsColKey, realmObjectSource.realmGet$attachments());
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());

        // Applies the collected values with update semantics. The compoundKey passed above is the
        // same one copyOrUpdate used to find realmObject's row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns Invalid object when the proxy's row or realm is no longer valid, so the getters
        // below are never called on a row that cannot be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists all 19 properties in schema order, for example NewsCatalogItem =
        // proxy[{compoundKey:k1},{externParams:null},...,{isCommentsUnavailable:false}].
        StringBuilder stringBuilder = new StringBuilder("NewsCatalogItem = proxy[");
        stringBuilder.append("{compoundKey:");
        // Each getter runs twice, once for the null test and once for the value, and a null prints
        // as the text null.
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externParams:");
        stringBuilder.append(realmGet$externParams() != null ? realmGet$externParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collectionName:");
        stringBuilder.append(realmGet$collectionName() != null ? realmGet$collectionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupIds:");
        stringBuilder.append(realmGet$groupIds() != null ? realmGet$groupIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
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
        stringBuilder.append("{publishedAt:");
        stringBuilder.append(realmGet$publishedAt() != null ? realmGet$publishedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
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
        stringBuilder.append("{orderIndex:");
        stringBuilder.append(realmGet$orderIndex() != null ? realmGet$orderIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagsIds:");
        stringBuilder.append(realmGet$tagsIds() != null ? realmGet$tagsIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleNormalized:");
        stringBuilder.append(realmGet$titleNormalized() != null ? realmGet$titleNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitleNormalized:");
        stringBuilder.append(realmGet$subtitleNormalized() != null ? realmGet$subtitleNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionNormalized:");
        stringBuilder.append(realmGet$descriptionNormalized() != null ? realmGet$descriptionNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachments:");
        stringBuilder.append(realmGet$attachments() != null ? realmGet$attachments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCommentsUnavailable:");
        stringBuilder.append(realmGet$isCommentsUnavailable() != null ? realmGet$isCommentsUnavailable() : "null");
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
        // Requires a bound proxy, since proxyState is used with no null check.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // The hash comes from where the object lives, not from its values: the realm file path,
        // the table name and the object key. Changing a field leaves it the same. The realm
        // version is left out, so proxies that equals treats as different may share a hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For example, key 0x100000002 gives 2 XOR 1, which is
        // 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the identity of the stored row, not field values. The result is true only when
        // both proxies share the realm path, the frozen state, the realm version, the table name
        // and the object key.
        if (this == o) return true;
        // getClass is compared, so a plain NewsCatalogItem with identical values never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy aNewsCatalogItem = (com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aNewsCatalogItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The same row seen through a live realm and through a frozen copy is treated as two
        // different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row taken at different realm versions are not equal, even when none
        // of their values differ.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNewsCatalogItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the last test, since two rows in the same table differ only by this
        // key.
        if (proxyState.getRow$realm().getObjectKey() != aNewsCatalogItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
