/*
 * Lists user profiles that can be added as onboarding apprentices and sends the request that adds
 * the chosen one. The base catalog class drives the listing. initParams reads JSON options and
 * turns on search, infinite scroll and tags, then setFilterCondition, setWhereCondition and
 * setOrderByCondition build the query, and preprocessLoadedItems prefetches mentor profiles and
 * activity for each loaded page. The ignore list built in the constructor hides already-added
 * users and the current user. memberSelected passes the chosen profile and
 * onProfileSelectedClosure to a confirmation closure the view supplies, and addApprentice posts
 * the request, offering a retry dialog on most failures.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.TagItem;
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
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class OnboardingApprenticeSelectActor extends BaseCatalogActor <UserProfileItem> {

    public final static String LOCALIZATION_TITLE_TEXT = "Title";
    public static final String LOCALIZATION_CONFIRMATION_TEXT = "ConfirmationText";
    public static final String LOCALIZATION_ALREADY_HAVE_MENTOR_TEXT = "AlreadyHaveMentorText";
    public static final String LOCALIZATION_OTHER_MENTORS_TEXT = "AndOthers";
    public final static String LOCALIZATION_CANCEL_BUTTON_TITLE = "Alert.CancelButton";
    public static final String LOCALIZATION_CLOSE_BUTTON_TITLE = "Alert.CloseButton";
    public static final String LOCALIZATION_YES_BUTTON_TITLE = "Alert.YesButton";

    /**
     * Supplied by the view through the setter; it receives the selected profile together with
     * onProfileSelectedClosure. While it is null, memberSelected does nothing.
     */
    private ExecuteWithParamsOnViewClosure<UserProfileItem, ExecuteWithParamOnViewClosure<UserProfileItem>> showAddTraineeConfirmationClosure;

    private String groupId;

    public static final String JSON_FILTER_APPRENTICES_BY_COMPANY_KEY = "filterApprenticesByCompany";
    public static final String JSON_FILTER_ENABLED_KEY = "isApprenticeFilterEnabled";

    /**
     * Both flags default to false and are set from the constructor arguments; initParams may then
     * overwrite each one from the JSON dictionary, so a JSON value wins when its key is present.
     */
    private boolean filterApprenticesByCompany = false;
    private boolean apprenticeFilterEnabled = false;

    private ExecuteWithParamOnViewClosure<UserProfileItem> onProfileSelectedClosure;
    /**
     * Used by setFilterCondition's notIn clause; filled once in the constructor and not rebuilt
     * when the caller's list changes afterwards.
     */
    private Integer[] ignoreUserIds;

    private static final String TAG = OnboardingApprenticeSelectActor.class.getSimpleName();

    /**
     * Resolved while the object is built, so getTitle always returns this first lookup.
     */
    private String title = getActorLocalizedString(LOCALIZATION_TITLE_TEXT);

    public OnboardingApprenticeSelectActor(@Nonnull List<Integer> addedUserIds, String groupId, boolean filterApprenticesByCompany,
                                           boolean isApprenticeFilterEnabled, @Nonnull ExecuteWithParamOnViewClosure<UserProfileItem> onProfileSelectedClosure) {
        super(UserProfileItem.class);
        this.groupId = groupId;
        this.onProfileSelectedClosure = onProfileSelectedClosure;
        setFilterApprenticesByCompany(filterApprenticesByCompany);
        setApprenticeFilterEnabled(isApprenticeFilterEnabled);
        // When the caller passes added ids, those and the current user are hidden; with an empty
        // list only the current user is hidden. For example, [5, 7] becomes {5, 7, current user id}.
        if (addedUserIds.size() > 0) {
            this.ignoreUserIds = new Integer[addedUserIds.size() + 1];
            // The array is one slot larger than the list, so toArray writes null into the slot
            // after the last element; the next statement overwrites that slot with the current
            // user's id.
            addedUserIds.toArray(this.ignoreUserIds);
            this.ignoreUserIds[addedUserIds.size()] = AuthenticationManager.getInstance().getUserId();
        } else {
            this.ignoreUserIds = new Integer[] {AuthenticationManager.getInstance().getUserId()};
        }
    }

    @Override
    protected boolean initParams() {
        try {
            // Boolean.parseBoolean is true only for "true" in any letter case, so a present key
            // with any other value, such as "yes", switches the option off.
            if (jsonDictionary.containsKey(JSON_FILTER_APPRENTICES_BY_COMPANY_KEY)){
                setFilterApprenticesByCompany(Boolean.parseBoolean(jsonDictionary.get(JSON_FILTER_APPRENTICES_BY_COMPANY_KEY)));
            }

            if (jsonDictionary.containsKey(JSON_FILTER_ENABLED_KEY)){
                setApprenticeFilterEnabled(Boolean.parseBoolean(jsonDictionary.get(JSON_FILTER_ENABLED_KEY)));
            }

            // setTagsEnabled reads the flag updated just above, so the JSON options must be
            // applied before it.
            setSchemaId(UserProfileManager.getInstance().getProfileSchemaId());
            setIsSearchEnabled(true);
            setIsInfinityScrollEnabled(true);
            setTagsEnabled(isApprenticeFilterEnabled());
            return true;
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
            return false;
        }
    }

    @Nonnull
    @Override
    protected WhereQuery setFilterCondition(WhereQuery whereQuery) {
        // Fixed conditions: the user id exists and is not in ignoreUserIds, both names exist and
        // are not empty, and the onboarding flag exists and equals true. The base class's field
        // filters are then applied to the same query, whose return value is not used.
        final WhereQuery userTypeQuery = new WhereQuery();

        userTypeQuery.exists(UserProfileItem.USER_ID_FIELD)
                .notIn(UserProfileItem.USER_ID_FIELD, ignoreUserIds)
                .notEquals(UserProfileItem.FIRST_NAME_FIELD, "")
                .notEquals(UserProfileItem.LAST_NAME_FIELD, "")
                .exists(UserProfileItem.FIRST_NAME_FIELD)
                .exists(UserProfileItem.LAST_NAME_FIELD)
                .exists(UserProfileItem.ONBOARDING_USER_FIELD)
                .equals(UserProfileItem.ONBOARDING_USER_FIELD, true);

        getFieldFilterCondition(userTypeQuery);
        return whereQuery.setGlobalCondition(userTypeQuery);
    }

    @Nonnull
    @Override
    protected WhereQuery setWhereCondition(WhereQuery whereQuery) {
        // A null or empty search string adds no search clause; otherwise the words from
        // getSearchWorldsArray are matched against first and last names.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            whereQuery.search(new String[] {UserProfileItem.FIRST_NAME_FIELD, UserProfileItem.LAST_NAME_FIELD}, getSearchWorldsArray());
        }

        // Profiles whose groupIds contain any of the ignored group ids are excluded; a null or
        // empty set adds no clause.
        if (UserProfileManager.getInstance().getIgnoredUserGroupsIds() != null && !UserProfileManager.getInstance().getIgnoredUserGroupsIds().isEmpty()) {
            whereQuery.notContainsAny("groupIds", UserProfileManager.getInstance().getIgnoredUserGroupsIds().toArray());
        }

        return getGroupsFilterCondition(whereQuery);
    }

    @Nonnull
    @Override
    protected OrderedQuery setOrderByCondition(WhereQuery whereQuery) {
        // Without a search the order is last name, then first name. With a search a descending
        // similarity ranking is added, weighted 3 for last name, 2 for first name and 1 each for
        // position and company.
        OrderedQuery orderedQuery = whereQuery
                .orderBy(UserProfileItem.LAST_NAME_FIELD)
                .thenBy(UserProfileItem.FIRST_NAME_FIELD);

        if (getSearchString() != null && !getSearchString().isEmpty()) {
            return orderedQuery.addSimilarityOperation("desc",
                    new String[] {UserProfileItem.FIRST_NAME_FIELD, UserProfileItem.LAST_NAME_FIELD, UserProfileItem.POSITION_FIELD, UserProfileItem.COMPANY_FIELD},
                    new Integer[] {2, 3, 1, 1},
                    getSearchString());
        }

        return orderedQuery;
    }

    @Override
    public List<UserProfileItem> preprocessLoadedItems(List<UserProfileItem> items) {
        // Only profiles with a non-null user id contribute, both their own id and their mentor
        // ids; profiles without an id are skipped entirely.
        List<Integer> userIds = new ArrayList<>();
        List<String> mentorIds = new ArrayList<>();
        for (UserProfileItem userProfile : items) {
            if (userProfile.getUserId() != null) {
                userIds.add(userProfile.getUserId());

                if (userProfile.getMentorIdsList() != null && !userProfile.getMentorIdsList().isEmpty()) {
                    mentorIds.addAll(userProfile.getMentorIdsList());
                }
            }
        }

        if (!mentorIds.isEmpty()) {
            // The result of this call is not used here, and the items are returned unchanged.
            UserProfileManager.getInstance().getUserProfiles(mentorIds.toArray(new String[0]));
        }

        // Activity is requested only when the indicator is enabled and at least one id was
        // collected.
        if (UserProfileManager.getInstance().isActivityIndicatorEnabled() && !userIds.isEmpty()) {
            UserProfileManager.getInstance().getUsersActivity(userIds);
            userIds.clear();
        }

        return items;
    }

    @Override
    public List<TagItem> getPreselectedTagItems() {
        // Starts from the base class's preselection. When company filtering is on, the available
        // tag whose title equals the current user's company is added, so a user at company "X"
        // gets the tag titled "X" preselected.
        List<TagItem> selectedTagItems = super.getPreselectedTagItems();
        if (isFilterApprenticesByCompany()) {
            final UserProfileItem currentUserProfile = UserProfileManager.getInstance().getCurrentUserProfile();
            List<TagItem> availableTagItems = getAvailableTags();

            if (currentUserProfile != null && currentUserProfile.getCompany() != null && availableTagItems != null) {
                TagItem tag = IterableUtils.find(availableTagItems, new Predicate<TagItem>() {
                    @Override
                    public boolean evaluate(TagItem tagItem) {
                        return tagItem.getTitle().equals(currentUserProfile.getCompany());
                    }
                });
                if (tag != null) {
                    // The base preselection may be null, so a new list is made only when there is
                    // a tag to add.
                    if (selectedTagItems == null) {
                        selectedTagItems = new LinkedList<>();
                    }
                    // The contains check keeps the tag from being added twice when the base
                    // preselection already holds it.
                    if (!selectedTagItems.contains(tag)){
                        selectedTagItems.add(tag);
                    }
                }
            }
        }
        return selectedTagItems;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Does nothing until the view has set the confirmation closure.
     */
    public void memberSelected(UserProfileItem userProfileItem) {
        if (this.showAddTraineeConfirmationClosure != null) {
            this.showAddTraineeConfirmationClosure.execute(userProfileItem, onProfileSelectedClosure);
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Takes the raw closure type and stores it in the typed field without a check.
     */
    public void setShowAddTraineeConfirmationClosure(ExecuteWithParamsOnViewClosure showAddTraineeConfirmationClosure) {
        this.showAddTraineeConfirmationClosure = showAddTraineeConfirmationClosure;
    }

    public ExecuteWithParamsOnViewClosure getShowAddTraineeConfirmationClosure() {
        return showAddTraineeConfirmationClosure;
    }

    /**
     * Sends the add-trainee request for the profile's user id using the session. On success
     * onPositiveClosure runs and the in-progress flag is cleared.
     */
    public void addApprentice(@Nonnull final UserProfileItem userProfileItem, @Nonnull final ExecuteWithParamOnViewClosure onPositiveClosure) {
        final RestServiceRequest request = GarnetecServiceClient.getOnboardingAddTraineeRequest(userProfileItem.getUserId());
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                if (result.getSuccess()) {
                    onPositiveClosure.execute(userProfileItem);
                    setAddApprenticeProcess(false);
                } else if (result.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && result.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                    GarnetecLogger.logError(TAG, result.getWebException());
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            // Retrying calls addApprentice again with the same arguments, which
                            // builds a new request.
                            addApprentice(userProfileItem, onPositiveClosure);
                        }

                        @Override
                        public void onNegative() {
                            // Declining the retry ends the process by clearing the flag.
                            setAddApprenticeProcess(false);
                        }
                    }, request, result);
                }
            }
        });
    }


    private boolean isFilterApprenticesByCompany() {
        return filterApprenticesByCompany;
    }

    private void setFilterApprenticesByCompany(boolean filterApprenticesByCompany) {
        this.filterApprenticesByCompany = filterApprenticesByCompany;
    }

    public boolean isApprenticeFilterEnabled() {
        return apprenticeFilterEnabled;
    }

    public void  setApprenticeFilterEnabled(boolean isApprenticeFilterEnabled) {
        this.apprenticeFilterEnabled = isApprenticeFilterEnabled;
    }

    /**
     * Cleared here after a successful add or a declined retry; nothing in this class sets it to
     * true.
     */
    private boolean addApprenticeProcess;

    public void setAddApprenticeProcess(boolean addApprenticeProcess) {
        this.addApprenticeProcess = addApprenticeProcess;
    }

    public boolean getAddApprenticeProcess() {
        return addApprenticeProcess;
    }
}
