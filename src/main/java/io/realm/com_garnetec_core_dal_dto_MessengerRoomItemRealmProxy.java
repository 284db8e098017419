/*
 * Maps MessengerRoomItem objects onto a Realm table of fifteen columns: a nullable string primary
 * key "id", six other strings, four nullable integers, three nullable booleans and one link to a
 * LastMessageItem row. Instances of the proxy subclass route every getter and setter through a
 * ProxyState that holds the owning Realm and row, using column keys resolved once into
 * MessengerRoomItemColumnInfo from the live schema. Static entry points bring data in from a
 * JSONObject, from a JsonReader stream, from unmanaged instances (copyOrUpdate, copy, update) or
 * through native inserts, and createDetachedCopy reads managed data back out into plain objects.
 * Whenever a path reaches the lastMessage link, it hands that object to LastMessageItem's proxy
 * class. The copy, insert and update paths pass it the same cache map, so an object reached twice
 * is written only once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.dal.dto.LastMessageItem;
import com.garnetec.core.dal.dto.MessengerRoomItem;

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

/**
 * The proxy subclasses the model, so callers can use it wherever a MessengerRoomItem is expected.
 * Each accessor is overridden to read or write the bound row rather than Java fields.
 */
@SuppressWarnings("all")
public class com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy extends MessengerRoomItem
    implements RealmObjectProxy, com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface {

    /**
     * Holds the native key for each of the fifteen columns. The keys are looked up by property
     * name from the open Realm's schema, so the accessors can address row cells without resolving
     * names on every call.
     */
    static final class MessengerRoomItemColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Every lookup path (findFirstString, findFirstNull and
         * their native forms) searches this column to decide between updating an existing row and
         * creating a new one.
         */
        long idColKey;
        long subtitleColKey;
        long titleColKey;
        long typeColKey;
        long groupIdColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long userIdColKey;
        long ownerIdColKey;
        long notificationsColKey;
        long hiddenColKey;
        /**
         * Unlike the other keys, this one names a link column. Its cells hold an object key in the
         * LastMessageItem table rather than a value, so it is read with getLink and isNullLink
         * instead of typed getters.
         */
        long lastMessageColKey;
        long isMemberColKey;
        long membersCountColKey;
        long unreadCountColKey;

        MessengerRoomItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to the base class matches the fifteen addColumnDetails calls
            // below. Adding a field means changing this count, these calls, the copy method and
            // createExpectedObjectSchemaInfo together.
            super(15);
            // The class name used here must equal the one built into the expected schema and
            // returned by getSimpleClassName; if they differ, there is no matching object schema
            // to read the columns from.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MessengerRoomItem");
            // Each call takes the Java field name and the internal column name, which are
            // identical for all fifteen fields here, and returns the column key that is stored in
            // the matching field.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.subtitleColKey = addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.groupIdColKey = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.ownerIdColKey = addColumnDetails("ownerId", "ownerId", objectSchemaInfo);
            this.notificationsColKey = addColumnDetails("notifications", "notifications", objectSchemaInfo);
            this.hiddenColKey = addColumnDetails("hidden", "hidden", objectSchemaInfo);
            this.lastMessageColKey = addColumnDetails("lastMessage", "lastMessage", objectSchemaInfo);
            this.isMemberColKey = addColumnDetails("isMember", "isMember", objectSchemaInfo);
            this.membersCountColKey = addColumnDetails("membersCount", "membersCount", objectSchemaInfo);
            this.unreadCountColKey = addColumnDetails("unreadCount", "unreadCount", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, and
         * copy(src, this) then fills all fifteen key fields from the source.
         */
        MessengerRoomItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MessengerRoomItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be MessengerRoomItemColumnInfo. Any other ColumnInfo subtype
            // fails these casts with ClassCastException before anything is copied.
            final MessengerRoomItemColumnInfo src = (MessengerRoomItemColumnInfo) rawSrc;
            final MessengerRoomItemColumnInfo dst = (MessengerRoomItemColumnInfo) rawDst;
            // Every key field has to be listed in this block. A key added to the class but left
            // out here stays 0 in the copy and would point accessors at the wrong column.
            dst.idColKey = src.idColKey;
            dst.subtitleColKey = src.subtitleColKey;
            dst.titleColKey = src.titleColKey;
            dst.typeColKey = src.typeColKey;
            dst.groupIdColKey = src.groupIdColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.ownerIdColKey = src.ownerIdColKey;
            dst.notificationsColKey = src.notificationsColKey;
            dst.hiddenColKey = src.hiddenColKey;
            dst.lastMessageColKey = src.lastMessageColKey;
            dst.isMemberColKey = src.isMemberColKey;
            dst.membersCountColKey = src.membersCountColKey;
            dst.unreadCountColKey = src.unreadCountColKey;
        }
    }

    /**
     * Built once, when the class is initialised, and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences them
     * without a null check, so they must be set before any getter or setter is used.
     */
    private MessengerRoomItemColumnInfo columnInfo;
    private ProxyState<MessengerRoomItem> proxyState;

    /**
     * proxyState must already have been set by realm$injectObjectContext when this body runs, or
     * this line throws NullPointerException. Every creation site shown here fills
     * BaseRealm.objectContext before it calls this constructor. Once construction is marked
     * finished, setters stop taking the default-value path and perform normal writes.
     */
    com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call returns at once and keeps the first Realm and
        // row instead of rebinding the proxy to whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that the creation site filled with set(realm, row, columnInfo,
        // acceptDefault, excludeFields) just before the constructor ran, and copies each of those
        // parts into this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MessengerRoomItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MessengerRoomItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings only matter while the proxy is under construction. acceptDefaultValue
        // decides whether setters called during construction write at all, and the exclude list
        // lets the lastMessage setter skip a field that will be filled later.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each getter first validates the owning Realm before it touches the row, so a read
        // through an unusable Realm fails at this check instead of at the native call.
        proxyState.getRealm$realm().checkIfValid();
        // A null cell comes back as null from getString, because the column was declared
        // NOT_REQUIRED. The cast only restates the declared return type.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // While under construction, any value assigned to id is ignored, because the row was
        // already created with its key. A default that the model assigns during construction
        // therefore cannot change the key of a managed object.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // The validity check runs before the throw, so on an unusable Realm the caller sees that
        // failure rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // Every call made after construction throws, even one that passes the value already
        // stored. To change an id, the object has to be recreated under the new key.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitleColKey);
    }

    @Override
    public void realmSet$subtitle(String value) {
        // During construction, a setter call carries a model default value. If acceptDefaultValue
        // is false (as for proxies over existing rows), the default is dropped so stored data is
        // not overwritten.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction branch writes through the Table with a trailing true flag, which
            // marks the value as a default, instead of through the Row used by the normal path.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default is stored as a null cell, which the NOT_REQUIRED column allows.
                row.getTable().setNull(columnInfo.subtitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtitleColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal path after construction: validate the Realm, then write null or the string
        // directly into the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subtitleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        // Same default-value handling as subtitle: defaults are dropped when acceptDefaultValue is
        // false and written as marked defaults otherwise.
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

        // Writing to a managed object goes straight to the row, so the change is visible through
        // every other proxy bound to the same row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(String value) {
        // Same construction rules as the other string setters. Only the column key differs.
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIdColKey);
    }

    @Override
    public void realmSet$groupId(String value) {
        // groupId is a plain string column, not a link, so no object lookup or copy happens here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.groupIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    @Override
    public void realmSet$createdAt(String value) {
        // createdAt is stored as a string column, so whatever text is passed is kept as given,
        // with no date parsing.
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
        // updatedAt follows the same string rules as createdAt, including null being stored as a
        // null cell.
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
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns are nullable, so isNull is checked first to tell a stored null apart
        // from 0.
        if (proxyState.getRow$realm().isNull(columnInfo.userIdColKey)) {
            return null;
        }
        // getLong returns 64 bits and the cast keeps only the low 32. A stored 4294967297 (2^32 +
        // 1) would therefore read back as 1. Values written by the setter come from an Integer, so
        // they always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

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
            // The Integer is unboxed and widened to long for setLong. The null case is handled
            // above because unboxing null would throw.
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
            return;
        }
        // After construction the same unboxing applies. A null value never reaches this line
        // because the branch above returns first.
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$ownerId() {
        proxyState.getRealm$realm().checkIfValid();
        // ownerId is read like userId: null for a null cell, otherwise the low 32 bits of the
        // stored long.
        if (proxyState.getRow$realm().isNull(columnInfo.ownerIdColKey)) {
            return null;
        }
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
            // Defaults for ownerId are marked as defaults, just like every other scalar column
            // written during construction.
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
    public Boolean realmGet$notifications() {
        proxyState.getRealm$realm().checkIfValid();
        // Boolean columns are nullable too. Checking isNull first lets the getter return null
        // instead of false for an unset cell.
        if (proxyState.getRow$realm().isNull(columnInfo.notificationsColKey)) {
            return null;
        }
        // The cast to boolean is autoboxed into the Boolean return value.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.notificationsColKey);
    }

    @Override
    public void realmSet$notifications(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationsColKey, row.getObjectKey(), true);
                return;
            }
            // The Boolean is unboxed only after the null check above, so a null default never
            // reaches setBoolean.
            row.getTable().setBoolean(columnInfo.notificationsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationsColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.notificationsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$hidden() {
        proxyState.getRealm$realm().checkIfValid();
        // hidden has three possible states: null, true and false.
        if (proxyState.getRow$realm().isNull(columnInfo.hiddenColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hiddenColKey);
    }

    @Override
    public void realmSet$hidden(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hiddenColKey, row.getObjectKey(), true);
                return;
            }
            // A construction-time default for hidden is written with the default marker, like the
            // other booleans.
            row.getTable().setBoolean(columnInfo.hiddenColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hiddenColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.hiddenColKey, value);
    }

    @Override
    public LastMessageItem realmGet$lastMessage() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link is reported as null without touching the LastMessageItem table.
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastMessageColKey)) {
            return null;
        }
        // The object key stored in the link cell is turned back into a managed LastMessageItem
        // proxy by the Realm. The false flag and empty exclude list are passed just as the other
        // creation sites here pass them to objectContext.set, so defaults are not applied to the
        // existing row.
        return proxyState.getRealm$realm().get(LastMessageItem.class, proxyState.getRow$realm().getLink(columnInfo.lastMessageColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$lastMessage(LastMessageItem value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "lastMessage" on this list when its JSON carries
            // that key. The model's default link is then skipped, and the JSON value set
            // afterwards replaces it without a default object being created first.
            if (proxyState.getExcludeFields$realm().contains("lastMessage")) {
                return;
            }
            // A link can only point at a row, so an unmanaged default is first copied into the
            // Realm with copyToRealm. The cast assumes the proxy's Realm is a Realm instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Table#nullifyLink() does not support default value. Just using Row.
                row.nullifyLink(columnInfo.lastMessageColKey);
                return;
            }
            // The value is checked before its proxy state is read. The cast on the next line
            // assumes a managed RealmObjectProxy, which the copy above provides for unmanaged
            // defaults.
            proxyState.checkValidObject(value);
            // The link stores the target's object key, marked as a default by the trailing true.
            row.getTable().setLink(columnInfo.lastMessageColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Unlike the construction branch, this branch does not copy an unmanaged value into the
        // Realm. The value goes straight to checkValidObject and then to the cast below.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Assigning null clears the link. The LastMessageItem row it pointed to is left in its
            // table.
            proxyState.getRow$realm().nullifyLink(columnInfo.lastMessageColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Only the target's object key is stored. Later changes to the LastMessageItem row are
        // seen through this link without any copying.
        proxyState.getRow$realm().setLink(columnInfo.lastMessageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isMember() {
        proxyState.getRealm$realm().checkIfValid();
        // isMember has the same nullable boolean layout as notifications and hidden.
        if (proxyState.getRow$realm().isNull(columnInfo.isMemberColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMemberColKey);
    }

    @Override
    public void realmSet$isMember(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isMemberColKey, row.getObjectKey(), true);
                return;
            }
            // Construction-time defaults for isMember are written as marked defaults.
            row.getTable().setBoolean(columnInfo.isMemberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isMemberColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isMemberColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$membersCount() {
        proxyState.getRealm$realm().checkIfValid();
        // membersCount reads back as null or as the low 32 bits of the stored long, like the other
        // integer columns.
        if (proxyState.getRow$realm().isNull(columnInfo.membersCountColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.membersCountColKey);
    }

    @Override
    public void realmSet$membersCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.membersCountColKey, row.getObjectKey(), true);
                return;
            }
            // The default value is unboxed and widened to long before it is written.
            row.getTable().setLong(columnInfo.membersCountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.membersCountColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.membersCountColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$unreadCount() {
        proxyState.getRealm$realm().checkIfValid();
        // unreadCount follows the same nullable integer rules as membersCount.
        if (proxyState.getRow$realm().isNull(columnInfo.unreadCountColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.unreadCountColKey);
    }

    @Override
    public void realmSet$unreadCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unreadCountColKey, row.getObjectKey(), true);
                return;
            }
            // During construction, a non-null unreadCount default is written with the default
            // marker.
            row.getTable().setLong(columnInfo.unreadCountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unreadCountColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.unreadCountColKey, value);
    }

    /**
     * Describes the schema this class expects, in the same property order as the ColumnInfo
     * fields. It is built once into expectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts declare fifteen persisted properties and no computed ones. The name must
        // match the one used by the ColumnInfo constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MessengerRoomItem", false, 15, 0);
        // id is the primary key but NOT_REQUIRED, so one row may have a null key. This is why
        // every lookup path calls findFirstNull when the key is null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("subtitle", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("type", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("groupId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // INTEGER columns are read with getLong and narrowed to int by the getters. NOT_REQUIRED
        // lets them hold null.
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("ownerId", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // BOOLEAN columns declared NOT_REQUIRED back the nullable Boolean accessors.
        builder.addPersistedProperty("notifications", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("hidden", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // The link property names its target class. No required or index flags are given, and the
        // accessors treat an empty link as null.
        builder.addPersistedLinkProperty("lastMessage", RealmFieldType.OBJECT, "LastMessageItem");
        builder.addPersistedProperty("isMember", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("membersCount", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("unreadCount", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the schema built at class initialisation. It is the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a concrete schema. The caller must pass a schema that contains
     * the "MessengerRoomItem" object.
     */
    public static MessengerRoomItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessengerRoomItemColumnInfo(schemaInfo);
    }

    /**
     * The same name is used for the schema, the column lookup and toString.
     */
    public static String getSimpleClassName() {
        return "MessengerRoomItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MessengerRoomItem";
    }

    /**
     * Creates or updates one managed object from a JSONObject. It is found by id when update is
     * true and created otherwise. After that, only the keys present in the JSON are written, and
     * an explicit JSON null writes null.
     */
    @SuppressWarnings("cast")
    public static MessengerRoomItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for one entry, because "lastMessage" is the only field this method can exclude.
        final List<String> excludeFields = new ArrayList<String>(1);
        MessengerRoomItem obj = null;
        if (update) {
            Table table = realm.getTable(MessengerRoomItem.class);
            MessengerRoomItemColumnInfo columnInfo = (MessengerRoomItemColumnInfo) realm.getSchema().getColumnInfo(MessengerRoomItem.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key. With update
            // true and no "id" key, the method therefore looks for the row whose id is null. If
            // there is no such row, it falls through to the has("id") check and throws.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // A string id is matched exactly. No row means the create branch below runs.
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is bound with acceptDefaultValue false and nothing
                    // excluded, so defaults applied while the proxy is built do not overwrite
                    // stored values before the JSON is applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MessengerRoomItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy();
                } finally {
                    // Clearing in finally keeps a failure in the constructor from leaving a filled
                    // context behind.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding lastMessage here stops construction from creating or copying a default
            // link object that the JSON value below would replace anyway.
            if (json.has("lastMessage")) {
                excludeFields.add("lastMessage");
            }
            // A key is required to create a row. A JSON null id creates the single row allowed to
            // have a null key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy) realm.createObjectInternal(MessengerRoomItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy) realm.createObjectInternal(MessengerRoomItem.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Reached only when there is no existing row to update and the JSON has no "id"
                // key. Nothing has been written at this point.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) obj;
        // Fields are applied only when their key is present, so on an update an absent key keeps
        // its stored value. For example, {"id":"r1","title":null} clears the title and leaves
        // subtitle unchanged.
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                objProxy.realmSet$subtitle(null);
            } else {
                objProxy.realmSet$subtitle((String) json.getString("subtitle"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                objProxy.realmSet$groupId(null);
            } else {
                objProxy.realmSet$groupId((String) json.getString("groupId"));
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
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                // org.json's getInt also accepts a numeric string and truncates a fractional
                // number, so 5.9 is stored as 5. Text that is not numeric throws JSONException.
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("ownerId")) {
            if (json.isNull("ownerId")) {
                objProxy.realmSet$ownerId(null);
            } else {
                objProxy.realmSet$ownerId((int) json.getInt("ownerId"));
            }
        }
        if (json.has("notifications")) {
            if (json.isNull("notifications")) {
                objProxy.realmSet$notifications(null);
            } else {
                // getBoolean also accepts the strings "true" and "false", ignoring case. Other
                // values throw JSONException.
                objProxy.realmSet$notifications((boolean) json.getBoolean("notifications"));
            }
        }
        if (json.has("hidden")) {
            if (json.isNull("hidden")) {
                objProxy.realmSet$hidden(null);
            } else {
                objProxy.realmSet$hidden((boolean) json.getBoolean("hidden"));
            }
        }
        if (json.has("lastMessage")) {
            if (json.isNull("lastMessage")) {
                objProxy.realmSet$lastMessage(null);
            } else {
                // The nested JSON object is created or updated through LastMessageItem's proxy
                // class with the same update flag, and its result is then linked. By this point
                // the proxy is fully constructed, so the setter takes its normal path.
                LastMessageItem lastMessageObj = com_garnetec_core_dal_dto_LastMessageItemRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastMessage"), update);
                objProxy.realmSet$lastMessage(lastMessageObj);
            }
        }
        if (json.has("isMember")) {
            if (json.isNull("isMember")) {
                objProxy.realmSet$isMember(null);
            } else {
                objProxy.realmSet$isMember((boolean) json.getBoolean("isMember"));
            }
        }
        if (json.has("membersCount")) {
            if (json.isNull("membersCount")) {
                objProxy.realmSet$membersCount(null);
            } else {
                // membersCount uses the same getInt conversion as userId.
                objProxy.realmSet$membersCount((int) json.getInt("membersCount"));
            }
        }
        if (json.has("unreadCount")) {
            if (json.isNull("unreadCount")) {
                objProxy.realmSet$unreadCount(null);
            } else {
                objProxy.realmSet$unreadCount((int) json.getInt("unreadCount"));
            }
        }
        // Returns the managed object: either the existing proxy that was updated or the newly
        // created one.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain unmanaged MessengerRoomItem, then copies it
     * into the Realm. It never updates an existing row.
     */
    @SuppressWarnings("cast")
    public static MessengerRoomItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is an unmanaged instance, so the realmSet$ calls below store into the object and not
        // into the Realm.
        final MessengerRoomItem obj = new MessengerRoomItem();
        final com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface objProxy = (com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is checked before reading, because nextString would fail on a JSON null
                // token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // The null token has to be consumed with skipValue, or the next nextName call
                    // would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for a null id too. Only a missing "id" name is rejected once the object has
                // been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("subtitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subtitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subtitle(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("groupId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupId(null);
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
                    // nextInt fails on a number that does not fit in an int or has a fractional
                    // part. The cast only restates the type.
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("ownerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ownerId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ownerId(null);
                }
            } else if (name.equals("notifications")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notifications((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notifications(null);
                }
            } else if (name.equals("hidden")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hidden((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hidden(null);
                }
            } else if (name.equals("lastMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastMessage(null);
                } else {
                    // The nested object is read by LastMessageItem's proxy class from the same
                    // reader, which leaves the reader at the next name of this object.
                    LastMessageItem lastMessageObj = com_garnetec_core_dal_dto_LastMessageItemRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastMessage(lastMessageObj);
                }
            } else if (name.equals("isMember")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isMember((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isMember(null);
                }
            } else if (name.equals("membersCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$membersCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$membersCount(null);
                }
            } else if (name.equals("unreadCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unreadCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unreadCount(null);
                }
            } else {
                // Unknown names are skipped, including nested objects and arrays, so extra JSON
                // fields do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object is read, so a stream without "id" is consumed
        // before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Only this call writes the top-level object to the Realm, together with its linked
        // LastMessageItem.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy over an existing row. The context is set with acceptDefaultValue false, so
     * construction leaves the row's values as they are, and the context is cleared again right
     * after the constructor.
     */
    static com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MessengerRoomItem.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy obj = new io.realm.com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns an object into a managed one. A managed object of the same Realm file is returned as
     * it is. Otherwise the primary key decides whether an existing row is updated (when update is
     * true) or a new one is copied in.
     */
    public static MessengerRoomItem copyOrUpdate(Realm realm, MessengerRoomItemColumnInfo columnInfo, MessengerRoomItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this block and are always copied, even when
        // they come from the same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A live managed object from a Realm instance on another thread is rejected before
            // anything is written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Matching paths mean the object already lives in this Realm, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts. A hit means this object was
        // already copied or updated during this call tree.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessengerRoomItem) cachedRealmObject;
        }

        io.realm.com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MessengerRoomItem.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull, matching the nullable primary key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No matching row turns the update into a plain copy, so update true still creates
                // missing objects.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy();
                    // The existing proxy is cached before update runs, so a cycle that comes back
                    // to this object reuses the proxy instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row with every field of the source. copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of the source object and returns its proxy. Links are set
     * after the row exists.
     */
    public static MessengerRoomItem copy(Realm realm, MessengerRoomItemColumnInfo columnInfo, MessengerRoomItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MessengerRoomItem) cachedRealmObject;
        }

        com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) newObject;

        Table table = realm.getTable(MessengerRoomItem.class);
        // The import flags are handed to the builder, so they apply to every value added below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.ownerIdColKey, realmObjectSource.realmGet$ownerId());
        builder.addBoolean(columnInfo.notificationsColKey, realmObjectSource.realmGet$notifications());
        builder.addBoolean(columnInfo.hiddenColKey, realmObjectSource.realmGet$hidden());
        builder.addBoolean(columnInfo.isMemberColKey, realmObjectSource.realmGet$isMember());
        builder.addInteger(columnInfo.membersCountColKey, realmObjectSource.realmGet$membersCount());
        builder.addInteger(columnInfo.unreadCountColKey, realmObjectSource.realmGet$unreadCount());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is bound to the new row and cached before the link is handled, as the comment
        // above requires.
        io.realm.com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        LastMessageItem lastMessageObj = realmObjectSource.realmGet$lastMessage();
        if (lastMessageObj == null) {
            // A null link is written explicitly, which clears any link the model's defaults may
            // have set.
            realmObjectCopy.realmSet$lastMessage(null);
        } else {
            // A LastMessageItem already copied in this call tree is linked directly instead of
            // being copied again.
            LastMessageItem cachelastMessage = (LastMessageItem) cache.get(lastMessageObj);
            if (cachelastMessage != null) {
                realmObjectCopy.realmSet$lastMessage(cachelastMessage);
            } else {
                // Otherwise the linked object goes through LastMessageItem's copyOrUpdate with the
                // same update flag and cache, so nested objects follow the same create-or-update
                // rule.
                realmObjectCopy.realmSet$lastMessage(com_garnetec_core_dal_dto_LastMessageItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_LastMessageItemRealmProxy.LastMessageItemColumnInfo) realm.getSchema().getColumnInfo(LastMessageItem.class), lastMessageObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls and returns the object key of its row. It never
     * updates an existing row: a key already present in the table throws.
     */
    public static long insert(Realm realm, MessengerRoomItem object, Map<RealmModel,Long> cache) {
        // A live object already managed by this Realm file is not written again. Its own object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MessengerRoomItem.class);
        long tableNativePtr = table.getNativePtr();
        MessengerRoomItemColumnInfo columnInfo = (MessengerRoomItemColumnInfo) realm.getSchema().getColumnInfo(MessengerRoomItem.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // Rows are found by primary key, using findFirstNull for a null key.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with its key already set, so the key cell is never written
            // separately.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing key throws, so insert cannot overwrite data. Use insertOrUpdate for
            // that.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is recorded before the link is followed, so a cycle back to it finds its key
        // in the cache.
        cache.put(object, rowIndex);
        String realmGet$subtitle = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            // Null values are skipped rather than written, because the row is new. The trailing
            // false marks the value as not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$type = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$groupId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        Number realmGet$userId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            // Integer values are widened to long through Number.longValue.
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        }
        Number realmGet$ownerId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, realmGet$ownerId.longValue(), false);
        }
        Boolean realmGet$notifications = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$notifications();
        if (realmGet$notifications != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationsColKey, rowIndex, realmGet$notifications, false);
        }
        Boolean realmGet$hidden = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$hidden();
        if (realmGet$hidden != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenColKey, rowIndex, realmGet$hidden, false);
        }
        LastMessageItem lastMessageObj = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$lastMessage();
        if (lastMessageObj != null) {
            // The cache holds object keys. A LastMessageItem inserted earlier in the same call is
            // linked by its key.
            Long cachelastMessage = cache.get(lastMessageObj);
            if (cachelastMessage == null) {
                // Otherwise the linked object is inserted first through LastMessageItem's proxy
                // class, and the key it returns is stored in the link cell.
                cachelastMessage = com_garnetec_core_dal_dto_LastMessageItemRealmProxy.insert(realm, lastMessageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastMessageColKey, rowIndex, cachelastMessage, false);
        }
        Boolean realmGet$isMember = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$isMember();
        if (realmGet$isMember != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMemberColKey, rowIndex, realmGet$isMember, false);
        }
        Number realmGet$membersCount = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$membersCount();
        if (realmGet$membersCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.membersCountColKey, rowIndex, realmGet$membersCount.longValue(), false);
        }
        Number realmGet$unreadCount = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$unreadCount();
        if (realmGet$unreadCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountColKey, rowIndex, realmGet$unreadCount.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, column info and key column are resolved once, and every
     * object in the iterator then follows the single-object rules.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MessengerRoomItem.class);
        long tableNativePtr = table.getNativePtr();
        MessengerRoomItemColumnInfo columnInfo = (MessengerRoomItemColumnInfo) realm.getSchema().getColumnInfo(MessengerRoomItem.class);
        long pkColumnKey = columnInfo.idColKey;
        MessengerRoomItem object = null;
        while (objects.hasNext()) {
            object = (MessengerRoomItem) objects.next();
            // Objects already in the cache were written earlier, either by a previous iteration or
            // as a link target, and are skipped. A duplicate in the iterator is therefore inserted
            // once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Live managed objects of this Realm file are only recorded with their existing key.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A key already in the table throws, which stops the batch at this object.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before its fields are written, as in the single-object insert.
            cache.put(object, rowIndex);
            String realmGet$subtitle = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$subtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$type = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }
            String realmGet$groupId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$groupId();
            if (realmGet$groupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            }
            Number realmGet$userId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            }
            Number realmGet$ownerId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$ownerId();
            if (realmGet$ownerId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, realmGet$ownerId.longValue(), false);
            }
            Boolean realmGet$notifications = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$notifications();
            if (realmGet$notifications != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationsColKey, rowIndex, realmGet$notifications, false);
            }
            Boolean realmGet$hidden = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$hidden();
            if (realmGet$hidden != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenColKey, rowIndex, realmGet$hidden, false);
            }
            LastMessageItem lastMessageObj = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$lastMessage();
            if (lastMessageObj != null) {
                Long cachelastMessage = cache.get(lastMessageObj);
                if (cachelastMessage == null) {
                    // Link targets go through LastMessageItem's insert, which shares this cache.
                    cachelastMessage = com_garnetec_core_dal_dto_LastMessageItemRealmProxy.insert(realm, lastMessageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.lastMessageColKey, rowIndex, cachelastMessage, false);
            }
            Boolean realmGet$isMember = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$isMember();
            if (realmGet$isMember != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isMemberColKey, rowIndex, realmGet$isMember, false);
            }
            Number realmGet$membersCount = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$membersCount();
            if (realmGet$membersCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.membersCountColKey, rowIndex, realmGet$membersCount.longValue(), false);
            }
            Number realmGet$unreadCount = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$unreadCount();
            if (realmGet$unreadCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountColKey, rowIndex, realmGet$unreadCount.longValue(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused, and every column is written.
     * Nulls are stored as nulls and a missing link is cleared, so the row ends up mirroring the
     * object exactly.
     */
    public static long insertOrUpdate(Realm realm, MessengerRoomItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MessengerRoomItem.class);
        long tableNativePtr = table.getNativePtr();
        MessengerRoomItemColumnInfo columnInfo = (MessengerRoomItemColumnInfo) realm.getSchema().getColumnInfo(MessengerRoomItem.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row. An existing one is overwritten below instead of
        // throwing.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$subtitle = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
        } else {
            // Writing null explicitly clears an old value. A row that had title "A" ends with a
            // null title when the object's title is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
        }
        String realmGet$title = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$type = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$groupId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        Number realmGet$userId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        Number realmGet$ownerId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, realmGet$ownerId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, false);
        }
        Boolean realmGet$notifications = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$notifications();
        if (realmGet$notifications != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationsColKey, rowIndex, realmGet$notifications, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationsColKey, rowIndex, false);
        }
        Boolean realmGet$hidden = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$hidden();
        if (realmGet$hidden != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenColKey, rowIndex, realmGet$hidden, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hiddenColKey, rowIndex, false);
        }
        LastMessageItem lastMessageObj = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$lastMessage();
        if (lastMessageObj != null) {
            Long cachelastMessage = cache.get(lastMessageObj);
            if (cachelastMessage == null) {
                // The linked object is upserted through LastMessageItem's insertOrUpdate with the
                // shared cache.
                cachelastMessage = com_garnetec_core_dal_dto_LastMessageItemRealmProxy.insertOrUpdate(realm, lastMessageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastMessageColKey, rowIndex, cachelastMessage, false);
        } else {
            // A null link on the object clears the stored link. The LastMessageItem row itself
            // stays in its table.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastMessageColKey, rowIndex);
        }
        Boolean realmGet$isMember = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$isMember();
        if (realmGet$isMember != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMemberColKey, rowIndex, realmGet$isMember, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isMemberColKey, rowIndex, false);
        }
        Number realmGet$membersCount = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$membersCount();
        if (realmGet$membersCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.membersCountColKey, rowIndex, realmGet$membersCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.membersCountColKey, rowIndex, false);
        }
        Number realmGet$unreadCount = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$unreadCount();
        if (realmGet$unreadCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountColKey, rowIndex, realmGet$unreadCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unreadCountColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It has the same skip rules as the batch insert, but existing
     * rows are overwritten instead of raising a duplicate-key error.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MessengerRoomItem.class);
        long tableNativePtr = table.getNativePtr();
        MessengerRoomItemColumnInfo columnInfo = (MessengerRoomItemColumnInfo) realm.getSchema().getColumnInfo(MessengerRoomItem.class);
        long pkColumnKey = columnInfo.idColKey;
        MessengerRoomItem object = null;
        while (objects.hasNext()) {
            object = (MessengerRoomItem) objects.next();
            // A duplicate in the iterator is written once. Later occurrences are skipped through
            // the cache.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // New keys get a new row. Existing keys reuse theirs, so a repeated run over the
                // same data changes no row counts.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$subtitle = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$subtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, rowIndex, realmGet$subtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, rowIndex, false);
            }
            String realmGet$title = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$type = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            String realmGet$groupId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$groupId();
            if (realmGet$groupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, rowIndex, false);
            }
            String realmGet$createdAt = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
            }
            String realmGet$updatedAt = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
            }
            Number realmGet$userId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            Number realmGet$ownerId = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$ownerId();
            if (realmGet$ownerId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, realmGet$ownerId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, false);
            }
            Boolean realmGet$notifications = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$notifications();
            if (realmGet$notifications != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationsColKey, rowIndex, realmGet$notifications, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationsColKey, rowIndex, false);
            }
            Boolean realmGet$hidden = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$hidden();
            if (realmGet$hidden != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenColKey, rowIndex, realmGet$hidden, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hiddenColKey, rowIndex, false);
            }
            LastMessageItem lastMessageObj = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$lastMessage();
            if (lastMessageObj != null) {
                Long cachelastMessage = cache.get(lastMessageObj);
                if (cachelastMessage == null) {
                    cachelastMessage = com_garnetec_core_dal_dto_LastMessageItemRealmProxy.insertOrUpdate(realm, lastMessageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.lastMessageColKey, rowIndex, cachelastMessage, false);
            } else {
                // As in the single-object upsert, a null link is cleared rather than left as it
                // was.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.lastMessageColKey, rowIndex);
            }
            Boolean realmGet$isMember = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$isMember();
            if (realmGet$isMember != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isMemberColKey, rowIndex, realmGet$isMember, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isMemberColKey, rowIndex, false);
            }
            Number realmGet$membersCount = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$membersCount();
            if (realmGet$membersCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.membersCountColKey, rowIndex, realmGet$membersCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.membersCountColKey, rowIndex, false);
            }
            Number realmGet$unreadCount = ((com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) object).realmGet$unreadCount();
            if (realmGet$unreadCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountColKey, rowIndex, realmGet$unreadCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unreadCountColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. The cache is
     * keyed by source object and remembers the shallowest depth at which each copy was made.
     */
    public static MessengerRoomItem createDetachedCopy(MessengerRoomItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth the result is null. With maxDepth 0, the room itself is copied at depth 0,
        // but its lastMessage, at depth 1, becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MessengerRoomItem unmanagedObject;
        // On first sight the new copy is cached before its fields are filled, so a link that leads
        // back here reuses it.
        if (cachedObject == null) {
            unmanagedObject = new MessengerRoomItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MessengerRoomItem) cachedObject.object;
            }
            unmanagedObject = (MessengerRoomItem) cachedObject.object;
            // The cached copy is refilled from this shallower depth. That leaves more depth for
            // its links, which may be copied where they were cut off before.
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface unmanagedCopy = (com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) unmanagedObject;
        com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface realmSource = (com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) realmObject;
        // The setters are called on an unmanaged object, so they set plain values, including the
        // id.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$ownerId(realmSource.realmGet$ownerId());
        unmanagedCopy.realmSet$notifications(realmSource.realmGet$notifications());
        unmanagedCopy.realmSet$hidden(realmSource.realmGet$hidden());

        // Deep copy of lastMessage
        unmanagedCopy.realmSet$lastMessage(com_garnetec_core_dal_dto_LastMessageItemRealmProxy.createDetachedCopy(realmSource.realmGet$lastMessage(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$isMember(realmSource.realmGet$isMember());
        unmanagedCopy.realmSet$membersCount(realmSource.realmGet$membersCount());
        unmanagedCopy.realmSet$unreadCount(realmSource.realmGet$unreadCount());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject through an OsObjectBuilder,
     * including the id, and returns the proxy passed in.
     */
    static MessengerRoomItem update(Realm realm, MessengerRoomItemColumnInfo columnInfo, MessengerRoomItem realmObject, MessengerRoomItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface realmObjectTarget = (com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) realmObject;
        com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface realmObjectSource = (com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface) newObject;
        Table table = realm.getTable(MessengerRoomItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.subtitleColKey, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.ownerIdColKey, realmObjectSource.realmGet$ownerId());
        builder.addBoolean(columnInfo.notificationsColKey, realmObjectSource.realmGet$notifications());
        builder.addBoolean(columnInfo.hiddenColKey, realmObjectSource.realmGet$hidden());

        LastMessageItem lastMessageObj = realmObjectSource.realmGet$lastMessage();
        if (lastMessageObj == null) {
            // A null link is written as an explicit null, so it clears a stored lastMessage.
            builder.addNull(columnInfo.lastMessageColKey);
        } else {
            LastMessageItem cachelastMessage = (LastMessageItem) cache.get(lastMessageObj);
            if (cachelastMessage != null) {
                builder.addObject(columnInfo.lastMessageColKey, cachelastMessage);
            } else {
                // Nested objects are always upserted here (update is passed as true), since this
                // method only runs when an update was requested.
                builder.addObject(columnInfo.lastMessageColKey, com_garnetec_core_dal_dto_LastMessageItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_LastMessageItemRealmProxy.LastMessageItemColumnInfo) realm.getSchema().getColumnInfo(LastMessageItem.class), lastMessageObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.isMemberColKey, realmObjectSource.realmGet$isMember());
        builder.addInteger(columnInfo.membersCountColKey, realmObjectSource.realmGet$membersCount());
        builder.addInteger(columnInfo.unreadCountColKey, realmObjectSource.realmGet$unreadCount());

        // All collected values are applied to the existing row in one step, and the key values are
        // included.
        builder.updateExistingTopLevelObject();
        // The caller's proxy is returned. It is bound to the updated row, so it already shows the
        // new values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects, for example deleted or closed ones, print a fixed text instead of
        // reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like MessengerRoomItem = proxy[{id:r1},{subtitle:null},...]. Each getter
        // is called twice, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("MessengerRoomItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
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
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerId:");
        stringBuilder.append(realmGet$ownerId() != null ? realmGet$ownerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifications:");
        stringBuilder.append(realmGet$notifications() != null ? realmGet$notifications() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hidden:");
        stringBuilder.append(realmGet$hidden() != null ? realmGet$hidden() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMessage:");
        // The link prints only its type name, or null, so the linked object's fields are not read.
        stringBuilder.append(realmGet$lastMessage() != null ? "LastMessageItem" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMember:");
        stringBuilder.append(realmGet$isMember() != null ? realmGet$isMember() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{membersCount:");
        stringBuilder.append(realmGet$membersCount() != null ? realmGet$membersCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unreadCount:");
        stringBuilder.append(realmGet$unreadCount() != null ? realmGet$unreadCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the static copy and insert paths access to this proxy's Realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends on the row's identity, not its field values. It stays the same while
        // fields change, and all proxies of one row share it.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. A key of 0x100000002 gives 1 xor 2, which is 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class compare equal. An unmanaged MessengerRoomItem is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy aMessengerRoomItem = (com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aMessengerRoomItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The proxies must belong to the same Realm file. Two null paths also count as matching.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different Realm versions are unequal. hashCode leaves the version out,
        // so unequal proxies of the same row still share a hash.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMessengerRoomItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With file, state, version and table matching, the object key alone decides equality.
        // Field values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aMessengerRoomItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
