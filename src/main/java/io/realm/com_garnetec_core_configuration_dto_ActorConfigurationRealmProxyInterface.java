/*
 * Declares Realm get/set accessor pairs for an actor configuration's int key, its name and its
 * parameters string.
 */
package io.realm;

public interface com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface {
    public int realmGet$key();
    public void realmSet$key(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$paramsString();
    public void realmSet$paramsString(String value);
}
