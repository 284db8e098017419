/*
 * Common type for agenda list rows, both event entries and section titles.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

public interface AgendaCatalogRecyclerViewItem {

}
