/*
 * Section heading row in the agenda list, holding only a title fixed at construction.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

public class AgendaCatalogTitleItem implements AgendaCatalogRecyclerViewItem {
    private String title;

    public AgendaCatalogTitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
