/*
 * Carries the result of an initial message load: the messages, the unread count, the last-read
 * marker, and flags telling whether the messages came from cache and whether the load failed.
 */
package com.garnetec.core.messenger.dto;

import com.garnetec.core.dal.dto.MessageItem;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;

public class InitMessagesTuple {
    /**
     * Starts as an empty list, so getMessages is not null unless setMessages is given null.
     */
    private List<MessageItem> messages = new LinkedList<>();
    private int unreadCount;
    private String lastReadAt;
    /**
     * Both flags stay false until set.
     */
    private boolean cachedMessages = false;
    private boolean error = false;

    public List<MessageItem> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageItem> messages) {
        this.messages = messages;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * Null until setLastReadAt is called.
     */
    @Nullable
    public String getLastReadAt() {
        return lastReadAt;
    }

    public void setLastReadAt(String lastReadAt) {
        this.lastReadAt = lastReadAt;
    }

    public boolean isCachedMessages() {
        return cachedMessages;
    }

    public void setCachedMessages(boolean cachedMessages) {
        this.cachedMessages = cachedMessages;
    }
}
