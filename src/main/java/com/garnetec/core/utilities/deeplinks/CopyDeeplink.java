/*
 * Builds a shareable "actor:" link for a navigation actor and decides whether copying such links
 * is switched on and allowed for the current user. Settings are read only once, when the lazily
 * created single instance is constructed, from the "copyDeeplink" entry of the current app
 * configuration, whose params string is JSON holding an optional enabled flag and optional allowed
 * and forbidden group lists. This instance never re-reads later configuration changes. checkAccess
 * hands the two group lists to the authentication manager, while generateDeeplink does not depend
 * on the settings at all.
 */
package com.garnetec.core.utilities.deeplinks;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class CopyDeeplink {
	public final static String LOCALIZATION_MESSAGE_KEY = "CopyDeeplinkService.CopiedMessage";
	private static CopyDeeplink instance;
	private static final String JSON_SERVICE_KEY = "copyDeeplink";
	private static final String JSON_SERVICE_ENABLED_KEY = "isEnabled";
	private static final String JSON_SERVICE_ALLOWED_GROUP_KEY = "allowedGroups";
	private static final String JSON_SERVICE_FORBIDDEN_GROUP_KEY = "forbiddenGroups";
	private static final String TAG = CopyDeeplink.class.getSimpleName();
	/**
	 * These defaults hold when configuration is missing or a key is absent, so null group lists
	 * are what checkAccess passes in that case.
	 */
	private boolean isEnabled = false;
	private List<String> allowedGroups = null;
	private List<String> forbiddenGroups = null;

	private CopyDeeplink() {
		getSettingsFromConfiguration();
	}

	/**
	 * The first call triggers the configuration read, so that configuration should already be
	 * loaded by then.
	 */
	public static CopyDeeplink getInstance() {
		if(instance == null) {
			instance = new CopyDeeplink();
		}
		return instance;
	}

	/**
	 * The && short-circuit returns false before getInstance is called when authentication is not
	 * initialized; isEnabled is not consulted here.
	 */
	public boolean checkAccess() {
		return AuthenticationManager.isInitialized() && AuthenticationManager.getInstance().checkAccessByGroup(allowedGroups, forbiddenGroups);
	}

	@Nonnull
	public String generateDeeplink(@Nonnull BaseNavigationActor actor) {
		StringBuilder result = new StringBuilder("actor:");

		// A non-negative id gives the short form, e.g. id 42 yields "actor:42".
		if (actor.getActorId() >= 0) {
			return result.append(actor.getActorId()).toString();
		}

		// Otherwise the class simple name and URL-encoded JSON params are used, e.g. class
		// ProfileActor with params {"id":7} yields actor:ProfileActor?params=%7B%22id%22%3A7%7D.
		String params = NavigationActorUtils.getJsonParamsFromNavigationActorDictionary(actor.getJsonDictionary());
		try {
			params = URLEncoder.encode(params, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			GarnetecLogger.logError(TAG, e);
		}

		return result
				.append(actor.getClass().getSimpleName())
				.append("?params=")
				.append(params)
				.toString();
	}

	private void getSettingsFromConfiguration() {
		AppConfiguration config = AppConfigurationManager.getInstance().getCurrentConfiguration();
		if (config == null || config.getServicesParams() == null) {
			return;
		}
		// Takes the first service entry whose name equals "copyDeeplink".
		ServiceParams copyDeeplinkServiceParams = IterableUtils.find(config.getServicesParams(), new Predicate<ServiceParams>() {
			@Override
			public boolean evaluate(ServiceParams serviceParams) {
				return serviceParams.getName().equals(JSON_SERVICE_KEY);
			}
		});
		if (copyDeeplinkServiceParams == null || copyDeeplinkServiceParams.getParamsString() == null || copyDeeplinkServiceParams.getParamsString().isEmpty()) {
			return;
		}
		try {
			JsonParser parser = new JsonParser();
			JsonObject serviceObject = parser.parse(copyDeeplinkServiceParams.getParamsString()).getAsJsonObject();

			// Each key is optional and applied on its own, so an absent key keeps its default.
			if (serviceObject.has(JSON_SERVICE_ENABLED_KEY)) {
				setEnabled(serviceObject.get(JSON_SERVICE_ENABLED_KEY).getAsBoolean());
			}
			if (serviceObject.has(JSON_SERVICE_ALLOWED_GROUP_KEY)) {
				Gson gson = new Gson();
				// Serializes the JSON array back to text and lets Gson build a List<String> from
				// it; a JSON null gives a null list.
				this.allowedGroups = gson.fromJson(serviceObject.get(JSON_SERVICE_ALLOWED_GROUP_KEY).toString(), new TypeToken<List<String>>(){}.getType());
			}
			if (serviceObject.has(JSON_SERVICE_FORBIDDEN_GROUP_KEY)) {
				Gson gson = new Gson();
				this.forbiddenGroups = gson.fromJson(serviceObject.get(JSON_SERVICE_FORBIDDEN_GROUP_KEY).toString(), new TypeToken<List<String>>(){}.getType());
			}

		} catch (Exception e) {
			// Fields assigned before the failing step keep their new values, e.g. a parsed
			// isEnabled of true stays true when allowedGroups is malformed.
			GarnetecLogger.logError(TAG, e);
		}
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	private void setEnabled(boolean enabled) {
		isEnabled = enabled;
	}

}
