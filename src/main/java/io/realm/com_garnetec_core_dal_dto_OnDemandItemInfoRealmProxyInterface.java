/*
 * Declares Realm's String accessor pairs for an on-demand item entry: id, updatedAt and
 * updateTime.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$updateTime();
    public void realmSet$updateTime(String value);
}
