/*
 * Holds Realm's accessors for an onboarding block: plan and user ids, order, status flags, a list
 * of OnboardingTaskItem objects, and id, title and String timestamps.
 */
package io.realm;

import com.garnetec.core.dal.dto.OnboardingTaskItem;

public interface com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface {
    public String realmGet$planId();
    public void realmSet$planId(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    /**
     * userId and orderIndex are boxed Integer, unlike the primitive int userId of the message
     * items.
     */
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$orderIndex();
    public void realmSet$orderIndex(Integer value);
    /**
     * completed, active and allAdditionalTasksCompleted are boxed Boolean and may be null, as is
     * isDeleted below.
     */
    public Boolean realmGet$completed();
    public void realmSet$completed(Boolean value);
    public Boolean realmGet$active();
    public void realmSet$active(Boolean value);
    public Boolean realmGet$allAdditionalTasksCompleted();
    public void realmSet$allAdditionalTasksCompleted(Boolean value);
    /**
     * tasks is a to-many link. Removing a task from the list unlinks it but leaves the task object
     * stored.
     */
    public RealmList<OnboardingTaskItem> realmGet$tasks();
    public void realmSet$tasks(RealmList<OnboardingTaskItem> value);
    public Boolean realmGet$isDeleted();
    public void realmSet$isDeleted(Boolean value);
    public String realmGet$compoundKey();
    public void realmSet$compoundKey(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
