package com.garnetec.core.mvna.actorviews;

import com.garnetec.core.dal.dto.BaseItem;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.navigationactors.CatalogActor;

/**
 * Catalog Actor represents ui for rendering list of catalog items
 */
public class CatalogActorView extends BaseCatalogActorView<BaseItem, CatalogActor> {
}
