/*
 * Empty observable base for onboarding list items; adds nothing to BaseObservable.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.BaseObservable;

public class BaseOnboardingListItem extends BaseObservable {

}
