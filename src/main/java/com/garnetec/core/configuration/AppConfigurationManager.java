/*
 * Reads the bundled config.json into static settings and one manager instance, then keeps the
 * server's app configuration, actor definitions and localized strings in the local database in
 * step with the backend. The first configuration fetch, incremental updates, installation
 * registration and session linking all report to one shared queue of update-result listeners,
 * which the language-change and reload flows use to wait or to chain steps. A fair one-permit
 * semaphore keeps incremental updates from overlapping, and a countdown latch holds readers of the
 * current configuration while one runs. setupConfiguration must run before getInstance, and
 * onDestroy clears the instance, both listener queues and the latch.
 */
package com.garnetec.core.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.configuration.dto.DataSettings;
import com.garnetec.core.configuration.dto.Installation;
import com.garnetec.core.configuration.dto.Language;
import com.garnetec.core.configuration.dto.LocalizationString;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.configuration.dto.UpdateResult;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.mvna.actorviews.WebFormLoginActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.SessionObject;
import com.garnetec.core.notifications.NotificationsManager;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorSchemeUtils;
import com.garnetec.core.utilities.CryptoUtils;
import com.garnetec.core.utilities.JsonUtilities;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.garnetec.core.utilities.badges.BadgesManager;
import com.garnetec.core.utilities.badges.BottomNavigationActorBadgesManager;
import com.garnetec.core.utilities.badges.MenuListActorBadgesManager;
import com.garnetec.core.utilities.badges.MessengerBadgeManager;
import com.garnetec.core.utilities.exceptions.ManagerNotInitException;
import com.garnetec.core.utilities.firebase.service.FirebaseIdService;
import com.garnetec.core.utilities.gson.GsonPostProcessing;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The values read from config.json are static and onDestroy does not reset them, while the
 * instance and both static listener queues are cleared there, so a new setupConfiguration call
 * starts with no listeners but may still see settings from an earlier file.
 */
public final class AppConfigurationManager {
    /**
     * Fixed English texts for the configuration error dialogs. The SSL case of the first fetch
     * takes its texts from LocalizationManager instead, and the SSL case of an incremental update
     * shows NetworkErrorHandlingUtils' retry dialog.
     */
    public static final String GET_CONFIGURATION_ERROR_MESSAGE = "Unable to load configuration";
    public static final String GET_CONFIGURATION_ERROR_TITLE = "Error";
    public static final String GET_CONFIGURATION_ERROR_RETRY_BUTTON = "Try again";
    public static final String GET_CONFIGURATION_ERROR_CLOSE_BUTTON = "Close";

    private final static String TAG = "AppConfigurationManager";
    /**
     * Sentinel last-update stamp. A missing stamp reads as this value, setupInitConfiguration does
     * its work only while the stored stamp equals it, and the language-change paths write it back
     * so the next update request carries it as the since-stamp.
     */
    private final String MIN_DATE_STRING = "2001-01-21T00:00:00.509Z";
    /**
     * Keys in the private preferences file named appConfigurationManager. clearConfiguration
     * removes most of them, but it leaves the next-update time, the launch count and the saved RSA
     * key in place.
     */
    private final String CONFIGURATION_NEXT_UPDATE_DATE_TIME_KEY = "ConfigurationNextUpdateDateTime";
    private final String CONFIGURATION_UPDATE_DATE_KEY = "ConfigurationLastUpdateDate";
    private final String CONFIGURATION_INSTALLATION_ID_KEY = "ConfigurationInstallationId";
    private final String CONFIGURATION_IS_INITIALIZATION_COMPLETE_KEY = "ConfigurationIsInitializationComplete";
    private final String CONFIGURATION_SELECTED_LANGUAGE_KEY = "ConfigurationSelectedLanguage";
    private final String CONFIGURATION_LAUNCH_COUNT_KEY = "ConfigurationLaunchCount";
    private final String CONFIGURATION_SERVER_BASE_URL_KEY = "ConfigurationServerBaseUrl";
    private final String CONFIGURATION_PROJECT_NAME_KEY = "ConfigurationProjectName";
    private final String CONFIGURATION_BACKEND_URL_KEY = "ConfigurationBackendUrl";
    private final String SAVED_RSA_KEY = "SavedRSAKey";

    //config
    private static final String CONFIG_JSON_PROJECT_NAME_KEY = "projectName";
    /**
     * Top-level keys that setupConfiguration(Context) reads from config.json. A missing or empty
     * value for version, platform, project name or base URL falls back to the defaults below.
     */
    private static final String CONFIG_JSON_INIT_PAGE_URL_KEY = "initPageUrl";
    private static final String CONFIG_JSON_BASE_URL_KEY = "baseUrl";
    private static final String CONFIG_JSON_APP_VERSION_KEY = "appVersion";
    private static final String CONFIG_JSON_PLATFORM_KEY = "appPlatform";
    private static final String CONFIG_JSON_BACKEND_URL_KEY = "backendUrl";
    private static final String CONFIG_JSON_COLOR_SCHEME_KEY = "defaultColorScheme";

    /**
     * sslValidation holds an array of objects. In each object every key maps to a nested object,
     * and that object's fingerprint, when present and non-empty, becomes one (key, fingerprint)
     * pin.
     */
    private static final String CONFIG_JSON_SSL_VALIDATION_KEY = "sslValidation";
    private static final String CONFIG_JSON_SSL_VALIDATION_FINGERPRINT_KEY = "fingerprint";

    /**
     * authByPin is kept only as the string that getString returns. The public sub-key names beside
     * it are not read anywhere in this class.
     */
    private static final String CONFIG_JSON_AUTH_BY_PIN_KEY = "authByPin";
    public static final String CONFIG_JSON_AUTH_BY_PIN_MIN_KEY = "min";
    public static final String CONFIG_JSON_AUTH_BY_PIN_MAX_KEY = "max";
    public static final String CONFIG_JSON_AUTH_BY_PIN_LIFETIME_KEY = "lifetime";
    public static final String CONFIG_JSON_AUTH_BY_PIN_ENABLED_KEY = "enabled";
    public static final String CONFIG_JSON_AUTH_BY_PIN_MAX_FAILED_ATTEMPTS_KEY = "maxFailedAttempts";

    /**
     * Read into the static lockOnRootedDevice, which stays false when the key is absent; only
     * isLockOnRootedDevice exposes it.
     */
    public static final String CONFIG_JSON_LOCK_ON_ROOT_KEY = "lockOnRootedDevice";
    private static final String CONFIG_JSON_ANALYTICS_URL_KEY = "analyticsUrl";

    /**
     * Fallbacks that setupConfiguration(Context) uses when config.json is missing, cannot be
     * parsed, or lacks a value. The public three-argument overload also uses the default base URL
     * and platform.
     */
    private static final String DEFAULT_CONFIG_FILE_NAME = "config.json";
    private static final String DEFAULT_BASE_URL = "http://test.backend.example/v1/";
    private static final String DEFAULT_PROJECT_NAME = "app1";
    private static final String DEFAULT_PLATFORM = "Android";
    private static final String DEFAULT_APP_VERSION = "1.0.0";
    private static final String DEFAULT_BUILD_INFO_FILE_NAME = "buildInfo.txt";

    /**
     * Static settings copied from config.json. setupConfiguration(Context) overwrites each one
     * only when its key is present, so a value from an earlier call survives if a later file lacks
     * that key.
     */
    private static String configColorScheme;
    private static String configAuthByPinParams;
    private static boolean lockOnRootedDevice;
    @Nullable
    private static String analyticsUrl;
    /**
     * Certificate pins as (key, fingerprint) pairs. The list is cleared at the start of each
     * setupConfiguration(Context) call and refilled from sslValidation, and
     * getCertificatePinningList hands out this same list object.
     */
    private static List<Pair<String, String>> certificatePinningList = new LinkedList<>();

    /**
     * Set once by the private setupConfiguration overloads. A second setup throws until onDestroy
     * sets it back to null, and getInstance throws while it is null.
     */
    private static AppConfigurationManager instance;
    /**
     * Only stored and returned by this class; onDestroy does not reset it.
     */
    private static boolean reinitOnStart;

    private Context context;
    private SharedPreferences sharedPrefs;

    private String projectName;

    /**
     * Non-null only when the four-argument constructor built the instance. changeConfiguration
     * does its work only in that mode.
     */
    private String initPageUrl = null;
    private String appVersion;
    private String platform;
    /**
     * The six-argument constructor sets exactly one of serverBaseUrl and backendUrl, as chosen by
     * isBackend; the four-argument constructor sets neither. isBackendChanged compares these
     * fields with the saved copies.
     */
    private String serverBaseUrl;
    private String backendUrl = null;

    /**
     * Shared by every flow in this class. Each notify call walks the whole queue, and listeners in
     * the language-change and reload flows remove themselves inside their own callback.
     */
    private static final LinkedBlockingQueue<UpdateResultListener> updateResultListeners = new LinkedBlockingQueue<>();
    private Gson gson;
    private JsonParser jsonParser;
    /**
     * Fair single permit. Taken when an update request is built and handed back when its result
     * has been handled, so a plain update finds no permit while another is running.
     */
    private final Semaphore updateConfigurationSemaphore = new Semaphore(1, true);
    /**
     * A new latch is made for each update and counted down when that update ends in success or
     * failure. It is static so onDestroy can release threads waiting on it.
     */
    private static CountDownLatch configurationUpdateLock;

    /**
     * A language change blocks its background thread on this monitor until a one-shot
     * update-result listener clears the flag and wakes it.
     */
    private final Object changeLanguageMonitor = new Object();
    private boolean awaitChangeLanguageMonitor = false;

    /**
     * Notified only by updateConfiguration, with each listener run on its own background task.
     */
    private static LinkedBlockingQueue<UpdateConfigurationListener> updateConfigurationListeners = new LinkedBlockingQueue<>();

    /**
     * Precedence: a non-empty initPageUrl selects the init-page constructor; otherwise a non-empty
     * backendUrl selects backend mode; otherwise base-URL mode runs with the configured or default
     * base URL. For example, a file holding only backendUrl gives backend mode with project app1,
     * version 1.0.0 and platform Android.
     */
    public static void setupConfiguration(@Nonnull Context context) {
        // Cleared first so that setting up again after onDestroy does not add the same pins a
        // second time.
        certificatePinningList.clear();
        JSONObject configFile = JsonUtilities.getJsonFromAssetsFile(DEFAULT_CONFIG_FILE_NAME, context.getAssets());
        String projectName, initPageUrl, appVersion, platform, backendUrl, baseUrl;
        // Everything starts null so that a key missing from the file, or one left unread after a
        // parse error, falls back to the defaults chosen below.
        projectName = initPageUrl = appVersion = platform = backendUrl = baseUrl = null;
        if (configFile != null) {
            try {
                if (configFile.has(CONFIG_JSON_APP_VERSION_KEY)) {
                    appVersion = configFile.getString(CONFIG_JSON_APP_VERSION_KEY);
                }
                if (configFile.has(CONFIG_JSON_PLATFORM_KEY)) {
                    platform = configFile.getString(CONFIG_JSON_PLATFORM_KEY);
                }

                if (configFile.has(CONFIG_JSON_BACKEND_URL_KEY)) {
                    backendUrl = configFile.getString(CONFIG_JSON_BACKEND_URL_KEY);
                }

                if (configFile.has(CONFIG_JSON_INIT_PAGE_URL_KEY)) {
                    initPageUrl = configFile.getString(CONFIG_JSON_INIT_PAGE_URL_KEY);
                }

                if (configFile.has(CONFIG_JSON_BASE_URL_KEY)) {
                    baseUrl = configFile.getString(CONFIG_JSON_BASE_URL_KEY);
                }

                if (configFile.has(CONFIG_JSON_PROJECT_NAME_KEY)) {
                    projectName = configFile.getString(CONFIG_JSON_PROJECT_NAME_KEY);
                }

                if (configFile.has(CONFIG_JSON_COLOR_SCHEME_KEY)) {
                    configColorScheme = configFile.getString(CONFIG_JSON_COLOR_SCHEME_KEY);
                }

                // Keys are read in the order written here, so a parse error in sslValidation also
                // leaves authByPin, lockOnRootedDevice and analyticsUrl unread.
                if (configFile.has(CONFIG_JSON_SSL_VALIDATION_KEY)) {
                    JSONArray array = configFile.getJSONArray(CONFIG_JSON_SSL_VALIDATION_KEY);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        Iterator<String> keys = obj.keys();

                        while (keys.hasNext()) {
                            String key = keys.next();
                            // getJSONObject throws when a key maps to something other than an
                            // object, which ends the whole read through the catch below.
                            if (obj.getJSONObject(key).has(CONFIG_JSON_SSL_VALIDATION_FINGERPRINT_KEY)) {
                                String fingerprint = obj.getJSONObject(key).getString(CONFIG_JSON_SSL_VALIDATION_FINGERPRINT_KEY);
                                if (!fingerprint.isEmpty()) {
                                    certificatePinningList.add(new Pair<>(key, fingerprint));
                                }
                            }
                        }
                    }
                }

                if (configFile.has(CONFIG_JSON_AUTH_BY_PIN_KEY)) {
                    configAuthByPinParams = configFile.getString(CONFIG_JSON_AUTH_BY_PIN_KEY);
                }

                if (configFile.has(CONFIG_JSON_LOCK_ON_ROOT_KEY)) {
                    lockOnRootedDevice = configFile.getBoolean(CONFIG_JSON_LOCK_ON_ROOT_KEY);
                }

                // Where analytics batches go instead of the measurement service (e.g. a receiver
                // on this machine).
                if (configFile.has(CONFIG_JSON_ANALYTICS_URL_KEY)) {
                    analyticsUrl = configFile.getString(CONFIG_JSON_ANALYTICS_URL_KEY);
                }
            } catch (Exception e) {
                // A parse error is only logged. Values read before the failing key are kept, and
                // the rest stay null and take their defaults.
                GarnetecLogger.logError(TAG, e);
            }
        }

        // In the init-page branch the project name, backend URL and base URL from the file are
        // ignored.
        if (initPageUrl != null && !initPageUrl.isEmpty()) {
            setupConfiguration(context, initPageUrl,
                    appVersion == null || appVersion.isEmpty() ? DEFAULT_APP_VERSION : appVersion,
                    platform == null || platform.isEmpty() ? DEFAULT_PLATFORM : platform);
        } else if (backendUrl != null && !backendUrl.isEmpty()) {
            setupConfiguration(context, true, backendUrl,
                    (projectName == null || projectName.isEmpty()) ? DEFAULT_PROJECT_NAME : projectName,
                    appVersion == null || appVersion.isEmpty() ? DEFAULT_APP_VERSION : appVersion,
                    platform == null || platform.isEmpty() ? DEFAULT_PLATFORM : platform);
        } else {
            setupConfiguration(context,
                    false,
                    baseUrl == null || baseUrl.isEmpty() ? DEFAULT_BASE_URL : baseUrl,
                    (projectName == null || projectName.isEmpty()) ? DEFAULT_PROJECT_NAME : projectName,
                    appVersion == null || appVersion.isEmpty() ? DEFAULT_APP_VERSION : appVersion,
                    platform == null || platform.isEmpty() ? DEFAULT_PLATFORM : platform);
        }
    }

    /**
     * Takes base-URL mode with the default base URL and platform and never reads config.json, so
     * the pins and the other static settings keep whatever they held before.
     */
    public static void setupConfiguration(@Nonnull Context context, @Nonnull String projectName, @Nonnull String appVersion) {
        setupConfiguration(context, false, DEFAULT_BASE_URL, projectName, appVersion, DEFAULT_PLATFORM);
    }

    /**
     * The already-initialized check guards the single instance. The host is logged before the
     * constructor runs.
     */
    private static void setupConfiguration(@Nonnull Context context, boolean isBackend, @Nonnull String apiHost, @Nonnull String projectName,
                                           @Nonnull String appVersion, @Nonnull String platform) {
        if (instance != null) {
            throw new RuntimeException("AppConfigurationManager already initialized");
        } else {
            GarnetecLogger.logDebug(TAG, "setupConfiguration with serverBaseUrl:" + apiHost);
        }
        instance = new AppConfigurationManager(context, isBackend, apiHost, projectName, appVersion, platform);
    }

    private static void setupConfiguration(@Nonnull Context context, @Nonnull String initPageUrl, @Nonnull String appVersion, @Nonnull String platform) {
        if (instance != null) {
            throw new RuntimeException("AppConfigurationManager already initialized");
        } else {
            GarnetecLogger.logDebug(TAG, "setupConfiguration with url:" + initPageUrl);
        }
        instance = new AppConfigurationManager(context, initPageUrl, appVersion, platform);
    }

    /**
     * Saved preferences take priority over config.json: each saved value is written only when none
     * exists yet, and the getters prefer the saved value. For example, if backend URL A is saved
     * and the file says B, getBackendUrl returns A until applyConfigFileChanges runs.
     */
    public AppConfigurationManager(@Nonnull Context context, boolean isBackend, @Nonnull String apiHost,
                                    @Nonnull String projectName, @Nonnull String appVersion, @Nonnull String platform) {
        this.gson = new GsonBuilder()
                .registerTypeAdapterFactory(new GsonPostProcessing())
                .create();
        this.jsonParser = new JsonParser();
        this.sharedPrefs = context.getSharedPreferences("appConfigurationManager", Context.MODE_PRIVATE);

        this.context = context;
        this.projectName = projectName;
        this.appVersion = appVersion;
        this.platform = platform;

        // The project name is saved only the first time, so a value later written by
        // changeConfiguration survives restarts.
        if (getSavedProjectName() == null) {
            setSavedProjectName(projectName);
        }

        // Only the URL for the chosen mode is saved, and only when none is saved yet. The field
        // for the other mode stays null.
        if (isBackend) {
            backendUrl = apiHost;
            if (getSavedBackendUrl() == null) {
                setSavedBackendUrl(backendUrl);
            }
        } else {
            serverBaseUrl = apiHost;
            if (getSavedServerBaseUrl() == null) {
                setSavedServerBaseUrl(apiHost);
            }
        }
    }

    /**
     * Init-page mode sets no project name, base URL or backend URL and saves nothing, so the
     * getters return only what changeConfiguration or an earlier run saved.
     */
    public AppConfigurationManager(@Nonnull Context context, @Nonnull String initPageUrl, @Nonnull String appVersion, @Nonnull String platform) {
        this.gson = new GsonBuilder()
                .registerTypeAdapterFactory(new GsonPostProcessing())
                .create();
        this.jsonParser = new JsonParser();
        this.sharedPrefs = context.getSharedPreferences("appConfigurationManager", Context.MODE_PRIVATE);

        this.context = context;
        this.appVersion = appVersion;
        this.platform = platform;

        this.initPageUrl = initPageUrl;
    }

    public static boolean isReinitOnStart() {
        return reinitOnStart;
    }

    public static void setReinitOnStart(boolean value) {
        reinitOnStart = value;
    }

    /**
     * False unless config.json set lockOnRootedDevice, and a parse error before that key also
     * leaves it false.
     */
    public static boolean isLockOnRootedDevice () {
        return lockOnRootedDevice;
    }

    /**
     * Null when config.json has no analyticsUrl or parsing failed before that key was reached.
     */
    @Nullable
    public static String getAnalyticsUrl() {
        return analyticsUrl;
    }

    /**
     * Overwrites all three saved values with this instance's fields whenever isBackendChanged
     * reports a difference. A null field is written with putString, which SharedPreferences treats
     * as removing the key, so the saved value for the unused mode disappears.
     */
    public void applyConfigFileChanges() {
        if (isBackendChanged()){
            setSavedServerBaseUrl(serverBaseUrl);
            setSavedProjectName(projectName);
            setSavedBackendUrl(backendUrl);
        }
    }

    /**
     * Has an effect only in init-page mode and silently does nothing otherwise. Only the saved URL
     * for the given mode is replaced, so a saved URL for the other mode stays and the getters may
     * still return it.
     */
    public void changeConfiguration(boolean isBackend, @Nonnull String url, @Nonnull String projectName) {
        if (getInitPageUrl() != null) {
            if (isBackend) {
                setSavedBackendUrl(url);
            } else {
                setSavedServerBaseUrl(url);
            }

            setSavedProjectName(projectName);
        }
    }

    /**
     * Throws ManagerNotInitException rather than returning null, so callers that may run before
     * setup should check isInitialized first.
     */
    public static AppConfigurationManager getInstance() {
        if (instance == null) {
            throw new ManagerNotInitException("Call AppConfigurationManager.setupConfiguration before using AppConfigurationManager");
        }

        return instance;
    }

    public static boolean isInitialized(){
        return instance != null;
    }

    /**
     * Listener queues are cleared first so that results arriving later reach nobody.
     */
    public static void onDestroy() {
        GarnetecLogger.logDebug(TAG, "Destroyed");

        updateResultListeners.clear();
        updateConfigurationListeners.clear();

        // Counting down before dropping the latch releases any thread blocked in
        // getCurrentConfiguration; simply nulling the field would leave those threads waiting.
        if(configurationUpdateLock != null){
            configurationUpdateLock.countDown();
            configurationUpdateLock = null;
        }

        if (instance != null) {
            instance = null;
        }
    }

    @Nonnull
    public AppConfigurationManager addUpdateResultListener(@Nonnull UpdateResultListener updateResultListener) {
        updateResultListeners.add(updateResultListener);
        return this;
    }

    public void removeUpdateResultListener(@Nonnull UpdateResultListener updateResultListener) {
        // remove takes out one occurrence, so a listener that was added twice stays registered
        // once.
        if (updateResultListeners.contains(updateResultListener)) {
            updateResultListeners.remove(updateResultListener);
        }
    }

    /**
     * Runs the listeners on the calling thread in insertion order. The queue's iterator is weakly
     * consistent, so a listener may remove itself during the loop without an exception.
     */
    private void notifyUpdateResultListeners(UpdateResult updateResult) {
        for (UpdateResultListener updateResultListener : updateResultListeners) {
            updateResultListener.requestResult(updateResult);
        }
    }

    @Nonnull
    public void addUpdateConfigurationListener(@Nonnull UpdateConfigurationListener listener){
        // Duplicates are allowed here as well, and removeUpdateConfigurationListener removes one
        // occurrence at a time.
        updateConfigurationListeners.add(listener);
    }

    public void removeUpdateConfigurationListener(@Nonnull UpdateConfigurationListener listener){
        if (updateConfigurationListeners.contains(listener)) {
            updateConfigurationListeners.remove(listener);
        }
    }

    /**
     * Each listener gets its own background task, so listeners may run at the same time, in any
     * order, and after the update-result listeners.
     */
    private void notifyUpdateConfigurationListeners(final boolean newConfigurationInformation) {
        for (final UpdateConfigurationListener updateConfigurationListener : updateConfigurationListeners) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    updateConfigurationListener.configurationUpdated(newConfigurationInformation);
                }
            });
        }
    }

    /**
     * Shows a retry dialog on failure.
     */
    public void setupInitConfiguration() {
        setupInitConfiguration(true);
    }

    /**
     * Fetches the whole configuration and stores it with setCurrentConfiguration, but does not
     * write a last-update stamp, so the next updateConfiguration still sends the sentinel. When a
     * real stamp is already stored, listeners immediately get a failed result with a message and
     * no request is made.
     */
    public void setupInitConfiguration(boolean showError) {
        // The sentinel is used as the default, so a missing stamp and a stored sentinel both count
        // as not configured.
        String lastUpdateDate = sharedPrefs.getString(CONFIGURATION_UPDATE_DATE_KEY, MIN_DATE_STRING);
        if (lastUpdateDate != null && !MIN_DATE_STRING.equals(lastUpdateDate)) {
            notifyUpdateResultListeners(new UpdateResult(false, "AppConfigurationManager already configured"));
            return;
        }

        try {
            final boolean _showError = showError;

            final RestServiceRequest getConfigurationRequest = GarnetecServiceClient.getConfigurationRequest();
            getConfigurationRequest.addListener(new RequestListener() {
                @Override
                public void requestResult(@Nonnull String requestEndpoint, @Nonnull final RestServiceRequestResult result) {
                    // Resolved inside the callback, so any dialog is shown by whichever lifecycle
                    // manager is registered when the response arrives.
                    final ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                    // Retry always runs again with dialogs enabled, even when the first call had
                    // showError false. Close sends the failure to listeners, so with dialogs on,
                    // listeners hear nothing until the user chooses.
                    final ErrorDialogButtonClosure applicationLifecycleManagerListener = new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            setupInitConfiguration(true);
                        }

                        @Override
                        public void onNegative() {
                            notifyUpdateResultListeners(new UpdateResult(false, result.getWebException(), result.getResponseCode()));
                        }
                    };

                    if (result.getSuccess()) {
                        try {
                            // The cast throws when the body is not a JSON object. The catch below
                            // treats that like any other parse or store failure.
                            JsonObject responseJson = (JsonObject) jsonParser.parse(result.getResponse());
                            AppConfiguration configuration = gson.fromJson(responseJson, AppConfiguration.class);
                            setCurrentConfiguration(configuration);
                            notifyUpdateResultListeners(new UpdateResult(true));
                        } catch (Exception e) {
                            GarnetecLogger.logError(TAG, e);

                            // A body that could not be applied, though the request itself
                            // succeeded, still gets the generic retry dialog or a failed result
                            // carrying the request's exception and code.
                            if(_showError) {
                                String buttonCancel = GET_CONFIGURATION_ERROR_CLOSE_BUTTON;
                                applicationLifecycleManager.showError(GET_CONFIGURATION_ERROR_TITLE, GET_CONFIGURATION_ERROR_MESSAGE, GET_CONFIGURATION_ERROR_RETRY_BUTTON,
                                        buttonCancel, applicationLifecycleManagerListener);
                            } else {
                                notifyUpdateResultListeners(new UpdateResult(false, result.getWebException(), result.getResponseCode()));
                            }
                        }
                    } else {
                        if(_showError) {
                            // For an unverified SSL peer the title, message and retry label come
                            // from LocalizationManager. The close label is null here, while the
                            // generic dialog below passes Close.
                            if (result.getResponseCode() == RestServiceRequest.SSL_PEER_UNVERIFIED_ERROR_CODE) {
                                String title = LocalizationManager.getCoreLocalizedString("Alert.ErrorTitle");
                                String message = LocalizationManager.getCoreLocalizedString("SSLValidationError");
                                String closeButton = null;
                                String okButton = LocalizationManager.getCoreLocalizedString("NetworkCriticalError", "RepeatButton");
                                applicationLifecycleManager.showError(title, message, okButton, closeButton, applicationLifecycleManagerListener);
                            } else {
                                String buttonCancel = GET_CONFIGURATION_ERROR_CLOSE_BUTTON;
                                applicationLifecycleManager.showError(GET_CONFIGURATION_ERROR_TITLE, GET_CONFIGURATION_ERROR_MESSAGE, GET_CONFIGURATION_ERROR_RETRY_BUTTON,
                                        buttonCancel, applicationLifecycleManagerListener);
                            }
                        } else {
                            notifyUpdateResultListeners(new UpdateResult(false, result.getWebException(), result.getResponseCode()));
                        }
                    }
                }
            });

            getConfigurationRequest.send();
        } catch (Exception e) {
            // An exception thrown while building or sending the request reaches listeners as a
            // failed result with its message, and no dialog is shown even when showError is true.
            notifyUpdateResultListeners(new UpdateResult(false, e.getLocalizedMessage()));
        }
    }

    /**
     * Defaults: no retry dialog, no waiting when an update is already running, stored actors and
     * strings kept, and configuration listeners notified.
     */
    public synchronized void updateConfiguration() {
        updateConfiguration(false, false, false, true);
    }

    /**
     * Fetches changes since the last stored updatedAt and writes the configuration, actors and
     * strings to the database. Update-result listeners hear of success every time. They hear of a
     * failure only when the response failed, could not be applied or sending threw, and only when
     * no retry dialog is shown.
     */
    public synchronized void updateConfiguration(final boolean showRetryError, final boolean ignoreLock, final boolean replaceChilds, final boolean notifyUpdateConfigurationListeners) {
        // The since-stamp for the request; it is the sentinel when nothing has been stored yet.
        String lastUpdateDate = sharedPrefs.getString(CONFIGURATION_UPDATE_DATE_KEY, MIN_DATE_STRING);
        RestServiceRequest updateConfigurationRequest;
        final ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

        try {
            // Without ignoreLock, a busy permit turns the whole call into a no-op: no request and
            // no listener callback. With ignoreLock, acquire blocks until the permit is free, and
            // because the method is synchronized, other updateConfiguration calls wait behind it.
            if (ignoreLock || updateConfigurationSemaphore.availablePermits() != 0) {
                updateConfigurationSemaphore.acquire();

                // Replaces any earlier latch. From here on, getCurrentConfiguration() waits
                // whenever no configuration is stored, until this update counts the latch down.
                configurationUpdateLock = new CountDownLatch(1);
                GarnetecLogger.logInfo("ACM UCT", "Create configurationUpdateLock");

                // The lock-free read is required: the latch was just created and is only counted
                // down after the response, so a waiting read here would never return.
                updateConfigurationRequest = GarnetecServiceClient.getAppUpdatesRequest(getCurrentConfiguration(true).getId(), lastUpdateDate, getSelectedLanguage(), false);
                updateConfigurationRequest.addListener(new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult result) {
                        if (result.getSuccess()) {
                            DataBaseManager dbManager = DataBaseManager.getInstance();

                            try {
                                JsonObject responseJson = (JsonObject) jsonParser.parse(result.getResponse());
                                // A missing or null configuration element parses to null. That
                                // means no configuration change, but actors and strings are still
                                // applied.
                                AppConfiguration appConfiguration = gson.fromJson(responseJson.get("configuration"), AppConfiguration.class);
                                if (appConfiguration != null) {
                                    // An empty DataSettings list rejects the whole response before
                                    // anything is written. It goes through the failure handling in
                                    // the RuntimeException catch below.
                                    if (appConfiguration.getDataSettings() == null || appConfiguration.getDataSettings().isEmpty()) {
                                        throw new RuntimeException("Error, DataSettings is null or empty");
                                    }
                                    // A DEFAULT or null collection type is only logged, and the
                                    // update continues.
                                    for (DataSettings settings : appConfiguration.getDataSettings()) {
                                        if (settings.getCollectionType() == CollectionType.DEFAULT || settings.getCollectionType() == null) {
                                            GarnetecLogger.logError(TAG, "Incorrect or null collection type in " + settings.getCollectionName());
                                        }
                                    }
                                    // When the server sends a configuration with a different id,
                                    // every stored actor is deleted before the new configuration
                                    // is saved, so actors from the old configuration are not kept.
                                    if (!getCurrentConfiguration(true).getId().equals(appConfiguration.getId())) {
                                        dbManager.deleteAll(ActorConfiguration.class);
                                    }
                                    setCurrentConfiguration(appConfiguration);
                                }

                                // The actors array is required. If it is missing, get returns null
                                // and getAsJsonArray throws a NullPointerException, which turns
                                // into a failed update after any new configuration has already
                                // been stored.
                                JsonArray actors = responseJson.get("actors").getAsJsonArray();
                                // With replaceChilds the response becomes the only stored actors.
                                // Otherwise stored actors are kept and the response is passed to
                                // updateCollectionFromJson as is.
                                if (replaceChilds) {
                                    dbManager.deleteAll(ActorConfiguration.class);
                                }
                                dbManager.updateCollectionFromJson(actors, ActorConfiguration.class);

                                JsonArray strings = null;
                                // Strings are optional. The deletedStrings list is read only when
                                // a strings array is present and replaceChilds is false; with
                                // replaceChilds every stored string is removed first.
                                if (responseJson.has("strings") && !responseJson.get("strings").isJsonNull()) {
                                    strings = responseJson.get("strings").getAsJsonArray();
                                    if (replaceChilds) {
                                        dbManager.deleteAll(LocalizationString.class);
                                    } else {
                                        if (responseJson.has("deletedStrings") && !responseJson.get("deletedStrings").isJsonNull()) {
                                            List<String> deletedStrings = new Gson().fromJson(responseJson.get("deletedStrings").getAsJsonArray(), new TypeToken<List<String>>() {}.getType());
                                            DataBaseManager.getInstance().deleteAll(LocalizationString.class, LocalizationString.REALM_KEY_TITLE, deletedStrings);
                                        }
                                    }
                                    dbManager.updateCollectionFromJson(strings, LocalizationString.class);
                                }

                                SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
                                // The stamp is written only after configuration, actors and
                                // strings are stored. A missing updatedAt throws after the data is
                                // written and leaves the old stamp, so the next request repeats
                                // the same since-stamp.
                                sharedPrefsEditor.putString(CONFIGURATION_UPDATE_DATE_KEY, responseJson.get("updatedAt").getAsString());
                                sharedPrefsEditor.commit();

                                // Counted down after the stamp is committed and before any
                                // listener runs, so a reader released here sees the new
                                // configuration.
                                if(configurationUpdateLock != null) {
                                    GarnetecLogger.logInfo("ACM UCT", "CountDown configurationUpdateLock");
                                    configurationUpdateLock.countDown();
                                }

                                if (notifyUpdateConfigurationListeners) {
                                    // Reports no news only when the response had no configuration,
                                    // no actors and no strings. For example, configuration null,
                                    // actors empty and strings absent give false; one string gives
                                    // true.
                                    if (appConfiguration == null && (actors == null || actors.size() <= 0) && (strings == null || strings.size() <= 0)) {
                                        AppConfigurationManager.this.notifyUpdateConfigurationListeners(false);
                                    } else {
                                        AppConfigurationManager.this.notifyUpdateConfigurationListeners(true);
                                    }
                                }
                                notifyUpdateResultListeners(new UpdateResult(true));
                            } catch (RuntimeException e) {
                                // Data written before the failure stays in the database. The latch
                                // is still counted down so blocked readers continue.
                                GarnetecLogger.logError(TAG, e);
                                if (configurationUpdateLock != null) {
                                    GarnetecLogger.logInfo("ACM UCT", "CountDown configurationUpdateLock");
                                    configurationUpdateLock.countDown();
                                }

                                // With a retry dialog, listeners are not told of the failure;
                                // Close does nothing, so anyone waiting on an update result keeps
                                // waiting until a later update finishes.
                                if (showRetryError) {
                                    String title = GET_CONFIGURATION_ERROR_TITLE;
                                    String message = GET_CONFIGURATION_ERROR_MESSAGE;
                                    String okButton = GET_CONFIGURATION_ERROR_RETRY_BUTTON;
                                    String closeButton = null;
                                    applicationLifecycleManager.showError(title, message, okButton, closeButton, new ErrorDialogButtonClosure() {
                                        @Override
                                        public void onPositive() {
                                            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The retry runs as a background task rather than on
                                                    // the dialog's callback thread, and it keeps the
                                                    // original flags.
                                                    updateConfiguration(true, ignoreLock, replaceChilds, notifyUpdateConfigurationListeners);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onNegative() {

                                        }
                                    });
                                } else {
                                    // Without a dialog, the generic network error is shown and
                                    // listeners get the exception message.
                                    NetworkErrorHandlingUtils.getInstance().showNetworkError();
                                    notifyUpdateResultListeners(new UpdateResult(false, e.getLocalizedMessage()));
                                }
                            } catch (Exception e) {
                                GarnetecLogger.logError(TAG, e);
                            }
                            // The permit is handed back once after any handled outcome. The zero
                            // check keeps the count from rising above one, which a second plain
                            // release would cause.
                            if (updateConfigurationSemaphore.availablePermits() == 0) {
                                updateConfigurationSemaphore.release();
                            }
                        } else {
                            // The update is over either way: the latch is counted down so blocked
                            // readers continue.
                            if (configurationUpdateLock != null) {
                                GarnetecLogger.logInfo("ACM UCT", "CountDown configurationUpdateLock");
                                configurationUpdateLock.countDown();
                            }
                            // The permit is handed back before the dialog, so the retry can take
                            // it again. In both dialog cases, listeners are not told of the
                            // failure.
                            if (showRetryError) {
                                if (updateConfigurationSemaphore.availablePermits() == 0) {
                                    updateConfigurationSemaphore.release();
                                }
                                if (result.getResponseCode() == RestServiceRequest.SSL_PEER_UNVERIFIED_ERROR_CODE) {
                                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(
                                            new ErrorDialogButtonClosure() {
                                                @Override
                                                public void onPositive() {
                                                    // This retry calls updateConfiguration directly from
                                                    // the dialog callback, unlike the other retries,
                                                    // which submit a background task.
                                                    updateConfiguration(true, ignoreLock, replaceChilds, notifyUpdateConfigurationListeners);
                                                }

                                                @Override
                                                public void onNegative() {

                                                }
                                            },
                                            updateConfigurationRequest,
                                            result);
                                } else {
                                    String title = GET_CONFIGURATION_ERROR_TITLE;
                                    String message = GET_CONFIGURATION_ERROR_MESSAGE;
                                    String okButton = GET_CONFIGURATION_ERROR_RETRY_BUTTON;
                                    String closeButton = null;
                                    applicationLifecycleManager.showError(title, message, okButton, closeButton, new ErrorDialogButtonClosure() {
                                        @Override
                                        public void onPositive() {
                                            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    updateConfiguration(true, ignoreLock, replaceChilds, notifyUpdateConfigurationListeners);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onNegative() {

                                        }
                                    });
                                }
                            } else {
                                // With no retry dialog, listeners get the failure, and the permit
                                // is handed back.
                                NetworkErrorHandlingUtils.getInstance().showNetworkError();
                                notifyUpdateResultListeners(new UpdateResult(false, result.getWebException(), result.getResponseCode()));
                                if (updateConfigurationSemaphore.availablePermits() == 0) {
                                    updateConfigurationSemaphore.release();
                                }
                            }
                        }
                    }
                });
                // The permit and the latch stay held until the response callback handles the
                // result.
                updateConfigurationRequest.send();
            }
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);

            // Exceptions raised while building or sending the request land here, including the
            // missing stored configuration case. The update is over either way, so waiting readers
            // and queued updates are freed.
            if (configurationUpdateLock != null) {
                GarnetecLogger.logInfo("ACM UCT", "CountDown configurationUpdateLock");
                configurationUpdateLock.countDown();
            }
            if (updateConfigurationSemaphore.availablePermits() == 0) {
                updateConfigurationSemaphore.release();
            }
            // As in the response paths, a retry dialog replaces the listener notification, and its
            // Close does nothing.
            if (showRetryError) {
                String title = GET_CONFIGURATION_ERROR_TITLE;
                String message = GET_CONFIGURATION_ERROR_MESSAGE;
                String okButton = GET_CONFIGURATION_ERROR_RETRY_BUTTON;
                String closeButton = null;
                applicationLifecycleManager.showError(title, message, okButton, closeButton, new ErrorDialogButtonClosure() {
                    @Override
                    public void onPositive() {
                        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                            @Override
                            public void run() {
                                updateConfiguration(true, ignoreLock, replaceChilds, notifyUpdateConfigurationListeners);
                            }
                        });
                    }

                    @Override
                    public void onNegative() {

                    }
                });
            } else {
                notifyUpdateResultListeners(new UpdateResult(false, e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Clears actors, strings, the stored configuration, the color scheme and most saved settings,
     * including the installation id and saved URLs. Because the update stamp is removed, a later
     * setupInitConfiguration fetches the configuration again.
     */
    public void clearConfiguration() {
        GarnetecLogger.logDebug(TAG, "Clear configuration");
        DataBaseManager.getInstance().deleteAll(ActorConfiguration.class);
        DataBaseManager.getInstance().deleteAll(LocalizationString.class);
        // The lock-free read avoids waiting on an update. The no-arg read on the next line returns
        // at once, because a stored configuration exists.
        if (getCurrentConfiguration(true) != null){
            DataBaseManager.getInstance().delete(AppConfiguration.class, "id", getCurrentConfiguration().getId());
            // Dropping the latch without counting it down means later readers no longer wait for
            // the update that created it.
            configurationUpdateLock = null;
        }

        ColorSchemeUtils.getInstance().clearColorScheme();

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove(CONFIGURATION_UPDATE_DATE_KEY);
        editor.remove(CONFIGURATION_INSTALLATION_ID_KEY);
        editor.remove(CONFIGURATION_SELECTED_LANGUAGE_KEY);
        editor.remove(CONFIGURATION_IS_INITIALIZATION_COMPLETE_KEY);
        editor.remove(CONFIGURATION_SERVER_BASE_URL_KEY);
        editor.remove(CONFIGURATION_PROJECT_NAME_KEY);
        editor.remove(CONFIGURATION_BACKEND_URL_KEY);
        editor.commit();
    }

    public void registerInstallation() {
        registerInstallation(true);
    }

    /**
     * Builds an Installation from the current time, platform, push token, app version and selected
     * language. On success the returned id is saved and replaces the stored Installation row.
     */
    public void registerInstallation(final boolean showError) {
        // S is the millisecond count in SimpleDateFormat, so six S letters zero-pad it: 45 ms
        // prints as 000045, not as microseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ");
        dateFormat.setTimeZone(TimeZone.getDefault());

        try {
            final RestServiceRequest postInstallationRequest = GarnetecServiceClient.postInstallationRequest(new Installation(dateFormat.format(new Date()), getPlatform(), FirebaseIdService.getToken(), getAppVersion(), getSelectedLanguage()));
            postInstallationRequest.addListener(new RequestListener() {
                @Override
                public void requestResult(@Nonnull String requestEndpoint, @Nonnull final RestServiceRequestResult result) {
                    if (result.getSuccess()) {
                        Gson gson = new Gson();
                        // An empty body parses to null with Gson. Listeners then still get
                        // success, but no installation id is saved.
                        Installation installation = gson.fromJson(result.getResponse(), Installation.class);

                        if (installation != null) {
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            editor.putString(CONFIGURATION_INSTALLATION_ID_KEY, installation.getId());
                            editor.commit();

                            // Every stored Installation is deleted first, so exactly one row
                            // remains after the add.
                            DataBaseManager.getInstance().deleteAll(Installation.class);
                            DataBaseManager.getInstance().addOrUpdate(installation);
                        }

                        notifyUpdateResultListeners(new UpdateResult(true));
                    } else {
                        // Retry in the dialog always runs again with dialogs on; Close sends the
                        // failure to listeners.
                        if(showError) {
                            NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {
                                    registerInstallation(true);
                                }

                                @Override
                                public void onNegative() {
                                    notifyUpdateResultListeners(new UpdateResult(false, result.getWebException(), result.getResponseCode()));
                                }
                            }, postInstallationRequest, result);
                        } else {
                            notifyUpdateResultListeners(new UpdateResult(false, result.getWebException(), result.getResponseCode()));
                        }
                    }
                }
            });

            postInstallationRequest.send();
        } catch (Exception e) {
            // Exceptions while building the request, such as from reading the push token, reach
            // listeners as a failed result with their message.
            notifyUpdateResultListeners(new UpdateResult(false, e.getLocalizedMessage()));
        }
    }

    /**
     * Sends the current date, platform, token, version and language for the stored installation
     * id. A 401 produces no error dialog; listeners still get the failed result.
     */
    public void updateInstallation() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ");
        df.setTimeZone(TimeZone.getDefault());

        try {
            Installation installation = new Installation(df.format(new Date()), getPlatform(), FirebaseIdService.getToken(),
                    getAppVersion(), getSelectedLanguage());
            // The saved installation id is null until registerInstallation has succeeded, and it
            // is passed as is.
            final RestServiceRequest putInstallationRequest = GarnetecServiceClient.putInstallationRequest(getInstallationId(), installation);

            // Sent through AuthenticationManager with the current session instead of calling send
            // directly.
            AuthenticationManager.getInstance().sendRequestWithGarnetecSession(putInstallationRequest, new RequestListener() {
                @Override
                public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult result) {
                    if (result.getSuccess()) {
                        Gson gson = new Gson();
                        Installation installation = gson.fromJson(result.getResponse(), Installation.class);

                        if (installation != null) {
                            // Replaces the stored Installation row but leaves the saved
                            // installation id unchanged.
                            DataBaseManager.getInstance().deleteAll(Installation.class);
                            DataBaseManager.getInstance().addOrUpdate(installation);
                        }

                        notifyUpdateResultListeners(new UpdateResult(true));
                    } else {
                        if (result.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                            NetworkErrorHandlingUtils.getInstance().showNetworkError();
                        }
                        notifyUpdateResultListeners(new UpdateResult(false, result.getWebException(), result.getResponseCode()));
                    }
                }
            });
        } catch (Exception e) {
            notifyUpdateResultListeners(new UpdateResult(false, e.getLocalizedMessage()));
        }
    }

    /**
     * When the session has no installId, nothing is sent and no listener is notified. When it
     * already carries this installation's id, nothing is sent and listeners get success.
     */
    public void linkInstallationWithSession() {
        final RestServiceRequest getCurrentSessionRequest = GarnetecServiceClient.getSessionRequest();
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(getCurrentSessionRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull final RestServiceRequestResult result) {
                if(result.getSuccess()) {
                    // The cast throws when the session body is not a JSON object; nothing here
                    // catches it.
                    JsonObject sessionJson = (JsonObject) jsonParser.parse(result.getResponse());
                    // The link request is sent when installId is present and either null or
                    // different from the saved installation id.
                    if(sessionJson.has("installId") && (sessionJson.get("installId").isJsonNull() || !sessionJson.get("installId").getAsString().equals(getInstallationId()))) {
                        final RestServiceRequest updateInstallationInSessionRequest = GarnetecServiceClient.updateInstallationInSessionRequest(getInstallationId());
                        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(updateInstallationInSessionRequest, new RequestListener() {
                            @Override
                            public void requestResult(@Nonnull String requestEndpoint, @Nonnull final RestServiceRequestResult result) {
                                if(result.getSuccess()) {
                                    notifyUpdateResultListeners(new UpdateResult(true));
                                } else {
                                    if (result.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                                        // Retry restarts the whole flow, fetching the session
                                        // again before deciding whether to link.
                                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                                                                                              @Override
                                                                                                              public void onPositive() {
                                                                                                                  linkInstallationWithSession();
                                                                                                              }

                                                                                                              @Override
                                                                                                              public void onNegative() {
                                                                                                                  notifyUpdateResultListeners(new UpdateResult(false, result.getWebException(),  result.getResponseCode()));
                                                                                                              }
                                                                                                          }
                                                , updateInstallationInSessionRequest, result);

                                    } else {
                                        notifyUpdateResultListeners(new UpdateResult(false, result.getWebException(),  result.getResponseCode()));
                                    }
                                }
                            }
                        });
                    } else if (sessionJson.has("installId")) {
                        notifyUpdateResultListeners(new UpdateResult(true));
                    }
                } else {
                    if (result.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                                                                              @Override
                                                                                              public void onPositive() {
                                                                                                  linkInstallationWithSession();
                                                                                              }

                                                                                              @Override
                                                                                              public void onNegative() {
                                                                                                  notifyUpdateResultListeners(new UpdateResult(false, result.getWebException(),  result.getResponseCode()));
                                                                                              }
                                                                                          }
                                , getCurrentSessionRequest, result);

                    } else {
                        notifyUpdateResultListeners(new UpdateResult(false, result.getWebException(), result.getResponseCode()));
                    }
                }
            }
        });
    }

    /**
     * Does nothing for null or for the language already selected. The reload runs on a background
     * thread that blocks until an update result arrives.
     */
    public void changeLanguage(@Nullable final String selectedLanguage) {
        if (selectedLanguage != null && !selectedLanguage.equals(getSelectedLanguage())) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    // The language is stored before the request is built, so updateConfiguration
                    // sends the new language.
                    setSelectedLanguage(selectedLanguage);
                    // Actors, strings and data settings for the old language are deleted before
                    // the reload; the stored configuration row itself is kept.
                    DataBaseManager.getInstance().deleteAll(ActorConfiguration.class);
                    DataBaseManager.getInstance().deleteAll(LocalizationString.class);
                    DataBaseManager.getInstance().deleteAll(DataSettings.class);

                    SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
                    // Writing the sentinel makes the following update send it as the since-stamp.
                    sharedPrefsEditor.putString(CONFIGURATION_UPDATE_DATE_KEY, MIN_DATE_STRING);
                    sharedPrefsEditor.commit();

                    // One-shot listener: any update result, success or failure and from any
                    // caller, clears the flag, wakes the waiting thread and removes the listener.
                    addUpdateResultListener(new UpdateResultListener() {
                        @Override
                        public void requestResult(UpdateResult updateResult) {
                            synchronized (changeLanguageMonitor) {
                                awaitChangeLanguageMonitor = false;
                                changeLanguageMonitor.notifyAll();

                                removeUpdateResultListener(this);
                            }
                        }
                    });

                    // Set before the update starts, so a result arriving before the wait below can
                    // clear it. The loop checks the flag again after every wake.
                    awaitChangeLanguageMonitor = true;

                    // The update runs with retry dialogs and ignoreLock, without replacing
                    // children and without configuration listeners. A failure shows a dialog
                    // instead of notifying, so this thread keeps waiting until a later update
                    // result arrives.
                    updateConfiguration(true, true, false, false);

                    synchronized (changeLanguageMonitor) {
                        while(awaitChangeLanguageMonitor) {
                            try {
                                changeLanguageMonitor.wait();
                            } catch(InterruptedException ie) {
                                GarnetecLogger.logError(TAG, ie);
                            }
                        }
                    }

                    // Runs after the new strings are stored, because setSelectedLanguage only
                    // calls init when no language was set before.
                    LocalizationManager.init(context);
                }
            });
        }
    }

    /**
     * Same reload as changeLanguage, with extra steps: per-user caches are cleared first under a
     * progress modal, and the new language is sent with updateInstallation before the
     * configuration is fetched again. Each of the two waits is ended by the next update result,
     * success or not, so the permit of the configuration update is held from before the first wait
     * until the reload starts: an update already in flight is waited out, and plain ones started
     * meanwhile are skipped, instead of their results ending a wait before the new actors are stored.
     */
    public void changeSelectedLanguage(@Nonnull final String selectedLanguage) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

                // A progress modal covers the whole change and is dismissed at the end through its
                // dismiss closure.
                EmptyNavigationActor progressActor = new EmptyNavigationActor();
                lifecycleManager.getRootActor().presentModalActor(progressActor);

                GoogleAnalyticsUtils.getInstance().sendEvent("Settings", "Language Changed", selectedLanguage);

                // Per-user and per-language state is cleared before the language switch. The
                // messenger is moved to its background state, and the analytics session is
                // refreshed last.
                CollectionManager.clearCache();
                OnboardingTaskListActor.clearCache();
                EventMembershipsManager.getInstance().clearCache();
                ObjectViewsManager.getInstance().clearCache();
                BaseCatalogActor.clearSelectedFilterTagsCache();
                MessengerManager.getInstance().appIsGoingBackground();
                UserProfileManager.getInstance().clearCurrentUserProfile();
                NotificationsManager.getInstance().clear();
                FavoritesManager.getInstance().clear();
                RatingsManager.getInstance().clear();
                MessengerBadgeManager.getInstance().clear();
                MenuListActorBadgesManager.clear();
                BottomNavigationActorBadgesManager.clear();
                BadgesManager.getInstance().clearBadgeValues();
                GoogleAnalyticsUtils.getInstance().refreshSession();

                updateConfigurationSemaphore.acquireUninterruptibly();
                // The language is stored after the permit is taken, so the update it will trigger
                // is built with the new language.
                setSelectedLanguage(selectedLanguage);

                addUpdateResultListener(new UpdateResultListener() {
                    @Override
                    public void requestResult(UpdateResult updateResult) {
                        synchronized (changeLanguageMonitor) {
                            awaitChangeLanguageMonitor = false;
                            changeLanguageMonitor.notifyAll();

                            removeUpdateResultListener(this);
                        }
                    }
                });

                awaitChangeLanguageMonitor = true;
                // Sends the new language to the server. Its result, success or failure, ends the
                // first wait, because updateInstallation always notifies, including when it throws
                // before sending.
                updateInstallation();

                synchronized (changeLanguageMonitor) {
                    while (awaitChangeLanguageMonitor) {
                        try {
                            changeLanguageMonitor.wait();
                        } catch (InterruptedException ie) {
                            GarnetecLogger.logError(TAG, ie);
                        }
                    }
                }

                // Same cleanup and sentinel reset as changeLanguage, done only after the
                // installation update has reported.
                DataBaseManager.getInstance().deleteAll(ActorConfiguration.class);
                DataBaseManager.getInstance().deleteAll(LocalizationString.class);
                DataBaseManager.getInstance().deleteAll(DataSettings.class);

                SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
                sharedPrefsEditor.putString(CONFIGURATION_UPDATE_DATE_KEY, MIN_DATE_STRING);
                sharedPrefsEditor.commit();

                // Reloads event memberships, collections and favorites inside the monitor before
                // waking the thread, so they are ready before the root actor is shown.
                addUpdateResultListener(new UpdateResultListener() {
                    @Override
                    public void requestResult(UpdateResult updateResult) {
                        synchronized (changeLanguageMonitor) {
                            EventMembershipsManager.getInstance().init();
                            CollectionManager.preloadCollections();
                            FavoritesManager.getInstance().update();

                            awaitChangeLanguageMonitor = false;
                            changeLanguageMonitor.notifyAll();

                            removeUpdateResultListener(this);
                        }
                    }
                });

                // The flag is set before the permit is released. updateConfiguration with
                // ignoreLock must acquire the permit, so releasing it first is what lets the
                // reload start.
                awaitChangeLanguageMonitor = true;
                updateConfigurationSemaphore.release();
                updateConfiguration(true, true, false, false);

                synchronized (changeLanguageMonitor) {
                    while (awaitChangeLanguageMonitor) {
                        try {
                            changeLanguageMonitor.wait();
                        } catch (InterruptedException ie) {
                            GarnetecLogger.logError(TAG, ie);
                        }
                    }
                }

                LocalizationManager.init(context);

                // Shown after localization is set up again, and then the progress modal is
                // dismissed if it still has a dismiss closure.
                lifecycleManager.showConfigurationRootActor();

                if (progressActor.getDismissClosure() != null) {
                    progressActor.getDismissClosure().execute();
                }
            }
        });
    }

    @Nullable
    public String getInitPageUrl() {
        return initPageUrl;
    }

    /**
     * A saved backend URL wins; otherwise this instance's field is returned, which is null in
     * base-URL and init-page modes.
     */
    @Nullable
    public String getBackendUrl() {
        if (getSavedBackendUrl() != null) {
            return getSavedBackendUrl();
        }

        return backendUrl;
    }

    /**
     * A saved base URL wins. Otherwise the field is returned, which is null in backend and
     * init-page modes.
     */
    @Nonnull
    public String getServerBaseUrl() {
        if (getSavedServerBaseUrl() != null) {
            return getSavedServerBaseUrl();
        }

        return serverBaseUrl;
    }

    /**
     * A saved project name wins. In init-page mode with nothing saved, this returns null.
     */
    @Nullable
    public String getProjectName() {
        if (getSavedProjectName() != null) {
            return getSavedProjectName();
        }

        return projectName;
    }

    @Nonnull
    public String getAppVersion() {
        return appVersion;
    }

    @Nonnull
    public String getPlatform() {
        return platform;
    }

    /**
     * Null until a language has been stored, and again after clearConfiguration.
     */
    @Nullable
    public String getSelectedLanguage() {
        return sharedPrefs.getString(CONFIGURATION_SELECTED_LANGUAGE_KEY, null);
    }

    /**
     * Committed synchronously, so a request built right after this call reads the new value.
     */
    public void setSelectedLanguage(@Nonnull String value) {
        String oldValue = getSelectedLanguage();
        SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
        sharedPrefsEditor.putString(CONFIGURATION_SELECTED_LANGUAGE_KEY, value);
        sharedPrefsEditor.commit();

        // Only the first assignment, from null or empty, calls LocalizationManager.init. The
        // language-change methods call it themselves once the new strings are stored.
        if (oldValue == null || oldValue.isEmpty()){
            LocalizationManager.init(context);
        }
    }

    /**
     * Returns the stored configuration at once when one exists, even during an update. It waits on
     * the latch only when nothing is stored and an update is running.
     */
    @Nullable
    public AppConfiguration getCurrentConfiguration() {
        GarnetecLogger.logInfo("ACM UCT", "Get current configuration");
        AppConfiguration config = DataBaseManager.getInstance().getFirstObject(AppConfiguration.class);
        if (config != null)
            return config;

        return getCurrentConfiguration(false);
    }

    @Nullable
    public Installation getCurrentInstallation() {
        return DataBaseManager.getInstance().getFirstObject(Installation.class);
    }

    /**
     * With withoutUpdateLock true the latch is skipped. An interrupted wait is logged and the
     * database is read anyway.
     */
    @Nullable
    public AppConfiguration getCurrentConfiguration(boolean withoutUpdateLock) {
        if (configurationUpdateLock != null && !withoutUpdateLock){
            try {
                GarnetecLogger.logInfo("ACM UCT", "Await configurationUpdateLock");
                configurationUpdateLock.await();
            }catch (InterruptedException ie) {
                GarnetecLogger.logError(TAG, ie);
            }
        }
        GarnetecLogger.logInfo("ACM UCT", "Get current configuration");
        return DataBaseManager.getInstance().getFirstObject(AppConfiguration.class);
    }

    /**
     * The old configuration is deleted by its id, and all Language, DataSettings and ServiceParams
     * rows are cleared before the new one is added, so rows from the old configuration are not
     * mixed with the new ones.
     */
    private void setCurrentConfiguration(@Nonnull AppConfiguration value) {
        AppConfiguration config = DataBaseManager.getInstance().getFirstObject(AppConfiguration.class);
        if (config != null) {
            DataBaseManager.getInstance().delete(AppConfiguration.class, "id", config.getId());
        }

        DataBaseManager.getInstance().deleteAll(Language.class);
        DataBaseManager.getInstance().deleteAll(DataSettings.class);
        DataBaseManager.getInstance().deleteAll(ServiceParams.class);

        DataBaseManager.getInstance().addOrUpdate(value);

        // The color scheme is cleared after every stored configuration change.
        ColorSchemeUtils.getInstance().clearColorScheme();
    }

    /**
     * Also clears the color scheme, as storing a configuration does.
     */
    public void setIsInitializationComplete(boolean value) {
        SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
        sharedPrefsEditor.putBoolean(CONFIGURATION_IS_INITIALIZATION_COMPLETE_KEY, value);
        sharedPrefsEditor.commit();

        ColorSchemeUtils.getInstance().clearColorScheme();
    }

    public boolean getIsInitializationComplete() {
        return sharedPrefs.getBoolean(CONFIGURATION_IS_INITIALIZATION_COMPLETE_KEY, false);
    }

    /**
     * Null until registerInstallation succeeds; clearConfiguration removes it.
     */
    public String getInstallationId() {
        return sharedPrefs.getString(CONFIGURATION_INSTALLATION_ID_KEY, null);
    }

    /**
     * Zero when never set. This class only stores the value, so incrementing it is left to the
     * caller.
     */
    public int getLaunchCount() {
        return sharedPrefs.getInt(CONFIGURATION_LAUNCH_COUNT_KEY, 0);
    }

    public void setLaunchCount(int value) {
        SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
        sharedPrefsEditor.putInt(CONFIGURATION_LAUNCH_COUNT_KEY, value);
        sharedPrefsEditor.commit();
    }

    /**
     * Stored as epoch milliseconds, with zero meaning unset. A date of 0 ms is therefore read back
     * as null.
     */
    @Nullable
    public Date getNextUpdateDateTime() {
        long nextUpdateDateTime = sharedPrefs.getLong(CONFIGURATION_NEXT_UPDATE_DATE_TIME_KEY, 0);

        if (nextUpdateDateTime != 0) {
            return new Date(nextUpdateDateTime);
        }

        return null;
    }

    public void setNextUpdateDateTime(@Nonnull Date value) {
        SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
        sharedPrefsEditor.putLong(CONFIGURATION_NEXT_UPDATE_DATE_TIME_KEY, value.getTime());
        sharedPrefsEditor.commit();
    }

    /**
     * Returns the raw text of config.json from the assets, not the parsed values.
     */
    public String getConfigInfo () {
        return JsonUtilities.getAssetsFileAsString(DEFAULT_CONFIG_FILE_NAME, context.getAssets());
    }

    @Nullable
    public String getBuildInfo() {
        return JsonUtilities.getAssetsFileAsString(DEFAULT_BUILD_INFO_FILE_NAME, context.getAssets());
    }

    /**
     * Same JSON without a session object: session fields appear only when a user is authenticated.
     */
    @Nonnull
    public String getSessionFromNativeJson(BaseNavigationActor actor) {
        return getSessionFromNativeJson(actor, null);
    }

    private static final String SESSION_FROM_NATIVE_INSTALLATION_ID_KEY = "installationId";
    private static final String SESSION_FROM_NATIVE_SESSION_ID_KEY = "sessionId";
    private static final String SESSION_FROM_NATIVE_REFRESH_TOKEN_KEY = "refreshToken";
    private static final String SESSION_FROM_NATIVE_USER_ID_KEY = "userId";
    private static final String SESSION_FROM_NATIVE_LANGUAGE_KEY = "language";
    private static final String SESSION_FROM_NATIVE_APP_VERSION_KEY = "appVersion";
    private static final String SESSION_FROM_NATIVE_BASE_URL_KEY = "baseUrl";
    private static final String SESSION_FROM_NATIVE_BACKEND_URL_KEY = "backendUrl";
    private static final String SESSION_FROM_NATIVE_PROJECT_NAME_KEY = "projectName";
    private static final String SESSION_FROM_NATIVE_APP_PLATFORM_KEY = "appPlatform";
    private static final String SESSION_FROM_NATIVE_IS_ANONYMOUS_KEY = "isAnonymous";
    private static final String SESSION_FROM_NATIVE_COLOR_SCHEME_KEY = "colorScheme";

    private static final String SESSION_FROM_NATIVE_ERROR_KEY = "error";

    private static final String SESSION_FROM_NATIVE_USER_PROFILE_KEY = "userProfile";
    private static final String SESSION_FROM_NATIVE_USER_PROFILE_EMAIL_KEY = "email";
    private static final String SESSION_FROM_NATIVE_USER_PROFILE_LAST_NAME_KEY = "lastName";
    private static final String SESSION_FROM_NATIVE_USER_PROFILE_FIRST_NAME_KEY = "firstName";
    private static final String SESSION_FROM_NATIVE_USER_PROFILE_MIDDLE_NAME_KEY = "middleName";
    private static final String SESSION_FROM_NATIVE_USER_PROFILE_GROUPS_KEY = "groupIds";
    private static final String SESSION_FROM_NATIVE_USER_RSA_KEY = "key";


    /**
     * Builds a JSON string of installation, session, language, version, URL, project, platform and
     * anonymous flag. It then either returns early with an error object, or adds the actor's color
     * scheme, the user profile and the RSA key.
     */
    @Nonnull
    public String getSessionFromNativeJson(@Nullable BaseNavigationActor currentActor, @Nullable SessionObject sessionObject) {
        JsonObject json = new JsonObject();
        json.addProperty(SESSION_FROM_NATIVE_INSTALLATION_ID_KEY, getInstallationId());
        // Session fields are added when a user is authenticated or a session object is given. Each
        // takes the session object's value when that value is non-empty and
        // AuthenticationManager's otherwise.
        if (AuthenticationManager.getInstance().userAuthenticated() || sessionObject != null) {
            json.addProperty(SESSION_FROM_NATIVE_SESSION_ID_KEY,    ((sessionObject != null && !sessionObject.getSessionId().isEmpty())
                    ? sessionObject.getSessionId() : AuthenticationManager.getInstance().getSessionId()));
            json.addProperty(SESSION_FROM_NATIVE_REFRESH_TOKEN_KEY, ((sessionObject != null && !sessionObject.getRefreshToken().isEmpty())
                    ? sessionObject.getRefreshToken() : AuthenticationManager.getInstance().getRefreshToken()));
            // The session object's user id is parsed as a decimal integer, so "42" is written as
            // the number 42, and a non-numeric id throws NumberFormatException out of this method.
            json.addProperty(SESSION_FROM_NATIVE_USER_ID_KEY,       ((sessionObject != null && !sessionObject.getUserId().isEmpty())
                    ? Integer.valueOf(sessionObject.getUserId()) : AuthenticationManager.getInstance().getUserId()));
        }
        json.addProperty(SESSION_FROM_NATIVE_LANGUAGE_KEY, getSelectedLanguage());
        json.addProperty(SESSION_FROM_NATIVE_APP_VERSION_KEY, getAppVersion());
        // Exactly one URL key is written. backendUrl is used when either the configured backend
        // URL or the session object's backend URL is non-empty. For example, with no backend
        // anywhere and a session base URL of "", getServerBaseUrl is written as baseUrl.
        if ((getBackendUrl() == null || getBackendUrl().isEmpty()) &&
                (sessionObject == null || sessionObject.getBackendUrl().isEmpty())) {
            json.addProperty(SESSION_FROM_NATIVE_BASE_URL_KEY, ((sessionObject != null && !sessionObject.getBaseUrl().isEmpty())
                    ? sessionObject.getBaseUrl() : getServerBaseUrl()));
        } else {
            json.addProperty(SESSION_FROM_NATIVE_BACKEND_URL_KEY, ((sessionObject != null && !sessionObject.getBackendUrl().isEmpty())
                    ? sessionObject.getBackendUrl() : getBackendUrl()));
        }
        json.addProperty(SESSION_FROM_NATIVE_PROJECT_NAME_KEY, ((sessionObject != null && !sessionObject.getProjectName().isEmpty())
                ? sessionObject.getProjectName() : getProjectName()));
        json.addProperty(SESSION_FROM_NATIVE_APP_PLATFORM_KEY, getPlatform());
        // The anonymous flag always comes from AuthenticationManager, even when a session object
        // is given.
        json.addProperty(SESSION_FROM_NATIVE_IS_ANONYMOUS_KEY, AuthenticationManager.getInstance().isAnonymousUser());

        // An error that is a JSON object ends the build early, so the color scheme, profile and
        // RSA key are left out.
        if (sessionObject instanceof WebFormLoginActorView.SessionObjectWithError) {
            WebFormLoginActorView.SessionObjectWithError sessionObjectWithError = (WebFormLoginActorView.SessionObjectWithError) sessionObject;
            if (sessionObjectWithError.getError() != null && sessionObjectWithError.getError().isJsonObject()) {
                json.add(SESSION_FROM_NATIVE_ERROR_KEY, sessionObjectWithError.getError());
                return json.toString();
            }
        }
        // Only the four panel and accent colors are copied from the actor's current scheme.
        if (currentActor != null) {
            JsonObject colorScheme = new JsonObject();
            colorScheme.addProperty("panel_background", currentActor.getCurrentColorScheme().get("panel_background"));
            colorScheme.addProperty("panel_foreground", currentActor.getCurrentColorScheme().get("panel_foreground"));
            colorScheme.addProperty("panel_accent", currentActor.getCurrentColorScheme().get("panel_accent"));
            colorScheme.addProperty("accent", currentActor.getCurrentColorScheme().get("accent"));
            json.add(SESSION_FROM_NATIVE_COLOR_SCHEME_KEY, colorScheme);
        }

        // The profile is added only for an authenticated user whose profile is loaded. A null
        // group list gives an empty groupIds array.
        if (AuthenticationManager.getInstance().userAuthenticated() && UserProfileManager.getInstance().getCurrentUserProfile() != null) {
            JsonObject userProfile = new JsonObject();
            userProfile.addProperty(SESSION_FROM_NATIVE_USER_PROFILE_LAST_NAME_KEY, UserProfileManager.getInstance().getCurrentUserProfile().getLastName());
            userProfile.addProperty(SESSION_FROM_NATIVE_USER_PROFILE_FIRST_NAME_KEY, UserProfileManager.getInstance().getCurrentUserProfile().getFirstName());
            userProfile.addProperty(SESSION_FROM_NATIVE_USER_PROFILE_MIDDLE_NAME_KEY, UserProfileManager.getInstance().getCurrentUserProfile().getMiddleName());
            userProfile.addProperty(SESSION_FROM_NATIVE_USER_PROFILE_EMAIL_KEY, UserProfileManager.getInstance().getCurrentUserProfile().getEmail());
            JsonArray groupIdsArray = new JsonArray();
            List<String> groupIdsList = UserProfileManager.getInstance().getCurrentUserProfile().getGroupIdsList();
            if (groupIdsList != null) {
                for (String id : groupIdsList) {
                    groupIdsArray.add(id);
                }
            }
            userProfile.add(SESSION_FROM_NATIVE_USER_PROFILE_GROUPS_KEY, groupIdsArray);
            json.add(SESSION_FROM_NATIVE_USER_PROFILE_KEY, userProfile);
        }
        // The key comes from CryptoUtils, not from the saved RSA key in preferences, and is left
        // out when null.
        String rsaKey = CryptoUtils.getInstance().getRsaKey();
        if(rsaKey != null)
            json.addProperty(SESSION_FROM_NATIVE_USER_RSA_KEY, rsaKey);
        return json.toString();
    }

    @Nullable
    private String getSavedBackendUrl() {
        return sharedPrefs.getString(CONFIGURATION_BACKEND_URL_KEY, null);
    }

    private void setSavedBackendUrl(@Nullable String configBackendUrl) {
        SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
        sharedPrefsEditor.putString(CONFIGURATION_BACKEND_URL_KEY, configBackendUrl);
        sharedPrefsEditor.commit();
    }

    @Nullable
    public String getSavedRSAKey() {
        return sharedPrefs.getString(SAVED_RSA_KEY, null);
    }

    /**
     * Null removes the entry rather than storing an empty value.
     */
    public void setSavedRSAKey(@Nullable String key) {
        SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
        if(key != null)
            sharedPrefsEditor.putString(SAVED_RSA_KEY, key);
        else
            sharedPrefsEditor.remove(SAVED_RSA_KEY);
        sharedPrefsEditor.commit();
    }

    @Nullable
    private String getSavedServerBaseUrl() {
        return sharedPrefs.getString(CONFIGURATION_SERVER_BASE_URL_KEY, null);
    }

    private void setSavedServerBaseUrl(@Nullable String serverBaseUrl) {
        SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
        sharedPrefsEditor.putString(CONFIGURATION_SERVER_BASE_URL_KEY, serverBaseUrl);
        sharedPrefsEditor.commit();
    }

    @Nullable
    private String getSavedProjectName() {
        return sharedPrefs.getString(CONFIGURATION_PROJECT_NAME_KEY, null);
    }

    private void setSavedProjectName(@Nullable String projectName) {
        SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
        sharedPrefsEditor.putString(CONFIGURATION_PROJECT_NAME_KEY, projectName);
        sharedPrefsEditor.commit();
    }

    /**
     * Null unless config.json supplied defaultColorScheme.
     */
    public static String getConfigColorScheme() {
        return configColorScheme;
    }

    /**
     * Null unless config.json supplied authByPin.
     */
    public static String getConfigAuthByPinParams() {
        return configAuthByPinParams;
    }

    /**
     * True when a backend URL exists on only one side, or both exist and differ. With no backend
     * URL on either side, it compares base URL and project name, and any null counts as a change.
     * For example, init-page mode with nothing saved returns true, because serverBaseUrl is null.
     */
    public boolean  isBackendChanged() {
        return backendUrl != null && getSavedBackendUrl() == null ||
                backendUrl == null && getSavedBackendUrl() != null ||
                backendUrl != null && getSavedBackendUrl() != null && !backendUrl.equals(getSavedBackendUrl()) ||
                backendUrl == null && getSavedBackendUrl() == null && (
                        serverBaseUrl == null || projectName == null || getSavedServerBaseUrl() == null || getSavedProjectName() == null ||
                                !serverBaseUrl.equals(getSavedServerBaseUrl()) || !projectName.equals(getSavedProjectName()));
    }

    /**
     * Removing the stamp lets setupInitConfiguration fetch the full configuration. A successful
     * fetch then triggers a full update that replaces actors and strings, and the root actor is
     * shown with the progress modal's dismiss closure.
     */
    public void reloadConfiguration() {
        SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
        sharedPrefsEditor.remove(CONFIGURATION_UPDATE_DATE_KEY);
        sharedPrefsEditor.commit();

        final ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        final EmptyNavigationActor progressActor = new EmptyNavigationActor();
        // The modal stays up through any error dialogs of the first fetch. It is dismissed only
        // when a result finally reaches the listener.
        lifecycleManager.getRootActor().presentModalActor(progressActor);

        addUpdateResultListener(new UpdateResultListener() {
            @Override
            public void requestResult(UpdateResult updateResult) {
                if (updateResult.isSuccess()) {
                    // Added only after the first fetch succeeds. It ends the flow on the next
                    // update result, showing the root actor on success or dismissing the modal on
                    // failure.
                    addUpdateResultListener(new UpdateResultListener() {
                        @Override
                        public void requestResult(UpdateResult updateResult) {
                            if (updateResult.isSuccess()) {
                                lifecycleManager.showConfigurationRootActor(progressActor.getDismissClosure());
                            } else {
                                if (progressActor.getDismissClosure() != null) {
                                    progressActor.getDismissClosure().execute();
                                }
                            }
                            removeUpdateResultListener(this);
                        }
                    });
                    // ignoreLock makes this wait for any running update instead of being skipped,
                    // and replaceChilds makes the response the complete set of stored actors and
                    // strings.
                    updateConfiguration(false, true, true, false);
                } else {
                    if (progressActor.getDismissClosure() != null) {
                        progressActor.getDismissClosure().execute();
                    }
                }
                removeUpdateResultListener(this);
            }
        });
        // Runs with error dialogs on, so a failed first fetch offers a retry. Choosing Close sends
        // the failure that dismisses the modal.
        setupInitConfiguration();
    }

    /**
     * Returns the static list itself, not a copy. It changes when setupConfiguration(Context)
     * clears and refills it.
     */
    @Nonnull
    public List<Pair<String, String>> getCertificatePinningList() {
        return certificatePinningList;
    }
}
