/*
 * Declares Realm's accessors for a RemovingFromBaseItem: title and titleNormalized plus the six
 * shared id, key, timestamp and collection properties, all Strings.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxyInterface {
    /**
     * It has the same eight properties as BaseItem, only in a different order.
     */
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$titleNormalized();
    public void realmSet$titleNormalized(String value);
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
