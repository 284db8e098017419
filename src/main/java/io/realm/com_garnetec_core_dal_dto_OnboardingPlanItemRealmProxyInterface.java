/*
 * Declares Realm's accessors for an onboarding plan's user ids, description, image, id and title.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface {
    /**
     * userIds is a RealmList of boxed Integer values rather than of objects.
     */
    public RealmList<Integer> realmGet$userIds();
    public void realmSet$userIds(RealmList<Integer> value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageFileId();
    public void realmSet$imageFileId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
