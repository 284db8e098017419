/*
 * Lists Realm's accessors for a news banner: its order, image, title, link and group properties,
 * followed by the common id, key, timestamp and collection ones, each as a getter and setter pair.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface {
    /**
     * orderIndex is the single boxed Integer here; every other property is a String.
     */
    public Integer realmGet$orderIndex();
    public void realmSet$orderIndex(Integer value);
    public String realmGet$imageFileId();
    public void realmSet$imageFileId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$titleNormalized();
    public void realmSet$titleNormalized(String value);
    /**
     * The property is named deepLink with a capital L, matching the notification item.
     */
    public String realmGet$deepLink();
    public void realmSet$deepLink(String value);
    public String realmGet$groupIds();
    public void realmSet$groupIds(String value);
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
