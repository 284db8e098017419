/*
 * Drives a tiled catalog screen: it shows top-level catalog items, loads each one's child items in
 * one batch, and opens a page or a deeplink when a tile is tapped. Configuration keys are read in
 * initParams, then the base catalog loader builds queries through the filter, where and order
 * hooks defined here. loadSecondLevelItems blocks its caller while a background task runs one
 * batch query per parent. That task records each child's id and update time plus the queries it
 * used, and isActorCollectionDataChanged later replays those queries to detect stale children. A
 * one-permit semaphore and a flag keep that check from reading the map and query list while they
 * are being rebuilt.
 */
package com.garnetec.core.mvna.navigationactors;

import androidx.databinding.ObservableField;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.dal.dto.UpdateInfo;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.eventmemberships.dto.EventMemberships;
import com.garnetec.core.mvna.interfaces.BaseCatalogNavigation;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamReturnOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.queries.BaseQuery;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class GeneralCatalogTilesActor extends BaseCatalogActor<GeneralCatalogItem> implements BaseCatalogNavigation<GeneralCatalogItem>
{
    private final static String TAG = GeneralCatalogTilesActor.class.getSimpleName();

    /**
     * Cap on children shown per parent; non-stories queries fetch one more than this, so a result
     * of 21 shows that more than 20 children exist.
     */
    public static final int MAX_SECOND_LEVEL_ITEMS_LOAD_COUNT = 20;

    private static final String JSON_IS_SLIDER_ENABLED_KEY = "isSliderEnabled";
    private static final String JSON_LARGE_TEXT_MODE_KEY = "largeText";
    private static final String JSON_BACKGROUND_IMAGE_KEY = "backgroundImageFileId";
    private static final String JSON_TEXT_COLOR_KEY = "textColor";
    private static final String JSON_BACKGROUND_COLOR_KEY = "backgroundColor";
    private static final String JSON_HEADER_KEY = "header";

    /**
     * Orders by orderIndex, then by title. The same string is also put into the params of each
     * page opened from a tile, so child pages sort the same way.
     */
    private static final String DEFAULT_ORDER = "[{\"orderIndex\":true}, {\"title\":true}]";

    public static final String LOCALIZATION_ALL_KEY = "All";
    public static final String LOCALIZATION_SHOW_ALL_KEY = "ShowAll";
    public static final String LOCALIZATION_EVENT_WIDGET_PLACEHOLDER_BUTTON_KEY = "EventWidget.SelectButton";
    public static final String LOCALIZATION_EVENT_WIDGET_PLACEHOLDER_HINT_KEY = "EventWidget.Hint";

    /**
     * Observable so that a data-bound view picks up a new value when setTextColor is called.
     */
    private ObservableField<Integer> textColor = new ObservableField<>();

    private boolean sliderEnabled = true;
    private boolean largeText = false;
    private String backgroundColor;

    private ExecuteOnViewClosure updateWidgetItemsClosure;

    /**
     * Called with an empty string by onBackPressed, and its result is returned as that method's
     * result.
     */
    private ExecuteWithParamReturnOnViewClosure<Boolean, Object> onSearchModeBackPressedClosure;

    /**
     * Parsed from the "header" JSON value; when it is null, both isHeaderMode and
     * isParallaxEnabled return false.
     */
    private Header header;
    //Информация о загруженных элементах второго уровня
    private Map<String, String> loadedSecondLevelItemsInfo = new HashMap<>();
    /**
     * Queries from the last second-level load, kept so the change check can ask the store for
     * update info on the same result set.
     */
    private LinkedList<BaseQuery> loadSecondLevelQueries = new LinkedList<>();
    /**
     * Taken from the latest loadItems call and reused by the second-level, event, membership and
     * participant loads, so those follow the same cache choice.
     */
    private boolean ignoreCacheOnLoadSecondLevel;
    /**
     * One fair permit guards the two second-level collections against a rebuild and a change check
     * running at the same time.
     */
    private Semaphore loadSecondLevelItemsSemaphore = new Semaphore(1, true);
    /**
     * True while the second-level collections are being cleared or rebuilt; the change check skips
     * its work while it is set.
     */
    private boolean changingSecondLevelItems;

    private String backgroundImageFileId;
    private String textColorForBackgroundImage;

    public GeneralCatalogTilesActor() {
        super(GeneralCatalogItem.class);
    }

    @Override
    protected boolean initParams() {
        // The base class parses the configuration first; jsonDictionary is read here only after
        // that.
        boolean res = super.initParams();
        // Each key has its own try block, so one bad value is logged and leaves that setting at
        // its default while the other keys still apply.
        if (jsonDictionary.containsKey(JSON_IS_SLIDER_ENABLED_KEY)) {
            try {
                // Boolean.parseBoolean does not throw; it gives true only for "true" in any letter
                // case, and false for any other text.
                this.setSliderEnabled(Boolean.parseBoolean(jsonDictionary.get(JSON_IS_SLIDER_ENABLED_KEY)));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        if (jsonDictionary.containsKey(JSON_LARGE_TEXT_MODE_KEY)) {
            try {
                this.largeText = Boolean.parseBoolean(jsonDictionary.get(JSON_LARGE_TEXT_MODE_KEY));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }

        if (jsonDictionary.containsKey(JSON_BACKGROUND_IMAGE_KEY)) {
            try {
                this.setBackgroundImageFileId(jsonDictionary.get(JSON_BACKGROUND_IMAGE_KEY));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        if (jsonDictionary.containsKey(JSON_TEXT_COLOR_KEY)) {
            try {
                this.setTextColorForBackgroundImage(jsonDictionary.get(JSON_TEXT_COLOR_KEY));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        if (jsonDictionary.containsKey(JSON_BACKGROUND_COLOR_KEY)) {
            try {
                this.setBackgroundColor(jsonDictionary.get(JSON_BACKGROUND_COLOR_KEY));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        if (jsonDictionary.containsKey(JSON_HEADER_KEY)) {
            try {
                // A TypeToken carries the Header type to Gson. Header has an implicit no-arg
                // constructor, so its field defaults (height 110, parallax on) stay in place for
                // keys missing from the JSON.
                this.setHeader(new Gson().fromJson(jsonDictionary.get(JSON_HEADER_KEY),
                        new TypeToken<Header>() {
                        }.getType()));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        //ordering
        this.setOrder(DEFAULT_ORDER);
        // These settings are applied after the configuration keys and whatever the base class
        // parsed. This screen therefore always has no tag filter, shows all items rather than only
        // favorites, has infinite scroll off and pull-to-refresh on.
        this.setFilteredTags(null);
        this.setFavoritesOnly(false);
        this.setIsInfinityScrollEnabled(false);
        this.setPullToRefreshEnabled(true);
        return res;
    }

    @Override
    protected boolean isActorCollectionDataChanged() {
        // The second-level check below runs only when the base class finds the main collection
        // unchanged; once it reports a change, the result is already true.
        boolean isDataChanged = super.isActorCollectionDataChanged();
        if (!isDataChanged) {
            boolean secondLevelPermitHeld = false;
            // The check is skipped when nothing was loaded yet, while the main data is loading, or
            // while the second-level collections are being rebuilt.
            if (loadedSecondLevelItemsInfo.size() > 0 && !isLoadingData() && !isChangingSecondLevelItems()) {
                try {
                    loadSecondLevelItemsSemaphore.acquire();
                    secondLevelPermitHeld = true;
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                // One batch call returns the id and update time for each item the stored queries
                // currently match.
                List<UpdateInfo> resultsUpdateInfo = CollectionManager.getBatchItemsUpdateInfo(getSchemaId(), loadSecondLevelQueries);
                if (resultsUpdateInfo != null && resultsUpdateInfo.size() > 0) {
                    // A different count means children were added or removed, e.g. 5 stored
                    // entries against 6 returned. That is treated as a change, and the permit is
                    // given back at once.
                    if (resultsUpdateInfo.size() != loadedSecondLevelItemsInfo.size()) {
                        if (secondLevelPermitHeld && loadSecondLevelItemsSemaphore.availablePermits() == 0) {
                            loadSecondLevelItemsSemaphore.release();
                            secondLevelPermitHeld = false;
                        }
                        isDataChanged = true;
                    } else {
                        // With equal counts, any id that is missing from the map, or whose stored
                        // update time differs, is a change. For example, stored {a:t1, b:t2}
                        // against returned [a:t1, b:t3] stops at b.
                        for (UpdateInfo updateInfo : resultsUpdateInfo) {
                            // Entries without an id or an update time are skipped, so they can
                            // never flag a change.
                            if (updateInfo.getId() != null && updateInfo.getUpdatedAt() != null) {
                                if (!loadedSecondLevelItemsInfo.containsKey(updateInfo.getId()) || !loadedSecondLevelItemsInfo.get(updateInfo.getId()).equals(updateInfo.getUpdatedAt())) {
                                    isDataChanged = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Runs whenever the base class reported no change, whatever the second-level result,
            // so widget content gets its own refresh on each check.
            if (this.updateWidgetItemsClosure != null) {
                this.updateWidgetItemsClosure.execute();
            }

            // The semaphore has one permit, and only a permit taken by this method is released
            // here. Every path through this method ends with its own permit returned.
            if (secondLevelPermitHeld && loadSecondLevelItemsSemaphore.availablePermits() == 0) {
                loadSecondLevelItemsSemaphore.release();
            }
        }

        return isDataChanged;
    }

    @Override
    public synchronized void loadItems(boolean forceUpdate, boolean ignoreCache) {
        // A forced update drops the recorded children and queries under the permit. Until the next
        // second-level load refills them, the change check finds the map empty and skips its
        // comparison.
        if (forceUpdate) {
            try {
                loadSecondLevelItemsSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }

            setChangingSecondLevelItems(true);
            loadedSecondLevelItemsInfo.clear();
            loadSecondLevelQueries.clear();
            setChangingSecondLevelItems(false);

            if (loadSecondLevelItemsSemaphore.availablePermits() == 0) {
                loadSecondLevelItemsSemaphore.release();
            }
        }

        // Stored before the base load starts, so second-level loads triggered by the new data
        // already see this cache choice.
        ignoreCacheOnLoadSecondLevel = ignoreCache;

        super.loadItems(forceUpdate, ignoreCache);
    }

    @Override
    @Nonnull
    protected WhereQuery setFilterCondition(WhereQuery query) {
        // Without search text, the global condition keeps only items that have no parentId, which
        // limits the screen to top-level tiles.
        if (getSearchString() == null || getSearchString().isEmpty()) {
            WhereQuery globalCondition = new WhereQuery().notExists("parentId");
            getFieldFilterCondition(globalCondition);
            return query.setGlobalCondition(globalCondition);
        }

        // With search text, the base filter is used and no parentId condition is added here, so
        // child items can match the search as well.
        return super.setFilterCondition(query);
    }

    @Override
    @Nonnull
    protected WhereQuery setWhereCondition(WhereQuery query) {
        // Search runs over title, subtitle and description together, using the words the base
        // class splits out of the search string.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            query.search(new String[]{GeneralCatalogItem.TITLE_FIELD,
                            GeneralCatalogItem.SUBTITLE_FIELD,
                            GeneralCatalogItem.DESCRIPTION_FIELD},
                    getSearchWorldsArray());
        }
        // The group filter is applied in both cases. backgroundLoadSecondLevelItems adds the same
        // filter to each child query.
        return getGroupsFilterCondition(query);
    }

    @Override
    @Nonnull
    public com.garnetec.core.queries.OrderedQuery setOrderByCondition(WhereQuery query) {
        OrderedQuery orderQuery = new OrderedQuery(query);
        // Configured field orders are applied first, in list order, each ascending or descending.
        for (FieldOrder order : getOrder())
        {
            if (order.getAscending()) {
                orderQuery = orderQuery.thenBy(order.getFieldName());
            } else {
                orderQuery = orderQuery.thenByDescending(order.getFieldName());
            }
        }
        // With search text, a descending similarity sort is added after the field orders. Title
        // has weight 2 and subtitle and description weight 1 each, so a title match counts double.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            orderQuery = orderQuery.addSimilarityOperation("desc", new String[]{GeneralCatalogItem.TITLE_FIELD,
                            GeneralCatalogItem.SUBTITLE_FIELD, GeneralCatalogItem.DESCRIPTION_FIELD},
                    new Integer[]{2, 1, 1}, getSearchString());
        }
        return orderQuery;
    }

    @Override
    public boolean onBackPressed() {
        if (onSearchModeBackPressedClosure != null) {
            return onSearchModeBackPressedClosure.execute("");
        }
        return false;
    }

    @Override
    public void navigate(final NavigationController navigationController, final GeneralCatalogItem item) {
        navigate(navigationController, item, false);
    }

    /**
     * The work runs on a background thread. navigationSemaphore.tryAcquire drops a tap that
     * arrives while another navigation still holds the permit.
     */
    public void navigate(final NavigationController navigationController, final GeneralCatalogItem item, final boolean ignoreDeeplink) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (navigationSemaphore.tryAcquire()) {
                    if (getCloseKeyboardClosure() != null) {
                        getCloseKeyboardClosure().execute();
                    }

                    // An item with a non-empty deeplink opens that URL instead of a page. Passing
                    // ignoreDeeplink as true forces the page path.
                    if (!ignoreDeeplink && item.getDeeplink() != null && !item.getDeeplink().isEmpty()) {
                        UrlResolver.openUrl(item.getDeeplink());

                        // The navigation permit is given back 300 ms later on a Timer thread,
                        // which keeps rapid repeated taps from opening several screens. The timer
                        // cancels itself after it fires.
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (navigationSemaphore.availablePermits() == 0) {
                                    navigationSemaphore.release();
                                }
                                timer.cancel();
                            }

                        }, 300);
                    } else {
                        // The page actor gets the item's id, its collection and the default order,
                        // so it opens this item's own page and sorts its children like this
                        // screen.
                        final JsonObject configurationParamsJson = new JsonObject();
                        configurationParamsJson.addProperty("objectId", item.getId());
                        configurationParamsJson.addProperty("schemaId", item.getCollectionName());
                        configurationParamsJson.addProperty("order", DEFAULT_ORDER);

                        BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {
                            {
                                setName(GeneralCatalogPageActor.class.getSimpleName());
                                setParamsString(configurationParamsJson.toString());
                            }
                        });
                        navigationController.navigateTo(actor);

                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (navigationSemaphore.availablePermits() == 0) {
                                    navigationSemaphore.release();
                                }
                                timer.cancel();
                            }

                        }, 300);
                    }
                }
            }
        });
    }

    /**
     * Opens the URL in a web browser actor with the toolbar hidden and session info shared. Unlike
     * navigate, it returns the permit right after navigateTo, with no delay.
     */
    public void navigateToStories(final NavigationController navigationController, final String url) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (navigationSemaphore.tryAcquire()) {
                    if (getCloseKeyboardClosure() != null) {
                        getCloseKeyboardClosure().execute();
                    }

                    final JsonObject configurationParamsJson = new JsonObject();
                    configurationParamsJson.addProperty("shareSessionInfo", true);
                    configurationParamsJson.addProperty("hideToolbar", true);
                    configurationParamsJson.addProperty("url", url);

                    BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {
                        {
                            setName(WebBrowserActor.class.getSimpleName());
                            setParamsString(configurationParamsJson.toString());
                        }
                    });

                    // When the parent is a bottom navigation actor with its own controller, the
                    // browser is pushed there rather than on the controller passed in.
                    if (getParent() instanceof BottomNavigationActor && getParent().getNavigationController() != null) {
                        getParent().getNavigationController().navigateTo(actor);
                    } else {
                        navigationController.navigateTo(actor);
                    }

                    if (navigationSemaphore.availablePermits() == 0) {
                        navigationSemaphore.release();
                    }
                }
            }
        });
    }

    /**
     * Blocks the calling thread until the background load finishes, then returns a map from parent
     * id to its children. Callers must not hold a lock that the background task needs.
     */
    public HashMap<String, List<GeneralCatalogItem>> loadSecondLevelItems(final List<GeneralCatalogItem> generalCatalogItems) {
        final HashMap<String, List<GeneralCatalogItem>> result = new HashMap<>();

        // The one-element array is a flag the anonymous Runnable can set, since a captured local
        // must be effectively final.
        final boolean[] awaitMonitor = new boolean[1];
        awaitMonitor[0] = true;
        final Object monitor = new Object();

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                synchronized (monitor) {
                    result.putAll(backgroundLoadSecondLevelItems(generalCatalogItems));
                    awaitMonitor[0] = false;
                    monitor.notifyAll();
                }
            }
        });

        synchronized (monitor) {
            // The loop guards against spurious wakeups. An interrupt is logged and the wait
            // resumes, so the method returns only after the flag is cleared.
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return result;
    }

    private HashMap<String, List<GeneralCatalogItem>> backgroundLoadSecondLevelItems(final List<GeneralCatalogItem> generalCatalogItems) {
        try {
            // Holding the permit makes a concurrent change check wait. The flag set next also
            // makes a check that is just starting skip its work.
            loadSecondLevelItemsSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        setChangingSecondLevelItems(true);
        HashMap<String, List<GeneralCatalogItem>> result = new HashMap<>();

        // Both collections are rebuilt from scratch, so after this call they describe only the
        // parents passed in this time.
        loadSecondLevelQueries.clear();
        loadedSecondLevelItemsInfo.clear();

        for (GeneralCatalogItem parentGeneralCatalogItem : generalCatalogItems) {
            // The loop stops at the first item that has a parentId. Parents after it get no query,
            // so the input is expected to list top-level items first.
            if (parentGeneralCatalogItem.getParentId() != null && !parentGeneralCatalogItem.getParentId().isEmpty()) {
                break;
            }
            WhereQuery query = new WhereQuery()
                    .equals("parentId", parentGeneralCatalogItem.getId())
                    .and(getGroupsFilterCondition())
                    .skip(0);

            // Parents shown as stories get every child. Other parents are limited to
            // MAX_SECOND_LEVEL_ITEMS_LOAD_COUNT + 1.
            if (parentGeneralCatalogItem.getChildrenViewType() != GeneralCatalogItem.ChildrenViewTypes.stories) {
                query = query.take(MAX_SECOND_LEVEL_ITEMS_LOAD_COUNT + 1);
            }

            // Each child query reuses this screen's ordering, so while a search is active the
            // children are also ranked by similarity.
            OrderedQuery catalogItemQuery = setOrderByCondition(query);

            loadSecondLevelQueries.add(catalogItemQuery);
        }

        List<CollectionItems<GeneralCatalogItem>> generalSecondLevelCatalogItems = CollectionManager.getBatchResults(GeneralCatalogItem.class, getSchemaId(), loadSecondLevelQueries, ignoreCacheOnLoadSecondLevel);

        if (generalSecondLevelCatalogItems.size() > 0) {
            for (CollectionItems<GeneralCatalogItem> collectionItems : generalSecondLevelCatalogItems)
            {
                if (collectionItems != null && collectionItems.getItems() != null && collectionItems.getItems().size() > 0) {
                    // The map key is taken from the first child's parentId, not from the query. A
                    // parent with no children therefore gets no key at all.
                    String collectionId = collectionItems.getItems().get(0).getParentId();
                    result.put(collectionId, collectionItems.getItems());

                    // Every child loaded here is recorded with its update time, which is the
                    // baseline the change check compares against.
                    for (DataBaseItem item : collectionItems.getItems()) {
                        loadedSecondLevelItemsInfo.put(item.getId(), item.getUpdatedAt());
                    }
                }
            }
        }

        setChangingSecondLevelItems(false);
        if (loadSecondLevelItemsSemaphore.availablePermits() == 0) {
            loadSecondLevelItemsSemaphore.release();
        }

        return result;
    }

    @Nonnull
    public List<EventCatalogItem> loadEventWidgetSecondLevelItems(String schemaId) {
        List<EventCatalogItem> parentEventCatalogItems = new LinkedList<>();

        GarnetecLogger.logInfo("GCTA_EV_DBG", "Start get user events ids");
        HashMap<String, EventMemberships> eventsIdsAndMemberships = EventMembershipsManager.getInstance().getUserEventsIdsAndMemberships(schemaId, null, true, null, ignoreCacheOnLoadSecondLevel);
        GarnetecLogger.logInfo("GCTA_EV_DBG", "End get user events ids");

        if (!eventsIdsAndMemberships.isEmpty()) {
            // The cutoff is now minus 7 days. For example, running at noon on the 10th gives noon
            // on the 3rd as the lower bound.
            TimeZone tz = TimeZone.getTimeZone("UTC");
            Calendar instance = Calendar.getInstance();
            instance.setTimeZone(tz);
            instance.setTime(new Date());
            instance.add(Calendar.DAY_OF_MONTH, -7);
            Date currentDate = instance.getTime();

            //События, которые не закончились раньше чем неделю назад
            WhereQuery subQuery = new WhereQuery()
                    .notExists(EventCatalogItem.END_AT_FIELD)
                    .greaterThanOrEqual(EventCatalogItem.BEGIN_AT_FIELD, currentDate)
                    .or()
                    .exists(EventCatalogItem.END_AT_FIELD)
                    .greaterThanOrEqual(EventCatalogItem.END_AT_FIELD, currentDate);

            // Limits the events to those the user has a membership in, requires a start time,
            // excludes cancelled ones, and orders them by start time.
            OrderedQuery query = new WhereQuery()
                    .in("id", eventsIdsAndMemberships.keySet().toArray(new String[eventsIdsAndMemberships.size()]))
                    .exists("beginAt")
                    .notEquals("isCanceled", true)
                    .and(subQuery)
                    .orderBy(EventCatalogItem.BEGIN_AT_FIELD);

            //Получаем эвенты в которые записан пользователь
            GarnetecLogger.logInfo("GCTA_EV_DBG", "Start get user events");
            CollectionItems<EventCatalogItem> userEvents = CollectionManager.getItems(EventCatalogItem.class, schemaId, query, ignoreCacheOnLoadSecondLevel);
            GarnetecLogger.logInfo("GCTA_EV_DBG", "End get user events");

            if (userEvents.getItems() != null && !userEvents.getItems().isEmpty()) {
                int updateDataCollectionIndex = userEvents.getItems().size();

                GarnetecLogger.logInfo("GCTA_EV_DBG", "Start filter user events");
                for (int i = 0; i < userEvents.getItems().size(); i++) {
                    EventCatalogItem event = userEvents.getItems().get(i);
                    EventMemberships memberships = eventsIdsAndMemberships.get(event.getId());
                    // Only confirmed and mandatory memberships count; events with other statuses
                    // are dropped from the result.
                    if (memberships != null && (memberships.getStatusType() == EventMemberships.StatusType.confirmed || memberships.getStatusType() == EventMemberships.StatusType.mandatory)) {
                        parentEventCatalogItems.add(event);
                        if (((event.getEndAt() != null && event.getEndAt().getTime() >= new Date().getTime())
                                || (event.getEndAt() == null && DateUtils.isCurrentDayOrAfter(new DateTime(event.getBeginAt()).toDateTime(DateTimeZone.UTC))))
                                && event.getBeginAt().getTime() > new Date().getTime()
                                && updateDataCollectionIndex > i) {
                            //Сохраняем позицию, с которой будет идти список предстоящих событий
                            updateDataCollectionIndex = i;
                        }
                    }
                }
                GarnetecLogger.logInfo("GCTA_EV_DBG", "End filter user events");

                //Получаем данные об областях и участниках
                GarnetecLogger.logInfo("GCTA_EV_DBG", "Start get events areas");
                // Only non-empty area ids are collected, and all areas are then fetched in one
                // reference query.
                List<String> areaIds = new LinkedList<>();
                for (EventCatalogItem eventCatalogItem : parentEventCatalogItems) {
                    if (eventCatalogItem.getAreaId() != null && !eventCatalogItem.getAreaId().isEmpty()) {
                        areaIds.add(eventCatalogItem.getAreaId());
                    }
                }

                CollectionItems<AreaCatalogItem> areaCatalogItems = CollectionManager.getRefCollectionItems(AreaCatalogItem.class,
                        schemaId,
                        "areaId",
                        new WhereQuery()
                                .in("id", areaIds.toArray(new String[areaIds.size()])));
                GarnetecLogger.logInfo("GCTA_EV_DBG", "End get events areas");

                //Проверяем, есть ли у событий тайлы, если нет, то получаем их данные о комментаторах и спикерах
                List<String> eventsIdsWithoutTiles = new LinkedList<>();

                for (final EventCatalogItem eventCatalogItem : parentEventCatalogItems) {
                    if (eventCatalogItem.getAreaId() != null &&
                            !eventCatalogItem.getAreaId().isEmpty() &&
                            areaCatalogItems != null && areaCatalogItems.getItems() != null && !areaCatalogItems.getItems().isEmpty()) {
                        // The matching area is found by a linear search on id. Events whose area
                        // is not among the loaded areas keep their current area.
                        AreaCatalogItem area = IterableUtils.find(areaCatalogItems.getItems(), new Predicate<AreaCatalogItem>() {
                            @Override
                            public boolean evaluate(AreaCatalogItem object) {
                                return object.getId().equals(eventCatalogItem.getAreaId());
                            }
                        });
                        if (area != null) {
                            eventCatalogItem.setArea(area);
                        }
                    }

                    // Runs after the area is attached, so the generated time and area data can use
                    // it.
                    eventCatalogItem.generateEventTimeAndArea(false);
                    // Events with tiles get an empty speaker list. Events without tiles are
                    // collected once each for the participant lookup.
                    if (eventCatalogItem.getEventTiles().isEmpty()) {
                        if (!eventsIdsWithoutTiles.contains(eventCatalogItem.getId())) {
                            eventsIdsWithoutTiles.add(eventCatalogItem.getId());
                        }
                    } else {
                        eventCatalogItem.setSpeakersProfiles(new LinkedList<>());
                    }
                }

                if (!eventsIdsWithoutTiles.isEmpty()) {
                    GarnetecLogger.logInfo("GCTA_EV_DBG", "Start load events speakers");
                    // Participant ids are loaded for events without tiles. User activity is
                    // requested for them only when the activity indicator is enabled and at least
                    // one id came back.
                    List<Integer> userIds = EventMembershipsManager.getInstance().getParticipantsIdsList(schemaId, eventsIdsWithoutTiles, ignoreCacheOnLoadSecondLevel);
                    if (!userIds.isEmpty() && UserProfileManager.getInstance().isActivityIndicatorEnabled()) {
                        UserProfileManager.getInstance().getUsersActivity(userIds);
                    }
                    GarnetecLogger.logInfo("GCTA_EV_DBG", "End load events speakers");
                }
            }
        }

        return parentEventCatalogItems;
    }

    public void setSliderEnabled(boolean sliderEnabled) {
        this.sliderEnabled = sliderEnabled;
    }

    public boolean IsSliderEnabled() {
        return this.sliderEnabled;
    }

    public void setOnSearchModeBackPressedClosure(final @Nullable ExecuteWithParamReturnOnViewClosure onBackPressedClosure) {
        this.onSearchModeBackPressedClosure = onBackPressedClosure;
    }

    public ExecuteWithParamReturnOnViewClosure getOnOnSearchModeBackPressedClosure() {
        return this.onSearchModeBackPressedClosure;
    }

    public boolean isHeaderMode() {
        // Header mode needs a non-empty header image id; a header with only colors set does not
        // turn it on.
        return header != null && header.getImageFileId() != null && !header.getImageFileId().isEmpty();
    }

    public boolean isParallaxEnabled() {
        return header != null && header.getParallaxEnabled();
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }
    public void setBackgroundImageFileId(String backgroundImageFileId) {
        this.backgroundImageFileId = backgroundImageFileId;
    }

    public String getBackgroundImageFileId() {
        return this.backgroundImageFileId;
    }

    public void setTextColorForBackgroundImage(String textColorForBackgroundImage) {
        this.textColorForBackgroundImage = textColorForBackgroundImage;
    }

    public String getTextColorForBackgroundImage() {
        return this.textColorForBackgroundImage;
    }

    public void setTextColor(Integer textColor) {
        this.textColor.set(textColor);
    }

    public ObservableField<Integer> getTextColor() {
        return this.textColor;
    }

    public boolean isChangingSecondLevelItems() {
        return changingSecondLevelItems;
    }

    public void setChangingSecondLevelItems(boolean changingSecondLevelItems) {
        this.changingSecondLevelItems = changingSecondLevelItems;
    }

    public void setUpdateWidgetItemsClosure(ExecuteOnViewClosure updateWidgetItemsClosure) {
        this.updateWidgetItemsClosure = updateWidgetItemsClosure;
    }

    public boolean isLargeText() {
        return this.largeText;
    }

    public void setBackgroundColor(String color) { this.backgroundColor = color; }

    public String getBackgroundColor() { return this.backgroundColor; }

    /**
     * Deserialized by Gson from the "header" configuration value; only the field defaults cover
     * keys that are missing from the JSON.
     */
    public static class Header {
        private String imageFileId;
        private String backgroundColor;
        private String backgroundImageFileId;
        private int height = 110;
        private Boolean isParallaxEnabled = true;

        public String getImageFileId() {
            return imageFileId;
        }

        public void setImageFileId(String imageFileId) {
            this.imageFileId = imageFileId;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getBackgroundImageFileId() {
            return backgroundImageFileId;
        }

        public void setBackgroundImageFileId(String backgroundImageFileId) {
            this.backgroundImageFileId = backgroundImageFileId;
        }

        /**
         * A JSON null sets the field to null past its initializer, so the getter resets it to true
         * before unboxing. Otherwise unboxing a null Boolean would throw a NullPointerException.
         */
        public boolean getParallaxEnabled() {
            if (isParallaxEnabled == null)
                isParallaxEnabled = true;
            return isParallaxEnabled;
        }

        public void setParallaxEnabled(Boolean isParallaxEnabled) {
            this.isParallaxEnabled = isParallaxEnabled;
        }
    }

    @Override
    protected String getDefaultOrder() {
        return DEFAULT_ORDER;
    }
}
