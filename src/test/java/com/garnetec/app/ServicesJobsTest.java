package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Background services of the app, each run from the launcher activity against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    /** Launches the activity again (a new launch) and lets it reach the root screen. */
    private static ActivityController<MainActivity> relaunch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.waitFor(() -> controller.get().getRealRootActor() != null
                && !(controller.get().getRealRootActor() instanceof InitLoadingScreenNavigationActor));
        return controller;
    }

    @Test
    public void rateAppNotificationAfterConfiguredLaunchesOpensStorePage() throws Exception {
        AppRun.start();
        // the configuration's startsNumber is 3: this is the third launch
        AppConfigurationManager.getInstance().setLaunchCount(2);
        ActivityController<MainActivity> controller = relaunch();
        controller.pause().resume();
        NotificationManager manager = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        AppRun.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Enjoying the app?", shadowOf(notification).getContentTitle().toString());
        Intent store = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=com.garnetec.app"));
        assertEquals(-1, AppConfigurationManager.getInstance().getLaunchCount());
    }
}
