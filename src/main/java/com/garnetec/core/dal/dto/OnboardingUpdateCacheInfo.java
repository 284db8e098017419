/*
 * Realm-stored record of an updateDate string for one pair of userId and planId. The primary key,
 * compoundKey, is derived from that pair through DataBaseItemsUtils.getCompoundKeyValue. The full
 * constructor, setUserId and setPlanId each recompute the key, so one user and plan pair always
 * maps to the same key. Every public accessor goes through the realmGet$/realmSet$ pairs, which
 * Realm's proxy subclass overrides to work on the stored row.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import javax.annotation.Nonnull;

public class OnboardingUpdateCacheInfo extends RealmObject
        implements com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface {
    /**
     * These constants hold the persisted field names; as static fields they are not part of the
     * stored object.
     */
    @Ignore
    public static final String USER_ID_KEY = "userId";
    @Ignore
    public static final String PLAN_ID_KEY = "planId";
    @Ignore
    public static final String ID_PRIMARY_KEY = "compoundKey";

    @PrimaryKey
    private String compoundKey;
    private Integer userId;
    private String planId;
    private String updateDate;

    /**
     * Realm uses this form, and it leaves every field null, so compoundKey stays null until a
     * setter or generateCompoundKey runs.
     */
    public OnboardingUpdateCacheInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public OnboardingUpdateCacheInfo(@Nonnull Integer userId, @Nonnull String planId,
                                     @Nonnull String updateDate) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$userId(userId);
        this.realmSet$planId(planId);
        this.realmSet$updateDate(updateDate);

        // Runs only after userId and planId are both set, so the key is built from the final
        // values.
        generateCompoundKey();
    }

    /**
     * String.valueOf on a null Integer yields the text "null", so a missing userId goes into the
     * key as that text instead of throwing.
     */
    public void generateCompoundKey() {
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(this.realmGet$userId()),
                this.realmGet$planId()));
    }

    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    public void setCompoundKey(String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Integer userId) {
        this.realmSet$userId(userId);
        generateCompoundKey();
    }

    public String getPlanId() {
        return realmGet$planId();
    }

    public void setPlanId(String planId) {
        this.realmSet$planId(planId);
        generateCompoundKey();
    }

    public String getUpdateDate() {
        return realmGet$updateDate();
    }

    /**
     * The key is left alone because updateDate is not one of its parts.
     */
    public void setUpdateDate(String updateDate) {
        this.realmSet$updateDate(updateDate);
    }

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public String realmGet$planId() {
        return planId;
    }

    @Override
    public String realmGet$updateDate() {
        return updateDate;
    }

    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$compoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public void realmSet$planId(String planId) {
        this.planId = planId;
    }

    @Override
    public void realmSet$updateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public void realmSet$userId(Integer userId) {
        this.userId = userId;
    }
}
