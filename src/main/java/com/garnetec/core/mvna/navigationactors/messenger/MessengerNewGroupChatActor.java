package com.garnetec.core.mvna.navigationactors.messenger;

import androidx.databinding.ObservableBoolean;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.ContactsCatalogActor;
import com.garnetec.core.mvna.navigationactors.StackNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Actor representing page for selecting profiles to create group chat
 */
public class MessengerNewGroupChatActor extends BaseCatalogActor<UserProfileItem> {
    //region Localization constants
    public static final String LOCALIZATION_TITLE = "Title";
    public static final String LOCALIZATION_PUBLIC_ROOM_CHECKBOX = "PublicRoomCheckbox";
    public static final String LOCALIZATION_ROOM_TITLE_FIELD = "RoomTitleField";
    public static final String LOCALIZATION_PLACEHOLDER = "Placeholder";
    public static final String LOCALIZATION_SUBTITLE = "Subtitle";
    public static final String LOCALIZATION_SELECTED_MEMBERS_LIST = "SelectedMembersList";
    //endregion Localization constants

    private static final String TAG = MessengerNewGroupChatActor.class.getSimpleName();

    public ObservableBoolean showLoading = new ObservableBoolean();
    private String title;

    /**
     * Constructor of the actor. Sets the type of loading items
     */
    public MessengerNewGroupChatActor() {
        super(UserProfileItem.class);
    }

    //region Initialization
    /**
     * Initializes actor params
     * @return Is actor params initialized
     */
    @Override
    protected boolean initParams() {
        // Stays false if any setter or the title lookup throws. Steps after the failing one are
        // skipped.
        boolean result = false;
        try {
            setSchemaId(UserProfileManager.getInstance().getProfileSchemaId());
            setIsSearchEnabled(true);
            setIsInfinityScrollEnabled(true);
            setPullToRefreshEnabled(false);
            this.title = getActorLocalizedString(LOCALIZATION_TITLE);
            result = true;
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return result;
    }
    //endregion Initialization


    //region Loading query preparation
    /**
     * Sets global filter condition for loading items, excluding current user profile
     * @param whereQuery Where part of the query
     * @return The same part of the query, but with global condition
     */
    @Override
    protected @Nonnull WhereQuery setFilterCondition(WhereQuery whereQuery) {
        // Only profiles that have a user id other than the current user's and have both names are
        // listed. The exists checks drop profiles missing the field, and the notEquals checks drop
        // names stored as "".
        WhereQuery globalCondition = new WhereQuery()
                .exists(UserProfileItem.USER_ID_FIELD)
                .notEquals(UserProfileItem.USER_ID_FIELD, AuthenticationManager.getInstance().getUserId().intValue())
                .notEquals(UserProfileItem.FIRST_NAME_FIELD, "")
                .notEquals(UserProfileItem.LAST_NAME_FIELD, "")
                .exists(UserProfileItem.FIRST_NAME_FIELD)
                .exists(UserProfileItem.LAST_NAME_FIELD);
        // Called on globalCondition before it is attached to whereQuery, so it acts on the global
        // condition rather than on the where part.
        getFieldFilterCondition(globalCondition);
        return whereQuery.setGlobalCondition(globalCondition);
    }

    /**
     * Sets where condition part of the query with checking if searchString matches to first and last names of the profile
     * @param whereQuery Where part of the query
     * @return Where part of the query with where condition
     */
    @Override
    protected @Nonnull WhereQuery setWhereCondition(WhereQuery whereQuery) {
        // The search clause is added only for a non-empty search string. Null or "" loads the
        // whole filtered list.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            whereQuery.search(new String[]{
                    UserProfileItem.FIRST_NAME_FIELD,
                    UserProfileItem.LAST_NAME_FIELD
            }, getSearchWorldsArray());
        }
        // Profiles whose groupIds share any id with the ignored groups are excluded. A null or
        // empty ignore list adds no clause.
        if (UserProfileManager.getInstance().getIgnoredUserGroupsIds() != null && !UserProfileManager.getInstance().getIgnoredUserGroupsIds().isEmpty()) {
            whereQuery.notContainsAny("groupIds", UserProfileManager.getInstance().getIgnoredUserGroupsIds().toArray());
        }
        return getGroupsFilterCondition(whereQuery);
    }

    /**
     * Sets order condition part of the query with similarity if searchString is not null or empty
     * @param whereQuery Where part of the query
     * @return Where part of the query with order and similarity operations
     */
    @Override
    protected @Nonnull OrderedQuery setOrderByCondition(WhereQuery whereQuery) {
        // Base order is last name, then first name. When searching, the similarity operation is
        // appended to this order.
        OrderedQuery orderedQuery = whereQuery
                .orderBy(UserProfileItem.LAST_NAME_FIELD)
                .thenBy(UserProfileItem.FIRST_NAME_FIELD);
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            // Weights pair with the fields by position: first name 2, last name 3, position 1,
            // company 1. Out of a total of 7, last name carries 3/7 and first name 2/7.
            orderedQuery = orderedQuery.addSimilarityOperation("desc",
                    new String[]{
                            UserProfileItem.FIRST_NAME_FIELD,
                            UserProfileItem.LAST_NAME_FIELD,
                            UserProfileItem.POSITION_FIELD,
                            UserProfileItem.COMPANY_FIELD
                    }, new Integer[]{2, 3, 1, 1}, getSearchString());
        }
        return orderedQuery;
    }

    //endregion Loading query preparation


    //region Loaded items preprocessing
    /**
     * Filters loaded items the same way as the contacts catalog does
     * @param loadedItems Loaded items batch
     * @return Filtered loaded items batch
     */
    @Override
    public List<UserProfileItem> preprocessLoadedItems(List<UserProfileItem> loadedItems) {
        return ContactsCatalogActor.filterLoadedItems(loadedItems);
    }
    //endregion Loaded items preprocessing

    public String getTitle() {
        return title;
    }

    public void openRoom(final String roomId) {
        // Read once before the background task and cast to StackNavigationActor, so the same
        // controller is used for every step below.
        final StackNavigationActor navigationController = (StackNavigationActor) getNavigationController();
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                // Loading and the toolbar lock stay on until openRoom runs the closure below,
                // which is the only place they are turned off.
                navigationController.showLoading(true);
                ToolbarUtils.setLockToolbarChange(true);
                // The first navigateBack closes this page. A MessengerNewChatActor beneath it is
                // closed too, so the opened room does not return to either selection page.
                navigationController.navigateBack();
                if (navigationController.getTopActor() instanceof MessengerNewChatActor) {
                    navigationController.navigateBack();
                }
                MessengerRoomManager.getInstance().openRoom(getNavigationController(), roomId, new ExecuteOnViewClosure() {
                    @Override
                    public void execute() {
                        ToolbarUtils.setLockToolbarChange(false);
                        navigationController.showLoading(false);
                    }
                });
            }
        });
    }
}
