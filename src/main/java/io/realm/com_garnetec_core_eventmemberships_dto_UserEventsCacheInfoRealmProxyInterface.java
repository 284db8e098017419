/*
 * Accessor pairs that Realm implements for a cached list of a user's events within one event
 * schema, plus when that cache was refreshed.
 */
package io.realm;

public interface com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxyInterface {
    public java.util.Date realmGet$cacheUpdatedAt();
    public String realmGet$compoundKey();
    /**
     * Holds event object ids as a RealmList of Strings, not as links to membership objects.
     */
    public RealmList<String> realmGet$eventObjectIds();
    public String realmGet$eventSchemaId();
    public Integer realmGet$userId();
    public void realmSet$cacheUpdatedAt(java.util.Date value);
    public void realmSet$compoundKey(String value);
    public void realmSet$eventObjectIds(RealmList<String> value);
    public void realmSet$eventSchemaId(String value);
    public void realmSet$userId(Integer value);
}
