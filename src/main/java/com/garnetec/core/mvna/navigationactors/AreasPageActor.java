/*
 * Backs the page for one area. loadRelatedData gathers this area's agenda items from each
 * collection that references this schema, along with the area's direct child areas, and caches
 * both in fields that the getters return. Agenda items are filtered by a query, merged across
 * collections and sorted again in memory. The participants of those items feed a user activity
 * lookup when that indicator is enabled. Choosing a child area opens another page of this same
 * actor type for that area.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.ReferencesManager;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BasePageActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Areas Page Actor
 */
public class AreasPageActor extends BasePageActor<AreaCatalogItem> {
    /**
     * Cached result of getCurrentCommonCSS; an empty string counts as unset, so it is fetched
     * again on the next read.
     */
    private String configurationCss;
    /**
     * Null until loadRelatedData runs, and still null afterwards when no collection references
     * this schema or none returned an item list.
     */
    private List<AgendaItem> agendaItems;
    /**
     * Whatever the child lookup returned, which may itself be null.
     */
    private List<AreaCatalogItem> areaChildItems;
    private String sessionFromNativeJson;

    public AreasPageActor() {
        super(AreaCatalogItem.class);
    }

    @Override
    protected void loadRelatedData() {
        loadAgendaItems();
        loadAreaChildItems();
    }

    @Nullable
    public String getConfigurationCss() {
        if (configurationCss == null || configurationCss.isEmpty()) {
            configurationCss = getCurrentCommonCSS();
        }

        return configurationCss;
    }

    @Nonnull
    public String getSessionFromNativeJson() {
        // Nothing is fetched before the configuration manager is initialized, and an empty value
        // is not cached, so it is fetched again on later calls.
        if ((sessionFromNativeJson == null || sessionFromNativeJson.isEmpty()) && AppConfigurationManager.isInitialized()) {
            sessionFromNativeJson = AppConfigurationManager.getInstance().getSessionFromNativeJson(this);
        }

        // Null is mapped to an empty string to keep the Nonnull contract.
        return sessionFromNativeJson == null ? "" : sessionFromNativeJson;
    }

    /**
     * Checks if favorites enabled for the collection
     */
    public boolean isFavoritesEnabled() {
        return FavoritesManager.getInstance().isEnabledForCollection(getSchemaId());
    }

    /**
     * Loads agenda items of this area that start today or later, or that ended within the last week
     */
    private void loadAgendaItems() {
        List<String> collectionsIds = ReferencesManager.getCollectionIdsWithRef(getSchemaId(), AgendaItem.class);
        // Midnight is taken in GMT, not the device zone, so the cut-off is the start of the
        // current GMT day.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date actualNow = calendar.getTime();
        // Calendar is lenient by default, so a day of year below 1 rolls back into the previous
        // year; for example, day 3 minus 7 lands in late December.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
        Date weekAgoNow = calendar.getTime();

        // Three OR branches, each with the group filter and all inside the area-id global
        // condition: the item begins at or after today's midnight; it ends within the last seven
        // days; or it has a begin but no end and began within the last seven days. The server-side
        // order is superseded by the in-memory sort below.
        OrderedQuery sortFilterQuery = new WhereQuery().setGlobalCondition(new WhereQuery().equals(AgendaItem.AREA_ID_FIELD, getObjectId()))
                .exists(AgendaItem.BEGIN_AT_FIELD).greaterThanOrEqual(AgendaItem.BEGIN_AT_FIELD, actualNow).and(BaseCatalogActor.getGroupsFilterCondition())
                .or().exists(AgendaItem.END_AT_FIELD).greaterThanOrEqual(AgendaItem.END_AT_FIELD, weekAgoNow).and(BaseCatalogActor.getGroupsFilterCondition())
                .or().exists(AgendaItem.BEGIN_AT_FIELD).notExists(AgendaItem.END_AT_FIELD).and(BaseCatalogActor.getGroupsFilterCondition()).greaterThanOrEqual(AgendaItem.BEGIN_AT_FIELD, weekAgoNow)
                .orderBy(AgendaItem.BEGIN_AT_FIELD).thenBy("orderIndex").thenBy(AgendaItem.TITLE_FIELD);

        // Stays null until some collection returns a non-null list, so null means nothing was
        // found, while an empty list means collections answered with no items.
        List<AgendaItem> agendaItemsResult = null;

        if (collectionsIds != null) {
            List<Integer> creatorsIds = new LinkedList<>();

            for (String collectionId : collectionsIds) {
                CollectionItems<AgendaItem> result = CollectionManager.getItems(AgendaItem.class, collectionId, sortFilterQuery);
                if (result.getItems() != null) {
                    if (agendaItemsResult == null) {
                        agendaItemsResult = new LinkedList<>();
                    }

                    // Distinct ids of this collection's items, sent with the collection id to
                    // fetch participant ids; duplicates across collections are not removed from
                    // creatorsIds.
                    List<String> creatorsUserIds = new LinkedList<>();
                    for (AgendaItem item : result.getItems()) {
                        if (!creatorsUserIds.contains(item.getId())) {
                            creatorsUserIds.add(item.getId());
                        }
                    }

                    creatorsIds.addAll(EventMembershipsManager.getInstance().getParticipantsIdsList(collectionId, creatorsUserIds));
                    creatorsUserIds.clear();

                    agendaItemsResult.addAll(result.getItems());
                }
            }

            // Activity is only requested when there are participant ids and the indicator is
            // switched on.
            if (!creatorsIds.isEmpty() && UserProfileManager.getInstance().isActivityIndicatorEnabled()) {
                UserProfileManager.getInstance().getUsersActivity(creatorsIds);
            }

            creatorsIds.clear();
        }

        if (agendaItemsResult != null && !agendaItemsResult.isEmpty()) {
            // Puts a later begin first, and an item with a begin before one without. Ties go to
            // the lower orderIndex, with non-null before null, then to title ignoring case. For
            // example, begins of 10:00 and 09:00 put the 10:00 item first, and equal begins with
            // order indexes 2 and 5 put 2 first.
            Collections.sort(agendaItemsResult, new Comparator<AgendaItem>() {
                @Override
                public int compare(AgendaItem lhs, AgendaItem rhs) {
                    if (lhs.getBeginAt() != null
                                    && (rhs.getBeginAt() == null ||
                                    lhs.getBeginAt().getTime() > rhs.getBeginAt().getTime())) {
                                return -1;
                            } else if (rhs.getBeginAt() != null
                                    && (lhs.getBeginAt() == null ||
                                    lhs.getBeginAt().getTime() < rhs.getBeginAt().getTime())) {
                                return 1;
                            } else if (rhs.getOrderIndex() == null && lhs.getOrderIndex() != null) {
                                return -1;
                            } else if (lhs.getOrderIndex() == null && rhs.getOrderIndex() != null) {
                                return 1;
                    } else if ((lhs.getOrderIndex() != null && rhs.getOrderIndex() != null &&
                            lhs.getOrderIndex() < rhs.getOrderIndex())) {
                        return -1;
                    } else if ((lhs.getOrderIndex() != null && rhs.getOrderIndex() != null &&
                            lhs.getOrderIndex() > rhs.getOrderIndex())) {
                        return 1;
                            } else {
                                return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
                        }
                }
            });
        }

            agendaItems = agendaItemsResult;
    }

    /**
     * Get agenda items
     *
     * @return Agenda items
     */
    @Nullable
    public List<AgendaItem> getAgendaItems() {
        return agendaItems;
    }

    /**
     * Loads area child items
     */
    private void loadAreaChildItems() {
        // Only direct children: items in this area's own schema whose parentId equals this area's
        // object id.
        OrderedQuery sortFilterQuery = new WhereQuery()
                .equals("parentId", getObjectId())
                .orderBy("orderIndex").thenBy(AreaCatalogItem.TITLE_FIELD);

        CollectionItems<AreaCatalogItem> result = CollectionManager.getItems(AreaCatalogItem.class, getSchemaId(), sortFilterQuery);
        // May be null, which getAreaChildItems passes on unchanged.
        areaChildItems = result.getItems();
    }

    /**
     * Get area child items
     *
     * @return Area child items
     */
    @Nullable
    public List<AreaCatalogItem> getAreaChildItems() {
        return areaChildItems;
    }

    /**
     * Navigate to the page of the given area
     *
     * @param item Target area
     */
    public void navigateTo(final AreaCatalogItem item) {
        // The params carry the target's id as objectId and its collection name as schemaId.
        final JsonObject configurationParamsJson = new JsonObject();
        configurationParamsJson.addProperty("objectId", item.getId());
        configurationParamsJson.addProperty("schemaId", item.getCollectionName());

        BaseNavigationActor targetActor;

        // The configuration names this class, so the target is another areas page actor built from
        // these params.
        targetActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {
            {
                setName(AreasPageActor.class.getSimpleName());
                setParamsString(configurationParamsJson.toString());
            }
        });

        getNavigationController().navigateTo(targetActor);
    }
}
