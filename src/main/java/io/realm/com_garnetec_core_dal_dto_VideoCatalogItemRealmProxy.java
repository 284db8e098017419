/*
 * Binds the VideoCatalogItem model to a Realm table. Each instance is a managed proxy whose
 * getters and setters read and write one row through ProxyState, using column keys cached in
 * VideoCatalogItemColumnInfo. Static helpers move data into the table from a JSONObject, a
 * JsonReader stream, unmanaged instances (copyOrUpdate, copy, update) and iterators (insert,
 * insertOrUpdate), and createDetachedCopy copies a managed row back into a plain object. Every
 * search for an existing row goes through the nullable string primary key compoundKey. Within this
 * class, each proxy is built right after the realm, row and column info are placed in
 * BaseRealm.objectContext, and that context is cleared once the constructor returns.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.VideoCatalogItem;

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
 * Extending the model lets a proxy be returned wherever a VideoCatalogItem is expected. The static
 * helpers cast both proxies and plain VideoCatalogItem objects to the accessor interface, so the
 * model class must implement that same interface for those casts to succeed.
 */
@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy extends VideoCatalogItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface {

    /**
     * Holds the native column key of each of the 17 persisted properties, resolved by name once
     * per schema so that accessors can address columns by key. A property added to the model needs
     * four matching edits: a field here, a lookup in the schema constructor, a line in copy, and
     * an entry in createExpectedObjectSchemaInfo. Without them its key field simply stays at 0.
     */
    static final class VideoCatalogItemColumnInfo extends ColumnInfo {
        /**
         * Each field holds the key that addColumnDetails returned for the property of the same
         * name. They are plain longs, so copy can move them between instances field by field.
         */
        long compoundKeyColKey;
        long idColKey;
        long collectionNameColKey;
        long externParamsColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long isCommentsUnavailableColKey;
        long titleColKey;
        long subtitleColKey;
        long urlColKey;
        long imageFileIdColKey;
        long publishedAtColKey;
        long orderIndexColKey;
        long tagsIdsColKey;
        long groupIdsColKey;
        long titleNormalizedColKey;
        long subtitleNormalizedColKey;

        /**
         * Resolves every key from the VideoCatalogItem entry of the given schema. The 17 passed to
         * super matches the number of addColumnDetails calls below. Both name arguments are
         * identical because each Java field name and its stored column name are the same.
         */
        VideoCatalogItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoCatalogItem");
            this.compoundKeyColKey = this.addColumnDetails("compoundKey", "compoundKey", objectSchemaInfo);
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.collectionNameColKey = this.addColumnDetails("collectionName", "collectionName", objectSchemaInfo);
            this.externParamsColKey = this.addColumnDetails("externParams", "externParams", objectSchemaInfo);
            this.createdAtColKey = this.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = this.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.isCommentsUnavailableColKey = this.addColumnDetails("isCommentsUnavailable", "isCommentsUnavailable", objectSchemaInfo);
            this.titleColKey = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.subtitleColKey = this.addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.urlColKey = this.addColumnDetails("url", "url", objectSchemaInfo);
            this.imageFileIdColKey = this.addColumnDetails("imageFileId", "imageFileId", objectSchemaInfo);
            this.publishedAtColKey = this.addColumnDetails("publishedAt", "publishedAt", objectSchemaInfo);
            this.orderIndexColKey = this.addColumnDetails("orderIndex", "orderIndex", objectSchemaInfo);
            this.tagsIdsColKey = this.addColumnDetails("tagsIds", "tagsIds", objectSchemaInfo);
            this.groupIdsColKey = this.addColumnDetails("groupIds", "groupIds", objectSchemaInfo);
            this.titleNormalizedColKey = this.addColumnDetails("titleNormalized", "titleNormalized", objectSchemaInfo);
            this.subtitleNormalizedColKey = this.addColumnDetails("subtitleNormalized", "subtitleNormalized", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base class first takes its own state from src with the
         * requested mutability, then copy(src, this) fills in the 17 key fields declared in this
         * subclass.
         */
        VideoCatalogItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same keys, with the mutable flag handed through to
         * the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VideoCatalogItemColumnInfo(this, mutable);
        }

        /**
         * Moves all 17 keys from rawSrc to rawDst. Both arguments must really be
         * VideoCatalogItemColumnInfo, or the casts throw ClassCastException. Any key field left
         * out of this list would keep its old value in dst after a copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VideoCatalogItemColumnInfo src = (VideoCatalogItemColumnInfo) rawSrc;
            final VideoCatalogItemColumnInfo dst = (VideoCatalogItemColumnInfo) rawDst;
            dst.compoundKeyColKey = src.compoundKeyColKey;
            dst.idColKey = src.idColKey;
            dst.collectionNameColKey = src.collectionNameColKey;
            dst.externParamsColKey = src.externParamsColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.isCommentsUnavailableColKey = src.isCommentsUnavailableColKey;
            dst.titleColKey = src.titleColKey;
            dst.subtitleColKey = src.subtitleColKey;
            dst.urlColKey = src.urlColKey;
            dst.imageFileIdColKey = src.imageFileIdColKey;
            dst.publishedAtColKey = src.publishedAtColKey;
            dst.orderIndexColKey = src.orderIndexColKey;
            dst.tagsIdsColKey = src.tagsIdsColKey;
            dst.groupIdsColKey = src.groupIdsColKey;
            dst.titleNormalizedColKey = src.titleNormalizedColKey;
            dst.subtitleNormalizedColKey = src.subtitleNormalizedColKey;
        }
    }

    /**
     * Built once when the class is initialised and shared afterwards; getExpectedObjectSchemaInfo
     * returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the realm this proxy belongs to, taken from the object context in
     * realm$injectObjectContext. Every accessor reads its column key from here on each call.
     */
    private VideoCatalogItemColumnInfo columnInfo;
    /**
     * Ties the proxy to its realm and row. It also records whether construction is still under
     * way, which each setter checks to choose between its construction-time path and its normal
     * write path.
     */
    private ProxyState<VideoCatalogItem> proxyState;

    /**
     * Once this runs, setters take their normal write path, and realmSet$compoundKey throws
     * instead of doing nothing. Each call site in this class sets objectContext immediately before
     * calling this constructor and clears it immediately after.
     */
    com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value mode and excluded fields out of
     * BaseRealm.objectContext into a new ProxyState. It must run while that context is filled,
     * which is the window between the set and clear calls around each construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the first binding. A repeated call therefore cannot swap the row
        // or column info under a proxy that is already in use.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VideoCatalogItemColumnInfo) context.getColumnInfo();
        // ProxyState is created here rather than in the field declaration, so proxyState stays
        // null until this method runs; the guard above relies on that.
        this.proxyState = new ProxyState<VideoCatalogItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm can still be used, then reads the key straight from the row. A null
     * result is possible because compoundKey is declared not required in the expected schema.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$compoundKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compoundKeyColKey);
    }

    /**
     * During construction this setter stores nothing: the key column is already filled when the
     * row is created, by createObjectInternal or by OsObjectBuilder. After construction every call
     * throws RealmException. checkIfValid runs first, so an unusable realm is reported before the
     * primary-key rule.
     */
    @Override
    public void realmSet$compoundKey(String value) {
        // The primary key is only written while the object is being constructed
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'compoundKey' cannot be changed after object was created.");
        }
    }

    /**
     * Nullable string read; like every string getter in this class, it returns null when the
     * column holds null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Picks one of two modes from proxyState.isUnderConstruction. While the proxy is being built,
     * the write is dropped unless the context accepted default values; otherwise it goes through
     * the row's table with a trailing true flag that the normal path does not pass. After
     * construction the setter checks the realm and writes through the row. The other 15 non-key
     * setters repeat this shape for their own columns.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Example: while getAcceptDefaultValue is false, a call such as realmSet$id("x") made
            // under construction returns at once, and the column keeps whatever the row already
            // held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Null is routed to setNull because setString is only ever given non-null values; both
            // modes follow this split.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.idColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.idColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // The realm check comes before any write, so a closed realm fails here rather than partway
        // through the row update.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, (String) value);
        }
    }

    /**
     * Reads collectionName as a nullable string under the same realm check as the other getters.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$collectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectionNameColKey);
    }

    /**
     * Same two-mode write as realmSet$id, aimed at collectionNameColKey. Null clears the column in
     * either mode.
     */
    @Override
    public void realmSet$collectionName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.collectionNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.collectionNameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collectionNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.collectionNameColKey, (String) value);
        }
    }

    /**
     * Reads externParams as a nullable string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$externParams() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externParamsColKey);
    }

    /**
     * Same two-mode write as realmSet$id, aimed at externParamsColKey. The value is stored as
     * given, with no parsing.
     */
    @Override
    public void realmSet$externParams(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.externParamsColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.externParamsColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externParamsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.externParamsColKey, (String) value);
        }
    }

    /**
     * Reads createdAt as a string column. The schema declares it STRING, so no date conversion
     * happens on the way out.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * Same two-mode write as realmSet$id for createdAtColKey. The text is stored verbatim, so any
     * format the caller supplies ends up in the column.
     */
    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.createdAtColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.createdAtColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createdAtColKey, (String) value);
        }
    }

    /**
     * Reads updatedAt as a nullable string, with the same realm check as the other getters.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Same two-mode write as realmSet$id for updatedAtColKey. Null clears the column.
     */
    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.updatedAtColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.updatedAtColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, (String) value);
        }
    }

    /**
     * Tests isNull before getBoolean because getBoolean yields a primitive, which cannot carry the
     * null the schema allows. The check is what lets this Boolean getter return null for an empty
     * column.
     */
    @Override
    public Boolean realmGet$isCommentsUnavailable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isCommentsUnavailableColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCommentsUnavailableColKey);
    }

    /**
     * The Boolean is unboxed only on the non-null branch. A null argument goes to setNull in both
     * modes and never reaches the (boolean) cast, which would throw NullPointerException.
     */
    @Override
    public void realmSet$isCommentsUnavailable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.isCommentsUnavailableColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setBoolean(columnInfo.isCommentsUnavailableColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isCommentsUnavailableColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isCommentsUnavailableColKey, (boolean) value);
        }
    }

    /**
     * Reads title as a nullable string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Same two-mode write as realmSet$id for titleColKey.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.titleColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.titleColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleColKey, (String) value);
        }
    }

    /**
     * Reads subtitle as a nullable string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitleColKey);
    }

    /**
     * Same two-mode write as realmSet$id for subtitleColKey.
     */
    @Override
    public void realmSet$subtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.subtitleColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.subtitleColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subtitleColKey, (String) value);
        }
    }

    /**
     * Reads url as a nullable string. Nothing checks that the text is a well-formed address.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    /**
     * Same two-mode write as realmSet$id for urlColKey. The string is stored unchanged.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.urlColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.urlColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlColKey, (String) value);
        }
    }

    /**
     * Reads imageFileId as a nullable string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$imageFileId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageFileIdColKey);
    }

    /**
     * Same two-mode write as realmSet$id for imageFileIdColKey.
     */
    @Override
    public void realmSet$imageFileId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.imageFileIdColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.imageFileIdColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageFileIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageFileIdColKey, (String) value);
        }
    }

    /**
     * Reads publishedAt as a nullable string; as with createdAt, no date parsing is done.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$publishedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publishedAtColKey);
    }

    /**
     * Same two-mode write as realmSet$id for publishedAtColKey.
     */
    @Override
    public void realmSet$publishedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.publishedAtColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.publishedAtColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publishedAtColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.publishedAtColKey, (String) value);
        }
    }

    /**
     * The column is a 64-bit INTEGER and is narrowed here with an (int) cast. Values written
     * through realmSet$orderIndex come from an Integer and round-trip exactly. A wider value put
     * in the column by other means would wrap: for example, 4294967297 would read back as 1.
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
     * Widens the Integer to long for storage. Null clears the column in either mode, and the
     * (long) cast on the last write is reached only with a non-null value.
     */
    @Override
    public void realmSet$orderIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.orderIndexColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.orderIndexColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderIndexColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.orderIndexColKey, (long) value);
        }
    }

    /**
     * Reads tagsIds as one nullable string, not as a list.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$tagsIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagsIdsColKey);
    }

    /**
     * Same two-mode write as realmSet$id for tagsIdsColKey. Any separator inside the text is the
     * caller's concern.
     */
    @Override
    public void realmSet$tagsIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.tagsIdsColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.tagsIdsColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagsIdsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tagsIdsColKey, (String) value);
        }
    }

    /**
     * Reads groupIds, the one column marked INDEXED in the expected schema.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$groupIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIdsColKey);
    }

    /**
     * Same two-mode write as realmSet$id for groupIdsColKey. Because the column is indexed, each
     * write here also updates that index.
     */
    @Override
    public void realmSet$groupIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.groupIdsColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.groupIdsColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIdsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupIdsColKey, (String) value);
        }
    }

    /**
     * Reads titleNormalized as a nullable string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$titleNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleNormalizedColKey);
    }

    /**
     * Same two-mode write as realmSet$id for titleNormalizedColKey. The value is stored as given;
     * nothing here derives it from title.
     */
    @Override
    public void realmSet$titleNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.titleNormalizedColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.titleNormalizedColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleNormalizedColKey, (String) value);
        }
    }

    /**
     * Reads subtitleNormalized as a nullable string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$subtitleNormalized() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitleNormalizedColKey);
    }

    /**
     * Same two-mode write as realmSet$id for subtitleNormalizedColKey. As with titleNormalized,
     * nothing here keeps it in step with subtitle.
     */
    @Override
    public void realmSet$subtitleNormalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.subtitleNormalizedColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.subtitleNormalizedColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitleNormalizedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subtitleNormalizedColKey, (String) value);
        }
    }

    /**
     * Describes the table this class expects: 17 persisted properties, with compoundKey as the
     * primary key. Every property is marked not required, so each column, including compoundKey,
     * may hold null. Names and types must agree with VideoCatalogItemColumnInfo and with the
     * accessors; for example, orderIndex is INTEGER because its accessors use getLong and setLong.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VideoCatalogItem", false, 17, 0);
        // A nullable string primary key, which is why every lookup in this class switches to
        // findFirstNull when the key is null. Since the key is unique, at most one row can hold
        // the null key.
        builder.addPersistedProperty("compoundKey", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("collectionName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("externParams", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // BOOLEAN to match the Boolean accessors, which test isNull before reading.
        builder.addPersistedProperty("isCommentsUnavailable", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("subtitle", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("url", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("imageFileId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("publishedAt", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("orderIndex", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("tagsIds", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The only property declared with Property.INDEXED.
        builder.addPersistedProperty("groupIds", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("titleNormalized", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("subtitleNormalized", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation, so callers share a single object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column keys for the given schema, so the keys follow the layout of that particular
     * file.
     */
    public static VideoCatalogItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VideoCatalogItemColumnInfo(schemaInfo);
    }

    /**
     * Turns one JSONObject into a managed VideoCatalogItem. With update set, it first looks for a
     * row holding the same compoundKey and wraps it in a proxy. If nothing is found, or update is
     * false, it creates a row with the key taken from the JSON. The fields are then written
     * through the proxy setters, so keys absent from the JSON leave their columns untouched, while
     * keys present as JSON null clear them. Creating and changing rows means it has to run inside
     * a write transaction.
     */
    public static VideoCatalogItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // An empty list, so no field is excluded when createObjectInternal builds a new row.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(VideoCatalogItem.class);
            // Column info comes from the realm's schema rather than from a parameter, so the key
            // column matches the open file.
            VideoCatalogItemColumnInfo columnInfo = (VideoCatalogItemColumnInfo) realm.getSchema().getColumnInfo(VideoCatalogItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the name is missing. With update set, an object
            // lacking compoundKey therefore searches for the null-key row. Example: {"title":"A"}
            // with update true changes the null-key row if one exists; otherwise it falls through
            // to the has check below and throws IllegalArgumentException.
            if (json.isNull("compoundKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("compoundKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context stays filled only while the proxy constructor runs. The finally
                // block clears it even if construction throws, so no stale row is left for the
                // next proxy that reads the context.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VideoCatalogItem.class), false, Collections.emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A present key, even JSON null, creates a
        // new row with that key; a missing key is rejected before any row is made.
        if (obj == null) {
            if (json.has("compoundKey")) {
                if (json.isNull("compoundKey")) {
                    obj = (io.realm.com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy) realm.createObjectInternal(VideoCatalogItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy) realm.createObjectInternal(VideoCatalogItem.class, json.getString("compoundKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
            }
        }
        // From here on obj is a fully constructed proxy, so each setter below takes its
        // after-construction path and writes straight to the row.
        final com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) obj;
        // Each block tests has first and isNull second. An absent name is skipped entirely, while
        // an explicit null is written as null.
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
        // getBoolean throws JSONException when the value cannot be read as a boolean. Fields set
        // above stay written in the open transaction when that happens.
        if (json.has("isCommentsUnavailable")) {
            if (json.isNull("isCommentsUnavailable")) {
                objProxy.realmSet$isCommentsUnavailable(null);
            } else {
                objProxy.realmSet$isCommentsUnavailable((boolean) json.getBoolean("isCommentsUnavailable"));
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
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("imageFileId")) {
            if (json.isNull("imageFileId")) {
                objProxy.realmSet$imageFileId(null);
            } else {
                objProxy.realmSet$imageFileId((String) json.getString("imageFileId"));
            }
        }
        if (json.has("publishedAt")) {
            if (json.isNull("publishedAt")) {
                objProxy.realmSet$publishedAt(null);
            } else {
                objProxy.realmSet$publishedAt((String) json.getString("publishedAt"));
            }
        }
        // getInt throws JSONException for a value it cannot read as an int. As with the boolean
        // case, a bad orderIndex stops the import after the earlier fields are already written.
        if (json.has("orderIndex")) {
            if (json.isNull("orderIndex")) {
                objProxy.realmSet$orderIndex(null);
            } else {
                objProxy.realmSet$orderIndex((int) json.getInt("orderIndex"));
            }
        }
        if (json.has("tagsIds")) {
            if (json.isNull("tagsIds")) {
                objProxy.realmSet$tagsIds(null);
            } else {
                objProxy.realmSet$tagsIds((String) json.getString("tagsIds"));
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
        if (json.has("subtitleNormalized")) {
            if (json.isNull("subtitleNormalized")) {
                objProxy.realmSet$subtitleNormalized(null);
            } else {
                objProxy.realmSet$subtitleNormalized((String) json.getString("subtitleNormalized"));
            }
        }
        // The returned proxy is managed, whether it wraps a found row or a newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain VideoCatalogItem, then hands it to
     * copyToRealm. The row is therefore created in a single step, after parsing has finished.
     * There is no update mode here: no existing row is looked up by compoundKey before the copy.
     */
    public static VideoCatalogItem createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set as soon as the compoundKey name is seen, whether its value is a string or null. Only
        // a missing name makes the method throw at the end.
        boolean jsonHasPrimaryKey = false;
        // A plain object, not a proxy. Its setters run on the model's own implementation of the
        // accessor interface, not on a row.
        final VideoCatalogItem obj = new VideoCatalogItem();
        final com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compoundKey")) {
                // peek chooses between reading a string and consuming a null token. skipValue is
                // needed for null because nextString does not accept a null token, and leaving the
                // token unread would put the reader out of step for the next name.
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
            } else if (name.equals("isCommentsUnavailable")) {
                // nextBoolean needs a literal true or false token; a quoted string in that
                // position makes the reader throw IllegalStateException.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isCommentsUnavailable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isCommentsUnavailable(null);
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
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("imageFileId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageFileId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageFileId(null);
                }
            } else if (name.equals("publishedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$publishedAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$publishedAt(null);
                }
            } else if (name.equals("orderIndex")) {
                // nextInt also takes a numeric string that parses as an int. It throws
                // NumberFormatException for a number outside int range, such as 3000000000.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orderIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderIndex(null);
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
            } else {
                // Unknown names are skipped along with their whole value, nested objects and
                // arrays included, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace before the primary-key check. An object without a
        // key is therefore read completely before the exception is thrown.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compoundKey'.");
        }
        // Returns the managed instance created by copyToRealm, not obj, which stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the object context for the constructor and
     * clearing it straight afterwards. copy uses it on the row that OsObjectBuilder has just
     * created.
     */
    static com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VideoCatalogItem.class), false, Collections.emptyList());
        io.realm.com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting an object into this realm. A live proxy from a realm on another
     * thread is rejected, and one already managed by the same file is returned as is. Otherwise
     * the cache is consulted, so an object met twice in one operation maps to one row. With update
     * set, a row holding the same compoundKey is wrapped and overwritten by update; when no such
     * row exists, or update is false, copy creates a new row.
     */
    public static VideoCatalogItem copyOrUpdate(Realm realm, VideoCatalogItemColumnInfo columnInfo, VideoCatalogItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this ownership check and are handled like unmanaged ones, so they
        // are copied or used to update rather than returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Threads are compared before paths, so an object from the same file but another
                // thread still throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies that earlier steps of the same operation
        // already produced.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VideoCatalogItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy realmObject = null;
        // Starts as update and drops to false when no row has the key, which sends the object to
        // copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VideoCatalogItem.class);
            long pkColumnKey = columnInfo.compoundKeyColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
            // A null compoundKey is looked up with findFirstNull. For example, an object whose key
            // is null updates the single null-key row if one exists, and is otherwise copied as a
            // new row.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy();
                    // The proxy is cached before update runs, so the source object is mapped to
                    // the proxy of the existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Both branches read their values from object: update returns the wrapped existing row,
        // and copy returns a newly created one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 17 fields of newObject through one OsObjectBuilder, then wraps
     * it with newProxyInstance. The cache check at the top returns the proxy already made for the
     * same source, so repeated references within one operation produce one row.
     */
    public static VideoCatalogItem copy(Realm realm, VideoCatalogItemColumnInfo columnInfo, VideoCatalogItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VideoCatalogItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) newObject;

        Table table = realm.getTable(VideoCatalogItem.class);
        // The builder gathers every value and creates the row in one step, so the primary key is
        // set together with the other columns. The flags are handed straight through from the
        // caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        // addBoolean and addInteger receive the boxed values, nulls included, so an empty source
        // field leads to an empty column.
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.urlColKey, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addString(columnInfo.publishedAtColKey, realmObjectSource.realmGet$publishedAt());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.subtitleNormalizedColKey, realmObjectSource.realmGet$subtitleNormalized());

        // createNewObject creates the row, and the resulting proxy is cached under the source
        // object before it is returned.
        com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts through native table calls and returns the new row's object key instead of a proxy.
     * An object already managed by a live realm at the same path returns its own key, and nothing
     * is written. A key already present in the table is an error here, unlike in insertOrUpdate.
     * Null fields are skipped, leaving those columns as the new row has them.
     */
    public static long insert(Realm realm, VideoCatalogItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Ownership is decided by the path alone: a non-null realm with an equal path counts
            // as this realm.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VideoCatalogItem.class);
        // The raw native pointer lets the static Table.native calls below write without going
        // through a Row object.
        long tableNativePtr = table.getNativePtr();
        VideoCatalogItemColumnInfo columnInfo = (VideoCatalogItemColumnInfo) realm.getSchema().getColumnInfo(VideoCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Example: inserting key "k1" into a table without "k1" creates the row and uses its key.
        // If "k1" is already present, the exception is thrown before any field is written or the
        // cache is touched.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, mapping the source object to the row key.
        cache.put(object, rowIndex);
        // Only non-null values are written because the row is brand new; insertOrUpdate writes
        // nulls explicitly, since its row may be an old one.
        String realmGet$id = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$subtitle = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        }
        String realmGet$url = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        }
        String realmGet$publishedAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$publishedAt();
        if (realmGet$publishedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, realmGet$publishedAt, false);
        }
        Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
        }
        String realmGet$tagsIds = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        }
        String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$subtitleNormalized();
        if (realmGet$subtitleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
        }
        return rowIndex;
    }

    /**
     * Runs the single-insert steps for each object, but looks up the table, its native pointer and
     * the column keys only once for the whole iterator. Objects already in the cache are skipped,
     * so a repeated object is written once. Managed objects of the same realm are only recorded
     * with their existing key. A duplicate key throws out of the loop, and objects inserted before
     * it stay in the table.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        VideoCatalogItemColumnInfo columnInfo = (VideoCatalogItemColumnInfo) realm.getSchema().getColumnInfo(VideoCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        VideoCatalogItem object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is a VideoCatalogItem; any other model in the
            // iterator throws ClassCastException.
            object = (VideoCatalogItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                // The key is read per object because each iteration has to look up its own row.
                String primaryKeyValue = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, (String) primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                }
                String realmGet$collectionName = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$collectionName();
                if (realmGet$collectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
                }
                String realmGet$externParams = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$externParams();
                if (realmGet$externParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
                }
                String realmGet$createdAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                }
                String realmGet$updatedAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                }
                Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$isCommentsUnavailable();
                if (realmGet$isCommentsUnavailable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
                }
                String realmGet$title = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                String realmGet$subtitle = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
                }
                String realmGet$url = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
                }
                String realmGet$imageFileId = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$imageFileId();
                if (realmGet$imageFileId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
                }
                String realmGet$publishedAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$publishedAt();
                if (realmGet$publishedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, realmGet$publishedAt, false);
                }
                Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$orderIndex();
                if (realmGet$orderIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
                }
                String realmGet$tagsIds = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$tagsIds();
                if (realmGet$tagsIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
                }
                String realmGet$groupIds = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$groupIds();
                if (realmGet$groupIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
                }
                String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$titleNormalized();
                if (realmGet$titleNormalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
                }
                String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$subtitleNormalized();
                if (realmGet$subtitleNormalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that a row already holding the primary key is reused instead of
     * raising an error, and every column is written, with nulls going through nativeSetNull.
     * Example: if the row has title "A" and the object has a null title, the row ends with a null
     * title. After the call, all 16 non-key columns match the object.
     */
    public static long insertOrUpdate(Realm realm, VideoCatalogItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VideoCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        VideoCatalogItemColumnInfo columnInfo = (VideoCatalogItemColumnInfo) realm.getSchema().getColumnInfo(VideoCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is overwritten in place, and its object
        // key is what gets cached and returned.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, (String) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // The explicit null write matters because the row may be an existing one that still
            // holds an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$collectionName = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$collectionName();
        if (realmGet$collectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
        }
        String realmGet$externParams = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$externParams();
        if (realmGet$externParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$isCommentsUnavailable();
        if (realmGet$isCommentsUnavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$subtitle = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
        }
        String realmGet$url = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
        }
        String realmGet$imageFileId = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$imageFileId();
        if (realmGet$imageFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
        }
        String realmGet$publishedAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$publishedAt();
        if (realmGet$publishedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, realmGet$publishedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, false);
        }
        Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$orderIndex();
        if (realmGet$orderIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
        }
        String realmGet$tagsIds = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$tagsIds();
        if (realmGet$tagsIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
        }
        String realmGet$groupIds = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$groupIds();
        if (realmGet$groupIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
        }
        String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$titleNormalized();
        if (realmGet$titleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
        }
        String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$subtitleNormalized();
        if (realmGet$subtitleNormalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The lookups happen once, the cache skips repeats, and managed
     * objects of the same realm are just cached with their key. Every other object finds or
     * creates its row and has all 16 non-key columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoCatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        VideoCatalogItemColumnInfo columnInfo = (VideoCatalogItemColumnInfo) realm.getSchema().getColumnInfo(VideoCatalogItem.class);
        long pkColumnKey = columnInfo.compoundKeyColKey;
        VideoCatalogItem object = null;
        while (objects.hasNext()) {
            object = (VideoCatalogItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // The lookup is done per object. Two different objects with the same key in one
                // batch therefore land in the same row, and the later object's values win.
                String primaryKeyValue = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) object).realmGet$compoundKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, (String) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                }
                String realmGet$collectionName = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$collectionName();
                if (realmGet$collectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, realmGet$collectionName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.collectionNameColKey, rowIndex, false);
                }
                String realmGet$externParams = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$externParams();
                if (realmGet$externParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externParamsColKey, rowIndex, realmGet$externParams, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.externParamsColKey, rowIndex, false);
                }
                String realmGet$createdAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
                }
                String realmGet$updatedAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
                }
                Boolean realmGet$isCommentsUnavailable = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$isCommentsUnavailable();
                if (realmGet$isCommentsUnavailable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, realmGet$isCommentsUnavailable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isCommentsUnavailableColKey, rowIndex, false);
                }
                String realmGet$title = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                String realmGet$subtitle = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
                }
                String realmGet$url = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
                }
                String realmGet$imageFileId = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$imageFileId();
                if (realmGet$imageFileId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, realmGet$imageFileId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageFileIdColKey, rowIndex, false);
                }
                String realmGet$publishedAt = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$publishedAt();
                if (realmGet$publishedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, realmGet$publishedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publishedAtColKey, rowIndex, false);
                }
                Integer realmGet$orderIndex = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$orderIndex();
                if (realmGet$orderIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, realmGet$orderIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderIndexColKey, rowIndex, false);
                }
                String realmGet$tagsIds = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$tagsIds();
                if (realmGet$tagsIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, realmGet$tagsIds, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagsIdsColKey, rowIndex, false);
                }
                String realmGet$groupIds = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$groupIds();
                if (realmGet$groupIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, realmGet$groupIds, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsColKey, rowIndex, false);
                }
                String realmGet$titleNormalized = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$titleNormalized();
                if (realmGet$titleNormalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, realmGet$titleNormalized, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleNormalizedColKey, rowIndex, false);
                }
                String realmGet$subtitleNormalized = ((com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface)object).realmGet$subtitleNormalized();
                if (realmGet$subtitleNormalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, realmGet$subtitleNormalized, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitleNormalizedColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain VideoCatalogItem. It returns null when currentDepth
     * exceeds maxDepth or the input is null. The cache records each source with its copy and the
     * smallest depth at which it was met. Example: with maxDepth 0, depth 0 yields a copy and
     * depth 1 yields null.
     */
    public static VideoCatalogItem createDetachedCopy(VideoCatalogItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final VideoCatalogItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VideoCatalogItem();
            // Caching before the fields are filled means a later visit to the same source, at the
            // same or a deeper level, reuses this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 2 and met again at depth 3 returns the
                // copy as it is. Met at depth 1, the copy is filled again below, and minDepth
                // becomes 1.
                return (VideoCatalogItem)cachedObject.object;
            } else {
                unmanagedObject = (VideoCatalogItem)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        final com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface unmanagedObjectProxy = (com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) unmanagedObject;
        final com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) realmObject;
        // Every field, compoundKey included, is copied through the setters of the plain object.
        // Each getter on the source runs its realm check, so the source realm must still be
        // usable.
        unmanagedObjectProxy.realmSet$compoundKey(realmObjectSource.realmGet$compoundKey());
        unmanagedObjectProxy.realmSet$id(realmObjectSource.realmGet$id());
        unmanagedObjectProxy.realmSet$collectionName(realmObjectSource.realmGet$collectionName());
        unmanagedObjectProxy.realmSet$externParams(realmObjectSource.realmGet$externParams());
        unmanagedObjectProxy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        unmanagedObjectProxy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        unmanagedObjectProxy.realmSet$isCommentsUnavailable(realmObjectSource.realmGet$isCommentsUnavailable());
        unmanagedObjectProxy.realmSet$title(realmObjectSource.realmGet$title());
        unmanagedObjectProxy.realmSet$subtitle(realmObjectSource.realmGet$subtitle());
        unmanagedObjectProxy.realmSet$url(realmObjectSource.realmGet$url());
        unmanagedObjectProxy.realmSet$imageFileId(realmObjectSource.realmGet$imageFileId());
        unmanagedObjectProxy.realmSet$publishedAt(realmObjectSource.realmGet$publishedAt());
        unmanagedObjectProxy.realmSet$orderIndex(realmObjectSource.realmGet$orderIndex());
        unmanagedObjectProxy.realmSet$tagsIds(realmObjectSource.realmGet$tagsIds());
        unmanagedObjectProxy.realmSet$groupIds(realmObjectSource.realmGet$groupIds());
        unmanagedObjectProxy.realmSet$titleNormalized(realmObjectSource.realmGet$titleNormalized());
        unmanagedObjectProxy.realmSet$subtitleNormalized(realmObjectSource.realmGet$subtitleNormalized());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all 17 values of newObject, compoundKey included,
     * through updateExistingTopLevelObject. Null values are passed on and clear their columns. It
     * returns realmObject, the proxy of the updated row, not newObject.
     */
    static VideoCatalogItem update(Realm realm, VideoCatalogItemColumnInfo columnInfo, VideoCatalogItem realmObject, VideoCatalogItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface) newObject;
        Table table = realm.getTable(VideoCatalogItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compoundKeyColKey, realmObjectSource.realmGet$compoundKey());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.collectionNameColKey, realmObjectSource.realmGet$collectionName());
        builder.addString(columnInfo.externParamsColKey, realmObjectSource.realmGet$externParams());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.isCommentsUnavailableColKey, realmObjectSource.realmGet$isCommentsUnavailable());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.urlColKey, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.imageFileIdColKey, realmObjectSource.realmGet$imageFileId());
        builder.addString(columnInfo.publishedAtColKey, realmObjectSource.realmGet$publishedAt());
        builder.addInteger(columnInfo.orderIndexColKey, realmObjectSource.realmGet$orderIndex());
        builder.addString(columnInfo.tagsIdsColKey, realmObjectSource.realmGet$tagsIds());
        builder.addString(columnInfo.groupIdsColKey, realmObjectSource.realmGet$groupIds());
        builder.addString(columnInfo.titleNormalizedColKey, realmObjectSource.realmGet$titleNormalized());
        builder.addString(columnInfo.subtitleNormalizedColKey, realmObjectSource.realmGet$subtitleNormalized());
        // All values are gathered first and applied in one call, so the row is not left
        // half-written by this method.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds a one-line dump of every field in schema order, writing null values as the text null.
     * An invalid proxy, for instance one whose row was deleted or whose realm was closed, yields
     * "Invalid object" instead of throwing. Example shape: VideoCatalogItem =
     * proxy[{compoundKey:k1},{id:null},...]. Each non-null field is read twice, once for the test
     * and once to append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VideoCatalogItem = proxy[");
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
        stringBuilder.append("{isCommentsUnavailable:");
        stringBuilder.append(realmGet$isCommentsUnavailable() != null ? realmGet$isCommentsUnavailable() : "null");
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
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageFileId:");
        stringBuilder.append(realmGet$imageFileId() != null ? realmGet$imageFileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishedAt:");
        stringBuilder.append(realmGet$publishedAt() != null ? realmGet$publishedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderIndex:");
        stringBuilder.append(realmGet$orderIndex() != null ? realmGet$orderIndex() : "null");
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
        stringBuilder.append("{titleNormalized:");
        stringBuilder.append(realmGet$titleNormalized() != null ? realmGet$titleNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitleNormalized:");
        stringBuilder.append(realmGet$subtitleNormalized() != null ? realmGet$subtitleNormalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to the static helpers, which use it to find the owning realm, its
     * path and the row's object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the usual 31-multiplier scheme. The
     * result depends on which row this is, not on field values, so it stays stable while fields
     * change. The key is folded to 32 bits by xoring its halves: for key 4294967299 (0x100000003)
     * the term is 0x100000003 ^ 0x1 = 0x100000002, which casts to 2; for key 5 it is simply 5.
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
     * Two proxies are equal only when they share class, realm path, frozen state, realm version,
     * table name and object key. Field values are never compared, so two rows with identical data
     * but different keys are unequal. Every input to hashCode is among these checks, so equal
     * proxies share a hash code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a plain VideoCatalogItem never equals a proxy even
        // when it holds the same data.
        if (o == null || getClass() != o.getClass()) return false;

        @SuppressWarnings("unchecked")
        io.realm.com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy aVideoCatalogItem = (io.realm.com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy) o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aVideoCatalogItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen at two different realm versions is unequal, as it is between a frozen
        // and a live realm.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVideoCatalogItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check compares object keys; given everything checked above, equal keys mean the
        // same row.
        if (proxyState.getRow$realm().getObjectKey() != aVideoCatalogItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * The name this model has in the schema. It must match the string given to getObjectSchemaInfo
     * and to the schema builder above.
     */
    public static String getSimpleClassName() {
        return "VideoCatalogItem";
    }

    /**
     * Exposes the same name as getSimpleClassName, as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VideoCatalogItem";
    }
}
