package com.garnetec.core.utilities.badges;

import javax.annotation.Nonnull;

/**
 * Told the new value whenever a badge changes.
 */
public interface UpdateBadgeListener {
    void badgeUpdated(@Nonnull String badgeId, int value);
}
