/*
 * Accessor pairs that Realm implements for a stored tag, one getter and one setter per field, each
 * with the same type. parentId is a plain String, not a link to another tag object.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_TagItemRealmProxyInterface {
    public String realmGet$collectionName();
    public String realmGet$color();
    public String realmGet$compoundKey();
    public String realmGet$createdAt();
    public String realmGet$externParams();
    public String realmGet$groupIds();
    public String realmGet$id();
    /**
     * Integer rather than int, so a tag may have no order index at all; sorting or comparing must
     * allow for null.
     */
    public Integer realmGet$orderIndex();
    public String realmGet$parentId();
    public String realmGet$title();
    public String realmGet$updatedAt();
    public void realmSet$collectionName(String value);
    public void realmSet$color(String value);
    public void realmSet$compoundKey(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$externParams(String value);
    public void realmSet$groupIds(String value);
    public void realmSet$id(String value);
    public void realmSet$orderIndex(Integer value);
    public void realmSet$parentId(String value);
    public void realmSet$title(String value);
    public void realmSet$updatedAt(String value);
}
