package com.garnetec.core.messenger.dto;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.databinding.Bindable;

import com.garnetec.core.BR;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.LastMessageItem;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseMessageListItem;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.regex.Matcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Binding model for one chat-list row, wrapping a MessengerRoomItem. Several getters compute their
 * text on a background thread and call notifyPropertyChanged when done.
 */
public class MessengerRoom extends BaseMessengerRoomListItem {
    private static final String TAG = "ContentValues";

    @Nullable
    private String lastMessageOrCreateDate;
    @Nullable
    private String teaser;
    @Nullable
    private String nameTitle;
    @Nullable
    private BitmapDrawable placeholder;
    @Nullable
    private Uri photoUri;
    /**
     * A fair single-permit semaphore, so only one thread loads anotherUserProfile at a time.
     */
    @Nullable
    private Semaphore loadAnotherUserProfileSemaphore = new Semaphore(1, true);
    @Nullable
    private UserProfileItem anotherUserProfile;
    @Nonnull
    private MessengerRoomItem messengerRoomItem;
    @Nullable
    private MessengerChatListActor navigationActor;
    private int unreadCountColor;
    private String memberCount;
    private String subtitle;
    /**
     * Set after a failed cache lookup so the lookup is not repeated.
     */
    private boolean notExistAnotherMemberProfile;
    private String unreadCountString;

    /**
     * navigationActor may be null. In that case the unread color uses the fixed fallback.
     */
    public MessengerRoom(@Nonnull MessengerRoomItem messengerRoomItem, @Nullable MessengerChatListActor navigationActor) {
        this.messengerRoomItem = messengerRoomItem;
        this.navigationActor = navigationActor;
    }

    @Bindable
    @Nullable
    public String getTeaser() {
        // The first read returns "" and starts setTeaser in the background. The notification then
        // makes the binding read again. Every read made while teaser is still null submits another
        // task.
        if (teaser == null) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    setTeaser();
                    notifyPropertyChanged(BR.teaser);
                }
            });
            return "";
        }
        return teaser;
    }

    @Bindable
    @Nullable
    public String getTitleOrName() {
        // A non-empty room title wins. Otherwise the other member's name loads in the background,
        // and "..." is shown meanwhile.
        if (getMessengerRoomItem().getTitle() != null && !getMessengerRoomItem().getTitle().isEmpty()) {
            return getMessengerRoomItem().getTitle();
        } else {
            if (nameTitle == null) {
                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        nameTitle = generateNameTitle();
                        notifyPropertyChanged(BR.titleOrName);
                    }
                });
                return "...";
            }
            return nameTitle;
        }
    }

    @Nullable
    public String getNameTitle() {
        return nameTitle;
    }

    @Bindable
    @Nullable
    public String getLastMessageOrCreateDate() {
        // Returns null until the task finishes. dateToString can also yield null, and then each
        // read submits again.
        if (lastMessageOrCreateDate == null)
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    lastMessageOrCreateDate = dateToString();
                    notifyPropertyChanged(BR.lastMessageOrCreateDate);
                }
            });
        return lastMessageOrCreateDate;
    }

    @Bindable
    @Nullable
    public String getMemberCount() {
        // Cached once non-empty, so later changes to the members count are not picked up. The
        // count is appended right after the localized text, with no separator.
        if (memberCount == null || memberCount.isEmpty()) {
            String[] titleKeys = {"AvailablePublicGroupsAndChannels.Channels.Subscribers.Format"};
            memberCount = LocalizationManager.getClassLocalizedString(MessengerChatListActor.class, titleKeys) + getMessengerRoomItem().getMembersCount();
        }
        return memberCount;
    }

    public void setLastMessage(LastMessageItem lastMessage) {
        getMessengerRoomItem().setLastMessage(lastMessage);
        // Clearing both cached strings makes the next getter read recompute them from the new last
        // message. The notifications trigger that read.
        this.teaser = null;
        this.lastMessageOrCreateDate = null;
        notifyPropertyChanged(BR.teaser);
        notifyPropertyChanged(BR.lastMessageOrCreateDate);
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                DataBaseManager.getInstance().addOrUpdate(getMessengerRoomItem());
            }
        });
    }

    @Nonnull
    public Date getLastMessageDateOrRoomCreateDate() {
        // Epoch 0 is the "no date" value that dateToString checks for.
        Date result = new Date(0L);
        try {
            if (getMessengerRoomItem() == null) {
                GarnetecLogger.logInfo(TAG, "Room without roomItem, roomId:" + getMessengerRoomItem().getId());
            } else if (getMessengerRoomItem().getLastMessage() != null && getMessengerRoomItem().getLastMessage().getCreatedAt() != null) {
                result = getMessengerRoomItem().getLastMessage().getCreatedAt();
            } else if (getMessengerRoomItem().getCreatedAt() != null && !getMessengerRoomItem().getCreatedAt().isEmpty() && getMessengerRoomItem().getTitle() != null) {
                result = DateUtils.parseDate(getMessengerRoomItem().getCreatedAt());
            } else {
                GarnetecLogger.logInfo(TAG, "Room without create date and last message, roomId:" + getMessengerRoomItem().getId());
            }
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return result;
    }

    @Nullable
    public Integer getAnotherMemberId() {
        // Ids are compared by value through intValue(), not by Integer identity.
        if (getMessengerRoomItem().getUserId() != null && getMessengerRoomItem().getUserId().intValue() != AuthenticationManager.getInstance().getUserId().intValue()) {
            return getMessengerRoomItem().getUserId();
        }
        return null;
    }

    @Nonnull
    public String generateNameTitle() {
        UserProfileItem userProfileItem = getAnotherUserProfile();
        if (userProfileItem == null) {
            return UserProfileManager.getInstance().getUnknownUserTitle();
        } else {
            return userProfileItem.getNameText();
        }
    }

    public String dateToString() {
        // Formats: same day as HH:mm (e.g. "09:05"), same year as dd.MM, otherwise dd.MM.yy. All
        // of them use the default time zone.
        Calendar today = Calendar.getInstance();
        Calendar lastMessageCalendar = Calendar.getInstance();
        Date lastMessageOrRoomCreateDate = getLastMessageDateOrRoomCreateDate();

        if (!new Date(0L).equals(lastMessageOrRoomCreateDate)) {
            lastMessageCalendar.setTimeInMillis(lastMessageOrRoomCreateDate.getTime());
        } else {
            return null;
        }

        SimpleDateFormat sdf;
        if (today.get(Calendar.YEAR) == lastMessageCalendar.get(Calendar.YEAR)) {
            // Month and day are compared only inside the same-year branch, so the same calendar
            // day last year still gets dd.MM.yy.
            if (today.get(Calendar.MONTH) == lastMessageCalendar.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) == lastMessageCalendar.get(Calendar.DAY_OF_MONTH)) {
                sdf = new SimpleDateFormat("HH:mm");
            } else {
                sdf = new SimpleDateFormat("dd.MM");
            }
        } else {
            sdf = new SimpleDateFormat("dd.MM.yy");
        }

        try {
            return sdf.format(lastMessageOrRoomCreateDate);
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
            return null;
        }
    }


    public void setTeaser() {
        // Priority order: any meeting attachment, then message text with mentions replaced by
        // names, then a Photo or Photos label. With neither text nor attachments, teaser keeps its
        // previous value.
        if (getMessengerRoomItem().getLastMessage() != null) {

            List<FileAttachment> meetingAttachments = new LinkedList<>();
            if (getMessengerRoomItem().getLastMessage().getAttachments() != null && getMessengerRoomItem().getLastMessage().getAttachments().size() > 0) {
                meetingAttachments = ListUtils.select(getMessengerRoomItem().getLastMessage().getAttachments(), new Predicate<FileAttachment>() {
                    @Override
                    public boolean evaluate(FileAttachment object) {
                        return object.getAttachmentType() == FileAttachment.FileAttachmentType.meeting;
                    }
                });
            }

            if (!meetingAttachments.isEmpty()) {
                teaser = LocalizationManager.getLocalizedString("Messenger.Attachments", "Meeting");
            } else if (getMessengerRoomItem().getLastMessage().getMessage() != null && !getMessengerRoomItem().getLastMessage().getMessage().isEmpty()) {
                teaser = getMessengerRoomItem().getLastMessage().getMessage();
                Matcher m = BaseMessageListItem.mentionUserPattern.matcher(teaser);
                while (m.find()) {
                    // substring(1) drops the first matched character before the id is parsed.
                    final String objectIdWithAt = m.group();

                    Integer userId = null;
                    try {
                        // A non-numeric match is logged and left unchanged in the text.
                        userId = Integer.valueOf(objectIdWithAt.substring(1));
                    } catch (Exception e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                    if (userId != null) {
                        UserProfileItem userProfileItem = UserProfileManager.getInstance().getUserProfileFromCache(userId);
                        if (userProfileItem == null) {
                            // Uncached users get a new profile holding just the user id and an
                            // empty id string.
                            userProfileItem = new UserProfileItem();
                            userProfileItem.setUserId(userId);
                            userProfileItem.setId("");
                        }
                        String name = userProfileItem.getNameText();
                        // The matcher keeps scanning the original text, so reassigning teaser does
                        // not disturb it. replace swaps every repeat of this mention.
                        teaser = teaser.replace(objectIdWithAt, name);
                    }
                }
            } else {
                if (getMessengerRoomItem().getLastMessage().getAttachments() != null && getMessengerRoomItem().getLastMessage().getAttachments().size() > 0) {
                    teaser = getMessengerRoomItem().getLastMessage().getAttachments().size() > 1 ? LocalizationManager.getLocalizedString("Messenger.Attachments", "Photos") : LocalizationManager.getLocalizedString("Messenger.Attachments", "Photo");
                }
            }
        } else {
            teaser = "";
        }
    }

    public void setNameTitle(@Nullable String nameTitle) {
        this.nameTitle = nameTitle;
    }

    @Nullable
    public BitmapDrawable getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(@Nullable BitmapDrawable placeholder) {
        this.placeholder = placeholder;
    }

    @Nullable
    public Uri getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(@Nullable Uri photoUri) {
        this.photoUri = photoUri;
    }

    @Nullable
    public MessengerChatListActor getNavigationActor() {
        return navigationActor;
    }

    @Nonnull
    public MessengerRoomItem getMessengerRoomItem() {
        return messengerRoomItem;
    }

    /**
     * This does not reset the cached teaser, title, date, subtitle or member count.
     */
    public void setMessengerRoomItem(@Nonnull MessengerRoomItem messengerRoomItem) {
        this.messengerRoomItem = messengerRoomItem;
    }

    public boolean isPublic() {
        return getMessengerRoomItem().getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.publicGroup;
    }

    public boolean isChannel() {
        return getMessengerRoomItem().getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.channel;
    }

    @Bindable
    @Nullable
    public String getSubtitle() {
        // Read once from the room item. Later setMessengerRoomItem calls do not refresh it.
        if (subtitle == null) {
            subtitle = getMessengerRoomItem().getSubtitle();
        }
        return subtitle;
    }

    @Nullable
    public UserProfileItem getAnotherUserProfile() {
        try {
            // An interrupted acquire is only logged, and the method carries on without the permit.
            loadAnotherUserProfileSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        // Without another member id, for example when userId is the current user, the result stays
        // null.
        if (anotherUserProfile == null && getAnotherMemberId() != null && !notExistAnotherMemberProfile) {
            anotherUserProfile = UserProfileManager.getInstance().getUserProfileFromCache(getAnotherMemberId());
            //если не сможем получить профиль, больше не будем пытаться
            notExistAnotherMemberProfile = anotherUserProfile == null;
        }
        // Releases only when no permit is free, so a thread that never got the permit cannot raise
        // the count above one.
        if (loadAnotherUserProfileSemaphore.availablePermits() == 0) {
            loadAnotherUserProfileSemaphore.release();
        }
        return anotherUserProfile;
    }

    @Bindable
    @Nullable
    public String getUnreadCountString() {
        // Always a number string, "0" included.
        return String.valueOf(getUnreadCount());
    }

    @Bindable
    public int getUnreadCount() {
        return getMessengerRoomItem().getUnreadCount();
    }

    public void setUnreadCount(int unreadMessagesCount) {
        // Notifies the string, the number and the color so every bound view rereads them.
        getMessengerRoomItem().setUnreadCount(unreadMessagesCount);
        notifyPropertyChanged(BR.unreadCountString);
        notifyPropertyChanged(BR.unreadCount);
        notifyPropertyChanged(BR.unreadCountColor);
    }

    @Bindable
    public int getUnreadCountColor() {
        // The accent color is used only when there is an actor and notifications are on. #3D000000
        // is black at alpha 0x3D (61/255, about 24%).
        if (getNavigationActor() != null && getMessengerRoomItem().isNotifications()) {
            unreadCountColor = getNavigationActor().getAccentColor();
        } else {
            unreadCountColor = ColorUtils.parseColor("#3D000000");
        }
        return unreadCountColor;
    }
}
