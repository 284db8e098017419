/*
 * Lists the onboarding trainees of the current user as a searchable catalog, and lets the user
 * remove or add trainees. The query hooks combine a global filter with an optional name search and
 * ordering. The global filter limits rows to onboarding profiles that name the current profile
 * among their mentors and whose ids appear in a cached id list parsed from the current profile's
 * related ids. Adding and removing both clear that cache and reload, so the next query rereads the
 * ids. Removal blocks its caller until the request listener has handled the server result.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class OnboardingApprenticesListActor extends BaseCatalogActor<UserProfileItem> {

    private static final String TAG = OnboardingApprenticesListActor.class.getSimpleName();

    /**
     * Keys for the actor's localized strings; in this class only the title key is read, by the
     * title field initializer.
     */
    public static final String LOCALIZATION_TITLE_TEXT = "Title";
    public static final String LOCALIZATION_REMOVE_BUTTON_TITLE = "RemoveButton";
    public static final String LOCALIZATION_ADD_BUTTON_TITLE = "AddButton";
    public static final String LOCALIZATION_CANCEL_BUTTON_TITLE = "Alert.CancelButton";
    public static final String LOCALIZATION_CONFIRMATION_REMOVE_TEXT = "ConfirmationText";

    /**
     * Cached trainee profile ids. Empty means not yet read: getApprenticeProfilesIds fills it
     * lazily, and the add and remove paths clear it so it is rebuilt from the current profile.
     */
    private List<String> traineeProfilesIds = new LinkedList<String>();
    /**
     * Resolved once per instance, after the superclass constructor has run.
     */
    private String title = getActorLocalizedString(LOCALIZATION_TITLE_TEXT);
    private ExecuteWithParamOnViewClosure<UserProfileItem> onApprenticeAddedClosure;
    /**
     * Set by the view to ask the user before removing; it receives the profile and the callback to
     * run once the removal is confirmed.
     */
    private ExecuteWithParamsOnViewClosure<UserProfileItem, ExecuteWithParamOnViewClosure<UserProfileItem>> showRemoveTraineeConfirmationClosure;
    private ExecuteWithParamOnViewClosure<UserProfileItem> onApprenticeRemovedClosure;
    /**
     * Nullable; the getters below turn null into false and store that value.
     */
    private Boolean filterApprenticesByCompany;
    private Boolean apprenticeFilterEnabled;

    public OnboardingApprenticesListActor(List<UserProfileItem> preloadedUserProfiles,
                                          Boolean filterApprenticesByCompany,
                                          Boolean apprenticeFilterEnabled,
                                          @Nonnull ExecuteWithParamOnViewClosure<UserProfileItem> onApprenticeAddedClosure,
                                          @Nonnull ExecuteWithParamOnViewClosure<UserProfileItem> onApprenticeRemovedClosure) {
        super(UserProfileItem.class);
        this.onApprenticeAddedClosure = onApprenticeAddedClosure;
        this.onApprenticeRemovedClosure = onApprenticeRemovedClosure;
        this.filterApprenticesByCompany = filterApprenticesByCompany;
        this.apprenticeFilterEnabled = apprenticeFilterEnabled;

        // Preloaded profiles go through the same preprocessing as loaded ones; a null list leaves
        // nothing preloaded.
        if (preloadedUserProfiles != null) {
            this.setPreloadedItems(this.preprocessLoadedItems(preloadedUserProfiles));
        }
    }

    @Override
    protected boolean initParams() {
        boolean result = true;
        try {
            this.setSchemaId(UserProfileManager.getInstance().getProfileSchemaId());
            this.setIsSearchEnabled(true);
            this.setIsInfinityScrollEnabled(false);
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
            result = false;
        }

        return result;
    }

    @Nonnull
    @Override
    protected WhereQuery setFilterCondition(WhereQuery query) {

        UserProfileItem currentUserProfile = UserProfileManager.getInstance().getCurrentUserProfile();
        // The first call may parse the related profile ids from the current profile and fill the
        // cache; the second call then reads the same list to size the array.
        String[] approprentIds = getApprenticeProfilesIds().toArray(new String[getApprenticeProfilesIds().size()]);

        // Keeps profiles that have a user id, non-empty first and last names, the onboarding flag
        // set to true, and the current profile's id in their mentor ids.
        WhereQuery filterQuery = new WhereQuery()
                .exists(UserProfileItem.USER_ID_FIELD)
                .notEquals(UserProfileItem.FIRST_NAME_FIELD, "")
                .notEquals(UserProfileItem.LAST_NAME_FIELD, "")
                .exists(UserProfileItem.FIRST_NAME_FIELD)
                .exists(UserProfileItem.LAST_NAME_FIELD)
                .exists(UserProfileItem.ONBOARDING_USER_FIELD)
                .equals(UserProfileItem.ONBOARDING_USER_FIELD, true)
                .exists(UserProfileItem.MENTORS_IDS_FIELD)
                .contains(UserProfileItem.MENTORS_IDS_FIELD, new String[]{currentUserProfile.getId()});

        // With cached ids, only those profiles qualify. With no ids, the id must equal the current
        // profile's own id instead of being left unrestricted, so an empty list can match at most
        // that one record.
        if (approprentIds.length > 0)
        {
            filterQuery = filterQuery.in("id", approprentIds);
        } else {
            filterQuery = filterQuery.equals("id", currentUserProfile.getId());
        }

        getFieldFilterCondition(filterQuery);
        // The filter is installed as the query's global condition; the search and order hooks
        // below build on the query separately.
        return query.setGlobalCondition(filterQuery);
    }

    @Nonnull
    @Override
    protected WhereQuery setWhereCondition(WhereQuery query) {
        // Searching happens only for a non-empty search string: its words are matched against
        // first and last name.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            query = query.search(
                    new String[]{
                            UserProfileItem.FIRST_NAME_FIELD,
                            UserProfileItem.LAST_NAME_FIELD
                    },
                    getSearchWorldsArray());
        }

        return query;
    }

    @Nonnull
    @Override
    protected OrderedQuery setOrderByCondition(WhereQuery query) {
        // Rows are sorted by last name, then first name. While searching, a descending similarity
        // ranking is added with weights 3 for last name, 2 for first name and 1 each for position
        // and company, so a hit in the last name outranks the same hit in the position.
        OrderedQuery newQuery = query
                .orderBy(UserProfileItem.LAST_NAME_FIELD)
                .thenBy(UserProfileItem.FIRST_NAME_FIELD);
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            newQuery = newQuery.addSimilarityOperation(
                    "desc",
                    new String[]{
                            UserProfileItem.FIRST_NAME_FIELD,
                            UserProfileItem.LAST_NAME_FIELD,
                            UserProfileItem.POSITION_FIELD,
                            UserProfileItem.COMPANY_FIELD
                    },
                    new Integer[]{2, 3, 1, 1},
                    getSearchString());
        }
        return newQuery;
    }

    @Override
    public List<UserProfileItem> preprocessLoadedItems(List<UserProfileItem> items) {
        // Applies the same filtering that ContactsCatalogActor uses for its loaded items.
        return ContactsCatalogActor.filterLoadedItems(items);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only forwards the profile and the stored removal callback to the confirmation closure.
     * Nothing happens if the view has not set that closure.
     */
    public void removeApprentice(UserProfileItem userProfileItem)
    {
        if (showRemoveTraineeConfirmationClosure != null) {
            showRemoveTraineeConfirmationClosure.execute(userProfileItem, onApprenticeRemovedClosure);
        }
    }

    /**
     * Takes a raw closure type and stores it in the typed field without a check.
     */
    public void setShowRemoveTraineeConfirmationClosure(ExecuteWithParamsOnViewClosure showRemoveTraineeConfirmationClosure) {
        this.showRemoveTraineeConfirmationClosure = showRemoveTraineeConfirmationClosure;
    }

    public ExecuteWithParamsOnViewClosure getShowRemoveTraineeConfirmationClosure() {
        return showRemoveTraineeConfirmationClosure;
    }

    /**
     * Blocks the calling thread until the request listener clears awaitMonitor[0] or the thread is
     * interrupted. Every branch of
     * the listener clears it: success, a 401 response, and both choices of the retry dialog. On a
     * network error the wait lasts until the user answers the dialog.
     */
    public void removeApprentice(@Nonnull final UserProfileItem userProfileItem,
                                 @Nonnull final ExecuteWithParamOnViewClosure onApprenticeRemovedClosure) {
        // The flag lives in a one-element array so the anonymous listener can change it; every
        // change and the waiting loop below synchronize on the monitor.
        final Object monitor = new Object();
        final boolean[] awaitMonitor = {true};
        final RestServiceRequest request =
                GarnetecServiceClient.getOnboardingRemoveTraineeRequest(userProfileItem.getUserId());

        // The listener may run on another thread; this thread waits for it in the block at the end
        // of the method.
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String serviceName, @Nonnull RestServiceRequestResult result) {
                // On success: run the callback, drop the profile from the preloaded items, clear
                // the id cache, reload, then release the waiter.
                if (result.getSuccess()) {
                    synchronized (monitor) {

                        onApprenticeRemovedClosure.execute(userProfileItem);

                        // Matches by profile id rather than by reference; indexOf returns -1 when
                        // no item matches, which skips the removal.
                        int index = IterableUtils.indexOf(getPreloadedItems(), new Predicate<UserProfileItem>() {
                            @Override
                            public boolean evaluate(UserProfileItem object) {
                                return object.getId().equals(userProfileItem.getId());
                            }
                        });

                        if (index >= 0) {
                            getPreloadedItems().remove(index);
                        }

                        // Clearing forces the next filter query to parse the related profile ids
                        // again, so the removed trainee is not requested by stale id.
                        traineeProfilesIds.clear();
                        reloadCollectionData();

                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    }
                } else if (result.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    synchronized (monitor) {
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    }
                } else {
                    // Any other failure is logged and shown as a retry dialog; the waiter stays
                    // blocked until the user picks an option.
                    GarnetecLogger.logError(TAG, result.getWebException());

                    ErrorDialogButtonClosure errorClosure = new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            synchronized (monitor) {
                                // Retrying calls this method again while holding the outer
                                // monitor. That nested call blocks until its own request is
                                // handled, and only then is the outer wait released.
                                removeApprentice(userProfileItem, onApprenticeRemovedClosure);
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
                    };

                    // The dialog decides whether onPositive or onNegative runs.
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(errorClosure, request, result);
                }
            }
        });

        // Block until the request listener has finished handling the result
        synchronized (monitor) {
            // An InterruptedException is logged, the interrupt status is restored and the wait
            // ends early, so interrupting the caller cancels the wait.
            while (awaitMonitor[0]) {
                // The loop re-checks the flag after each wake-up, so a spurious wake-up cannot end
                // the wait early.
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /**
     * Opens the trainee selection screen, excluding users who are already listed and the signed-in
     * user.
     */
    public void addApprentice() {

        final List<Integer> excludedUserIds = new LinkedList<Integer>();

        for (UserProfileItem userProfile : getPreloadedItems()) {
            // The contains check keeps the list free of duplicates: two preloaded profiles with
            // user id 7 add 7 only once.
            if (!excludedUserIds.contains(userProfile.getUserId())) {
                excludedUserIds.add(userProfile.getUserId());
            }
        }

        if (!excludedUserIds.contains(AuthenticationManager.getInstance().getUserId())) {
            excludedUserIds.add(AuthenticationManager.getInstance().getUserId());
        }

        OnboardingApprenticeSelectActor nextActor = new OnboardingApprenticeSelectActor(
                excludedUserIds,
                null,
                getFilterApprenticesByCompany(),
                isApprenticeFilterEnabled(),
                new ExecuteWithParamOnViewClosure<UserProfileItem>() {
                    @Override
                    public void execute(final UserProfileItem userProfileItem) {
                        // The selection callback hands its work to a background thread bound to
                        // this actor.
                        ThreadExecutorManager.getInstance().submitBackgroundThread(getActor(), new Runnable() {
                            @Override
                            public void run() {
                                // If an added callback is set, it handles the new trainee;
                                // otherwise the actor navigates back itself.
                                if (getOnApprenticeAddedClosure() != null) {
                                    getOnApprenticeAddedClosure().execute(userProfileItem);
                                } else {
                                    getNavigationController().navigateBack();
                                }
                                traineeProfilesIds.clear();

                                // The list is reloaded only when its data has already been loaded
                                // once.
                                if (!isActorCollectionDataNotLoaded()) {
                                    reloadCollectionData();
                                }
                            }
                        });
                    }
                });

        // The selection actor is initialized with a null first argument and an empty string before
        // navigating to it.
        NavigationActorUtils.initActor(null, nextActor, "");

        getNavigationController().navigateTo(nextActor);
    }

    public boolean getFilterApprenticesByCompany() {
        // A null flag is treated as false, and false is stored, so later calls return it directly.
        if (filterApprenticesByCompany == null) {
            filterApprenticesByCompany = false;
        }
        return filterApprenticesByCompany;
    }

    public boolean isApprenticeFilterEnabled() {
        if (apprenticeFilterEnabled == null) {
            apprenticeFilterEnabled = false;
        }
        return apprenticeFilterEnabled;
    }

    public ExecuteWithParamOnViewClosure<UserProfileItem> getOnApprenticeAddedClosure() {
        return onApprenticeAddedClosure;
    }

    public void setOnApprenticeAddedClosure(ExecuteWithParamOnViewClosure<UserProfileItem> onApprenticeAddedClosure) {
        this.onApprenticeAddedClosure = onApprenticeAddedClosure;
    }

    @Nonnull
    public List<String> getApprenticeProfilesIds() {
        // The cache is rebuilt only while empty, from the current profile's related ids read as a
        // JSON string array; for example ["a","b"] gives the list [a, b]. If parsing gives null,
        // the cache becomes an empty list. A profile with no related ids leaves the cache empty,
        // so each call tries to parse again.
        if (traineeProfilesIds.isEmpty()) {
            UserProfileItem user = UserProfileManager.getInstance().getCurrentUserProfile();
            if (user != null && user.getRelatedUserProfileIds() != null && !user.getRelatedUserProfileIds().isEmpty()) {
                traineeProfilesIds = new Gson().fromJson(user.getRelatedUserProfileIds(), new TypeToken<List<String>>() {
                }.getType());
                if (traineeProfilesIds == null) {
                    traineeProfilesIds = new LinkedList<String>();
                }
            }
        }

        return traineeProfilesIds;
    }

}
