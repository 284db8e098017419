/*
 * Events catalog list item holding only a title string, set in the constructor and read back
 * through getTitle.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

public class EventsCatalogTitleItem implements EventsCatalogRecyclerViewItem {


    private String title;

    public EventsCatalogTitleItem(String title){
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
