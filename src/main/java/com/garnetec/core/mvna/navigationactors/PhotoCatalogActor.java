/*
 * Lists photo catalog entries from a collection schema, building on the base catalog's query
 * pipeline. The filter step keeps only entries that have an image and no parent, so the list shows
 * top-level items. A non-empty search string adds a title and subtitle search and a similarity
 * sort on top of the base order. Selecting an item opens a photo viewer modally over the root
 * actor, and a separate count query tells how many images an item groups.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.PhotoCatalogItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.gson.JsonObject;

import javax.annotation.Nonnull;

public class PhotoCatalogActor extends BaseCatalogActor<PhotoCatalogItem> {

    /**
     * Fallback sort when no order is configured: orderIndex, then publishedAt, then title, each
     * with the boolean direction flag given in the JSON.
     */
    private static final String DEFAULT_ORDER = "[{\"orderIndex\":true}, {\"publishedAt\":false}, {\"title\":true}]";

    public PhotoCatalogActor() {
        super(PhotoCatalogItem.class);
    }

    @Nonnull
    @Override
    protected WhereQuery setWhereCondition(WhereQuery whereQuery) {
        // Searches only title and subtitle, and only when the search string is non-empty; the
        // group filter always applies afterwards.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            String[] schemaFields = new String[]{PhotoCatalogItem.TITLE_FIELD, PhotoCatalogItem.SUBTITLE_FIELD};
            whereQuery.search(schemaFields, getSearchWorldsArray());
        }
        return getGroupsFilterCondition(whereQuery);
    }

    @Nonnull
    @Override
    protected OrderedQuery setOrderByCondition(WhereQuery whereQuery) {
        OrderedQuery orderedQuery = super.setOrderByCondition(whereQuery);
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            String[] properties = new String[]{PhotoCatalogItem.TITLE_FIELD, PhotoCatalogItem.SUBTITLE_FIELD};
            // Title matches weigh twice as much as subtitle matches in the descending similarity
            // sort added after the base ordering.
            Integer[] weights = new Integer[]{2, 1};
            return orderedQuery.addSimilarityOperation("desc", properties, weights, getSearchString());
        }
        return orderedQuery;
    }

    @Nonnull
    @Override
    protected WhereQuery setFilterCondition(WhereQuery whereQuery) {
        // Entries with a parent are child photos and are hidden from the list; field filters are
        // added to the same condition before it becomes the global one.
        WhereQuery filterQuery = new WhereQuery()
                .exists(PhotoCatalogItem.IMAGE_FILE_ID_FIELD)
                .notExists(PhotoCatalogItem.PARENT_ID_FIELD);
        getFieldFilterCondition(filterQuery);
        return whereQuery.setGlobalCondition(filterQuery);
    }

    @Override
    protected String getDefaultOrder() {
        return DEFAULT_ORDER;
    }

    public int getItemChildCount(@Nonnull PhotoCatalogItem item) {
        WhereQuery itemsCount = new WhereQuery()
                .exists(PhotoCatalogItem.IMAGE_FILE_ID_FIELD)
                .equals(PhotoCatalogItem.PARENT_ID_FIELD, item.getId());
        // Counts the images whose parent is this item and adds one for the item itself, e.g. four
        // children give 5.
        return CollectionManager.getItemsCount(PhotoCatalogItem.class, getSchemaId(), itemsCount) + 1;
    }

    public void navigateTo(PhotoCatalogItem item) {
        final JsonObject paramsJson = new JsonObject();
        // The viewer receives the item id and its collection name as schemaId through a JSON
        // parameter string.
        paramsJson.addProperty("objectId", item.getId());
        paramsJson.addProperty("schemaId", item.getCollectionName());
        BaseNavigationActor photoCatalogActor =
                NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                    setName(PhotoViewerActor.class.getSimpleName());
                    setParamsString(paramsJson.toString());
                }});
        GarnetecIoC.resolve(ApplicationLifecycleManager.class)
                .getRootActor().presentModalActor(photoCatalogActor);
    }

    public boolean itemHasNoText(PhotoCatalogItem item) {
        // True only when title and subtitle are both empty and there is no publish date.
        return item.getTitle().isEmpty() &&
                item.getSubtitle().isEmpty() &&
                item.getPublishedAtDate() == null;
    }
}
