/*
 * Drives a user-profile page. After base initialization it reads an optional custom button
 * definition from the app configuration's contactsPageButtons service entry. Once the profile item
 * is loaded, it decides whether the messenger and the custom button are offered. Ratings are
 * fetched on a background thread and handed to a view closure. The rating and activity flags are
 * computed on their first call and cached. openMessages and openCustomButton turn taps into
 * navigation, to a messenger room or to a web browser actor built from the button's URL for the
 * profile's user id.
 */
package com.garnetec.core.mvna.navigationactors;

import androidx.databinding.ObservableBoolean;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseUserProfilePageActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class ContactsPageActor extends BaseUserProfilePageActor<UserProfileItem> {
    private static final String TAG = ContactsPageActor.class.getSimpleName();

    /**
     * Keys of the JSON params string of the contactsPageButtons service entry. title maps language
     * codes to strings, and icon maps platform names to strings.
     */
    private static final String JSON_CUSTOM_BUTTON_SERVICE_KEY = "contactsPageButtons";
    private static final String JSON_CUSTOM_BUTTON_ENABLED_KEY = "isEnabled";
    private static final String JSON_CUSTOM_BUTTON_URL_FORMAT_KEY = "urlFormat";
    private static final String JSON_CUSTOM_BUTTON_TITLE_SECTION_KEY = "title";
    private static final String JSON_CUSTOM_BUTTON_ICON_SECTION_KEY = "icon";
    private static final String JSON_CUSTOM_BUTTON_PLATFORM_ICON_KEY = "android";
    private static final String JSON_CUSTOM_BUTTON_ALLOWED_GROUPS_KEY = "allowedGroups";
    private static final String JSON_CUSTOM_BUTTON_FORBIDDEN_GROUPS_KEY = "forbiddenGroups";

    /**
     * Used for the button title when the selected language has no entry in the title section.
     */
    private static final String DEFAULT_LANGUAGE = "en";

    public static final String LOCALIZATION_PHONE_FILED_TITLE_KEY = "FieldTitle.Phone";
    public static final String LOCALIZATION_EMAIL_FILED_TITLE_KEY = "FieldTitle.Email";
    public static final String LOCALIZATION_WORK_PHONE_FILED_TITLE_KEY = "FieldTitle.WorkPhone";
    public static final String LOCALIZATION_BIOGRAPHY_FILED_TITLE_KEY = "FieldTitle.Biography";

    /**
     * Set true by openMessages and back to false by the closure passed to the room manager.
     */
    public ObservableBoolean showLoading = new ObservableBoolean();

    /**
     * Null until isUserProfileActive first runs; afterwards it holds the cached result.
     */
    private Boolean userProfileActive;
    /**
     * Null means the rating settings have not been looked up yet.
     */
    private Boolean ratingEnabled = null;
    private RatingsManager.RatingsStats ratingsStats;
    private ExecuteWithParamOnViewClosure<RatingsManager.RatingsStats> onRatingLoadedClosure;
    private boolean messengerEnabled;
    private CustomButton customButton;
    private boolean customButtonEnabled;

    public ContactsPageActor() {
        super(UserProfileItem.class);
    }

    @Override
    protected boolean initParams() {
        boolean result = super.initParams();
        // Both flags start false here and are switched on only in loadRelatedData, once the item
        // is known.
        setMessengerEnabled(false);
        setCustomButtonEnabled(false);
        getCustomButtonSettingsFromConfiguration();
        return result;
    }

    @Override
    protected void loadRelatedData() {
        // Without an item, the base related data is not loaded either, and the messenger and
        // button flags stay false.
        if (getPageActorItem() == null) {
            return;
        }

        super.loadRelatedData();

        // Messenger and custom button are offered only on other users' profiles
        if ((getPageActorItem().getUserId() != null)
                && (UserProfileManager.getInstance().getCurrentUserProfile() == null
                || !getPageActorItem().getId().equals(UserProfileManager.getInstance().getCurrentUserProfile().getId()))) {
            // The messenger needs to be both enabled and accessible. The ownership check compares
            // profile ids, and a missing current profile counts as another user's page.
            if (MessengerManager.getInstance().isEnabled() && MessengerManager.getInstance().isMessengerAccessible()) {
                setMessengerEnabled(true);
            }

            // customButton is null when the configuration lacks or disables it. Otherwise its
            // allowed and forbidden group lists, which may be null, decide access.
            if ((customButton != null) && AuthenticationManager.getInstance().checkAccessByGroup(customButton.getAllowedGroups(), customButton.getForbiddenGroups())) {
                setCustomButtonEnabled(true);
            }
        }
    }

    /**
     * The closure is called from inside the submitted task, and only when ratings are enabled. If
     * it is set after the task has run, the result is only kept in ratingsStats.
     */
    public void loadRatingsStats() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (isRatingEnabled()) {
                    ratingsStats = RatingsManager.getInstance().getRating(getSchemaId(), getObjectId(), true);
                    if (onRatingLoadedClosure != null) {
                        onRatingLoadedClosure.execute(ratingsStats);
                    }
                }
            }
        });
    }

    /**
     * True only when the item and its user id exist, the activity indicator is on, and the manager
     * returns a non-null activity for that user.
     */
    private boolean loadUserActivity() {
        return getPageActorItem() != null && getPageActorItem().getUserId() != null && UserProfileManager.getInstance().isActivityIndicatorEnabled() && UserProfileManager.getInstance().getUserActivity(getPageActorItem().getUserId()) != null;
    }

    private void getCustomButtonSettingsFromConfiguration() {
        // Cleared first, so a missing, disabled or unparsable configuration leaves no button from
        // an earlier call.
        setCustomButton(null);
        AppConfiguration currentConfiguration = AppConfigurationManager.getInstance().getCurrentConfiguration();

        if (currentConfiguration != null && currentConfiguration.getServicesParams() != null) {
            // Takes the first service entry whose name is contactsPageButtons.
            ServiceParams serviceParams = IterableUtils.find(
                    currentConfiguration.getServicesParams(),
                    new Predicate<ServiceParams>() {
                        @Override
                        public boolean evaluate(ServiceParams object) {
                            return object.getName().equals(JSON_CUSTOM_BUTTON_SERVICE_KEY);
                        }
                    });
            if (serviceParams != null && serviceParams.getParamsString() != null && !serviceParams.getParamsString().isEmpty()) {
                // Any parsing or type error is logged, and the button stays null because
                // setCustomButton runs only at the end.
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonParamsObject = parser.parse(serviceParams.getParamsString()).getAsJsonObject();
                    if (jsonParamsObject.has(JSON_CUSTOM_BUTTON_ENABLED_KEY)) {
                        // A missing or false isEnabled produces no button at all.
                        if (jsonParamsObject.get(JSON_CUSTOM_BUTTON_ENABLED_KEY).getAsBoolean()) {
                            CustomButton customButton = new CustomButton();

                            if (jsonParamsObject.has(JSON_CUSTOM_BUTTON_URL_FORMAT_KEY)) {
                                customButton.setUrlFormat(jsonParamsObject.get(JSON_CUSTOM_BUTTON_URL_FORMAT_KEY).getAsString());
                            }

                            if (jsonParamsObject.has(JSON_CUSTOM_BUTTON_TITLE_SECTION_KEY)) {
                                JsonObject jsonTitleSection = jsonParamsObject.get(JSON_CUSTOM_BUTTON_TITLE_SECTION_KEY).getAsJsonObject();
                                // For example, if the selected language is de and the title
                                // section has only en, the en title is used. If neither is
                                // present, the title stays null and getTitle later returns an
                                // empty string.
                                String selectedLanguage = AppConfigurationManager.getInstance().getSelectedLanguage();
                                if (selectedLanguage != null && jsonTitleSection.has(selectedLanguage)) {
                                    customButton.setTitle(jsonTitleSection.get(selectedLanguage).getAsString());
                                } else if (jsonTitleSection.has(DEFAULT_LANGUAGE)) {
                                    customButton.setTitle(jsonTitleSection.get(DEFAULT_LANGUAGE).getAsString());
                                }
                            }

                            if (jsonParamsObject.has(JSON_CUSTOM_BUTTON_ICON_SECTION_KEY)) {
                                // The icon section must hold an android entry. Otherwise the
                                // exception reaches the catch below, and no button is set.
                                customButton.setIcon(jsonParamsObject.get(JSON_CUSTOM_BUTTON_ICON_SECTION_KEY).getAsJsonObject().get(JSON_CUSTOM_BUTTON_PLATFORM_ICON_KEY).getAsString());
                            }

                            if (jsonParamsObject.has(JSON_CUSTOM_BUTTON_ALLOWED_GROUPS_KEY)) {
                                // The TypeToken gives Gson the generic element type, so the JSON
                                // array becomes a List of String.
                                customButton.setAllowedGroups(new Gson().<List<String>>fromJson(jsonParamsObject.get(JSON_CUSTOM_BUTTON_ALLOWED_GROUPS_KEY), new TypeToken<List<String>>() {
                                }.getType()));
                            }

                            if (jsonParamsObject.has(JSON_CUSTOM_BUTTON_FORBIDDEN_GROUPS_KEY)) {
                                customButton.setForbiddenGroups(new Gson().<List<String>>fromJson(jsonParamsObject.get(JSON_CUSTOM_BUTTON_FORBIDDEN_GROUPS_KEY), new TypeToken<List<String>>() {
                                }.getType()));
                            }

                            // Assigned only after every section parsed, so a partial button is
                            // never published.
                            setCustomButton(customButton);
                        }
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
    }

    /**
     * Read from FavoritesManager on every call rather than cached.
     */
    public boolean isFavoritesEnabled() {
        return FavoritesManager.getInstance().isEnabledForCollection(getSchemaId());
    }

    private void setMessengerEnabled(boolean messengerEnabled) {
        this.messengerEnabled = messengerEnabled;
    }

    public boolean isMessengerEnabled() {
        return messengerEnabled;
    }

    public boolean isRatingEnabled() {
        if (ratingEnabled == null) {
            // Any settings object for the schema means ratings are on. The answer is cached for
            // the lifetime of this actor.
            ratingEnabled = RatingsManager.getInstance().getSettingsForCollection(getSchemaId()) != null;
        }
        return ratingEnabled;
    }

    public boolean isUserProfileActive() {
        if (userProfileActive == null) {
            // Cached after the first call, so later changes in the user's activity are not
            // reflected.
            userProfileActive = loadUserActivity();
        }
        return userProfileActive;
    }

    public void setRatingsStats(@Nonnull RatingsManager.RatingsStats ratingsStats) {
        this.ratingsStats = ratingsStats;
    }

    public void setOnRatingLoadedClosure(ExecuteWithParamOnViewClosure<RatingsManager.RatingsStats> onRatingLoadedClosure) {
        this.onRatingLoadedClosure = onRatingLoadedClosure;
    }

    public void openMessages() {
        showLoading.set(true);
        // Opens the room for the profile item's user id. The loading flag is cleared only when the
        // manager invokes the closure.
        MessengerRoomManager.getInstance().createOrOpenRoom(getNavigationController(), getPageActorItem().getUserId(), new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                showLoading.set(false);
            }
        });
    }

    public void openCustomButton() {
        // Does nothing without an item, a user id, or a configured button.
        if (getPageActorItem() != null && getPageActorItem().getUserId() != null && getCustomButton() != null) {
            final JsonObject configurationParamsJson = new JsonObject();
            // Every {userId} in the format is replaced. For example, profile/{userId} with user id
            // 42 gives profile/42. A null format gives a null URL, and nothing opens.
            String url = getCustomButton().getUrl(getPageActorItem().getUserId());

            if (url != null) {
                configurationParamsJson.addProperty("url", url);
                configurationParamsJson.addProperty("title", getCustomButton().getTitle());
                // These flags are passed to the browser actor as the strings "true", not as JSON
                // booleans.
                configurationParamsJson.addProperty("kioskMode", "true");
                configurationParamsJson.addProperty("shareSessionInfo", "true");

                // An anonymous subclass with an instance initializer builds the configuration
                // inline. The name set here is the WebBrowserActor simple name.
                ActorConfiguration typedWebBrowserActorConfiguration = new ActorConfiguration() {{
                    setName(WebBrowserActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }};

                // NavigationActorUtils builds the actor from this configuration, and the page's
                // navigation controller then shows it.
                BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(typedWebBrowserActorConfiguration);
                getNavigationController().navigateTo(navigationActor);
            }
        }
    }

    public boolean isCustomButtonEnabled() {
        return customButtonEnabled;
    }

    private void setCustomButtonEnabled(boolean customButtonEnabled) {
        this.customButtonEnabled = customButtonEnabled;
    }

    private void setCustomButton(@Nullable CustomButton customButton) {
        this.customButton = customButton;
    }

    @Nullable
    public CustomButton getCustomButton() {
        return customButton;
    }

    /**
     * Holds the button settings parsed from configuration. It is an inner class, so each instance
     * belongs to a ContactsPageActor.
     */
    public class CustomButton {
        private String urlFormat;
        private String icon;
        private String title;
        private List<String> allowedGroups;
        private List<String> forbiddenGroups;

        @Nullable
        public String getUrl(int userId) {
            return (getUrlFormat() != null ? getUrlFormat().replace("{userId}", String.valueOf(userId)) : null);
        }

        @Nullable
        public String getUrlFormat() {
            return urlFormat;
        }

        public void setUrlFormat(@Nullable String urlFormat) {
            this.urlFormat = urlFormat;
        }

        @Nullable
        public String getIcon() {
            return icon;
        }

        public void setIcon(@Nullable String icon) {
            this.icon = icon;
        }

        @Nonnull
        public String getTitle() {
            // A null title is replaced by an empty string and stored, so callers always get a
            // non-null value.
            if (title == null) {
                title = "";
            }
            return title;
        }

        public void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public List<String> getAllowedGroups() {
            // Null when the configuration has no allowedGroups key.
            return allowedGroups;
        }

        public void setAllowedGroups(@Nullable List<String> allowedGroups) {
            this.allowedGroups = allowedGroups;
        }

        @Nullable
        public List<String> getForbiddenGroups() {
            // Null when the configuration has no forbiddenGroups key.
            return forbiddenGroups;
        }

        public void setForbiddenGroups(@Nullable List<String> forbiddenGroups) {
            this.forbiddenGroups = forbiddenGroups;
        }
    }
}
