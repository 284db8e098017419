package com.garnetec.core.mvna.navigationactors.messenger;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.ContactsCatalogActor;
import com.garnetec.core.mvna.navigationactors.StackNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.List;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;

/**
 * Actor representing page for selecting a room member
 */
public class MessengerSelectRoomMemberActor extends BaseCatalogActor<UserProfileItem> {
    private static final String TAG = MessengerSelectRoomMemberActor.class.getSimpleName();

    private String title;
    private ExecuteWithParamOnViewClosure<Integer> onProfileSelectedClosure;
    private Integer[] ignoreUserIds;
    /**
     * One permit with fair ordering, so selection handlers run one at a time in submission order.
     */
    private Semaphore selectMemberSemaphore = new Semaphore(1, true);

    /**
     * Constructor of the actor. Sets the type of loading items
     */
    public MessengerSelectRoomMemberActor(@Nonnull String title, @Nonnull List<Integer> addedUserIds, @Nonnull ExecuteWithParamOnViewClosure<Integer> onProfileSelectedClosure) {
        super(UserProfileItem.class);
        this.onProfileSelectedClosure = onProfileSelectedClosure;
        this.title = title;
        // With added ids, only those users are excluded. The current user is excluded only when no
        // ids are given, or when the list already contains that user.
        if (addedUserIds.size() > 0) {
            ignoreUserIds = new Integer[addedUserIds.size()];
            addedUserIds.toArray(ignoreUserIds);
        } else {
            ignoreUserIds = new Integer[] {AuthenticationManager.getInstance().getUserId()};
        }
    }

    //region Initialization
    /**
     * Initializes actor params
     * @return Is actor params initialized
     */
    @Override
    protected boolean initParams() {
        boolean result = false;
        try {
            setSchemaId(UserProfileManager.getInstance().getProfileSchemaId());
            setIsSearchEnabled(true);
            setIsInfinityScrollEnabled(true);
            result = true;
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return result;
    }
    //endregion Initialization


    //region Loading query preparation
    /**
     * Sets global filter condition for loading items, excluding ignored user profiles
     * @param whereQuery Where part of the query
     * @return The same part of the query, but with global condition
     */
    @Override
    protected @Nonnull WhereQuery setFilterCondition(WhereQuery whereQuery) {
        // Same rules as the new group chat list, but the exclusion uses every id in ignoreUserIds.
        WhereQuery gobalCondition = new WhereQuery()
                .exists(UserProfileItem.USER_ID_FIELD)
                .notIn(UserProfileItem.USER_ID_FIELD, ignoreUserIds)
                .notEquals(UserProfileItem.FIRST_NAME_FIELD, "")
                .notEquals(UserProfileItem.LAST_NAME_FIELD, "")
                .exists(UserProfileItem.FIRST_NAME_FIELD)
                .exists(UserProfileItem.LAST_NAME_FIELD);
        getFieldFilterCondition(gobalCondition);
        return whereQuery.setGlobalCondition(gobalCondition);
    }

    /**
     * Sets where condition part of the query with checking if searchString matches to first and last names of the profile
     * @param whereQuery Where part of the query
     * @return Where part of the query with where condition
     */
    @Override
    protected @Nonnull WhereQuery setWhereCondition(WhereQuery whereQuery) {
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            whereQuery.search(new String[]{
                    UserProfileItem.FIRST_NAME_FIELD,
                    UserProfileItem.LAST_NAME_FIELD
            }, getSearchWorldsArray());
        }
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
        OrderedQuery orderedQuery = whereQuery
                .orderBy(UserProfileItem.LAST_NAME_FIELD)
                .thenBy(UserProfileItem.FIRST_NAME_FIELD);
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            // Weights pair with the fields by position: first name 2, last name 3, position 1,
            // company 1.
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

    /**
     * Each tap submits its own background task. The semaphore below makes these tasks run one
     * after another.
     */
    public void memberSelected(final Integer userId) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                //region Protect from multiple clicks on members list
                try {
                    // If interrupted, the error is logged and the task continues without holding
                    // the permit.
                    selectMemberSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                // The closure runs only while this actor is on top of the stack. Taps queued
                // behind a selection that already navigated away are dropped.
                try {
                    if (onProfileSelectedClosure != null && getNavigationController() != null && ((StackNavigationActor)getNavigationController()).getTopActor() != null && ((StackNavigationActor)getNavigationController()).getTopActor().getActorHash().equals(getActorHash())) {
                        onProfileSelectedClosure.execute(userId);
                    }
                } finally {
                    // Released only when no permit is free, so the count never rises above one, even
                    // after an interrupted acquire.
                    if (selectMemberSemaphore.availablePermits() == 0) {
                        selectMemberSemaphore.release();
                    }
                }
                //endregion Protect from multiple clicks on members list
            }
        });
    }
}
