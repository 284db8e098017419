/*
 * Stores a chat room's latest message as a Realm object keyed by message id, created either empty
 * or as a copy of a MessageItem. Persisted fields are read and written through realmGet$/realmSet$
 * accessors, which a managed Realm proxy overrides. For empty user-left or new-user messages,
 * getMessage returns a localized action line instead. getActionText builds that line from the
 * author's profile name, which getAuthorProfile fetches from UserProfileManager, and both results
 * are cached in non-persisted fields. The Gson names localID, roomID and userID map onto the
 * camel-case fields.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.messenger.MessengerEnums;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.utilities.LocalizationManager;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_LastMessageItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class LastMessageItem extends RealmObject implements com_garnetec_core_dal_dto_LastMessageItemRealmProxyInterface {

    /**
     * These are localization keys, looked up under the MessengerChatActor class, for the phrases
     * shown when a user joins or leaves.
     */
    private static final String LOCALIZATION_USER_LEFT_MESSAGE = "UserLeftMessage";
    private static final String LOCALIZATION_NEW_USER_MESSAGE = "NewUserMessage";

    private static final String TAG = MessageItem.class.getSimpleName();
    /**
     * Matches the name of the id field, which is the primary key.
     */
    public static String REALM_KEY_TITLE = "id";

    public LastMessageItem(){
        // Only a Realm proxy subclass passes this check and needs its object context injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    /**
     * Copies each persisted field from the message. The message's gap flag and previousMessageId
     * have no counterpart here and are dropped.
     */
    public LastMessageItem(MessageItem message) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setId(message.getId());
        this.setType(message.getType());
        this.setUpdatedAt(message.getUpdatedAt());
        this.setCreatedAt(message.getCreatedAt());
        this.setLocalId(message.getLocalId());
        this.setMessage(message.getMessage());
        this.setRoomId(message.getRoomId());
        this.setUserId(message.getUserId());
        // MessageItem.isSeen turns a null flag into false, so the copy stores false rather than
        // null.
        this.setSeen(message.isSeen());
        // Goes through setAttachments, so a non-null list is copied into a new RealmList instead
        // of reusing the message's list object.
        this.setAttachments(message.getAttachments());
    }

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

    @Nonnull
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
        //if it is action message
        if ((realmGet$message()==null || realmGet$message().isEmpty()) && (getType() == MessengerEnums.USER_LEFT_CODE || getType() == MessengerEnums.NEW_USER_CODE)) {
            return getActionText();
        }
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
     * This alias forwards to setRoomId; setUserID and setLocalID below do the same for their
     * fields.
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
        // A non-null list, even an empty one, is copied into a fresh RealmList, so later changes
        // to the caller's list do not reach this item; null clears the field.
        if (attachments != null) {
            this.realmSet$attachments(new RealmList<>());
            this.realmGet$attachments().addAll(attachments);
        } else {
            this.realmSet$attachments(null);
        }
    }

    @Nonnull
    public Boolean isSeen() {
        // A stored null is read as not seen.
        if (this.realmGet$isSeen() == null) {
            // Nothing is written back here, so the stored value stays null.
            return false;
        }
        return realmGet$isSeen();
    }

    /**
     * return localized string, which add to messages, if it's not a text message
     * @return actionText
     */
    private String getActionText() {
        // The text is built once per instance and cached; later calls return the cached text even
        // if the author's profile changes.
        if (actionText==null) {
            // Falls back to the unknown-user title when no profile is found.
            String authorName = getAuthorProfile() != null ? getAuthorProfile().getNameText()
                    : UserProfileManager.getInstance().getUnknownUserTitle();

            // Any type other than NEW_USER_CODE gets the user-left phrase; getMessage reaches this
            // method only for the two action types.
            String actionMessage = getType() == MessengerEnums.NEW_USER_CODE ? LocalizationManager.getClassLocalizedString(MessengerChatActor.class, LOCALIZATION_NEW_USER_MESSAGE)
                    : LocalizationManager.getClassLocalizedString(MessengerChatActor.class, LOCALIZATION_USER_LEFT_MESSAGE);

            // Example: a name N and a phrase P produce "N P", joined by a single space.
            actionText = authorName + " " + actionMessage;
        }

        return actionText;
    }

    private UserProfileItem getAuthorProfile(){
        //get profile item from cache
        if (authorProfile == null) {
            // Messages sent by the signed-in user take the current profile; messages from others
            // are looked up in the profile cache by user id.
            if (getUserId() != AuthenticationManager.getInstance().getUserId()) {
                // A cache miss leaves authorProfile null, so the lookup runs again on the next
                // call.
                authorProfile = UserProfileManager.getInstance().getUserProfileFromCache(getUserId());
            } else {
                authorProfile = UserProfileManager.getInstance().getCurrentUserProfile();
            }
        }

        return authorProfile;
    }

    public void setSeen(Boolean isSeen) {
        this.realmSet$isSeen(isSeen);
    }

    @PrimaryKey
    private String id;
    private Date createdAt;
    private String updatedAt;
    private String message;
    /**
     * Gson reads and writes this field as localID; roomID and userID below follow the same
     * pattern.
     */
    @SerializedName("localID")
    private String localId;
    @SerializedName("roomID")
    private String roomId;
    @SerializedName("userID")
    private int userId;
    /**
     * Boxed so a missing value can be stored as null; getType maps it to 0.
     */
    private Integer type;
    private RealmList<FileAttachment> attachments;
    private Boolean isSeen;
    /**
     * Both cached values are excluded from Realm storage and serialization, and they start null on
     * every instance, including ones loaded from Realm.
     */
    @Ignore
    private transient String actionText;
    @Ignore
    private transient UserProfileItem authorProfile;

    /**
     * These plain-field accessors serve unmanaged instances; a managed proxy overrides them to use
     * the database.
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
