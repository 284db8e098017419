/*
 * Declares twelve getter and twelve setter accessors for one area catalog entry: eleven String
 * fields and one Integer field.
 */
package io.realm;

/**
 * Accessor contract through which Realm reads and writes each persisted field of a area catalog item.
 */
public interface com_garnetec_core_dal_dto_AreaCatalogItemRealmProxyInterface {
    public String realmGet$address();
    public String realmGet$collectionName();
    public String realmGet$compoundKey();
    public String realmGet$coordinates();
    public String realmGet$createdAt();
    public String realmGet$description();
    public String realmGet$externParams();
    public String realmGet$id();
    /**
     * orderIndex is the only non-String field. It is boxed, so its value can be null and callers
     * must not unbox it without a check.
     */
    public Integer realmGet$orderIndex();
    public String realmGet$parentId();
    public String realmGet$title();
    public String realmGet$updatedAt();
    public void realmSet$address(String value);
    public void realmSet$collectionName(String value);
    public void realmSet$compoundKey(String value);
    public void realmSet$coordinates(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$description(String value);
    public void realmSet$externParams(String value);
    public void realmSet$id(String value);
    /**
     * Because the setter takes a boxed Integer, a null order index can be stored.
     */
    public void realmSet$orderIndex(Integer value);
    public void realmSet$parentId(String value);
    public void realmSet$title(String value);
    public void realmSet$updatedAt(String value);
}
