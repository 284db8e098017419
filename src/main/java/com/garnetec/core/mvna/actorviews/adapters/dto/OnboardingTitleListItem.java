package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.Bindable;

/**
 * A title row of an onboarding task list, e.g. above the favorite tasks.
 */
public class OnboardingTitleListItem extends BaseOnboardingListItem {

    private final String title;

    public OnboardingTitleListItem(String title) {
        this.title = title;
    }

    @Bindable
    public String getTitle() {
        return title;
    }
}
