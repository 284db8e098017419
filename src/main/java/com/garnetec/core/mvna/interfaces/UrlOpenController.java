/*
 * Opens a requested navigation actor, given whether the user is logged in and whether to animate.
 */
package com.garnetec.core.mvna.interfaces;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

import javax.annotation.Nonnull;

public interface UrlOpenController {

    void openRequestedActor(@Nonnull final BaseNavigationActor requestedActor, boolean loggedIn, boolean animated);
}
