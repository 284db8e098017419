/*
 * Holds an application's stored configuration: title, styling, auth form, root actor id, a test
 * flag, and lists of languages, data settings and service parameters. Two values arrive as
 * in-memory JsonObjects, publishedFor and colorScheme, and postProcess copies them into stored
 * strings. getPublishedForMap later parses the published-for string back into a map and keeps that
 * map. Getters and setters reach the fields through the realmGet$/realmSet$ methods, so a
 * RealmObjectProxy subclass can supply its own values.
 */
package com.garnetec.core.configuration.dto;

import com.garnetec.core.utilities.gson.GsonPostProcessable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfiguration extends RealmObject implements Serializable, GsonPostProcessable,
        com_garnetec_core_configuration_dto_AppConfigurationRealmProxyInterface {

    {
        // Lists and the map start empty rather than null; id, colorSchemeString and
        // publishedForString are left null.
        rootActorId = 0;
        isTest = false;
        title = "";
        commonCss = "";
        authForm = "";
        availableLanguages = new RealmList<>();
        dataSettings = new RealmList<>();
        servicesParams = new RealmList<>();
        publishedForMap = new HashMap<>();
    }

    /**
     * Primary key, which only realmSet$id assigns in this class.
     */
    @PrimaryKey
    private String id;
    private int rootActorId;
    private boolean isTest;
    private String title;
    private String commonCss;
    private String colorSchemeString;
    private String authForm;
    private RealmList<Language> availableLanguages;
    private RealmList<DataSettings> dataSettings;
    private RealmList<ServiceParams> servicesParams;
    private String publishedForString;

    /**
     * Cache for getPublishedForMap; it is not stored, so each instance parses its own copy.
     */
    @Ignore
    private Map<String, String> publishedForMap;

    /**
     * Injects the object context only when the instance is a RealmObjectProxy.
     */
    public AppConfiguration() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getRootActorId() {
        return realmGet$rootActorId();
    }

    public boolean getIsTest() {
        return realmGet$isTest();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getCommonCss() {
        return realmGet$commonCss();
    }

    public String getAuthForm() {
        return realmGet$authForm();
    }

    public List<Language> getAvailableLanguages() {
        return realmGet$availableLanguages();
    }

    public RealmList<DataSettings> getDataSettings() {
        return realmGet$dataSettings();
    }

    public List<ServiceParams> getServicesParams() {
        return realmGet$servicesParams();
    }

    /**
     * Parses publishedForString as JSON into a String-to-String map whenever it finds the cache
     * empty, e.g. {"a":"b"} gives a one-entry map that later calls return directly. A null string
     * makes Gson return null, which is replaced by an empty HashMap. Because an empty cache
     * triggers parsing again, a missing or empty object is re-read on every call. Malformed JSON
     * throws from Gson to the caller.
     */
    public Map<String, String> getPublishedForMap() {
        if (publishedForMap.size() == 0) {
            Gson gson = new Gson();
            publishedForMap = gson.fromJson(realmGet$publishedForString(), new TypeToken<Map<String, String>>() {
            }.getType());
            if (publishedForMap == null) {
                publishedForMap = new HashMap<>();
            }
        }
        return publishedForMap;
    }

    /**
     * Not stored; postProcess turns it into publishedForString.
     */
    @Ignore
    private JsonObject publishedFor;
    /**
     * Not stored; postProcess turns it into colorSchemeString.
     */
    @Ignore
    private JsonObject colorScheme;


    /**
     * Must run after publishedFor and colorScheme are set and before the stored strings are read;
     * a null object leaves its string unchanged. publishedForMap is not cleared here, so a map
     * that was already parsed stays as it was.
     */
    @Override
    public void postProcess() {
        if (publishedFor != null) {
            realmSet$publishedForString(publishedFor.toString());
        }

        if (colorScheme != null) {
            realmSet$colorSchemeString(colorScheme.toString());
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public String getColorSchemeString() {
        return realmGet$colorSchemeString();
    }

    public void setColorSchemeString(String colorSchemeString) {
        this.realmSet$colorSchemeString(colorSchemeString);
    }

    @Override
    public String realmGet$authForm() {
        return authForm;
    }

    @Override
    public RealmList<Language> realmGet$availableLanguages() {
        return availableLanguages;
    }

    @Override
    public String realmGet$colorSchemeString() {
        return colorSchemeString;
    }

    @Override
    public String realmGet$commonCss() {
        return commonCss;
    }

    @Override
    public RealmList<DataSettings> realmGet$dataSettings() {
        return dataSettings;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isTest() {
        return isTest;
    }

    @Override
    public String realmGet$publishedForString() {
        return publishedForString;
    }

    @Override
    public int realmGet$rootActorId() {
        return rootActorId;
    }

    @Override
    public RealmList<ServiceParams> realmGet$servicesParams() {
        return servicesParams;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$authForm(String authForm) {
        this.authForm = authForm;
    }

    @Override
    public void realmSet$availableLanguages(RealmList<Language> availableLanguages) {
        this.availableLanguages = availableLanguages;
    }

    @Override
    public void realmSet$colorSchemeString(String colorSchemeString) {
        this.colorSchemeString = colorSchemeString;
    }

    @Override
    public void realmSet$commonCss(String commonCss) {
        this.commonCss = commonCss;
    }

    @Override
    public void realmSet$dataSettings(RealmList<DataSettings> dataSettings) {
        this.dataSettings = dataSettings;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isTest(boolean isTest) {
        this.isTest = isTest;
    }

    @Override
    public void realmSet$publishedForString(String publishedForString) {
        this.publishedForString = publishedForString;
    }

    @Override
    public void realmSet$rootActorId(int rootActorId) {
        this.rootActorId = rootActorId;
    }

    @Override
    public void realmSet$servicesParams(RealmList<ServiceParams> servicesParams) {
        this.servicesParams = servicesParams;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

}
