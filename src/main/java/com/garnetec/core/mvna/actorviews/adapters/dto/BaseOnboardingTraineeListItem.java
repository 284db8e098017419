/*
 * Empty observable base for onboarding trainee items; adds nothing to BaseObservable.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.BaseObservable;

public class BaseOnboardingTraineeListItem extends BaseObservable {

}
