/*
 * Declares the accessor pairs Realm uses for a BaseItem. A managed object's proxy reads and writes
 * its stored row through them, while an unmanaged object keeps plain fields.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_BaseItemRealmProxyInterface {
    /**
     * Every property here is a String, including both timestamps.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$externParams();
    public void realmSet$externParams(String value);
    public String realmGet$compoundKey();
    public void realmSet$compoundKey(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$titleNormalized();
    public void realmSet$titleNormalized(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$collectionName();
    public void realmSet$collectionName(String value);
}
