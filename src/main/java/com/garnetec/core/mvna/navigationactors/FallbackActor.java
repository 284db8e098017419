/*
 * Navigation actor whose page title is the actor's localized string under the Title key; the
 * message and button keys are published for the view to look up.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public class FallbackActor extends BaseNavigationActor {

    public static final String LOCALIZATION_MESSAGE_KEY = "Message";
    public static final String LOCALIZATION_TITLE_KEY = "Title";
    public static final String LOCALIZATION_BUTTON_KEY = "Button";

    public String getPageTitle() {
        return getActorLocalizedString(LOCALIZATION_TITLE_KEY);
    }
}
