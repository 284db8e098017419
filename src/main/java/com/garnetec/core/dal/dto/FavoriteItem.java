package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;

import javax.annotation.Nonnull;

/**
 * Unlike the other items, the compound key comes from objectId and collectionName, not from id.
 */
public class FavoriteItem extends RealmObject implements DataBaseItem<FavoriteItem> {

    public static String OBJECT_ID_FIELD = "objectId";

    public FavoriteItem() {
        externParamsMap = new HashMap<>();
    }

    @Override
    @Nonnull
    public String getCompoundKey() {
        return compoundKey;
    }
    @Override
    @Nonnull
    public String getExternParams() {
        return externParams;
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
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(objectId, collectionName);
    }
    private String externParams;
    @Override
    public void setExternParams(@Nonnull String externParamsData){
        this.externParams = externParamsData;
        DataBaseItemsUtils.updateExternParamsMap(this);
    }
    private String collectionName;
    @Override
    public void setCollectionName(@Nonnull String collectionNameData){
        this.collectionName = collectionNameData;
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(objectId, collectionName);
    }

    private String updatedAt;
    @Override
    @Nonnull
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCompoundKey(@Nonnull String compoundKeyData){
        this.compoundKey = compoundKeyData;
    }

    private String id;
    @Override
    @Nonnull
    public String getId(){
        return id;
    }

    @Override
    public void setId(@Nonnull String idData){
        // Leaves compoundKey unchanged, because the key depends on objectId rather than id.
        this.id = idData;
    }

    @Override
    @Nonnull
    public String getCollectionName(){
        return collectionName;
    }
    @Override
    @Nonnull
    public HashMap<String, String> getExternParamsMap(){
        // An empty map triggers a reparse of externParams on each call.
        if(externParamsMap.size() == 0){
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }
    private String createdAt;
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
    private String objectId;
    @Nonnull
    public String getObjectId() {
        return objectId;
    }
    public void setObjectId(@Nonnull String objectId) {
        this.objectId = objectId;
        // Recomputes the key, so objectId and collectionName can be set in either order.
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(objectId, collectionName);
    }
    /**
     * Stored as text. isMandatory is true only for "true" in any letter case, and false for null
     * or any other text.
     */
    private String isMandatory;

    public boolean isMandatory() {
        if(isMandatory == null){
            return false;
        } else {
          return Boolean.parseBoolean(isMandatory);
        }
    }
    public void setIsMandatory(String isMandatory) {
        this.isMandatory =  isMandatory;
    }
    @Override
    @Nonnull
    public FavoriteItem getAsRealmObject(){
        return this;
    }
}
