/*
 * Backs GembaFeedPostItem instances with a row of the "GembaFeedPostItem" table in a Realm
 * database, so field reads and writes on a managed instance go to the stored row rather than to
 * Java fields. The nested column-info class resolves the 17 column keys once per schema, and every
 * accessor combines those keys with the ProxyState that holds the owning Realm and row. Static
 * helpers move data into the table from JSON objects, JSON streams and unmanaged objects, creating
 * rows or updating the one matched by the compoundKey primary key, and createDetachedCopy turns a
 * managed row back into a plain object. A proxy can only be built after BaseRealm.objectContext
 * has been filled for the current thread, because each instance takes its Realm, row and column
 * info from that shared thread-local context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.GembaFeedPostItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of GembaFeedPostItem: instances are never filled field by field from Java, they
 * wrap an existing table row. Every realmGet$ and realmSet$ method overrides the plain accessor of
 * the interface so that reads and writes reach the stored row through proxyState and columnInfo.
 */
@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy extends GembaFeedPostItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface {

    /**
     * Holds one column key per persisted property of GembaFeedPostItem. The keys are looked up by
     * property name in the live schema, so the same proxy code works whatever physical column
     * order the table has on disk.
     */
    static final class GembaFeedPostItemColumnInfo extends ColumnInfo {
        /**
         * Each field below is a column key returned by addColumnDetails; they are plain longs and
         * are only valid for the schema they were read from.
         */
        long compoundKeyColKey;
        long collectionNameColKey;
        long idColKey;
        long groupIdsColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long titleColKey;
        long titleNormalizedColKey;
        long dateColKey;
        long taskColKey;
        long areaColKey;
        long areaNormalizedColKey;
        long reportColKey;
        long attachmentsColKey;
        long externParamsColKey;
        long ownerIdColKey;
        long isCommentsUnavailableColKey;

        GembaFeedPostItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 17 matches the number of addColumnDetails calls below and the
            // persisted property count declared in createExpectedObjectSchemaInfo; adding a
            // property means changing all three together.
            super(17);
            // Looks up the table description by its internal name "GembaFeedPostItem", the same
            // string returned by getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GembaFeedPostItem");
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.collectionNameColKey = addColumnDetails("collectionName", "collectionName", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.groupIdsColKey = addColumnDetails("groupIds", "groupIds", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.titleNormalizedColKey = addColumnDetails("titleNormalized", "titleNormalized", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.taskColKey = addColumnDetails("task", "task", objectSchemaInfo);
            this.areaColKey = addColumnDetails("area", "area", objectSchemaInfo);
            this.areaNormalizedColKey = addColumnDetails("areaNormalized", "areaNormalized", objectSchemaInfo);
            this.reportColKey = addColumnDetails("report", "report", objectSchemaInfo);
            this.attachmentsColKey = addColumnDetails("attachments", "attachments", objectSchemaInfo);
            this.externParamsColKey = addColumnDetails("externParams", "externParams", objectSchemaInfo);
            this.ownerIdColKey = addColumnDetails("ownerId", "ownerId", objectSchemaInfo);
            this.isCommentsUnavailableColKey = addColumnDetails("isCommentsUnavailable", "isCommentsUnavailable", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass handles the mutable flag, then
         * every key is duplicated from src so the new instance resolves the same columns.
         */
        GembaFeedPostItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GembaFeedPostItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GembaFeedPostItemColumnInfo src = (GembaFeedPostItemColumnInfo) rawSrc;
            final GembaFeedPostItemColumnInfo dst = (GembaFeedPostItemColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.collectionNameColKey = src.collectionNameColKey;
            dst.idColKey = src.idColKey;
            dst.groupIdsColKey = src.groupIdsColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.titleColKey = src.titleColKey;
            dst.titleNormalizedColKey = src.titleNormalizedColKey;
            dst.dateColKey = src.dateColKey;
            dst.taskColKey = src.taskColKey;
            dst.areaColKey = src.areaColKey;
            dst.areaNormalizedColKey = src.areaNormalizedColKey;
            dst.reportColKey = src.reportColKey;
            dst.attachmentsColKey = src.attachmentsColKey;
            dst.externParamsColKey = src.externParamsColKey;
            dst.ownerIdColKey = src.ownerIdColKey;
            dst.isCommentsUnavailableColKey = src.isCommentsUnavailableColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the schema description is never rebuilt per Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so a proxy whose
     * context was never injected fails on first field access.
     */
    private GembaFeedPostItemColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the backing row, the accept-default-value flag and the excluded
     * field list, all copied from the thread-local object context at injection time.
     */
    private ProxyState<GembaFeedPostItem> proxyState;

    /**
     * The body dereferences proxyState, so it must already have been set by
     * realm$injectObjectContext before this runs; the fields have no initializers, so a value
     * assigned during superclass construction survives. Marking construction finished switches
     * every setter from the default-value path to the normal write path.
     */
    com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen at most once per instance; a second call would otherwise replace
        // the state with whatever the context holds at that moment, which may already be cleared.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GembaFeedPostItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GembaFeedPostItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    @Override
    public void realmSet$compoundKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // Validity is checked first so a closed Realm reports that problem instead of the
        // key-change error; on a live Realm any assignment to the key after construction always
        // throws, even with an unchanged value.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$collectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    @Override
    public void realmSet$collectionName(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as in newProxyInstance and
            // the update path of createOrUpdateUsingJsonObject, values assigned during
            // construction are dropped so they cannot overwrite data already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value needs setNull because setString takes no null; the column is declared
            // NOT_REQUIRED, so storing null is permitted.
            if (value == null) {
                row.getTable().setNull(columnInfo.collectionNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.collectionNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Writes after construction normally happen inside a write transaction on the Realm;
        // checkIfValid guards against a closed Realm or wrong thread before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collectionNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.collectionNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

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
    public String realmGet$groupIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIdsColKey);
    }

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
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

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
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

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
    public String realmGet$titleNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleNormalizedColKey);
    }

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
    public Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateColKey)) {
            return null;
        }
        // A new Date built from the stored timestamp is returned, so mutating it does not change
        // the row until realmSet$date is called.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateColKey);
    }

    @Override
    public void realmSet$date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$task() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.taskColKey);
    }

    @Override
    public void realmSet$task(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.taskColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.taskColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.taskColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.taskColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$area() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areaColKey);
    }

    @Override
    public void realmSet$area(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.areaColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.areaColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$areaNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areaNormalizedColKey);
    }

    @Override
    public void realmSet$areaNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaNormalizedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.areaNormalizedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaNormalizedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.areaNormalizedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$report() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reportColKey);
    }

    @Override
    public void realmSet$report(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reportColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.reportColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reportColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reportColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$attachments() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attachmentsColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$externParams() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externParamsColKey);
    }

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
    public Integer realmGet$ownerId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ownerIdColKey)) {
            return null;
        }
        // The narrowing cast keeps only the low 32 bits, so a stored 4294967297 would come back as
        // 1; values written through realmSet$ownerId always fit, because they start as int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.ownerIdColKey);
    }

    @Override
    public void realmSet$ownerId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ownerIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.ownerIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ownerIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.ownerIdColKey, value);
    }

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
     * Describes the table the proxy expects: 17 persisted and 0 computed properties. The builder
     * output is compared against the on-disk schema by Realm, so names, types and flags here must
     * match the column-info lookups above.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GembaFeedPostItem", false, 17, 0);
        // compoundKey is the single primary key and is NOT_REQUIRED, so one row may hold a null
        // key; lookups elsewhere handle that with findFirstNull.
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // INDEXED is set only for groupIds, which speeds equality queries on that column at the
        // cost of index upkeep on every write.
        builder.addPersistedProperty("groupIds", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("titleNormalized", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // The only DATE column; createdAt and updatedAt above are strings.
        builder.addPersistedProperty("date", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("task", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("area", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("areaNormalized", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("report", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("attachments", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("externParams", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // INTEGER covers ownerId even though the Java type is Integer; see the narrowing in
        // realmGet$ownerId.
        builder.addPersistedProperty("ownerId", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("isCommentsUnavailable", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built once at class load rather than a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; the result is what injection later copies
     * into each proxy.
     */
    public static GembaFeedPostItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GembaFeedPostItemColumnInfo(schemaInfo);
    }

    /**
     * Same internal name used in the schema builder and column lookup; the three must stay
     * identical.
     */
    public static String getSimpleClassName() {
        return "GembaFeedPostItem";
    }

    /**
     * Exposes the internal table name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GembaFeedPostItem";
    }

    /**
     * Imports one JSON object. With update true it first tries to reuse the row whose compoundKey
     * matches; otherwise, or when no row matches, it creates a row with that key. Only keys
     * present in the JSON are then written, so absent keys keep the row's existing or default
     * value.
     */
    @SuppressWarnings("cast")
    public static GembaFeedPostItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is skipped when the new object is created.
        final List<String> excludeFields = new ArrayList<String>(0);
        GembaFeedPostItem obj = null;
        if (update) {
            Table table = realm.getTable(GembaFeedPostItem.class);
            GembaFeedPostItemColumnInfo columnInfo = (GembaFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(GembaFeedPostItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the key is missing, so a JSON object without
            // compoundKey is looked up as a null key here; if no null-keyed row exists it reaches
            // the creation branch and throws there.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            // A matching row is wrapped in a new proxy. The context is set with acceptDefaultValue
            // false, so the existing row values are not overwritten while the proxy is being
            // constructed.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(GembaFeedPostItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy();
                } finally {
                    // Clearing in finally ensures the thread-local context never leaks into the
                    // next proxy construction, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or the lookup found nothing; the primary key must be given
        // at creation because realmSet$compoundKey refuses changes afterwards.
        if (obj == null) {
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    // An explicit JSON null creates the row with a null primary key, which the
                    // NOT_REQUIRED key column allows.
                    obj = (io.realm.com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy) realm.createObjectInternal(GembaFeedPostItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy) realm.createObjectInternal(GembaFeedPostItem.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                // Without a compoundKey property there is no value for the primary key, so the
                // import fails before any row is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }

        // Setters are called through the proxy interface so each write goes to the row created or
        // found above.
        final com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) obj;
        // Pattern for every field below: skip if the key is absent, write null if it is JSON null,
        // otherwise write the converted value. For example {"title":null} clears title, while
        // omitting title leaves it unchanged.
        if (json.has("collectionName")) {
            if (json.isNull("collectionName")) {
                objProxy.realmSet$collectionName(null);
            } else {
                objProxy.realmSet$collectionName((String) json.getString("collectionName"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("groupIds")) {
            if (json.isNull("groupIds")) {
                objProxy.realmSet$groupIds(null);
            } else {
                objProxy.realmSet$groupIds((String) json.getString("groupIds"));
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
        if (json.has("titleNormalized")) {
            if (json.isNull("titleNormalized")) {
                objProxy.realmSet$titleNormalized(null);
            } else {
                objProxy.realmSet$titleNormalized((String) json.getString("titleNormalized"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                // Dates accept two JSON forms: a string handed to JsonUtils.stringToDate, or a
                // number treated as milliseconds since the epoch, so "date": 0 gives the epoch
                // instant.
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any non-string, non-null value goes through getLong, which throws
                    // JSONException if it cannot be read as a number.
                    objProxy.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("task")) {
            if (json.isNull("task")) {
                objProxy.realmSet$task(null);
            } else {
                objProxy.realmSet$task((String) json.getString("task"));
            }
        }
        if (json.has("area")) {
            if (json.isNull("area")) {
                objProxy.realmSet$area(null);
            } else {
                objProxy.realmSet$area((String) json.getString("area"));
            }
        }
        if (json.has("areaNormalized")) {
            if (json.isNull("areaNormalized")) {
                objProxy.realmSet$areaNormalized(null);
            } else {
                objProxy.realmSet$areaNormalized((String) json.getString("areaNormalized"));
            }
        }
        if (json.has("report")) {
            if (json.isNull("report")) {
                objProxy.realmSet$report(null);
            } else {
                objProxy.realmSet$report((String) json.getString("report"));
            }
        }
        if (json.has("attachments")) {
            if (json.isNull("attachments")) {
                objProxy.realmSet$attachments(null);
            } else {
                objProxy.realmSet$attachments((String) json.getString("attachments"));
            }
        }
        if (json.has("externParams")) {
            if (json.isNull("externParams")) {
                objProxy.realmSet$externParams(null);
            } else {
                objProxy.realmSet$externParams((String) json.getString("externParams"));
            }
        }
        if (json.has("ownerId")) {
            if (json.isNull("ownerId")) {
                objProxy.realmSet$ownerId(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int; the result
                // is boxed into Integer for the setter.
                objProxy.realmSet$ownerId((int) json.getInt("ownerId"));
            }
        }
        if (json.has("isCommentsUnavailable")) {
            if (json.isNull("isCommentsUnavailable")) {
                objProxy.realmSet$isCommentsUnavailable(null);
            } else {
                // getBoolean throws JSONException for values it cannot read as a boolean.
                objProxy.realmSet$isCommentsUnavailable((boolean) json.getBoolean("isCommentsUnavailable"));
            }
        }
        // Returns the managed proxy, whether newly created or found by key.
        return obj;
    }

    /**
     * Streams one JSON object into a plain unmanaged GembaFeedPostItem and then copies it into the
     * Realm in one step, so no row exists until the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static GembaFeedPostItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain instance is used because the stream may list fields in any order, including
        // compoundKey after other fields, and a managed row needs its key first.
        final GembaFeedPostItem obj = new GembaFeedPostItem();
        final com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // Every string field follows this shape: read the string unless the token is JSON
                // null, in which case the null token is consumed with skipValue and the field set
                // to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // Set for both a string and a null key, so only a missing compoundKey property
                // triggers the error after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("collectionName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$collectionName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collectionName(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("groupIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupIds(null);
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
            } else if (name.equals("titleNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$titleNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$titleNormalized(null);
                }
            } else if (name.equals("date")) {
                // Dates accept a number of milliseconds or a string; the null check comes first
                // because peek reports NULL separately from NUMBER and STRING.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers are consumed but not stored, leaving date unset; 0 becomes
                    // the epoch, while -1 or -5000 leave the field as it was.
                    if (timestamp > -1) {
                        objProxy.realmSet$date(new Date(timestamp));
                    }
                } else {
                    // Any token that is not null or a number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("task")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$task((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$task(null);
                }
            } else if (name.equals("area")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$area((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$area(null);
                }
            } else if (name.equals("areaNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$areaNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$areaNormalized(null);
                }
            } else if (name.equals("report")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$report((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$report(null);
                }
            } else if (name.equals("attachments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attachments((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attachments(null);
                }
            } else if (name.equals("externParams")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$externParams((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$externParams(null);
                }
            } else if (name.equals("ownerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the number is not an int, for example 1.5 or a value
                    // beyond int range.
                    objProxy.realmSet$ownerId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ownerId(null);
                }
            } else if (name.equals("isCommentsUnavailable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isCommentsUnavailable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isCommentsUnavailable(null);
                }
            } else {
                // Unknown property names are skipped, including nested objects or arrays, so extra
                // JSON fields do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject so the reader is left past the closing brace even when
        // the import is rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // copyToRealm creates the managed row from the unmanaged object and returns the managed
        // copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy over an existing row. The context must be filled before the constructor runs,
     * because injection reads it during construction; acceptDefaultValue false keeps construction
     * from writing into the row.
     */
    static com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GembaFeedPostItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy();
        // Clearing afterwards leaves the thread-local context empty for the next construction on
        // this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Copies an object into this Realm or updates the row with the same compoundKey. Objects
     * already managed by this Realm on this thread are returned unchanged; the cache maps each
     * source object to its managed proxy so repeated sources reuse one row.
     */
    public static GembaFeedPostItem copyOrUpdate(Realm realm, GembaFeedPostItemColumnInfo columnInfo, GembaFeedPostItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed objects take this shortcut; frozen objects and unmanaged objects skip
        // it and are copied by value further down.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A live managed object from another thread is rejected outright instead of being read
            // across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this Realm, so no copy is made; a
            // managed object from a different file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the proxy already made for this source object in the current operation, avoiding
        // a second row or a second lookup.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GembaFeedPostItem) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy realmObject = null;
        // canUpdate starts as the caller's request and drops to false when no row carries the key,
        // turning the update into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GembaFeedPostItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null key is matched with findFirstNull, since the key column is nullable and a
            // string search cannot match null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Builds a proxy over the found row using the supplied columnInfo rather than
                    // one re-read from the schema.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy();
                    // The proxy is cached before update runs so the same source object maps to
                    // this row for the rest of the operation.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Existing row: overwrite its fields in update. No row, or update not requested: create a
        // row in copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 17 values of newObject, including nulls, and returns a proxy
     * over it. When update is false no key lookup happens here, so a key already present in the
     * table is left to the object builder to handle.
     */
    public static GembaFeedPostItem copy(Realm realm, GembaFeedPostItemColumnInfo columnInfo, GembaFeedPostItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its existing proxy instead of a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GembaFeedPostItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) newObject;

        Table table = realm.getTable(GembaFeedPostItem.class);
        // The builder gathers every column value first and writes them in one row creation; flags
        // from the caller control how the builder applies them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addDate(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.taskColKey, realmObjectSource.realmGet$task());
        builder.addString(columnInfo.areaColKey, realmObjectSource.realmGet$area());
        builder.addString(columnInfo.areaNormalizedColKey, realmObjectSource.realmGet$areaNormalized());
        builder.addString(columnInfo.reportColKey, realmObjectSource.realmGet$report());
        builder.addString(columnInfo.attachmentsColKey, realmObjectSource.realmGet$attachments());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addInteger(columnInfo.ownerIdColKey, realmObjectSource.realmGet$ownerId());
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built over the new row with acceptDefaultValue false, so nothing is written
        // during construction.
        io.realm.com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Fast insert that writes straight to the native table without building proxies, returning the
     * object key of the row. A managed object from this same Realm file just reports its own key.
     */
    public static long insert(Realm realm, GembaFeedPostItem object, Map<RealmModel,Long> cache) {
        // Frozen objects and objects from another Realm file are inserted by value like unmanaged
        // ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(GembaFeedPostItem.class);
        long tableNativePtr = table.getNativePtr();
        GembaFeedPostItemColumnInfo columnInfo = (GembaFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(GembaFeedPostItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        // The key lookup distinguishes null from string because the key column is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Plain insert never overwrites: a new row is created when the key is free, and an
        // existing key is handed to Table.throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // This is the duplicate-key branch; for example inserting two objects with compoundKey
            // "a" creates the first row and reaches this call for the second.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records source object to object key, which callers reuse for the same object
        // later in the operation.
        cache.put(object, rowIndex);
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$collectionName();
        // Null fields are skipped because the row is new and its nullable columns start out null;
        // false as the last argument marks these as ordinary, not default, writes.
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        }
        String realmGet$id = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        }
        java.util.Date realmGet$date = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            // Dates are stored as millisecond timestamps via getTime, the same unit used for
            // numeric JSON dates.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
        }
        String realmGet$task = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$task();
        if (realmGet$task != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taskColKey, rowIndex, realmGet$task, false);
        }
        String realmGet$area = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$area();
        if (realmGet$area != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaColKey, rowIndex, realmGet$area, false);
        }
        String realmGet$areaNormalized = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$areaNormalized();
        if (realmGet$areaNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaNormalizedColKey, rowIndex, realmGet$areaNormalized, false);
        }
        String realmGet$report = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$report();
        if (realmGet$report != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportColKey, rowIndex, realmGet$report, false);
        }
        String realmGet$attachments = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$attachments();
        if (realmGet$attachments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        }
        Number realmGet$ownerId = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$ownerId();
        if (realmGet$ownerId != null) {
            // ownerId is read as Number and stored with longValue, widening the int.
            Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, realmGet$ownerId.longValue(), false);
        }
        Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        }
        // Returns the key of the row just created for the object.
        return rowIndex;
    }

    /**
     * Bulk version of insert: the table, native pointer and column info are fetched once and
     * reused for every object from the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GembaFeedPostItem.class);
        long tableNativePtr = table.getNativePtr();
        GembaFeedPostItemColumnInfo columnInfo = (GembaFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(GembaFeedPostItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        GembaFeedPostItem object = null;
        while (objects.hasNext()) {
            object = (GembaFeedPostItem) objects.next();
            // Objects already seen in this operation are skipped, so passing the same instance
            // twice inserts one row rather than failing on a duplicate key.
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm file are recorded with their existing key and not
            // re-inserted.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Within the bulk loop a repeated key from a different object also lands here;
                // rows created for earlier objects remain written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            }
            String realmGet$id = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$groupIds = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$groupIds();
            if (realmGet$groupIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$titleNormalized();
            if (realmGet$titleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
            }
            java.util.Date realmGet$date = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
            }
            String realmGet$task = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$task();
            if (realmGet$task != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.taskColKey, rowIndex, realmGet$task, false);
            }
            String realmGet$area = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$area();
            if (realmGet$area != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.areaColKey, rowIndex, realmGet$area, false);
            }
            String realmGet$areaNormalized = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$areaNormalized();
            if (realmGet$areaNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.areaNormalizedColKey, rowIndex, realmGet$areaNormalized, false);
            }
            String realmGet$report = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$report();
            if (realmGet$report != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reportColKey, rowIndex, realmGet$report, false);
            }
            String realmGet$attachments = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$attachments();
            if (realmGet$attachments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
            }
            String realmGet$externParams = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            }
            Number realmGet$ownerId = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$ownerId();
            if (realmGet$ownerId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, realmGet$ownerId.longValue(), false);
            }
            Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$isCommentsUnavailable();
            if (realmGet$isCommentsUnavailable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same compoundKey is reused instead of rejected,
     * and every column is rewritten.
     */
    public static long insertOrUpdate(Realm realm, GembaFeedPostItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(GembaFeedPostItem.class);
        long tableNativePtr = table.getNativePtr();
        GembaFeedPostItemColumnInfo columnInfo = (GembaFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(GembaFeedPostItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is overwritten in place with no duplicate
        // error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the field writes, matching insert.
        cache.put(object, rowIndex);
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        } else {
            // Unlike insert, null values are written explicitly, because the row may already
            // exist; a stale value such as an old collectionName is cleared when the source holds
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
        }
        String realmGet$id = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
        }
        java.util.Date realmGet$date = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
        }
        String realmGet$task = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$task();
        if (realmGet$task != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taskColKey, rowIndex, realmGet$task, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.taskColKey, rowIndex, false);
        }
        String realmGet$area = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$area();
        if (realmGet$area != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaColKey, rowIndex, realmGet$area, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaColKey, rowIndex, false);
        }
        String realmGet$areaNormalized = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$areaNormalized();
        if (realmGet$areaNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaNormalizedColKey, rowIndex, realmGet$areaNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaNormalizedColKey, rowIndex, false);
        }
        String realmGet$report = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$report();
        if (realmGet$report != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportColKey, rowIndex, realmGet$report, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportColKey, rowIndex, false);
        }
        String realmGet$attachments = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$attachments();
        if (realmGet$attachments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
        }
        Number realmGet$ownerId = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, realmGet$ownerId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, false);
        }
        Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
        }
        // Returns the key of the created or reused row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table lookup across all objects and skipping
     * objects already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GembaFeedPostItem.class);
        long tableNativePtr = table.getNativePtr();
        GembaFeedPostItemColumnInfo columnInfo = (GembaFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(GembaFeedPostItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        GembaFeedPostItem object = null;
        while (objects.hasNext()) {
            object = (GembaFeedPostItem) objects.next();
            // A source seen earlier in this call keeps the row it was mapped to and is not written
            // again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Same upsert rule as the single-object version: reuse the row if the key exists,
            // otherwise create one.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
            }
            String realmGet$id = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$groupIds = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$groupIds();
            if (realmGet$groupIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$titleNormalized();
            if (realmGet$titleNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
            }
            java.util.Date realmGet$date = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
            }
            String realmGet$task = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$task();
            if (realmGet$task != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.taskColKey, rowIndex, realmGet$task, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.taskColKey, rowIndex, false);
            }
            String realmGet$area = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$area();
            if (realmGet$area != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.areaColKey, rowIndex, realmGet$area, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.areaColKey, rowIndex, false);
            }
            String realmGet$areaNormalized = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$areaNormalized();
            if (realmGet$areaNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.areaNormalizedColKey, rowIndex, realmGet$areaNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.areaNormalizedColKey, rowIndex, false);
            }
            String realmGet$report = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$report();
            if (realmGet$report != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reportColKey, rowIndex, realmGet$report, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reportColKey, rowIndex, false);
            }
            String realmGet$attachments = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$attachments();
            if (realmGet$attachments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, realmGet$attachments, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attachmentsColKey, rowIndex, false);
            }
            String realmGet$externParams = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
            }
            Number realmGet$ownerId = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$ownerId();
            if (realmGet$ownerId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, realmGet$ownerId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, false);
            }
            Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) object).realmGet$isCommentsUnavailable();
            if (realmGet$isCommentsUnavailable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged GembaFeedPostItem holding the same values as a managed one. The cache
     * maps each managed object to its copy and the shallowest depth at which it was copied.
     */
    public static GembaFeedPostItem createDetachedCopy(GembaFeedPostItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth beyond maxDepth or a null object yields null; with maxDepth 0 the top object at
        // depth 0 is copied and anything at depth 1 is not.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GembaFeedPostItem unmanagedObject;
        // First encounter: a new unmanaged object is made and recorded at the current depth before
        // its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new GembaFeedPostItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at this depth or shallower is returned as-is, so an object met at
                // depth 2 after being copied at depth 1 is not copied again.
                return (GembaFeedPostItem) cachedObject.object;
            }
            unmanagedObject = (GembaFeedPostItem) cachedObject.object;
            // Met at a shallower depth than before, for example 1 after 3: the same unmanaged
            // object is kept, its minDepth lowered, and its fields refilled below.
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) realmObject;
        // The primary key can be set here because the target is unmanaged; the managed-object
        // restriction in realmSet$compoundKey applies only to proxies.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$collectionName(realmSource.realmGet$collectionName());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$groupIds(realmSource.realmGet$groupIds());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$titleNormalized(realmSource.realmGet$titleNormalized());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$task(realmSource.realmGet$task());
        unmanagedCopy.realmSet$area(realmSource.realmGet$area());
        unmanagedCopy.realmSet$areaNormalized(realmSource.realmGet$areaNormalized());
        unmanagedCopy.realmSet$report(realmSource.realmGet$report());
        unmanagedCopy.realmSet$attachments(realmSource.realmGet$attachments());
        unmanagedCopy.realmSet$externParams(realmSource.realmGet$externParams());
        unmanagedCopy.realmSet$ownerId(realmSource.realmGet$ownerId());
        unmanagedCopy.realmSet$isCommentsUnavailable(realmSource.realmGet$isCommentsUnavailable());

        // Every field is a scalar, so the copy holds no references back to managed objects.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject, nulls included, and
     * returns the same proxy.
     */
    static GembaFeedPostItem update(Realm realm, GembaFeedPostItemColumnInfo columnInfo, GembaFeedPostItem realmObject, GembaFeedPostItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface) newObject;
        Table table = realm.getTable(GembaFeedPostItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is added too; the builder uses it to identify the existing top-level row
        // being updated.
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addDate(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.taskColKey, realmObjectSource.realmGet$task());
        builder.addString(columnInfo.areaColKey, realmObjectSource.realmGet$area());
        builder.addString(columnInfo.areaNormalizedColKey, realmObjectSource.realmGet$areaNormalized());
        builder.addString(columnInfo.reportColKey, realmObjectSource.realmGet$report());
        builder.addString(columnInfo.attachmentsColKey, realmObjectSource.realmGet$attachments());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addInteger(columnInfo.ownerIdColKey, realmObjectSource.realmGet$ownerId());
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());

        // Writes the collected values into the existing row instead of creating a new one.
        builder.updateExistingTopLevelObject();
        // The caller gets back the proxy over the updated row, not newObject.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed Realm yields a fixed text instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text shaped like GembaFeedPostItem =
        // proxy[{compoundKey:a},{collectionName:null},...], with each getter called twice: once
        // for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("GembaFeedPostItem = proxy[");
        stringBuilder.append("{compoundKey:");
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collectionName:");
        stringBuilder.append(realmGet$collectionName() != null ? realmGet$collectionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupIds:");
        stringBuilder.append(realmGet$groupIds() != null ? realmGet$groupIds() : "null");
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
        stringBuilder.append("{titleNormalized:");
        stringBuilder.append(realmGet$titleNormalized() != null ? realmGet$titleNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        // The Date is appended using its own toString, so the text follows the JVM default time
        // zone.
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task:");
        stringBuilder.append(realmGet$task() != null ? realmGet$task() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{area:");
        stringBuilder.append(realmGet$area() != null ? realmGet$area() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaNormalized:");
        stringBuilder.append(realmGet$areaNormalized() != null ? realmGet$areaNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{report:");
        stringBuilder.append(realmGet$report() != null ? realmGet$report() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachments:");
        stringBuilder.append(realmGet$attachments() != null ? realmGet$attachments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externParams:");
        stringBuilder.append(realmGet$externParams() != null ? realmGet$externParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerId:");
        stringBuilder.append(realmGet$ownerId() != null ? realmGet$ownerId() : "null");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Classic 17 and 31 combination; null path or table name contribute 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its halves, so a key of 5 contributes 5 and
        // a key of 4294967296 contributes 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match is required, so an unmanaged GembaFeedPostItem never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy aGembaFeedPostItem = (com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aGembaFeedPostItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-tolerant path comparison: both null counts as equal, otherwise the strings must
        // match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy over the same row are never equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different Realm versions are unequal even for the same row; hashCode
        // ignores the version, which still keeps equal objects with equal hashes.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGembaFeedPostItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the object key must match, which together with the table and path identifies
        // a single row.
        if (proxyState.getRow$realm().getObjectKey() != aGembaFeedPostItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
