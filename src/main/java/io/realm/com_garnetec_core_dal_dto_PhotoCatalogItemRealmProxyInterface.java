/*
 * Lists Realm's getter and setter pairs for a photo catalog entry. A managed entry routes them to
 * its stored row, and an unmanaged one to fields. Photo-specific properties come first, then the
 * shared id, key, timestamp and collection ones.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxyInterface {
    /**
     * parentId is a String id, not a Realm link, so no parent object is fetched through it.
     */
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
    /**
     * orderIndex is the only non-String property, a boxed Integer that may be null.
     */
    public Integer realmGet$orderIndex();
    public void realmSet$orderIndex(Integer value);
    public String realmGet$publishedAt();
    public void realmSet$publishedAt(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$subtitleNormalized();
    public void realmSet$subtitleNormalized(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$titleNormalized();
    public void realmSet$titleNormalized(String value);
    public String realmGet$groupIds();
    public void realmSet$groupIds(String value);
    public String realmGet$imageFileId();
    public void realmSet$imageFileId(String value);
    public String realmGet$tagsIds();
    public void realmSet$tagsIds(String value);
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
