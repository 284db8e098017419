/*
 * Binds the OnboardingBlockItem model to a Realm table row. The proxy's realmGet$/realmSet$
 * accessors read and write thirteen scalar columns and one list of OnboardingTaskItem links, using
 * column keys held in OnboardingBlockItemColumnInfo. A proxy takes its Realm, row, column info and
 * default-value settings from the thread-local BaseRealm.objectContext, so each place that builds
 * one sets that context, constructs the proxy and clears it again. The static methods bring data
 * in from JSON objects, JSON streams, unmanaged objects (copy, copyOrUpdate, update) and direct
 * native writes (insert, insertOrUpdate), all keyed on the nullable string primary key
 * compoundKey; the copy and insert paths record each source object in a caller-supplied cache so
 * that repeated or cyclic task references resolve once. createDetachedCopy goes the other way,
 * producing unmanaged copies down to a depth limit, and toString, hashCode and equals describe and
 * compare proxies by Realm path, table and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.OnboardingBlockItem;
import com.garnetec.core.dal.dto.OnboardingTaskItem;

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
public class com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy extends OnboardingBlockItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface {

    /**
     * Holds the table column key for each persisted property of OnboardingBlockItem, looked up
     * once per schema so accessors can address columns by key rather than by name.
     */
    static final class OnboardingBlockItemColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field is the key of one column in the OnboardingBlockItem table; the getters
         * and setters pass these keys straight to Row and Table calls.
         */
        long compoundKeyColKey;
        long titleColKey;
        long subtitleColKey;
        long activeColKey;
        long completedColKey;
        long allAdditionalTasksCompletedColKey;
        long isDeletedColKey;
        long idColKey;
        long userIdColKey;
        long orderIndexColKey;
        long updatedAtColKey;
        long createdAtColKey;
        long planIdColKey;
        /**
         * Key of the link-list column holding OnboardingTaskItem references; used with
         * getModelList and OsList rather than with the scalar get/set calls.
         */
        long tasksColKey;

        /**
         * Resolves all fourteen column keys from the live schema; the 14 passed to super is the
         * number of columns registered below, and each addColumnDetails call maps a Java field
         * name to the same internal column name.
         */
        OnboardingBlockItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OnboardingBlockItem");
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.subtitleColKey = addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.activeColKey = addColumnDetails("active", "active", objectSchemaInfo);
            this.completedColKey = addColumnDetails("completed", "completed", objectSchemaInfo);
            this.allAdditionalTasksCompletedColKey = addColumnDetails("allAdditionalTasksCompleted", "allAdditionalTasksCompleted", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.orderIndexColKey = addColumnDetails("orderIndex", "orderIndex", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.planIdColKey = addColumnDetails("planId", "planId", objectSchemaInfo);
            this.tasksColKey = addColumnDetails("tasks", "tasks", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the mutability flag, then
         * copy(src, this) transfers every column key so the new instance addresses the same
         * columns.
         */
        OnboardingBlockItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a second ColumnInfo with identical keys but the requested mutability,
         * delegating to the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OnboardingBlockItemColumnInfo(this, mutable);
        }

        /**
         * Casting both arguments means passing a ColumnInfo of another model fails with a
         * ClassCastException instead of copying mismatched keys.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OnboardingBlockItemColumnInfo src = (OnboardingBlockItemColumnInfo) rawSrc;
            final OnboardingBlockItemColumnInfo dst = (OnboardingBlockItemColumnInfo) rawDst;
            // The assignments must cover all fourteen keys; a key left out here would keep its
            // default of zero in the copy and point accessors at the wrong column.
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.titleColKey = src.titleColKey;
            dst.subtitleColKey = src.subtitleColKey;
            dst.activeColKey = src.activeColKey;
            dst.completedColKey = src.completedColKey;
            dst.allAdditionalTasksCompletedColKey = src.allAdditionalTasksCompletedColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.idColKey = src.idColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.orderIndexColKey = src.orderIndexColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.planIdColKey = src.planIdColKey;
            dst.tasksColKey = src.tasksColKey;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * sees the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to; assigned only in realm$injectObjectContext.
     */
    private OnboardingBlockItemColumnInfo columnInfo;
    /**
     * Carries the Realm, row, construction flag, default-value flag and excluded fields that every
     * accessor consults; null until realm$injectObjectContext runs.
     */
    private ProxyState<OnboardingBlockItem> proxyState;
    /**
     * Cached wrapper over the tasks link list, created on the first realmGet$tasks call and reused
     * afterwards so repeated reads return the same RealmList instance.
     */
    private RealmList<OnboardingTaskItem> tasksRealmList;

    /**
     * Relies on proxyState already being set when the body runs; realm$injectObjectContext, which
     * fills it from the thread's object context, is the only place in this class that assigns it.
     * Marking construction finished switches the setters from their default-value branch to their
     * normal managed-write branch.
     */
    com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy, so a caller must call
     * objectContext.set before constructing a proxy and clear it afterwards, as newProxyInstance
     * and copyOrUpdate do.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy that is already bound keeps its state; a second call would otherwise rebind it
        // to whatever the current thread context holds.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the Realm and row read here are the ones the current
        // thread stored just before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OnboardingBlockItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OnboardingBlockItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write to the row
        // at all, and excludeFields lets creation skip the tasks list when JSON will fill it
        // later.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the stored primary key as is, including null, since the schema declares compoundKey
     * as nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    /**
     * The primary key is fixed when the row is created: during construction the call is ignored,
     * and afterwards it always throws.
     */
    @Override
    public void realmSet$compoundKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so a closed or otherwise unusable Realm is reported ahead
        // of the primary-key error.
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable title column straight from the bound row after checking the Realm can
     * still be used.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Writes title. During construction the value is stored only when the context accepts default
     * values, and it goes through the table with the default flag set to true; after construction
     * it is an ordinary row write, with null clearing the column.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, any value set during construction is dropped,
            // so the row keeps what its creator already stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table by object key with the last
            // argument true, marking it as a default value rather than a user change.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }

        // Ordinary managed write: check the Realm first, then store null or the string in the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    /**
     * Same nullable string read as realmGet$title, on the subtitle column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitleColKey);
    }

    /**
     * Same construction-aware write as realmSet$title, on the subtitle column.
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

    /**
     * Returns null when the column is null and otherwise boxes the stored boolean, so callers must
     * handle three states: null, true and false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.activeColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeColKey);
    }

    /**
     * Boolean counterpart of the string setters: null clears the column, any other value is stored
     * with setBoolean, and during construction it is written only if default values are accepted.
     */
    @Override
    public void realmSet$active(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.activeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activeColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.activeColKey, value);
    }

    /**
     * Three-state read of the completed column, with null kept distinct from false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$completed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.completedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.completedColKey);
    }

    /**
     * Construction-aware boolean write to the completed column, following the same rules as
     * realmSet$active.
     */
    @Override
    public void realmSet$completed(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.completedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.completedColKey, value);
    }

    /**
     * Three-state read of the allAdditionalTasksCompleted column.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$allAdditionalTasksCompleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.allAdditionalTasksCompletedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allAdditionalTasksCompletedColKey);
    }

    /**
     * Construction-aware boolean write to the allAdditionalTasksCompleted column.
     */
    @Override
    public void realmSet$allAdditionalTasksCompleted(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allAdditionalTasksCompletedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.allAdditionalTasksCompletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allAdditionalTasksCompletedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.allAdditionalTasksCompletedColKey, value);
    }

    /**
     * Three-state read of the isDeleted column; a never-set row reads back as null, not false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isDeletedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * Construction-aware boolean write to the isDeleted column, following the same rules as the
     * other Boolean setters.
     */
    @Override
    public void realmSet$isDeleted(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDeletedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isDeletedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    /**
     * Reads the id column, which is an ordinary nullable string and not the primary key; lookups
     * in this class use compoundKey.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Unlike realmSet$compoundKey, id can be changed at any time, and null clears it.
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

    /**
     * Integer columns are stored as long; the value is narrowed to int, so a stored value outside
     * int range would come back wrapped, for example 4294967301 (2^32 + 5) reads as 5.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    /**
     * Stores the Integer widened to long; null clears the column, and during construction the
     * value is written only if default values are accepted.
     */
    @Override
    public void realmSet$userId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    /**
     * Same null-aware long-to-int read as realmGet$userId, on the orderIndex column.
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

    /**
     * Same null-aware integer write as realmSet$userId, on the orderIndex column.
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
                return;
            }
            row.getTable().setLong(columnInfo.orderIndexColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderIndexColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.orderIndexColKey, value);
    }

    /**
     * updatedAt is kept as a plain nullable string column; this getter does no date parsing.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Construction-aware string write to updatedAt; the value is stored exactly as given.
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

    /**
     * Plain nullable string read of createdAt.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * Construction-aware string write to createdAt; null clears the column.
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

    /**
     * Plain nullable string read of planId.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$planId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.planIdColKey);
    }

    /**
     * Construction-aware string write to planId; null clears the column.
     */
    @Override
    public void realmSet$planId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.planIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.planIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.planIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.planIdColKey, value);
    }

    /**
     * Returns a live RealmList over the row's tasks link list; changes made through it go straight
     * to the stored list.
     */
    @Override
    public RealmList<OnboardingTaskItem> realmGet$tasks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tasksRealmList != null) {
            return tasksRealmList;
        } else {
            // The OsList is fetched only once per proxy; later calls return the cached wrapper,
            // which keeps reading the same underlying list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tasksColKey);
            tasksRealmList = new RealmList<OnboardingTaskItem>(OnboardingTaskItem.class, osList, proxyState.getRealm$realm());
            return tasksRealmList;
        }
    }

    /**
     * Replaces the tasks list contents. During construction, unmanaged task objects are first
     * copied into the Realm; the list is then rewritten either slot by slot (equal sizes) or by
     * clearing and appending. A null value leaves the list empty.
     */
    @Override
    public void realmSet$tasks(RealmList<OnboardingTaskItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Creation from JSON puts "tasks" in excludeFields so that a default list is not
            // written here before the JSON array is read.
            if (proxyState.getExcludeFields$realm().contains("tasks")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // The cast assumes a Realm instance; the conversion below uses Realm.copyToRealm
                // to turn each unmanaged task into a managed one.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OnboardingTaskItem> original = value;
                value = new RealmList<OnboardingTaskItem>();
                for (OnboardingTaskItem item : original) {
                    // Null entries and tasks that are already managed are kept as they are; only
                    // unmanaged ones are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tasksColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the target holds 3 links and value has 3 entries, so slots 0, 1 and 2 are
            // overwritten in place. If value is the very RealmList returned by realmGet$tasks,
            // clearing first would empty it before it was read.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OnboardingTaskItem linkedObject = value.get(i);
                // Each element must be a valid managed object of this Realm before its object key
                // is written into the list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ, so value cannot be the same list as the target; clearing first and
            // appending is therefore safe. Example: target size 3, value size 2, giving removeAll
            // then two addRow calls.
            osList.removeAll();
            // Assigning null clears the stored list and stops here; the column itself stays a
            // list, now empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OnboardingTaskItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this proxy expects: thirteen nullable scalar properties, none indexed,
     * plus one link list. The schema is checked against this description, so it must match the
     * column registrations in OnboardingBlockItemColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are the internal class name, false, 14 persisted properties and 0 computed
        // ones; the 14 must equal the number of add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OnboardingBlockItem", false, 14, 0);
        // compoundKey is the primary key yet NOT_REQUIRED, so null is an allowed key value, which
        // is why every lookup below has a findFirstNull branch.
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("subtitle", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("completed", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("allAdditionalTasksCompleted", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("isDeleted", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("orderIndex", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("planId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // tasks links to the OnboardingTaskItem table as a LIST, so the column stores object keys
        // of task rows, not copies of them.
        builder.addPersistedLinkProperty("tasks", RealmFieldType.LIST, "OnboardingTaskItem");
        return builder.build();
    }

    /**
     * Returns the description built once at class load; callers share that one instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys for a given schema; each Realm schema gets its own instance,
     * because keys are tied to that schema.
     */
    public static OnboardingBlockItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OnboardingBlockItemColumnInfo(schemaInfo);
    }

    /**
     * Internal table name, identical to the simple Java class name.
     */
    public static String getSimpleClassName() {
        return "OnboardingBlockItem";
    }

    /**
     * Exposes the internal table name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OnboardingBlockItem";
    }

    /**
     * Creates or updates an OnboardingBlockItem from a JSONObject. With update true, an existing
     * row with the same compoundKey is reused; otherwise a new row is created, and the JSON must
     * contain compoundKey. Only keys present in the JSON are written, so on update the other
     * columns keep their stored values.
     */
    @SuppressWarnings("cast")
    public static OnboardingBlockItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects fields the new object should not receive default values for; here that is only
        // ever "tasks".
        final List<String> excludeFields = new ArrayList<String>(1);
        OnboardingBlockItem obj = null;
        // In update mode the JSON's compoundKey is looked up first: a JSON null is matched with
        // findFirstNull, and any other value with findFirstString.
        if (update) {
            Table table = realm.getTable(OnboardingBlockItem.class);
            OnboardingBlockItemColumnInfo columnInfo = (OnboardingBlockItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingBlockItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so JSON
            // without compoundKey looks for the row with a null key here.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy picks up this row from the thread context while it is constructed;
                    // the finally block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OnboardingBlockItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched: a new row is created with the JSON's
        // primary key.
        if (obj == null) {
            // Excluding tasks stops creation from writing a default list, because the JSON array
            // below will fill it.
            if (json.has("tasks")) {
                excludeFields.add("tasks");
            }
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    obj = (io.realm.com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy) realm.createObjectInternal(OnboardingBlockItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy) realm.createObjectInternal(OnboardingBlockItem.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                // Without a compoundKey key in the JSON no row can be created, so the method fails
                // before writing anything.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }

        // From here on obj is a managed proxy, so each setter below is an ordinary row write.
        final com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) obj;
        // Each field follows one pattern: absent key, no change; explicit null, column cleared;
        // any other value, converted and stored.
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
        // getBoolean throws JSONException when the value cannot be read as a boolean, which aborts
        // the import part-way through.
        if (json.has("active")) {
            if (json.isNull("active")) {
                objProxy.realmSet$active(null);
            } else {
                objProxy.realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                objProxy.realmSet$completed(null);
            } else {
                objProxy.realmSet$completed((boolean) json.getBoolean("completed"));
            }
        }
        if (json.has("allAdditionalTasksCompleted")) {
            if (json.isNull("allAdditionalTasksCompleted")) {
                objProxy.realmSet$allAdditionalTasksCompleted(null);
            } else {
                objProxy.realmSet$allAdditionalTasksCompleted((boolean) json.getBoolean("allAdditionalTasksCompleted"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                objProxy.realmSet$isDeleted(null);
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        // getInt throws JSONException when the value cannot be converted to an int.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("orderIndex")) {
            if (json.isNull("orderIndex")) {
                objProxy.realmSet$orderIndex(null);
            } else {
                objProxy.realmSet$orderIndex((int) json.getInt("orderIndex"));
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
        if (json.has("planId")) {
            if (json.isNull("planId")) {
                objProxy.realmSet$planId(null);
            } else {
                objProxy.realmSet$planId((String) json.getString("planId"));
            }
        }
        // A JSON null for tasks empties the stored list through realmSet$tasks; an array replaces
        // its contents.
        if (json.has("tasks")) {
            if (json.isNull("tasks")) {
                objProxy.realmSet$tasks(null);
            } else {
                // The existing links are removed first, so after an update the list holds exactly
                // the tasks in the JSON array, in array order.
                objProxy.realmGet$tasks().clear();
                JSONArray array = json.getJSONArray("tasks");
                for (int i = 0; i < array.length(); i++) {
                    // Each task goes through OnboardingTaskItem's own JSON import with the same
                    // update flag, so in update mode tasks are matched and updated there too.
                    OnboardingTaskItem item = com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tasks().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged OnboardingBlockItem, then copies it
     * into the Realm as a new object. Unknown names are skipped, explicit nulls clear fields, and
     * compoundKey must appear, even as null.
     */
    @SuppressWarnings("cast")
    public static OnboardingBlockItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether the compoundKey name was seen; the check runs only after the whole object
        // has been read.
        boolean jsonHasPrimaryKey = false;
        // An unmanaged instance holds values while streaming; nothing reaches the Realm until
        // copyToRealm at the end.
        final OnboardingBlockItem obj = new OnboardingBlockItem();
        final com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; the matching endObject below
        // consumes its closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // Peeking tells an explicit null apart from a value; a null token has to be
                // consumed with skipValue before the field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // Set whether the key value was null or not, because a null primary key is
                // allowed.
                jsonHasPrimaryKey = true;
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
            } else if (name.equals("active")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean fails if the token is not a boolean literal, so a quoted "true"
                    // is rejected here.
                    objProxy.realmSet$active((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$active(null);
                }
            } else if (name.equals("completed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$completed((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$completed(null);
                }
            } else if (name.equals("allAdditionalTasksCompleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$allAdditionalTasksCompleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$allAdditionalTasksCompleted(null);
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isDeleted(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails with a NumberFormatException when the token cannot be read as
                    // an int, for example 1.5.
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("orderIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orderIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderIndex(null);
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
            } else if (name.equals("planId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$planId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$planId(null);
                }
            } else if (name.equals("tasks")) {
                // A null tasks value clears the list; otherwise a fresh list is attached and each
                // array element is read as one task object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tasks(null);
                } else {
                    objProxy.realmSet$tasks(new RealmList<OnboardingTaskItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested call consumes one complete task object from the same reader,
                        // leaving it positioned at the next array element or the array's end.
                        OnboardingTaskItem item = com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tasks().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names this model does not know are consumed whole, nested values included, so
                // extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Reached after the whole object has been consumed; JSON that never named compoundKey is
        // rejected, and nothing has been written to the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // copyToRealm stores the unmanaged object and its task list and returns the managed
        // version.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by publishing the Realm, row and column info in the
     * thread context for the constructor to read, then clearing it.
     */
    static com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OnboardingBlockItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy();
        // Clearing stops a later proxy construction on this thread from picking up this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed OnboardingBlockItem for object. An object already managed by this Realm is
     * returned unchanged; otherwise, with update true, a row with the same compoundKey is updated,
     * and any other case creates a new row through copy.
     */
    public static OnboardingBlockItem copyOrUpdate(Realm realm, OnboardingBlockItemColumnInfo columnInfo, OnboardingBlockItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only unfrozen objects that are already attached to some Realm are checked here;
        // unmanaged objects go straight to the cache and copy steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm opened on another thread is refused rather than read
            // across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file means the object already lives in this Realm, so there is nothing to copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed
        // results, so a block reached twice, for example through cyclic task links, is stored
        // once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OnboardingBlockItem) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy realmObject = null;
        // canUpdate starts as the caller's update flag and is turned off when no existing row
        // matches the key.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OnboardingBlockItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null compoundKey is a valid key, matched with findFirstNull.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No existing row, so the call falls through to copy, which creates one; update is
            // still passed so nested tasks can be updated.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped in a proxy and cached before update runs, so
                    // recursive references to the same source object resolve to this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Chooses between writing into the matched row (update) and creating a new one (copy).
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged or foreign OnboardingBlockItem. Scalars are written in
     * one builder step, the proxy is cached, then tasks are linked, with each task copied or
     * updated through its own proxy class.
     */
    public static OnboardingBlockItem copy(Realm realm, OnboardingBlockItemColumnInfo columnInfo, OnboardingBlockItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier result, so the same object
        // is never inserted twice.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OnboardingBlockItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) newObject;

        Table table = realm.getTable(OnboardingBlockItem.class);
        // The flags passed in are handed to the builder, which applies them when it writes the
        // values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addBoolean(columnInfo.activeColKey, realmObjectSource.realmGet$active());
        builder.addBoolean(columnInfo.completedColKey, realmObjectSource.realmGet$completed());
        builder.addBoolean(columnInfo.allAdditionalTasksCompletedColKey, realmObjectSource.realmGet$allAdditionalTasksCompleted());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.planIdColKey, realmObjectSource.realmGet$planId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the row the builder just created.
        io.realm.com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<OnboardingTaskItem> tasksList = realmObjectSource.realmGet$tasks();
        // A null source list leaves the new row's list as created; a non-null one is copied link
        // by link.
        if (tasksList != null) {
            RealmList<OnboardingTaskItem> tasksRealmList = realmObjectCopy.realmGet$tasks();
            // The freshly created list is cleared so that it ends up holding exactly the source
            // entries, in order.
            tasksRealmList.clear();
            for (int i = 0; i < tasksList.size(); i++) {
                OnboardingTaskItem tasksItem = tasksList.get(i);
                // Tasks already copied in this operation are linked through the cache instead of
                // being copied again.
                OnboardingTaskItem cachetasks = (OnboardingTaskItem) cache.get(tasksItem);
                if (cachetasks != null) {
                    tasksRealmList.add(cachetasks);
                } else {
                    // Uncached tasks are copied or updated by OnboardingTaskItem's proxy with the
                    // same update flag and the shared cache.
                    tasksRealmList.add(com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.OnboardingTaskItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingTaskItem.class), tasksItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without creating proxies and returns its object
     * key. A compoundKey that already exists is reported as a duplicate instead of reusing the
     * row, and null fields are skipped, so they keep whatever value the new row was created with.
     */
    public static long insert(Realm realm, OnboardingBlockItem object, Map<RealmModel,Long> cache) {
        // An unfrozen object already managed by this same Realm file is not written again; its own
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(OnboardingBlockItem.class);
        // The native table pointer lets the static Table.native* calls below write directly to the
        // table.
        long tableNativePtr = table.getNativePtr();
        OnboardingBlockItemColumnInfo columnInfo = (OnboardingBlockItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingBlockItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        // Null and non-null keys are searched differently, because compoundKey allows null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A new row is created already holding the primary key; every other column is set
        // afterwards.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same key is handed to
            // Table.throwDuplicatePrimaryKeyException instead of being overwritten; that is the
            // difference from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the task links are written, so a task that leads back to this
        // block reuses the row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$title = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$title();
        // Only non-null values are written, with false as the last argument so they are not marked
        // as defaults.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$subtitle = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        }
        Boolean realmGet$active = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$active();
        if (realmGet$active != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, realmGet$active, false);
        }
        Boolean realmGet$completed = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$completed();
        if (realmGet$completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, realmGet$completed, false);
        }
        Boolean realmGet$allAdditionalTasksCompleted = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$allAdditionalTasksCompleted();
        if (realmGet$allAdditionalTasksCompleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allAdditionalTasksCompletedColKey, rowIndex, realmGet$allAdditionalTasksCompleted, false);
        }
        Boolean realmGet$isDeleted = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
        }
        String realmGet$id = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        // Read as Number so longValue() can widen the Integer for nativeSetLong.
        Number realmGet$userId = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        }
        Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$planId = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$planId();
        if (realmGet$planId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
        }
        // Task links are appended to the new row's list; a null list writes no links.
        RealmList<OnboardingTaskItem> tasksList = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$tasks();
        if (tasksList != null) {
            OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksColKey);
            for (OnboardingTaskItem tasksItem : tasksList) {
                // Tasks seen earlier in this operation reuse their cached object key; others are
                // inserted through OnboardingTaskItem's insert, which adds them to the cache.
                Long cacheItemIndextasks = cache.get(tasksItem);
                if (cacheItemIndextasks == null) {
                    cacheItemIndextasks = com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.insert(realm, tasksItem, cache);
                }
                tasksOsList.addRow(cacheItemIndextasks);
            }
        }
        // The returned value is the new row's object key, the same value stored in the cache for
        // this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are fetched once for all objects,
     * and each object gets the same key search, duplicate check and null-skipping writes.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OnboardingBlockItem.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingBlockItemColumnInfo columnInfo = (OnboardingBlockItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingBlockItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        OnboardingBlockItem object = null;
        while (objects.hasNext()) {
            object = (OnboardingBlockItem) objects.next();
            // Objects already handled, for example as a task target reached earlier in this run,
            // are skipped so they are not inserted twice.
            if (cache.containsKey(object)) {
                continue;
            }
            // An object already managed by this Realm file is only recorded in the cache under its
            // own key; no row is written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A new key creates a row and a repeated key goes to the duplicate-key report, exactly
            // as in the single-object insert.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$title = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$subtitle = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$subtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
            }
            Boolean realmGet$active = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$active();
            if (realmGet$active != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, realmGet$active, false);
            }
            Boolean realmGet$completed = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$completed();
            if (realmGet$completed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, realmGet$completed, false);
            }
            Boolean realmGet$allAdditionalTasksCompleted = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$allAdditionalTasksCompleted();
            if (realmGet$allAdditionalTasksCompleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allAdditionalTasksCompletedColKey, rowIndex, realmGet$allAdditionalTasksCompleted, false);
            }
            Boolean realmGet$isDeleted = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$isDeleted();
            if (realmGet$isDeleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
            }
            String realmGet$id = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            Number realmGet$userId = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            }
            Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$orderIndex();
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }
            String realmGet$planId = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$planId();
            if (realmGet$planId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
            }
            // Each object's task links are appended after its scalars, inserting any uncached
            // tasks on the way.
            RealmList<OnboardingTaskItem> tasksList = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$tasks();
            if (tasksList != null) {
                OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksColKey);
                for (OnboardingTaskItem tasksItem : tasksList) {
                    Long cacheItemIndextasks = cache.get(tasksItem);
                    if (cacheItemIndextasks == null) {
                        cacheItemIndextasks = com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.insert(realm, tasksItem, cache);
                    }
                    tasksOsList.addRow(cacheItemIndextasks);
                }
            }
        }
    }

    /**
     * Writes one object into the table, creating the row if compoundKey is new and overwriting it
     * otherwise. Unlike insert, every column is written, nulls included, and the task list is
     * replaced, so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, OnboardingBlockItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(OnboardingBlockItem.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingBlockItemColumnInfo columnInfo = (OnboardingBlockItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingBlockItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // An existing row is reused instead of reported, which is what makes this an upsert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$title = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            // A null in the source clears the stored value, so fields left unset on the object
            // erase data already in the row.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$subtitle = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
        }
        Boolean realmGet$active = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$active();
        if (realmGet$active != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, realmGet$active, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activeColKey, rowIndex, false);
        }
        Boolean realmGet$completed = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$completed();
        if (realmGet$completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, realmGet$completed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completedColKey, rowIndex, false);
        }
        Boolean realmGet$allAdditionalTasksCompleted = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$allAdditionalTasksCompleted();
        if (realmGet$allAdditionalTasksCompleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allAdditionalTasksCompletedColKey, rowIndex, realmGet$allAdditionalTasksCompleted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allAdditionalTasksCompletedColKey, rowIndex, false);
        }
        Boolean realmGet$isDeleted = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, false);
        }
        String realmGet$id = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        Number realmGet$userId = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$planId = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$planId();
        if (realmGet$planId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.planIdColKey, rowIndex, false);
        }
        RealmList<OnboardingTaskItem> tasksList = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$tasks();
        // The list is cleared even when the source list is null, so a null tasks value leaves an
        // empty list.
        OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksColKey);
        tasksOsList.removeAll();
        // Example: stored links [a, b, c] and source tasks [b] give [b] after removeAll and one
        // addRow.
        if (tasksList != null) {
            for (OnboardingTaskItem tasksItem : tasksList) {
                Long cacheItemIndextasks = cache.get(tasksItem);
                if (cacheItemIndextasks == null) {
                    // Uncached tasks are upserted through OnboardingTaskItem's insertOrUpdate,
                    // keeping the whole tree in upsert mode.
                    cacheItemIndextasks = com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                }
                tasksOsList.addRow(cacheItemIndextasks);
            }
        }
        // Returns the object key of the reused or newly created row.
        return rowIndex;
    }

    /**
     * Bulk upsert: each object not yet in the cache is matched on compoundKey, written column by
     * column with nulls clearing values, and has its task list rebuilt.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OnboardingBlockItem.class);
        long tableNativePtr = table.getNativePtr();
        OnboardingBlockItemColumnInfo columnInfo = (OnboardingBlockItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingBlockItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        OnboardingBlockItem object = null;
        while (objects.hasNext()) {
            object = (OnboardingBlockItem) objects.next();
            // Objects already in the cache from earlier in this run are not written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A missing key creates the row and an existing key is reused; no duplicate error is
            // raised in this path.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$title = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$subtitle = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$subtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
            }
            Boolean realmGet$active = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$active();
            if (realmGet$active != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, realmGet$active, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activeColKey, rowIndex, false);
            }
            Boolean realmGet$completed = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$completed();
            if (realmGet$completed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, realmGet$completed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completedColKey, rowIndex, false);
            }
            Boolean realmGet$allAdditionalTasksCompleted = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$allAdditionalTasksCompleted();
            if (realmGet$allAdditionalTasksCompleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allAdditionalTasksCompletedColKey, rowIndex, realmGet$allAdditionalTasksCompleted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.allAdditionalTasksCompletedColKey, rowIndex, false);
            }
            Boolean realmGet$isDeleted = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$isDeleted();
            if (realmGet$isDeleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, false);
            }
            String realmGet$id = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            Number realmGet$userId = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            Number realmGet$orderIndex = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$orderIndex();
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            String realmGet$planId = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$planId();
            if (realmGet$planId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.planIdColKey, rowIndex, realmGet$planId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.planIdColKey, rowIndex, false);
            }
            RealmList<OnboardingTaskItem> tasksList = ((com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) object).realmGet$tasks();
            // Each object's task list is emptied before its links are rebuilt, mirroring the
            // single-object insertOrUpdate.
            OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksColKey);
            tasksOsList.removeAll();
            if (tasksList != null) {
                for (OnboardingTaskItem tasksItem : tasksList) {
                    Long cacheItemIndextasks = cache.get(tasksItem);
                    if (cacheItemIndextasks == null) {
                        cacheItemIndextasks = com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                    }
                    tasksOsList.addRow(cacheItemIndextasks);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed block, following task links until maxDepth. The cache
     * keeps one copy per source object together with the shallowest depth it was filled at, so
     * shared or cyclic references yield the same unmanaged instance.
     */
    public static OnboardingBlockItem createDetachedCopy(OnboardingBlockItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth past the limit, or a null source, yields null; a task list entry built this way
        // becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Lookup is by source object, so every path reaching the same managed block shares one
        // unmanaged copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OnboardingBlockItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OnboardingBlockItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy filled at the same or a shallower depth already reaches at least as far
                // down as this call would, so it is returned unchanged.
                return (OnboardingBlockItem) cachedObject.object;
            }
            // Otherwise the cached copy is refilled from this shallower depth. Example: cached at
            // minDepth 2 and reached again at depth 1, minDepth becomes 1 and the tasks are copied
            // one level further.
            unmanagedObject = (OnboardingBlockItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) realmObject;
        // Every scalar is copied by value, the primary key included; on an unmanaged object these
        // setters only store values.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$active(realmSource.realmGet$active());
        unmanagedCopy.realmSet$completed(realmSource.realmGet$completed());
        unmanagedCopy.realmSet$allAdditionalTasksCompleted(realmSource.realmGet$allAdditionalTasksCompleted());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$orderIndex(realmSource.realmGet$orderIndex());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$planId(realmSource.realmGet$planId());

        // Deep copy of tasks
        if (currentDepth == maxDepth) {
            // At the depth limit the tasks list is set to null rather than left empty, so a caller
            // can tell a truncated list from an empty one.
            unmanagedCopy.realmSet$tasks(null);
        } else {
            // Reading the managed list each time means the copy reflects the row at the time of
            // detachment.
            RealmList<OnboardingTaskItem> managedtasksList = realmSource.realmGet$tasks();
            RealmList<OnboardingTaskItem> unmanagedtasksList = new RealmList<OnboardingTaskItem>();
            unmanagedCopy.realmSet$tasks(unmanagedtasksList);
            // Tasks are detached one level deeper. Example: with maxDepth 1, a block at depth 0
            // gets its tasks copied at depth 1, where the depth check stops any further nesting.
            int nextDepth = currentDepth + 1;
            int size = managedtasksList.size();
            for (int i = 0; i < size; i++) {
                OnboardingTaskItem item = com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.createDetachedCopy(managedtasksList.get(i), nextDepth, maxDepth, cache);
                unmanagedtasksList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all values from newObject. Every scalar is
     * written, nulls included, and the task list is replaced, after which the same managed
     * instance is returned.
     */
    static OnboardingBlockItem update(Realm realm, OnboardingBlockItemColumnInfo columnInfo, OnboardingBlockItem realmObject, OnboardingBlockItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface) newObject;
        Table table = realm.getTable(OnboardingBlockItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is added too; it matches the row because copyOrUpdate found that row by
        // this same key.
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addBoolean(columnInfo.activeColKey, realmObjectSource.realmGet$active());
        builder.addBoolean(columnInfo.completedColKey, realmObjectSource.realmGet$completed());
        builder.addBoolean(columnInfo.allAdditionalTasksCompletedColKey, realmObjectSource.realmGet$allAdditionalTasksCompleted());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.planIdColKey, realmObjectSource.realmGet$planId());

        // The source's tasks are turned into managed objects first, so the builder receives a list
        // of rows to link.
        RealmList<OnboardingTaskItem> tasksList = realmObjectSource.realmGet$tasks();
        if (tasksList != null) {
            RealmList<OnboardingTaskItem> tasksManagedCopy = new RealmList<OnboardingTaskItem>();
            for (int i = 0; i < tasksList.size(); i++) {
                OnboardingTaskItem tasksItem = tasksList.get(i);
                OnboardingTaskItem cachetasks = (OnboardingTaskItem) cache.get(tasksItem);
                if (cachetasks != null) {
                    tasksManagedCopy.add(cachetasks);
                } else {
                    // Uncached tasks are always passed with update true here, whatever flag
                    // started the outer call, so tasks with existing keys are updated rather than
                    // duplicated.
                    tasksManagedCopy.add(com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.OnboardingTaskItemColumnInfo) realm.getSchema().getColumnInfo(OnboardingTaskItem.class), tasksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tasksColKey, tasksManagedCopy);
        } else {
            // A null source list still sends an empty list, which clears the stored tasks.
            builder.addObjectList(columnInfo.tasksColKey, new RealmList<OnboardingTaskItem>());
        }

        // Applies all the collected values to the existing object in one step; the rows behind the
        // cached task proxies are already stored by then.
        builder.updateExistingTopLevelObject();
        // The proxy passed in, now reading the updated values, is returned rather than a new
        // instance.
        return realmObject;
    }

    /**
     * Lists every field on one line, for example OnboardingBlockItem =
     * proxy[{compoundKey:k1},{title:null},...,{tasks:RealmList<OnboardingTaskItem>[2]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm yields the fixed text "Invalid object" instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OnboardingBlockItem = proxy[");
        stringBuilder.append("{compoundKey:");
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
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
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active() != null ? realmGet$active() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed:");
        stringBuilder.append(realmGet$completed() != null ? realmGet$completed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allAdditionalTasksCompleted:");
        stringBuilder.append(realmGet$allAdditionalTasksCompleted() != null ? realmGet$allAdditionalTasksCompleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted() != null ? realmGet$isDeleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderIndex:");
        stringBuilder.append(realmGet$orderIndex() != null ? realmGet$orderIndex() : "null");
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
        stringBuilder.append("{planId:");
        stringBuilder.append(realmGet$planId() != null ? realmGet$planId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tasks:");
        // Only the list's size is printed, so the tasks themselves are not loaded or formatted.
        stringBuilder.append("RealmList<OnboardingTaskItem>[").append(realmGet$tasks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's binding state to the static helpers, which use it to read another
     * object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, the same identity that equals compares, so
     * equal proxies always share a hash. Field values are not included, so editing a field does
     * not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // Standard 17/31 combination, with a null path or table name counting as 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: 4294967299 (0x100000003) XOR 1 gives
        // 0x100000002, and the int cast leaves 2.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row, in the same Realm file, at the same
     * Realm version and frozen state; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Class equality means a proxy never equals an unmanaged OnboardingBlockItem, even one
        // holding the same values.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy aOnboardingBlockItem = (com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOnboardingBlockItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths are equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different Realm versions are also unequal, even when they point to the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOnboardingBlockItem.proxyState.getRow$realm().getTable().getName();
        // Same null-safe comparison of table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the row's object key must match exactly.
        if (proxyState.getRow$realm().getObjectKey() != aOnboardingBlockItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
