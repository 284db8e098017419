/*
 * Defines Realm's accessors for a messenger room, covering its title data, counters, flags, owner
 * and user ids, and a link to its last message.
 */
package io.realm;

import com.garnetec.core.dal.dto.LastMessageItem;

public interface com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    /**
     * unreadCount, ownerId, membersCount and userId are boxed Integer and may be null.
     */
    public Integer realmGet$unreadCount();
    public void realmSet$unreadCount(Integer value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    /**
     * lastMessage is a to-one link to a LastMessageItem. Setting it to null removes the link
     * without deleting the linked object.
     */
    public LastMessageItem realmGet$lastMessage();
    public void realmSet$lastMessage(LastMessageItem value);
    public Integer realmGet$ownerId();
    public void realmSet$ownerId(Integer value);
    public Integer realmGet$membersCount();
    public void realmSet$membersCount(Integer value);
    public Boolean realmGet$isMember();
    public void realmSet$isMember(Boolean value);
    public Boolean realmGet$hidden();
    public void realmSet$hidden(Boolean value);
    public Boolean realmGet$notifications();
    public void realmSet$notifications(Boolean value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    /**
     * This room has no compoundKey, externParams or collectionName accessors, unlike most catalog
     * items.
     */
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
}
