/*
 * Stores, per request URL, the time the request was last updated together with two lists of
 * OnDemandItemInfo records, items and deleteItems. The update time is kept as a formatted string.
 * It is converted to and from Date through one static SimpleDateFormat, and each use locks on the
 * class object because that formatter holds mutable state. networkError is an in-memory flag that
 * is never persisted.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.GarnetecLogger;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nonnull;

public class OnDemandInfo extends RealmObject implements com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface {

    public static String REALM_KEY_TITLE = "requestUrl";

    @Ignore
    private static final transient String TAG = OnDemandInfo.class.getSimpleName();
    @Ignore
    private static transient SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ");

    @PrimaryKey
    private String requestUrl;
    private String updateTime;
    /**
     * items and deleteItems both start as empty lists in the constructor, so on a new object these
     * getters do not return null.
     */
    private RealmList<OnDemandItemInfo> items;
    private RealmList<OnDemandItemInfo> deleteItems;
    @Ignore
    private transient boolean networkError;

    public OnDemandInfo() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Sets up a new object with no network error and two empty lists.
        networkError = false;
        realmSet$items(new RealmList<>());
        realmSet$deleteItems(new RealmList<>());
    }

    public @Nonnull
    String getRequestUrl() {
        return realmGet$requestUrl();
    }

    public void setRequestUrl(@Nonnull String requestUrl) {
        realmSet$requestUrl(requestUrl);
    }

    public RealmList<OnDemandItemInfo> getItems() {
        return realmGet$items();
    }

    public RealmList<OnDemandItemInfo> getDeleteItems() {
        return realmGet$deleteItems();
    }

    /**
     * Returns the epoch, Date(0), when the stored string is null, empty or unparsable. Setting the
     * default zone on each call makes the parse use the device's current zone.
     */
    public @Nonnull
    Date getUpdateTime() {
        Date result = new Date(0);

        synchronized (OnDemandInfo.class) {
            dateFormat.setTimeZone(TimeZone.getDefault());
            if (realmGet$updateTime() != null && !realmGet$updateTime().isEmpty()) {
                try {
                    result = dateFormat.parse(realmGet$updateTime());
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return result;
    }

    /**
     * The string is formatted in the device's current zone and stored as that zone's offset.
     */
    public void setUpdateTime(@Nonnull Date updateTime) {
        synchronized (OnDemandInfo.class) {
            dateFormat.setTimeZone(TimeZone.getDefault());
            realmSet$updateTime(dateFormat.format(updateTime));
        }
    }

    public boolean isNetworkError() {
        return networkError;
    }

    public void setNetworkError(boolean networkError) {
        this.networkError = networkError;
    }

    //region Realm

    @Override
    public RealmList realmGet$deleteItems() {
        return deleteItems;
    }

    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public String realmGet$requestUrl() {
        return requestUrl;
    }

    @Override
    public String realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$deleteItems(RealmList<OnDemandItemInfo> deleteItems) {
        this.deleteItems = deleteItems;
    }

    @Override
    public void realmSet$items(RealmList<OnDemandItemInfo> items) {
        this.items = items;
    }

    @Override
    public void realmSet$requestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    @Override
    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    //endregion
}
