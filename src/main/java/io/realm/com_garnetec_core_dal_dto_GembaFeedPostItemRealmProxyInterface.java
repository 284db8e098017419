/*
 * Lists Realm's getter and setter pairs for a feed post. A managed post reads and writes its
 * stored row through them, and an unmanaged one uses its own fields. The post-specific properties
 * come first, then the shared id, key, timestamp and collection ones.
 */
package io.realm;

import java.util.Date;

public interface com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface {
    /**
     * date is a java.util.Date, unlike the String createdAt and updatedAt.
     */
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$task();
    public void realmSet$task(String value);
    public String realmGet$area();
    public void realmSet$area(String value);
    public String realmGet$areaNormalized();
    public void realmSet$areaNormalized(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$titleNormalized();
    public void realmSet$titleNormalized(String value);
    public String realmGet$report();
    public void realmSet$report(String value);
    public String realmGet$groupIds();
    public void realmSet$groupIds(String value);
    /**
     * attachments is a single String here, not a RealmList of FileAttachment as in the message
     * items.
     */
    public String realmGet$attachments();
    public void realmSet$attachments(String value);
    /**
     * ownerId is a boxed Integer and may be null.
     */
    public Integer realmGet$ownerId();
    public void realmSet$ownerId(Integer value);
    public Boolean realmGet$isCommentsUnavailable();
    public void realmSet$isCommentsUnavailable(Boolean value);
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
