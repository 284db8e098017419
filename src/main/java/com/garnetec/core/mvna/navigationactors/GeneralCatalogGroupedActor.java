/*
 * Shows a two-level catalog in which each top-level item is followed directly by its children, and
 * parents with no matching children are left out. The base load fetches the top-level items.
 * preprocessLoadedItems then issues one child query per parent in a single batch and flattens the
 * results into one list. The child queries and each child's updatedAt are remembered so that
 * isActorCollectionDataChanged can detect changes at the second level too, and loadItems clears
 * that record on reload. With favorites or a search, the list is flat and made only of child
 * items.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.dal.dto.UpdateInfo;
import com.garnetec.core.queries.BaseQuery;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class GeneralCatalogGroupedActor extends GeneralCatalogActor {
    private static final String TAG = GeneralCatalogGroupedActor.class.getSimpleName();

    /**
     * Child queries, and a map from child id to updatedAt, from the loads so far. Both grow across
     * loads until a reload clears them.
     */
    private LinkedList<BaseQuery> loadSecondLevelQueries = new LinkedList<>();
    private Map<String, String> loadedSecondLevelItemsInfo = new HashMap<>();

    @Override
    protected boolean initParams() {
        boolean needRefreshView = super.initParams();
        // Infinite scroll is turned off for the grouped list.
        setIsInfinityScrollEnabled(false);
        if (jsonDictionary.containsKey(JSON_CHILDREN_VIEW_TYPE_KEY)) {
            try {
                String enumString = jsonDictionary.get(JSON_CHILDREN_VIEW_TYPE_KEY);
                GeneralCatalogItem.ChildrenViewTypes value = GeneralCatalogItem.ChildrenViewTypes.getFromString(enumString);
                setChildrenViewType(value);
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
                // Defaults to logo here instead of noIcon, overriding the value the base
                // initParams set.
                setChildrenViewType(GeneralCatalogItem.ChildrenViewTypes.logo);
            }
        }
        else
        {
            setChildrenViewType(GeneralCatalogItem.ChildrenViewTypes.logo);
        }
        return needRefreshView;
    }

    @Override
    protected boolean isActorCollectionDataChanged() {
        boolean isUpdated = super.isActorCollectionDataChanged();

        // Checked only when the base reports no change, children have been recorded and no load is
        // running.
        if (!isUpdated && loadedSecondLevelItemsInfo.size() > 0 && !isLoadingData()) {
            List<UpdateInfo> actualDataInfo = CollectionManager.getBatchItemsUpdateInfo(getSchemaId(), loadSecondLevelQueries);
            if (actualDataInfo != null && actualDataInfo.size() > 0) {

                // A differing count means children were added or removed; for example, 5 recorded
                // against 4 returned reports a change.
                if (actualDataInfo.size() != loadedSecondLevelItemsInfo.size()) {
                    return true;
                }
                for (UpdateInfo actualObjectInfo : actualDataInfo) {
                    // Entries lacking an id or updatedAt are ignored. Otherwise an unknown id or a
                    // different updatedAt counts as a change.
                    if (actualObjectInfo.getId() != null && actualObjectInfo.getUpdatedAt() != null && (!loadedSecondLevelItemsInfo.containsKey(actualObjectInfo.getId()) || !loadedSecondLevelItemsInfo.get(actualObjectInfo.getId()).equals(actualObjectInfo.getUpdatedAt()))) {
                        return true;
                    }
                }
            }
        }
        return isUpdated;
    }

    @Override
    public synchronized void loadItems(boolean isJustReloading, boolean ignoreCache) {
        if (isJustReloading) {
            // Cleared before reloading because preprocessLoadedItems appends to both, so old
            // queries and ids would otherwise remain.
            loadedSecondLevelItemsInfo.clear();
            loadSecondLevelQueries.clear();
        }
        super.loadItems(isJustReloading, ignoreCache);
    }

    @Override
    @Nonnull
    protected WhereQuery setFilterCondition(WhereQuery whereQuery)
    {
        if (isFavoritesOnly() || isFavoritesOnlyByTag() || (getSearchString() != null && !getSearchString().isEmpty())) {
            // In favorites or search mode only child items, those with a parentId, are listed,
            // with the field filters applied.
            WhereQuery parentCategoryFilterCondition = new WhereQuery().exists("parentId");
            getFieldFilterCondition(parentCategoryFilterCondition);
            return whereQuery.setGlobalCondition(parentCategoryFilterCondition);
        }
        // Plain browsing loads only top-level items, with no field filter; the field filters are
        // applied to the children in preprocessLoadedItems instead.
        WhereQuery parentCategoryFilterCondition = new WhereQuery().notExists("parentId");
        return whereQuery.setGlobalCondition(parentCategoryFilterCondition);
    }

    @Override
    public List<GeneralCatalogItem> preprocessLoadedItems(List<GeneralCatalogItem> firstLevelItemsList) {
        // Favorites and search results are already flat lists of children and pass through
        // unchanged.
        if (isFavoritesOnly() || isFavoritesOnlyByTag() || (getSearchString() != null && !getSearchString().isEmpty())) {
            return firstLevelItemsList;
        }
        List<GeneralCatalogItem> preparedFilteredList = new LinkedList<>();

        LinkedList<BaseQuery> requests = new LinkedList<>();
        for (GeneralCatalogItem item : firstLevelItemsList) {
            // Each child query matches this parent's id plus the group filter. It takes the field
            // filter as its global condition and the same ordering as the main list.
            WhereQuery whereQuery = new WhereQuery().equals("parentId", item.getId()).and(getGroupsFilterCondition()).skip(0).take(-1);
            whereQuery.setGlobalCondition(getFieldFilterCondition(null));
            OrderedQuery orderedQuery = setOrderByCondition(whereQuery);
            requests.add(orderedQuery);
        }
        loadSecondLevelQueries.addAll(requests);
        // Results are read by position, so result i belongs to item i of firstLevelItemsList.
        // Worked case: parents A, B and C, where A has two children, B none and C one, give A, a1,
        // a2, C, c1.
        List<CollectionItems<GeneralCatalogItem>> secondLevelItems = CollectionManager.getBatchResults(GeneralCatalogItem.class, getSchemaId(), requests, false);
        if (secondLevelItems.size() > 0) {
            for (int i = 0; i < secondLevelItems.size(); i++) {
                CollectionItems<GeneralCatalogItem> currentParentSecondLevels = secondLevelItems.get(i);
                if (currentParentSecondLevels != null && currentParentSecondLevels.getItems() != null && currentParentSecondLevels.getItems().size() > 0) {
                    preparedFilteredList.add(firstLevelItemsList.get(i));
                    preparedFilteredList.addAll(currentParentSecondLevels.getItems());

                    for (DataBaseItem childItemInfo : currentParentSecondLevels.getItems()) {
                        // Only the children that are displayed are recorded, so a parent with no
                        // children is not tracked here.
                        loadedSecondLevelItemsInfo.put(childItemInfo.getId(), childItemInfo.getUpdatedAt());
                    }
                }
            }
        }
        return preparedFilteredList;
    }
}
