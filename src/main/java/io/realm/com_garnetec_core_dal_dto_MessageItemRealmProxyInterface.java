/*
 * Declares Realm's accessors for a chat message: the same properties as LastMessageItem plus a gap
 * flag.
 */
package io.realm;

import com.garnetec.core.attachments.dto.FileAttachment;

import java.util.Date;

public interface com_garnetec_core_dal_dto_MessageItemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$localId();
    public void realmSet$localId(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public Integer realmGet$type();
    public void realmSet$type(Integer value);
    public Boolean realmGet$isSeen();
    public void realmSet$isSeen(Boolean value);
    /**
     * attachments is a RealmList of FileAttachment. On a managed message the returned list is
     * live, so changing it writes to the database and needs a write transaction.
     */
    public RealmList<FileAttachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<FileAttachment> value);
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
    public Boolean realmGet$gap();
    public void realmSet$gap(Boolean value);
}
