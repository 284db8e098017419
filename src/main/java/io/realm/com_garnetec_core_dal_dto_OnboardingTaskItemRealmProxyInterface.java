/*
 * Declares Realm's accessors for an onboarding task. A managed task reads and writes its stored
 * row through these pairs, and setters on it need an open write transaction.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface {
    /**
     * blockId and planId are String ids, not object links, so Realm does not check that the
     * referenced block or plan exists.
     */
    public String realmGet$blockId();
    public void realmSet$blockId(String value);
    public String realmGet$planId();
    public void realmSet$planId(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$orderIndex();
    public void realmSet$orderIndex(Integer value);
    /**
     * completed and active are boxed Boolean and may be null, as are isRequired and isDeleted
     * below.
     */
    public Boolean realmGet$completed();
    public void realmSet$completed(Boolean value);
    public Boolean realmGet$active();
    public void realmSet$active(Boolean value);
    public String realmGet$confirmationType();
    public void realmSet$confirmationType(String value);
    public String realmGet$confirmationFormId();
    public void realmSet$confirmationFormId(String value);
    /**
     * earnedRatingPointsCount and maxRatingPointsCount are independent boxed Integers, either of
     * which may be null.
     */
    public Integer realmGet$earnedRatingPointsCount();
    public void realmSet$earnedRatingPointsCount(Integer value);
    public Integer realmGet$maxRatingPointsCount();
    public void realmSet$maxRatingPointsCount(Integer value);
    public Boolean realmGet$isRequired();
    public void realmSet$isRequired(Boolean value);
    public Boolean realmGet$isDeleted();
    public void realmSet$isDeleted(Boolean value);
    public String realmGet$compoundKey();
    public void realmSet$compoundKey(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageFileId();
    public void realmSet$imageFileId(String value);
    /**
     * beginAt and endAt are boxed Integer here, whereas the event catalog item stores them as
     * Date.
     */
    public Integer realmGet$beginAt();
    public void realmSet$beginAt(Integer value);
    public Integer realmGet$endAt();
    public void realmSet$endAt(Integer value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
