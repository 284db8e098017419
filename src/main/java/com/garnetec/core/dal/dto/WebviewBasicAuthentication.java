package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Basic-auth credentials saved for a web view, one row per host and realm pair.
 */
public class WebviewBasicAuthentication extends RealmObject {

    /**
     * Name of the primary key field, for use in queries.
     */
    @Ignore
    public final static String PRIMARY_KEY = "compoundKey";

    /**
     * Built from host and basicRealm, and rebuilt whenever either setter runs.
     */
    @PrimaryKey
    private String compoundKey;

    private String host;

    private String basicRealm;

    private String userName;

    private String password;

    private String pageUrl;

    private Long updateTime;

    /**
     * Leaves every field null, including the key, until setters or setCompoundKey fill them.
     */
    public WebviewBasicAuthentication() {
        super();
    }

    public WebviewBasicAuthentication(String host, String realm, String pageUrl, String userName, String password) {
        super();
        this.host = host;
        this.basicRealm = realm;
        this.pageUrl = pageUrl;
        this.userName = userName;
        this.password = password;
        // Epoch milliseconds at creation. No setter other than setUpdateTime changes it.
        this.updateTime = new Date().getTime();
        // Runs last, after host and basicRealm are assigned.
        this.generateCompoundKey();
    }

    public void generateCompoundKey() {
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(this.host, this.basicRealm);
    }

    public String getCompoundKey() {
        return compoundKey;
    }

    public void setCompoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
        generateCompoundKey();
    }

    public String getBasicRealm() {
        return basicRealm;
    }

    public void setBasicRealm(String realm) {
        this.basicRealm = realm;
        generateCompoundKey();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
