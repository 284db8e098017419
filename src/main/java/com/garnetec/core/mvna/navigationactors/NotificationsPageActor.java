package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

/**
 * Shows one notification message, e.g. a campaign notification opened from the notification
 * list. Params: title, message.
 */
public class NotificationsPageActor extends BaseNavigationActor {

    public static final String JSON_TITLE_KEY = "title";
    public static final String JSON_MESSAGE_KEY = "message";

    private String title;
    private String message;

    @Override
    protected boolean initParams() {
        super.initParams();
        // Both params are optional; a missing title shows the localized default.
        if (jsonDictionary.containsKey(JSON_TITLE_KEY)) {
            setTitle(jsonDictionary.get(JSON_TITLE_KEY));
        }
        if (jsonDictionary.containsKey(JSON_MESSAGE_KEY)) {
            setMessage(jsonDictionary.get(JSON_MESSAGE_KEY));
        }
        return true;
    }

    public String getTitle() {
        return title != null && !title.isEmpty() ? title : getActorLocalizedString("Title");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
