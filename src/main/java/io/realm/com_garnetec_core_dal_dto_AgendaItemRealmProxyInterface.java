/*
 * Declares a getter and a setter for each of 23 persisted fields. Realm proxies and plain model
 * instances are read and written through this single contract.
 */
package io.realm;

/**
 * Accessor contract through which Realm reads and writes each persisted field of a session item.
 */
public interface com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface {
    public String realmGet$areaId();
    /**
     * Date-typed, unlike createdAt and updatedAt, which are exposed as plain strings.
     */
    public java.util.Date realmGet$beginAt();
    public String realmGet$collectionName();
    public String realmGet$compoundKey();
    public String realmGet$createdAt();
    public String realmGet$description();
    public String realmGet$descriptionNormalized();
    public java.util.Date realmGet$endAt();
    public String realmGet$eventId();
    public String realmGet$externParams();
    public String realmGet$groupIds();
    public String realmGet$id();
    /**
     * The boxed Boolean can return null as well as true or false, and the other three Boolean
     * flags work the same way.
     */
    public Boolean realmGet$isClosed();
    public Boolean realmGet$isCommentsUnavailable();
    public Boolean realmGet$isManualControlled();
    public Boolean realmGet$isStarted();
    public String realmGet$onlineProvider();
    /**
     * The boxed Integer lets the value be absent, returning null instead of 0.
     */
    public Integer realmGet$orderIndex();
    public String realmGet$parentId();
    public String realmGet$tagsIds();
    public String realmGet$title();
    public String realmGet$titleNormalized();
    public String realmGet$updatedAt();
    public void realmSet$areaId(String value);
    public void realmSet$beginAt(java.util.Date value);
    public void realmSet$collectionName(String value);
    public void realmSet$compoundKey(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$description(String value);
    public void realmSet$descriptionNormalized(String value);
    public void realmSet$endAt(java.util.Date value);
    public void realmSet$eventId(String value);
    public void realmSet$externParams(String value);
    public void realmSet$groupIds(String value);
    public void realmSet$id(String value);
    public void realmSet$isClosed(Boolean value);
    public void realmSet$isCommentsUnavailable(Boolean value);
    public void realmSet$isManualControlled(Boolean value);
    public void realmSet$isStarted(Boolean value);
    public void realmSet$onlineProvider(String value);
    public void realmSet$orderIndex(Integer value);
    public void realmSet$parentId(String value);
    public void realmSet$tagsIds(String value);
    public void realmSet$title(String value);
    public void realmSet$titleNormalized(String value);
    public void realmSet$updatedAt(String value);
}
