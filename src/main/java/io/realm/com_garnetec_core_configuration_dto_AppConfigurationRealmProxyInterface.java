/*
 * Declares Realm get/set accessor pairs for the app configuration's stored fields. These cover
 * scalar settings plus three lists of related model objects held as RealmList.
 */
package io.realm;

public interface com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * rootActorId is a primitive int, so unlike the String fields it cannot be null.
     */
    public int realmGet$rootActorId();
    public void realmSet$rootActorId(int value);
    /**
     * List fields use RealmList, Realm's own list type, with the element model class written fully
     * qualified in both getter and setter.
     */
    public RealmList<com.garnetec.core.configuration.dto.ServiceParams> realmGet$servicesParams();
    public void realmSet$servicesParams(RealmList<com.garnetec.core.configuration.dto.ServiceParams> value);
    public String realmGet$colorSchemeString();
    public void realmSet$colorSchemeString(String value);
    public String realmGet$publishedForString();
    public void realmSet$publishedForString(String value);
    /**
     * isTest is a primitive boolean, so it likewise has no null state.
     */
    public boolean realmGet$isTest();
    public void realmSet$isTest(boolean value);
    public String realmGet$commonCss();
    public void realmSet$commonCss(String value);
    public RealmList<com.garnetec.core.configuration.dto.Language> realmGet$availableLanguages();
    public void realmSet$availableLanguages(RealmList<com.garnetec.core.configuration.dto.Language> value);
    public RealmList<com.garnetec.core.configuration.dto.DataSettings> realmGet$dataSettings();
    public void realmSet$dataSettings(RealmList<com.garnetec.core.configuration.dto.DataSettings> value);
    public String realmGet$authForm();
    public void realmSet$authForm(String value);
}
