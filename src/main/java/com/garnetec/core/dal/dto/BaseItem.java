package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Realm record keyed by compoundKey, which is derived from id and collectionName.
 */
public class BaseItem extends RealmObject implements DataBaseItem<BaseItem> {

    public BaseItem() {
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
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(id, collectionName);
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
        // setId also recomputes the key, so id and collectionName may be set in either order.
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(id, collectionName);
    }

    private String updatedAt;
    @Override
    @Nonnull
    public String getUpdatedAt() {
        return updatedAt;
    }
    /**
     * Bypasses derivation, so the caller must keep the key in line with id and collectionName.
     */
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
        this.id = idData;
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(id, collectionName);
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
    private String title;
    @Nonnull
    public String getTitle() {
        return title;
    }
    public void setTitle(@Nonnull String title) {
        this.title = title;
    }
    /**
     * May be null, because it parses the stored updatedAt string.
     */
    @Nullable
    public Date getUpdatedAtDate() {
        return DateUtils.parseDate(getUpdatedAt());
    }
    private String titleNormalized;
    public String getTitleNormalized() {
        return titleNormalized;
    }
    public void setTitleNormalized(String titleNormalized) {
        this.titleNormalized = titleNormalized;
    }

    @Override
    @Nonnull
    public BaseItem getAsRealmObject(){
        return this;
    }
}
