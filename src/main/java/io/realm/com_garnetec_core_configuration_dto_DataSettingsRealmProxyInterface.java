/*
 * Declares Realm get/set accessor pairs for a data settings record keyed by a collection name. It
 * holds caching options, allowed and forbidden group strings, two timestamp strings and a
 * load-error flag.
 */
package io.realm;

public interface com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface {
    public String realmGet$collectionName();
    public void realmSet$collectionName(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$cachingStrategy();
    public void realmSet$cachingStrategy(String value);
    /**
     * cacheValidPeriod is a boxed Integer, so it may be null as well as a number.
     */
    public Integer realmGet$cacheValidPeriod();
    public void realmSet$cacheValidPeriod(Integer value);
    public String realmGet$refs();
    public void realmSet$refs(String value);
    public String realmGet$allowedGroups();
    public void realmSet$allowedGroups(String value);
    public String realmGet$forbiddenGroups();
    public void realmSet$forbiddenGroups(String value);
    public String realmGet$updateTime();
    public void realmSet$updateTime(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    /**
     * loadError is a boxed Boolean and so may also hold null.
     */
    public Boolean realmGet$loadError();
    public void realmSet$loadError(Boolean value);
}
