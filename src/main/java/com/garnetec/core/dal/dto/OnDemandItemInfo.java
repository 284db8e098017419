/*
 * Stores one item by id with two times: the updatedAt string as received, and a local updateTime
 * stamp kept as a formatted string. getId and getUpdatedAt satisfy UpdateInfo. postProcess, from
 * GsonPostProcessable, stamps updateTime with the current moment. Date conversion uses this
 * class's own static SimpleDateFormat and locks on that formatter object. That lock is separate
 * from the class lock used by OnDemandInfo, whose formatter is a different object.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.gson.GsonPostProcessable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nonnull;

public class OnDemandItemInfo extends RealmObject implements Serializable, GsonPostProcessable, UpdateInfo,
        com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxyInterface {

    public static String REALM_KEY_TITLE = "id";

    @Ignore
    private static final transient String TAG = OnDemandItemInfo.class.getSimpleName();
    @Ignore
    private static transient SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ");

    @PrimaryKey
    private String id;
    private String updateTime;
    private String updatedAt;

    public OnDemandItemInfo() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * Returns the epoch, Date(0), when the stored string is null, empty or unparsable, logging any
     * parse error. The default zone is set again inside the lock before parsing.
     */
    public @Nonnull
    Date getUpdateTime() {
        synchronized (dateFormat) {
            dateFormat.setTimeZone(TimeZone.getDefault());
            Date result = new Date(0);

            if (realmGet$updateTime() != null && !realmGet$updateTime().isEmpty()) {
                try {
                    result = dateFormat.parse(realmGet$updateTime());
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }

            return result;
        }
    }

    /**
     * Only the formatting runs under the lock; the resulting string is stored after the lock is
     * released.
     */
    public void setUpdateTime(@Nonnull Date updateTime) {
        String formatted;
        synchronized (dateFormat) {
            dateFormat.setTimeZone(TimeZone.getDefault());
            formatted = dateFormat.format(updateTime);
        }
        realmSet$updateTime(formatted);
    }

    /**
     * Each call overwrites updateTime with the current time in the device's zone.
     */
    @Override
    public void postProcess() {
        setUpdateTime(new Date());
    }

    //region Realm

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    //endregion
}
