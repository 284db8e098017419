package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Type;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Realm record for an area. Its primary key, compoundKey, is built from id and collectionName.
 */
public class AreaCatalogItem extends RealmObject implements DataBaseItem<AreaCatalogItem> {

    public static String TITLE_FIELD = "title";

    public AreaCatalogItem() {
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
        // setId also recomputes the key, so id and collectionName can be set in either order. The
        // key is complete only once both are set.
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(id, collectionName);
    }

    /**
     * Sets the key directly, without deriving it from id and collectionName.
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
        // An empty map is rebuilt from externParams on every call, so an item without extern
        // params is parsed again on each read.
        if(externParamsMap.size() == 0){
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    private String parentId;
    private String address;

    @Nonnull
    public String getAddress() {
        // The literal text "null" counts as absent and is returned as "", as are null values.
        if(address == null || address.equals(STRING_NULL_VALUE)){
            address = "";
        }
        return address;
    }
    public void setAddress(@Nonnull String address) {
        this.address = address;
    }
    @Nonnull
    public String getCoordinates() {
        // "null" and "[]" both mean no coordinates. The field is rewritten to "", which
        // getCoordinatesArray relies on.
        if(coordinates == null || coordinates.equals(STRING_NULL_VALUE) || coordinates.equals(STRING_EMPTY_ARRAY)){
            coordinates = "";
        }
        return coordinates;
    }
    public void setCoordinates(@Nonnull String coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Returns null when there are no coordinates. Otherwise it parses a JSON number array, for
     * example "[55.7, 37.6]" gives two doubles.
     */
    public @Nullable double[] getCoordinatesArray(){
        if(!getCoordinates().isEmpty()) {
            Gson gson = new Gson();
            Type T = new TypeToken<double[]>() {
            }.getType();
            return gson.fromJson(coordinates, T);
        }
        return null;
    }

    private String description;
    @Nonnull
    public String getDescription() {
        if(description == null || description.equals(STRING_NULL_VALUE)){
            description = "";
        }
        return description;
    }
    public void setDescription(@Nonnull String description) {
        this.description = description;
    }
    private String createdAt;
    @Nonnull
    public String getCreatedAt() {
        return createdAt;
    }
    public void setCreatedAt(@Nonnull String createdAt) {
        this.createdAt = createdAt;
    }

    private String updatedAt;
    @Override
    @Nonnull
    public String getUpdatedAt() {
        return updatedAt;
    }
    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.updatedAt = updatedAt;
    }

    private String title;
    @Nullable
    public String getTitle() {
        return title;
    }
    public void setTitle(@Nonnull String title) {
        this.title = title;
    }
    @Nullable
    public String getParentId() {
        return parentId;
    }
    public void setParentId(@Nonnull String parentId) {
        this.parentId = parentId;
    }

    @Nullable
    public Integer getOrderIndex() {
        return orderIndex;
    }
    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    private String coordinates;

    private Integer orderIndex;
    @Ignore
    private static final String STRING_NULL_VALUE = "null";
    @Ignore
    private static final String STRING_EMPTY_ARRAY = "[]";

    @Override
    @Nonnull
    public AreaCatalogItem getAsRealmObject(){
        return this;
    }
}
