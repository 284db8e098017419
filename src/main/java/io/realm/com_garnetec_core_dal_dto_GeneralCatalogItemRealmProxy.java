/*
 * Binds the GeneralCatalogItem model to a Realm table of 24 columns, with compoundKey as its
 * string primary key. A proxy instance reads and writes one row through the column keys held in
 * GeneralCatalogItemColumnInfo, and static methods describe the expected schema and move data into
 * and out of the Realm. Instances take their Realm, row and column keys from the thread-local
 * BaseRealm.objectContext, which each creation site in this class fills just before calling the
 * constructor and clears afterwards. Objects come in through JSON, through copyOrUpdate (which
 * looks up the primary key to choose between copy and update), or through the insert and
 * insertOrUpdate methods that write straight to the native table; createDetachedCopy goes the
 * other way. Column names, their order and the count 24 must agree across the column info, the
 * schema builder and every copy path, so changing one field means changing all of them.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.GeneralCatalogItem;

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
 * Stands in wherever a GeneralCatalogItem is expected and implements each realmGet$ and realmSet$
 * accessor of the proxy interface against a database row instead of against plain fields.
 */
public class com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy extends GeneralCatalogItem
        implements RealmObjectProxy, com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface {

    /**
     * Built once when the class is loaded, from createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo hands out this same instance and never rebuilds it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the table in the Realm this proxy belongs to, set by
     * realm$injectObjectContext. It stays null until then, and every accessor dereferences it
     * without a check.
     */
    private GeneralCatalogItemColumnInfo columnInfo;
    /**
     * Holds this instance's Realm, row, construction flag, default-value flag and excluded fields.
     * It is null until injection, yet the constructor and every accessor use it directly.
     */
    private ProxyState<GeneralCatalogItem> proxyState;

    /**
     * Maps each model field to the column key that its table uses in one opened Realm. Keys are
     * found by column name in the schema, not by position, so the field order here carries no
     * meaning; what matters is that all 24 columns are listed in the constructor and in copy
     * alike.
     */
    @SuppressWarnings("unused")
    static final class GeneralCatalogItemColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column. The JSON, copy, insert and insertOrUpdate paths search
         * this column to find an existing row before they decide to create one.
         */
        long compoundKeyColKey;
        /**
         * Each remaining key pairs with one getter and one setter below. orderIndex is the only
         * integer column, and every other column holds a string.
         */
        long idColKey;
        long collectionNameColKey;
        long externParamsColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long parentIdColKey;
        long titleColKey;
        long subtitleColKey;
        long groupTitleColKey;
        long imageFileIdColKey;
        long iconFileIdColKey;
        /**
         * Integer column: realmGet$orderIndex reads it as a long and narrows it to an Integer, and
         * the setters store an int widened to long.
         */
        long orderIndexColKey;
        long descriptionColKey;
        long childrenViewTypeColKey;
        long tagsIdsColKey;
        /**
         * Together with userProfileIds, one of the two columns marked indexed in the expected
         * schema.
         */
        long groupIdsColKey;
        long userProfileIdsColKey;
        long deeplinkColKey;
        long widgetParamsColKey;
        long titleNormalizedColKey;
        long subtitleNormalizedColKey;
        long groupTitleNormalizedColKey;
        long descriptionNormalizedColKey;

        /**
         * Resolves every column key from the schema of the table named GeneralCatalogItem. The 24
         * passed to super matches the number of addColumnDetails calls below, so adding a column
         * means raising both.
         */
        GeneralCatalogItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(24);
            // This lookup name has to match the name given to the schema builder,
            // getSimpleClassName and ClassNameHelper, or the table description cannot be found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GeneralCatalogItem");
            // addColumnDetails takes the Java field name and the stored column name, which are the
            // same here, records the pair in the base class and returns the key that the accessors
            // use.
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.collectionNameColKey = addColumnDetails("collectionName", "collectionName", objectSchemaInfo);
            this.externParamsColKey = addColumnDetails("externParams", "externParams", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.parentIdColKey = addColumnDetails("parentId", "parentId", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.subtitleColKey = addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.groupTitleColKey = addColumnDetails("groupTitle", "groupTitle", objectSchemaInfo);
            this.imageFileIdColKey = addColumnDetails("imageFileId", "imageFileId", objectSchemaInfo);
            this.iconFileIdColKey = addColumnDetails("iconFileId", "iconFileId", objectSchemaInfo);
            this.orderIndexColKey = addColumnDetails("orderIndex", "orderIndex", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.childrenViewTypeColKey = addColumnDetails("childrenViewType", "childrenViewType", objectSchemaInfo);
            this.tagsIdsColKey = addColumnDetails("tagsIds", "tagsIds", objectSchemaInfo);
            this.groupIdsColKey = addColumnDetails("groupIds", "groupIds", objectSchemaInfo);
            this.userProfileIdsColKey = addColumnDetails("userProfileIds", "userProfileIds", objectSchemaInfo);
            this.deeplinkColKey = addColumnDetails("deeplink", "deeplink", objectSchemaInfo);
            this.widgetParamsColKey = addColumnDetails("widgetParams", "widgetParams", objectSchemaInfo);
            this.titleNormalizedColKey = addColumnDetails("titleNormalized", "titleNormalized", objectSchemaInfo);
            this.subtitleNormalizedColKey = addColumnDetails("subtitleNormalized", "subtitleNormalized", objectSchemaInfo);
            this.groupTitleNormalizedColKey = addColumnDetails("groupTitleNormalized", "groupTitleNormalized", objectSchemaInfo);
            this.descriptionNormalizedColKey = addColumnDetails("descriptionNormalized", "descriptionNormalized", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): super receives the source and the mutability flag, and copy(src,
         * this) then fills the 24 keys of this subclass.
         */
        GeneralCatalogItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info with the same keys and the requested mutability; the current
         * instance is left as it is.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GeneralCatalogItemColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so column info that belongs to another model
         * throws ClassCastException. The keys are copied one by one, and any field left out here
         * would keep the long default of 0 in the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GeneralCatalogItemColumnInfo src = (GeneralCatalogItemColumnInfo) rawSrc;
            final GeneralCatalogItemColumnInfo dst = (GeneralCatalogItemColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.idColKey = src.idColKey;
            dst.collectionNameColKey = src.collectionNameColKey;
            dst.externParamsColKey = src.externParamsColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.parentIdColKey = src.parentIdColKey;
            dst.titleColKey = src.titleColKey;
            dst.subtitleColKey = src.subtitleColKey;
            dst.groupTitleColKey = src.groupTitleColKey;
            dst.imageFileIdColKey = src.imageFileIdColKey;
            dst.iconFileIdColKey = src.iconFileIdColKey;
            dst.orderIndexColKey = src.orderIndexColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.childrenViewTypeColKey = src.childrenViewTypeColKey;
            dst.tagsIdsColKey = src.tagsIdsColKey;
            dst.groupIdsColKey = src.groupIdsColKey;
            dst.userProfileIdsColKey = src.userProfileIdsColKey;
            dst.deeplinkColKey = src.deeplinkColKey;
            dst.widgetParamsColKey = src.widgetParamsColKey;
            dst.titleNormalizedColKey = src.titleNormalizedColKey;
            dst.subtitleNormalizedColKey = src.subtitleNormalizedColKey;
            dst.groupTitleNormalizedColKey = src.groupTitleNormalizedColKey;
            dst.descriptionNormalizedColKey = src.descriptionNormalizedColKey;
        }
    }

    /**
     * proxyState is used here without a null check, so realm$injectObjectContext must have run
     * before this line. Each creation site in this class puts the Realm, row and column info into
     * BaseRealm.objectContext before it calls new. Marking construction as finished ends the phase
     * in which setters write default values or drop the value.
     */
    com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this instance the first time it runs. Later
     * calls return at once, so a second call cannot rebind the proxy to another row or Realm.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is held per thread, so the code that fills it and the constructor that
        // consumes it must run on the same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds column info for this model, as every caller in this
        // class supplies through getColumnInfo(GeneralCatalogItem.class).
        this.columnInfo = (GeneralCatalogItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GeneralCatalogItem>(this);
        // Realm and row are set first, then the two settings that govern setter calls during
        // construction: whether default values are accepted and which fields are excluded.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each read first checks that the Realm can still be used, then returns the value from the
     * row. Nothing is cached in the proxy, so a later write to the row is seen on the next call.
     */
    @Override
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    /**
     * The primary key can be set only when the row is created. During construction the call is
     * ignored, and afterwards it checks the Realm and then throws RealmException every time.
     */
    @Override
    public void realmSet$compoundKey(String value) {
        // Returns quietly so that an assignment made while the object is being built does not
        // fail. In this class rows receive their key when they are created, through
        // createObjectInternal, createRowWithPrimaryKey or the object builder.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // The validity check runs before the throw, so a closed Realm reports that error instead
        // of the primary key message.
        proxyState.getRealm$realm().checkIfValid(); throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");

    }

    /**
     * Returns null when the stored id is null. The schema marks the column as not required, so
     * callers must handle null.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, the value is written only if the
     * context accepts default values, and then through the table with the default flag set to
     * true. Otherwise the Realm is checked and the row is written directly. A null value clears
     * the column on both paths.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Dropping the write here keeps a value assigned during construction from reaching the
            // row when the context does not accept defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the row is written through its table and object key, and the
            // trailing true marks the value as a default.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
        } else {
            // After construction every write needs a usable Realm, and the check throws before
            // anything is stored.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.idColKey, value);
            }
        }
    }

    /**
     * Same read path as id: a validity check, then the string column by its key.
     */
    @Override
    public String realmGet$collectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    /**
     * Follows the same construction and null rules as realmSet$id. When
     * createOrUpdateUsingJsonObject calls it on a proxy whose construction has finished, the
     * direct row path is taken.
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
            } else {
                row.getTable().setString(columnInfo.collectionNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.collectionNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.collectionNameColKey, value);
            }
        }
    }

    /**
     * Returns the stored externParams text unchanged; no parsing is done here.
     */
    @Override
    public String realmGet$externParams() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externParamsColKey);
    }

    /**
     * The value is stored as a single string. A null clears the column, and an empty string is
     * stored as an empty string.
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
            } else {
                row.getTable().setString(columnInfo.externParamsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.externParamsColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.externParamsColKey, value);
            }
        }
    }

    /**
     * The timestamp is held as text; the row does no date parsing, so whatever format was written
     * is returned.
     */
    @Override
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * Any string is accepted, because the column does no format check. Construction and null
     * handling match the other string setters.
     */
    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
            }
        }
    }

    /**
     * Read as plain text, like createdAt.
     */
    @Override
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * The value is stored as given; this setter does not set it automatically on other writes.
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
            } else {
                row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
            }
        }
    }

    /**
     * Returns the parent identifier as text, or null when none is stored.
     */
    @Override
    public String realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.parentIdColKey);
    }

    /**
     * Stores the string as it is. Nothing here checks that a row with that id exists.
     */
    @Override
    public void realmSet$parentId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.parentIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.parentIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.parentIdColKey, value);
            }
        }
    }

    /**
     * Returns the stored title; titleNormalized is a separate column with its own accessor.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Writing title leaves titleNormalized untouched, so code that relies on both columns must set
     * them together.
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
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
            }
        }
    }

    /**
     * Returns the stored subtitle, or null.
     */
    @Override
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitleColKey);
    }

    /**
     * Like the title setter, it does not change subtitleNormalized.
     */
    @Override
    public void realmSet$subtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.subtitleColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subtitleColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subtitleColKey, value);
            }
        }
    }

    /**
     * Returns the stored group title, or null.
     */
    @Override
    public String realmGet$groupTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupTitleColKey);
    }

    /**
     * groupTitleNormalized is kept in its own column and is not derived here.
     */
    @Override
    public void realmSet$groupTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupTitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.groupTitleColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.groupTitleColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.groupTitleColKey, value);
            }
        }
    }

    /**
     * Returns the stored image file id as text.
     */
    @Override
    public String realmGet$imageFileId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageFileIdColKey);
    }

    /**
     * Stores the id string without checking it against any file table.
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
            } else {
                row.getTable().setString(columnInfo.imageFileIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.imageFileIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.imageFileIdColKey, value);
            }
        }
    }

    /**
     * Returns the stored icon file id as text.
     */
    @Override
    public String realmGet$iconFileId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconFileIdColKey);
    }

    /**
     * Same construction and null rules as the other string setters.
     */
    @Override
    public void realmSet$iconFileId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconFileIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.iconFileIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.iconFileIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.iconFileIdColKey, value);
            }
        }
    }

    /**
     * Checks for null first, because a long value on its own cannot express a missing value. A
     * stored 7 comes back as Integer 7. The setters in this class only ever store int values, so
     * the cast keeps them exact.
     */
    @Override
    public Integer realmGet$orderIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderIndexColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndexColKey);
    }

    /**
     * Unboxes the value with intValue and stores it as a long in the integer column; a null clears
     * the column instead of storing 0.
     */
    @Override
    public void realmSet$orderIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderIndexColKey, row.getObjectKey(), true);
            } else {
                // The default-flagged table write during construction stores the same int widened
                // to long as the direct path below.
                row.getTable().setLong(columnInfo.orderIndexColKey, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.orderIndexColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.orderIndexColKey, value.intValue());
            }
        }
    }

    /**
     * Returns the stored description, or null.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Leaves descriptionNormalized as it was; the two columns are written independently.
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
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
            }
        }
    }

    /**
     * Returns the view type as stored text; no value set is enforced here.
     */
    @Override
    public String realmGet$childrenViewType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.childrenViewTypeColKey);
    }

    /**
     * Any string is accepted, because the column is a free-form string.
     */
    @Override
    public void realmSet$childrenViewType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.childrenViewTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.childrenViewTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.childrenViewTypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.childrenViewTypeColKey, value);
            }
        }
    }

    /**
     * Returns the tag ids as one string; the column holds a single text value, not a list.
     */
    @Override
    public String realmGet$tagsIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tagsIdsColKey);
    }

    /**
     * Stores the whole string in one column; the setter does not split or validate it.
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
            } else {
                row.getTable().setString(columnInfo.tagsIdsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tagsIdsColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tagsIdsColKey, value);
            }
        }
    }

    /**
     * Returns the group ids as one string; the column is indexed in the expected schema.
     */
    @Override
    public String realmGet$groupIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupIdsColKey);
    }

    /**
     * Because the column is indexed, each write here also updates that index.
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
            } else {
                row.getTable().setString(columnInfo.groupIdsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.groupIdsColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.groupIdsColKey, value);
            }
        }
    }

    /**
     * Returns the user profile ids as one string from the second indexed column.
     */
    @Override
    public String realmGet$userProfileIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userProfileIdsColKey);
    }

    /**
     * As with groupIds, a write here also updates the column's index.
     */
    @Override
    public void realmSet$userProfileIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userProfileIdsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userProfileIdsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userProfileIdsColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.userProfileIdsColKey, value);
            }
        }
    }

    /**
     * Returns the stored deeplink text, or null.
     */
    @Override
    public String realmGet$deeplink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deeplinkColKey);
    }

    /**
     * Stores the text as given. It is not parsed or checked as a link.
     */
    @Override
    public void realmSet$deeplink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deeplinkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.deeplinkColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.deeplinkColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.deeplinkColKey, value);
            }
        }
    }

    /**
     * Returns the stored widget parameters as one string.
     */
    @Override
    public String realmGet$widgetParams() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.widgetParamsColKey);
    }

    /**
     * The value is opaque to this class and stored as it is.
     */
    @Override
    public void realmSet$widgetParams(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.widgetParamsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.widgetParamsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.widgetParamsColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.widgetParamsColKey, value);
            }
        }
    }

    /**
     * Returns the stored normalized title; nothing in this class computes it.
     */
    @Override
    public String realmGet$titleNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleNormalizedColKey);
    }

    /**
     * Callers fill this column themselves, because realmSet$title does not write it.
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
            } else {
                row.getTable().setString(columnInfo.titleNormalizedColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleNormalizedColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.titleNormalizedColKey, value);
            }
        }
    }

    /**
     * Returns the stored normalized subtitle.
     */
    @Override
    public String realmGet$subtitleNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitleNormalizedColKey);
    }

    /**
     * Written only through this setter or the bulk paths; realmSet$subtitle does not touch it.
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
            } else {
                row.getTable().setString(columnInfo.subtitleNormalizedColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subtitleNormalizedColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subtitleNormalizedColKey, value);
            }
        }
    }

    /**
     * Returns the stored normalized group title.
     */
    @Override
    public String realmGet$groupTitleNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupTitleNormalizedColKey);
    }

    /**
     * Independent of realmSet$groupTitle; the two are written separately.
     */
    @Override
    public void realmSet$groupTitleNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupTitleNormalizedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.groupTitleNormalizedColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.groupTitleNormalizedColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.groupTitleNormalizedColKey, value);
            }
        }
    }

    /**
     * Returns the stored normalized description.
     */
    @Override
    public String realmGet$descriptionNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionNormalizedColKey);
    }

    /**
     * Independent of realmSet$description; both must be written when the text changes.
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
            } else {
                row.getTable().setString(columnInfo.descriptionNormalizedColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionNormalizedColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionNormalizedColKey, value);
            }
        }
    }

    /**
     * Describes the table this class expects: its name, not embedded, and room for 24 persisted
     * and 0 computed properties. Each addPersistedProperty passes the name and type, then the
     * flags for primary key, indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GeneralCatalogItem", false, 24, 0);
        // compoundKey is the only property with the primary key flag. It is still not required, so
        // a null key is allowed, which is why every lookup below also handles null with a
        // findFirstNull call.
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, true, false, false);
        // From here on, no property is a primary key or required, so every column accepts null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("externParams", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageFileId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("iconFileId", RealmFieldType.STRING, false, false, false);
        // The only INTEGER property. It backs the Integer field orderIndex, and because required
        // is false it can hold null.
        builder.addPersistedProperty("orderIndex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("childrenViewType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tagsIds", RealmFieldType.STRING, false, false, false);
        // groupIds and userProfileIds are the two properties with the indexed flag set, which lets
        // equality queries on them use the index.
        builder.addPersistedProperty("groupIds", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("userProfileIds", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("deeplink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("widgetParams", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("titleNormalized", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subtitleNormalized", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupTitleNormalized", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("descriptionNormalized", RealmFieldType.STRING, false, false, false);
        // Builds the description that the static field caches for the life of the class.
        return builder.build();
    }

    /**
     * Returns the instance built once at class load, so every caller shares one object.
     */
    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, so the result belongs to that schema and
     * should not be used with another Realm's tables.
     */
    public static GeneralCatalogItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GeneralCatalogItemColumnInfo(schemaInfo);
    }

    /**
     * Maps one JSON object onto a row. With update true it first looks for a row with the same
     * compoundKey and rewrites it; otherwise, or if no row matches, it creates a row with that
     * key. Only keys present in the JSON are written, so on update an absent key leaves the column
     * as it was, while a JSON null clears it.
     */
    public static GeneralCatalogItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        GeneralCatalogItem obj = null;
        // When update is false the lookup is skipped entirely and creation is attempted with the
        // given key.
        if (update) {
            Table table = realm.getTable(GeneralCatalogItem.class);
            // The column info is fetched from the Realm's schema so that the key column matches
            // this Realm's table.
            GeneralCatalogItemColumnInfo columnInfo = (GeneralCatalogItemColumnInfo) realm.getSchema().getColumnInfo(GeneralCatalogItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for an explicit null and for a missing key, so JSON without
            // compoundKey searches for the row whose key is null. A missing key is rejected only
            // later, in the creation branch, and only when no row was found.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            // NO_MATCH means no row holds this key; obj then stays null and the creation branch
            // runs.
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled so that the proxy constructor can inject this row, and it
                // is cleared in finally so that a failing constructor does not leave the row on
                // the thread for the next object.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passes false for accepting default values and an empty exclusion list,
                    // binding the new proxy to the row that was found.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(GeneralCatalogItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Here the key must be present in the
        // JSON, even if its value is null.
        if (obj == null) {
            if (!json.has("compoundKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
            if (json.isNull("compoundKey")) {
                // A JSON null key creates the row whose primary key is null. The true argument
                // lets the new object accept default values.
                obj = (io.realm.com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy) realm.createObjectInternal(GeneralCatalogItem.class, null, true, excludeFields);
            } else {
                // getString reads the key as text; the row is created with that key already set.
                obj = (io.realm.com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy) realm.createObjectInternal(GeneralCatalogItem.class, json.getString("compoundKey"), true, excludeFields);
            }
        }
        // The setters below go through the proxy interface, so on a managed object each one writes
        // to the row at once. compoundKey is not set again, because it was fixed when the row was
        // found or created.
        final com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) obj;
        // The pattern repeats for each field: skip an absent key, clear the column on JSON null,
        // otherwise write the value read with getString. For example, on update
        // {"compoundKey":"a","title":null} clears title and leaves every other column of row a as
        // it was.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        // collectionName follows the same three cases: absent, null or a value.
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
        // parentId is copied as text; no relation to another row is made.
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                objProxy.realmSet$parentId(null);
            } else {
                objProxy.realmSet$parentId((String) json.getString("parentId"));
            }
        }
        // title and titleNormalized are separate keys, so JSON that carries only title leaves the
        // normalized column unchanged.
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
        if (json.has("groupTitle")) {
            if (json.isNull("groupTitle")) {
                objProxy.realmSet$groupTitle(null);
            } else {
                objProxy.realmSet$groupTitle((String) json.getString("groupTitle"));
            }
        }
        if (json.has("imageFileId")) {
            if (json.isNull("imageFileId")) {
                objProxy.realmSet$imageFileId(null);
            } else {
                objProxy.realmSet$imageFileId((String) json.getString("imageFileId"));
            }
        }
        if (json.has("iconFileId")) {
            if (json.isNull("iconFileId")) {
                objProxy.realmSet$iconFileId(null);
            } else {
                objProxy.realmSet$iconFileId((String) json.getString("iconFileId"));
            }
        }
        // orderIndex is read with getInt, which throws JSONException when the value cannot be read
        // as an int; fields set before it in this method stay written.
        if (json.has("orderIndex")) {
            if (json.isNull("orderIndex")) {
                objProxy.realmSet$orderIndex(null);
            } else {
                objProxy.realmSet$orderIndex((int) json.getInt("orderIndex"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("childrenViewType")) {
            if (json.isNull("childrenViewType")) {
                objProxy.realmSet$childrenViewType(null);
            } else {
                objProxy.realmSet$childrenViewType((String) json.getString("childrenViewType"));
            }
        }
        if (json.has("tagsIds")) {
            if (json.isNull("tagsIds")) {
                objProxy.realmSet$tagsIds(null);
            } else {
                objProxy.realmSet$tagsIds((String) json.getString("tagsIds"));
            }
        }
        // groupIds is written as one string, not as a JSON array of values.
        if (json.has("groupIds")) {
            if (json.isNull("groupIds")) {
                objProxy.realmSet$groupIds(null);
            } else {
                objProxy.realmSet$groupIds((String) json.getString("groupIds"));
            }
        }
        if (json.has("userProfileIds")) {
            if (json.isNull("userProfileIds")) {
                objProxy.realmSet$userProfileIds(null);
            } else {
                objProxy.realmSet$userProfileIds((String) json.getString("userProfileIds"));
            }
        }
        if (json.has("deeplink")) {
            if (json.isNull("deeplink")) {
                objProxy.realmSet$deeplink(null);
            } else {
                objProxy.realmSet$deeplink((String) json.getString("deeplink"));
            }
        }
        if (json.has("widgetParams")) {
            if (json.isNull("widgetParams")) {
                objProxy.realmSet$widgetParams(null);
            } else {
                objProxy.realmSet$widgetParams((String) json.getString("widgetParams"));
            }
        }
        // The four normalized columns are taken from the JSON as given; nothing here derives them
        // from the plain ones.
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
        if (json.has("groupTitleNormalized")) {
            if (json.isNull("groupTitleNormalized")) {
                objProxy.realmSet$groupTitleNormalized(null);
            } else {
                objProxy.realmSet$groupTitleNormalized((String) json.getString("groupTitleNormalized"));
            }
        }
        if (json.has("descriptionNormalized")) {
            if (json.isNull("descriptionNormalized")) {
                objProxy.realmSet$descriptionNormalized(null);
            } else {
                objProxy.realmSet$descriptionNormalized((String) json.getString("descriptionNormalized"));
            }
        }
        // Returns the managed object, which is either the row that was found or the one just
        // created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged GeneralCatalogItem and only then
     * copies it into the Realm, so a stream that fails partway writes nothing. Unlike the
     * JSONObject path, this always creates; copyToRealm receives the finished object.
     */
    @SuppressWarnings("cast")
    public static GeneralCatalogItem createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model instance, not a proxy. The cast on the next line requires the model class
        // to implement the proxy interface, and the setters then act on this unmanaged instance.
        final GeneralCatalogItem obj = new GeneralCatalogItem();
        final com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether compoundKey appeared at all; an explicit null counts as present.
        boolean hasCompoundKey = false;
        // Keys may come in any order; each name is matched against every field in turn.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // peek prevents nextString from being called on a null token; a null is consumed
                // with skipValue and then stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // Set on both branches, so {"compoundKey":null} passes the key check at the end.
                hasCompoundKey = true;
            } else if (name.equals("id")) {
                // The same peek, skip and set pattern applies to every string field below.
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
            } else if (name.equals("parentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$parentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$parentId(null);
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
            } else if (name.equals("groupTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupTitle(null);
                }
            } else if (name.equals("imageFileId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageFileId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageFileId(null);
                }
            } else if (name.equals("iconFileId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$iconFileId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$iconFileId(null);
                }
            } else if (name.equals("orderIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws when the next token cannot be read as an int, which ends the
                    // read before anything reaches the Realm.
                    objProxy.realmSet$orderIndex((int) reader.nextInt());
                } else {
                    // A null orderIndex is skipped and stored as a null Integer, not as 0.
                    reader.skipValue();
                    objProxy.realmSet$orderIndex(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("childrenViewType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$childrenViewType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$childrenViewType(null);
                }
            } else if (name.equals("tagsIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tagsIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tagsIds(null);
                }
            } else if (name.equals("groupIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupIds(null);
                }
            } else if (name.equals("userProfileIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userProfileIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userProfileIds(null);
                }
            } else if (name.equals("deeplink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deeplink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deeplink(null);
                }
            } else if (name.equals("widgetParams")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$widgetParams((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$widgetParams(null);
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
            } else if (name.equals("groupTitleNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupTitleNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupTitleNormalized(null);
                }
            } else if (name.equals("descriptionNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descriptionNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descriptionNormalized(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra keys,
                // including nested objects or arrays, do not break parsing.
                reader.skipValue();
            }
        }
        // endObject follows the loop so that the reader ends up after this object, ready for
        // whatever the caller reads next.
        reader.endObject();
        // The key check runs after the whole object is read, so the key may appear anywhere among
        // the names. For example, {"title":"x"} reads title, ends the object, then throws
        // IllegalArgumentException.
        if (!hasCompoundKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // copyToRealm returns the managed object, which is a different instance from obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread context is set so that the constructor can
     * inject the Realm, row and column info, then cleared so that the next object built on this
     * thread does not pick it up.
     */
    static com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GeneralCatalogItem.class), false, Collections.<String> emptyList());
        io.realm.com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed object for a given model. An object already managed by this Realm file
     * is returned as it is, one met earlier in the same operation comes from the cache, and
     * otherwise update decides whether an existing row with the same compoundKey is rewritten or a
     * new row is made.
     */
    public static GeneralCatalogItem copyOrUpdate(Realm realm, GeneralCatalogItemColumnInfo columnInfo, GeneralCatalogItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm on another thread fails here, before any lookup or
                // write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object is already stored in this Realm, so it is
                // returned without a copy. A different path falls through and its values are
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Within one operation the cache maps each source object to its managed counterpart, so
        // the same source met twice yields a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GeneralCatalogItem) cachedRealmObject;
        }
        GeneralCatalogItem realmObject = null;
        // canUpdate starts as update and turns false when no row has the key, which sends the call
        // to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GeneralCatalogItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            // The key is read through the interface, so the source can be unmanaged or a proxy
            // from another file.
            String value = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null key is searched with findFirstNull, because the key column accepts null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the new proxy to the found row with the caller's column info and no
                    // excluded fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy();
                    // The source is cached before update runs, so it maps to this proxy of the
                    // found row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread context.
                    objectContext.clear();
                }
            }
        }
        // update rewrites the found row and returns its proxy; copy creates a new row and receives
        // the original update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 24 values of newObject at once through OsObjectBuilder, then
     * wraps it with newProxyInstance. The source is read only through the interface.
     */
    public static GeneralCatalogItem copy(Realm realm, GeneralCatalogItemColumnInfo columnInfo, GeneralCatalogItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // A source already copied in this operation returns the earlier copy, so no second row is
        // made.
        if (cachedRealmObject != null) {
            return (GeneralCatalogItem) cachedRealmObject;
        }
        com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) newObject;
        Table table = realm.getTable(GeneralCatalogItem.class);
        // The caller's import flags are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column, compoundKey included, is read from the source, so the new row holds a full
        // copy; null values are passed on as they are.
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.parentIdColKey, realmObjectSource.realmGet$parentId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.groupTitleColKey, realmObjectSource.realmGet$groupTitle());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addString(columnInfo.iconFileIdColKey, realmObjectSource.realmGet$iconFileId());
        // addInteger takes the Integer as it is, so a null orderIndex reaches the builder as null
        // rather than 0.
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.childrenViewTypeColKey, realmObjectSource.realmGet$childrenViewType());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.userProfileIdsColKey, realmObjectSource.realmGet$userProfileIds());
        builder.addString(columnInfo.deeplinkColKey, realmObjectSource.realmGet$deeplink());
        builder.addString(columnInfo.widgetParamsColKey, realmObjectSource.realmGet$widgetParams());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.subtitleNormalizedColKey, realmObjectSource.realmGet$subtitleNormalized());
        builder.addString(columnInfo.groupTitleNormalizedColKey, realmObjectSource.realmGet$groupTitleNormalized());
        builder.addString(columnInfo.descriptionNormalizedColKey, realmObjectSource.realmGet$descriptionNormalized());

        // createNewObject writes the row, and the returned proxy reads from that row, not from
        // newObject.
        com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the copy lets later references to the same source in this operation reuse it.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the native table without creating a managed proxy and
     * returns the object key of its row. A row that already holds the same compoundKey is treated
     * as a duplicate here; insertOrUpdate is the variant that reuses it.
     */
    public static long insert(Realm realm, GeneralCatalogItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object already managed by this Realm file is not written again; its current row
            // key is returned.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GeneralCatalogItem.class);
        // The native pointer is fetched once and reused by every static native call below.
        long tableNativePtr = table.getNativePtr();
        // Column info comes from this Realm's schema, so its keys fit the table fetched just
        // above.
        GeneralCatalogItemColumnInfo columnInfo = (GeneralCatalogItemColumnInfo) realm.getSchema().getColumnInfo(GeneralCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
        // A null key is looked up with nativeFindFirstNull, because the key column allows null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set; only the other 23 columns are
            // written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Reached when a row with this key already exists; the call reports the duplicate key.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is cached with its row key before any field is written, so a later lookup of
        // the same object in this operation finds it.
        cache.put(object, rowIndex);
        // Each field is written only when it is non-null, and a null leaves the new row's column
        // as it was created. The trailing false marks each value as explicit, not as a default.
        String realmGet$id = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$parentId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, rowIndex, realmGet$parentId, false);
        }
        // title and titleNormalized are read and written independently, each only if non-null.
        String realmGet$title = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$subtitle = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        }
        String realmGet$groupTitle = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupTitle();
        if (realmGet$groupTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupTitleColKey, rowIndex, realmGet$groupTitle, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        }
        String realmGet$iconFileId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$iconFileId();
        if (realmGet$iconFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconFileIdColKey, rowIndex, realmGet$iconFileId, false);
        }
        // orderIndex is read as a Number and stored with longValue, so Integer 3 becomes 3L; a
        // null is skipped.
        Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        }
        String realmGet$description = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$childrenViewType = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$childrenViewType();
        if (realmGet$childrenViewType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childrenViewTypeColKey, rowIndex, realmGet$childrenViewType, false);
        }
        String realmGet$tagsIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        }
        // groupIds goes into an indexed column; the write is the same call as for any string.
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        }
        String realmGet$userProfileIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$userProfileIds();
        if (realmGet$userProfileIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userProfileIdsColKey, rowIndex, realmGet$userProfileIds, false);
        }
        String realmGet$deeplink = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$deeplink();
        if (realmGet$deeplink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deeplinkColKey, rowIndex, realmGet$deeplink, false);
        }
        String realmGet$widgetParams = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$widgetParams();
        if (realmGet$widgetParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.widgetParamsColKey, rowIndex, realmGet$widgetParams, false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        }
        String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$subtitleNormalized();
        if (realmGet$subtitleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
        }
        String realmGet$groupTitleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupTitleNormalized();
        if (realmGet$groupTitleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupTitleNormalizedColKey, rowIndex, realmGet$groupTitleNormalized, false);
        }
        String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$descriptionNormalized();
        if (realmGet$descriptionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
        }
        // Returns the row key, which is the same value now stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, with the table, native pointer, column info and
     * key column looked up once for the whole iterator. Each element must be a GeneralCatalogItem,
     * or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GeneralCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        GeneralCatalogItemColumnInfo columnInfo = (GeneralCatalogItemColumnInfo) realm.getSchema().getColumnInfo(GeneralCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        GeneralCatalogItem object = null;
        while (objects.hasNext()) {
            object = (GeneralCatalogItem) objects.next();
            // Objects already in the cache, such as a second occurrence of the same instance in
            // the iterator, are skipped rather than inserted twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is cached with its existing row key and not
                    // written.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            // The key is read from each element in turn; a null key searches for the row whose key
            // is null.
            String primaryKeyValue = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // The new row is created with its key, so the next element with the same key finds
                // this row.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // An earlier element of the same batch with an equal key also counts here, because
                // its row was already created; distinct instances with one key cannot both be
                // inserted.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the field writes, as in the single-object insert.
            cache.put(object, rowIndex);
            // The non-null-only writes below match the single-object insert exactly.
            String realmGet$id = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            }
            String realmGet$externParams = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            String realmGet$parentId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$parentId();
            if (realmGet$parentId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, rowIndex, realmGet$parentId, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$subtitle = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$subtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
            }
            String realmGet$groupTitle = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupTitle();
            if (realmGet$groupTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupTitleColKey, rowIndex, realmGet$groupTitle, false);
            }
            String realmGet$imageFileId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$imageFileId();
            if (realmGet$imageFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
            }
            String realmGet$iconFileId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$iconFileId();
            if (realmGet$iconFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconFileIdColKey, rowIndex, realmGet$iconFileId, false);
            }
            // orderIndex is unboxed with longValue; a null leaves the column as it was created.
            Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$orderIndex();
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
            }
            String realmGet$description = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }
            String realmGet$childrenViewType = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$childrenViewType();
            if (realmGet$childrenViewType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childrenViewTypeColKey, rowIndex, realmGet$childrenViewType, false);
            }
            String realmGet$tagsIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$tagsIds();
            if (realmGet$tagsIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
            }
            String realmGet$groupIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupIds();
            if (realmGet$groupIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
            }
            String realmGet$userProfileIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$userProfileIds();
            if (realmGet$userProfileIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userProfileIdsColKey, rowIndex, realmGet$userProfileIds, false);
            }
            String realmGet$deeplink = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$deeplink();
            if (realmGet$deeplink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deeplinkColKey, rowIndex, realmGet$deeplink, false);
            }
            String realmGet$widgetParams = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$widgetParams();
            if (realmGet$widgetParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.widgetParamsColKey, rowIndex, realmGet$widgetParams, false);
            }
            String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$titleNormalized();
            if (realmGet$titleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
            }
            String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$subtitleNormalized();
            if (realmGet$subtitleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
            }
            String realmGet$groupTitleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupTitleNormalized();
            if (realmGet$groupTitleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupTitleNormalizedColKey, rowIndex, realmGet$groupTitleNormalized, false);
            }
            String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$descriptionNormalized();
            if (realmGet$descriptionNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same compoundKey is reused instead of rejected, and every
     * column of that row is then overwritten.
     */
    public static long insertOrUpdate(Realm realm, GeneralCatalogItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object already managed by this file returns its row key, and its values are not
            // written.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GeneralCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        GeneralCatalogItemColumnInfo columnInfo = (GeneralCatalogItemColumnInfo) realm.getSchema().getColumnInfo(GeneralCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing row is created; an existing row keeps its object key and is overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row key is cached for the source before the writes, whether the row is new or was
        // found.
        cache.put(object, rowIndex);
        // Nulls are written explicitly here, unlike in insert, because an existing row may still
        // hold an old value. For example, an object whose id is null clears a stored id.
        String realmGet$id = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$parentId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, rowIndex, realmGet$parentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColKey, rowIndex, false);
        }
        // A null title clears the stored title even when the row already had one.
        String realmGet$title = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$subtitle = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
        }
        String realmGet$groupTitle = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupTitle();
        if (realmGet$groupTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupTitleColKey, rowIndex, realmGet$groupTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupTitleColKey, rowIndex, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
        }
        String realmGet$iconFileId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$iconFileId();
        if (realmGet$iconFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconFileIdColKey, rowIndex, realmGet$iconFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconFileIdColKey, rowIndex, false);
        }
        // orderIndex is stored as a long, or cleared to null, so a previous index never survives
        // an update with null.
        Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
        }
        String realmGet$description = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$childrenViewType = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$childrenViewType();
        if (realmGet$childrenViewType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childrenViewTypeColKey, rowIndex, realmGet$childrenViewType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.childrenViewTypeColKey, rowIndex, false);
        }
        String realmGet$tagsIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
        }
        // The indexed groupIds column is also overwritten or cleared on every call.
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
        }
        String realmGet$userProfileIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$userProfileIds();
        if (realmGet$userProfileIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userProfileIdsColKey, rowIndex, realmGet$userProfileIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userProfileIdsColKey, rowIndex, false);
        }
        String realmGet$deeplink = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$deeplink();
        if (realmGet$deeplink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deeplinkColKey, rowIndex, realmGet$deeplink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deeplinkColKey, rowIndex, false);
        }
        String realmGet$widgetParams = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$widgetParams();
        if (realmGet$widgetParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.widgetParamsColKey, rowIndex, realmGet$widgetParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.widgetParamsColKey, rowIndex, false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
        }
        String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$subtitleNormalized();
        if (realmGet$subtitleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, false);
        }
        String realmGet$groupTitleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupTitleNormalized();
        if (realmGet$groupTitleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupTitleNormalizedColKey, rowIndex, realmGet$groupTitleNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupTitleNormalizedColKey, rowIndex, false);
        }
        String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$descriptionNormalized();
        if (realmGet$descriptionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, false);
        }
        // Returns the object key of the row that was written, new or reused.
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate to each element, with the lookups shared. Two
     * elements with the same compoundKey both write to one row, and the later one's values win,
     * because every column is overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GeneralCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        GeneralCatalogItemColumnInfo columnInfo = (GeneralCatalogItemColumnInfo) realm.getSchema().getColumnInfo(GeneralCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        GeneralCatalogItem object = null;
        while (objects.hasNext()) {
            object = (GeneralCatalogItem) objects.next();
            // Skips an instance already handled in this operation, so the same object listed twice
            // is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is cached with its key and not rewritten.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            // The key is read from each element in turn to find or create its row.
            String primaryKeyValue = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // The first element with a new key creates the row; later elements with that key
                // reuse it.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // The row key is cached before the field writes, as in the single-object version.
            cache.put(object, rowIndex);
            // Every column below is either set or cleared, so no value from an earlier element
            // with the same key survives.
            String realmGet$id = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
            }
            String realmGet$externParams = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            String realmGet$parentId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$parentId();
            if (realmGet$parentId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, rowIndex, realmGet$parentId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColKey, rowIndex, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$subtitle = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$subtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
            }
            String realmGet$groupTitle = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupTitle();
            if (realmGet$groupTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupTitleColKey, rowIndex, realmGet$groupTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupTitleColKey, rowIndex, false);
            }
            String realmGet$imageFileId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$imageFileId();
            if (realmGet$imageFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
            }
            String realmGet$iconFileId = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$iconFileId();
            if (realmGet$iconFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconFileIdColKey, rowIndex, realmGet$iconFileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iconFileIdColKey, rowIndex, false);
            }
            // orderIndex is written as longValue or cleared, matching the single-object version.
            Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$orderIndex();
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
            }
            String realmGet$description = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }
            String realmGet$childrenViewType = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$childrenViewType();
            if (realmGet$childrenViewType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childrenViewTypeColKey, rowIndex, realmGet$childrenViewType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.childrenViewTypeColKey, rowIndex, false);
            }
            String realmGet$tagsIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$tagsIds();
            if (realmGet$tagsIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
            }
            String realmGet$groupIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupIds();
            if (realmGet$groupIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
            }
            String realmGet$userProfileIds = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$userProfileIds();
            if (realmGet$userProfileIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userProfileIdsColKey, rowIndex, realmGet$userProfileIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userProfileIdsColKey, rowIndex, false);
            }
            String realmGet$deeplink = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$deeplink();
            if (realmGet$deeplink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deeplinkColKey, rowIndex, realmGet$deeplink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deeplinkColKey, rowIndex, false);
            }
            String realmGet$widgetParams = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$widgetParams();
            if (realmGet$widgetParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.widgetParamsColKey, rowIndex, realmGet$widgetParams, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.widgetParamsColKey, rowIndex, false);
            }
            String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$titleNormalized();
            if (realmGet$titleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
            }
            String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$subtitleNormalized();
            if (realmGet$subtitleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, false);
            }
            String realmGet$groupTitleNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$groupTitleNormalized();
            if (realmGet$groupTitleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupTitleNormalizedColKey, rowIndex, realmGet$groupTitleNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupTitleNormalizedColKey, rowIndex, false);
            }
            String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) object).realmGet$descriptionNormalized();
            if (realmGet$descriptionNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, false);
            }
        }
    }

    /**
     * Produces an unmanaged GeneralCatalogItem holding the values of a managed one. currentDepth
     * and maxDepth bound the recursion, and the cache keeps a single copy per source object.
     */
    public static GeneralCatalogItem createDetachedCopy(GeneralCatalogItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null beyond maxDepth or for null input. With maxDepth 0, the top object at depth
        // 0 is copied and anything at depth 1 is not.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GeneralCatalogItem unmanagedObject;
        if (cachedObject == null) {
            // A fresh plain model instance, not a proxy, so its setters do not touch any row.
            unmanagedObject = new GeneralCatalogItem();
            // The new copy is cached with the depth at which it was first reached, before its
            // fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as it is. An object reached
            // at depth 3 after being copied at depth 1 returns the depth-1 copy.
            if (currentDepth >= cachedObject.minDepth) {
                return (GeneralCatalogItem) cachedObject.object;
            }
            // When the object is reached again at a shallower depth than before, the same instance
            // is refilled and its minimum depth is lowered, for example from 3 to 1.
            unmanagedObject = (GeneralCatalogItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) realmObject;
        // The target is the plain instance created above, so the primary key is copied onto it;
        // the proxy's own setter would refuse this after construction.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$collectionName(realmSource.realmGet$collectionName());
        unmanagedCopy.realmSet$externParams(realmSource.realmGet$externParams());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$parentId(realmSource.realmGet$parentId());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$groupTitle(realmSource.realmGet$groupTitle());
        unmanagedCopy.realmSet$imageFileId(realmSource.realmGet$imageFileId());
        unmanagedCopy.realmSet$iconFileId(realmSource.realmGet$iconFileId());
        // The Integer passes through unchanged, so a null orderIndex stays null in the copy.
        unmanagedCopy.realmSet$orderIndex(realmSource.realmGet$orderIndex());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$childrenViewType(realmSource.realmGet$childrenViewType());
        unmanagedCopy.realmSet$tagsIds(realmSource.realmGet$tagsIds());
        unmanagedCopy.realmSet$groupIds(realmSource.realmGet$groupIds());
        unmanagedCopy.realmSet$userProfileIds(realmSource.realmGet$userProfileIds());
        unmanagedCopy.realmSet$deeplink(realmSource.realmGet$deeplink());
        unmanagedCopy.realmSet$widgetParams(realmSource.realmGet$widgetParams());
        unmanagedCopy.realmSet$titleNormalized(realmSource.realmGet$titleNormalized());
        unmanagedCopy.realmSet$subtitleNormalized(realmSource.realmGet$subtitleNormalized());
        unmanagedCopy.realmSet$groupTitleNormalized(realmSource.realmGet$groupTitleNormalized());
        unmanagedCopy.realmSet$descriptionNormalized(realmSource.realmGet$descriptionNormalized());
        // Returns the detached copy; later changes to the row are not reflected in it.
        return unmanagedObject;
    }

    /**
     * Rewrites the row that realmObject wraps with every value from newObject, then returns
     * realmObject itself. All 24 columns, compoundKey included, go into one OsObjectBuilder, and
     * updateExistingTopLevelObject applies them to the existing row that has that key.
     */
    static GeneralCatalogItem update(Realm realm, GeneralCatalogItemColumnInfo columnInfo, GeneralCatalogItem realmObject, GeneralCatalogItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface) newObject;
        Table table = realm.getTable(GeneralCatalogItem.class);
        // The caller's flags go to the builder, as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key equals the found row's key, because copyOrUpdate looked the row up by this same
        // value.
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.parentIdColKey, realmObjectSource.realmGet$parentId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.groupTitleColKey, realmObjectSource.realmGet$groupTitle());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addString(columnInfo.iconFileIdColKey, realmObjectSource.realmGet$iconFileId());
        // orderIndex is passed as an Integer, so a null clears the stored index.
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.childrenViewTypeColKey, realmObjectSource.realmGet$childrenViewType());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.userProfileIdsColKey, realmObjectSource.realmGet$userProfileIds());
        builder.addString(columnInfo.deeplinkColKey, realmObjectSource.realmGet$deeplink());
        builder.addString(columnInfo.widgetParamsColKey, realmObjectSource.realmGet$widgetParams());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.subtitleNormalizedColKey, realmObjectSource.realmGet$subtitleNormalized());
        builder.addString(columnInfo.groupTitleNormalizedColKey, realmObjectSource.realmGet$groupTitleNormalized());
        builder.addString(columnInfo.descriptionNormalizedColKey, realmObjectSource.realmGet$descriptionNormalized());
        // Writes the collected values to the existing row instead of creating a new one.
        builder.updateExistingTopLevelObject();
        // The returned proxy reads the updated row, so its getters now return newObject's values.
        return realmObject;
    }

    /**
     * Lists every field in schema order. For a row whose only set value is key a, the result is
     * GeneralCatalogItem = proxy[{compoundKey:a},{id:null},...,{descriptionNormalized:null}]. A
     * deleted row or closed Realm yields Invalid object without reading any field.
     */
    @Override
    public String toString() {
        // The check keeps the getters below, which validate the Realm, from throwing for an object
        // that can no longer be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GeneralCatalogItem = proxy[");
        stringBuilder.append("{compoundKey:");
        // Each getter is called twice, once for the null test and once for the value, and a null
        // is shown as the text null.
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
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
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
        stringBuilder.append("{groupTitle:");
        stringBuilder.append(realmGet$groupTitle() != null ? realmGet$groupTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageFileId:");
        stringBuilder.append(realmGet$imageFileId() != null ? realmGet$imageFileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconFileId:");
        stringBuilder.append(realmGet$iconFileId() != null ? realmGet$iconFileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderIndex:");
        // orderIndex appends the Integer's number, for example 5, or null.
        stringBuilder.append(realmGet$orderIndex() != null ? realmGet$orderIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{childrenViewType:");
        stringBuilder.append(realmGet$childrenViewType() != null ? realmGet$childrenViewType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagsIds:");
        stringBuilder.append(realmGet$tagsIds() != null ? realmGet$tagsIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupIds:");
        stringBuilder.append(realmGet$groupIds() != null ? realmGet$groupIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userProfileIds:");
        stringBuilder.append(realmGet$userProfileIds() != null ? realmGet$userProfileIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deeplink:");
        stringBuilder.append(realmGet$deeplink() != null ? realmGet$deeplink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{widgetParams:");
        stringBuilder.append(realmGet$widgetParams() != null ? realmGet$widgetParams() : "null");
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
        stringBuilder.append("{groupTitleNormalized:");
        stringBuilder.append(realmGet$groupTitleNormalized() != null ? realmGet$groupTitleNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionNormalized:");
        stringBuilder.append(realmGet$descriptionNormalized() != null ? realmGet$descriptionNormalized() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers above access to this instance's Realm and row; it returns null
     * before injection.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, table name and object key with the 17 and 31 scheme. Version
     * and frozen state are left out, so proxies that equals tells apart can still share a hash,
     * while equal proxies always do.
     */
    @Override
    public int hashCode() {
        // Needs an injected proxyState; it is read without a null check.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its two halves: key 5 gives 5, and key
        // 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row: same file path, same frozen
     * state, same Realm version, same table and same object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain GeneralCatalogItem never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy aGeneralCatalogItem = (com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy)o;

        BaseRealm otherRealm = aGeneralCatalogItem.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // The path comparison treats two null paths as equal and a single null as different.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen from two Realm instances at different versions is not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGeneralCatalogItem.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, as the paths are above.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the last test; it is reached only when file, state, version and table
        // all match.
        if (proxyState.getRow$realm().getObjectKey() != aGeneralCatalogItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * The table name for this model; it matches the names used in the schema builder and in the
     * column info lookup.
     */
    public static String getSimpleClassName() {
        return "GeneralCatalogItem";
    }

    /**
     * Exposes the same internal name as a compile-time constant, for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GeneralCatalogItem";
    }
}
