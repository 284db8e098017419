/*
 * Realm entity holding an item's id, collection name, title and timestamps, keyed by a compound
 * key derived from id and collectionName like the other DataBaseItem types. setId and
 * setCollectionName each recompute compoundKey from both parts. The two-argument constructor sets
 * id and collectionName directly and leaves the key unset until generateCompoundKey is called.
 * externParams is the stored string, while externParamsMap is a transient map kept out of the
 * database and refreshed through DataBaseItemsUtils.updateExternParamsMap. Unlike the catalog
 * item, the getters return raw values with no clean-up of "null" text.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class RemovingFromBaseItem extends RealmObject implements DataBaseItem<RemovingFromBaseItem>,
        com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxyInterface {

    /**
     * Stays null on objects built by either constructor until setId, setCollectionName,
     * generateCompoundKey or setCompoundKey runs.
     */
    @PrimaryKey
    private String compoundKey;
    private String id;
    private String collectionName;
    private String createdAt;
    private String updatedAt;
    private String title;
    private String titleNormalized;
    private String externParams;
    @Ignore
    private transient HashMap<String, String> externParamsMap;

    public RemovingFromBaseItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Created up front so getExternParamsMap can check its size without a null test.
        externParamsMap = new HashMap<>();
    }

    public RemovingFromBaseItem(String collectionName, String itemId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        externParamsMap = new HashMap<>();
        // Uses realmSet$ instead of the public setters, so no compound key is computed here.
        this.realmSet$collectionName(collectionName);
        this.realmSet$id(itemId);
    }

    @Nonnull
    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    @Nonnull
    @Override
    public String getId() {
        return realmGet$id();
    }

    public void setId(@Nonnull String id) {
        this.realmSet$id(id);
        // Recomputes the key from both parts each time, so calling setId and setCollectionName in
        // either order gives the same final key. After only one of them, the other part is still
        // null when the key is derived.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Nonnull
    @Override
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    public void setCollectionName(@Nonnull String collectionName) {
        this.realmSet$collectionName(collectionName);
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Nonnull
    public String getExternParams() {
        return realmGet$externParams();
    }

    public void setExternParams(@Nonnull String externParams) {
        this.realmSet$externParams(externParams);
        // Refreshes the map right after the string changes so the two stay in step.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Nonnull
    @Override
    public HashMap<String, String> getExternParamsMap() {
        // An empty map counts as not built, so updateExternParamsMap is called again on each
        // access while externParams yields no entries.
        if (externParamsMap.size() == 0) {
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    /**
     * Leaves externParams unchanged, so the stored string and this map can disagree until
     * setExternParams is called.
     */
    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }

    @Override
    public void generateCompoundKey() {
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Nonnull
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    @Nonnull
    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(@Nonnull String title) {
        this.realmSet$title(title);
    }

    @Nullable
    public Date getUpdatedAtDate() {
        // Passes the raw updatedAt straight to DateUtils.parseDate, with no empty-string check
        // like the one the catalog item makes for its published date.
        return DateUtils.parseDate(getUpdatedAt());
    }

    public String getTitleNormalized() {
        return realmGet$titleNormalized();
    }

    public void setTitleNormalized(String titleNormalized) {
        this.realmSet$titleNormalized(titleNormalized);
    }

    /**
     * The item is its own RealmObject, so DataBaseItem callers get this same instance.
     */
    @Nonnull
    @Override
    public RemovingFromBaseItem getAsRealmObject() {
        return this;
    }

    /**
     * Realm's proxy subclass overrides these plain field accessors to read and write the stored
     * row, and every public accessor above goes through them.
     */
    @Override
    public String realmGet$collectionName() {
        return collectionName;
    }

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$externParams() {
        return externParams;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$titleNormalized() {
        return titleNormalized;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$collectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    @Override
    public void realmSet$compoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$externParams(String externParams) {
        this.externParams = externParams;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$titleNormalized(String titleNormalized) {
        this.titleNormalized = titleNormalized;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
