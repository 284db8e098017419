/*
 * Lists calendar events for one collection, narrowed to a chosen year and optionally a month, then
 * shows only the events the current user may see. initParams reads the month-grouping,
 * current-user-only and year-list options from jsonDictionary and picks the default filteredYear.
 * The query hooks turn filteredYear and selectedMonthIndex into date-range conditions and an
 * ordering. preprocessLoadedItems drops events by registration visibility and the user's
 * memberships, then preloads participant activity, ratings and comment counts for the events that
 * remain. navigateToItem opens an EventsPageActor for one event on a background thread.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.eventmemberships.dto.EventMemberships;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class EventsCalendarActor extends BaseCatalogActor<EventCatalogItem> {
    public final static String JSON_YEARS_KEY = "years";
    public final static String JSON_GROUP_BY_MONTH_KEY = "isGroupByMonthsEnabled";

    private static final String TAG = EventsCalendarActor.class.getSimpleName();
    private static final int INFINITY_SCROLL_LOAD_ITEM_COUNT = 12;
    private static final String AREAS_FIELD_NAME = "areaId";
    private static final String JSON_WITH_CURRENT_USER_ONLY_KEY = "isWithCurrentUserOnly";

    private List<AreaCatalogItem> allAreas;
    private boolean groupByMonth = false;
    private boolean withCurrentUserOnly = false;
    private List<String> availableYears = new LinkedList<>();
    private String filteredYear;
    /**
     * Produces four-digit year strings for the current date; the constructor sets its zone to GMT,
     * so the default year is the GMT calendar year, not the device's local one.
     */
    private SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy", new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
    /**
     * Zero-based Calendar month (0 is January), null until setSelectedMonthIndex is called; when
     * set, it narrows queries to that month and tags each load.
     */
    private Integer selectedMonthIndex;
    /**
     * Null until the first isRatingEnabled call, which caches the answer for the life of the
     * actor.
     */
    private Boolean ratingEnabled;

    public EventsCalendarActor() {
        super(EventCatalogItem.class);
        yearFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Each optional key is parsed on its own, and a failure is only logged, so the field keeps its
     * default. Boolean.parseBoolean yields false for any text other than "true" in any letter
     * case.
     */
    @Override
    protected boolean initParams() {
        boolean result = super.initParams();
        if (jsonDictionary.containsKey(JSON_GROUP_BY_MONTH_KEY)) {
            try {
                setGroupByMonth(Boolean.parseBoolean(jsonDictionary.get(JSON_GROUP_BY_MONTH_KEY)));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
        if (jsonDictionary.containsKey(JSON_WITH_CURRENT_USER_ONLY_KEY)) {
            try {
                setWithCurrentUserOnly(Boolean.parseBoolean(jsonDictionary.get(JSON_WITH_CURRENT_USER_ONLY_KEY)));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
        if (jsonDictionary.containsKey(JSON_YEARS_KEY)) {
            try {
                // Expects a JSON array of strings, for example ["2022","2023"]; the order matters
                // because setFilteredYear falls back to the last entry.
                setAvailableYears(new Gson().<List<String>>fromJson(jsonDictionary.get(JSON_YEARS_KEY),
                        new TypeToken <List<String>>() {}.getType()));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
            // Year tags are enabled only when the list parsed to at least one entry.
            if (getAvailableYears() != null && !getAvailableYears().isEmpty()) {
                setTagsEnabled(true);
            }
        }
        // Runs after the years list is set because the default year depends on it: the current
        // year, or the last listed year when the current one is absent.
        setFilteredYear(null);
        return result;
    }

    @Nullable
    @Override
    public Integer getLoadItemsCount() {
        // Returns the fixed batch size of 12 only when infinite scroll and month grouping are both
        // on; otherwise it returns null.
        Integer result = null;
        if (isInfinityScrollEnabled() && getGroupByMonth()) {
            result = INFINITY_SCROLL_LOAD_ITEM_COUNT;
        }
        return result;
    }

    /**
     * With allMonth true, the range spans the whole filteredYear and ignores any selected month.
     * Example: year "2024" and month 1 gives 2024-02-01 00:00:00.000 to 2024-02-29 23:59:59.999
     * UTC.
     */
    @Nonnull
    private WhereQuery getYearAndGroupsFilterCondition(boolean allMonth) {
        // With no year and no month, only the groups condition applies.
        if (filteredYear == null && selectedMonthIndex == null) {
            return getGroupsFilterCondition();
        }
        WhereQuery query = new WhereQuery();
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(utcTimeZone);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int yearNumber = Integer.parseInt(this.filteredYear);
        calendar.set(yearNumber, selectedMonthIndex != null && !allMonth ? selectedMonthIndex : Calendar.JANUARY, 1);
        Date fromDate = calendar.getTime();

        calendar.setTimeZone(utcTimeZone);
        // Java evaluates the arguments before set runs, so both getActualMaximum calls read the
        // calendar still at day 1 of the start month. This yields 11 (December) and 31 for a whole
        // year, or the last day of the selected month, such as 29 for February 2024.
        calendar.set(yearNumber, selectedMonthIndex != null && !allMonth ? selectedMonthIndex : calendar.getActualMaximum(Calendar.MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        Date toDate = calendar.getTime();
        // An event matches if it begins inside the range, or if it has an end date inside the
        // range; the groups condition is joined to each alternative.
        query = query.greaterThanOrEqual(EventCatalogItem.BEGIN_AT_FIELD, fromDate)
                .lessThanOrEqual(EventCatalogItem.BEGIN_AT_FIELD, toDate)
                .and(getGroupsFilterCondition())
                .or()
                .exists(EventCatalogItem.END_AT_FIELD)
                .greaterThanOrEqual(EventCatalogItem.END_AT_FIELD, fromDate)
                .lessThanOrEqual(EventCatalogItem.END_AT_FIELD, toDate)
                .and(getGroupsFilterCondition());
        // For a single month, events that begin before the month and end after it are also
        // included; a whole-year range does not add this case.
        if (selectedMonthIndex != null && !allMonth) {
            query = query.or()
                    .exists(EventCatalogItem.END_AT_FIELD)
                    .lessThanOrEqual(EventCatalogItem.BEGIN_AT_FIELD, fromDate)
                    .greaterThanOrEqual(EventCatalogItem.END_AT_FIELD, toDate)
                    .and(getGroupsFilterCondition());
        }
        return query;
    }

    @Nonnull
    @Override
    protected WhereQuery setFilterCondition(WhereQuery filterQuery) {
        // Applies to every query: the event must have a begin date and must not be cancelled, and
        // the condition is then passed to getFieldFilterCondition.
        WhereQuery defaultCondition = new WhereQuery()
                .exists(EventCatalogItem.BEGIN_AT_FIELD)
                .notEquals("isCanceled", true);
        getFieldFilterCondition(defaultCondition);
        return filterQuery.setGlobalCondition(defaultCondition);
    }

    @Nonnull
    @Override
    protected WhereQuery setWhereCondition(WhereQuery whereQuery) {
        // Without search text, results are limited to the selected month. With search, they cover
        // the whole filteredYear whatever month is selected.
        if (getSearchString() == null || getSearchString().isEmpty()) {
            return whereQuery.and(getYearAndGroupsFilterCondition(false));
        }
        return whereQuery.search(new String[]{EventCatalogItem.TITLE_FIELD, EventCatalogItem.DESCRIPTION_FIELD}, getSearchWorldsArray())
                .and(getYearAndGroupsFilterCondition(true));

    }

    @Nonnull
    @Override
    protected OrderedQuery setOrderByCondition(WhereQuery whereQuery) {
        // Sorts by begin date, then orderIndex, then title; with search text a similarity score is
        // also applied, weighting title 2 and description 1.
        OrderedQuery orderedQuery = whereQuery.orderBy("beginAt")
                .thenBy("orderIndex")
                .thenBy("title");
        if (getSearchString() == null || getSearchString().isEmpty()) {
            return orderedQuery;
        }
        return orderedQuery.addSimilarityOperation("desc", new String[]{EventCatalogItem.TITLE_FIELD,
                        EventCatalogItem.DESCRIPTION_FIELD},
                new Integer[]{2, 1}, getSearchString());
    }

    @Override
    public synchronized void loadItems(boolean fullReset, boolean clearCachedData) {
        GarnetecLogger.logInfo("ECRA_DBG", "Start load");
        // The month index becomes the load tag so that loads for different months can be told
        // apart; it is null when no month is selected.
        String loadTag = selectedMonthIndex != null ? String.valueOf(selectedMonthIndex) : null;
        super.loadItems(fullReset, clearCachedData, loadTag);
    }

    @Override
    public List<EventCatalogItem> preprocessLoadedItems(List<EventCatalogItem> loadedItems) {
        GarnetecLogger.logInfo("ECRA_DBG", "Start preprocess");
        List<String> objectIds = new LinkedList<String>();
        List<EventCatalogItem> resultItems = new LinkedList<EventCatalogItem>();
        // Starts from the base class's processed list and gathers its distinct ids so that
        // memberships are fetched in one call.
        List<EventCatalogItem> processedItems = super.preprocessLoadedItems(loadedItems);
        for (EventCatalogItem item : processedItems) {
            if (!objectIds.contains(item.getId())) {
                objectIds.add(item.getId());
            }
        }
        //Удаление итемов, на которые текущий пользователь не записался
        GarnetecLogger.logInfo("ECRA_DBG", "Start get memberships");
        List<EventMemberships> membershipsList = EventMembershipsManager.getInstance().getUserEventsMemberships(getSchemaId(),
                objectIds);
        GarnetecLogger.logInfo("ECRA_DBG", "End get memberships");
        // The id list is reused, refilled with only the events kept below, so the participant,
        // rating and comment preloads cover only returned events.
        objectIds.clear();
        for (final EventCatalogItem item : processedItems) {
            // An event is kept when it is not hidden and the current-user-only option is off, or
            // when the user has a membership other than none whose schema and object ids match the
            // event. A hidden event therefore appears only with such a membership, and with
            // current-user-only on, every event needs one.
            if ((item.getRegistrationType() != EventCatalogItem.RegistrationType.hidden &&
                    !getWithCurrentUserOnly()) ||
                    IterableUtils.matchesAny(membershipsList, new Predicate<EventMemberships>() {
                        @Override
                        public boolean evaluate(EventMemberships object) {
                            return (object.getEventSchemaId() != null && object.getEventObjectId() != null &&
                                    object.getEventSchemaId().equals(item.getCollectionName()) &&
                                    object.getEventObjectId().equals(item.getId()) &&
                                    object.getMembershipType() != EventMemberships.MembershipType.none);
                        }
                    })) {
                resultItems.add(item);
                if (!objectIds.contains(item.getId())) {
                    objectIds.add(item.getId());
                }
            }
        }
        GarnetecLogger.logInfo("ECRA_DBG", "Start get Participants");
        List<Integer> userIds = EventMembershipsManager.getInstance().getParticipantsIdsList(getSchemaId(), objectIds);
        GarnetecLogger.logInfo("ECRA_DBG", "End get Participants");
        // User activity is requested only when there are participants and the activity indicator
        // is enabled.
        if (!userIds.isEmpty() && UserProfileManager.getInstance().isActivityIndicatorEnabled()) {
            UserProfileManager.getInstance().getUsersActivity(userIds);
        }
        if (isRatingEnabled()) {
            String[] objectIdsArray = objectIds.toArray(new String[objectIds.size()]);
            RatingsManager.getInstance().loadRatings(getSchemaId(), objectIdsArray);
        }
        if (CommentsManager.getInstance().isEnabledForCollectionAndItem(getSchemaId(), null)) {
            String[] objectIdsArray = objectIds.toArray(new String[objectIds.size()]);
            CommentsManager.getInstance().preloadCommentsCount(getSchemaId(), objectIdsArray);
        }
        objectIds.clear();
        return resultItems;
    }

    /**
     * Opens the event page without scrolling to its comments.
     */
    public void navigateToItem(final EventCatalogItem item) {
        navigateToItem(item, false);
    }

    public void navigateToItem(final EventCatalogItem item, final boolean scroolToComment) {
        // All of the work runs on a background thread tied to this actor: it builds the page
        // params, creates the page actor, registers the status refresh and then navigates.
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                final JsonObject paramsJson = new JsonObject();
                paramsJson.addProperty("objectId", item.getId());
                paramsJson.addProperty("schemaId", item.getCollectionName());
                if (scroolToComment) {
                    paramsJson.addProperty("scrollToCommentOnOpen", true);
                }
                // The actor is resolved by the EventsPageActor class name, and the cast below
                // relies on that lookup returning that type.
                BaseNavigationActor eventPageActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                    setName(EventsPageActor.class.getSimpleName());
                    setParamsString(paramsJson.toString());
                }});
                ((EventsPageActor) eventPageActor).setOnStateChangedClosure(new ExecuteOnViewClosure() {
                    @Override
                    public void execute() {
                        // When the page reports a state change, the listed item's status is
                        // refreshed on a background thread so that the calendar entry reflects
                        // changes made on the page.
                        ThreadExecutorManager.getInstance().submitBackgroundThread(getActor(), new Runnable() {
                            @Override
                            public void run() {
                                item.updateStatus();
                            }
                        });
                    }
                });
                getNavigationController().navigateTo(eventPageActor);
            }
        });
    }

    /**
     * Areas are read once from the collection referenced by the areaId field and then cached; if
     * that lookup returns null, nothing is cached and the next call tries again.
     */
    public List<AreaCatalogItem> getAllAreas() {
        if (allAreas != null) {
            return allAreas;
        }
        CollectionItems<AreaCatalogItem> collectionItems =  CollectionManager.getRefCollectionItems(AreaCatalogItem.class,
                getSchemaId(), AREAS_FIELD_NAME);
        if (collectionItems != null) {
            allAreas = collectionItems.getItems();
        }
        return allAreas;
    }

    public boolean isRatingEnabled() {
        if (ratingEnabled == null) {
            // Rating is treated as enabled exactly when the collection has rating settings.
            ratingEnabled = RatingsManager.getInstance().getSettingsForCollection(getSchemaId()) != null;
        }
        return ratingEnabled;
    }

    public void setGroupByMonth(boolean groupByMonth) {
        this.groupByMonth = groupByMonth;
    }

    public boolean getGroupByMonth() {
        return groupByMonth;
    }

    public void setWithCurrentUserOnly(boolean withCurrentUserOnly) {
        this.withCurrentUserOnly = withCurrentUserOnly;
    }

    public boolean getWithCurrentUserOnly() {
        return withCurrentUserOnly;
    }

    public void setAvailableYears(List<String> availableYears) {
        this.availableYears = availableYears;
    }

    public List<String> getAvailableYears() {
        return availableYears;
    }

    public String getFilteredYear() {
        return filteredYear;
    }

    /**
     * Passing null chooses a default year. Example: with years ["2021","2022"] and a current year
     * of "2024", the result is "2022"; with a null or empty list, it is the current year.
     */
    public void setFilteredYear(@Nullable String filteredYear) {
        if (filteredYear == null) {
            String currentYear = yearFormatter.format(new Date());
            if (getAvailableYears() != null && !getAvailableYears().isEmpty() && !getAvailableYears().contains(currentYear)) {
                this.filteredYear = getAvailableYears().get(getAvailableYears().size() - 1);
            } else {
                this.filteredYear = currentYear;
            }
        } else {
            this.filteredYear = filteredYear;
        }
    }

    /**
     * Takes a zero-based Calendar month, which the query hooks pass straight to Calendar.set.
     */
    public void setSelectedMonthIndex(int selectedMonthIndex) {
        this.selectedMonthIndex = selectedMonthIndex;
    }

    public Integer getSelectedMonthIndex() {
        return selectedMonthIndex;
    }
}
