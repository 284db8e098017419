/*
 * Declares the six String accessor pairs that the item models share. Realm's proxy routes them to
 * the stored row for managed objects and to plain fields otherwise.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_ItemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$externParams();
    public void realmSet$externParams(String value);
    public String realmGet$compoundKey();
    public void realmSet$compoundKey(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$collectionName();
    public void realmSet$collectionName(String value);
}
