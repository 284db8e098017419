/*
 * Realm-persisted HTTP basic authentication credentials for a web view page, one record per host
 * and authentication realm. The primary key compoundKey is built by
 * DataBaseItemsUtils.getCompoundKeyValue from host and basicRealm, and the full constructor,
 * setHost and setBasicRealm each recompute it, so two entries for the same host and realm share
 * one key. updateTime holds the creation time in milliseconds since the epoch. Public accessors
 * route through the realmGet$/realmSet$ pair so a managed Realm proxy can intercept them.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class WebviewBasicAuthentication extends RealmObject implements com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxyInterface {

    /**
     * Name of the primary-key field for callers that refer to it by name; must stay equal to the
     * compoundKey field's name.
     */
    @Ignore
    public final static String PRIMARY_KEY = "compoundKey";

    @PrimaryKey
    private String compoundKey;

    private String host;

    private String basicRealm;

    private String userName;

    private String password;

    private String pageUrl;

    private Long updateTime;

    /**
     * Leaves every field null, compoundKey included, until setHost, setBasicRealm or
     * generateCompoundKey is called.
     */
    public WebviewBasicAuthentication() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public WebviewBasicAuthentication(String host, String realm, String pageUrl, String userName, String password) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$host(host);
        this.realmSet$basicRealm(realm);
        this.realmSet$pageUrl(pageUrl);
        this.realmSet$userName(userName);
        this.realmSet$password(password);
        // Stamps creation time as epoch milliseconds from the current clock; setUpdateTime can
        // overwrite it later.
        this.realmSet$updateTime(new Date().getTime());
        // Must run after host and basicRealm are set, since the key is derived from them; pageUrl,
        // userName and password play no part in it, so changing those keeps the same key.
        this.generateCompoundKey();
    }

    public void generateCompoundKey() {
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(this.realmGet$host(), this.realmGet$basicRealm()));
    }

    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    /**
     * Stores the given key as is, with no check that it matches host and basicRealm.
     */
    public void setCompoundKey(String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    public String getHost() {
        return realmGet$host();
    }

    public void setHost(String host) {
        this.realmSet$host(host);
        generateCompoundKey();
    }

    public String getBasicRealm() {
        return realmGet$basicRealm();
    }

    public void setBasicRealm(String realm) {
        this.realmSet$basicRealm(realm);
        generateCompoundKey();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        this.realmSet$userName(userName);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        this.realmSet$password(password);
    }

    public Long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(Long updateTime) {
        this.realmSet$updateTime(updateTime);
    }

    public String getPageUrl() {
        return realmGet$pageUrl();
    }

    public void setPageUrl(String pageUrl) {
        this.realmSet$pageUrl(pageUrl);
    }

    /**
     * Plain field access used by unmanaged instances; Realm's generated proxy overrides these
     * methods for managed ones.
     */
    @Override
    public String realmGet$basicRealm() {
        return basicRealm;
    }

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public String realmGet$host() {
        return host;
    }

    @Override
    public String realmGet$pageUrl() {
        return pageUrl;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public Long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$basicRealm(String basicRealm) {
        this.basicRealm = basicRealm;
    }

    @Override
    public void realmSet$compoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public void realmSet$host(String host) {
        this.host = host;
    }

    @Override
    public void realmSet$pageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$updateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}
