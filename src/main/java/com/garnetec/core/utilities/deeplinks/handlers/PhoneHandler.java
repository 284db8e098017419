/*
 * Opens the phone dialer for a telephone link. It sends an analytics event, then starts an
 * ACTION_DIAL intent through the lifecycle manager. The navigation flags are ignored.
 */
package com.garnetec.core.utilities.deeplinks.handlers;

import android.content.Intent;
import android.net.Uri;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.garnetec.core.utilities.deeplinks.UrlProtocolHandler;

import javax.annotation.Nonnull;

public class PhoneHandler implements UrlProtocolHandler {
    @Override
    public void handleUrl(@Nonnull final String protocol,
                          @Nonnull final String url,
                          final boolean clearStack,
                          final boolean isPushUrl) throws Exception {
        // The event label contains the full rebuilt number link.
        GoogleAnalyticsUtils.getInstance().sendEvent("External Apps", "Tel", protocol + ":" + url);

        // ACTION_DIAL fills in the number for the user to confirm and does not place the call.
        final Intent dialerIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(protocol + ":" + url));
        final ApplicationLifecycleManager mainController = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        mainController.startIntent(dialerIntent, "Select phone client");

    }
}
