/*
 * Base row model that data-binding layouts can observe through BaseObservable; it carries a
 * MessengerChatAdapter reference that callers set and read.
 */
package com.garnetec.core.mvna.actorviews.adapters.base;

import androidx.databinding.BaseObservable;

import com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter;

public class BaseListItem extends BaseObservable {
    private MessengerChatAdapter chatAdapter;

    public void setChatAdapter(MessengerChatAdapter chatAdapter) {
        this.chatAdapter = chatAdapter;
    }

    public MessengerChatAdapter getChatAdapter() {
        return chatAdapter;
    }
}
