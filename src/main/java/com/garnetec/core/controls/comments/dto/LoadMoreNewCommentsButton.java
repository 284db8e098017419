/*
 * Comment-list row for a button that carries a thread id, a last-comment id and a count, which
 * defaults to 0 until set. getNextCountText joins the localized Comments / Thread.ShowNextButton
 * label with the count in parentheses. So a count of 12 gives that label followed by " (12)".
 */
package com.garnetec.core.controls.comments.dto;

import com.garnetec.core.utilities.LocalizationManager;

public class LoadMoreNewCommentsButton extends CommentListItem {
    private int nextCount;

    public int getNextCount() {
        return nextCount;
    }

    public void setNextCount(int nextCount) {
        this.nextCount = nextCount;
    }

    public String getNextCountText() {
        return LocalizationManager.getLocalizedString("Comments", "Thread.ShowNextButton") + " (" + getNextCount() + ")";
    }

    public String getLastCommentId() {
        return lastCommentId;
    }

    public void setLastCommentId(String lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

    private String lastCommentId;

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    private String threadId;
}
