/*
 * Configures a catalog of user profiles on top of BaseCatalogActor. It keeps only profiles whose
 * first and last names are present and non-empty, adds free-text search and exclusion of ignored
 * user groups, and ranks search hits by weighted similarity. After items load, it asks
 * UserProfileManager for the activity of the loaded users. The favorites flag is read once in
 * initParams for the catalog's schema id and kept in a field, while the activity-indicator flag is
 * read live on each call.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ContactsCatalogActor extends BaseCatalogActor<UserProfileItem> {

    private static final String TAG = ContactsCatalogActor.class.getSimpleName();
    /**
     * Sort keys in priority order: orderIndex, then lastName, then firstName. getDefaultOrder
     * returns this string.
     */
    public static final String DEFAULT_ORDER = "[{\"orderIndex\":true}, {\"lastName\":true}, {\"firstName\":true}]";
    private boolean isFavoritesEnabled = false;

    public ContactsCatalogActor() {
        super(UserProfileItem.class);
    }

    @Override
    protected boolean initParams() {
        // The base result is passed through unchanged, so the favorites lookup never affects
        // whether initialization reports success.
        boolean result = super.initParams();
        setFavoritesEnabled(FavoritesManager.getInstance().isEnabledForCollection(getSchemaId()));
        return result;
    }

    @Override
    @Nonnull
    protected WhereQuery setFilterCondition(WhereQuery filterStatement) {
        // Both notEquals and exists are used because an empty string and a missing field are
        // separate cases, and each would otherwise let a nameless profile through.
        WhereQuery globalFilterStatement = new WhereQuery().notEquals(UserProfileItem.FIRST_NAME_FIELD, "")
                .notEquals(UserProfileItem.LAST_NAME_FIELD, "")
                .exists(UserProfileItem.FIRST_NAME_FIELD)
                .exists(UserProfileItem.LAST_NAME_FIELD);
        // The return value is discarded, so field filters only take effect by being added to
        // globalFilterStatement itself.
        getFieldFilterCondition(globalFilterStatement);
        return filterStatement.setGlobalCondition(globalFilterStatement);
    }

    @Override
    @Nonnull
    protected WhereQuery setWhereCondition(WhereQuery whereStatement) {
        // A null or empty search string adds no search clause, and the whole catalog is returned.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            whereStatement.search(new String[]{UserProfileItem.FIRST_NAME_FIELD, UserProfileItem.LAST_NAME_FIELD, UserProfileItem.POSITION_FIELD, UserProfileItem.COMPANY_FIELD, UserProfileItem.MIDDLE_NAME_FIELD}, getSearchWorldsArray());
        }
        WhereQuery whereStatementFilteredByGroups = whereStatement;
        // Users in any ignored group are dropped through the groupIds field; with no ignored
        // groups the statement passes through unchanged.
        if (UserProfileManager.getInstance().getIgnoredUserGroupsIds() != null && !UserProfileManager.getInstance().getIgnoredUserGroupsIds().isEmpty()) {
            whereStatementFilteredByGroups = whereStatement.notContainsAny("groupIds", UserProfileManager.getInstance().getIgnoredUserGroupsIds().toArray());
        }
        return getGroupsFilterCondition(whereStatementFilteredByGroups);
    }

    @Override
    @Nonnull
    protected OrderedQuery setOrderByCondition(WhereQuery whereStatement) {
        OrderedQuery orderedQuery = super.setOrderByCondition(whereStatement);
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            String[] fieldsToSearch = new String[]{UserProfileItem.FIRST_NAME_FIELD, UserProfileItem.LAST_NAME_FIELD, UserProfileItem.POSITION_FIELD, UserProfileItem.COMPANY_FIELD, UserProfileItem.MIDDLE_NAME_FIELD};
            // Weights line up by index with fieldsToSearch: last name 3, first name 2, and
            // position, company and middle name 1 each. A hit on the last name therefore weighs
            // more than the same hit on the company.
            Integer[] fieldsToSearchWeight = new Integer[]{2, 3, 1, 1, 1};
            // Similarity ordering is descending, so the closest matches come first, and it is
            // added after the base ordering.
            orderedQuery = orderedQuery.addSimilarityOperation("desc", fieldsToSearch, fieldsToSearchWeight, getSearchString());
        }
        return orderedQuery;
    }

    @Override
    public List<UserProfileItem> preprocessLoadedItems(List<UserProfileItem> loadedItems) {
        return filterLoadedItems(loadedItems);
    }

    /**
     * Returns the same list it was given, unchanged; its only effect is to preload activity for
     * the users in it.
     */
    public static List<UserProfileItem> filterLoadedItems(List<UserProfileItem> loadedItems) {
        List<Integer> userIds = new ArrayList<>();
        GarnetecLogger.logInfo("DBG CCA", "\nStart preload user activity");
        for (UserProfileItem item : loadedItems) {
            // Items without a user id are skipped. If no ids remain, or the activity indicator is
            // off, no activity request is made.
            if (item.getUserId() != null) {
                userIds.add(item.getUserId());
            }
        }
        if (UserProfileManager.getInstance().isActivityIndicatorEnabled() && userIds.size() > 0) {
            UserProfileManager.getInstance().getUsersActivity(userIds);
            userIds.clear();
        }
        GarnetecLogger.logInfo("DBG CCA", "\nEnd preload user activity");
        return loadedItems;
    }

    public boolean isFavoritesEnabled() {
        return isFavoritesEnabled;
    }

    public void setFavoritesEnabled(boolean favoritesEnabled) {
        isFavoritesEnabled = favoritesEnabled;
    }

    /**
     * Unlike the favorites flag, this is read from UserProfileManager on every call and is never
     * cached.
     */
    public boolean isActivityIndicatorEnabled() {
        return UserProfileManager.getInstance().isActivityIndicatorEnabled();
    }

    @Override
    protected String getDefaultOrder() {
        return DEFAULT_ORDER;
    }
}
