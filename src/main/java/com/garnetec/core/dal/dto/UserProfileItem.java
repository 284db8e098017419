package com.garnetec.core.dal.dto;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.utils.ArrayStringDeserializer;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Realm-persisted user profile. compoundKey is the primary key and is derived from id and
 * collectionName. groupIds, tagsIds and mentorIds are stored as strings, and the list getters
 * parse groupIds and mentorIds as JSON arrays of strings.
 */
public class UserProfileItem extends RealmObject implements DataBaseItem<UserProfileItem> {

    /**
     * Суррогатный ключ
     */
    @PrimaryKey
    private String compoundKey;
    @Ignore private transient HashMap<String, String> externParamsMap;

    private String id;
    private String collectionName;
    private String externParams;
    private String updatedAt;

    private String createdAt;
    private Integer userId;
    private String firstName;
    private String lastName;
    private String middleName;
    private String email;
    private String position;
    private String phoneNumber;
    private String photoFileId;
    private String company;
    private Integer orderIndex;
    private String biography;
    @Index
    @JsonAdapter(ArrayStringDeserializer.class)
    private String groupIds;
    @JsonAdapter(ArrayStringDeserializer.class)
    private String tagsIds;
    private String code;
    private Boolean isOnboardingUser;
    @JsonAdapter(ArrayStringDeserializer.class)
    private String mentorIds;
    private String relatedUserProfileIds;
    private String branch;
    private String direction;
    private String workPhoneNumber;

    private String firstNameNormalized;
    private String lastNameNormalized;
    private String middleNameNormalized;
    private String positionNormalized;
    private String companyNormalized;
    private String branchNormalized;
    private String directionNormalized;
    private String workPhoneNumberNormalized;

    @Ignore private static final String STRING_NULL_VALUE = "null";
    @Ignore private static final String STRING_EMPTY_ARRAY = "[]";

    @Ignore private String nameText;
    @Ignore private String workText;

    @Ignore private transient List<String> groupIdsList;
    @Ignore private transient List<String> mentorIdsList;

    /**
     * These constants equal the Java field names declared above, so renaming a field requires
     * changing its constant as well.
     */
    public static String USER_ID_FIELD = "userId";
    public static String FIRST_NAME_FIELD = "firstName";
    public static String LAST_NAME_FIELD = "lastName";
    public static String MIDDLE_NAME_FIELD = "middleName";
    public static String POSITION_FIELD = "position";
    public static String PHOTO_ID_FIELD = "photoFileId";
    public static String ONBOARDING_USER_FIELD = "isOnboardingUser";
    public static String COMPANY_FIELD = "company";
    public static String MENTORS_IDS_FIELD = "mentorIds";

    public UserProfileItem() {
        externParamsMap = new HashMap<>();
    }

    @Override
    @Nonnull
    public UserProfileItem getAsRealmObject() {
        return this;
    }

    /**
     * Copies every field declared in this class from item whenever item's value is non-null and
     * differs from the current one. A null in item never clears a value here, so merge can only
     * fill or overwrite. Transient caches such as nameText, workText and the parsed id lists are
     * copied as well.
     */
    public void merge(UserProfileItem item) {
        Field[] fields = this.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                // Fields that item's class does not declare raise NoSuchFieldException and are
                // skipped by the catch below.
                Field itemField = item.getClass().getDeclaredField(field.getName());
                field.setAccessible(true);
                itemField.setAccessible(true);
                Object currentValue = field.get(this);
                Object newValue = itemField.get(item);
                // Both branches together reduce to "newValue is non-null and not equal to
                // currentValue". Values are compared with equals, so an equal but distinct object
                // is left in place.
                if ((currentValue != null && newValue != null && !currentValue.equals(newValue)) || (currentValue == null && newValue != null)) {
                    field.set(this, newValue);
                }
            } catch (IllegalAccessException | NoSuchFieldException e) {
                // fields that cannot be copied are skipped
                continue;
            }
        }
    }

    @Override
    @Nonnull
    public String getCompoundKey() {
        return compoundKey;
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    @Nonnull
    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public void generateCompoundKey() {
        compoundKey = DataBaseItemsUtils.getCompoundKeyValue(id, collectionName);
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    @Nonnull
    public String getId() {
        // A null id is replaced by "" and stored, so callers always get a non-null string.
        if (id == null) id = "";
        return id;
    }

    @Override
    public void setId(@Nonnull String id) {
        this.id = id;
        // The key is rebuilt on every change of id or collectionName, so either may be set first.
        // The key is final only once both are set.
        compoundKey = DataBaseItemsUtils.getCompoundKeyValue(id, collectionName);
    }

    @Override
    @Nonnull
    public String getCollectionName() {
        return collectionName;
    }

    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        this.collectionName = collectionName;
        compoundKey = DataBaseItemsUtils.getCompoundKeyValue(id, collectionName);

    }

    @Override
    @Nonnull
    public HashMap<String, String> getExternParamsMap() {
        // An empty map is treated as not yet parsed, so a profile with no extern params re-parses
        // on every call.
        if(externParamsMap.size() == 0){
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    @Override
    @Nonnull
    public String getExternParams() {
        return externParams;
    }

    @Override
    public void setExternParams(@Nonnull String externParams) {
        this.externParams = externParams;
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }

    @Nonnull
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        this.createdAt = createdAt;
    }

    @Nullable
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(@Nullable Integer userId) {
        this.userId = userId;
    }

    @Nullable
    public String getFirstName() {
        // The literal text "null" and the empty string both count as absent. The field itself is
        // overwritten with null, not only the returned value.
        if (firstName != null && (firstName.equals(STRING_NULL_VALUE) || firstName.isEmpty())){
            firstName = null;
        }
        return firstName;
    }

    public void setFirstName(@Nonnull String firstName) {
        this.firstName = firstName;
    }

    @Nullable
    public String getLastName() {
        if (lastName != null && (lastName.equals(STRING_NULL_VALUE) || lastName.isEmpty())){
            lastName = null;
        }
        return lastName;
    }

    public void setMiddleName(@Nonnull String middleName) {
        this.middleName = middleName;
    }

    @Nullable
    public String getMiddleName() {
        if (middleName != null && (middleName.equals(STRING_NULL_VALUE) || middleName.isEmpty())){
            middleName = null;
        }
        return middleName;
    }

    public void setLastName(@Nonnull String lastName) {
        this.lastName = lastName;
    }

    @Nullable
    public String getEmail() {
        // Only the literal "null" is cleared here. An empty email is returned as is, unlike the
        // name getters.
        if (email != null && email.equals(STRING_NULL_VALUE)){
            email = null;
        }
        return email;
    }

    public void setEmail(@Nonnull String email) {
        this.email = email;
    }

    @Nullable
    public String getPosition() {
        if (position != null && position.equals(STRING_NULL_VALUE)){
            position = null;
        }
        return position;
    }

    public void setPosition(@Nonnull String position) {
        this.position = position;
    }

    @Nullable
    public String getPhoneNumber() {
        if (phoneNumber != null && phoneNumber.equals(STRING_NULL_VALUE)){
            phoneNumber = null;
        }
        return phoneNumber;
    }

    public void setPhoneNumber(@Nonnull String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Nullable
    public String getPhotoFileId() {
        if (photoFileId != null && photoFileId.equals(STRING_NULL_VALUE)){
            photoFileId = null;
        }
        return photoFileId;
    }

    public void setPhotoFileId(@Nonnull String photoFileId) {
        this.photoFileId = photoFileId;
    }

    @Nullable
    public String getCompany() {
        if (company != null && company.equals(STRING_NULL_VALUE)){
            company = null;
        }
        return company;
    }

    public void setCompany(@Nonnull String company) {
        this.company = company;
    }

    public void addMentorId(String mentorId) {
        // With no mentors yet, a new list is started. Duplicates are not checked, so the same id
        // can be added twice.
        if (getMentorIdsList() == null) mentorIdsList = new LinkedList<>();
        mentorIdsList.add(mentorId);
        // Re-serialise so that the persisted mentorIds string matches the list.
        mentorIds = new Gson().toJson(mentorIdsList);
    }

    public void removeMentorId(String mentorId) {
        // Does nothing when there are no mentors. Only the first matching entry is removed.
        if (getMentorIdsList() == null || getMentorIds() == null) return;
        mentorIdsList.remove(mentorId);
        // Removing the last mentor stores "[]", which getMentorIds then reports as null.
        mentorIds = new Gson().toJson(mentorIdsList);
    }

    /**
     * @return значение свойства для сортировки
     */
    public Integer getOrderIndex() {
        return orderIndex;
    }

    /**
     * Устанавливает свойство для сортировки
     *
     * @param orderIndex значение
     */
    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    @Nullable
    public String getBiography() {
        if (biography != null && biography.equals(STRING_NULL_VALUE)){
            biography = null;
        }
        return biography;
    }

    public void setBiography(@Nonnull String biography) {
        this.biography = biography;
    }

    public String getTagsIds() {
        return tagsIds;
    }

    public void setTagsIds(String tagsIds) {
        this.tagsIds = tagsIds;
    }

    @Nullable
    public String getGroupIds() {
        // Besides "null" and the empty string, the empty JSON array "[]" also counts as no groups.
        if(groupIds != null && (groupIds.equals(STRING_NULL_VALUE) || groupIds.isEmpty() || groupIds.equals(STRING_EMPTY_ARRAY))) {
            groupIds = null;
        }
        return groupIds;
    }

    @Nullable
    public List<String> getGroupIdsList() {
        if(getGroupIds() == null)
            return null;

        // The parsed list is kept and returned on later calls instead of re-parsing groupIds.
        if(groupIdsList == null) {
            groupIdsList = new Gson().fromJson(getGroupIds(), new TypeToken<ArrayList<String>>(){}.getType());
        }

        return groupIdsList;
    }

    public void setGroupIds(@Nonnull String groupIds) {
        this.groupIds = groupIds;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFirstNameNormalized() {
        return firstNameNormalized;
    }

    public void setFirstNameNormalized(String firstNameNormalized) {
        this.firstNameNormalized = firstNameNormalized;
    }

    public String getLastNameNormalized() {
        return lastNameNormalized;
    }

    public void setLastNameNormalized(String lastNameNormalized) {
        this.lastNameNormalized = lastNameNormalized;
    }

    public String getMiddleNameNormalized() {
        return middleNameNormalized;
    }

    public void setMiddleNameNormalized(String middleNameNormalized) {
        this.middleNameNormalized = middleNameNormalized;
    }

    public String getPositionNormalized() {
        return positionNormalized;
    }

    public void setPositionNormalized(String positionNormalized) {
        this.positionNormalized = positionNormalized;
    }

    public String getCompanyNormalized() {
        return companyNormalized;
    }

    public void setCompanyNormalized(String companyNormalized) {
        this.companyNormalized = companyNormalized;
    }

    /**
     * Builds "company, position", for example company "A" and position "B" give "A, B". When only
     * one is present it is returned alone, and when neither is present the result is "". The
     * result is cached on the first call.
     */
    public String getWorkText() {
        if (workText != null)
            return workText;
        StringBuilder workText = new StringBuilder();
        if (getCompany() != null && !getCompany().isEmpty())
            workText.append(getCompany());
        if (getPosition() != null && !getPosition().isEmpty()) {
            if (workText.length() > 0) {
                workText.append(", ");
            }
            workText.append(getPosition());
        }
        this.workText = workText.toString();
        return this.workText;
    }

    public void clearNameText() {
        nameText = null;
    }

    /**
     * Builds "first last" and leaves out the middle name. The result is cached until clearNameText
     * is called.
     */
    public String getNameText() {
        if (nameText != null)
            return nameText;
        StringBuilder nameTextBuilder = new StringBuilder();
        if (getFirstName() != null )
            nameTextBuilder.append(getFirstName());
        if (getLastName() != null) {
            if (nameTextBuilder.length() > 0)
                nameTextBuilder.append(" ");
            nameTextBuilder.append(getLastName());
        }
        nameText = nameTextBuilder.toString();
        // When both names are absent, the unknown-user title from UserProfileManager is used and
        // cached like any other name.
        if (nameText.isEmpty()) {
            nameText =  UserProfileManager.getInstance().getUnknownUserTitle();
        }

        return nameText;
    }

    public Boolean getOnboardingUser() {
        // A missing flag is stored as false, so callers never receive null.
        if(isOnboardingUser == null) {
            isOnboardingUser = false;
        }

        return isOnboardingUser;
    }

    public void setOnboardingUser(Boolean onboardingUser) {
        isOnboardingUser = onboardingUser;
    }

    public void setIsOnboardingUser(Boolean isOnboardingUser) {
        this.isOnboardingUser = isOnboardingUser;
    }

    public void setMentorIds(String mentorIds) {
        this.mentorIds = mentorIds;
    }

    @Nullable
    public String getMentorIds() {
        if (mentorIds != null && (mentorIds.equals(STRING_NULL_VALUE) || mentorIds.isEmpty() || mentorIds.equals(STRING_EMPTY_ARRAY))) {
            mentorIds = null;
        }
        return mentorIds;
    }

    @Nullable
    public List<String> getMentorIdsList() {
        if (getMentorIds() == null)
            return null;

        if (mentorIdsList == null) {
            // The parsed list is cached. addMentorId and removeMentorId keep it and the mentorIds
            // string in step.
            mentorIdsList = new Gson().fromJson(getMentorIds(), new TypeToken<ArrayList<String>>(){}.getType());
        }
        return mentorIdsList;
    }

    public String getRelatedUserProfileIds() {
        return relatedUserProfileIds;
    }

    public void setRelatedUserProfileIds(String relatedUserProfileIds) {
        this.relatedUserProfileIds = relatedUserProfileIds;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    public void setWorkPhoneNumber(String workPhoneNumber) {
        this.workPhoneNumber = workPhoneNumber;
    }

    public String getBranchNormalized() {
        return branchNormalized;
    }

    public void setBranchNormalized(String branchNormalized) {
        this.branchNormalized = branchNormalized;
    }

    public String getDirectionNormalized() {
        return directionNormalized;
    }

    public void setDirectionNormalized(String directionNormalized) {
        this.directionNormalized = directionNormalized;
    }

    public String getWorkPhoneNumberNormalized() {
        return workPhoneNumberNormalized;
    }

    public void setWorkPhoneNumberNormalized(String workPhoneNumberNormalized) {
        this.workPhoneNumberNormalized = workPhoneNumberNormalized;
    }

    /**
     * Reads the fields directly instead of through the getters. As a result, empty strings are
     * written out, while the literal "null" and Java null are omitted. biography, ids, code and
     * the normalized fields are never included.
     */
    @Nullable
    public String getAsJsonString(boolean shouldAddOrderIndex) {
        JsonObject jsonObject = new JsonObject();
        if(userId != null) jsonObject.addProperty("userId", userId);
        if(firstName != null && !firstName.equals(STRING_NULL_VALUE)) jsonObject.addProperty("firstName", firstName);
        if(lastName != null && !lastName.equals(STRING_NULL_VALUE)) jsonObject.addProperty("lastName", lastName);
        if(middleName != null && !middleName.equals(STRING_NULL_VALUE)) jsonObject.addProperty("middleName", middleName);
        if(email != null && !email.equals(STRING_NULL_VALUE)) jsonObject.addProperty("email", email);
        if(position != null && !position.equals(STRING_NULL_VALUE)) jsonObject.addProperty("position", position);
        if(phoneNumber != null && !phoneNumber.equals(STRING_NULL_VALUE)) jsonObject.addProperty("phoneNumber", phoneNumber);
        if(photoFileId != null && !photoFileId.equals(STRING_NULL_VALUE)) jsonObject.addProperty("photoFileId", photoFileId);
        if(company != null && !company.equals(STRING_NULL_VALUE)) jsonObject.addProperty("company", company);
        if(branch != null && !branch.equals(STRING_NULL_VALUE)) jsonObject.addProperty("branch", branch);
        if(direction != null && !direction.equals(STRING_NULL_VALUE)) jsonObject.addProperty("direction", direction);
        if(workPhoneNumber != null && !workPhoneNumber.equals(STRING_NULL_VALUE)) jsonObject.addProperty("workPhoneNumber", workPhoneNumber);
        // orderIndex is added only when the caller asks for it and a value is set.
        if(orderIndex != null && shouldAddOrderIndex) {
            jsonObject.addProperty("orderIndex", orderIndex);
        }
        return jsonObject.toString();
    }
}
