/*
 * Declares the accessor pairs through which Realm reads and writes each stored field of a social
 * feed post. Realm's proxy for the model implements it, so field access on a managed object goes
 * to the stored record. The getters and setters for a field form a pair and share one type.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface {
    public String realmGet$attachments();
    public String realmGet$collectionName();
    public String realmGet$compoundKey();
    public String realmGet$createdAt();
    public String realmGet$externParams();
    public String realmGet$groupIds();
    public String realmGet$id();
    /**
     * Boxed Boolean, so the stored flag can be null as well as true or false; unboxing it without
     * a null check throws.
     */
    public Boolean realmGet$isCommentsUnavailable();
    public String realmGet$ownerIds();
    public String realmGet$text();
    /**
     * Nothing here links textNormalized to text, so code that changes text has to set
     * textNormalized itself.
     */
    public String realmGet$textNormalized();
    public String realmGet$updatedAt();
    public void realmSet$attachments(String value);
    public void realmSet$collectionName(String value);
    public void realmSet$compoundKey(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$externParams(String value);
    public void realmSet$groupIds(String value);
    public void realmSet$id(String value);
    public void realmSet$isCommentsUnavailable(Boolean value);
    public void realmSet$ownerIds(String value);
    public void realmSet$text(String value);
    public void realmSet$textNormalized(String value);
    public void realmSet$updatedAt(String value);
}
