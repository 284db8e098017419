/*
 * Configures the agenda catalog list from JSON parameters and builds its data query. initParams
 * reads month grouping, an event filter and a live-only flag. The three query hooks then use the
 * event id, the search string and the favorites flags to build the filter, search and sort
 * conditions. After loading, preprocessLoadedItems prefetches participant activity for the loaded
 * sessions, and in live-only mode it keeps a copy of the processed list for getCachedItems.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

public class AgendaCatalogActor extends BaseCatalogActor<AgendaItem> {

    private static final String TAG = AgendaCatalogActor.class.getSimpleName();

    public static final String JSON_GROUP_BY_MONTH_KEY = "isGroupByMonthsEnabled";
    public static final String JSON_FILTER_BY_EVENT_ID_KEY = "eventId";
    public static final String JSON_IS_LIVE_ONLY_KEY = "isLiveOnly";

    public static final String LOCALIZATION_EMPTY_LIVE_ONLY_TITLE = "EmptyLiveSessionsPlaceholderTitle";
    public static final String LOCALIZATION_LIVE_KEY = "Live";

    /**
     * Reference field passed to CollectionManager.getRefCollectionItems to resolve the area
     * collection linked to agenda items.
     */
    private static final String AREAS_FIELD_NAME = "areaId";

    /**
     * Memoized by getAllAreas once a lookup succeeds; null means not yet loaded or the last lookup
     * found nothing.
     */
    private List<AreaCatalogItem> allAreas;

    private boolean groupByMonth = true;
    private String eventId = null;
    private boolean isLiveOnly;
    /**
     * Replaced with a fresh copy on each load while live-only is on; it is never cleared when
     * live-only is off, so it keeps the last live-only result.
     */
    List<AgendaItem> cachedItems = new LinkedList<>();

    public AgendaCatalogActor() {
        super(AgendaItem.class);
    }

    @Override
    protected boolean initParams() {

        boolean result = super.initParams();
        // Infinite scroll is switched off for every agenda catalog, whatever the parameters say.
        setIsInfinityScrollEnabled(false);

        if (jsonDictionary.containsKey(JSON_GROUP_BY_MONTH_KEY)) {
            try {
                // Boolean.parseBoolean gives true only for "true" in any letter case, so "TRUE"
                // enables grouping while "yes" or "1" disables it.
                setGroupByMonth(Boolean.parseBoolean(jsonDictionary.get(JSON_GROUP_BY_MONTH_KEY)));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }

        if (jsonDictionary.containsKey(JSON_FILTER_BY_EVENT_ID_KEY)) {
            try {
                // The value may be null even when the key exists; getEventId turns a null into ""
                // later.
                setEventId(jsonDictionary.get(JSON_FILTER_BY_EVENT_ID_KEY));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }

        if (jsonDictionary.containsKey(JSON_IS_LIVE_ONLY_KEY)) {
            try {
                setIsLiveOnly(Boolean.parseBoolean(jsonDictionary.get(JSON_IS_LIVE_ONLY_KEY)));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }

        return result;
    }


    @Nonnull
    @Override
    protected WhereQuery setFilterCondition(WhereQuery baseQuery) {
        WhereQuery globalQuery;
        // When favorites or a non-empty search is active, child sessions (those with a parentId)
        // are included. Otherwise only top-level sessions are listed. Both cases require a beginAt
        // value.
        if (isFavoritesOnly() || isFavoritesOnlyByTag() || ((getSearchString() != null) && (!getSearchString().isEmpty()))) {
            globalQuery = new WhereQuery().exists("beginAt");
        }
        else {
            globalQuery = new WhereQuery().notExists("parentId").exists("beginAt");
        }

        // An empty event id means no event filter, and getEventId never returns null, so this
        // check cannot throw.
        if (!getEventId().isEmpty()) {
            globalQuery = globalQuery.
                    exists(AgendaItem.EVENT_ID_FIELD).
                    equals(AgendaItem.EVENT_ID_FIELD, getEventId());
        }

        // The return value is not used, so any field filters must be added to globalQuery in
        // place.
        getFieldFilterCondition(globalQuery);

        return baseQuery.setGlobalCondition(globalQuery);
    }

    @Nonnull
    @Override
    protected WhereQuery setWhereCondition(WhereQuery whereQuery) {
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            // Splits the search into words and matches them against title and description, within
            // the global condition set in setFilterCondition.
            whereQuery.search(new String[] {AgendaItem.TITLE_FIELD, AgendaItem.DESCRIPTION_FIELD},
                    getSearchWorldsArray());
        }

        return getGroupsFilterCondition(whereQuery);
    }

    @Nonnull
    @Override
    protected OrderedQuery setOrderByCondition(WhereQuery whereQuery) {
        // Base order is chronological, with orderIndex and then title breaking ties between
        // sessions that start at the same time.
        OrderedQuery orderedQuery = whereQuery
                .orderBy("beginAt")
                .thenBy("orderIndex")
                .thenBy("title");

        if (getSearchString() != null && !getSearchString().isEmpty()) {
            // With a search active, a similarity operation is added with weights 2 for title and 1
            // for description, so title matches count twice as much.
            orderedQuery = orderedQuery.addSimilarityOperation(
                    "desc",
                    new String[] {AgendaItem.TITLE_FIELD, AgendaItem.DESCRIPTION_FIELD},
                    new Integer[]{2, 1},
                    getSearchString());
        }

        return orderedQuery;
    }

    @Override
    public List<AgendaItem> preprocessLoadedItems(List<AgendaItem> items) {
        // Distinct item ids, collected with a linear contains check, so that each session is sent
        // only once to the membership lookup.
        List<String> itemsIds = new LinkedList<>();
        for (AgendaItem value :
                items) {
            if (!itemsIds.contains(value.getId())) {
                itemsIds.add(value.getId());
            }
        }
        List<Integer> participantsIds = EventMembershipsManager.getInstance().getParticipantsIdsList(getSchemaId(), itemsIds);

        if (!participantsIds.isEmpty() && UserProfileManager.getInstance().isActivityIndicatorEnabled()) {
            // Requested only when there are participants and the activity indicator is on, so
            // empty pages cause no activity request.
            UserProfileManager.getInstance().getUsersActivity(participantsIds);
        }

        // Both lists are cleared once the ids have been used.
        itemsIds.clear();
        participantsIds.clear();

        List<AgendaItem> resultList = super.preprocessLoadedItems(items);

        if (isLiveOnly()) {
            // Copies the list so that later changes to resultList do not reach the cache.
            cachedItems = new LinkedList<>(resultList);
        }
        return resultList;
    }

    public List<AreaCatalogItem> getAllAreas() {

        if (allAreas != null) {
            return allAreas;
        }

        CollectionItems<AreaCatalogItem> items = CollectionManager.getRefCollectionItems(AreaCatalogItem.class, getSchemaId(), AREAS_FIELD_NAME);
        // A null result leaves allAreas null, so the next call tries the lookup again instead of
        // caching the failure.
        if (items != null) {
            allAreas = items.getItems();
        }
        return allAreas;
    }

    public void setGroupByMonth(boolean isEnabled) {
        groupByMonth = isEnabled;
    }

    public boolean getGroupByMonth() {
        return groupByMonth;
    }

    /**
     * Turns a null eventId into "" once and stores it, so callers can call isEmpty without a null
     * check.
     */
    @Nonnull
    private String getEventId() {
        if (eventId == null) {
            eventId = "";
        }
        return eventId;
    }

    private void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setIsLiveOnly(boolean isLiveOnly) {
        this.isLiveOnly = isLiveOnly;
    }

    public List<AgendaItem> getCachedItems() {
        return cachedItems;
    }

    public boolean isLiveOnly() {
        return isLiveOnly;
    }
}
