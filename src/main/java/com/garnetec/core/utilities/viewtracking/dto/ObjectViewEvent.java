package com.garnetec.core.utilities.viewtracking.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.google.gson.annotations.Expose;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * One view event of an object (begin, inProgress or end), queued in Realm until it is sent to
 * views/userEvents. Only the exposed fields are sent; compoundKey is the local row key.
 */
public class ObjectViewEvent extends RealmObject
        implements com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface {

    public enum ViewType {
        begin, inProgress, end
    }

    @PrimaryKey
    private String compoundKey;
    @Expose
    private String schemaId;
    @Expose
    private String objectId;
    @Expose
    private String viewType;
    @Expose
    private Date dateTime;
    @Expose
    private String clientKey;

    public ObjectViewEvent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ObjectViewEvent(String schemaId, String objectId, ViewType viewType, Date dateTime, String clientKey) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$schemaId(schemaId);
        realmSet$objectId(objectId);
        realmSet$viewType(viewType.name());
        realmSet$dateTime(dateTime);
        realmSet$clientKey(clientKey);
    }

    /**
     * One key per object, event type and moment, so every queued event keeps its own row.
     */
    public void generateCompoundKey() {
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(
                DataBaseItemsUtils.getCompoundKeyValue(realmGet$schemaId(), realmGet$objectId()),
                DataBaseItemsUtils.getCompoundKeyValue(realmGet$viewType(), String.valueOf(realmGet$dateTime().getTime()))));
    }

    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    public String getSchemaId() {
        return realmGet$schemaId();
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public Date getDateTime() {
        return realmGet$dateTime();
    }

    public String getClientKey() {
        return realmGet$clientKey();
    }

    @Override
    public String realmGet$clientKey() {
        return clientKey;
    }

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public Date realmGet$dateTime() {
        return dateTime;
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
    public String realmGet$viewType() {
        return viewType;
    }

    @Override
    public void realmSet$clientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    @Override
    public void realmSet$compoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public void realmSet$dateTime(Date dateTime) {
        this.dateTime = dateTime;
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
    public void realmSet$viewType(String viewType) {
        this.viewType = viewType;
    }
}
