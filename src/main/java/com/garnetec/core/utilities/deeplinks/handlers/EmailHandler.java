/*
 * Opens an email client for an address link. It records an analytics event, then starts an
 * ACTION_SENDTO intent through the application's lifecycle manager with a chooser title. The
 * clearStack and isPushUrl flags are ignored.
 */
package com.garnetec.core.utilities.deeplinks.handlers;

import android.content.Intent;
import android.net.Uri;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.garnetec.core.utilities.deeplinks.UrlProtocolHandler;

import javax.annotation.Nonnull;

public class EmailHandler implements UrlProtocolHandler {
    @Override
    public void handleUrl(@Nonnull final String protocol,
                          @Nonnull String url,
                          final boolean clearStack,
                          final boolean isPushUrl) throws Exception {
        // The event label carries the full rebuilt link, including the address.
        GoogleAnalyticsUtils.getInstance().sendEvent("External Apps", "Email", protocol + ":" + url);

        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(protocol + ":" + url));
        final ApplicationLifecycleManager mainController = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        mainController.startIntent(emailIntent, "Select E-mail client");
    }
}
