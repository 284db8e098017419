package com.garnetec.core.utilities.badges;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The badge of a container actor (a menu list, a bottom bar): the sum of the badges its items
 * show. The sum is kept in BadgesManager under an id made from the actor's name and key, e.g.
 * "MenuListActor_12", and is counted again whenever one of the summed badges changes.
 */
abstract class BaseActorBadgesManager implements ActorBadgesManager, UpdateBadgeListener {
    private static final String TAG = BaseActorBadgesManager.class.getSimpleName();

    private final int actorKey;
    private final String badgeId;
    private final List<String> updateBadges = new CopyOnWriteArrayList<>();
    private final List<ActorBadgesManager> childActorBadgesManagers = new CopyOnWriteArrayList<>();

    BaseActorBadgesManager(@Nonnull ActorConfiguration actorConfiguration) {
        actorKey = actorConfiguration.getKey();
        badgeId = actorConfiguration.getName() + "_" + actorConfiguration.getKey();
    }

    /**
     * Reads the badge ids of the items the current user may see from the actor's params, and
     * the child managers of items that take their badge from one.
     */
    protected abstract void readBadges(@Nonnull Map<String, String> params,
                                       @Nonnull List<String> updateBadges,
                                       @Nonnull List<ActorBadgesManager> childActorBadgesManagers);

    @Nonnull
    protected abstract String getBadgeType();

    @Nonnull
    public String getBadgeId() {
        return badgeId;
    }

    @Nonnull
    @Override
    public List<String> getUpdateBadges() {
        return updateBadges;
    }

    @Nullable
    @Override
    public List<ActorBadgesManager> getChildActorBadgesManagers() {
        return childActorBadgesManagers;
    }

    /**
     * Reads the actor's configuration again (the user's groups may have changed), registers the
     * badge and counts it.
     */
    void updateBadge() {
        updateBadges.clear();
        childActorBadgesManagers.clear();
        ActorConfiguration actorConfiguration = NavigationActorUtils.getActorConfiguration(actorKey);
        try {
            readBadges(NavigationActorUtils.generateNavigationActorDictionary(actorConfiguration.getParamsString()),
                    updateBadges, childActorBadgesManagers);
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        BadgesManager.getInstance().addBadge(badgeId, getBadgeType());
        BadgesManager.getInstance().removeBadgesListener(this);
        BadgesManager.getInstance().addBadgesListener(this);
        recount();
    }

    void clearBadge() {
        BadgesManager.getInstance().removeBadgesListener(this);
        BadgesManager.getInstance().removeBadge(badgeId);
    }

    @Override
    public void badgeUpdated(@Nonnull String updatedBadgeId, int value) {
        if (updateBadges.contains(updatedBadgeId)) {
            recount();
        }
    }

    private void recount() {
        int total = 0;
        for (String id : updateBadges) {
            total += BadgesManager.getInstance().getBadgeValue(id);
        }
        if (total != BadgesManager.getInstance().getBadgeValue(badgeId)) {
            BadgesManager.getInstance().setBadgeValue(badgeId, total);
        }
    }

    /**
     * Puts the new manager in place of one with the same badge id and counts it.
     */
    @Nonnull
    static <M extends BaseActorBadgesManager> M register(@Nonnull List<M> instances, @Nonnull M manager) {
        for (M instance : instances) {
            if (instance.getBadgeId().equals(manager.getBadgeId())) {
                instance.clearBadge();
                instances.remove(instance);
            }
        }
        instances.add(manager);
        manager.updateBadge();
        return manager;
    }
}
