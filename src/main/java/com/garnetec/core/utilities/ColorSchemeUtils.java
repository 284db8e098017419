/*
 * Supplies the app's colour scheme as a map from role keys to colour strings, read from the app
 * configuration and completed with defaults. The first getInstance call runs the constructor,
 * which replaces the static default colours with any non-empty values from the configuration's
 * colour JSON. Because those defaults are static and the constructor runs once, the configuration
 * must be initialised before that first call for its colours to become the defaults.
 * getColorSchemeMap parses the current configuration once and caches the result in a static map
 * until clearColorScheme empties it. getAccentColor and getPanelAccentColor read from that cache
 * and convert through ColorUtils.
 */
package com.garnetec.core.utilities;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Класс-хранилище пар соответствия "Роль цвета" - "Цвет"
 */
public final class ColorSchemeUtils {

    private final static String TAG = "ColorSchemeUtils";
    /**
     * These keys name roles both in the colour JSON and in the returned map; every map built by
     * this class carries all five.
     */
    public static final String JSON_PANEL_BACKGROUND_COLOR_KEY = "panel_background";
    public static final String JSON_PANEL_FOREGROUND_COLOR_KEY = "panel_foreground";
    public static final String JSON_PANEL_ACCENT_COLOR_KEY = "panel_accent";
    public static final String JSON_ACCENT_COLOR_KEY = "accent";
    public static final String JSON_ACCENT_SECONDARY_COLOR_KEY = "accent_secondary";

    private static ColorSchemeUtils instance;

    // Экземпляр HashMap с парами "Роль цвета" - "Цвет"
    private static Map<String, String> colorSchemeMap = new HashMap<>();

    // Значения цветов по умолчанию в формате HEX.
    // Используются, если цвет в конфигурации отсутствует или пуст
    private static String DEFAULT_ACCENT_COLOR = "#2A56C6";
    /**
     * These defaults are not final: the constructor may overwrite them from configuration, and
     * getDefaultColorSchemeMap and the fill-in steps read whatever values they hold at the time.
     */
    private static String DEFAULT_ACCENT_SECONDARY_COLOR = "#2A56C6";
    private static String DEFAULT_PANEL_ACCENT_COLOR = "#FF6A00";
    private static String DEFAULT_PANEL_BACKGROUND_COLOR = "#2A56C6";
    private static String DEFAULT_PANEL_FOREGROUND_COLOR = "#FFFFFF";

    public static ColorSchemeUtils getInstance() {

        if (instance == null) {
            instance = new ColorSchemeUtils();
        }

        return instance;

    }

    /**
     * Получение HashMap с текущими парами цветов
     *
     * @return HashMap с парами "Роль цвета" - "Цвет"
     */

    @Nonnull
    public Map<String, String> getColorSchemeMap() {
        // An empty cache means nothing has been parsed yet or clearColorScheme was called; a
        // parsed map always holds the five keys, so once filled it is reused until cleared.
        if (colorSchemeMap.size() == 0) {
            colorSchemeMap = parseColorSchemeMap();
        }

        return colorSchemeMap;
    }

    /**
     * Устанавливаем значения DEFAULT_PANEL_BACKGROUND_COLOR, DEFAULT_PANEL_FOREGROUND_COLOR,
     * DEFAULT_PANEL_ACCENT_COLOR, DEFAULT_ACCENT_COLOR, DEFAULT_ACCENT_SECONDARY_COLOR,
     * в случае их валидного значения из конфигурационного файла.
     */

    private ColorSchemeUtils() {

        // Nothing is overridden when the configuration is not initialised yet or holds no colour
        // JSON, and because the constructor runs only once, a later configuration does not change
        // the defaults.
        if ((AppConfigurationManager.isInitialized()) && (AppConfigurationManager.getConfigColorScheme() != null) && (!AppConfigurationManager.getConfigColorScheme().isEmpty())) {

            try {

                // A parse failure, or a JSON null that leaves colorMap null and makes containsKey
                // throw, lands in the catch below before any assignment, so all defaults stay as
                // they were.
                Map<String, String> colorMap = new Gson().fromJson(AppConfigurationManager.getConfigColorScheme(), new TypeToken<Map<String, String>>() {
                }.getType());

                // Each role is checked on its own, so JSON that names only "accent" replaces just
                // DEFAULT_ACCENT_COLOR.
                if (colorMap.containsKey(JSON_PANEL_BACKGROUND_COLOR_KEY) && colorMap.get(JSON_PANEL_BACKGROUND_COLOR_KEY) != null && (!colorMap.get(JSON_PANEL_BACKGROUND_COLOR_KEY).isEmpty())) {
                    DEFAULT_PANEL_BACKGROUND_COLOR = colorMap.get(JSON_PANEL_BACKGROUND_COLOR_KEY);
                }

                if (colorMap.containsKey(JSON_PANEL_FOREGROUND_COLOR_KEY) && colorMap.get(JSON_PANEL_FOREGROUND_COLOR_KEY) != null && (!colorMap.get(JSON_PANEL_FOREGROUND_COLOR_KEY).isEmpty())) {
                    DEFAULT_PANEL_FOREGROUND_COLOR = colorMap.get(JSON_PANEL_FOREGROUND_COLOR_KEY);
                }

                if (colorMap.containsKey(JSON_PANEL_ACCENT_COLOR_KEY) && colorMap.get(JSON_PANEL_ACCENT_COLOR_KEY) != null && (!colorMap.get(JSON_PANEL_ACCENT_COLOR_KEY).isEmpty())) {
                    DEFAULT_PANEL_ACCENT_COLOR = colorMap.get(JSON_PANEL_ACCENT_COLOR_KEY);
                }

                if (colorMap.containsKey(JSON_ACCENT_COLOR_KEY) && colorMap.get(JSON_ACCENT_COLOR_KEY) != null && (!colorMap.get(JSON_ACCENT_COLOR_KEY).isEmpty())) {
                    DEFAULT_ACCENT_COLOR = colorMap.get(JSON_ACCENT_COLOR_KEY);
                }

                if (colorMap.containsKey(JSON_ACCENT_SECONDARY_COLOR_KEY) && colorMap.get(JSON_ACCENT_SECONDARY_COLOR_KEY) != null && (!colorMap.get(JSON_ACCENT_SECONDARY_COLOR_KEY).isEmpty())) {
                    DEFAULT_ACCENT_SECONDARY_COLOR = colorMap.get(JSON_ACCENT_SECONDARY_COLOR_KEY);
                }

            } catch (Exception e) {

                GarnetecLogger.logError(TAG, e);

            }
        }
    }

    /**
     * Парсинг текущей конфигурации цветов, при отсутствии - будут использованны значения по-умолчанию.
     * Для корректной работы метода так же необходимо провести инициализацию текущей конфигурации!
     *
     * @return HashMap с парами "Роль цвета" - "Цвет"
     */

    @Nonnull
    private Map<String, String> parseColorSchemeMap() {

        // Both the manager's initialisation and its completion flag must be set, otherwise the
        // defaults are returned; getColorSchemeMap caches that result too, so the configuration is
        // not read again until clearColorScheme.
        if (AppConfigurationManager.isInitialized() && AppConfigurationManager.getInstance().getIsInitializationComplete()) {

            AppConfiguration currentAppConfig = AppConfigurationManager.getInstance().getCurrentConfiguration(true);

            // A missing configuration or an empty colour string also yields the defaults.
            if (currentAppConfig != null && (currentAppConfig.getColorSchemeString() != null) && (!currentAppConfig.getColorSchemeString().isEmpty())) {
                return parseColorSchemeMap(currentAppConfig.getColorSchemeString());
            }

            return getDefaultColorSchemeMap();

        } else {

            return getDefaultColorSchemeMap();

        }
    }

    /**
     * Парсинг переданной строки в формате JSON, содержащей конфигурацию цветов
     *
     * @param colorSchemeString - строка в формате JSON, с конфигурацией цветов
     *
     * @return HashMap с парами "Роль цвета" - "Цвет"
     */

    @Nonnull
    public Map<String, String> parseColorSchemeMap(String colorSchemeString) {

        // Malformed JSON or a JSON null is logged and the default colours are returned instead.
        Map<String, String> parsedColorSchemeMap;
        try {
            parsedColorSchemeMap = new Gson().fromJson(colorSchemeString, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
            parsedColorSchemeMap = null;
        }

        if (parsedColorSchemeMap == null) {
            return getDefaultColorSchemeMap();
        }

        // Если цвет отсутствует, либо его значение пусто - устанавливаем цвет по-умолчанию.

        if (!(parsedColorSchemeMap.containsKey(JSON_PANEL_BACKGROUND_COLOR_KEY) && parsedColorSchemeMap.get(JSON_PANEL_BACKGROUND_COLOR_KEY) != null && (!parsedColorSchemeMap.get(JSON_PANEL_BACKGROUND_COLOR_KEY).isEmpty()))) {
            // Fill-ins use the DEFAULT_* fields as they stand, which may already hold
            // configuration values set by the constructor.
            parsedColorSchemeMap.put(JSON_PANEL_BACKGROUND_COLOR_KEY, DEFAULT_PANEL_BACKGROUND_COLOR);
        }

        if (!(parsedColorSchemeMap.containsKey(JSON_PANEL_FOREGROUND_COLOR_KEY) && parsedColorSchemeMap.get(JSON_PANEL_FOREGROUND_COLOR_KEY) != null && (!parsedColorSchemeMap.get(JSON_PANEL_FOREGROUND_COLOR_KEY).isEmpty()))) {
            parsedColorSchemeMap.put(JSON_PANEL_FOREGROUND_COLOR_KEY, DEFAULT_PANEL_FOREGROUND_COLOR);
        }

        if (!(parsedColorSchemeMap.containsKey(JSON_PANEL_ACCENT_COLOR_KEY) && parsedColorSchemeMap.get(JSON_PANEL_ACCENT_COLOR_KEY) != null && (!parsedColorSchemeMap.get(JSON_PANEL_ACCENT_COLOR_KEY).isEmpty()))) {
            parsedColorSchemeMap.put(JSON_PANEL_ACCENT_COLOR_KEY, DEFAULT_PANEL_ACCENT_COLOR);
        }

        if (!(parsedColorSchemeMap.containsKey(JSON_ACCENT_COLOR_KEY) && parsedColorSchemeMap.get(JSON_ACCENT_COLOR_KEY) != null && (!parsedColorSchemeMap.get(JSON_ACCENT_COLOR_KEY).isEmpty()))) {
            parsedColorSchemeMap.put(JSON_ACCENT_COLOR_KEY, DEFAULT_ACCENT_COLOR);
        }

        if (!(parsedColorSchemeMap.containsKey(JSON_ACCENT_SECONDARY_COLOR_KEY) && parsedColorSchemeMap.get(JSON_ACCENT_SECONDARY_COLOR_KEY) != null && (!parsedColorSchemeMap.get(JSON_ACCENT_SECONDARY_COLOR_KEY).isEmpty()))) {
            // panel_background was filled above, so a missing secondary accent copies it:
            // {"accent":"#000000","panel_background":"#123456"} gives accent_secondary "#123456",
            // and JSON with neither key gives DEFAULT_PANEL_BACKGROUND_COLOR.
            if (parsedColorSchemeMap.containsKey(JSON_PANEL_BACKGROUND_COLOR_KEY) && (!parsedColorSchemeMap.get(JSON_PANEL_BACKGROUND_COLOR_KEY).isEmpty())) {
                 parsedColorSchemeMap.put(JSON_ACCENT_SECONDARY_COLOR_KEY, parsedColorSchemeMap.get(JSON_PANEL_BACKGROUND_COLOR_KEY));
            } else {
                parsedColorSchemeMap.put(JSON_ACCENT_SECONDARY_COLOR_KEY, DEFAULT_ACCENT_SECONDARY_COLOR);
            }
        }

        return parsedColorSchemeMap;
    }

    /**
     * Получение HashMap с парами "Роль цвета" - "Код цвета в формате HEX", используемый по-умолчанию.
     *
     * @return HashMap с парами "Роль цвета" - "Цвет"
     */

    @Nonnull
    public Map<String, String> getDefaultColorSchemeMap() {

        // Builds a fresh map on each call, so callers can change it without touching the static
        // defaults or the cache.
        return new HashMap<String, String>() {{
            put(JSON_PANEL_BACKGROUND_COLOR_KEY, DEFAULT_PANEL_BACKGROUND_COLOR);
            put(JSON_PANEL_FOREGROUND_COLOR_KEY, DEFAULT_PANEL_FOREGROUND_COLOR);
            put(JSON_PANEL_ACCENT_COLOR_KEY, DEFAULT_PANEL_ACCENT_COLOR);
            put(JSON_ACCENT_COLOR_KEY, DEFAULT_ACCENT_COLOR);
            put(JSON_ACCENT_SECONDARY_COLOR_KEY, DEFAULT_ACCENT_SECONDARY_COLOR);
        }};

    }

    public int getAccentColor() {
        // Any map built here holds the accent key; a value ColorUtils cannot parse yields 0,
        // transparent black.
        String accentColorString = getColorSchemeMap().get(ColorSchemeUtils.JSON_ACCENT_COLOR_KEY);
        return ColorUtils.parseColor(accentColorString);
    }

    public int getPanelAccentColor() {
        String accentColorString = getColorSchemeMap().get(ColorSchemeUtils.JSON_PANEL_ACCENT_COLOR_KEY);
        return ColorUtils.parseColor(accentColorString);
    }

    public void clearColorScheme(){
        // Empties the shared map in place, so the next getColorSchemeMap reads the configuration
        // again, and a map a caller already got from getColorSchemeMap is emptied too because it
        // is the same object; the DEFAULT_* values set by the constructor are kept.
        colorSchemeMap.clear();
    }
}
