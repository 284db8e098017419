/*
 * Accessor pairs that Realm implements for a cached participant list of one event, keyed by event
 * object id, event schema id and user id. It also records when the cache was refreshed.
 */
package io.realm;

public interface com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxyInterface {
    public java.util.Date realmGet$cacheUpdatedAt();
    public String realmGet$compoundKey();
    public String realmGet$eventObjectId();
    public String realmGet$eventSchemaId();
    /**
     * A RealmList of UserProfileItem objects, so participants are links to stored profiles rather
     * than copies of their ids.
     */
    public RealmList<com.garnetec.core.dal.dto.UserProfileItem> realmGet$participants();
    public Integer realmGet$userId();
    public void realmSet$cacheUpdatedAt(java.util.Date value);
    public void realmSet$compoundKey(String value);
    public void realmSet$eventObjectId(String value);
    public void realmSet$eventSchemaId(String value);
    public void realmSet$participants(RealmList<com.garnetec.core.dal.dto.UserProfileItem> value);
    public void realmSet$userId(Integer value);
}
