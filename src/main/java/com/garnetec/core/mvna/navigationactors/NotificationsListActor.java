/*
 * Serves a notification list view through two closures: one receives the loading state and the
 * list wrapped in a Resource, the other turns pull-to-refresh on and off. loadNotifications
 * fetches on a background thread, loads the profiles of the users named in the items and then
 * reports. navigate opens a tapped item's deep link or builds a NotificationsPageActor from the
 * item's title and body.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.dto.NotificationItem;
import com.garnetec.core.dal.dto.Resource;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.notifications.NotificationsManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The notification centre: the user's notifications, newest first, from NotificationsManager.
 * A tap opens the notification's link, or its message page when it has none. Params: title.
 */
public class NotificationsListActor extends BaseNavigationActor {

    public static final String JSON_TITLE_KEY = "title";

    private String title;

    private ExecuteWithParamOnViewClosure<Resource<List<NotificationItem>>> onNotificationsLoadedClosure;
    private ExecuteWithParamOnViewClosure<Boolean> changeSwipeEnabledClosure;

    /**
     * The title is optional and initialization always succeeds; a missing or empty title falls
     * back to the localized default in getTitle.
     */
    @Override
    protected boolean initParams() {
        super.initParams();
        if (jsonDictionary.containsKey(JSON_TITLE_KEY)) {
            setTitle(jsonDictionary.get(JSON_TITLE_KEY));
        }
        return true;
    }

    /**
     * Loads the notifications on a background thread: the server's changes are merged into the
     * cache and the cache is reported. Pull-to-refresh stays off while loading. showLoading
     * reports LOADING first (pull-to-refresh shows its own spinner). ERROR means nothing could be
     * shown: no answer from the server and nothing cached.
     */
    public void loadNotifications(final boolean showLoading) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (showLoading) {
                    notifyNotificationsLoaded(Resource.<List<NotificationItem>>loading());
                }
                setSwipeEnabled(false);

                List<NotificationItem> notificationItems = NotificationsManager.getInstance().getNotificationsWithUpdateFromApi();
                // A null from the API path means no update arrived, so the cache is used instead.
                // An empty cache is turned into null so it reports ERROR rather than an empty
                // list, while an empty list from the API still counts as success.
                if (notificationItems == null) {
                    notificationItems = NotificationsManager.getInstance().getCachedNotifications();
                    if (notificationItems != null && notificationItems.isEmpty()) {
                        notificationItems = null;
                    }
                }

                if (notificationItems != null) {
                    // Profiles are fetched before the result is reported, so the view's first
                    // render can already find them.
                    loadUserProfiles(notificationItems);
                    notifyNotificationsLoaded(Resource.success(notificationItems));
                } else {
                    // The error carries an empty message.
                    notifyNotificationsLoaded(Resource.<List<NotificationItem>>error(""));
                }
                // Pull-to-refresh comes back on only after the result has been reported.
                setSwipeEnabled(true);
            }
        });
    }

    /**
     * The texts of the list name the users the notifications are about, so their profiles are
     * loaded into the cache first.
     */
    private void loadUserProfiles(@Nonnull List<NotificationItem> notificationItems) {
        // A LinkedHashSet drops repeated ids and keeps first-seen order, e.g. items for users 7, 3
        // and 7 plus one without a profile give [7, 3]; with no ids the profile manager is not
        // called.
        Set<Integer> userIds = new LinkedHashSet<>();
        for (NotificationItem item : notificationItems) {
            if (item.getUserProfileId() != null) {
                userIds.add(item.getUserProfileId());
            }
        }
        if (!userIds.isEmpty()) {
            UserProfileManager.getInstance().getUserProfiles(userIds.toArray(new Integer[0]));
        }
    }

    /**
     * A null item is ignored. A non-empty deep link wins; otherwise, and only when a navigation
     * controller exists, the message page is built on a background thread, made a child of this
     * actor and pushed.
     */
    public void navigate(@Nullable final NotificationItem item) {
        if (item == null) {
            return;
        }
        if (item.getDeepLink() != null && !item.getDeepLink().isEmpty()) {
            UrlResolver.openUrl(item.getDeepLink());
        } else if (getNavigationController() != null) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
                @Override
                public void run() {
                    final JsonObject configurationParamsJson = new JsonObject();
                    configurationParamsJson.addProperty(NotificationsPageActor.JSON_TITLE_KEY, item.getTitle());
                    configurationParamsJson.addProperty(NotificationsPageActor.JSON_MESSAGE_KEY, item.getBody());

                    // Double-brace initialization: an anonymous ActorConfiguration subclass sets
                    // the actor name and the JSON params whose title and message keys
                    // NotificationsPageActor's initParams reads.
                    ActorConfiguration actorConfiguration = new ActorConfiguration() {{
                        setName(NotificationsPageActor.class.getSimpleName());
                        setParamsString(configurationParamsJson.toString());
                    }};
                    BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(actorConfiguration);
                    navigationActor.setParent(NotificationsListActor.this);
                    getNavigationController().navigateTo(navigationActor);
                }
            });
        }
    }

    /**
     * Passes the item's profile id, which can be null, on to ContactsPageActor.navigate.
     */
    public void navigateToUserProfile(@Nullable NotificationItem item) {
        if (item != null) {
            ContactsPageActor.navigate(getNavigationController(), item.getUserProfileId());
        }
    }

    private void notifyNotificationsLoaded(@Nonnull Resource<List<NotificationItem>> resource) {
        if (onNotificationsLoadedClosure != null) {
            onNotificationsLoadedClosure.execute(resource);
        }
    }

    private void setSwipeEnabled(boolean enabled) {
        if (changeSwipeEnabledClosure != null) {
            changeSwipeEnabledClosure.execute(enabled);
        }
    }

    /**
     * Falls back to the "Title" localization when the title param is missing or empty.
     */
    public String getTitle() {
        return title != null && !title.isEmpty() ? title : getActorLocalizedString("Title");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnNotificationsLoadedClosure(@Nullable ExecuteWithParamOnViewClosure<Resource<List<NotificationItem>>> onNotificationsLoadedClosure) {
        this.onNotificationsLoadedClosure = onNotificationsLoadedClosure;
    }

    public void setChangeSwipeEnabledClosure(@Nullable ExecuteWithParamOnViewClosure<Boolean> changeSwipeEnabledClosure) {
        this.changeSwipeEnabledClosure = changeSwipeEnabledClosure;
    }
}
