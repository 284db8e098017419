/*
 * Lets a badge owner report the badge ids it updates and its nested child owners.
 */
package com.garnetec.core.utilities.badges;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ActorBadgesManager {
    @Nonnull
    List<String> getUpdateBadges();

    @Nullable
    List<ActorBadgesManager> getChildActorBadgesManagers();
}
