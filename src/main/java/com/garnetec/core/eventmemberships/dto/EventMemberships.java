package com.garnetec.core.eventmemberships.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Cached membership of one user in one event, stored once per user, event object and schema.
 */
public class EventMemberships extends RealmObject {

    /**
     * These strings equal the field names, so a renamed field needs its constant changed too.
     */
    @Ignore
    public static String PRIMARY_KEY = "compoundKey";
    @Ignore
    public static String EVENT_SCHEMA_ID_KEY = "eventSchemaId";
    @Ignore
    public static String USER_ID_KEY = "userId";

    @PrimaryKey
    private String compoundKey;    //  userId_eventObjectId_eventSchemaId;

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
    private String status;
    private String type;

    private Date cacheUpdatedAt;    //  custom

    /**
     * Nests the event object and schema pair inside the user part. userId 7, eventObjectId "e1"
     * and eventSchemaId "s1" give the key of "7" joined with the key of "e1" and "s1". A null
     * userId becomes the text "null".
     */
    public void generateCompoundKey() {
        compoundKey = DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(userId), DataBaseItemsUtils.getCompoundKeyValue(eventObjectId, eventSchemaId));
    }

    public EventMemberships() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Each of the three id setters rebuilds the key, so they can be called in any order and the
     * key follows the latest values.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
        generateCompoundKey();
    }

    public String getEventObjectId() {
        return eventObjectId;
    }

    public void setEventObjectId(String eventObjectId) {
        this.eventObjectId = eventObjectId;
        generateCompoundKey();
    }

    public String getEventSchemaId() {
        return eventSchemaId;
    }

    public void setEventSchemaId(String eventSchemaId) {
        this.eventSchemaId = eventSchemaId;
        generateCompoundKey();
    }

    public String getStatus() {
        return status;
    }

    /**
     * Null or empty maps to none. Any other text must match an enum name exactly, case included,
     * or valueOf throws IllegalArgumentException.
     */
    public StatusType getStatusType() {
        return (getStatus() != null && !getStatus().isEmpty()) ? StatusType.valueOf(getStatus()) : StatusType.none;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    /**
     * Follows the same rule as getStatusType, checked against MembershipType.
     */
    public MembershipType getMembershipType() {
        return (getType() != null && !getType().isEmpty()) ? MembershipType.valueOf(getType()) : MembershipType.none;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompoundKey() {
        return compoundKey;
    }

    public void setCompoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    public Date getCacheUpdatedAt() {
        return cacheUpdatedAt;
    }

    public void setCacheUpdatedAt(Date cacheUpdatedAt) {
        this.cacheUpdatedAt = cacheUpdatedAt;
    }

}
