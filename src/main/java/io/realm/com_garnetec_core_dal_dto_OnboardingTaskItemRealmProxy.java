/*
 * Backs OnboardingTaskItem objects with rows of a Realm table named "OnboardingTaskItem". Each of
 * its 22 nullable columns is read and written through a ProxyState that holds the owning Realm and
 * the row. The static half builds the expected schema and the column-key map. It also holds the
 * entry points that move data in (JSON objects and streams, copyOrUpdate with copy or update, the
 * insert and insertOrUpdate writers) and createDetachedCopy, which moves data out into a plain
 * object. compoundKey is the only primary key, and every path that chooses between reusing and
 * creating a row searches that column, matching a null key with a null search. A proxy works only
 * after realm$injectObjectContext has read the thread-local object context, which the static
 * factories set just before construction and clear right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.OnboardingTaskItem;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class, so a managed object can be passed wherever an OnboardingTaskItem is
 * expected. The realmGet$/realmSet$ accessors read and write the row instead of Java fields. The
 * proxy interface gives the static methods one typed view of both plain and managed objects.
 */
public class com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy extends OnboardingTaskItem
        implements RealmObjectProxy, com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface {

    /**
     * Returns the single schema description built once when the class loads; every caller gets the
     * same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Holds the column key of each persisted property, resolved by name against a live schema
     * once, so accessors address columns without a name lookup on every call. Its fields follow
     * the property order used in createExpectedObjectSchemaInfo.
     */
    static final class OnboardingTaskItemColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column, searched by every path that decides between reusing and
         * creating a row.
         */
        long compoundKeyColKey;
        long idColKey;
        long blockIdColKey;
        long titleColKey;
        long subtitleColKey;
        long imageFileIdColKey;
        long descriptionColKey;
        long isRequiredColKey;
        long beginAtColKey;
        long endAtColKey;
        long orderIndexColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long completedColKey;
        long activeColKey;
        long userIdColKey;
        long isDeletedColKey;
        long confirmationTypeColKey;
        long confirmationFormIdColKey;
        long maxRatingPointsCountColKey;
        long earnedRatingPointsCountColKey;
        long planIdColKey;

        OnboardingTaskItemColumnInfo(OsSchemaInfo schemaInfo) {
            // 22 is the number of columns registered below. Adding a property means changing this
            // count, the addColumnDetails calls, the copy method and the schema builder together.
            super(22);
            // The class name must match the one in createExpectedObjectSchemaInfo and
            // getSimpleClassName, or the keys below resolve against a different table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OnboardingTaskItem");
            // Each call pairs a Java field name with its internal column name (here the same
            // string) and returns the key that the matching field keeps.
            this.compoundKeyColKey = this.addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.blockIdColKey = this.addColumnDetails("blockId", "blockId", objectSchemaInfo);
            this.titleColKey = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.subtitleColKey = this.addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.imageFileIdColKey = this.addColumnDetails("imageFileId", "imageFileId", objectSchemaInfo);
            this.descriptionColKey = this.addColumnDetails("description", "description", objectSchemaInfo);
            this.isRequiredColKey = this.addColumnDetails("isRequired", "isRequired", objectSchemaInfo);
            this.beginAtColKey = this.addColumnDetails("beginAt", "beginAt", objectSchemaInfo);
            this.endAtColKey = this.addColumnDetails("endAt", "endAt", objectSchemaInfo);
            this.orderIndexColKey = this.addColumnDetails("orderIndex", "orderIndex", objectSchemaInfo);
            this.createdAtColKey = this.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = this.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.completedColKey = this.addColumnDetails("completed", "completed", objectSchemaInfo);
            this.activeColKey = this.addColumnDetails("active", "active", objectSchemaInfo);
            this.userIdColKey = this.addColumnDetails("userId", "userId", objectSchemaInfo);
            this.isDeletedColKey = this.addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.confirmationTypeColKey = this.addColumnDetails("confirmationType", "confirmationType", objectSchemaInfo);
            this.confirmationFormIdColKey = this.addColumnDetails("confirmationFormId", "confirmationFormId", objectSchemaInfo);
            this.maxRatingPointsCountColKey = this.addColumnDetails("maxRatingPointsCount", "maxRatingPointsCount", objectSchemaInfo);
            this.earnedRatingPointsCountColKey = this.addColumnDetails("earnedRatingPointsCount", "earnedRatingPointsCount", objectSchemaInfo);
            this.planIdColKey = this.addColumnDetails("planId", "planId", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor records the mutable flag, then copy(src,
         * this) fills all 22 keys so the new instance addresses the same columns as src.
         */
        OnboardingTaskItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OnboardingTaskItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OnboardingTaskItemColumnInfo src = (OnboardingTaskItemColumnInfo) rawSrc;
            final OnboardingTaskItemColumnInfo dst = (OnboardingTaskItemColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.idColKey = src.idColKey;
            dst.blockIdColKey = src.blockIdColKey;
            dst.titleColKey = src.titleColKey;
            dst.subtitleColKey = src.subtitleColKey;
            dst.imageFileIdColKey = src.imageFileIdColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.isRequiredColKey = src.isRequiredColKey;
            dst.beginAtColKey = src.beginAtColKey;
            dst.endAtColKey = src.endAtColKey;
            dst.orderIndexColKey = src.orderIndexColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.completedColKey = src.completedColKey;
            dst.activeColKey = src.activeColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.confirmationTypeColKey = src.confirmationTypeColKey;
            dst.confirmationFormIdColKey = src.confirmationFormIdColKey;
            dst.maxRatingPointsCountColKey = src.maxRatingPointsCountColKey;
            dst.earnedRatingPointsCountColKey = src.earnedRatingPointsCountColKey;
            dst.planIdColKey = src.planIdColKey;
        }
    }

    /**
     * Built during class initialisation; createExpectedObjectSchemaInfo reads no other static
     * field, so it has no ordering dependency.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from context.getColumnInfo() in
     * realm$injectObjectContext and used by every accessor.
     */
    private OnboardingTaskItemColumnInfo columnInfo;
    /**
     * Carries the Realm, row, acceptDefaultValue flag and excluded fields for this object. It
     * stays null until realm$injectObjectContext runs.
     */
    private ProxyState<OnboardingTaskItem> proxyState;

    /**
     * Package-private, so proxies are created by the factories in this class and other io.realm
     * code, each after filling the thread-local object context. proxyState must already exist when
     * this body runs, so realm$injectObjectContext has to have been called during construction.
     * Once construction is marked finished, setters stop treating writes as default values.
     */
    com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the context read at construction wins and a later call
        // cannot rebind the proxy to whatever row the thread-local holds then.
        if (this.proxyState != null) {
            return;
        }
        // The context is filled by newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject just before they construct a proxy. Outside that window it
        // does not describe this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OnboardingTaskItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OnboardingTaskItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row.
        // The excluded field list is stored alongside it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid stops the read before the row is touched when the Realm instance is closed or
     * used from another thread. getString then returns the stored text, or null for an unset
     * nullable column.
     */
    @Override
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    @Override
    public void realmSet$compoundKey(String value) {
        // During construction the row already carries its key from creation:
        // createOrUpdateUsingJsonObject passes it to createObjectInternal, and copy puts it into
        // the OsObjectBuilder.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction, any call fails. The validity check runs first, so on a closed Realm
        // its error appears instead of the RealmException below. Passing the current value also
        // throws, because the argument is never compared.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    /**
     * Reads id the same way as every String column here: validity check, then getString on the
     * column key. id is not the primary key, so the schema lets several rows share one value.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Two-phase write shared by every non-key setter. During construction the value counts as a
     * default: it is dropped when the context refuses defaults, otherwise it is written through
     * the Table with a trailing true that marks it as a default. After construction the normal
     * path checks validity and writes through the Row, which requires an open write transaction.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null argument becomes a column null, which the nullable schema allows; a non-null
            // value is stored as text.
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path for an object whose construction has finished; each call writes straight to
        // the row, with nothing buffered in the proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, value);
        }
    }

    /**
     * Same String read as realmGet$id, on blockIdColKey; returns null when the column holds null.
     */
    @Override
    public String realmGet$blockId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.blockIdColKey);
    }

    /**
     * Same two-phase write as realmSet$id. For example, during construction with
     * acceptDefaultValue false, realmSet$blockId("b1") returns without writing, so an existing row
     * keeps its stored blockId.
     */
    @Override
    public void realmSet$blockId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.blockIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.blockIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.blockIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.blockIdColKey, value);
        }
    }

    /**
     * Nothing is cached in the proxy: every call re-reads the title column of the bound row.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Writes made during construction go through row.getTable() and the object key instead of the
     * Row, and the true argument marks them as default values. Writes made later use the Row
     * directly.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
        }
    }

    /**
     * Reads subtitle text from the row; a null column comes back as Java null, not as the text
     * "null".
     */
    @Override
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitleColKey);
    }

    /**
     * Same pattern as the other String setters. Null and non-null values take separate native
     * calls because the column is nullable.
     */
    @Override
    public void realmSet$subtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.subtitleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subtitleColKey, value);
        }
    }

    /**
     * Returns the stored text as it is; no lookup or existence check is made against any other
     * table.
     */
    @Override
    public String realmGet$imageFileId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageFileIdColKey);
    }

    /**
     * Stores whatever text is given; nothing here checks that it refers to an existing entry
     * anywhere.
     */
    @Override
    public void realmSet$imageFileId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageFileIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.imageFileIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageFileIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageFileIdColKey, value);
        }
    }

    /**
     * Reads description text; long text is returned whole, with no truncation in this method.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Same two-phase write. Outside construction it needs an open write transaction, or the Row
     * write fails.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
        }
    }

    /**
     * The isNull check comes first so a missing value reaches the caller as null rather than as a
     * primitive. The column therefore has three states: true, false and null.
     */
    @Override
    public Boolean realmGet$isRequired() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isRequiredColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRequiredColKey);
    }

    /**
     * The Boolean is unboxed for setBoolean only in the non-null branches, so a null argument
     * never reaches unboxing.
     */
    @Override
    public void realmSet$isRequired(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isRequiredColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isRequiredColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isRequiredColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isRequiredColKey, value);
        }
    }

    /**
     * The column stores a 64-bit long and (int) keeps its low 32 bits. A value written through
     * this class reads back unchanged (1200 → 1200L → 1200), but a stored 4294967301 would read as
     * 5.
     */
    @Override
    public Integer realmGet$beginAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.beginAtColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.beginAtColKey);
    }

    /**
     * The Integer is widened to long for storage, so beginAt 90 is written as 90L. The null branch
     * keeps a null argument away from unboxing.
     */
    @Override
    public void realmSet$beginAt(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.beginAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.beginAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.beginAtColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.beginAtColKey, value);
        }
    }

    /**
     * Same nullable Integer read as beginAt: null for an unset column, otherwise the long narrowed
     * to int.
     */
    @Override
    public Integer realmGet$endAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endAtColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.endAtColKey);
    }

    /**
     * No check relates endAt to beginAt, so any pair, including an endAt below beginAt, is stored
     * as given.
     */
    @Override
    public void realmSet$endAt(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.endAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endAtColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.endAtColKey, value);
        }
    }

    /**
     * Returns the stored position, or null. Ordering among rows is left to whoever reads these
     * values.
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
     * Writes only this row's value. Other rows are not renumbered, and negative or repeated values
     * are stored as given.
     */
    @Override
    public void realmSet$orderIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderIndexColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.orderIndexColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderIndexColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.orderIndexColKey, value);
        }
    }

    /**
     * createdAt is kept as plain text; no parsing or format check happens on read.
     */
    @Override
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * Stores the text as given, without validating it as a date; null clears the column.
     */
    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
        }
    }

    /**
     * Reads updatedAt text as stored. No setter in this class changes it implicitly.
     */
    @Override
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Written only when called explicitly; changing other columns does not update this value.
     */
    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
        }
    }

    /**
     * Nullable Boolean read: isNull first, then getBoolean cast to boolean and boxed for the
     * return type.
     */
    @Override
    public Boolean realmGet$completed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.completedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.completedColKey);
    }

    /**
     * Same two-phase write as the other Boolean setters; null stores a column null instead of
     * false.
     */
    @Override
    public void realmSet$completed(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.completedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.completedColKey, value);
        }
    }

    /**
     * Three-state read of active: true, false, or null when never set.
     */
    @Override
    public Boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.activeColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeColKey);
    }

    /**
     * Writes active. During construction, a refused default leaves the stored value untouched.
     */
    @Override
    public void realmSet$active(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.activeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activeColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.activeColKey, value);
        }
    }

    /**
     * userId is narrowed from the stored long. For example, 42L reads as 42, while 2147483648L
     * would wrap to -2147483648.
     */
    @Override
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    /**
     * Widens the Integer to long before storage; null goes through setNull so it is never unboxed.
     */
    @Override
    public void realmSet$userId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
        }
    }

    /**
     * Nullable Boolean read of isDeleted; null, false and true are three separate outcomes for the
     * caller.
     */
    @Override
    public Boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isDeletedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * Stores the flag only. Setting it to true does not delete the row or change any other column.
     */
    @Override
    public void realmSet$isDeleted(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDeletedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isDeletedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
        }
    }

    /**
     * Returns confirmationType text as stored; this class gives no meaning to particular values.
     */
    @Override
    public String realmGet$confirmationType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.confirmationTypeColKey);
    }

    /**
     * Any text, or null, is stored as given; no set of allowed values is checked.
     */
    @Override
    public void realmSet$confirmationType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.confirmationTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.confirmationTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.confirmationTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.confirmationTypeColKey, value);
        }
    }

    /**
     * Reads confirmationFormId as text, or null when unset.
     */
    @Override
    public String realmGet$confirmationFormId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.confirmationFormIdColKey);
    }

    /**
     * Same two-phase write as the other String setters, on confirmationFormIdColKey.
     */
    @Override
    public void realmSet$confirmationFormId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.confirmationFormIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.confirmationFormIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.confirmationFormIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.confirmationFormIdColKey, value);
        }
    }

    /**
     * Integer read with null preserved; the stored long is narrowed with (int).
     */
    @Override
    public Integer realmGet$maxRatingPointsCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.maxRatingPointsCountColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxRatingPointsCountColKey);
    }

    /**
     * Stores the count as a long. No bound or sign check is made.
     */
    @Override
    public void realmSet$maxRatingPointsCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxRatingPointsCountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.maxRatingPointsCountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxRatingPointsCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.maxRatingPointsCountColKey, value);
        }
    }

    /**
     * Reads the earned count. No relation to maxRatingPointsCount is enforced on read.
     */
    @Override
    public Integer realmGet$earnedRatingPointsCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.earnedRatingPointsCountColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.earnedRatingPointsCountColKey);
    }

    /**
     * Stored independently of maxRatingPointsCount, so earned 12 with max 10 is written unchanged.
     */
    @Override
    public void realmSet$earnedRatingPointsCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.earnedRatingPointsCountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.earnedRatingPointsCountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.earnedRatingPointsCountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.earnedRatingPointsCountColKey, value);
        }
    }

    /**
     * Reads planId text, or null when the column is unset.
     */
    @Override
    public String realmGet$planId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.planIdColKey);
    }

    /**
     * Last of the field setters; same construction and post-construction paths as realmSet$id, on
     * planIdColKey.
     */
    @Override
    public void realmSet$planId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.planIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.planIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.planIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.planIdColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: 22 persisted properties and no computed ones, in the
     * same order as OnboardingTaskItemColumnInfo. compoundKey is the primary key, no property is
     * indexed, and every property is NOT_REQUIRED. That is why the accessors use boxed types and
     * can return null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class name must match getSimpleClassName and the column map lookup, and the count of
        // 22 must equal the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OnboardingTaskItem", false, 22, 0);
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("blockId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("subtitle", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("imageFileId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("description", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("isRequired", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // INTEGER columns hold 64-bit values while the model field is an Integer, so the accessors
        // narrow with (int) on read and widen on write.
        builder.addPersistedProperty("beginAt", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("endAt", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("orderIndex", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("completed", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("isDeleted", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("confirmationType", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("confirmationFormId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("maxRatingPointsCount", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("earnedRatingPointsCount", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("planId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Resolves every column key against the given schema. A ColumnInfo from one schema must not be
     * used with rows of another.
     */
    public static OnboardingTaskItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OnboardingTaskItemColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name used by the schema builder and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "OnboardingTaskItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OnboardingTaskItem";
    }

    /**
     * Builds or refreshes a managed object from an org.json object inside a write transaction.
     * With update true it first looks for the row holding the same compoundKey and binds a proxy
     * to it. Otherwise, or when no row matches, it creates a row with that key. Only keys present
     * in the JSON are written: absent keys leave columns as they were, and JSON null clears a
     * column.
     */
    public static OnboardingTaskItem createOrUpdateUsingJsonObject(Realm realm,
                                                                   JSONObject json, boolean update) throws JSONException {
        // Empty exclusion list, so no field is skipped when a new object is created below.
        final List<String> excludeFields = Collections.<String>emptyList();
        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(OnboardingTaskItem.class);
            long pkColumnKey = ((OnboardingTaskItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingTaskItem.class)).compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key. An update
            // whose JSON lacks compoundKey therefore searches for the row whose key is null.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            // On a match the proxy is bound to that row with acceptDefaultValue false, so
            // assignments made during its construction do not overwrite stored columns. The
            // finally block clears the thread-local context even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OnboardingTaskItem.class), false, Collections.<String>emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. has() separates a missing key, which is
        // rejected, from an explicit null, which creates a row keyed by null.
        if (obj == null) {
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    // The true argument accepts default values: assignments made while the new
                    // object is built are kept, since the new row holds no older data.
                    // createObjectInternal rejects a key that is already in the table.
                    obj = (io.realm.com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy) realm.createObjectInternal(OnboardingTaskItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy) realm.createObjectInternal(OnboardingTaskItem.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }
        // Each block below runs only when its key is present. For example,
        // {"compoundKey":"k","title":null} applied to an existing row sets title to null and
        // leaves blockId and every other absent field untouched.
        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getString turns non-string JSON values into text, so a JSON number 42 is stored
                // as "42".
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("blockId")) {
            if (json.isNull("blockId")) {
                objProxy.realmSet$blockId(null);
            } else {
                objProxy.realmSet$blockId((String) json.getString("blockId"));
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
        if (json.has("imageFileId")) {
            if (json.isNull("imageFileId")) {
                objProxy.realmSet$imageFileId(null);
            } else {
                objProxy.realmSet$imageFileId((String) json.getString("imageFileId"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("isRequired")) {
            if (json.isNull("isRequired")) {
                objProxy.realmSet$isRequired(null);
            } else {
                // getBoolean accepts a JSON boolean or the strings "true"/"false" in any case; any
                // other value throws JSONException before the setter runs.
                objProxy.realmSet$isRequired((boolean) json.getBoolean("isRequired"));
            }
        }
        if (json.has("beginAt")) {
            if (json.isNull("beginAt")) {
                objProxy.realmSet$beginAt(null);
            } else {
                // getInt accepts numbers and numeric strings and truncates fractions, so 12.9 is
                // stored as 12.
                objProxy.realmSet$beginAt((int) json.getInt("beginAt"));
            }
        }
        if (json.has("endAt")) {
            if (json.isNull("endAt")) {
                objProxy.realmSet$endAt(null);
            } else {
                objProxy.realmSet$endAt((int) json.getInt("endAt"));
            }
        }
        if (json.has("orderIndex")) {
            if (json.isNull("orderIndex")) {
                objProxy.realmSet$orderIndex(null);
            } else {
                objProxy.realmSet$orderIndex((int) json.getInt("orderIndex"));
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
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                objProxy.realmSet$completed(null);
            } else {
                objProxy.realmSet$completed((boolean) json.getBoolean("completed"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                objProxy.realmSet$active(null);
            } else {
                objProxy.realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                objProxy.realmSet$isDeleted(null);
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("confirmationType")) {
            if (json.isNull("confirmationType")) {
                objProxy.realmSet$confirmationType(null);
            } else {
                objProxy.realmSet$confirmationType((String) json.getString("confirmationType"));
            }
        }
        if (json.has("confirmationFormId")) {
            if (json.isNull("confirmationFormId")) {
                objProxy.realmSet$confirmationFormId(null);
            } else {
                objProxy.realmSet$confirmationFormId((String) json.getString("confirmationFormId"));
            }
        }
        if (json.has("maxRatingPointsCount")) {
            if (json.isNull("maxRatingPointsCount")) {
                objProxy.realmSet$maxRatingPointsCount(null);
            } else {
                objProxy.realmSet$maxRatingPointsCount((int) json.getInt("maxRatingPointsCount"));
            }
        }
        if (json.has("earnedRatingPointsCount")) {
            if (json.isNull("earnedRatingPointsCount")) {
                objProxy.realmSet$earnedRatingPointsCount(null);
            } else {
                objProxy.realmSet$earnedRatingPointsCount((int) json.getInt("earnedRatingPointsCount"));
            }
        }
        if (json.has("planId")) {
            if (json.isNull("planId")) {
                objProxy.realmSet$planId(null);
            } else {
                objProxy.realmSet$planId((String) json.getString("planId"));
            }
        }
        // Returns the proxy, already bound to its row; every value set above is already in the
        // table.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain OnboardingTaskItem, then copies it into
     * the Realm with copyToRealm. Unlike the JSONObject variant, it never merges into an existing
     * row. It must run inside a write transaction, and a compoundKey that is already present makes
     * copyToRealm fail.
     */
    @SuppressWarnings("cast")
    public static OnboardingTaskItem createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        OnboardingTaskItem obj = new OnboardingTaskItem();
        // The cast succeeds only because the plain model class implements the proxy interface. The
        // realmSet$ calls below fill ordinary fields, not a row.
        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasCompoundKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // peek tests for JSON null first because nextString throws on a null token. A null
                // is consumed with skipValue and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // Marks the key as seen, even when its value was null; the check after the loop
                // rejects objects that never name compoundKey.
                hasCompoundKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("blockId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$blockId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$blockId(null);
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
            } else if (name.equals("imageFileId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageFileId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageFileId(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("isRequired")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean needs a literal true or false; a quoted "true" makes the reader
                    // throw IllegalStateException.
                    objProxy.realmSet$isRequired((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isRequired(null);
                }
            } else if (name.equals("beginAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt accepts an integral number or numeric string but throws
                    // NumberFormatException for 12.5, whereas the JSONObject path truncates it.
                    objProxy.realmSet$beginAt((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$beginAt(null);
                }
            } else if (name.equals("endAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endAt((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endAt(null);
                }
            } else if (name.equals("orderIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orderIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderIndex(null);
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
            } else if (name.equals("completed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$completed((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$completed(null);
                }
            } else if (name.equals("active")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$active((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$active(null);
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isDeleted(null);
                }
            } else if (name.equals("confirmationType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$confirmationType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$confirmationType(null);
                }
            } else if (name.equals("confirmationFormId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$confirmationFormId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$confirmationFormId(null);
                }
            } else if (name.equals("maxRatingPointsCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maxRatingPointsCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maxRatingPointsCount(null);
                }
            } else if (name.equals("earnedRatingPointsCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$earnedRatingPointsCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$earnedRatingPointsCount(null);
                }
            } else if (name.equals("planId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$planId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$planId(null);
                }
            } else {
                // An unknown name is skipped together with its whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        // endObject runs before the key check, so a malformed object fails in the reader before
        // the missing-key error can be raised.
        reader.endObject();
        if (!hasCompoundKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // copyToRealm makes and returns the managed copy; the plain obj built above is not
        // returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It sets the thread-local context with
     * acceptDefaultValue false and no excluded fields, constructs the proxy, then clears the
     * context so a later construction on this thread cannot pick up this row. copy uses it right
     * after creating a row.
     */
    static com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OnboardingTaskItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the input unchanged when it already lives in this Realm file. Otherwise it copies
     * the input into a new row, or, when update is true and a row with the same compoundKey
     * exists, overwrites that row. cache maps each source object to its managed result, so one
     * source is written once per operation.
     */
    public static OnboardingTaskItem copyOrUpdate(Realm realm, OnboardingTaskItemColumnInfo columnInfo, OnboardingTaskItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and always go on to the lookup and copy below, even
        // when they come from this same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from an instance on another thread is refused outright,
                // whatever file it belongs to.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here, so it is returned
                // as it is and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result, so repeated
        // references produce one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OnboardingTaskItem) cachedRealmObject;
        }
        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OnboardingTaskItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) object).realmGet$compoundKey();
            // A null key is a valid primary key value and is matched with findFirstNull; any other
            // key uses a string search on the key column.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // With no matching row, control falls through to copy, which creates a new row even
            // though an update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy();
                    // Cached before update runs, so later references to the same source in this
                    // operation resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // For example, with update true and key "a" present, update overwrites that row; with key
        // "b" absent, copy inserts a new row keyed "b".
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 22 values of newObject in one OsObjectBuilder call, then wraps it
     * in a proxy. The import flags go to the builder, and the key column is filled from newObject
     * like every other column.
     */
    public static OnboardingTaskItem copy(Realm realm, OnboardingTaskItemColumnInfo columnInfo, OnboardingTaskItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OnboardingTaskItem) cachedRealmObject;
        }
        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) newObject;
        Table table = realm.getTable(OnboardingTaskItem.class);

        // All values are gathered before createNewObject runs, so an exception while reading the
        // source leaves no partly filled row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.blockIdColKey, realmObjectSource.realmGet$blockId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addBoolean(columnInfo.isRequiredColKey, realmObjectSource.realmGet$isRequired());
        builder.addInteger(columnInfo.beginAtColKey, realmObjectSource.realmGet$beginAt());
        builder.addInteger(columnInfo.endAtColKey, realmObjectSource.realmGet$endAt());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.completedColKey, realmObjectSource.realmGet$completed());
        builder.addBoolean(columnInfo.activeColKey, realmObjectSource.realmGet$active());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addString(columnInfo.confirmationTypeColKey, realmObjectSource.realmGet$confirmationType());
        builder.addString(columnInfo.confirmationFormIdColKey, realmObjectSource.realmGet$confirmationFormId());
        builder.addInteger(columnInfo.maxRatingPointsCountColKey, realmObjectSource.realmGet$maxRatingPointsCount());
        builder.addInteger(columnInfo.earnedRatingPointsCountColKey, realmObjectSource.realmGet$earnedRatingPointsCount());
        builder.addString(columnInfo.planIdColKey, realmObjectSource.realmGet$planId());

        // The builder creates the row and writes the gathered values in one step, returning the
        // Row for the new object.
        Row row = builder.createNewObject();
        io.realm.com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source so later references in the same operation reuse this copy
        // instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building a proxy and returns the value
     * used as its row key. It must run inside a write transaction. Unlike insertOrUpdate, an
     * existing row with the same compoundKey is an error.
     */
    public static long insert(Realm realm, OnboardingTaskItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live managed object of this file is not written again; its existing object key is
            // returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OnboardingTaskItem.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingTaskItemColumnInfo columnInfo = (OnboardingTaskItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingTaskItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface object2 = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) object;
        String primaryKeyValue = object2.realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A new row is created with its key already set. If the key exists,
        // throwDuplicatePrimaryKeyException throws, so the assignments below never reach that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded under the source object so that later encounters of it can be skipped.
        cache.put(object, rowIndex);

        String realmGet$id = object2.realmGet$id();
        // Null values are skipped: the new row's column keeps its initial value and there is no
        // older data to clear. The trailing false means the value is not a default.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }

        String realmGet$blockId = object2.realmGet$blockId();
        if (realmGet$blockId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blockIdColKey, rowIndex, realmGet$blockId, false);
        }

        String realmGet$title = object2.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }

        String realmGet$subtitle = object2.realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        }

        String realmGet$imageFileId = object2.realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        }

        String realmGet$description = object2.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }

        Boolean realmGet$isRequired = object2.realmGet$isRequired();
        if (realmGet$isRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColKey, rowIndex, realmGet$isRequired, false);
        }

        // Read as Number so longValue can widen it; beginAt 30 is written as 30L.
        Number realmGet$beginAt = object2.realmGet$beginAt();
        if (realmGet$beginAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.longValue(), false);
        }

        Number realmGet$endAt = object2.realmGet$endAt();
        if (realmGet$endAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.longValue(), false);
        }

        Number realmGet$orderIndex = object2.realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        }

        String realmGet$createdAt = object2.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }

        String realmGet$updatedAt = object2.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }

        Boolean realmGet$completed = object2.realmGet$completed();
        if (realmGet$completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, realmGet$completed, false);
        }

        Boolean realmGet$active = object2.realmGet$active();
        if (realmGet$active != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, realmGet$active, false);
        }

        Number realmGet$userId = object2.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        }

        Boolean realmGet$isDeleted = object2.realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
        }

        String realmGet$confirmationType = object2.realmGet$confirmationType();
        if (realmGet$confirmationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationTypeColKey, rowIndex, realmGet$confirmationType, false);
        }

        String realmGet$confirmationFormId = object2.realmGet$confirmationFormId();
        if (realmGet$confirmationFormId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationFormIdColKey, rowIndex, realmGet$confirmationFormId, false);
        }

        Number realmGet$maxRatingPointsCount = object2.realmGet$maxRatingPointsCount();
        if (realmGet$maxRatingPointsCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxRatingPointsCountColKey, rowIndex, realmGet$maxRatingPointsCount.longValue(), false);
        }

        Number realmGet$earnedRatingPointsCount = object2.realmGet$earnedRatingPointsCount();
        if (realmGet$earnedRatingPointsCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.earnedRatingPointsCountColKey, rowIndex, realmGet$earnedRatingPointsCount.longValue(), false);
        }

        String realmGet$planId = object2.realmGet$planId();
        if (realmGet$planId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
        }
        // Returns the row key so a caller can refer to the inserted row without a proxy.
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each object from the iterator, but resolves the
     * table, column map and key column once for the whole run. Objects already in cache, or
     * already managed by this file, are skipped. A compoundKey already present throws and ends the
     * loop; rows written earlier in the run stay in the open transaction.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OnboardingTaskItem.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingTaskItemColumnInfo columnInfo = (OnboardingTaskItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingTaskItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        OnboardingTaskItem object = null;
        while (objects.hasNext()) {
            object = (OnboardingTaskItem) objects.next();
            // An object the cache already holds was handled earlier in this operation and is not
            // written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Stores the managed object's existing key, so later lookups in cache find it
                    // without a write.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface object2 = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) object;
            String primaryKeyValue = object2.realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Creates the row for a new key; a key already in the table, even one written earlier
            // in this same loop, throws.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$id = object2.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }

            String realmGet$blockId = object2.realmGet$blockId();
            if (realmGet$blockId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.blockIdColKey, rowIndex, realmGet$blockId, false);
            }

            String realmGet$title = object2.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }

            String realmGet$subtitle = object2.realmGet$subtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
            }

            String realmGet$imageFileId = object2.realmGet$imageFileId();
            if (realmGet$imageFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
            }

            String realmGet$description = object2.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }

            Boolean realmGet$isRequired = object2.realmGet$isRequired();
            if (realmGet$isRequired != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColKey, rowIndex, realmGet$isRequired, false);
            }

            Number realmGet$beginAt = object2.realmGet$beginAt();
            if (realmGet$beginAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.longValue(), false);
            }

            Number realmGet$endAt = object2.realmGet$endAt();
            if (realmGet$endAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.longValue(), false);
            }

            Number realmGet$orderIndex = object2.realmGet$orderIndex();
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
            }

            String realmGet$createdAt = object2.realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }

            String realmGet$updatedAt = object2.realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }

            Boolean realmGet$completed = object2.realmGet$completed();
            if (realmGet$completed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, realmGet$completed, false);
            }

            Boolean realmGet$active = object2.realmGet$active();
            if (realmGet$active != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, realmGet$active, false);
            }

            Number realmGet$userId = object2.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            }

            Boolean realmGet$isDeleted = object2.realmGet$isDeleted();
            if (realmGet$isDeleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
            }

            String realmGet$confirmationType = object2.realmGet$confirmationType();
            if (realmGet$confirmationType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.confirmationTypeColKey, rowIndex, realmGet$confirmationType, false);
            }

            String realmGet$confirmationFormId = object2.realmGet$confirmationFormId();
            if (realmGet$confirmationFormId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.confirmationFormIdColKey, rowIndex, realmGet$confirmationFormId, false);
            }

            Number realmGet$maxRatingPointsCount = object2.realmGet$maxRatingPointsCount();
            if (realmGet$maxRatingPointsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.maxRatingPointsCountColKey, rowIndex, realmGet$maxRatingPointsCount.longValue(), false);
            }

            Number realmGet$earnedRatingPointsCount = object2.realmGet$earnedRatingPointsCount();
            if (realmGet$earnedRatingPointsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.earnedRatingPointsCountColKey, rowIndex, realmGet$earnedRatingPointsCount.longValue(), false);
            }

            String realmGet$planId = object2.realmGet$planId();
            if (realmGet$planId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same compoundKey is reused and overwritten. Every
     * column is written, nulls included, so the row ends up matching the source; a source with
     * title null clears a stored title.
     */
    public static long insertOrUpdate(Realm realm, OnboardingTaskItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OnboardingTaskItem.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingTaskItemColumnInfo columnInfo = (OnboardingTaskItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingTaskItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) object;
        String primaryKeyValue = realmObjectSource.realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; finding one is not an error here.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$id = realmObjectSource.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }

        String realmGet$blockId = realmObjectSource.realmGet$blockId();
        if (realmGet$blockId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blockIdColKey, rowIndex, realmGet$blockId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.blockIdColKey, rowIndex, false);
        }

        String realmGet$title = realmObjectSource.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }

        String realmGet$subtitle = realmObjectSource.realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
        }

        String realmGet$imageFileId = realmObjectSource.realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
        }

        String realmGet$description = realmObjectSource.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }

        Boolean realmGet$isRequired = realmObjectSource.realmGet$isRequired();
        if (realmGet$isRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColKey, rowIndex, realmGet$isRequired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isRequiredColKey, rowIndex, false);
        }

        // Integer values widen through longValue; a null source value writes a column null instead
        // of 0.
        Number realmGet$beginAt = realmObjectSource.realmGet$beginAt();
        if (realmGet$beginAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beginAtColKey, rowIndex, false);
        }

        Number realmGet$endAt = realmObjectSource.realmGet$endAt();
        if (realmGet$endAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endAtColKey, rowIndex, false);
        }

        Number realmGet$orderIndex = realmObjectSource.realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
        }

        String realmGet$createdAt = realmObjectSource.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }

        String realmGet$updatedAt = realmObjectSource.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }

        Boolean realmGet$completed = realmObjectSource.realmGet$completed();
        if (realmGet$completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, realmGet$completed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completedColKey, rowIndex, false);
        }

        Boolean realmGet$active = realmObjectSource.realmGet$active();
        if (realmGet$active != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, realmGet$active, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activeColKey, rowIndex, false);
        }

        Number realmGet$userId = realmObjectSource.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }

        Boolean realmGet$isDeleted = realmObjectSource.realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, false);
        }

        String realmGet$confirmationType = realmObjectSource.realmGet$confirmationType();
        if (realmGet$confirmationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationTypeColKey, rowIndex, realmGet$confirmationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.confirmationTypeColKey, rowIndex, false);
        }

        String realmGet$confirmationFormId = realmObjectSource.realmGet$confirmationFormId();
        if (realmGet$confirmationFormId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationFormIdColKey, rowIndex, realmGet$confirmationFormId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.confirmationFormIdColKey, rowIndex, false);
        }

        Number realmGet$maxRatingPointsCount = realmObjectSource.realmGet$maxRatingPointsCount();
        if (realmGet$maxRatingPointsCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxRatingPointsCountColKey, rowIndex, realmGet$maxRatingPointsCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxRatingPointsCountColKey, rowIndex, false);
        }

        Number realmGet$earnedRatingPointsCount = realmObjectSource.realmGet$earnedRatingPointsCount();
        if (realmGet$earnedRatingPointsCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.earnedRatingPointsCountColKey, rowIndex, realmGet$earnedRatingPointsCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.earnedRatingPointsCountColKey, rowIndex, false);
        }

        String realmGet$planId = realmObjectSource.realmGet$planId();
        if (realmGet$planId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.planIdColKey, rowIndex, false);
        }
        // Returns the key of the row that was created or overwritten.
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules across the iterator, resolving the table,
     * column map and key column once. Two different source objects with the same key both land on
     * one row, and the later object's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OnboardingTaskItem.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingTaskItemColumnInfo columnInfo = (OnboardingTaskItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingTaskItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        OnboardingTaskItem object = null;
        while (objects.hasNext()) {
            object = (OnboardingTaskItem) objects.next();
            // Skips objects handled earlier in this operation, so the same source appearing twice
            // is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) object;
            String primaryKeyValue = realmObjectSource.realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // New keys get a fresh row; an existing key reuses its row, which the writes below
            // overwrite column by column.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$id = realmObjectSource.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }

            String realmGet$blockId = realmObjectSource.realmGet$blockId();
            if (realmGet$blockId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.blockIdColKey, rowIndex, realmGet$blockId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.blockIdColKey, rowIndex, false);
            }

            String realmGet$title = realmObjectSource.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }

            String realmGet$subtitle = realmObjectSource.realmGet$subtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
            }

            String realmGet$imageFileId = realmObjectSource.realmGet$imageFileId();
            if (realmGet$imageFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
            }

            String realmGet$description = realmObjectSource.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }

            Boolean realmGet$isRequired = realmObjectSource.realmGet$isRequired();
            if (realmGet$isRequired != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColKey, rowIndex, realmGet$isRequired, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isRequiredColKey, rowIndex, false);
            }

            Number realmGet$beginAt = realmObjectSource.realmGet$beginAt();
            if (realmGet$beginAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.beginAtColKey, rowIndex, false);
            }

            Number realmGet$endAt = realmObjectSource.realmGet$endAt();
            if (realmGet$endAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endAtColKey, rowIndex, false);
            }

            Number realmGet$orderIndex = realmObjectSource.realmGet$orderIndex();
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
            }

            String realmGet$createdAt = realmObjectSource.realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }

            String realmGet$updatedAt = realmObjectSource.realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }

            Boolean realmGet$completed = realmObjectSource.realmGet$completed();
            if (realmGet$completed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, realmGet$completed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completedColKey, rowIndex, false);
            }

            Boolean realmGet$active = realmObjectSource.realmGet$active();
            if (realmGet$active != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, realmGet$active, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activeColKey, rowIndex, false);
            }

            Number realmGet$userId = realmObjectSource.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }

            Boolean realmGet$isDeleted = realmObjectSource.realmGet$isDeleted();
            if (realmGet$isDeleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, false);
            }

            String realmGet$confirmationType = realmObjectSource.realmGet$confirmationType();
            if (realmGet$confirmationType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.confirmationTypeColKey, rowIndex, realmGet$confirmationType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.confirmationTypeColKey, rowIndex, false);
            }

            String realmGet$confirmationFormId = realmObjectSource.realmGet$confirmationFormId();
            if (realmGet$confirmationFormId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.confirmationFormIdColKey, rowIndex, realmGet$confirmationFormId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.confirmationFormIdColKey, rowIndex, false);
            }

            Number realmGet$maxRatingPointsCount = realmObjectSource.realmGet$maxRatingPointsCount();
            if (realmGet$maxRatingPointsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.maxRatingPointsCountColKey, rowIndex, realmGet$maxRatingPointsCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxRatingPointsCountColKey, rowIndex, false);
            }

            Number realmGet$earnedRatingPointsCount = realmObjectSource.realmGet$earnedRatingPointsCount();
            if (realmGet$earnedRatingPointsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.earnedRatingPointsCountColKey, rowIndex, realmGet$earnedRatingPointsCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.earnedRatingPointsCountColKey, rowIndex, false);
            }

            String realmGet$planId = realmObjectSource.realmGet$planId();
            if (realmGet$planId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.planIdColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object's 22 values into a new plain OnboardingTaskItem that no longer reads
     * from the Realm. currentDepth and maxDepth bound how far copying goes. cache records, for
     * each source, the copy made and the smallest depth at which it was reached.
     */
    public static OnboardingTaskItem createDetachedCopy(OnboardingTaskItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for null input, the result is null; for example, maxDepth 0
        // with currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OnboardingTaskItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OnboardingTaskItem();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy first reached at the same or a smaller depth is reused as it is. If it was
            // reached at depth 2 and is now reached at depth 1, then 1 < 2, so the same object is
            // refilled below and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (OnboardingTaskItem) cachedObject.object;
            }
            unmanagedObject = (OnboardingTaskItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) realmObject;
        // The setters on the plain copy store into ordinary fields. Each realmGet$ call on the
        // source still checks the Realm's validity.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$blockId(realmSource.realmGet$blockId());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$imageFileId(realmSource.realmGet$imageFileId());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$isRequired(realmSource.realmGet$isRequired());
        unmanagedCopy.realmSet$beginAt(realmSource.realmGet$beginAt());
        unmanagedCopy.realmSet$endAt(realmSource.realmGet$endAt());
        unmanagedCopy.realmSet$orderIndex(realmSource.realmGet$orderIndex());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$completed(realmSource.realmGet$completed());
        unmanagedCopy.realmSet$active(realmSource.realmGet$active());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$confirmationType(realmSource.realmGet$confirmationType());
        unmanagedCopy.realmSet$confirmationFormId(realmSource.realmGet$confirmationFormId());
        unmanagedCopy.realmSet$maxRatingPointsCount(realmSource.realmGet$maxRatingPointsCount());
        unmanagedCopy.realmSet$earnedRatingPointsCount(realmSource.realmGet$earnedRatingPointsCount());
        unmanagedCopy.realmSet$planId(realmSource.realmGet$planId());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values,
     * nulls included, and returns realmObject itself. The key is passed along with the other
     * values; copyOrUpdate calls this only after finding a row whose key equals newObject's.
     */
    static OnboardingTaskItem update(Realm realm, OnboardingTaskItemColumnInfo columnInfo, OnboardingTaskItem realmObject, OnboardingTaskItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface) newObject;
        Table table = realm.getTable(OnboardingTaskItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.blockIdColKey, realmObjectSource.realmGet$blockId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addBoolean(columnInfo.isRequiredColKey, realmObjectSource.realmGet$isRequired());
        builder.addInteger(columnInfo.beginAtColKey, realmObjectSource.realmGet$beginAt());
        builder.addInteger(columnInfo.endAtColKey, realmObjectSource.realmGet$endAt());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.completedColKey, realmObjectSource.realmGet$completed());
        builder.addBoolean(columnInfo.activeColKey, realmObjectSource.realmGet$active());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addString(columnInfo.confirmationTypeColKey, realmObjectSource.realmGet$confirmationType());
        builder.addString(columnInfo.confirmationFormIdColKey, realmObjectSource.realmGet$confirmationFormId());
        builder.addInteger(columnInfo.maxRatingPointsCountColKey, realmObjectSource.realmGet$maxRatingPointsCount());
        builder.addInteger(columnInfo.earnedRatingPointsCountColKey, realmObjectSource.realmGet$earnedRatingPointsCount());
        builder.addString(columnInfo.planIdColKey, realmObjectSource.realmGet$planId());
        // Applies all 22 gathered values to the existing row in one native call, using the import
        // flags given to the builder.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object whose row is gone or whose Realm is closed prints "Invalid object", so the
        // getters below, which would fail checkIfValid, are never called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OnboardingTaskItem = proxy[");
        stringBuilder.append("{compoundKey:");
        // Each getter runs twice, once for the test and once for the value; a null column prints
        // the word null.
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blockId:");
        stringBuilder.append(realmGet$blockId() != null ? realmGet$blockId() : "null");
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
        stringBuilder.append("{imageFileId:");
        stringBuilder.append(realmGet$imageFileId() != null ? realmGet$imageFileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequired:");
        stringBuilder.append(realmGet$isRequired() != null ? realmGet$isRequired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beginAt:");
        stringBuilder.append(realmGet$beginAt() != null ? realmGet$beginAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endAt:");
        stringBuilder.append(realmGet$endAt() != null ? realmGet$endAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderIndex:");
        stringBuilder.append(realmGet$orderIndex() != null ? realmGet$orderIndex() : "null");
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
        stringBuilder.append("{completed:");
        stringBuilder.append(realmGet$completed() != null ? realmGet$completed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active() != null ? realmGet$active() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted() != null ? realmGet$isDeleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmationType:");
        stringBuilder.append(realmGet$confirmationType() != null ? realmGet$confirmationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmationFormId:");
        stringBuilder.append(realmGet$confirmationFormId() != null ? realmGet$confirmationFormId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxRatingPointsCount:");
        stringBuilder.append(realmGet$maxRatingPointsCount() != null ? realmGet$maxRatingPointsCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{earnedRatingPointsCount:");
        stringBuilder.append(realmGet$earnedRatingPointsCount() != null ? realmGet$earnedRatingPointsCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{planId:");
        stringBuilder.append(realmGet$planId() != null ? realmGet$planId() : "null");
        stringBuilder.append("}");
        // For key "k1" with every other field null, the result is OnboardingTaskItem =
        // proxy[{compoundKey:k1},{id:null},…,{planId:null}].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state so copyOrUpdate, insert and insertOrUpdate can check which Realm and row a
     * proxy belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, table name and object key with the usual multiply-by-31
     * scheme. Field values take no part, so editing a column leaves the hash unchanged. equals
     * compares these same three parts, so proxies that compare equal hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowObjectKey = proxyState.getRow$realm().getObjectKey();

        // Example: with path and table name hashing to 0 and key 5, the result is 17 → 527 → 16337
        // → 506447 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 4294967298 (2^32 + 2) gives 4294967298 ^ 1 =
        // 4294967299, whose low 32 bits are 3.
        result = 31 * result + (int) (rowObjectKey ^ (rowObjectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * Realm file, with the same frozen state and the same version. The same row read from a live
     * instance and from a frozen one compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; a plain OnboardingTaskItem
        // with identical values never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy aOnboardingTaskItem = (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy)o;

        BaseRealm otherRealm = aOnboardingTaskItem.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Compares paths while allowing either to be null; different files mean different objects.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        boolean isFrozen1 = thisRealm.isFrozen();
        boolean isFrozen2 = otherRealm.isFrozen();
        if (isFrozen1 != isFrozen2) return false;

        // Instances at different versions differ even when they point at the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOnboardingTaskItem.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key decides last, once file, frozen state, version and table all match.
        if (proxyState.getRow$realm().getObjectKey() != aOnboardingTaskItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
