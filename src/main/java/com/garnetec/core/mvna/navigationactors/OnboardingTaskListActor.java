/*
 * Loads a user's onboarding plan (its blocks, tasks and plan header) from the service, merges it
 * into the local database cache, and passes the result to closures the view registers. initParams
 * reads the screen settings from the inherited jsonDictionary. loadData hands off to
 * backgroundLoadData, which is gated by a static semaphore and may cancel work in flight. It then
 * picks a plan id, asks for the changes since the stored update date, and on a separate result
 * thread either merges the response through updatePlan and updateCache or falls back to cached
 * blocks and error placeholders. The in-flight futures and semaphore are static and shared by all
 * instances; dataLoading, activeRequest and the cache-clearing latch are per instance. The
 * closures must be set before loadData for results to reach the view.
 */
package com.garnetec.core.mvna.navigationactors;

import android.content.SharedPreferences;
import android.util.Pair;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.OnboardingBlockItem;
import com.garnetec.core.dal.dto.OnboardingPlanItem;
import com.garnetec.core.dal.dto.OnboardingTaskItem;
import com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.Equator;
import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Navigation actor for the onboarding task list; screen settings come from the base class's
 * jsonDictionary, and view updates go out only through the closure fields set by the view.
 */
public class OnboardingTaskListActor extends BaseNavigationActor {

    public static final String TAG = OnboardingTaskListActor.class.getName();

    /**
     * Prefix that getPlanId puts before a plan id that came from the screen settings, so a
     * preselected plan is cached under its own key, apart from the user's own plan. For example,
     * id "42" becomes "selected_plan_42". getPlanFromCache skips ids containing this prefix when
     * it looks up a plan by user alone.
     */
    public static final String PRESELECTED_PLAN_CACHE_KEY = "selected_plan_";
    /**
     * planId is read both from the screen settings in initParams and from the updates response
     * body.
     */
    public static final String JSON_PLAN_ID_KEY = "planId";
    public static final String JSON_TITLE_KEY = "title";
    public static final String JSON_SHOW_PLAN_INFO = "isShowPlanInfo";
    /**
     * Parsed with Boolean.parseBoolean, so any value other than "true" (in any case) counts as
     * false.
     */
    public static final String JSON_FILTER_APPRENTICES_BY_COMPANY_KEY = "filterApprenticesByCompany";
    public static final String JSON_FILTER_ENABLED_KEY = "isApprenticeFilterEnabled";

    // For Default Layout
    public static final String LOCALIZATION_STAGE = "Stage";
    /**
     * Keys into the actor's localized strings, resolved through getActorLocalizedString.
     */
    public static final String LOCALIZATION_POINT_GENITIVE_TEXT = "Point.Genitive";
    public static final String LOCALIZATION_POINT_PLURAL_TEXT = "Point.Plural";
    public static final String LOCALIZATION_PROGRESS_OF_TEXT = "Progress.Of";
    public static final String LOCALIZATION_PROGRESS_COMPLETED_TEXT = "Progress.Completed";
    public static final String LOCALIZATION_APPRENTICE_COUNT_TITLE = "ApprenticeCount";
    public static final String LOCALIZATION_STAGE_AVAILABLE_TITLE = "Popup.NextStageAvailable.Title";
    public static final String LOCALIZATION_STAGE_AVAILABLE_MESSAGE = "Popup.NextStageAvailable.Message";
    public static final String LOCALIZATION_STAGE_COMPLETED_TITLE = "Popup.StageCompleted.Title";
    public static final String LOCALIZATION_STAGE_COMPLETED_MESSAGE = "Popup.StageCompleted.Message";
    public static final String LOCALIZATION_TASK_NOT_AVAILABLE_TITLE = "Popup.TaskNotAvailable.Title";
    public static final String LOCALIZATION_TASK_NOT_AVAILABLE_MESSAGE = "Popup.TaskNotAvailable.Message";
    public static final String LOCALIZATION_SELECT_APPRENTICE_PLACEHOLDER_TITLE = "SelectApprenticePlaceholderTitle";
    public static final String LOCALIZATION_SELECT_APPRENTICE_PLACEHOLDER_SUBTITLE = "SelectApprenticePlaceholderSubtitle";
    public static final String LOCALIZATION_SELECT_APPRENTICE_PLACEHOLDER_BUTTON_TEXT = "SelectApprenticePlaceholderButtonText";
    public static final String LOCALIZATION_ADD_APPRENTICE_BUTTON_TITLE = "AddButton";
    public static final String LOCALIZATION_ME_BUTTON_TITLE = "MeButton";
    public static final String LOCALIZATION_STAGE_NUMBER_ENDING = "NumberEnding";
    public static final String LOCALIZATION_ALL_APPRENTICE_TITLE = "AllApprentice";

    public static final String LOCALIZATION_EMPTY_FAVORITES_TITLE = "EmptyFavoritesTitle";
    public static final String LOCALIZATION_EMPTY_FAVORITES_MESSAGE = "EmptyFavoritesMessage";
    public static final String LOCALIZATION_FAVORITES_TITLE = "FavoritesTitle";
    /**
     * The NotHave, Forbidden and HaveMany errors each have two variants; the response handler uses
     * the plain one when the loaded user is the signed-in user and the User variant for anyone
     * else.
     */
    public static final String LOCALIZATION_ERROR_NOT_FOUND_PLAN = "NotFoundPlanError";
    public static final String LOCALIZATION_ERROR_FORBIDDEN_PLAN = "ForbiddenPlanError";
    public static final String LOCALIZATION_ERROR_FORBIDDEN_USER_PLAN = "ForbiddenUserPlanError";
    public static final String LOCALIZATION_ERROR_NOT_HEAVE_PLAN = "NotHavePlanError";
    public static final String LOCALIZATION_ERROR_NOT_HEAVE_USER_PLAN = "NotHaveUserPlanError";
    private static final String LOCALIZATION_ERROR_HEAVE_MANY_PLAN = "HaveManyPlanError";
    private static final String LOCALIZATION_ERROR_HEAVE_USER_MANY_PLAN = "HaveUserManyPlanError";

    /**
     * Values of the "code" field in a failed updates response; the response handler compares them
     * to choose which cache to clear and which placeholder text to show.
     */
    private static final String ONBOARDING_ERROR_USER_NOT_HEAVE_PLAN = "onboarding.UserDontHavePlans";
    private static final String ONBOARDING_ERROR_USER_DONT_HEAVE_GROUP = "onboarding.UserProfileDontHaveGroups";
    private static final String ONBOARDING_ERROR_USER_HEAVE_MORE_PLAN = "onboarding.UserHaveMoreThenOnePlan";
    private static final String ONBOARDING_ERROR_CANT_FIND_SELECTED_PLAN = "onboarding.CantFindSelectedPlan";
    private static final String ONBOARDING_ERROR_CANT_ACCESS_SELECTED_PLAN = "onboarding.CantAccessSelectedPlan";

    /**
     * When false, the response handler does not pass the loaded tasks to the view and rereads
     * blocks from the cache instead; updateCache also skips propagating task changes. It is only
     * set true through setUpdateData, while updatePlan and clearCacheAndView reset it to false.
     */
    private boolean updateData = false;
    /**
     * Receives the (tasks, blocks) pair and the user id; either list may be null, depending on
     * which response branch ran.
     */
    private ExecuteWithParamsOnViewClosure<Pair<List<OnboardingTaskItem>, List<OnboardingBlockItem>>, Integer> onDataLoadedClosure;
    /**
     * Boxed so that null can mean not yet computed; isMentor fills it on first use.
     */
    private Boolean mentor;
    private String configurationCss;
    private String sessionFromNativeJson;
    /**
     * Ids of related trainee profiles, taken lazily from the current profile's JSON by
     * getTraineeProfilesIds.
     */
    private List<String> traineeProfilesIds = new LinkedList<>();

    private boolean filterApprenticesByCompany = false;
    private String toolbarTitle;
    /**
     * The plan header most recently loaded or taken from the cache; getCurrentPlanItem hides it
     * when showPlanInfo is false.
     */
    private OnboardingPlanItem currentPlanItem;
    /**
     * Raw plan id without the preselection prefix; getPlanId adds the prefix when needed.
     */
    private String planId;
    private boolean showPlanInfo;
    private boolean apprenticeFilterEnabled = false;
    /**
     * True only when the screen settings named a plan, which switches both the request form and
     * the cache key.
     */
    private boolean selectedPlanId = false;
    /**
     * Set true by the loading thread before it releases the semaphore, so a caller that gets the
     * permit next sees the load as in progress.
     */
    private boolean dataLoading;
    private ExecuteOnViewClosure clearAdaptersClosure;
    /**
     * The updates request in flight, kept so that a cancelling load can abort it; the result
     * thread resets it to null.
     */
    private RestServiceRequest activeRequest;
    private boolean favoritesOnly;
    private ExecuteWithParamsOnViewClosure<String, Integer> showErrorPlaceholderClosure;
    private ExecuteWithParamOnViewClosure<Integer> showNetworkErrorPlaceholderClosure;

    /**
     * Static, so a load started by one actor instance can be seen and cancelled by another.
     */
    private static Future loadDataThreadFuture;
    private static Future loadDataRequestResultThreadFuture;

    // Настройка захвата для устранения обновления данных двух потоков
    private static Semaphore loadDataThreadSemaphore = new Semaphore(1, true);
    private static SharedPreferences sharedPrefs;

    /**
     * Raised while clearCacheAndView is deleting; awaitIfCacheClearing blocks loads only while
     * this is set.
     */
    private boolean cacheClearing = false;
    /**
     * clearCacheAndView installs a fresh latch for each clearing before it raises cacheClearing,
     * and counts that latch down when done.
     */
    private CountDownLatch cacheClearingLatch = new CountDownLatch(1);

    // Настройка безопасного хранилища списка подучаемых
    private Semaphore traineeListSemaphore = new Semaphore(1, true);
    /**
     * List whose add rejects a profile whose id is already present, comparing by getId through the
     * Equator. For example, adding two profiles with id "7" leaves one entry, and the second add
     * returns false. Only add is guarded by the semaphore; clear and remove are not overridden.
     */
    private List<UserProfileItem> traineeList = new LinkedList<UserProfileItem>() {
        @Override
        public boolean add(final UserProfileItem userProfileItem) {
            try {
                traineeListSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }

            boolean res = false;

            if (!IterableUtils.contains(traineeList, userProfileItem, new Equator<UserProfileItem>() {
                @Override
                public boolean equate(UserProfileItem userProfileItem, UserProfileItem otherItem) {
                    return userProfileItem.getId().equals(otherItem.getId());
                }

                @Override
                public int hash(UserProfileItem userProfileItem) {
                    return 0;
                }
            })) {
                res = super.add(userProfileItem);
            }

            // Releases only while no permit is available, so the permit count never rises above
            // one.
            if (traineeListSemaphore.availablePermits() == 0) {
                traineeListSemaphore.release();
            }

            return res;
        }
    };

    /**
     * Static request, set by clearCacheOnCreate(), to wipe all onboarding cache tables when the
     * next actor is constructed.
     */
    private static boolean clearCacheOnCreate = false;

    /**
     * When a wipe was requested, fills the trainee list from the stored profiles and then clears
     * all four onboarding tables. It resets the flag so that only the first instance created
     * afterwards does this.
     */
    public OnboardingTaskListActor() {
        if (OnboardingTaskListActor.clearCacheOnCreate) {
            getTraineeList();
            clearCache();
            OnboardingTaskListActor.clearCacheOnCreate = false;
        }
    }

    @Override
    protected boolean initParams() {
        boolean value = super.initParams();

        if (jsonDictionary.containsKey(JSON_FILTER_APPRENTICES_BY_COMPANY_KEY)) {
            setFilterApprenticesByCompany(Boolean.parseBoolean(jsonDictionary.get(JSON_FILTER_APPRENTICES_BY_COMPANY_KEY)));
        }
        if (jsonDictionary.containsKey(JSON_FILTER_ENABLED_KEY)) {
            setApprenticeFilterEnabled(Boolean.parseBoolean(jsonDictionary.get(JSON_FILTER_ENABLED_KEY)));
        }
        if (jsonDictionary.containsKey(JSON_TITLE_KEY)) {
            setToolbarTitle(jsonDictionary.get(JSON_TITLE_KEY));
        }
        if (jsonDictionary.containsKey(JSON_PLAN_ID_KEY)) {
            setPlanId(jsonDictionary.get(JSON_PLAN_ID_KEY));
            setSelectedPlanId(true);
        }
        if (jsonDictionary.containsKey(JSON_SHOW_PLAN_INFO)) {
            setShowPlanInfo(Boolean.parseBoolean(jsonDictionary.get(JSON_SHOW_PLAN_INFO)));
        } else {
            setShowPlanInfo(true);
        }

        if (jsonDictionary.containsKey("isFavoritesOnly"))
            setFavoritesOnly(Boolean.parseBoolean(jsonDictionary.get("isFavoritesOnly")));

        return value;
    }

    /**
     * Loads without cancelling: if a load is already running, this call is dropped.
     */
    public void loadData(final int userId) {
        loadData(false, userId);
    }

    /**
     * Runs backgroundLoadData on a background thread, so callers never block on the semaphore or
     * the cache latch.
     */
    public void loadData(final boolean cancelCurrentTask, final int userId) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                backgroundLoadData(cancelCurrentTask, userId);
            }
        });
    }

    /**
     * Holds the shared semaphore only long enough to decide whether to start, and to cancel
     * earlier work. The started runnable releases it once dataLoading is set. Without
     * cancelCurrentTask, any running future, open request or loading flag makes this call return
     * with nothing done.
     */
    public void backgroundLoadData(final boolean cancelCurrentTask, final int userId) {
        try {
            loadDataThreadSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        // A user who is not an onboarding user is loaded only when a plan was preselected.
        if (!isOnboardingUser(userId) && !isSelectedPlanId()) {
            if (loadDataThreadSemaphore.availablePermits() == 0) {
                loadDataThreadSemaphore.release();
            }
            return;
        }

        // Если запрос на обновление уже в обработке, завершаем его, если это приказали
        if (loadDataThreadFuture != null && !loadDataThreadFuture.isDone() && !loadDataThreadFuture.isCancelled()
                || loadDataRequestResultThreadFuture != null && !loadDataRequestResultThreadFuture.isDone() && !loadDataRequestResultThreadFuture.isCancelled()
                || activeRequest != null || isDataLoading()) {

            // Without cancelCurrentTask the load already running keeps going and this request is
            // dropped.
            if (!cancelCurrentTask) {
                if (loadDataThreadSemaphore.availablePermits() == 0) {
                    loadDataThreadSemaphore.release();
                }
                return;
            }

            if (loadDataThreadFuture != null) {
                GarnetecLogger.logInfo("OTLA_DBG", "Cancel active loadDataThreadFuture");
                // Each cancelled future is first registered with the executor manager, then
                // interrupted through cancel(true).
                ThreadExecutorManager.getInstance().addCancelingThread(loadDataThreadFuture);
                loadDataThreadFuture.cancel(true);
                loadDataThreadFuture = null;
            }

            if (loadDataRequestResultThreadFuture != null) {
                GarnetecLogger.logInfo("OTLA_DBG", "Cancel active loadDataRequestResultThreadFuture");
                ThreadExecutorManager.getInstance().addCancelingThread(loadDataRequestResultThreadFuture);
                loadDataRequestResultThreadFuture.cancel(true);
                loadDataRequestResultThreadFuture = null;
            }

            if (activeRequest != null) {
                GarnetecLogger.logInfo("OTLA_DBG", "Cancel active request");
                activeRequest.clearListener();
                activeRequest.cancelRequest();
                activeRequest = null;
            }
        }

        // Stored in the static field so later calls can detect this load or cancel it.
        loadDataThreadFuture = ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                // The loading flag is raised before the permit is given back, so the next caller
                // that passes the semaphore already sees a load in progress.
                setDataLoading(true);
                if (loadDataThreadSemaphore.availablePermits() == 0) {
                    loadDataThreadSemaphore.release();
                }

                // Ждем очистки кэша
                awaitIfCacheClearing();

                // Если планы идентификаторы не заданы, подгружаем из кэша
                if (!isSelectedPlanId() || getPlanId() == null) {
                    // With no plan id, uses the first cached plan that lists this user and is not
                    // a preselected plan; if there is none, planId becomes null and the request
                    // carries no plan.
                    OnboardingPlanItem planFromCache = getPlanFromCache(userId, null);
                    if (planFromCache != null) {
                        setPlanId(planFromCache.getId());
                    } else {
                        setPlanId(null);
                    }
                }

                GarnetecLogger.logInfo("OTLA_DBG", "Start load for user:" + userId);

                // The raw planId field, not getPlanId, is passed to the request, so the server
                // never receives the prefix. The last-update lookup uses the prefixed id because
                // that is the cache key. A preselected plan goes in the fourth argument, a plan
                // taken from the cache in the third.
                final RestServiceRequest request = isSelectedPlanId() ?
                        GarnetecServiceClient.getOnboardingUpdatesRequest(userId, getLastUpdatedAt(userId, getPlanId()), null, planId) :
                        GarnetecServiceClient.getOnboardingUpdatesRequest(userId, getLastUpdatedAt(userId, getPlanId()), planId, null);

                activeRequest = request;

                AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String action, @Nonnull final RestServiceRequestResult result) {
                        // The result is handled on another background thread whose future is kept,
                        // so a later cancelling load can interrupt this processing too.
                        loadDataRequestResultThreadFuture = ThreadExecutorManager.getInstance().submitBackgroundThread(getActor(), new Runnable() {
                            @Override
                            public void run() {
                                // Clearing this first lets later loads stop treating the request
                                // as in flight.
                                activeRequest = null;
                                if (result.getSuccess()) {
                                    GarnetecLogger.logInfo("OTLA_DBG", "Sucess request result for user:" + userId);
                                    List<OnboardingTaskItem> tasks = null;
                                    List<OnboardingBlockItem> blocks = null;
                                    String lastUpdatedDate = null;
                                    try {
                                        JsonParser parser = new JsonParser();
                                        // Any missing required field throws and is only logged.
                                        // For example, if "updatedAt" is absent, tasks and blocks
                                        // are already parsed, but updatePlan is skipped and
                                        // lastUpdatedDate stays null, so no new date is stored.
                                        JsonObject object = parser.parse(result.getResponse()).getAsJsonObject();
                                        tasks = new Gson().fromJson(object.get("tasks").getAsJsonArray(), new TypeToken<List<OnboardingTaskItem>>() {
                                        }.getType());
                                        blocks = new Gson().fromJson(object.get("blocks").getAsJsonArray(), new TypeToken<List<OnboardingBlockItem>>() {
                                        }.getType());
                                        // The plan id from the response replaces the current one;
                                        // for a preselected plan, getPlanId still adds the prefix
                                        // on top of it.
                                        setPlanId(object.get(JSON_PLAN_ID_KEY).getAsString());
                                        // Optional header fields default to empty strings when
                                        // absent or JSON null.
                                        String planTitle = object.has(JSON_TITLE_KEY) && !object.get(JSON_TITLE_KEY).isJsonNull() ? object.get(JSON_TITLE_KEY).getAsString() : "";
                                        String planDescription = object.has("description") && !object.get("description").isJsonNull() ? object.get("description").getAsString() : "";
                                        String planImageId = object.has("imageFileId") && !object.get("imageFileId").isJsonNull() ? object.get("imageFileId").getAsString() : "";
                                        lastUpdatedDate = object.get("updatedAt").getAsString();
                                        // updatePlan may reset updateData to false when the user
                                        // moved to another plan; that reset takes effect for the
                                        // updateCache call and the check below.
                                        updatePlan(userId, getPlanId(), planTitle, planDescription, planImageId);
                                    } catch (Exception e) {
                                        GarnetecLogger.logError(TAG, e);
                                    }

                                    // The returned list holds the cached task copies updated from
                                    // the change list; it is empty when updateData is false.
                                    tasks = updateCache(tasks, blocks, userId);

                                    // Without a data update, the view gets null tasks and the
                                    // cached blocks for this user and plan, and the plan header is
                                    // reloaded from the cache.
                                    if (!isUpdateData()) {
                                        // Без обновления данных задачи не передаются, только блоки из кэша
                                        tasks = null;
                                        GarnetecLogger.logInfo("OTLA_DBG", "Start get cached blocks for user:" + userId);
                                        blocks = DataBaseManager.getInstance().getObjects(OnboardingBlockItem.class, new HashMap<String, Object>() {{
                                            put("userId", userId);
                                            put("planId", getPlanId());
                                        }});

                                        // Загрузка текущего плана
                                        setCurrentPlanItem(getPlanFromCache(userId, getPlanId()));
                                    }

                                    if (onDataLoadedClosure != null) {
                                        onDataLoadedClosure.execute(new Pair<>(tasks, blocks), userId);
                                    }

                                    // The date is stored only after the view was notified, under
                                    // the prefixed plan id, so the next request asks for changes
                                    // since this response.
                                    if (lastUpdatedDate != null) {
                                        setLastUpdatedAt(lastUpdatedDate, userId, getPlanId());
                                    }

                                    setDataLoading(false);
                                } else if (result.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    GarnetecLogger.logInfo("OTLA_DBG", "Error request result for user:" + userId);
                                    GarnetecLogger.logError(TAG, result.getWebException());
                                    // Stays empty when the body is not JSON or has no code, which
                                    // sends the failure to the generic network-error branch.
                                    String errorCode = "";
                                    try {
                                        JsonParser parser = new JsonParser();
                                        JsonObject object = parser.parse(result.getResponse()).getAsJsonObject();
                                        if (object.has("code")) {
                                            errorCode = object.get("code").getAsString();
                                        }
                                    } catch (Exception e) {
                                        GarnetecLogger.logError(TAG, e);
                                    }

                                    // More than one plan: the user's whole cache is cleared, since
                                    // no plan id is passed.
                                    if (errorCode.equals(ONBOARDING_ERROR_USER_HEAVE_MORE_PLAN)) {
                                        setDataLoading(false);
                                        setCurrentPlanItem(null);
                                        clearCacheAndView(userId);
                                        if (showErrorPlaceholderClosure != null)
                                            showErrorPlaceholderClosure.execute(userId == AuthenticationManager.getInstance().getUserId() ? getActorLocalizedString(LOCALIZATION_ERROR_HEAVE_MANY_PLAN) : getActorLocalizedString(LOCALIZATION_ERROR_HEAVE_USER_MANY_PLAN), userId);
                                    } else if (errorCode.equals(ONBOARDING_ERROR_USER_NOT_HEAVE_PLAN) || errorCode.equals(ONBOARDING_ERROR_USER_DONT_HEAVE_GROUP)) {
                                        setDataLoading(false);
                                        setCurrentPlanItem(null);
                                        clearCacheAndView(userId);
                                        if (showErrorPlaceholderClosure != null)
                                            showErrorPlaceholderClosure.execute(userId == AuthenticationManager.getInstance().getUserId() ? getActorLocalizedString(LOCALIZATION_ERROR_NOT_HEAVE_PLAN) : getActorLocalizedString(LOCALIZATION_ERROR_NOT_HEAVE_USER_PLAN), userId);
                                    } else if (errorCode.equals(ONBOARDING_ERROR_CANT_ACCESS_SELECTED_PLAN)) {
                                        setDataLoading(false);
                                        setCurrentPlanItem(null);
                                        clearCacheAndView(userId, getPlanId());
                                        if (showErrorPlaceholderClosure != null)
                                            showErrorPlaceholderClosure.execute(userId == AuthenticationManager.getInstance().getUserId() ? getActorLocalizedString(LOCALIZATION_ERROR_FORBIDDEN_PLAN) : getActorLocalizedString(LOCALIZATION_ERROR_FORBIDDEN_USER_PLAN), userId);
                                    } else if (errorCode.equals(ONBOARDING_ERROR_CANT_FIND_SELECTED_PLAN)) {
                                        setDataLoading(false);
                                        setCurrentPlanItem(null);
                                        clearCacheAndView(userId, getPlanId());
                                        if (showErrorPlaceholderClosure != null)
                                            showErrorPlaceholderClosure.execute(getActorLocalizedString(LOCALIZATION_ERROR_NOT_FOUND_PLAN), userId);
                                    } else {
                                        // During a data update, the error is shown and the view
                                        // gets (null, null), so it keeps what it already displays.
                                        if (isUpdateData()) {
                                            NetworkErrorHandlingUtils.getInstance().showNetworkError();

                                            if (onDataLoadedClosure != null) {
                                                onDataLoadedClosure.execute(new Pair<List<OnboardingTaskItem>, List<OnboardingBlockItem>>(null, null), userId);
                                            }
                                            setDataLoading(false);
                                        } else {
                                            // Without an update, falls back to the cache; a plan
                                            // that was not preselected takes the id of the cached
                                            // plan.
                                            OnboardingPlanItem cachedPlan = getPlanFromCache(userId, getPlanId());
                                            if (cachedPlan != null) {
                                                if (!isSelectedPlanId())
                                                    planId = cachedPlan.getId();
                                                setCurrentPlanItem(cachedPlan);
                                            } else {
                                                setCurrentPlanItem(null);
                                            }
                                            List<OnboardingBlockItem> cacheBlocks = null;
                                            if (planId != null) {
                                                GarnetecLogger.logInfo("OTLA_DBG", "Start get cached blocks for user:" + userId);
                                                cacheBlocks = DataBaseManager.getInstance().getObjects(OnboardingBlockItem.class, new HashMap<String, Object>() {{
                                                    put("userId", userId);
                                                    put("planId", getPlanId());
                                                }});

                                            }
                                            // Fallback order: cached blocks plus a network error
                                            // message; else the view's network placeholder; else a
                                            // dialog that offers to retry.
                                            if (onDataLoadedClosure != null && cacheBlocks != null && !cacheBlocks.isEmpty()) {
                                                onDataLoadedClosure.execute(new Pair<List<OnboardingTaskItem>, List<OnboardingBlockItem>>(null, cacheBlocks), userId);
                                                setDataLoading(false);
                                                NetworkErrorHandlingUtils.getInstance().showNetworkError();
                                            } else if (showNetworkErrorPlaceholderClosure != null) {
                                                setDataLoading(false);
                                                showNetworkErrorPlaceholderClosure.execute(userId);
                                            } else {
                                                // Если кэш пустой, открываем диалоговое окно, в котором
                                                // предлагается повторить загрузку или отказаться от нее
                                                // Далее в обработчике кнопок решаем что делать
                                                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                                    @Override
                                                    public void onPositive() {
                                                        // Retry clears the loading flag first, because
                                                        // otherwise the cancelling load would still see a
                                                        // load in progress; it then starts a load that
                                                        // cancels whatever remains.
                                                        ThreadExecutorManager.getInstance().submitBackgroundThread(getActor(), new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                setDataLoading(false);
                                                                loadData(true, userId);
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onNegative() {
                                                        setDataLoading(false);
                                                        if (showNetworkErrorPlaceholderClosure != null)
                                                            showNetworkErrorPlaceholderClosure.execute(userId);
                                                    }
                                                }, request, result);
                                            }
                                        }
                                    }
                                } else {
                                    // On 401 no error is shown. With updateData false the view
                                    // gets the cached blocks; with updateData true, or when no
                                    // plan id can be found, it gets (null, null).
                                    GarnetecLogger.logInfo("OTLA_DBG", "Error HTTP_UNAUTHORIZED request result for user:" + userId);
                                    List<OnboardingBlockItem> cacheBlocks = null;
                                    if (!isUpdateData()) {
                                        OnboardingPlanItem cachedPlan = getPlanFromCache(userId, getPlanId());
                                        if (cachedPlan != null) {
                                            if (!isSelectedPlanId())
                                                setPlanId(cachedPlan.getId());
                                            setCurrentPlanItem(cachedPlan);
                                        } else {
                                            setCurrentPlanItem(null);
                                        }
                                        if (getPlanId() != null) {
                                            GarnetecLogger.logInfo("OTLA_DBG", "Start get cached blocks for user:" + userId);
                                            cacheBlocks = DataBaseManager.getInstance().getObjects(OnboardingBlockItem.class, new HashMap<String, Object>() {{
                                                put("userId", userId);
                                                put("planId", getPlanId());
                                            }});
                                        }
                                    }
                                    if (onDataLoadedClosure != null) {
                                        onDataLoadedClosure.execute(new Pair<List<OnboardingTaskItem>, List<OnboardingBlockItem>>(null, cacheBlocks), userId);
                                    }
                                    setDataLoading(false);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Nonnull
    private List<OnboardingTaskItem> updateCache(List<OnboardingTaskItem> loadedTasks, List<OnboardingBlockItem> loadedBlocks, int userId) {
        List<OnboardingBlockItem> deletingBlocks = new LinkedList<>();
        List<OnboardingTaskItem> selectedTask = new LinkedList<>();
        boolean needRecreateActivity = false;

        // Заполнение блока информацией о пользователе
        if (loadedBlocks != null) {
            for (OnboardingBlockItem block : loadedBlocks) {
                block.setUserId(userId);
                block.setPlanId(getPlanId());
                // Block cache key: planId joined with (blockId joined with userId).
                OnboardingBlockItem cachedBlock = DataBaseManager.getInstance().getObject(OnboardingBlockItem.class, "compoundKey", DataBaseItemsUtils.getCompoundKeyValue(getPlanId(), DataBaseItemsUtils.getCompoundKeyValue(block.getId(), String.valueOf(block.getUserId()))));
                if (cachedBlock != null) {
                    // The active flag comes from the cached row, not from the response; a block
                    // with no cached row keeps the response's value.
                    block.setActive(cachedBlock.isActive());
                    // A deleted block is removed from the database only if it had a cached row;
                    // otherwise it is saved together with the rest.
                    if (block.isDeleted()) {
                        deletingBlocks.add(block);
                    }
                }
                block.updateAllAdditionalTasksCompleted();

                // Once one block needs it, the remaining blocks are not checked.
                if (!needRecreateActivity) {
                    needRecreateActivity = checkNeedRecreateActivity(block, cachedBlock);
                }

                if (block.getTasks() != null) {
                    for (final OnboardingTaskItem task : block.getTasks()) {
                        task.setBlockId(block.getId());
                        task.setUserId(userId);
                        task.setPlanId(block.getPlanId());
                        OnboardingTaskItem loadedTask = null;

                        if (loadedTasks != null) {
                            // Looks in the response's top-level change list for an entry with the
                            // same task id.
                            loadedTask = IterableUtils.find(loadedTasks, new Predicate<OnboardingTaskItem>() {
                                @Override
                                public boolean evaluate(OnboardingTaskItem onboardingTaskItem) {
                                    return onboardingTaskItem.getId().equals(task.getId());
                                }
                            });
                        }

                        // Task cache key: (taskId joined with planId) joined with (userId joined
                        // with blockId).
                        OnboardingTaskItem cacheTask = DataBaseManager.getInstance().getObject(OnboardingTaskItem.class, "compoundKey", DataBaseItemsUtils.getCompoundKeyValue(DataBaseItemsUtils.getCompoundKeyValue(task.getId(), block.getPlanId()), DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(userId), block.getId())));

                        if (cacheTask == null) {
                            // Falls back to any cached task with the same id, possibly from
                            // another plan or block. Its completion, block id and compound key are
                            // cleared, and it takes this block's active flag, so it adds no
                            // progress from that other plan.
                            cacheTask = DataBaseManager.getInstance().getObject(OnboardingTaskItem.class, "id", task.getId());

                            if (cacheTask != null) {
                                cacheTask.setCompleted(null);

                                cacheTask.setBlockId(null);
                                cacheTask.setActive(block.isActive());
                                cacheTask.setCompoundKey(null);
                            }
                        }

                        // Одинаковые задачи из разных планов или разных блоков имеют одинаковые id
                        if (cacheTask != null) {
                            cacheTask.merge(task);
                            task.merge(cacheTask);
                        }

                        // A task that still has no active flag inherits the block's.
                        if (task.getActive() == null) {
                            task.setActive(block.isActive());
                        }

                        if (loadedTask != null) {
                            loadedTask.setCompleted(null);
                            task.merge(loadedTask);
                        }

                        // && binds tighter than ||: a task is marked deleted when it is neither
                        // cached nor in the change list, or when its block is deleted.
                        if (cacheTask == null && loadedTask == null || block.isDeleted()) {
                            task.setDeleted(true);
                        }
                    }
                }
            }

            // Works on a copy, so loadedBlocks still holds the deleted blocks; only the copy is
            // saved.
            LinkedList<OnboardingBlockItem> updatingBlocks = new LinkedList<>(loadedBlocks);
            updatingBlocks.removeAll(deletingBlocks);
            DataBaseManager.getInstance().addOrUpdateItems(updatingBlocks);
            DataBaseManager.getInstance().deleteRealmItems(deletingBlocks);
        }
        // Применение измененных изменений к задачам в кэше
        if (loadedTasks != null && isUpdateData()) {
            for (final OnboardingTaskItem loadedTask : loadedTasks) {
                loadedTask.setCompleted(null);
                // Every cached copy of this task for the user, across plans and blocks, receives
                // the change.
                List<OnboardingTaskItem> cacheTasks = DataBaseManager.getInstance().getObjects(OnboardingTaskItem.class, new HashMap<String, Object>() {{
                    put("id", loadedTask.getId());
                    put("userId", userId);
                }});
                if (cacheTasks != null) {
                    for (OnboardingTaskItem cacheTask : cacheTasks) {
                        cacheTask.merge(loadedTask);
                        selectedTask.add(cacheTask);
                        DataBaseManager.getInstance().addOrUpdate(cacheTask);
                    }
                }
            }
        }

        if (needRecreateActivity) {
            final List<OnboardingBlockItem> blocks = DataBaseManager.getInstance().getObjects(OnboardingBlockItem.class, new HashMap<String, Object>() {{
                put("userId", userId);
                put("planId", getPlanId());
            }});
            // Sorts by ascending orderIndex; Collections.sort is stable, so blocks with equal
            // indexes keep their database order.
            Collections.sort(blocks, new Comparator<OnboardingBlockItem>() {
                @Override
                public int compare(OnboardingBlockItem a, OnboardingBlockItem b) {
                    int res = 0;
                    if (a.getOrderIndex() < b.getOrderIndex())
                        res = -1;
                    else if (a.getOrderIndex() > b.getOrderIndex())
                        res = 1;
                    return res;
                }
            });

            for (int j = 0; j < blocks.size(); j++) {
                final OnboardingBlockItem currentBlock = blocks.get(j);
                Boolean needUpdate = null;

                // The first block, and any block whose predecessor is completed or has no required
                // tasks, is opened; a later block whose predecessor is not done is closed. For
                // example, with A completed, B inactive and C active, B is opened and C is closed.
                if ((j == 0 || blocks.get(j - 1).isCompletedOrWithoutRequired()) && !currentBlock.isActive()) {
                    // Открываем блок
                    needUpdate = true;
                } else if ((j != 0 && !blocks.get(j - 1).isCompletedOrWithoutRequired()) && currentBlock.isActive()) {
                    // Закрываем блок
                    needUpdate = false;
                }

                if (needUpdate != null) {
                    currentBlock.setActive(needUpdate);
                    // New active state goes to each task and to the matching collected copies, so
                    // the returned list matches what is saved.
                    for (final OnboardingTaskItem taskItem : currentBlock.getTasks()) {
                        taskItem.setActive(needUpdate);
                        // Дополнительно обновляем кэш на этот случай когда не было обновления данных а были
                        // знаения из кэша
                        List<OnboardingTaskItem> existsTasks = ListUtils.select(selectedTask, new Predicate<OnboardingTaskItem>() {
                            @Override
                            public boolean evaluate(OnboardingTaskItem onboardingTaskItem) {
                                // Matches on user, block id and task id together, because the same
                                // task id can appear in several blocks.
                                return onboardingTaskItem.getUserId() == taskItem.getUserId() && onboardingTaskItem.getBlockId().equals(taskItem.getBlockId()) && onboardingTaskItem.getId().equals(taskItem.getId());
                            }
                        });
                        if (existsTasks != null && existsTasks.size() > 0)
                            for (OnboardingTaskItem existsTask : existsTasks) {
                                existsTask.merge(taskItem);
                            }
                    }

                    DataBaseManager.getInstance().addOrUpdate(currentBlock);
                }

                // During a data update, moves this cached block to position j of loadedBlocks.
                // That list is the one the response handler passes to the view, so it leads with
                // the blocks in sorted order and their new active state.
                if (isUpdateData()) {
                    int index = IterableUtils.indexOf(loadedBlocks, new Predicate<OnboardingBlockItem>() {
                        @Override
                        public boolean evaluate(OnboardingBlockItem onboardingBlockItem) {
                            return onboardingBlockItem.getId().equals(currentBlock.getId());
                        }
                    });

                    if (index >= 0) {
                        loadedBlocks.remove(index);
                    }

                    loadedBlocks.add(j, currentBlock);
                }
            }
        }

        return selectedTask;
    }

    /**
     * Обновляет текущий план в кэше, из остальных планов в кэше убирает этого пользователя
     *
     * @param userId           Идентификатор пользователя для которого обновляем план
     * @param planId           Идентификатор плана
     * @param planTitle        Заголовок плана
     * @param planDescription  Описание плана
     * @param planImageFieldId Идентификатор изображения
     */
    private void updatePlan(int userId, String planId, String planTitle, String planDescription, String planImageFieldId) {
        // All cached plans are scanned; plan ids are compared with the prefixed id passed in.
        List<OnboardingPlanItem> plans = DataBaseManager.getInstance().getItems(OnboardingPlanItem.class);
        OnboardingPlanItem editPlan = null;
        boolean needReloadAdapter = false;

        // Поиск плана возможно уже меняющий данные для этого же пользователя ранее
        if (plans != null) {
            for (OnboardingPlanItem plan : plans) {
                if (plan.getId().equals(planId)) {
                    editPlan = plan;
                } else if (plan.getUserIds().contains(userId)) {
                    plan.getUserIds().remove(Integer.valueOf(userId));
                    DataBaseManager.getInstance().addOrUpdate(plan);
                    needReloadAdapter = true;
                }
            }
        }

        if (editPlan == null) {
            editPlan = new OnboardingPlanItem();
            // A new plan is always marked changed. An existing one is marked changed when its
            // title, description or image id differ, or when the view has not yet bound the plan
            // item it replaces, so a header still waiting on the UI thread is not skipped.
            editPlan.setChanged(true);
        } else if (!editPlan.getTitle().equals(planTitle) || !editPlan.getDescription().equals(planDescription) || !editPlan.getImageFileId().equals(planImageFieldId)
                || currentPlanItem != null && currentPlanItem.getChanged()) {
            editPlan.setChanged(true);
        }

        editPlan.setTitle(planTitle);
        editPlan.setDescription(planDescription);
        editPlan.setImageFileId(planImageFieldId);

        // Guarded so a repeated load does not list the same user twice.
        if (!editPlan.getUserIds().contains(userId)) {
            editPlan.getUserIds().add(userId);
        }

        editPlan.setId(planId);
        DataBaseManager.getInstance().addOrUpdate(editPlan);

        // The saved row becomes the plan header the view reads next.
        setCurrentPlanItem(editPlan);

        // The plan changed, so the view's adapters are cleared and updateData drops to false; the
        // response handler then serves blocks from the cache rather than the partial update.
        if (needReloadAdapter) {
            setUpdateData(false);
            if (getClearAdaptersClosure() != null) {
                getClearAdaptersClosure().execute();
            }
        }
    }

    @Nullable
    private OnboardingPlanItem getPlanFromCache(final int userId, @Nullable final String planId) {
        OnboardingPlanItem onboardingPlan;

        if (planId != null && !planId.isEmpty()) {
            onboardingPlan = DataBaseManager.getInstance().getObject(OnboardingPlanItem.class, "id", planId);
        } else {
            List<OnboardingPlanItem> plans = DataBaseManager.getInstance().getItems(OnboardingPlanItem.class);
            if (plans != null && !plans.isEmpty()) {
                onboardingPlan = IterableUtils.find(plans, new Predicate<OnboardingPlanItem>() {
                    @Override
                    public boolean evaluate(OnboardingPlanItem onboardingPlanItem) {

                        return onboardingPlanItem.getUserIds().contains(userId) && !onboardingPlanItem.getId().contains(PRESELECTED_PLAN_CACHE_KEY);
                    }
                });
            } else {
                onboardingPlan = null;
            }
        }

        if (onboardingPlan != null && onboardingPlan.getUserIds().contains(userId)) {
            onboardingPlan.setChanged(true);
            return onboardingPlan;
        } else {
            return null;
        }
    }

    private void clearCacheAndView(@Nonnull final Integer userId) {
        clearCacheAndView(userId, null);
    }

    /**
     * Deletes the cache on a background thread, then clears the view's adapters and drops
     * updateData. A load started in the meantime waits in awaitIfCacheClearing until this
     * clearing's latch is counted down.
     */
    private void clearCacheAndView(@Nonnull final Integer userId, @Nullable final String planId) {
        final CountDownLatch latch = new CountDownLatch(1);
        cacheClearingLatch = latch;
        cacheClearing = true;

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                clearCache(userId, planId);

                if (getClearAdaptersClosure() != null) {
                    getClearAdaptersClosure().execute();
                }

                setUpdateData(false);

                cacheClearing = false;
                latch.countDown();
            }
        });
    }

    /**
     * Запрет на продолжении выполнения операций до полной очистки кэш
     */
    private void awaitIfCacheClearing() {
        // Waits only while a clearing has been started. Each clearing gets its own latch.
        if (cacheClearing) {
            try {
                cacheClearingLatch.await();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
    }

    /**
     * Очищает все кэшированные данные задач
     */
    public static void clearCache() {
        // Clears blocks, tasks, plans and update dates for every user.
        GarnetecLogger.logInfo("OTLA_DBG", "Start full clear cache");
        DataBaseManager.getInstance().deleteAll(OnboardingBlockItem.class);
        DataBaseManager.getInstance().deleteAll(OnboardingTaskItem.class);
        DataBaseManager.getInstance().deleteAll(OnboardingPlanItem.class);
        DataBaseManager.getInstance().deleteAll(OnboardingUpdateCacheInfo.class);
        GarnetecLogger.logInfo("OTLA_DBG", "End full clear cache");
    }

    /**
     * Очищает кэшированные данные задач пользователя
     *
     * @param userId Идентификатор пользователя (учетка или ученика)
     */
    public static void clearCache(@Nonnull Integer userId, @Nullable String planId) {
        // Blocks and update dates of the user are deleted whatever planId is; planId limits only
        // which plans drop the user.
        GarnetecLogger.logInfo("OTLA_DBG", "Start clear cache for user:" + userId);
        // Не анализируем задачи, очищаем на основании блоков
        DataBaseManager.getInstance().deleteAll(OnboardingBlockItem.class, "userId", userId);
        DataBaseManager.getInstance().deleteAll(OnboardingUpdateCacheInfo.class, "userId", userId);

        List<OnboardingPlanItem> planItems = DataBaseManager.getInstance().getItems(OnboardingPlanItem.class);
        if (planItems != null) {
            for (OnboardingPlanItem plan : planItems) {
                if (plan.getUserIds().contains(userId) && (planId == null || plan.getId().equals(planId))) {
                    // userId is an Integer, so List.remove(Object) removes that value, not the
                    // element at that index.
                    plan.getUserIds().remove(userId);
                    DataBaseManager.getInstance().addOrUpdate(plan);
                }
            }
        }
        GarnetecLogger.logInfo("OTLA_DBG", "End clear cache for user:" + userId);
    }

    /**
     * Only sets the flag; the wipe happens in the next constructor.
     */
    public static void clearCacheOnCreate() {
        OnboardingTaskListActor.clearCacheOnCreate = true;
    }

    /**
     * True when there is no cached block, or the completion, order or deletion state differs. With
     * no cached block the first test short-circuits, so cacheBlock is never dereferenced.
     */
    private boolean checkNeedRecreateActivity(@Nonnull OnboardingBlockItem block, @Nullable OnboardingBlockItem cacheBlock) {
        return (cacheBlock == null || cacheBlock.isCompletedOrWithoutRequired() != block.isCompletedOrWithoutRequired() || cacheBlock.getOrderIndex() != block.getOrderIndex()) || cacheBlock.isDeleted() != block.isDeleted();
    }

    //#region "Getters & Setters"
    public void setOnDataLoadedClosure(ExecuteWithParamsOnViewClosure<Pair<List<OnboardingTaskItem>, List<OnboardingBlockItem>>, Integer> onDataLoadedClosure) {
        this.onDataLoadedClosure = onDataLoadedClosure;
    }

    public ExecuteWithParamsOnViewClosure<Pair<List<OnboardingTaskItem>, List<OnboardingBlockItem>>, Integer> getOnDataLoadedClosure() {
        return onDataLoadedClosure;
    }

    @Nullable
    private String getLastUpdatedAt(int userId, @Nullable String planId) {
        if (planId == null)
            planId = "";

        OnboardingUpdateCacheInfo info = DataBaseManager.getInstance().getObject(OnboardingUpdateCacheInfo.class, "compoundKey", DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(userId), planId));

        if (info != null) {
            return info.getUpdateDate();
        } else {
            return null;
        }
    }

    /**
     * A null date deletes the stored entry instead of saving one.
     */
    private static void setLastUpdatedAt(@Nullable String lastUpdatedAt, int userId, @Nullable String planId) {
        if (planId == null)
            planId = "";

        if (lastUpdatedAt != null) {
            OnboardingUpdateCacheInfo info = new OnboardingUpdateCacheInfo(userId, planId, lastUpdatedAt);
            DataBaseManager.getInstance().addOrUpdate(info);
        } else {
            DataBaseManager.getInstance().delete(OnboardingUpdateCacheInfo.class, "compoundKey", DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(userId), planId));
        }
    }

    public boolean isUpdateData() {
        return updateData;
    }

    public void setUpdateData(boolean updateData) {
        this.updateData = updateData;
    }

    /**
     * Computed once per instance from the current profile's "isReporter" parameter; it is false
     * when there is no profile or no such parameter.
     */
    public boolean isMentor() {
        if (mentor == null) {
            mentor = false;

            UserProfileItem currentUserProfile = UserProfileManager.getInstance().getCurrentUserProfile();

            if (currentUserProfile != null && currentUserProfile.getExternParamsMap().containsKey("isReporter")) {
                mentor = Boolean.valueOf(currentUserProfile.getExternParamsMap().get("isReporter"));
            }
        }

        return mentor;
    }

    public boolean isOnboardingUser() {
        return isOnboardingUser(null);
    }

    /**
     * A null id, or the signed-in user's id, reads the current profile; any other id reads the
     * cached profile. A missing profile gives false.
     */
    public boolean isOnboardingUser(@Nullable Integer onboardingUserId) {
        UserProfileItem onboardingUserProfileItem;
        if (onboardingUserId == null || Objects.equals(onboardingUserId, AuthenticationManager.getInstance().getUserId())) {
            onboardingUserProfileItem = UserProfileManager.getInstance().getCurrentUserProfile();
        } else {
            onboardingUserProfileItem = UserProfileManager.getInstance().getUserProfileFromCache(onboardingUserId);
        }
        return onboardingUserProfileItem != null && onboardingUserProfileItem.getOnboardingUser();
    }

    @Nonnull
    public List<UserProfileItem> getTraineeList() {
        return getTraineeList(false);
    }

    @Nonnull
    public List<UserProfileItem> getTraineeList(boolean ignoreCache) {
        if (traineeList.isEmpty() && getTraineeProfilesIds().size() > 0) {
            List<UserProfileItem> usersProfiles = UserProfileManager.getInstance().getUserProfiles(getTraineeProfilesIds().toArray(new String[0]), ignoreCache);
            if (usersProfiles != null) {
                for (UserProfileItem item : usersProfiles) {
                    traineeList.add(item);
                }
            }
        }

        return traineeList;
    }

    public void clearTraineeList() {
        traineeList.clear();
    }

    @Nonnull
    public List<String> getTraineeProfilesIds() {
        if (traineeProfilesIds.isEmpty()) {
            UserProfileItem userProfile = UserProfileManager.getInstance().getCurrentUserProfile();
            if (userProfile != null && userProfile.getRelatedUserProfileIds() != null && !userProfile.getRelatedUserProfileIds().isEmpty()) {
                traineeProfilesIds = new Gson().fromJson(userProfile.getRelatedUserProfileIds(), new TypeToken<List<String>>() {
                }.getType());
                if (traineeProfilesIds == null) {
                    traineeProfilesIds = new LinkedList<>();
                }
            }
        }

        return traineeProfilesIds;
    }

    /**
     * Updates memory first, then writes the id list back to the current profile as JSON and adds
     * that profile as mentor on the trainee. Both are saved, and without a current profile only
     * the in-memory lists change.
     */
    public void addTraineeProfilesId(UserProfileItem userProfileItem) {
        GarnetecLogger.logInfo(TAG, "Start add trainee");

        traineeProfilesIds.add(userProfileItem.getId());
        traineeList.add(userProfileItem);

        UserProfileItem userProfile = UserProfileManager.getInstance().getCurrentUserProfile();

        if (userProfile != null) {
            userProfile.setRelatedUserProfileIds(new Gson().toJson(traineeProfilesIds));
            DataBaseManager.getInstance().addOrUpdate((DataBaseItem) userProfile);

            GarnetecLogger.logInfo(TAG, "Current user profile updated");

            userProfileItem.addMentorId(userProfile.getId());
            DataBaseManager.getInstance().addOrUpdate((DataBaseItem) userProfileItem);

            GarnetecLogger.logInfo(TAG, "Trainee user profile updated");
        }
    }

    /**
     * Mirror of addTraineeProfilesId; the trainee list entry is found by id rather than by object
     * identity.
     */
    public void removeTraineeProfilesId(final UserProfileItem userProfileItem) {
        GarnetecLogger.logInfo(TAG, "Start remove trainee");

        UserProfileItem userProfile = UserProfileManager.getInstance().getCurrentUserProfile();
        traineeProfilesIds.remove(userProfileItem.getId());

        if (userProfile != null) {
            userProfileItem.removeMentorId(userProfile.getId());
            DataBaseManager.getInstance().addOrUpdate((DataBaseItem) userProfileItem);

            GarnetecLogger.logInfo(TAG, "Trainee user profile updated");

            userProfile.setRelatedUserProfileIds(new Gson().toJson(traineeProfilesIds));
            DataBaseManager.getInstance().addOrUpdate((DataBaseItem) userProfile);

            GarnetecLogger.logInfo(TAG, "Current user profile updated");
        }

        int indexOfRemovingItem = IterableUtils.indexOf(traineeList, new Predicate<UserProfileItem>() {
            @Override
            public boolean evaluate(UserProfileItem traineeItem) {
                return traineeItem.getId().equals(userProfileItem.getId());
            }
        });

        if (indexOfRemovingItem >= 0) {
            traineeList.remove(indexOfRemovingItem);
        }
    }

    @Nullable
    public String getConfigurationCss() {
        if (configurationCss == null || configurationCss.isEmpty()) {
            configurationCss = getCurrentCommonCSS();
        }
        return configurationCss;
    }

    @Nonnull
    public String getSessionFromNativeJson() {
        if ((sessionFromNativeJson == null || sessionFromNativeJson.isEmpty()) && AppConfigurationManager.isInitialized()) {
            sessionFromNativeJson = AppConfigurationManager.getInstance().getSessionFromNativeJson(this);
        }
        return sessionFromNativeJson == null ? "" : sessionFromNativeJson;
    }

    public boolean isDataLoading() {
        return dataLoading;
    }

    private void setDataLoading(boolean dataLoading) {
        this.dataLoading = dataLoading;
    }

    //#endregion

    public void setClearAdaptersClosure(ExecuteOnViewClosure clearAdaptersClosure) {
        this.clearAdaptersClosure = clearAdaptersClosure;
    }

    private ExecuteOnViewClosure getClearAdaptersClosure() {
        return clearAdaptersClosure;
    }

    public boolean isFilterApprenticesByCompany() {
        return filterApprenticesByCompany;
    }

    private void setFilterApprenticesByCompany(boolean filterApprenticesByCompany) {
        this.filterApprenticesByCompany = filterApprenticesByCompany;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    private void setCurrentPlanItem(OnboardingPlanItem currentPlanItem) {
        this.currentPlanItem = currentPlanItem;
    }

    @Nullable
    public OnboardingPlanItem getCurrentPlanItem() {
        return getShowPlanInfo() ? currentPlanItem : null;
    }

    private void setShowPlanInfo(boolean showPlanInfo) {
        this.showPlanInfo = showPlanInfo;
    }

    private boolean getShowPlanInfo() {
        return showPlanInfo;
    }

    public boolean isApprenticeFilterEnabled() {
        return apprenticeFilterEnabled;
    }

    private void setApprenticeFilterEnabled(boolean apprenticeFilterEnabled) {
        this.apprenticeFilterEnabled = apprenticeFilterEnabled;
    }

    private void setPlanId(@Nullable String planId) {
        this.planId = planId;
    }

    @Nullable
    private String getPlanId() {
        return isSelectedPlanId() && this.planId != null ? PRESELECTED_PLAN_CACHE_KEY + this.planId : this.planId;
    }

    public boolean isSelectedPlanId() {
        return selectedPlanId;
    }

    private void setSelectedPlanId(boolean selectedPlanId) {
        this.selectedPlanId = selectedPlanId;
    }

    public void setShowErrorPlaceholderClosure(ExecuteWithParamsOnViewClosure<String, Integer> showErrorPlaceholderClosure) {
        this.showErrorPlaceholderClosure = showErrorPlaceholderClosure;
    }

    public void setShowNetworkErrorPlaceholderClosure(ExecuteWithParamOnViewClosure<Integer> showNetworkErrorPlaceholderClosure) {
        this.showNetworkErrorPlaceholderClosure = showNetworkErrorPlaceholderClosure;
    }

    private void setFavoritesOnly(boolean favoritesOnly) {
        this.favoritesOnly = favoritesOnly;
    }

    public boolean isFavoritesOnly() {
        return favoritesOnly;
    }
}
