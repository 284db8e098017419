/*
 * Represents an outgoing chat message in a data-bound list. It takes data from the wrapped message
 * item when one exists and otherwise falls back to the local id and attachments set on this
 * object. Sending status is kept in an observable int so bound views update when it changes.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.utilities.LocalizationManager;

import java.util.Date;
import java.util.List;

public class OutgoingMessageItem extends BaseMessageListItem {

    public static final String LOCALIZATION_MESSAGE_SENDING_ERROR_KEY = "MessageSendingError";

    /**
     * Shared by every instance; it is loaded from localization on the first call to getNotSentText
     * and reused afterwards.
     */
    private static String notSentText;
    private List<FileAttachment> attachments;
    private String localId;
    public final ObservableInt status = new ObservableInt();
    private OutgoingMessageItem timeGroupMessageLead;

    public static String getNotSentText() {
        if (notSentText == null) {
            notSentText = LocalizationManager.getClassLocalizedString(MessengerChatActor.class, LOCALIZATION_MESSAGE_SENDING_ERROR_KEY);
        }
        return notSentText;
    }

    public void setTimeGroupMessageLead(OutgoingMessageItem timeGroupMessageLead) {
        this.timeGroupMessageLead = timeGroupMessageLead;
    }

    public void setCreatedAt(Date createdAt) {
        setTime(parseTime(createdAt));
    }

    public void setStatus(int status) {
        this.status.set(status);
    }

    public int getSendingStatus() {
        return status.get();
    }


    public String getLocalId() {
        // Once a message item is attached, its local id is returned, even if null, instead of the
        // one set here.
        return getMessageItem() == null ? localId : getMessageItem().getLocalId();
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * Mirrors getAttachments: true exactly when that method would return a non-null list.
     */
    @Bindable
    public boolean getShowAttachments() {
        return (getMessageItem() != null && getMessageItem().getAttachments() != null && !getMessageItem().getAttachments().isEmpty()) || (attachments != null && !attachments.isEmpty());
    }

    @Bindable
    public boolean getShowMessageText() {
        return getMessageText() != null && !getMessageText().isEmpty();
    }

    public void setAttachments(List<FileAttachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * Empty lists count as absent on both sides, so callers get null rather than an empty list
     * when nothing is attached.
     */
    @Override
    public List<FileAttachment> getAttachments() {
        if (getMessageItem() != null && getMessageItem().getAttachments() != null && !getMessageItem().getAttachments().isEmpty()) {
            return getMessageItem().getAttachments();
        } else if (attachments != null && !attachments.isEmpty()) {
            return attachments;
        } else {
            return null;
        }
    }
}
