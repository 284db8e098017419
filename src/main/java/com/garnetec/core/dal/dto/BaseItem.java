/*
 * Stores a generic catalog item as a Realm object keyed by a compound key built from its id and
 * collection name. It also holds a title, a separate normalized title, and created and updated
 * timestamps as strings. setId and setCollectionName both rebuild the key. Extra parameters stored
 * as one string are expanded on demand into a transient map by DataBaseItemsUtils. Public
 * accessors go through the realmGet$/realmSet$ methods, so a RealmObjectProxy subclass that
 * overrides them sees each access.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_BaseItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class BaseItem extends RealmObject implements DataBaseItem<BaseItem>,
        com_garnetec_core_dal_dto_BaseItemRealmProxyInterface {

    public BaseItem() {
        // Only a RealmObjectProxy instance gets its object context injected; the empty map
        // assigned after this keeps getExternParamsMap from reading null.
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
        // Use this after writing the id or collection name through realmSet$, since only setId and
        // setCollectionName refresh the key themselves.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }
    private String externParams;
    @Override
    public void setExternParams(@Nonnull String externParamsData){
        this.realmSet$externParams(externParamsData);
        // Refreshes the map immediately, so it never lags behind the newly stored string.
        DataBaseItemsUtils.updateExternParamsMap(this);

    }
    private String collectionName;
    @Override
    public void setCollectionName(@Nonnull String collectionNameData){
        this.realmSet$collectionName(collectionNameData);
        // Whichever of setId and setCollectionName runs second produces the complete key; the
        // first call passes null for the value not yet set.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    private String updatedAt;
    @Override
    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }
    /**
     * Stores the key unchanged; a later setId or setCollectionName replaces it with the derived
     * value.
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
        // Refills on every call while the map stays empty, including when the parameters yield no
        // entries.
        if(externParamsMap.size() == 0){
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        // Returns the field as the utility call left it; that call receives this item and can
        // replace the map through setExternParamsMap.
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
    private String title;
    @Nonnull
    public String getTitle() {
        return realmGet$title();
    }
    public void setTitle(@Nonnull String title) {
        // Leaves titleNormalized untouched; callers must set that separately if the two should
        // match.
        this.realmSet$title(title);
    }
    @Nullable
    public Date getUpdatedAtDate() {
        // Parsing is left to DateUtils.parseDate, and a null result is passed through, so callers
        // must handle it.
        return DateUtils.parseDate(getUpdatedAt());
    }
    /**
     * Stored apart from title and never derived from it in this class.
     */
    private String titleNormalized;
    public String getTitleNormalized() {
        return realmGet$titleNormalized();
    }
    public void setTitleNormalized(String titleNormalized) {
        this.realmSet$titleNormalized(titleNormalized);
    }

    @Override
    @Nonnull
    public BaseItem getAsRealmObject(){
        // Gives code that holds only the DataBaseItem interface this object, typed as BaseItem.
        return this;
    }

    /**
     * Plain field reads and writes; the public accessors above all go through these.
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
