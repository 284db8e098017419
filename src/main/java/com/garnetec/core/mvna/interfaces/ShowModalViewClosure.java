/*
 * Callback that presents a non-null BaseNavigationActorView as a modal view.
 */
package com.garnetec.core.mvna.interfaces;

import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;

import javax.annotation.Nonnull;

public interface ShowModalViewClosure {

    public void showModalView(@Nonnull final BaseNavigationActorView modalView);
}
