package com.garnetec.core.dal.dto;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Realm-stored chat message keyed by id.
 */
public class MessageItem extends RealmObject {

    public MessageItem(){

    }

    /**
     * These strings equal the field names id, roomId and localId. Keep them in step if a field is
     * renamed.
     */
    public static String REALM_KEY_TITLE = "id";
    public static String REALM_ROOM_KEY_TITLE = "roomId";
    public static String REALM_LOCAL_ID_TITLE = "localId";

    private static final String TAG = MessageItem.class.getSimpleName();

    @Nonnull
    public String getUpdatedAt() {
        return updatedAt;
    }

    @Nonnull
    public String getId() {
        return id;
    }

    public void setId(@Nonnull String id) {
        this.id = id;
    }

    @Nullable
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(@Nonnull Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomID(String roomId){
        setRoomId(roomId);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserID(int userId){
        setUserId(userId);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setLocalID(String localId){
        setLocalId(localId);
    }

    @Nullable
    public List<FileAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(@Nullable List<FileAttachment> attachments) {
        // A null list clears attachments. Otherwise the elements are copied into a new RealmList,
        // so the caller's list is not kept.
        if (attachments != null) {
            this.attachments = new RealmList<>();
            this.attachments.addAll(attachments);
        } else {
            this.attachments = null;
        }
    }

    @Nonnull
    public Boolean isSeen() {
        // A stored null is read as not seen, and false is written back.
        if (this.isSeen == null) {
            this.isSeen = false;
        }
        return isSeen;
    }

    public void setSeen(Boolean isSeen) {
        this.isSeen = isSeen;
    }

    public String getPreviousMessageId() {
        return previousMessageId;
    }

    public void setPreviousMessageId(String previousMessageId) {
        this.previousMessageId = previousMessageId;
    }

    public void setGap(boolean isGap){
        this.gap = isGap;
    }

    public boolean isGap(){
        // Rows stored without a gap value read as false, and that default is written back.
        if (gap == null){
            gap = false;
        }

        return gap;
    }

    @PrimaryKey
    private String id;
    private String updatedAt;

    /**
     * Realm ignores this field, so it is never stored. It is not transient, so Gson still reads
     * and writes it.
     */
    @Ignore
    private String previousMessageId;

    private Boolean isSeen;
    private Date createdAt;
    private Boolean gap;
    private String message;

    /**
     * The JSON keys localID, roomID and userID map to these fields. setLocalID, setRoomID and
     * setUserID only delegate.
     */
    @SerializedName("localID")
    private String localId;

    @SerializedName("roomID")
    private String roomId;

    @SerializedName("userID")
    private int userId;

    private Integer type;
    private RealmList<FileAttachment> attachments;
}
