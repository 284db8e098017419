package io.realm;

/**
 * Accessor contract through which Realm reads and writes each persisted field of a service parameters entry.
 */
public interface com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface {
    public String realmGet$name();
    public String realmGet$paramsString();
    public void realmSet$name(String value);
    public void realmSet$paramsString(String value);
}
