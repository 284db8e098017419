/*
 * Loads the current user's profile on a background thread and turns it into an ordered list of
 * editable profile fields, each with an input type and optional formatters. It also saves edited
 * fields back, creating a new profile or updating the loaded one. Saving reads the profile object
 * and create mode that loadData sets. A pending photo bitmap is uploaded first, and the file id it
 * returns is added to a JSON object of field values that feeds the create or update call. Two
 * volatile flags block a second save while one runs and let the caller cancel between steps. The
 * closures report load completion, the save outcome and a successful change back to the view.
 */
package com.garnetec.core.mvna.navigationactors;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.UserProfileActorObjects.ProfileField;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.JsonUtilities;
import com.garnetec.core.utilities.StringFormatUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;

public class UserProfileEditActor extends BaseNavigationActor {
    /**
     * JPEG quality on Bitmap.compress's 0–100 scale, used when the pending photo is encoded before
     * upload.
     */
    private static final int USER_PHOTO_COMPRESSION_QUALITY = 85;
    private static final String TAG = UserProfileEditActor.class.getSimpleName();
    /**
     * Passed as the first argument to getActorLocalizedString for every field title; the keys
     * below are the second argument and pick each field's title.
     */
    public static final String LOCALIZATION_FIELD_TITLE_KEY = "FieldTitle";
    public static final String LOCALIZATION_LAST_NAME_KEY = "LastName";
    public static final String LOCALIZATION_FIRST_NAME_KEY = "FirstName";
    public static final String LOCALIZATION_MIDDLE_NAME_KEY = "MiddleName";
    public static final String LOCALIZATION_COMPANY_KEY = "Company";
    public static final String LOCALIZATION_POSITION_KEY = "Position";
    public static final String LOCALIZATION_BRANCH_KEY = "Branch";
    public static final String LOCALIZATION_DIRECTION_KEY = "Direction";
    public static final String LOCALIZATION_WORK_PHONE_KEY = "WorkPhone";
    public static final String LOCALIZATION_PHONE_KEY = "Phone";
    public static final String LOCALIZATION_EMAIL_KEY = "Email";
    public static final String LOCALIZATION_BIOGRAPHY_NAME_KEY = "Biography";

    /**
     * Set by loadData; null after loading means no profile exists yet, and the actor is then in
     * create mode.
     */
    private UserProfileItem userProfileItem;
    /**
     * Id of the photo file uploaded by saveUserPhotoFile; saveFieldChanges adds it to the save
     * JSON once and then clears it.
     */
    private String photoFileId;
    private ExecuteOnViewClosure onDataLoadedClosure;
    private ExecuteWithParamOnViewClosure<Boolean> onDataSavedClosure;
    private ExecuteOnViewClosure onProfileChangedClosure;
    /**
     * Written only by loadData, so it reads false until a load has run.
     */
    private boolean isCreateMode;
    private List<ProfileField> profileFields;
    private Bitmap savingUserIconBitmap; // Bitmap to upload as the user photo

    /**
     * True from the moment saveFieldChanges accepts a call until its background work ends; while
     * set, further save calls return at once.
     */
    private volatile boolean profileSavingProcess = false;
    /**
     * Checked after the photo file is created and again before the profile is written; every save
     * resets it to false when it finishes.
     */
    private volatile boolean cancelProfileSaveProcess = false;

    @Override
    protected boolean initParams() {
        return super.initParams();
    }

    public void loadData() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {

            @Override
            public void run() {
                // Runs off the caller's thread; the profile read here is the one saveFieldChanges
                // later merges into in update mode.
                userProfileItem = UserProfileManager.getInstance().getCurrentUserProfile();

                String firstName = "";
                String middleName = "";
                String lastName = "";
                String company = "";
                String branch = "";
                String direction = "";
                String position = "";
                String phoneNumber = "";
                String workPhoneNumber = "";
                String email = "";
                String biography = "";

                // A loaded profile means edit mode; each value falls back to "" when it is null or
                // empty, so every field gets a non-null value.
                if (userProfileItem != null) {
                    setCreateMode(false);

                    firstName = userProfileItem.getFirstName() != null && ! userProfileItem.getFirstName().isEmpty() ? userProfileItem.getFirstName() : "";
                    lastName = userProfileItem.getLastName() != null && ! userProfileItem.getLastName().isEmpty() ? userProfileItem.getLastName() : "";
                    middleName = userProfileItem.getMiddleName() != null && ! userProfileItem.getMiddleName().isEmpty() ? userProfileItem.getMiddleName() : "";
                    company = userProfileItem.getCompany() != null && ! userProfileItem.getCompany().isEmpty() ? userProfileItem.getCompany() : "";
                    position = userProfileItem.getPosition() != null && ! userProfileItem.getPosition().isEmpty() ? userProfileItem.getPosition() : "";
                    email = userProfileItem.getEmail() != null && ! userProfileItem.getEmail().isEmpty() ? userProfileItem.getEmail() : "";
                    phoneNumber = userProfileItem.getPhoneNumber() != null && ! userProfileItem.getPhoneNumber().isEmpty() ? userProfileItem.getPhoneNumber() : "";
                    branch = userProfileItem.getBranch() != null && !userProfileItem.getBranch().isEmpty() ? userProfileItem.getBranch() : "";
                    direction = userProfileItem.getDirection() != null && !userProfileItem.getDirection().isEmpty() ? userProfileItem.getDirection() : "";
                    workPhoneNumber = userProfileItem.getWorkPhoneNumber() != null && !userProfileItem.getWorkPhoneNumber().isEmpty() ? userProfileItem.getWorkPhoneNumber() : "";
                    // Only a biography with non-whitespace content is processed; a whitespace-only
                    // one leaves the field "".
                    if (userProfileItem.getBiography() != null && ! userProfileItem.getBiography().isEmpty() && ! userProfileItem.getBiography().trim().isEmpty()) {
                        String decodedBiographyText = userProfileItem.getBiography();
                        try {
                            // The stored biography is URL-decoded; a malformed escape throws
                            // IllegalArgumentException, which is logged, and the undecoded text is
                            // kept.
                            decodedBiographyText = URLDecoder.decode(userProfileItem.getBiography(), "UTF-8");
                        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                        // CRLF becomes LF first; Whitelist.none then strips every tag and keeps
                        // the text, and prettyPrint(false) stops Jsoup from reflowing it. For
                        // example, "<p>a\n<br>b</p>" (the shape the save formatter below produces)
                        // comes back as "a\nb".
                        biography = Jsoup.clean(decodedBiographyText.replace("\r\n", "\n"), "", Whitelist.none(), new Document.OutputSettings().prettyPrint(false));
                    }
                } else {
                    setCreateMode(true);
                }

                // The order of the adds is the order getProfileFields returns, and each first
                // argument is the JSON key that saveFieldChanges writes for that field.
                List<ProfileField> profileFields = new LinkedList<ProfileField>();

                profileFields.add(new ProfileField("lastName",
                        getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_LAST_NAME_KEY), lastName,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES));
                profileFields.add(new ProfileField("firstName",
                        getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_FIRST_NAME_KEY), firstName,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES));
                profileFields.add(new ProfileField("middleName",
                        getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_MIDDLE_NAME_KEY), middleName,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES));
                profileFields.add(new ProfileField("company",
                        getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_COMPANY_KEY), company,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES));
                profileFields.add(new ProfileField("branch",
                        getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_BRANCH_KEY), branch,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES));
                profileFields.add(new ProfileField("direction",
                        getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_DIRECTION_KEY), direction,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES));
                profileFields.add(new ProfileField("position",
                        getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_POSITION_KEY), position,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES));
                // Phone gets a TextWatcher that reformats as the user types. Its formatter keeps
                // digits only, e.g. "+7 (912) 345-67-89" becomes "79123456789".
                profileFields.add(new ProfileField("phoneNumber",
                        getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_PHONE_KEY), phoneNumber,
                        InputType.TYPE_CLASS_PHONE,
                        new CustomPhoneNumberFormatter(),
                        new ProfileField.FieldValueFormatter() {
                            @Override
                            public String formatFieldValue(String fieldValue) {
                                return fieldValue.replaceAll("[^\\d]", "");
                            }
                        }));
                // Work phone is plain text with no watcher or formatter, unlike the phone field
                // above.
                profileFields.add(new ProfileField("workPhoneNumber",
                        getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_WORK_PHONE_KEY), workPhoneNumber,
                        InputType.TYPE_CLASS_TEXT));
                profileFields.add(new ProfileField("email",
                        getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_EMAIL_KEY), email,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
                profileFields.add(new ProfileField("biography",
                        getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_BIOGRAPHY_NAME_KEY), biography,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                        null,
                        new ProfileField.FieldValueFormatter() {
                            @Override
                            public String formatFieldValue(String fieldValue) {
                                // Strips any HTML the user typed, leaving only the text.
                                return Jsoup.clean(fieldValue, "", Whitelist.none(), new Document.OutputSettings().prettyPrint(false));
                            }
                        },
                        new ProfileField.FieldValueFormatter() {
                            @Override
                            public String formatFieldValue(String fieldValue) {
                                // Blank or whitespace-only input yields "" instead of an empty
                                // paragraph.
                                if (fieldValue.isEmpty() || fieldValue.trim().isEmpty())
                                    return "";

                                // $1 puts the matched break back and appends <br> after it. The
                                // alternation tries \r\n first, so a CRLF gets one <br>, not two.
                                // For example, "a\nb" becomes "<p>a\n<br>b</p>".
                                fieldValue = fieldValue.replaceAll("(\\r\\n|\\n|\\r)", "$1<br>");

                                return "<p>" + fieldValue + "</p>";
                            }
                        }));
                // The list is stored before the closure runs, so the callback can read it through
                // getProfileFields.
                setProfileFields(profileFields);

                if (onDataLoadedClosure != null)
                    onDataLoadedClosure.execute();
            }
        });
    }

    /**
     * Only the fields passed in are written. The busy flag is set on the caller's thread before
     * the work is submitted, so an immediate second call is rejected. The background run uploads
     * any pending photo, builds JSON from field ids and formatted values, creates or updates the
     * profile, notifies the closures, then clears both flags.
     */
    public void saveFieldChanges(@Nonnull final List<ProfileField> changedProfileFields) {
        if (isProfileSavingProcess())
            return;

        setProfileSavingProcess(true);

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                boolean isProfileSaved = false;
                // If the photo step fails or a cancel was requested, nothing is written and
                // isProfileSaved stays false, but the closures and flag resets below still run.
                if(saveUserPhotoFile() && ! cancelProfileSaveProcess) {
                    JsonObject json = new JsonObject();
                    for(int i = 0; i < changedProfileFields.size(); i++) {
                        ProfileField profileField = changedProfileFields.get(i);
                        // JsonObject.addProperty replaces an existing key, so if two fields share
                        // an id the later one wins.
                        json.addProperty(profileField.getFieldId(), profileField.getFormattedForSaveValue());
                    }

                    // The id is cleared once used, so a later save without a new upload does not
                    // send it again.
                    if(photoFileId != null) {
                        json.addProperty("photoFileId", photoFileId);
                        photoFileId = null;
                    }
                    // The same JSON string initializes the item and, in update mode, is also
                    // passed to updateCurrentUserProfile.
                    String sb = json.toString();

                    if (isCreateMode()) {
                        UserProfileItem newItem = new UserProfileItem();
                        DataBaseItemsUtils.initializeDataBaseItem(newItem, JsonUtilities.toMap(sb.toString()));
                        // An orderIndex of Integer.MAX_VALUE after initialization is turned into
                        // null before the profile is created.
                        if (newItem.getOrderIndex() != null && newItem.getOrderIndex() == Integer.MAX_VALUE) {
                            newItem.setOrderIndex(null);
                        }
                        isProfileSaved = UserProfileManager.getInstance().createCurrentUserProfile(newItem);
                    } else {
                        // Update starts from a copy of the loaded profile and overlays the changed
                        // fields. It then restores the id and collection name, so the update
                        // targets the loaded record whatever the JSON held.
                        UserProfileItem updatingItem = new UserProfileItem();
                        updatingItem.merge(userProfileItem);
                        DataBaseItemsUtils.initializeDataBaseItem(updatingItem, JsonUtilities.toMap(sb.toString()));
                        updatingItem.setId(userProfileItem.getId());
                        updatingItem.setCollectionName(userProfileItem.getCollectionName());
                        if (updatingItem.getOrderIndex() != null && updatingItem.getOrderIndex() == Integer.MAX_VALUE) {
                            updatingItem.setOrderIndex(null);
                        }
                        updatingItem.clearNameText();
                        UserProfileManager.getInstance().updateCurrentUserProfile(updatingItem, sb.toString());
                        // Update mode counts as saved once updateCurrentUserProfile returns;
                        // create mode uses the manager's boolean result.
                        isProfileSaved = true;
                    }
                }
                // The saved closure always gets the outcome; the changed closure runs only on
                // success.
                if (onDataSavedClosure != null)
                    onDataSavedClosure.execute(isProfileSaved);

                if (onProfileChangedClosure != null && isProfileSaved)
                    onProfileChangedClosure.execute();

                // The flags reset only after both closures have run, so a save started from inside
                // a closure is rejected. Resetting the cancel flag keeps one cancel from carrying
                // into the next save.
                setProfileSavingProcess(false);
                setCancelProfileSaveProcess(false);
            }
        });
    }

    /**
     * Save updated user photo to server
     * @return true if there was no photo to save or it was uploaded successfully, false otherwise
     */
    public boolean saveUserPhotoFile() {
        // The bitmap is encoded as JPEG at quality 85 and named "Photo_<last>_<first>.jpg", with
        // either part left out when that name is null. For example, "Last" and "First" give
        // "Photo_Last_First.jpg", and with no loaded profile the name is "Photo_.jpg".
        if(getSavingUserIconBitmap() != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            getSavingUserIconBitmap().compress(Bitmap.CompressFormat.JPEG, USER_PHOTO_COMPRESSION_QUALITY, baos);
            byte[] photoArray = baos.toByteArray();
            StringBuilder photoFileTitle = new StringBuilder();
            photoFileTitle.append("Photo_");
            if(userProfileItem != null && userProfileItem.getLastName() != null)
                photoFileTitle.append(userProfileItem.getLastName()).append("_");
            if(userProfileItem != null && userProfileItem.getFirstName() != null)
                photoFileTitle.append(userProfileItem.getFirstName());
            photoFileTitle.append(".jpg");
            // Upload takes two steps: create a file record to get an id, then send the bytes to
            // it. A null id or a cancel between the steps returns false and skips the upload.
            String newPhotoFileId = UserProfileManager.getInstance().createCurrentUserProfilePhotoFileInAPi(photoFileTitle.toString());

            if(!cancelProfileSaveProcess && newPhotoFileId != null) {
                boolean isUploaded = UserProfileManager.getInstance().uploadCurrentUserProfilePhotoToApi(newPhotoFileId, photoFileTitle.toString(), photoArray);
                // The id is stored even when the upload reports failure, but the false return
                // makes saveFieldChanges skip the profile write.
                setPhotoFileId(newPhotoFileId);
                return isUploaded;
            } else {
                return false;
            }
        }

        // No pending bitmap counts as success, so the save goes on without a photo.
        return true;
    }

    // Properties

    public void setOnDataLoadedClosure(@Nullable ExecuteOnViewClosure onDataLoadedClosure) {
        this.onDataLoadedClosure = onDataLoadedClosure;
    }

    public void setOnDataSavedClosure(@Nullable ExecuteWithParamOnViewClosure<Boolean> onDataSavedClosure) {
        this.onDataSavedClosure = onDataSavedClosure;
    }

    public void setOnProfileChangedClosure(ExecuteOnViewClosure onProfileChangedClosure) {
        this.onProfileChangedClosure = onProfileChangedClosure;
    }

    public boolean isCreateMode() {
        return isCreateMode;
    }

    private void setCreateMode(boolean isCreateMode) {
        this.isCreateMode = isCreateMode;
    }

    @Nonnull
    public List<ProfileField> getProfileFields() {
        // Holds the list built by the most recent loadData run.
        return profileFields;
    }

    private void setProfileFields(@Nonnull List<ProfileField> profileFields) {
        this.profileFields = profileFields;
    }

    public void setPhotoFileId(String photoFileId) {
        this.photoFileId = photoFileId;
    }

    /**
     * Set bitmap which will be saved to server as user photo
     * @param businessCardBitmap bitmap to upload, or null for none
     */
    public void setSavingUserIconBitmap(@Nullable Bitmap businessCardBitmap) {
        this.savingUserIconBitmap = businessCardBitmap;
    }

    public @Nullable Bitmap getSavingUserIconBitmap() {
        return savingUserIconBitmap;
    }

    public boolean isProfileSavingProcess() {
        return profileSavingProcess;
    }

    public void setProfileSavingProcess(boolean profileSavingProcess) {
        this.profileSavingProcess = profileSavingProcess;
    }

    public void cancelProfileSaveProcess() {
        // Only raises the flag; a running save sees it at its next check. Raised while no save
        // runs, it stays set and stops the next save at its first check.
        this.cancelProfileSaveProcess = true;
    }

    public void setCancelProfileSaveProcess(boolean cancelProfileSaveProcess) {
        this.cancelProfileSaveProcess = cancelProfileSaveProcess;
    }

    /**
     * Check if field visible by user restrictions
     *
     * @param fieldId Field ID in profile structure
     */
    public boolean fieldIsVisible(String fieldId) {
        List<String> allowedGroups;
        List<String> forbiddenGroups;
        // A field with no map, no entry or a null entry defaults to visible; otherwise
        // checkAccessByGroup decides using that field's allowed and forbidden groups.
        HashMap<String, UserProfileManager.EditProfileAccessGroupsTuple> visibleFields = UserProfileManager.getInstance().getVisibleFields();
        if(visibleFields != null && visibleFields.containsKey(fieldId) && visibleFields.get(fieldId) != null) {
            allowedGroups = visibleFields.get(fieldId).getAllowedGroups();
            forbiddenGroups = visibleFields.get(fieldId).getForbiddenGroups();
            return AuthenticationManager.getInstance().checkAccessByGroup(allowedGroups, forbiddenGroups);
        }
        return true;
    }

    /**
     * Check if field editable by user restrictions
     */
    public boolean fieldIsEditable(String fieldId) {
        List<String> allowedGroups;
        List<String> forbiddenGroups;
        // Same lookup as fieldIsVisible but against the editable-fields map; an unlisted field is
        // editable.
        HashMap<String, UserProfileManager.EditProfileAccessGroupsTuple> userEditableFields = UserProfileManager.getInstance().getEditableFields();
        if(userEditableFields != null && userEditableFields.containsKey(fieldId) && userEditableFields.get(fieldId) != null) {
            allowedGroups = userEditableFields.get(fieldId).getAllowedGroups();
            forbiddenGroups = userEditableFields.get(fieldId).getForbiddenGroups();
            return AuthenticationManager.getInstance().checkAccessByGroup(allowedGroups, forbiddenGroups);
        }
        return true;
    }

    /**
     * Reformats the phone text with StringFormatUtils.formatPhoneNumber after each insertion and
     * leaves deletions alone, so backspacing over formatting characters is not undone.
     */
    private static class CustomPhoneNumberFormatter implements TextWatcher {
        private boolean backspacingFlag = false;
        private boolean editedFlag = false;

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // More characters removed than added means a deletion; a single backspace gives count
            // 1 and after 0.
            if (count > after) {
                backspacingFlag = true;
            } else {
                backspacingFlag = false;
            }
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {
            String phone = s.toString();
            String formatedPhone;
            // editedFlag guards against re-entry: clear() and append() fire afterTextChanged again
            // on the same Editable, and those nested calls do nothing while the flag is set.
            if (!editedFlag && !backspacingFlag) {
                editedFlag = true;

                formatedPhone = StringFormatUtils.formatPhoneNumber(phone);
                s.clear();
                s.append(formatedPhone);

                editedFlag = false;
            }
        }
    }
}
