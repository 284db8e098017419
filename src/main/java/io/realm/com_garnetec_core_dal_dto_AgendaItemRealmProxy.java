/*
 * Maps the AgendaItem model onto a Realm table named "AgendaItem" with 23 nullable columns, keyed
 * by the string compoundKey. A managed instance of this subclass holds a ProxyState (realm plus
 * row) and an AgendaItemColumnInfo of resolved column keys, and every realmGet$/realmSet$ pair
 * reads or writes that row after checking that the realm is valid. Static entry points build rows
 * from JSON (createOrUpdateUsingJsonObject, createUsingJsonStream), copy unmanaged objects in
 * (copyOrUpdate, which leads to copy or update), bulk-write through native table calls (insert,
 * insertOrUpdate) and copy rows back out (createDetachedCopy). Each proxy in this class is
 * constructed only after the shared object context has been filled with realm, row and column
 * info, and that context is cleared straight afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.AgendaItem;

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
 * Extends AgendaItem so a managed instance can be used wherever the model type is expected. The
 * interface supplies the realmGet$/realmSet$ accessors, which the static methods below call on
 * both unmanaged sources and managed targets, so the same code reads either kind of object.
 */
public class com_garnetec_core_dal_dto_AgendaItemRealmProxy extends AgendaItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface {

    /**
     * Holds one table column key per persisted field, resolved from the live schema at run time
     * rather than fixed in code, so accessors must always go through the instance held in
     * columnInfo. copy(boolean) clones it so Realm can hand out a separate instance with its own
     * mutability setting.
     */
    static final class AgendaItemColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Every lookup by key in this class goes through it:
         * findFirstString, findFirstNull, nativeFindFirstString, nativeFindFirstNull and
         * createRowWithPrimaryKey.
         */
        long compoundKeyColKey;
        long idColKey;
        long collectionNameColKey;
        long externParamsColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long titleColKey;
        long beginAtColKey;
        long endAtColKey;
        long descriptionColKey;
        long areaIdColKey;
        long parentIdColKey;
        long eventIdColKey;
        long tagsIdsColKey;
        long orderIndexColKey;
        long groupIdsColKey;
        long titleNormalizedColKey;
        long descriptionNormalizedColKey;
        long isCommentsUnavailableColKey;
        long onlineProviderColKey;
        long isStartedColKey;
        long isClosedColKey;
        long isManualControlledColKey;

        /**
         * The 23 given to super must equal the number of addColumnDetails calls below and the
         * persisted-property count in createExpectedObjectSchemaInfo. Each call looks the property
         * up by name in the "AgendaItem" object schema and stores the returned key. The two name
         * arguments are identical for every field here.
         */
        AgendaItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AgendaItem");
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
            this.parentIdColKey = addColumnDetails("parentId", "parentId", objectSchemaInfo);
            this.eventIdColKey = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.tagsIdsColKey = addColumnDetails("tagsIds", "tagsIds", objectSchemaInfo);
            this.orderIndexColKey = addColumnDetails("orderIndex", "orderIndex", objectSchemaInfo);
            this.groupIdsColKey = addColumnDetails("groupIds", "groupIds", objectSchemaInfo);
            this.titleNormalizedColKey = addColumnDetails("titleNormalized", "titleNormalized", objectSchemaInfo);
            this.descriptionNormalizedColKey = addColumnDetails("descriptionNormalized", "descriptionNormalized", objectSchemaInfo);
            this.isCommentsUnavailableColKey = addColumnDetails("isCommentsUnavailable", "isCommentsUnavailable", objectSchemaInfo);
            this.onlineProviderColKey = addColumnDetails("onlineProvider", "onlineProvider", objectSchemaInfo);
            this.isStartedColKey = addColumnDetails("isStarted", "isStarted", objectSchemaInfo);
            this.isClosedColKey = addColumnDetails("isClosed", "isClosed", objectSchemaInfo);
            this.isManualControlledColKey = addColumnDetails("isManualControlled", "isManualControlled", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor takes over what ColumnInfo
         * itself tracks, along with the mutability flag, and copy(src, this) then transfers the 23
         * key fields, which the base class does not know about.
         */
        AgendaItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AgendaItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AgendaItemColumnInfo src = (AgendaItemColumnInfo) rawSrc;
            final AgendaItemColumnInfo dst = (AgendaItemColumnInfo) rawDst;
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
            dst.parentIdColKey = src.parentIdColKey;
            dst.eventIdColKey = src.eventIdColKey;
            dst.tagsIdsColKey = src.tagsIdsColKey;
            dst.orderIndexColKey = src.orderIndexColKey;
            dst.groupIdsColKey = src.groupIdsColKey;
            dst.titleNormalizedColKey = src.titleNormalizedColKey;
            dst.descriptionNormalizedColKey = src.descriptionNormalizedColKey;
            dst.isCommentsUnavailableColKey = src.isCommentsUnavailableColKey;
            dst.onlineProviderColKey = src.onlineProviderColKey;
            dst.isStartedColKey = src.isStartedColKey;
            dst.isClosedColKey = src.isClosedColKey;
            dst.isManualControlledColKey = src.isManualControlledColKey;
        }
    }

    /**
     * Built once, when the class is initialised, and shared by all callers of
     * getExpectedObjectSchemaInfo. Because it is static final it is the same for every realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The constructor body reads proxyState without assigning it, so both fields must already be
     * set by realm$injectObjectContext before that body runs, which can only happen during
     * superclass construction. That is why neither field has an initializer: an initializer such
     * as = null would run after the superclass constructor and wipe the injected values.
     */
    private AgendaItemColumnInfo columnInfo;
    /**
     * Owns the realm reference, the row, the acceptDefaultValue flag, the exclude list and the
     * under-construction state that every accessor consults.
     */
    private ProxyState<AgendaItem> proxyState;

    /**
     * Package-private, so only code in io.realm can build a proxy, and the static methods here
     * always fill the object context first. setConstructionFinished switches the setters from the
     * construction branch to the validated write branch. A setter call made before this line takes
     * the construction branch.
     */
    com_garnetec_core_dal_dto_AgendaItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds AgendaItem column info. The callers here always pass
        // getColumnInfo(AgendaItem.class) or the columnInfo handed to copyOrUpdate.
        this.columnInfo = (AgendaItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AgendaItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter calls checkIfValid before touching the row, so use on an invalid realm fails at
     * that point. String getters have no isNull check and return whatever getString yields for the
     * column.
     */
    @SuppressWarnings("cast")
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    /**
     * During construction the value is discarded, so the key comes only from whatever created the
     * row: createObjectInternal, or an OsObjectBuilder holding the key value. Code that needs a
     * different key has to produce a row under that key through one of those paths.
     */
    public void realmSet$compoundKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so on an invalid realm the validity error surfaces instead of
        // this RealmException. The value is never compared with the stored key, so even passing
        // the current key throws.
        throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
    }

    /**
     * Reads through the key cached in columnInfo. The key belongs to the schema this proxy was
     * created with, not to any later schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * There are two write paths. While proxyState reports construction in progress, the value goes
     * straight to the table through its object key, with the trailing true marking it as a
     * default, and only when acceptDefaultValue was set in the context; otherwise it is dropped.
     * After construction the realm is validated and the row is written through Row. A null clears
     * the column on either path, which the schema permits because no column is required.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and the row lookups in this class set acceptDefaultValue false, so
            // values assigned during their construction are discarded. createObjectInternal is
            // called with true in createOrUpdateUsingJsonObject, so those values are kept there.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // setNull is valid here because id was declared with isRequired false in
            // createExpectedObjectSchemaInfo.
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$collectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    /**
     * Follows the same two-path pattern as realmSet$id. createOrUpdateUsingJsonObject calls this
     * on a fully constructed proxy, so JSON values always take the validated path and overwrite
     * the row immediately.
     */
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
     * A plain STRING column. Nothing in this class parses or checks its content.
     */
    @SuppressWarnings("cast")
    public String realmGet$externParams() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externParamsColKey);
    }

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
     * Unlike beginAt and endAt, createdAt is a STRING column, so no date conversion happens
     * anywhere in this class. JSON input is stored exactly as getString or nextString returns it.
     */
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Also a STRING column. createUsingJsonStream reads it with JsonReader.nextString, which
     * returns a number token as text, so an input of 12 is stored as "12".
     */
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
     * title and titleNormalized are separate columns written independently. Nothing in this class
     * derives one from the other, so callers must keep them consistent themselves.
     */
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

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
     * A Date column needs the isNull check before getDate, so a cleared column reads back as null
     * instead of being passed to getDate.
     */
    @SuppressWarnings("cast")
    public Date realmGet$beginAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.beginAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.beginAtColKey);
    }

    /**
     * The bulk paths write this same column differently, through nativeSetTimestamp with
     * Date.getTime() milliseconds; both routes target the DATE column declared in the schema.
     */
    public void realmSet$beginAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.beginAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.beginAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.beginAtColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.beginAtColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$endAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endAtColKey);
    }

    /**
     * No ordering between beginAt and endAt is checked anywhere here. An endAt earlier than
     * beginAt is stored exactly as given.
     */
    public void realmSet$endAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.endAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endAtColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.endAtColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * description and descriptionNormalized are independent columns, like title and
     * titleNormalized. A change to one does not touch the other.
     */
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
     * areaId, parentId, eventId and groupIds are the four columns marked indexed in the schema.
     * Writes through their setters therefore also update the index that equality queries on them
     * can use.
     */
    @SuppressWarnings("cast")
    public String realmGet$areaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areaIdColKey);
    }

    public void realmSet$areaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.areaIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.areaIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentIdColKey);
    }

    /**
     * Stored as a plain indexed string, not as a Realm link. Setting or clearing it performs no
     * check against other rows and affects no other row.
     */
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parentIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$eventId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventIdColKey);
    }

    /**
     * Same pattern as the other indexed string columns. Null is accepted and clears the column.
     */
    public void realmSet$eventId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.eventIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventIdColKey, value);
        }
    }

    /**
     * One string column with no index, unlike groupIds. Any structure inside the value is up to
     * the caller.
     */
    @SuppressWarnings("cast")
    public String realmGet$tagsIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagsIdsColKey);
    }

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
     * Stored in a 64-bit INTEGER column and narrowed with an int cast on read. Values written
     * through the setters come from an Integer, so they fit. A stored value above
     * Integer.MAX_VALUE would lose its high bits: 4294967297 would read back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$orderIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderIndexColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndexColKey);
    }

    /**
     * The Integer unboxes and widens to long for setLong. Null clears the column rather than
     * storing 0, so null and 0 remain distinct values.
     */
    public void realmSet$orderIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public String realmGet$groupIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIdsColKey);
    }

    /**
     * Indexed like areaId, parentId and eventId, but otherwise an ordinary nullable string written
     * by the two-path setter pattern.
     */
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIdsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupIdsColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$titleNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleNormalizedColKey);
    }

    /**
     * Written only when the caller sets it. No setter in this class recomputes it when title
     * changes.
     */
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleNormalizedColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$descriptionNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionNormalizedColKey);
    }

    /**
     * Independent of description, as titleNormalized is of title. Null clears it.
     */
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionNormalizedColKey, value);
        }
    }

    /**
     * Boolean columns are nullable, so the getter returns a boxed Boolean and returns null when
     * the column is unset. A caller that unboxes without checking gets a NullPointerException.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isCommentsUnavailable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isCommentsUnavailableColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCommentsUnavailableColKey);
    }

    /**
     * The null branch comes first, so a null Boolean never reaches the unboxing in setBoolean.
     */
    public void realmSet$isCommentsUnavailable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCommentsUnavailableColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isCommentsUnavailableColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isCommentsUnavailableColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isCommentsUnavailableColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$onlineProvider() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.onlineProviderColKey);
    }

    /**
     * A STRING column. Any value, including an empty string, is stored as given.
     */
    public void realmSet$onlineProvider(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onlineProviderColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.onlineProviderColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onlineProviderColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.onlineProviderColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$isStarted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isStartedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isStartedColKey);
    }

    /**
     * isStarted and isClosed are stored separately and never checked against each other, so any
     * combination of true, false and null can be stored.
     */
    public void realmSet$isStarted(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isStartedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isStartedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isStartedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isStartedColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$isClosed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isClosedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isClosedColKey);
    }

    /**
     * Same nullable Boolean pattern as isStarted. Null clears the column on both write paths.
     */
    public void realmSet$isClosed(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isClosedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isClosedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isClosedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isClosedColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$isManualControlled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isManualControlledColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isManualControlledColKey);
    }

    /**
     * The last of the 23 columns. Its position here matches the last entry in the schema builder
     * and in AgendaItemColumnInfo.
     */
    public void realmSet$isManualControlled(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isManualControlledColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isManualControlledColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isManualControlledColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isManualControlledColKey, value);
        }
    }

    /**
     * Declares the layout Realm compares against the stored table: 23 persisted properties, in the
     * same order as AgendaItemColumnInfo. The three booleans on each line are primary key, indexed
     * and required. Only compoundKey is the primary key; areaId, parentId, eventId and groupIds
     * are indexed; nothing is required, which is why every setter accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 23 persisted and 0 computed property counts size the builder. A new property means
        // raising 23 here and in AgendaItemColumnInfo's super call together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AgendaItem", false, 23, 0);
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("externParams", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("beginAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("endAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("areaId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("parentId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("eventId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("tagsIds", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("orderIndex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("groupIds", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("titleNormalized", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("descriptionNormalized", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCommentsUnavailable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("onlineProvider", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isStarted", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("isClosed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("isManualControlled", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single shared instance built at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves keys against the schema it is given, so each schema yields its own
     * AgendaItemColumnInfo instance.
     */
    public static AgendaItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AgendaItemColumnInfo(schemaInfo);
    }

    /**
     * The table name "AgendaItem" appears here, in ClassNameHelper, in
     * createExpectedObjectSchemaInfo and in the AgendaItemColumnInfo constructor. All four must
     * agree.
     */
    public static String getSimpleClassName() {
        return "AgendaItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AgendaItem";
    }

    /**
     * With update true, it first tries to reuse the row whose compoundKey matches the JSON value
     * and wraps that row in a proxy; otherwise it creates a new row keyed by the JSON value. Each
     * of the 22 other properties present in the JSON is then written through the proxy setters: an
     * absent name leaves the column untouched, and an explicit null clears it. Example:
     * {"compoundKey":"k","title":null} applied to an existing "k" row clears title and keeps every
     * other column.
     */
    @SuppressWarnings("cast")
    public static AgendaItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Always empty, so createObjectInternal excludes no fields.
        List<String> excludeFields = Collections.<String> emptyList();
        AgendaItem obj = null;
        if (update) {
            Table table = realm.getTable(AgendaItem.class);
            AgendaItemColumnInfo columnInfo = (AgendaItemColumnInfo) realm.getSchema().getColumnInfo(AgendaItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the name is absent. On this path a missing
            // compoundKey therefore looks up the row whose key is null and, if one exists, updates
            // it instead of reaching the exception below.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only for the duration of the constructor call. The finally
                // clears it even if construction throws, so no later proxy can pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false means values assigned during construction are
                    // discarded, so the existing row is not overwritten by defaults before the
                    // JSON values are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AgendaItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_AgendaItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no matching row was found. Creation needs the key
        // name to be present, though its value may be null.
        if (obj == null) {
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    // Created with acceptDefaultValue true, so values assigned while the object is
                    // built are written into the new row. The JSON values below then overwrite any
                    // of them that the JSON contains.
                    obj = (io.realm.com_garnetec_core_dal_dto_AgendaItemRealmProxy) realm.createObjectInternal(AgendaItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_AgendaItemRealmProxy) realm.createObjectInternal(AgendaItem.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }
        // From here on obj is a constructed managed proxy, so every realmSet$ call writes the row
        // immediately after a validity check.
        com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) obj;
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
                // A string value is parsed by JsonUtils.stringToDate. Any other value is read with
                // getLong as milliseconds since the epoch, so 1000 becomes a Date one second after
                // the epoch.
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
                // Same rule as beginAt: strings are parsed and numbers are taken as epoch
                // milliseconds, each chosen by the runtime type of the JSON value.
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
        if (json.has("areaId")) {
            if (json.isNull("areaId")) {
                objProxy.realmSet$areaId(null);
            } else {
                objProxy.realmSet$areaId((String) json.getString("areaId"));
            }
        }
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                objProxy.realmSet$parentId(null);
            } else {
                objProxy.realmSet$parentId((String) json.getString("parentId"));
            }
        }
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                objProxy.realmSet$eventId(null);
            } else {
                objProxy.realmSet$eventId((String) json.getString("eventId"));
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
                // getInt accepts a number or a numeric string and truncates fractions, so 3.7 and
                // "3" both store 3. Other values throw JSONException.
                objProxy.realmSet$orderIndex((int) json.getInt("orderIndex"));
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
        if (json.has("isCommentsUnavailable")) {
            if (json.isNull("isCommentsUnavailable")) {
                objProxy.realmSet$isCommentsUnavailable(null);
            } else {
                // getBoolean also accepts the strings "true" and "false" in any case. Any other
                // value throws JSONException.
                objProxy.realmSet$isCommentsUnavailable((boolean) json.getBoolean("isCommentsUnavailable"));
            }
        }
        if (json.has("onlineProvider")) {
            if (json.isNull("onlineProvider")) {
                objProxy.realmSet$onlineProvider(null);
            } else {
                objProxy.realmSet$onlineProvider((String) json.getString("onlineProvider"));
            }
        }
        if (json.has("isStarted")) {
            if (json.isNull("isStarted")) {
                objProxy.realmSet$isStarted(null);
            } else {
                objProxy.realmSet$isStarted((boolean) json.getBoolean("isStarted"));
            }
        }
        if (json.has("isClosed")) {
            if (json.isNull("isClosed")) {
                objProxy.realmSet$isClosed(null);
            } else {
                objProxy.realmSet$isClosed((boolean) json.getBoolean("isClosed"));
            }
        }
        if (json.has("isManualControlled")) {
            if (json.isNull("isManualControlled")) {
                objProxy.realmSet$isManualControlled(null);
            } else {
                objProxy.realmSet$isManualControlled((boolean) json.getBoolean("isManualControlled"));
            }
        }
        // Returns the managed proxy itself, either the reused row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged AgendaItem. Each realmSet$ call here is the model's
     * own setter rather than the proxy's, which is why the primary key can be assigned. The key's
     * presence is checked only after the whole object is consumed, then copyToRealm stores it.
     * Names not listed are skipped, and a name repeated in the stream is applied each time, so its
     * last value wins.
     */
    @SuppressWarnings("cast")
    public static AgendaItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        AgendaItem obj = new AgendaItem();
        com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) obj;
        reader.beginObject();
        // Set as soon as the name is seen, whether its value is a string or null; only an absent
        // name fails the check below.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // peek first, because a JSON null must be consumed with skipValue; nextString
                // accepts only string or number tokens. The field is then set to null explicitly.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compoundKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compoundKey(null);
                }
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
                    // Numeric timestamps are milliseconds. Negative values are ignored entirely,
                    // so -1 or -500 leave beginAt as the new AgendaItem had it, while 0 is stored
                    // as the epoch. Any other token type is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$beginAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$beginAt((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("endAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same handling as beginAt, including skipping negative numbers without
                    // consuming anything beyond the number itself.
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
            } else if (name.equals("parentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$parentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$parentId(null);
                }
            } else if (name.equals("eventId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventId(null);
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
                    // nextInt throws unless the value is exactly representable as an int, so 3.5
                    // or 3000000000 fail, while a quoted "3" is accepted.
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
            } else if (name.equals("isCommentsUnavailable")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only the true and false literals. A quoted "true" is a
                    // string token and throws.
                    objProxy.realmSet$isCommentsUnavailable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isCommentsUnavailable(null);
                }
            } else if (name.equals("onlineProvider")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$onlineProvider((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$onlineProvider(null);
                }
            } else if (name.equals("isStarted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isStarted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isStarted(null);
                }
            } else if (name.equals("isClosed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isClosed((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isClosed(null);
                }
            } else if (name.equals("isManualControlled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isManualControlled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isManualControlled(null);
                }
            } else {
                // Unknown names are consumed whole with skipValue, nested objects and arrays
                // included, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has consumed the complete object even when this
        // throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // Returns the managed copy made by copyToRealm. obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy with acceptDefaultValue false and no excluded fields, so
     * values assigned during construction never reach the row. The context is cleared right after
     * new, so it holds this row for that one construction only.
     */
    static com_garnetec_core_dal_dto_AgendaItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AgendaItem.class), false, Collections.<String> emptyList());
        io.realm.com_garnetec_core_dal_dto_AgendaItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_AgendaItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Chooses between returning the object unchanged, returning an earlier result from cache,
     * updating an existing row or copying into a new row. Example: an unmanaged item keyed "k"
     * with update true is wrapped as a proxy for the "k" row and passed to update when that row
     * exists, and goes to copy when it does not.
     */
    public static AgendaItem copyOrUpdate(Realm realm, AgendaItemColumnInfo columnInfo, AgendaItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so even a frozen object from this same realm file is
        // copied rather than returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Cross-thread use is rejected before the path comparison. An object from another
                // realm file on the same thread continues to the copy steps below.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps sources already handled in this operation to their managed results, so
        // one source object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AgendaItem) cachedRealmObject;
        }

        AgendaItem realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AgendaItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            String value = ((com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) object).realmGet$compoundKey();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // With no match, canUpdate becomes false and the method falls through to copy, so
            // update mode inserts rows that are missing.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_AgendaItemRealmProxy();
                    // Cached before update runs, so a repeat of the same source object during this
                    // operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all 23 values, primary key included, in an OsObjectBuilder, creates the row in one
     * call and wraps it with newProxyInstance. The result is cached under newObject so a repeat
     * returns the same proxy.
     */
    public static AgendaItem copy(Realm realm, AgendaItemColumnInfo columnInfo, AgendaItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AgendaItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) newObject;

        Table table = realm.getTable(AgendaItem.class);
        // flags go to the builder unchanged; this method does not inspect them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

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
        builder.addString(columnInfo.parentIdColKey, realmObjectSource.realmGet$parentId());
        builder.addString(columnInfo.eventIdColKey, realmObjectSource.realmGet$eventId());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        // orderIndex is passed as the boxed Integer, so a null reaches addInteger as null rather
        // than 0.
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.descriptionNormalizedColKey, realmObjectSource.realmGet$descriptionNormalized());
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());
        builder.addString(columnInfo.onlineProviderColKey, realmObjectSource.realmGet$onlineProvider());
        builder.addBoolean(columnInfo.isStartedColKey, realmObjectSource.realmGet$isStarted());
        builder.addBoolean(columnInfo.isClosedColKey, realmObjectSource.realmGet$isClosed());
        builder.addBoolean(columnInfo.isManualControlledColKey, realmObjectSource.realmGet$isManualControlled());

        // createNewObject creates the row from the collected values, and the proxy is then bound
        // to that row through the object context.
        com_garnetec_core_dal_dto_AgendaItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native calls and returns its row key. An
     * unfrozen managed object already in this realm file returns its own key without writing
     * anything. Otherwise the key must be new: an existing row with the same compoundKey,
     * including a stored null key, makes throwDuplicatePrimaryKeyException raise.
     */
    public static long insert(Realm realm, AgendaItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AgendaItem.class);
        long tableNativePtr = table.getNativePtr();
        AgendaItemColumnInfo columnInfo = (AgendaItemColumnInfo) realm.getSchema().getColumnInfo(AgendaItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface object_AgendaItem = (com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) object;
        String primaryKeyValue = object_AgendaItem.realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up with nativeFindFirstNull, so a second insert with a null key
        // finds the first row and is rejected.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row carrying the key, passing a null key through unchanged.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Raises on any existing match. Nothing has been written or cached at this point, so
            // the table is unchanged when it throws.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache is updated before the columns are written, mapping the source object to the
        // new row key.
        cache.put(object, rowIndex);
        String realmGet$id = object_AgendaItem.realmGet$id();
        // Null values are skipped rather than written into the newly created row. The trailing
        // false marks these as ordinary values, not defaults.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$collectionName = object_AgendaItem.realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        }
        String realmGet$externParams = object_AgendaItem.realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        }
        String realmGet$createdAt = object_AgendaItem.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = object_AgendaItem.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$title = object_AgendaItem.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        Date realmGet$beginAt = object_AgendaItem.realmGet$beginAt();
        if (realmGet$beginAt != null) {
            // Dates are written from Date.getTime(), in milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.getTime(), false);
        }
        Date realmGet$endAt = object_AgendaItem.realmGet$endAt();
        if (realmGet$endAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
        }
        String realmGet$description = object_AgendaItem.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$areaId = object_AgendaItem.realmGet$areaId();
        if (realmGet$areaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaIdColKey, rowIndex, realmGet$areaId, false);
        }
        String realmGet$parentId = object_AgendaItem.realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, rowIndex, realmGet$parentId, false);
        }
        String realmGet$eventId = object_AgendaItem.realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdColKey, rowIndex, realmGet$eventId, false);
        }
        String realmGet$tagsIds = object_AgendaItem.realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        }
        // Read as a Number so longValue() widens the Integer for nativeSetLong: 7 is written as
        // 7L.
        Number realmGet$orderIndex = object_AgendaItem.realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        }
        String realmGet$groupIds = object_AgendaItem.realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        }
        String realmGet$titleNormalized = object_AgendaItem.realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        }
        String realmGet$descriptionNormalized = object_AgendaItem.realmGet$descriptionNormalized();
        if (realmGet$descriptionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
        }
        Boolean realmGet$isCommentsUnavailable = object_AgendaItem.realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        }
        String realmGet$onlineProvider = object_AgendaItem.realmGet$onlineProvider();
        if (realmGet$onlineProvider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineProviderColKey, rowIndex, realmGet$onlineProvider, false);
        }
        Boolean realmGet$isStarted = object_AgendaItem.realmGet$isStarted();
        if (realmGet$isStarted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isStartedColKey, rowIndex, realmGet$isStarted, false);
        }
        Boolean realmGet$isClosed = object_AgendaItem.realmGet$isClosed();
        if (realmGet$isClosed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isClosedColKey, rowIndex, realmGet$isClosed, false);
        }
        Boolean realmGet$isManualControlled = object_AgendaItem.realmGet$isManualControlled();
        if (realmGet$isManualControlled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isManualControlledColKey, rowIndex, realmGet$isManualControlled, false);
        }
        return rowIndex;
    }

    /**
     * Performs the single-object insert steps for each object, but fetches the table, native
     * pointer and column info once for the whole batch. Objects already in cache are skipped.
     * Every element is cast to AgendaItem, so an iterator with other model types throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AgendaItem.class);
        long tableNativePtr = table.getNativePtr();
        AgendaItemColumnInfo columnInfo = (AgendaItemColumnInfo) realm.getSchema().getColumnInfo(AgendaItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        AgendaItem object = null;
        while (objects.hasNext()) {
            object = (AgendaItem) objects.next();
            if(!cache.containsKey(object)) {
                    // Frozen objects skip this shortcut and go through the key lookup like
                    // unmanaged ones.
                    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) { 
                        RealmObjectProxy proxy = (RealmObjectProxy) object; 
                        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) { 
                            // A managed object already in this realm is recorded under its
                            // existing key and not written again.
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey()); 
                            continue; 
                        } 
                } 
                com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface object_AgendaItem = (com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) object;
                String primaryKeyValue = object_AgendaItem.realmGet$compoundKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate stops the batch part-way: objects earlier in this iteration are
                    // already written and cached. Two objects with the same key in one batch make
                    // the second fail, because the first row already exists by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = object_AgendaItem.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                }
                String realmGet$collectionName = object_AgendaItem.realmGet$collectionName();
                if (realmGet$collectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
                }
                String realmGet$externParams = object_AgendaItem.realmGet$externParams();
                if (realmGet$externParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
                }
                String realmGet$createdAt = object_AgendaItem.realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                }
                String realmGet$updatedAt = object_AgendaItem.realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                }
                String realmGet$title = object_AgendaItem.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                Date realmGet$beginAt = object_AgendaItem.realmGet$beginAt();
                if (realmGet$beginAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.getTime(), false);
                }
                Date realmGet$endAt = object_AgendaItem.realmGet$endAt();
                if (realmGet$endAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
                }
                String realmGet$description = object_AgendaItem.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                }
                String realmGet$areaId = object_AgendaItem.realmGet$areaId();
                if (realmGet$areaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaIdColKey, rowIndex, realmGet$areaId, false);
                }
                String realmGet$parentId = object_AgendaItem.realmGet$parentId();
                if (realmGet$parentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, rowIndex, realmGet$parentId, false);
                }
                String realmGet$eventId = object_AgendaItem.realmGet$eventId();
                if (realmGet$eventId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIdColKey, rowIndex, realmGet$eventId, false);
                }
                String realmGet$tagsIds = object_AgendaItem.realmGet$tagsIds();
                if (realmGet$tagsIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
                }
                Number realmGet$orderIndex = object_AgendaItem.realmGet$orderIndex();
                if (realmGet$orderIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
                }
                String realmGet$groupIds = object_AgendaItem.realmGet$groupIds();
                if (realmGet$groupIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
                }
                String realmGet$titleNormalized = object_AgendaItem.realmGet$titleNormalized();
                if (realmGet$titleNormalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
                }
                String realmGet$descriptionNormalized = object_AgendaItem.realmGet$descriptionNormalized();
                if (realmGet$descriptionNormalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
                }
                Boolean realmGet$isCommentsUnavailable = object_AgendaItem.realmGet$isCommentsUnavailable();
                if (realmGet$isCommentsUnavailable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
                }
                String realmGet$onlineProvider = object_AgendaItem.realmGet$onlineProvider();
                if (realmGet$onlineProvider != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineProviderColKey, rowIndex, realmGet$onlineProvider, false);
                }
                Boolean realmGet$isStarted = object_AgendaItem.realmGet$isStarted();
                if (realmGet$isStarted != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isStartedColKey, rowIndex, realmGet$isStarted, false);
                }
                Boolean realmGet$isClosed = object_AgendaItem.realmGet$isClosed();
                if (realmGet$isClosed != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isClosedColKey, rowIndex, realmGet$isClosed, false);
                }
                Boolean realmGet$isManualControlled = object_AgendaItem.realmGet$isManualControlled();
                if (realmGet$isManualControlled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isManualControlledColKey, rowIndex, realmGet$isManualControlled, false);
                }
            }
        }
    }

    /**
     * Like insert, except an existing row with the same compoundKey is reused instead of raising.
     * Every column is written, nulls included, so the row ends up matching the object: a stored
     * title "A" becomes null when the object's title is null, whereas insert would skip the null.
     */
    public static long insertOrUpdate(Realm realm, AgendaItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AgendaItem.class);
        long tableNativePtr = table.getNativePtr();
        AgendaItemColumnInfo columnInfo = (AgendaItemColumnInfo) realm.getSchema().getColumnInfo(AgendaItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface object_AgendaItem = (com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) object;
        String primaryKeyValue = object_AgendaItem.realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Creates a row only when none matches; otherwise rowIndex already names the row to
        // overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = object_AgendaItem.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // The explicit nativeSetNull calls are what clear old values when a row is reused.
            // Without these else branches, an updated row would keep its previous values in
            // columns the object leaves null.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$collectionName = object_AgendaItem.realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
        }
        String realmGet$externParams = object_AgendaItem.realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
        }
        String realmGet$createdAt = object_AgendaItem.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = object_AgendaItem.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$title = object_AgendaItem.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        Date realmGet$beginAt = object_AgendaItem.realmGet$beginAt();
        if (realmGet$beginAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beginAtColKey, rowIndex, false);
        }
        Date realmGet$endAt = object_AgendaItem.realmGet$endAt();
        if (realmGet$endAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endAtColKey, rowIndex, false);
        }
        String realmGet$description = object_AgendaItem.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$areaId = object_AgendaItem.realmGet$areaId();
        if (realmGet$areaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaIdColKey, rowIndex, realmGet$areaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaIdColKey, rowIndex, false);
        }
        String realmGet$parentId = object_AgendaItem.realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, rowIndex, realmGet$parentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColKey, rowIndex, false);
        }
        String realmGet$eventId = object_AgendaItem.realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdColKey, rowIndex, realmGet$eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIdColKey, rowIndex, false);
        }
        String realmGet$tagsIds = object_AgendaItem.realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
        }
        Number realmGet$orderIndex = object_AgendaItem.realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
        }
        String realmGet$groupIds = object_AgendaItem.realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
        }
        String realmGet$titleNormalized = object_AgendaItem.realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
        }
        String realmGet$descriptionNormalized = object_AgendaItem.realmGet$descriptionNormalized();
        if (realmGet$descriptionNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, false);
        }
        Boolean realmGet$isCommentsUnavailable = object_AgendaItem.realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
        }
        String realmGet$onlineProvider = object_AgendaItem.realmGet$onlineProvider();
        if (realmGet$onlineProvider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineProviderColKey, rowIndex, realmGet$onlineProvider, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlineProviderColKey, rowIndex, false);
        }
        Boolean realmGet$isStarted = object_AgendaItem.realmGet$isStarted();
        if (realmGet$isStarted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isStartedColKey, rowIndex, realmGet$isStarted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isStartedColKey, rowIndex, false);
        }
        Boolean realmGet$isClosed = object_AgendaItem.realmGet$isClosed();
        if (realmGet$isClosed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isClosedColKey, rowIndex, realmGet$isClosed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isClosedColKey, rowIndex, false);
        }
        Boolean realmGet$isManualControlled = object_AgendaItem.realmGet$isManualControlled();
        if (realmGet$isManualControlled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isManualControlledColKey, rowIndex, realmGet$isManualControlled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isManualControlledColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-realm shortcut as the batch
     * insert. Repeated keys in one batch do not fail: the later object overwrites the earlier row,
     * and both cache entries hold the same row key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AgendaItem.class);
        long tableNativePtr = table.getNativePtr();
        AgendaItemColumnInfo columnInfo = (AgendaItemColumnInfo) realm.getSchema().getColumnInfo(AgendaItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        AgendaItem object = null;
        while (objects.hasNext()) {
            object = (AgendaItem) objects.next();
            if(!cache.containsKey(object)) {
                    // Frozen objects are handled like unmanaged ones here, written by key lookup
                    // instead of being recorded by their own row key.
                    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) { 
                        RealmObjectProxy proxy = (RealmObjectProxy) object; 
                        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) { 
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey()); 
                            continue; 
                        } 
                } 
                com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface object_AgendaItem = (com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) object;
                String primaryKeyValue = object_AgendaItem.realmGet$compoundKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Recorded whether the row was found or newly created.
                cache.put(object, rowIndex);
                String realmGet$id = object_AgendaItem.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                }
                String realmGet$collectionName = object_AgendaItem.realmGet$collectionName();
                if (realmGet$collectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
                }
                String realmGet$externParams = object_AgendaItem.realmGet$externParams();
                if (realmGet$externParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
                }
                String realmGet$createdAt = object_AgendaItem.realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
                }
                String realmGet$updatedAt = object_AgendaItem.realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
                }
                String realmGet$title = object_AgendaItem.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                Date realmGet$beginAt = object_AgendaItem.realmGet$beginAt();
                if (realmGet$beginAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.beginAtColKey, rowIndex, realmGet$beginAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.beginAtColKey, rowIndex, false);
                }
                Date realmGet$endAt = object_AgendaItem.realmGet$endAt();
                if (realmGet$endAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endAtColKey, rowIndex, false);
                }
                String realmGet$description = object_AgendaItem.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                String realmGet$areaId = object_AgendaItem.realmGet$areaId();
                if (realmGet$areaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaIdColKey, rowIndex, realmGet$areaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaIdColKey, rowIndex, false);
                }
                String realmGet$parentId = object_AgendaItem.realmGet$parentId();
                if (realmGet$parentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, rowIndex, realmGet$parentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColKey, rowIndex, false);
                }
                String realmGet$eventId = object_AgendaItem.realmGet$eventId();
                if (realmGet$eventId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIdColKey, rowIndex, realmGet$eventId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIdColKey, rowIndex, false);
                }
                String realmGet$tagsIds = object_AgendaItem.realmGet$tagsIds();
                if (realmGet$tagsIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
                }
                Number realmGet$orderIndex = object_AgendaItem.realmGet$orderIndex();
                if (realmGet$orderIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
                }
                String realmGet$groupIds = object_AgendaItem.realmGet$groupIds();
                if (realmGet$groupIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
                }
                String realmGet$titleNormalized = object_AgendaItem.realmGet$titleNormalized();
                if (realmGet$titleNormalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
                }
                String realmGet$descriptionNormalized = object_AgendaItem.realmGet$descriptionNormalized();
                if (realmGet$descriptionNormalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, realmGet$descriptionNormalized, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionNormalizedColKey, rowIndex, false);
                }
                Boolean realmGet$isCommentsUnavailable = object_AgendaItem.realmGet$isCommentsUnavailable();
                if (realmGet$isCommentsUnavailable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
                }
                String realmGet$onlineProvider = object_AgendaItem.realmGet$onlineProvider();
                if (realmGet$onlineProvider != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineProviderColKey, rowIndex, realmGet$onlineProvider, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onlineProviderColKey, rowIndex, false);
                }
                Boolean realmGet$isStarted = object_AgendaItem.realmGet$isStarted();
                if (realmGet$isStarted != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isStartedColKey, rowIndex, realmGet$isStarted, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isStartedColKey, rowIndex, false);
                }
                Boolean realmGet$isClosed = object_AgendaItem.realmGet$isClosed();
                if (realmGet$isClosed != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isClosedColKey, rowIndex, realmGet$isClosed, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isClosedColKey, rowIndex, false);
                }
                Boolean realmGet$isManualControlled = object_AgendaItem.realmGet$isManualControlled();
                if (realmGet$isManualControlled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isManualControlledColKey, rowIndex, realmGet$isManualControlled, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isManualControlledColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged AgendaItem holding a managed object's current values, with depth
     * limits that the caller's cache shares across objects. Returns null when realmObject is null
     * or currentDepth exceeds maxDepth: with maxDepth 0, depth 0 is copied and depth 1 yields
     * null.
     */
    public static AgendaItem createDetachedCopy(AgendaItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AgendaItem unmanagedObject;
        // On the first visit a new unmanaged object is cached together with the depth at which it
        // was reached.
        if (cachedObject == null) {
            unmanagedObject = new AgendaItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at depth 1 and reached again at depth 3 returns the
                // cached copy; one cached at depth 2 and reached at depth 1 is refilled and its
                // minDepth lowered to 1.
                return (AgendaItem) cachedObject.object;
            }
            unmanagedObject = (AgendaItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) realmObject;
        // The setters on unmanagedObject are the model's own, so the primary key can be set here,
        // unlike on a proxy. Each getter on realmSource reads the row as it is now.
        unmanagedCopy.realmSet$compoundKey(realmSource.realmGet$compoundKey());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$collectionName(realmSource.realmGet$collectionName());
        unmanagedCopy.realmSet$externParams(realmSource.realmGet$externParams());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$beginAt(realmSource.realmGet$beginAt());
        unmanagedCopy.realmSet$endAt(realmSource.realmGet$endAt());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$areaId(realmSource.realmGet$areaId());
        unmanagedCopy.realmSet$parentId(realmSource.realmGet$parentId());
        unmanagedCopy.realmSet$eventId(realmSource.realmGet$eventId());
        unmanagedCopy.realmSet$tagsIds(realmSource.realmGet$tagsIds());
        unmanagedCopy.realmSet$orderIndex(realmSource.realmGet$orderIndex());
        unmanagedCopy.realmSet$groupIds(realmSource.realmGet$groupIds());
        unmanagedCopy.realmSet$titleNormalized(realmSource.realmGet$titleNormalized());
        unmanagedCopy.realmSet$descriptionNormalized(realmSource.realmGet$descriptionNormalized());
        unmanagedCopy.realmSet$isCommentsUnavailable(realmSource.realmGet$isCommentsUnavailable());
        unmanagedCopy.realmSet$onlineProvider(realmSource.realmGet$onlineProvider());
        unmanagedCopy.realmSet$isStarted(realmSource.realmGet$isStarted());
        unmanagedCopy.realmSet$isClosed(realmSource.realmGet$isClosed());
        unmanagedCopy.realmSet$isManualControlled(realmSource.realmGet$isManualControlled());

        return unmanagedObject;
    }

    /**
     * Passes all 23 source values, primary key included, to an OsObjectBuilder and writes them
     * over the existing row with updateExistingTopLevelObject. Null source values are handed to
     * the builder too. realmObject is returned as the same reference and reads the new values
     * afterwards.
     */
    static AgendaItem update(Realm realm, AgendaItemColumnInfo columnInfo, AgendaItem realmObject, AgendaItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface) newObject;
        Table table = realm.getTable(AgendaItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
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
        builder.addString(columnInfo.parentIdColKey, realmObjectSource.realmGet$parentId());
        builder.addString(columnInfo.eventIdColKey, realmObjectSource.realmGet$eventId());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.descriptionNormalizedColKey, realmObjectSource.realmGet$descriptionNormalized());
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());
        builder.addString(columnInfo.onlineProviderColKey, realmObjectSource.realmGet$onlineProvider());
        builder.addBoolean(columnInfo.isStartedColKey, realmObjectSource.realmGet$isStarted());
        builder.addBoolean(columnInfo.isClosedColKey, realmObjectSource.realmGet$isClosed());
        builder.addBoolean(columnInfo.isManualControlledColKey, realmObjectSource.realmGet$isManualControlled());
        // realmObject is not passed to the builder. Callers pair it with newObject by matching
        // compoundKey, as copyOrUpdate does.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AgendaItem = proxy[");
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
        // Dates appear through Date.toString, and booleans and orderIndex through their boxed
        // toString.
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
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(realmGet$eventId() != null ? realmGet$eventId() : "null");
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
        stringBuilder.append("{titleNormalized:");
        stringBuilder.append(realmGet$titleNormalized() != null ? realmGet$titleNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionNormalized:");
        stringBuilder.append(realmGet$descriptionNormalized() != null ? realmGet$descriptionNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCommentsUnavailable:");
        stringBuilder.append(realmGet$isCommentsUnavailable() != null ? realmGet$isCommentsUnavailable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlineProvider:");
        stringBuilder.append(realmGet$onlineProvider() != null ? realmGet$onlineProvider() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isStarted:");
        stringBuilder.append(realmGet$isStarted() != null ? realmGet$isStarted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isClosed:");
        stringBuilder.append(realmGet$isClosed() != null ? realmGet$isClosed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isManualControlled:");
        stringBuilder.append(realmGet$isManualControlled() != null ? realmGet$isManualControlled() : "null");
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
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain AgendaItem never equals a proxy, even when every
        // value matches.
        if (o == null || getClass() != o.getClass()) return false;

        com_garnetec_core_dal_dto_AgendaItemRealmProxy aAgendaItem = (com_garnetec_core_dal_dto_AgendaItemRealmProxy)o;

        BaseRealm otherRealm = aAgendaItem.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // The path comparison treats two null paths as equal and a null and a non-null path as
        // different.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAgendaItem.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Compared last, after the cheaper realm and table checks have passed, and only the row
        // key is compared: column values play no part.
        if (proxyState.getRow$realm().getObjectKey() != aAgendaItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
