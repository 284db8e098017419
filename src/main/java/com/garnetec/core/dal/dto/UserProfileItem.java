/*
 * Holds one user profile as a Realm record whose primary key is derived from the item's id and
 * collection name, and the public setters for either value keep that key in step. Many getters
 * treat the stored text "null" (and for some fields an empty string or "[]") as absent, write null
 * back into the field and return it. Group and mentor ids are kept as JSON array text, with parsed
 * lists cached in transient fields that the matching setters reset. Display strings for name and
 * work are built lazily and cached, merge copies changed non-null fields from another item by
 * reflection, and getAsJsonString writes a chosen subset of fields to JSON.
 */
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
import io.realm.com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class UserProfileItem extends RealmObject implements DataBaseItem<UserProfileItem>,
        com_garnetec_core_dal_dto_UserProfileItemRealmProxyInterface {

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
    /**
     * Stored as JSON array text rather than as a list; getGroupIdsList parses it into strings, and
     * Gson reads it through ArrayStringDeserializer. The Realm index applies to this raw text.
     */
    @Index
    @JsonAdapter(ArrayStringDeserializer.class)
    private String groupIds;
    @JsonAdapter(ArrayStringDeserializer.class)
    private String tagsIds;
    private String code;
    private Boolean isOnboardingUser;
    @JsonAdapter(ArrayStringDeserializer.class)
    private String mentorIds;
    /**
     * Unlike groupIds, tagsIds and mentorIds, this id string has no Gson adapter and no
     * parsed-list helper, so it is stored and returned exactly as given.
     */
    private String relatedUserProfileIds;
    private String branch;
    private String direction;
    private String workPhoneNumber;

    /**
     * These normalized copies have only plain accessors, and nothing in this class derives them
     * from firstName, position and the rest. Whoever sets a source field must set its normalized
     * copy too, or the two will differ.
     */
    private String firstNameNormalized;
    private String lastNameNormalized;
    private String middleNameNormalized;
    private String positionNormalized;
    private String companyNormalized;
    private String branchNormalized;
    private String directionNormalized;
    private String workPhoneNumberNormalized;

    /**
     * Placeholder text that getters and getAsJsonString treat as a missing value. The empty-array
     * text is treated as missing only for groupIds and mentorIds.
     */
    @Ignore private static final String STRING_NULL_VALUE = "null";
    @Ignore private static final String STRING_EMPTY_ARRAY = "[]";

    /**
     * Cached display strings, not persisted. nameText is cleared only by clearNameText and
     * workText is never cleared in this class, so after company, position or a name changes they
     * still hold text built from the old values.
     */
    @Ignore private String nameText;
    @Ignore private String workText;

    /**
     * Parsed caches of groupIds and mentorIds. setGroupIds and setMentorIds null them so the next
     * list read reparses, while writing the string through realmSet$ leaves the old list in place.
     */
    @Ignore private transient List<String> groupIdsList;
    @Ignore private transient List<String> mentorIdsList;

    /**
     * Each constant equals the name of the declared field it refers to, so renaming a field means
     * updating its constant as well.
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

    /**
     * When the runtime object is a RealmObjectProxy, its Realm object context is injected first.
     * The map is created empty because getExternParamsMap fills it on first use only while its
     * size is zero.
     */
    public UserProfileItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        externParamsMap = new HashMap<>();
    }

    /**
     * The item is its own Realm object, so no copy or conversion is made and changes to the result
     * change this item.
     */
    @Override
    @Nonnull
    public UserProfileItem getAsRealmObject() {
        return this;
    }

    public void merge(UserProfileItem item) {
        Field[] fields = this.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                Field itemField = item.getClass().getDeclaredField(field.getName());
                field.setAccessible(true);
                itemField.setAccessible(true);
                Object currentValue = field.get(this);
                Object newValue = itemField.get(item);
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
        // Returns the stored key as is; it is only as current as the last setId, setCollectionName
        // or generateCompoundKey call.
        return realmGet$compoundKey();
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    @Override
    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    @Override
    public void generateCompoundKey() {
        // Rebuilds the key from the current id and collection name, which brings it back in step
        // after either was written directly, for example through merge or realmSet$.
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    @Override
    @Nonnull
    public String getId() {
        // A missing id becomes the empty string and is stored, so the @Nonnull result holds and
        // later reads of the field also see the empty string.
        if (realmGet$id() == null) realmSet$id("");
        return realmGet$id();
    }

    @Override
    public void setId(@Nonnull String id) {
        this.realmSet$id(id);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(id, realmGet$collectionName()));
    }

    @Override
    @Nonnull
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        this.realmSet$collectionName(collectionName);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), collectionName));

    }

    @Override
    @Nonnull
    public HashMap<String, String> getExternParamsMap() {
        // The map is parsed only while it is empty, so an item whose extern params yield no
        // entries is parsed again on every call.
        if(externParamsMap.size() == 0){
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    @Override
    @Nonnull
    public String getExternParams() {
        return realmGet$externParams();
    }

    @Override
    public void setExternParams(@Nonnull String externParams) {
        this.realmSet$externParams(externParams);
        // The map is rebuilt right after the new string is stored instead of waiting for the lazy
        // fill in getExternParamsMap, which would never run again once the map already holds
        // entries.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        // Replaces only the cached map; externParams keeps its old text, so the two can disagree
        // until setExternParams is called.
        this.externParamsMap = externParamsMap;
    }

    @Nonnull
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    @Nullable
    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setUserId(@Nullable Integer userId) {
        this.realmSet$userId(userId);
    }

    @Nullable
    public String getFirstName() {
        // Both the literal "null" and an empty string count as missing: the field is overwritten
        // with null and null is returned, so reading a name can change the stored value.
        // getLastName and getMiddleName follow the same rule.
        if (realmGet$firstName() != null && (realmGet$firstName().equals(STRING_NULL_VALUE) || realmGet$firstName().isEmpty())){
            realmSet$firstName(null);
        }
        return realmGet$firstName();
    }

    public void setFirstName(@Nonnull String firstName) {
        this.realmSet$firstName(firstName);
    }

    @Nullable
    public String getLastName() {
        if (realmGet$lastName() != null && (realmGet$lastName().equals(STRING_NULL_VALUE) || realmGet$lastName().isEmpty())){
            realmSet$lastName(null);
        }
        return realmGet$lastName();
    }

    public void setMiddleName(@Nonnull String middleName) {
        this.realmSet$middleName(middleName);
    }

    @Nullable
    public String getMiddleName() {
        if (realmGet$middleName() != null && (realmGet$middleName().equals(STRING_NULL_VALUE) || realmGet$middleName().isEmpty())){
            realmSet$middleName(null);
        }
        return realmGet$middleName();
    }

    public void setLastName(@Nonnull String lastName) {
        this.realmSet$lastName(lastName);
    }

    @Nullable
    public String getEmail() {
        // Here only the literal "null" is cleared; an empty email is returned as an empty string.
        // Position, phone number, photo id, company and biography follow this narrower rule.
        if (realmGet$email() != null && realmGet$email().equals(STRING_NULL_VALUE)){
            realmSet$email(null);
        }
        return realmGet$email();
    }

    public void setEmail(@Nonnull String email) {
        this.realmSet$email(email);
    }

    @Nullable
    public String getPosition() {
        if (realmGet$position() != null && realmGet$position().equals(STRING_NULL_VALUE)){
            realmSet$position(null);
        }
        return realmGet$position();
    }

    public void setPosition(@Nonnull String position) {
        this.realmSet$position(position);
    }

    @Nullable
    public String getPhoneNumber() {
        if (realmGet$phoneNumber() != null && realmGet$phoneNumber().equals(STRING_NULL_VALUE)){
            realmSet$phoneNumber(null);
        }
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(@Nonnull String phoneNumber) {
        this.realmSet$phoneNumber(phoneNumber);
    }

    @Nullable
    public String getPhotoFileId() {
        if (realmGet$photoFileId() != null && realmGet$photoFileId().equals(STRING_NULL_VALUE)){
            realmSet$photoFileId(null);
        }
        return realmGet$photoFileId();
    }

    public void setPhotoFileId(@Nonnull String photoFileId) {
        this.realmSet$photoFileId(photoFileId);
    }

    @Nullable
    public String getCompany() {
        if (realmGet$company() != null && realmGet$company().equals(STRING_NULL_VALUE)){
            realmSet$company(null);
        }
        return realmGet$company();
    }

    public void setCompany(@Nonnull String company) {
        this.realmSet$company(company);
    }

    public void addMentorId(String mentorId) {
        // getMentorIdsList returns null when no mentor ids are stored, and a fresh list is started
        // then; otherwise the id is appended to the cached parsed list. Duplicates are not
        // checked. The list is written back as JSON, so adding "7" to an item with no mentors
        // stores ["7"].
        if (getMentorIdsList() == null) mentorIdsList = new LinkedList<>();
        mentorIdsList.add(mentorId);
        realmSet$mentorIds(new Gson().toJson(mentorIdsList));
    }

    public void removeMentorId(String mentorId) {
        // Does nothing when no mentors are stored. List.remove drops only the first equal entry,
        // and removing the last one stores "[]", which getMentorIds later reads as null.
        if (getMentorIdsList() == null || getMentorIds() == null) return;
        mentorIdsList.remove(mentorId);
        realmSet$mentorIds(new Gson().toJson(mentorIdsList));
    }

    /**
     * @return значение свойства для сортировки
     */
    public Integer getOrderIndex() {
        return realmGet$orderIndex();
    }

    /**
     * Устанавливает свойство для сортировки
     *
     * @param orderIndex значение
     */
    public void setOrderIndex(Integer orderIndex) {
        this.realmSet$orderIndex(orderIndex);
    }

    @Nullable
    public String getBiography() {
        if (realmGet$biography() != null && realmGet$biography().equals(STRING_NULL_VALUE)){
            realmSet$biography(null);
        }
        return realmGet$biography();
    }

    public void setBiography(@Nonnull String biography) {
        this.realmSet$biography(biography);
    }

    public String getTagsIds() {
        // Returned raw, without the "null", empty or "[]" clearing that groupIds and mentorIds
        // get.
        return realmGet$tagsIds();
    }

    public void setTagsIds(String tagsIds) {
        this.realmSet$tagsIds(tagsIds);
    }

    @Nullable
    public String getGroupIds() {
        // The text "null", an empty string and "[]" all mean no groups; the field is set to null
        // so every caller sees one form for the empty case.
        if(realmGet$groupIds() != null && (realmGet$groupIds().equals(STRING_NULL_VALUE) || realmGet$groupIds().isEmpty() || realmGet$groupIds().equals(STRING_EMPTY_ARRAY))) {
            realmSet$groupIds(null);
        }
        return realmGet$groupIds();
    }

    @Nullable
    public List<String> getGroupIdsList() {
        if(getGroupIds() == null)
            return null;

        // Parsed once with Gson into an ArrayList of strings and then reused; the cache stays
        // valid only while changes to groupIds go through setGroupIds.
        if(groupIdsList == null) {
            groupIdsList = new Gson().fromJson(getGroupIds(), new TypeToken<ArrayList<String>>(){}.getType());
        }

        return groupIdsList;
    }

    public void setGroupIds(@Nonnull String groupIds) {
        this.realmSet$groupIds(groupIds);
        groupIdsList = null;
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        this.realmSet$code(code);
    }

    public String getFirstNameNormalized() {
        return realmGet$firstNameNormalized();
    }

    public void setFirstNameNormalized(String firstNameNormalized) {
        this.realmSet$firstNameNormalized(firstNameNormalized);
    }

    public String getLastNameNormalized() {
        return realmGet$lastNameNormalized();
    }

    public void setLastNameNormalized(String lastNameNormalized) {
        this.realmSet$lastNameNormalized(lastNameNormalized);
    }

    public String getMiddleNameNormalized() {
        return realmGet$middleNameNormalized();
    }

    public void setMiddleNameNormalized(String middleNameNormalized) {
        this.realmSet$middleNameNormalized(middleNameNormalized);
    }

    public String getPositionNormalized() {
        return realmGet$positionNormalized();
    }

    public void setPositionNormalized(String positionNormalized) {
        this.realmSet$positionNormalized(positionNormalized);
    }

    public String getCompanyNormalized() {
        return realmGet$companyNormalized();
    }

    public void setCompanyNormalized(String companyNormalized) {
        this.realmSet$companyNormalized(companyNormalized);
    }

    /**
     * Joins company and position with ", ": company "Alpha" and position "Lead" give "Alpha,
     * Lead", only a company gives "Alpha", and neither gives an empty string. The result, even the
     * empty one, is cached in the field, so later calls skip the building.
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
     * Joins first and last name with one space and leaves out the middle name; the getters used
     * here already turn "null" and empty values into null. When both are missing, the unknown-user
     * title from UserProfileManager is used instead, and that title stays cached like any other
     * result until clearNameText runs.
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
        if (nameText.isEmpty()) {
            nameText =  UserProfileManager.getInstance().getUnknownUserTitle();
        }

        return nameText;
    }

    public Boolean getOnboardingUser() {
        // A missing flag is stored as false, so this getter never returns null. setOnboardingUser
        // and setIsOnboardingUser write the same field.
        if(realmGet$isOnboardingUser() == null) {
            realmSet$isOnboardingUser(false);
        }

        return realmGet$isOnboardingUser();
    }

    public void setOnboardingUser(Boolean onboardingUser) {
        realmSet$isOnboardingUser(onboardingUser);
    }

    public void setIsOnboardingUser(Boolean isOnboardingUser) {
        this.realmSet$isOnboardingUser(isOnboardingUser);
    }

    public void setMentorIds(String mentorIds) {
        // Dropping the cached list makes the next getMentorIdsList parse the new text instead of
        // returning ids from the old one.
        this.realmSet$mentorIds(mentorIds);
        mentorIdsList = null;
    }

    @Nullable
    public String getMentorIds() {
        if (realmGet$mentorIds() != null && (realmGet$mentorIds().equals(STRING_NULL_VALUE) || realmGet$mentorIds().isEmpty() || realmGet$mentorIds().equals(STRING_EMPTY_ARRAY))) {
            realmSet$mentorIds(null);
        }
        return realmGet$mentorIds();
    }

    @Nullable
    public List<String> getMentorIdsList() {
        if (getMentorIds() == null)
            return null;

        if (mentorIdsList == null) {
            // Parsed lazily like the group list; addMentorId and removeMentorId edit this cached
            // list in place before writing it back.
            mentorIdsList = new Gson().fromJson(getMentorIds(), new TypeToken<ArrayList<String>>(){}.getType());
        }
        return mentorIdsList;
    }

    public String getRelatedUserProfileIds() {
        return realmGet$relatedUserProfileIds();
    }

    public void setRelatedUserProfileIds(String relatedUserProfileIds) {
        this.realmSet$relatedUserProfileIds(relatedUserProfileIds);
    }

    public String getBranch() {
        return realmGet$branch();
    }

    public void setBranch(String branch) {
        this.realmSet$branch(branch);
    }

    public String getDirection() {
        return realmGet$direction();
    }

    public void setDirection(String direction) {
        this.realmSet$direction(direction);
    }

    public String getWorkPhoneNumber() {
        return realmGet$workPhoneNumber();
    }

    public void setWorkPhoneNumber(String workPhoneNumber) {
        this.realmSet$workPhoneNumber(workPhoneNumber);
    }

    public String getBranchNormalized() {
        return realmGet$branchNormalized();
    }

    public void setBranchNormalized(String branchNormalized) {
        this.realmSet$branchNormalized(branchNormalized);
    }

    public String getDirectionNormalized() {
        return realmGet$directionNormalized();
    }

    public void setDirectionNormalized(String directionNormalized) {
        this.realmSet$directionNormalized(directionNormalized);
    }

    public String getWorkPhoneNumberNormalized() {
        return realmGet$workPhoneNumberNormalized();
    }

    public void setWorkPhoneNumberNormalized(String workPhoneNumberNormalized) {
        this.realmSet$workPhoneNumberNormalized(workPhoneNumberNormalized);
    }

    @Nullable
    public String getAsJsonString(boolean shouldAddOrderIndex) {
        // Reads the raw fields through realmGet$, so unlike the getters it leaves stored values
        // unchanged and keeps empty strings; only null and the text "null" are left out. Fields
        // outside this list, such as id, groupIds, mentorIds, biography, code and the timestamps,
        // are never written, and orderIndex is written only when the flag is set and a value
        // exists. With userId 3, company "Alpha" and nothing else, the result is
        // {"userId":3,"company":"Alpha"}; with no fields set it is {}.
        JsonObject jsonObject = new JsonObject();
        if(realmGet$userId() != null) jsonObject.addProperty("userId", realmGet$userId());
        if(realmGet$firstName() != null && !realmGet$firstName().equals(STRING_NULL_VALUE)) jsonObject.addProperty("firstName", realmGet$firstName());
        if(realmGet$lastName() != null && !realmGet$lastName().equals(STRING_NULL_VALUE)) jsonObject.addProperty("lastName", realmGet$lastName());
        if(realmGet$middleName() != null && !realmGet$middleName().equals(STRING_NULL_VALUE)) jsonObject.addProperty("middleName", realmGet$middleName());
        if(realmGet$email() != null && !realmGet$email().equals(STRING_NULL_VALUE)) jsonObject.addProperty("email", realmGet$email());
        if(realmGet$position() != null && !realmGet$position().equals(STRING_NULL_VALUE)) jsonObject.addProperty("position", realmGet$position());
        if(realmGet$phoneNumber() != null && !realmGet$phoneNumber().equals(STRING_NULL_VALUE)) jsonObject.addProperty("phoneNumber", realmGet$phoneNumber());
        if(realmGet$photoFileId() != null && !realmGet$photoFileId().equals(STRING_NULL_VALUE)) jsonObject.addProperty("photoFileId", realmGet$photoFileId());
        if(realmGet$company() != null && !realmGet$company().equals(STRING_NULL_VALUE)) jsonObject.addProperty("company", realmGet$company());
        if(realmGet$branch() != null && !realmGet$branch().equals(STRING_NULL_VALUE)) jsonObject.addProperty("branch", realmGet$branch());
        if(realmGet$direction() != null && !realmGet$direction().equals(STRING_NULL_VALUE)) jsonObject.addProperty("direction", realmGet$direction());
        if(realmGet$workPhoneNumber() != null && !realmGet$workPhoneNumber().equals(STRING_NULL_VALUE)) jsonObject.addProperty("workPhoneNumber", realmGet$workPhoneNumber());
        if(realmGet$orderIndex() != null && shouldAddOrderIndex) {
            jsonObject.addProperty("orderIndex", realmGet$orderIndex());
        }
        return jsonObject.toString();
    }

    @Override
    public String realmGet$biography() {
        return biography;
    }

    @Override
    public String realmGet$branch() {
        return branch;
    }

    @Override
    public String realmGet$branchNormalized() {
        return branchNormalized;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$collectionName() {
        return collectionName;
    }

    @Override
    public String realmGet$company() {
        return company;
    }

    @Override
    public String realmGet$companyNormalized() {
        return companyNormalized;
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
    public String realmGet$direction() {
        return direction;
    }

    @Override
    public String realmGet$directionNormalized() {
        return directionNormalized;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$externParams() {
        return externParams;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$firstNameNormalized() {
        return firstNameNormalized;
    }

    @Override
    public String realmGet$groupIds() {
        return groupIds;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$isOnboardingUser() {
        return isOnboardingUser;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$lastNameNormalized() {
        return lastNameNormalized;
    }

    @Override
    public String realmGet$mentorIds() {
        return mentorIds;
    }

    @Override
    public String realmGet$middleName() {
        return middleName;
    }

    @Override
    public String realmGet$middleNameNormalized() {
        return middleNameNormalized;
    }

    @Override
    public Integer realmGet$orderIndex() {
        return orderIndex;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$photoFileId() {
        return photoFileId;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$positionNormalized() {
        return positionNormalized;
    }

    @Override
    public String realmGet$relatedUserProfileIds() {
        return relatedUserProfileIds;
    }

    @Override
    public String realmGet$tagsIds() {
        return tagsIds;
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
    public String realmGet$workPhoneNumber() {
        return workPhoneNumber;
    }

    @Override
    public String realmGet$workPhoneNumberNormalized() {
        return workPhoneNumberNormalized;
    }

    @Override
    public void realmSet$biography(String biography) {
        this.biography = biography;
    }

    @Override
    public void realmSet$branch(String branch) {
        this.branch = branch;
    }

    @Override
    public void realmSet$branchNormalized(String branchNormalized) {
        this.branchNormalized = branchNormalized;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$collectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    @Override
    public void realmSet$company(String company) {
        this.company = company;
    }

    @Override
    public void realmSet$companyNormalized(String companyNormalized) {
        this.companyNormalized = companyNormalized;
    }

    @Override
    public void realmSet$compoundKey(String compoundKey) {
        // Sets the primary key exactly as given; setId, setCollectionName and generateCompoundKey
        // are the paths that derive it from id and collection name.
        this.compoundKey = compoundKey;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$direction(String direction) {
        this.direction = direction;
    }

    @Override
    public void realmSet$directionNormalized(String directionNormalized) {
        this.directionNormalized = directionNormalized;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$externParams(String externParams) {
        this.externParams = externParams;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$firstNameNormalized(String firstNameNormalized) {
        this.firstNameNormalized = firstNameNormalized;
    }

    @Override
    public void realmSet$groupIds(String groupIds) {
        // Unlike setGroupIds, this leaves groupIdsList as it was, so a list parsed earlier keeps
        // being returned.
        this.groupIds = groupIds;
    }

    @Override
    public void realmSet$id(String id) {
        // compoundKey keeps the value built from the previous id until setId, setCollectionName or
        // generateCompoundKey runs.
        this.id = id;
    }

    @Override
    public void realmSet$isOnboardingUser(Boolean isOnboardingUser) {
        this.isOnboardingUser = isOnboardingUser;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$lastNameNormalized(String lastNameNormalized) {
        this.lastNameNormalized = lastNameNormalized;
    }

    @Override
    public void realmSet$mentorIds(String mentorIds) {
        // Leaves mentorIdsList as it was, unlike setMentorIds; addMentorId and removeMentorId call
        // this only after editing that list, so in those paths the text and the list already
        // agree.
        this.mentorIds = mentorIds;
    }

    @Override
    public void realmSet$middleName(String middleName) {
        this.middleName = middleName;
    }

    @Override
    public void realmSet$middleNameNormalized(String middleNameNormalized) {
        this.middleNameNormalized = middleNameNormalized;
    }

    @Override
    public void realmSet$orderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$photoFileId(String photoFileId) {
        this.photoFileId = photoFileId;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

    @Override
    public void realmSet$positionNormalized(String positionNormalized) {
        this.positionNormalized = positionNormalized;
    }

    @Override
    public void realmSet$relatedUserProfileIds(String relatedUserProfileIds) {
        this.relatedUserProfileIds = relatedUserProfileIds;
    }

    @Override
    public void realmSet$tagsIds(String tagsIds) {
        this.tagsIds = tagsIds;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$workPhoneNumber(String workPhoneNumber) {
        this.workPhoneNumber = workPhoneNumber;
    }

    @Override
    public void realmSet$workPhoneNumberNormalized(String workPhoneNumberNormalized) {
        this.workPhoneNumberNormalized = workPhoneNumberNormalized;
    }
}
