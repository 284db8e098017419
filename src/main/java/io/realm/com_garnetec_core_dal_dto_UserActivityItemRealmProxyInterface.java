/*
 * Accessor pairs for a user's activity record. lastActivity is held as a Date while updatedAt is a
 * String, so comparing them needs a conversion.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface {
    public java.util.Date realmGet$lastActivity();
    public String realmGet$updatedAt();
    public String realmGet$userId();
    public void realmSet$lastActivity(java.util.Date value);
    public void realmSet$updatedAt(String value);
    public void realmSet$userId(String value);
}
