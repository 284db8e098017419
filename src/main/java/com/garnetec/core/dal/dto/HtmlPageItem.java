package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;

import javax.annotation.Nonnull;

/**
 * Realm-stored page item. Its primary key, compoundKey, is derived from id and collectionName, and
 * both setters recompute it, so the key is complete whichever of the two is set last.
 */
public class HtmlPageItem extends RealmObject implements DataBaseItem<HtmlPageItem> {
    /**
     * Realm ignores this map and it is transient, so it is never stored. An item read back
     * therefore starts with an empty map, which the getter rebuilds on demand.
     */
    @Ignore
    private transient HashMap<String, String> externParamsMap = new HashMap<>();

    @Nonnull
    @Override
    public String getCompoundKey() {
        return compoundKey;
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        this.compoundKey = compoundKey;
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
        // The helper runs after the field is assigned, so it sees the new string.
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
        // An empty map is taken to mean "not built yet". If the params produce no entries, the
        // helper runs again on every call.
        if (externParamsMap.size() == 0) {
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    @PrimaryKey
    private String compoundKey;

    private String collectionName;

    @Nonnull
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Nonnull
    public String getTitle() {
        // A null title is replaced by an empty string and kept, so the getter never returns null.
        if (title == null) {
            this.title = "";
        }
        return title;
    }

    public void setTitle(@Nonnull String title) {
        this.title = title;
    }

    @Nonnull
    public String getHtml() {
        return html;
    }

    public void setHtml(@Nonnull String html) {
        this.html = html;
    }

    private String updatedAt;
    private String createdAt;
    private String id;
    private String title;
    private String html;
    private String externParams;

    @Nonnull
    @Override
    public HtmlPageItem getAsRealmObject() {
        return this;
    }
}
