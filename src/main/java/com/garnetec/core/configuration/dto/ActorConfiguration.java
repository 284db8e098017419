/*
 * Stores one actor's key, name and parameter string as a Realm object that can also be serialized.
 * Parameters can arrive as an in-memory JsonObject, and postProcess turns them into the stored
 * paramsString. Through ConfigurationDataBaseItem it reports its primary key as the Integer field
 * named key.
 */
package com.garnetec.core.configuration.dto;

import com.garnetec.core.utilities.gson.GsonPostProcessable;
import com.google.gson.JsonObject;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class ActorConfiguration extends RealmObject implements Serializable, GsonPostProcessable,ConfigurationDataBaseItem<Integer>,
        com_garnetec_core_configuration_dto_ActorConfigurationRealmProxyInterface {

    @PrimaryKey
    private int key;

    private String name;

    private String paramsString;

    /**
     * Kept only in memory and not stored; postProcess is the only place it is read.
     */
    @Ignore
    private JsonObject params;

    {
        // Defaults leave key at 0 and both strings empty rather than null until data is loaded.
        key = 0;
        name = "";
        paramsString = "";
    }

    /**
     * Only an instance that is a RealmObjectProxy has its object context injected; a plain
     * instance skips this.
     */
    public ActorConfiguration() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getKey() {
        return realmGet$key();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public String getParamsString() {
        return realmGet$paramsString();
    }

    public void setParamsString(String paramsString) {
        this.realmSet$paramsString(paramsString);
    }

    /**
     * A null params leaves paramsString as it was, so calling this again, or with no params set,
     * changes nothing.
     */
    @Override
    public void postProcess() {
        if (params != null) {
            realmSet$paramsString(params.toString());
        }
    }

    @Override
    public Integer getPrimaryKeyValue() {
        return realmGet$key();
    }

    @Override
    public Class<Integer> getKeyType() {
        return Integer.class;
    }

    /**
     * Must match the name of the key field exactly, since the name is returned as a plain string
     * and nothing checks it.
     */
    @Override
    public String getPrimaryKeyName() {
        return "key";
    }

    @Override
    public int realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$paramsString() {
        return paramsString;
    }

    @Override
    public void realmSet$key(int key) {
        this.key = key;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$paramsString(String paramsString) {
        this.paramsString = paramsString;
    }
}
