/*
 * Keeps the summed badge of each MenuListActor on top of BaseActorBadgesManager, with a static
 * registry of managers per badge id. readBadges reads the sections JSON into Section objects and
 * collects the badge ids of the items the user may see. getNewInstance is also called by
 * BottomNavigationActorBadgesManager for menu list tabs, so one manager may be registered from
 * either place, the newer replacing the older.
 */
package com.garnetec.core.utilities.badges;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.mvna.navigationactors.MenuListActor;
import com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nonnull;

/**
 * The badge of a MenuListActor: the sum of the badges of the items it shows the current user.
 */
public class MenuListActorBadgesManager extends BaseActorBadgesManager {
    /**
     * The type under which the menu list's sum badge is added to BadgesManager.
     */
    private static final String BADGES_TYPE = "menuListActor";

    /**
     * Holds one manager per badge id, as register removes an older one with the same id.
     */
    private static final List<MenuListActorBadgesManager> instances = new CopyOnWriteArrayList<>();

    private MenuListActorBadgesManager(@Nonnull ActorConfiguration actorConfiguration) {
        super(actorConfiguration);
    }

    @Nonnull
    public static MenuListActorBadgesManager getNewInstance(@Nonnull ActorConfiguration actorConfiguration) {
        return register(instances, new MenuListActorBadgesManager(actorConfiguration));
    }

    /**
     * Reads every registered menu list again, e.g. after the user's groups change.
     */
    public static void update() {
        for (MenuListActorBadgesManager instance : instances) {
            instance.updateBadge();
        }
    }

    /**
     * Badges and listeners go first, then the list, so cleared managers stop counting.
     */
    public static void clear() {
        for (MenuListActorBadgesManager instance : instances) {
            instance.clearBadge();
        }
        instances.clear();
    }

    @Nonnull
    @Override
    protected String getBadgeType() {
        return BADGES_TYPE;
    }

    /**
     * Items under a section the user may not see are left out, as MenuListActor leaves them out.
     */
    @Override
    protected void readBadges(@Nonnull Map<String, String> params, @Nonnull List<String> updateBadges,
                              @Nonnull List<ActorBadgesManager> childActorBadgesManagers) {
        // Without a sections entry the sum counts to 0.
        if (!params.containsKey(MenuListActor.JSON_SECTIONS_KEY)) {
            return;
        }
        // Malformed JSON throws here; updateBadge logs it and the sum stays 0.
        List<MenuListActorObjects.Section> sections = new Gson().fromJson(params.get(MenuListActor.JSON_SECTIONS_KEY),
                new TypeToken<List<MenuListActorObjects.Section>>() {
                }.getType());
        for (MenuListActorObjects.Section section : sections) {
            // A section without items or hidden from the user skips all its items, whatever their
            // own groups.
            if (section.getMenuItems() == null
                    || !AuthenticationManager.getInstance().checkAccessByGroup(section.getAllowedGroups(), section.getForbiddenGroups())) {
                continue;
            }
            for (MenuListActorObjects.MenuListItem item : section.getMenuItems()) {
                // An item counts only with a non-empty badge id and when its own groups also let
                // the user see it.
                if (item.getBadgeId() != null && !item.getBadgeId().isEmpty()
                        && AuthenticationManager.getInstance().checkAccessByGroup(item.getAllowedGroups(), item.getForbiddenGroups())) {
                    updateBadges.add(item.getBadgeId());
                }
            }
        }
    }
}
