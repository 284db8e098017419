/*
 * Declares whether comments are unavailable for the implementing item.
 */
package com.garnetec.core.utilities.comments.dto;

public interface CommentingItem {
    boolean getIsCommentsUnavailable();
}
