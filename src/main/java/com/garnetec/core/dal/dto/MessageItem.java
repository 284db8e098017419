/*
 * Stores one chat message as a Realm object keyed by its id, with room, author, type, text,
 * timestamps, attachments, a seen flag and a gap flag. Public accessors go through
 * realmGet$/realmSet$, which a managed Realm proxy overrides to reach the database, while
 * unmanaged instances use their own fields. When the getters for the nullable seen and gap flags
 * find null, they write false back. A previousMessageId that is not persisted travels alongside
 * the stored fields. LastMessageItem's copy constructor reads its values from an instance of this
 * class.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_MessageItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MessageItem extends RealmObject implements com_garnetec_core_dal_dto_MessageItemRealmProxyInterface {

    public MessageItem(){
        // True only for a Realm proxy subclass, whose object context must be injected before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    /**
     * These strings match the names of the id, roomId and localId fields.
     */
    public static String REALM_KEY_TITLE = "id";
    public static String REALM_ROOM_KEY_TITLE = "roomId";
    public static String REALM_LOCAL_ID_TITLE = "localId";

    private static final String TAG = MessageItem.class.getSimpleName();

    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    @Nonnull
    public String getId() {
        return realmGet$id();
    }

    public void setId(@Nonnull String id) {
        this.realmSet$id(id);
    }

    /**
     * May return null when no creation date was set.
     */
    @Nullable
    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(@Nonnull Date createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        this.realmSet$message(message);
    }

    public String getRoomId() {
        return realmGet$roomId();
    }

    public void setRoomId(String roomId) {
        this.realmSet$roomId(roomId);
    }

    /**
     * This alias forwards to setRoomId; setUserID and setLocalID do the same for their fields.
     */
    public void setRoomID(String roomId){
        setRoomId(roomId);
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        this.realmSet$userId(userId);
    }

    public void setUserID(int userId){
        setUserId(userId);
    }

    public int getType() {
        Integer type = realmGet$type();
        // A stored null type reads as 0.
        return type != null ? type : 0;
    }

    public void setType(int type) {
        this.realmSet$type(type);
    }

    public String getLocalId() {
        return realmGet$localId();
    }

    public void setLocalId(String localId) {
        this.realmSet$localId(localId);
    }

    public void setLocalID(String localId){
        setLocalId(localId);
    }

    @Nullable
    public List<FileAttachment> getAttachments() {
        return realmGet$attachments();
    }

    public void setAttachments(@Nullable List<FileAttachment> attachments) {
        // Any non-null list, including an empty one, is copied into a new RealmList; null clears
        // the field rather than storing an empty list.
        if (attachments != null) {
            this.realmSet$attachments(new RealmList<>());
            this.realmGet$attachments().addAll(attachments);
        } else {
            this.realmSet$attachments(null);
        }
    }

    @Nonnull
    public Boolean isSeen() {
        // A null flag is written back as false before returning. On a managed object this getter
        // therefore performs a Realm write, which Realm allows only inside a write transaction.
        if (this.realmGet$isSeen() == null) {
            this.realmSet$isSeen(false);
        }
        return realmGet$isSeen();
    }

    public void setSeen(Boolean isSeen) {
        this.realmSet$isSeen(isSeen);
    }

    public String getPreviousMessageId() {
        return previousMessageId;
    }

    public void setPreviousMessageId(String previousMessageId) {
        // Assigns the field directly rather than through a realm accessor, because Realm does not
        // manage it.
        this.previousMessageId = previousMessageId;
    }

    public void setGap(boolean isGap){
        // The primitive is boxed into the stored Boolean, so only the getter has to handle null.
        this.realmSet$gap(isGap);
    }

    public boolean isGap(){
        // Like isSeen, a missing gap flag is written back as false in the stored object.
        if (realmGet$gap() == null){
            realmSet$gap(false);
        }

        return realmGet$gap();
    }

    @PrimaryKey
    private String id;
    private String updatedAt;

    /**
     * Not persisted, so instances loaded from Realm start with null here.
     */
    @Ignore
    private String previousMessageId;

    private Boolean isSeen;
    private Date createdAt;
    /**
     * Boxed, so records without a gap value read as null until isGap fills in false.
     */
    private Boolean gap;
    private String message;

    /**
     * Gson uses localID, roomID and userID as the JSON names for these three fields.
     */
    @SerializedName("localID")
    private String localId;

    @SerializedName("roomID")
    private String roomId;

    @SerializedName("userID")
    private int userId;

    /**
     * Boxed; getType maps null to 0.
     */
    private Integer type;
    private RealmList<FileAttachment> attachments;

    /**
     * These plain-field accessors serve unmanaged instances; a managed proxy overrides them with
     * database reads and writes.
     */
    @Override
    public RealmList<FileAttachment> realmGet$attachments() {
        return attachments;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public Boolean realmGet$gap() {
        return gap;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$isSeen() {
        return isSeen;
    }

    @Override
    public String realmGet$localId() {
        return localId;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$roomId() {
        return roomId;
    }

    @Override
    public Integer realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$attachments(RealmList<FileAttachment> attachments) {
        this.attachments = attachments;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$gap(Boolean gap) {
        this.gap = gap;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isSeen(Boolean isSeen) {
        this.isSeen = isSeen;
    }

    @Override
    public void realmSet$localId(String localId) {
        this.localId = localId;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$roomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void realmSet$type(Integer type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }
}
