/*
 * Caches a list of event object id strings for one user id and one event schema id as a Realm
 * object. Unlike the membership and participant records, its key leaves out the event object id,
 * so one record holds the whole list for that pair. The two id setters rebuild the key, and
 * setEventObjectIds replaces the stored list as a whole.
 */
package com.garnetec.core.eventmemberships.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

public class UserEventsCacheInfo extends RealmObject implements com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface {

    @Ignore
    public static String PRIMARY_KEY = "compoundKey";

    /**
     * Two-part key: generateCompoundKey joins userId with eventSchemaId, so user 7 and schema "a"
     * pass "7" and "a"; a null userId contributes the text "null".
     */
    @PrimaryKey
    private String compoundKey;    //  userId_eventSchemaId;
    private Integer userId;
    private String eventSchemaId;
    private Date cacheUpdatedAt;
    private RealmList<String> eventObjectIds;

    public void generateCompoundKey() {
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(realmGet$userId()), realmGet$eventSchemaId()));
    }

    public UserEventsCacheInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The list exists from construction, which is why getEventObjectIds returns it without the
        // null check that ParticipantsCacheInfo uses.
        realmSet$eventObjectIds(new RealmList<>());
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
        // Rebuilds the key from the new user id and the current schema id; setEventSchemaId does
        // the same.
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
    public RealmList<String> getEventObjectIds() {
        return realmGet$eventObjectIds();
    }

    /**
     * Clears the stored ids, then copies the given ones in their order; duplicates are kept, since
     * a list does not merge them.
     */
    public void setEventObjectIds(List<String> eventsIds) {
        this.realmGet$eventObjectIds().clear();
        this.realmGet$eventObjectIds().addAll(eventsIds);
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
    public RealmList<String> realmGet$eventObjectIds() {
        return eventObjectIds;
    }

    @Override
    public String realmGet$eventSchemaId() {
        return eventSchemaId;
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
    public void realmSet$eventObjectIds(RealmList<String> eventObjectIds) {
        this.eventObjectIds = eventObjectIds;
    }

    @Override
    public void realmSet$eventSchemaId(String eventSchemaId) {
        this.eventSchemaId = eventSchemaId;
    }

    @Override
    public void realmSet$userId(Integer userId) {
        this.userId = userId;
    }
}
