/*
 * Builds a MessengerChatActor from user-id and room-id pairs found in the link. The key names come
 * from the actor's own JSON constants. The pairs become the actor's JSON parameters, and the actor
 * is opened through openTargetActor.
 */
package com.garnetec.core.utilities.deeplinks.handlers;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

public class MessengerHandler extends BaseHandler {

    @Override
    public void handleUrl(@javax.annotation.Nonnull final String protocol,
                          @Nonnull final String url,
                          final boolean clearStack,
                          final boolean isPushUrl) throws Exception {
        final JsonObject jsonParams = new JsonObject();
        // Keys match the actor's JSON constants exactly. Each value runs up to the next '&' or
        // backslash and is not URL-decoded.
        String regex = "(" + MessengerChatActor.JSON_USER_ID_KEY + "|" + MessengerChatActor.JSON_ROOM_ID_KEY + ")=([^\\\\&]*)";

        // The pattern is compiled on every call. Unlike HtmlHandler, nothing is kept in shared
        // state.
        final Pattern mMessengerPattern = Pattern.compile(regex);
        final Matcher matcher = mMessengerPattern.matcher(url);
        while (matcher.find()) {
            // When a key appears more than once, the later value overwrites the earlier one.
            jsonParams.addProperty(matcher.group(1), matcher.group(2));
        }

        final ActorConfiguration cfg = new ActorConfiguration() {{
            setName(MessengerChatActor.class.getSimpleName());
            setParamsString(jsonParams.toString());
        }};

        final BaseNavigationActor targetActor = NavigationActorUtils.getNavigationActor(cfg);
        openTargetActor(targetActor, clearStack, isPushUrl);
    }
}
