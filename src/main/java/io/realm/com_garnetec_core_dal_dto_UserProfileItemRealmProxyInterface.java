package io.realm;

/**
 * Accessor pairs that Realm implements for a stored user profile, covering personal, work and
 * contact fields plus shared record fields such as id, compoundKey, createdAt and updatedAt.
 * Several text fields come with a companion field ending in Normalized. The ids of related records
 * are held as single Strings rather than lists or links.
 */
public interface com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface {
    public String realmGet$biography();
    public String realmGet$branch();
    /**
     * Each Normalized field is a separate column with its own setter. Nothing in this interface
     * updates it when its source field (here branch) changes, so writers must set both or searches
     * on the normalized value go stale.
     */
    public String realmGet$branchNormalized();
    public String realmGet$code();
    public String realmGet$collectionName();
    public String realmGet$company();
    public String realmGet$companyNormalized();
    public String realmGet$compoundKey();
    public String realmGet$createdAt();
    public String realmGet$direction();
    public String realmGet$directionNormalized();
    public String realmGet$email();
    public String realmGet$externParams();
    public String realmGet$firstName();
    public String realmGet$firstNameNormalized();
    public String realmGet$groupIds();
    public String realmGet$id();
    /**
     * Boxed Boolean: the onboarding flag may be null, which is neither true nor false to a caller.
     */
    public Boolean realmGet$isOnboardingUser();
    public String realmGet$lastName();
    public String realmGet$lastNameNormalized();
    /**
     * mentorIds, like groupIds, relatedUserProfileIds and tagsIds, is one String and not a
     * RealmList, so its inner format is fixed by the code that writes it, not by Realm.
     */
    public String realmGet$mentorIds();
    public String realmGet$middleName();
    public String realmGet$middleNameNormalized();
    public Integer realmGet$orderIndex();
    public String realmGet$phoneNumber();
    public String realmGet$photoFileId();
    public String realmGet$position();
    public String realmGet$positionNormalized();
    public String realmGet$relatedUserProfileIds();
    public String realmGet$tagsIds();
    public String realmGet$updatedAt();
    /**
     * userId is an Integer while id is a String, so the two are different keys and cannot be
     * swapped for one another.
     */
    public Integer realmGet$userId();
    public String realmGet$workPhoneNumber();
    public String realmGet$workPhoneNumberNormalized();
    public void realmSet$biography(String value);
    public void realmSet$branch(String value);
    public void realmSet$branchNormalized(String value);
    public void realmSet$code(String value);
    public void realmSet$collectionName(String value);
    public void realmSet$company(String value);
    public void realmSet$companyNormalized(String value);
    public void realmSet$compoundKey(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$direction(String value);
    public void realmSet$directionNormalized(String value);
    public void realmSet$email(String value);
    public void realmSet$externParams(String value);
    public void realmSet$firstName(String value);
    public void realmSet$firstNameNormalized(String value);
    public void realmSet$groupIds(String value);
    public void realmSet$id(String value);
    public void realmSet$isOnboardingUser(Boolean value);
    public void realmSet$lastName(String value);
    public void realmSet$lastNameNormalized(String value);
    public void realmSet$mentorIds(String value);
    public void realmSet$middleName(String value);
    public void realmSet$middleNameNormalized(String value);
    public void realmSet$orderIndex(Integer value);
    public void realmSet$phoneNumber(String value);
    public void realmSet$photoFileId(String value);
    public void realmSet$position(String value);
    public void realmSet$positionNormalized(String value);
    public void realmSet$relatedUserProfileIds(String value);
    public void realmSet$tagsIds(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$userId(Integer value);
    public void realmSet$workPhoneNumber(String value);
    public void realmSet$workPhoneNumberNormalized(String value);
}
