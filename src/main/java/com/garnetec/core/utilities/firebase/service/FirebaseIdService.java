/*
 * Keeps the latest messaging registration token in static state, shared by all instances and by
 * the static getToken. onNewToken stores each pushed token. It then either wakes a caller blocked
 * in getToken or, once app configuration has finished initializing, updates the installation. When
 * no token is cached, getToken starts a three-second timer and an asynchronous token request.
 * Whichever finishes first clears the wait flag under the shared monitor and wakes the waiting
 * thread.
 */
package com.garnetec.core.utilities.firebase.service;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.utilities.GarnetecLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nullable;

public class FirebaseIdService extends FirebaseMessagingService {
	private static final String TAG  = FirebaseIdService.class.getSimpleName();
	private static boolean          isRequestToken;
	private static boolean          awaitRequestTokenMonitor;
	private static final Object     requestTokenMonitor = new Object();
	private static       String     currentToken;
	
	/**
	 * Called when the FCM registration token is updated.
	 */
	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);

		synchronized (requestTokenMonitor) {
			currentToken = token;
			// Updated the currentToken, notify the getToken
			if (isRequestToken) {
				requestTokenMonitor.notifyAll();
				awaitRequestTokenMonitor = false;
			} else if (AppConfigurationManager.isInitialized() && AppConfigurationManager.getInstance().getIsInitializationComplete()) {
				// update Installation with new token
				AppConfigurationManager.getInstance().updateInstallation();
			}
		}
	}
	
	@Nullable
	public static String getToken() {
		
		// A non-empty cached token returns at once; otherwise the calling thread blocks for up to
		// about three seconds.
		if (currentToken == null || currentToken.isEmpty()) {
			isRequestToken = true;
			awaitRequestTokenMonitor = true;
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					if (isRequestToken) {
						synchronized (requestTokenMonitor) {
							requestTokenMonitor.notifyAll();
							awaitRequestTokenMonitor = false;
						}
					}
				}
			}, 3000);
			FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
				@Override
				public void onComplete(Task<String> task) {
					synchronized (requestTokenMonitor) {
						if (task.isSuccessful()) {
							currentToken = task.getResult();
						}
						requestTokenMonitor.notifyAll();
						awaitRequestTokenMonitor = false;
					}
				}
			});
			synchronized (requestTokenMonitor) {
				// The loop re-checks the flag after each wake, because wait releases the monitor
				// and can return spuriously.
				while (awaitRequestTokenMonitor) {
					try {
						requestTokenMonitor.wait();
					} catch (InterruptedException e) {
						GarnetecLogger.logError(TAG, e);
					}
				}
			}
			timer.cancel();
			isRequestToken = false;
		}
		// This is null, or the earlier value, if the timer fires first or the request fails.
		return currentToken;
	}
}
