/*
 * Links a view to the BaseNavigationActor that drives it, and lets other code add and remove
 * dismiss and resume listeners. The actor getter is nullable, so callers must handle a missing
 * actor. dismissAllowingStateLoss follows Android's fragment naming for dismissing without
 * state-loss checks.
 */
package com.garnetec.core.mvna.interfaces;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface NavigationActorView {

    @Nullable
    BaseNavigationActor getNavigationActor();

    void setNavigationActor(@Nonnull final BaseNavigationActor navigationActor);

    void addDismissListener(@Nonnull final ViewDismissListener listener);

    void removeDismissListener(@Nonnull final ViewDismissListener listener);

    void addResumeListener(@Nonnull final ViewResumeListener listener);

    void addUniqueResumeListener(final ViewResumeListener listener);

    void removeResumeListener(@Nonnull final ViewResumeListener listener);

    void dismissAllowingStateLoss();
}
