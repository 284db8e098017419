/*
 * Shows a one-time system notification asking the user to rate the app once a stored launch
 * counter reaches a configured threshold. init stores the context and icon and reads the
 * rateAppNotification service params: a threshold, plus a title and text chosen by the selected
 * language. updateLaunchCount adds one to the counter. checkAndShowRateAppNotification writes -1
 * to the counter and posts the notification when the threshold is met and both strings are set.
 * The -1 is never incremented and stays below any non-negative threshold, so counting and showing
 * stop. A tap opens a store app if one can handle the link, otherwise the store web page.
 */
package com.garnetec.core.utilities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class RateAppUtils {

	private final static String TAG = RateAppUtils.class.getSimpleName();

	private static final String JSON_SERVICE_KEY = "rateAppNotification";
	private static final String JSON_START_NUMBER_KEY = "startsNumber";
	private static final String JSON_NOTIFICATIONS_KEY = "notification";
	private static final String JSON_TITLE_KEY = "title";
	private static final String JSON_TEXT_KEY = "text";

	/**
	 * A fixed id means a repeated post replaces the earlier notification instead of adding
	 * another.
	 */
	private static final int	NOTIFICATION_ID	= 1;

	/**
	 * Set by init; showRateAppNotification and isIntentAvailable dereference it, so init must run
	 * before a notification is shown.
	 */
	private static Context applicationContext;
	private static Integer smallIconId;

	/**
	 * Threshold used until the params supply startsNumber; with this default, a stored count of 3
	 * or more triggers the notification.
	 */
	private static int startCount = 3;
	/**
	 * Title and text stay null until the params give both for the selected language, and while
	 * either is null nothing is shown.
	 */
	private static String title;
	private static String text;

	/**
	 * The int is boxed into smallIconId, so after init the field is never null.
	 */
	public static void init(@Nonnull Context applicationContext, @Nullable int smallIconId) {
		RateAppUtils.applicationContext = applicationContext;
		RateAppUtils.smallIconId = smallIconId;
		// Reads the params immediately so threshold, title and text are ready before the first
		// check.
		updateService();
	}

	public static void updateLaunchCount() {
		int launchCount = AppConfigurationManager.getInstance().getLaunchCount();
		// -1 marks the notification as already shown, so counting stops for good.
		if(launchCount != -1) {
			AppConfigurationManager.getInstance().setLaunchCount(++launchCount);
		}
	}

	public static void checkAndShowRateAppNotification() {
		int launchCount = AppConfigurationManager.getInstance().getLaunchCount();
		// Without both strings nothing is shown, and the counter keeps growing on later launches.
		if(launchCount >= getStartCount() && getTitle() != null && getText() != null) {
			// The counter is set to -1 before posting, so the prompt appears at most once even if
			// posting throws.
			AppConfigurationManager.getInstance().setLaunchCount(-1);
			showRateAppNotification(getTitle(), getText());
		}
	}

	/**
	 * Can be called again after a language or configuration change; nothing is reset, so values
	 * missing from the new params keep their earlier ones.
	 */
	public static void updateService() {

		AppConfiguration appConfiguration = AppConfigurationManager.getInstance().getCurrentConfiguration();
		// The language code is used directly as the member name inside the notification object.
		String currentLanguage = AppConfigurationManager.getInstance().getSelectedLanguage();

		if (appConfiguration == null || appConfiguration.getServicesParams() == null) {
			return;
		}

		ServiceParams service = IterableUtils.find(appConfiguration.getServicesParams(), new Predicate<ServiceParams>() {
			@Override
			public boolean evaluate(ServiceParams object) {
				return object.getName().equals(JSON_SERVICE_KEY);
			}
		});

		if (service == null || service.getParamsString() == null || service.getParamsString().isEmpty()) {
			return;
		}

		try {
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = jsonParser.parse(service.getParamsString()).getAsJsonObject();

			if (jsonObject.has(JSON_START_NUMBER_KEY)) {
				// getAsInt throws on a non-numeric value; the catch logs it and the old threshold
				// stays.
				setStartCount(jsonObject.get(JSON_START_NUMBER_KEY).getAsInt());
			}
			if (jsonObject.has(JSON_NOTIFICATIONS_KEY)) {
				JsonObject notificationsJsonObject = jsonObject.get(JSON_NOTIFICATIONS_KEY).getAsJsonObject();

				// With no entry for the language, title and text stay as they were, and nothing is
				// logged.
				if (notificationsJsonObject.has(currentLanguage)) {
					JsonObject notificationJsonObject = notificationsJsonObject.get(currentLanguage).getAsJsonObject();

					// For {"startsNumber":5,"notification":{"en":{"title":"T","text":"X"}}} with
					// language en, the threshold becomes 5, the title T and the text X.
					if (notificationJsonObject.has(JSON_TITLE_KEY) && notificationJsonObject.has(JSON_TEXT_KEY)) {
						setTitle(notificationJsonObject.get(JSON_TITLE_KEY).getAsString());
						setText(notificationJsonObject.get(JSON_TEXT_KEY).getAsString());
					} else {
						// A language entry missing title or text is logged by the catch below, so
						// neither string is set from a partial entry.
						throw new Exception("Required parameter not found");
					}
				}
			}
		} catch(Exception e) {
			GarnetecLogger.logError(TAG, e);
		}
	}

	private static void showRateAppNotification(@Nonnull String title, @Nonnull String text) {

		final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
		marketIntent.setData(Uri.parse("market://details?id=" + applicationContext.getPackageName()));

		Intent browserIntent;
		// Prefers a store app; queryIntentActivities with MATCH_DEFAULT_ONLY reports whether any
		// activity handles the market link.
		if(isIntentAvailable(marketIntent)){
			browserIntent = marketIntent;
		} else{
			browserIntent = new Intent(Intent.ACTION_VIEW);
			browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + applicationContext.getPackageName()));
		}

		// FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent and creates a new one.
		PendingIntent contentIntent = PendingIntent.getActivity(applicationContext, 0, browserIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		Notification.Builder notificationBuilder = new Notification.Builder(applicationContext)
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(contentIntent)
				.setDefaults(Notification.DEFAULT_SOUND)
				.setAutoCancel(true)
				.setStyle(new Notification.BigTextStyle().bigText(text));

		// After init this check always passes, because init stores a boxed int.
		if(smallIconId != null) {
			notificationBuilder.setSmallIcon(smallIconId);
		}

		Notification notification = notificationBuilder.build();

		NotificationManager manager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(NOTIFICATION_ID, notification);
	}

	private static boolean isIntentAvailable(@Nonnull Intent intent) {
		final PackageManager packageManager = applicationContext.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	private static int getStartCount() {
		return startCount;
	}

	private static void setStartCount(int startCount) {
		RateAppUtils.startCount = startCount;
	}

	private static String getTitle() {
		return title;
	}

	private static void setTitle(@Nonnull String title) {
		RateAppUtils.title = title;
	}

	private static String getText() {
		return text;
	}

	private static void setText(@Nonnull String text) {
		RateAppUtils.text = text;
	}
}
