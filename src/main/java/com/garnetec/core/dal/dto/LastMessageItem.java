package com.garnetec.core.dal.dto;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.utilities.LocalizationManager;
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
 * Realm copy of a MessageItem's fields, keyed by the same id. It can also build display text for
 * action messages of type 1000 and 1001.
 */
public class LastMessageItem extends RealmObject {

    private static final String LOCALIZATION_USER_LEFT_MESSAGE = "UserLeftMessage";
    private static final String LOCALIZATION_NEW_USER_MESSAGE = "NewUserMessage";

    private static final String TAG = MessageItem.class.getSimpleName();
    public static String REALM_KEY_TITLE = "id";

    public LastMessageItem(){

    }

    /**
     * Copies every stored field except gap. Attachments go into a new RealmList, so later changes
     * to the source list do not reach this copy.
     */
    public LastMessageItem(MessageItem message) {
        this.setId(message.getId());
        this.setType(message.getType());
        this.setUpdatedAt(message.getUpdatedAt());
        this.setCreatedAt(message.getCreatedAt());
        this.setLocalId(message.getLocalId());
        this.setMessage(message.getMessage());
        this.setRoomId(message.getRoomId());
        this.setUserId(message.getUserId());
        this.setSeen(message.isSeen());
        this.setAttachments(message.getAttachments());
    }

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

    @Nonnull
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
        //if it is action message
        if ((message==null || message.isEmpty()) && (getType() == 1001 || getType() == 1000)) {
            message = getActionText();
        }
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
        // A null list clears attachments. Otherwise the elements are copied into a fresh RealmList
        // rather than keeping the caller's list.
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

    /**
     * return localized string, which add to messages, if it's not a text message
     * @return actionText
     */
    private String getActionText() {
        if (actionText==null) {
            // Falls back to the unknown-user title when no author profile is found.
            String authorName = getAuthorProfile() != null ? getAuthorProfile().getNameText()
                    : UserProfileManager.getInstance().getUnknownUserTitle();

            // Type 1000 takes the new-user string. The only other type that reaches this point is
            // 1001, which takes the user-left string.
            String actionMessage = getType() == 1000 ? LocalizationManager.getClassLocalizedString(MessengerChatActor.class, LOCALIZATION_NEW_USER_MESSAGE)
                    : LocalizationManager.getClassLocalizedString(MessengerChatActor.class, LOCALIZATION_USER_LEFT_MESSAGE);

            // Example: author name "Ann" and action string "left the chat" give "Ann left the
            // chat".
            actionText = authorName + " " + actionMessage;
        }

        return actionText;
    }

    private UserProfileItem getAuthorProfile(){
        //get profile item from cache
        if (authorProfile == null) {
            // The current user's own profile comes from the current-profile call. Anyone else's is
            // looked up in the cache, which may return null.
            if (getUserId() != AuthenticationManager.getInstance().getUserId()) {
                authorProfile = UserProfileManager.getInstance().getUserProfileFromCache(getUserId());
            } else {
                authorProfile = UserProfileManager.getInstance().getCurrentUserProfile();
            }
        }

        return authorProfile;
    }

    public void setSeen(Boolean isSeen) {
        this.isSeen = isSeen;
    }

    @PrimaryKey
    private String id;
    private Date createdAt;
    private String updatedAt;
    private String message;
    /**
     * The JSON keys localID, roomID and userID map to these fields. The capitalised setters above
     * only delegate to the usual ones.
     */
    @SerializedName("localID")
    private String localId;
    @SerializedName("roomID")
    private String roomId;
    @SerializedName("userID")
    private int userId;
    private Integer type;
    private RealmList<FileAttachment> attachments;
    private Boolean isSeen;
    @Ignore
    private transient String actionText;
    @Ignore
    private transient UserProfileItem authorProfile;
}
