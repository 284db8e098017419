/*
 * Value types for tabbed navigation. TabInfoTuple carries a tab's title, icon, allowed and
 * forbidden group lists and a view tuple, and inherits its actor id from ActorInfoTuple. The
 * constructor stores its nullable arguments as given. getTabTitle substitutes a default text for a
 * missing title. The view tuple is not set by the constructor, so setActorViewTuple must be called
 * before getActorViewTuple returns anything but null.
 */
package com.garnetec.core.mvna.navigationactors.dto;

import com.garnetec.core.utilities.NavigationActorUtils;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TabsNavigationActorObjects {

    //TYPES
    public enum HeaderType {TEXT, ICON, ICONTEXT}

    public static class TabInfoTuple extends ActorInfoTuple {

        /**
         * Substituted by getTabTitle whenever the stored title is null or empty.
         */
        private static String DEFAULT_TAB_TITLE = "No title!";

        private String tabTitle;
        private String tabIcon;

        private NavigationActorUtils.ActorViewTuple actorViewTuple;

        /**
         * Null means no allowed-group list was given; the constructor keeps the reference it
         * receives.
         */
        private List<String> allowedGroups = null;

        private List<String> forbiddenGroups = null;

        public TabInfoTuple(@Nullable Integer actorId, @Nullable String tabTitle, @Nullable String tabIcon, @Nullable List<String> allowedGroups, @Nullable List<String> forbiddenGroups) {
            this.tabTitle = tabTitle;
            this.tabIcon = tabIcon;
            this.allowedGroups = allowedGroups;
            this.forbiddenGroups = forbiddenGroups;
            // The actor id field is private in ActorInfoTuple, so it is set through the inherited
            // setter.
            setActorId(actorId);
        }

        @Nonnull
        public String getTabTitle() {
            // Both null and "" are replaced, and the default is stored back, so later reads return
            // it without testing again.
            if (tabTitle == null || tabTitle.isEmpty()) {
                tabTitle = DEFAULT_TAB_TITLE;
            }
            return tabTitle;
        }

        @Nullable
        public String getTabIcon() {
            return tabIcon;
        }

        @Nonnull
        public NavigationActorUtils.ActorViewTuple getActorViewTuple() {
            // Null until setActorViewTuple has been called, because no constructor sets this
            // field.
            return actorViewTuple;
        }

        public void setActorViewTuple(@Nonnull NavigationActorUtils.ActorViewTuple actorViewTuple) {
            this.actorViewTuple = actorViewTuple;
        }

        @Nullable
        public List<String> getAllowedGroups() {
            return allowedGroups;
        }

        @Nullable
        public List<String> getForbiddenGroups() {
            return forbiddenGroups;
        }
    }

    /**
     * Base for tab tuples; holds only a nullable actor id, which stays null until setActorId is
     * called.
     */
    public static abstract class ActorInfoTuple {
        private Integer actorId;

        @Nullable
        public Integer getActorId() {
            return actorId;
        }

        public void setActorId(@Nullable Integer actorId) {
            this.actorId = actorId;
        }
    }
}
