/*
 * Declares Realm's accessors for a favorite record: objectId and isMandatory, then the id, key,
 * timestamp and collection properties that other items also carry.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_FavoriteItemRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    /**
     * isMandatory is declared as String rather than Boolean, so callers get text back, not a flag.
     */
    public String realmGet$isMandatory();
    public void realmSet$isMandatory(String value);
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
