/*
 * Opens the in-app PhotoViewerActor modally on the root actor, based on query values in the link.
 * A non-empty fileIds value is passed on as JSON configuration. Otherwise a non-empty urls value
 * is decoded and split into a list of image addresses. If neither is present, nothing is shown.
 * The clearStack and isPushUrl flags are not used.
 */
package com.garnetec.core.utilities.deeplinks.handlers;

import android.net.UrlQuerySanitizer;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.deeplinks.UrlProtocolHandler;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.Arrays;

import javax.annotation.Nonnull;

public class PhotoHandler implements UrlProtocolHandler {

    /**
     * The same keys are used both for reading the query and as JSON property names.
     */
    private static final String FILEIDS_KEY = "fileIds";
    private static final String URLS_KEY = "urls";

    @Override
    public void handleUrl(@Nonnull String protocol, @Nonnull String url, boolean clearStack, boolean isPushUrl) throws Exception {
        // Parses the query parameters of the given link. getValue returns null for a key that is
        // absent.
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
        final String fileIds = sanitizer.getValue(FILEIDS_KEY);
        final String urls = sanitizer.getValue(URLS_KEY);

        final BaseNavigationActor targetActor;
        // fileIds takes priority; urls is read only when fileIds is missing or empty.
        if (fileIds != null && !fileIds.isEmpty()) {
            final JsonObject configurationParamsJson = new JsonObject();
            configurationParamsJson.addProperty(FILEIDS_KEY, fileIds);
            final ActorConfiguration configuration = new ActorConfiguration() {{
                setName(PhotoViewerActor.class.getSimpleName());
                setParamsString(configurationParamsJson.toString());
            }};
            targetActor = NavigationActorUtils.getNavigationActor(configuration);
        } else if (urls != null && !urls.isEmpty()) {
            final String decodedUrls = URLDecoder.decode(urls, "UTF-8");
            final String[] urlsToOpen = decodedUrls.split(",");
            // This actor is built directly from the list rather than through NavigationActorUtils.
            targetActor = new PhotoViewerActor(Arrays.asList(urlsToOpen));
        } else {
            targetActor = null;
        }

        // With no usable parameters, the method returns quietly without an error.
        if (targetActor != null) {
            final ApplicationLifecycleManager manager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
            final BaseNavigationActor rootActor = manager.getRootActor();
            rootActor.presentModalActor(targetActor);
        }
    }
}
