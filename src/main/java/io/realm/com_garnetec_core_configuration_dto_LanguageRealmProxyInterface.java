package io.realm;

/**
 * Accessor contract through which Realm reads and writes each persisted field of a language.
 */
public interface com_garnetec_core_configuration_dto_LanguageRealmProxyInterface {
    public String realmGet$code();
    public String realmGet$isoString();
    public String realmGet$title();
    public void realmSet$code(String value);
    public void realmSet$isoString(String value);
    public void realmSet$title(String value);
}
