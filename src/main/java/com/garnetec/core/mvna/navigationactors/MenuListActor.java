/*
 * Builds a menu screen from a JSON parameter dictionary: an optional title, an optional profile
 * header row and sections whose items are filtered by the user's group access. initParams reads
 * the dictionary, and setMenuItems flattens the allowed sections into one list of section and item
 * rows, attaching a badge listener to each item that has a badge id. All instances share a static
 * map from badge id to listener queues. The first onNavigatedTo hooks one BadgesManager listener
 * that fans updates out through this map. navigateTo opens the actor bound to a tapped row on a
 * background thread.
 */
package com.garnetec.core.mvna.navigationactors;

import android.os.Handler;
import android.os.Looper;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseMenuListItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.badges.BadgesManager;
import com.garnetec.core.utilities.badges.UpdateBadgeListener;
import com.garnetec.core.utilities.classes.LinkedBlockingMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.Nonnull;

public class MenuListActor extends BaseNavigationActor {
    private static final String TAG = MenuListActor.class.getSimpleName();
    public static final String JSON_TITLE_ID_KEY = "title";
    public static final String JSON_SECTIONS_KEY = "sections";
    public static final String JSON_PROFILE_HEADER_ACTOR_ID_KEY = "profileHeaderActorId";
    public static final String JSON_SHOW_PROFILE_HEADER_KEY = "isShowProfileHeader";
    private String title;
    private boolean showProfileHeader = true;
    private List<BaseMenuListItem> menuItems;
    private int profileHeaderActorId;
    /**
     * Shared by every instance and kept after an instance is gone; removeBadgeListener drops an id
     * once its queue is empty.
     */
    private static LinkedBlockingMap<String, LinkedBlockingQueue<UpdateBadgeListener>> updateBadgeListeners = new LinkedBlockingMap<>();
    /**
     * Static, so the BadgesManager listener below is added once across all instances, not once per
     * menu.
     */
    private static boolean badgesListenerRegistered = false;

    @Override
    public void onNavigatedTo() {
        super.onNavigatedTo();

        if (!badgesListenerRegistered) {
            badgesListenerRegistered = true;
            BadgesManager.getInstance().addBadgesListener(new UpdateBadgeListener() {
                @Override
                public void badgeUpdated(@Nonnull String badgeId, int value) {
                    // Updates for badge ids no menu item listens to are ignored here.
                    if(updateBadgeListeners.containsKey(badgeId)) {
                        notifyBadgesListeners(badgeId, value);
                    }
                }
            });
        }

        // Replays current values so badges set before this menu was shown appear now; a value of 0
        // is not pushed, so such items keep their present text.
        for (Map.Entry<String, LinkedBlockingQueue<UpdateBadgeListener>> id : updateBadgeListeners) {
            String badgeId = id.getKey();
            int badgeValue = BadgesManager.getInstance().getBadgeValue(badgeId);
            if (badgeValue != 0) {
                notifyBadgesListeners(badgeId, badgeValue);
            }
        }
    }

    @Override
    protected boolean initParams() {
        super.initParams();

        boolean result;
        if(jsonDictionary.containsKey(JSON_TITLE_ID_KEY)) {
            setTitle(jsonDictionary.get(JSON_TITLE_ID_KEY));
        }

        if(jsonDictionary.containsKey(JSON_SHOW_PROFILE_HEADER_KEY)) {
            setShowProfileHeader(Boolean.parseBoolean(jsonDictionary.get(JSON_SHOW_PROFILE_HEADER_KEY)));
        }

        // Title and header flag are optional; each missing or unparsable required key sets result
        // to false, but parsing goes on so every problem is logged.
        result = true;
        // The header flag defaults to true, so without "isShowProfileHeader" the actor id is
        // required; "false" skips it, while a value such as "abc" fails parseInt and returns
        // false.
        if(isShowProfileHeader()) {
            if(jsonDictionary.containsKey(JSON_PROFILE_HEADER_ACTOR_ID_KEY)) {
                try {
                    setProfileHeaderActorId(Integer.parseInt(jsonDictionary.get(JSON_PROFILE_HEADER_ACTOR_ID_KEY)));
                } catch (Exception e) {
                    result = false;
                    GarnetecLogger.logError(TAG, e);
                }
            } else {
                result = false;
                GarnetecLogger.logError(TAG, "No required parameters");
            }
        }

        // Must follow the header flag, because setMenuItems reads it to decide whether to add the
        // header row.
        if (jsonDictionary.containsKey(JSON_SECTIONS_KEY)) {
            try {
                // Gson turns the sections string into Section objects; malformed JSON throws and
                // is caught below.
                setMenuItems(new Gson().fromJson(jsonDictionary.get(JSON_SECTIONS_KEY),
                        new TypeToken<List<MenuListActorObjects.Section>>() {
                        }.getType()));
            } catch (Exception e) {
                result = false;
                GarnetecLogger.logError(TAG, e);
            }
        } else {
            result = false;
            GarnetecLogger.logError(TAG, "No required parameters");
        }

        return result;
    }

    /**
     * Work runs on a background thread; nothing happens if there is no navigation controller or
     * the item has no actor id.
     */
    public void navigateTo(final BaseMenuListItem item) {
        // Captured because inside the Runnable "this" is the Runnable, and the new actor needs
        // this menu as its parent.
        final MenuListActor parent = this;
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (item instanceof MenuListActorObjects.MenuListItem) {
                    MenuListActorObjects.MenuListItem listItem = (MenuListActorObjects.MenuListItem) item;
                    Integer actorId = listItem.getActorId();
                    if (actorId != null) {
                        if (getNavigationController() != null) {
                            BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(actorId);
                            navigationActor.setParent(parent);
                            getNavigationController().navigateTo(navigationActor);
                        }
                    }
                } else if (item instanceof MenuListActorObjects.ProfileHeaderMenuItem) {
                    // Signed-in, non-anonymous users open the profile actor; anyone else is logged
                    // out instead.
                    boolean isLoggedInUser = AuthenticationManager.getInstance().userAuthenticated() && !AuthenticationManager.getInstance().isAnonymousUser();
                    if (isLoggedInUser) {
                        if (getNavigationController() != null) {
                            BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(getProfileHeaderActorId());
                            navigationActor.setParent(parent);
                            getNavigationController().navigateTo(navigationActor);
                        }
                    } else {
                        AuthenticationManager.getInstance().logout();
                    }
                }
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowProfileHeader(boolean showProfileHeader) {
        this.showProfileHeader = showProfileHeader;
    }

    public String getTitle() {
        return title;
    }

    private boolean isShowProfileHeader() {
        return showProfileHeader;
    }

    /**
     * Rows come out in display order, e.g. header, section A, A's allowed items, section B, B's
     * allowed items. A section denied by its groups is dropped with all its items, and items are
     * checked one by one inside allowed sections.
     */
    private void setMenuItems(List<MenuListActorObjects.Section> list) {
        menuItems = new LinkedList<>();
        if (isShowProfileHeader()) {
            menuItems.add(new MenuListActorObjects.ProfileHeaderMenuItem());
        }
        for (final MenuListActorObjects.Section section : list) {
            boolean sectionAccess = AuthenticationManager.getInstance().checkAccessByGroup(section.getAllowedGroups(), section.getForbiddenGroups());
            if (sectionAccess) {
                menuItems.add(section);
                for (final MenuListActorObjects.MenuListItem menuListItem : section.getMenuItems()) {
                    boolean menuItemAccess = AuthenticationManager.getInstance().checkAccessByGroup(menuListItem.getAllowedGroups(), menuListItem.getForbiddenGroups());
                    if (menuItemAccess) {
                        menuItems.add(menuListItem);
                        // An item that already holds a listener is not registered twice.
                        if (menuListItem.getBadgeId() != null && menuListItem.getUpdateBadgeListener() == null) {
                            UpdateBadgeListener updateBadgeListener = new UpdateBadgeListener() {
                                @Override
                                public void badgeUpdated(@Nonnull String badgeId, final int value) {
                                    // Badge updates may arrive on any thread, so the text change
                                    // is posted to the main looper.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Values map to text as: 0 or negative gives "", 5
                                            // gives "5", 1000 gives "999+".
                                            if (value > 0) {
                                                if (value > 999) {
                                                    menuListItem.setItemBadgeText("999+");
                                                } else {
                                                    menuListItem.setItemBadgeText(String.valueOf(value));
                                                }
                                            } else {
                                                menuListItem.setItemBadgeText("");
                                            }
                                        }
                                    });
                                }
                            };
                            menuListItem.setUpdateBadgeListener(updateBadgeListener);
                            // The listener is stored both on the item and in the shared map, so
                            // the item can later pass the same instance to removeBadgeListener.
                            addBadgeListener(menuListItem.getBadgeId(), updateBadgeListener);
                        }
                    }
                }
            }
        }
    }

    public List<BaseMenuListItem> getMenuItems() {
        return menuItems;
    }


    /**
     * A listener already queued for this id, by equals, is not added again; an unknown id gets a
     * new queue holding just this listener.
     */
    public static void addBadgeListener(@Nonnull String badgeId, @Nonnull final UpdateBadgeListener updateBadgeListener) {
        if (updateBadgeListeners.containsKey(badgeId)) {
            if (!updateBadgeListeners.get(badgeId).contains(updateBadgeListener)) {
                updateBadgeListeners.get(badgeId).add(updateBadgeListener);
            }
        } else {
            // Anonymous subclass whose instance initializer adds the first listener.
            updateBadgeListeners.put(badgeId, new LinkedBlockingQueue<UpdateBadgeListener>() {
                {
                    add(updateBadgeListener);
                }
            });
        }
    }

    /**
     * Removing the last listener also removes the id, so onNavigatedTo stops reading that badge.
     */
    public static void removeBadgeListener(@Nonnull String badgeId, @Nonnull final UpdateBadgeListener updateBadgeListener) {
        if (updateBadgeListeners.containsKey(badgeId) && updateBadgeListeners.get(badgeId).contains(updateBadgeListener)) {
            updateBadgeListeners.get(badgeId).remove(updateBadgeListener);
            if (updateBadgeListeners.get(badgeId).size() == 0) {
                updateBadgeListeners.removeKey(badgeId);
            }
        }
    }

    /**
     * Listeners are called in queue order on the caller's thread; the item listeners themselves
     * move work to the main thread.
     */
    private void notifyBadgesListeners(@Nonnull String badgeId, int value) {
        if (updateBadgeListeners.containsKey(badgeId)) {
            for (UpdateBadgeListener updateBadgeListener : updateBadgeListeners.get(badgeId)) {
                updateBadgeListener.badgeUpdated(badgeId, value);
            }
        }
    }

    /**
     * Read by navigateTo when the profile header row is tapped.
     */
    public void setProfileHeaderActorId(int profileHeaderActorId) {
        this.profileHeaderActorId = profileHeaderActorId;
    }

    public int getProfileHeaderActorId() {
        return profileHeaderActorId;
    }

}
