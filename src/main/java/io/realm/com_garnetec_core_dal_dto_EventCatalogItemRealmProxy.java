/*
 * Maps the EventCatalogItem model onto a Realm table. A proxy subclass overrides every
 * realmGet$/realmSet$ accessor so that reads and writes go to one database row through ProxyState.
 * Static helpers build the expected schema, resolve column keys, import objects from JSON, copy or
 * upsert unmanaged objects, bulk-insert them natively and make detached copies. The column keys
 * resolved once into EventCatalogItemColumnInfo are shared by every accessor and helper.
 * compoundKey, a nullable string primary key, selects the row in each create, update and insert
 * path. A proxy works only after realm$injectObjectContext copies realm, row and column info from
 * the thread-local object context, so callers set that context just before construction and clear
 * it just after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.EventCatalogItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed counterpart of EventCatalogItem: each instance is bound to one row, and code typed
 * against EventCatalogItem that calls the realmGet$/realmSet$ accessors reaches that row through
 * the overrides below. The static members do not need an instance and work on the Realm passed to
 * them.
 */
public class com_garnetec_core_dal_dto_EventCatalogItemRealmProxy extends EventCatalogItem
        implements RealmObjectProxy, com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface {

    /**
     * Holds the native column key of each of the 25 persisted properties, looked up once by name,
     * so accessors index the row by key instead of resolving names on every call. A new property
     * needs a new field here, a lookup in the schema constructor and a line in copy(src, dst);
     * missing any one of them leaves its key at 0 in some instances.
     */
    static final class EventCatalogItemColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; copyOrUpdate, the JSON importers and the insert helpers
         * search this column to find an existing row before deciding to create or overwrite.
         */
        long compoundKeyColKey;
        long idColKey;
        long collectionNameColKey;
        long externParamsColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long titleColKey;
        /**
         * Key of a DATE column, read with getDate and written with setDate or as a millisecond
         * timestamp by the native insert paths.
         */
        long beginAtColKey;
        long endAtColKey;
        long descriptionColKey;
        /**
         * Key of one of the two indexed string columns, as declared in
         * createExpectedObjectSchemaInfo.
         */
        long areaIdColKey;
        long tagsIdsColKey;
        /**
         * Key of an INTEGER column; the accessors expose it as a nullable Integer and narrow the
         * stored long to int on read.
         */
        long orderIndexColKey;
        long viewParamsColKey;
        /**
         * Key of the second indexed string column.
         */
        long groupIdsColKey;
        long titleNormalizedColKey;
        long descriptionNormalizedColKey;
        /**
         * Key of the first of three nullable BOOLEAN columns; the other two are isCanceled and
         * isCommentsUnavailable.
         */
        long isApproximateTimeColKey;
        long promoDescriptionColKey;
        long imageFileIdColKey;
        long registrationTypeColKey;
        long organizerEmailColKey;
        long isCanceledColKey;
        long isCommentsUnavailableColKey;
        long agendaSchemaIdColKey;

        /**
         * Resolves keys against the schema of the Realm actually opened, so the values depend on
         * that file and must not be cached across files. The capacity 25 matches the number of
         * addColumnDetails calls. Each call passes the same text twice, as the Java field name and
         * as the stored column name, because the two coincide for every property.
         */
        EventCatalogItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(25);
            // Looks the class up under "EventCatalogItem", the same internal name used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper; a mismatch
            // would make every lookup below fail.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventCatalogItem");
            this.compoundKeyColKey = addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.collectionNameColKey = addColumnDetails("collectionName", "collectionName", objectSchemaInfo);
            this.externParamsColKey = addColumnDetails("externParams", "externParams", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.beginAtColKey = addColumnDetails("beginAt", "beginAt", objectSchemaInfo);
            this.endAtColKey = addColumnDetails("endAt", "endAt", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.areaIdColKey = addColumnDetails("areaId", "areaId", objectSchemaInfo);
            this.tagsIdsColKey = addColumnDetails("tagsIds", "tagsIds", objectSchemaInfo);
            this.orderIndexColKey = addColumnDetails("orderIndex", "orderIndex", objectSchemaInfo);
            this.viewParamsColKey = addColumnDetails("viewParams", "viewParams", objectSchemaInfo);
            this.groupIdsColKey = addColumnDetails("groupIds", "groupIds", objectSchemaInfo);
            this.titleNormalizedColKey = addColumnDetails("titleNormalized", "titleNormalized", objectSchemaInfo);
            this.descriptionNormalizedColKey = addColumnDetails("descriptionNormalized", "descriptionNormalized", objectSchemaInfo);
            this.isApproximateTimeColKey = addColumnDetails("isApproximateTime", "isApproximateTime", objectSchemaInfo);
            this.promoDescriptionColKey = addColumnDetails("promoDescription", "promoDescription", objectSchemaInfo);
            this.imageFileIdColKey = addColumnDetails("imageFileId", "imageFileId", objectSchemaInfo);
            this.registrationTypeColKey = addColumnDetails("registrationType", "registrationType", objectSchemaInfo);
            this.organizerEmailColKey = addColumnDetails("organizerEmail", "organizerEmail", objectSchemaInfo);
            this.isCanceledColKey = addColumnDetails("isCanceled", "isCanceled", objectSchemaInfo);
            this.isCommentsUnavailableColKey = addColumnDetails("isCommentsUnavailable", "isCommentsUnavailable", objectSchemaInfo);
            this.agendaSchemaIdColKey = addColumnDetails("agendaSchemaId", "agendaSchemaId", objectSchemaInfo);
        }

        /**
         * Copy constructor: super copies the base state and the mutability flag, and copy(src,
         * this) then fills the 25 key fields, which the base class does not know about.
         */
        EventCatalogItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the schema hand out an independent snapshot of this key set, mutable or not, by
         * routing through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventCatalogItemColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to this class, so passing column info of another model fails with
         * ClassCastException. Every key field has to be listed; one left out would keep its
         * previous value in the destination (0 in a fresh copy) and send that property's accessors
         * to the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventCatalogItemColumnInfo src = (EventCatalogItemColumnInfo) rawSrc;
            final EventCatalogItemColumnInfo dst = (EventCatalogItemColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.idColKey = src.idColKey;
            dst.collectionNameColKey = src.collectionNameColKey;
            dst.externParamsColKey = src.externParamsColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.titleColKey = src.titleColKey;
            dst.beginAtColKey = src.beginAtColKey;
            dst.endAtColKey = src.endAtColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.areaIdColKey = src.areaIdColKey;
            dst.tagsIdsColKey = src.tagsIdsColKey;
            dst.orderIndexColKey = src.orderIndexColKey;
            dst.viewParamsColKey = src.viewParamsColKey;
            dst.groupIdsColKey = src.groupIdsColKey;
            dst.titleNormalizedColKey = src.titleNormalizedColKey;
            dst.descriptionNormalizedColKey = src.descriptionNormalizedColKey;
            dst.isApproximateTimeColKey = src.isApproximateTimeColKey;
            dst.promoDescriptionColKey = src.promoDescriptionColKey;
            dst.imageFileIdColKey = src.imageFileIdColKey;
            dst.registrationTypeColKey = src.registrationTypeColKey;
            dst.organizerEmailColKey = src.organizerEmailColKey;
            dst.isCanceledColKey = src.isCanceledColKey;
            dst.isCommentsUnavailableColKey = src.isCommentsUnavailableColKey;
            dst.agendaSchemaIdColKey = src.agendaSchemaIdColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it describes
     * the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; every accessor reads its column keys from here,
     * so it must be set before the first get or set.
     */
    private EventCatalogItemColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the owning realm, the backing
     * row, the accept-default-value flag, the excluded fields and the construction state checked
     * by the setters.
     */
    private ProxyState<EventCatalogItem> proxyState;

    /**
     * Package-private and argument-free, so the static helpers create proxies only while the
     * thread-local object context holds realm, row and column info. Nothing here assigns
     * proxyState, and neither field has an initializer, so a value stored by
     * realm$injectObjectContext while the superclass constructor ran is kept. Marking construction
     * finished switches every setter from construction-time default writes to ordinary, validated
     * writes.
     */
    com_garnetec_core_dal_dto_EventCatalogItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into a new ProxyState. The early return makes any
     * second call a no-op, so a proxy never rebinds to another row. The caller must fill the
     * context first: newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject set it
     * immediately before constructing a proxy and clear it afterwards, so each context serves
     * exactly one construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Unchecked cast: the context must have been filled with this class's column info,
        // otherwise this throws ClassCastException.
        columnInfo = (EventCatalogItemColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<EventCatalogItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Carries over whether setter calls made before construction finishes may write values;
        // the helpers in this class pass false when wrapping an existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning realm, then reads the primary-key string; because the column is
     * nullable, a row created with a null key returns null here.
     */
    @Override
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    /**
     * The key can be set only when the row is created. During construction the value is silently
     * dropped, because createObjectInternal or the object builder has already written it. After
     * construction every call, even one passing the current value, checks the realm and then
     * throws RealmException; changing a key means deleting the row and creating another.
     */
    @Override
    public void realmSet$compoundKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }

        // Validity is checked before throwing, so a call on a closed realm reports that problem
        // instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    /**
     * Reads id straight from the row; it is a separate, non-key, nullable string, so it can be
     * null or repeat across rows even though compoundKey cannot.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Every setter in this class follows this two-phase shape. Before construction finishes, the
     * value is written through the table with the last argument true, which marks it as a default
     * value, or the call is dropped when defaults are not accepted. Afterwards the realm is
     * validated and null or the string is written directly on the row.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies wrapped around existing rows pass false here, so any setter call made before
            // construction finishes leaves the stored data untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null takes its own branch because setString is only ever handed non-null values in
            // this class.
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        // The realm is validated before each write, so a closed realm or a call from another
        // thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    /**
     * Reads collectionName as a nullable string.
     */
    @Override
    public String realmGet$collectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    /**
     * Writes the collectionName column. When values come from insertOrUpdate instead, a null value
     * clears the column explicitly, while insert leaves a null field unwritten.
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

    /**
     * Reads externParams as text; nothing in this class parses or validates its contents.
     */
    @Override
    public String realmGet$externParams() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externParamsColKey);
    }

    /**
     * Stores externParams verbatim; both JSON importers copy the JSON value as text without
     * interpreting it.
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

    /**
     * createdAt is a STRING column, unlike beginAt and endAt which are DATE columns, so no date
     * conversion happens on read.
     */
    @Override
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * Writes createdAt as plain text. The JSON importers pass the incoming value unchanged and
     * never call JsonUtils.stringToDate for this field, so its format is whatever the source
     * supplied.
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
     * Reads updatedAt as text, under the same string handling as createdAt.
     */
    @Override
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Writes updatedAt as text. No code here sets it automatically when other fields change; it
     * only changes when a caller or importer supplies a value.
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
     * Reads the title string.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Writes title only. titleNormalized is a separate column that this setter does not touch, so
     * the two stay in step only if callers set both.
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

    /**
     * Checks isNull first so a null column yields null instead of calling getDate on an empty
     * cell.
     */
    @Override
    public Date realmGet$beginAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.beginAtColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.beginAtColKey);
    }

    /**
     * Writes beginAt as a DATE. Null again has its own branch, and a non-null Date is handed to
     * setDate, or to setDate on the table with the default flag during construction.
     */
    @Override
    public void realmSet$beginAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.beginAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.beginAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.beginAtColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.beginAtColKey, value);
    }

    /**
     * Reads endAt under the same null-first rule as beginAt.
     */
    @Override
    public Date realmGet$endAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endAtColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.endAtColKey);
    }

    /**
     * Writes endAt. beginAt and endAt are set independently; nothing here checks that endAt falls
     * after beginAt.
     */
    @Override
    public void realmSet$endAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.endAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endAtColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.endAtColKey, value);
    }

    /**
     * Reads the description string.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Writes description only; descriptionNormalized is stored separately and is not derived here.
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

    /**
     * Reads areaId, one of the two indexed columns.
     */
    @Override
    public String realmGet$areaId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.areaIdColKey);
    }

    /**
     * Writes areaId. The column is declared indexed in the schema, so each write also updates the
     * index used by equality queries on areaId.
     */
    @Override
    public void realmSet$areaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.areaIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.areaIdColKey, value);
    }

    /**
     * Reads tagsIds as one string value.
     */
    @Override
    public String realmGet$tagsIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tagsIdsColKey);
    }

    /**
     * tagsIds lives in a single string column, not a list or link column, so every write replaces
     * the whole value.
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

    /**
     * The column holds a 64-bit integer that is narrowed with an int cast. Every writer in this
     * class supplies an Integer, so values round-trip unchanged; for example 7 is stored as 7L and
     * read back as 7.
     */
    @Override
    public Integer realmGet$orderIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderIndexColKey)) {
            return null;
        }
        // isNull is checked above because getLong returns a primitive and cannot express a missing
        // value.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndexColKey);
    }

    /**
     * Writes orderIndex. The Integer is unboxed when passed to setLong, which is why null has to
     * be routed to setNull first; unboxing null would throw NullPointerException.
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
     * Reads viewParams as text.
     */
    @Override
    public String realmGet$viewParams() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.viewParamsColKey);
    }

    /**
     * Stores viewParams verbatim; as with externParams, nothing here interprets the value.
     */
    @Override
    public void realmSet$viewParams(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.viewParamsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.viewParamsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.viewParamsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.viewParamsColKey, value);
    }

    /**
     * Reads groupIds, the second indexed column.
     */
    @Override
    public String realmGet$groupIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupIdsColKey);
    }

    /**
     * Writes groupIds; as an indexed column, each write also maintains its index. Like tagsIds,
     * the whole value is one string.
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

    /**
     * Reads titleNormalized, a column stored separately from title.
     */
    @Override
    public String realmGet$titleNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleNormalizedColKey);
    }

    /**
     * Writes titleNormalized independently of title; callers that change title must supply this
     * value themselves if they want the two to match.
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

    /**
     * Reads descriptionNormalized from its own column.
     */
    @Override
    public String realmGet$descriptionNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionNormalizedColKey);
    }

    /**
     * Writes descriptionNormalized without touching description.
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

    /**
     * Returns a boxed Boolean so the three states true, false and null all survive. isNull is
     * checked first because getBoolean returns a primitive.
     */
    @Override
    public Boolean realmGet$isApproximateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isApproximateTimeColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.isApproximateTimeColKey);
    }

    /**
     * Writes isApproximateTime. The Boolean is unboxed when passed to setBoolean, so null is
     * diverted to setNull first; without that branch a null argument would throw
     * NullPointerException.
     */
    @Override
    public void realmSet$isApproximateTime(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isApproximateTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isApproximateTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isApproximateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isApproximateTimeColKey, value);
    }

    /**
     * Reads promoDescription as a nullable string.
     */
    @Override
    public String realmGet$promoDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.promoDescriptionColKey);
    }

    /**
     * Writes promoDescription, a plain nullable string with no index.
     */
    @Override
    public void realmSet$promoDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.promoDescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.promoDescriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.promoDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.promoDescriptionColKey, value);
    }

    /**
     * Reads imageFileId as a string.
     */
    @Override
    public String realmGet$imageFileId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageFileIdColKey);
    }

    /**
     * Writes imageFileId as a plain string; it is not a link column, so nothing here checks that
     * the identifier refers to anything.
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
     * Reads registrationType as text.
     */
    @Override
    public String realmGet$registrationType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.registrationTypeColKey);
    }

    /**
     * Writes registrationType as free text; no set of allowed values is enforced in this class.
     */
    @Override
    public void realmSet$registrationType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.registrationTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.registrationTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.registrationTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.registrationTypeColKey, value);
    }

    /**
     * Reads organizerEmail as text.
     */
    @Override
    public String realmGet$organizerEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.organizerEmailColKey);
    }

    /**
     * Writes organizerEmail without format checks. toString prints this value in full.
     */
    @Override
    public void realmSet$organizerEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.organizerEmailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.organizerEmailColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.organizerEmailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.organizerEmailColKey, value);
    }

    /**
     * Reads isCanceled as a three-state Boolean: null when unset, otherwise the stored flag.
     */
    @Override
    public Boolean realmGet$isCanceled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isCanceledColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.isCanceledColKey);
    }

    /**
     * Writes isCanceled; null is routed to setNull before the value is unboxed for setBoolean.
     */
    @Override
    public void realmSet$isCanceled(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCanceledColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isCanceledColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isCanceledColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isCanceledColKey, value);
    }

    /**
     * Reads isCommentsUnavailable as a three-state Boolean.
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
     * Writes isCommentsUnavailable with the same null-first handling as the other Boolean columns.
     */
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
     * Reads agendaSchemaId, the last column in schema, copy and toString order.
     */
    @Override
    public String realmGet$agendaSchemaId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.agendaSchemaIdColKey);
    }

    /**
     * Writes agendaSchemaId as a plain string, not a link, so no referenced object is checked or
     * loaded.
     */
    @Override
    public void realmSet$agendaSchemaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.agendaSchemaIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.agendaSchemaIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.agendaSchemaIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.agendaSchemaIdColKey, value);
    }

    /**
     * Describes the table layout this proxy expects; the column names, types and flags here must
     * agree with EventCatalogItemColumnInfo and with every accessor's get/set type.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a non-embedded class with room for 25 persisted and 0 computed properties; the
        // 25 must match the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventCatalogItem", false, 25, 0);
        // The three flags after the type are primary key, indexed and required. compoundKey is the
        // only primary key and no column is required, so every property, the key included, may
        // hold null; that is why each accessor and importer handles null.
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("externParams", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        // beginAt and endAt are the only DATE columns; the other time-like fields, createdAt and
        // updatedAt, are strings.
        builder.addPersistedProperty("beginAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("endAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        // areaId is indexed (fourth argument true), which speeds equality queries on it at the
        // cost of index upkeep on each write.
        builder.addPersistedProperty("areaId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("tagsIds", RealmFieldType.STRING, false, false, false);
        // orderIndex is INTEGER and nullable, matching the Integer accessors.
        builder.addPersistedProperty("orderIndex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("viewParams", RealmFieldType.STRING, false, false, false);
        // groupIds is the only other indexed column besides areaId.
        builder.addPersistedProperty("groupIds", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("titleNormalized", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("descriptionNormalized", RealmFieldType.STRING, false, false, false);
        // The three BOOLEAN columns are isApproximateTime, isCanceled and isCommentsUnavailable,
        // all nullable.
        builder.addPersistedProperty("isApproximateTime", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("promoDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageFileId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("registrationType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("organizerEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCanceled", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("isCommentsUnavailable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("agendaSchemaId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the prebuilt layout rather than a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema of the opened Realm; call it again for a different
     * file, since keys can differ between files.
     */
    public static EventCatalogItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventCatalogItemColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal class name used by the schema builder and by the ColumnInfo
     * lookup.
     */
    public static String getSimpleClassName() {
        return "EventCatalogItem";
    }

    /**
     * Holds the internal class name as a compile-time constant, matching getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EventCatalogItem";
    }

    /**
     * Imports one JSON object. With update true it first looks for a row whose compoundKey equals
     * the JSON key and wraps it; otherwise, or when nothing matches, it creates a row with that
     * key. Every listed property that is present in the JSON is then written through the proxy
     * setters: JSON null writes null, and absent keys leave the column unchanged (existing row) or
     * at its creation value (new row). Unlisted keys are ignored. The writes go through the
     * setters, so a write transaction must be open.
     */
    public static EventCatalogItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // No field is excluded when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_garnetec_core_dal_dto_EventCatalogItemRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(EventCatalogItem.class);
            long pkColumnKey = ((EventCatalogItemColumnInfo) realm.getSchema().getColumnInfo(EventCatalogItem.class)).compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so with update true an
            // object without compoundKey looks up the row whose key is null.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            // NO_MATCH means no row has this key; obj then stays null and the creation branch
            // below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set for exactly this one construction and cleared in finally,
                    // so a failure while building the proxy cannot leave a stale context on the
                    // thread. acceptDefaultValue is false, so the matched row keeps its values
                    // until the JSON fields are written.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EventCatalogItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_EventCatalogItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (obj == null) {
            // Reached only when creating. Example: {"title":"x"} with update false throws here,
            // but with update true, and a stored row whose key is null, the lookup above matched
            // that row and this check is skipped.
            if (!json.has("compoundKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
            if (json.isNull("compoundKey")) {
                // createObjectInternal stores the key when it creates the row, which is why
                // realmSet$compoundKey ignores values during construction; the third argument true
                // lets construction-time setter calls write their values as defaults.
                obj = (io.realm.com_garnetec_core_dal_dto_EventCatalogItemRealmProxy) realm.createObjectInternal(EventCatalogItem.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_garnetec_core_dal_dto_EventCatalogItemRealmProxy) realm.createObjectInternal(EventCatalogItem.class, json.getString("compoundKey"), true, excludeFields);
            }
        }
        // Casts to the accessor interface so the realmSet$ calls below dispatch to this proxy's
        // row-backed overrides.
        com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) obj;
        // Each property follows this pattern: skip when absent, write null for JSON null,
        // otherwise read and write the value; compoundKey is not repeated because the setter would
        // reject it.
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
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("beginAt")) {
            if (json.isNull("beginAt")) {
                objProxy.realmSet$beginAt(null);
            } else {
                // A date accepts two JSON forms: a string parsed by JsonUtils.stringToDate, or a
                // number taken as milliseconds since the epoch. For example, 86400000 becomes one
                // day after 1970-01-01 UTC.
                Object timestamp = json.get("beginAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$beginAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$beginAt(new Date(json.getLong("beginAt")));
                }
            }
        }
        if (json.has("endAt")) {
            if (json.isNull("endAt")) {
                objProxy.realmSet$endAt(null);
            } else {
                // Same two forms as beginAt; unlike the stream reader, a negative number is
                // accepted here and becomes a date before 1970.
                Object timestamp = json.get("endAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$endAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$endAt(new Date(json.getLong("endAt")));
                }
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        // areaId goes through its setter like any other string; index upkeep happens in storage,
        // not here.
        if (json.has("areaId")) {
            if (json.isNull("areaId")) {
                objProxy.realmSet$areaId(null);
            } else {
                objProxy.realmSet$areaId((String) json.getString("areaId"));
            }
        }
        if (json.has("tagsIds")) {
            if (json.isNull("tagsIds")) {
                objProxy.realmSet$tagsIds(null);
            } else {
                objProxy.realmSet$tagsIds((String) json.getString("tagsIds"));
            }
        }
        if (json.has("orderIndex")) {
            if (json.isNull("orderIndex")) {
                objProxy.realmSet$orderIndex(null);
            } else {
                // The int from getInt is boxed to Integer for the nullable setter, which stores it
                // as a long.
                objProxy.realmSet$orderIndex((int) json.getInt("orderIndex"));
            }
        }
        if (json.has("viewParams")) {
            if (json.isNull("viewParams")) {
                objProxy.realmSet$viewParams(null);
            } else {
                objProxy.realmSet$viewParams((String) json.getString("viewParams"));
            }
        }
        if (json.has("groupIds")) {
            if (json.isNull("groupIds")) {
                objProxy.realmSet$groupIds(null);
            } else {
                objProxy.realmSet$groupIds((String) json.getString("groupIds"));
            }
        }
        if (json.has("titleNormalized")) {
            if (json.isNull("titleNormalized")) {
                objProxy.realmSet$titleNormalized(null);
            } else {
                objProxy.realmSet$titleNormalized((String) json.getString("titleNormalized"));
            }
        }
        if (json.has("descriptionNormalized")) {
            if (json.isNull("descriptionNormalized")) {
                objProxy.realmSet$descriptionNormalized(null);
            } else {
                objProxy.realmSet$descriptionNormalized((String) json.getString("descriptionNormalized"));
            }
        }
        if (json.has("isApproximateTime")) {
            if (json.isNull("isApproximateTime")) {
                objProxy.realmSet$isApproximateTime(null);
            } else {
                // The primitive from getBoolean is boxed back to Boolean for the nullable setter;
                // the same holds for isCanceled and isCommentsUnavailable below.
                objProxy.realmSet$isApproximateTime((boolean) json.getBoolean("isApproximateTime"));
            }
        }
        if (json.has("promoDescription")) {
            if (json.isNull("promoDescription")) {
                objProxy.realmSet$promoDescription(null);
            } else {
                objProxy.realmSet$promoDescription((String) json.getString("promoDescription"));
            }
        }
        if (json.has("imageFileId")) {
            if (json.isNull("imageFileId")) {
                objProxy.realmSet$imageFileId(null);
            } else {
                objProxy.realmSet$imageFileId((String) json.getString("imageFileId"));
            }
        }
        if (json.has("registrationType")) {
            if (json.isNull("registrationType")) {
                objProxy.realmSet$registrationType(null);
            } else {
                objProxy.realmSet$registrationType((String) json.getString("registrationType"));
            }
        }
        if (json.has("organizerEmail")) {
            if (json.isNull("organizerEmail")) {
                objProxy.realmSet$organizerEmail(null);
            } else {
                objProxy.realmSet$organizerEmail((String) json.getString("organizerEmail"));
            }
        }
        if (json.has("isCanceled")) {
            if (json.isNull("isCanceled")) {
                objProxy.realmSet$isCanceled(null);
            } else {
                objProxy.realmSet$isCanceled((boolean) json.getBoolean("isCanceled"));
            }
        }
        if (json.has("isCommentsUnavailable")) {
            if (json.isNull("isCommentsUnavailable")) {
                objProxy.realmSet$isCommentsUnavailable(null);
            } else {
                objProxy.realmSet$isCommentsUnavailable((boolean) json.getBoolean("isCommentsUnavailable"));
            }
        }
        if (json.has("agendaSchemaId")) {
            if (json.isNull("agendaSchemaId")) {
                objProxy.realmSet$agendaSchemaId(null);
            } else {
                objProxy.realmSet$agendaSchemaId((String) json.getString("agendaSchemaId"));
            }
        }
        // Returns the proxy whether it was found or created, so callers get a managed object
        // either way.
        return obj;
    }

    /**
     * Streams one JSON object into a fresh EventCatalogItem held in memory, then hands it to
     * copyToRealm, so no row is created until the whole object has been read and the key check has
     * passed. obj is the plain model, not this proxy, so the realmSet$ calls below go to its own
     * setters and none of this proxy's construction rules apply. There is no update flag: the
     * result always goes through copyToRealm.
     */
    public static EventCatalogItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean foundPrimaryKey = false;
        EventCatalogItem obj = new EventCatalogItem();
        com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // compoundKey sets foundPrimaryKey whether its value is a string or null, so an
            // explicit null key passes the final check while an object without the key fails it.
            if (name.equals("compoundKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    // A null token still has to be consumed with skipValue; otherwise the next
                    // nextName call would meet a value instead of a name and throw.
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
                foundPrimaryKey = true;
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
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("beginAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$beginAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$beginAt(new Date(timestamp));
                    }
                } else {
                    // Any other token, normally a string, is parsed by JsonUtils.stringToDate;
                    // nextString throws if the token is something else, such as a boolean or an
                    // object.
                    objProxy.realmSet$beginAt((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("endAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$endAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$endAt((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("areaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$areaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$areaId(null);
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
                    // nextInt throws NumberFormatException if the value does not fit exactly in an
                    // int, so 2.5 or 3000000000 is rejected instead of being truncated or wrapped.
                    objProxy.realmSet$orderIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderIndex(null);
                }
            } else if (name.equals("viewParams")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$viewParams((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$viewParams(null);
                }
            } else if (name.equals("groupIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupIds((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupIds(null);
                }
            } else if (name.equals("titleNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$titleNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$titleNormalized(null);
                }
            } else if (name.equals("descriptionNormalized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descriptionNormalized((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descriptionNormalized(null);
                }
            } else if (name.equals("isApproximateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only the literals true and false; a quoted "true"
                    // throws, unlike the lenient string fields.
                    objProxy.realmSet$isApproximateTime((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isApproximateTime(null);
                }
            } else if (name.equals("promoDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$promoDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$promoDescription(null);
                }
            } else if (name.equals("imageFileId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageFileId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageFileId(null);
                }
            } else if (name.equals("registrationType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$registrationType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$registrationType(null);
                }
            } else if (name.equals("organizerEmail")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$organizerEmail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$organizerEmail(null);
                }
            } else if (name.equals("isCanceled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isCanceled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isCanceled(null);
                }
            } else if (name.equals("isCommentsUnavailable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isCommentsUnavailable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isCommentsUnavailable(null);
                }
            } else if (name.equals("agendaSchemaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$agendaSchemaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$agendaSchemaId(null);
                }
            } else {
                // Unknown names are skipped, including whole nested objects or arrays, so extra
                // JSON keys do no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so a caller reading an array of objects is positioned at the
        // next element.
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // copyToRealm writes every field of the in-memory object at once and returns the managed
        // proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row without writing anything. copy uses it right after the
     * object builder creates a row.
     */
    static com_garnetec_core_dal_dto_EventCatalogItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied to a proxy over an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EventCatalogItem.class), false, Collections.<String> emptyList());
        io.realm.com_garnetec_core_dal_dto_EventCatalogItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_EventCatalogItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Chooses between returning the input, reusing a cached result, updating an existing row and
     * creating a new one. A live managed object from another thread is rejected, and one from a
     * realm with the same path is returned as is. Frozen objects, and managed objects from a
     * different file, are treated like unmanaged ones. With update true the key is looked up: a
     * match makes update overwrite that row, and no match falls back to copy. Example: update true
     * and key "a" stored, so the row for "a" is wrapped, cached and rewritten with all 25 values.
     */
    public static EventCatalogItem copyOrUpdate(Realm realm, EventCatalogItemColumnInfo columnInfo, EventCatalogItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so a live object from another
                // thread is rejected even when it belongs to a different file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results for one import, so the same instance
        // reached twice yields one row and one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventCatalogItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_EventCatalogItemRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EventCatalogItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            // A null key matches the row whose key is null, because the primary-key column is
            // nullable.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No match: switch to creating a row, even though the caller asked for update.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false keeps the matched row intact while the proxy is
                    // built; update writes the new values afterwards.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_EventCatalogItemRealmProxy();
                    // Cached before update runs, so a later reference to the same source during
                    // this import resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row matched, so update always
        // receives a non-null realmObject.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 25 values of newObject in one object-builder pass, then wraps
     * it in a proxy. A cache hit returns the earlier result, so one source instance never produces
     * two rows within one import.
     */
    public static EventCatalogItem copy(Realm realm, EventCatalogItemColumnInfo columnInfo, EventCatalogItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventCatalogItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) newObject;
        Table table = realm.getTable(EventCatalogItem.class);
        // The import flags are handed to the builder, which applies them when it writes the
        // collected values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key is collected like any other string; the builder uses it when it creates
        // the row, so no setter ever writes it.
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        // Dates are added as Date objects; a null Date is collected as a null value like the other
        // nullable columns.
        builder.addDate(columnInfo.beginAtColKey, realmObjectSource.realmGet$beginAt());
        builder.addDate(columnInfo.endAtColKey, realmObjectSource.realmGet$endAt());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.areaIdColKey, realmObjectSource.realmGet$areaId());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.viewParamsColKey, realmObjectSource.realmGet$viewParams());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.descriptionNormalizedColKey, realmObjectSource.realmGet$descriptionNormalized());
        builder.addBoolean(columnInfo.isApproximateTimeColKey, realmObjectSource.realmGet$isApproximateTime());
        builder.addString(columnInfo.promoDescriptionColKey, realmObjectSource.realmGet$promoDescription());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addString(columnInfo.registrationTypeColKey, realmObjectSource.realmGet$registrationType());
        builder.addString(columnInfo.organizerEmailColKey, realmObjectSource.realmGet$organizerEmail());
        builder.addBoolean(columnInfo.isCanceledColKey, realmObjectSource.realmGet$isCanceled());
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());
        builder.addString(columnInfo.agendaSchemaIdColKey, realmObjectSource.realmGet$agendaSchemaId());

        // The row is created only here, after every value has been collected, so no partly filled
        // row is visible through this path.
        Row row = builder.createNewObject();
        com_garnetec_core_dal_dto_EventCatalogItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded against the source so a repeated reference in the same import returns this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts without creating proxies, writing straight to the native table. A live managed
     * object from the same file is not copied; its existing object key is returned. Otherwise a
     * row is created for the key, and if one with that key already exists
     * throwDuplicatePrimaryKeyException raises an error, so insert never overwrites. Null
     * properties are skipped, which saves one native call per null field and leaves those columns
     * as the new row created them.
     */
    public static long insert(Realm realm, EventCatalogItem object, Map<RealmModel,Long> cache) {
        // Frozen objects and managed objects from another file fall through and are inserted as
        // new rows keyed by their compoundKey.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EventCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        EventCatalogItemColumnInfo columnInfo = (EventCatalogItemColumnInfo) realm.getSchema().getColumnInfo(EventCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The key is written as part of row creation, so it is not repeated among the field
            // writes below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // This call throws, so the field writes below never run against an existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written; the cache maps each source object to its row key
        // so the bulk form can skip repeated instances.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            // The final false marks the value as an ordinary write, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        Date realmGet$beginAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$beginAt();
        if (realmGet$beginAt != null) {
            // Dates are stored as millisecond timestamps from getTime; for example, new Date(1000)
            // is written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.getTime(), false);
        }
        Date realmGet$endAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$endAt();
        if (realmGet$endAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
        }
        String realmGet$description = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$areaId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$areaId();
        if (realmGet$areaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaIdColKey, rowIndex, realmGet$areaId, false);
        }
        String realmGet$tagsIds = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        }
        Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            // The Integer is unboxed to a long here, which is only reached when it is non-null.
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
        }
        String realmGet$viewParams = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$viewParams();
        if (realmGet$viewParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewParamsColKey, rowIndex, realmGet$viewParams, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        }
        String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$descriptionNormalized();
        if (realmGet$descriptionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
        }
        Boolean realmGet$isApproximateTime = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isApproximateTime();
        if (realmGet$isApproximateTime != null) {
            // The Boolean is unboxed for the native call, again only on the non-null branch.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isApproximateTimeColKey, rowIndex, realmGet$isApproximateTime, false);
        }
        String realmGet$promoDescription = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$promoDescription();
        if (realmGet$promoDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoDescriptionColKey, rowIndex, realmGet$promoDescription, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        }
        String realmGet$registrationType = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$registrationType();
        if (realmGet$registrationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registrationTypeColKey, rowIndex, realmGet$registrationType, false);
        }
        String realmGet$organizerEmail = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$organizerEmail();
        if (realmGet$organizerEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.organizerEmailColKey, rowIndex, realmGet$organizerEmail, false);
        }
        Boolean realmGet$isCanceled = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isCanceled();
        if (realmGet$isCanceled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCanceledColKey, rowIndex, realmGet$isCanceled, false);
        }
        Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        }
        String realmGet$agendaSchemaId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$agendaSchemaId();
        if (realmGet$agendaSchemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agendaSchemaIdColKey, rowIndex, realmGet$agendaSchemaId, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer, column info and key column are resolved
     * once, then each object is handled with the same rules as the single-object form. Instances
     * already in the cache are skipped, so an object repeated in the iterator is inserted once; a
     * second object with an existing key still throws and ends the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EventCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        EventCatalogItemColumnInfo columnInfo = (EventCatalogItemColumnInfo) realm.getSchema().getColumnInfo(EventCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        EventCatalogItem object = null;
        while (objects.hasNext()) {
            // The iterator must yield only EventCatalogItem instances; anything else fails this
            // cast.
            object = (EventCatalogItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file only records its existing key, so
                    // nothing is copied.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    String primaryKeyValue = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                    } else {
                        // Throws on an existing key, so nothing below runs for this object.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    // Cached before the field writes so that the same instance seen again later in
                    // the iterator is skipped.
                    cache.put(object, rowIndex);
                    String realmGet$id = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$id();
                    if (realmGet$id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                    }
                    String realmGet$collectionName = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$collectionName();
                    if (realmGet$collectionName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
                    }
                    String realmGet$externParams = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$externParams();
                    if (realmGet$externParams != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
                    }
                    String realmGet$createdAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$createdAt();
                    if (realmGet$createdAt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                    }
                    String realmGet$updatedAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$updatedAt();
                    if (realmGet$updatedAt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                    }
                    String realmGet$title = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                    }
                    Date realmGet$beginAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$beginAt();
                    if (realmGet$beginAt != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.getTime(), false);
                    }
                    Date realmGet$endAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$endAt();
                    if (realmGet$endAt != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
                    }
                    String realmGet$description = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$description();
                    if (realmGet$description != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                    }
                    String realmGet$areaId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$areaId();
                    if (realmGet$areaId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.areaIdColKey, rowIndex, realmGet$areaId, false);
                    }
                    String realmGet$tagsIds = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$tagsIds();
                    if (realmGet$tagsIds != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
                    }
                    Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$orderIndex();
                    if (realmGet$orderIndex != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
                    }
                    String realmGet$viewParams = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$viewParams();
                    if (realmGet$viewParams != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.viewParamsColKey, rowIndex, realmGet$viewParams, false);
                    }
                    String realmGet$groupIds = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$groupIds();
                    if (realmGet$groupIds != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
                    }
                    String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$titleNormalized();
                    if (realmGet$titleNormalized != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
                    }
                    String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$descriptionNormalized();
                    if (realmGet$descriptionNormalized != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
                    }
                    Boolean realmGet$isApproximateTime = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isApproximateTime();
                    if (realmGet$isApproximateTime != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isApproximateTimeColKey, rowIndex, realmGet$isApproximateTime, false);
                    }
                    String realmGet$promoDescription = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$promoDescription();
                    if (realmGet$promoDescription != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.promoDescriptionColKey, rowIndex, realmGet$promoDescription, false);
                    }
                    String realmGet$imageFileId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$imageFileId();
                    if (realmGet$imageFileId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
                    }
                    String realmGet$registrationType = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$registrationType();
                    if (realmGet$registrationType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.registrationTypeColKey, rowIndex, realmGet$registrationType, false);
                    }
                    String realmGet$organizerEmail = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$organizerEmail();
                    if (realmGet$organizerEmail != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.organizerEmailColKey, rowIndex, realmGet$organizerEmail, false);
                    }
                    Boolean realmGet$isCanceled = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isCanceled();
                    if (realmGet$isCanceled != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCanceledColKey, rowIndex, realmGet$isCanceled, false);
                    }
                    Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isCommentsUnavailable();
                    if (realmGet$isCommentsUnavailable != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
                    }
                    String realmGet$agendaSchemaId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$agendaSchemaId();
                    if (realmGet$agendaSchemaId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.agendaSchemaIdColKey, rowIndex, realmGet$agendaSchemaId, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * rejected. Every column is written, and nulls are written explicitly, so the row ends up
     * matching the object; for example, an object with a null title clears a stored title. The key
     * itself is never rewritten; it only selects the row.
     */
    public static long insertOrUpdate(Realm realm, EventCatalogItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EventCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        EventCatalogItemColumnInfo columnInfo = (EventCatalogItemColumnInfo) realm.getSchema().getColumnInfo(EventCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is reused and there is no duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before writing the fields, as in insert.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Unlike insert, null is written explicitly so that an old value in a reused row does
            // not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        Date realmGet$beginAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$beginAt();
        if (realmGet$beginAt != null) {
            // Non-null dates go in as millisecond timestamps; null clears the column on the next
            // branch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beginAtColKey, rowIndex, false);
        }
        Date realmGet$endAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$endAt();
        if (realmGet$endAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endAtColKey, rowIndex, false);
        }
        String realmGet$description = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$areaId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$areaId();
        if (realmGet$areaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaIdColKey, rowIndex, realmGet$areaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaIdColKey, rowIndex, false);
        }
        String realmGet$tagsIds = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
        }
        Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            // A non-null Integer is unboxed and stored as a long.
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
        }
        String realmGet$viewParams = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$viewParams();
        if (realmGet$viewParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewParamsColKey, rowIndex, realmGet$viewParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewParamsColKey, rowIndex, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
        }
        String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$descriptionNormalized();
        if (realmGet$descriptionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, false);
        }
        Boolean realmGet$isApproximateTime = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isApproximateTime();
        if (realmGet$isApproximateTime != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isApproximateTimeColKey, rowIndex, realmGet$isApproximateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isApproximateTimeColKey, rowIndex, false);
        }
        String realmGet$promoDescription = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$promoDescription();
        if (realmGet$promoDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoDescriptionColKey, rowIndex, realmGet$promoDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promoDescriptionColKey, rowIndex, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
        }
        String realmGet$registrationType = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$registrationType();
        if (realmGet$registrationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registrationTypeColKey, rowIndex, realmGet$registrationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registrationTypeColKey, rowIndex, false);
        }
        String realmGet$organizerEmail = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$organizerEmail();
        if (realmGet$organizerEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.organizerEmailColKey, rowIndex, realmGet$organizerEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.organizerEmailColKey, rowIndex, false);
        }
        Boolean realmGet$isCanceled = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isCanceled();
        if (realmGet$isCanceled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCanceledColKey, rowIndex, realmGet$isCanceled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCanceledColKey, rowIndex, false);
        }
        Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
        }
        String realmGet$agendaSchemaId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$agendaSchemaId();
        if (realmGet$agendaSchemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agendaSchemaIdColKey, rowIndex, realmGet$agendaSchemaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agendaSchemaIdColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: column info is resolved once, cached instances are skipped, and
     * each remaining object either updates the row with its key or creates one, overwriting every
     * column including with nulls. Managed objects from the same file only record their existing
     * key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EventCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        EventCatalogItemColumnInfo columnInfo = (EventCatalogItemColumnInfo) realm.getSchema().getColumnInfo(EventCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        EventCatalogItem object = null;
        while (objects.hasNext()) {
            // Only EventCatalogItem instances are accepted; others fail the cast.
            object = (EventCatalogItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    String primaryKeyValue = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                    }
                    // A matching row is reused, so two objects with the same key in one iterator
                    // both write, and the later one's values win.
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                    }
                    // Cached first so a repeated instance later in the iterator is skipped.
                    cache.put(object, rowIndex);
                    String realmGet$id = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$id();
                    if (realmGet$id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                    }
                    String realmGet$collectionName = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$collectionName();
                    if (realmGet$collectionName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
                    }
                    String realmGet$externParams = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$externParams();
                    if (realmGet$externParams != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
                    }
                    String realmGet$createdAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$createdAt();
                    if (realmGet$createdAt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
                    }
                    String realmGet$updatedAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$updatedAt();
                    if (realmGet$updatedAt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
                    }
                    String realmGet$title = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                    }
                    Date realmGet$beginAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$beginAt();
                    if (realmGet$beginAt != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.beginAtColKey, rowIndex, false);
                    }
                    Date realmGet$endAt = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$endAt();
                    if (realmGet$endAt != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.endAtColKey, rowIndex, false);
                    }
                    String realmGet$description = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$description();
                    if (realmGet$description != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                    }
                    String realmGet$areaId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$areaId();
                    if (realmGet$areaId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.areaIdColKey, rowIndex, realmGet$areaId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.areaIdColKey, rowIndex, false);
                    }
                    String realmGet$tagsIds = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$tagsIds();
                    if (realmGet$tagsIds != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
                    }
                    Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$orderIndex();
                    if (realmGet$orderIndex != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
                    }
                    String realmGet$viewParams = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$viewParams();
                    if (realmGet$viewParams != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.viewParamsColKey, rowIndex, realmGet$viewParams, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.viewParamsColKey, rowIndex, false);
                    }
                    String realmGet$groupIds = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$groupIds();
                    if (realmGet$groupIds != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
                    }
                    String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$titleNormalized();
                    if (realmGet$titleNormalized != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
                    }
                    String realmGet$descriptionNormalized = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$descriptionNormalized();
                    if (realmGet$descriptionNormalized != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, false);
                    }
                    Boolean realmGet$isApproximateTime = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isApproximateTime();
                    if (realmGet$isApproximateTime != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isApproximateTimeColKey, rowIndex, realmGet$isApproximateTime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.isApproximateTimeColKey, rowIndex, false);
                    }
                    String realmGet$promoDescription = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$promoDescription();
                    if (realmGet$promoDescription != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.promoDescriptionColKey, rowIndex, realmGet$promoDescription, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.promoDescriptionColKey, rowIndex, false);
                    }
                    String realmGet$imageFileId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$imageFileId();
                    if (realmGet$imageFileId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
                    }
                    String realmGet$registrationType = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$registrationType();
                    if (realmGet$registrationType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.registrationTypeColKey, rowIndex, realmGet$registrationType, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.registrationTypeColKey, rowIndex, false);
                    }
                    String realmGet$organizerEmail = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$organizerEmail();
                    if (realmGet$organizerEmail != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.organizerEmailColKey, rowIndex, realmGet$organizerEmail, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.organizerEmailColKey, rowIndex, false);
                    }
                    Boolean realmGet$isCanceled = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isCanceled();
                    if (realmGet$isCanceled != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCanceledColKey, rowIndex, realmGet$isCanceled, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.isCanceledColKey, rowIndex, false);
                    }
                    Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$isCommentsUnavailable();
                    if (realmGet$isCommentsUnavailable != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
                    }
                    String realmGet$agendaSchemaId = ((com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface)object).realmGet$agendaSchemaId();
                    if (realmGet$agendaSchemaId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.agendaSchemaIdColKey, rowIndex, realmGet$agendaSchemaId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.agendaSchemaIdColKey, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object by reading each value through the source's
     * getters. This class has no link fields, so the depth limit only decides whether anything is
     * copied, and any call with currentDepth <= maxDepth copies all 25 values. The cache, keyed by
     * source, remembers the shallowest depth at which an object was copied. A hit at the same or
     * greater depth returns the earlier copy; a hit at a smaller depth refills that same instance
     * and lowers minDepth. Example: copied first at depth 2, then requested at depth 1, it is
     * refilled and minDepth becomes 1.
     */
    public static EventCatalogItem createDetachedCopy(EventCatalogItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit yields null; for example currentDepth 3 with
        // maxDepth 2.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached and update cache if needed
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EventCatalogItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventCatalogItem();
            // Reference the object in cache in case one of its fields link to it
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object models
            if (currentDepth >= cachedObject.minDepth) {
                // Returning early here avoids copying the same source twice when it was already
                // copied at this depth or shallower.
                return (EventCatalogItem)cachedObject.object;
            } else {
                unmanagedObject = (EventCatalogItem)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface unmanagedObjectProxy = (com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) realmObject;
        // The unmanaged object's own setter is used here, not this proxy's, so the key can be
        // assigned even though realmSet$compoundKey on a proxy rejects changes.
        unmanagedObjectProxy.realmSet$compoundKey(realmObjectSource.realmGet$compoundKey());
        unmanagedObjectProxy.realmSet$id(realmObjectSource.realmGet$id());
        unmanagedObjectProxy.realmSet$collectionName(realmObjectSource.realmGet$collectionName());
        unmanagedObjectProxy.realmSet$externParams(realmObjectSource.realmGet$externParams());
        unmanagedObjectProxy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        unmanagedObjectProxy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        unmanagedObjectProxy.realmSet$title(realmObjectSource.realmGet$title());
        // Dates are passed on as the Date objects the getters return.
        unmanagedObjectProxy.realmSet$beginAt(realmObjectSource.realmGet$beginAt());
        unmanagedObjectProxy.realmSet$endAt(realmObjectSource.realmGet$endAt());
        unmanagedObjectProxy.realmSet$description(realmObjectSource.realmGet$description());
        unmanagedObjectProxy.realmSet$areaId(realmObjectSource.realmGet$areaId());
        unmanagedObjectProxy.realmSet$tagsIds(realmObjectSource.realmGet$tagsIds());
        unmanagedObjectProxy.realmSet$orderIndex(realmObjectSource.realmGet$orderIndex());
        unmanagedObjectProxy.realmSet$viewParams(realmObjectSource.realmGet$viewParams());
        unmanagedObjectProxy.realmSet$groupIds(realmObjectSource.realmGet$groupIds());
        unmanagedObjectProxy.realmSet$titleNormalized(realmObjectSource.realmGet$titleNormalized());
        unmanagedObjectProxy.realmSet$descriptionNormalized(realmObjectSource.realmGet$descriptionNormalized());
        unmanagedObjectProxy.realmSet$isApproximateTime(realmObjectSource.realmGet$isApproximateTime());
        unmanagedObjectProxy.realmSet$promoDescription(realmObjectSource.realmGet$promoDescription());
        unmanagedObjectProxy.realmSet$imageFileId(realmObjectSource.realmGet$imageFileId());
        unmanagedObjectProxy.realmSet$registrationType(realmObjectSource.realmGet$registrationType());
        unmanagedObjectProxy.realmSet$organizerEmail(realmObjectSource.realmGet$organizerEmail());
        unmanagedObjectProxy.realmSet$isCanceled(realmObjectSource.realmGet$isCanceled());
        unmanagedObjectProxy.realmSet$isCommentsUnavailable(realmObjectSource.realmGet$isCommentsUnavailable());
        unmanagedObjectProxy.realmSet$agendaSchemaId(realmObjectSource.realmGet$agendaSchemaId());

        // The result is detached from the realm; changes to it are not stored until it is copied
        // back, for example through copyOrUpdate.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject in one builder pass and
     * returns the same managed object. copyOrUpdate calls it only after finding the row by the
     * source's key, so the compoundKey written equals the stored one (or both are null) and the
     * key itself does not change.
     */
    static EventCatalogItem update(Realm realm, EventCatalogItemColumnInfo columnInfo, EventCatalogItem realmObject, EventCatalogItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface) newObject;
        Table table = realm.getTable(EventCatalogItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is included because the builder needs it to locate the existing row.
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addDate(columnInfo.beginAtColKey, realmObjectSource.realmGet$beginAt());
        builder.addDate(columnInfo.endAtColKey, realmObjectSource.realmGet$endAt());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.areaIdColKey, realmObjectSource.realmGet$areaId());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.viewParamsColKey, realmObjectSource.realmGet$viewParams());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.descriptionNormalizedColKey, realmObjectSource.realmGet$descriptionNormalized());
        builder.addBoolean(columnInfo.isApproximateTimeColKey, realmObjectSource.realmGet$isApproximateTime());
        builder.addString(columnInfo.promoDescriptionColKey, realmObjectSource.realmGet$promoDescription());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addString(columnInfo.registrationTypeColKey, realmObjectSource.realmGet$registrationType());
        builder.addString(columnInfo.organizerEmailColKey, realmObjectSource.realmGet$organizerEmail());
        builder.addBoolean(columnInfo.isCanceledColKey, realmObjectSource.realmGet$isCanceled());
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());
        builder.addString(columnInfo.agendaSchemaIdColKey, realmObjectSource.realmGet$agendaSchemaId());

        // Writes the collected values into the existing row that has this primary key instead of
        // inserting a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted row or closed realm instead of reading from it.
     * Otherwise every property is listed as {name:value} inside "EventCatalogItem = proxy[...]",
     * with "null" for empty columns. Each getter is called twice, once for the null test and once
     * for the value. Example: compoundKey "k1" and a null id start the text as EventCatalogItem =
     * proxy[{compoundKey:k1},{id:null},
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventCatalogItem = proxy[");
        stringBuilder.append("{compoundKey:");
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
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beginAt:");
        // Dates are appended through Date.toString, so the text uses the JVM's default time zone
        // rather than UTC.
        stringBuilder.append(realmGet$beginAt() != null ? realmGet$beginAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endAt:");
        stringBuilder.append(realmGet$endAt() != null ? realmGet$endAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaId:");
        stringBuilder.append(realmGet$areaId() != null ? realmGet$areaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagsIds:");
        stringBuilder.append(realmGet$tagsIds() != null ? realmGet$tagsIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderIndex:");
        // orderIndex and the Boolean fields are appended as their boxed values, for example 3 or
        // true.
        stringBuilder.append(realmGet$orderIndex() != null ? realmGet$orderIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewParams:");
        stringBuilder.append(realmGet$viewParams() != null ? realmGet$viewParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupIds:");
        stringBuilder.append(realmGet$groupIds() != null ? realmGet$groupIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleNormalized:");
        stringBuilder.append(realmGet$titleNormalized() != null ? realmGet$titleNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionNormalized:");
        stringBuilder.append(realmGet$descriptionNormalized() != null ? realmGet$descriptionNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isApproximateTime:");
        stringBuilder.append(realmGet$isApproximateTime() != null ? realmGet$isApproximateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoDescription:");
        stringBuilder.append(realmGet$promoDescription() != null ? realmGet$promoDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageFileId:");
        stringBuilder.append(realmGet$imageFileId() != null ? realmGet$imageFileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registrationType:");
        stringBuilder.append(realmGet$registrationType() != null ? realmGet$registrationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizerEmail:");
        stringBuilder.append(realmGet$organizerEmail() != null ? realmGet$organizerEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCanceled:");
        stringBuilder.append(realmGet$isCanceled() != null ? realmGet$isCanceled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCommentsUnavailable:");
        stringBuilder.append(realmGet$isCommentsUnavailable() != null ? realmGet$isCommentsUnavailable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agendaSchemaId:");
        stringBuilder.append(realmGet$agendaSchemaId() != null ? realmGet$agendaSchemaId() : "null");
        stringBuilder.append("}");
        // No separator comes after the last entry, so the text ends with }].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and library utilities access to this proxy's realm and row; it is
     * null only before realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not its values: realm path, table name and object key
     * are combined with the 17/31 scheme. The 64-bit key is folded by XOR of its two halves; for
     * example, key 5 contributes 5 and key 2^32 contributes 1. Two proxies for the same row
     * therefore hash alike, and changing field values does not change the hash.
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
     * Equal only for two proxies of this exact class on the same row of the same file, at the same
     * frozen state and transaction version. Field values are never compared, and an unmanaged
     * EventCatalogItem with equal values is never equal to a proxy because getClass differs.
     * Example: a row read from a live realm and the same row from a frozen snapshot compare
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_EventCatalogItemRealmProxy aEventCatalogItem = (com_garnetec_core_dal_dto_EventCatalogItemRealmProxy)o;

        BaseRealm otherRealm = aEventCatalogItem.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely; proxies from different files are never equal, even with
        // the same key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        boolean frozen = thisRealm.isFrozen();
        boolean otherIsFrozen = otherRealm.isFrozen();
        // A live proxy and a frozen one are unequal even when they point at the same row.
        if (frozen != otherIsFrozen) return false;
        // Two frozen snapshots of the same row taken at different versions also differ.
        boolean sameVersion = thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID());
        if (!sameVersion) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventCatalogItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after table names, so only the same row in the same table
        // passes.
        if (proxyState.getRow$realm().getObjectKey() != aEventCatalogItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
