/*
 * Caches the list of participant profiles for one event as a Realm object, keyed by user id, event
 * object id and event schema id. The id setters rebuild the key each time they run, in the same
 * way as the membership record. The participants list is created in the constructor and refilled
 * wholesale by setParticipants, which also tags each profile with the event schema id.
 */
package com.garnetec.core.eventmemberships.dto;

import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

public class ParticipantsCacheInfo extends RealmObject implements com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface {

    @Ignore
    public static String PRIMARY_KEY = "compoundKey";
    @Ignore
    public static String EVENT_SCHEMAID_KEY = "eventSchemaId";

    /**
     * Built by generateCompoundKey with the same nested getCompoundKeyValue call as the membership
     * record, so the two keys take the same form for the same three ids.
     */
    @PrimaryKey
    private String compoundKey;    //  userId_eventObjectId_eventSchemaId;
    private Integer userId;
    private String eventObjectId;
    private String eventSchemaId;
    private Date cacheUpdatedAt;
    /**
     * Starts as an empty list from the constructor, so a fresh object hands callers a list rather
     * than null.
     */
    private RealmList<UserProfileItem> participants;

    public void generateCompoundKey() {
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(realmGet$userId()), DataBaseItemsUtils.getCompoundKeyValue(realmGet$eventObjectId(), realmGet$eventSchemaId())));
    }

    public ParticipantsCacheInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after context injection; it gives setParticipants, which reads the field without a
        // null check, a list to clear and fill.
        realmSet$participants(new RealmList<>());
    }

    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    public void setCompoundKey(String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Integer userId) {
        this.realmSet$userId(userId);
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

    public Date getCacheUpdatedAt() {
        return realmGet$cacheUpdatedAt();
    }

    public void setCacheUpdatedAt(Date cacheUpdatedAt) {
        this.realmSet$cacheUpdatedAt(cacheUpdatedAt);
    }

    @Nonnull
    public RealmList<UserProfileItem> getParticipants() {
        // Replaces a null list lazily, so the @Nonnull promise holds even after
        // realmSet$participants(null).
        if (realmGet$participants() == null) {
            realmSet$participants(new RealmList<>());
        }
        return realmGet$participants();
    }

    public void setParticipants(@Nonnull List<UserProfileItem> participants) {
        // Replaces rather than appends: old entries are dropped first, so an empty argument leaves
        // the cache empty. A null argument throws NullPointerException at the loop, after the
        // clear.
        this.realmGet$participants().clear();
        for (UserProfileItem participant : participants) {
            // Changes each passed profile in place to carry this record's event schema id, so
            // setEventSchemaId should be called first; otherwise every profile gets null.
            participant.setCollectionName(getEventSchemaId());
            this.realmGet$participants().add(participant);
        }
    }

    @Override
    public Date realmGet$cacheUpdatedAt() {
        return cacheUpdatedAt;
    }

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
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
    public RealmList<UserProfileItem> realmGet$participants() {
        return participants;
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
    public void realmSet$eventObjectId(String eventObjectId) {
        this.eventObjectId = eventObjectId;
    }

    @Override
    public void realmSet$eventSchemaId(String eventSchemaId) {
        this.eventSchemaId = eventSchemaId;
    }

    @Override
    public void realmSet$participants(RealmList<UserProfileItem> participants) {
        this.participants = participants;
    }

    @Override
    public void realmSet$userId(Integer userId) {
        this.userId = userId;
    }
}
