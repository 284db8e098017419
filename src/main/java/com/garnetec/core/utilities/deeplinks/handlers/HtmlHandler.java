/*
 * Builds an HtmlPageActor from message, objectId and schemaId pairs found anywhere in the link
 * text. The pairs are collected into a JSON object that becomes the actor's parameter string. The
 * actor is then opened through the shared openTargetActor routine.
 */
package com.garnetec.core.utilities.deeplinks.handlers;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.mvna.navigationactors.HtmlPageActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

public class HtmlHandler extends BaseHandler {
    /**
     * One matcher is shared by all instances and calls, and each call resets it to the new URL.
     * Calls on different threads would therefore overwrite each other's match state.
     */
    private static Matcher mMatcherHtml;

    @Override
    public void handleUrl(@javax.annotation.Nonnull final String protocol,
                          @Nonnull final String url,
                          final boolean clearStack,
                          final boolean isPushUrl) throws Exception {
        final JsonObject jsonParams = new JsonObject();
        // Each value runs up to the next '&' or backslash and is stored as found, without
        // URL-decoding. For example, "objectId=7&message=hi" gives
        // {"objectId":"7","message":"hi"}.
        String regex = "(" + "message" + "|" + "objectId" + "|" + "schemaId" + ")=([^\\\\&]*)";

        if (mMatcherHtml == null) {
            // The pattern is compiled only on the first call. Later calls reuse it through reset.
            mMatcherHtml = Pattern.compile(regex).matcher(url);
        } else {
            mMatcherHtml.reset(url);
        }
        while (mMatcherHtml.find()) {
            // A repeated key replaces the earlier value, so the last occurrence wins.
            jsonParams.addProperty(mMatcherHtml.group(1), mMatcherHtml.group(2));
        }

        final ActorConfiguration cfg = new ActorConfiguration() {{
            setName(HtmlPageActor.class.getSimpleName());
            setParamsString(jsonParams.toString());
        }};

        final BaseNavigationActor targetActor = NavigationActorUtils.getNavigationActor(cfg);
        openTargetActor(targetActor, clearStack, isPushUrl);
    }
}
