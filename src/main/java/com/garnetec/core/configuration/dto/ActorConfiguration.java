package com.garnetec.core.configuration.dto;

import com.garnetec.core.utilities.gson.GsonPostProcessable;
import com.google.gson.JsonObject;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class ActorConfiguration extends RealmObject implements Serializable, GsonPostProcessable,ConfigurationDataBaseItem<Integer> {

    @PrimaryKey
    private int key;

    private String name;

    private String paramsString;

    @Ignore
    private JsonObject params;

    {
        key = 0;
        name = "";
        paramsString = "";
    }

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParamsString() {
        return paramsString;
    }

    public void setParamsString(String paramsString) {
        this.paramsString = paramsString;
    }

    @Override
    public void postProcess() {
        if (params != null) {
            paramsString = params.toString();
        }
    }

    @Override
    public Integer getPrimaryKeyValue() {
        return key;
    }

    @Override
    public Class<Integer> getKeyType() {
        return Integer.class;
    }

    @Override
    public String getPrimaryKeyName() {
        return "key";
    }
}
