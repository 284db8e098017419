/*
 * Builds analytics events stamped with user, project, device and app details and passes them to
 * GoogleAnalyticsSender for queued upload. init must run with a Context before getInstance returns
 * a non-null object. The constructor captures screen resolution and app label, and updateService
 * later reads the tracking id from the current app configuration. Screen views are debounced per
 * title and type, while plain events funnel through one full sendEvent overload. The nested
 * constant classes hold category and action strings, tagged by source-only annotations.
 */
package com.garnetec.core.utilities.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.view.WindowManager;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.analytics.dto.AnalyticsEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class GoogleAnalyticsUtils {
    private static final String TAG = GoogleAnalyticsUtils.class.getSimpleName();

    /**
     * Set only by init; getInstance returns null until then.
     */
    private static GoogleAnalyticsUtils instance;

    private static final String JSON_SERVICE_KEY = "googleAnalytics";
    private static final String JSON_TRACKING_ID_KEY = "trackingId";
    /**
     * Repeat screen views with the same key within this many milliseconds are dropped.
     */
    private static final int SEND_OPEN_AGAIN_TIMEOUT_MS = 100;

    /**
     * Filled by updateService. Events built before the first successful read carry null.
     */
    private String trackingId;

    @Nullable
    private String screenResolution;
    @Nullable
    private String appName;

    /**
     * Last send time per screen key; entries are never removed.
     */
    private Map<String, Long> requestSendOpenScreenTime = new HashMap<>();
    /**
     * Single fair permit that serializes sendOpenScreen, so the check and the update of the time
     * map happen as one step.
     */
    private Semaphore requestSendOpenScreen = new Semaphore(1, true);

    private GoogleAnalyticsUtils(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        // Real size covers the full display, so a 1080 by 1920 screen yields "1080x1920".
        manager.getDefaultDisplay().getRealSize(outSize);
        screenResolution = outSize.x + "x" + outSize.y;

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A labelRes of 0 means the label has no string resource, so the literal label is used;
        // otherwise the resource is resolved through the context.
        int stringId = applicationInfo.labelRes;
        if (stringId == 0) {
            appName = applicationInfo.nonLocalizedLabel.toString();
        } else {
            appName = context.getString(stringId);
        }
    }

    public static GoogleAnalyticsUtils getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new GoogleAnalyticsUtils(context);
    }

    /**
     * Does nothing until AppConfigurationManager is initialized, so earlier calls leave trackingId
     * unchanged.
     */
    public void updateService() {
        if (!AppConfigurationManager.isInitialized()) {
            return;
        }
        AppConfiguration configuration = AppConfigurationManager.getInstance().getCurrentConfiguration();
        if (configuration != null && configuration.getServicesParams() != null) {
            // Takes the first service entry named googleAnalytics; find yields null when none
            // matches.
            ServiceParams avServiceParams = IterableUtils.find(configuration.getServicesParams(), new Predicate<ServiceParams>() {
                @Override
                public boolean evaluate(ServiceParams object) {
                    return object.getName().equals(JSON_SERVICE_KEY);
                }
            });
            if (avServiceParams != null && avServiceParams.getParamsString() != null && !avServiceParams.getParamsString().isEmpty()) {
                try {
                    // Params must be a JSON object. A parse failure or non-object value throws and
                    // is only logged, keeping the previous tracking id.
                    JsonObject paramsObject = new JsonParser().parse(avServiceParams.getParamsString()).getAsJsonObject();
                    if (paramsObject.has(JSON_TRACKING_ID_KEY)) {
                        trackingId = paramsObject.get(JSON_TRACKING_ID_KEY).getAsString();
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
    }

    /**
     * Sends an event marked to start a new session, carrying the same default fields as every
     * other event.
     */
    public void refreshSession() {
        GoogleAnalyticsSender.getInstance().send(getAnalyticsEventWithDefaultParams()
                .startNewSession()
        );
    }

    public void sendOpenScreen(@Nonnull String screenType, @Nullable String screenTitle) {
        try {
            requestSendOpenScreen.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        Long currentTime = new Date().getTime();
        // Missing titles become "-" so they share one key and one dimension value.
        if (screenTitle == null || screenTitle.isEmpty()) {
            screenTitle = "-";
        }
        // The key joins title and type. For example, title null and type "Catalog" give
        // "-_Catalog"; a second call 50 ms after the first is dropped, while one 150 ms after is
        // sent.
        String screenKey = screenTitle + "_" + screenType;
        if (requestSendOpenScreenTime.containsKey(screenKey) && requestSendOpenScreenTime.get(screenKey) != null &&
                currentTime - requestSendOpenScreenTime.get(screenKey) <= SEND_OPEN_AGAIN_TIMEOUT_MS
                ) {
            // The early return must give the permit back, or every later call would block.
            if (requestSendOpenScreen.availablePermits() == 0) {
                requestSendOpenScreen.release();
            }
            return;
        }
        // Time is recorded before sending, so a send that throws still suppresses repeats within
        // the window.
        requestSendOpenScreenTime.put(screenKey, currentTime);

        GarnetecLogger.logInfo("GA_DBG", "Request send open screen screenType:" + screenType + " screenTitle:" + screenTitle);

        try {
            GoogleAnalyticsSender.getInstance().send(getAnalyticsEventWithDefaultParams()
                    .setCustomDimension(screenTitle)
                    .setCustomDimension4(screenType)
                    .setType(AnalyticsEvent.Types.screenview)
            );
        } finally {
            // Released in finally so an exception from building or queuing the event does not
            // leave the permit taken.
            if (requestSendOpenScreen.availablePermits() == 0) {
                requestSendOpenScreen.release();
            }
        }
    }

    /**
     * The shorter overloads pass null for what they omit. The full overload takes value before
     * label.
     */
    public void sendEvent(String category, String action) {
        sendEvent(category, action, null, null, null, null);
    }

    public void sendEvent(String category, String action, @Nonnull String label) {
        sendEvent(category, action, null, label, null, null);
    }

    public void sendEvent(String category, String action, @Nonnull Long value) {
        sendEvent(category, action, value, null, null, null);
    }

    public void sendEvent(String category, String action, @Nonnull String label, @Nonnull Long value) {
        sendEvent(category, action, value, label, null, null);
    }

    /**
     * screenTitle goes to the plain custom dimension and screenType to dimension 4, as for screen
     * views. The annotations only document the expected constants and add no runtime check.
     */
    public void sendEvent(@AnalyticsCategories.Category String category, @AnalyticsActions.Action String action, @Nullable Long value, @Nullable String label,
                          @Nullable String screenType, @Nullable String screenTitle) {
        GoogleAnalyticsSender.getInstance().send(getAnalyticsEventWithDefaultParams()
                .setCustomDimension(screenTitle)
                .setCustomDimension4(screenType)
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .setType(AnalyticsEvent.Types.event)
        );
    }

    @Nonnull
    private AnalyticsEvent getAnalyticsEventWithDefaultParams() {
        // Every event gets these fields; optional parts fall back to "-" placeholders.
        Integer userId = AuthenticationManager.getInstance().getUserId();

        // -1 means no authenticated user
        String user = userId == -1 ? "-" : AuthenticationManager.getInstance().getUserId().toString();
        String projectName;

        String appVersion = AppConfigurationManager.getInstance().getAppVersion();
        String platform = AppConfigurationManager.getInstance().getPlatform();
        if (AppConfigurationManager.getInstance().getProjectName() == null || AppConfigurationManager.getInstance().getProjectName().isEmpty()) {
            projectName = "-";
        } else {
            projectName = AppConfigurationManager.getInstance().getProjectName();
        }
        // Language falls back to the device default locale when none is selected.
        String language = AppConfigurationManager.getInstance().getSelectedLanguage() == null ? Locale.getDefault().getLanguage() : AppConfigurationManager.getInstance().getSelectedLanguage();
        // Without a stored installation id a fresh random UUID is used, so each such event gets a
        // different id.
        String installationId = AppConfigurationManager.getInstance().getInstallationId() == null ? UUID.randomUUID().toString() : AppConfigurationManager.getInstance().getInstallationId();

        // The user id is combined with the project name, so user 42 with no project name gives
        // "42@-" and an anonymous user gives "-@-". App version is platform and version joined by
        // a space.
        return new AnalyticsEvent()
                .setVersion(1)
                .setTrackingId(trackingId)
                .setUserId(user + "@" + projectName)
                .setInstallationId(installationId)
                .setScreenResolution(screenResolution)
                .setAppName(appName)
                .setAppVersion(platform + " " + appVersion)
                .setLanguage(language)
                .setCustomDimension1(user)
                .setCustomDimension2(projectName)
                .setCustomDimension5(platform)
                .setCustomDimension6(appVersion);
    }

    /**
     * Category names sent as the event category. The Category annotation has source retention, so
     * it is gone after compilation.
     */
    public static class AnalyticsCategories {
        public static final String APPLICATION = "Application";
        public static final String CATALOG = "Catalog";
        public static final String EXTERNAL_APPS = "External Apps";
        public static final String FAVORITES = "Favorites";
        public static final String FEEDBACK = "Feedback";
        public static final String PUSH_NOTIFICATION = "Push Notifications";
        public static final String SETTINGS = "Settings";
        public static final String SOCIAL_FEED = "SocialFeed";
        public static final String USER = "User";
        public static final String RATING = "Rating";

        @Retention(RetentionPolicy.SOURCE)
        public @interface Category {
        }
    }

    /**
     * Action names sent as the event action, tagged the same way as the categories.
     */
    public static class AnalyticsActions {
        public static final String FILTER_SET = "Filter Set";
        public static final String EMAIL = "Email";
        public static final String LANGUAGE_CHANGED = "Language Changed";
        public static final String LOGOUT = "Logout";
        public static final String OPENED = "Opened";
        public static final String PROFILE_CHANGED = "Profile Changed";
        public static final String PUSH_NOTIFICATIONS_CHANGED = "Push Notifications Changed";
        public static final String RESUMED = "Resumed";
        public static final String SEARCHED = "Searched";
        public static final String SENT = "Sent";
        public static final String SET = "Set";
        public static final String STARTED = "Started";
        public static final String TEL = "Tel";
        public static final String WEB = "Web";
        public static final String OTHER = "Other";

        @Retention(RetentionPolicy.SOURCE)
        public @interface Action {
        }
    }
}
