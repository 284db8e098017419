package io.realm;

/**
 * Accessor pairs that Realm implements for stored basic authentication details tied to a host and
 * page url. Each field is read and written on its own.
 */
public interface com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface {
    public String realmGet$basicRealm();
    public String realmGet$compoundKey();
    public String realmGet$host();
    public String realmGet$pageUrl();
    public String realmGet$password();
    /**
     * updateTime is a nullable Long, not a Date, unlike the timestamps in the event and view
     * records.
     */
    public Long realmGet$updateTime();
    public String realmGet$userName();
    public void realmSet$basicRealm(String value);
    public void realmSet$compoundKey(String value);
    public void realmSet$host(String value);
    public void realmSet$pageUrl(String value);
    public void realmSet$password(String value);
    public void realmSet$updateTime(Long value);
    public void realmSet$userName(String value);
}
