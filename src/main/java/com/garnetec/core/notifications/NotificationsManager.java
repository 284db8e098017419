package com.garnetec.core.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.NotificationItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.badges.Badges;
import com.garnetec.core.utilities.badges.BadgesManager;
import com.garnetec.core.utilities.firebase.MonitoringPushMessageListener;
import com.garnetec.core.utilities.firebase.service.FirebaseMessageService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Keeps a local database cache of notifications in step with the server. Updates are incremental
 * from a last-updated timestamp kept in SharedPreferences. Unread counts are pushed to every badge
 * of type "notifications".
 */
public class NotificationsManager {

    public static final String TAG = NotificationsManager.class.getName();

    private static final String PUSH_IDENTIFIER = ":";
    private static final int MAX_NOTIFICATIONS = 100;

    private static final String JSON_SERVICE_KEY = "notifications";
    private static final String JSON_NOTIFICATIONS_ENABLED_KEY = "isEnabled";

    private static final String BADGES_TYPE = "notifications";

    private static final String SETTING_LAST_UPDATED_AT_KEY = "LastUpdatedAt";

    private static NotificationsManager instance;
    /**
     * A single fair permit lets only one thread read or rewrite the cached notifications at a
     * time.
     */
    private static final Semaphore notificationsSemaphore = new Semaphore(1, true);

    private SharedPreferences sharedPrefs;

    private boolean enabled;

    private MonitoringPushMessageListener pushMessageListener;

    /**
     * The first call reads the enabled flag from configuration and then subscribes to pushes. If
     * notifications are disabled at that moment, no push listener is registered.
     */
    public static NotificationsManager getInstance() {
        if (instance == null) {
            instance = new NotificationsManager();
            instance.updateService();
            instance.subscribeForPush();
        }
        return instance;
    }

    /**
     * SharedPreferences exist only when the lifecycle manager is an Activity. Otherwise the
     * last-updated timestamp is neither stored nor read.
     */
    public NotificationsManager() {
        enabled = false;
        sharedPrefs = null;
        ApplicationLifecycleManager lifecycleManage = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        if (lifecycleManage instanceof Activity) {
            sharedPrefs = ((Activity)lifecycleManage).getSharedPreferences(TAG, Context.MODE_PRIVATE);
        }
    }

    /**
     * Blocks the calling thread until the server answers. Returns null when nothing changed or the
     * request failed; otherwise returns the cached list, newest first.
     */
    @Nullable
    public List<NotificationItem> getNotificationsWithUpdateFromApi() {
        try {
            notificationsSemaphore.acquire();
        } catch (Exception ex) {
            GarnetecLogger.logError(TAG, ex);
        }
        List<NotificationItem> cachedNotificationItems = DataBaseManager.getInstance().getItems(NotificationItem.class);
        // The retry dialog is offered only when there is nothing cached to show.
        boolean showError = cachedNotificationItems == null || cachedNotificationItems.isEmpty();
        if (updateNotificationsFromApi(showError)) {
            // The permit is released before getCachedNotifications because that method acquires
            // the same single permit. A semaphore is not reentrant, so holding the permit there
            // would block forever.
            if (notificationsSemaphore.availablePermits() == 0) {
                notificationsSemaphore.release();
            }
            return getCachedNotifications();
        } else if (notificationsSemaphore.availablePermits() == 0) {
            notificationsSemaphore.release();
        }
        return null;
    }

    /**
     * Turns the asynchronous request into a blocking call. The listener clears waitFlag and
     * notifies under the monitor. The while loop covers spurious wakeups and a result that arrives
     * before wait() starts. Returns true when deletions or an "updated" list were applied.
     */
    private boolean updateNotificationsFromApi(final boolean showError) {
        // One-element arrays let the anonymous listener write results, because captured locals
        // must be effectively final.
        final boolean[] waitFlag = {true};
        final Object monitor = new Object();
        final boolean[] isDataChanged = {false};

        final RestServiceRequest request = GarnetecServiceClient.getNotificationsRequest(getLastUpdatedAt());
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                synchronized (monitor) {
                    if (result.getSuccess()) {
                        try {
                            JsonParser parser = new JsonParser();
                            JsonObject response = parser.parse(result.getResponse()).getAsJsonObject();

                            Gson gson = new Gson();

                            List<NotificationItem> notificationItemList = gson.fromJson(
                                    response.get("updated").getAsJsonArray(),
                                    new TypeToken<List<NotificationItem>>(){}.getType());

                            List<String> deletedItems = gson.fromJson(
                                    response.get("deleted").getAsJsonArray(),
                                    new TypeToken<List<String>>(){}.getType());

                            if (deletedItems != null && deletedItems.size() > 0) {
                                // Deleted entries are titles, matched against the title key.
                                for (String title : deletedItems) {
                                    DataBaseManager.getInstance()
                                            .delete(NotificationItem.class,
                                                    NotificationItem.REALM_KEY_TITLE,
                                                    title);
                                }
                                isDataChanged[0] = true;
                            }

                            setLastUpdatedAt(response.get("updatedAt").getAsString());

                            if (notificationItemList != null) {
                                DataBaseManager.getInstance().addOrUpdateRealmItems(notificationItemList);
                                isDataChanged[0] = true;
                            }
                        } catch (Exception ex) {
                            GarnetecLogger.logError(TAG, ex);
                        }
                        waitFlag[0] = false;
                        monitor.notifyAll();
                    } else if (result.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || result.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                        waitFlag[0] = false;
                        monitor.notifyAll();
                    } else {
                        if (showError) {
                            // The waiter is released right after the dialog is shown, not when the
                            // user picks a button.
                            NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {
                                    synchronized (monitor) {
                                        updateNotificationsFromApi(true);
                                        waitFlag[0] = false;
                                        monitor.notifyAll();
                                    }
                                }

                                @Override
                                public void onNegative() {
                                    synchronized (monitor) {
                                        waitFlag[0] = false;
                                        monitor.notifyAll();
                                    }
                                }
                            }, request, result);
                        } else {
                            NetworkErrorHandlingUtils.getInstance().showNetworkError();
                        }
                        waitFlag[0] = false;
                        monitor.notifyAll();
                    }
                }
            }
        });
        synchronized (monitor) {
            while (waitFlag[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException ex) {
                    GarnetecLogger.logError(TAG, ex);
                }
            }
        }
        return isDataChanged[0];
    }

    /**
     * Sorts newest first by creation date. When the count reaches MAX_NOTIFICATIONS, the table is
     * rewritten with only the newest 100. For example, 130 cached items leave 100, and the 30
     * oldest are dropped; exactly 100 also triggers the rewrite.
     */
    @Nullable
    public List<NotificationItem> getCachedNotifications() {
        try {
            notificationsSemaphore.acquire();
        } catch (Exception ex) {
            GarnetecLogger.logError(TAG, ex);
        }
        List<NotificationItem> cachedNotificationItems = DataBaseManager.getInstance().getItems(NotificationItem.class);
        Collections.sort(cachedNotificationItems, new Comparator<NotificationItem>() {
            @Override
            public int compare(NotificationItem p1, NotificationItem p2) {
                return p2.getCreatedAtDate().compareTo(p1.getCreatedAtDate());
            }
        });
        if (cachedNotificationItems.size() >= MAX_NOTIFICATIONS) {
            cachedNotificationItems = cachedNotificationItems.subList(0, MAX_NOTIFICATIONS);
            DataBaseManager.getInstance().deleteAll(NotificationItem.class);
            DataBaseManager.getInstance().addOrUpdateItems(cachedNotificationItems);
        }
        // This guard keeps the permit count from going above one.
        if (notificationsSemaphore.availablePermits() == 0) {
            notificationsSemaphore.release();
        }
        return cachedNotificationItems;
    }

    /**
     * Does nothing when disabled. The response body is the unread count as a plain integer.
     */
    public void updateUnreadNotificationsCount() {
        if (!isEnabled()) {
            return;
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                RestServiceRequest request = GarnetecServiceClient.getNotificationsCountRequest();
                AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                        if (result.getSuccess()) {
                            try {
                                int unreadCount = Integer.parseInt(result.getResponse());
                                updateBadges(unreadCount);
                            } catch (Exception ex) {
                                GarnetecLogger.logError(TAG, ex);;
                            }
                        }
                    }
                });
            }
        });
    }

    public void markNotificationAsRead(@Nonnull final String deepLink) {
        if (!isEnabled()) {
            return;
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Marks the notification with this deep link as read. The server answers with the
                // new unread count.
                RestServiceRequest request = GarnetecServiceClient.getMarkNotificationsAsReadRequest(null, deepLink);
                AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                        if (result.getSuccess()) {
                            try {
                                int unreadCount = Integer.parseInt(result.getResponse());
                                updateBadges(unreadCount);
                            } catch (Exception ex) {
                                GarnetecLogger.logError(TAG, ex);;
                            }
                        }
                    }
                });
            }
        });
    }

    public void markNotificationsAsRead(@Nonnull final String lastUpdatedAt) {
        if (!isEnabled()) {
            return;
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Marks everything up to the given timestamp as read. The badges are set to 0
                // without reading the response body.
                RestServiceRequest request = GarnetecServiceClient.getMarkNotificationsAsReadRequest(lastUpdatedAt, null);
                AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                        if (result.getSuccess()) {
                            try {
                                updateBadges(0);
                            } catch (Exception ex) {
                                GarnetecLogger.logError(TAG, ex);;
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The enabled flag changes only when the "notifications" service params contain isEnabled.
     * Otherwise, and on a parse error, the flag keeps its value.
     */
    public void updateService() {
        AppConfiguration appConfig = AppConfigurationManager.getInstance().getCurrentConfiguration();
        if (appConfig != null && appConfig.getServicesParams() != null) {
            ServiceParams serviceParams = IterableUtils.find(appConfig.getServicesParams(), new Predicate<ServiceParams>() {
                @Override
                public boolean evaluate(ServiceParams p1) {
                    if (p1.getName().equals(JSON_SERVICE_KEY)) {
                        return true;
                    }
                    return false;
                }
            });

            if (serviceParams != null
                    && serviceParams.getParamsString() != null
                    && !serviceParams.getParamsString().isEmpty()) {
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject json = parser.parse(serviceParams.getParamsString()).getAsJsonObject();
                    if (json.has(JSON_NOTIFICATIONS_ENABLED_KEY)) {
                        boolean enabled = json.get(JSON_NOTIFICATIONS_ENABLED_KEY).getAsBoolean();
                        setEnabled(enabled);
                    }
                } catch (Exception ex) {
                    GarnetecLogger.logError(TAG, ex);
                }
            }
        }
    }

    /**
     * The timestamp is reset together with the cache, so later requests are not relative to items
     * that are no longer stored.
     */
    public void clear() {
        DataBaseManager.getInstance().deleteAll(NotificationItem.class);
        setLastUpdatedAt("");
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Every badge of the notifications type gets the same value.
     */
    private void updateBadges(int badgeValue) {
        for (Badges badge : BadgesManager.getInstance().getBadges(BADGES_TYPE)) {
            BadgesManager.getInstance().setBadgeValue(badge.getBadgeId(), badgeValue);
        }
    }

    /**
     * Registers the listener at most once. Any push matching PUSH_IDENTIFIER on any field
     * refreshes the unread count.
     */
    private void subscribeForPush() {
        if (!isEnabled()) {
            return;
        }
        if (pushMessageListener == null) {
            pushMessageListener = new MonitoringPushMessageListener() {
                @Override
                public void messageReceived(String message) {
                    updateUnreadNotificationsCount();
                }
            };
            FirebaseMessageService.addPushMonitorListener(FirebaseMessageService.MessageCheckingField.ANY, PUSH_IDENTIFIER, pushMessageListener);
        }
    }

    /**
     * Returns "" when nothing is stored, and null when there are no SharedPreferences.
     */
    public String getLastUpdatedAt() {
        if (sharedPrefs != null) {
            return sharedPrefs.getString(SETTING_LAST_UPDATED_AT_KEY, "");
        }
        return null;
    }

    private void setLastUpdatedAt(String lastUpdatedAt) {
        if (sharedPrefs != null) {
            // commit() writes synchronously on the calling thread, which here is the request
            // callback.
            sharedPrefs.edit().putString(SETTING_LAST_UPDATED_AT_KEY, lastUpdatedAt).commit();
        }
    }
}
