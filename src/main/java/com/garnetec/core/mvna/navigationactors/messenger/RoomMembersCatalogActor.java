/*
 * Builds and runs a searchable catalog of user profiles for one messenger room, taking the room id
 * from the actor's JSON parameters during initialization. Queries are built in stages: a global
 * filter drops profiles without a first or last name, the where clause adds search and group
 * filters, and ordering ranks search hits by weighted similarity. Each loaded list is used to
 * request activity status for its users when that indicator is on. Removing a member runs on a
 * background thread and changes local state only after the room manager confirms it.
 */
package com.garnetec.core.mvna.navigationactors.messenger;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RoomMembersCatalogActor extends BaseCatalogActor<UserProfileItem> {

    private static final String TAG = RoomMembersCatalogActor.class.getSimpleName();
    /**
     * Sort order as a JSON array of field objects: orderIndex first, then lastName, then
     * firstName.
     */
    private static final String DEFAULT_ORDER = "[{\"orderIndex\":true}, {\"lastName\":true}, {\"firstName\":true}]";

    public static final String JSON_ROOM_ID_KEY = "roomId";

    private String roomId;

    private ExecuteWithParamOnViewClosure<UserProfileItem> onMemberRemovedClosure;
    private boolean isFavoritesEnabled = false;

    public RoomMembersCatalogActor() {
        super(UserProfileItem.class);
    }

    @Override
    protected boolean initParams() {
        boolean result = super.initParams();
        // The favorites flag is looked up by schema id, whether or not a room id is given.
        setFavoritesEnabled(FavoritesManager.getInstance().isEnabledForCollection(getSchemaId()));
        // The room id is optional; without it roomId stays null and removals pass null to the room
        // manager.
        if (jsonDictionary.containsKey(JSON_ROOM_ID_KEY)) {
            try {
                setRoomId(jsonDictionary.get(JSON_ROOM_ID_KEY));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        return result;
    }

    @Override
    @Nonnull
    protected WhereQuery setFilterCondition(WhereQuery whereQuery) {
        // Both name fields must exist and be non-empty. Field filters are merged into the same
        // condition before it becomes the global one.
        WhereQuery filterCondition = new WhereQuery()
                .notEquals(UserProfileItem.FIRST_NAME_FIELD, "")
                .notEquals(UserProfileItem.LAST_NAME_FIELD, "")
                .exists(UserProfileItem.FIRST_NAME_FIELD)
                .exists(UserProfileItem.LAST_NAME_FIELD);
        getFieldFilterCondition(filterCondition);
        return whereQuery.setGlobalCondition(filterCondition);
    }

    @Override
    @Nonnull
    protected WhereQuery setWhereCondition(WhereQuery whereQuery) {
        // Search applies only to a non-null, non-empty string; group filters are added either way.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            whereQuery.search(new String[]{
                            UserProfileItem.FIRST_NAME_FIELD,
                            UserProfileItem.LAST_NAME_FIELD,
                            UserProfileItem.POSITION_FIELD,
                            UserProfileItem.COMPANY_FIELD
                    },
                    getSearchWorldsArray());
        }
        return getGroupsFilterCondition(whereQuery);
    }

    @Nonnull
    @Override
    protected OrderedQuery setOrderByCondition(WhereQuery whereQuery) {
        OrderedQuery query = super.setOrderByCondition(whereQuery);
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            // Weights align by position with the fields, so last name counts 3, first name 2, and
            // position and company 1 each. A last-name match therefore outranks a company match.
            // Hits are sorted descending by this score.
            query = query.addSimilarityOperation("desc",
                    new String[]{
                            UserProfileItem.FIRST_NAME_FIELD,
                            UserProfileItem.LAST_NAME_FIELD,
                            UserProfileItem.POSITION_FIELD,
                            UserProfileItem.COMPANY_FIELD
                    },
                    new Integer[]{2,3,1,1},
                    getSearchString());
        }
        return query;
    }

    @Override
    public List<UserProfileItem> preprocessLoadedItems(List<UserProfileItem> loadedItems) {
        return filterLoadedItems(loadedItems);
    }

    /**
     * Items without a user id are skipped when ids are collected. Activity is requested only if
     * the indicator is enabled and at least one id was found. The same list is returned
     * unmodified.
     */
    public static List<UserProfileItem> filterLoadedItems(List<UserProfileItem> loadedItems) {
        List<Integer> userIds = new ArrayList<>();
        for (UserProfileItem item : loadedItems) {
            if (item.getUserId() != null) {
                userIds.add(item.getUserId());
            }
        }
        if (UserProfileManager.getInstance().isActivityIndicatorEnabled() && userIds.size() > 0) {
            UserProfileManager.getInstance().getUsersActivity(userIds);
            userIds.clear();
        }
        return loadedItems;
    }

    public void removeRoomMember(final UserProfileItem userProfileItem) {
        // A null profile, or one without a user id, is ignored.
        if (userProfileItem != null && userProfileItem.getUserId() != null) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(RoomMembersCatalogActor.this, new Runnable() {
                @Override
                public void run() {
                    MessengerRoomManager roomManager = MessengerRoomManager.getInstance();
                    // On failure nothing changes and the closure is not called.
                    if (roomManager.removeRoomMember(getRoomId(), userProfileItem.getUserId())) {
                        List<UserProfileItem> loadedItems = getPreloadedItems();
                        loadedItems.remove(userProfileItem);
                        // The remaining items are run through preprocessLoadedItems again before
                        // the collection reloads.
                        setPreloadedItems(preprocessLoadedItems(loadedItems));
                        reloadCollectionData();
                        if (onMemberRemovedClosure != null) {
                            onMemberRemovedClosure.execute(userProfileItem);
                        }
                    }
                }
            });
        }
    }

    public boolean isFavoritesEnabled() {
        return isFavoritesEnabled;
    }

    public void setFavoritesEnabled(boolean favoritesEnabled) {
        isFavoritesEnabled = favoritesEnabled;
    }

    public boolean isActivityIndicatorEnabled() {
        return UserProfileManager.getInstance().isActivityIndicatorEnabled();
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setOnMemberRemovedClosure(ExecuteWithParamOnViewClosure<UserProfileItem> onMemberRemovedClosure) {
        this.onMemberRemovedClosure = onMemberRemovedClosure;
    }

    @Override
    protected String getDefaultOrder() {
        return DEFAULT_ORDER;
    }
}
