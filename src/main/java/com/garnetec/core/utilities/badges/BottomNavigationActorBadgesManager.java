/*
 * Keeps the summed badge of each bottom navigation bar on top of BaseActorBadgesManager.
 * getNewInstance registers a manager in the static list, replacing one with the same badge id, and
 * counts it at once; update reads every registered bar again, and clear unregisters them all.
 * readBadges parses the tabs JSON array, skips tabs the user may not see, and collects either the
 * tab's own badge id or the badge id of a MenuListActorBadgesManager it registers for a menu list
 * tab, which also becomes a child manager.
 */
package com.garnetec.core.utilities.badges;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;
import com.garnetec.core.mvna.navigationactors.MenuListActor;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nonnull;

/**
 * The badge of a BottomNavigationActor: the sum of the badges of the tabs it shows the current
 * user. A MenuListActor tab without a badge id of its own counts with the badge of its menu list,
 * as BottomNavigationActor shows it.
 */
public class BottomNavigationActorBadgesManager extends BaseActorBadgesManager {
    /**
     * The type under which the bar's sum badge is added to BadgesManager.
     */
    private static final String BADGES_TYPE = "bottomNavigationActor";

    /**
     * Holds one manager per badge id ("name_key"), since register swaps out a manager with the
     * same id; the copy-on-write list lets register remove entries while it iterates.
     */
    private static final List<BottomNavigationActorBadgesManager> instances = new CopyOnWriteArrayList<>();

    /**
     * Private so a manager is only made through getNewInstance, which registers and counts it.
     */
    private BottomNavigationActorBadgesManager(@Nonnull ActorConfiguration actorConfiguration) {
        super(actorConfiguration);
    }

    @Nonnull
    public static BottomNavigationActorBadgesManager getNewInstance(@Nonnull ActorConfiguration actorConfiguration) {
        return register(instances, new BottomNavigationActorBadgesManager(actorConfiguration));
    }

    /**
     * Each pass also registers the menu list managers of the tabs anew, since readBadges calls
     * MenuListActorBadgesManager.getNewInstance.
     */
    public static void update() {
        for (BottomNavigationActorBadgesManager instance : instances) {
            instance.updateBadge();
        }
    }

    /**
     * Each badge and listener is taken out of BadgesManager before the list is dropped, so no
     * cleared manager keeps recounting.
     */
    public static void clear() {
        for (BottomNavigationActorBadgesManager instance : instances) {
            instance.clearBadge();
        }
        instances.clear();
    }

    @Nonnull
    @Override
    protected String getBadgeType() {
        return BADGES_TYPE;
    }

    @Override
    protected void readBadges(@Nonnull Map<String, String> params, @Nonnull List<String> updateBadges,
                              @Nonnull List<ActorBadgesManager> childActorBadgesManagers) {
        // Without a tabs entry nothing is added and the bar's sum counts to 0.
        if (!params.containsKey(BottomNavigationActor.JSON_TABS_KEY)) {
            return;
        }
        Type groupsType = new TypeToken<List<String>>() {
        }.getType();
        // The tabs value is JSON text that must parse to an array; anything else throws, and
        // updateBadge logs it and keeps the ids read so far.
        JsonArray tabs = new JsonParser().parse(params.get(BottomNavigationActor.JSON_TABS_KEY)).getAsJsonArray();
        for (JsonElement tabElement : tabs) {
            JsonObject tab = tabElement.getAsJsonObject();
            // A tab without a group list passes null for it to checkAccessByGroup.
            List<String> allowedGroups = tab.has(BottomNavigationActor.JSON_TAB_ALLOWED_GROUPS_KEY)
                    ? new Gson().<List<String>>fromJson(tab.get(BottomNavigationActor.JSON_TAB_ALLOWED_GROUPS_KEY), groupsType) : null;
            List<String> forbiddenGroups = tab.has(BottomNavigationActor.JSON_TAB_FORBIDDEN_GROUPS_KEY)
                    ? new Gson().<List<String>>fromJson(tab.get(BottomNavigationActor.JSON_TAB_FORBIDDEN_GROUPS_KEY), groupsType) : null;
            if (!AuthenticationManager.getInstance().checkAccessByGroup(allowedGroups, forbiddenGroups)) {
                continue;
            }
            // A non-empty badge id wins over the actor id; a missing, null or empty one falls
            // through to the actor id.
            if (tab.has(BottomNavigationActor.JSON_TAB_BADGE_ID_KEY) && !tab.get(BottomNavigationActor.JSON_TAB_BADGE_ID_KEY).isJsonNull()
                    && !tab.get(BottomNavigationActor.JSON_TAB_BADGE_ID_KEY).getAsString().isEmpty()) {
                updateBadges.add(tab.get(BottomNavigationActor.JSON_TAB_BADGE_ID_KEY).getAsString());
            } else if (tab.has(BottomNavigationActor.JSON_TAB_ACTOR_ID_KEY) && !tab.get(BottomNavigationActor.JSON_TAB_ACTOR_ID_KEY).isJsonNull()) {
                ActorConfiguration actorConfig = NavigationActorUtils.getActorConfiguration(tab.get(BottomNavigationActor.JSON_TAB_ACTOR_ID_KEY).getAsInt());
                // Only a MenuListActor tab adds a badge here; a tab pointing to any other actor
                // adds nothing.
                if (actorConfig.getName().equals(MenuListActor.class.getSimpleName())) {
                    // Registering counts the menu list at once, so its sum is already in
                    // BadgesManager when the bar recounts.
                    MenuListActorBadgesManager menuListActorBadgesManager = MenuListActorBadgesManager.getNewInstance(actorConfig);
                    updateBadges.add(menuListActorBadgesManager.getBadgeId());
                    childActorBadgesManagers.add(menuListActorBadgesManager);
                }
            }
        }
    }
}
