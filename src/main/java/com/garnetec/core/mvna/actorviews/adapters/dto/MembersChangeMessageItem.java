/*
 * Wraps a chat message announcing that a user joined or left a room and builds its bound action
 * text from the author's name and a localized phrase. getActionText asks getAuthorProfile for the
 * author. For another user's message, that call schedules a background cache lookup; on a hit, the
 * task clears the stored text and notifies actionText and authorProfile so the view rebuilds the
 * text with the real name. The signed-in user's profile is taken directly without a task. A fair
 * one-permit semaphore runs one item's lookups one at a time.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.Bindable;

import com.garnetec.core.BR;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.messenger.MessengerEnums;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.concurrent.Semaphore;

import javax.annotation.Nullable;

/**
 * Wrap around message item. Used for lists.
 */
public class MembersChangeMessageItem extends BaseMessageListItem implements AuthorProfileMessageItem {

    public static final String TAG = MembersChangeMessageItem.class.getName();
    private static final String LOCALIZATION_NEW_USER_MESSAGE = "NewUserMessage";
    private static final String LOCALIZATION_USER_LEFT_MESSAGE = "UserLeftMessage";
    private UserProfileItem authorProfile;
    private String actionText;
    private boolean isRead;
    private MembersChangeMessageItem timeGroupMessageLead;

    /**
     * For some thread synchronization we need to acquire a semaphore before getting user profile and must
     * release this semaphore after finished this process.
     */
    private Semaphore getUserProfileThreadSemaphore = new Semaphore(1, true);

    public MembersChangeMessageItem(){}

    @Override
    public void setMessageItem(MessageItem messageItem) {
        super.setMessageItem(messageItem);
        // While no profile is known, a new message re-notifies profile and text. After a profile
        // arrives, replacing the message sends no notification and the stored actionText stays as
        // built.
        if (authorProfile == null){
            notifyPropertyChanged(BR.authorProfile);
            notifyPropertyChanged(BR.actionText);
        }
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public MembersChangeMessageItem getTimeGroupMessageLead() {
        return timeGroupMessageLead;
    }

    public void setTimeGroupMessageLead(MembersChangeMessageItem timeGroupMessageLead) {
        this.timeGroupMessageLead = timeGroupMessageLead;
    }

    @Bindable
    public String getActionText() {

        // Until the profile arrives, the text uses the unknown user title and is not cached. The
        // background lookup resets it to null on a hit, so the next read uses the real name. A
        // non-null message item is needed here.
        if (actionText == null) {
            UserProfileItem profile = getAuthorProfile();
            String userName = profile != null ? profile.getNameText() : UserProfileManager.getInstance().getUnknownUserTitle();
            String actionText;

            // 1000: a user joined the room, otherwise a user left it
            if (getMessageItem().getType() == MessengerEnums.NEW_USER_CODE) {
                actionText = LocalizationManager.getClassLocalizedString(MessengerChatActor.class, LOCALIZATION_NEW_USER_MESSAGE);
            } else {
                actionText = LocalizationManager.getClassLocalizedString(MessengerChatActor.class, LOCALIZATION_USER_LEFT_MESSAGE);
            }

            if (profile == null) {
                return userName + " " + actionText;
            }
            this.actionText = userName + " " + actionText;
        }

        return actionText;
    }

    @Override
    @Bindable
    @Nullable
    public UserProfileItem getAuthorProfile() {

        // Each read while the profile is null and the author is someone else submits a new task.
        // No miss is remembered here, so every later read retries the cache.
        if (authorProfile == null && getMessageItem() != null) {
            if ((getMessageItem().getUserId() != AuthenticationManager.getInstance().getUserId())) {

                //Submit to background thread to avoid UI block
                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getUserProfileThreadSemaphore.acquire();
                        } catch (Exception ex) {
                            GarnetecLogger.logError(TAG, ex);
                        }

                        // A miss leaves authorProfile null and sends no notification, so the text
                        // keeps the unknown-user title until a later read retries.
                        authorProfile = UserProfileManager.getInstance().getUserProfileFromCache(getMessageItem().getUserId());

                        if (authorProfile != null) {

                            // Clearing the stored text before notifying makes the next
                            // getActionText rebuild it with the loaded name.
                            actionText = null;
                            notifyPropertyChanged(BR.actionText);
                            notifyPropertyChanged(BR.authorProfile);
                        }

                        if (getUserProfileThreadSemaphore.availablePermits() == 0) {
                            getUserProfileThreadSemaphore.release();
                        }
                    }
                });
            } else {
                // The signed-in user's profile is taken synchronously, so the user's own join or
                // leave messages need no background lookup.
                authorProfile = UserProfileManager.getInstance().getCurrentUserProfile();
            }
        }

        return authorProfile;
    }
}
