package com.garnetec.core.utilities.viewtracking.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Cached view state of one object (views/{schema}/query): whether the user viewed it and how
 * often. The key is schemaId followed by objectId, rebuilt whenever either is set.
 */
public class ObjectViewInfo extends RealmObject
        implements com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface {

    @PrimaryKey
    private String compoundKey;
    private String schemaId;
    private String objectId;
    private Integer viewsCount;
    private Boolean isViewed;
    private Date updateTime;

    public ObjectViewInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    public String getSchemaId() {
        return realmGet$schemaId();
    }

    public void setSchemaId(String schemaId) {
        realmSet$schemaId(schemaId);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$schemaId(), realmGet$objectId()));
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$schemaId(), realmGet$objectId()));
    }

    /**
     * A count the server did not send reads as 0.
     */
    public int getViewsCount() {
        return realmGet$viewsCount() == null ? 0 : realmGet$viewsCount();
    }

    public void setViewsCount(int viewsCount) {
        realmSet$viewsCount(viewsCount);
    }

    public boolean isViewed() {
        return realmGet$isViewed() != null && realmGet$isViewed();
    }

    public void setViewed(boolean viewed) {
        realmSet$isViewed(viewed);
    }

    public Date getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(Date updateTime) {
        realmSet$updateTime(updateTime);
    }

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public Boolean realmGet$isViewed() {
        return isViewed;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$schemaId() {
        return schemaId;
    }

    @Override
    public Date realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public Integer realmGet$viewsCount() {
        return viewsCount;
    }

    @Override
    public void realmSet$compoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public void realmSet$isViewed(Boolean isViewed) {
        this.isViewed = isViewed;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$schemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    @Override
    public void realmSet$updateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void realmSet$viewsCount(Integer viewsCount) {
        this.viewsCount = viewsCount;
    }
}
