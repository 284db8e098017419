/*
 * Plays a video from a deep link in either YouTubeVideoPlayerActor or VideoPlayerActor. It pulls
 * url, autoPlay and title values out of the link, URL-decodes them and collects them as JSON
 * parameters. The url value decides which actor is built, and that actor is presented modally on
 * the root actor. The navigation flags are not used.
 */
package com.garnetec.core.utilities.deeplinks.handlers;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.navigationactors.VideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.YouTubeVideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.deeplinks.UrlProtocolHandler;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

public class VideoHandler implements UrlProtocolHandler {
    private static final String TAG = "VideoHandler";
    /**
     * A single matcher is shared across all calls and reset for each URL, so its state is not kept
     * per call.
     */
    private static Matcher mMatcherVideo;

    @Override
    public void handleUrl(@Nonnull final String protocol,
                          @Nonnull final String url,
                          final boolean clearStack,
                          final boolean isPushUrl) throws Exception {
        final JsonObject jsonParams = new JsonObject();
        String regex = "("+ "url"+"|"+"autoPlay"+"|"+"title"+")=(((?!(\\&"+"autoPlay"+"|&"+"title"+")).)*)";

        if (mMatcherVideo ==null){
            mMatcherVideo =Pattern.compile(regex).matcher(url);
        } else {
            mMatcherVideo.reset(url);
        }
        while (mMatcherVideo.find()){
            String value = mMatcherVideo.group(2);
            // If decoding fails, the error is logged and the raw matched text is stored instead.
            try {
                value = URLDecoder.decode(mMatcherVideo.group(2),"UTF-8");
            } catch (UnsupportedEncodingException e) {
                GarnetecLogger.logError(TAG, e);
            }
            // A repeated key overwrites the earlier value.
            jsonParams.addProperty(mMatcherVideo.group(1), value);
        }

        final String actorName;
        // JsonElement.toString yields the JSON form, so the string checked includes the
        // surrounding quotes. If no url pair was found, get returns null and this line throws
        // NullPointerException.
        if (YouTubeVideoPlayerActor.isYouTubeVideo(jsonParams.get("url").toString())){
            actorName = YouTubeVideoPlayerActor.class.getSimpleName();
        } else {
            actorName = VideoPlayerActor.class.getSimpleName();
        }

        final ActorConfiguration cfg = new ActorConfiguration() {{
            setName(actorName);
            setParamsString(jsonParams.toString());
        }};

        final BaseNavigationActor actorToOpen = NavigationActorUtils.getNavigationActor(cfg);
        final ApplicationLifecycleManager mainController = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        final BaseNavigationActor rootActor = mainController.getRootActor();
        // The player is presented modally over the root actor rather than pushed onto the
        // navigation stack.
        rootActor.presentModalActor(actorToOpen);
    }
}
