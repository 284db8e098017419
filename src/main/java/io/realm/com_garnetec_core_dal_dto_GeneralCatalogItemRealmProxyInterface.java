/*
 * Declares Realm's accessors for a general catalog entry, with each realmGet$ paired with a
 * realmSet$ of the same type. A managed entry routes both to its stored row, and setting a value
 * there needs an open write transaction. An unmanaged entry uses plain fields. Nearly every
 * property is a String, including groupIds, tagsIds, userProfileIds and the timestamps.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$descriptionNormalized();
    public void realmSet$descriptionNormalized(String value);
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
    public String realmGet$iconFileId();
    public void realmSet$iconFileId(String value);
    public String realmGet$tagsIds();
    public void realmSet$tagsIds(String value);
    /**
     * deeplink is spelled with a lower-case l here, whereas the news banner and notification
     * accessors use deepLink. Realm queries by field name must use this exact spelling.
     */
    public String realmGet$deeplink();
    public void realmSet$deeplink(String value);
    /**
     * parentId is a plain String, not a Realm object link, so Realm does not resolve it to an
     * object.
     */
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
    public String realmGet$childrenViewType();
    public void realmSet$childrenViewType(String value);
    public String realmGet$groupTitle();
    public void realmSet$groupTitle(String value);
    public String realmGet$groupTitleNormalized();
    public void realmSet$groupTitleNormalized(String value);
    /**
     * orderIndex is the only non-String property, a boxed Integer that may be null.
     */
    public Integer realmGet$orderIndex();
    public void realmSet$orderIndex(Integer value);
    public String realmGet$userProfileIds();
    public void realmSet$userProfileIds(String value);
    public String realmGet$widgetParams();
    public void realmSet$widgetParams(String value);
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
