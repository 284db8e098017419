/*
 * Stores a generic record with an id, collection name, timestamps and a raw extern-params string
 * as a Realm object. Its primary key is a compound key derived from id and collection name. Public
 * accessors delegate to realmGet$/realmSet$, which a managed Realm proxy overrides to reach the
 * database and which an unmanaged instance serves from its own fields. Changing the id or
 * collection name rebuilds the key, and setting the extern-params string refreshes an in-memory
 * map of those params through DataBaseItemsUtils.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_ItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

import javax.annotation.Nonnull;

public class Item extends RealmObject implements DataBaseItem<Item>,
        com_garnetec_core_dal_dto_ItemRealmProxyInterface {
    /**
     * Excluded from Realm storage and Java serialization, this map stays empty until
     * getExternParamsMap or setExternParams fills it.
     */
    @Ignore
    private transient HashMap<String, String> externParamsMap = new HashMap<>();

    public Item() {
        // True only for a Realm-generated proxy, which needs its object context injected before
        // its accessors are used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Nonnull
    @Override
    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    @Nonnull
    @Override
    public String getExternParams() {
        return realmGet$externParams();
    }

    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }

    @Override
    public void generateCompoundKey() {
        // Unlike setId and setCollectionName, the realmSet$ accessors leave the key alone, so this
        // call brings it back in line with the current id and collection name.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Override
    public void setExternParams(@Nonnull String externParams) {
        this.realmSet$externParams(externParams);
        // The map update runs after the raw string is stored, so it reads the new value from this
        // item.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        this.realmSet$collectionName(collectionName);
        // The key is rebuilt from the current id, which may still be null if setId has not run
        // yet; setId rebuilds it again.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(this.realmGet$id(), this.realmGet$collectionName()));
    }

    @Nonnull
    @Override
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    @Nonnull
    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(@Nonnull String id) {
        this.realmSet$id(id);
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(this.realmGet$id(), this.realmGet$collectionName()));
    }

    @Nonnull
    @Override
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    @Nonnull
    @Override
    public HashMap<String, String> getExternParamsMap() {
        // Rebuilds lazily whenever the map is empty. This also covers an instance loaded from
        // Realm, because the ignored map is never stored and starts empty there.
        if (externParamsMap.size() == 0) {
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        // Sets the primary key as given, bypassing the derivation from id and collection name.
        this.realmSet$compoundKey(compoundKey);
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    @Nonnull
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    /**
     * Unique Realm key, kept in step with id and collectionName by their setters.
     */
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
        // Returns this item, which is already a Realm object.
        return this;
    }

    /**
     * These plain-field accessors serve unmanaged instances; a managed proxy overrides them with
     * database reads and writes.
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
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
