/*
 * Maps the EventMemberships model onto a Realm database table and back. The nested column-info
 * class resolves the twelve column keys once per schema, and every accessor and bulk writer
 * addresses cells through those keys. A proxy instance is bound to one row through proxyState,
 * which realm$injectObjectContext fills from a thread-local object context. For that reason each
 * `new` of the proxy in this class sits between a set and a clear of that context. The static
 * helpers import JSON objects and streams, copy or upsert plain objects by the compoundKey primary
 * key, bulk-insert through native table calls, and detach managed rows back into plain objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.eventmemberships.dto.EventMemberships;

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
 * Subclass of EventMemberships whose realmGet$/realmSet$ overrides read and write the bound
 * database row instead of the model's own fields. That is why a managed object sees changes made
 * through any other handle to the same row. It also means every read or write can fail once the
 * owning realm is closed, because each accessor first calls checkIfValid.
 */
@SuppressWarnings("all")
public class com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy extends EventMemberships
    implements RealmObjectProxy, com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface {

    /**
     * Holds the native column key for each of the twelve persisted properties. Every getter,
     * setter, builder call and native insert indexes the row by these keys, never by name. A
     * property renamed in the schema therefore has to change in the constructor's addColumnDetails
     * calls and in createExpectedObjectSchemaInfo together.
     */
    static final class EventMembershipsColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. The lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate search this column to decide between creating a
         * row and reusing one.
         */
        long compoundKeyColKey;
        long idColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long isDeletedColKey;
        long updatedByColKey;
        long userIdColKey;
        long eventObjectIdColKey;
        long eventSchemaIdColKey;
        long statusColKey;
        long typeColKey;
        long cacheUpdatedAtColKey;

        /**
         * super(12) sizes the info for twelve columns, which matches the twelve
         * addPersistedProperty calls in createExpectedObjectSchemaInfo. Each addColumnDetails call
         * pairs the Java field name with the internal column name, which are identical here, looks
         * the name up in the EventMemberships object schema and returns its key. The stored key is
         * what the accessors use afterwards.
         */
        EventMembershipsColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventMemberships");
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.updatedByColKey = addColumnDetails("updatedBy", "updatedBy", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.eventObjectIdColKey = addColumnDetails("eventObjectId", "eventObjectId", objectSchemaInfo);
            this.eventSchemaIdColKey = addColumnDetails("eventSchemaId", "eventSchemaId", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.cacheUpdatedAtColKey = addColumnDetails("cacheUpdatedAt", "cacheUpdatedAt", objectSchemaInfo);
        }

        /**
         * The base constructor handles the shared state and the mutable flag. copy(src, this) then
         * transfers the twelve keys, so the new instance starts out addressing exactly the same
         * columns as src.
         */
        EventMembershipsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent instance through the copy constructor. Because the keys are
         * plain longs, later changes to one instance's keys do not affect the other.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventMembershipsColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing column info that belongs to another
         * model fails with ClassCastException. All twelve keys are copied and none are left
         * behind, which keeps src and dst addressing identical columns.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventMembershipsColumnInfo src = (EventMembershipsColumnInfo) rawSrc;
            final EventMembershipsColumnInfo dst = (EventMembershipsColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.idColKey = src.idColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.updatedByColKey = src.updatedByColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.eventObjectIdColKey = src.eventObjectIdColKey;
            dst.eventSchemaIdColKey = src.eventSchemaIdColKey;
            dst.statusColKey = src.statusColKey;
            dst.typeColKey = src.typeColKey;
            dst.cacheUpdatedAtColKey = src.cacheUpdatedAtColKey;
        }
    }

    /**
     * Built once when the class is initialised and then shared by every caller of
     * getExpectedObjectSchemaInfo, so the builder work is not repeated.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. Every accessor dereferences it, so a proxy
     * built without a prepared object context cannot read or write any column.
     */
    private EventMembershipsColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the acceptDefaultValue flag, the excluded fields and the
     * under-construction state. The setters branch on that state, and equals/hashCode read the
     * realm path and object key from here.
     */
    private ProxyState<EventMemberships> proxyState;

    /**
     * Ends the construction phase. From here on, setters take the checked path that writes
     * straight to the row, rather than the construction path that may drop values. The body
     * dereferences proxyState, so it depends on realm$injectObjectContext having filled it from
     * the thread-local context before this line runs. That is why callers set the context first
     * and only build the proxy afterwards.
     */
    com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return makes repeated calls harmless, because an already bound proxy keeps its
     * first row. The context is read from BaseRealm.objectContext, a per-thread slot. The value is
     * only correct while the caller that set it has not yet cleared it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Whatever a caller stored with objectContext.set on this thread is what the proxy binds
        // to. A context left over from earlier construction would bind this proxy to the wrong
        // row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventMembershipsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EventMemberships>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether values assigned during construction, such as the model's field
        // initialisers, are written into the row or dropped by the setters below.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the read, so a read on a closed or otherwise unusable realm stops
     * there rather than touching the row. The value comes directly from the primary-key column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    /**
     * There are only two outcomes. During construction the value is ignored, so a field
     * initialiser in the model can never set the key; the real key reaches the row through
     * createObjectInternal or OsObjectBuilder instead. After construction, every call ends in a
     * RealmException once the validity check passes, which makes the key of a managed object
     * read-only.
     */
    @Override
    public void realmSet$compoundKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    /**
     * As with the other String getters, no isNull test precedes the read. Only the Date, Boolean
     * and Integer getters make that test.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * While under construction, the value is dropped unless acceptDefaultValue is on. When it is
     * on, the value is written through the Table with the final flag set to true. Once
     * constructed, the realm is validated and the row is written directly. A null argument clears
     * the cell instead of storing a string. The same two-phase pattern repeats in every setter
     * below except the compoundKey one.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue off, for example when wrapping an existing row, initialiser
            // values must not overwrite stored data. The early return is what prevents that.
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
     * Tests isNull first so that an empty cell comes back as Java null instead of going through
     * getDate. Otherwise the stored timestamp is returned as a Date.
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
     * Stores the Date as a timestamp cell. Null clears the cell in both phases. The construction
     * phase again depends on acceptDefaultValue being on.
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
     * Same null-then-read pattern as createdAt, applied to the updatedAt column.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtColKey);
    }

    /**
     * Same two-phase write as createdAt, targeting updatedAtColKey.
     */
    @Override
    public void realmSet$updatedAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedAtColKey, value);
    }

    /**
     * getBoolean returns a primitive boolean, which cannot represent an empty cell. The isNull
     * test is the only way this getter can hand back null. The primitive result is then boxed into
     * the Boolean return value.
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
     * The null branches run before setBoolean is reached. That matters because passing a null
     * Boolean to setBoolean would unbox it and throw NullPointerException.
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
     * The cell holds a long and is narrowed to int. Values written through the setter always fit,
     * but a stored long beyond the int range would wrap: for example, 4294967297 is read back as
     * 1.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$updatedBy() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedByColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.updatedByColKey);
    }

    /**
     * The Integer is unboxed and widened to long for setLong, so 42 is stored as 42L. Null is
     * handled first so that unboxing never sees it.
     */
    @Override
    public void realmSet$updatedBy(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedByColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.updatedByColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedByColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.updatedByColKey, value);
    }

    /**
     * Reads the userId long and narrows it to int, with the same null test and range behaviour as
     * realmGet$updatedBy.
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
     * Two-phase write identical to realmSet$updatedBy but targeting userIdColKey. Null clears the
     * cell.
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
     * Reads the string cell directly, with no separate isNull test.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventObjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventObjectIdColKey);
    }

    /**
     * Same two-phase String write as realmSet$id, applied to eventObjectIdColKey.
     */
    @Override
    public void realmSet$eventObjectId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventObjectIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventObjectIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventObjectIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventObjectIdColKey, value);
    }

    /**
     * Direct string read of the eventSchemaId column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventSchemaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventSchemaIdColKey);
    }

    /**
     * Same two-phase String write as realmSet$id, applied to eventSchemaIdColKey.
     */
    @Override
    public void realmSet$eventSchemaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventSchemaIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventSchemaIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventSchemaIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventSchemaIdColKey, value);
    }

    /**
     * Direct string read of the status column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Same two-phase String write as realmSet$id, applied to statusColKey.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    /**
     * Direct string read of the type column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Same two-phase String write as realmSet$id, applied to typeColKey.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * Null-then-read pattern as in the other Date getters, for cacheUpdatedAt.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$cacheUpdatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cacheUpdatedAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.cacheUpdatedAtColKey);
    }

    /**
     * Same two-phase Date write as realmSet$createdAt, applied to cacheUpdatedAtColKey.
     */
    @Override
    public void realmSet$cacheUpdatedAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cacheUpdatedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.cacheUpdatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cacheUpdatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.cacheUpdatedAtColKey, value);
    }

    /**
     * Describes the table layout this proxy works with. There are twelve properties and each is
     * nullable (NOT_REQUIRED) and not indexed. compoundKey is the only primary key, and it is a
     * nullable string. The count 12 passed to the Builder matches the number of
     * addPersistedProperty calls, so adding a field means changing both.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventMemberships", false, 12, 0);
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("isDeleted", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedBy", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("eventObjectId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("eventSchemaId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("status", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("type", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("cacheUpdatedAt", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the instance cached in expectedObjectSchemaInfo rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call creates fresh column info whose keys are resolved against the supplied schema. Two
     * schemas can therefore yield different keys for the same property.
     */
    public static EventMembershipsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventMembershipsColumnInfo(schemaInfo);
    }

    /**
     * The literal "EventMemberships" also appears in the column-info constructor, the schema
     * builder and ClassNameHelper. All four must stay identical for the table lookups to agree.
     */
    public static String getSimpleClassName() {
        return "EventMemberships";
    }

    /**
     * Exposes the internal class name as a compile-time constant, so it can be used where a
     * constant expression is required.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EventMemberships";
    }

    /**
     * With update on, the method looks for an existing row by compoundKey and wraps it. Otherwise,
     * or when no row matches, it creates a row with the key taken from the JSON. Each field
     * present in the JSON is then set; absent fields are left as they are. An existing row
     * therefore keeps the old values of fields the JSON omits. org.json's isNull is also true for
     * a missing name, so with update on and no compoundKey, a stored row whose key is null is
     * updated instead of raising the missing-key error.
     */
    @SuppressWarnings("cast")
    public static EventMemberships createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list, so createObjectInternal below leaves out no field.
        final List<String> excludeFields = new ArrayList<String>(0);
        EventMemberships obj = null;
        if (update) {
            Table table = realm.getTable(EventMemberships.class);
            EventMembershipsColumnInfo columnInfo = (EventMembershipsColumnInfo) realm.getSchema().getColumnInfo(EventMemberships.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key, or a missing one, searches for the first row whose key is null. Any
            // other value is read as a string and matched exactly.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            // Table.NO_MATCH signals that no row holds this key. In that case obj stays null and
            // the creation branch below runs.
            if (rowIndex != Table.NO_MATCH) {
                // The context is set immediately before the constructor, so that
                // realm$injectObjectContext finds this row and column info. The finally block
                // clears it even if construction throws, which stops a stale row from binding to
                // the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EventMemberships.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached on the plain create path, and also when update was requested but no row matched.
        if (obj == null) {
            // A present but null compoundKey creates an object with a null key. A missing
            // compoundKey is rejected, because the row cannot be created without its primary key.
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    obj = (io.realm.com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy) realm.createObjectInternal(EventMemberships.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy) realm.createObjectInternal(EventMemberships.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }

        // Viewing obj through the proxy interface lets the same realmSet$ calls work here, whether
        // obj wraps an existing row or a newly created one.
        final com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface objProxy = (com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        // A JSON null clears the date.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                // A string timestamp is parsed by JsonUtils.stringToDate. Anything else is read
                // with getLong as milliseconds since the epoch; for example, 0 becomes
                // 1970-01-01T00:00:00Z and 86400000 one day later. Negative numbers are accepted
                // here, unlike in createUsingJsonStream.
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        // A value that getBoolean cannot turn into a boolean raises JSONException, which leaves
        // the fields set before it already written.
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                objProxy.realmSet$isDeleted(null);
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        // getInt throws JSONException for values it cannot turn into an int. The cast is a no-op
        // on the int result.
        if (json.has("updatedBy")) {
            if (json.isNull("updatedBy")) {
                objProxy.realmSet$updatedBy(null);
            } else {
                objProxy.realmSet$updatedBy((int) json.getInt("updatedBy"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        // The remaining String fields follow the same rule: a present null clears the column, a
        // present value is stored through getString, and an absent name leaves the column
        // untouched.
        if (json.has("eventObjectId")) {
            if (json.isNull("eventObjectId")) {
                objProxy.realmSet$eventObjectId(null);
            } else {
                objProxy.realmSet$eventObjectId((String) json.getString("eventObjectId"));
            }
        }
        if (json.has("eventSchemaId")) {
            if (json.isNull("eventSchemaId")) {
                objProxy.realmSet$eventSchemaId(null);
            } else {
                objProxy.realmSet$eventSchemaId((String) json.getString("eventSchemaId"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // Same string-or-number handling as createdAt.
        if (json.has("cacheUpdatedAt")) {
            if (json.isNull("cacheUpdatedAt")) {
                objProxy.realmSet$cacheUpdatedAt(null);
            } else {
                Object timestamp = json.get("cacheUpdatedAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$cacheUpdatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$cacheUpdatedAt(new Date(json.getLong("cacheUpdatedAt")));
                }
            }
        }
        // The returned object is always a managed proxy, whether the row was found or created.
        return obj;
    }

    /**
     * Reads one JSON object into a plain, unmanaged EventMemberships and then hands it to
     * realm.copyToRealm. The realmSet$ calls below therefore fill the model's own fields, not a
     * row, and nothing is written to the database until the whole object has been read. Names the
     * switch does not know are skipped.
     */
    @SuppressWarnings("cast")
    public static EventMemberships createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance rather than a proxy. This is why realmSet$compoundKey can be
        // called on it below without hitting the primary-key RealmException.
        final EventMemberships obj = new EventMemberships();
        final com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface objProxy = (com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // A null token still has to be consumed with skipValue. Without that, the next
                // nextName call would find a value where it expects a name and fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                // Set for a null key too, so a present-but-null compoundKey passes the check after
                // the loop while a missing one does not.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isDeleted(null);
                }
            } else if (name.equals("updatedBy")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws NumberFormatException for a number that does not
                    // fit an int exactly, such as 1.5. The rest of the object is then not read.
                    objProxy.realmSet$updatedBy((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedBy(null);
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("eventObjectId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventObjectId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventObjectId(null);
                }
            } else if (name.equals("eventSchemaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventSchemaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventSchemaId(null);
                }
            } else if (name.equals("status")) {
                // The String branches all follow the same pattern: a null token is skipped and
                // stored as null, and any other token is read with nextString.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("cacheUpdatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cacheUpdatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$cacheUpdatedAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$cacheUpdatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Values under unknown names are consumed and dropped, so additional JSON fields
                // do not stop the parse.
                reader.skipValue();
            }
        }
        // The primary-key check comes after endObject, so a stream missing compoundKey is fully
        // consumed before the IllegalArgumentException is thrown.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // Only here does the parsed data reach the database. The returned instance is the managed
        // copy, not the plain object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row by publishing realm, row and column info in the
     * thread-local context, constructing the proxy, then clearing the context. The clear keeps a
     * later construction on the same thread from picking up this row.
     */
    static com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EventMemberships.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy obj = new io.realm.com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Objects already managed by this same realm file, and not frozen, are returned unchanged.
     * Objects from a realm on another thread are rejected. Otherwise the cache returns a copy
     * already made during this call tree. Only then, with update on, is a row with the same
     * compoundKey looked up: if one is found, update overwrites it; if not, copy creates a new
     * row.
     */
    public static EventMemberships copyOrUpdate(Realm realm, EventMembershipsColumnInfo columnInfo, EventMemberships object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Realm instances are bound to their thread, so an object from another thread's
            // instance is refused rather than read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this database, so returning it
            // avoids creating a duplicate row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies already made in this operation. A source
        // reached twice therefore resolves to one row instead of two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventMemberships) cachedRealmObject;
        }

        io.realm.com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy realmObject = null;
        // canUpdate starts as the caller's wish and turns false when no row holds the key. An
        // upsert of a new key thus takes the copy path.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EventMemberships.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null key searches for the first row with a null key, mirroring the JSON path.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy();
                    // The wrapper is cached before update runs, so any further reference to the
                    // same source during this operation maps to this row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all twelve fields from the source, including the primary key, into an OsObjectBuilder
     * and creates the row in a single createNewObject call. The flags are handed to the builder
     * unchanged. The new proxy is recorded in the cache under the source object, so later lookups
     * in the same operation reuse it.
     */
    public static EventMemberships copy(Realm realm, EventMembershipsColumnInfo columnInfo, EventMemberships newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventMemberships) cachedRealmObject;
        }

        com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface realmObjectSource = (com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) newObject;

        Table table = realm.getTable(EventMemberships.class);
        // The builder collects every column value before any row exists, so the primary key is
        // fixed at creation. This is consistent with realmSet$compoundKey refusing changes
        // afterwards.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addDate(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addDate(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addInteger(columnInfo.updatedByColKey, realmObjectSource.realmGet$updatedBy());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.eventObjectIdColKey, realmObjectSource.realmGet$eventObjectId());
        builder.addString(columnInfo.eventSchemaIdColKey, realmObjectSource.realmGet$eventSchemaId());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addDate(columnInfo.cacheUpdatedAtColKey, realmObjectSource.realmGet$cacheUpdatedAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the freshly created row through newProxyInstance, which handles the context set,
        // construction and clear.
        io.realm.com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building a proxy, and returns the
     * object key of its row. An object already managed by this realm file returns its own key
     * without any write. Otherwise a fresh row is created with the object's key. A key that is
     * already present goes to Table.throwDuplicatePrimaryKeyException instead of overwriting the
     * stored row. Only non-null fields are written, because every other cell of the new row is
     * still at its initial value.
     */
    public static long insert(Realm realm, EventMemberships object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EventMemberships.class);
        // The raw native pointer lets the static Table.native* calls below write cells directly,
        // with no Row or proxy objects in between.
        long tableNativePtr = table.getNativePtr();
        EventMembershipsColumnInfo columnInfo = (EventMembershipsColumnInfo) realm.getSchema().getColumnInfo(EventMemberships.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched as the first null in the key column, so at most one object with a
        // null key can be inserted.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source to object key in the caller's map. The bulk insert uses that map to skip
        // an object it has already handled.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$id();
        // Null values are skipped rather than cleared. The row was just created, so there is
        // nothing old to erase, and a null id simply leaves that cell as created.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        java.util.Date realmGet$createdAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt.getTime(), false);
        }
        java.util.Date realmGet$updatedAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt.getTime(), false);
        }
        Boolean realmGet$isDeleted = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
        }
        // Integer fields are read as Number and widened with longValue for nativeSetLong; for
        // example, 7 is written as 7L.
        Number realmGet$updatedBy = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$updatedBy();
        if (realmGet$updatedBy != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedByColKey, rowIndex, realmGet$updatedBy.longValue(), false);
        }
        Number realmGet$userId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        }
        String realmGet$eventObjectId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$eventObjectId();
        if (realmGet$eventObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, realmGet$eventObjectId, false);
        }
        String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$eventSchemaId();
        if (realmGet$eventSchemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
        }
        String realmGet$status = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$type = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$cacheUpdatedAt();
        if (realmGet$cacheUpdatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole iterator, then applies
     * the single-object insert logic to each element. An element already in the cache is skipped,
     * so the same instance listed twice is written once. Two distinct objects that share a
     * compoundKey do not get that treatment: the second one reaches the duplicate-key path.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EventMemberships.class);
        long tableNativePtr = table.getNativePtr();
        EventMembershipsColumnInfo columnInfo = (EventMembershipsColumnInfo) realm.getSchema().getColumnInfo(EventMemberships.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        EventMemberships object = null;
        while (objects.hasNext()) {
            // Every element is cast to EventMemberships, so an iterator that also yields other
            // model types fails with ClassCastException at the first such element.
            object = (EventMemberships) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this realm file only get their existing key recorded,
            // which lets later elements referring to them resolve without a write.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A new key creates its row here. An existing key is handed to
            // throwDuplicatePrimaryKeyException, exactly as in the single-object insert.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            java.util.Date realmGet$createdAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt.getTime(), false);
            }
            java.util.Date realmGet$updatedAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt.getTime(), false);
            }
            Boolean realmGet$isDeleted = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$isDeleted();
            if (realmGet$isDeleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
            }
            Number realmGet$updatedBy = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$updatedBy();
            if (realmGet$updatedBy != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedByColKey, rowIndex, realmGet$updatedBy.longValue(), false);
            }
            Number realmGet$userId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            }
            String realmGet$eventObjectId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$eventObjectId();
            if (realmGet$eventObjectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, realmGet$eventObjectId, false);
            }
            String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$eventSchemaId();
            if (realmGet$eventSchemaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
            }
            String realmGet$status = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            }
            String realmGet$type = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }
            java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$cacheUpdatedAt();
            if (realmGet$cacheUpdatedAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
            }
        }
    }

    /**
     * An upsert counterpart of insert. A row that already holds the key is reused instead of
     * reported as a duplicate. Every field is written, and null values explicitly clear their
     * cell. The row therefore ends up matching the object exactly: for example, a stored status
     * "A" with an object status of null leaves the cell null. Returns the object key of the
     * written row.
     */
    public static long insertOrUpdate(Realm realm, EventMemberships object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EventMemberships.class);
        long tableNativePtr = table.getNativePtr();
        EventMembershipsColumnInfo columnInfo = (EventMembershipsColumnInfo) realm.getSchema().getColumnInfo(EventMemberships.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A row is created only when the key is absent. An existing row keeps its object key and
        // is overwritten cell by cell below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Clearing the cell is what removes a value left by the earlier version of this row.
            // Skipping it, as insert does, would keep the stale value.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        java.util.Date realmGet$createdAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        java.util.Date realmGet$updatedAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        Boolean realmGet$isDeleted = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, false);
        }
        Number realmGet$updatedBy = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$updatedBy();
        if (realmGet$updatedBy != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedByColKey, rowIndex, realmGet$updatedBy.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedByColKey, rowIndex, false);
        }
        Number realmGet$userId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        String realmGet$eventObjectId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$eventObjectId();
        if (realmGet$eventObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, realmGet$eventObjectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, false);
        }
        String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$eventSchemaId();
        if (realmGet$eventSchemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, false);
        }
        String realmGet$status = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$type = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$cacheUpdatedAt();
        if (realmGet$cacheUpdatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk upsert with the per-object rules of the single insertOrUpdate, with table lookups done
     * once. When two distinct objects in the batch share a compoundKey, both resolve to the same
     * row. The later object's values then win, and both sources are cached under the same object
     * key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EventMemberships.class);
        long tableNativePtr = table.getNativePtr();
        EventMembershipsColumnInfo columnInfo = (EventMembershipsColumnInfo) realm.getSchema().getColumnInfo(EventMemberships.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        EventMemberships object = null;
        while (objects.hasNext()) {
            object = (EventMemberships) objects.next();
            // Identity of the source instance, not its key, decides the skip. A second instance
            // with an equal key is still written over the same row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // No duplicate check here: an existing row is reused, unlike the bulk insert above.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            java.util.Date realmGet$createdAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            java.util.Date realmGet$updatedAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            Boolean realmGet$isDeleted = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$isDeleted();
            if (realmGet$isDeleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, realmGet$isDeleted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, false);
            }
            Number realmGet$updatedBy = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$updatedBy();
            if (realmGet$updatedBy != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedByColKey, rowIndex, realmGet$updatedBy.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedByColKey, rowIndex, false);
            }
            Number realmGet$userId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            String realmGet$eventObjectId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$eventObjectId();
            if (realmGet$eventObjectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, realmGet$eventObjectId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventObjectIdColKey, rowIndex, false);
            }
            String realmGet$eventSchemaId = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$eventSchemaId();
            if (realmGet$eventSchemaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, realmGet$eventSchemaId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventSchemaIdColKey, rowIndex, false);
            }
            String realmGet$status = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }
            String realmGet$type = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            java.util.Date realmGet$cacheUpdatedAt = ((com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) object).realmGet$cacheUpdatedAt();
            if (realmGet$cacheUpdatedAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, realmGet$cacheUpdatedAt.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cacheUpdatedAtColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain EventMemberships holding the current values of a managed object. It returns
     * null past maxDepth or for a null input; for example, maxDepth 0 copies at depth 0 but yields
     * null at depth 1. The cache keyed by the managed object holds the copy with the smallest
     * depth seen. A lookup at an equal or deeper level returns that copy as it is, while a
     * shallower one refills it and lowers minDepth. This model has only scalar fields, so depth
     * matters only for the top-level cut-off.
     */
    public static EventMemberships createDetachedCopy(EventMemberships realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EventMemberships unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventMemberships();
            // The copy is cached before its fields are filled, so any reference to this object
            // reached during filling finds the same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventMemberships) cachedObject.object;
            }
            unmanagedObject = (EventMemberships) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface unmanagedCopy = (com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) unmanagedObject;
        com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface realmSource = (com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) realmObject;
        // Setting compoundKey is allowed here because unmanagedObject is a plain model instance,
        // not a proxy. Every field is copied, so the detached object no longer depends on the
        // realm staying open.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$updatedBy(realmSource.realmGet$updatedBy());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$eventObjectId(realmSource.realmGet$eventObjectId());
        unmanagedCopy.realmSet$eventSchemaId(realmSource.realmGet$eventSchemaId());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$cacheUpdatedAt(realmSource.realmGet$cacheUpdatedAt());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every column value taken from newObject,
     * in one updateExistingTopLevelObject call with the given flags. The key written is the one
     * the row was found by in copyOrUpdate, so the primary key itself does not change. The same
     * proxy is returned, now showing the new values.
     */
    static EventMemberships update(Realm realm, EventMembershipsColumnInfo columnInfo, EventMemberships realmObject, EventMemberships newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface realmObjectTarget = (com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) realmObject;
        com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface realmObjectSource = (com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface) newObject;
        Table table = realm.getTable(EventMemberships.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addDate(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addDate(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addInteger(columnInfo.updatedByColKey, realmObjectSource.realmGet$updatedBy());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.eventObjectIdColKey, realmObjectSource.realmGet$eventObjectId());
        builder.addString(columnInfo.eventSchemaIdColKey, realmObjectSource.realmGet$eventSchemaId());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addDate(columnInfo.cacheUpdatedAtColKey, realmObjectSource.realmGet$cacheUpdatedAt());

        // The builder targets the row matching the primary key added above, which is why the key
        // is included even though it is unchanged.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" without touching the row when the object is no longer valid, so
     * printing a deleted object does not throw. Otherwise the output has the form EventMemberships
     * = proxy[{compoundKey:k1},{id:null},...], with a null field printed as null. Each non-null
     * field is read twice, once for the test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventMemberships = proxy[");
        stringBuilder.append("{compoundKey:");
        stringBuilder.append(realmGet$compoundKey() != null ? realmGet$compoundKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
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
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted() != null ? realmGet$isDeleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedBy:");
        stringBuilder.append(realmGet$updatedBy() != null ? realmGet$updatedBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventObjectId:");
        stringBuilder.append(realmGet$eventObjectId() != null ? realmGet$eventObjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventSchemaId:");
        stringBuilder.append(realmGet$eventSchemaId() != null ? realmGet$eventSchemaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheUpdatedAt:");
        stringBuilder.append(realmGet$cacheUpdatedAt() != null ? realmGet$cacheUpdatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding for copyOrUpdate and the insert methods. Those methods use it to tell
     * whether an object already belongs to a realm, and which one.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is derived from row identity, not field values: the realm path, the table name and
     * the object key. It therefore stays fixed while fields change. The 64-bit key is folded by
     * XOR-ing its two halves; for example, key 5 contributes 5 ^ 0 = 5. equals compares the same
     * three parts plus more, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if all of these match: exact class, realm path, frozen state,
     * realm version id, table name and object key. Two handles on the same row from instances at
     * different versions therefore compare unequal, and so do a frozen and a live handle. Field
     * values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy aEventMemberships = (com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEventMemberships.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen handle and a live handle on the same row are kept apart even when every other
        // part matches.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventMemberships.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test, so two distinct rows in the same table and version
        // never compare equal.
        if (proxyState.getRow$realm().getObjectKey() != aEventMemberships.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
