/*
 * Displays a LocalNotification and exposes its Activity, matching getActivity on
 * ApplicationLifecycleManager.
 */
package com.garnetec.core.mvna.interfaces;

import android.app.Activity;

import com.garnetec.core.utilities.localnotifications.LocalNotification;

public interface LocalNotificationPresenter {

    void showLocalNotification(final LocalNotification localNotification);

    Activity getActivity();
}
