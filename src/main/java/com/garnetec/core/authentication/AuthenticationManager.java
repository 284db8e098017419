/*
 * Keeps the app's authentication state in a process-wide singleton. That state is the session
 * token, refresh token, user id, anonymous flag and PIN settings, held in memory and backed by a
 * private SharedPreferences file. login chooses anonymous or web-form login from the current
 * configuration; both paths store the returned credentials and then refresh dependent managers on
 * a background thread. sendRequestWithGarnetecSession adds the session header to outgoing requests
 * and reacts to a 401 by resending with a newer session or by calling refreshSession, which queues
 * callers so that one refresh request serves them all. logout runs on a background thread and
 * blocks on the shared lockMonitor while the server logout, any language choice and the follow-up
 * login finish. init must be called before getInstance.
 */
package com.garnetec.core.authentication;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.configuration.dto.Language;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.DataSettingsManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ViewDestroyListener;
import com.garnetec.core.mvna.interfaces.WebFormAuthResultClosure;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;
import com.garnetec.core.mvna.navigationactors.PinCodeActor;
import com.garnetec.core.mvna.navigationactors.WebBrowserActor;
import com.garnetec.core.mvna.navigationactors.WebFormLoginActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.notifications.NotificationsManager;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.CryptoUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.PushChannelsManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.garnetec.core.utilities.badges.BadgesManager;
import com.garnetec.core.utilities.badges.BottomNavigationActorBadgesManager;
import com.garnetec.core.utilities.badges.MenuListActorBadgesManager;
import com.garnetec.core.utilities.badges.MessengerBadgeManager;
import com.garnetec.core.utilities.badges.ShortcutBadgerManager;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.garnetec.core.utilities.exceptions.ManagerNotInitException;
import com.garnetec.core.utilities.viewtracking.ObjectViewsBadgesManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * The singleton is created by init and dropped by onDestroy. Session fields are cached in memory
 * and re-read from preferences whenever the cached value is null or empty, so a session written by
 * an earlier run is picked up lazily.
 */
public class AuthenticationManager {

    private static final String TAG = AuthenticationManager.class.getSimpleName();

    /**
     * Keys in the "authenticationManager" preferences file. Renaming any of them orphans the
     * values stored by earlier installs, which then read back as "no session" or "no PIN".
     */
    private final String AUTHENTICATION_SESSION_ID_KEY = "AuthenticationSessionId";
    private final String AUTHENTICATION_REFRESH_TOKEN_KEY = "AuthenticationRefreshToken";
    private final String AUTHENTICATION_USER_ID_KEY = "AuthenticationUserId";
    private final String AUTHENTICATION_IS_ANONYMOUS_KEY = "AuthenticationIsAnonymous";
    private final String USER_PIN_KEY = "AuthenticationPinCode";
    private final String USER_ENCRYPTED_PIN_KEY = "AuthenticationEncryptedPinCode";
    private final String USER_PIN_IV_KEY = "AuthenticationPinIV";
    private final String RCA_IV_KEY = "RcaIV";

    /**
     * In-memory copies of the stored session. Null or empty means the getter reloads from
     * preferences on the next call.
     */
    private String sessionId = null;
    private String refreshToken = null;
    private Integer userId = null;
    /**
     * Stays null until first read; isAnonymous() then loads it with a default of false.
     */
    private Boolean isAnonymous;

    /**
     * Counts extra anonymous-login requests made when the server reports success but leaves out
     * the token, refresh token or user id. It is reset to 0 after a complete response.
     */
    private int loginRetryCount = 0;
    /**
     * True while one refresh request is in flight. It is read and written only under this
     * instance's lock, in refreshSession and in its result callback.
     */
    private boolean isRefreshingSession;
    private static AuthenticationManager instance;
    private SharedPreferences sharedPrefs;
    private JsonParser jsonParser = new JsonParser();
    /**
     * Wait flag for lockMonitor, shared by the waits in logout and clearLanguage. It is set to
     * true before each asynchronous call and cleared in the callback under lockMonitor. The waiter
     * loops while it is true, so an early callback or a spurious wakeup cannot release it too
     * soon.
     */
    private boolean awaitLockMonitor = false;
    /**
     * logoutProcess is true from the start of logout until its final step. reloginRequested marks
     * that a failed refresh has already shown the token error. sendRequestWithGarnetecSession
     * refuses requests only while both flags are true.
     */
    private boolean logoutProcess;
    private boolean reloginRequested;

    /**
     * Fallbacks used by the PIN getters when the configuration leaves a value out or puts it out
     * of range.
     */
    private static final Integer DEFAULT_PIN_MIN_LENGTH = 4;
    private static final Integer DEFAULT_PIN_MAX_LENGTH = 8;
    private static final Integer DEFAULT_PIN_LIFETIME = 15;
    private static final Integer DEFAULT_MAX_FAILED_ATTEMPTS = 50;

    /**
     * Makes the check-and-set of reloginRequested atomic, so concurrent failed refreshes show the
     * token error once.
     */
    private static final Object reloginRequestMonitor = new Object();
    /**
     * Static monitor used with awaitLockMonitor. logout and clearLanguage wait on it in sequence,
     * never at the same time, because clearLanguage is called between logout's two waits.
     */
    private static final Object lockMonitor = new Object();

    /**
     * Parsed by initAuthByPinParams. Null means the value was not configured, and the matching
     * getter fills in its default.
     */
    private Boolean authByPinEnabled;
    private Integer pinMinLength;
    private Integer pinMaxLength;
    private Integer pinAuthLifetime;
    private Integer pinMaxFailedAttempts;

    /**
     * Callers waiting for the in-flight session refresh. All of them are drained together and
     * given the same result.
     */
    private LinkedBlockingDeque<AuthenticationResultClosure> refreshSessionClosures;

    /**
     * Runs once from init. A session id already in preferences counts as authenticated, so the
     * logger is tagged with the stored user id straight away.
     */
    private AuthenticationManager(@Nonnull Context context) {
        refreshSessionClosures = new LinkedBlockingDeque<>();

        sharedPrefs = context.getSharedPreferences("authenticationManager", Context.MODE_PRIVATE);
        if (userAuthenticated()) {
            GarnetecLogger.setUserIdentifier(getUserId());
        }
        // If AppConfigurationManager is not yet initialized, the PIN fields stay null and the
        // getters return defaults. The method is public and can be called again later.
        initAuthByPinParams();
    }

    /**
     * A second init without onDestroy first throws a RuntimeException.
     */
    public static void init(@Nonnull Context context) {
        GarnetecLogger.logDebug(TAG, "Initialize");

        if (instance != null) {
            throw new RuntimeException("AuthenticationManager already initialized");
        }
        instance = new AuthenticationManager(context);
    }

    public static boolean isInitialized() {
        return (instance != null);
    }

    /**
     * Only the instance reference is dropped; nothing in preferences is cleared. A later init
     * therefore restores the stored session.
     */
    public static void onDestroy() {
        GarnetecLogger.logDebug(TAG, "Destroyed");

        if (instance != null) {
            instance = null;
        }
    }

    @Nonnull
    public static AuthenticationManager getInstance() {
        if (instance == null) {
            throw new ManagerNotInitException("Call AuthenticationManager.init before using AuthenticationManager");
        }
        return instance;
    }

    public void login(@Nonnull final AuthenticationResultClosure resultClosure) {
        login(resultClosure, true);
    }

    /**
     * Anonymous login is used when there is no configuration, no auth form, or an empty auth form;
     * otherwise the web login form is shown. dismissFormAfterLogin is passed to the form actor.
     */
    public void login(@Nonnull final AuthenticationResultClosure resultClosure, boolean dismissFormAfterLogin) {
        GarnetecLogger.logSizeStats("Before login");
        if (AppConfigurationManager.getInstance().getCurrentConfiguration() == null
                || AppConfigurationManager.getInstance().getCurrentConfiguration().getAuthForm() == null
                || AppConfigurationManager.getInstance().getCurrentConfiguration().getAuthForm().isEmpty()) {
            loginWithAnonymous(resultClosure);
        } else {
            loginWithForm(resultClosure, dismissFormAfterLogin);
        }
    }

    /**
     * Returns at once while a logout is already running. The real work runs on a background
     * thread, so this method returns before logout completes. The lock covers only the flag check
     * and the task submission.
     */
    public synchronized void logout() {
        if (isLogoutProcess()) {
            return;
        }
        setLogoutProcess(true);
        // Clears reloginRequested now that logoutProcess is true. Otherwise the server logout
        // request below could be refused with a synthetic 401 before it is ever sent.
        setReloginRequested(false);
        GarnetecLogger.logSizeStats("Before logout");
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final ApplicationLifecycleManager lifecycleManager =
                        GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                // The root is swapped for an empty actor while user data is cleared. Its dismiss
                // closure is later handed to showConfigurationRootActor.
                final EmptyNavigationActor logoutActor = new EmptyNavigationActor();
                lifecycleManager.setRootActor(logoutActor);
                RestServiceRequest restServiceRequest = GarnetecServiceClient.getUserLogoutRequest();

                // Anonymous sessions skip the server logout call.
                if (!isAnonymousUser()) {
                    // The flag is set before sending, so a callback that fires at once clears it
                    // and the wait loop below falls straight through.
                    awaitLockMonitor = true;
                    // While logoutProcess is true the session wrapper does not refresh on a 401;
                    // it passes the result straight to this listener.
                    sendRequestWithGarnetecSession(restServiceRequest, new RequestListener() {
                        @Override
                        public void requestResult(@Nonnull String requestEndpoint,
                                                  @Nonnull RestServiceRequestResult requestResult) {
                            synchronized (lockMonitor) {
                                if (!requestResult.getSuccess()) {
                                    GarnetecLogger.logError(TAG, requestResult.getWebException());
                                }
                                awaitLockMonitor = false;
                                lockMonitor.notifyAll();
                            }
                        }
                    });

                    // Blocks this background thread until the server answers. A failed logout is
                    // only logged, and local cleanup goes on regardless.
                    synchronized (lockMonitor) {
                        while (awaitLockMonitor) {
                            try {
                                lockMonitor.wait();
                            } catch (InterruptedException e) {
                                GarnetecLogger.logError(TAG, e);
                            }
                        }
                    }
                }

                // User-bound caches and managers are reset before and after the stored session is
                // wiped.
                GarnetecLogger.clearUserIdentifier();
                CryptoUtils.clearStoredValues();
                WebBrowserActor.clearBasicAuthCache();
                OnboardingTaskListActor.clearCache();
                EventMembershipsManager.getInstance().clearCache();
                ObjectViewsManager.getInstance().clearCache();
                BaseCatalogActor.clearSelectedFilterTagsCache();
                MessengerManager.getInstance().appIsGoingBackground();
                UserProfileManager.getInstance().clearCurrentUserProfile();
                UserProfileManager.clearUserActivityCache();
                // Empty strings mark "no session", so userAuthenticated() becomes false. The null
                // user id removes its stored key. Until the next login the user counts as
                // anonymous, so no profile is asked for with the session that login stores.
                setSessionData("", "", null, true);

                NotificationsManager.getInstance().clear();
                FavoritesManager.getInstance().clear();
                RatingsManager.getInstance().clear();
                MessengerBadgeManager.getInstance().clear();
                MessengerRoomManager.getInstance().clearCache();
                MessengerManager.getInstance().clearCache();
                MenuListActorBadgesManager.clear();
                BottomNavigationActorBadgesManager.clear();
                BadgesManager.getInstance().clearBadgeValues();
                lifecycleManager.setShortcutBadgesCount(0);
                GoogleAnalyticsUtils.getInstance().sendEvent("User", "Logout");
                GoogleAnalyticsUtils.getInstance().refreshSession();

                // A configured init page URL or a changed backend sends the user back to
                // configuration instead of logging in again.
                boolean changeServer = AppConfigurationManager.getInstance().getInitPageUrl() != null
                        || AppConfigurationManager.getInstance().isBackendChanged();

                if (changeServer) {
                    // Server-switch path: tears down the profile, collections, data settings,
                    // configuration and base URL, reapplies the config file and compacts the
                    // database. No new login happens here; logoutProcess is cleared synchronously.
                    UserProfileManager.destroy();
                    CollectionManager.clearCache();
                    DataSettingsManager.clearDataSettings();
                    AppConfigurationManager.getInstance().clearConfiguration();
                    GarnetecServiceClient.clearBaseUrl();
                    AppConfigurationManager.getInstance().applyConfigFileChanges();
                    DataBaseManager.getInstance().compactDB(true);
                    lifecycleManager.showConfigurationRootActor(logoutActor.getDismissClosure());
                    setLogoutProcess(false);
                    GarnetecLogger.logSizeStats("After logout");
                } else {
                    // Same-server path: the language is settled first, which may block on a
                    // picker, and then login runs again. login uses anonymous or form login
                    // depending on the configuration.
                    CollectionManager.clearCache();
                    clearLanguage(lifecycleManager);
                    DataBaseManager.getInstance().compactDB(true);
                    GarnetecLogger.logSizeStats("After logout");
                    // Set before login so that a callback firing at once still ends the wait loop
                    // below.
                    awaitLockMonitor = true;
                    // On success the configuration root is shown and the profile is requested. On
                    // failure the error is only logged and no new root is shown here. Either way
                    // logoutProcess is cleared here, so it stays true until the login callback
                    // runs.
                    login(new AuthenticationResultClosure() {
                        @Override
                        public void authenticationResult(@Nonnull AuthenticationResult authenticationResult) {
                            synchronized (lockMonitor) {
                                if (!authenticationResult.isAuthenticationSuccess()) {
                                    GarnetecLogger.logError(TAG, authenticationResult.getError());
                                } else {
                                    lifecycleManager.showConfigurationRootActor(logoutActor.getDismissClosure());
                                    UserProfileManager.getInstance().getCurrentUserProfile();
                                }
                                setLogoutProcess(false);
                                awaitLockMonitor = false;
                                lockMonitor.notifyAll();
                            }
                        }
                    });

                    // Keeps the background task alive until the follow-up login reports back.
                    synchronized (lockMonitor) {
                        while (awaitLockMonitor) {
                            try {
                                lockMonitor.wait();
                            } catch (InterruptedException e) {
                                GarnetecLogger.logError(TAG, e);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the configuration language from what is available. The system language is used if it is
     * in the list; a single available language is used as is; otherwise a picker is shown and this
     * thread blocks until it answers. For example, system "de" with [en, fr] shows the picker,
     * while system "de" with [en] picks "en". It blocks, so it is called from logout's background
     * thread.
     */
    private void clearLanguage(final ApplicationLifecycleManager lifecycleManager) {
        // A one-element array so the picker callback can hand its value back through the
        // effectively-final capture.
        final String[] language = new String[1];
        final String systemLanguage = Locale.getDefault().getLanguage();
        // Requires a current configuration. The same-server logout branch calls this before
        // anything clears it.
        final List<Language> languages =
                AppConfigurationManager.getInstance().getCurrentConfiguration().getAvailableLanguages();
        if (IterableUtils.matchesAny(languages, new Predicate<Language>() {
            @Override
            public boolean evaluate(Language language) {
                // Exact match against Locale's language code, such as "en", so region variants do
                // not matter.
                return language.getCode().equals(systemLanguage);
            }
        })) {
            language[0] = systemLanguage;
        } else if (languages.size() == 1) {
            language[0] = languages.get(0).getCode();
        } else {
            // Reuses awaitLockMonitor and lockMonitor. This is only sound because logout has no
            // wait active at this point.
            awaitLockMonitor = true;
            lifecycleManager.showLanguagePicker(languages, new ExecuteWithParamOnViewClosure<String>() {
                @Override
                public void execute(@Nullable String value) {
                    synchronized (lockMonitor) {
                        language[0] = value;
                        awaitLockMonitor = false;
                        lockMonitor.notifyAll();
                    }
                }
            });

            synchronized (lockMonitor) {
                while (awaitLockMonitor) {
                    try {
                        lockMonitor.wait();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                }
            }
        }
        // Whatever the picker delivered, null included, is passed on unchanged.
        AppConfigurationManager.getInstance().changeLanguage(language[0]);
    }

    /**
     * Writes all four values, each with its own synchronous commit, then retags the logger. A null
     * user id removes its stored key.
     */
    public void setSessionData(@Nonnull String sessionId,
                               @Nonnull String refreshToken, @Nullable Integer userId, @Nonnull Boolean isAnonymous) {
        setSessionId(sessionId);
        setRefreshToken(refreshToken);
        setUserId(userId);
        setIsAnonymous(isAnonymous);
        GarnetecLogger.setUserIdentifier(userId);
    }

    /**
     * Synchronized so that queueing and the in-flight check happen together. The first caller
     * sends the request; callers arriving while it runs only queue. For example, three 401s at
     * once lead to one refresh request and three callbacks with the same result.
     */
    public synchronized void refreshSession(
            @Nonnull final AuthenticationResultClosure resultClosure) {
        refreshSessionClosures.add(resultClosure);
        if (!isRefreshingSession) {
            isRefreshingSession = true;
            // Uses the stored refresh token, which is "" when none was ever stored.
            RestServiceRequest request = GarnetecServiceClient.refreshSession(getRefreshToken());
            request.addListener(new RequestListener() {
                @Override
                public void requestResult(@Nonnull String requestEndpoint,
                                          @Nonnull RestServiceRequestResult requestResult) {
                    // On success only sessionId is always updated; the refresh token, user id and
                    // anonymous flag change only when the response includes them. parseBoolean
                    // turns any value other than "true" (case-insensitive) into false.
                    if (requestResult.getSuccess()) {
                        JsonObject authJson = (JsonObject) jsonParser.parse(requestResult.getResponse());
                        setSessionId(authJson.get("sessionId").getAsString());
                        if (authJson.has("refreshToken")) {
                            setRefreshToken(authJson.get("refreshToken").getAsString());
                        }
                        if (authJson.has("userId")) {
                            setUserId(Integer.valueOf(authJson.get("userId").getAsString()));
                            GarnetecLogger.setUserIdentifier(getUserId());
                        }
                        if (authJson.has("isAnonymous")) {
                            setIsAnonymous(Boolean.parseBoolean(authJson.get("isAnonymous").getAsString()));
                        }
                    }
                    // Draining happens under the same lock that refreshSession uses for adding. A
                    // caller queued after the drain therefore finds isRefreshingSession false and
                    // starts a new refresh instead of being lost. The callbacks run outside the
                    // lock.
                    List<AuthenticationResultClosure> closures = new ArrayList<>();
                    synchronized (AuthenticationManager.this) {
                        refreshSessionClosures.drainTo(closures);
                        isRefreshingSession = false;
                    }
                    Iterator<AuthenticationResultClosure> it = closures.iterator();
                    while (it.hasNext()) {
                        AuthenticationResultClosure closure = it.next();
                        // Each waiting caller receives the refresh success flag and web exception.
                        // A failed refresh leaves the stored session as it was.
                        closure.authenticationResult(new AuthenticationResultClosure.AuthenticationResult(requestResult.getSuccess(), requestResult.getWebException()));
                    }

                }
            });
            request.send();
        }
    }

    /**
     * Logs in anonymously with the installation id. Success needs all three of session id, refresh
     * token and user id; they are stored, the user is marked anonymous, and dependent managers are
     * refreshed in the background once configuration is fully initialized. The closure is called
     * without waiting for that background work.
     */
    public void loginWithAnonymous(@Nonnull final AuthenticationResultClosure resultClosure) {
        RestServiceRequest request = GarnetecServiceClient.loginAsAnonymous(AppConfigurationManager.getInstance().getInstallationId());
        request.addListener(new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint,
                                      @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    JsonObject authJson = (JsonObject) jsonParser.parse(requestResult.getResponse());
                    // Missing fields become null, which routes the response into the retry branch
                    // below.
                    String token = authJson.has("sessionId") ? authJson.get("sessionId").getAsString() : null;
                    String refreshToken = authJson.has("refreshToken") ? authJson.get("refreshToken").getAsString() : null;
                    Integer userId = authJson.has("userId") ? Integer.valueOf(authJson.get("userId").getAsString()) : null;
                    if (token != null && refreshToken != null && userId != null) {
                        setSessionId(token);
                        setRefreshToken(refreshToken);
                        setUserId(userId);
                        GarnetecLogger.setUserIdentifier(userId);
                        setIsAnonymous(true);

                        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                            @Override
                            public void run() {
                                if (AppConfigurationManager.isInitialized()
                                        && AppConfigurationManager.getInstance().getIsInitializationComplete()) {
                                    updateManagers();
                                    ShortcutBadgerManager.getInstance().updateFromApi();
                                    NotificationsManager.getInstance().updateUnreadNotificationsCount();
                                    EventMembershipsManager.getInstance().init();
                                    CollectionManager.preloadCollections();
                                }
                            }
                        });

                        loginRetryCount = 0;
                        resultClosure.authenticationResult(new AuthenticationResultClosure.AuthenticationResult(true));
                    } else {
                        // Retries an incomplete answer until the counter reaches 3. The first
                        // incomplete answer moves it to 1 and resends, and so on; an incomplete
                        // answer with the counter at 3 reports "Server not return token". That
                        // makes at most four requests in one chain.
                        if (loginRetryCount < 3) {
                            loginRetryCount++;
                            loginWithAnonymous(resultClosure);
                        } else {
                            resultClosure.authenticationResult(new AuthenticationResultClosure.AuthenticationResult(false, "Server not return token"));
                        }
                    }
                } else {
                    // Transport or HTTP failures are reported at once, without retrying.
                    resultClosure.authenticationResult(new AuthenticationResultClosure.AuthenticationResult(false, requestResult.getWebException()));
                }
            }
        });
        request.send();
    }

    /**
     * Sends the request with the current session header and handles a 401 by resending or
     * refreshing before the caller's listener is called. The caller sees either the final server
     * result or a synthetic 401.
     */
    public void sendRequestWithGarnetecSession(@Nonnull final RestServiceRequest request,
                                                @Nonnull final RequestListener requestResultClosure) {
        // During a logout with relogin requested, the request is never sent; the caller gets a
        // synthetic 401 with an empty endpoint and message.
        if (isLogoutProcess() && isReloginRequested()) {
            requestResultClosure.requestResult("", new RestServiceRequestResult() {
                {
                    setSuccess(false);
                    setWebException("");
                    setResponceCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                }
            });
            return;
        }
        // The session is captured at send time so the 401 handler can tell whether another call
        // has already replaced it.
        final String requestSessionId = getSessionId();
        request.addHeaders(new HashMap<String, String>() {{
            put("X-Garnetec-Session-Token", requestSessionId);
        }});
        request.addListener(new RequestListener() {
            @Override
            public void requestResult(@Nonnull final String requestEndpoint,
                                      @Nonnull final RestServiceRequestResult requestResult) {
                // A 401 is recognized by the "Unauthorized" message or the response code. It is
                // handled only while no relogin or logout is pending; otherwise the result passes
                // through unchanged.
                if (!isReloginRequested() && !isLogoutProcess() && (requestResult.getWebException().equals("Unauthorized")
                        || requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED)) {
                    // Session not equal temp session
                    if (!getSessionId().equals(requestSessionId)) {
                        // Another caller already obtained a new session, so the same request is
                        // resent with it and no extra refresh is made.
                        sendRequestWithGarnetecSession(request, requestResultClosure);
                    } else {
                        // Refreshes the session and, on success, resends the same request with the
                        // new session.
                        refreshSession(new AuthenticationResultClosure() {
                            @Override
                            public void authenticationResult(
                                    @Nonnull final AuthenticationResult authenticationResult) {
                                if (authenticationResult.isAuthenticationSuccess()) {
                                    sendRequestWithGarnetecSession(request, requestResultClosure);
                                } else {
                                    synchronized (reloginRequestMonitor) {
                                        // Only the first failure outside a logout sets
                                        // reloginRequested and shows the token error. A failure on
                                        // a "/logout" endpoint never shows it.
                                        if (!requestEndpoint.contains("/logout") && !isLogoutProcess() && !isReloginRequested()) {
                                            setReloginRequested(true);
                                            NetworkErrorHandlingUtils.getInstance().showTokenError();
                                        }
                                    }
                                    // The caller receives a synthetic 401 carrying the refresh
                                    // error text.
                                    requestResultClosure.requestResult(requestEndpoint, new RestServiceRequestResult() {
                                        {
                                            setSuccess(false);
                                            setWebException(authenticationResult.getError());
                                            setResponceCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else {
                    requestResultClosure.requestResult(requestEndpoint, requestResult);
                }
            }
        });
        request.send();
    }

    /**
     * True for any non-empty session, anonymous ones included, whether it is held in memory or in
     * preferences.
     */
    public boolean userAuthenticated() {
        return !getSessionId().isEmpty();
    }

    public boolean isAnonymousUser() {
        return isAnonymous();
    }

    /**
     * Shows the web login form as a modal over the current root. On success createPinCode runs
     * before the credentials are stored and may block this callback's thread until the PIN screen
     * closes. The user id string from the form is parsed with Integer.valueOf.
     */
    private void loginWithForm(
            @Nonnull final AuthenticationResultClosure resultClosure, boolean dismissFormAfterLogin) {
        ApplicationLifecycleManager manager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        final WebFormLoginActor webFormLoginActor = new WebFormLoginActor(dismissFormAfterLogin);
        webFormLoginActor.setWebFormAuthResultClosure(new WebFormAuthResultClosure() {
            @Override
            public void result(WebFormAuthResult result) {
                if (result.isAuthenticationSuccess()) {
                    createPinCode(result.getUserId());
                    setSessionId(result.getSessionId());
                    setRefreshToken(result.getRefreshToken());
                    setUserId(Integer.valueOf(result.getUserId()));
                    GarnetecLogger.setUserIdentifier(getUserId());
                    setIsAnonymous(result.isAnonymous());

                    ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            if (AppConfigurationManager.isInitialized()
                                    && AppConfigurationManager.getInstance().getIsInitializationComplete()) {
                                updateManagers();
                                ShortcutBadgerManager.getInstance().updateFromApi();
                                NotificationsManager.getInstance().updateUnreadNotificationsCount();
                                EventMembershipsManager.getInstance().init();
                                CollectionManager.preloadCollections();
                                GarnetecLogger.logSizeStats("After login");
                            }
                        }
                    });

                    // The success result carries the form actor itself.
                    resultClosure.authenticationResult(new AuthenticationResultClosure.AuthenticationResult(true, webFormLoginActor));
                } else {
                    resultClosure.authenticationResult(new AuthenticationResultClosure.AuthenticationResult(false, result.getError()));
                }
            }
        });
        manager.getRootActor().presentModalActor(webFormLoginActor);
    }

    /**
     * Submits one background task that refreshes each dependent manager in turn, and returns at
     * once. The login paths call it from a background task of their own.
     */
    public void updateManagers() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                FavoritesManager.getInstance().update();
                FavoritesManager.getInstance().updateService();
                RatingsManager.getInstance().updateService();
                MessengerBadgeManager.getInstance().update();
                MenuListActorBadgesManager.update();
                BottomNavigationActorBadgesManager.update();
                ObjectViewsManager.getInstance().init();
                ObjectViewsBadgesManager.getInstance().init();
                CommentsManager.getInstance().init();
                PushChannelsManager.getInstance().updateService();
                DateUtils.updateTimeZone();
            }
        });
    }

    /**
     * Never returns null: with nothing stored it returns "". An empty value is re-read from
     * preferences on every call.
     */
    @Nonnull
    public String getSessionId() {
        if ((sessionId == null) || (sessionId.isEmpty())) {
            sessionId = sharedPrefs.getString(AUTHENTICATION_SESSION_ID_KEY, "");
        }
        return sessionId;
    }

    /**
     * Access check by user groups. It is false when not authenticated and true when both lists are
     * null. With only allowed groups, the user's groups must be non-empty and overlap them. With
     * forbidden groups, the user's groups must be empty or avoid the forbidden list, and must
     * overlap allowed groups when those are given. For example, groups [A] with allowed [A,B] and
     * forbidden [C] gives true; forbidden [A] gives false.
     */
    public boolean checkAccessByGroup(@Nullable List<String> allowedGroups,
                                      @Nullable List<String> forbiddenGroups) {
        if (!userAuthenticated()) return false;

        UserProfileItem currentUserProfile = UserProfileManager.getInstance().getCurrentUserProfile();
        // A signed-in non-anonymous user with no loaded profile is checked as if they belonged to
        // that single fixed group id.
        if (!isAnonymousUser() && currentUserProfile == null) {
            currentUserProfile = new UserProfileItem();
            currentUserProfile.setGroupIds("[\"00000000-0000-0000-0000-000000000001\"]");
        }
        // Reached only by an anonymous user without a profile: access depends on allowedGroups
        // alone, and forbidden groups are not considered.
        if (currentUserProfile == null) {
            return allowedGroups == null;
        }

        if (allowedGroups == null && forbiddenGroups == null) {
            return true;
        } else if (allowedGroups != null && forbiddenGroups == null) {
            if (currentUserProfile.getGroupIdsList() != null
                    && !currentUserProfile.getGroupIdsList().isEmpty()
                    && CollectionUtils.containsAny(allowedGroups, currentUserProfile.getGroupIdsList())) {
                return true;
            }
        } else if (forbiddenGroups != null) {
            // An empty or null group list passes the forbidden test but fails any non-null allowed
            // list.
            if (((currentUserProfile.getGroupIdsList() != null
                    && !currentUserProfile.getGroupIdsList().isEmpty()
                    && !CollectionUtils.containsAny(forbiddenGroups, currentUserProfile.getGroupIdsList()))
                    || currentUserProfile.getGroupIdsList() == null
                    || currentUserProfile.getGroupIdsList().isEmpty())
                    && (allowedGroups == null
                    || currentUserProfile.getGroupIdsList() != null
                    && !currentUserProfile.getGroupIdsList().isEmpty()
                    && CollectionUtils.containsAny(allowedGroups, currentUserProfile.getGroupIdsList()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The memory copy is updated first, then written with a synchronous commit so it survives an
     * immediate process kill.
     */
    private void setSessionId(@Nonnull String value) {
        sessionId = value;
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(AUTHENTICATION_SESSION_ID_KEY, value);
        editor.commit();
    }

    @Nonnull
    public String getRefreshToken() {
        // Same lazy reload as getSessionId; "" means no refresh token is stored.
        if ((refreshToken == null) || (refreshToken.isEmpty())) {
            refreshToken = sharedPrefs.getString(AUTHENTICATION_REFRESH_TOKEN_KEY, "");
        }
        return refreshToken;
    }

    private void setRefreshToken(@Nonnull String value) {
        refreshToken = value;
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(AUTHENTICATION_REFRESH_TOKEN_KEY, value);
        editor.commit();
    }

    @Nonnull
    private Boolean isAnonymous() {
        if (isAnonymous == null) {
            isAnonymous = sharedPrefs.getBoolean(AUTHENTICATION_IS_ANONYMOUS_KEY, false);
        }
        return isAnonymous;
    }

    /**
     * Null removes the stored key, so the next read falls back to false.
     */
    private void setIsAnonymous(@Nullable Boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
        SharedPreferences.Editor editor = sharedPrefs.edit();
        if (isAnonymous != null) {
            editor.putBoolean(AUTHENTICATION_IS_ANONYMOUS_KEY, isAnonymous);
        } else {
            editor.remove(AUTHENTICATION_IS_ANONYMOUS_KEY);
        }
        editor.commit();
    }

    /**
     * -1 stands for "no user" both in memory and as the preferences default, so this returns -1
     * rather than null when nothing is stored. createPinCode treats only values of 0 or more as a
     * user.
     */
    @Nonnull
    public Integer getUserId() {
        if ((userId == null) || (userId == -1)) {
            userId = sharedPrefs.getInt(AUTHENTICATION_USER_ID_KEY, -1);
        }
        return userId;
    }

    /**
     * A null value removes the key, so the next getUserId reads -1.
     */
    private void setUserId(@Nullable Integer value) {
        userId = value;
        SharedPreferences.Editor editor = sharedPrefs.edit();
        if (value != null) {
            editor.putInt(AUTHENTICATION_USER_ID_KEY, value);
        } else {
            editor.remove(AUTHENTICATION_USER_ID_KEY);
        }
        editor.commit();
    }

    public void setLogoutProcess(final boolean logoutProcess) {
        this.logoutProcess = logoutProcess;
    }

    public boolean isLogoutProcess() {
        return logoutProcess;
    }

    public boolean isReloginRequested() {
        return reloginRequested;
    }

    public void setReloginRequested(final boolean reloginRequested) {
        this.reloginRequested = reloginRequested;
    }

    /**
     * Reads the optional keys "enabled", "min", "max", "lifetime" and "maxFailedAttempts" from the
     * configured JSON string. For example, {"enabled":true,"min":6} sets those two and leaves the
     * rest to the getters' defaults. A parse error is logged, and fields set before the error keep
     * their values.
     */
    public void initAuthByPinParams() {
        if (AppConfigurationManager.isInitialized() && AppConfigurationManager.getConfigAuthByPinParams() != null
                && !AppConfigurationManager.getConfigAuthByPinParams().isEmpty()) {
            try {
                JsonObject authByPinParamsJson = (JsonObject) jsonParser.parse(AppConfigurationManager.getConfigAuthByPinParams());
                if (authByPinParamsJson.has("enabled")) {
                    authByPinEnabled = authByPinParamsJson.get("enabled").getAsBoolean();
                }
                if (authByPinParamsJson.has("min")) {
                    pinMinLength = authByPinParamsJson.get("min").getAsInt();
                }
                if (authByPinParamsJson.has("max")) {
                    pinMaxLength = authByPinParamsJson.get("max").getAsInt();
                }
                if (authByPinParamsJson.has("lifetime")) {
                    pinAuthLifetime = authByPinParamsJson.get("lifetime").getAsInt();
                }
                if (authByPinParamsJson.has("maxFailedAttempts")) {
                    pinMaxFailedAttempts = authByPinParamsJson.get("maxFailedAttempts").getAsInt();
                }
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
    }

    /**
     * An unconfigured flag becomes false and is cached.
     */
    public boolean getAuthByPinEnabled() {
        if (authByPinEnabled == null) {
            authByPinEnabled = false;
        }
        return authByPinEnabled;
    }

    /**
     * Null or values below 4 become 4, capped at the maximum length; a configured value of 4 or
     * more is returned unchanged. For example, 2 becomes 4 and 6 stays 6.
     */
    public int getPinMinLength() {
        if (pinMinLength == null || pinMinLength < DEFAULT_PIN_MIN_LENGTH) {
            pinMinLength = DEFAULT_PIN_MIN_LENGTH;
            if (pinMinLength > getPinMaxLength()) pinMinLength = getPinMaxLength();
        }
        return pinMinLength;
    }

    public int getPinMaxLength() {
        // Null, 0 or anything above 8 becomes 8. For example, 12 becomes 8 and 6 stays 6.
        if (pinMaxLength == null || pinMaxLength == 0 || pinMaxLength > DEFAULT_PIN_MAX_LENGTH) pinMaxLength = DEFAULT_PIN_MAX_LENGTH;
        return pinMaxLength;
    }

    /**
     * Defaults to 15 when not configured; the unit is set by whoever consumes it.
     */
    public int getPinAuthLifetime() {
        if (pinAuthLifetime == null) {
            pinAuthLifetime = DEFAULT_PIN_LIFETIME;
        }
        return pinAuthLifetime;
    }

    public int getPinMaxFailedAttempts() {
        if (pinMaxFailedAttempts == null) {
            pinMaxFailedAttempts = DEFAULT_MAX_FAILED_ATTEMPTS;
        }
        return pinMaxFailedAttempts;
    }

    /**
     * Runs only when PIN auth is enabled and no PIN is stored, and needs a user id from the
     * argument or a stored id of 0 or more. It builds a PinCodeActor configuration in "create"
     * mode and presents it modally. The calling thread then blocks until that actor's view is
     * destroyed, so it must not be the thread that destroys it.
     */
    public void createPinCode(@Nullable String userId) {
        if (getAuthByPinEnabled() && getPinCode() == null) {
            if (userId != null || getUserId() >= 0) {
                if (userId == null && getUserId() >= 0) {
                    userId = getUserId().toString();
                }

                final String paramsUserId = userId;
                // A wait flag and monitor local to this call, so the PIN wait never mixes with
                // lockMonitor or with other calls.
                final boolean[] awaitMonitor = {true};
                final Object monitor = new Object();

                final ApplicationLifecycleManager manager =
                        GarnetecIoC.resolve(ApplicationLifecycleManager.class);

                final JsonObject configurationParamsJson = new JsonObject();
                // The actor reads its mode and user id from this JSON params string.
                configurationParamsJson.addProperty("actorMode", PinCodeActor.ActorModes.create.name());
                configurationParamsJson.addProperty("userId", paramsUserId);
                ActorConfiguration actorConfiguration = new ActorConfiguration() {
                    {
                        setName(PinCodeActor.class.getSimpleName());
                        setParamsString(configurationParamsJson.toString());
                    }
                };

                BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(actorConfiguration);
                actor.addViewDestroyListener(new ViewDestroyListener() {
                    @Override
                    public boolean onDestroy() {
                        synchronized (monitor) {
                            awaitMonitor[0] = false;
                            monitor.notifyAll();
                            return true;
                        }
                    }
                });
                // Presented over whatever root is current at this moment.
                manager.getRootActor().presentModalActor(actor);

                // Block until the PIN code screen is closed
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
        }
    }

    /**
     * Null when no PIN is stored; createPinCode uses this to decide whether a PIN must be created.
     */
    @Nullable
    public String getPinCode() {
        return sharedPrefs.getString(USER_PIN_KEY, null);
    }

    /**
     * A null PIN removes the stored key, so getPinCode returns null again and a later login offers
     * PIN creation.
     */
    public void setPinCode(@Nullable final String pinCode) {
        final SharedPreferences.Editor editor = sharedPrefs.edit();
        if (pinCode != null) {
            editor.putString(USER_PIN_KEY, pinCode);
        } else {
            editor.remove(USER_PIN_KEY);
        }
        editor.commit();
    }

    @Nullable
    public String getFingerprintCode() {
        return sharedPrefs.getString(USER_ENCRYPTED_PIN_KEY, null);
    }

    /**
     * Uses the same null-removes-key pattern as setPinCode, stored under USER_ENCRYPTED_PIN_KEY.
     */
    public void setFingerprintCode(@Nullable final String pinCode) {
        final SharedPreferences.Editor editor = sharedPrefs.edit();
        if (pinCode != null) {
            editor.putString(USER_ENCRYPTED_PIN_KEY, pinCode);
        } else {
            editor.remove(USER_ENCRYPTED_PIN_KEY);
        }
        editor.commit();
    }

    @Nullable
    public String getPinKeyIV() {
        return sharedPrefs.getString(USER_PIN_IV_KEY, null);
    }

    /**
     * Stored under USER_PIN_IV_KEY; null removes the key.
     */
    public void setPinKeyIV(@Nullable final String iv) {
        final SharedPreferences.Editor editor = sharedPrefs.edit();
        if (iv != null) {
            editor.putString(USER_PIN_IV_KEY, iv);
        } else {
            editor.remove(USER_PIN_IV_KEY);
        }
        editor.commit();
    }

    @Nullable
    public String getRsaIV() {
        return sharedPrefs.getString(RCA_IV_KEY, null);
    }

    /**
     * Stored under RCA_IV_KEY; null removes the key.
     */
    public void setRsaIV(@Nullable final String iv) {
        final SharedPreferences.Editor editor = sharedPrefs.edit();
        if (iv != null) {
            editor.putString(RCA_IV_KEY, iv);
        } else {
            editor.remove(RCA_IV_KEY);
        }
        editor.commit();
    }
}
