/*
 * Maps the UserProfileItem model onto a database table with 34 nullable columns keyed by the
 * string column compoundKey, and moves data between that table, JSON and plain UserProfileItem
 * objects. A proxy is only built while the thread's object context holds a realm, a row and column
 * info. realm$injectObjectContext copies that context into proxyState, and from then on every
 * getter and setter reads or writes the bound row using the column keys held in
 * UserProfileItemColumnInfo. The static methods find or create rows by primary key: copyOrUpdate,
 * copy and update work through OsObjectBuilder, the insert methods write through native table
 * calls, and both JSON readers route values through the setters. createDetachedCopy goes the other
 * way and fills an unmanaged UserProfileItem from a managed one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.UserProfileItem;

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
 * Managed subclass of UserProfileItem whose accessors are overridden so that reads and writes go
 * to the bound database row. Each instance gets its binding in proxyState and its column keys in
 * columnInfo, and both are set once by realm$injectObjectContext. Equality and hashing depend on
 * realm path, table name and row key, never on field values.
 */
@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_UserProfileItemRealmProxy extends UserProfileItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface {

    /**
     * Holds the UserProfileItem table's column keys, one long per persisted property, resolved by
     * name from the opened file's schema so the accessors do not depend on column order. Adding or
     * removing a property means changing, together, the field list, the name lookups, the copy
     * method, the count passed to super and createExpectedObjectSchemaInfo.
     */
    static final class UserProfileItemColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. The JSON, copy and insert paths all find rows through it
         * with findFirstString, or with findFirstNull when the key is null.
         */
        long compoundKeyColKey;
        long idColKey;
        long collectionNameColKey;
        long externParamsColKey;
        long createdAtColKey;
        long updatedAtColKey;
        /**
         * userId and orderIndex are the only integer columns. Their getters read them with getLong
         * and narrow the result to int.
         */
        long userIdColKey;
        long firstNameColKey;
        long lastNameColKey;
        long middleNameColKey;
        long companyColKey;
        long branchColKey;
        long directionColKey;
        long positionColKey;
        long workPhoneNumberColKey;
        long emailColKey;
        long phoneNumberColKey;
        long photoFileIdColKey;
        long codeColKey;
        long biographyColKey;
        /**
         * Key of the only boolean column. Its accessors use getBoolean and setBoolean instead of
         * the string calls used for every other column.
         */
        long isOnboardingUserColKey;
        long mentorIdsColKey;
        long relatedUserProfileIdsColKey;
        long tagsIdsColKey;
        long orderIndexColKey;
        /**
         * Key of groupIds, the only column that the expected schema flags as indexed.
         */
        long groupIdsColKey;
        /**
         * The eight *Normalized keys sit beside the name, position, company, branch, direction and
         * work-phone columns. This class stores whatever strings it receives for them and computes
         * none of them itself.
         */
        long firstNameNormalizedColKey;
        long lastNameNormalizedColKey;
        long middleNameNormalizedColKey;
        long positionNormalizedColKey;
        long companyNormalizedColKey;
        long branchNormalizedColKey;
        long directionNormalizedColKey;
        long workPhoneNumberNormalizedColKey;

        /**
         * Resolves every column key by property name. addColumnDetails records each Java field
         * name against its column name, which are identical throughout, and returns the column key
         * that is stored in the matching field.
         */
        UserProfileItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the 34 addColumnDetails calls that follow; the number and those calls must
            // change together.
            super(34);
            // Every key comes from this one object schema entry, looked up by the same name that
            // getSimpleClassName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserProfileItem");
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.collectionNameColKey = addColumnDetails("collectionName", "collectionName", objectSchemaInfo);
            this.externParamsColKey = addColumnDetails("externParams", "externParams", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.firstNameColKey = addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.lastNameColKey = addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.middleNameColKey = addColumnDetails("middleName", "middleName", objectSchemaInfo);
            this.companyColKey = addColumnDetails("company", "company", objectSchemaInfo);
            this.branchColKey = addColumnDetails("branch", "branch", objectSchemaInfo);
            this.directionColKey = addColumnDetails("direction", "direction", objectSchemaInfo);
            this.positionColKey = addColumnDetails("position", "position", objectSchemaInfo);
            this.workPhoneNumberColKey = addColumnDetails("workPhoneNumber", "workPhoneNumber", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.phoneNumberColKey = addColumnDetails("phoneNumber", "phoneNumber", objectSchemaInfo);
            this.photoFileIdColKey = addColumnDetails("photoFileId", "photoFileId", objectSchemaInfo);
            this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
            this.biographyColKey = addColumnDetails("biography", "biography", objectSchemaInfo);
            this.isOnboardingUserColKey = addColumnDetails("isOnboardingUser", "isOnboardingUser", objectSchemaInfo);
            this.mentorIdsColKey = addColumnDetails("mentorIds", "mentorIds", objectSchemaInfo);
            this.relatedUserProfileIdsColKey = addColumnDetails("relatedUserProfileIds", "relatedUserProfileIds", objectSchemaInfo);
            this.tagsIdsColKey = addColumnDetails("tagsIds", "tagsIds", objectSchemaInfo);
            this.orderIndexColKey = addColumnDetails("orderIndex", "orderIndex", objectSchemaInfo);
            this.groupIdsColKey = addColumnDetails("groupIds", "groupIds", objectSchemaInfo);
            this.firstNameNormalizedColKey = addColumnDetails("firstNameNormalized", "firstNameNormalized", objectSchemaInfo);
            this.lastNameNormalizedColKey = addColumnDetails("lastNameNormalized", "lastNameNormalized", objectSchemaInfo);
            this.middleNameNormalizedColKey = addColumnDetails("middleNameNormalized", "middleNameNormalized", objectSchemaInfo);
            this.positionNormalizedColKey = addColumnDetails("positionNormalized", "positionNormalized", objectSchemaInfo);
            this.companyNormalizedColKey = addColumnDetails("companyNormalized", "companyNormalized", objectSchemaInfo);
            this.branchNormalizedColKey = addColumnDetails("branchNormalized", "branchNormalized", objectSchemaInfo);
            this.directionNormalizedColKey = addColumnDetails("directionNormalized", "directionNormalized", objectSchemaInfo);
            this.workPhoneNumberNormalizedColKey = addColumnDetails("workPhoneNumberNormalized", "workPhoneNumberNormalized", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The superclass takes the source and the
         * mutability flag, and copy(src, this) then transfers the 34 typed key fields, which the
         * superclass has no way to know about.
         */
        UserProfileItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new holder carrying the same keys. The mutable flag is handed to the
         * superclass unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserProfileItemColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be UserProfileItemColumnInfo, or the casts throw
         * ClassCastException. Every key field is assigned here, and a field left out would keep
         * dst's previous value.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserProfileItemColumnInfo src = (UserProfileItemColumnInfo) rawSrc;
            final UserProfileItemColumnInfo dst = (UserProfileItemColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.idColKey = src.idColKey;
            dst.collectionNameColKey = src.collectionNameColKey;
            dst.externParamsColKey = src.externParamsColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.firstNameColKey = src.firstNameColKey;
            dst.lastNameColKey = src.lastNameColKey;
            dst.middleNameColKey = src.middleNameColKey;
            dst.companyColKey = src.companyColKey;
            dst.branchColKey = src.branchColKey;
            dst.directionColKey = src.directionColKey;
            dst.positionColKey = src.positionColKey;
            dst.workPhoneNumberColKey = src.workPhoneNumberColKey;
            dst.emailColKey = src.emailColKey;
            dst.phoneNumberColKey = src.phoneNumberColKey;
            dst.photoFileIdColKey = src.photoFileIdColKey;
            dst.codeColKey = src.codeColKey;
            dst.biographyColKey = src.biographyColKey;
            dst.isOnboardingUserColKey = src.isOnboardingUserColKey;
            dst.mentorIdsColKey = src.mentorIdsColKey;
            dst.relatedUserProfileIdsColKey = src.relatedUserProfileIdsColKey;
            dst.tagsIdsColKey = src.tagsIdsColKey;
            dst.orderIndexColKey = src.orderIndexColKey;
            dst.groupIdsColKey = src.groupIdsColKey;
            dst.firstNameNormalizedColKey = src.firstNameNormalizedColKey;
            dst.lastNameNormalizedColKey = src.lastNameNormalizedColKey;
            dst.middleNameNormalizedColKey = src.middleNameNormalizedColKey;
            dst.positionNormalizedColKey = src.positionNormalizedColKey;
            dst.companyNormalizedColKey = src.companyNormalizedColKey;
            dst.branchNormalizedColKey = src.branchNormalizedColKey;
            dst.directionNormalizedColKey = src.directionNormalizedColKey;
            dst.workPhoneNumberNormalizedColKey = src.workPhoneNumberNormalizedColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the bound row's table, taken from the object context during injection. Stays
     * null until realm$injectObjectContext runs.
     */
    private UserProfileItemColumnInfo columnInfo;
    /**
     * Links this proxy to its realm, row, default-value policy and excluded fields. It also acts
     * as the under-construction flag that every setter checks.
     */
    private ProxyState<UserProfileItem> proxyState;

    /**
     * Proxies are created here only after an object context has been set; see newProxyInstance,
     * copyOrUpdate and createOrUpdateUsingJsonObject.
     */
    com_garnetec_core_dal_dto_UserProfileItemRealmProxy() {
        // proxyState has no initializer, so it must already be filled by realm$injectObjectContext
        // during superclass construction, or this line throws NullPointerException. After it runs,
        // setters stop treating writes as construction-time defaults.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's object context into this proxy. The null check turns repeat calls into
     * no-ops, so only the first call binds the row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that a factory filled with objectContext.set just before constructing
        // this proxy. Without that set call, the realm, row and column info read here would not
        // belong to this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context to carry UserProfileItem column info. Every factory in this
        // class supplies it, either through getColumnInfo(UserProfileItem.class) or through its
        // columnInfo parameter.
        this.columnInfo = (UserProfileItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserProfileItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Records whether setter calls made during construction may write to the row.
        // newProxyInstance and the lookup paths pass false, so wrapping an existing row never
        // writes defaults over it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stored for the realm's own use; every call made from this class passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. checkIfValid runs first, so a read on a closed
     * realm or from the wrong thread fails before the row is touched. A row whose key was stored
     * as null returns null, which the nullable key column allows.
     */
    @Override
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    /**
     * Calls made during construction are ignored, because the key is already fixed when the row is
     * created by createObjectInternal, createRowWithPrimaryKey or the builder. Any later call
     * throws RealmException after the validity check, even when it passes the current value.
     */
    @Override
    public void realmSet$compoundKey(String value) {
        if (!proxyState.isUnderConstruction()) {
            // Primary Key.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
        }
    }

    /**
     * String columns need no null test, because getString itself returns null for a null cell.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Follows one of two paths. While proxyState reports construction, the value is kept only if
     * the context accepted defaults, and it is written through the table with the default flag
     * set. After construction, the realm is checked and the row is written directly, which needs
     * an open write transaction.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are refused the value is dropped, so a proxy built around an existing
            // row cannot overwrite that row while it is being constructed.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row supplies both its table and its object key, which the table-level calls
            // below need explicitly.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the stored value as a default rather than an explicit
                // write.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction, validity is checked before any write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Every column is declared nullable, so null is stored as a real null rather than
            // rejected.
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, value);
        }
    }

    /**
     * Reads the cell at collectionNameColKey. Because the key comes from columnInfo, the column's
     * physical position in the file does not matter.
     */
    @Override
    public String realmGet$collectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    /**
     * Follows the same rule as every mutable string setter. A construction-time write lands only
     * when defaults are accepted and is tagged as a default; a later write goes straight to the
     * row inside a write transaction. For example, realmSet$collectionName(null) after
     * construction stores a null.
     */
    @Override
    public void realmSet$collectionName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.collectionNameColKey, value);
        }
    }

    /**
     * Returns the stored text unchanged; nothing here interprets any structure inside the string.
     */
    @Override
    public String realmGet$externParams() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externParamsColKey);
    }

    /**
     * Stores the string as given, with no length or format check, and null clears the cell. During
     * construction with defaults refused, the call does nothing.
     */
    @Override
    public void realmSet$externParams(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.externParamsColKey, value);
        }
    }

    /**
     * A STRING column, so the text comes back exactly as it was stored; nothing here parses it as
     * a date.
     */
    @Override
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * No date validation happens here. Any text, for example "yesterday", is accepted and stored
     * verbatim, and null clears the cell.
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
     * Read directly from the row. It is independent of createdAt, and nothing here keeps the two
     * in any order.
     */
    @Override
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Writing this column touches neither createdAt nor any other field; each setter in this class
     * changes exactly one column.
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
     * The isNull test is needed because getLong returns a primitive, which cannot express null.
     * Values written through this class come from Integer, so the (int) narrowing returns them
     * unchanged: a stored 42 comes back as 42.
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
     * Null and non-null values take separate calls because setLong takes a primitive. The null
     * test must come before the value is unboxed, or a null Integer would throw
     * NullPointerException.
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
                // value is unboxed here and widened to long for the table call.
                row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
        } else {
            // Same widening on the direct row path; for example, Integer 7 is stored as long 7.
            proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
        }
    }

    /**
     * Returns the stored first name. It never reads or derives firstNameNormalized.
     */
    @Override
    public String realmGet$firstName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstNameColKey);
    }

    /**
     * Writes firstName only. firstNameNormalized is a separate column that this call leaves alone,
     * so callers that want both kept in step must set both.
     */
    @Override
    public void realmSet$firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.firstNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.firstNameColKey, value);
        }
    }

    /**
     * Reads the lastName cell; like every getter here, it fails on a closed realm before touching
     * the row.
     */
    @Override
    public String realmGet$lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastNameColKey);
    }

    /**
     * Changes only the lastName column. lastNameNormalized keeps whatever value it had until it is
     * set on its own.
     */
    @Override
    public void realmSet$lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastNameColKey, value);
        }
    }

    /**
     * Returns null both when middleName was never set and when it was explicitly cleared; the two
     * cases cannot be told apart.
     */
    @Override
    public String realmGet$middleName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.middleNameColKey);
    }

    /**
     * A null value clears the middle name. A non-null value replaces it completely, because string
     * cells are not appended to.
     */
    @Override
    public void realmSet$middleName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.middleNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.middleNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.middleNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.middleNameColKey, value);
        }
    }

    /**
     * Reads company as plain text; nothing links it to companyNormalized or to any other table.
     */
    @Override
    public String realmGet$company() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyColKey);
    }

    /**
     * Stores company verbatim. During construction it writes only if defaults are accepted, as in
     * createObjectInternal with its true flag; afterwards it needs an active write transaction.
     */
    @Override
    public void realmSet$company(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.companyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyColKey, value);
        }
    }

    /**
     * Reads the branch cell through its resolved column key.
     */
    @Override
    public String realmGet$branch() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.branchColKey);
    }

    /**
     * Stores branch exactly as given. branchNormalized is not recomputed, so the two columns can
     * drift unless both are written.
     */
    @Override
    public void realmSet$branch(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.branchColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.branchColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.branchColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.branchColKey, value);
        }
    }

    /**
     * Reads the direction cell; like every string getter here, it returns null for an empty cell
     * without a separate null test.
     */
    @Override
    public String realmGet$direction() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.directionColKey);
    }

    /**
     * Writes direction only. On the JSON update path this setter runs after construction, so it
     * takes the direct-write branch.
     */
    @Override
    public void realmSet$direction(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.directionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.directionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.directionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.directionColKey, value);
        }
    }

    /**
     * Returns the stored position text unchanged.
     */
    @Override
    public String realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.positionColKey);
    }

    /**
     * Stores position as given and leaves positionNormalized untouched. A construction-time call
     * with defaults refused is dropped.
     */
    @Override
    public void realmSet$position(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.positionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.positionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.positionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.positionColKey, value);
        }
    }

    /**
     * The work phone number is held as text, so formatting characters such as "+" or spaces are
     * kept exactly as written.
     */
    @Override
    public String realmGet$workPhoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.workPhoneNumberColKey);
    }

    /**
     * No phone-number format check is made here; any string is stored, and null clears the cell.
     */
    @Override
    public void realmSet$workPhoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.workPhoneNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.workPhoneNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.workPhoneNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.workPhoneNumberColKey, value);
        }
    }

    /**
     * Returns the stored email text; nothing here validates or lowercases it.
     */
    @Override
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * Stores the email verbatim. A later write replaces the previous value completely, and null
     * removes it.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
        }
    }

    /**
     * Reads phoneNumber, which is a separate column from workPhoneNumber.
     */
    @Override
    public String realmGet$phoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phoneNumberColKey);
    }

    /**
     * Writes phoneNumber only, with no format checks. During construction the write is tagged as a
     * default, or dropped when defaults are refused.
     */
    @Override
    public void realmSet$phoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.phoneNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.phoneNumberColKey, value);
        }
    }

    /**
     * Returns the stored photo file identifier as text; nothing here resolves it to a file.
     */
    @Override
    public String realmGet$photoFileId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.photoFileIdColKey);
    }

    /**
     * Stores the identifier string as given. Nothing here checks that it refers to an existing
     * file.
     */
    @Override
    public void realmSet$photoFileId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoFileIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photoFileIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoFileIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.photoFileIdColKey, value);
        }
    }

    /**
     * Reads the code cell as text.
     */
    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    /**
     * Stores code verbatim. Like every setter here, after construction it checks validity before
     * writing.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeColKey, value);
        }
    }

    /**
     * Returns the whole stored biography; there is no truncation on read.
     */
    @Override
    public String realmGet$biography() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.biographyColKey);
    }

    /**
     * Stores the biography as given, with no length limit applied in this code.
     */
    @Override
    public void realmSet$biography(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.biographyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.biographyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.biographyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.biographyColKey, value);
        }
    }

    /**
     * Like the integer getters, it needs an isNull test, because getBoolean returns a primitive
     * that cannot express null. A null cell therefore comes back as null, not false.
     */
    @Override
    public Boolean realmGet$isOnboardingUser() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isOnboardingUserColKey)) {
            return null;
        }
        // The primitive result is boxed to Boolean on return.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOnboardingUserColKey);
    }

    /**
     * Null, true and false are three distinct stored states. The null test comes first so that
     * unboxing value is never attempted on null.
     */
    @Override
    public void realmSet$isOnboardingUser(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isOnboardingUserColKey, row.getObjectKey(), true);
            } else {
                // value is unboxed for setBoolean; the construction-time write is tagged as a
                // default.
                row.getTable().setBoolean(columnInfo.isOnboardingUserColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isOnboardingUserColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isOnboardingUserColKey, value);
        }
    }

    /**
     * Returns the stored string as a single value; nothing here splits it into separate ids.
     */
    @Override
    public String realmGet$mentorIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mentorIdsColKey);
    }

    /**
     * Stores the whole string as given. Any list encoding inside it is left to callers, and
     * nothing here checks that it is well formed.
     */
    @Override
    public void realmSet$mentorIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mentorIdsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mentorIdsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mentorIdsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mentorIdsColKey, value);
        }
    }

    /**
     * Returns the stored string of related profile ids without parsing it.
     */
    @Override
    public String realmGet$relatedUserProfileIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.relatedUserProfileIdsColKey);
    }

    /**
     * Replaces the whole stored string; there is no add-or-remove of single ids at this level.
     */
    @Override
    public void realmSet$relatedUserProfileIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.relatedUserProfileIdsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.relatedUserProfileIdsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.relatedUserProfileIdsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.relatedUserProfileIdsColKey, value);
        }
    }

    /**
     * Returns the tag id string exactly as stored.
     */
    @Override
    public String realmGet$tagsIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tagsIdsColKey);
    }

    /**
     * Stores the tag id string verbatim; null clears it.
     */
    @Override
    public void realmSet$tagsIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagsIdsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tagsIdsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagsIdsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tagsIdsColKey, value);
        }
    }

    /**
     * Same null handling as userId: the isNull test comes first, because getLong cannot report
     * null, and the (int) cast returns Integer-sourced values unchanged, e.g. 3 comes back as 3.
     */
    @Override
    public Integer realmGet$orderIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderIndexColKey)) {
            return null;
        }
        // Narrowing to int is exact for any value written through this class, because the setters
        // accept only Integer.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndexColKey);
    }

    /**
     * Stores a nullable ordering number. The null branch avoids unboxing; a non-null value is
     * widened to long, e.g. 10 is stored as 10L.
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
                // The construction-time write goes through the table with the default flag set,
                // and is skipped entirely when defaults are refused.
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
     * Reads groupIds, the one column the expected schema indexes.
     */
    @Override
    public String realmGet$groupIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupIdsColKey);
    }

    /**
     * Writing groupIds also maintains its index as part of the same write; the setter code itself
     * is identical to the unindexed string setters.
     */
    @Override
    public void realmSet$groupIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupIdsColKey, value);
        }
    }

    /**
     * Returns whatever was last stored for firstNameNormalized; it is not computed from firstName.
     */
    @Override
    public String realmGet$firstNameNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstNameNormalizedColKey);
    }

    /**
     * Stores the given text without transforming it. Any normalization must already have been
     * applied by the caller.
     */
    @Override
    public void realmSet$firstNameNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameNormalizedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.firstNameNormalizedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstNameNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.firstNameNormalizedColKey, value);
        }
    }

    /**
     * Returns the stored lastNameNormalized text.
     */
    @Override
    public String realmGet$lastNameNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastNameNormalizedColKey);
    }

    /**
     * No normalization happens here; the value is written exactly as passed, and null clears it.
     */
    @Override
    public void realmSet$lastNameNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameNormalizedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastNameNormalizedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastNameNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastNameNormalizedColKey, value);
        }
    }

    /**
     * Returns the stored middleNameNormalized text.
     */
    @Override
    public String realmGet$middleNameNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.middleNameNormalizedColKey);
    }

    /**
     * Writes this column alone; middleName is not read or changed.
     */
    @Override
    public void realmSet$middleNameNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.middleNameNormalizedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.middleNameNormalizedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.middleNameNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.middleNameNormalizedColKey, value);
        }
    }

    /**
     * Returns the stored positionNormalized text.
     */
    @Override
    public String realmGet$positionNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.positionNormalizedColKey);
    }

    /**
     * Stores the given text unchanged. A construction-time call is dropped when defaults are
     * refused.
     */
    @Override
    public void realmSet$positionNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.positionNormalizedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.positionNormalizedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.positionNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.positionNormalizedColKey, value);
        }
    }

    /**
     * Returns the stored companyNormalized text.
     */
    @Override
    public String realmGet$companyNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyNormalizedColKey);
    }

    /**
     * Writes companyNormalized only; company keeps its own value.
     */
    @Override
    public void realmSet$companyNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyNormalizedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.companyNormalizedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyNormalizedColKey, value);
        }
    }

    /**
     * Returns the stored branchNormalized text.
     */
    @Override
    public String realmGet$branchNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.branchNormalizedColKey);
    }

    /**
     * Stores the text verbatim; after construction the write needs an active write transaction.
     */
    @Override
    public void realmSet$branchNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.branchNormalizedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.branchNormalizedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.branchNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.branchNormalizedColKey, value);
        }
    }

    /**
     * Returns the stored directionNormalized text.
     */
    @Override
    public String realmGet$directionNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.directionNormalizedColKey);
    }

    /**
     * Writes directionNormalized only, exactly as given.
     */
    @Override
    public void realmSet$directionNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.directionNormalizedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.directionNormalizedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.directionNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.directionNormalizedColKey, value);
        }
    }

    /**
     * Returns the stored workPhoneNumberNormalized text.
     */
    @Override
    public String realmGet$workPhoneNumberNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.workPhoneNumberNormalizedColKey);
    }

    /**
     * Stores the given text unchanged. Nothing here derives it from workPhoneNumber or keeps the
     * two in step.
     */
    @Override
    public void realmSet$workPhoneNumberNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.workPhoneNumberNormalizedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.workPhoneNumberNormalizedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.workPhoneNumberNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.workPhoneNumberNormalizedColKey, value);
        }
    }

    /**
     * Declares the shape this class expects the UserProfileItem table to have: 34 persisted
     * properties in the same order as the column-key fields, none of them REQUIRED, compoundKey as
     * the string primary key and groupIds as the only indexed column. Changing a type, flag or
     * name here without matching the accessors would make them read columns with the wrong call.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Capacity 34 matches the addPersistedProperty calls below, and the trailing 0 reserves
        // room for no computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserProfileItem", false, 34, 0);
        // The primary key is a nullable string, so a key may be null. The lookup paths handle that
        // case with findFirstNull.
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("externParams", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // INTEGER column behind the Integer userId accessor; the getters narrow it back to int.
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("firstName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lastName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("middleName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("company", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("branch", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("direction", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("position", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("workPhoneNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("email", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("phoneNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("photoFileId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("biography", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The only BOOLEAN column, backing the Boolean isOnboardingUser accessor.
        builder.addPersistedProperty("isOnboardingUser", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mentorIds", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("relatedUserProfileIds", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("tagsIds", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The second and last INTEGER column, behind orderIndex.
        builder.addPersistedProperty("orderIndex", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The only property flagged INDEXED.
        builder.addPersistedProperty("groupIds", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("firstNameNormalized", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lastNameNormalized", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("middleNameNormalized", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("positionNormalized", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("companyNormalized", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("branchNormalized", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("directionNormalized", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("workPhoneNumberNormalized", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Returns the finished description, which the static field keeps for as long as the class
        // is loaded.
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loads instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Factory for the column-key holder. The schema passed in must contain a UserProfileItem
     * entry, because the constructor looks it up by that name.
     */
    public static UserProfileItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserProfileItemColumnInfo(schemaInfo);
    }

    /**
     * Writes one JSON object into the realm. With update set, it reuses the row whose compoundKey
     * matches; otherwise, or when no row matches, it creates a row with the JSON key. It then
     * copies each present field through the proxy setters and returns the managed proxy. The
     * caller must already be inside a write transaction, because every setter below writes
     * directly.
     */
    public static UserProfileItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Nothing is excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_garnetec_core_dal_dto_UserProfileItemRealmProxy obj = null;
        // With update set, an existing row whose key matches the JSON is reused instead of a new
        // one being created.
        if (update) {
            Table table = realm.getTable(UserProfileItem.class);
            // The key is taken from the realm's own schema rather than a parameter, so it is
            // correct for this realm's file.
            long pkColumnKey = ((UserProfileItemColumnInfo) realm.getSchema().getColumnInfo(UserProfileItem.class)).compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for an explicit JSON null and for a missing key. So JSON without
            // compoundKey searches for the row whose key is null: for example, {"id":"7"} with
            // update true updates that null-key row if one exists.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            // A row was found: wrap it in a proxy with defaults refused, so constructing the proxy
            // leaves the stored values alone.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Set, construct and clear must happen in this order. The finally block clears
                    // the context even if construction throws, so this row never leaks into the
                    // next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserProfileItem.class), false, Collections.<String> emptyList());
                    obj = new com_garnetec_core_dal_dto_UserProfileItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no matching row was found; a new row is then
        // created with the key from the JSON.
        if (obj == null) {
            // has() is used here instead of isNull(), so a missing key is an error while an
            // explicit null key is accepted.
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    // Creates the row with a null primary key. The true argument is the
                    // default-acceptance setting, which the lookup path passes as false.
                    obj = (com_garnetec_core_dal_dto_UserProfileItemRealmProxy) realm.createObjectInternal(UserProfileItem.class, null, true, excludeFields);
                } else {
                    // The key string from the JSON becomes the new row's primary key at creation
                    // time, which is why the field loop below never sets compoundKey.
                    obj = (com_garnetec_core_dal_dto_UserProfileItemRealmProxy) realm.createObjectInternal(UserProfileItem.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                // Reached when no matching row exists and the JSON has no key. For example, update
                // false with {"id":"7"} throws here before anything is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }
        // Every following write goes through a fully constructed proxy, so each setter checks the
        // realm and writes the row directly.
        com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) obj;
        // Each field follows the same rule: an absent key leaves the column untouched, an explicit
        // null clears it, and any other value is converted with getString, getInt or getBoolean.
        // On the update path, absent keys therefore keep the row's old values.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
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
        // getInt throws JSONException if the value cannot be read as an int. The call then stops,
        // and fields written before this one stay written.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                // The int returned by getInt is boxed to Integer for the setter.
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                objProxy.realmSet$firstName(null);
            } else {
                objProxy.realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                objProxy.realmSet$lastName(null);
            } else {
                objProxy.realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("middleName")) {
            if (json.isNull("middleName")) {
                objProxy.realmSet$middleName(null);
            } else {
                objProxy.realmSet$middleName((String) json.getString("middleName"));
            }
        }
        if (json.has("company")) {
            if (json.isNull("company")) {
                objProxy.realmSet$company(null);
            } else {
                objProxy.realmSet$company((String) json.getString("company"));
            }
        }
        if (json.has("branch")) {
            if (json.isNull("branch")) {
                objProxy.realmSet$branch(null);
            } else {
                objProxy.realmSet$branch((String) json.getString("branch"));
            }
        }
        if (json.has("direction")) {
            if (json.isNull("direction")) {
                objProxy.realmSet$direction(null);
            } else {
                objProxy.realmSet$direction((String) json.getString("direction"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                objProxy.realmSet$position(null);
            } else {
                objProxy.realmSet$position((String) json.getString("position"));
            }
        }
        if (json.has("workPhoneNumber")) {
            if (json.isNull("workPhoneNumber")) {
                objProxy.realmSet$workPhoneNumber(null);
            } else {
                objProxy.realmSet$workPhoneNumber((String) json.getString("workPhoneNumber"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                objProxy.realmSet$phoneNumber(null);
            } else {
                objProxy.realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        if (json.has("photoFileId")) {
            if (json.isNull("photoFileId")) {
                objProxy.realmSet$photoFileId(null);
            } else {
                objProxy.realmSet$photoFileId((String) json.getString("photoFileId"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("biography")) {
            if (json.isNull("biography")) {
                objProxy.realmSet$biography(null);
            } else {
                objProxy.realmSet$biography((String) json.getString("biography"));
            }
        }
        // getBoolean throws JSONException for values it cannot read as a boolean, and fields
        // written before this one stay written.
        if (json.has("isOnboardingUser")) {
            if (json.isNull("isOnboardingUser")) {
                objProxy.realmSet$isOnboardingUser(null);
            } else {
                // The primitive boolean is boxed to Boolean for the setter.
                objProxy.realmSet$isOnboardingUser((boolean) json.getBoolean("isOnboardingUser"));
            }
        }
        if (json.has("mentorIds")) {
            if (json.isNull("mentorIds")) {
                objProxy.realmSet$mentorIds(null);
            } else {
                objProxy.realmSet$mentorIds((String) json.getString("mentorIds"));
            }
        }
        if (json.has("relatedUserProfileIds")) {
            if (json.isNull("relatedUserProfileIds")) {
                objProxy.realmSet$relatedUserProfileIds(null);
            } else {
                objProxy.realmSet$relatedUserProfileIds((String) json.getString("relatedUserProfileIds"));
            }
        }
        if (json.has("tagsIds")) {
            if (json.isNull("tagsIds")) {
                objProxy.realmSet$tagsIds(null);
            } else {
                objProxy.realmSet$tagsIds((String) json.getString("tagsIds"));
            }
        }
        // orderIndex follows the same integer rule as userId, including partial writes on failure.
        if (json.has("orderIndex")) {
            if (json.isNull("orderIndex")) {
                objProxy.realmSet$orderIndex(null);
            } else {
                objProxy.realmSet$orderIndex((int) json.getInt("orderIndex"));
            }
        }
        // groupIds is set through the indexed column's setter; the JSON handling is the same as
        // for the other strings.
        if (json.has("groupIds")) {
            if (json.isNull("groupIds")) {
                objProxy.realmSet$groupIds(null);
            } else {
                objProxy.realmSet$groupIds((String) json.getString("groupIds"));
            }
        }
        if (json.has("firstNameNormalized")) {
            if (json.isNull("firstNameNormalized")) {
                objProxy.realmSet$firstNameNormalized(null);
            } else {
                objProxy.realmSet$firstNameNormalized((String) json.getString("firstNameNormalized"));
            }
        }
        if (json.has("lastNameNormalized")) {
            if (json.isNull("lastNameNormalized")) {
                objProxy.realmSet$lastNameNormalized(null);
            } else {
                objProxy.realmSet$lastNameNormalized((String) json.getString("lastNameNormalized"));
            }
        }
        if (json.has("middleNameNormalized")) {
            if (json.isNull("middleNameNormalized")) {
                objProxy.realmSet$middleNameNormalized(null);
            } else {
                objProxy.realmSet$middleNameNormalized((String) json.getString("middleNameNormalized"));
            }
        }
        if (json.has("positionNormalized")) {
            if (json.isNull("positionNormalized")) {
                objProxy.realmSet$positionNormalized(null);
            } else {
                objProxy.realmSet$positionNormalized((String) json.getString("positionNormalized"));
            }
        }
        if (json.has("companyNormalized")) {
            if (json.isNull("companyNormalized")) {
                objProxy.realmSet$companyNormalized(null);
            } else {
                objProxy.realmSet$companyNormalized((String) json.getString("companyNormalized"));
            }
        }
        if (json.has("branchNormalized")) {
            if (json.isNull("branchNormalized")) {
                objProxy.realmSet$branchNormalized(null);
            } else {
                objProxy.realmSet$branchNormalized((String) json.getString("branchNormalized"));
            }
        }
        if (json.has("directionNormalized")) {
            if (json.isNull("directionNormalized")) {
                objProxy.realmSet$directionNormalized(null);
            } else {
                objProxy.realmSet$directionNormalized((String) json.getString("directionNormalized"));
            }
        }
        if (json.has("workPhoneNumberNormalized")) {
            if (json.isNull("workPhoneNumberNormalized")) {
                objProxy.realmSet$workPhoneNumberNormalized(null);
            } else {
                objProxy.realmSet$workPhoneNumberNormalized((String) json.getString("workPhoneNumberNormalized"));
            }
        }
        // Returns the managed proxy, whether an existing row was reused or a new one created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged UserProfileItem and then hands it to copyToRealm,
     * so the whole object is built in memory before any row exists. Unlike
     * createOrUpdateUsingJsonObject, this path never looks for an existing row to update.
     */
    @SuppressWarnings("cast")
    public static UserProfileItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether the compoundKey name appeared at all; a null value still counts.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so the setters below store into it without touching
        // any realm.
        final UserProfileItem obj = new UserProfileItem();
        com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject and endObject
        // bracket the loop.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched in one chain, so a name that appears twice in the stream is
            // applied twice and the later value wins.
            if (name.equals("compoundKey")) {
                // peek separates a JSON null from a value. The null token must still be consumed
                // with skipValue, or the next nextName call would find it instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // Set after either branch, so {"compoundKey": null} passes the later check and
                // produces an object with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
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
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException when the token cannot be exactly
                    // represented as an int, e.g. 2.5 or 3000000000. Nothing has reached the realm
                    // at that point.
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstName(null);
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastName(null);
                }
            } else if (name.equals("middleName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$middleName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$middleName(null);
                }
            } else if (name.equals("company")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$company((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$company(null);
                }
            } else if (name.equals("branch")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$branch((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$branch(null);
                }
            } else if (name.equals("direction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$direction((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$direction(null);
                }
            } else if (name.equals("position")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$position((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$position(null);
                }
            } else if (name.equals("workPhoneNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$workPhoneNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$workPhoneNumber(null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
            } else if (name.equals("phoneNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phoneNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phoneNumber(null);
                }
            } else if (name.equals("photoFileId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoFileId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoFileId(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("biography")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$biography((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$biography(null);
                }
            } else if (name.equals("isOnboardingUser")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean needs a literal true or false token; a quoted "true" is a string
                    // token and makes it throw.
                    objProxy.realmSet$isOnboardingUser((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isOnboardingUser(null);
                }
            } else if (name.equals("mentorIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mentorIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mentorIds(null);
                }
            } else if (name.equals("relatedUserProfileIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$relatedUserProfileIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$relatedUserProfileIds(null);
                }
            } else if (name.equals("tagsIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tagsIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tagsIds(null);
                }
            } else if (name.equals("orderIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    // orderIndex uses the same nextInt conversion and failure rule as userId.
                    objProxy.realmSet$orderIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderIndex(null);
                }
            } else if (name.equals("groupIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupIds(null);
                }
            } else if (name.equals("firstNameNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstNameNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstNameNormalized(null);
                }
            } else if (name.equals("lastNameNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastNameNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastNameNormalized(null);
                }
            } else if (name.equals("middleNameNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$middleNameNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$middleNameNormalized(null);
                }
            } else if (name.equals("positionNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$positionNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$positionNormalized(null);
                }
            } else if (name.equals("companyNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$companyNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$companyNormalized(null);
                }
            } else if (name.equals("branchNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$branchNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$branchNormalized(null);
                }
            } else if (name.equals("directionNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$directionNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$directionNormalized(null);
                }
            } else if (name.equals("workPhoneNumberNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$workPhoneNumberNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$workPhoneNumberNormalized(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra fields do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object.
        reader.endObject();
        // The key check runs only after the whole object has been read, so a missing compoundKey
        // is reported with the reader already past this object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // copyToRealm creates the managed row from the assembled object and returns its managed
        // counterpart.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is set with defaults refused and no excluded
     * fields, the constructor picks it up through realm$injectObjectContext, and the context is
     * then cleared.
     */
    static com_garnetec_core_dal_dto_UserProfileItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating exception for constructor of UserProfileItem.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserProfileItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_UserProfileItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_UserProfileItemRealmProxy();
        // Clearing right after construction keeps this row out of any later proxy built on the
        // same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying any UserProfileItem into a realm. A live managed object of the same
     * file comes back unchanged, a source already copied comes from the cache, and otherwise
     * update chooses between overwriting the row with the same compoundKey and creating a new row.
     * The cache maps each source object to its managed result for the current operation.
     */
    public static UserProfileItem copyOrUpdate(Realm realm, UserProfileItemColumnInfo columnInfo, UserProfileItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The shortcut applies only to live managed proxies; frozen and unmanaged objects fall
        // through and are copied as plain data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects from another thread are rejected with IllegalArgumentException, even
            // when they come from the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file and same thread: the object is already managed here, so it is returned as
            // is and nothing is written, even when update is true.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the result already produced for this source in the current operation, so one
        // source copied twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserProfileItem) cachedRealmObject;
        }

        UserProfileItem realmObject = null;
        boolean canUpdate = update;
        // The row is found by the source's compoundKey, read through the source's own getter,
        // which works for both unmanaged and managed sources.
        if (canUpdate) {
            Table table = realm.getTable(UserProfileItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null key matches the row whose key is null, if there is one.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row has that key, so the method falls back to creating a new row; update is still
            // passed to copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with defaults refused, so building the proxy
                    // does not disturb the stored values before update overwrites them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_UserProfileItemRealmProxy();
                    // Cached before update runs, so any later lookup of the same source in this
                    // operation finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every column of the found row from the source, while copy builds a new
        // row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every column of newObject, wraps it in a proxy and records it in
     * the cache. It does no lookup of its own, so finding and reusing an existing row is left to
     * copyOrUpdate.
     */
    public static UserProfileItem copy(Realm realm, UserProfileItemColumnInfo columnInfo, UserProfileItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserProfileItem) cachedRealmObject;
        }

        // The cast needs the source to implement the proxy interface, which the unmanaged model
        // and this proxy both do.
        com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) newObject;

        Table table = realm.getTable(UserProfileItem.class);
        // The builder collects column values and writes them in one step when the object is
        // created. flags are handed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        // Integer and Boolean values, null included, go through addInteger and addBoolean; every
        // other column is a string.
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.firstNameColKey, realmObjectSource.realmGet$firstName());
        builder.addString(columnInfo.lastNameColKey, realmObjectSource.realmGet$lastName());
        builder.addString(columnInfo.middleNameColKey, realmObjectSource.realmGet$middleName());
        builder.addString(columnInfo.companyColKey, realmObjectSource.realmGet$company());
        builder.addString(columnInfo.branchColKey, realmObjectSource.realmGet$branch());
        builder.addString(columnInfo.directionColKey, realmObjectSource.realmGet$direction());
        builder.addString(columnInfo.positionColKey, realmObjectSource.realmGet$position());
        builder.addString(columnInfo.workPhoneNumberColKey, realmObjectSource.realmGet$workPhoneNumber());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.phoneNumberColKey, realmObjectSource.realmGet$phoneNumber());
        builder.addString(columnInfo.photoFileIdColKey, realmObjectSource.realmGet$photoFileId());
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.biographyColKey, realmObjectSource.realmGet$biography());
        // The nullable Boolean is passed as is, so a null source value becomes a null cell.
        builder.addBoolean(columnInfo.isOnboardingUserColKey, realmObjectSource.realmGet$isOnboardingUser());
        builder.addString(columnInfo.mentorIdsColKey, realmObjectSource.realmGet$mentorIds());
        builder.addString(columnInfo.relatedUserProfileIdsColKey, realmObjectSource.realmGet$relatedUserProfileIds());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.firstNameNormalizedColKey, realmObjectSource.realmGet$firstNameNormalized());
        builder.addString(columnInfo.lastNameNormalizedColKey, realmObjectSource.realmGet$lastNameNormalized());
        builder.addString(columnInfo.middleNameNormalizedColKey, realmObjectSource.realmGet$middleNameNormalized());
        builder.addString(columnInfo.positionNormalizedColKey, realmObjectSource.realmGet$positionNormalized());
        builder.addString(columnInfo.companyNormalizedColKey, realmObjectSource.realmGet$companyNormalized());
        builder.addString(columnInfo.branchNormalizedColKey, realmObjectSource.realmGet$branchNormalized());
        builder.addString(columnInfo.directionNormalizedColKey, realmObjectSource.realmGet$directionNormalized());
        builder.addString(columnInfo.workPhoneNumberNormalizedColKey, realmObjectSource.realmGet$workPhoneNumberNormalized());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the created row without reapplying defaults.
        io.realm.com_garnetec_core_dal_dto_UserProfileItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without creating a proxy, and returns the new
     * row's key. It never overwrites: a key that already exists is reported as a duplicate, and
     * null fields of the source are skipped instead of written, leaving the new row's default for
     * that column.
     */
    public static long insert(Realm realm, UserProfileItem object, Map<RealmModel,Long> cache) {
        // A live managed object of this same file is already stored, so its own key is returned
        // and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserProfileItem.class);
        // The native pointer lets the per-column writes below call the table directly.
        long tableNativePtr = table.getNativePtr();
        UserProfileItemColumnInfo columnInfo = (UserProfileItemColumnInfo) realm.getSchema().getColumnInfo(UserProfileItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$compoundKey();
        if (primaryKeyValue == null) {
            // The lookup mirrors the other paths: a null key searches for the null-key row, any
            // other key for the exact string.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey both creates the row and stores its key, which is why
            // compoundKey is not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with this key is reported through throwDuplicatePrimaryKeyException
            // rather than reused; insertOrUpdate is the variant that writes over it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written and keyed by the source object, so the batch form
        // skips it if it shows up again.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$id();
        // Null fields are skipped on a fresh row; compare insertOrUpdate, which has to clear them.
        if (realmGet$id != null) {
            // The final false marks each write as an explicit value rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        // The Integer is unboxed into nativeSetLong only after the null test, so no
        // NullPointerException can arise.
        Integer realmGet$userId = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        }
        String realmGet$firstName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, rowIndex, realmGet$firstName, false);
        }
        String realmGet$lastName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, rowIndex, realmGet$lastName, false);
        }
        String realmGet$middleName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$middleName();
        if (realmGet$middleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.middleNameColKey, rowIndex, realmGet$middleName, false);
        }
        String realmGet$company = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$company();
        if (realmGet$company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyColKey, rowIndex, realmGet$company, false);
        }
        String realmGet$branch = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        }
        String realmGet$direction = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$direction();
        if (realmGet$direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directionColKey, rowIndex, realmGet$direction, false);
        }
        String realmGet$position = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$position();
        if (realmGet$position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.positionColKey, rowIndex, realmGet$position, false);
        }
        String realmGet$workPhoneNumber = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$workPhoneNumber();
        if (realmGet$workPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workPhoneNumberColKey, rowIndex, realmGet$workPhoneNumber, false);
        }
        String realmGet$email = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        }
        String realmGet$phoneNumber = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
        }
        String realmGet$photoFileId = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$photoFileId();
        if (realmGet$photoFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoFileIdColKey, rowIndex, realmGet$photoFileId, false);
        }
        String realmGet$code = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        }
        String realmGet$biography = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$biography();
        if (realmGet$biography != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.biographyColKey, rowIndex, realmGet$biography, false);
        }
        // The Boolean is unboxed into nativeSetBoolean only when it is non-null.
        Boolean realmGet$isOnboardingUser = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$isOnboardingUser();
        if (realmGet$isOnboardingUser != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnboardingUserColKey, rowIndex, realmGet$isOnboardingUser, false);
        }
        String realmGet$mentorIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$mentorIds();
        if (realmGet$mentorIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mentorIdsColKey, rowIndex, realmGet$mentorIds, false);
        }
        String realmGet$relatedUserProfileIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$relatedUserProfileIds();
        if (realmGet$relatedUserProfileIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedUserProfileIdsColKey, rowIndex, realmGet$relatedUserProfileIds, false);
        }
        String realmGet$tagsIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        }
        Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        }
        String realmGet$firstNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$firstNameNormalized();
        if (realmGet$firstNameNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameNormalizedColKey, rowIndex, realmGet$firstNameNormalized, false);
        }
        String realmGet$lastNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$lastNameNormalized();
        if (realmGet$lastNameNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameNormalizedColKey, rowIndex, realmGet$lastNameNormalized, false);
        }
        String realmGet$middleNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$middleNameNormalized();
        if (realmGet$middleNameNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.middleNameNormalizedColKey, rowIndex, realmGet$middleNameNormalized, false);
        }
        String realmGet$positionNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$positionNormalized();
        if (realmGet$positionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.positionNormalizedColKey, rowIndex, realmGet$positionNormalized, false);
        }
        String realmGet$companyNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$companyNormalized();
        if (realmGet$companyNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyNormalizedColKey, rowIndex, realmGet$companyNormalized, false);
        }
        String realmGet$branchNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$branchNormalized();
        if (realmGet$branchNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchNormalizedColKey, rowIndex, realmGet$branchNormalized, false);
        }
        String realmGet$directionNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$directionNormalized();
        if (realmGet$directionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directionNormalizedColKey, rowIndex, realmGet$directionNormalized, false);
        }
        String realmGet$workPhoneNumberNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$workPhoneNumberNormalized();
        if (realmGet$workPhoneNumberNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workPhoneNumberNormalizedColKey, rowIndex, realmGet$workPhoneNumberNormalized, false);
        }
        // rowIndex holds the key from createRowWithPrimaryKey, the same kind of value the early
        // return gives through getObjectKey.
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, column info and primary-key column once, then
     * applies the single-object logic to each element. Each element must be a UserProfileItem or
     * the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserProfileItem.class);
        long tableNativePtr = table.getNativePtr();
        UserProfileItemColumnInfo columnInfo = (UserProfileItemColumnInfo) realm.getSchema().getColumnInfo(UserProfileItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        UserProfileItem object = null;
        while (objects.hasNext()) {
            object = (UserProfileItem) objects.next();
            // Objects already in the cache were handled earlier in this batch or by the caller, so
            // a repeated element is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this file is recorded with its existing key and not written
            // again.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$compoundKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A row is created only when no row holds the key; otherwise the duplicate is
            // reported, as in the single-object insert.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The cache entry is added before the field writes, matching the single-object form.
            cache.put(object, rowIndex);
            String realmGet$id = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$id();
            // As in single insert, null fields are skipped because the row was just created.
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            }
            String realmGet$externParams = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            Integer realmGet$userId = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            }
            String realmGet$firstName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, rowIndex, realmGet$firstName, false);
            }
            String realmGet$lastName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, rowIndex, realmGet$lastName, false);
            }
            String realmGet$middleName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$middleName();
            if (realmGet$middleName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.middleNameColKey, rowIndex, realmGet$middleName, false);
            }
            String realmGet$company = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$company();
            if (realmGet$company != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyColKey, rowIndex, realmGet$company, false);
            }
            String realmGet$branch = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            }
            String realmGet$direction = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$direction();
            if (realmGet$direction != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.directionColKey, rowIndex, realmGet$direction, false);
            }
            String realmGet$position = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$position();
            if (realmGet$position != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.positionColKey, rowIndex, realmGet$position, false);
            }
            String realmGet$workPhoneNumber = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$workPhoneNumber();
            if (realmGet$workPhoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workPhoneNumberColKey, rowIndex, realmGet$workPhoneNumber, false);
            }
            String realmGet$email = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            }
            String realmGet$phoneNumber = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$phoneNumber();
            if (realmGet$phoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
            }
            String realmGet$photoFileId = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$photoFileId();
            if (realmGet$photoFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoFileIdColKey, rowIndex, realmGet$photoFileId, false);
            }
            String realmGet$code = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
            }
            String realmGet$biography = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$biography();
            if (realmGet$biography != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.biographyColKey, rowIndex, realmGet$biography, false);
            }
            Boolean realmGet$isOnboardingUser = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$isOnboardingUser();
            if (realmGet$isOnboardingUser != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnboardingUserColKey, rowIndex, realmGet$isOnboardingUser, false);
            }
            String realmGet$mentorIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$mentorIds();
            if (realmGet$mentorIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mentorIdsColKey, rowIndex, realmGet$mentorIds, false);
            }
            String realmGet$relatedUserProfileIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$relatedUserProfileIds();
            if (realmGet$relatedUserProfileIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedUserProfileIdsColKey, rowIndex, realmGet$relatedUserProfileIds, false);
            }
            String realmGet$tagsIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$tagsIds();
            if (realmGet$tagsIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
            }
            Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$orderIndex();
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
            }
            String realmGet$groupIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$groupIds();
            if (realmGet$groupIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
            }
            String realmGet$firstNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$firstNameNormalized();
            if (realmGet$firstNameNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameNormalizedColKey, rowIndex, realmGet$firstNameNormalized, false);
            }
            String realmGet$lastNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$lastNameNormalized();
            if (realmGet$lastNameNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameNormalizedColKey, rowIndex, realmGet$lastNameNormalized, false);
            }
            String realmGet$middleNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$middleNameNormalized();
            if (realmGet$middleNameNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.middleNameNormalizedColKey, rowIndex, realmGet$middleNameNormalized, false);
            }
            String realmGet$positionNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$positionNormalized();
            if (realmGet$positionNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.positionNormalizedColKey, rowIndex, realmGet$positionNormalized, false);
            }
            String realmGet$companyNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$companyNormalized();
            if (realmGet$companyNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyNormalizedColKey, rowIndex, realmGet$companyNormalized, false);
            }
            String realmGet$branchNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$branchNormalized();
            if (realmGet$branchNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchNormalizedColKey, rowIndex, realmGet$branchNormalized, false);
            }
            String realmGet$directionNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$directionNormalized();
            if (realmGet$directionNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.directionNormalizedColKey, rowIndex, realmGet$directionNormalized, false);
            }
            String realmGet$workPhoneNumberNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$workPhoneNumberNormalized();
            if (realmGet$workPhoneNumberNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workPhoneNumberNormalizedColKey, rowIndex, realmGet$workPhoneNumberNormalized, false);
            }
        }
    }

    /**
     * Upsert form of insert. It reuses the row whose compoundKey matches, or creates one, then
     * writes every column, explicitly nulling those the source leaves null, so the row ends up
     * mirroring the source. For example, a stored row with email "a@x" and a source with email
     * null ends with email null.
     */
    public static long insertOrUpdate(Realm realm, UserProfileItem object, Map<RealmModel,Long> cache) {
        // A live managed object of this file is already the stored row, so its key is returned
        // with no writes.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserProfileItem.class);
        long tableNativePtr = table.getNativePtr();
        UserProfileItemColumnInfo columnInfo = (UserProfileItemColumnInfo) realm.getSchema().getColumnInfo(UserProfileItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // An existing row is reused with no duplicate error, unlike insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the column writes, keyed by the source object, so batch callers skip
        // repeats.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Without this null write, a value left over from the row's previous contents would
            // survive the upsert.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        Integer realmGet$userId = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        } else {
            // A null userId clears the integer cell instead of leaving the old number in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        String realmGet$firstName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColKey, rowIndex, false);
        }
        String realmGet$lastName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColKey, rowIndex, false);
        }
        String realmGet$middleName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$middleName();
        if (realmGet$middleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.middleNameColKey, rowIndex, realmGet$middleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.middleNameColKey, rowIndex, false);
        }
        String realmGet$company = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$company();
        if (realmGet$company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyColKey, rowIndex, realmGet$company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyColKey, rowIndex, false);
        }
        String realmGet$branch = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
        }
        String realmGet$direction = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$direction();
        if (realmGet$direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directionColKey, rowIndex, realmGet$direction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.directionColKey, rowIndex, false);
        }
        String realmGet$position = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$position();
        if (realmGet$position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.positionColKey, rowIndex, realmGet$position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.positionColKey, rowIndex, false);
        }
        String realmGet$workPhoneNumber = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$workPhoneNumber();
        if (realmGet$workPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workPhoneNumberColKey, rowIndex, realmGet$workPhoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workPhoneNumberColKey, rowIndex, false);
        }
        String realmGet$email = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
        }
        String realmGet$phoneNumber = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, false);
        }
        String realmGet$photoFileId = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$photoFileId();
        if (realmGet$photoFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoFileIdColKey, rowIndex, realmGet$photoFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoFileIdColKey, rowIndex, false);
        }
        String realmGet$code = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
        }
        String realmGet$biography = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$biography();
        if (realmGet$biography != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.biographyColKey, rowIndex, realmGet$biography, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.biographyColKey, rowIndex, false);
        }
        Boolean realmGet$isOnboardingUser = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$isOnboardingUser();
        if (realmGet$isOnboardingUser != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnboardingUserColKey, rowIndex, realmGet$isOnboardingUser, false);
        } else {
            // A null isOnboardingUser clears the cell, so the row reads back null rather than its
            // previous true or false.
            Table.nativeSetNull(tableNativePtr, columnInfo.isOnboardingUserColKey, rowIndex, false);
        }
        String realmGet$mentorIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$mentorIds();
        if (realmGet$mentorIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mentorIdsColKey, rowIndex, realmGet$mentorIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mentorIdsColKey, rowIndex, false);
        }
        String realmGet$relatedUserProfileIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$relatedUserProfileIds();
        if (realmGet$relatedUserProfileIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedUserProfileIdsColKey, rowIndex, realmGet$relatedUserProfileIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relatedUserProfileIdsColKey, rowIndex, false);
        }
        String realmGet$tagsIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
        }
        Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
        }
        String realmGet$firstNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$firstNameNormalized();
        if (realmGet$firstNameNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameNormalizedColKey, rowIndex, realmGet$firstNameNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameNormalizedColKey, rowIndex, false);
        }
        String realmGet$lastNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$lastNameNormalized();
        if (realmGet$lastNameNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameNormalizedColKey, rowIndex, realmGet$lastNameNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameNormalizedColKey, rowIndex, false);
        }
        String realmGet$middleNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$middleNameNormalized();
        if (realmGet$middleNameNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.middleNameNormalizedColKey, rowIndex, realmGet$middleNameNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.middleNameNormalizedColKey, rowIndex, false);
        }
        String realmGet$positionNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$positionNormalized();
        if (realmGet$positionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.positionNormalizedColKey, rowIndex, realmGet$positionNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.positionNormalizedColKey, rowIndex, false);
        }
        String realmGet$companyNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$companyNormalized();
        if (realmGet$companyNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyNormalizedColKey, rowIndex, realmGet$companyNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyNormalizedColKey, rowIndex, false);
        }
        String realmGet$branchNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$branchNormalized();
        if (realmGet$branchNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchNormalizedColKey, rowIndex, realmGet$branchNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchNormalizedColKey, rowIndex, false);
        }
        String realmGet$directionNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$directionNormalized();
        if (realmGet$directionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directionNormalizedColKey, rowIndex, realmGet$directionNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.directionNormalizedColKey, rowIndex, false);
        }
        String realmGet$workPhoneNumberNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$workPhoneNumberNormalized();
        if (realmGet$workPhoneNumberNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workPhoneNumberNormalizedColKey, rowIndex, realmGet$workPhoneNumberNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workPhoneNumberNormalizedColKey, rowIndex, false);
        }
        // Returns the reused or created row's key.
        return rowIndex;
    }

    /**
     * Batch upsert. It resolves the table and column info once, then applies the single-object
     * insertOrUpdate logic to each element in iteration order, so if two different objects share a
     * key, the later one's values win in that row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserProfileItem.class);
        long tableNativePtr = table.getNativePtr();
        UserProfileItemColumnInfo columnInfo = (UserProfileItemColumnInfo) realm.getSchema().getColumnInfo(UserProfileItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        UserProfileItem object = null;
        while (objects.hasNext()) {
            object = (UserProfileItem) objects.next();
            // Elements already in the cache are skipped, so the same instance listed twice is
            // written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this file is recorded with its own key and left as is.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$compoundKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // No row with this key yet, so one is created; otherwise the existing row is reused
            // and overwritten.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                // Every null source field becomes an explicit null, exactly as in the
                // single-object form.
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$collectionName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$collectionName();
            if (realmGet$collectionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
            }
            String realmGet$externParams = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$externParams();
            if (realmGet$externParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            Integer realmGet$userId = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            String realmGet$firstName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, rowIndex, realmGet$firstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColKey, rowIndex, false);
            }
            String realmGet$lastName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, rowIndex, realmGet$lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColKey, rowIndex, false);
            }
            String realmGet$middleName = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$middleName();
            if (realmGet$middleName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.middleNameColKey, rowIndex, realmGet$middleName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.middleNameColKey, rowIndex, false);
            }
            String realmGet$company = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$company();
            if (realmGet$company != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyColKey, rowIndex, realmGet$company, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.companyColKey, rowIndex, false);
            }
            String realmGet$branch = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
            }
            String realmGet$direction = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$direction();
            if (realmGet$direction != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.directionColKey, rowIndex, realmGet$direction, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.directionColKey, rowIndex, false);
            }
            String realmGet$position = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$position();
            if (realmGet$position != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.positionColKey, rowIndex, realmGet$position, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.positionColKey, rowIndex, false);
            }
            String realmGet$workPhoneNumber = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$workPhoneNumber();
            if (realmGet$workPhoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workPhoneNumberColKey, rowIndex, realmGet$workPhoneNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workPhoneNumberColKey, rowIndex, false);
            }
            String realmGet$email = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
            }
            String realmGet$phoneNumber = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$phoneNumber();
            if (realmGet$phoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, false);
            }
            String realmGet$photoFileId = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$photoFileId();
            if (realmGet$photoFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoFileIdColKey, rowIndex, realmGet$photoFileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoFileIdColKey, rowIndex, false);
            }
            String realmGet$code = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
            }
            String realmGet$biography = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$biography();
            if (realmGet$biography != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.biographyColKey, rowIndex, realmGet$biography, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.biographyColKey, rowIndex, false);
            }
            Boolean realmGet$isOnboardingUser = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$isOnboardingUser();
            if (realmGet$isOnboardingUser != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnboardingUserColKey, rowIndex, realmGet$isOnboardingUser, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isOnboardingUserColKey, rowIndex, false);
            }
            String realmGet$mentorIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$mentorIds();
            if (realmGet$mentorIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mentorIdsColKey, rowIndex, realmGet$mentorIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mentorIdsColKey, rowIndex, false);
            }
            String realmGet$relatedUserProfileIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$relatedUserProfileIds();
            if (realmGet$relatedUserProfileIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedUserProfileIdsColKey, rowIndex, realmGet$relatedUserProfileIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relatedUserProfileIdsColKey, rowIndex, false);
            }
            String realmGet$tagsIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$tagsIds();
            if (realmGet$tagsIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
            }
            Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$orderIndex();
            if (realmGet$orderIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
            }
            String realmGet$groupIds = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$groupIds();
            if (realmGet$groupIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
            }
            String realmGet$firstNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$firstNameNormalized();
            if (realmGet$firstNameNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameNormalizedColKey, rowIndex, realmGet$firstNameNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameNormalizedColKey, rowIndex, false);
            }
            String realmGet$lastNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$lastNameNormalized();
            if (realmGet$lastNameNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameNormalizedColKey, rowIndex, realmGet$lastNameNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameNormalizedColKey, rowIndex, false);
            }
            String realmGet$middleNameNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$middleNameNormalized();
            if (realmGet$middleNameNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.middleNameNormalizedColKey, rowIndex, realmGet$middleNameNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.middleNameNormalizedColKey, rowIndex, false);
            }
            String realmGet$positionNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$positionNormalized();
            if (realmGet$positionNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.positionNormalizedColKey, rowIndex, realmGet$positionNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.positionNormalizedColKey, rowIndex, false);
            }
            String realmGet$companyNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$companyNormalized();
            if (realmGet$companyNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyNormalizedColKey, rowIndex, realmGet$companyNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.companyNormalizedColKey, rowIndex, false);
            }
            String realmGet$branchNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$branchNormalized();
            if (realmGet$branchNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchNormalizedColKey, rowIndex, realmGet$branchNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.branchNormalizedColKey, rowIndex, false);
            }
            String realmGet$directionNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$directionNormalized();
            if (realmGet$directionNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.directionNormalizedColKey, rowIndex, realmGet$directionNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.directionNormalizedColKey, rowIndex, false);
            }
            String realmGet$workPhoneNumberNormalized = ((com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) object).realmGet$workPhoneNumberNormalized();
            if (realmGet$workPhoneNumberNormalized != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workPhoneNumberNormalizedColKey, rowIndex, realmGet$workPhoneNumberNormalized, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workPhoneNumberNormalizedColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged UserProfileItem holding the values of a managed one. currentDepth and
     * maxDepth bound the walk for linked models; this model has no link columns, so depth only
     * decides whether this object is copied at all.
     */
    public static UserProfileItem createDetachedCopy(UserProfileItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null once the walk has gone past maxDepth or there is nothing to copy. For
        // example, currentDepth 1 with maxDepth 0 gives null, while 0 with 0 copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its detached copy and the shallowest depth at
        // which it was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserProfileItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserProfileItem();
            // Cached before the fields are filled, so a path leading back to this object finds the
            // copy instead of starting another.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserProfileItem) cachedObject.object;
            }
            // Reached only when this object now appears shallower than before. For example, cached
            // at minDepth 2 and met again at depth 1: the same instance is refilled and minDepth
            // drops to 1.
            unmanagedObject = (UserProfileItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) realmObject;
        // These setters belong to the unmanaged model, so each value, null included, is stored as
        // is. Each getter call on the source first checks that its realm is still valid.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$collectionName(realmSource.realmGet$collectionName());
        unmanagedCopy.realmSet$externParams(realmSource.realmGet$externParams());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$firstName(realmSource.realmGet$firstName());
        unmanagedCopy.realmSet$lastName(realmSource.realmGet$lastName());
        unmanagedCopy.realmSet$middleName(realmSource.realmGet$middleName());
        unmanagedCopy.realmSet$company(realmSource.realmGet$company());
        unmanagedCopy.realmSet$branch(realmSource.realmGet$branch());
        unmanagedCopy.realmSet$direction(realmSource.realmGet$direction());
        unmanagedCopy.realmSet$position(realmSource.realmGet$position());
        unmanagedCopy.realmSet$workPhoneNumber(realmSource.realmGet$workPhoneNumber());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$phoneNumber(realmSource.realmGet$phoneNumber());
        unmanagedCopy.realmSet$photoFileId(realmSource.realmGet$photoFileId());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$biography(realmSource.realmGet$biography());
        unmanagedCopy.realmSet$isOnboardingUser(realmSource.realmGet$isOnboardingUser());
        unmanagedCopy.realmSet$mentorIds(realmSource.realmGet$mentorIds());
        unmanagedCopy.realmSet$relatedUserProfileIds(realmSource.realmGet$relatedUserProfileIds());
        unmanagedCopy.realmSet$tagsIds(realmSource.realmGet$tagsIds());
        unmanagedCopy.realmSet$orderIndex(realmSource.realmGet$orderIndex());
        unmanagedCopy.realmSet$groupIds(realmSource.realmGet$groupIds());
        unmanagedCopy.realmSet$firstNameNormalized(realmSource.realmGet$firstNameNormalized());
        unmanagedCopy.realmSet$lastNameNormalized(realmSource.realmGet$lastNameNormalized());
        unmanagedCopy.realmSet$middleNameNormalized(realmSource.realmGet$middleNameNormalized());
        unmanagedCopy.realmSet$positionNormalized(realmSource.realmGet$positionNormalized());
        unmanagedCopy.realmSet$companyNormalized(realmSource.realmGet$companyNormalized());
        unmanagedCopy.realmSet$branchNormalized(realmSource.realmGet$branchNormalized());
        unmanagedCopy.realmSet$directionNormalized(realmSource.realmGet$directionNormalized());
        unmanagedCopy.realmSet$workPhoneNumberNormalized(realmSource.realmGet$workPhoneNumberNormalized());

        // Returns the new or refilled unmanaged instance; the managed source is not changed.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject, primary key included,
     * in a single builder write, and returns the same managed proxy. Null values in the source
     * become nulls in the row.
     */
    static UserProfileItem update(Realm realm, UserProfileItemColumnInfo columnInfo, UserProfileItem realmObject, UserProfileItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface) newObject;
        Table table = realm.getTable(UserProfileItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // When called from copyOrUpdate, this is the key that found the row, so the key column is
        // written with its current value.
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.firstNameColKey, realmObjectSource.realmGet$firstName());
        builder.addString(columnInfo.lastNameColKey, realmObjectSource.realmGet$lastName());
        builder.addString(columnInfo.middleNameColKey, realmObjectSource.realmGet$middleName());
        builder.addString(columnInfo.companyColKey, realmObjectSource.realmGet$company());
        builder.addString(columnInfo.branchColKey, realmObjectSource.realmGet$branch());
        builder.addString(columnInfo.directionColKey, realmObjectSource.realmGet$direction());
        builder.addString(columnInfo.positionColKey, realmObjectSource.realmGet$position());
        builder.addString(columnInfo.workPhoneNumberColKey, realmObjectSource.realmGet$workPhoneNumber());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.phoneNumberColKey, realmObjectSource.realmGet$phoneNumber());
        builder.addString(columnInfo.photoFileIdColKey, realmObjectSource.realmGet$photoFileId());
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.biographyColKey, realmObjectSource.realmGet$biography());
        // A null Boolean is passed through, so a null source clears the stored flag.
        builder.addBoolean(columnInfo.isOnboardingUserColKey, realmObjectSource.realmGet$isOnboardingUser());
        builder.addString(columnInfo.mentorIdsColKey, realmObjectSource.realmGet$mentorIds());
        builder.addString(columnInfo.relatedUserProfileIdsColKey, realmObjectSource.realmGet$relatedUserProfileIds());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.firstNameNormalizedColKey, realmObjectSource.realmGet$firstNameNormalized());
        builder.addString(columnInfo.lastNameNormalizedColKey, realmObjectSource.realmGet$lastNameNormalized());
        builder.addString(columnInfo.middleNameNormalizedColKey, realmObjectSource.realmGet$middleNameNormalized());
        builder.addString(columnInfo.positionNormalizedColKey, realmObjectSource.realmGet$positionNormalized());
        builder.addString(columnInfo.companyNormalizedColKey, realmObjectSource.realmGet$companyNormalized());
        builder.addString(columnInfo.branchNormalizedColKey, realmObjectSource.realmGet$branchNormalized());
        builder.addString(columnInfo.directionNormalizedColKey, realmObjectSource.realmGet$directionNormalized());
        builder.addString(columnInfo.workPhoneNumberNormalizedColKey, realmObjectSource.realmGet$workPhoneNumberNormalized());
        // Writes the collected values onto the existing object instead of creating a row.
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in; no new proxy is created.
        return realmObject;
    }

    /**
     * Renders all 34 columns in schema order as {name:value} pairs inside "UserProfileItem =
     * proxy[...]", e.g. UserProfileItem = proxy[{compoundKey:k1},{id:null},...]. Every getter is
     * called twice per field, once for the null test and once for the value.
     */
    @Override
    public String toString() {
        // Checked first so that a deleted row or a closed realm yields a fixed text instead of an
        // exception from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserProfileItem = proxy[");
        stringBuilder.append("{compoundKey:");
        // A null value prints as the literal text null, the same as a stored string "null".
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
        stringBuilder.append("{userId:");
        // Integer and Boolean values are appended through their own text form, e.g. 42 or true.
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{middleName:");
        stringBuilder.append(realmGet$middleName() != null ? realmGet$middleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(realmGet$company() != null ? realmGet$company() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branch:");
        stringBuilder.append(realmGet$branch() != null ? realmGet$branch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{direction:");
        stringBuilder.append(realmGet$direction() != null ? realmGet$direction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position() != null ? realmGet$position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workPhoneNumber:");
        stringBuilder.append(realmGet$workPhoneNumber() != null ? realmGet$workPhoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoFileId:");
        stringBuilder.append(realmGet$photoFileId() != null ? realmGet$photoFileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{biography:");
        stringBuilder.append(realmGet$biography() != null ? realmGet$biography() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOnboardingUser:");
        stringBuilder.append(realmGet$isOnboardingUser() != null ? realmGet$isOnboardingUser() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mentorIds:");
        stringBuilder.append(realmGet$mentorIds() != null ? realmGet$mentorIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedUserProfileIds:");
        stringBuilder.append(realmGet$relatedUserProfileIds() != null ? realmGet$relatedUserProfileIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagsIds:");
        stringBuilder.append(realmGet$tagsIds() != null ? realmGet$tagsIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderIndex:");
        stringBuilder.append(realmGet$orderIndex() != null ? realmGet$orderIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupIds:");
        stringBuilder.append(realmGet$groupIds() != null ? realmGet$groupIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstNameNormalized:");
        stringBuilder.append(realmGet$firstNameNormalized() != null ? realmGet$firstNameNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastNameNormalized:");
        stringBuilder.append(realmGet$lastNameNormalized() != null ? realmGet$lastNameNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{middleNameNormalized:");
        stringBuilder.append(realmGet$middleNameNormalized() != null ? realmGet$middleNameNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positionNormalized:");
        stringBuilder.append(realmGet$positionNormalized() != null ? realmGet$positionNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyNormalized:");
        stringBuilder.append(realmGet$companyNormalized() != null ? realmGet$companyNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branchNormalized:");
        stringBuilder.append(realmGet$branchNormalized() != null ? realmGet$branchNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directionNormalized:");
        stringBuilder.append(realmGet$directionNormalized() != null ? realmGet$directionNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workPhoneNumberNormalized:");
        stringBuilder.append(realmGet$workPhoneNumberNormalized() != null ? realmGet$workPhoneNumberNormalized() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by the prefix; fields are separated by commas with no spaces.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so that static helpers can check the realm, path, frozen state and row
     * key of any proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity rather than content: realm path, table name and row key, combined with the
     * usual 17 and 31 scheme. Two proxies for the same row of the same file hash alike whatever
     * their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 adds 5, while key 4294967297 gives 4294967297 ^
        // 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row key of the same table in the same
     * file, with the same frozen state and at the same realm version. Field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a plain UserProfileItem with identical values never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        io.realm.com_garnetec_core_dal_dto_UserProfileItemRealmProxy aUserProfileItem = (io.realm.com_garnetec_core_dal_dto_UserProfileItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUserProfileItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy for the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs must match, so proxies for one row taken from realms at different versions
        // compare unequal even when no data changed.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserProfileItem.proxyState.getRow$realm().getTable().getName();
        // Null-safe table-name comparison, in the same form as the path test.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last; the same key in the same table names the same object.
        if (proxyState.getRow$realm().getObjectKey() != aUserProfileItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Matches the name given to the schema entry in the column-info constructor and in
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "UserProfileItem";
    }

    /**
     * Holds the same internal name as a compile-time constant, usable where Java demands a
     * constant expression, such as annotation values or switch labels.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserProfileItem";
    }
}
