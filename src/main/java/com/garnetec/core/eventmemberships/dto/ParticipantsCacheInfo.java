package com.garnetec.core.eventmemberships.dto;

import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Cached participants for one user, event object and schema, keyed as in EventMemberships.
 */
public class ParticipantsCacheInfo extends RealmObject {

    @Ignore
    public static String PRIMARY_KEY = "compoundKey";
    @Ignore
    public static String EVENT_SCHEMAID_KEY = "eventSchemaId";

    @PrimaryKey
    private String compoundKey;    //  userId_eventObjectId_eventSchemaId;
    private Integer userId;
    private String eventObjectId;
    private String eventSchemaId;
    private Date cacheUpdatedAt;
    private RealmList<UserProfileItem> participants;

    public void generateCompoundKey() {
        compoundKey = DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(userId), DataBaseItemsUtils.getCompoundKeyValue(eventObjectId, eventSchemaId));
    }

    public ParticipantsCacheInfo() {
        // Created here because setParticipants clears the list without a null check.
        participants = new RealmList<>();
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

    public Date getCacheUpdatedAt() {
        return cacheUpdatedAt;
    }

    public void setCacheUpdatedAt(Date cacheUpdatedAt) {
        this.cacheUpdatedAt = cacheUpdatedAt;
    }

    @Nonnull
    public RealmList<UserProfileItem> getParticipants() {
        // Recreates the list when it is null, so callers always get one.
        if (participants == null) {
            participants = new RealmList<>();
        }
        return participants;
    }

    /**
     * Replaces the whole list rather than appending. Each item is changed in place to carry this
     * object's eventSchemaId, so set eventSchemaId first or the items get a null collection name.
     */
    public void setParticipants(@Nonnull List<UserProfileItem> participants) {
        this.participants.clear();
        for (UserProfileItem participant : participants) {
            participant.setCollectionName(getEventSchemaId());
            this.participants.add(participant);
        }
    }
}
