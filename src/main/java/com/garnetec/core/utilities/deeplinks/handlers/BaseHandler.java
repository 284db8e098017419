/*
 * Holds the shared step that shows an actor produced by a deep-link handler. An open controller
 * registered with UrlResolver takes priority and receives the clearStack and isPushUrl flags.
 * Otherwise the actor is pushed onto the application's root actor, and those flags are not used.
 */
package com.garnetec.core.utilities.deeplinks.handlers;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.interfaces.UrlOpenController;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.deeplinks.UrlProtocolHandler;
import com.garnetec.core.utilities.deeplinks.UrlResolver;

public abstract class BaseHandler implements UrlProtocolHandler {
    protected void openTargetActor(final BaseNavigationActor targetActor,
                                   final boolean clearStack,
                                   final boolean isPushUrl) throws Exception {
        // A null result means no screen has registered to receive URL opens, so the fallback path
        // below runs.
        final UrlOpenController currentOpenController = UrlResolver.getCurrentOpenController();
        if (currentOpenController != null) {
            currentOpenController.openRequestedActor(targetActor, clearStack, isPushUrl);
        } else {
            final ApplicationLifecycleManager mainController = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
            final BaseNavigationActor rootActor = mainController.getRootActor();
            final NavigationController navigationController;
            // The fallback works only when the root actor is also a NavigationController;
            // otherwise the link fails with an exception instead of being dropped.
            if (rootActor instanceof NavigationController) {
                navigationController = (NavigationController) rootActor;
                navigationController.navigateTo(targetActor);
            } else {
                throw new Exception("Root navigation controller not found");
            }
        }
    }
}
