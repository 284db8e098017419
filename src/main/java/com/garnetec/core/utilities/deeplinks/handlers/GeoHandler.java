/*
 * Hands a location link to an external map app. It logs an analytics event, strips "//" from the
 * path, and starts an ACTION_VIEW intent whose query repeats the location. getInstance returns one
 * shared, lazily created instance; the navigation flags are unused.
 */
package com.garnetec.core.utilities.deeplinks.handlers;

import android.content.Intent;
import android.net.Uri;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;

import javax.annotation.Nonnull;

public class GeoHandler extends BaseHandler {
    private static GeoHandler ourInstance;

    public static GeoHandler getInstance() {
        if (ourInstance == null) {
            ourInstance = new GeoHandler();
        }
        return ourInstance;
    }

    @Override
    public void handleUrl(@javax.annotation.Nonnull final String protocol,
                          @Nonnull String url,
                          final boolean clearStack,
                          final boolean isPushUrl) throws Exception {
        GoogleAnalyticsUtils.getInstance().sendEvent("External Apps", "Other", protocol + ":" + url);
        // Removes every "//", not only the leading one.
        url = url.replace("//", "");
        // The cleaned text serves as both the location and the q= search term, e.g. "geo" and
        // "//Main St" give "geo:Main St?q=Main St".
        final Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(protocol + ":" + url + "?q=" + url));
        final ApplicationLifecycleManager mainController = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        mainController.startIntent(mapIntent, "Select map client");
    }
}
