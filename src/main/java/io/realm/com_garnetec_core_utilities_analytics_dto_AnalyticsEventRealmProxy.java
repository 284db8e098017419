/*
 * Backs the AnalyticsEvent model with a Realm table: a managed subclass whose getters and setters
 * read and write one database row, plus static helpers that describe the table, import JSON, copy
 * or upsert plain objects, bulk-insert, and make detached copies. AnalyticsEventColumnInfo
 * resolves the 23 column keys once, and every accessor and static writer reaches the row through
 * those keys. A proxy must be built while the thread-local BaseRealm.objectContext holds the
 * realm, row and column info, because realm$injectObjectContext reads its state from there and the
 * constructor then dereferences proxyState. Callers therefore set the context, construct the
 * proxy, and clear the context. The string primaryKey cannot change once the object exists, v is
 * the only required column, and qt, createTime and ev are nullable integers.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.utilities.analytics.dto.AnalyticsEvent;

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
 * Managed form of AnalyticsEvent: it subclasses the model so callers handle it as an ordinary
 * AnalyticsEvent, but every realmGet$/realmSet$ override goes to the row held in proxyState
 * instead of to Java fields.
 */
@SuppressWarnings("all")
public class com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy extends AnalyticsEvent
    implements RealmObjectProxy, com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface {

    /**
     * Holds the native column key for each of the table's 23 properties, looked up by name from
     * the realm's schema, so accessors can index a row by key without a name lookup on every call.
     */
    static final class AnalyticsEventColumnInfo extends ColumnInfo {
        /**
         * Key of the string primary-key column; the JSON importer, copyOrUpdate, insert and
         * insertOrUpdate all search this column to find an existing row.
         */
        long primaryKeyColKey;
        /**
         * Key of the v column, the only column the schema marks as required, so it never holds
         * null.
         */
        long vColKey;
        long tidColKey;
        long uidColKey;
        long cidColKey;
        long srColKey;
        long anColKey;
        long avColKey;
        long ulColKey;
        long tColKey;
        long cd1ColKey;
        long cd2ColKey;
        long cd5ColKey;
        long cd6ColKey;
        /**
         * Keys for qt, createTime and ev point at nullable integer columns, which is why their
         * getters test isNull before reading.
         */
        long qtColKey;
        long createTimeColKey;
        long cdColKey;
        long cd4ColKey;
        long ecColKey;
        long eaColKey;
        long elColKey;
        long evColKey;
        long scColKey;

        /**
         * Builds keys from a live schema; super(23) sizes the map for 23 columns, and that count
         * must match the 23 addColumnDetails calls below and the 23 passed to the schema builder
         * in createExpectedObjectSchemaInfo.
         */
        AnalyticsEventColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            // Uses the internal table name "AnalyticsEvent", the same string that
            // getSimpleClassName and ClassNameHelper return, so the three must change together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AnalyticsEvent");
            // Each property is registered under the same Java field name and internal column name,
            // and the returned key is stored in the matching field.
            this.primaryKeyColKey = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.vColKey = addColumnDetails("v", "v", objectSchemaInfo);
            this.tidColKey = addColumnDetails("tid", "tid", objectSchemaInfo);
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.cidColKey = addColumnDetails("cid", "cid", objectSchemaInfo);
            this.srColKey = addColumnDetails("sr", "sr", objectSchemaInfo);
            this.anColKey = addColumnDetails("an", "an", objectSchemaInfo);
            this.avColKey = addColumnDetails("av", "av", objectSchemaInfo);
            this.ulColKey = addColumnDetails("ul", "ul", objectSchemaInfo);
            this.tColKey = addColumnDetails("t", "t", objectSchemaInfo);
            this.cd1ColKey = addColumnDetails("cd1", "cd1", objectSchemaInfo);
            this.cd2ColKey = addColumnDetails("cd2", "cd2", objectSchemaInfo);
            this.cd5ColKey = addColumnDetails("cd5", "cd5", objectSchemaInfo);
            this.cd6ColKey = addColumnDetails("cd6", "cd6", objectSchemaInfo);
            this.qtColKey = addColumnDetails("qt", "qt", objectSchemaInfo);
            this.createTimeColKey = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.cdColKey = addColumnDetails("cd", "cd", objectSchemaInfo);
            this.cd4ColKey = addColumnDetails("cd4", "cd4", objectSchemaInfo);
            this.ecColKey = addColumnDetails("ec", "ec", objectSchemaInfo);
            this.eaColKey = addColumnDetails("ea", "ea", objectSchemaInfo);
            this.elColKey = addColumnDetails("el", "el", objectSchemaInfo);
            this.evColKey = addColumnDetails("ev", "ev", objectSchemaInfo);
            this.scColKey = addColumnDetails("sc", "sc", objectSchemaInfo);
        }

        /**
         * Clone constructor used by copy(boolean): the base class copies its own state with the
         * chosen mutability, then copy(src, this) transfers the 23 key fields.
         */
        AnalyticsEventColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AnalyticsEventColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AnalyticsEventColumnInfo src = (AnalyticsEventColumnInfo) rawSrc;
            final AnalyticsEventColumnInfo dst = (AnalyticsEventColumnInfo) rawDst;
            dst.primaryKeyColKey = src.primaryKeyColKey;
            dst.vColKey = src.vColKey;
            dst.tidColKey = src.tidColKey;
            dst.uidColKey = src.uidColKey;
            dst.cidColKey = src.cidColKey;
            dst.srColKey = src.srColKey;
            dst.anColKey = src.anColKey;
            dst.avColKey = src.avColKey;
            dst.ulColKey = src.ulColKey;
            dst.tColKey = src.tColKey;
            dst.cd1ColKey = src.cd1ColKey;
            dst.cd2ColKey = src.cd2ColKey;
            dst.cd5ColKey = src.cd5ColKey;
            dst.cd6ColKey = src.cd6ColKey;
            dst.qtColKey = src.qtColKey;
            dst.createTimeColKey = src.createTimeColKey;
            dst.cdColKey = src.cdColKey;
            dst.cd4ColKey = src.cd4ColKey;
            dst.ecColKey = src.ecColKey;
            dst.eaColKey = src.eaColKey;
            dst.elColKey = src.elColKey;
            dst.evColKey = src.evColKey;
            dst.scColKey = src.scColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context; every getter and setter
     * reads its column keys from it.
     */
    private AnalyticsEventColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it carries the realm, the row, the
     * default-value flag, the exclude list and whether construction has finished.
     */
    private ProxyState<AnalyticsEvent> proxyState;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have filled it from
     * BaseRealm.objectContext; after this line setters stop treating writes as construction-time
     * defaults.
     */
    com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return keeps the first realm and row if this is called more than once. Otherwise
     * it copies realm, row, column info, default-value flag and exclude list out of the
     * thread-local context, which must have been filled by objectContext.set beforehand, as
     * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // BaseRealm.objectContext is per thread, so the set, construct and clear sequence must all
        // happen on one thread with nothing else in between.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnalyticsEventColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AnalyticsEvent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called while the object is still under construction
        // write to the row or drop the value.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyColKey);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs before the throw, so on an unusable realm the caller sees that
        // failure instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$v() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.vColKey);
    }

    @Override
    public void realmSet$v(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the write goes through the Table using the row's object key,
            // rather than through the Row as in the later path.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.vColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.vColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tidColKey);
    }

    @Override
    public void realmSet$tid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null default is written as an explicit null, not skipped, so the column ends up
            // null even if it held something before.
            if (value == null) {
                row.getTable().setNull(columnInfo.tidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the column through Row.setNull; any other string
        // replaces the stored one.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tidColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uidColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cidColKey);
    }

    @Override
    public void realmSet$cid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cidColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.srColKey);
    }

    @Override
    public void realmSet$sr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.srColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.srColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.srColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.srColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$an() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.anColKey);
    }

    @Override
    public void realmSet$an(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.anColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.anColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.anColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.anColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$av() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avColKey);
    }

    @Override
    public void realmSet$av(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.avColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.avColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ul() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ulColKey);
    }

    @Override
    public void realmSet$ul(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ulColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ulColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ulColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ulColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$t() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tColKey);
    }

    @Override
    public void realmSet$t(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$cd1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cd1ColKey);
    }

    @Override
    public void realmSet$cd1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cd1ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cd1ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cd1ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cd1ColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$cd2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cd2ColKey);
    }

    @Override
    public void realmSet$cd2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cd2ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cd2ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cd2ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cd2ColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$cd5() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cd5ColKey);
    }

    @Override
    public void realmSet$cd5(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cd5ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cd5ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cd5ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cd5ColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$cd6() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cd6ColKey);
    }

    @Override
    public void realmSet$cd6(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cd6ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cd6ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cd6ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cd6ColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$qt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.qtColKey)) {
            return null;
        }
        // The cast boxes the primitive read into a Long, so a stored 42 comes back as Long 42.
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.qtColKey);
    }

    @Override
    public void realmSet$qt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.qtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qtColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.qtColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createTimeColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.createTimeColKey);
    }

    @Override
    public void realmSet$createTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.createTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.createTimeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$cd() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cdColKey);
    }

    @Override
    public void realmSet$cd(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cdColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$cd4() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cd4ColKey);
    }

    @Override
    public void realmSet$cd4(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cd4ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cd4ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cd4ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cd4ColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ec() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ecColKey);
    }

    @Override
    public void realmSet$ec(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ecColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ecColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ecColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ecColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ea() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eaColKey);
    }

    @Override
    public void realmSet$ea(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eaColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.eaColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eaColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eaColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$el() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.elColKey);
    }

    @Override
    public void realmSet$el(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.elColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.elColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.elColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.elColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$ev() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.evColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.evColKey);
    }

    @Override
    public void realmSet$ev(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.evColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.evColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.evColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.evColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scColKey);
    }

    @Override
    public void realmSet$sc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.scColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scColKey, value);
    }

    /**
     * Describes the table the Java model expects: 23 persisted properties and 0 computed ones,
     * added in the same order as the column-key fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AnalyticsEvent", false, 23, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("primaryKey", RealmFieldType.STRING, true, false, false);
        // v is the only property with isRequired set, which is why both JSON importers throw on a
        // null v and realmSet$v has no null branch.
        builder.addPersistedProperty("v", RealmFieldType.INTEGER, false, false, true);
        // Every property after v is optional; the primary key is optional as well, which is why
        // null keys are searched with findFirstNull elsewhere.
        builder.addPersistedProperty("tid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("uid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("an", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("av", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ul", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("t", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cd1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cd2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cd5", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cd6", RealmFieldType.STRING, false, false, false);
        // qt, createTime and ev are INTEGER but not required, so they hold nullable Long values
        // rather than int.
        builder.addPersistedProperty("qt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("createTime", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("cd", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cd4", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ec", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ea", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("el", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ev", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("sc", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; the result is what the static helpers below
     * receive as columnInfo.
     */
    public static AnalyticsEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnalyticsEventColumnInfo(schemaInfo);
    }

    /**
     * Internal table name, the same as INTERNAL_CLASS_NAME below and the name used in the schema
     * builder and column lookup.
     */
    public static String getSimpleClassName() {
        return "AnalyticsEvent";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AnalyticsEvent";
    }

    /**
     * Writes one JSON object into the realm. With update true it first looks for a row whose key
     * matches "primaryKey" and wraps it; otherwise, or when no row matches, it creates a new row
     * with that key. It then copies only the keys the JSON contains, so {"primaryKey":"a","v":3}
     * on an existing row changes v and leaves every other column as it was. A JSON object with no
     * "primaryKey" key at all, and no row matched, raises IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static AnalyticsEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // The exclude list is empty, so no column is held back from default handling when a new
        // row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AnalyticsEvent.class);
            final AnalyticsEventColumnInfo columnInfo = (AnalyticsEventColumnInfo) realm.getSchema().getColumnInfo(AnalyticsEvent.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key, so with update
            // on and no "primaryKey" in the JSON this searches for the row with a null key.
            if (json.isNull("primaryKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // On Android, getString coerces non-string values, so a numeric key 42 is looked
                // up as "42".
                rowIndex = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are turned off for the wrapped existing row so construction
                    // does not overwrite its columns; the finally clears the thread-local context
                    // even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AnalyticsEvent.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; both cases create a new row.
        if (obj == null) {
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    // createObjectInternal receives true for default values, so a brand-new row
                    // may take the model's initial field values before the JSON values are
                    // applied.
                    obj = (io.realm.com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy) realm.createObjectInternal(AnalyticsEvent.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy) realm.createObjectInternal(AnalyticsEvent.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                // Only a completely absent key is rejected here; an explicit JSON null is accepted
                // as a null primary key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }
        // Setters are called through the interface so they dispatch to this proxy and write to the
        // row.
        final com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface objProxy = (com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) obj;
        // A present but null v is rejected because the column is required; an absent v leaves the
        // existing or default value untouched.
        if (json.has("v")) {
            if (json.isNull("v")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'v' to null.");
            } else {
                objProxy.realmSet$v((int) json.getInt("v"));
            }
        }
        // Pattern for each nullable column: an absent key leaves the column alone, JSON null
        // clears it, and any other value is stored as text.
        if (json.has("tid")) {
            if (json.isNull("tid")) {
                objProxy.realmSet$tid(null);
            } else {
                objProxy.realmSet$tid((String) json.getString("tid"));
            }
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                objProxy.realmSet$uid(null);
            } else {
                objProxy.realmSet$uid((String) json.getString("uid"));
            }
        }
        if (json.has("cid")) {
            if (json.isNull("cid")) {
                objProxy.realmSet$cid(null);
            } else {
                objProxy.realmSet$cid((String) json.getString("cid"));
            }
        }
        if (json.has("sr")) {
            if (json.isNull("sr")) {
                objProxy.realmSet$sr(null);
            } else {
                objProxy.realmSet$sr((String) json.getString("sr"));
            }
        }
        if (json.has("an")) {
            if (json.isNull("an")) {
                objProxy.realmSet$an(null);
            } else {
                objProxy.realmSet$an((String) json.getString("an"));
            }
        }
        if (json.has("av")) {
            if (json.isNull("av")) {
                objProxy.realmSet$av(null);
            } else {
                objProxy.realmSet$av((String) json.getString("av"));
            }
        }
        if (json.has("ul")) {
            if (json.isNull("ul")) {
                objProxy.realmSet$ul(null);
            } else {
                objProxy.realmSet$ul((String) json.getString("ul"));
            }
        }
        if (json.has("t")) {
            if (json.isNull("t")) {
                objProxy.realmSet$t(null);
            } else {
                objProxy.realmSet$t((String) json.getString("t"));
            }
        }
        if (json.has("cd1")) {
            if (json.isNull("cd1")) {
                objProxy.realmSet$cd1(null);
            } else {
                objProxy.realmSet$cd1((String) json.getString("cd1"));
            }
        }
        if (json.has("cd2")) {
            if (json.isNull("cd2")) {
                objProxy.realmSet$cd2(null);
            } else {
                objProxy.realmSet$cd2((String) json.getString("cd2"));
            }
        }
        if (json.has("cd5")) {
            if (json.isNull("cd5")) {
                objProxy.realmSet$cd5(null);
            } else {
                objProxy.realmSet$cd5((String) json.getString("cd5"));
            }
        }
        if (json.has("cd6")) {
            if (json.isNull("cd6")) {
                objProxy.realmSet$cd6(null);
            } else {
                objProxy.realmSet$cd6((String) json.getString("cd6"));
            }
        }
        // qt is read with getLong; a JSON null clears it instead of storing 0.
        if (json.has("qt")) {
            if (json.isNull("qt")) {
                objProxy.realmSet$qt(null);
            } else {
                objProxy.realmSet$qt((long) json.getLong("qt"));
            }
        }
        // createTime follows the same rules as qt: absent means untouched, null clears, a number
        // is stored.
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                objProxy.realmSet$createTime(null);
            } else {
                objProxy.realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("cd")) {
            if (json.isNull("cd")) {
                objProxy.realmSet$cd(null);
            } else {
                objProxy.realmSet$cd((String) json.getString("cd"));
            }
        }
        if (json.has("cd4")) {
            if (json.isNull("cd4")) {
                objProxy.realmSet$cd4(null);
            } else {
                objProxy.realmSet$cd4((String) json.getString("cd4"));
            }
        }
        if (json.has("ec")) {
            if (json.isNull("ec")) {
                objProxy.realmSet$ec(null);
            } else {
                objProxy.realmSet$ec((String) json.getString("ec"));
            }
        }
        if (json.has("ea")) {
            if (json.isNull("ea")) {
                objProxy.realmSet$ea(null);
            } else {
                objProxy.realmSet$ea((String) json.getString("ea"));
            }
        }
        if (json.has("el")) {
            if (json.isNull("el")) {
                objProxy.realmSet$el(null);
            } else {
                objProxy.realmSet$el((String) json.getString("el"));
            }
        }
        // ev follows the same nullable-long rules as qt and createTime.
        if (json.has("ev")) {
            if (json.isNull("ev")) {
                objProxy.realmSet$ev(null);
            } else {
                objProxy.realmSet$ev((long) json.getLong("ev"));
            }
        }
        if (json.has("sc")) {
            if (json.isNull("sc")) {
                objProxy.realmSet$sc(null);
            } else {
                objProxy.realmSet$sc((String) json.getString("sc"));
            }
        }
        // Returns the managed proxy, whether it wraps a found row or a newly created one.
        return obj;
    }

    /**
     * Streams a single JSON object into a plain AnalyticsEvent and then copies it in with
     * copyToRealm, so nothing touches the database until every field has been read. Keys are
     * handled in stream order, unknown keys are skipped, and a missing "primaryKey" is detected
     * only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static AnalyticsEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unmanaged instance; the setters called on it below store plain field values.
        final AnalyticsEvent obj = new AnalyticsEvent();
        final com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface objProxy = (com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) obj;
        // Records whether the key appeared at all, so an explicit JSON null key still passes the
        // check after the loop.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // peek decides between reading a string and consuming a null token, so the reader
                // never calls nextString on a null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    // The null token must be consumed with skipValue before moving on; otherwise
                    // the next nextName would land on a value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("v")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$v((int) reader.nextInt());
                } else {
                    // The null token is consumed before the throw; v cannot be null.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'v' to null.");
                }
            } else if (name.equals("tid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tid(null);
                }
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
            } else if (name.equals("cid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cid(null);
                }
            } else if (name.equals("sr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sr(null);
                }
            } else if (name.equals("an")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$an((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$an(null);
                }
            } else if (name.equals("av")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$av((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$av(null);
                }
            } else if (name.equals("ul")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ul((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ul(null);
                }
            } else if (name.equals("t")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$t((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$t(null);
                }
            } else if (name.equals("cd1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cd1((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cd1(null);
                }
            } else if (name.equals("cd2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cd2((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cd2(null);
                }
            } else if (name.equals("cd5")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cd5((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cd5(null);
                }
            } else if (name.equals("cd6")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cd6((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cd6(null);
                }
            } else if (name.equals("qt")) {
                if (reader.peek() != JsonToken.NULL) {
                    // qt is read with nextLong, which fails on a non-numeric token.
                    objProxy.realmSet$qt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qt(null);
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createTime(null);
                }
            } else if (name.equals("cd")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cd((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cd(null);
                }
            } else if (name.equals("cd4")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cd4((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cd4(null);
                }
            } else if (name.equals("ec")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ec((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ec(null);
                }
            } else if (name.equals("ea")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ea((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ea(null);
                }
            } else if (name.equals("el")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$el((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$el(null);
                }
            } else if (name.equals("ev")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ev((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ev(null);
                }
            } else if (name.equals("sc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sc(null);
                }
            } else {
                // Unrecognised keys have their whole value skipped, including nested objects or
                // arrays, so extra JSON fields are ignored rather than rejected.
                reader.skipValue();
            }
        }
        // endObject runs before the primary-key check, so the reader has consumed the whole object
        // even when the check then throws.
        reader.endObject();
        // Raises IllegalArgumentException for an object without "primaryKey", after the stream has
        // been fully read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // copyToRealm without update turns the plain object into a row; the managed copy is
        // returned, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is filled with default values off and an empty
     * exclude list right before construction and cleared right after, so the proxy's constructor
     * picks up this realm, row and column info.
     */
    static com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AnalyticsEvent.class), false, Collections.<String>emptyList());
        com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy obj = new com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings an object into this realm. A proxy already in this realm is returned as-is, one from
     * another thread is rejected, and an object already handled in this pass is served from the
     * cache. Otherwise, with update on, a row with a matching key is overwritten through update(),
     * and in every other case copy() creates a new row. For example, with update true and key "a",
     * an existing "a" row is overwritten, and with no "a" row a new row is created.
     */
    public static AnalyticsEvent copyOrUpdate(Realm realm, AnalyticsEventColumnInfo columnInfo, AnalyticsEvent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are treated like plain objects, so their values
        // are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread is
                // rejected even if it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object is already in this realm, so it is returned without
                // copying or updating.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts, so an object met twice in
        // one copy pass yields the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AnalyticsEvent) cachedRealmObject;
        }

        com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AnalyticsEvent.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            String value = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$primaryKey();
            long objKey = Table.NO_MATCH;
            // A null key is looked up with findFirstNull, because the primary-key column allows
            // null.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No row with this key exists, so the call falls through to copy and creates one.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with default values off and cached before update
                    // runs, so the cache already points at the managed proxy.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes into the wrapped row; copy builds a new one. The update flag is still
        // passed on to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a plain object. All 23 values, including the key, are gathered in an
     * OsObjectBuilder with the caller's import flags, written in one createNewObject call, wrapped
     * by newProxyInstance and cached under the source object. A source already in the cache
     * returns its earlier copy instead.
     */
    public static AnalyticsEvent copy(Realm realm, AnalyticsEventColumnInfo columnInfo, AnalyticsEvent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AnalyticsEvent) cachedRealmObject;
        }

        com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface realmObjectSource = (com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) newObject;

        Table table = realm.getTable(AnalyticsEvent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The key goes into the builder with the other values, so the row is created with its key
        // set rather than assigned one later.
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());
        builder.addInteger(columnInfo.vColKey, realmObjectSource.realmGet$v());
        builder.addString(columnInfo.tidColKey, realmObjectSource.realmGet$tid());
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addString(columnInfo.cidColKey, realmObjectSource.realmGet$cid());
        builder.addString(columnInfo.srColKey, realmObjectSource.realmGet$sr());
        builder.addString(columnInfo.anColKey, realmObjectSource.realmGet$an());
        builder.addString(columnInfo.avColKey, realmObjectSource.realmGet$av());
        builder.addString(columnInfo.ulColKey, realmObjectSource.realmGet$ul());
        builder.addString(columnInfo.tColKey, realmObjectSource.realmGet$t());
        builder.addString(columnInfo.cd1ColKey, realmObjectSource.realmGet$cd1());
        builder.addString(columnInfo.cd2ColKey, realmObjectSource.realmGet$cd2());
        builder.addString(columnInfo.cd5ColKey, realmObjectSource.realmGet$cd5());
        builder.addString(columnInfo.cd6ColKey, realmObjectSource.realmGet$cd6());
        // qt, createTime and ev are passed as Long, so a null source value reaches the builder as
        // null.
        builder.addInteger(columnInfo.qtColKey, realmObjectSource.realmGet$qt());
        builder.addInteger(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addString(columnInfo.cdColKey, realmObjectSource.realmGet$cd());
        builder.addString(columnInfo.cd4ColKey, realmObjectSource.realmGet$cd4());
        builder.addString(columnInfo.ecColKey, realmObjectSource.realmGet$ec());
        builder.addString(columnInfo.eaColKey, realmObjectSource.realmGet$ea());
        builder.addString(columnInfo.elColKey, realmObjectSource.realmGet$el());
        builder.addInteger(columnInfo.evColKey, realmObjectSource.realmGet$ev());
        builder.addString(columnInfo.scColKey, realmObjectSource.realmGet$sc());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the new proxy lets later references to the same source object resolve to this
        // row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row with native table calls and returns its object key. A proxy
     * already in this realm just returns its own key. A key that already exists raises a duplicate
     * primary-key exception, so this never overwrites. Only non-null optional values are written,
     * and v is always written.
     */
    public static long insert(Realm realm, AnalyticsEvent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects and objects from another realm file go on to the lookup below instead
            // of returning their own key.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AnalyticsEvent.class);
        // The native table pointer is fetched once and reused for every native call below.
        long tableNativePtr = table.getNativePtr();
        AnalyticsEventColumnInfo columnInfo = (AnalyticsEventColumnInfo) realm.getSchema().getColumnInfo(AnalyticsEvent.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$primaryKey();
        // A null key is searched with nativeFindFirstNull, a string key with
        // nativeFindFirstString.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key already stored; the returned
            // key is used for every later write.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Any existing row with this key is an error here; insertOrUpdate reuses that row
            // instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before its fields are written, mapping it to its new row key.
        cache.put(object, rowIndex);
        // v is written unconditionally because it is a primitive and its column is required; the
        // int widens to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.vColKey, rowIndex, ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$v(), false);
        String realmGet$tid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$tid();
        // A null optional value is skipped instead of being written as null, since the row is new.
        if (realmGet$tid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tidColKey, rowIndex, realmGet$tid, false);
        }
        String realmGet$uid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, rowIndex, realmGet$uid, false);
        }
        String realmGet$cid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cid();
        if (realmGet$cid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cidColKey, rowIndex, realmGet$cid, false);
        }
        String realmGet$sr = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$sr();
        if (realmGet$sr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.srColKey, rowIndex, realmGet$sr, false);
        }
        String realmGet$an = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$an();
        if (realmGet$an != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.anColKey, rowIndex, realmGet$an, false);
        }
        String realmGet$av = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$av();
        if (realmGet$av != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avColKey, rowIndex, realmGet$av, false);
        }
        String realmGet$ul = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ul();
        if (realmGet$ul != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ulColKey, rowIndex, realmGet$ul, false);
        }
        String realmGet$t = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$t();
        if (realmGet$t != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tColKey, rowIndex, realmGet$t, false);
        }
        String realmGet$cd1 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd1();
        if (realmGet$cd1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cd1ColKey, rowIndex, realmGet$cd1, false);
        }
        String realmGet$cd2 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd2();
        if (realmGet$cd2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cd2ColKey, rowIndex, realmGet$cd2, false);
        }
        String realmGet$cd5 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd5();
        if (realmGet$cd5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cd5ColKey, rowIndex, realmGet$cd5, false);
        }
        String realmGet$cd6 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd6();
        if (realmGet$cd6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cd6ColKey, rowIndex, realmGet$cd6, false);
        }
        Long realmGet$qt = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$qt();
        if (realmGet$qt != null) {
            // longValue unboxes qt only after the null check above, so a null Long never reaches
            // nativeSetLong.
            Table.nativeSetLong(tableNativePtr, columnInfo.qtColKey, rowIndex, realmGet$qt.longValue(), false);
        }
        Long realmGet$createTime = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime.longValue(), false);
        }
        String realmGet$cd = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd();
        if (realmGet$cd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdColKey, rowIndex, realmGet$cd, false);
        }
        String realmGet$cd4 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd4();
        if (realmGet$cd4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cd4ColKey, rowIndex, realmGet$cd4, false);
        }
        String realmGet$ec = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ec();
        if (realmGet$ec != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ecColKey, rowIndex, realmGet$ec, false);
        }
        String realmGet$ea = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ea();
        if (realmGet$ea != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eaColKey, rowIndex, realmGet$ea, false);
        }
        String realmGet$el = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$el();
        if (realmGet$el != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elColKey, rowIndex, realmGet$el, false);
        }
        Long realmGet$ev = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ev();
        if (realmGet$ev != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.evColKey, rowIndex, realmGet$ev.longValue(), false);
        }
        String realmGet$sc = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$sc();
        if (realmGet$sc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scColKey, rowIndex, realmGet$sc, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are fetched once for the whole
     * iterator. Objects already in the cache are skipped, so a repeated object is written once.
     * Proxies already in this realm just record their existing key, and each remaining object gets
     * a new row, or a duplicate-key exception that stops the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AnalyticsEvent.class);
        long tableNativePtr = table.getNativePtr();
        AnalyticsEventColumnInfo columnInfo = (AnalyticsEventColumnInfo) realm.getSchema().getColumnInfo(AnalyticsEvent.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        AnalyticsEvent object = null;
        while (objects.hasNext()) {
            object = (AnalyticsEvent) objects.next();
            // Objects handled earlier, in this loop or by the caller, are skipped without any
            // lookup.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this realm is not rewritten; only its existing key is
                    // recorded in the cache.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$primaryKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // The exception stops the loop; rows already written for earlier objects are not
                // undone by this method.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // As in the single-object insert, v is always written and null optional values are
            // left out.
            Table.nativeSetLong(tableNativePtr, columnInfo.vColKey, rowIndex, ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$v(), false);
            String realmGet$tid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$tid();
            if (realmGet$tid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tidColKey, rowIndex, realmGet$tid, false);
            }
            String realmGet$uid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$uid();
            if (realmGet$uid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, rowIndex, realmGet$uid, false);
            }
            String realmGet$cid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cid();
            if (realmGet$cid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cidColKey, rowIndex, realmGet$cid, false);
            }
            String realmGet$sr = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$sr();
            if (realmGet$sr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.srColKey, rowIndex, realmGet$sr, false);
            }
            String realmGet$an = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$an();
            if (realmGet$an != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.anColKey, rowIndex, realmGet$an, false);
            }
            String realmGet$av = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$av();
            if (realmGet$av != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avColKey, rowIndex, realmGet$av, false);
            }
            String realmGet$ul = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ul();
            if (realmGet$ul != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ulColKey, rowIndex, realmGet$ul, false);
            }
            String realmGet$t = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$t();
            if (realmGet$t != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tColKey, rowIndex, realmGet$t, false);
            }
            String realmGet$cd1 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd1();
            if (realmGet$cd1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cd1ColKey, rowIndex, realmGet$cd1, false);
            }
            String realmGet$cd2 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd2();
            if (realmGet$cd2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cd2ColKey, rowIndex, realmGet$cd2, false);
            }
            String realmGet$cd5 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd5();
            if (realmGet$cd5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cd5ColKey, rowIndex, realmGet$cd5, false);
            }
            String realmGet$cd6 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd6();
            if (realmGet$cd6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cd6ColKey, rowIndex, realmGet$cd6, false);
            }
            Long realmGet$qt = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$qt();
            if (realmGet$qt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.qtColKey, rowIndex, realmGet$qt.longValue(), false);
            }
            Long realmGet$createTime = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime.longValue(), false);
            }
            String realmGet$cd = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd();
            if (realmGet$cd != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cdColKey, rowIndex, realmGet$cd, false);
            }
            String realmGet$cd4 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd4();
            if (realmGet$cd4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cd4ColKey, rowIndex, realmGet$cd4, false);
            }
            String realmGet$ec = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ec();
            if (realmGet$ec != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ecColKey, rowIndex, realmGet$ec, false);
            }
            String realmGet$ea = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ea();
            if (realmGet$ea != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eaColKey, rowIndex, realmGet$ea, false);
            }
            String realmGet$el = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$el();
            if (realmGet$el != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.elColKey, rowIndex, realmGet$el, false);
            }
            Long realmGet$ev = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ev();
            if (realmGet$ev != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.evColKey, rowIndex, realmGet$ev.longValue(), false);
            }
            String realmGet$sc = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$sc();
            if (realmGet$sc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scColKey, rowIndex, realmGet$sc, false);
            }
        }
    }

    /**
     * Upsert for one object: like insert, except that a row with the same key is reused instead of
     * rejected, and every column is rewritten. Null optional values become explicit nulls, so the
     * row ends up matching the object exactly. For example, an existing row with tid "x" upserted
     * from an object whose tid is null ends with tid null.
     */
    public static long insertOrUpdate(Realm realm, AnalyticsEvent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy already in this realm returns its own key with no writes.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AnalyticsEvent.class);
        long tableNativePtr = table.getNativePtr();
        AnalyticsEventColumnInfo columnInfo = (AnalyticsEventColumnInfo) realm.getSchema().getColumnInfo(AnalyticsEvent.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // When no row matches, a new one is created with the key; when one matches, it is reused
        // without error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row key is cached for the object before the column writes.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.vColKey, rowIndex, ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$v(), false);
        String realmGet$tid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$tid();
        if (realmGet$tid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tidColKey, rowIndex, realmGet$tid, false);
        } else {
            // setNull clears whatever the reused row held before; insert has no such branch
            // because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.tidColKey, rowIndex, false);
        }
        String realmGet$uid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, rowIndex, realmGet$uid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uidColKey, rowIndex, false);
        }
        String realmGet$cid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cid();
        if (realmGet$cid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cidColKey, rowIndex, realmGet$cid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cidColKey, rowIndex, false);
        }
        String realmGet$sr = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$sr();
        if (realmGet$sr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.srColKey, rowIndex, realmGet$sr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.srColKey, rowIndex, false);
        }
        String realmGet$an = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$an();
        if (realmGet$an != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.anColKey, rowIndex, realmGet$an, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.anColKey, rowIndex, false);
        }
        String realmGet$av = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$av();
        if (realmGet$av != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avColKey, rowIndex, realmGet$av, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avColKey, rowIndex, false);
        }
        String realmGet$ul = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ul();
        if (realmGet$ul != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ulColKey, rowIndex, realmGet$ul, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ulColKey, rowIndex, false);
        }
        String realmGet$t = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$t();
        if (realmGet$t != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tColKey, rowIndex, realmGet$t, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tColKey, rowIndex, false);
        }
        String realmGet$cd1 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd1();
        if (realmGet$cd1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cd1ColKey, rowIndex, realmGet$cd1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cd1ColKey, rowIndex, false);
        }
        String realmGet$cd2 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd2();
        if (realmGet$cd2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cd2ColKey, rowIndex, realmGet$cd2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cd2ColKey, rowIndex, false);
        }
        String realmGet$cd5 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd5();
        if (realmGet$cd5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cd5ColKey, rowIndex, realmGet$cd5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cd5ColKey, rowIndex, false);
        }
        String realmGet$cd6 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd6();
        if (realmGet$cd6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cd6ColKey, rowIndex, realmGet$cd6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cd6ColKey, rowIndex, false);
        }
        Long realmGet$qt = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$qt();
        if (realmGet$qt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.qtColKey, rowIndex, realmGet$qt.longValue(), false);
        } else {
            // A null qt clears the stored number instead of leaving the old one in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.qtColKey, rowIndex, false);
        }
        Long realmGet$createTime = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
        }
        String realmGet$cd = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd();
        if (realmGet$cd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cdColKey, rowIndex, realmGet$cd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cdColKey, rowIndex, false);
        }
        String realmGet$cd4 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd4();
        if (realmGet$cd4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cd4ColKey, rowIndex, realmGet$cd4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cd4ColKey, rowIndex, false);
        }
        String realmGet$ec = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ec();
        if (realmGet$ec != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ecColKey, rowIndex, realmGet$ec, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ecColKey, rowIndex, false);
        }
        String realmGet$ea = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ea();
        if (realmGet$ea != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eaColKey, rowIndex, realmGet$ea, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eaColKey, rowIndex, false);
        }
        String realmGet$el = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$el();
        if (realmGet$el != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elColKey, rowIndex, realmGet$el, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.elColKey, rowIndex, false);
        }
        Long realmGet$ev = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ev();
        if (realmGet$ev != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.evColKey, rowIndex, realmGet$ev.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.evColKey, rowIndex, false);
        }
        String realmGet$sc = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$sc();
        if (realmGet$sc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scColKey, rowIndex, realmGet$sc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert over an iterator: the lookups are hoisted out of the loop, cached objects are
     * skipped, proxies from this realm record their existing key, and every other object creates
     * or overwrites its row with all columns, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AnalyticsEvent.class);
        long tableNativePtr = table.getNativePtr();
        AnalyticsEventColumnInfo columnInfo = (AnalyticsEventColumnInfo) realm.getSchema().getColumnInfo(AnalyticsEvent.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        AnalyticsEvent object = null;
        while (objects.hasNext()) {
            object = (AnalyticsEvent) objects.next();
            // Skipping cached objects means an object repeated in the iterator is written only
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$primaryKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // Existing rows are overwritten rather than rejected, so this loop does not stop on a
            // duplicate key.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.vColKey, rowIndex, ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$v(), false);
            String realmGet$tid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$tid();
            if (realmGet$tid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tidColKey, rowIndex, realmGet$tid, false);
            } else {
                // As in the single-object upsert, a null optional value is written as an explicit
                // null.
                Table.nativeSetNull(tableNativePtr, columnInfo.tidColKey, rowIndex, false);
            }
            String realmGet$uid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$uid();
            if (realmGet$uid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, rowIndex, realmGet$uid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uidColKey, rowIndex, false);
            }
            String realmGet$cid = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cid();
            if (realmGet$cid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cidColKey, rowIndex, realmGet$cid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cidColKey, rowIndex, false);
            }
            String realmGet$sr = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$sr();
            if (realmGet$sr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.srColKey, rowIndex, realmGet$sr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.srColKey, rowIndex, false);
            }
            String realmGet$an = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$an();
            if (realmGet$an != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.anColKey, rowIndex, realmGet$an, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.anColKey, rowIndex, false);
            }
            String realmGet$av = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$av();
            if (realmGet$av != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avColKey, rowIndex, realmGet$av, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avColKey, rowIndex, false);
            }
            String realmGet$ul = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ul();
            if (realmGet$ul != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ulColKey, rowIndex, realmGet$ul, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ulColKey, rowIndex, false);
            }
            String realmGet$t = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$t();
            if (realmGet$t != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tColKey, rowIndex, realmGet$t, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tColKey, rowIndex, false);
            }
            String realmGet$cd1 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd1();
            if (realmGet$cd1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cd1ColKey, rowIndex, realmGet$cd1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cd1ColKey, rowIndex, false);
            }
            String realmGet$cd2 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd2();
            if (realmGet$cd2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cd2ColKey, rowIndex, realmGet$cd2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cd2ColKey, rowIndex, false);
            }
            String realmGet$cd5 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd5();
            if (realmGet$cd5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cd5ColKey, rowIndex, realmGet$cd5, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cd5ColKey, rowIndex, false);
            }
            String realmGet$cd6 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd6();
            if (realmGet$cd6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cd6ColKey, rowIndex, realmGet$cd6, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cd6ColKey, rowIndex, false);
            }
            Long realmGet$qt = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$qt();
            if (realmGet$qt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.qtColKey, rowIndex, realmGet$qt.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qtColKey, rowIndex, false);
            }
            Long realmGet$createTime = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
            }
            String realmGet$cd = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd();
            if (realmGet$cd != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cdColKey, rowIndex, realmGet$cd, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cdColKey, rowIndex, false);
            }
            String realmGet$cd4 = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$cd4();
            if (realmGet$cd4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cd4ColKey, rowIndex, realmGet$cd4, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cd4ColKey, rowIndex, false);
            }
            String realmGet$ec = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ec();
            if (realmGet$ec != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ecColKey, rowIndex, realmGet$ec, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ecColKey, rowIndex, false);
            }
            String realmGet$ea = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ea();
            if (realmGet$ea != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eaColKey, rowIndex, realmGet$ea, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eaColKey, rowIndex, false);
            }
            String realmGet$el = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$el();
            if (realmGet$el != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.elColKey, rowIndex, realmGet$el, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.elColKey, rowIndex, false);
            }
            Long realmGet$ev = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$ev();
            if (realmGet$ev != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.evColKey, rowIndex, realmGet$ev.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.evColKey, rowIndex, false);
            }
            String realmGet$sc = ((com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) object).realmGet$sc();
            if (realmGet$sc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scColKey, rowIndex, realmGet$sc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.scColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new plain AnalyticsEvent, using a cache keyed by source
     * object and the depth at which it was reached. It returns null past maxDepth: with maxDepth
     * 0, depth 0 copies and depth 1 yields null. A source seen before at the same or a shallower
     * depth returns the existing copy. One seen only deeper is refilled in the same instance, and
     * its recorded depth is lowered to the current one.
     */
    public static AnalyticsEvent createDetachedCopy(AnalyticsEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AnalyticsEvent unmanagedObject;
        if (cachedObject == null) {
            // New sources get a fresh plain object, cached with the current depth before its
            // fields are filled.
            unmanagedObject = new AnalyticsEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth is reused unchanged.
                return (AnalyticsEvent) cachedObject.object;
            }
            unmanagedObject = (AnalyticsEvent) cachedObject.object;
            // The same instance is reused and refilled, so earlier references to it see the
            // refreshed values.
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface unmanagedCopy = (com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) unmanagedObject;
        com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface realmSource = (com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) realmObject;
        // Every getter here reads the managed row, while the setters write the plain object's
        // fields, so the copy keeps no link to the realm.
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());
        unmanagedCopy.realmSet$v(realmSource.realmGet$v());
        unmanagedCopy.realmSet$tid(realmSource.realmGet$tid());
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$cid(realmSource.realmGet$cid());
        unmanagedCopy.realmSet$sr(realmSource.realmGet$sr());
        unmanagedCopy.realmSet$an(realmSource.realmGet$an());
        unmanagedCopy.realmSet$av(realmSource.realmGet$av());
        unmanagedCopy.realmSet$ul(realmSource.realmGet$ul());
        unmanagedCopy.realmSet$t(realmSource.realmGet$t());
        unmanagedCopy.realmSet$cd1(realmSource.realmGet$cd1());
        unmanagedCopy.realmSet$cd2(realmSource.realmGet$cd2());
        unmanagedCopy.realmSet$cd5(realmSource.realmGet$cd5());
        unmanagedCopy.realmSet$cd6(realmSource.realmGet$cd6());
        unmanagedCopy.realmSet$qt(realmSource.realmGet$qt());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$cd(realmSource.realmGet$cd());
        unmanagedCopy.realmSet$cd4(realmSource.realmGet$cd4());
        unmanagedCopy.realmSet$ec(realmSource.realmGet$ec());
        unmanagedCopy.realmSet$ea(realmSource.realmGet$ea());
        unmanagedCopy.realmSet$el(realmSource.realmGet$el());
        unmanagedCopy.realmSet$ev(realmSource.realmGet$ev());
        unmanagedCopy.realmSet$sc(realmSource.realmGet$sc());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject. All 23 values, including
     * the key, go into an OsObjectBuilder with the caller's flags, and
     * updateExistingTopLevelObject writes them over the row. The returned object is the managed
     * proxy that was passed in, not newObject.
     */
    static AnalyticsEvent update(Realm realm, AnalyticsEventColumnInfo columnInfo, AnalyticsEvent realmObject, AnalyticsEvent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface realmObjectTarget = (com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) realmObject;
        com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface realmObjectSource = (com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface) newObject;
        Table table = realm.getTable(AnalyticsEvent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is supplied alongside the other values; copyOrUpdate found this row by that same
        // key.
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());
        builder.addInteger(columnInfo.vColKey, realmObjectSource.realmGet$v());
        builder.addString(columnInfo.tidColKey, realmObjectSource.realmGet$tid());
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addString(columnInfo.cidColKey, realmObjectSource.realmGet$cid());
        builder.addString(columnInfo.srColKey, realmObjectSource.realmGet$sr());
        builder.addString(columnInfo.anColKey, realmObjectSource.realmGet$an());
        builder.addString(columnInfo.avColKey, realmObjectSource.realmGet$av());
        builder.addString(columnInfo.ulColKey, realmObjectSource.realmGet$ul());
        builder.addString(columnInfo.tColKey, realmObjectSource.realmGet$t());
        builder.addString(columnInfo.cd1ColKey, realmObjectSource.realmGet$cd1());
        builder.addString(columnInfo.cd2ColKey, realmObjectSource.realmGet$cd2());
        builder.addString(columnInfo.cd5ColKey, realmObjectSource.realmGet$cd5());
        builder.addString(columnInfo.cd6ColKey, realmObjectSource.realmGet$cd6());
        // Nullable integers reach the builder as possibly-null Long values, the same as in copy.
        builder.addInteger(columnInfo.qtColKey, realmObjectSource.realmGet$qt());
        builder.addInteger(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addString(columnInfo.cdColKey, realmObjectSource.realmGet$cd());
        builder.addString(columnInfo.cd4ColKey, realmObjectSource.realmGet$cd4());
        builder.addString(columnInfo.ecColKey, realmObjectSource.realmGet$ec());
        builder.addString(columnInfo.eaColKey, realmObjectSource.realmGet$ea());
        builder.addString(columnInfo.elColKey, realmObjectSource.realmGet$el());
        builder.addInteger(columnInfo.evColKey, realmObjectSource.realmGet$ev());
        builder.addString(columnInfo.scColKey, realmObjectSource.realmGet$sc());
        // Nothing is written until this call; the builder calls before it only collect values.
        builder.updateExistingTopLevelObject();
        // The cache entry made in copyOrUpdate also points at this proxy, so callers see one
        // managed object for the source.
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AnalyticsEvent = proxy[");
        stringBuilder.append("{primaryKey:");
        // A null value is printed as the literal text null.
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{v:");
        // v is a primitive, so it is appended directly without a null test.
        stringBuilder.append(realmGet$v());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tid:");
        stringBuilder.append(realmGet$tid() != null ? realmGet$tid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cid:");
        stringBuilder.append(realmGet$cid() != null ? realmGet$cid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sr:");
        stringBuilder.append(realmGet$sr() != null ? realmGet$sr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{an:");
        stringBuilder.append(realmGet$an() != null ? realmGet$an() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{av:");
        stringBuilder.append(realmGet$av() != null ? realmGet$av() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ul:");
        stringBuilder.append(realmGet$ul() != null ? realmGet$ul() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{t:");
        stringBuilder.append(realmGet$t() != null ? realmGet$t() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cd1:");
        stringBuilder.append(realmGet$cd1() != null ? realmGet$cd1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cd2:");
        stringBuilder.append(realmGet$cd2() != null ? realmGet$cd2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cd5:");
        stringBuilder.append(realmGet$cd5() != null ? realmGet$cd5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cd6:");
        stringBuilder.append(realmGet$cd6() != null ? realmGet$cd6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qt:");
        // Nullable Long values print as null when unset and as their number otherwise.
        stringBuilder.append(realmGet$qt() != null ? realmGet$qt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cd:");
        stringBuilder.append(realmGet$cd() != null ? realmGet$cd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cd4:");
        stringBuilder.append(realmGet$cd4() != null ? realmGet$cd4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ec:");
        stringBuilder.append(realmGet$ec() != null ? realmGet$ec() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ea:");
        stringBuilder.append(realmGet$ea() != null ? realmGet$ea() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{el:");
        stringBuilder.append(realmGet$el() != null ? realmGet$el() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ev:");
        stringBuilder.append(realmGet$ev() != null ? realmGet$ev() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sc:");
        stringBuilder.append(realmGet$sc() != null ? realmGet$sc() : "null");
        stringBuilder.append("}");
        // The closing bracket ends the list started by "proxy[" in the builder's initial text.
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
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain AnalyticsEvent never equals a proxy, even with identical
        // values.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy aAnalyticsEvent = (com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy)o;

        BaseRealm otherRealm = aAnalyticsEvent.proxyState.getRealm$realm();
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with null handled on both sides: two null paths match, and one null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row compare unequal.
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Snapshots at different versions of the same row compare unequal; hashCode ignores the
        // version, which stays consistent because equality here is only narrower than equal
        // hashes.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAnalyticsEvent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test, once realm, state, version and table have matched.
        if (proxyState.getRow$realm().getObjectKey() != aAnalyticsEvent.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
