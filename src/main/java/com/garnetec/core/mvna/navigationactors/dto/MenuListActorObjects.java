/*
 * Models the rows of a menu list. A Section groups MenuListItems under an optional title and group
 * restrictions. ProfileHeaderMenuItem computes its header title from the sign-in state each time
 * it is read. MenuListItem carries an actor id, icon, badge id and a bindable badge text. Section
 * and MenuListItem are inner, non-static classes, so each instance belongs to an enclosing
 * MenuListActorObjects, while ProfileHeaderMenuItem is static.
 */
package com.garnetec.core.mvna.navigationactors.dto;

import androidx.databinding.Bindable;

import com.garnetec.core.BR;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseMenuListItem;
import com.garnetec.core.mvna.navigationactors.MenuNavigationActor;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.badges.UpdateBadgeListener;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MenuListActorObjects {

    /**
     * Because this is an inner class, a Section can only be created through an instance of
     * MenuListActorObjects.
     */
    public class Section  extends BaseMenuListItem {

        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        private String title;


        @Nullable
        public List<String> getAllowedGroups() {
            return allowedGroups;
        }
        public void setAllowedGroups(List<String> allowedGroups) {
            this.allowedGroups = allowedGroups;
        }
        private List<String> allowedGroups;


        @Nullable
        public List<String> getForbiddenGroups() {
            return forbiddenGroups;
        }
        public void setForbiddenGroups(List<String> forbiddenGroups) {
            this.forbiddenGroups = forbiddenGroups;
        }
        private List<String> forbiddenGroups;


        public List<MenuListItem> getMenuItems() {
            return menuItems;
        }
        public void setMenuItems(List<MenuListItem> menuItems) {
            this.menuItems = menuItems;
        }
        private List<MenuListItem> menuItems;


        /**
         * The title is shown only when it is non-null and non-empty, so a section with "" as its
         * title renders without a heading.
         */
        public boolean getShowTitle() {
            return getTitle() != null && !getTitle().isEmpty();
        }
    }


    /**
     * This item has no stored fields of its own. Its title is recomputed on every call, so it
     * follows sign-in changes without being updated.
     */
    public static class ProfileHeaderMenuItem extends BaseMenuListItem {

        public static final String LOCALIZATION_PROFILE_HEADER_KEY = "ProfileHeader";
        public static final String LOCALIZATION_EMPTY_NAME_KEY = "EmptyName";
        public static final String LOCALIZATION_LOGIN_BUTTON_KEY = "LoginButton";

        /**
         * A user who is authenticated and not anonymous, and has a non-empty profile name, gets
         * that name. A user who is authenticated but has no profile or an empty name gets the
         * ProfileHeader/EmptyName text. Anyone else, including anonymous users, gets the
         * ProfileHeader/LoginButton text.
         */
        public String getTitle() {
            String title;
            if (AuthenticationManager.getInstance().userAuthenticated() && !AuthenticationManager.getInstance().isAnonymousUser()) {
                UserProfileItem userProfile = UserProfileManager.getInstance().getCurrentUserProfile();
                if (userProfile != null && !userProfile.getNameText().isEmpty()) {
                    title = userProfile.getNameText();
                } else {
                    final String[] keys = new String[]{LOCALIZATION_PROFILE_HEADER_KEY, LOCALIZATION_EMPTY_NAME_KEY};
                    // Both lookups use MenuNavigationActor as the localization class, so this
                    // header shares its texts with ProfileHeader in MenuNavigationActorObjects.
                    title = LocalizationManager.getClassLocalizedString(MenuNavigationActor.class, keys);
                }
            } else {
                final String[] keys = new String[]{LOCALIZATION_PROFILE_HEADER_KEY, LOCALIZATION_LOGIN_BUTTON_KEY};
                title = LocalizationManager.getClassLocalizedString(MenuNavigationActor.class, keys);
            }
            return title;
        }
    }

    public class MenuListItem extends BaseMenuListItem {

        public Integer getActorId() {
            return actorId;
        }
        public void setActorId(Integer actorId) {
            this.actorId = actorId;
        }
        private Integer actorId;



        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        private String title;


        /**
         * PlatformDependValue holds a value per platform. getPlatformIcon below reads only its
         * Android value.
         */
        public MenuNavigationActorObjects.PlatformDependValue getIcon() {
            return icon;
        }

        @Nonnull
        public String getPlatformIcon() {
            // A missing icon gives "" rather than null. A present icon with no Android value also
            // gives "", because getAndroidValue maps null to "".
            return getIcon() != null ? getIcon().getAndroidValue() : "";
        }

        public void setIcon(MenuNavigationActorObjects.PlatformDependValue icon) {
            this.icon = icon;
        }
        private MenuNavigationActorObjects.PlatformDependValue icon;


        public String getBadgeId() {
            return badgeId;
        }
        public void setBadgeId(String badgeId) {
            this.badgeId = badgeId;
        }
        private String badgeId;


        @Nullable
        public List<String> getAllowedGroups() {
            return allowedGroups;
        }
        public void setAllowedGroups(List<String> allowedGroups) {
            this.allowedGroups = allowedGroups;
        }
        private List<String> allowedGroups;


        @Nullable
        public List<String> getForbiddenGroups() {
            return forbiddenGroups;
        }
        public void setForbiddenGroups(List<String> forbiddenGroups) {
            this.forbiddenGroups = forbiddenGroups;
        }
        private List<String> forbiddenGroups;


        public UpdateBadgeListener getUpdateBadgeListener() {
            return updateBadgeListener;
        }
        public void setUpdateBadgeListener(UpdateBadgeListener updateBadgeListener) {
            this.updateBadgeListener = updateBadgeListener;
        }
        /**
         * The listener is transient and starts as null. It is attached at runtime and is never
         * part of the serialized form.
         */
        private transient UpdateBadgeListener updateBadgeListener = null;

        @Bindable
        public String getItemBadgeText() {
            return itemBadgeText;
        }
        /**
         * showBadge is derived from itemBadgeText, so both properties are notified. Without the
         * second notification, bound badge visibility would not refresh when the text changes.
         */
        public void setItemBadgeText(String itemBadgeText) {
            this.itemBadgeText = itemBadgeText;
            notifyPropertyChanged(BR.itemBadgeText);
            notifyPropertyChanged(BR.showBadge);
        }
        private transient String itemBadgeText;



        @Bindable
        public boolean getShowBadge() {
            // Null or "" hides the badge. Any other text, even "0", shows it.
            return getItemBadgeText() != null && !getItemBadgeText().isEmpty();
        }
    }
}
