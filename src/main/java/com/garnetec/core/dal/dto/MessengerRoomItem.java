/*
 * Holds one messenger room as a Realm-persisted object that Gson can also fill, with the room kind
 * kept as text in type and exposed as the nested MessengerRoomType enum. Public getters and
 * setters go through the realmGet$/realmSet$ pairs of the Realm proxy interface, so a managed
 * proxy can replace field access. Several getters normalize while reading: getTitle and
 * getSubtitle write null back for "null" or empty text, and the count getters write 0 back for a
 * missing value, so calling a getter can change stored state. getMessengerRoomType caches the
 * parsed enum in a field that is neither persisted nor serialized.
 */
package com.garnetec.core.dal.dto;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MessengerRoomItem extends RealmObject
        implements com_garnetec_core_dal_dto_MessengerRoomItemRealmProxyInterface{
    public static String REALM_KEY_TITLE = "id";
    @Ignore
    private static final String STRING_NULL_VALUE = "null";

    @PrimaryKey
    private String id;
    private String subtitle;
    private String title;
    private String type;
    private String groupId;
    private String createdAt;
    private String updatedAt;
    private Integer userId;
    private Integer ownerId;
    private Boolean notifications;
    /**
     * Stored as hidden but read from and written to JSON under the key "isHidden".
     */
    @SerializedName("isHidden") private Boolean hidden;
    private LastMessageItem lastMessage;
    private Boolean isMember;
    private Integer membersCount;
    private Integer unreadCount;

    @Ignore private transient MessengerRoomType messengerRoomType;

    public MessengerRoomItem() {
        // Only a Realm-managed proxy instance has an object context to inject; a plain instance
        // made with new skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Parses type on the first call with Enum.valueOf, which needs the exact constant name:
     * "direct" gives direct, while "Direct" throws IllegalArgumentException and a null type throws
     * NullPointerException. Later calls return the cached value; setType changes only the stored
     * text and leaves the cache as it was, while setMessengerRoomType updates both.
     */
    public MessengerRoomType getMessengerRoomType() {
        if (messengerRoomType == null) {
            messengerRoomType = MessengerRoomType.valueOf(getType());
        }
        return messengerRoomType;
    }

    public void setMessengerRoomType(MessengerRoomType messengerRoomType) {
        this.messengerRoomType = messengerRoomType;
        // Stores the enum's name, for example "privateGroup", so a later valueOf in
        // getMessengerRoomType reads back the same constant.
        realmSet$type(messengerRoomType.toString());
    }

    @Nullable
    public String getTitle() {
        // && binds tighter than ||, so a direct room clears the title even when it is already
        // null. "null" and "" are also stored back as null. The direct check compares
        // the stored type text, so it does not throw.
        if (realmGet$title() != null && (realmGet$title().equals(STRING_NULL_VALUE) || realmGet$title().isEmpty()) ||
                MessengerRoomType.direct.name().equals(realmGet$type()))
            realmSet$title(null);
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getOwnerId() {
        return realmGet$ownerId();
    }

    public void setOwnerId(int ownerId) {
        realmSet$ownerId(ownerId);
    }

    public LastMessageItem getLastMessage() {
        return realmGet$lastMessage();
    }

    public void setLastMessage(LastMessageItem lastMessage) {
        realmSet$lastMessage(lastMessage);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public boolean isNotifications() {
        return realmGet$notifications();
    }

    public void setNotifications(boolean notifications) {
        realmSet$notifications(notifications);
    }

    public Boolean isHidden() {
        return realmGet$hidden();
    }

    public void setHidden(Boolean is_hidden) {
        realmSet$hidden(is_hidden);
    }

    @Nullable
    public String getGroupId() {
        return realmGet$groupId();
    }

    public void setGroupId(String groupId) {
        realmSet$groupId(groupId);
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Integer userId) {
        realmSet$userId(userId);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String typeString) {
        realmSet$type(typeString);
    }

    public boolean isMember() {
        return realmGet$isMember();
    }

    public void setMember(boolean member) {
        realmSet$isMember(member);
    }

    public String getSubtitle() {
        // Same "null" and empty handling as getTitle but with no direct-room rule; the null is
        // written back, so later reads see the stored null.
        if (realmGet$subtitle() != null && (realmGet$subtitle().equals(STRING_NULL_VALUE) || realmGet$subtitle().isEmpty()))
            realmSet$subtitle(null);
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    @Nonnull
    public Integer getMembersCount() {
        // A missing count is stored as 0 before returning, so the result is never null; a room
        // whose membersCount was never set reports 0 and keeps 0 afterwards.
        if (realmGet$membersCount() == null)
            realmSet$membersCount(0);
        return realmGet$membersCount();
    }

    public void setMembersCount(Integer membersCount) {
        realmSet$membersCount(membersCount);
    }

    @Nonnull
    public Integer getUnreadCount() {
        // Same rule as getMembersCount: a null count is written back as 0 first.
        if (realmGet$unreadCount() == null)
            realmSet$unreadCount(0);
        return realmGet$unreadCount();
    }

    public void setUnreadCount(Integer unreadCount) {
        realmSet$unreadCount(unreadCount);
    }

    /**
     * Plain field accessors for the Realm proxy interface; the public methods above reach each
     * persisted field only through these, so a proxy subclass that overrides them sees every
     * access.
     */
    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$groupId() {
        return groupId;
    }

    @Override
    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public Integer realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public void realmSet$ownerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public LastMessageItem realmGet$lastMessage() {
        return lastMessage;
    }

    @Override
    public void realmSet$lastMessage(LastMessageItem lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public Boolean realmGet$notifications() {
        return notifications;
    }

    @Override
    public void realmSet$notifications(Boolean notifications) {
        this.notifications = notifications;
    }

    @Override
    public Boolean realmGet$hidden() {
        return hidden;
    }

    @Override
    public void realmSet$hidden(Boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public Boolean realmGet$isMember() {
        return isMember;
    }

    @Override
    public void realmSet$isMember(Boolean isMember) {
        this.isMember = isMember;
    }

    @Override
    public Integer realmGet$membersCount() {
        return membersCount;
    }

    @Override
    public void realmSet$membersCount(Integer membersCount) {
        this.membersCount = membersCount;
    }

    @Override
    public Integer realmGet$unreadCount() {
        return unreadCount;
    }

    /**
     * Writes the raw value; a null set here is turned into 0 on the next getUnreadCount call.
     */
    @Override
    public void realmSet$unreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Constant names are the exact text stored in type; renaming one makes valueOf in
     * getMessengerRoomType throw for rooms already stored under the old name.
     */
    public enum MessengerRoomType {
        publicGroup,
        privateGroup,
        direct,
        channel
    }
}
