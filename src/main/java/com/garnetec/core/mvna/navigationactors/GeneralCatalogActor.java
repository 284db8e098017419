/*
 * Lists GeneralCatalogItem records and opens the one the user taps. In plain browsing the query is
 * limited to top-level items, meaning those with no parentId. With favorites or a search string it
 * falls back to the base filter, searches the title, subtitle and description, and ranks matches
 * by weighted similarity. initParams reads an optional sort order and the children view type,
 * which navigate and subclasses read later. navigate runs on a background thread and either opens
 * the item's deeplink or pushes a GeneralCatalogPageActor for it, guarded by the shared
 * navigationSemaphore so that overlapping taps are dropped.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.mvna.interfaces.BaseCatalogNavigation;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.google.gson.JsonObject;

import java.util.TimerTask;

import javax.annotation.Nonnull;

public class GeneralCatalogActor extends BaseCatalogActor<GeneralCatalogItem> implements BaseCatalogNavigation<GeneralCatalogItem> {
    private static final String TAG = GeneralCatalogActor.class.getSimpleName();

    protected static final String JSON_CHILDREN_VIEW_TYPE_KEY = "childrenViewType";
    private GeneralCatalogItem.ChildrenViewTypes childrenViewType;
    /**
     * Sorts by orderIndex, then by title. It serves as this actor's default order and as the order
     * passed to opened pages when no order parameter was given.
     */
    private static final String DEFAULT_ORDER = "[{\"orderIndex\":true}, {\"title\":true}]";
    private String orderString;

    public GeneralCatalogActor() {
        super(GeneralCatalogItem.class);
    }

    @Override
    protected boolean initParams() {
        // needRefreshView starts from the base result and can only be cleared in this method.
        boolean needRefreshView = super.initParams();

        if (jsonDictionary.containsKey("order")) {
            try {
                // Kept as the raw JSON string; navigate forwards it unchanged to the page actor.
                orderString = jsonDictionary.get("order");
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        if (jsonDictionary.containsKey(JSON_CHILDREN_VIEW_TYPE_KEY)) {
            try {
                String enumString = jsonDictionary.get(JSON_CHILDREN_VIEW_TYPE_KEY);
                GeneralCatalogItem.ChildrenViewTypes value = GeneralCatalogItem.ChildrenViewTypes.getFromString(enumString);
                setChildrenViewType(value);
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
                // An unparsable value falls back to noIcon, the same as when the key is absent.
                setChildrenViewType(GeneralCatalogItem.ChildrenViewTypes.noIcon);
            }
            // The tabs view type forces false, whatever the base class returned.
            if (getChildrenViewType() == GeneralCatalogItem.ChildrenViewTypes.tabs)
                needRefreshView = false;
        }
        else
        {
            setChildrenViewType(GeneralCatalogItem.ChildrenViewTypes.noIcon);
        }
        return needRefreshView;
    }

    @Override
    @Nonnull
    protected WhereQuery setFilterCondition(WhereQuery whereQuery)
    {
        // Favorites and search span every level of the catalog, so the top-level restriction is
        // skipped.
        if (isFavoritesOnly() || isFavoritesOnlyByTag() || (getSearchString() != null && !getSearchString().isEmpty()))
            return super.setFilterCondition(whereQuery);

        // getFieldFilterCondition adds the field filters onto this condition, which then replaces
        // the query's global condition.
        WhereQuery parentCategoryFilterCondition = new WhereQuery().notExists("parentId");
        getFieldFilterCondition(parentCategoryFilterCondition);
        return whereQuery.setGlobalCondition(parentCategoryFilterCondition);
    }

    @Override
    @Nonnull
    protected WhereQuery setWhereCondition(WhereQuery whereQuery)
    {
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            // The words from getSearchWorldsArray are matched against the three text fields.
            whereQuery.search(
                    new String[]{
                            GeneralCatalogItem.TITLE_FIELD,
                            GeneralCatalogItem.SUBTITLE_FIELD,
                            GeneralCatalogItem.DESCRIPTION_FIELD
                    },
                    getSearchWorldsArray());
        }

        return getGroupsFilterCondition(whereQuery);
    }

    @Override
    @Nonnull
    protected OrderedQuery setOrderByCondition(WhereQuery whereQuery)
    {
        OrderedQuery result = super.setOrderByCondition(whereQuery);
        // With a search, similarity to the search string is added after the base ordering, in
        // descending order, weighting the title 2 and the subtitle and description 1 each.
        if (getSearchString() != null && !getSearchString().isEmpty())
            result = result.addSimilarityOperation(
                    "desc",
                    new String[]{
                            GeneralCatalogItem.TITLE_FIELD,
                            GeneralCatalogItem.SUBTITLE_FIELD,
                            GeneralCatalogItem.DESCRIPTION_FIELD
                    },
                    new Integer[]{2, 1, 1},
                    this.getSearchString());

        return result;
    }

    @Override
    public void navigate(final NavigationController navigationController, final GeneralCatalogItem item) {
        // The work leaves the calling thread; item and navigationController are captured and used
        // from the background task.
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                // tryAcquire does not wait. If another navigation holds this static semaphore,
                // which is shared across catalog navigations, the tap is logged and dropped
                // without releasing anything.
                if (!BaseCatalogNavigation.navigationSemaphore.tryAcquire()) {
                    GarnetecLogger.logInfo("GCA_NT", "Try navigate to item:" + item.getId() + " navigationSemaphore: locked");
                    return;
                } else {
                    GarnetecLogger.logInfo("GCA_NT", "Navigate to item:" + item.getId() + " navigationSemaphore: unlocked");
                }
                if (getCloseKeyboardClosure() != null) {
                    getCloseKeyboardClosure().execute();
                }
                // A non-empty deeplink takes precedence over opening the item's catalog page, and
                // the semaphore is still released by the timer below.
                if (item.getDeeplink() != null && !item.getDeeplink().isEmpty()) {
                    UrlResolver.openUrl(item.getDeeplink());
                    java.util.Timer timer = new java.util.Timer(); //release the semaphore if it is still held after 300 ms
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (BaseCatalogNavigation.navigationSemaphore.availablePermits() == 0) {
                                GarnetecLogger.logInfo("GCA_NT", "Release semaphore for item:" + item.getId() + " by deeplink");
                                BaseCatalogNavigation.navigationSemaphore.release();
                            }
                        }
                    }, 300);
                    return;
                }

                final JsonObject configurationParamsJson = new JsonObject();
                // The page actor receives the item id, the item's collection name as schemaId, and
                // this actor's order or DEFAULT_ORDER.
                configurationParamsJson.addProperty("objectId", item.getId());
                configurationParamsJson.addProperty("schemaId", item.getCollectionName());
                String order = orderString != null ? orderString : DEFAULT_ORDER;
                configurationParamsJson.addProperty("order", order);

                BaseNavigationActor catalogPageActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                    setName(GeneralCatalogPageActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }});

                // The release timer is scheduled only after navigateTo returns, so the 300 ms are
                // counted from that point.
                navigationController.navigateTo(catalogPageActor);
                java.util.Timer timer = new java.util.Timer(); //release the semaphore if it is still held after 300 ms
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (BaseCatalogNavigation.navigationSemaphore.availablePermits() == 0) {
                            GarnetecLogger.logInfo("GCA_NT", "Release semaphore for item:" + item.getId() + " by navigated");
                            BaseCatalogNavigation.navigationSemaphore.release();
                        }
                    }
                }, 300);
            }
        });
    }

    protected void setChildrenViewType(GeneralCatalogItem.ChildrenViewTypes value) {
        childrenViewType = value;
    }

    public GeneralCatalogItem.ChildrenViewTypes getChildrenViewType() {
        return childrenViewType;
    }

    @Override
    protected String getDefaultOrder() {
        return DEFAULT_ORDER;
    }
}
