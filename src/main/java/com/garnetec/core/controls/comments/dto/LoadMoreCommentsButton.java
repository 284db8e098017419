/*
 * Comment-list row for a button that carries a thread id, a first-comment id and a count, which
 * defaults to 0 until set. getPreviousCountText joins the localized Comments /
 * Thread.ShowPreviousButton label with the count in parentheses. So a count of 5 gives that label
 * followed by " (5)".
 */
package com.garnetec.core.controls.comments.dto;

import com.garnetec.core.utilities.LocalizationManager;

public class LoadMoreCommentsButton extends CommentListItem {
    private int previousCount;

    public int getPreviousCount() {
        return previousCount;
    }

    public void setPreviousCount(int previousCount) {
        this.previousCount = previousCount;
    }

    public String getPreviousCountText() {
        return LocalizationManager.getLocalizedString("Comments", "Thread.ShowPreviousButton") + " (" + getPreviousCount() + ")";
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
