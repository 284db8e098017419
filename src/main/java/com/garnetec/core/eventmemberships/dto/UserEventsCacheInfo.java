package com.garnetec.core.eventmemberships.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Cached event object ids for one user and schema. userId 7 and eventSchemaId "s1" share one key
 * across every event in that schema.
 */
public class UserEventsCacheInfo extends RealmObject {

    @Ignore
    public static String PRIMARY_KEY = "compoundKey";

    @PrimaryKey
    private String compoundKey;    //  userId_eventSchemaId;
    private Integer userId;
    private String eventSchemaId;
    private Date cacheUpdatedAt;
    private RealmList<String> eventObjectIds;

    public void generateCompoundKey() {
        compoundKey = DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(userId), eventSchemaId);
    }

    public UserEventsCacheInfo() {
        eventObjectIds = new RealmList<>();
    }

    public String getCompoundKey() {
        return compoundKey;
    }

    public void setCompoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
        generateCompoundKey();
    }

    public String getEventSchemaId() {
        return eventSchemaId;
    }

    public void setEventSchemaId(String eventSchemaId) {
        this.eventSchemaId = eventSchemaId;
        generateCompoundKey();
    }

    public Date getCacheUpdatedAt() {
        return cacheUpdatedAt;
    }

    public void setCacheUpdatedAt(Date cacheUpdatedAt) {
        this.cacheUpdatedAt = cacheUpdatedAt;
    }

    @Nonnull
    public RealmList<String> getEventObjectIds() {
        return eventObjectIds;
    }

    /**
     * Replaces the stored ids in the given order and keeps duplicates. Pass an empty list, not
     * null, to clear it.
     */
    public void setEventObjectIds(List<String> eventsIds) {
        this.eventObjectIds.clear();
        this.eventObjectIds.addAll(eventsIds);
    }
}
