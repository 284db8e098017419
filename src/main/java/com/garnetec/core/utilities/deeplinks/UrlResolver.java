/*
 * Routes app URLs of the form "protocol:params" to handlers registered per protocol and, when none
 * matches, treats the protocol as a MIME type and opens the params as a local file in an external
 * app through a view intent. The handler map and the two open-controller slots are static state
 * shared by the whole process, so a handler must be registered before URLs with its protocol
 * arrive or they take the file path instead. openUrl resolves on a background thread and shows a
 * localized parsing-error toast on failure. intent: and market: URLs have their own entry points,
 * and getRegisteredProtocol lets callers ask which route a URL would take.
 */
package com.garnetec.core.utilities.deeplinks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Pair;

import androidx.core.content.FileProvider;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.UrlOpenController;
import com.garnetec.core.notifications.NotificationsManager;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.garnetec.core.utilities.firebase.service.FirebaseMessageService;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class UrlResolver {
	private static final String LOCALIZATION_DEEPLINK_PARSING_ERROR = "DeeplinkParsingError";
	private static final String TAG = UrlResolver.class.getSimpleName();
	/**
	 * Lookups use the lower-cased protocol from splitUrl, so only keys registered in lower case
	 * can ever match.
	 */
	private static Map<String, UrlProtocolHandler> protocolHandlers = new HashMap<>();
	/**
	 * Together with the next field this keeps a two-level stack of open controllers; older ones
	 * are forgotten when a third is added.
	 */
	private static UrlOpenController currentOpenController = null;
	private static UrlOpenController previewsOpenController = null;

	/**
	 * Same as the three-argument overload with both flags false.
	 */
	public static void openUrl(final String url) {
		ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
			@Override
			public void run() {
				try {
					openRequiredUrl(url, false, false);
				} catch (Exception e) {
					GarnetecIoC.resolve(ApplicationLifecycleManager.class).showToastMessage(LocalizationManager.getCoreLocalizedString(LOCALIZATION_DEEPLINK_PARSING_ERROR));
					GarnetecLogger.logError(TAG, e);
				}
			}
		});
	}

	public static void openUrl(final String url, final boolean removeTopViewController, final boolean isPosh) {
		ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
			@Override
			public void run() {
				try {
					openRequiredUrl(url, removeTopViewController, isPosh);
				} catch (Exception e) {
					GarnetecIoC.resolve(ApplicationLifecycleManager.class).showToastMessage(LocalizationManager.getCoreLocalizedString(LOCALIZATION_DEEPLINK_PARSING_ERROR));
					GarnetecLogger.logError(TAG, e);
				}
			}
		});
	}

	/**
	 * Handler exceptions are caught here, but failures in the fallback path, such as FileProvider
	 * rejecting a path outside its configured roots, reach the catch in openUrl.
	 */
	private static void openRequiredUrl(final String url, final boolean removeTopViewController, final boolean isPosh) {
		Pair<String, String> splitResult = splitUrl(url);
		String protocol = splitResult.first;
		String params = splitResult.second;

		final ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

		// Push-originated URLs first clear matching pushes and mark the notification read, both
		// keyed by the full URL, before dispatch.
		if(isPosh){
			FirebaseMessageService.deleteAllPushWithUrl(url);
			NotificationsManager.getInstance().markNotificationAsRead(url);
		}

		if (protocolHandlers.containsKey(protocol)) {
			try {
				// E.g. "actor:42" reaches the "actor" handler with params "42".
				protocolHandlers.get(protocol).handleUrl(protocol, params, removeTopViewController, isPosh);
			} catch (Exception e) {
				applicationLifecycleManager.showToastMessage(LocalizationManager.getCoreLocalizedString(LOCALIZATION_DEEPLINK_PARSING_ERROR));
				GarnetecLogger.logError(TAG, e);
			}
		} else {
			// No registered handler: the protocol is used as MIME type and the rest as a local file path
			GoogleAnalyticsUtils.getInstance().sendEvent("External Apps","Other", url);
			String decodedParams = params.toString();
			try {
				// If decoding fails the raw params are kept.
				decodedParams = URLDecoder.decode(decodedParams, "UTF-8");
			} catch (Exception e) {
				GarnetecLogger.logError(TAG, e);
			}
			Uri requiredUri = Uri.parse(decodedParams);
			Context context = applicationLifecycleManager.getActivity();
			if (decodedParams.startsWith("file://")) {
				decodedParams = decodedParams.substring(7);
			}
			File shareFile = new File(decodedParams);
			// The provider authority is the app package name.
			Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName(), shareFile);
			Intent target = new Intent(Intent.ACTION_VIEW);
			// The normalizing setter lower-cases the MIME type and URI scheme.
			target.setDataAndTypeAndNormalize(contentUri, protocol);
			target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			ResolveInfo resInfo = applicationLifecycleManager.resolveActivity(target);
			Intent intent;
			// With no resolving activity, a plain intent without grant flags is sent; otherwise
			// the resolving package gets an explicit read/write grant on the content URI.
			if (resInfo == null) {
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(contentUri, protocol);
			} else {
				context.grantUriPermission(resInfo.activityInfo.packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				intent = target;
			}
			applicationLifecycleManager.startIntent(intent, "Select app");
		}
	}

	/**
	 * Non-intent URLs are ignored silently.
	 */
	public static void openRequiredIntent(String url) {
		if (!url.startsWith("intent:")) {
			return;
		}
		try {
			final ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
			Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			// Adding the browsable category, clearing the component and selector and stripping
			// URI-grant flags mean the parsed intent reaches only activities found by normal
			// matching, without the grants the URL carried.
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setComponent(null);
			intent.setSelector(null);
			intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
			if (applicationLifecycleManager.resolveActivity(intent) != null) {
				applicationLifecycleManager.startIntent(intent, null);
				return;
			}
			// When no activity handles the intent, the store page for its package is opened if
			// anything can show it; otherwise nothing happens.
			Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + intent.getPackage()));
			if (applicationLifecycleManager.resolveActivity(marketIntent) != null) {
				applicationLifecycleManager.startIntent(marketIntent, null);
			}
		} catch (Exception e) {
			GarnetecLogger.logError(TAG, e);
		}
	}

	/**
	 * The market URL is opened as-is only when some activity resolves it.
	 */
	public static void openRequiredMarket(String url) {
		if (!url.startsWith("market:")) {
			return;
		}
		try {
			final ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
			Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
			if (applicationLifecycleManager.resolveActivity(intent) != null) {
				applicationLifecycleManager.startIntent(intent, null);
			}
		} catch (Exception e) {
			GarnetecLogger.logError(TAG, e);
		}
	}

	/**
	 * Case-sensitive, so "INTENT:x" does not match here although splitUrl would lower-case its
	 * protocol.
	 */
	public static boolean isIntentProtocol(String url) {
		return url.startsWith("intent:");
	}

	public static boolean isMarketProtocol(String url) {
		return url.startsWith("market:");
	}

	/**
	 * A later registration for the same protocol replaces the earlier handler.
	 */
	public static void registerProtocolHandler(@Nonnull String protocol, @Nonnull UrlProtocolHandler handler) {
		if(protocolHandlers.containsKey(protocol)) {
			protocolHandlers.remove(protocol);
		}

		protocolHandlers.put(protocol, handler);
	}

	/**
	 * Returns the protocol when a handler exists, null for intent: and market: URLs, otherwise the
	 * package of the activity that would view the URL, or null when none does.
	 */
	@Nullable
	public static String getRegisteredProtocol(String url) {
		Pair<String, String> splitResult = splitUrl(url);
		String protocol = splitResult.first;
		if (protocolHandlers.containsKey(protocol)) {
			return protocol;
		}

		if (isIntentProtocol(url) || isMarketProtocol(url)) {
			return null;
		}

		final ApplicationLifecycleManager applicationLifecycle = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		ResolveInfo resInfo = applicationLifecycle.resolveActivity(intent);
		return resInfo == null ? null : resInfo.activityInfo.packageName;
	}

	/**
	 * Returns null for an unregistered protocol, including the empty protocol of a URL without a
	 * colon.
	 */
	@Nullable
	public static UrlProtocolHandler getActorHandlerByUrl(String url) {
		Pair<String, String> splitResult = splitUrl(url);
		String protocol = splitResult.first;
		if (protocolHandlers.containsKey(protocol)) {
			return protocolHandlers.get(protocol);
		}
		return null;
	}

	@Nonnull
	public static List<String> getRegisteredProtocols() {
		List<String> result = new LinkedList<>();
		if(protocolHandlers != null && !protocolHandlers.isEmpty()) {
			result = new LinkedList<>(protocolHandlers.keySet());
		}
		return result;
	}

	public static Pair<String, String> splitUrl(String url) {
		String protocol = "";
		String data = "";

		int urlLength = url.length();

		if (urlLength <= 1 || !url.contains(":")) {
			return new Pair<>(protocol, data);
		}

		String[] splitUrl = url.split(":");
		protocol = splitUrl[0].toLowerCase();
		if (splitUrl.length > 1) {
			StringBuilder params = new StringBuilder();
			params.append(splitUrl[1]);

			for (int i = 2; i < splitUrl.length; i++) {
				params.append(":");
				params.append(splitUrl[i]);
			}
			data = params.toString();
		}
		return new Pair<>(protocol, data);
	}

	/**
	 * Removing the current controller promotes the previous one, which then fills both slots until
	 * another controller is added.
	 */
	public static void removeOpenController(UrlOpenController urlOpenController) {
		if (previewsOpenController == urlOpenController){
			previewsOpenController = null;
		}
		if (currentOpenController == urlOpenController){
			currentOpenController = previewsOpenController;
		}
	}

	/**
	 * Re-adding the current controller leaves the previous slot unchanged.
	 */
	public static void addOpenController(UrlOpenController urlOpenController) {
		if (currentOpenController != null && currentOpenController != urlOpenController){
			previewsOpenController = currentOpenController;
		}
		currentOpenController = urlOpenController;
	}

	@Nullable
	public static UrlOpenController getCurrentOpenController() {
		return currentOpenController;
	}
}
