/*
 * Declares Realm's accessors for an onboarding cache record: compoundKey, planId, a String
 * updateDate and a boxed Integer userId.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxyInterface {
    public String realmGet$compoundKey();
    public void realmSet$compoundKey(String value);
    public String realmGet$planId();
    public void realmSet$planId(String value);
    public String realmGet$updateDate();
    public void realmSet$updateDate(String value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
}
