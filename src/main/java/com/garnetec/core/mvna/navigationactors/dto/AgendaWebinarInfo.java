/*
 * Holds the online-session settings of an agenda item and works out which video link to show. The
 * provider name picks one of three JSON-text fields: past session record, YouTube or custom.
 * getVideoUrl resolves the provider through getOnlineProviderType, parses the matching field and
 * returns its "url" entry. The provider type is parsed once and then cached.
 */
package com.garnetec.core.mvna.navigationactors.dto;

import com.garnetec.core.dal.dto.utils.ObjectStringDeserializer;
import com.garnetec.core.utilities.GarnetecLogger;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AgendaWebinarInfo {

    private final static String TAG = "AgendaWebinarInfo";
    private final static String JSON_URL_NAME = "url";

    /**
     * This caches the parsed onlineProvider. It is transient, so Gson does not read it from JSON
     * by default, and it is filled on the first call to getOnlineProviderType.
     */
    private transient OnlineProviderType onlineProviderType;


    @Nullable
    public String getPastSessionRecord() {
        return pastSessionRecord;
    }

    /**
     * The value is read through ObjectStringDeserializer and kept as text. getVideoUrl later
     * parses that text as a JSON object and looks for a "url" key.
     */
    @JsonAdapter(ObjectStringDeserializer.class)
    private String pastSessionRecord;


    @Nullable
    public String getOnlineProvider() {
        return onlineProvider;
    }

    public void setOnlineProvider(@Nullable String onlineProvider) {
        this.onlineProvider = onlineProvider;
    }

    private String onlineProvider;


    @Nullable
    public String getCustom() {
        return custom;
    }

    public void setCustom(@Nullable String custom) {
        this.custom = custom;
    }

    @JsonAdapter(ObjectStringDeserializer.class)
    private String custom;


    @Nullable
    public String getYouTube() {
        return youTube;
    }

    public void setYouTube(@Nullable String youTube) {
        this.youTube = youTube;
    }

    @JsonAdapter(ObjectStringDeserializer.class)
    private String youTube;



    /**
     * Enum.valueOf matches the name exactly. For example, "youTube" gives youTube, while "YouTube"
     * or a null provider throws, is logged and becomes unknown. The result is cached, so the error
     * is logged only once, and setOnlineProviderType can replace it.
     */
    @Nonnull
    public OnlineProviderType getOnlineProviderType(){
        if (onlineProviderType == null) {
            try {
                onlineProviderType = OnlineProviderType.valueOf(getOnlineProvider());
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
                onlineProviderType = OnlineProviderType.unknown;
            }
        }
        return onlineProviderType;
    }

    public void setOnlineProviderType(OnlineProviderType onlineProviderType) {
        this.onlineProviderType = onlineProviderType;
    }

    @Nullable
    public String getVideoUrl() {
        JsonObject jsonObject = null;
        // The unknown type matches no case, so jsonObject stays null and the method returns null.
        switch (getOnlineProviderType()) {
            case pastSessionRecord:
                if (getPastSessionRecord() != null && !getPastSessionRecord().isEmpty()) {
                    jsonObject = (JsonObject) JsonParser.parseString(getPastSessionRecord());
                }
                break;
            case youTube:
                if (getYouTube() != null && !getYouTube().isEmpty()) {
                    jsonObject = (JsonObject) JsonParser.parseString(getYouTube());
                }
                break;
            case custom:
                if (getCustom() != null && !getCustom().isEmpty()) {
                    jsonObject = (JsonObject) JsonParser.parseString(getCustom());
                }
                break;
        }

        // Example: provider "custom" with custom = {"url":"x"} returns "x". A null or empty field,
        // or an object without "url", returns null.
        if (jsonObject != null && jsonObject.has(JSON_URL_NAME)) {
            return jsonObject.get(JSON_URL_NAME).getAsString();
        }

        return null;
    }


    public enum OnlineProviderType {
        youTube,
        custom,
        pastSessionRecord,
        unknown
    }
}
