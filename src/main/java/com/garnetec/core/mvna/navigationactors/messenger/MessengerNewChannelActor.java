/*
 * Lists user profiles to choose from, excluding the signed-in user and any profile without both a
 * first and a last name. The overridden hooks build the global filter, the search and group
 * conditions and an ordering by last then first name, with similarity ranking added while a search
 * string is present. Loaded items pass through the filter shared with ContactsCatalogActor.
 * openRoom leaves this screen, and also the new-chat screen if that is now on top, and then opens
 * the chosen room through MessengerRoomManager.
 */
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

public class MessengerNewChannelActor extends BaseCatalogActor<UserProfileItem> {

    //TITLES
    public static final String LOCALIZATION_TITLE = "Title";
    public static final String LOCALIZATION_SUBSCRIBERS_LIST = "SubscribersList";
    //HINTS
    public static final String LOCALIZATION_CHANNEL_TITLE_FIELD = "TitleField";
    public static final String LOCALIZATION_CHANNEL_SUBTITLE_FIELD = "DescField";
    public static final String LOCALIZATION_PLACEHOLDER = "Placeholder";
    //TAGS
    private static final String TAG = MessengerNewChannelActor.class.getSimpleName();
    //VARS
    private String title;
    //BINDING VARS
    public ObservableBoolean showLoading = new ObservableBoolean();

    public MessengerNewChannelActor() {
        super(UserProfileItem.class);
    }

    /**
     * Returns true only when every setup step completes; any exception is logged and false is
     * returned. Pull-to-refresh is switched off here, while search and infinite scrolling are on.
     */
    @Override
    protected boolean initParams() {
        boolean result = false;
        try {
            setSchemaId(UserProfileManager.getInstance().getProfileSchemaId());
            setIsSearchEnabled(true);
            setIsInfinityScrollEnabled(true);
            setPullToRefreshEnabled(false);
            // Resolved once at init, so getTitle returns null if initParams has not run or threw
            // before this line.
            title = getActorLocalizedString(LOCALIZATION_TITLE);
            result = true;
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return result;
    }

    @Nonnull
    @Override
    protected WhereQuery setFilterCondition(WhereQuery query) {
        // Requires a signed-in user: intValue() on a null user id throws a NullPointerException.
        // The empty-string and exists checks together keep only profiles with both names present
        // and non-empty.
        WhereQuery globalFilter = new WhereQuery()
            .exists(UserProfileItem.USER_ID_FIELD)
            .notEquals(UserProfileItem.USER_ID_FIELD, AuthenticationManager.getInstance().getUserId().intValue())
            .notEquals(UserProfileItem.FIRST_NAME_FIELD, "")
            .notEquals(UserProfileItem.LAST_NAME_FIELD, "")
            .exists(UserProfileItem.FIRST_NAME_FIELD)
            .exists(UserProfileItem.LAST_NAME_FIELD);
        // The return value is ignored, so only conditions added to globalFilter itself become part
        // of the global condition.
        getFieldFilterCondition(globalFilter);
        return query.setGlobalCondition(globalFilter);
    }

    @Nonnull
    @Override
    protected WhereQuery setWhereCondition(WhereQuery query) {
        // Search covers only first and last name; the words come from getSearchWorldsArray.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            query.search(new String[]{UserProfileItem.FIRST_NAME_FIELD, UserProfileItem.LAST_NAME_FIELD}, getSearchWorldsArray());
        }
        // Excludes profiles whose groupIds contain any ignored group id; the clause is skipped
        // when the list is null or empty.
        if (UserProfileManager.getInstance().getIgnoredUserGroupsIds() != null && !UserProfileManager.getInstance().getIgnoredUserGroupsIds().isEmpty()) {
            query.notContainsAny("groupIds", UserProfileManager.getInstance().getIgnoredUserGroupsIds().toArray());
        }
        return getGroupsFilterCondition(query);
    }

    @Nonnull
    @Override
    protected OrderedQuery setOrderByCondition(WhereQuery query) {
        OrderedQuery orderedQuery = query
            .orderBy(UserProfileItem.LAST_NAME_FIELD)
            .thenBy(UserProfileItem.FIRST_NAME_FIELD);
        // Only while searching: the weights pair with the fields by position, so first name gets
        // 2, last name 3, position 1 and company 1, applied in descending order.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            return orderedQuery.addSimilarityOperation(
                "desc",
                new String[]{
                    UserProfileItem.FIRST_NAME_FIELD,
                    UserProfileItem.LAST_NAME_FIELD,
                    UserProfileItem.POSITION_FIELD,
                    UserProfileItem.COMPANY_FIELD},
                new Integer[]{
                    2,
                    3,
                    1,
                    1},
                getSearchString());
        }
        return orderedQuery;
    }

    @Override
    public List<UserProfileItem> preprocessLoadedItems(List<UserProfileItem> loadedItems) {
        // Shares the post-load filtering with ContactsCatalogActor, so a change there affects this
        // list too.
        return ContactsCatalogActor.filterLoadedItems(loadedItems);
    }

    //GETTERS/SETTERS


    public String getTitle() {
        return title;
    }

    /**
     * The navigation controller must be a StackNavigationActor, or the cast throws a
     * ClassCastException. It is captured before the background task runs. The toolbar lock and
     * loading indicator are set before the back navigations and cleared only in the callback
     * passed to openRoom, so they span the whole transition.
     */
    public void openRoom(final String roomId) {
        final StackNavigationActor navigationActor = (StackNavigationActor) getNavigationController();
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                navigationActor.showLoading(true);
                ToolbarUtils.setLockToolbarChange(true);
                navigationActor.navigateBack();
                // When this screen was reached from MessengerNewChatActor, that screen is now on
                // top and is removed as well, so the opened room replaces both.
                if (navigationActor.getTopActor() instanceof MessengerNewChatActor) {
                    navigationActor.navigateBack();
                }
                MessengerRoomManager.getInstance().openRoom(getNavigationController(), roomId, new ExecuteOnViewClosure() {
                    @Override
                    public void execute() {
                        ToolbarUtils.setLockToolbarChange(false);
                        navigationActor.showLoading(false);
                    }
                });
            }
        });
    }
}
