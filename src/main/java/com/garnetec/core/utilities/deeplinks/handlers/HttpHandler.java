/*
 * Opens http and https links in the in-app WebBrowserActor. The scheme and the rest of the link
 * are joined back into one address and wrapped in JSON as the actor's parameters. The actor is
 * presented modally on the root actor, so clearStack, isPushUrl and openTargetActor are not used.
 * A single shared instance is available through getInstance.
 */
package com.garnetec.core.utilities.deeplinks.handlers;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.navigationactors.WebBrowserActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.gson.JsonObject;

import javax.annotation.Nonnull;

public class HttpHandler extends BaseHandler {

    private static HttpHandler ourInstance;

    /**
     * Lazily creates the instance on first call with no synchronization.
     */
    public static HttpHandler getInstance() {
        if (ourInstance == null) {
            ourInstance = new HttpHandler();
        }
        return ourInstance;
    }

    @Override
    public void handleUrl(@javax.annotation.Nonnull final String protocol,
                          @Nonnull final String url,
                          final boolean clearStack,
                          final boolean isPushUrl) throws Exception {
        // Built with Gson so quotes in the url are escaped
        final JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("url", protocol + ":" + url);
        final String params = paramsJson.toString();
        // The double-brace initializer creates an anonymous ActorConfiguration subclass and sets
        // its fields during construction.
        final ActorConfiguration cfg = new ActorConfiguration() {{
            setName(WebBrowserActor.class.getSimpleName());
            setParamsString(params);
        }};
        final BaseNavigationActor actorToOpen = NavigationActorUtils.getNavigationActor(cfg);
        final ApplicationLifecycleManager mainController = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        final BaseNavigationActor rootActor = mainController.getRootActor();

        // The browser is presented modally over the root actor instead of being pushed onto a
        // navigation stack.
        rootActor.presentModalActor(actorToOpen);
    }
}
