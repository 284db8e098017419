package io.realm;

/**
 * Accessor contract through which Realm reads and writes each persisted field of a localization string.
 */
public interface com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface {
    public String realmGet$key();
    public String realmGet$value();
    public void realmSet$key(String value);
    public void realmSet$value(String value);
}
