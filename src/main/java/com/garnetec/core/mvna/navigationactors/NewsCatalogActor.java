/*
 * Drives a paged list of news items plus an optional banner list read from a second collection
 * named in the actor's parameters. initParams picks up the banner collection id and its sort
 * rules. Each loadItems call decides whether banners should be fetched and whether their cache is
 * bypassed, and the preprocess hooks read that decision. Each loaded batch also prefetches images
 * at screen width and preloads ratings, comment counts and view info. Search text matches the
 * title, subtitle and description fields and ranks results by weighted similarity.
 */
package com.garnetec.core.mvna.navigationactors;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.NewsBannerItem;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.dal.dto.UpdateInfo;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.NewItemReturner;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.garnetec.core.utilities.viewtracking.ObjectViewsBadgesManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class NewsCatalogActor extends BaseCatalogActor<NewsCatalogItem> implements NewItemReturner {
    private static final String TAG = NewsCatalogActor.class.getSimpleName();
    /**
     * Same one-key-per-object JSON shape that setBannerOrder parses: orderIndex true, publishedAt
     * false, then title true.
     */
    private static final String DEFAULT_ORDER =
            "[{\"orderIndex\":true}, {\"publishedAt\":false}, {\"title\":true}]";
    public static final String LOCALIZATION_EMPTY_PLACEHOLDER_TITLE_KEY = "EmptyPlaceholderTitle";
    public static final String JSON_BANNER_SCHEMA_ID_KEY = "bannersSchemaId";
    private static final String BANNER_DEFAULT_ORDER = "[{\"orderIndex\":true}, {\"createdAt\":false}]";
    private String bannerSchemaId;
    /**
     * Stays empty unless initParams found a banner collection id.
     */
    private ArrayList<FieldOrder> bannerOrder = new ArrayList<>();
    /**
     * Mirrors the pull-to-refresh flag of the latest loadItems call, so a manual refresh also
     * bypasses the cache for banners.
     */
    private boolean ignoreBannersCache = false;

    private Boolean ratingEnabled;
    private Boolean favoritesEnabled;
    /**
     * Set by loadItems before each load and read by both preprocess hooks.
     */
    private boolean preprocessLoadBanners;
    private NewsBannerTuple newsBannerTuple;
    private ExecuteOnViewClosure onCollectionLoadClosure;

    public NewsCatalogActor() {
        super(NewsCatalogItem.class);
    }

    @Override
    protected boolean initParams() {
        boolean hasParams = super.initParams();
        // Errors are logged rather than thrown, so a bad banner entry does not stop the catalog
        // from initialising; the return value reflects only the base parameters.
        if(jsonDictionary.containsKey(JSON_BANNER_SCHEMA_ID_KEY)) {
            try {
                setBannerSchemaId(jsonDictionary.get(JSON_BANNER_SCHEMA_ID_KEY));
                setBannerOrder(BANNER_DEFAULT_ORDER);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
        return hasParams;
    }

    @Override
    public synchronized void loadItems(boolean ignoreSearchBuffer, boolean isPullToRefresh) {
        // A load counts as fresh when the search buffer is ignored or no load count is recorded
        // (null or zero). Only then does the closure run, and banners are requested only if the
        // banner collection id is also non-empty. Any other load clears the flag, so it does not
        // refetch banners.
        if(ignoreSearchBuffer || getLoadItemsCount() == null || getLoadItemsCount().intValue() == 0) {
            if (onCollectionLoadClosure != null) {
                onCollectionLoadClosure.execute();
            }
            setPreprocessLoadBanners((getBannerSchemaId() != null && !getBannerSchemaId().isEmpty()));
        } else {
            setPreprocessLoadBanners(false);
        }
        // Set before the base load runs, so any banner fetch during that load sees the current
        // refresh state.
        setIgnoreBannersCache(isPullToRefresh);
        super.loadItems(ignoreSearchBuffer, isPullToRefresh);
    }

    @Override
    @Nonnull
    protected WhereQuery setWhereCondition(@Nullable WhereQuery query) {
        // The search words are matched across all three text fields, and the group filter is
        // applied whether or not a search is active.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            query.search(new String[]{NewsCatalogItem.TITLE_FIELD, NewsCatalogItem.SUBTITLE_FIELD, NewsCatalogItem.DESCRIPTION_FIELD}, getSearchWorldsArray());
        }
        return getGroupsFilterCondition(query);
    }

    @Nonnull
    @Override
    protected OrderedQuery setOrderByCondition(@Nullable WhereQuery where) {
        OrderedQuery orderedQuery = super.setOrderByCondition(where);
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            // On top of the base ordering, search results are ranked by descending similarity.
            // Title carries weight 2 and subtitle and description weight 1 each, so a title match
            // counts double.
            orderedQuery = orderedQuery.addSimilarityOperation(
                    "desc",
                    new String[]{
                            NewsCatalogItem.TITLE_FIELD,
                            NewsCatalogItem.SUBTITLE_FIELD,
                            NewsCatalogItem.DESCRIPTION_FIELD},
                    new Integer[]{2, 1, 1},
                    getSearchString());
        }
        return orderedQuery;
    }

    @Override
    public void preprocessEmptyCollection() {
        // Banners are fetched even when no items come back, so an empty catalog can still show
        // them.
        if (isPreprocessLoadBanners()) {
            loadBanners();
        }
    }

    @Override
    public List<NewsCatalogItem> preprocessLoadedItems(List<NewsCatalogItem> loadedItems) {
        List<String> itemIdList = new LinkedList<>();
        // The screen width in pixels sets the width of each prefetched image URI. Reading it needs
        // the current activity from the lifecycle manager.
        WindowManager wm = (WindowManager) GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        for (NewsCatalogItem item : loadedItems) {
            item.getTagTitles();
            // Duplicate ids are skipped, so each id appears once in the batched requests below.
            if (!itemIdList.contains(item.getId())) {
                itemIdList.add(item.getId());
            }
            if (item.getImageFileId() != null && !item.getImageFileId().isEmpty()) {
                Uri uri = GarnetecServiceClient.getBackendImageUri(item.getImageFileId(), displaymetrics.widthPixels, null);
                if (uri != null) {
                    // Images go to the disk cache ahead of display. Items with no image id, or
                    // whose URI comes back null, are skipped.
                    Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(uri), null);
                }
            }
        }
        // Ratings and comment counts are loaded only for collections that have those features.
        // View info is preloaded for every batch, and this collection's view badges are cleared
        // each time.
        if (isRatingEnabled()) {
            RatingsManager.getInstance().loadRatings(getSchemaId(), itemIdList.toArray(new String[itemIdList.size()]));
        }
        if (CommentsManager.getInstance().isEnabledForCollectionAndItem(getSchemaId(), null)) {
            CommentsManager.getInstance().preloadCommentsCount(getSchemaId(), itemIdList.toArray(new String[itemIdList.size()]));
        }
        ObjectViewsManager.getInstance().preloadViewInfo(getSchemaId(), itemIdList.toArray(new String[itemIdList.size()]));
        ObjectViewsBadgesManager.getInstance().removeBadgesCount(getSchemaId());

        itemIdList.clear();
        if (isPreprocessLoadBanners()) {
            loadBanners();
        }
        return loadedItems;
    }

    /**
     * The deep link is opened on a background thread, and a banner with an empty link does
     * nothing.
     */
    public void navigateToBanner(final NewsBannerItem bannerItem){
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (!bannerItem.getDeepLink().isEmpty()) {
                        UrlResolver.openUrl(bannerItem.getDeepLink());
                }
            }
        });
    }

    //region Banners
    private void loadBanners() {
        // Banners share the catalog's group filter but use their own collection id and sort rules.
        // The cache is skipped when the current load is a pull-to-refresh, and the result replaces
        // any earlier tuple.
        WhereQuery where = new WhereQuery();
        where = getGroupsFilterCondition(where);
        OrderedQuery orderedWhere = setOrderByCondition(where, getBannerOrder());
        CollectionItems<NewsBannerItem> bannerItems = CollectionManager.getItems(NewsBannerItem.class, getBannerSchemaId(), orderedWhere, isIgnoreBannersCache());
        setNewsBannerTuple(new NewsBannerTuple(bannerItems.getItems()));
    }

    /**
     * Holder for the banner list from loadBanners, which callers read through getNewsBannerTuple.
     */
    public class NewsBannerTuple {

        private List<NewsBannerItem> bannerItems;

        public NewsBannerTuple(List<NewsBannerItem> items) {
            setBannerItems(items);
        }

        public List<NewsBannerItem> getBannerItems() {
            return bannerItems;
        }

        private void setBannerItems(List<NewsBannerItem> bannerItems) {
            this.bannerItems = bannerItems;
        }
    }
    //endregion Banners

    public boolean isRatingEnabled() {
        // True when the ratings manager has settings for this collection. The answer is computed
        // once and kept for the actor's lifetime.
        if (ratingEnabled == null) {
            ratingEnabled = RatingsManager.getInstance().getSettingsForCollection(getSchemaId()) != null;
        }
        return ratingEnabled;
    }

    public boolean isFavoritesEnabled() {
        if (favoritesEnabled == null) {
            favoritesEnabled = FavoritesManager.getInstance().isEnabledForCollection(getSchemaId());
        }
        return favoritesEnabled;
    }

    private void setBannerSchemaId(String bannerSchemaId) {
        this.bannerSchemaId = bannerSchemaId;
    }

    public String getBannerSchemaId() {
        return bannerSchemaId;
    }

    private void setPreprocessLoadBanners(boolean preprocessLoadBanners) {
        this.preprocessLoadBanners = preprocessLoadBanners;
    }

    private boolean isPreprocessLoadBanners() {
        return preprocessLoadBanners;
    }

    /**
     * Each array element is read as an object whose first key names the field and whose value,
     * parsed as a boolean, becomes the asc flag. For BANNER_DEFAULT_ORDER this gives orderIndex
     * with true, then createdAt with false. Any value other than "true" becomes false, and the
     * entries are appended to the list.
     */
    private void setBannerOrder(String orderBy) {
        Gson gson = new Gson();
        List<JsonObject> orderList = gson.fromJson(orderBy, new TypeToken<List<JsonObject>>() {
        }.getType());
        for (JsonObject obj : orderList) {
            Map.Entry<String, JsonElement> firstSort = obj.entrySet().iterator().next();
            Boolean asc = Boolean.parseBoolean(firstSort.getValue().getAsString());
            bannerOrder.add(new FieldOrder(firstSort.getKey(), asc));
        }
    }

    @Nonnull
    private ArrayList<FieldOrder> getBannerOrder() {
        return bannerOrder;
    }

    public NewsBannerTuple getNewsBannerTuple() {
        return newsBannerTuple;
    }

    private void setNewsBannerTuple(NewsBannerTuple newsBannerTuple) {
        this.newsBannerTuple = newsBannerTuple;
    }

    private void setIgnoreBannersCache(boolean ignoreBannersCache) {
        this.ignoreBannersCache = ignoreBannersCache;
    }

    private boolean isIgnoreBannersCache() {
        return ignoreBannersCache;
    }

    @Nullable
    @Override
    public NewsCatalogItem getNewItem() {
        // Reuses the catalog's current ordered query to ask for update info, and the first entry
        // becomes a stub item holding only the collection name and id. The method returns null
        // when there is no ordered query yet or no update info comes back.
        OrderedQuery orderQuery = getOrderedQuery();
        if (orderQuery != null) {
            List<UpdateInfo> updateInfoList = CollectionManager.getItemsUpdateInfo(getSchemaId(), orderQuery);
            if (updateInfoList != null && updateInfoList.size() > 0) {
                NewsCatalogItem item = new NewsCatalogItem();
                item.setCollectionName(getSchemaId());
                item.setId(updateInfoList.get(0).getId());
                return item;
            }
        }
        return null;
    }

    public void setOnCollectionLoadClosure(ExecuteOnViewClosure onCollectionLoadClosure) {
        this.onCollectionLoadClosure = onCollectionLoadClosure;
    }

    @Override
    protected String getDefaultOrder() {
        return DEFAULT_ORDER;
    }
}
