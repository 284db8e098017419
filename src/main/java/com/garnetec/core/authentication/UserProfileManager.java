/*
 * Keeps the signed-in user's profile and looks up other users' profiles, last-activity dates and
 * profile settings. It works through the local database, CollectionManager and authenticated REST
 * requests sent via AuthenticationManager. A single lazily built instance reads the "userProfile"
 * service parameters from the app configuration, and its profile schema id gates the profile
 * queries: when the id is missing, an error dialog is shown instead. The current profile sits in a
 * static field backed by the database, and a refresh time saved in SharedPreferences decides when
 * it is reloaded from the server, so init must run before that time is read or written. Network
 * calls block by waiting on a private monitor until the request callback, or the answer to a retry
 * dialog, clears a flag; the class also draws initials-on-color avatars and tells listeners on a
 * background thread when the current profile changes.
 */
package com.garnetec.core.authentication;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.garnetec.core.R;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.DataSettingsManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.UserActivityItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.navigationactors.UserProfileActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.queries.BaseQuery;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.JsonUtilities;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.MediaType;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Instance state, meaning the settings read from configuration and the listener queue, lives on
 * the singleton. The current-profile cache, its refresh time and the per-user lock map are static,
 * so they are shared with any instance created after destroy.
 */
@SuppressWarnings("unchecked")
public class UserProfileManager {
    private static final String TAG = UserProfileManager.class.getSimpleName();

    /**
     * Fifteen minutes (15 × 60 × 1000 = 900,000 ms). getCurrentUserProfile reloads from the server
     * once now is past the stored refresh time plus this value: after a refresh at 10:00:00 the
     * profile is reused until 10:15:00 and reloaded on the first call after that.
     */
    public static final long USER_PROFILE_CACHE_TIMEOUT = 15 * 60 * 1000;

    /**
     * Returned by getUnknownUserTitle.
     */
    public static final String UNKNOWN_USER_NAME = "User";

    /**
     * One permit, so only one thread at a time runs the cache check and possible blocking reload
     * in getCurrentUserProfile.
     */
    private static final Semaphore getCurrentUserProfileSemaphore = new Semaphore(1);

    /**
     * JSON array holding one group id; getCurrentUserProfile gives it to the placeholder profile
     * it builds for anonymous users, for whom no profile request is sent.
     */
    public static final String ANONYMOUS_USER_GROUP = "[\"00000000-0000-0000-0000-000000000000\"]";

    /**
     * Same JSON-array form as ANONYMOUS_USER_GROUP.
     */
    public static final String WITHOUT_PROFILE_USER_GROUP = "[\"00000000-0000-0000-0000-000000000001\"]";

    /**
     * One hour (3,600,000 ms). getUsersActivity serves a stored activity entry only while it is
     * younger than this: an entry refreshed 59 minutes ago is used, and one refreshed 60 minutes
     * ago is fetched again.
     */
    public static final long LAST_ACTIVITY_CACHE_PERIOD_IN_MILLIS = 60 * 60 * 1000;

    /**
     * Looked up under UserProfileActor's localization by showProfileSchemaIdError for the dialog
     * message.
     */
    public static final String LOCALIZATION_SCHEMA_NOT_FOUND_KEY = "SchemaNotFoundError";

    /**
     * Both this key and the alert key are passed to LocalizationManager.getCoreLocalizedString for
     * the schema error dialog in showProfileSchemaIdError.
     */
    public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "CloseButton";
    public static final String LOCALIZATION_ALERT_KEY = "Alert";

    /**
     * Maps a user id to the semaphore that serializes profile fetches for that user. Entries are
     * created on demand by acquireUserProfileSynchronizer and removed by
     * releaseUserProfileSynchronizer when nobody waits; both of them touch the map only while
     * holding getUserProfilesSemaphore.
     */
    private static final HashMap<Integer, Semaphore> getUserProfilesSynchronizer = new HashMap<>();
    /**
     * Fair single-permit lock for the map above, held for short lookups and given back before
     * waiting on a per-user semaphore.
     */
    private static final Semaphore getUserProfilesSemaphore = new Semaphore(1, true);

    /**
     * Null until init runs. The cache-time getter and setter dereference it, so init must come
     * before any cache-time access, including a getCurrentUserProfile call that checks the cache.
     */
    private static SharedPreferences sharedPrefs;
    /**
     * Key under which the refresh time is stored as milliseconds since the epoch.
     */
    private static final String UPDATE_USER_PROFILE_TIME_KEY = "updateUserProfileCacheTime";

    /**
     * Static current-profile cache, shared by every instance, returned by getCurrentUserProfile
     * and replaced by successful loads, updates and creates; clearCurrentUserProfile resets it.
     */
    @Nullable
    private static UserProfileItem cachedUserProfileItem;
    /**
     * In-memory copy of the saved refresh time; null means it has not been read from
     * SharedPreferences yet or was cleared.
     */
    private static Date updateUserProfileCacheTime;

    public static final long ONE_MINUTE_IN_MILLIS = 60000;

    /**
     * Listeners called by notifyUpdateCurrentProfileListeners. A LinkedBlockingQueue iterates
     * weakly consistently, so adding or removing a listener while a notification runs does not
     * throw.
     */
    private LinkedBlockingQueue<UpdateCurrentProfileListener> updateCurrentProfileListeners;
    /**
     * Sixteen colors, indexed 0–15 by the single hex digit getUserIconColor takes from an id;
     * index 0 is also the fallback for a profile without an id.
     */
    private String[] generatedUserIconColors = new String[] {"#F44336", "#E91E63", "#9C27B0", "#673AB7",
            "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A",
            "#CDDC39", "#FFC107", "#FF9800", "#FF5722", "#03A9F4"};

    /**
     * Singleton created lazily by getInstance and dropped by destroy.
     */
    private static UserProfileManager instance;

    /**
     * Profile field holding the numeric user id; used in local and collection queries and in the
     * delete of the current profile.
     */
    private final String JSON_USER_ID_KEY = "userId";

    /**
     * Name of the service entry in the app configuration whose params string holds the keys below.
     */
    private final String JSON_SERVICE_KEY = "userProfile";
    private final String JSON_SERVICE_SCHEMA_ID_KEY = "schemaId";
    private final String JSON_SERVICE_INDICATOR_ENABLED_KEY = "isActivityIndicatorEnabled";
    private final String JSON_SERVICE_EDIT_PROFILES_GROUP_KEY = "profileEditable";
    private final String JSON_SERVICE_EDITABLE_FIELDS_KEY = "profileEditableFields";
    private final String JSON_SERVICE_VISIBLE_FIELDS_KEY = "profileVisibleFields";
    private final String JSON_SERVICE_CONTACT_AVAILABLE_FOR_GROUP_KEY = "contactsAvailableForGroups";
    private final String JSON_SOCIAL_FEEDS_SCHEMA_IDS_KEY = "socialFeedSchemaIds";
    private final String JSON_IGNORED_USER_GROUPS_IDS_KEY = "ignoredUserGroupIds";

    /**
     * Collection schema of user profiles, read from configuration. It stays null when the params
     * lack schemaId, and the profile queries then show the schema error instead of querying.
     */
    private String profileSchemaId;

    /**
     * Stays true when the configuration has no isActivityIndicatorEnabled key.
     */
    private boolean activityIndicatorEnabled = true;
    /**
     * Raised by getCurrentUserProfile when a reload brings groups the cached profile lacked.
     * Nothing here lowers it, so callers reset it through the setter after acting on it.
     */
    private boolean currentUserProfileGroupsChanged;
    /**
     * Per-field access groups from profileEditableFields, keyed by field name; null while the
     * configuration has not supplied them.
     */
    private HashMap<String, EditProfileAccessGroupsTuple> editableFields;
    /**
     * Per-field visibility groups keyed by field name, set by getProfileSettingsFromConfiguration
     * with a built-in default when the key is missing.
     */
    private HashMap<String, EditProfileAccessGroupsTuple> visibleFields;
    private EditProfileAccessGroupsTuple editProfileAccessGroupsTuple;
    /**
     * Starts as an empty list and is replaced only if the configuration lists
     * contactsAvailableForGroups.
     */
    private List<String> contactsAvailableForGroups;
    private List<String> socialFeedSchemaIds;
    private List<String> ignoredUserGroupsIds;

    /**
     * Makes the check-and-set of isShowProfileSchemaIdError atomic, so concurrent schema errors
     * open one dialog.
     */
    private Semaphore showProfileSchemaIdErrorSemaphore;
    /**
     * True while the schema error dialog is up; only that dialog's positive button resets it.
     */
    private boolean isShowProfileSchemaIdError;

    /**
     * Remembers a clear request made before init, since clearing needs sharedPrefs; init carries
     * it out once and resets it.
     */
    private static boolean mClearCacheUpdateTimeOnInit = false;

    /**
     * Opens the private "userProfileManager" preferences and applies any clear requested earlier.
     */
    public static void init(@Nonnull Context context) {
        sharedPrefs = context.getSharedPreferences("userProfileManager", Context.MODE_PRIVATE);
        if(mClearCacheUpdateTimeOnInit) {
            setUpdateUserProfileCacheTime(null);
            mClearCacheUpdateTimeOnInit = false;
        }
    }

    /**
     * Clears the saved refresh time now, or after init if preferences are not open yet. Either way
     * the next getCurrentUserProfile finds the cache expired and reloads.
     */
    public static void requestClearCacheUpdateTimeOnInit() {
        if(sharedPrefs == null) {
            mClearCacheUpdateTimeOnInit = true;
        }else {
            setUpdateUserProfileCacheTime(null);
        }
    }

    /**
     * Sets up the listener queue, an empty contact-group list and the fair schema-error semaphore
     * before reading configuration, so settings absent from the configuration keep these defaults.
     */
    public UserProfileManager() {
        updateCurrentProfileListeners = new LinkedBlockingQueue<>();
        contactsAvailableForGroups = new LinkedList<>();
        showProfileSchemaIdErrorSemaphore = new Semaphore(1, true);
        isShowProfileSchemaIdError = false;
        getProfileSettingsFromConfiguration();
    }

    /**
     * Returns the shared instance, building it on first use. Because construction reads the
     * configuration, the settings reflect the configuration at that moment until destroy drops the
     * instance.
     */
    @Nonnull
    public static UserProfileManager getInstance() {
        if (instance == null) {
            instance = new UserProfileManager();
        }
        return instance;

    }

    /**
     * Drops the singleton and deletes every stored UserProfileItem and UserActivityItem as well as
     * the per-user lock map, so the next getInstance rereads configuration;
     * clearCurrentUserProfile is what resets the in-memory profile and refresh time.
     */
    public static void destroy() {
        if (instance != null) {
            instance = null;
        }
        clearUserActivityCache();
        DataBaseManager.getInstance().deleteAll(UserProfileItem.class);
        getUserProfilesSynchronizer.clear();
    }

    /**
     * Deletes all stored activity entries, so the next getUsersActivity fetches every requested
     * user from the server.
     */
    public static void clearUserActivityCache() {
        DataBaseManager.getInstance().deleteAll(UserActivityItem.class);
    }

    /**
     * Same as getCurrentUserProfile(false), which honors the fifteen-minute cache.
     */
    @Nullable
    public UserProfileItem getCurrentUserProfile() {
        return getCurrentUserProfile(false);
    }

    /**
     * Returns the signed-in user's profile, reloading it from the server when asked or when the
     * cache has expired. The result is null if authentication is not initialized or nothing was
     * found. The in-memory copy is filled from the database first, so an expired cache still
     * returns the stored profile if the reload fails. May block on the network and on user
     * dialogs.
     */
    @Nullable
    public UserProfileItem getCurrentUserProfile(boolean ignoreCache) {
        // An interrupted acquire is only logged, and the method goes on without the permit.
        try {
            getCurrentUserProfileSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        // The early return must give the permit back, or every later caller would block on the
        // acquire above.
        if (!AuthenticationManager.isInitialized()) {
            if (getCurrentUserProfileSemaphore.availablePermits() == 0) {
                getCurrentUserProfileSemaphore.release();
            }
            return null;
        }

        Date nowDate = new Date();
        Integer currentUserId = AuthenticationManager.getInstance().getUserId();

        WhereQuery equalsQuery = new WhereQuery().equals(JSON_USER_ID_KEY, currentUserId.intValue());

        // Seeds the static cache from the local database when it is empty, for example after a
        // restart, before deciding whether to reload.
        if (cachedUserProfileItem == null) {
            List<UserProfileItem> profileItems = DataBaseManager.getInstance().getItems(UserProfileItem.class, getProfileSchemaId(), equalsQuery);
            if (profileItems != null && profileItems.size() > 0) {
                cachedUserProfileItem = profileItems.get(0);
            }
        }

        // No stored time reads as the epoch, so the comparison is true and a reload happens.
        // Example: after a refresh at t = 1,000,000 ms, a reload happens only once now exceeds
        // 1,900,000.
        if (ignoreCache || getUpdateUserProfileCacheTime() == null || nowDate.getTime() > getUpdateUserProfileCacheTime().getTime() + USER_PROFILE_CACHE_TIMEOUT) {

            // Anonymous users get an in-memory placeholder carrying only ANONYMOUS_USER_GROUP. It
            // is not stored and no refresh time is set, so every expired-cache call rebuilds it.
            if (AuthenticationManager.getInstance().isAnonymousUser()) {
                UserProfileItem emptyItem = new UserProfileItem();
                emptyItem.setGroupIds(ANONYMOUS_USER_GROUP);
                cachedUserProfileItem = emptyItem;
            } else {
                String profileSchemaId = getProfileSchemaId();
                if (profileSchemaId != null) {
                    // ignoreCache is passed as showError, so a forced refresh offers a retry
                    // dialog on general failures while routine expiry fails silently.
                    ForceLoadProfileTuple loadResult = forceLoadCurrentUserProfile(ignoreCache);
                    if (!loadResult.loadUserProfileError) {
                        UserProfileItem loadedProfileItem = loadResult.loadedUserProfileItem;
                        // Flags a group change when either profile or either group list is null,
                        // or when the reload has a group the cached profile lacks. Cached [A,B]
                        // with loaded [A] leaves the flag as it is; cached [A] with loaded [A,C]
                        // raises it.
                        if (cachedUserProfileItem == null || loadedProfileItem == null ||
                                cachedUserProfileItem.getGroupIdsList() == null || loadedProfileItem.getGroupIdsList() == null ||
                                !cachedUserProfileItem.getGroupIdsList().containsAll(loadedProfileItem.getGroupIdsList())) {
                            setCurrentUserProfileGroupsChanged(true);
                        }
                        // A successful load always carries a parsed profile, which replaces the
                        // cache here.
                        cachedUserProfileItem = loadedProfileItem;
                        setUpdateUserProfileCacheTime(nowDate);
                    } else if (loadResult.userProfileNotFound) {
                        setUpdateUserProfileCacheTime(nowDate);
                    }
                } else {
                    // Without a schema id no reload is attempted, and the previous cache, possibly
                    // null, is returned.
                    showProfileSchemaIdError();
                }
            }
        }

        // Releases only when no permit is free, so the semaphore never rises above one permit.
        if (getCurrentUserProfileSemaphore.availablePermits() == 0) {
            getCurrentUserProfileSemaphore.release();
        }

        return cachedUserProfileItem;
    }

    /**
     * Deletes the current user's stored profile and resets the in-memory copy and saved refresh
     * time. The next getCurrentUserProfile then finds nothing locally and reloads from the server.
     */
    public void clearCurrentUserProfile() {
        DataBaseManager.getInstance().delete(UserProfileItem.class, JSON_USER_ID_KEY, AuthenticationManager.getInstance().getUserId());
        cachedUserProfileItem = null;
        setUpdateUserProfileCacheTime(null);
    }

    /**
     * Looks up one user's profile by numeric user id. When a local row exists, its record id is
     * passed to CollectionManager.getItem; otherwise the collection is queried by userId and the
     * first match is taken. Being synchronized on the instance, it also excludes
     * getUserProfileFromCache while it runs.
     */
    @Nullable
    public synchronized UserProfileItem getUserProfile(final int userId) {
        UserProfileItem userProfileItem = null;
        String profileSchemaId = getProfileSchemaId();
        if (profileSchemaId != null) {
            WhereQuery equalsQuery = new WhereQuery().equals(JSON_USER_ID_KEY, userId);
            // Without data settings for the schema nothing is looked up, and null is returned
            // without an error dialog.
            if (DataSettingsManager.getDataSettings(getProfileSchemaId()) != null) {
                List<UserProfileItem> profileItems = DataBaseManager.getInstance().getItems(UserProfileItem.class, getProfileSchemaId(), equalsQuery);
                if (profileItems != null && profileItems.size() > 0) {
                    userProfileItem = CollectionManager.getItem(UserProfileItem.class, getProfileSchemaId(), profileItems.get(0).getId());
                } else {
                    CollectionItems<UserProfileItem> userProfileItemCollectionItems = CollectionManager.getItems(UserProfileItem.class, getProfileSchemaId(), equalsQuery);
                    if (userProfileItemCollectionItems.getItems() != null && userProfileItemCollectionItems.getItems().size() > 0) {
                        userProfileItem = userProfileItemCollectionItems.getItems().get(0);
                    }
                }
            }
        } else {
            showProfileSchemaIdError();
        }

        return userProfileItem;
    }

    /**
     * Returns the stored profile for a user at once when there is one, and refreshes it through
     * CollectionManager on a background thread; with no stored row it fetches synchronously. Both
     * fetches hold the per-user synchronizer, so fetches for the same user id run one after
     * another while other users proceed in parallel. Null when there is no schema id, no data
     * settings or no match.
     */
    @Nullable
    public synchronized UserProfileItem getUserProfileFromCache(final int userId) {
        UserProfileItem userProfileItem = null;
        final String profileSchemaId = getProfileSchemaId();
        if (profileSchemaId != null) {
            final WhereQuery equalsQuery = new WhereQuery().equals(JSON_USER_ID_KEY, userId);
            if (DataSettingsManager.getDataSettings(getProfileSchemaId()) != null) {
                List<UserProfileItem> profileItems = DataBaseManager.getInstance().getItems(UserProfileItem.class, getProfileSchemaId(), equalsQuery);
                if (profileItems != null && profileItems.size() > 0) {
                    userProfileItem = profileItems.get(0);
                    // Refresh the cached profile in the background
                    ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            // The fetched items are discarded; this call has already returned the
                            // stored row.
                            acquireUserProfileSynchronizer(userId);
                            CollectionManager.getItems(UserProfileItem.class, getProfileSchemaId(), equalsQuery);
                            releaseUserProfileSynchronizer(userId);
                        }
                    });
                } else {
                    // Held across the synchronous fetch so a background refresh for the same user
                    // cannot run at the same moment.
                    acquireUserProfileSynchronizer(userId);
                    CollectionItems<UserProfileItem> userProfileItemCollectionItems = CollectionManager.getItems(UserProfileItem.class, getProfileSchemaId(), equalsQuery);
                    releaseUserProfileSynchronizer(userId);
                    if (userProfileItemCollectionItems.getItems() != null && userProfileItemCollectionItems.getItems().size() > 0) {
                        userProfileItem = userProfileItemCollectionItems.getItems().get(0);
                    }
                }
            }
        } else {
            showProfileSchemaIdError();
        }

        return userProfileItem;
    }

    /**
     * Blocks until the caller owns the per-user semaphore for userId. The map lock is given back
     * before waiting on that semaphore, so a long fetch for one user does not stall lookups for
     * others. The loop repeats only when the acquired semaphore was dropped from the map in the
     * meantime. Each call is paired with releaseUserProfileSynchronizer for the same id.
     */
    private static void acquireUserProfileSynchronizer(int userId) {
        while (true) {
            try {
                getUserProfilesSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }

            // Creates a fair single-permit semaphore for a user seen for the first time, or whose
            // entry was removed after its last release.
            if (!getUserProfilesSynchronizer.containsKey(userId) || getUserProfilesSynchronizer.get(userId) == null) {
                getUserProfilesSynchronizer.put(userId, new Semaphore(1, true));
            }
            Semaphore userSynchronizer = getUserProfilesSynchronizer.get(userId);

            if (getUserProfilesSemaphore.availablePermits() == 0) {
                getUserProfilesSemaphore.release();
            }

            try {
                // If this wait fails, the method returns without owning the semaphore; the shown
                // callers still run their fetch and their release.
                userSynchronizer.acquire();
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
                return;
            }

            // A release may have dropped this semaphore from the map before it was acquired; it
            // is then given back and the lookup repeated.
            try {
                getUserProfilesSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }
            // Identity check: true only if the map still holds the very semaphore acquired, not a
            // fresh one created for the same id.
            boolean stillMapped = getUserProfilesSynchronizer.get(userId) == userSynchronizer;
            if (!stillMapped) {
                // Gives the permit back on the orphaned semaphore, so any other thread blocked on
                // it can go on and repeat its own lookup.
                userSynchronizer.release();
            }
            if (getUserProfilesSemaphore.availablePermits() == 0) {
                getUserProfilesSemaphore.release();
            }
            if (stillMapped) {
                return;
            }
        }
    }

    /**
     * Releases the caller's per-user semaphore under the map lock. With no thread queued, the
     * entry is also removed so the map does not keep a semaphore for every user ever looked up.
     * Example: A holds user 7 and B waits, so A's release keeps the entry and B finds itself still
     * mapped. If nobody waits, the entry goes and the next acquire creates a new one.
     */
    private static void releaseUserProfileSynchronizer(int userId) {
        try {
            getUserProfilesSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        Semaphore currentSynchronizer = getUserProfilesSynchronizer.containsKey(userId) ? getUserProfilesSynchronizer.get(userId) : null;

        // Only a semaphore with no free permit is released, so an extra release call cannot raise
        // it above one permit.
        if (currentSynchronizer != null && currentSynchronizer.availablePermits() == 0) {
            if (currentSynchronizer.getQueueLength() == 0) {
                currentSynchronizer.release();
                getUserProfilesSynchronizer.remove(userId);
            } else {
                currentSynchronizer.release();
            }
        }

        if (getUserProfilesSemaphore.availablePermits() == 0) {
            getUserProfilesSemaphore.release();
        }
    }

    /**
     * Fetches the current user's profile from the server and blocks until the callback, or the
     * retry dialog it opens, has settled the outcome. The tuple starts as a failure and ends as a
     * loaded profile stored in the database, as not found, or as another failure. A retry runs the
     * whole method again, and its tuple replaces this one. showError matters only for failures
     * other than 401 and 404.
     */
    @Nonnull
    private ForceLoadProfileTuple forceLoadCurrentUserProfile(final boolean showError) {
        // One-element arrays let the anonymous callback classes write the result and the wait
        // flag, since captured locals must be final.
        final ForceLoadProfileTuple result[] = new ForceLoadProfileTuple[1];
        result[0] = new ForceLoadProfileTuple();
        final boolean[] awaitMonitor = new boolean[]{true};
        final Object monitor = new Object();
        final RestServiceRequest userProfileRequest = GarnetecServiceClient.getCurrentUserProfileRequest();

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(userProfileRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                synchronized (monitor) {
                    if (requestResult.getSuccess()) {
                        // The deserializer is built for the userProfile collection type with the
                        // configured schema id, so the response fields map onto that schema.
                        Gson userProfileGson = new GsonBuilder()
                                .registerTypeAdapter(UserProfileItem.class, DataBaseItemsUtils.getDeserializer(CollectionType.userProfile, getProfileSchemaId()))
                                .create();
                        try {
                            UserProfileItem userProfileItem = userProfileGson.fromJson(new JsonParser().parse(requestResult.getResponse()).getAsJsonObject(), new TypeToken<UserProfileItem>() {
                            }.getType());
                            if (userProfileItem != null) {
                                // The user id comes from AuthenticationManager rather than the
                                // response, so the stored row matches the userId queries used
                                // elsewhere.
                                userProfileItem.setUserId(AuthenticationManager.getInstance().getUserId());
                                DataBaseManager.getInstance().addOrUpdate((DataBaseItem) userProfileItem);
                                result[0].loadedUserProfileItem = userProfileItem;
                                result[0].loadUserProfileError = false;
                            }
                        } catch (Exception e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                        // The error flag is cleared only when a profile was parsed.
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else if (showError && requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                        GarnetecLogger.logError(TAG, requestResult.getWebException());
                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                            @Override
                            public void onPositive() {
                                synchronized (monitor) {
                                    result[0] = forceLoadCurrentUserProfile(true);
                                    awaitMonitor[0] = false;
                                    monitor.notifyAll();
                                }
                            }

                            @Override
                            public void onNegative() {
                                synchronized (monitor) {
                                    awaitMonitor[0] = false;
                                    monitor.notifyAll();
                                }
                            }
                        }, true, false, userProfileRequest, requestResult, true);
                    } else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                            @Override
                            public void onPositive() {
                                synchronized (monitor) {
                                    result[0] = forceLoadCurrentUserProfile(false);
                                    awaitMonitor[0] = false;
                                    monitor.notifyAll();
                                }
                            }

                            @Override
                            public void onNegative() {
                                synchronized (monitor) {
                                    result[0].userProfileNotFound = true;
                                    awaitMonitor[0] = false;
                                    monitor.notifyAll();
                                }
                            }
                        }, true, true, userProfileRequest, requestResult, false);
                    } else if (requestResult.getResponseCode() == RestServiceRequest.SSL_PEER_UNVERIFIED_ERROR_CODE) {
                        GarnetecLogger.logError(TAG, requestResult.getWebException());
                        result[0].userProfileNotFound = true;
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else {
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    }
                }

            }
        });

        // Block until the request callback has finished
        synchronized (monitor) {
            // The loop guards against spurious wakeups; if the callback has already run, the flag
            // is false and no wait happens.
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return result[0];
    }

    /**
     * Looks up profiles for numeric user ids without any requested order.
     */
    @Nullable
    public List<UserProfileItem> getUserProfiles(@Nonnull Integer[] userIds) {
        return getUserProfiles(userIds, null);
    }

    /**
     * Queries the profile collection for all userIds in one in-query, optionally sorted by an
     * order string parsed by BaseCatalogActor. It returns a new list, empty when the schema id is
     * missing or nothing matches, and never null.
     */
    @Nullable
    public List<UserProfileItem> getUserProfiles(@Nonnull final Integer[] userIds, @Nullable final String order) {
        List<UserProfileItem> resultList = new LinkedList<>();
        if (getProfileSchemaId() != null) {
            WhereQuery whereQuery = new WhereQuery().in(JSON_USER_ID_KEY, userIds);
            BaseQuery query = whereQuery;
            if (order != null && !order.isEmpty()) {
                final ArrayList<BaseCatalogActor.FieldOrder> orderParts = BaseCatalogActor.generateOrderArray(order);
                OrderedQuery orderedQuery = BaseCatalogActor.setOrderByCondition(whereQuery, orderParts);
                // An order string that yields no ordered query falls back to the plain filter.
                if (orderedQuery != null) {
                    query = orderedQuery;
                }
            }
            CollectionItems<UserProfileItem> userProfileListItems = CollectionManager.getItems(UserProfileItem.class, getProfileSchemaId(), query);
            if (userProfileListItems.getItems() != null) {
                resultList.addAll(userProfileListItems.getItems());
            }
        } else {
            showProfileSchemaIdError();
        }
        return resultList;
    }

    /**
     * Looks up profiles by record id with ignoreCache false.
     */
    @Nullable
    public List<UserProfileItem> getUserProfiles(@Nonnull final String[] userProfilesIds) {
        return getUserProfiles(userProfilesIds, false);
    }

    /**
     * Filters on the record id field rather than on userId, and hands ignoreCache to
     * CollectionManager. Without a schema id it returns the items of a freshly built
     * CollectionItems.
     */
    @Nullable
    public List<UserProfileItem> getUserProfiles(@Nonnull final String[] userProfilesIds, boolean ignoreCache) {
        CollectionItems<UserProfileItem> userProfileListItems = new CollectionItems<>();
        if (getProfileSchemaId() != null) {
            WhereQuery wherein = new WhereQuery().in("id", userProfilesIds);
            userProfileListItems = CollectionManager.getItems(UserProfileItem.class, getProfileSchemaId(), wherein, ignoreCache);
        } else {
            showProfileSchemaIdError();
        }
        return userProfileListItems.getItems();
    }

    /**
     * Lists every profile of the schema or, with onlyWithUser, only those that have a userId
     * field; without the filter a null query is passed.
     */
    @Nullable
    public List<UserProfileItem> getProfileList(boolean onlyWithUser) {
        CollectionItems<UserProfileItem> userProfileListItems = new CollectionItems<>();
        if (getProfileSchemaId() != null) {
            WhereQuery wherein = null;
            if(onlyWithUser){
                wherein = new WhereQuery().exists(JSON_USER_ID_KEY);
            }
            userProfileListItems = CollectionManager.getItems(UserProfileItem.class, getProfileSchemaId(), wherein);
        } else {
            showProfileSchemaIdError();
        }
        return userProfileListItems.getItems();
    }

    /**
     * Sends the change JSON for the current user's profile and blocks until the outcome is known.
     * On success the given item, not a server copy, is stored locally and becomes the in-memory
     * current profile, and listeners are told. A 401 or 404 ends quietly without local changes.
     */
    public void updateCurrentUserProfile(@Nonnull final UserProfileItem userProfileItem, @Nonnull final String userProfileItemChanges) {
        if (getProfileSchemaId() != null) {
            final boolean awaitMonitor[] = new boolean[1];
            // An empty change string leaves the flag false, so nothing is sent and the wait below
            // falls straight through.
            awaitMonitor[0] = !userProfileItemChanges.isEmpty();
            final Object monitor = new Object();
            if(!userProfileItemChanges.isEmpty()) {
                final RestServiceRequest updateCurrentUserProfileRequest = GarnetecServiceClient.getUpdateCurrentUserProfileRequest(userProfileItemChanges);

                AuthenticationManager.getInstance().sendRequestWithGarnetecSession(updateCurrentUserProfileRequest, new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                        synchronized (monitor) {
                            if (requestResult.getSuccess()) {
                                DataBaseManager.getInstance().addOrUpdate((DataBaseItem) userProfileItem);
                                cachedUserProfileItem = userProfileItem;
                                // Sets the in-memory time directly, so the stamp saved in
                                // SharedPreferences keeps its earlier value, and after a restart
                                // the cache age is judged by that value.
                                updateUserProfileCacheTime = new Date();
                                notifyUpdateCurrentProfileListeners();
                                // The analytics event is sent only after a successful update.
                                GoogleAnalyticsUtils.getInstance().sendEvent("User", "Profile Changed");
                                awaitMonitor[0] = false;
                                monitor.notifyAll();
                            } else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                                awaitMonitor[0] = false;
                                monitor.notifyAll();
                            } else {
                                GarnetecLogger.logError(TAG, requestResult.getWebException());
                                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                    @Override
                                    public void onPositive() {
                                        synchronized (monitor) {
                                            // A retry reruns the whole update, including its own
                                            // wait, before this wait ends.
                                            updateCurrentUserProfile(userProfileItem, userProfileItemChanges);
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                    }

                                    @Override
                                    public void onNegative() {
                                        synchronized (monitor) {
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                    }
                                }, updateCurrentUserProfileRequest, requestResult);
                            }
                        }
                    }
                });
            }
            synchronized (monitor) {
                while (awaitMonitor[0]) {
                    try {
                        monitor.wait();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                }
            }
        } else {
            showProfileSchemaIdError();
        }
    }

    /**
     * Creates the current user's profile through the same update endpoint and reports success. The
     * item gets the current user id and is serialized by getAsJsonString(true); a null or empty
     * result sends nothing and returns false. On success the server response is merged into the
     * item through DataBaseItemsUtils before it is stored, cached and announced, so values the
     * server assigns reach the local copy.
     */
    public boolean createCurrentUserProfile(@Nonnull final UserProfileItem userProfileItem) {
        final boolean result[] = new boolean[1];
        result[0] = false;
        if (getProfileSchemaId() != null) {
            final boolean awaitMonitor[] = new boolean[1];
            awaitMonitor[0] = true;
            final Object monitor = new Object();
            userProfileItem.setUserId(AuthenticationManager.getInstance().getUserId());
            final String userProfileItemChanges = userProfileItem.getAsJsonString(true);
            awaitMonitor[0] = userProfileItemChanges != null && !userProfileItemChanges.isEmpty();
            if(userProfileItemChanges != null && !userProfileItemChanges.isEmpty()) {
                final RestServiceRequest updateCurrentUserProfileRequest = GarnetecServiceClient.getUpdateCurrentUserProfileRequest(userProfileItemChanges);

                AuthenticationManager.getInstance().sendRequestWithGarnetecSession(updateCurrentUserProfileRequest, new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                        synchronized (monitor) {
                            if (requestResult.getSuccess()) {
                                DataBaseItemsUtils.initializeDataBaseItem(userProfileItem, JsonUtilities.toMap(requestResult.getResponse()));
                                DataBaseManager.getInstance().addOrUpdate((DataBaseItem) userProfileItem);
                                cachedUserProfileItem = userProfileItem;
                                updateUserProfileCacheTime = new Date();
                                notifyUpdateCurrentProfileListeners();
                                result[0] = true;
                                awaitMonitor[0] = false;
                                monitor.notifyAll();
                            } else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                                awaitMonitor[0] = false;
                                monitor.notifyAll();
                            } else {
                                GarnetecLogger.logError(TAG, requestResult.getWebException());
                                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                    @Override
                                    public void onPositive() {
                                        synchronized (monitor) {
                                            // The retry's own boolean becomes this call's result.
                                            result[0] = createCurrentUserProfile(userProfileItem);
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                    }

                                    @Override
                                    public void onNegative() {
                                        synchronized (monitor) {
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                    }
                                }, updateCurrentUserProfileRequest, requestResult);
                            }
                        }
                    }
                });
            }
            synchronized (monitor) {
                while (awaitMonitor[0]) {
                    try {
                        monitor.wait();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                }
            }
        } else {
            showProfileSchemaIdError();
        }

        return result[0];
    }

    @Nullable
    public String getProfileSchemaId() {
        return profileSchemaId;
    }

    /**
     * Calls getCurrentUserProfile twice, each time with its cache check and possible reload. Null
     * when there is no current profile or it has no photo.
     */
    @Nullable
    public Uri getCurrentUserProfilePhotoUri(int imageSize) {
        if (getCurrentUserProfile() != null) {
            return getUserProfilePhotoUri(getCurrentUserProfile(), imageSize);
        } else {
            return null;
        }
    }

    /**
     * Builds a square backend image URI, imageSize pixels on each side, from the profile's photo
     * file id. Null for a null profile or a missing or empty file id.
     */
    @Nullable
    public Uri getUserProfilePhotoUri(@Nullable UserProfileItem userProfileItem, int imageSize) {
        if (userProfileItem != null && userProfileItem.getPhotoFileId() != null && !userProfileItem.getPhotoFileId().isEmpty()) {
           return GarnetecServiceClient.getBackendImageUri(userProfileItem.getPhotoFileId(), imageSize, imageSize);
        } else {
            return null;
        }
    }

    /**
     * Bold-text variant; null when there is no current profile.
     */
    @Nullable
    public BitmapDrawable getCurrentUserProfileGeneratedIcon(View contextView, int iconSize, int textSize) {
        if (getCurrentUserProfile() != null) {
            return generateUserProfileIcon(contextView, getCurrentUserProfile(), iconSize, textSize, true);
        } else {
            return null;
        }
    }

    /**
     * Same as the variant above, with a choice of bold text.
     */
    @Nullable
    public BitmapDrawable getCurrentUserProfileGeneratedIcon(View contextView, int iconSize, int textSize, boolean boldText) {
        if (getCurrentUserProfile() != null) {
            return generateUserProfileIcon(contextView, getCurrentUserProfile(), iconSize, textSize, boldText);
        } else {
            return null;
        }
    }

    /**
     * Never null: a null profile yields the fallback avatar with "?".
     */
    @Nonnull
    public BitmapDrawable getUserProfileGeneratedIcon(View contextView, @Nullable UserProfileItem userProfileItem, int iconSize, int textSize) {
        return generateUserProfileIcon(contextView, userProfileItem, iconSize, textSize, true);
    }

    /**
     * The color comes from the profile's record id and the text from the name initials. A null
     * profile or an empty id gives palette color 0 with "?". A non-null profile must return a
     * non-null id.
     */
    @Nonnull
    public BitmapDrawable generateUserProfileIcon(@Nonnull View contextView, @Nullable UserProfileItem userProfileItem, int iconSize, int textSize, boolean boldText) {
        int circleColor = userProfileItem != null && !userProfileItem.getId().isEmpty() ? getUserIconColor(userProfileItem.getId()) : Color.parseColor(generatedUserIconColors[0]);
        String circleText = userProfileItem != null && !userProfileItem.getId().isEmpty() ? getUserIconText(userProfileItem) : "?";
        return generateCircleIconWithText(contextView, circleColor, circleText, iconSize, textSize, boldText);
    }

    /**
     * Picks the color from the room id as it would for a user id, and draws the whole room name as
     * bold text; the id's last character must be a hex digit.
     */
    @Nonnull
    public BitmapDrawable generateRoomIcon(@Nonnull View contextView, @Nonnull String roomId, @Nonnull String roomName, int iconSize, int textSize) {
        int circleColor = getUserIconColor(roomId);
        return generateCircleIconWithText(contextView, circleColor, roomName, iconSize, textSize);
    }

    /**
     * White text on the given color.
     */
    @Nonnull
    public BitmapDrawable generateCircleIconWithText(@Nonnull View contextView, int circleColor, @Nonnull String circleText, int iconSize, int textSize, boolean boldText) {
        return generateCircleIconWithText(contextView, circleColor, Color.WHITE, circleText, iconSize, textSize, boldText);
    }

    /**
     * White, bold text on the given color.
     */
    @Nonnull
    public BitmapDrawable generateCircleIconWithText(@Nonnull View contextView, int circleColor, @Nonnull String circleText, int iconSize, int textSize) {
        return generateCircleIconWithText(contextView, circleColor, Color.WHITE, circleText, iconSize, textSize, true);
    }

    /**
     * Draws circleText centered on an iconSize square bitmap filled with circleColor. RGB_565 has
     * no alpha channel, so the whole square is painted, corners included.
     */
    @Nonnull
    public BitmapDrawable generateCircleIconWithText(@Nonnull View contextView, int circleColor, int textColor, @Nonnull String circleText, int iconSize, int textSize, boolean boldText) {
        Paint paint = new Paint();
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(circleColor);
        int xPos = (bitmap.getWidth() / 2);
        int yPos = (bitmap.getHeight() / 2);

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        if (boldText) {
            // Bold uses sans-serif-medium on API levels above KITKAT_WATCH unless textSize equals
            // the item_24_user_icon_textSize dimension; that size, and older devices, get bold
            // sans-serif.
            if (textSize != contextView.getResources().getDimensionPixelSize(R.dimen.item_24_user_icon_textSize) && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            } else {
                paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            }
        } else {
            paint.setTypeface(Typeface.SANS_SERIF);
        }

        // Vertically center the text around the middle of the bitmap
        int yTextPos = (int) ((yPos) - ((paint.descent() + paint.ascent()) / 2));
        // yTextPos is the baseline. Ascent is negative and descent positive, so with a 96-pixel
        // icon (yPos 48), ascent -30 and descent 8 the baseline is 48 - (8 - 30) / 2 = 59, which
        // puts the middle of the glyphs on the middle of the bitmap.
        canvas.drawText(circleText, xPos, yTextPos, paint);

        return new BitmapDrawable(contextView.getResources(), bitmap);
    }

    /**
     * Creates a backend file record for fileName in the userProfilesPhoto category and blocks
     * until its id is known. Returns that id, the id from a retry, or null if the retry is
     * declined. A successful response must be a JSON object with a string "id".
     */
    @Nullable
    public String createCurrentUserProfilePhotoFileInAPi(final String fileName) {
        final boolean awaitMonitor[] = new boolean[1];
        awaitMonitor[0] = true;
        final Object monitor = new Object();
        final String[] fileId = new String[1];
        fileId[0] = null;

        final RestServiceRequest postFileRequest = GarnetecServiceClient.postFileRequest(fileName, "userProfilesPhoto");
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(postFileRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                synchronized (monitor) {
                    if (requestResult.getSuccess()) {
                        JsonObject responseJSON = (JsonObject) new JsonParser().parse(requestResult.getResponse());
                        fileId[0] = responseJSON.get("id").getAsString();
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else {
                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                            @Override
                            public void onPositive() {
                                synchronized (monitor) {
                                    fileId[0] = createCurrentUserProfilePhotoFileInAPi(fileName);
                                    awaitMonitor[0] = false;
                                    monitor.notifyAll();
                                }
                            }

                            @Override
                            public void onNegative() {
                                synchronized (monitor) {
                                    awaitMonitor[0] = false;
                                    monitor.notifyAll();
                                }
                            }
                        }, postFileRequest, requestResult);
                    }
                }
            }
        });

        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
            // Returned inside the synchronized block, after the flag has cleared.
            return fileId[0];
        }
    }

    /**
     * Uploads the bytes as image/jpeg into the file record fileId, such as the id
     * createCurrentUserProfilePhotoFileInAPi returns, and blocks until done. Returns true on
     * success or on a successful retry, and false when the retry is declined.
     */
    public boolean uploadCurrentUserProfilePhotoToApi(@Nonnull final String fileId, @Nonnull final String fileName, @Nonnull final byte[] fileByteArray) {
        final boolean awaitMonitor[] = new boolean[1];
        awaitMonitor[0] = true;
        final Object monitor = new Object();
        final boolean uploadResult[] = new boolean[1];
        uploadResult[0] = false;

        final RestServiceRequest uploadFileRequest = GarnetecServiceClient.uploadFileRequest(fileId, fileName, fileByteArray, MediaType.parse("image/jpeg; charset=utf-8"));
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(uploadFileRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                synchronized (monitor) {
                    if (requestResult.getSuccess()) {
                        uploadResult[0] = true;
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else {
                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                            @Override
                            public void onPositive() {
                                synchronized (monitor) {
                                    uploadResult[0] = uploadCurrentUserProfilePhotoToApi(fileId, fileName, fileByteArray);
                                    awaitMonitor[0] = false;
                                    monitor.notifyAll();
                                }
                            }

                            @Override
                            public void onNegative() {
                                synchronized (monitor) {
                                    awaitMonitor[0] = false;
                                    monitor.notifyAll();
                                }
                            }
                        }, uploadFileRequest, requestResult);
                    }
                }
            }
        });

        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
        return uploadResult[0];
    }

    /**
     * Duplicates are allowed: a listener added twice is called twice per update.
     */
    @Nonnull
    public void addUpdateCurrentProfileListener(@Nonnull UpdateCurrentProfileListener updateCurrentProfileListener) {
        updateCurrentProfileListeners.add(updateCurrentProfileListener);
    }

    /**
     * Removes one occurrence; a listener that was never added is ignored.
     */
    public void removeUpdateCurrentProfileListener(@Nonnull UpdateCurrentProfileListener updateCurrentProfileListener) {
        if (updateCurrentProfileListeners.contains(updateCurrentProfileListener)) {
            updateCurrentProfileListeners.remove(updateCurrentProfileListener);
        }
    }

    /**
     * Runs the callbacks on a background thread in insertion order, so update and create do not
     * wait for them and listeners are not called on the caller's thread.
     */
    private void notifyUpdateCurrentProfileListeners() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                for (UpdateCurrentProfileListener updateCurrentProfileListener : updateCurrentProfileListeners) {
                    updateCurrentProfileListener.currentProfileUpdated();
                }
            }
        });

    }

    /**
     * Joins the first letter of the first and last names and upper-cases the result. For example,
     * "anna" and "lee" give "AL", a first name of "Bob" alone gives "B", and no names give "?".
     */
    @Nonnull
    private String getUserIconText(@Nonnull final UserProfileItem userProfileItem) {
        StringBuilder resultStringBuilder = new StringBuilder();
        if (userProfileItem.getFirstName() != null && !userProfileItem.getFirstName().isEmpty()) {
            resultStringBuilder.append(userProfileItem.getFirstName().substring(0,1));
        }

        if (userProfileItem.getLastName() != null && !userProfileItem.getLastName().isEmpty()) {
            resultStringBuilder.append(userProfileItem.getLastName().substring(0,1));
        }

        if (resultStringBuilder.toString().isEmpty()) {
            resultStringBuilder.append("?");
        }

        return resultStringBuilder.toString().toUpperCase();
    }

    /**
     * Precondition: the id's last character must be a hex digit, or parseInt throws. Example: an
     * id ending in "c" gives 12 and palette entry "#FFC107"; a one-character id is used whole.
     */
    private int getUserIconColor(@Nonnull String userGuid) {
        // The last hex digit of the id picks one of the 16 palette colors
        String userGuidForColorCounting = userGuid.length() > 1 ? userGuid.substring(userGuid.length() - 1) : userGuid;
        int colorNumber = Integer.parseInt(userGuidForColorCounting, 16);
        return ColorUtils.parseColor(generatedUserIconColors[colorNumber]);
    }

    /**
     * Parses the userProfile service params string as a JSON object and copies each recognized key
     * into its field. Absent keys leave their field as it was, except the visible fields, which
     * get a default map. A parse error is logged and skips the remaining keys, keeping those
     * already read. Called from the constructor, and again by the lazy getters while their field
     * is still null.
     */
    private void getProfileSettingsFromConfiguration() {
        AppConfiguration appConfiguration = AppConfigurationManager.getInstance().getCurrentConfiguration();
        if (appConfiguration != null && appConfiguration.getServicesParams() != null) {
            // Takes the first service entry named userProfile.
            ServiceParams currentServiceParams = IterableUtils.find(appConfiguration.getServicesParams(), new Predicate<ServiceParams>() {
                @Override
                public boolean evaluate(ServiceParams serviceParams) {
                    return serviceParams.getName().equals(JSON_SERVICE_KEY);
                }
            });

            if (currentServiceParams != null && currentServiceParams.getParamsString() != null && !currentServiceParams.getParamsString().isEmpty()) {
                try {
                    JsonObject paramsJson = (JsonObject) new JsonParser().parse(currentServiceParams.getParamsString());
                    if (paramsJson.has(JSON_SERVICE_SCHEMA_ID_KEY)) {
                        profileSchemaId = paramsJson.get(JSON_SERVICE_SCHEMA_ID_KEY).getAsString();
                    }

                    if (paramsJson.has(JSON_SERVICE_INDICATOR_ENABLED_KEY)) {
                        setActivityIndicatorEnabled(paramsJson.get(JSON_SERVICE_INDICATOR_ENABLED_KEY).getAsBoolean());
                    }

                    if (paramsJson.has(JSON_SERVICE_EDIT_PROFILES_GROUP_KEY)) {
                        // Gson fills the tuple's allowedGroups and forbiddenGroups from the JSON
                        // object.
                        editProfileAccessGroupsTuple = new Gson().fromJson(paramsJson.get(JSON_SERVICE_EDIT_PROFILES_GROUP_KEY).toString(), new TypeToken<EditProfileAccessGroupsTuple>() {
                        }.getType());
                    }

                    if (paramsJson.has(JSON_SERVICE_EDITABLE_FIELDS_KEY)) {
                        editableFields = new Gson().fromJson(paramsJson.get(JSON_SERVICE_EDITABLE_FIELDS_KEY).toString(), new TypeToken<HashMap<String, EditProfileAccessGroupsTuple>>() {
                        }.getType());
                    }

                    if (paramsJson.has(JSON_SERVICE_VISIBLE_FIELDS_KEY)) {
                        visibleFields = new Gson().fromJson(paramsJson.get(JSON_SERVICE_VISIBLE_FIELDS_KEY).toString(), new TypeToken<HashMap<String, EditProfileAccessGroupsTuple>>() {
                        }.getType());
                    } else {
                        // Default when the configuration has no visible-fields entry: branch,
                        // direction and workPhoneNumber, each with an empty allowed-groups list
                        // and forbiddenGroups unset.
                        visibleFields = new HashMap<String, EditProfileAccessGroupsTuple>() {
                            {
                                put("branch", new EditProfileAccessGroupsTuple() {
                                    {
                                        setAllowedGroups(new LinkedList<String>());
                                    }
                                });
                                put("direction", new EditProfileAccessGroupsTuple() {
                                    {
                                        setAllowedGroups(new LinkedList<String>());
                                    }
                                });
                                put("workPhoneNumber", new EditProfileAccessGroupsTuple() {
                                    {
                                        setAllowedGroups(new LinkedList<String>());
                                    }
                                });
                            }
                        };
                    }

                    if (paramsJson.has(JSON_SERVICE_CONTACT_AVAILABLE_FOR_GROUP_KEY)) {
                        contactsAvailableForGroups = new Gson().fromJson(paramsJson.get(JSON_SERVICE_CONTACT_AVAILABLE_FOR_GROUP_KEY).toString(), new TypeToken<List<String>>() {
                        }.getType());
                    }

                    if (paramsJson.has(JSON_SOCIAL_FEEDS_SCHEMA_IDS_KEY)) {
                        socialFeedSchemaIds = new Gson().fromJson(paramsJson.get(JSON_SOCIAL_FEEDS_SCHEMA_IDS_KEY).toString(), new TypeToken<List<String>>() {
                        }.getType());
                    }

                    if (paramsJson.has(JSON_IGNORED_USER_GROUPS_IDS_KEY)) {
                        ignoredUserGroupsIds = new Gson().fromJson(paramsJson.get(JSON_IGNORED_USER_GROUPS_IDS_KEY).toString(), new TypeToken<List<String>>() {
                        }.getType());
                    }

                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
    }

    /**
     * Returns last-activity dates keyed by user id. Entries younger than an hour come from the
     * Realm store, and the rest are fetched in one request. Users without a known date are left
     * out of the map. On failure a network error is shown and only the cached dates are returned.
     * Blocks until the request finishes.
     */
    @Nonnull
    public Map<Integer, Date> getUsersActivity(@Nonnull final List<Integer> userIds) {
        final boolean awaitMonitor[] = new boolean[1];
        awaitMonitor[0] = true;
        final Object monitor = new Object();
        final Map<Integer, Date> resultDatesMap = new HashMap<>();
        List<Integer> cantLoadFromDbUserIds = new ArrayList<>();


        // The Realm instance is closed in finally, before any network call; the clones let entries
        // outlive it.
        Realm realm = null;
        try {
            DataBaseManager dataBaseManager = DataBaseManager.getInstance();
            realm = dataBaseManager.getRealm();
            // Null ids are skipped, and a repeated id is requested once.
            for (Integer userId : userIds) {
                if(userId!=null) {
                    UserActivityItem databaseUserActivityItem = realm.where(UserActivityItem.class).equalTo(UserActivityItem.USER_ID_KEY, userId.toString()).findFirst();
                    UserActivityItem clonedUserActivityItem = DataBaseManager.getInstance().getObjectClone(realm, databaseUserActivityItem);
                    long nowTimeInMillis = new Date().getTime();
                    // An entry is stale when it is missing, has no update time, or is at least an
                    // hour old. A fresh entry without lastActivity adds nothing and is not fetched
                    // again until it ages out.
                    if(clonedUserActivityItem == null || clonedUserActivityItem.getUpdatedAtDate() == null ||
                            nowTimeInMillis - clonedUserActivityItem.getUpdatedAtDate().getTime() >= LAST_ACTIVITY_CACHE_PERIOD_IN_MILLIS) {
                        if(!cantLoadFromDbUserIds.contains(userId)) {
                            cantLoadFromDbUserIds.add(userId);
                        }
                    }else if (clonedUserActivityItem.getLastActivity() != null) {
                        resultDatesMap.put(clonedUserActivityItem.getUserId(), clonedUserActivityItem.getLastActivity());
                    }
                }
            }
        } finally {
            if(realm != null) {
                realm.close();
            }
        }

        if(cantLoadFromDbUserIds.size() > 0) {
            final RestServiceRequest createCurrentUserProfileRequest = GarnetecServiceClient.createUserActivityRequest(cantLoadFromDbUserIds);

            AuthenticationManager.getInstance().sendRequestWithGarnetecSession(createCurrentUserProfileRequest, new RequestListener() {
                @Override
                public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                    synchronized (monitor) {
                        if (requestResult.getSuccess()) {
                            JsonObject resultObjectJSON = (JsonObject) new JsonParser().parse(requestResult.getResponse());
                            List<UserActivityItem> itemsToSave = new LinkedList<>();

                            // The response is a JSON object keyed by user-id strings. Each key is
                            // stored with the current time even when its value is null, so a user
                            // without activity is not asked for again within the hour.
                            for (Map.Entry<String, JsonElement> userJSON : resultObjectJSON.entrySet()) {
                                UserActivityItem activityItem = new UserActivityItem();
                                activityItem.setUserId(Integer.parseInt(userJSON.getKey()));
                                if (!userJSON.getValue().isJsonNull()) {
                                    activityItem.setLastActivity(parseLastActivityDate(userJSON.getValue()));
                                    if (activityItem.getLastActivity() != null) {
                                        resultDatesMap.put(Integer.parseInt(userJSON.getKey()), activityItem.getLastActivity());
                                    }
                                }

                                activityItem.setUpdatedAtDate(new Date());
                                itemsToSave.add(activityItem);
                            }

                            // Saved in one batch after all entries are parsed.
                            DataBaseManager.getInstance().addOrUpdateItems(itemsToSave);

                            awaitMonitor[0] = false;
                            monitor.notifyAll();
                        } else {
                            NetworkErrorHandlingUtils.getInstance().showNetworkError();
                            awaitMonitor[0] = false;
                            monitor.notifyAll();
                        }
                    }
                }
            });

            synchronized (monitor) {
                while (awaitMonitor[0]) {
                    try {
                        monitor.wait();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                }
            }
        }

        return resultDatesMap;
    }

    /**
     * Reads the stored date with no age check and no network call, so the entry may be older than
     * an hour; null when nothing is stored.
     */
    @Nullable
    public Date getUserActivityDateFromCache(@Nonnull Integer userId){
        UserActivityItem cachedUser = DataBaseManager.getInstance().getObject(UserActivityItem.class, "userId", userId.toString());
        if(cachedUser != null){
            return cachedUser.getLastActivity();
        }
        return null;
    }

    /**
     * Always asks the server for one user's last activity, ignoring the stored entry, and saves
     * the answer with the current time. Returns null when the server has no date for the user, the
     * date does not parse, or the request fails, in which case a network error is shown.
     */
    @Nullable
    public Date getUserActivity(final int userId){
        final boolean awaitMonitor[] = new boolean[1];
        awaitMonitor[0] = true;
        final Object monitor = new Object();
        final Date resultDateMap[] = new Date[1];
        resultDateMap[0] = null;
        final RestServiceRequest createCurrentUserProfileRequest = GarnetecServiceClient.createUserActivityRequest(new ArrayList<Integer>(){{add(userId);}});
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(createCurrentUserProfileRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                synchronized (monitor) {
                    if (requestResult.getSuccess()) {
                        String mapKey = String.valueOf(userId);
                        JsonObject resultObjectJSON = (JsonObject) new JsonParser().parse(requestResult.getResponse());
                        UserActivityItem activityItem = new UserActivityItem();
                        activityItem.setUserId(userId);
                        if (resultObjectJSON.has(mapKey) && !resultObjectJSON.get(mapKey).isJsonNull()) {
                                activityItem.setLastActivity(parseLastActivityDate(resultObjectJSON.get(mapKey)));
                            if(activityItem.getLastActivity() != null) {
                                resultDateMap[0] = activityItem.getLastActivity();
                            }
                        }

                        activityItem.setUpdatedAtDate(new Date());

                        DataBaseManager.getInstance().addOrUpdate(activityItem);

                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    } else {
                        NetworkErrorHandlingUtils.getInstance().showNetworkError();
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    }
                }
            }
        });

        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return resultDateMap[0];
    }

    /**
     * Shows the missing-schema dialog on a background thread, one at a time: the semaphore makes
     * the check-and-set of the flag atomic, and later calls return silently while it is set. The
     * positive button clears the flag so the next error can show again; the negative button leaves
     * it set.
     */
    private void showProfileSchemaIdError(){
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    showProfileSchemaIdErrorSemaphore.acquire();
                }catch (Exception e){GarnetecLogger.logError(TAG, e);}

                if(isShowProfileSchemaIdError) {
                    if(showProfileSchemaIdErrorSemaphore.availablePermits() == 0){
                        showProfileSchemaIdErrorSemaphore.release();
                    }
                    return;
                }
                isShowProfileSchemaIdError = true;
                ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                applicationLifecycleManager.showError(null, LocalizationManager.getClassLocalizedString(UserProfileActor.class, LOCALIZATION_SCHEMA_NOT_FOUND_KEY),
                        LocalizationManager.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY), null, new ErrorDialogButtonClosure() {
                    @Override
                    public void onPositive() {
                        isShowProfileSchemaIdError = false;
                    }

                    @Override
                    public void onNegative() {

                    }
                });
                if(showProfileSchemaIdErrorSemaphore.availablePermits() == 0){
                    showProfileSchemaIdErrorSemaphore.release();
                }
            }
        });
    }

    /**
     * Reads the element as a string and parses it with DateUtils; the element must be a JSON
     * primitive.
     */
    @Nullable
    private Date parseLastActivityDate(JsonElement dateJsonElement){
        String dateString = dateJsonElement.getAsString();
        return DateUtils.parseDate(dateString);
    }

    public boolean isActivityIndicatorEnabled() {
        return activityIndicatorEnabled;
    }

    private void setActivityIndicatorEnabled(boolean activityIndicatorEnabled) {
        this.activityIndicatorEnabled = activityIndicatorEnabled;
    }

    public void setCurrentUserProfileGroupsChanged(boolean currentUserProfileGroupsChanged) {
        this.currentUserProfileGroupsChanged = currentUserProfileGroupsChanged;
    }

    public boolean isCurrentUserProfileGroupsChanged() {
        return currentUserProfileGroupsChanged;
    }

    /**
     * Loads the time from SharedPreferences on first access. With nothing stored it yields the
     * epoch, which getCurrentUserProfile always treats as expired. Needs init.
     */
    public static Date getUpdateUserProfileCacheTime() {
        if(updateUserProfileCacheTime == null){
            updateUserProfileCacheTime = new Date(sharedPrefs.getLong(UPDATE_USER_PROFILE_TIME_KEY,0));
        }
        return updateUserProfileCacheTime;
    }

    /**
     * Saves the time in milliseconds, or removes the key for null, and mirrors it in memory; after
     * a null, the next read returns the epoch. Needs init.
     */
    public static void setUpdateUserProfileCacheTime(@Nullable Date updateUserProfileCacheTime) {
        if(updateUserProfileCacheTime != null) {
            sharedPrefs.edit().putLong(UPDATE_USER_PROFILE_TIME_KEY, updateUserProfileCacheTime.getTime()).apply();
        }else {
            sharedPrefs.edit().remove(UPDATE_USER_PROFILE_TIME_KEY).apply();
        }
        UserProfileManager.updateUserProfileCacheTime = updateUserProfileCacheTime;
    }

    /**
     * Rereads the whole configuration while the tuple is still null, which also refreshes every
     * other setting found there.
     */
    @Nullable
    public EditProfileAccessGroupsTuple getEditProfileAccessGroupsTuple() {
        if(editProfileAccessGroupsTuple == null){
            getProfileSettingsFromConfiguration();
        }

        return editProfileAccessGroupsTuple;
    }

    /**
     * Rereads the configuration while the map is still null.
     */
    @Nullable
    public HashMap<String, EditProfileAccessGroupsTuple> getEditableFields() {
        if(editableFields == null){
            getProfileSettingsFromConfiguration();
        }

        return editableFields;
    }

    /**
     * Rereads the configuration while the map is still null; once read, the map is never null,
     * because of the built-in default.
     */
    @Nullable
    public HashMap<String, EditProfileAccessGroupsTuple> getVisibleFields() {
        if(visibleFields == null){
            getProfileSettingsFromConfiguration();
        }

        return visibleFields;
    }

    /**
     * Overrides the configured map until the configuration is read again; setting null makes the
     * getter reread it.
     */
    public void setEditableFields(@Nullable HashMap<String, EditProfileAccessGroupsTuple> editableFields) {
        this.editableFields = editableFields;
    }

    /**
     * Not reloaded lazily; it keeps the constructor's empty list unless the configuration set it.
     */
    @Nullable
    public List<String> getContactsAvailableForGroups() {
        return contactsAvailableForGroups;
    }

    /**
     * Null unless the configuration lists socialFeedSchemaIds; not reloaded lazily.
     */
    @Nullable
    public List<String> getSocialFeedSchemaIds() {
        return socialFeedSchemaIds;
    }

    /**
     * Null unless the configuration lists ignoredUserGroupIds; not reloaded lazily.
     */
    @Nullable
    public List<String> getIgnoredUserGroupsIds() {
        return ignoredUserGroupsIds;
    }

    public String getUnknownUserTitle(){
        return UNKNOWN_USER_NAME;
    }

    /**
     * Pair of group-id lists for one access rule, filled by Gson from configuration or by the
     * defaults in getProfileSettingsFromConfiguration. As a non-static inner class, code outside
     * needs a UserProfileManager instance to create one.
     */
    public class EditProfileAccessGroupsTuple {
        private List<String> allowedGroups;
        private List<String> forbiddenGroups;

        @Nullable
        public List<String> getAllowedGroups() {
            return allowedGroups;
        }

        public void setAllowedGroups(List<String> allowedGroups) {
            this.allowedGroups = allowedGroups;
        }

        @Nullable
        public List<String> getForbiddenGroups() {
            return forbiddenGroups;
        }

        public void setForbiddenGroups(List<String> forbiddenGroups) {
            this.forbiddenGroups = forbiddenGroups;
        }
    }

    /**
     * Outcome of forceLoadCurrentUserProfile. Loaded means loadUserProfileError is false and the
     * parsed item is set. Not found keeps the error flag true and sets userProfileNotFound. Any
     * other failure leaves both defaults.
     */
    private class ForceLoadProfileTuple {
        private UserProfileItem loadedUserProfileItem;
        private boolean loadUserProfileError = true;
        public boolean userProfileNotFound = false;
    }
}
