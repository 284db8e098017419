/*
 * Pushes actors onto a navigation stack and pops them. getStackSize reports the depth, and the
 * one-argument navigateTo omits the animated flag.
 */
package com.garnetec.core.mvna.interfaces;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

import javax.annotation.Nonnull;

public interface NavigationController {

    void navigateTo(@Nonnull final BaseNavigationActor newActor);

    void navigateTo(@Nonnull final BaseNavigationActor newActor, boolean animated);

    void navigateBack();

    int getStackSize();
}
