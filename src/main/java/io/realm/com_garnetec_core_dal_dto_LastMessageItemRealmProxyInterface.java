/*
 * Declares Realm's accessors for a LastMessageItem, the object that a messenger room links to
 * through its lastMessage property.
 */
package io.realm;

import com.garnetec.core.attachments.dto.FileAttachment;

import java.util.Date;

public interface com_garnetec_core_dal_dto_LastMessageItemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * createdAt is a Date here, while updatedAt stays a String.
     */
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$localId();
    public void realmSet$localId(String value);
    /**
     * userId is a primitive int, so it can never be null and defaults to 0.
     */
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public Integer realmGet$type();
    public void realmSet$type(Integer value);
    public Boolean realmGet$isSeen();
    public void realmSet$isSeen(Boolean value);
    public RealmList<FileAttachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<FileAttachment> value);
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
}
