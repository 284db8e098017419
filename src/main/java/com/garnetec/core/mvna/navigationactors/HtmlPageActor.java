/*
 * Backs an HTML page. initParams reads optional flags for zoom and a hidden bar, a message from
 * native code, and a button made of a message and an Android icon. loadRelatedData copies the
 * loaded item's title and HTML body into fields that the view reads through getters. The common
 * CSS and the session JSON are fetched on first use and cached, and clearSessionFromNativeJson
 * drops the session so that the next read fetches it again.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.dto.HtmlPageItem;
import com.garnetec.core.mvna.navigationactors.base.BasePageActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class HtmlPageActor extends BasePageActor<HtmlPageItem> {
    public static final String JSON_IS_ZOOM_ENABLED_ID_KEY = "isZoomEnabled";
    public static final String JSON_BUTTON_ID_KEY = "button";
    public static final String JSON_BUTTON_ICON_SECTION_ID_KEY = "icon";
    public static final String JSON_BUTTON_ICON_ID_KEY = "android";
    public static final String JSON_MESSAGE_ID_KEY = "message";
    public static final String JSON_BAR_HIDDEN_ID_KEY = "isBarHidden";
    private static final String BUTTON_MESSAGE_PARAM_ERROR = "Button message parameter not found";
    private static final String BUTTON_ICON_PARAM_ERROR = "Button icon parameter not found";
    private static final String TAG = HtmlPageActor.class.getSimpleName();

    private String pageTitle;
    private String pageHtmlBody;
    private String configurationCss;
    private boolean isZoomEnabled = false;
    private boolean barHidden = false;
    private String messageFromNative;
    private String buttonIcon;
    private String buttonMessage;
    private String sessionFromNativeJson;

    public HtmlPageActor() {
        super(HtmlPageItem.class);
    }

    @Override
    protected boolean initParams() {
        boolean isInitializedSuccessfully = super.initParams();
        // Each flag keeps its false default when its key is absent. When present, only "true" in
        // any letter case turns it on.
        if (jsonDictionary.containsKey(JSON_IS_ZOOM_ENABLED_ID_KEY)) {
            setZoomEnabled(Boolean.parseBoolean(jsonDictionary.get(JSON_IS_ZOOM_ENABLED_ID_KEY)));
        }
        if (jsonDictionary.containsKey(JSON_MESSAGE_ID_KEY)) {
            setMessageFromNative(jsonDictionary.get(JSON_MESSAGE_ID_KEY));
        }
        if (jsonDictionary.containsKey(JSON_BAR_HIDDEN_ID_KEY)) {
            setBarHidden((Boolean.parseBoolean(jsonDictionary.get(JSON_BAR_HIDDEN_ID_KEY))));
        }
        // For example, {"message":"Hi","icon":{"ios":"x"}} stores the button message but no icon,
        // so initParams returns false. Malformed JSON, a value that isn't an object, or a
        // non-string message throws, and that is caught below with the same false result.
        if (jsonDictionary.containsKey(JSON_BUTTON_ID_KEY)) {
            // The button is valid only when both its message and its android icon are present
            boolean isButtonValid = false;
            try {
                JsonParser parser = new JsonParser();
                JsonObject buttonJson = parser.parse(jsonDictionary.get(JSON_BUTTON_ID_KEY)).getAsJsonObject();
                if (!buttonJson.has(JSON_MESSAGE_ID_KEY)) {
                    GarnetecLogger.logError(TAG, BUTTON_MESSAGE_PARAM_ERROR);
                    isInitializedSuccessfully = false;
                } else {
                    setButtonMessage(buttonJson.get(JSON_MESSAGE_ID_KEY).getAsString());
                }
                // A missing icon is only logged here. The result still becomes false through
                // isButtonValid.
                if (!buttonJson.has(JSON_BUTTON_ICON_SECTION_ID_KEY)) {
                    GarnetecLogger.logError(TAG, BUTTON_ICON_PARAM_ERROR);
                } else {
                    JsonObject iconMap = buttonJson.get(JSON_BUTTON_ICON_SECTION_ID_KEY).getAsJsonObject();
                    if (!iconMap.has(JSON_BUTTON_ICON_ID_KEY)) {
                        GarnetecLogger.logError(TAG, BUTTON_ICON_PARAM_ERROR);
                    } else {
                        setButtonIcon(iconMap.get(JSON_BUTTON_ICON_ID_KEY).getAsString());
                        isButtonValid = true;
                    }
                }
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
            // Returning false here does not undo a button message or icon that was already stored.
            isInitializedSuccessfully = isInitializedSuccessfully && isButtonValid;
        }
        return isInitializedSuccessfully;
    }

    @Override
    protected void loadRelatedData() {
        // Without a loaded item, the title and body stay null.
        if (getPageActorItem() != null) {
            setPageTitle(getPageActorItem().getTitle());
            setPageHtmlBody(getPageActorItem().getHtml());
        }
    }

    @Nullable
    public String getPageHtmlBody() {
        return pageHtmlBody;
    }

    public void setPageHtmlBody(@Nullable String pageHtmlBody) {
        this.pageHtmlBody = pageHtmlBody;
    }

    @Nullable
    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(@Nullable String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Nullable
    public String getConfigurationCss() {
        if (configurationCss == null || configurationCss.isEmpty()) {
            configurationCss = getCurrentCommonCSS();
        }
        return configurationCss;
    }

    public boolean isZoomEnabled() {
        return isZoomEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        isZoomEnabled = zoomEnabled;
    }

    public void setMessageFromNative(@Nonnull String message) {
        messageFromNative = message;
    }

    @Nullable
    public String getMessageFromNative() {
        return messageFromNative;
    }

    public void setButtonMessage(@Nonnull String message) {
        buttonMessage = message;
    }

    public void setButtonIcon(@Nonnull String icon) {
        buttonIcon = icon;
    }

    @Nullable
    public String getButtonMessage() {
        return buttonMessage;
    }

    @Nullable
    public String getButtonIcon() {
        return buttonIcon;
    }

    @Nonnull
    public String getSessionFromNativeJson() {
        // Only a non-empty session value is cached, so an empty result is fetched again on every
        // call while the configuration is initialized.
        if ((sessionFromNativeJson == null || sessionFromNativeJson.isEmpty()) && AppConfigurationManager.isInitialized()) {
            sessionFromNativeJson = AppConfigurationManager.getInstance().getSessionFromNativeJson(this);
        }
        return sessionFromNativeJson == null ? "" : sessionFromNativeJson;
    }

    /**
     * After this call, the next getSessionFromNativeJson fetches a fresh value, or returns "" if
     * the configuration manager is not yet initialized.
     */
    public void clearSessionFromNativeJson() {
        sessionFromNativeJson = null;
    }

    public boolean isBarHidden() {
        return barHidden;
    }

    public void setBarHidden(boolean barHidden) {
        this.barHidden = barHidden;
    }
}
