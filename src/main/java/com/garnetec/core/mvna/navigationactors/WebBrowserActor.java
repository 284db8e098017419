/*
 * Describes a web page for an in-app browser: its URL, title, display flags, download permission,
 * session sharing, and buttons driven by the page's script. initParams reads these from the
 * actor's JSON parameters, keeping constructor values and field defaults for absent keys.
 * updateJsButtons turns a JSON array into the button map. The session JSON is fetched lazily from
 * the configuration manager and cached until cleared.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.WebviewBasicAuthentication;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class WebBrowserActor extends BaseNavigationActor {

	/**
	 * Button kinds a page can ask for; each constant's text is the type string used in the buttons
	 * JSON.
	 */
	public enum JsButtonTypes {
		SEND("send"),
		SAVE("save"),
		FILTER("filter"),
		NEW("new"),
        EDIT("edit");

		@Nonnull
		public static JsButtonTypes getFromString(@Nonnull String string){
			for (JsButtonTypes buttonType : JsButtonTypes.values()){
				if (buttonType.toString().equalsIgnoreCase(string)){
					return buttonType;
				}
			}
			return null;
		}

		private String stringRepresentation;

		JsButtonTypes(String s) {
			stringRepresentation = s;
		}

		@Override
		public String toString() {
			return stringRepresentation;
		}
	}

	@SuppressWarnings("unused")
	public class JsButtonParams {
		private boolean disabled;
		private boolean filtered;
		private Boolean  visible = true;

		public boolean isDisabled() {
			return disabled;
		}

		public void setDisabled(boolean disabled) {
			this.disabled = disabled;
		}

		public boolean isFiltered() {
			return filtered;
		}

		public void setFiltered(boolean filtered) {
			this.filtered = filtered;
		}

		public boolean isVisible() {
			// A null visible, as an explicit null in the params JSON leaves it, reads as true and
			// is stored as true.
			if(visible == null) visible = true;
			return visible;
		}

		public void setVisible(Boolean visible) {
			this.visible = visible;
		}
	}

	public static final String TAG = WebBrowserActor.class.getSimpleName();
	public static final String JSON_URL_KEY = "url";
	public static final String JSON_TITLE_KEY = "title";
	public static final String JSON_KIOSK_MODE_KEY = "kioskMode";
	public static final String JSON_HIDE_TOOLBAR_MODE_KEY = "hideToolbar";
	public static final String JSON_SHARE_SESSION_INFO_KEY = "shareSessionInfo";
	public static final String JSON_CLEAR_SESSION_KEY = "clearSession";
	public static final String JSON_ALLOW_DOWNLOAD_FILES_KEY = "allowDownloadFiles";
	public static final String JSON_BUTTONS_KEY = "buttons";
	public static final String LOCALIZATION_BASIC_AUTH_KEY = "BasicAuth";
	public static final String LOCALIZATION_CANCEL_BUTTON_KEY = "CancelButton";
	public static final String LOCALIZATION_DESCRIPTION_KEY = "Description";
	public static final String LOCALIZATION_LOGIN_BUTTON_KEY = "LoginButton";
	public static final String LOCALIZATION_PASSWORD_KEY = "FieldTitle.Password";
	public static final String LOCALIZATION_USERNAME_KEY = "FieldTitle.Username";
	
	private String url;
	private boolean kioskMode;
	private String title;
	private boolean shareSessionInfo;
	private boolean hideToolbar = false;
	private boolean clearSessionInfo = false;
	private boolean allowDownloadFiles = true;
	private String sessionFromNativeJson;
	/**
	 * Objects to expose to page script, each with its name; adding the same object again replaces
	 * its name.
	 */
	private Map<Object, String> javascriptInterfaceMap = new HashMap<>();
	/**
	 * Replaced, not merged, each time updateJsButtons runs.
	 */
	private Map<JsButtonTypes, JsButtonParams> jsButtons = new HashMap<>();

    public WebBrowserActor() { }

	public WebBrowserActor(@Nonnull String url) {
		this.url = url;
		this.kioskMode = false;
	}

	public WebBrowserActor(@Nonnull String url, boolean kioskMode) {
		this.url = url;
		this.kioskMode = kioskMode;
	}

	@Override
	protected boolean initParams() {
		super.initParams();

		boolean result = true;
		// A non-empty url parameter overrides any constructor URL; initialisation fails only when
		// neither gives a non-empty URL.
		if(jsonDictionary.get(JSON_URL_KEY) != null && !jsonDictionary.get(JSON_URL_KEY).isEmpty()) {
            this.url = jsonDictionary.get(JSON_URL_KEY);
        } else if (this.url == null || this.url.isEmpty()) result = false;

		if(jsonDictionary.containsKey(JSON_TITLE_KEY)) title = jsonDictionary.get(JSON_TITLE_KEY);

		// Each flag below changes only when its key is present, so absent keys keep the
		// constructor value or field default; for example, downloads stay allowed.
		if(jsonDictionary.containsKey(JSON_KIOSK_MODE_KEY)) {
            this.kioskMode = Boolean.parseBoolean(jsonDictionary.get(JSON_KIOSK_MODE_KEY));
        }

		if(jsonDictionary.containsKey(JSON_HIDE_TOOLBAR_MODE_KEY)) {
            this.hideToolbar = Boolean.parseBoolean(jsonDictionary.get(JSON_HIDE_TOOLBAR_MODE_KEY));
        }

		if(jsonDictionary.containsKey(JSON_SHARE_SESSION_INFO_KEY)) {
            this.shareSessionInfo = Boolean.parseBoolean(jsonDictionary.get(JSON_SHARE_SESSION_INFO_KEY));
        }

		if(jsonDictionary.containsKey(JSON_CLEAR_SESSION_KEY)) {
            this.clearSessionInfo = Boolean.parseBoolean(jsonDictionary.get(JSON_CLEAR_SESSION_KEY));
        }

		if(jsonDictionary.containsKey(JSON_ALLOW_DOWNLOAD_FILES_KEY)) this.allowDownloadFiles = Boolean.parseBoolean(jsonDictionary.get(JSON_ALLOW_DOWNLOAD_FILES_KEY));

		if(jsonDictionary.containsKey(JSON_BUTTONS_KEY)) {
			// Buttons are rebuilt from the parameter only when the key exists; otherwise the map
			// stays empty.
			updateJsButtons(jsonDictionary.get(JSON_BUTTONS_KEY));
		}

		return result;
	}

	public  void updateJsButtons(@Nullable String jsButtonsJson) {

		// The map is replaced first, so null or empty JSON clears every button rather than keeping
		// the previous set.
		jsButtons = new HashMap<>();

		if (jsButtonsJson == null || jsButtonsJson.isEmpty()) return;
		try {
			JsonParser parser = new JsonParser();
			JsonArray array = parser.parse(jsButtonsJson).getAsJsonArray();

			for (JsonElement element : array) {
				// Nulls, non-objects and objects without a type are skipped.
				if (element.isJsonNull() || !element.isJsonObject() || !element.getAsJsonObject().has("type")) continue;
				JsButtonParams jsButtonParams = new JsButtonParams();
				// Without a non-null params object the button gets default params: enabled, not
				// filtered and visible.
				if (element.getAsJsonObject().has("params") && !element.getAsJsonObject().get("params").isJsonNull()) jsButtonParams = new Gson().fromJson(element.getAsJsonObject().get("params"), JsButtonParams.class);
				// A later entry with the same type replaces an earlier one in the map.
				jsButtons.put(JsButtonTypes.getFromString(element.getAsJsonObject().get("type").getAsString()), jsButtonParams);
			}
		} catch (Exception e) {
			// On a parse error the failure is logged, and buttons added before it stay in the map.
			GarnetecLogger.logError(TAG, e);
		}
	}

	@Nonnull
	public String getUrl() {
		return url;
	}

	@Nonnull
	public String getTitle() {
		// A missing title is stored as empty, so this getter does not return null.
		if(title == null) title = "";
		return title;
	}

	public boolean isKioskMode() {
		return kioskMode;
	}

	public boolean isShareSessionInfo() {
		return shareSessionInfo;
	}

	@Nonnull
	public String getSessionFromNativeJson() {
		// Fetched only when nothing non-empty is cached and the configuration manager is
		// initialised. Until then an empty string is returned, and the next call tries again.
		if ((sessionFromNativeJson == null || sessionFromNativeJson.isEmpty()) && AppConfigurationManager.isInitialized()) {
			sessionFromNativeJson = AppConfigurationManager.getInstance().getSessionFromNativeJson(this);
		}
		return sessionFromNativeJson == null ? "" : sessionFromNativeJson;
	}

	public void clearSessionFromNativeJson(){
		// Dropping the cache makes the next getSessionFromNativeJson call fetch it again.
		sessionFromNativeJson = null;
	}

	public void addJavascriptInterface(Object object, String name) {
		javascriptInterfaceMap.put(object, name);
	}

	public Map<Object, String> getJavascriptInterfaceMap() {
		return javascriptInterfaceMap;
	}

	public boolean isClearSessionInfo() {
		return clearSessionInfo;
	}

	public boolean isAllowDownloadFiles() {
		return allowDownloadFiles;
	}

	public void setAllowDownloadFiles(boolean allowDownloadFiles) {
		this.allowDownloadFiles = allowDownloadFiles;
	}
	
	public static void clearBasicAuthCache() {
		// Deletes every stored WebviewBasicAuthentication record, not only those for this actor's
		// URL.
		DataBaseManager.getInstance().deleteAll(WebviewBasicAuthentication.class);
	}

	public boolean isHideToolbar() {
		return hideToolbar;
	}

	public Map<JsButtonTypes, JsButtonParams> getJsButtons() {
		return jsButtons;
	}
}
