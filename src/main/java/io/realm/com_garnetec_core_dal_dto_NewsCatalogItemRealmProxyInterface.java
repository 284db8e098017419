/*
 * Declares Realm's accessors for a news catalog entry. A managed entry reads and writes its stored
 * row through them, and any setter call on it needs an open write transaction. An unmanaged entry
 * just uses fields.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface {
    /**
     * orderIndex is a boxed Integer and may be null.
     */
    public Integer realmGet$orderIndex();
    public void realmSet$orderIndex(Integer value);
    /**
     * publishedAt is a String, like createdAt and updatedAt, not a Date.
     */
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
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$descriptionNormalized();
    public void realmSet$descriptionNormalized(String value);
    public String realmGet$groupIds();
    public void realmSet$groupIds(String value);
    public String realmGet$imageFileId();
    public void realmSet$imageFileId(String value);
    public String realmGet$tagsIds();
    public void realmSet$tagsIds(String value);
    /**
     * isCommentsUnavailable is a boxed Boolean, so null is a possible third value.
     */
    public Boolean realmGet$isCommentsUnavailable();
    public void realmSet$isCommentsUnavailable(Boolean value);
    /**
     * attachments is one String column, not a list of attachment objects.
     */
    public String realmGet$attachments();
    public void realmSet$attachments(String value);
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
