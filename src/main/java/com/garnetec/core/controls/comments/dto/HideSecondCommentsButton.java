/*
 * Comment-list row for a button that carries a thread id and a first-comment id, both null until
 * set. Its getText reads the label from the localization table, section Comments, key
 * Thread.HideButton, on every call.
 */
package com.garnetec.core.controls.comments.dto;

import com.garnetec.core.utilities.LocalizationManager;

public class HideSecondCommentsButton extends CommentListItem {
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return LocalizationManager.getLocalizedString("Comments", "Thread.HideButton");
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    private String firstCommentId;

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    private String threadId;
}
