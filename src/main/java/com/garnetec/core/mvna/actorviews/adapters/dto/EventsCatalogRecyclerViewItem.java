/*
 * Empty marker type; EventsCatalogTitleItem implements it to join the events catalog list.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

public interface EventsCatalogRecyclerViewItem {

}
