/*
 * Backs NewsBannerItem objects with rows of a Realm table of the same name, whose string column
 * compoundKey is the primary key. A proxy is bound to a row through a per-thread object context
 * that a caller fills just before construction and clears right after. realm$injectObjectContext
 * copies that context into proxyState and columnInfo, and every getter and setter then reads both.
 * The static methods move data into the table from JSON objects, JSON streams or unmanaged
 * instances (copyOrUpdate, copy, update, insert, insertOrUpdate), and createDetachedCopy moves it
 * back out into plain objects. Column keys come from NewsBannerItemColumnInfo, which is looked up
 * in the schema that createExpectedObjectSchemaInfo describes, so both must list the same twelve
 * properties.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.NewsBannerItem;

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

@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_NewsBannerItemRealmProxy extends NewsBannerItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface {

    /**
     * Maps each of the twelve persisted properties to its native column key for one schema; every
     * accessor and static writer finds its column through these fields instead of by name.
     */
    static final class NewsBannerItemColumnInfo extends ColumnInfo {
        /**
         * The key fields are assigned only by the schema constructor or by copy(src, dst). A new
         * property therefore needs a field here, a line in both places, and a matching count
         * passed to super.
         */
        long idColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long titleColKey;
        long deepLinkColKey;
        long imageFileIdColKey;
        long collectionNameColKey;
        long compoundKeyColKey;
        long externParamsColKey;
        long orderIndexColKey;
        long titleNormalizedColKey;
        long groupIdsColKey;

        NewsBannerItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 passed to super is the number of columns registered below, and it must grow
            // with them.
            super(12);
            // Column mapping works only if the schema holds a class named NewsBannerItem, the same
            // internal name used by createExpectedObjectSchemaInfo and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NewsBannerItem");
            // Each call registers the Java field name and the internal column name, which are
            // identical for every property here, and returns the column key found in the schema.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.deepLinkColKey = addColumnDetails("deepLink", "deepLink", objectSchemaInfo);
            this.imageFileIdColKey = addColumnDetails("imageFileId", "imageFileId", objectSchemaInfo);
            this.collectionNameColKey = addColumnDetails("collectionName", "collectionName", objectSchemaInfo);
            // compoundKey is registered like any other column; its primary-key role comes only
            // from the schema description.
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.externParamsColKey = addColumnDetails("externParams", "externParams", objectSchemaInfo);
            this.orderIndexColKey = addColumnDetails("orderIndex", "orderIndex", objectSchemaInfo);
            this.titleNormalizedColKey = addColumnDetails("titleNormalized", "titleNormalized", objectSchemaInfo);
            this.groupIdsColKey = addColumnDetails("groupIds", "groupIds", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class records mutability, then copy(src, this) transfers the
         * twelve keys so the new instance maps the same columns.
         */
        NewsBannerItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NewsBannerItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be NewsBannerItemColumnInfo; any other ColumnInfo fails this
            // cast with ClassCastException before any key is copied.
            final NewsBannerItemColumnInfo src = (NewsBannerItemColumnInfo) rawSrc;
            final NewsBannerItemColumnInfo dst = (NewsBannerItemColumnInfo) rawDst;
            // Keys are copied one field at a time. A key left out here would keep its default of 0
            // in the destination instead of taking the source key.
            dst.idColKey = src.idColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.titleColKey = src.titleColKey;
            dst.deepLinkColKey = src.deepLinkColKey;
            dst.imageFileIdColKey = src.imageFileIdColKey;
            dst.collectionNameColKey = src.collectionNameColKey;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.externParamsColKey = src.externParamsColKey;
            dst.orderIndexColKey = src.orderIndexColKey;
            dst.titleNormalizedColKey = src.titleNormalizedColKey;
            dst.groupIdsColKey = src.groupIdsColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState by realm$injectObjectContext and not reassigned afterwards; the
     * getters and setters use it to turn a property into a column key.
     */
    private NewsBannerItemColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the owning Realm, the bound
     * row, the default-value flag and the excluded fields.
     */
    private ProxyState<NewsBannerItem> proxyState;

    /**
     * The body dereferences proxyState, so the context must already have been injected when it
     * runs. Marking construction finished switches every setter from the default-value path to the
     * normal write path.
     */
    com_garnetec_core_dal_dto_NewsBannerItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when state already exists, so a second call cannot rebind this proxy to a
        // different row.
        if (this.proxyState != null) {
            return;
        }
        // The context is a per-thread value filled by the code about to construct the proxy, such
        // as newProxyInstance, copyOrUpdate or createOrUpdateUsingJsonObject.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this class's column info, which every caller in
        // this file supplies, either from realm.getSchema().getColumnInfo(NewsBannerItem.class) or
        // from the columnInfo it was given.
        this.columnInfo = (NewsBannerItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NewsBannerItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Carries the caller's choice of whether values assigned during construction are stored or
        // dropped; every setter reads it while construction is unfinished.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stored as part of the proxy's state; none of the accessors in this class read it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // checkIfValid runs before the row is touched, so a Realm that may no longer be read fails
        // here and not deeper in native code.
        proxyState.getRealm$realm().checkIfValid();
        // A null column value comes back as null, which the schema allows because id is declared
        // not required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // While the object is being built, a value set by the model's own initialisation is stored
        // as a default or dropped, depending on the context flag; outside construction it is an
        // ordinary write.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, the assignment is ignored, so a value set during
            // construction never reaches the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table using the row's object key; the trailing true marks the
                // value as a default rather than an explicit write.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the Realm is checked first. A null then clears the column and any
        // other string replaces it, directly on the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        // Same read path as id: validity check, then the stored text or null, with no parsing of
        // the value.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    @Override
    public void realmSet$createdAt(String value) {
        // Construction-time values follow the same store-or-drop rule as the other nullable
        // setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default is recorded as null, not as an empty string.
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            return;
        }

        // Changing a managed object's value writes to the bound row, so the Realm must still be
        // valid.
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
        // Returns the column content unchanged; an unset column reads as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        // During construction the default-value flag decides whether this value lands in the row
        // at all.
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

        // The null branch clears the column; the final line overwrites it with the new text.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        // title is read straight from its column, separate from titleNormalized, which is stored
        // in its own column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        // Assignments made while the proxy is being built are kept only when the context accepts
        // default values.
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

        // Writes need a valid Realm; a null title is stored as a null column value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deepLink() {
        // Reads the deepLink column as stored; null means no value was written or it was cleared.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deepLinkColKey);
    }

    @Override
    public void realmSet$deepLink(String value) {
        // Same construction-time rule: dropped unless defaults are accepted, otherwise stored with
        // the default marker.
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

        // Post-construction writes go through the row after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deepLinkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deepLinkColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageFileId() {
        // Reads the imageFileId text exactly as stored.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageFileIdColKey);
    }

    @Override
    public void realmSet$imageFileId(String value) {
        // Values set by the model during construction are ignored when the context does not accept
        // defaults.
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

        // A null clears the column; any string, including an empty one, is stored as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageFileIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageFileIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$collectionName() {
        // Returns the collectionName column or null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    @Override
    public void realmSet$collectionName(String value) {
        // Construction-time assignment is filtered by the default-value flag like the other
        // columns.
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

        // Ordinary write path: validity check, then setNull or setString on the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collectionNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.collectionNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        // The primary key is read like any other string column and may be null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    @Override
    public void realmSet$compoundKey(String value) {
        // The key is fixed when the row is created with it. Any key assigned during construction
        // is therefore ignored, and after construction every call throws RealmException, even one
        // that passes the current value.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // The validity check comes before the exception, so on a Realm that fails the check, that
        // failure is what the caller sees.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$externParams() {
        // Reads the externParams text as stored; the column holds whatever string was written.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externParamsColKey);
    }

    @Override
    public void realmSet$externParams(String value) {
        // Values assigned during construction are dropped unless the context accepts defaults.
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

        // A null clears externParams; other values replace it whole.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externParamsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.externParamsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$orderIndex() {
        proxyState.getRealm$realm().checkIfValid();
        // orderIndex is a nullable integer column, so the null test must come before getLong,
        // which has no way to report absence.
        if (proxyState.getRow$realm().isNull(columnInfo.orderIndexColKey)) {
            return null;
        }
        // The stored long is narrowed to int, so values outside int range wrap; for example, a
        // stored 2147483648 reads back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndexColKey);
    }

    @Override
    public void realmSet$orderIndex(Integer value) {
        // Same construction-time filter as the string setters, but the value is written with
        // setLong.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderIndexColKey, row.getObjectKey(), true);
                return;
            }
            // The Integer is unboxed and widened to long for storage; a null never gets here
            // because it took the setNull branch.
            row.getTable().setLong(columnInfo.orderIndexColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal writes: validity check, then either a null or the widened integer on the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderIndexColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.orderIndexColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$titleNormalized() {
        // Returns titleNormalized exactly as stored.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleNormalizedColKey);
    }

    @Override
    public void realmSet$titleNormalized(String value) {
        // Construction-time values are stored as defaults only when the context allows it.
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

        // A null clears the column; any other string is written through the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleNormalizedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleNormalizedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$groupIds() {
        // groupIds is the only indexed column, but reading it works like any other string column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIdsColKey);
    }

    @Override
    public void realmSet$groupIds(String value) {
        // Construction-time assignment follows the same default-value rule as every other nullable
        // setter.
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

        // Writes to the indexed groupIds column go through the same row setters as the other
        // columns.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIdsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupIdsColKey, value);
    }

    /**
     * Describes the table this proxy expects: twelve nullable columns, all strings except the
     * integer orderIndex, with compoundKey as the primary key and groupIds as the only indexed
     * column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 12 matches the number of properties added below and the count given to
        // NewsBannerItemColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewsBannerItem", false, 12, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("deepLink", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("imageFileId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // The only PRIMARY_KEY property; the JSON, copy, insert and update paths all look rows up
        // by this column.
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("externParams", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // INTEGER storage backs the Integer property; NOT_REQUIRED lets it hold null, which
        // realmGet$orderIndex checks for.
        builder.addPersistedProperty("orderIndex", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("titleNormalized", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // INDEXED applies to groupIds alone among the twelve properties.
        builder.addPersistedProperty("groupIds", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built once at class load, not a fresh description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column mapping on each call; the keys come from the schema passed in, not from
     * expectedObjectSchemaInfo.
     */
    public static NewsBannerItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewsBannerItemColumnInfo(schemaInfo);
    }

    /**
     * The internal class name, identical here to the Java simple name.
     */
    public static String getSimpleClassName() {
        return "NewsBannerItem";
    }

    public static final class ClassNameHelper {
        /**
         * Same internal name as getSimpleClassName, exposed as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "NewsBannerItem";
    }

    /**
     * Returns a managed NewsBannerItem for one JSON object. With update, it first reuses the row
     * whose compoundKey matches; otherwise it creates a row keyed by the JSON value. In both cases
     * it then copies each other property that appears in the JSON, and properties absent from the
     * JSON keep their current values.
     */
    @SuppressWarnings("cast")
    public static NewsBannerItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list: no field is excluded when a new object is created.
        final List<String> excludeFields = new ArrayList<String>(0);
        NewsBannerItem obj = null;
        if (update) {
            Table table = realm.getTable(NewsBannerItem.class);
            NewsBannerItemColumnInfo columnInfo = (NewsBannerItemColumnInfo) realm.getSchema().getColumnInfo(NewsBannerItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. So with
            // update and no compoundKey at all, the lookup still searches for a null-keyed row;
            // for example, {"title":"x"} updates an existing null-keyed row instead of failing.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Binding happens through the per-thread context: it is set before the constructor
                // runs and cleared in finally, so a failed construction does not leave it set for
                // the next object.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false drops values assigned by the model's constructor, so the existing row
                    // keeps its data until the JSON fields below overwrite it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NewsBannerItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_NewsBannerItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; the key must be present as a field,
            // though its value may be null.
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    // A null key is passed through, creating the row whose primary key is null.
                    obj = (io.realm.com_garnetec_core_dal_dto_NewsBannerItemRealmProxy) realm.createObjectInternal(NewsBannerItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_NewsBannerItemRealmProxy) realm.createObjectInternal(NewsBannerItem.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                // Thrown only when no existing row was reused and the JSON lacks the key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }

        // The key itself is never set below: it was fixed when the row was found or created, and
        // the compoundKey setter would throw on a managed object.
        final com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) obj;
        // Each property follows one rule: absent keeps the current value, null clears the column,
        // and anything else is read with getString.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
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
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("deepLink")) {
            if (json.isNull("deepLink")) {
                objProxy.realmSet$deepLink(null);
            } else {
                objProxy.realmSet$deepLink((String) json.getString("deepLink"));
            }
        }
        if (json.has("imageFileId")) {
            if (json.isNull("imageFileId")) {
                objProxy.realmSet$imageFileId(null);
            } else {
                objProxy.realmSet$imageFileId((String) json.getString("imageFileId"));
            }
        }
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
        // orderIndex is the only numeric property, so it alone is read with getInt instead of
        // getString.
        if (json.has("orderIndex")) {
            if (json.isNull("orderIndex")) {
                objProxy.realmSet$orderIndex(null);
            } else {
                // getInt throws JSONException when org.json cannot coerce the value to a number.
                objProxy.realmSet$orderIndex((int) json.getInt("orderIndex"));
            }
        }
        if (json.has("titleNormalized")) {
            if (json.isNull("titleNormalized")) {
                objProxy.realmSet$titleNormalized(null);
            } else {
                objProxy.realmSet$titleNormalized((String) json.getString("titleNormalized"));
            }
        }
        if (json.has("groupIds")) {
            if (json.isNull("groupIds")) {
                objProxy.realmSet$groupIds(null);
            } else {
                objProxy.realmSet$groupIds((String) json.getString("groupIds"));
            }
        }
        // The returned object is managed, so later changes made through it are writes to the
        // Realm.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged NewsBannerItem and then copies it
     * into the Realm as a new object. Unlike the JSONObject variant, it never looks for an
     * existing row to update.
     */
    @SuppressWarnings("cast")
    public static NewsBannerItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether compoundKey was seen at all; an explicit null still counts as present.
        boolean jsonHasPrimaryKey = false;
        // A plain instance, so every setter below, including the primary-key one, only stores into
        // the object's own fields.
        final NewsBannerItem obj = new NewsBannerItem();
        final com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly. A name repeated in the stream is read again, and the
            // later value wins.
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token must be consumed with skipValue; otherwise the following nextName
                // would find an unread value instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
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
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("deepLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deepLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deepLink(null);
                }
            } else if (name.equals("imageFileId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageFileId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageFileId(null);
                }
            } else if (name.equals("collectionName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$collectionName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collectionName(null);
                }
            } else if (name.equals("compoundKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Allowed here because obj is unmanaged; the throwing branch of the proxy's
                    // primary-key setter does not apply.
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // Set after either branch, so a null key still satisfies the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("externParams")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$externParams((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$externParams(null);
                }
            } else if (name.equals("orderIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails with NumberFormatException on a value that is not an int, such
                    // as a fraction or a number beyond int range.
                    objProxy.realmSet$orderIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderIndex(null);
                }
            } else if (name.equals("titleNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$titleNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$titleNormalized(null);
                }
            } else if (name.equals("groupIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupIds(null);
                }
            } else {
                // Unknown names are skipped together with their values, so extra fields in the
                // JSON are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object is consumed, so a missing key is reported
        // once reading has finished.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // copyToRealm writes a new managed copy and returns it; the unmanaged obj is not kept.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with this class's column info
     * and acceptDefaultValue false, the new proxy reads it when injected, and it is cleared
     * afterwards so later constructions on this thread do not inherit it.
     */
    static com_garnetec_core_dal_dto_NewsBannerItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NewsBannerItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_NewsBannerItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_NewsBannerItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object in one of four ways: the same instance if it already
     * lives in this Realm file, a cached result if this operation already handled it, the existing
     * row updated in place when update is set and the key matches, or a new row otherwise.
     */
    public static NewsBannerItem copyOrUpdate(Realm realm, NewsBannerItemColumnInfo columnInfo, NewsBannerItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed objects take this shortcut; frozen or unmanaged ones are always
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects from another thread are rejected instead of being read across
            // threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching file path means the object is already in this Realm, so nothing is
            // copied. A different path falls through and is copied like an unmanaged object.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this operation, so a source
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewsBannerItem) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_NewsBannerItemRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NewsBannerItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null key searches for the row whose key is null, matching how null keys are stored
            // by the other paths.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No match turns the request into a plain copy, which creates the row.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_NewsBannerItemRealmProxy();
                    // Cached before update runs, so the same source maps to this proxy if it is
                    // reached again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every column of the found row, while copy builds a new one; both
        // return a managed proxy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every property of newObject, including the primary key, and
     * returns a proxy bound to it. The cache check first avoids a second row for a source that has
     * already been copied.
     */
    public static NewsBannerItem copy(Realm realm, NewsBannerItemColumnInfo columnInfo, NewsBannerItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewsBannerItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) newObject;

        Table table = realm.getTable(NewsBannerItem.class);
        // OsObjectBuilder collects the column values and writes them when createNewObject is
        // called; flags carry the caller's import options.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.deepLinkColKey, realmObjectSource.realmGet$deepLink());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        // The primary key travels with the other values, so the row is created already keyed.
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        // orderIndex is passed as the boxed Integer, null included, rather than as a primitive.
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy to the new row through the per-thread context.
        io.realm.com_garnetec_core_dal_dto_NewsBannerItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source, so repeated references to it resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through the native table calls and returns its object key. If
     * object is already a live managed object of this Realm, its existing key is returned and
     * nothing is written.
     */
    public static long insert(Realm realm, NewsBannerItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(NewsBannerItem.class);
        // Fetched once and passed to every native lookup and setter below.
        long tableNativePtr = table.getNativePtr();
        NewsBannerItemColumnInfo columnInfo = (NewsBannerItemColumnInfo) realm.getSchema().getColumnInfo(NewsBannerItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key is looked up as a null, so at most one null-keyed row is expected.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A missing key creates a row with only its primary key set; the other columns are
            // filled in below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with this key is not reused. The key is handed to
            // throwDuplicatePrimaryKeyException, unlike in insertOrUpdate, which writes over the
            // row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, mapping the source object to its new key.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$id();
        // Null values are skipped, so the new row keeps each such column as it was created instead
        // of receiving an explicit write.
        if (realmGet$id != null) {
            // The final false writes the value as an ordinary, non-default value.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$deepLink = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$deepLink();
        if (realmGet$deepLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        }
        Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$orderIndex();
        // orderIndex is read as a Number and widened with longValue for the integer column.
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        }
        // Holds the object key of the created row, the same value stored in the cache.
        return rowIndex;
    }

    /**
     * Applies the single-object insert to each object from the iterator, with the table, native
     * pointer and column info fetched once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NewsBannerItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsBannerItemColumnInfo columnInfo = (NewsBannerItemColumnInfo) realm.getSchema().getColumnInfo(NewsBannerItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        NewsBannerItem object = null;
        while (objects.hasNext()) {
            object = (NewsBannerItem) objects.next();
            // Objects already in the cache, whether from earlier in this iterator or from a
            // previous call sharing the cache, are skipped; for example, the same instance listed
            // twice is inserted once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Live managed objects of this Realm are only recorded under their existing key, not
            // rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // A new key creates its row with only the key set; the loop then fills in the
                // non-null fields.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single insert, an existing row with the same key goes to
                // throwDuplicatePrimaryKeyException instead of being reused.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The key is cached before the fields are written, so a later occurrence of this
            // object in the iterator is skipped.
            cache.put(object, rowIndex);
            String realmGet$id = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$deepLink = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$deepLink();
            if (realmGet$deepLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
            }
            String realmGet$imageFileId = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$imageFileId();
            if (realmGet$imageFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
            }
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            }
            String realmGet$externParams = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            }
            Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$orderIndex();
            // A null orderIndex is skipped, as are all null values in insert.
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
            }
            String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$titleNormalized();
            if (realmGet$titleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
            }
            String realmGet$groupIds = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$groupIds();
            if (realmGet$groupIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
            }
        }
    }

    /**
     * Works like insert, but an existing row with the same key is overwritten instead of rejected,
     * and every column is written, with null values stored as nulls.
     */
    public static long insertOrUpdate(Realm realm, NewsBannerItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(NewsBannerItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsBannerItemColumnInfo columnInfo = (NewsBannerItemColumnInfo) realm.getSchema().getColumnInfo(NewsBannerItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; otherwise the found row is reused as it is.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached right after the row is settled, before any field is written.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // The explicit null clears any value left on a reused row; for example, an existing
            // title "Sale" becomes null when the object's title is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$deepLink = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$deepLink();
        if (realmGet$deepLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
        }
        Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            // orderIndex is widened to long; a null clears the integer column instead of storing
            // 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
        }
        // Returns the found or newly created object key.
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each object from the iterator, reusing rows with matching keys and
     * writing every column, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NewsBannerItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsBannerItemColumnInfo columnInfo = (NewsBannerItemColumnInfo) realm.getSchema().getColumnInfo(NewsBannerItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        NewsBannerItem object = null;
        while (objects.hasNext()) {
            object = (NewsBannerItem) objects.next();
            // Cached objects are skipped, so a source repeated in the iterator is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Live managed objects of this Realm only have their existing key recorded.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // A row is created only when the key has no match; a matching row is overwritten
                // below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                // Writing null on purpose removes whatever an earlier import left in the reused
                // row.
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$deepLink = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$deepLink();
            if (realmGet$deepLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, false);
            }
            String realmGet$imageFileId = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$imageFileId();
            if (realmGet$imageFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
            }
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
            }
            String realmGet$externParams = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
            }
            Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$orderIndex();
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
            } else {
                // A null orderIndex is stored as null, not as zero.
                Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
            }
            String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$titleNormalized();
            if (realmGet$titleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
            }
            String realmGet$groupIds = ((com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) object).realmGet$groupIds();
            if (realmGet$groupIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged NewsBannerItem holding the values of realmObject. The cache and depth
     * tracking let repeated sources share one copy, although every property of this class is a
     * plain value.
     */
    public static NewsBannerItem createDetachedCopy(NewsBannerItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or with no object, the result is null; for example, currentDepth 2 with
        // maxDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewsBannerItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewsBannerItem();
            // Records the depth at which this source was first copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy cached at minDepth 1 and met again at depth 3 is returned
                // unchanged, while the same copy met at depth 0 is refilled below and its minDepth
                // becomes 0.
                return (NewsBannerItem) cachedObject.object;
            }
            unmanagedObject = (NewsBannerItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) realmObject;
        // Values are read from the managed source through its getters and stored on the unmanaged
        // copy, whose setters only assign fields.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$deepLink(realmSource.realmGet$deepLink());
        unmanagedCopy.realmSet$imageFileId(realmSource.realmGet$imageFileId());
        unmanagedCopy.realmSet$collectionName(realmSource.realmGet$collectionName());
        // The primary key is copied as well; on an unmanaged object this setter only stores it.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$externParams(realmSource.realmGet$externParams());
        unmanagedCopy.realmSet$orderIndex(realmSource.realmGet$orderIndex());
        unmanagedCopy.realmSet$titleNormalized(realmSource.realmGet$titleNormalized());
        unmanagedCopy.realmSet$groupIds(realmSource.realmGet$groupIds());

        // The result is detached, so changes to it do not reach the Realm.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with the values of newObject,
     * key included, and returns realmObject itself.
     */
    static NewsBannerItem update(Realm realm, NewsBannerItemColumnInfo columnInfo, NewsBannerItem realmObject, NewsBannerItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface) newObject;
        Table table = realm.getTable(NewsBannerItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.deepLinkColKey, realmObjectSource.realmGet$deepLink());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        // When called from copyOrUpdate, this is the key the row was found by, so the stored key
        // does not change.
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());

        // Applies the collected values to the existing object instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints only "Invalid object", since reading its fields would fail the
        // validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as NewsBannerItem =
        // proxy[{id:7},{createdAt:null},...,{groupIds:null}], with properties in schema order and
        // a null shown as the word null.
        StringBuilder stringBuilder = new StringBuilder("NewsBannerItem = proxy[");
        stringBuilder.append("{id:");
        // Each non-null property is read twice, once for the null test and once to append.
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
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deepLink:");
        stringBuilder.append(realmGet$deepLink() != null ? realmGet$deepLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageFileId:");
        stringBuilder.append(realmGet$imageFileId() != null ? realmGet$imageFileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collectionName:");
        stringBuilder.append(realmGet$collectionName() != null ? realmGet$collectionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compoundKey:");
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externParams:");
        stringBuilder.append(realmGet$externParams() != null ? realmGet$externParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderIndex:");
        // orderIndex appends its Integer value; a null prints as the word null.
        stringBuilder.append(realmGet$orderIndex() != null ? realmGet$orderIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleNormalized:");
        stringBuilder.append(realmGet$titleNormalized() != null ? realmGet$titleNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupIds:");
        stringBuilder.append(realmGet$groupIds() != null ? realmGet$groupIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets the static helpers inspect the Realm and row of another proxy; null until injection
        // has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Dereferences proxyState, so it needs an injected proxy.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Hashes the Realm path, table name and object key, all of which equals also compares, so
        // equal proxies always hash alike.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, and key 4294967297 (2^32+1) gives
        // (int)(4294967297 ^ 1), which is (int)4294967296, or 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass instead of instanceof, so a plain NewsBannerItem never equals a proxy, even
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_NewsBannerItemRealmProxy aNewsBannerItem = (com_garnetec_core_dal_dto_NewsBannerItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aNewsBannerItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with null tolerance: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of one row are not equal, and neither are two views at
        // different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNewsBannerItem.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null tolerance as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, once the Realm and table are known to match.
        if (proxyState.getRow$realm().getObjectKey() != aNewsBannerItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
