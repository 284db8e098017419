/*
 * Declares Realm get/set accessor pairs for an installation record. It holds an id, time zone
 * data, language, channels, device type, push token and app version, all as Strings except the
 * offset.
 */
package io.realm;

public interface com_garnetec_core_configuration_dto_InstallationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * UTCTimeOffset is a boxed Float and may be null.
     */
    public Float realmGet$UTCTimeOffset();
    public void realmSet$UTCTimeOffset(Float value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$timeZone();
    public void realmSet$timeZone(String value);
    public String realmGet$channels();
    public void realmSet$channels(String value);
    public String realmGet$deviceType();
    public void realmSet$deviceType(String value);
    public String realmGet$devicePushToken();
    public void realmSet$devicePushToken(String value);
    public String realmGet$appVersion();
    public void realmSet$appVersion(String value);
}
