/*
 * Declares Realm's accessors for an on-demand record holding updateTime, requestUrl and two
 * to-many lists of OnDemandItemInfo objects.
 */
package io.realm;

import com.garnetec.core.dal.dto.OnDemandItemInfo;

public interface com_garnetec_core_dal_dto_OnDemandInfoRealmProxyInterface {
    public String realmGet$updateTime();
    public void realmSet$updateTime(String value);
    public String realmGet$requestUrl();
    public void realmSet$requestUrl(String value);
    public RealmList<OnDemandItemInfo> realmGet$items();
    public void realmSet$items(RealmList<OnDemandItemInfo> value);
    /**
     * Setting either list on a managed record replaces its contents.
     */
    public RealmList<OnDemandItemInfo> realmGet$deleteItems();
    public void realmSet$deleteItems(RealmList<OnDemandItemInfo> value);
}
