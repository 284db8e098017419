/*
 * Binds the generic catalog actor to plain BaseItem records by passing BaseItem.class to the base
 * constructor.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.dal.dto.BaseItem;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;

public class CatalogActor extends BaseCatalogActor<BaseItem> {
    public CatalogActor() {
        super(BaseItem.class);
    }
}
