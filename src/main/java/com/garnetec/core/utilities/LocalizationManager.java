/*
 * Holds the app's localized strings in one static key-to-text map and looks texts up by dot-joined
 * keys. init fills the map: first from an asset file chosen by the selected or device language,
 * falling back to English, and then from LocalizationString rows in the database, which override
 * file entries with the same key. The lookup helpers build keys with optional "Core" or class-name
 * prefixes, fall back to a platform-suffixed key, and can format the text with parameters.
 * checkCurrentLanguageSupported opens a language picker when the selected language is not among
 * the configured ones.
 */
package com.garnetec.core.utilities;

import android.content.Context;
import android.text.TextUtils;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.Language;
import com.garnetec.core.configuration.dto.LocalizationString;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;
import org.json.JSONObject;

public class LocalizationManager {

    private static final String TAG = LocalizationManager.class.getSimpleName();
    /**
     * Shared by every lookup. It starts empty, so every lookup before init returns the not-found
     * text. loadStringsFromFile replaces the whole map and updateStringsFromConfig only adds to
     * it.
     */
    private static Map<String, String> localizedStrings = new HashMap<>();
    private static final String CORE_KEY = "Core";

    /**
     * The order matters. Loading from the file swaps in a new map, so running it second would
     * discard the database overrides.
     */
    public static void init(@Nonnull Context context) {
        loadStringsFromFile(context);
        updateStringsFromConfig();
    }

    @Nonnull
    public static String getCoreLocalizedString(@Nonnull String... key) {
        // Key parts are joined with dots under the Core prefix, so ("Login", "Title") looks up
        // "Core.Login.Title".
        String actualKey = CORE_KEY + "." + TextUtils.join(".", key);
        return getLocalizedString(actualKey);
    }

    @Nonnull
    public static String getCoreLocalizedString(@Nonnull String[] key, @Nullable String[] params) {
        String actualKey = CORE_KEY + "." + TextUtils.join(".", key);
        return getLocalizedString(actualKey, params);
    }

    @Nonnull
    public static String getClassLocalizedString(@Nonnull Class forClass, @Nonnull String... key) {
        // The prefix is the class's simple name without its package, so classes with the same
        // simple name share keys.
        String actualKey = forClass.getSimpleName() + "." + TextUtils.join(".", key);
        return getLocalizedString(actualKey);
    }

    @Nonnull
    public static String getClassLocalizedString(@Nonnull Class forClass, @Nonnull String[] key, @Nullable String[] params) {
        String actualKey = forClass.getSimpleName() + "." + TextUtils.join(".", key);
        return getLocalizedString(actualKey, params);
    }

    @Nonnull
    public static String getLocalizedString(@Nonnull String[] key, @Nullable String[] params) {
        String actualKey = TextUtils.join(".", key);
        return getLocalizedString(actualKey, params);
    }

    /**
     * Calls with exactly one String resolve to the non-varargs overload below, and this method
     * forwards to it after joining the parts.
     */
    @Nonnull
    public static String getLocalizedString(@Nonnull String... key) {
        String actualKey = TextUtils.join(".", key);
        return getLocalizedString(actualKey);
    }

    @Nonnull
    public static String getLocalizedString(@Nonnull String key) {
        String actualString;
        if (localizedStrings.containsKey(key)) {
            actualString = localizedStrings.get(key);
        } else {
            // If the exact key is missing, a platform-specific entry is tried: "Core.Login.Title"
            // becomes "Core.Login.Title." followed by the configured platform value.
            String newKey = key + "." + AppConfigurationManager.getInstance().getPlatform();
            // The not-found text is returned instead of null, so callers always get a displayable
            // string.
            actualString = localizedStrings.containsKey(newKey) ? localizedStrings.get(newKey) : "STRING NOT FOUND!";
        }

        return actualString;
    }

    @Nonnull
    public static String getLocalizedString(@Nonnull String key, @Nullable String[] params) {
        String localized = getLocalizedString(key);
        try {
            // The params array is passed as the varargs of String.format, so "Hello %s" with
            // {"world"} gives "Hello world". A bad pattern or too few params is logged, and the
            // text is returned unformatted, including the not-found text.
            localized = String.format(localized, params);
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return localized;
    }

    private static void loadStringsFromFile(@Nonnull Context context) {

        String currentLangCode = null;
        // A non-empty selected language wins; otherwise the device locale's language code is used,
        // for example "de".
        if (AppConfigurationManager.getInstance().getSelectedLanguage() != null && !AppConfigurationManager.getInstance().getSelectedLanguage().isEmpty()) {
            currentLangCode = AppConfigurationManager.getInstance().getSelectedLanguage();
        } else {
            currentLangCode = Locale.getDefault().getLanguage();
        }

        // The file is named after the language code, for example "de.json", at the root of the
        // assets.
        JSONObject localizationJson = JsonUtilities.getJsonFromAssetsFile(currentLangCode + ".json", context.getAssets());

        // English is used as the fallback only when the first file could not be read or parsed. It
        // is not retried when English was already the requested language.
        if (localizationJson == null && !currentLangCode.equals("en")) {
            localizationJson = JsonUtilities.getJsonFromAssetsFile("en.json", context.getAssets());
        }

        if (localizationJson != null) {
            try {
                Type type = new TypeToken<HashMap<String, String>>(){}.getType();
                // The parsed map replaces the previous one. If both files fail, or Gson throws,
                // the earlier map is kept unchanged.
                localizedStrings = new Gson().fromJson(localizationJson.toString(), type);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
    }

    private static void updateStringsFromConfig() {
        // Database entries are applied last, so they override file texts with the same key and can
        // add new keys.
        List<LocalizationString> localizationStringList = DataBaseManager.getInstance().getItems(LocalizationString.class);
        if (localizationStringList != null && !localizationStringList.isEmpty()) {
            for (LocalizationString localizationString : localizationStringList) {
                localizedStrings.put(localizationString.getKey(), localizationString.getValue());
            }
        }
    }

    /**
     * Does nothing until configuration is initialized, a language is selected and a configuration
     * is loaded. Without these checks the comparison below could not run.
     */
    public static void checkCurrentLanguageSupported() {

        if (AppConfigurationManager.isInitialized() &&
                AppConfigurationManager.getInstance().getSelectedLanguage() != null &&
                !AppConfigurationManager.getInstance().getSelectedLanguage().isEmpty() &&
                AppConfigurationManager.getInstance().getCurrentConfiguration() != null) {

            final List<Language> languages = AppConfigurationManager.getInstance().getCurrentConfiguration().getAvailableLanguages();

            // An empty language list matches nothing, so the picker is shown.
            boolean isSelectedCodeContains = IterableUtils.matchesAny(languages, new Predicate<Language>() {
                @Override
                public boolean evaluate(Language language) {
                    return language.getCode().equals(AppConfigurationManager.getInstance().getSelectedLanguage());
                }
            });
            if (!isSelectedCodeContains) {
                ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                // The root is replaced with an empty actor before the picker opens, so no other
                // screen stays active while the language is being chosen.
                applicationLifecycleManager.setRootActor(new EmptyNavigationActor());
                applicationLifecycleManager.showLanguagePicker(languages, false, new ExecuteWithParamOnViewClosure<String>() {
                    @Override
                    public void execute(@Nullable String param) {
                        // The picked code is handed to the configuration manager. The strings here
                        // are reloaded only when init runs again.
                        AppConfigurationManager.getInstance().changeSelectedLanguage(param);
                    }
                });
            }
        }
    }
}
