package com.garnetec.core.ioc;

import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

import javax.annotation.Nonnull;

/**
 * Pairs each actor class with a view class in GarnetecIoC, keyed by the actor's canonical class
 * name.
 */
public final class DependencyResolver {

    /**
     * Resolve ActorView by actor's instance
     *
     * @param navigationActor {@link BaseNavigationActor} actor
     * @return {@link NavigationActorView} view
     */
    @Nonnull
    public static <T extends BaseNavigationActor> NavigationActorView resolve(@Nonnull T navigationActor) {
        // The key comes from the runtime class, so a subclass actor is looked up under its own
        // name, not its parent's.
        NavigationActorView view = resolve(navigationActor.getClass());
        view.setNavigationActor(navigationActor);
        return view;
    }

    /**
     * Resolve ActorView by actor's class object
     *
     * @param navigationActorClass actor's class object {@link BaseNavigationActor class}
     * @return {@link NavigationActorView} view
     */
    @Nonnull
    private static NavigationActorView resolve(@Nonnull Class<? extends BaseNavigationActor> navigationActorClass) {
        final NavigationActorView view = GarnetecIoC.resolve(NavigationActorView.class, navigationActorClass.getCanonicalName());
        // A missing registration throws here instead of returning null, which keeps the @Nonnull
        // contract.
        if (view == null) {
            throw new ActorViewNotFoundException("Actor must have view");
        }
        return view;
    }

    /**
     * Register ActorView for actor
     *
     * @param navigationActorClass     actor's class
     * @param navigationActorViewClass view for actor's role
     */
    public static void register(@Nonnull Class<? extends BaseNavigationActor> navigationActorClass, @Nonnull Class<? extends NavigationActorView> navigationActorViewClass) {
        // This key must match the one resolve builds. Anonymous and local classes have a null
        // canonical name.
        GarnetecIoC.register(NavigationActorView.class, navigationActorViewClass, navigationActorClass.getCanonicalName(), Scope.Unique);
    }

}
