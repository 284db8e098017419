/*
 * Opens a web address in an external app through the application's ApplicationLifecycleManager. It
 * first tries an intent typed as browsable HTML, and falls back to a plain view intent for the
 * same URI. A single shared instance is available through getInstance.
 */
package com.garnetec.core.utilities.deeplinks.handlers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;

import javax.annotation.Nonnull;

public class BrowserHandler extends BaseHandler {
    private static BrowserHandler ourInstance;

    /**
     * Creates the instance on the first call and returns the same object afterwards; there is no
     * locking around creation.
     */
    public static BrowserHandler getInstance() {
        if (ourInstance == null) {
            ourInstance = new BrowserHandler();
        }
        return ourInstance;
    }

    @Override
    public void handleUrl(@Nonnull final String protocol,
                          @Nonnull String url,
                          final boolean clearStack,
                          final boolean isPushUrl) throws Exception {
        final ApplicationLifecycleManager mainController = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        String browserMessage = "Select browser app";
        if (url.startsWith("?")) {
            url = url.substring(1);
        }

        // The BROWSABLE category and "text/html" type limit matching to apps that handle web
        // pages.
        final Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        sendIntent.setDataAndType(Uri.parse(url), "text/html");

        // Fallback with no type or category, so any app that views this URI can match.
        final Intent readerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        final PackageManager packageManager = mainController.getActivity().getPackageManager();

        // When neither intent resolves to an activity, the method returns without opening anything
        // or reporting an error.
        if (sendIntent.resolveActivity(packageManager) != null) {
            mainController.startIntent(sendIntent, browserMessage);
        } else if (readerIntent.resolveActivity(packageManager) != null) {
            mainController.startIntent(readerIntent, browserMessage);
        }
    }
}
