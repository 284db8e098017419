package com.garnetec.core.mvna.actorviews.adapters.dto;

import com.garnetec.core.mvna.actorviews.adapters.base.BaseListItem;

/**
 * The "unread messages" divider of the chat, above the first unread message.
 */
public class HeaderNotReadListItem extends BaseListItem {

    private final String title;

    public HeaderNotReadListItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
