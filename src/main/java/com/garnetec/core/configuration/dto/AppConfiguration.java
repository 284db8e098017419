package com.garnetec.core.configuration.dto;

import com.garnetec.core.utilities.gson.GsonPostProcessable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfiguration extends RealmObject implements Serializable, GsonPostProcessable {

    {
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

    @Ignore
    private Map<String, String> publishedForMap;

    public int getRootActorId() {
        return rootActorId;
    }

    public boolean getIsTest() {
        return isTest;
    }

    public String getTitle() {
        return title;
    }

    public String getCommonCss() {
        return commonCss;
    }

    public String getAuthForm() {
        return authForm;
    }

    public List<Language> getAvailableLanguages() {
        return availableLanguages;
    }

    public RealmList<DataSettings> getDataSettings() {
        return dataSettings;
    }

    public List<ServiceParams> getServicesParams() {
        return servicesParams;
    }

    /**
     * The map is parsed only while it is empty, so a stored empty JSON object is re-parsed on
     * every call.
     */
    public Map<String, String> getPublishedForMap() {
        if (publishedForMap.size() == 0) {
            Gson gson = new Gson();
            publishedForMap = gson.fromJson(publishedForString, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        return publishedForMap;
    }

    /**
     * These JSON objects are not persisted. Only the strings written by postProcess survive
     * storage.
     */
    @Ignore
    private JsonObject publishedFor;
    @Ignore
    private JsonObject colorScheme;


    @Override
    public void postProcess() {
        if (publishedFor != null) {
            publishedForString = publishedFor.toString();
        }

        if (colorScheme != null) {
            colorSchemeString = colorScheme.toString();
        }
    }

    public String getId() {
        return id;
    }

    public String getColorSchemeString() {
        return colorSchemeString;
    }

    public void setColorSchemeString(String colorSchemeString) {
        this.colorSchemeString = colorSchemeString;
    }

}
