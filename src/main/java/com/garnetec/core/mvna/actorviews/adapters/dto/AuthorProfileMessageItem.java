/*
 * Contract for list messages that can expose an author profile, which may be null when none is
 * available.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import com.garnetec.core.dal.dto.UserProfileItem;

import javax.annotation.Nullable;

public interface AuthorProfileMessageItem {
    @Nullable UserProfileItem getAuthorProfile();
}
