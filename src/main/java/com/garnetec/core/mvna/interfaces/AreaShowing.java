/*
 * Single-method contract that returns an AreaCatalogItem from the implementing object.
 */
package com.garnetec.core.mvna.interfaces;

import com.garnetec.core.dal.dto.AreaCatalogItem;

public interface AreaShowing {

    public AreaCatalogItem getArea();
}
