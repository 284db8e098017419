/*
 * init must run before showNotification can post; until then showNotification only logs which of
 * the context and activity class is missing. Notification ids follow the link: messages without a
 * link share one fixed id, while each link gets an id remembered in a map. deleteAllPushWithUrl
 * uses that map to cancel a link's notification. Listeners register per message field with an
 * optional substring to match. The listener rules and the link ids are static, so every service
 * instance shares them.
 */
package com.garnetec.core.utilities.firebase.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garnetec.core.mvna.navigationactors.UserProfileActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.classes.LinkedBlockingMap;
import com.garnetec.core.utilities.firebase.MonitoringPushMessageListener;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Posts a notification for messages with a notification payload and forwards them to monitor
 * listeners. Data-only messages carrying "badge" set the launcher badge count instead.
 * The SDK hands a new token to this service, the one that the manifest names for its messaging
 * events; FirebaseIdService.onNewToken, inherited, puts it in the installation.
 */
public class FirebaseMessageService extends FirebaseIdService {
	private static final String            TAG                  = FirebaseMessageService.class.getSimpleName();
	/**
	 * Creating a channel with an existing id updates that channel rather than adding another, so
	 * showNotification can create it on every call.
	 */
	public static final  String            NOTIFICATION_CHANNEL_ID = "1";
	public static final  String            NOTIFICATION_LINK_KEY = "link";
	private static       NotificationManagerCompat notificationManager;
	private static       Class<?>          intentClass;
	/**
	 * Maps each link to its notification id. Entries stay after a cancel, so a later message with
	 * the same link reuses the id.
	 */
	private static       Map<String,Integer>               notificationIds            = new HashMap<>();
	/**
	 * Maps each listener to its rules: a field to match and an identifier substring, with at most
	 * one identifier per field.
	 */
	private static       LinkedBlockingMap<MonitoringPushMessageListener, LinkedBlockingMap<MessageCheckingField,String>> pushMonitorListeners = new LinkedBlockingMap<>();
	/**
	 * Id shared by all link-less notifications, so a new one replaces the one shown before.
	 */
	private static final int               NOTIFICATION_ID      = 2;
	private static       Context           applicationContext;
	private static       Integer           icon;
	
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		if (remoteMessage.getNotification() != null) {
			
			String url = null;
			if (remoteMessage.getData().size() > 0) {
				if (remoteMessage.getData().containsKey(NOTIFICATION_LINK_KEY)) {
					url = remoteMessage.getData().get(NOTIFICATION_LINK_KEY);
				}
			}
			String title = remoteMessage.getNotification().getTitle();
			String body = remoteMessage.getNotification().getBody();
			showNotification(title, body, url);
			
			// A listener is called once per matching rule, so one with both TITLE and BODY rules
			// can be called twice for one message. An empty or null identifier matches any non-null
			// value of its field.
			for (Map.Entry<MonitoringPushMessageListener, LinkedBlockingMap<MessageCheckingField,String>> listener : pushMonitorListeners) {
				for (Map.Entry<MessageCheckingField,String> entry : listener.getValue()) {
					switch (entry.getKey()) {
						case TITLE:
							if (title != null && (entry.getValue() == null || entry.getValue().isEmpty() || title.contains(entry.getValue()))) {
								listener.getKey().messageReceived(title);
							}
							break;
						case BODY:
							if (body != null && (entry.getValue() == null || entry.getValue().isEmpty() || body.contains(entry.getValue()))) {
								listener.getKey().messageReceived(body);
							}
							break;
						case LINK:
							if (url != null && (entry.getValue() == null || entry.getValue().isEmpty() || url.contains(entry.getValue()))) {
								listener.getKey().messageReceived(url);
							}
							break;
						// ANY fires for every notification message, whatever its content, and
						// passes null.
						case ANY:
							listener.getKey().messageReceived(null);
							break;
					}
				}
			}
		} else if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("badge")) {
			
			// A badge value that is not an integer makes parseInt throw out of this callback.
			ShortcutBadger.applyCount(getApplicationContext(), Integer.parseInt(remoteMessage.getData().get("badge")));
			
		}
	}
	
	/**
	 * Stores the context, the activity opened on tap, and an optional small icon. It also builds
	 * the compat manager that posts notifications.
	 */
	public static void init(@Nonnull Context applicationContext, @Nonnull Class<?> intentClass, @Nullable Integer icon) {
		FirebaseMessageService.applicationContext = applicationContext;
		FirebaseMessageService.intentClass = intentClass;
		FirebaseMessageService.icon = icon;
		notificationManager = NotificationManagerCompat.from(applicationContext);
	}
	
	public static void showNotification(String title, String body, String url) {
		if (applicationContext != null && intentClass != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				String notificationChannelName = LocalizationManager.getClassLocalizedString(UserProfileActor.class, "PushNotificationsDivider");
				NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, notificationChannelName, NotificationManager.IMPORTANCE_DEFAULT);
				// This local platform manager only creates the channel; posting uses the static
				// compat manager from init.
				NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(NOTIFICATION_SERVICE);
				notificationManager.createNotificationChannel(channel);
			}

			// Take a first message with link "a": it gets id "a".hashCode() = 97, which is stored.
			// A later message with "a" reuses 97 and replaces the first, and FLAG_UPDATE_CURRENT
			// gives its pending intent the new extras.
			int pushId = NOTIFICATION_ID;
			Intent resultIntent = new Intent(applicationContext, intentClass);
			if (url != null) {
				resultIntent.putExtra(NOTIFICATION_LINK_KEY, url);
				if (notificationIds.containsKey(url)) {
					pushId = notificationIds.get(url);
				} else {
					pushId = url.hashCode();
					notificationIds.put(url, pushId);
				}
			}
			// One pending intent per notification id so each notification keeps its own link
			PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, pushId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationCompat.Builder mNotifyBuilder =
					new NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
							.setContentTitle(title)
							.setContentText(body)
							.setContentIntent(pendingIntent)
							.setDefaults(Notification.DEFAULT_SOUND)
							.setAutoCancel(true)
							.setStyle(new NotificationCompat.BigTextStyle().bigText(body));

			// With no icon given to init, the app's own launcher icon is used.
			mNotifyBuilder.setSmallIcon(icon != null ? icon : applicationContext.getApplicationInfo().icon);

			notificationManager.notify(pushId, mNotifyBuilder.build());
		} else {
			// Names each missing value, for example "applicationContext and intentClass is null"
			// when both are unset.
			String log = "";
			if (applicationContext == null)
				log += "applicationContext ";
			if (intentClass == null) {
				if (log.isEmpty()) {
					log += "intentClass ";
				} else {
					log += "and intentClass ";
				}
			}
			GarnetecLogger.logError(TAG, log + "is null");
		}
	}
	
	/**
	 * Cancels only the notification whose id is stored for this link; an unknown link does
	 * nothing. It reads applicationContext, so init must have run.
	 */
	public static void deleteAllPushWithUrl(@Nonnull String url) {
		if (notificationIds.containsKey(url)) {
			
			NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(NOTIFICATION_SERVICE);
			notificationManager.cancel(notificationIds.get(url));
			
		}
	}
	
	/**
	 * Cancels every notification this app has posted, whether or not it has a link.
	 */
	public static void deleteAllPush() {
		NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
	}
	
	/**
	 * A new listener gets one rule. For a known listener, any old rule for this field is removed
	 * before the new one is added, so the listener keeps one rule per field.
	 */
	public static void addPushMonitorListener(@Nonnull final MessageCheckingField fieldType,
											  @Nullable final String identifier,
											  @Nonnull MonitoringPushMessageListener pushMessageListener) {
		
		if (!pushMonitorListeners.containsKey(pushMessageListener)) {
			
			pushMonitorListeners.put(pushMessageListener, new LinkedBlockingMap<MessageCheckingField, String>() {{
				
				put(fieldType, identifier);
				
			}});
			
		} else {
			
			if (pushMonitorListeners.get(pushMessageListener).containsKey(fieldType)) {
				pushMonitorListeners.get(pushMessageListener).removeKey(fieldType);
			}
			pushMonitorListeners.get(pushMessageListener).put(fieldType, identifier);
			
		}
		
	}
	
	/**
	 * Drops all of the listener's rules at once; an unregistered listener is ignored.
	 */
	public static void removePushMonitorListener(@Nonnull MonitoringPushMessageListener pushMessageListener) {
		if (pushMonitorListeners.containsKey(pushMessageListener)) {
			pushMonitorListeners.removeKey(pushMessageListener);
		}
	}
	
	/**
	 * TITLE, BODY and LINK match a substring of that part of the message; ANY matches every
	 * notification message.
	 */
	public enum MessageCheckingField {
		TITLE,
		BODY,
		LINK,
		ANY
	}
	
}
