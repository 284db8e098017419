/*
 * Drives a paged, filterable list of database items for one catalog screen and hands each page to
 * the view through closures. initParams reads the screen's JSON settings into flags, filters, a
 * sort order and preselected tags. getOrderedQuery then builds each query in a fixed order: search
 * text, tag and field filters, the favorites restriction, paging, and sorting. loadItems runs
 * backgroundLoadItems on a worker thread, which starts an inner task that fetches one page through
 * CollectionManager and records the id and updatedAt of each loaded item.
 * isActorCollectionDataChanged re-runs the recorded queries to detect changes, and the tag
 * selection is stored per actor hash so it can be restored later.
 */
package com.garnetec.core.mvna.navigationactors.base;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.controls.TagFilter;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.SelectedTagsInfo;
import com.garnetec.core.dal.dto.TagItem;
import com.garnetec.core.dal.dto.UpdateInfo;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.BackPressedHandler;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.queries.ConditionValue;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Items must be Realm objects that also implement DataBaseItem, because loading reads getId and
 * getUpdatedAt from every fetched item to track what has been shown.
 */
@SuppressWarnings({"UnusedDeclaration"})
public abstract class BaseCatalogActor<T extends RealmObject & DataBaseItem> extends BaseNavigationActor implements BackPressedHandler {

    // Keys that initParams looks up in jsonDictionary; each key is optional and is handled on its
    // own.
    public static final String JSON_SCHEMA_ID_KEY = "schemaId";
    public static final String JSON_SEARCH_ENABLED_KEY = "isSearchEnabled";
    public static final String JSON_INFINITY_SCROLL_ENABLED_KEY = "isInfinityScrollEnabled";
    public static final String JSON_PULL_TO_REFRESH_ENABLED_KEY = "isPullToRefreshEnabled";
    public static final String JSON_TITLE_KEY = "title";
    public static final String JSON_TAGS_ENABLED_KEY = "isTagsEnabled";
    public static final String JSON_FILTERED_TAGS_KEY = "filteredTags";
    public static final String JSON_FILTERED_FIELDS_KEY = "filteredFields";
    public static final String JSON_FAVORITES_ONLY_KEY = "isFavoritesOnly";
    private static final String JSON_EMPTY_FAVORITES_KEY = "emptyFavorites";
    public static final String JSON_SHOW_PRELOADED_ITEMS_KEY = "showPreloadedItems";
    private static final String JSON_PRESELECTED_TAGS_KEY = "preselectedTags";
    private static final String JSON_TAGS_FILTER_MODE_KEY = "tagsFilterMode";
    private static final String JSON_FAVORITES_IN_TAGS_KEY = "favoritesInTagsEnabled";
    // Id of the custom tag that, once selected, turns on favorites-only filtering in
    // setSelectedFilterCustomTags, but only when favoritesInTags is enabled.
    public static final String FAVORITES_ONLY_TAG_ID = "fav_only_tag";
    protected static final String JSON_ORDER_KEY = "order";
    private static final String TAG = BaseCatalogActor.class.getSimpleName();
    // JSON array of one-key objects, where the key is a field name and the value is the ascending
    // flag; this default sorts by updatedAt, newest first.
    private static final String DEFAULT_ORDER = "[{\"updatedAt\":false}]";
    // Page size that getLoadItemsCount falls back to when infinity scroll is on and no positive
    // count has been set.
    private static final int DEFAULT_INFINITY_SCROLL_LOAD_ITEMS_COUNT = 20;
    public static final String JSON_TAG_GROUP_IDS_KEY = "tagGroupIds";
    // A filtered-tags or tag-group-ids value equal to exactly this text is skipped, so the field
    // stays null and no restriction applies.
    public static final String STRING_EMPTY_ARRAY = "[]";
    private Class<T> itemsType;
    private String schemaId;
    private boolean isSearchEnabled = false;
    private boolean isInfinityScrollEnabled = false;
    private boolean isPullToRefreshEnabled = false;
    private boolean isTagsFilterModeAll = false;
    private boolean isFavoritesOnly = false;
    private boolean favoritesInTags = false;
    private boolean isFavoritesOnlyByTag = false;
    private BaseCatalogActor<T>.EmptyFavoritesParams emptyFavoritesParams;
    private boolean refreshImmediatelyOnFavoritesChanged = true;
    // Sort keys in priority order, filled by setOrder; the first entry becomes the primary sort.
    private ArrayList<FieldOrder> order = new ArrayList<>();
    // Number of raw items fetched since the last reload; it is the skip offset for the next page
    // and is reset to zero on reload.
    private int loadedItemCount;
    // Null means no paging, so the query has no skip or take; getLoadItemsCount may replace it
    // with the default.
    private Integer loadItemsCount;
    private String searchString;
    private String toolbarTitle;
    private boolean allItemsLoaded;
    private String tagsFieldName = "tagsIds";
    // Maps each loaded item id to its updatedAt, across every page since the last reload, and is
    // compared against fresh update info to detect changes.
    private Map<String, String> loadedItemsInfo = new HashMap<>();
    // Every query that returned a non-empty page, kept so the same pages can be asked for update
    // info later.
    private LinkedList<OrderedQuery> loadQueries = new LinkedList<>();
    private ExecuteWithParamOnViewThrowableClosure<CollectionItems<T>> onItemsLoadedClosure;
    private ExecuteOnViewClosure onBackPressedClosure;
    private ExecuteOnViewClosure clearAdapterClosure;
    private ExecuteWithParamOnViewClosure<Boolean> changeSwipeEnabledClosure;
    private ExecuteOnViewClosure closeKeyboardClosure;
    private boolean isTagsEnabled = false;
    // Tag ids from the configuration; null means the configuration adds no tag restriction.
    private List<String> filteredTags = null;
    private List<String> tagsGroupIds = null;
    // Maps a field name to allowed values; each entry with a non-empty list adds a containsAny
    // condition on that field.
    private HashMap<String, List<String>> filteredFields = new HashMap<>();
    // Tags the user picked; loaded lazily from the database or from the preselected tags in
    // getSelectedFilterTags.
    private List<TagItem> selectedFilterTags;
    private List<TagItem> availableTags;
    private List<TagItem> filteredTagItems;
    private List<TagItem> preselectedTagItems;
    // Inner task of the latest load; a new load cancels it if it has not finished yet.
    private Future loadDataThreadFuture;
    private List<TagItem> selectedFilterCustomTags;
    private List<T> preloadedItems;
    // One permit with fair ordering, so queued loads get the permit in the order they asked for it
    // and only one inner task holds it at a time.
    private Semaphore loadItemsSemaphore = new Semaphore(1, true);
    // While true, exceptions thrown by the items-loaded closure during a load are swallowed
    // instead of rethrown.
    private boolean destroyingView;
    // Union of the tag ids configured for all of the current user's groups, kept without
    // duplicates.
    private List<String> preselectedTags = new LinkedList<>();

    public BaseCatalogActor(Class<T> itemsType) {
        super();
        this.itemsType = itemsType;
    }

    // Clears the loading and all-loaded flags on arrival, so a load can start and infinite
    // scrolling can ask for more pages.
    @Override
    public void onNavigatingTo() {
        setIsLoadingData(false);
        setAllItemsLoaded(false);
    }

    // Returns true when showPreloadedItems parses to true or a schemaId key is present.
    // Boolean.parseBoolean does not throw and yields false for any text other than "true" in any
    // case. Most blocks catch and log their own exceptions, so one bad value does not stop the
    // remaining keys from being read.
    @Override
    protected boolean initParams() {
        super.initParams();

        boolean preloaded = false;

        // preloaded items
        if (jsonDictionary.containsKey(JSON_SHOW_PRELOADED_ITEMS_KEY)) {
            try {
                preloaded = Boolean.parseBoolean(jsonDictionary.get(JSON_SHOW_PRELOADED_ITEMS_KEY));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }

        }

        // schemaId
        if (jsonDictionary.containsKey(JSON_SCHEMA_ID_KEY)) {
            try {
                setSchemaId(jsonDictionary.get(JSON_SCHEMA_ID_KEY));
                // The mere presence of a schemaId makes the result true, whatever
                // showPreloadedItems said.
                preloaded = true;
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // isSearchEnabled
        if (jsonDictionary.containsKey(JSON_SEARCH_ENABLED_KEY)) {
            try {
                setIsSearchEnabled(Boolean.parseBoolean(jsonDictionary.get(JSON_SEARCH_ENABLED_KEY)));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // isInfinityScrollEnabled
        if (jsonDictionary.containsKey(JSON_INFINITY_SCROLL_ENABLED_KEY)) {
            try {
                setIsInfinityScrollEnabled(Boolean.parseBoolean(jsonDictionary.get(JSON_INFINITY_SCROLL_ENABLED_KEY)));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // isPullToRefreshEnabled
        if (jsonDictionary.containsKey(JSON_PULL_TO_REFRESH_ENABLED_KEY)) {
            try {
                setPullToRefreshEnabled(Boolean.parseBoolean(jsonDictionary.get(JSON_PULL_TO_REFRESH_ENABLED_KEY)));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // order
        if (jsonDictionary.containsKey(JSON_ORDER_KEY)) {
            try {
                // setOrder appends to the list, so the default order is applied only when the key
                // is absent. If the configured JSON fails to parse, the error is logged and the
                // list stays empty, so no sort is applied.
                setOrder(jsonDictionary.get(JSON_ORDER_KEY));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        } else {
            setOrder(getDefaultOrder());
        }

        // title
        if (jsonDictionary.containsKey(JSON_TITLE_KEY)) {
            setToolbarTitle(jsonDictionary.get(JSON_TITLE_KEY));
        }

        // favorites tag
        if (jsonDictionary.containsKey(JSON_FAVORITES_IN_TAGS_KEY)) {
            try {
                setFavoritesInTags(Boolean.parseBoolean(jsonDictionary.get(JSON_FAVORITES_IN_TAGS_KEY)));
                // Enabling the favorites tag also turns off immediate refresh on favorite changes
                // and installs localized empty-favorites texts with no button.
                if (getFavoritesInTags()) {
                    setRefreshImmediatelyOnFavoritesChanged(false);
                    // Double-brace initialization: an anonymous subclass of the inner params class
                    // whose initializer calls the setters.
                    setEmptyFavoritesParams(new BaseCatalogActor<T>.EmptyFavoritesParams() {{
                        setTitle(LocalizationManager.getClassLocalizedString(TagFilter.class, new String[]{"EmptyFavoritesTitle"}));
                        setText(LocalizationManager.getClassLocalizedString(TagFilter.class, new String[]{"EmptyFavoritesText"}));
                        setButton(null);
                    }});
                }
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // favorites only
        if (jsonDictionary.containsKey(JSON_FAVORITES_ONLY_KEY)) {
            try {
                setFavoritesOnly(Boolean.parseBoolean(jsonDictionary.get(JSON_FAVORITES_ONLY_KEY)));
                // Favorites-only mode also turns off immediate refresh. This block runs after the
                // favorites-tag block, so parameters given under emptyFavorites replace the
                // localized ones set above.
                if (isFavoritesOnly()) {
                    setRefreshImmediatelyOnFavoritesChanged(false);
                    if (jsonDictionary.containsKey(JSON_EMPTY_FAVORITES_KEY)) {
                        Gson gson = new Gson();
                        // Gson fills the inner-class fields from the JSON object; keys that do not
                        // match a field are ignored.
                        setEmptyFavoritesParams(gson.fromJson(jsonDictionary.get(JSON_EMPTY_FAVORITES_KEY), EmptyFavoritesParams.class));
                    }
                }
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // filteredTags
        if (jsonDictionary.containsKey(JSON_FILTERED_TAGS_KEY) && !jsonDictionary.get(JSON_FILTERED_TAGS_KEY).equals(STRING_EMPTY_ARRAY)) {
            try {
                Type listType = new TypeToken<List<String>>(){}.getType();
                setFilteredTags(new Gson().fromJson(jsonDictionary.get(JSON_FILTERED_TAGS_KEY), listType));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // tagGroupIds
        if (jsonDictionary.containsKey(JSON_TAG_GROUP_IDS_KEY) && !jsonDictionary.get(JSON_TAG_GROUP_IDS_KEY).equals(STRING_EMPTY_ARRAY)) {
            try {
                Type listType = new TypeToken<List<String>>(){}.getType();
                setTagsGroupIds(new Gson().fromJson(jsonDictionary.get(JSON_TAG_GROUP_IDS_KEY), listType));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // isTagsEnabled
        if (jsonDictionary.containsKey(JSON_TAGS_ENABLED_KEY)) {
            try {
                setTagsEnabled(Boolean.parseBoolean(jsonDictionary.get(JSON_TAGS_ENABLED_KEY)));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // filteredFields
        if (jsonDictionary.containsKey(JSON_FILTERED_FIELDS_KEY)) {
            // Replaces the default empty map entirely; a JSON null here makes the field null,
            // which getFieldFilterCondition checks for.
            try {
                Type mapType = new TypeToken<HashMap<String, List<String>>>() {
                }.getType();
                Gson gson = new Gson();
                HashMap<String, List<String>> map = gson.fromJson(jsonDictionary.get(JSON_FILTERED_FIELDS_KEY), mapType);
                setFilteredFields(map);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // tagsFilterMode
        if (jsonDictionary.containsKey(JSON_TAGS_FILTER_MODE_KEY)) {
            try {
                // Only the value "all", in any case, selects match-all mode; any other value
                // selects match-any.
                setTagsFilterModeAll(jsonDictionary.get(JSON_TAGS_FILTER_MODE_KEY).equalsIgnoreCase("all"));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // Maps a group id to tag ids; only the current user's groups contribute. For example,
        // {"g1":["a","b"],"g2":["b","c"]} with user groups g1 and g2 yields a, b, c. Unlike the
        // blocks above, this one has no try/catch, so a Gson parse failure leaves initParams by
        // exception.
        if (jsonDictionary.containsKey(JSON_PRESELECTED_TAGS_KEY)) {
            Type mapType = new TypeToken<HashMap<String, List<String>>>() {
            }.getType();
            Gson gson = new Gson();
            HashMap<String, List<String>> tags = gson.fromJson(jsonDictionary.get(JSON_PRESELECTED_TAGS_KEY), mapType);
            UserProfileItem userProfileItem = UserProfileManager.getInstance().getCurrentUserProfile();
            if ((userProfileItem != null) && (userProfileItem.getGroupIdsList() != null) && !userProfileItem.getGroupIdsList().isEmpty()) {
                for(String groupId : userProfileItem.getGroupIdsList()) {
                    if (tags.containsKey(groupId)) {
                        List<String> preselectedTags = tags.get(groupId);
                        for (String tagId : preselectedTags) {
                            if (!this.preselectedTags.contains(tagId)) {
                                this.preselectedTags.add(tagId);
                            }
                        }
                    }
                }
            }
        }

        return preloaded;
    }

    // While any search string is set, even an empty one, this runs the back-pressed closure and
    // returns false; with no search string it returns true and runs nothing.
    @Override
    public boolean onBackPressed() {
        if (getSearchString() != null) {
            onBackPressedClosure.execute();
            return false;
        }
        return true;
    }

    @Override
    public void reloadCollectionData() {
        reloadCollectionData(false);
    }

    // The adapter is cleared before the reload is queued, so rows from the old result do not stay
    // visible while the first page is fetched.
    public void reloadCollectionData(boolean ignoreCache) {
        if (clearAdapterClosure != null) {
            clearAdapterClosure.execute();
        }
        loadItems(true, ignoreCache);
    }

    // Checks only after at least one item has been recorded and while no load is running. It
    // reports a change when the number of update records differs from the number loaded, or when
    // an id is unknown or its updatedAt differs. For example, 20 recorded items against 21
    // returned records gives true at once. A null or empty update list gives false.
    @Override
    protected boolean isActorCollectionDataChanged() {
        if (loadedItemsInfo.size() > 0  && !isLoadingData()) {
            List<UpdateInfo> updateInfoList = CollectionManager.getItemsUpdateInfo(getSchemaId(), loadQueries);
            if (updateInfoList != null && updateInfoList.size() > 0) {
                if (updateInfoList.size() != loadedItemsInfo.size()) {
                    return true;
                }
                for (UpdateInfo updateInfo : updateInfoList) {
                    // Records without an id or timestamp cannot be matched, so they are skipped
                    // rather than counted as changes.
                    if ((updateInfo.getId() == null) || (updateInfo.getUpdatedAt() == null)) {
                        continue;
                    }
                    if (!loadedItemsInfo.containsKey(updateInfo.getId()) ||
                        !(loadedItemsInfo.get(updateInfo.getId()).equals(updateInfo.getUpdatedAt())))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Each overload only queues work and returns at once; synchronized covers the submission, not
    // the load itself.
    public synchronized void loadItems(final boolean reload) {
        loadItems(reload, false);
    }

    public synchronized void loadItems(final boolean reload, final boolean ignoreCache) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                backgroundLoadItems(reload, ignoreCache, null);
            }
        });
    }

    // loadId is passed through unchanged and set on the delivered result, so the view can tell
    // which request a page answers.
    public synchronized void loadItems(final boolean reload, final boolean ignoreCache, final String loadId) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                backgroundLoadItems(reload, ignoreCache, loadId);
            }
        });
    }

    // Loads one page, or the first page when reload is true. The permit taken here is released
    // only once the inner task has finished, so a later call waits until the previous inner task
    // has completed.
    private void backgroundLoadItems(boolean reload, final boolean ignoreCache, @Nullable final String loadId) {
        // Diagnostic log line written before blocking on the permit.
        GarnetecLogger.logInfo("GFA DBG", "Acquire load semaphore for:" + this);
        try {
            loadItemsSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        // A previous inner task that is still running is registered with the executor manager and
        // then cancelled with interruption, so its page is not delivered after this newer load
        // starts.
        if (isLoadingData()) {
            if ((loadDataThreadFuture != null) &&
                    !(loadDataThreadFuture.isDone() || loadDataThreadFuture.isCancelled())) {
                ThreadExecutorManager.getInstance().addCancelingThread(loadDataThreadFuture);
                loadDataThreadFuture.cancel(true);
                loadDataThreadFuture = null;
            }
        }
        // A reload restarts paging: the offset goes back to zero and the recorded ids and queries
        // are dropped, so the next query skips nothing.
        if (reload) {
            setAllItemsLoaded(false);
            loadedItemCount = 0;
            loadedItemsInfo.clear();
            loadQueries.clear();
            notifyViewDestroyListeners();
        }
        // The loading flag is set and swipe is disabled before the inner task starts; both are
        // undone when the task finishes, even if the task fails before that point.
        setIsLoadingData(true);
        if (changeSwipeEnabledClosure != null) {
            changeSwipeEnabledClosure.execute(false);
        }
        // Inner task that fetches and delivers the page; its finally block is what releases the
        // permit acquired above.
        loadDataThreadFuture = ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                try {
                    CollectionItems<T> loadedItems = new CollectionItems<>();
                    // Preloaded items are used only when the list is non-empty, a closure is set
                    // and no search text is active. They are delivered as one whole list, with no
                    // paging, and are not recorded in loadedItemsInfo, so the change check keeps
                    // returning false for them.
                    if ((preloadedItems != null) && (preloadedItems.size() > 0) && (onItemsLoadedClosure != null) &&
                        ((getSearchString() == null) || getSearchString().isEmpty())) {
                        loadedItems.setItems(preloadedItems);
                        if (onItemsLoadedClosure != null) {
                            try {
                                loadedItems.setLoadId(loadId);
                                onItemsLoadedClosure.execute(loadedItems);
                            } catch (Exception e) {
                                // During view teardown the failure is swallowed; otherwise the
                                // loading flag is cleared first and the error is rethrown wrapped.
                                if (!isDestroyingView()) {
                                    setIsLoadingData(false);
                                    throw (new RuntimeException(e));
                                }
                            }
                        }
                        setIsLoadingData(false);
                        return;
                    }
                    // A null query means favorites filtering found no favorites. Nothing is
                    // fetched, and the closure below still receives the empty result, but
                    // allItemsLoaded is not set.
                    OrderedQuery query = getOrderedQuery();
                    if (query != null) {
                        loadedItems = CollectionManager.getItems(itemsType, getSchemaId(), query, ignoreCache);

                        // The offset grows by the raw page size before preprocessing, so items
                        // dropped by preprocessLoadedItems still count toward the next skip.
                        if (loadedItems.getItems() != null && loadedItems.getItems().size() != 0) {
                            loadedItemCount += loadedItems.getItems().size();
                            setActorCollectionDataNotLoaded(false);
                            for (T item : loadedItems.getItems()) {
                                loadedItemsInfo.put(item.getId(), item.getUpdatedAt());
                            }
                            List<T> loadedObjects = loadedItems.getItems();
                            List<T> processedObjects = preprocessLoadedItems(loadedObjects);
                            loadedItems.setItems(processedObjects);
                            // Only queries that returned items are kept for the change check.
                            loadQueries.add(query);
                        } else {
                            // An empty page marks the end of the list; if nothing was loaded since
                            // the reload, the collection is also flagged as not loaded.
                            setAllItemsLoaded(true);
                            if (loadedItemCount == 0) {
                                setActorCollectionDataNotLoaded(true);
                            }
                            preprocessEmptyCollection();
                        }
                    }
                    // The closure receives the processed page, or an empty result when the page
                    // was empty or no query ran.
                    if (onItemsLoadedClosure != null) {
                        try {
                            loadedItems.setLoadId(loadId);
                            onItemsLoadedClosure.execute(loadedItems);
                        } catch (Exception e) {
                            // Swipe is re-enabled and the loading flag cleared before rethrowing,
                            // so the view is not left locked by a failed delivery.
                            if (!isDestroyingView()) {
                                if (changeSwipeEnabledClosure != null) {
                                    changeSwipeEnabledClosure.execute(true);
                                }
                                setIsLoadingData(false);
                                throw (new RuntimeException(e));
                            }
                        }
                    }
                    if (changeSwipeEnabledClosure != null) {
                        changeSwipeEnabledClosure.execute(true);
                    }
                    setIsLoadingData(false);
                } finally {
                    // Releases the permit taken in backgroundLoadItems once the load has finished.
                    // The check keeps the count from going above one if a permit is already free.
                    if (loadItemsSemaphore.availablePermits() == 0) {
                        loadItemsSemaphore.release();
                    }
                }
            }
        });
    }

    // Builds the query in steps: search text, then the tag and field filter as the global
    // condition, then the favorites restriction, which can return null to cancel the load. With a
    // page size of 20 and 40 items already loaded, it adds skip 40 and take 20. The sort is
    // applied last.
    protected @Nullable OrderedQuery getOrderedQuery() {
        WhereQuery query = new WhereQuery();
        query = setWhereCondition(query);
        query = setFilterCondition(query);
        query = setFavoritesOnlyCondition(query);
        if (query != null) {
            if (getLoadItemsCount() != null) {
                query = query.skip(loadedItemCount).take(getLoadItemsCount());
            }
            return setOrderByCondition(query);
        }
        return null;
    }

    // Hook called when a page comes back empty; it does nothing here and subclasses can override
    // it.
    public void preprocessEmptyCollection() {
    }

    // Hook that lets subclasses change or drop items on each non-empty page before delivery; it
    // returns the list unchanged here.
    public List<T> preprocessLoadedItems(List<T> objectsList) {
        return objectsList;
    }

    // Fetches the TagItems for the configured tag ids, limited by the tag-group condition, and
    // caches them once the lookup returns a result. With no configured tags it returns null each
    // time without querying.
    public @Nullable List<TagItem> getFilteredTagItems() {
        if (filteredTagItems == null) {
            if ((getFilteredTags() != null) && (getFilteredTags().size() > 0)) {
                Class cls = TagItem.class;
                WhereQuery query = new WhereQuery().in("id", getFilteredTags().toArray(new String[0]));
                query = query.and(getTagsGroupsFilterCondition());
                CollectionItems<TagItem> items = CollectionManager.getRefCollectionItems(cls, getSchemaId(),
                        getTagsFieldName(), query);
                if (items != null) {
                    filteredTagItems = items.getItems();
                }
            }
        }
        return filteredTagItems;
    }

    // Fetches the TagItems for the user's preselected tag ids and caches them; it returns null
    // while there are none.
    public @Nullable List<TagItem> getPreselectedTagItems() {
        if (preselectedTagItems == null) {
            if (!preselectedTags.isEmpty()) {
                Class cls = TagItem.class;
                WhereQuery query = new WhereQuery().in("id", preselectedTags.toArray(new String[0]));
                CollectionItems<TagItem> items = CollectionManager.getRefCollectionItems(cls, getSchemaId(),
                        getTagsFieldName(), query);
                if (items != null) {
                    preselectedTagItems = items.getItems();
                }
            }
        }
        return preselectedTagItems;
    }

    // Replaces the query's global condition with the combined tag and field filter.
    protected @Nonnull WhereQuery setFilterCondition(WhereQuery query) {
        return query.setGlobalCondition(getFieldFilterCondition(null));
    }

    // Tags the user selected take priority over the configured filteredTags, which are used only
    // while the selection is null or empty. For example, a configuration of [a, b] with a
    // selection of [c] yields only c. With neither, it returns an empty array and no tag filter is
    // added.
    protected String[] getFilterTagsIds() {
        ArrayList<String> tagIds = new ArrayList<>();
        if ((filteredTags != null) &&
            ((getSelectedFilterTags() == null) || getSelectedFilterTags().isEmpty())) {
            tagIds.addAll(filteredTags);
        } else if ((getSelectedFilterTags() != null) && !getSelectedFilterTags().isEmpty()) {
            for (TagItem tagItem : getSelectedFilterTags()) {
                tagIds.add(tagItem.getId());
            }
        }
        return tagIds.toArray(new String[0]);
    }

    // Adds the tag condition first, then one containsAny condition per filtered field; a null
    // query argument starts from a new WhereQuery.
    public @Nonnull WhereQuery getFieldFilterCondition(@Nullable WhereQuery query) {
        if (query == null) {
            query = new WhereQuery();
        }
        query = getFilterCondition(query);
        if ((getFilteredFields() != null) && (getFilteredFields().size() != 0)) {
            for (String key : getFilteredFields().keySet()) {
                String[] filteredFieldArray = getFilteredFields().get(key).toArray(
                        new String[getFilteredFields().get(key).size()]);
                // A field with an empty value list is skipped instead of producing a condition
                // that could match nothing.
                if (filteredFieldArray.length != 0) {
                    query = query.containsAny(key, filteredFieldArray);
                }
            }
        }
        return query;
    }

    // In match-any mode an item needs at least one of the ids in its tags field; in match-all mode
    // it needs all of them.
    private @Nonnull WhereQuery getFilterCondition(WhereQuery query) {
        // Search by tags
        String[] filterTagsIds = getFilterTagsIds();
        if (query == null) {
            query = new WhereQuery();
        }
        if (filterTagsIds.length != 0) {
            if (!isTagsFilterModeAll()) {
                query = query.containsAny(getTagsFieldName(), filterTagsIds);
            } else {
                query = query.contains(getTagsFieldName(), filterTagsIds);
            }
        }
        return query;
    }

    // Static variant with no extra filtered fields, so a user with groups always gets the combined
    // containsAnyOrNullOrEmpty condition.
    public static @Nonnull WhereQuery getGroupsFilterCondition() {
        return getGroupsFilterCondition(null, null);
    }

    public @Nonnull WhereQuery getGroupsFilterCondition(@Nullable WhereQuery query) {
        return getGroupsFilterCondition(query, getFilteredFields());
    }

    // For a user with groups, it matches items in any of the user's groups, or items whose
    // groupIds is missing or an empty array. When the filtered fields contain a groupIds key, that
    // condition is built as an explicit or-chain instead of the combined call. A user without
    // groups, or with no current profile, matches only items with no groupIds. The given query is
    // changed in place and returned.
    public static @Nonnull WhereQuery getGroupsFilterCondition(@Nullable WhereQuery query, HashMap<String, List<String>> additionalFilteredFields) {
        if (query == null) {
            query = new WhereQuery();
        }

        UserProfileItem user = UserProfileManager.getInstance().getCurrentUserProfile();
        if ((user != null) && (user.getGroupIdsList() != null) && !user.getGroupIdsList().isEmpty()) {
            if ((additionalFilteredFields != null) && !additionalFilteredFields.isEmpty()) {
                if (additionalFilteredFields.containsKey("groupIds")) {
                    query
                        .containsAny("groupIds", user.getGroupIdsList().toArray())
                        .or()
                        .notExists("groupIds")
                        .or()
                        .equals("groupIds", ConditionValue.EMPTY_ARRAY);
                } else {
                    query.containsAnyOrNullOrEmpty("groupIds", user.getGroupIdsList().toArray());
                }
            } else {
                query.containsAnyOrNullOrEmpty("groupIds", user.getGroupIdsList().toArray());
            }
        } else {
            query
                .notExists("groupIds")
                .or()
                .equals("groupIds", ConditionValue.EMPTY_ARRAY);
        }
            return query;
    }

    // Decides which tags are visible. With no user groups and no configured tag groups, only tags
    // without groupIds match. With configured groups, a tag must be in one of them and, if the
    // user has groups, also in one of the user's. Otherwise, tags in a user group or with no
    // groups match. For example, user group u1 with configured g1 requires containsAny u1 and
    // containsAny g1.
    public @Nonnull WhereQuery getTagsGroupsFilterCondition() {

        WhereQuery query = new WhereQuery();

        List<String> userGroupIds = new LinkedList<>();
        List<String> filterTagsGroupIds = new LinkedList<>();
        UserProfileItem user = UserProfileManager.getInstance().getCurrentUserProfile();

        if ((user != null) && (user.getGroupIdsList() != null) && !user.getGroupIdsList().isEmpty()) {
            userGroupIds.addAll(user.getGroupIdsList());
        }

        if ((getTagsGroupIds() != null) && !getTagsGroupIds().isEmpty()) {
            filterTagsGroupIds.addAll(getTagsGroupIds());
        }

        if (userGroupIds.isEmpty() && filterTagsGroupIds.isEmpty()) {
            query
                .notExists("groupIds")
                .or()
                .equals("groupIds", ConditionValue.EMPTY_ARRAY);
        } else if (!filterTagsGroupIds.isEmpty()) {
            if (!userGroupIds.isEmpty()) {
                query.containsAny("groupIds", userGroupIds.toArray());
                query.and(new WhereQuery().containsAny("groupIds", filterTagsGroupIds.toArray()));
            } else {
                query.containsAny("groupIds", filterTagsGroupIds.toArray());
            }
        } else {
            query.containsAnyOrNullOrEmpty("groupIds", userGroupIds.toArray());
        }

        return query;
    }

    // With a group id, the onlyItemsWithGroupId flag chooses between requiring that group and also
    // allowing items with no groups. Without a group id, it falls back to the current user's
    // groups in the same way as getGroupsFilterCondition.
    public @Nonnull WhereQuery getGroupFilterCondition(@Nullable String groupId, boolean onlyItemsWithGroupId) {
        WhereQuery query = new WhereQuery();

        if (groupId != null) {
            if (onlyItemsWithGroupId) {
                query.contains("groupIds", new String[] {groupId});
            } else {
                query.containsAnyOrNullOrEmpty("groupIds", new String[] {groupId});
            }
        } else {
            UserProfileItem user = UserProfileManager.getInstance().getCurrentUserProfile();
            if ((user != null) && (user.getGroupIdsList() != null) && !user.getGroupIdsList().isEmpty()) {
                query.containsAnyOrNullOrEmpty("groupIds", user.getGroupIdsList().toArray());
            } else {
                query
                    .notExists("groupIds")
                    .or()
                    .equals("groupIds", ConditionValue.EMPTY_ARRAY);
            }
        }

        return query;
    }

    // The whole search string is matched against title as one like condition; it is not split into
    // words here.
    protected @Nonnull WhereQuery setWhereCondition(WhereQuery query) {
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            query = query.like("title", getSearchString());
        }
        return query;
    }

    protected @Nonnull OrderedQuery setOrderByCondition(WhereQuery query) {
        return setOrderByCondition(query, order);
    }

    // Sort keys are applied in list order, so the first one is primary. The default order gives
    // one descending sort on updatedAt; an empty list leaves the query unsorted.
    public static @Nonnull OrderedQuery setOrderByCondition(WhereQuery query, ArrayList<FieldOrder> order) {
        OrderedQuery orderQuery = new OrderedQuery(query);
        for (FieldOrder field : order) {
            orderQuery = field.isAscending ? orderQuery.thenBy(field.fieldName) : orderQuery.thenByDescending(field.fieldName);
        }
        return orderQuery;
    }

    // Applies when favorites-only comes from the configuration or from the favorites tag. With no
    // favorite ids it returns null, which stops the load. Otherwise it extends the existing global
    // condition with an id-in-favorites test and adds the field filter only when that filter has
    // conditions.
    private @Nullable WhereQuery setFavoritesOnlyCondition(WhereQuery query) {
        if (isFavoritesOnly() || isFavoritesOnlyByTag()) {
            String[] favoriteIds = FavoritesManager.getInstance().getFavoriteItems(getSchemaId());
            if (favoriteIds != null && favoriteIds.length > 0) {
                WhereQuery fieldsFilterCondition = getFieldFilterCondition(null);
                WhereQuery subquery = (!fieldsFilterCondition.getConditions().isEmpty()) ? fieldsFilterCondition : null;
                WhereQuery whereCondition = query.getGlobalCondition();
                if (whereCondition == null) {
                    whereCondition = new WhereQuery();
                }
                whereCondition.in("id", favoriteIds);
                whereCondition.and(subquery);
                query.setGlobalCondition(whereCondition);
            } else {
                return null;
            }
        }
        return query;
    }

    protected void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    protected void setIsSearchEnabled(boolean isSearchEnabled) {
        this.isSearchEnabled = isSearchEnabled;
    }

    protected void setIsInfinityScrollEnabled(boolean isInfinityScrollEnabled) {
        this.isInfinityScrollEnabled = isInfinityScrollEnabled;
    }

    private void setIsPullToRefreshEnabled(boolean isPullToRefreshEnabled) {
        this.isPullToRefreshEnabled = isPullToRefreshEnabled;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public boolean isSearchEnabled() {
        return isSearchEnabled;
    }

    public boolean isInfinityScrollEnabled() {
        return isInfinityScrollEnabled;
    }

    public void setLoadItemsCount(@Nullable Integer loadItemsCount) {
        this.loadItemsCount = loadItemsCount;
    }

    public void setOnItemsLoadedClosure(@Nullable ExecuteWithParamOnViewThrowableClosure<CollectionItems<T>> onItemsLoadedClosure) {
        this.onItemsLoadedClosure = onItemsLoadedClosure;
    }

    public void setOnBackPressedClosure(@Nullable ExecuteOnViewClosure onBackPressedClosure) {
        this.onBackPressedClosure = onBackPressedClosure;
    }

    public void setClearAdapterClosure(@Nullable ExecuteOnViewClosure clearAdapterClosure) {
        this.clearAdapterClosure = clearAdapterClosure;
    }

    // A null or zero count becomes 20 and is stored when infinity scroll is on. Without infinity
    // scroll a stored 0 is returned as is and is still passed to take.
    public @Nullable Integer getLoadItemsCount() {
        if (((loadItemsCount == null) || (loadItemsCount == 0)) && isInfinityScrollEnabled) {
            loadItemsCount = DEFAULT_INFINITY_SCROLL_LOAD_ITEMS_COUNT;
        }
        return loadItemsCount;
    }

    public @Nullable String getSearchString() {
        return searchString;
    }

    // Splits on single spaces only, so two spaces in a row produce an empty word in the array.
    public @Nullable String[] getSearchWorldsArray() {
        if ((searchString != null) && !searchString.isEmpty()) {
            return searchString.split(" ");
        }
        return null;
    }

    public void setSearchString(@Nullable String searchString) {
        this.searchString = searchString;
    }

    public void setToolbarTitle(@Nonnull String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    // A missing title is replaced with an empty string and stored, so callers never get null.
    public @Nonnull String getToolbarTitle() {
        if (toolbarTitle == null) {
            toolbarTitle = "";
        }
        return toolbarTitle;
    }

    public void setAllItemsLoaded(boolean allItemsLoaded) {
        this.allItemsLoaded = allItemsLoaded;
    }

    public boolean isAllItemsLoaded() {
        return allItemsLoaded;
    }

    public void setPullToRefreshEnabled(boolean isPullToRefreshEnabled) {
        this.isPullToRefreshEnabled = isPullToRefreshEnabled;
    }

    public boolean isPullToRefreshEnabled() {
        return isPullToRefreshEnabled;
    }

    public boolean isFavoritesOnly() {
        return isFavoritesOnly;
    }

    public void setFavoritesOnly(boolean isFavoritesOnly) {
        this.isFavoritesOnly = isFavoritesOnly;
    }

    public void setFavoritesInTags(boolean favoritesInTags) {
        this.favoritesInTags = favoritesInTags;
    }

    public boolean getFavoritesInTags() {
        return favoritesInTags;
    }

    public boolean isFavoritesOnlyByTag() {
        return isFavoritesOnlyByTag;
    }

    public void setFavoritesOnlyByTag(boolean favoritesOnlyByTag) {
        this.isFavoritesOnlyByTag = favoritesOnlyByTag;
    }

    private void setEmptyFavoritesParams(@Nonnull BaseCatalogActor<T>.EmptyFavoritesParams emptyFavoritesParams) {
        this.emptyFavoritesParams = emptyFavoritesParams;
    }

    public @Nullable BaseCatalogActor<T>.EmptyFavoritesParams getEmptyFavoritesParams() {
        return emptyFavoritesParams;
    }

    public void setRefreshImmediatelyOnFavoritesChanged(boolean refreshImmediatelyOnFavoritesChanged) {
        this.refreshImmediatelyOnFavoritesChanged = refreshImmediatelyOnFavoritesChanged;
    }

    public boolean isRefreshImmediatelyOnFavoritesChanged() {
        return refreshImmediatelyOnFavoritesChanged;
    }

    // Appends the parsed keys to the existing list instead of replacing it, so calling it twice
    // gives both sets of keys in call order.
    protected void setOrder(String order) {
        this.order.addAll(generateOrderArray(order));
    }

    protected ArrayList<FieldOrder> getOrder() {
        return order;
    }

    protected String getDefaultOrder() {
        return DEFAULT_ORDER;
    }

    public boolean isTagsEnabled() {
        return isTagsEnabled;
    }

    private boolean isTagsFilterModeAll() {
        return isTagsFilterModeAll;
    }

    private void setTagsFilterModeAll(boolean modeAll) {
        this.isTagsFilterModeAll = modeAll;
    }

    protected void setTagsEnabled(boolean tagsEnabled) {
        this.isTagsEnabled = tagsEnabled;
    }

    // The selection takes effect in memory at once and is stored on a background thread under this
    // actor's hash, so getSelectedFilterTags can restore it later. Passing null stores a record
    // without tags, and the next restore then falls back to the preselected tags.
    public void setSelectedFilterTags(@Nullable final List<TagItem> selectedFilterTags) {
        this.selectedFilterTags = selectedFilterTags;
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                SelectedTagsInfo info = new SelectedTagsInfo();
                info.setActorHash(getActorHash());
                info.setTagItems(selectedFilterTags);
                DataBaseManager.getInstance().addOrUpdate(info);
            }
        });
    }

    // Lookup order: the in-memory list, then the stored record for this actor hash, then the
    // preselected tags reduced to those still available. It stays null when none of these applies.
    public @Nullable List<TagItem> getSelectedFilterTags() {
        if (selectedFilterTags == null) {
            SelectedTagsInfo info = DataBaseManager.getInstance().
                getObject(SelectedTagsInfo.class, SelectedTagsInfo.REALM_KEY_TITLE, getActorHash());
            if ((info != null) && (info.getTagItems() != null)) {
                selectedFilterTags = new LinkedList<TagItem>();
                selectedFilterTags.addAll(info.getTagItems());
            } else {
                List<TagItem> preselectedTagItems = getPreselectedTagItems();
                if (preselectedTagItems != null) {
                    selectedFilterTags = filterPreselectedTags(preselectedTagItems);
                }
            }
        }
        return selectedFilterTags;
    }

    // Removes, in place, the preselected tags that are not in the available tags, so the cached
    // preselected list is pruned too. When the available tags are grouped, only child tags whose
    // parent is also available count as possible, and top-level tags are never kept. With no
    // available tags, the list is returned untouched.
    private List<TagItem> filterPreselectedTags(List<TagItem> preselectedTagItems) {
        if (preselectedTagItems.isEmpty()) {
            return preselectedTagItems;
        }
        List<TagItem> possibleTags = new LinkedList<>();
        List<TagItem> availableTags = new LinkedList<>(getAvailableTags());
        if (!availableTags.isEmpty()) {
            if (TagFilter.checkTagsIsGrouped(availableTags)) {
                List<String> parentIds = new LinkedList<>();
                for (TagItem tag : availableTags) {
                    if (tag.getParentId() != null) {
                        final String parentId = tag.getParentId();
                        // Parents already confirmed are remembered, so each parent is searched for
                        // only once.
                        if (parentIds.contains(parentId)) {
                            possibleTags.add(tag);
                        } else {
                            TagItem parentTag = IterableUtils.find(availableTags, new Predicate<TagItem>() {
                                @Override
                                public boolean evaluate(TagItem object) {
                                    return object.getId().equals(parentId);
                                }
                            });
                            if (parentTag != null) {
                                parentIds.add(parentTag.getId());
                                possibleTags.add(tag);
                            }
                        }
                    }
                }
            } else {
                possibleTags.addAll(availableTags);
            }
            Iterator<TagItem> iterator = preselectedTagItems.iterator();
            while (iterator.hasNext()) {
                final TagItem preselectedTag = iterator.next();
                TagItem tag = IterableUtils.find(possibleTags, new Predicate<TagItem>() {
                    @Override
                    public boolean evaluate(TagItem object) {
                        return object.getId().equals(preselectedTag.getId());
                    }
                });
                if (tag == null) {
                    iterator.remove();
                }
            }
        }
        return preselectedTagItems;
    }

    // Deletes the stored tag selection of every actor, not only this one.
    public static void clearSelectedFilterTagsCache() {
        DataBaseManager.getInstance().deleteAll(SelectedTagsInfo.class);
    }

    protected void setFilteredTags(@Nullable List<String> filteredTags) {
        this.filteredTags = filteredTags;
    }

    private @Nullable List<String> getFilteredTags() {
        return filteredTags;
    }

    private void setTagsGroupIds(List<String> tagsGroupIds) {
        this.tagsGroupIds = tagsGroupIds;
    }

    public @Nullable List<String> getTagsGroupIds() {
        return tagsGroupIds;
    }

    // Favorites-by-tag becomes true only when favoritesInTags is on and the list contains the
    // favorites tag id; any other case, including null or empty input, turns it off.
    public void setSelectedFilterCustomTags(@Nullable final List<TagItem> customTags) {
        selectedFilterCustomTags = customTags;
        if ((customTags != null) && !customTags.isEmpty() && getFavoritesInTags()) {
            setFavoritesOnlyByTag(IterableUtils.matchesAny(getSelectedFilterCustomTags(), new Predicate<TagItem>() {
                @Override
                public boolean evaluate(TagItem tagItem) {
                    return tagItem.getId().equals(FAVORITES_ONLY_TAG_ID);
                }
            }));
        } else {
            setFavoritesOnlyByTag(false);
        }
    }

    public @Nullable List<TagItem> getSelectedFilterCustomTags() {
        return selectedFilterCustomTags;
    }

    protected @Nullable HashMap<String, List<String>> getFilteredFields() {
        return filteredFields;
    }

    private void setFilteredFields(@Nullable HashMap<String, List<String>> filteredFields) {
        this.filteredFields = filteredFields;
    }

    // Cached after the first call: the configured tag items when there are any, otherwise every
    // tag referenced by the tags field that passes the tag-group condition.
    public List<TagItem> getAvailableTags() {
        if (availableTags == null) {
            if ((getFilteredTagItems() != null) && (getFilteredTagItems().size() > 0)) {
                availableTags = getFilteredTagItems();
            } else {
                availableTags = getAllTags();
            }
        }
        return availableTags;
    }

    // Returns an empty list rather than null when the reference lookup gives nothing.
    private @Nonnull List<TagItem> getAllTags() {
        List<TagItem> list = new LinkedList<>();
        Class cls = TagItem.class;
        WhereQuery query = getTagsGroupsFilterCondition();
        CollectionItems<TagItem> items = CollectionManager.getRefCollectionItems(cls,
            getSchemaId(), getTagsFieldName(), query);
        if ((items != null) && (items.getItems() != null)) {
            list = items.getItems();
        }
        return list;
    }

    public void setChangeSwipeEnabledClosure(ExecuteWithParamOnViewClosure<Boolean> changeSwipeEnabledClosure) {
        this.changeSwipeEnabledClosure = changeSwipeEnabledClosure;
    }

    // Preloaded items are shown as one fixed list, so paging, pull-to-refresh, search and tags are
    // all turned off.
    public void setPreloadedItems(List<T> preloadedItems) {
        this.preloadedItems = preloadedItems;
        setIsInfinityScrollEnabled(false);
        setPullToRefreshEnabled(false);
        setIsSearchEnabled(false);
        setTagsEnabled(false);
    }

    public List<T> getPreloadedItems() {
        return preloadedItems;
    }

    protected String getTagsFieldName() {
        return tagsFieldName;
    }

    public void setCloseKeyboardClosure(ExecuteOnViewClosure closeKeyboardClosure) {
        this.closeKeyboardClosure = closeKeyboardClosure;
    }

    public ExecuteOnViewClosure getCloseKeyboardClosure() {
        return closeKeyboardClosure;
    }

    // Each JSON object contributes only its first entry. The value is read as text and parsed, so
    // true or "true" sorts ascending, and any other value sorts descending. For example,
    // [{"title":true},{"updatedAt":false}] sorts by title ascending, then by updatedAt descending.
    public static ArrayList<FieldOrder> generateOrderArray(String order) {
        ArrayList<FieldOrder> resultFields = new ArrayList<>();
        Type listType = new TypeToken<List<JsonObject>>(){}.getType();

        List<JsonObject> orderedFields =  new Gson().fromJson(order, listType);
        for (JsonObject orderedField : orderedFields) {
            Map.Entry<String,JsonElement> entry = orderedField.entrySet().iterator().next();
            Boolean isAscending = Boolean.parseBoolean(entry.getValue().getAsString());
            resultFields.add(new FieldOrder(entry.getKey(), isAscending));
        }
        return resultFields;
    }

    // Set by the view while it is being torn down, so loading does not rethrow errors from a
    // closure that is going away.
    public void setDestroyingView(boolean destroyingView) {
        this.destroyingView = destroyingView;
    }

    public boolean isDestroyingView() {
        return destroyingView;
    }

    // Texts for the empty-favorites state, filled from JSON by Gson or set in code. Each string
    // getter turns the literal text "null" into a real null and stores it, so configuration can
    // clear a value that way.
    public class EmptyFavoritesParams {
        private static final String STRING_NULL_VALUE = "null";
        private String title;
        private String text;
        private String button;
        private Integer actorId;

        public @Nullable String getTitle() {
            if ((title != null) && (title.equals(STRING_NULL_VALUE))) {
                title = null;
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public @Nullable String getText() {
            if ((text != null) && (text.equals(STRING_NULL_VALUE))) {
                text = null;
            }
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public @Nullable String getButton() {
            if ((button != null) && (button.equals(STRING_NULL_VALUE))) {
                button = null;
            }
            return button;
        }

        public void setButton(@Nullable String button) {
            this.button = button;
        }

        public @Nullable Integer getActorId() {
            if ((actorId != null) && (actorId.equals(STRING_NULL_VALUE))) {
                actorId = null;
            }
            return actorId;
        }
    }

    // One sort key: the field name and whether to sort ascending.
    public static class FieldOrder {
        private String fieldName;
        private Boolean isAscending;

        public FieldOrder(String fieldName, Boolean isAscending) {
            this.fieldName = fieldName;
            this.isAscending = isAscending;
        }

        public Boolean getAscending() {
            return isAscending;
        }

        public String getFieldName() {
            return fieldName;
        }
    }
}
