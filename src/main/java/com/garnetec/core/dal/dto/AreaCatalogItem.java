/*
 * Stores one area catalog entry as a Realm object whose primary key is derived from its id and
 * collection name. Address, coordinates, description, timestamps, title and parent id are kept as
 * strings, and the order index as an Integer. Every public getter and setter goes through the
 * realmGet$/realmSet$ accessors at the end rather than touching fields, so a RealmObjectProxy
 * subclass that overrides them sees each access. setId and setCollectionName each recompute the
 * key from both values, so the key is only complete after both have been set. Extra parameters
 * arrive as one string and DataBaseItemsUtils expands them into a transient map.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_AreaCatalogItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AreaCatalogItem extends RealmObject implements DataBaseItem<AreaCatalogItem>,
        com_garnetec_core_dal_dto_AreaCatalogItemRealmProxyInterface {

    /**
     * Holds the same text as the title field's name, so code can name that field wherever a string
     * is needed.
     */
    public static String TITLE_FIELD = "title";

    public AreaCatalogItem() {
        // Only a RealmObjectProxy instance gets its object context injected here, before any field
        // is touched; plain instances skip this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starting with an empty map lets getExternParamsMap call size() before any parameters
        // have been set.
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
        // Recomputes the key from the current id and collection name; call it after writing either
        // value through realmSet$ directly, since only setId and setCollectionName refresh the key
        // themselves.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }
    private String externParams;
    @Override
    public void setExternParams(@Nonnull String externParamsData){
        this.realmSet$externParams(externParamsData);
        // Refreshes the map right after the string is stored, so the map matches the new string
        // without waiting for the empty-map check.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }
    private String collectionName;
    @Override
    public void setCollectionName(@Nonnull String collectionNameData){
        this.realmSet$collectionName(collectionNameData);
        // Uses the id already held; if setId has not run yet, a null id is passed to
        // getCompoundKeyValue, and setId later replaces that key.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    /**
     * Writes the key as given without checking it against id and collection name; a later setId or
     * setCollectionName overwrites it.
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
        this.realmSet$id(idData);
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }
    @Override
    @Nonnull
    public String getCollectionName(){
        return realmGet$collectionName();
    }
    @Override
    @Nonnull
    public HashMap<String, String> getExternParamsMap(){
        // An empty map triggers the refill again on every call, whether it was never filled or the
        // parameters produced no entries.
        if(externParamsMap.size() == 0){
            // The utility receives this item, and the field is read only after the call, so any
            // map it stores through setExternParamsMap is what callers get.
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    private String parentId;
    private String address;

    @Nonnull
    public String getAddress() {
        // The literal text "null" is treated like a missing value; both are replaced by "" and
        // written back, so the first read of this getter changes stored state.
        if(realmGet$address() == null || realmGet$address().equals(STRING_NULL_VALUE)){
            realmSet$address("");
        }
        return realmGet$address();
    }
    public void setAddress(@Nonnull String address) {
        this.realmSet$address(address);
    }
    @Nonnull
    public String getCoordinates() {
        // Also treats "[]" as empty, so a stored "[]" becomes "" and getCoordinatesArray returns
        // null instead of a zero-length array.
        if(realmGet$coordinates() == null || realmGet$coordinates().equals(STRING_NULL_VALUE) || realmGet$coordinates().equals(STRING_EMPTY_ARRAY)){
            realmSet$coordinates("");
        }
        return realmGet$coordinates();
    }
    public void setCoordinates(@Nonnull String coordinates) {
        this.realmSet$coordinates(coordinates);
    }

    /**
     * Returns null when there are no coordinates; otherwise Gson parses the stored JSON array, for
     * example "[12.5, 41.9]" into {12.5, 41.9}. Text that is not a JSON number array makes Gson
     * throw JsonSyntaxException.
     */
    public @Nullable double[] getCoordinatesArray(){
        // Calling getCoordinates first turns "null" and "[]" into "", so the raw read below only
        // ever sees non-empty text.
        if(!getCoordinates().isEmpty()) {
            Gson gson = new Gson();
            Type T = new TypeToken<double[]>() {
            }.getType();
            return gson.fromJson(realmGet$coordinates(), T);
        }
        return null;
    }

    private String description;
    @Nonnull
    public String getDescription() {
        // Applies the same normalization as getAddress: null or "null" is stored back as "".
        if(realmGet$description() == null || realmGet$description().equals(STRING_NULL_VALUE)){
            realmSet$description("");
        }
        return realmGet$description();
    }
    public void setDescription(@Nonnull String description) {
        this.realmSet$description(description);
    }
    private String createdAt;
    @Nonnull
    public String getCreatedAt() {
        return realmGet$createdAt();
    }
    public void setCreatedAt(@Nonnull String createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    private String updatedAt;
    @Override
    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }
    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    private String title;
    /**
     * Unlike address and description, no normalization happens here, so a null title is returned
     * as stored.
     */
    @Nullable
    public String getTitle() {
        return realmGet$title();
    }
    public void setTitle(@Nonnull String title) {
        this.realmSet$title(title);
    }
    @Nullable
    public String getParentId() {
        return realmGet$parentId();
    }
    public void setParentId(@Nonnull String parentId) {
        this.realmSet$parentId(parentId);
    }

    @Nullable
    public Integer getOrderIndex() {
        return realmGet$orderIndex();
    }
    /**
     * Accepts null, which getOrderIndex then returns as it is.
     */
    public void setOrderIndex(Integer orderIndex) {
        this.realmSet$orderIndex(orderIndex);
    }

    private String coordinates;

    private Integer orderIndex;
    /**
     * Literal text that getAddress, getCoordinates and getDescription treat the same as a missing
     * value.
     */
    @Ignore
    private static final String STRING_NULL_VALUE = "null";
    /**
     * Text of an empty JSON array, which getCoordinates treats as no coordinates.
     */
    @Ignore
    private static final String STRING_EMPTY_ARRAY = "[]";

    @Override
    @Nonnull
    public AreaCatalogItem getAsRealmObject(){
        return this;
    }

    /**
     * These accessors read and write the fields directly; new getters and setters should also go
     * through them rather than through the fields.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$collectionName() {
        return collectionName;
    }

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public String realmGet$coordinates() {
        return coordinates;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$description() {
        return description;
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
    public Integer realmGet$orderIndex() {
        return orderIndex;
    }

    @Override
    public String realmGet$parentId() {
        return parentId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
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
    public void realmSet$coordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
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
    public void realmSet$orderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    @Override
    public void realmSet$parentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
