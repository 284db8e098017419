/*
 * Holds one onboarding block as a Realm object, with its own fields plus a list of
 * OnboardingTaskItem rows. Its primary key is derived from planId, id and userId, and setId,
 * setUserId and setPlanId each rebuild that key. The completion rules read the task list:
 * existRequiredTasks checks whether any task is required, and updateAllAdditionalTasksCompleted
 * stores a flag that isAllAdditionalTasksCompleted later reads. So that flag is only current if
 * the update has run since the tasks last changed. Several getters store a default into a field
 * that is still null.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import javax.annotation.Nonnull;

/**
 * The CompoundKeyItem contract is met by generateCompoundKey and getCompoundKey further down.
 */
public class OnboardingBlockItem extends RealmObject implements CompoundKeyItem,
        com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxyInterface {
    @Ignore
    public static final String COMPOUND_ID_KEY = "compoundKey";
    @Ignore
    public static final String PLAN_ID_KEY = "planId";
    @Ignore
    public static final String USER_ID_KEY = "userId";

    /**
     * Never meant to be typed in by hand: generateCompoundKey writes it from planId, id and
     * userId.
     */
    @PrimaryKey
    private String compoundKey;
    private String title;
    private String subtitle;
    /**
     * The Boolean fields may be null in storage; isActive, isDeleted and getCompleted replace a
     * null with false when first read.
     */
    private Boolean active;
    private Boolean completed;
    /**
     * Cached result of updateAllAdditionalTasksCompleted; a null here reads as false in
     * isAllAdditionalTasksCompleted.
     */
    private Boolean allAdditionalTasksCompleted;
    private Boolean isDeleted;
    private String id;
    private Integer userId;
    private Integer orderIndex;
    private String updatedAt;
    private String createdAt;
    private String planId;
    private RealmList<OnboardingTaskItem> tasks;

    /**
     * When Realm has created this object as a proxy, the object context is injected first so that
     * the proxy's accessors work.
     */
    public OnboardingBlockItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * The id is stored before the key is rebuilt, because generateCompoundKey reads the new value
     * back through realmGet$id.
     */
    public void setId(String id) {
        realmSet$id(id);
        generateCompoundKey();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    /**
     * A null flag is written back as false, so this getter changes the object on the first read.
     */
    public boolean isActive() {
        if (realmGet$active() == null) {
            realmSet$active(false);
        }

        return realmGet$active();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
        generateCompoundKey();
    }

    public int getUserId() {
        return realmGet$userId();
    }

    /**
     * A missing index is stored as Integer.MAX_VALUE, which is greater than any index that was
     * set.
     */
    public int getOrderIndex() {
        if (realmGet$orderIndex() == null) {
            realmSet$orderIndex(Integer.MAX_VALUE);
        }

        return realmGet$orderIndex();
    }

    public void setOrderIndex(Integer orderIndex) {
        realmSet$orderIndex(orderIndex);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public RealmList<OnboardingTaskItem> getTasks() {
        return realmGet$tasks();
    }

    public void setTasks(RealmList<OnboardingTaskItem> tasks) {
        realmSet$tasks(tasks);
    }

    @Override
    public void generateCompoundKey() {
        // Builds key(planId, key(id, userId)). A null userId is passed as the text "null", because
        // String.valueOf receives an Integer object here.
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$planId(),
                DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(),
                        String.valueOf(realmGet$userId())
                )
        ));
    }

    @Override
    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    /**
     * Writes the key as given; the next call to setId, setUserId or setPlanId overwrites it with a
     * derived one.
     */
    public void setCompoundKey(String compoundKey) {
        realmSet$compoundKey(compoundKey);
    }

    /**
     * Same lazy default as isActive; the result is never null after this call.
     */
    public Boolean isDeleted() {
        if (realmGet$isDeleted() == null) {
            realmSet$isDeleted(false);
        }

        return realmGet$isDeleted();
    }

    public void setDeleted(Boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public void setPlanId(String planId) {
        realmSet$planId(planId);
        generateCompoundKey();
    }

    public String getPlanId() {
        return realmGet$planId();
    }

    /**
     * A task whose required flag is null counts as not required. A null or empty task list gives
     * false.
     */
    public boolean existRequiredTasks() {
        if (getTasks() == null || getTasks().isEmpty()) {
            return false;
        }

        for (OnboardingTaskItem onboardingTaskItem : getTasks()) {
            if (onboardingTaskItem.getRequired() != null && onboardingTaskItem.getRequired()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Call this after the task list changes; otherwise isAllAdditionalTasksCompleted reads a stale
     * value.
     */
    public void updateAllAdditionalTasksCompleted() {
        if (getTasks() == null || getTasks().isEmpty()) {
            // A block with no tasks has no additional tasks left, so the flag is true.
            realmSet$allAdditionalTasksCompleted(true);
            return;
        }

        int tasksWithoutRequiredCount = 0;
        int completedTasksWithoutRequiredCount = 0;

        for (OnboardingTaskItem onboardingTaskItem : getTasks()) {
            // Additional means not required: a task whose flag is null or false.
            if(onboardingTaskItem.getRequired() == null || !onboardingTaskItem.getRequired()) {
                tasksWithoutRequiredCount++;
                if (onboardingTaskItem.isCompleted()) {
                    completedTasksWithoutRequiredCount++;
                }
            }
        }

        // Example: required A, optional B done and optional C not done gives 2 optional and 1
        // completed, so false. If every task is required the count is 0, so true.
        realmSet$allAdditionalTasksCompleted(tasksWithoutRequiredCount == 0 || tasksWithoutRequiredCount == completedTasksWithoutRequiredCount);
    }

    /**
     * An inactive block is always false. An active block is true when it is marked completed or
     * has no required task.
     */
    public boolean isCompletedOrWithoutRequired() {
        return isActive() && (getCompleted() || !existRequiredTasks());
    }

    public Boolean isAllAdditionalTasksCompleted() {
        // Reads the cached flag without recounting; an inactive block always returns false.
        return isActive() && (realmGet$allAdditionalTasksCompleted() != null && realmGet$allAdditionalTasksCompleted());
    }

    @Nonnull
    public Boolean getCompleted() {
        // Stores false over a null, which makes the @Nonnull promise hold.
        if (realmGet$completed() == null) {
            realmSet$completed(false);
        }

        return realmGet$completed();
    }

    public void setCompleted(Boolean completed) {
        realmSet$completed(completed);
    }

    /**
     * Plain field accessors for the Realm proxy interface. Every public getter and setter above
     * goes through them, so an override in a proxy replaces all reads and writes.
     */
    @Override
    public Boolean realmGet$active() {
        return active;
    }

    @Override
    public Boolean realmGet$allAdditionalTasksCompleted() {
        return allAdditionalTasksCompleted;
    }

    @Override
    public Boolean realmGet$completed() {
        return completed;
    }

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public Integer realmGet$orderIndex() {
        return orderIndex;
    }

    @Override
    public String realmGet$planId() {
        return planId;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public RealmList<OnboardingTaskItem> realmGet$tasks() {
        return tasks;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$active(Boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$allAdditionalTasksCompleted(Boolean allAdditionalTasksCompleted) {
        this.allAdditionalTasksCompleted = allAdditionalTasksCompleted;
    }

    @Override
    public void realmSet$completed(Boolean completed) {
        this.completed = completed;
    }

    @Override
    public void realmSet$compoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$orderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    @Override
    public void realmSet$planId(String planId) {
        this.planId = planId;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$tasks(RealmList<OnboardingTaskItem> tasks) {
        this.tasks = tasks;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userId(Integer userId) {
        this.userId = userId;
    }
}
