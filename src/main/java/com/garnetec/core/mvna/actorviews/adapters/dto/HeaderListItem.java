package com.garnetec.core.mvna.actorviews.adapters.dto;

import com.garnetec.core.mvna.actorviews.adapters.base.BaseListItem;

/**
 * A date header of the chat, e.g. "Today", above that day's messages.
 */
public class HeaderListItem extends BaseListItem {

    private final String title;

    public HeaderListItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
