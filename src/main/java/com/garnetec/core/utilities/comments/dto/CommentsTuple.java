/*
 * Groups one page of comments with counts of the comments before and after it; Comment keeps one
 * as its thread.
 */
package com.garnetec.core.utilities.comments.dto;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CommentsTuple {
    //region fields
    private Integer previousCount;
    private Integer nextCount;

    private List<Comment> comments;

    //endregion

    //region getters

    @Nonnull
    public Integer getPreviousCount() {
        // A null count reads as 0 and is stored as 0, so callers need no null check.
        if (previousCount == null) {
            previousCount = 0;
        }
        return previousCount;
    }

    public void setPreviousCount(Integer previousCount) {
        this.previousCount = previousCount;
    }

    @Nonnull
    public Integer getNextCount() {
        if (nextCount == null) {
            nextCount = 0;
        }
        return nextCount;
    }

    public void setNextCount(Integer hiddenCount) {
        this.nextCount = hiddenCount;
    }

    /**
     * Null when no list was set; unlike the counts, it is not given a default.
     */
    @Nullable
    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }
    //endregion

}
