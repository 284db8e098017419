/*
 * Stores one favorite marker as a Realm object that points at another object through objectId. Its
 * compound key is built from that objectId and the collection name, not from its own id.
 * setObjectId and setCollectionName each rebuild the key, while setId leaves it alone. Extra
 * parameters stored as one string are expanded into a transient map by DataBaseItemsUtils. The
 * mandatory flag is kept as text and read as a boolean.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_FavoriteItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

import javax.annotation.Nonnull;

public class FavoriteItem extends RealmObject implements DataBaseItem<FavoriteItem>,
        com_garnetec_core_dal_dto_FavoriteItemRealmProxyInterface {

    /**
     * Same text as the objectId field's name, for use wherever that field must be named by a
     * string.
     */
    public static String OBJECT_ID_FIELD = "objectId";

    public FavoriteItem() {
        // Only a RealmObjectProxy instance gets its object context injected; the map assigned
        // after this starts empty, so getExternParamsMap never sees null at first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        externParamsMap = new HashMap<>();
    }

    @Override
    @Nonnull
    public String getCompoundKey() {
        return realmGet$compoundKey();
    }
    @Override
    @Nonnull
    public String getExternParams() {
        return realmGet$externParams();
    }
    @Ignore
    private transient HashMap<String, String> externParamsMap;
    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> mapData){
        externParamsMap = mapData;
    }
    @PrimaryKey
    private String compoundKey;
    @Override
    public void generateCompoundKey(){
        // Keys on objectId rather than id, so two favorites with the same objectId and collection
        // name share one primary key.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$objectId(), realmGet$collectionName()));
    }
    private String externParams;
    @Override
    public void setExternParams(@Nonnull String externParamsData){
        this.realmSet$externParams(externParamsData);
        // Refreshes the map at once, so it matches the new parameter string.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }
    private String collectionName;
    @Override
    public void setCollectionName(@Nonnull String collectionNameData){
        this.realmSet$collectionName(collectionNameData);
        // Uses the objectId already held; if setObjectId runs later, it replaces this key.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$objectId(), realmGet$collectionName()));
    }

    private String updatedAt;
    @Override
    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * Writes the key as given; a later setObjectId or setCollectionName replaces it.
     */
    public void setCompoundKey(@Nonnull String compoundKeyData){
        this.realmSet$compoundKey(compoundKeyData);
    }

    private String id;
    @Override
    @Nonnull
    public String getId(){
        return realmGet$id();
    }

    @Override
    public void setId(@Nonnull String idData){
        // Changing the id leaves the compound key untouched, because the key depends only on
        // objectId and collection name.
        this.realmSet$id(idData);
    }

    @Override
    @Nonnull
    public String getCollectionName(){
        return realmGet$collectionName();
    }
    @Override
    @Nonnull
    public HashMap<String, String> getExternParamsMap(){
        // Refills on every call while the map is empty, including when the parameters yield no
        // entries; the field returned is whatever the utility leaves through setExternParamsMap.
        if(externParamsMap.size() == 0){
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }
    private String createdAt;
    @Nonnull
    public String getCreatedAt() {
        return realmGet$createdAt();
    }
    public void setCreatedAt(@Nonnull String createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }
    private String objectId;
    @Nonnull
    public String getObjectId() {
        return realmGet$objectId();
    }
    public void setObjectId(@Nonnull String objectId) {
        this.realmSet$objectId(objectId);
        // Passes the argument directly along with the held collection name; if no collection name
        // is set yet, null is passed, and setCollectionName later rebuilds the key.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(objectId, realmGet$collectionName()));
    }
    /**
     * Kept as text; isMandatory reads it as a boolean.
     */
    private String isMandatory;

    public boolean isMandatory() {
        // A missing value counts as false. Otherwise Boolean.parseBoolean returns true only for
        // "true" in any letter case, so "TRUE" gives true while "yes" or "1" gives false.
        if(realmGet$isMandatory() == null){
            return false;
        } else {
          return Boolean.parseBoolean(realmGet$isMandatory());
        }
    }
    public void setIsMandatory(String isMandatory) {
        this.realmSet$isMandatory(isMandatory);
    }
    @Override
    @Nonnull
    public FavoriteItem getAsRealmObject(){
        // Gives code that holds only the DataBaseItem interface this object, typed as
        // FavoriteItem.
        return this;
    }

    /**
     * Plain field reads and writes that back the public accessors above.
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
    public String realmGet$isMandatory() {
        return isMandatory;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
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
    public void realmSet$isMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
