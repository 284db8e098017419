package io.realm;

/**
 * Accessor pairs that Realm implements for a stored video catalog entry: title and subtitle text,
 * an image file id, a url, tag ids and an order index. Each setter writes exactly one field.
 */
public interface com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface {
    public String realmGet$collectionName();
    public String realmGet$compoundKey();
    public String realmGet$createdAt();
    public String realmGet$externParams();
    public String realmGet$groupIds();
    public String realmGet$id();
    public String realmGet$imageFileId();
    public Boolean realmGet$isCommentsUnavailable();
    public Integer realmGet$orderIndex();
    /**
     * publishedAt is a String like createdAt and updatedAt, so ordering by it is by text, not by
     * date.
     */
    public String realmGet$publishedAt();
    public String realmGet$subtitle();
    /**
     * subtitleNormalized and titleNormalized are kept apart from subtitle and title; setting one
     * does not touch the other.
     */
    public String realmGet$subtitleNormalized();
    public String realmGet$tagsIds();
    public String realmGet$title();
    public String realmGet$titleNormalized();
    public String realmGet$updatedAt();
    public String realmGet$url();
    public void realmSet$collectionName(String value);
    public void realmSet$compoundKey(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$externParams(String value);
    public void realmSet$groupIds(String value);
    public void realmSet$id(String value);
    public void realmSet$imageFileId(String value);
    public void realmSet$isCommentsUnavailable(Boolean value);
    public void realmSet$orderIndex(Integer value);
    public void realmSet$publishedAt(String value);
    public void realmSet$subtitle(String value);
    public void realmSet$subtitleNormalized(String value);
    public void realmSet$tagsIds(String value);
    public void realmSet$title(String value);
    public void realmSet$titleNormalized(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$url(String value);
}
