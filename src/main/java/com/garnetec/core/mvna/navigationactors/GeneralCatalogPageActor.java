/*
 * Builds a catalog page that shows the children of one catalog item and opens another page of the
 * same kind when a child is chosen. initParams reads the "order" parameter into the order list,
 * and loadRelatedData later uses that list to sort the child query, so initParams must run first.
 * The query selects items whose parentId is this actor's object id and whose groupIds fit the
 * current user's groups. navigate runs on a background thread and uses the shared
 * BaseCatalogNavigation semaphore to allow one navigation at a time. A child with a deeplink opens
 * that URL; any other child becomes a new GeneralCatalogPageActor that inherits this page's order
 * string.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.BaseCatalogNavigation;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BasePageActor;
import com.garnetec.core.queries.ConditionValue;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class GeneralCatalogPageActor extends BasePageActor<GeneralCatalogItem> implements BaseCatalogNavigation<GeneralCatalogItem> {
    public static final String JSON_ORDER_KEY = "order";
    /**
     * When setOrder parses this value, it sorts by orderIndex ascending and then by title
     * ascending.
     */
    private static final String DEFAULT_ORDER = "[{\"orderIndex\":true}, {\"title\":true}]";
    /**
     * Holds this instance's order string, if its params had an order key. navigate passes that
     * value on to every child page.
     */
    private String orderString;
    private static final String TAG = GeneralCatalogPageActor.class.getSimpleName();

    private String configurationCss;
    private List<GeneralCatalogItem> generalCatalogChildItems;
    private String sessionFromNativeJson;
    private List<UserProfileItem> userProfiles;
    /**
     * setOrder only appends to this list. It is cleared only before the default order is applied
     * after a failed parse.
     */
    private ArrayList<BaseCatalogActor.FieldOrder> order = new ArrayList<>();

    public GeneralCatalogPageActor() {
        super(GeneralCatalogItem.class);
    }

    @Override
    protected boolean initParams() {
        boolean isInitializedSuccessfully = super.initParams();
        // A parse failure leaves orderString holding the bad text, so navigate still passes it on,
        // and each child falls back to the default in the same way. The failure does not change
        // the returned result.
        if (jsonDictionary.containsKey(JSON_ORDER_KEY)) {
            try {
                orderString = jsonDictionary.get(JSON_ORDER_KEY);
                setOrder(orderString);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
                // Entries added before the failure are removed first. For example,
                // "[{\"title\":true}, {}]" adds title and then throws on the empty object, and
                // without this clear the default order would be appended after title.
                order.clear();
                setOrder(DEFAULT_ORDER);
            }
        } else {
            setOrder(DEFAULT_ORDER);
        }
        return isInitializedSuccessfully;
    }

    @Override
    protected void loadRelatedData() {
        // When no item is loaded, the child list is never queried and stays null.
        if (getPageActorItem() == null) {
            return;
        }

        setUserProfiles(getPageActorItem().getUserProfiles());
        loadGeneralCatalogChildItems();
    }

    @Nullable
    public String getConfigurationCss() {
        // The common CSS is fetched again while the cached value is null or empty, so an empty
        // result is never kept.
        if (configurationCss == null || configurationCss.isEmpty()) {
            configurationCss = getCurrentCommonCSS();
        }
        return configurationCss;
    }

    @Nonnull
    public String getSessionFromNativeJson() {
        // Fetched only once the configuration manager is initialized. Before that, the stored
        // value is returned, or "" when there is none.
        if ((sessionFromNativeJson == null || sessionFromNativeJson.isEmpty()) && AppConfigurationManager.isInitialized()) {
            sessionFromNativeJson = AppConfigurationManager.getInstance().getSessionFromNativeJson(this);
        }
        return sessionFromNativeJson == null ? "" : sessionFromNativeJson;
    }

    /**
     * Whether favorites are enabled is decided per schema, using this actor's schema id.
     */
    public boolean isFavoritesEnabled() {
        return FavoritesManager.getInstance().isEnabledForCollection(getSchemaId());
    }

    /**
     * This dereferences getPageActorItem() without a null check, so the item must already be
     * loaded, as loadRelatedData ensures. When the children view type is hidden, no query runs and
     * the previous list, or null, is kept.
     */
    public void loadGeneralCatalogChildItems() {
        if (getPageActorItem().getChildrenViewType() == GeneralCatalogItem.ChildrenViewTypes.hidden) {
            return;
        }

        WhereQuery whereQuery = new WhereQuery().equals("parentId", getObjectId()).and(getGroupsFilterCondition());
        // Sort keys are added in the order the order list holds them.
        OrderedQuery query = setOrderByCondition(whereQuery);

        generalCatalogChildItems = CollectionManager.getItems(GeneralCatalogItem.class, getSchemaId(), query).getItems();
    }

    @Nonnull
    public WhereQuery getGroupsFilterCondition() {
        WhereQuery query = new WhereQuery();

        UserProfileItem userProfileItem = UserProfileManager.getInstance().getCurrentUserProfile();
        // For a user who has groups, the filter is containsAnyOrNullOrEmpty on groupIds with the
        // user's group ids. Otherwise only items with no groupIds field or an empty groupIds array
        // match.
        if (userProfileItem != null && userProfileItem.getGroupIdsList() != null && !userProfileItem.getGroupIdsList().isEmpty()) {
            query.containsAnyOrNullOrEmpty("groupIds", userProfileItem.getGroupIdsList().toArray());
        } else {
            query.notExists("groupIds").or().equals("groupIds", ConditionValue.EMPTY_ARRAY);
        }
        return query;
    }

    @Nullable
    public List<GeneralCatalogItem> getGeneralCatalogChildItems() {
        return generalCatalogChildItems;
    }

    @Override
    public void navigate(final NavigationController navigationController, final GeneralCatalogItem item) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                // tryAcquire does not block, so a selection made while another navigation holds
                // the permit is dropped.
                if (!BaseCatalogNavigation.navigationSemaphore.tryAcquire()) {
                    return;
                }

                if (item.getDeeplink() != null && !item.getDeeplink().isEmpty()) {
                    UrlResolver.openUrl(item.getDeeplink());

                    // Release the navigation lock after a short delay
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The permit is released only when none is available, so this task
                            // gives back at most one permit. The timer.cancel call then ends the
                            // timer's thread.
                            if (BaseCatalogNavigation.navigationSemaphore.availablePermits() == 0) {
                                BaseCatalogNavigation.navigationSemaphore.release();
                            }
                            timer.cancel();
                        }
                    }, 300);
                } else {
                    // The child page's params carry the item's id as objectId, its collection name
                    // as schemaId, and this page's order, or the default order when this page had
                    // none.
                    final JsonObject configurationParamsJson = new JsonObject();
                    configurationParamsJson.addProperty("objectId", item.getId());
                    configurationParamsJson.addProperty("schemaId", item.getCollectionName());
                    configurationParamsJson.addProperty("order", orderString != null ? orderString : DEFAULT_ORDER);
                    // The actor is looked up by its simple class name, so the child is configured
                    // again through initParams with these params.
                    BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {
                        {
                            setName(GeneralCatalogPageActor.class.getSimpleName());
                            setParamsString(configurationParamsJson.toString());
                        }
                    });
                    navigationController.navigateTo(actor);

                    // The permit is still held for 300 ms after navigateTo returns, which blocks
                    // repeated taps while the new page opens.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (BaseCatalogNavigation.navigationSemaphore.availablePermits() == 0) {
                                BaseCatalogNavigation.navigationSemaphore.release();
                            }
                            timer.cancel();
                        }
                    }, 300);
                }
            }
        });
    }

    @Nonnull
    private OrderedQuery setOrderByCondition(WhereQuery query) {
        OrderedQuery orderedQuery = new OrderedQuery(query);
        for (BaseCatalogActor.FieldOrder fieldOrder : order) {
            if (fieldOrder.getAscending()) {
                orderedQuery = orderedQuery.thenBy(fieldOrder.getFieldName());
            } else {
                orderedQuery = orderedQuery.thenByDescending(fieldOrder.getFieldName());
            }
        }
        return orderedQuery;
    }

    private void setOrder(String orderString) {
        Gson gson = new Gson();
        Type token = new TypeToken<List<JsonObject>>() {
        }.getType();
        // Non-array JSON makes Gson throw, and a JSON null gives a null list, which fails in the
        // loop below. Both cases reach the catch in initParams.
        List<JsonObject> orderList = gson.fromJson(orderString, token);

        for (JsonObject jsonObject : orderList) {
            // Only the first key of each object is read. An empty object throws
            // NoSuchElementException.
            Map.Entry<String, JsonElement> entry = jsonObject.entrySet().iterator().next();
            // parseBoolean is true only for "true" in any letter case, so {"title":false} and
            // {"title":"yes"} both sort title descending. A nested object or array value throws in
            // getAsString.
            Boolean isAscending = Boolean.parseBoolean(entry.getValue().getAsString());
            order.add(new BaseCatalogActor.FieldOrder(entry.getKey(), isAscending));
        }
    }

    public void setUserProfiles(List<UserProfileItem> userProfiles) {
        // User activity is requested only when the activity indicator is enabled and the list has
        // at least one profile. Profiles without a user id are skipped, and if none has one, no
        // request is made.
        if ((UserProfileManager.getInstance().isActivityIndicatorEnabled()) && (userProfiles != null) && (userProfiles.size() > 0)) {
            List<Integer> userIds = new ArrayList<>();
            for (UserProfileItem profile : userProfiles) {
                if (profile.getUserId() != null) {
                    userIds.add(profile.getUserId());
                }
            }
            if (userIds.size() > 0) {
                UserProfileManager.getInstance().getUsersActivity(userIds);
                userIds.clear();
            }
        }
        // The list is stored even when it is null or empty.
        this.userProfiles = userProfiles;
    }

    @Nullable
    public List<UserProfileItem> getUserProfiles() {
        return userProfiles;
    }
}
