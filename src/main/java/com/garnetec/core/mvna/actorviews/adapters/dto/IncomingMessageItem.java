/*
 * Wraps an incoming chat message for a data-bound list row and lazily resolves its author's
 * profile and display name. In a group room, reading getAuthorProfile while no profile is known
 * schedules a background cache lookup through loadAuthorProfile. When that lookup ends, the
 * authorProfile and authorName properties are re-notified, and getAuthorName then derives the name
 * and keeps it. The first/last grouped flags decide whether the name and logo appear for a run of
 * consecutive messages. A fair one-permit semaphore makes the lookups for one item run one at a
 * time.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.Bindable;

import com.garnetec.core.BR;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.concurrent.Semaphore;

import javax.annotation.Nullable;

/**
 * Wrap around message item. Used for lists.
 */
public class IncomingMessageItem extends BaseMessageListItem implements AuthorProfileMessageItem {

    public static final String TAG = IncomingMessageItem.class.getName();

    /**
     * Both flags default to true, so an item whose flags are never set shows name and logo like a
     * run of one message.
     */
    private boolean firstGroupedMessage = true;
    private boolean lastGroupedMessage = true;
    private boolean isGroupRoom;
    private int authorNameColor;
    /**
     * These three fields are volatile because the background lookup writes them while the UI
     * thread reads them.
     */
    private volatile String authorName;
    private volatile UserProfileItem authorProfile;

    /**
     * Set when the author profile was not found in the cache, so that it is not requested again
     * and the unknown user title is shown instead.
     */
    private volatile boolean userProfileNotExist = false;

    /**
     * For some thread synchronization we need to acquire a semaphore before getting user profile and must
     * release this semaphore after finished this process.
     */
    private Semaphore getUserProfileThreadSemaphore = new Semaphore(1, true);

    public IncomingMessageItem(boolean isGroupRoom, int authorNameColor) {
        super();
        this.isGroupRoom = isGroupRoom;
        this.authorNameColor = authorNameColor;
    }

    @Override
    public void setMessageItem(MessageItem messageItem) {
        super.setMessageItem(messageItem);
        // While no profile is known, a new message re-notifies the author and content properties
        // so the view reads them again. Once a profile is loaded, these notifications are skipped.
        if (authorProfile == null && isGroupRoom()){
            notifyPropertyChanged(BR.authorProfile);
            notifyPropertyChanged(BR.authorName);
            notifyPropertyChanged(BR.showAttachments);
            notifyPropertyChanged(BR.attachments);
            notifyPropertyChanged(BR.showMessageText);
        }
    }

    public boolean isGroupRoom() {
        return isGroupRoom;
    }

    /**
     * The logo goes on the last message of a run and the name on the first; outside group rooms
     * neither appears.
     */
    public boolean showAuthorLogo() {
        return isGroupRoom() && isLastGroupedMessage();
    }

    public boolean showAuthorName() {
        return isGroupRoom() && isFirstGroupedMessage();
    }

    public boolean isNotFirstGroupedMessage() {
        return isGroupRoom() && !isFirstGroupedMessage();
    }

    @Bindable
    public String getAuthorName() {
        // A name, once set, is kept. It stays null while a lookup is pending and becomes the
        // unknown-user title only after a lookup found no cached profile.
        if (authorName == null && isGroupRoom()) {
            if (getAuthorProfile() != null) {
                authorName = getAuthorProfile().getNameText();
            } else if (userProfileNotExist) {
                authorName = UserProfileManager.getInstance().getUnknownUserTitle();
            }
        }
        return authorName;
    }

    @Override
    @Bindable
    @Nullable
    public UserProfileItem getAuthorProfile() {
        // A lookup starts only in a group room, for a message by someone other than the signed-in
        // user, with no profile loaded and no earlier miss. Every read in that state submits
        // another task, so several may queue; the semaphore serialises them.
        if (!userProfileNotExist && authorProfile == null && getMessageItem() != null
                && isGroupRoom() && getMessageItem().getUserId() != AuthenticationManager.getInstance().getUserId()) {
            //Submit to background thread to avoid UI block
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        getUserProfileThreadSemaphore.acquire();
                    } catch (Exception ex) {
                        GarnetecLogger.logError(TAG, ex);
                    }

                    // A task queued behind one that already missed frees its permit and returns
                    // without querying the cache again.
                    if (userProfileNotExist) {
                        // The permit is returned only when none is free, which keeps the count at
                        // one or below.
                        if (getUserProfileThreadSemaphore.availablePermits() == 0) {
                            getUserProfileThreadSemaphore.release();
                        }
                        return;
                    }

                    // Either outcome of loadAuthorProfile is followed by both notifications, so
                    // getAuthorName reruns and picks the profile's name or the unknown-user title.
                    loadAuthorProfile();
                    notifyPropertyChanged(BR.authorProfile);
                    notifyPropertyChanged(BR.authorName);
                    if (getUserProfileThreadSemaphore.availablePermits() == 0) {
                        getUserProfileThreadSemaphore.release();
                    }
                }
            });
        }
        // Returns at once, usually null on the first call; a loaded profile reaches the view
        // through the notifications.
        return authorProfile;
    }

    /**
     * Needs a non-null message item. On a hit it also resets authorName so the next getAuthorName
     * takes the profile's name instead of an earlier value.
     */
    public void loadAuthorProfile() {
        authorProfile = UserProfileManager.getInstance().getUserProfileFromCache(getMessageItem().getUserId());
        if (authorProfile != null) {
            userProfileNotExist = false;
            authorName = null;
        } else {
            userProfileNotExist = true;
        }
    }

    @Bindable
    public int getAuthorNameColor() {
        return authorNameColor;
    }

    /**
     * helper variable for defining show of the author logo
     *
     * @param lastGroupedMessage (true/false)
     */
    public void setIsLastGroupedMessage(boolean lastGroupedMessage) {
        this.lastGroupedMessage = lastGroupedMessage;
    }

    /**
     * helper variable for defining show author name.
     *
     * @param firstGroupedMessage (true/false)
     */
    public void setIsFirstGroupedMessage(boolean firstGroupedMessage) {
        this.firstGroupedMessage = firstGroupedMessage;
    }

    public boolean isLastGroupedMessage() {
        return lastGroupedMessage;
    }

    public boolean isFirstGroupedMessage() {
        return firstGroupedMessage;
    }

    @Bindable
    public boolean getShowAttachments() {
        // Null and empty attachment lists both hide the attachments.
        return getMessageItem() != null && getMessageItem().getAttachments() != null
                && !getMessageItem().getAttachments().isEmpty();
    }

    @Bindable
    public boolean getShowMessageText() {
        // An empty string hides the text just as null does.
        return getMessageText() != null && !getMessageText().isEmpty();
    }
}
