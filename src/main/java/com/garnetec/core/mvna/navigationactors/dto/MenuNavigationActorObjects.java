/*
 * Configuration model for a navigation menu: sections with colors, a layout template and group
 * restrictions, menu items, several header kinds and a footer. Most color getters resolve lazily.
 * They use the configured Android value first, then a built-in constant or a default supplied by a
 * setter, and write the result back into the field. Later calls therefore return the same string
 * without resolving again. Transient fields carry runtime state that is filled through setters or
 * on first access: defaults, selectors, the header, child items and the cached template.
 */
package com.garnetec.core.mvna.navigationactors.dto;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.MenuNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.LocalizationManager;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MenuNavigationActorObjects {

    /**
     * Holds a value per platform, but only the Android one is read or written here.
     */
    public static class PlatformDependValue {
        @Nonnull
        public String getAndroidValue() {
            // A null value is replaced by "" and stored, so callers can test the result with
            // isEmpty() without a null check.
            if (android == null) {
                android = "";
            }
            return android;
        }
        public void setAndroidValue(String value) {
            android = value;
        }

        private String android;
        private String iOS;
    }

    /**
     * An inner class, so a Section needs an enclosing MenuNavigationActorObjects instance. The
     * badge and default colors must be set through setters before views read them.
     */
    public class Section {

        @Nonnull
        public String getTextColor() {
            // A null field and an empty Android value both end with DEFAULT_TEXT_COLOR written
            // back. For example, textColor = {android: ""} returns "#FF000000" on this call and on
            // every later one.
            if (textColor == null) {
                textColor = new PlatformDependValue();
                textColor.setAndroidValue(DEFAULT_TEXT_COLOR);
            }
            if (textColor.getAndroidValue().isEmpty()) {
                textColor.setAndroidValue(DEFAULT_TEXT_COLOR);
            }
            return textColor.getAndroidValue();
        }
        private PlatformDependValue textColor;


        @Nonnull
        public String getIconsColor() {
            // Unlike the text colors, there is no fallback. An empty result means no icon tint was
            // configured, and callers must handle "".
            if (iconsColor == null) {
                iconsColor = new PlatformDependValue();
                iconsColor.setAndroidValue("");
            }
            return iconsColor.getAndroidValue();
        }
        private PlatformDependValue iconsColor;


        @Nonnull
        public String getBackgroundColor() {
            // The fallback comes from setDefaultBackgroundColor. If that was never called, the
            // default is null, which getAndroidValue turns into "", so the method returns "".
            if (backgroundColor == null) {
                backgroundColor = new PlatformDependValue();
                backgroundColor.setAndroidValue(getDefaultBackgroundColor());
            }
            if (backgroundColor.getAndroidValue().isEmpty()) {
                backgroundColor.setAndroidValue(getDefaultBackgroundColor());
            }
            return backgroundColor.getAndroidValue();
        }
        private PlatformDependValue backgroundColor;


        @Nonnull
        public String getDividerColor() {
            // The fallback is set through setDefaultDividerColor, which does no null mapping. An
            // unset default therefore makes this method return "", by the same path as the
            // background color.
            if (dividerColor == null) {
                dividerColor = new PlatformDependValue();
                dividerColor.setAndroidValue(getDefaultDividerColor());
            }
            if (dividerColor.getAndroidValue().isEmpty()) {
                dividerColor.setAndroidValue(getDefaultDividerColor());
            }
            return dividerColor.getAndroidValue();
        }
        private PlatformDependValue dividerColor;


        @Nonnull
        public String getActiveItemTextColor() {
            if (activeItemTextColor == null) {
                activeItemTextColor = new PlatformDependValue();
                activeItemTextColor.setAndroidValue(DEFAULT_ACTIVE_TEXT_COLOR);
            }
            if (activeItemTextColor.getAndroidValue().isEmpty()) {
                activeItemTextColor.setAndroidValue(DEFAULT_ACTIVE_TEXT_COLOR);
            }
            return activeItemTextColor.getAndroidValue();
        }
        private PlatformDependValue activeItemTextColor;


        @Nonnull
        public String getActiveItemIconColor() {
            if (activeItemIconColor == null) {
                activeItemIconColor = new PlatformDependValue();
                activeItemIconColor.setAndroidValue("");
            }
            return activeItemIconColor.getAndroidValue();
        }
        private PlatformDependValue activeItemIconColor;


        @Nonnull
        public String getActiveItemBackgroundColor() {
            if (activeItemBackgroundColor == null) {
                activeItemBackgroundColor = new PlatformDependValue();
                activeItemBackgroundColor.setAndroidValue(DEFAULT_ACTIVE_BACKGROUND_COLOR);
            }
            if (activeItemBackgroundColor.getAndroidValue().isEmpty()) {
                activeItemBackgroundColor.setAndroidValue(DEFAULT_ACTIVE_BACKGROUND_COLOR);
            }
            return activeItemBackgroundColor.getAndroidValue();
        }
        private PlatformDependValue activeItemBackgroundColor;


        @Nonnull
        public String getItemBackgroundColor() {
            // This value ignores any configuration and is always the fixed constant below.
            return DEFAULT_ITEM_BACKGROUND_COLOR;
        }
        private final transient String DEFAULT_ITEM_BACKGROUND_COLOR = "#00000000";


        @Nonnull
        public SectionTemplate getSectionTemplate() {
            // The template is resolved once and cached. A null or empty template gives list.
            // "tiles" gives tiles. An unrecognized name such as "grid" throws inside valueOf and
            // keeps list.
            if (sectionTemplate == null) {
                sectionTemplate = SectionTemplate.list;
                if (template != null && !template.isEmpty()) {
                    try {
                        sectionTemplate = SectionTemplate.valueOf(template);
                    } catch (Exception e) {
                        // unknown template names keep the list template
                    }
                }
            }
            return sectionTemplate;
        }
        private String template;
        private transient SectionTemplate sectionTemplate;


        public List<MenuItem> getChildItems() {
            // The list is transient and created empty on first access. The items are added at
            // runtime by whoever builds the menu.
            if (childItems == null) {
                childItems = new LinkedList<>();
            }
            return childItems;
        }

        private transient List<MenuItem> childItems;

        public void setBackgroundSelector(@Nullable Drawable backgroundSelector) {
            this.backgroundSelector = backgroundSelector;
        }

        @Nullable
        public Drawable getBackgroundSelector() {
            // Each call builds a new Drawable from the shared constant state, so every caller gets
            // its own instance. If no selector was set, or it has no constant state, the result is
            // null.
            if (backgroundSelector != null && backgroundSelector.getConstantState() != null) {
                return backgroundSelector.getConstantState().newDrawable();
            } else {
                return null;
            }
        }
        private transient Drawable backgroundSelector;


        public void setIconSelector(ColorStateList iconSelector) {
            this.iconSelector = iconSelector;
        }
        public void setTextSelector(ColorStateList textSelector) {
            this.textSelector = textSelector;
        }
        public ColorStateList getIconSelector() {
            return iconSelector;
        }
        public ColorStateList getTextSelector() {
            return textSelector;
        }

        /**
         * These color state lists are set at runtime and returned as stored, with no defaults, so
         * they are null until set.
         */
        private transient ColorStateList iconSelector;
        private transient ColorStateList textSelector;


        public MenuItem getHeader() {
            return header;
        }

        public void setHeader(MenuItem header) {
            this.header = header;
        }

        /**
         * The header is not read from configuration; it is assigned at runtime through setHeader.
         */
        private transient MenuItem header;


        @Nullable
        public List<String> getAllowedGroups() {
            return allowedGroups;
        }

        @Nullable
        public List<String> getForbiddenGroups() {
            return forbiddenGroups;
        }


        private List<String> allowedGroups;
        private List<String> forbiddenGroups;


        public void setDefaultDividerColor(@Nonnull String defaultDividerColor) {
            this.defaultDividerColor = defaultDividerColor;
        }

        @Nonnull
        public String getDefaultDividerColor() {
            return defaultDividerColor;
        }

        private transient String defaultDividerColor;

        public void setDefaultBackgroundColor(@Nullable String defaultBackgroundColor) {
            // A null argument falls back to the fixed value "#00000000", so any later
            // getBackgroundColor call that falls back gets a non-empty color.
            this.defaultBackgroundColor = (defaultBackgroundColor == null) ? "#00000000" : defaultBackgroundColor;
        }

        @Nonnull
        public String getDefaultBackgroundColor() {
            return defaultBackgroundColor;
        }

        private transient String defaultBackgroundColor;

        public void setBadgeBackgroundColor(@Nonnull String badgeBackgroundColor) {
            this.badgeBackgroundColor = badgeBackgroundColor;
        }

        public void setBadgeForegroundColor(@Nonnull String badgeForegroundColor) {
            this.badgeForegroundColor = badgeForegroundColor;
        }

        public String getBadgeBackgroundColor () {
            return this.badgeBackgroundColor;
        }

        public String getBadgeForegroundColor () {
            return this.badgeForegroundColor;
        }

        /**
         * The badge colors are stored and returned as given, with no defaults, so they are null
         * until set.
         */
        private transient String badgeBackgroundColor;
        private transient String badgeForegroundColor;

        /**
         * These constants are the fallbacks used by the getters above when the configuration
         * leaves a color null or empty.
         */
        private final transient String DEFAULT_TEXT_COLOR = "#FF000000";
        private final transient String DEFAULT_ACTIVE_TEXT_COLOR = "#FFFFFFFF";
        private final transient String DEFAULT_ACTIVE_BACKGROUND_COLOR = "#FF000000";
    }

    public enum SectionTemplate {
        list,
        tiles
    }

    /**
     * A menu entry with title, icon, badge id, group lists and actor. The parent section is a
     * transient back-reference, assigned at runtime.
     */
    public class MenuItem extends TabsNavigationActorObjects.ActorInfoTuple {

        @Nonnull
        public String getIcon() {
            // Creating an empty PlatformDependValue makes a missing icon come back as "". The
            // created object is kept, so setIcon later updates the same instance.
            if (icon == null) {
                icon = new PlatformDependValue();
            }
            return icon.getAndroidValue();
        }
        private PlatformDependValue icon;


        @Nonnull
        public String getTitle() {
            return title;
        }
        protected void setTitle(@Nonnull String title) {
            this.title = title;
        }
        private String title;


        public void setIcon(String icon) {
            // The holder is created on demand, so setIcon works whether or not an icon came from
            // configuration.
            if (this.icon == null) {
                this.icon = new PlatformDependValue();
            }
            this.icon.setAndroidValue(icon);
        }

        @Nullable
        public Section getParentSection() {
            return parentSection;
        }
        public void setParentSection(@Nonnull Section parentSection) {
            this.parentSection = parentSection;
        }
        private transient Section parentSection;


        public void setActor(BaseNavigationActor actor) {
            this.actor = actor;
        }
        public BaseNavigationActor getActor() {
            return actor;
        }
        private BaseNavigationActor actor;


        @Nullable
        public List<String> getAllowedGroups() {
            return allowedGroups;
        }

        @Nullable
        public List<String> getForbiddenGroups() {
            return forbiddenGroups;
        }


        private List<String> allowedGroups;
        private List<String> forbiddenGroups;


        @Nullable
        public String getBadgeId() {
            return badgeId;
        }
        public void setBadgeId(@Nullable String badgeId) {
            this.badgeId = badgeId;
        }
        private String badgeId;
    }

    /**
     * Adds background and foreground colors to a menu item. It keeps its own default background,
     * separate from the one a Section holds.
     */
    public class BaseHeader extends MenuItem {

        @Nonnull
        public String getBackgroundColor() {
            // A default that was never set is null, which becomes "" through getAndroidValue, so
            // the result is then empty.
            if (backgroundColor == null) {
                backgroundColor = new PlatformDependValue();
                backgroundColor.setAndroidValue(getDefaultBackgroundColor());
            }
            if (backgroundColor.getAndroidValue().isEmpty()) {
                backgroundColor.setAndroidValue(getDefaultBackgroundColor());
            }
            return backgroundColor.getAndroidValue();
        }
        private PlatformDependValue backgroundColor;


        @Nonnull
        public String getForegroundColor() {
            // An empty or missing foreground falls back to DEFAULT_FOREGROUND_COLOR, and the
            // fallback is written back to the field.
            if (foregroundColor == null) {
                foregroundColor = new PlatformDependValue();
                foregroundColor.setAndroidValue(DEFAULT_FOREGROUND_COLOR);
            }
            if (foregroundColor.getAndroidValue().isEmpty()) {
                foregroundColor.setAndroidValue(DEFAULT_FOREGROUND_COLOR);
            }
            return foregroundColor.getAndroidValue();
        }
        private PlatformDependValue foregroundColor;


        public void setDefaultBackgroundColor(@Nullable String defaultBackgroundColor) {
            this.defaultBackgroundColor = (defaultBackgroundColor == null) ? "#00000000" : defaultBackgroundColor;
        }

        @Nonnull
        public String getDefaultBackgroundColor() {
            return defaultBackgroundColor;
        }

        private transient String defaultBackgroundColor;

        private final transient String DEFAULT_FOREGROUND_COLOR = "#FF000000";
    }

    public class LogoHeader extends BaseHeader {

        /**
         * Returns the logo field in place of the inherited icon, so any configured icon of a
         * LogoHeader is not used. A null logo gives "".
         */
        @Override
        @Nonnull
        public String getIcon() {
            return (logo == null) ? "" : logo;
        }
        private String logo;
    }

    /**
     * Adds nothing to BaseHeader; the subclass only marks the kind of header.
     */
    public class SubtitleHeader extends BaseHeader {

    }

    public class ProfileHeader extends BaseHeader {

        public static final String LOCALIZATION_PROFILE_HEADER_KEY = "ProfileHeader";
        public static final String LOCALIZATION_EMPTY_NAME_KEY = "EmptyName";
        public static final String LOCALIZATION_LOGIN_BUTTON_KEY = "LoginButton";

        @Override
        @Nonnull
        public String getTitle() {
            // A logged-in user with a non-empty profile name gets that name. A logged-in user with
            // no profile or an empty name gets ProfileHeader/EmptyName. Anyone else gets
            // ProfileHeader/LoginButton. Unlike ProfileHeaderMenuItem, a missing profile falls
            // through the StringBuilder to the EmptyName text.
            if (getUserLoggedIn()) {
                UserProfileItem userProfile = UserProfileManager.getInstance().getCurrentUserProfile();
                StringBuilder builder = new StringBuilder();
                if (userProfile != null) {
                    builder.append(userProfile.getNameText());
                }
                if (builder.toString().isEmpty()) {
                    final String[] keys = new String[]{LOCALIZATION_PROFILE_HEADER_KEY, LOCALIZATION_EMPTY_NAME_KEY};
                    return LocalizationManager.getClassLocalizedString(MenuNavigationActor.class, keys);
                }
                return builder.toString();
            } else {
                final String[] keys = new String[]{LOCALIZATION_PROFILE_HEADER_KEY, LOCALIZATION_LOGIN_BUTTON_KEY};
                return LocalizationManager.getClassLocalizedString(MenuNavigationActor.class, keys);
            }
        }

        public boolean getUserLoggedIn() {
            // This is evaluated on every call from AuthenticationManager, so an anonymous session
            // counts as logged out.
            return AuthenticationManager.getInstance().userAuthenticated()
                    && !AuthenticationManager.getInstance().isAnonymousUser();
        }
        private boolean userLoggedIn = false;
    }

    /**
     * The footer has a logo, a background color and an actor, which is null until setActor is
     * called.
     */
    public class MenuFooter extends TabsNavigationActorObjects.ActorInfoTuple {

        @Nonnull
        public String getLogo() {
            return logo;
        }
        private String logo;


        @Nonnull
        public String getBackgroundColor() {
            // A new holder has an empty Android value, so a missing field also reaches the
            // default. If no default was set, the result is "".
            if (backgroundColor == null) {
                backgroundColor = new PlatformDependValue();
            }
            if (backgroundColor.getAndroidValue().isEmpty()) {
                backgroundColor.setAndroidValue(getDefaultBackgroundColor());
            }
            return backgroundColor.getAndroidValue();
        }

        private PlatformDependValue backgroundColor;


        public void setActor(@Nonnull BaseNavigationActor actor) {
            this.actor = actor;
        }

        @Nullable
        public BaseNavigationActor getActor() {
            return actor;
        }

        private BaseNavigationActor actor;

        public void setDefaultBackgroundColor(@Nullable String defaultBackgroundColor) {
            this.defaultBackgroundColor = (defaultBackgroundColor == null) ? "#00000000" : defaultBackgroundColor;
        }

        @Nonnull
        public String getDefaultBackgroundColor() {
            return defaultBackgroundColor;
        }

        private transient String defaultBackgroundColor;
    }
}
