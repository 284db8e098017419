package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;

import javax.annotation.Nonnull;

/**
 * Generic Realm item keyed by compoundKey. setId and setCollectionName both rebuild that key from
 * id and collectionName, so it stays in step after either one changes.
 */
public class Item extends RealmObject implements DataBaseItem<Item> {
    /**
     * This field is not stored by Realm and is transient, so a loaded item begins with an empty
     * map until the getter rebuilds it.
     */
    @Ignore
    private transient HashMap<String, String> externParamsMap = new HashMap<>();

    @Nonnull
    @Override
    public String getCompoundKey() {
        return compoundKey;
    }

    @Nonnull
    @Override
    public String getExternParams() {
        return externParams;
    }

    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }

    @Override
    public void generateCompoundKey() {
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(id, collectionName);
    }

    @Override
    public void setExternParams(@Nonnull String externParams) {
        this.externParams = externParams;
        // The string is stored before the helper is called, so the helper works from the new
        // value.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        this.collectionName = collectionName;
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(this.id, this.collectionName);
    }

    @Nonnull
    @Override
    public String getUpdatedAt() {
        return updatedAt;
    }

    @Nonnull
    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(@Nonnull String id) {
        this.id = id;
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(this.id, this.collectionName);
    }

    @Nonnull
    @Override
    public String getCollectionName() {
        return collectionName;
    }

    @Nonnull
    @Override
    public HashMap<String, String> getExternParamsMap() {
        // An empty map triggers a rebuild. A param string that yields nothing will therefore
        // rebuild on every call.
        if (externParamsMap.size() == 0) {
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    /**
     * This sets the key directly and does not check it against id and collectionName. A later
     * setId or setCollectionName overwrites it.
     */
    public void setCompoundKey(@Nonnull String compoundKey) {
        this.compoundKey = compoundKey;
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Nonnull
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        this.createdAt = createdAt;
    }

    @PrimaryKey
    private String compoundKey;
    private String id;
    private String collectionName;
    private String updatedAt;
    private String createdAt;
    private String externParams;

    @Nonnull
    @Override
    public Item getAsRealmObject() {
        return this;
    }
}
