/*
 * Turns a deep-link path into a navigation actor and opens it. An all-digit path is looked up as a
 * numeric actor id. Any other path is read as an actor name, optionally followed by a URL-encoded
 * parameter string. The result goes to the shared openTargetActor routine, which uses the
 * clearStack and isPushUrl flags.
 */
package com.garnetec.core.utilities.deeplinks.handlers;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.NavigationActorUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.annotation.Nonnull;

public class ActorHandler extends BaseHandler {
    @Override
    public void handleUrl(@Nonnull final String protocol,
                          @Nonnull final String url,
                          final boolean clearStack,
                          final boolean isPushUrl) throws Exception {
        final BaseNavigationActor targetActor = getTargetActor(url);
        openTargetActor(targetActor, clearStack, isPushUrl);
    }

    @Nonnull
    public BaseNavigationActor getTargetActor(@Nonnull final String url) throws UnsupportedEncodingException {
        final BaseNavigationActor actor;
        // The whole string must be digits, so "42" becomes id 42, while "42?x" or "-1" take the
        // name branch. A digit run too long for an int makes parseInt throw NumberFormatException.
        if (url.matches("\\d+")) {
            int actorId = Integer.parseInt(url);
            actor = NavigationActorUtils.getNavigationActor(actorId);
        } else {
            final String actorName, withParamsString;
            String paramsStringURLEncoded = "";
            final String[] splitted = url.split("\\?");
            actorName = splitted[0];
            // Text after the first '?' is rebuilt by joining the remaining pieces with '?'. For
            // example, "Foo?params=a?b" splits into ["Foo","params=a","b"] and gives "params=a?b".
            // split drops trailing empty pieces, so "Foo?" yields only ["Foo"] and the parameter
            // string stays empty.
            if (splitted.length > 2) {
                for (int i = 1; i < splitted.length; i++) {
                    if (i > 1) {
                        paramsStringURLEncoded += "?";
                    }
                    paramsStringURLEncoded += splitted[i];
                }
            } else if (splitted.length > 1) {
                paramsStringURLEncoded = splitted[1];
            }

            // Every "params=" occurrence is removed, not only a leading one.
            withParamsString = paramsStringURLEncoded.replace("params=", "");
            // Decodes percent escapes and turns '+' into a space, e.g. "a%20b+c" becomes "a b c".
            final String paramsString = URLDecoder.decode(withParamsString, "UTF-8");
            final ActorConfiguration cfg = new ActorConfiguration();
            cfg.setName(actorName);
            cfg.setParamsString(paramsString);
            actor = NavigationActorUtils.getNavigationActor(cfg);
        }
        return actor;
    }
}
