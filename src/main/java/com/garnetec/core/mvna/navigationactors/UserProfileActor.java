/*
 * Profile page actor that loads the current user's profile on a background thread and reports
 * whether it may be edited. initParams reads only an optional read-only flag. loadCollectionData
 * guards against overlapping loads, fires the load-start and loaded closures around the fetch, and
 * records whether a profile was found.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.base.BaseUserProfilePageActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

public class UserProfileActor extends BaseUserProfilePageActor<UserProfileItem> {

    private static final String TAG = "UserProfileActor";

    private static final String JSON_READ_ONLY_KEY = "readOnly";

    public static final String LOCALIZATION_SETTINGS_KEY = "Settings";
    public static final String LOCALIZATION_PUSH_NOTIFICATION_LABEL_KEY = "PushNotificationsDivider";
    public static final String LOCALIZATION_LOGOUT_BUTTON_KEY = "LogOutButton";
    public static final String LOCALIZATION_LOGOUT_CONFIRM_BUTTON_KEY = "LogOutConfirmButton";
    public static final String LOCALIZATION_LOGOUT_CONFIRM_MESSAGE_KEY = "LogOutConfirmMessage";
    public static final String LOCALIZATION_EDIT_BUTTON_KEY = "EditButton";
    public static final String LOCALIZATION_PLACEHOLDER_LOGIN_TITLE_KEY = "LogInTitle";
    public static final String LOCALIZATION_PLACEHOLDER_LOGIN_TEXT_KEY = "LogInSubtitle";
    public static final String LOCALIZATION_PLACEHOLDER_LOGIN_BUTTON_KEY = "LogInButton";
    public static final String LOCALIZATION_BIOMETRY_LABEL_KEY = "Biometry";
    public static final String LOCALIZATION_LANGUAGE_KEY = "Language";
    public static final String LOCALIZATION_LANGUAGE_CONFIRM_MESSAGE_KEY = "LanguageConfirmMessage";

    /**
     * Stays null when the JSON has no readOnly key, which makes availableChangeProfile fall back
     * to the group check.
     */
    private Boolean readOnly;

    /**
     * Static, so it is shared by every instance; onNavigatingTo and a successful load reset it.
     */
    private static boolean profileNotLoaded = false;

    public UserProfileActor() {
        super(UserProfileItem.class);
    }

    @Override
    public void onNavigatingTo() {

        profileNotLoaded = false;
    }

    @Override
    protected boolean initParams() {

        if (jsonDictionary.containsKey(JSON_READ_ONLY_KEY)) {
            try {
                readOnly = Boolean.parseBoolean(jsonDictionary.get(JSON_READ_ONLY_KEY));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }

        return true;
    }

    @Override
    public synchronized void loadCollectionData(boolean ignoreCache) {

        // The synchronized method together with this flag makes a call during a running load
        // return at once; the flag is set before the work is submitted, so the next caller already
        // sees it.
        if (isLoadingData()) {
            return;
        }

        if (onCollectionLoadClosure != null) {
            onCollectionLoadClosure.execute();
        }

        setIsLoadingData(true);

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                UserProfileItem userProfileItem = UserProfileManager.getInstance().getCurrentUserProfile();

                // A null profile leaves the page item untouched and marks the collection data as
                // not loaded.
                if (userProfileItem != null) {
                    profileNotLoaded = false;
                    setPageActorItem(userProfileItem);
                    setActorCollectionDataNotLoaded(false);
                } else {
                    if (!profileNotLoaded) {
                        profileNotLoaded = true;
                    }
                    setActorCollectionDataNotLoaded(true);
                }

                loadRelatedData();

                if (onCollectionLoadedClosure != null) {
                    onCollectionLoadedClosure.execute();
                }

                // Cleared only after the related data and the loaded closure have run, so no new
                // load can start in between.
                setIsLoadingData(false);
            }
        });
    }

    public boolean availableChangeProfile() {
        // Editing is allowed by default: an explicit readOnly flag decides first, then the profile
        // manager's edit-access groups, and with neither the result stays true.
        boolean result = true;

        if (readOnly != null) {
            result = !readOnly;
        } else {
            UserProfileManager.EditProfileAccessGroupsTuple accessGroupsTuple = UserProfileManager.getInstance().getEditProfileAccessGroupsTuple();
            if (accessGroupsTuple != null) {
                result = AuthenticationManager.getInstance().checkAccessByGroup(accessGroupsTuple.getAllowedGroups(), accessGroupsTuple.getForbiddenGroups());
            }
        }

        return result;
    }

    @Override
    public boolean allowShowPhoneNumberAndEmail() {
        return true;
    }

    @Override
    protected boolean isActorCollectionDataChanged() {
        return false;
    }
}
