/*
 * Stores one onboarding task as a Realm object. The row is keyed by a compound key built from id,
 * planId, userId and blockId, and each of the four setters rebuilds it. merge copies fresh
 * non-null values from another instance field by field using reflection. Most getters turn a
 * stored null into a default such as false, 0, -1, an empty string or Integer.MAX_VALUE, without
 * writing that default back. The confirmation type is stored as text and turned into the
 * ConfirmationTypes enum when read.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class OnboardingTaskItem extends RealmObject
        implements com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxyInterface {
    /**
     * These constants equal the field names compoundKey, id, planId and userId.
     */
    @Ignore
    public static final String COMPOUND_ID_KEY = "compoundKey";
    @Ignore
    public static final String ID_KEY = "id";
    @Ignore
    public static final String PLAN_ID_KEY = "planId";
    @Ignore
    public static final String USER_ID_KEY = "userId";

    /**
     * getConfirmationType maps the stored text onto these constants by exact, case-sensitive name,
     * so the stored string must be spelled like byForm.
     */
    public enum ConfirmationTypes {
        byPerformer, byForm, byMentor, byAdministrator;
    }

    /**
     * Derived by generateCompoundKey from id, planId, userId and blockId.
     */
    @PrimaryKey
    private String compoundKey;
    private String blockId;
    private String title;
    private String subtitle;
    private String confirmationType;
    private String confirmationFormId;
    private String imageFileId;
    private Boolean completed;
    private Boolean active;
    private Boolean isDeleted;
    private String description;
    /**
     * Read through getRequired, which returns null unchanged; OnboardingBlockItem treats null as
     * not required.
     */
    private Boolean isRequired;
    /**
     * getBeginAt turns a null into 0, while getEndAt returns a null as it is.
     */
    private Integer beginAt;
    private Integer endAt;
    private Integer orderIndex;
    private String updatedAt;
    private String createdAt;
    private String id;
    private Integer userId;
    private String planId;
    private Integer maxRatingPointsCount;
    private Integer earnedRatingPointsCount;

    /**
     * When Realm has created this object as a proxy, the object context is injected before any
     * accessor is used.
     */
    public OnboardingTaskItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Merge other onboarding task to this.
     *
     * @param loadedOnboardingTaskItem other onboarding task item
     */
    public void merge(OnboardingTaskItem loadedOnboardingTaskItem) {
        // Copies every declared field by name through its realm accessors, found by reflection. A
        // field that fails, for example one whose accessor throws, is logged and skipped, and the
        // loop goes on.
        for (Field field : OnboardingTaskItem.class.getDeclaredFields()) {
            // Skips the static key constants, which have no realmGet$ or realmSet$ methods.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                // The accessor names come from the field name, so renaming a field without its
                // realmGet$ and realmSet$ pair breaks the lookup; the exception is caught below
                // and the field is skipped.
                Method getter = OnboardingTaskItem.class.getMethod("realmGet$" + field.getName());
                // The setter is looked up with the field's declared type, for example Boolean or
                // Integer, which matches the accessor signatures.
                Method setter = OnboardingTaskItem.class.getMethod("realmSet$" + field.getName(), field.getType());

                Object currentValue = getter.invoke(this);
                Object loadedValue = getter.invoke(loadedOnboardingTaskItem);
                // A null in the loaded item never clears a current value. Example: current title
                // "A" with loaded "B" becomes "B"; current "A" with loaded null stays "A"; current
                // null with loaded "B" becomes "B".
                if ((currentValue != null && loadedValue != null && !currentValue.equals(loadedValue))
                        || (currentValue == null && loadedValue != null)) {
                    // compoundKey is a declared field too, so it is copied directly rather than
                    // rebuilt by generateCompoundKey.
                    setter.invoke(this, loadedValue);
                }
            } catch (Exception e) {
                // Failures do not stop the merge, so the result can mix old and new fields.
                GarnetecLogger.logError("OTI", e);
            }
        }
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * The id is stored first because generateCompoundKey reads it back through getId.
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

    public void setCompleted(Boolean completed) {
        realmSet$completed(completed);
    }

    /**
     * Unlike OnboardingBlockItem, the null default is returned without being stored.
     */
    public boolean isCompleted() {
        if (realmGet$completed() == null) {
            return false;
        }

        return realmGet$completed();
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public String getImageFileId() {
        return realmGet$imageFileId();
    }

    public void setImageFileId(String imageFileId) {
        realmSet$imageFileId(imageFileId);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public Boolean getRequired() {
        return realmGet$isRequired();
    }

    public void setRequired(Boolean required) {
        realmSet$isRequired(required);
    }

    @Nonnull
    public Integer getBeginAt() {
        if (realmGet$beginAt() == null) {
            return 0;
        }

        return realmGet$beginAt();
    }

    public void setBeginAt(Integer beginAt) {
        realmSet$beginAt(beginAt);
    }

    public Integer getEndAt() {
        return realmGet$endAt();
    }

    public void setEndAt(Integer endAt) {
        realmSet$endAt(endAt);
    }

    /**
     * A missing index reads as Integer.MAX_VALUE, which is greater than any index that was set;
     * nothing is stored.
     */
    public int getOrderIndex() {
        if (realmGet$orderIndex() == null) {
            return Integer.MAX_VALUE;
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

    /**
     * Each of the four key parts has a setter that rebuilds the key, so calling the setters in any
     * order leaves a key that matches the final values.
     */
    public void setBlockId(String blockId) {
        realmSet$blockId(blockId);
        generateCompoundKey();
    }

    @Nonnull
    public String getBlockId() {
        if (realmGet$blockId() == null) {
            return "";
        }

        return realmGet$blockId();
    }

    public void generateCompoundKey() {
        // Builds key(key(id, planId), key(userId, blockId)) from the defaulted getters. A null id
        // becomes the text "null" through String.valueOf, a null userId becomes "-1", and a null
        // blockId becomes an empty string. So a key can be built before all parts are set.
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(
                DataBaseItemsUtils.getCompoundKeyValue(
                        String.valueOf(getId()),
                        getPlanId()
                ),
                DataBaseItemsUtils.getCompoundKeyValue(
                        String.valueOf(getUserId()),
                        getBlockId()
                )
        ));
    }

    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    /**
     * Writes the key as given; any later call to a key-part setter replaces it with a derived one.
     */
    public void setCompoundKey(String compoundKey) {
        realmSet$compoundKey(compoundKey);
    }

    /**
     * Treats a null as false; getActive below gives the raw value when the null case must be told
     * apart.
     */
    public boolean isActive() {
        if (realmGet$active() == null) {
            return false;
        }

        return realmGet$active();
    }

    public void setActive(Boolean active) {
        realmSet$active(active);
    }

    @Nullable
    public Boolean getActive() {
        return realmGet$active();
    }

    /**
     * The int parameter is boxed into the Integer field; the key is rebuilt afterwards.
     */
    public void setUserId(int userId) {
        realmSet$userId(userId);
        generateCompoundKey();
    }

    /**
     * -1 marks a missing user; generateCompoundKey uses the same value.
     */
    public int getUserId() {
        if (realmGet$userId() == null) {
            return -1;
        }

        return realmGet$userId();
    }

    public String getCollectionName() {
        // Returns the plain class name "OnboardingTaskItem" as text.
        return OnboardingTaskItem.class.getSimpleName();
    }

    /**
     * Treats a null as false without storing it.
     */
    public boolean isDeleted() {
        if (realmGet$isDeleted() == null) {
            return false;
        }

        return realmGet$isDeleted();
    }

    public void setDeleted(Boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    public OnboardingTaskItem.ConfirmationTypes getConfirmationType() {
        // Enum.valueOf throws IllegalArgumentException for text that matches no constant and
        // NullPointerException for a null, so this getter does not fall back to a default.
        return OnboardingTaskItem.ConfirmationTypes.valueOf(realmGet$confirmationType());
    }

    /**
     * Takes text, not the enum, so any string can be stored; validation happens only when the
     * value is read.
     */
    public void setConfirmationType(String confirmationType) {
        realmSet$confirmationType(confirmationType);
    }

    public String getConfirmationFormId() {
        return realmGet$confirmationFormId();
    }

    public void setConfirmationFormId(String confirmationFormId) {
        realmSet$confirmationFormId(confirmationFormId);
    }

    public Integer getMaxRatingPointsCount() {
        return realmGet$maxRatingPointsCount();
    }

    public void setMaxRatingPointsCount(Integer maxRatingPointsCount) {
        realmSet$maxRatingPointsCount(maxRatingPointsCount);
    }

    public Integer getEarnedRatingPointsCount() {
        return realmGet$earnedRatingPointsCount();
    }

    public void setEarnedRatingPointsCount(Integer earnedRatingPointsCount) {
        realmSet$earnedRatingPointsCount(earnedRatingPointsCount);
    }

    public String getPlanId() {
        return realmGet$planId();
    }

    public void setPlanId(String planId) {
        realmSet$planId(planId);
        generateCompoundKey();
    }

    /**
     * Plain field accessors for the Realm proxy interface. The public getters and setters and the
     * reflective merge all go through these methods, which are found by their realmGet$ and
     * realmSet$ names.
     */
    @Override
    public Boolean realmGet$active() {
        return active;
    }

    @Override
    public Integer realmGet$beginAt() {
        return beginAt;
    }

    @Override
    public String realmGet$blockId() {
        return blockId;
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
    public String realmGet$confirmationFormId() {
        return confirmationFormId;
    }

    @Override
    public String realmGet$confirmationType() {
        return confirmationType;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Integer realmGet$earnedRatingPointsCount() {
        return earnedRatingPointsCount;
    }

    @Override
    public Integer realmGet$endAt() {
        return endAt;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageFileId() {
        return imageFileId;
    }

    @Override
    public Boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public Boolean realmGet$isRequired() {
        return isRequired;
    }

    @Override
    public Integer realmGet$maxRatingPointsCount() {
        return maxRatingPointsCount;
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
    public void realmSet$beginAt(Integer beginAt) {
        this.beginAt = beginAt;
    }

    @Override
    public void realmSet$blockId(String blockId) {
        this.blockId = blockId;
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
    public void realmSet$confirmationFormId(String confirmationFormId) {
        this.confirmationFormId = confirmationFormId;
    }

    @Override
    public void realmSet$confirmationType(String confirmationType) {
        this.confirmationType = confirmationType;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$earnedRatingPointsCount(Integer earnedRatingPointsCount) {
        this.earnedRatingPointsCount = earnedRatingPointsCount;
    }

    @Override
    public void realmSet$endAt(Integer endAt) {
        this.endAt = endAt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageFileId(String imageFileId) {
        this.imageFileId = imageFileId;
    }

    @Override
    public void realmSet$isDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$isRequired(Boolean isRequired) {
        this.isRequired = isRequired;
    }

    @Override
    public void realmSet$maxRatingPointsCount(Integer maxRatingPointsCount) {
        this.maxRatingPointsCount = maxRatingPointsCount;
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
