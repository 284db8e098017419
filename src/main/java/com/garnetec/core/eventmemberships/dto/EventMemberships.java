/*
 * Stores one user's membership in one event as a Realm object, keyed by a compound string built
 * from the user id, the event object id and the event schema id. Each of the three id setters
 * rebuilds that key, so it follows the latest values whatever order they are called in. Status and
 * membership type are kept as plain strings and turned into enums only when read, with none
 * standing for a null or empty string. Every public accessor goes through a realmGet$/realmSet$
 * pair rather than touching the fields itself.
 */
package com.garnetec.core.eventmemberships.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class EventMemberships extends RealmObject implements com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface {

    @Ignore
    public static String PRIMARY_KEY = "compoundKey";
    @Ignore
    public static String EVENT_SCHEMA_ID_KEY = "eventSchemaId";
    @Ignore
    public static String USER_ID_KEY = "userId";

    /**
     * Derived rather than set by hand in normal use: generateCompoundKey rewrites it whenever
     * userId, eventObjectId or eventSchemaId changes.
     */
    @PrimaryKey
    private String compoundKey;    //  userId_eventObjectId_eventSchemaId;

    /**
     * Constant names are lowercase because getStatusType and getMembershipType look them up with
     * valueOf on the stored string, which must match a name exactly.
     */
    public enum StatusType {pending, confirmed, mandatory, denied, none}
    public enum MembershipType {participant, speaker, organizer, none}

    private String id;
    private Date createdAt;
    private Date updatedAt;
    private Boolean isDeleted;
    private Integer updatedBy;
    // custom
    private Integer userId;
    private String eventObjectId;
    private String eventSchemaId;
    /**
     * Kept as raw strings rather than enums; read status and type as enums through getStatusType
     * and getMembershipType.
     */
    private String status;
    private String type;

    private Date cacheUpdatedAt;    //  custom

    /**
     * Joins eventObjectId with eventSchemaId first, then joins userId with that result.
     * String.valueOf on a null userId yields the text "null", so a key built before setUserId
     * carries that text until the user id is set.
     */
    public void generateCompoundKey() {
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(realmGet$userId()), DataBaseItemsUtils.getCompoundKeyValue(realmGet$eventObjectId(), realmGet$eventSchemaId())));
    }

    /**
     * On a managed proxy the object context is injected before any accessor runs; a plain new
     * instance skips this and keeps its values in the fields.
     */
    public EventMemberships() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(Date updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    public Boolean getDeleted() {
        return realmGet$isDeleted();
    }

    public void setDeleted(Boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    public Integer getUpdatedBy() {
        return realmGet$updatedBy();
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.realmSet$updatedBy(updatedBy);
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Integer userId) {
        this.realmSet$userId(userId);
        // Keeps the primary key in step with the new value; the other two id setters end with the
        // same call.
        generateCompoundKey();
    }

    public String getEventObjectId() {
        return realmGet$eventObjectId();
    }

    public void setEventObjectId(String eventObjectId) {
        this.realmSet$eventObjectId(eventObjectId);
        generateCompoundKey();
    }

    public String getEventSchemaId() {
        return realmGet$eventSchemaId();
    }

    public void setEventSchemaId(String eventSchemaId) {
        this.realmSet$eventSchemaId(eventSchemaId);
        generateCompoundKey();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public StatusType getStatusType() {
        // Null or empty maps to none; any other text must equal a constant name exactly, so
        // "confirmed" gives confirmed while "Confirmed" makes valueOf throw
        // IllegalArgumentException.
        return (getStatus() != null && !getStatus().isEmpty()) ? StatusType.valueOf(getStatus()) : StatusType.none;
    }

    public void setStatus(String status) {
        this.realmSet$status(status);
    }

    public String getType() {
        return realmGet$type();
    }

    public MembershipType getMembershipType() {
        // Same rule as getStatusType: "speaker" gives speaker, null or "" gives none, and an
        // unknown string throws IllegalArgumentException.
        return (getType() != null && !getType().isEmpty()) ? MembershipType.valueOf(getType()) : MembershipType.none;
    }

    public void setType(String type) {
        this.realmSet$type(type);
    }

    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    /**
     * Sets the key directly; the next call to setUserId, setEventObjectId or setEventSchemaId
     * replaces it with a generated one.
     */
    public void setCompoundKey(String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    public Date getCacheUpdatedAt() {
        return realmGet$cacheUpdatedAt();
    }

    public void setCacheUpdatedAt(Date cacheUpdatedAt) {
        this.realmSet$cacheUpdatedAt(cacheUpdatedAt);
    }

    /**
     * In this class the realmGet$/realmSet$ methods read and write the fields directly; the public
     * getters and setters above call only these methods, never the fields.
     */
    @Override
    public Date realmGet$cacheUpdatedAt() {
        return cacheUpdatedAt;
    }

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$eventObjectId() {
        return eventObjectId;
    }

    @Override
    public String realmGet$eventSchemaId() {
        return eventSchemaId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public Integer realmGet$updatedBy() {
        return updatedBy;
    }

    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$cacheUpdatedAt(Date cacheUpdatedAt) {
        this.cacheUpdatedAt = cacheUpdatedAt;
    }

    @Override
    public void realmSet$compoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$eventObjectId(String eventObjectId) {
        this.eventObjectId = eventObjectId;
    }

    @Override
    public void realmSet$eventSchemaId(String eventSchemaId) {
        this.eventSchemaId = eventSchemaId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$updatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    @Override
    public void realmSet$userId(Integer userId) {
        this.userId = userId;
    }

}
