/*
 * Describes one tab of a bottom navigation bar. The constructor sets the title, icon, badge id and
 * the allowed and forbidden group lists. The actor, the view tuple and the badge listener are
 * attached afterwards through setters. No getter checks its value, so each of these stays null
 * until its setter is called.
 */
package com.garnetec.core.mvna.navigationactors.dto;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.badges.UpdateBadgeListener;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class BottomNavigationActorObjects {

    /**
     * Pairs the configuration a tab is built from with the runtime objects that serve it. The
     * group lists are stored as passed and are not copied here.
     */
    public static class TabInfoTuple {

        public TabInfoTuple(int actorId, @Nullable String badgeId, @Nullable String tabTitle, @Nullable String tabIcon,
                            @Nullable List<String> allowedGroups, @Nullable List<String> forbiddenGroups) {
            this.tabTitle = tabTitle;
            this.tabIcon = tabIcon;
            this.allowedGroups = allowedGroups;
            this.forbiddenGroups = forbiddenGroups;
            this.badgeId = badgeId;
            // The int actor id is boxed into the Integer field, so getActorId never returns null
            // for an object built here.
            setActorId(actorId);
        }

        @Nonnull
        public String getTabTitle() {
            // A missing title is replaced by "" and stored. This call and every later one then
            // return a non-null string.
            if (tabTitle == null) {
                tabTitle = "";
            }

            return tabTitle;
        }

        @Nullable
        public String getBadgeId() {
            return badgeId;
        }

        @Nullable
        public String getTabIcon() {
            return tabIcon;
        }


        private String tabTitle;
        private String tabIcon;
        private String badgeId;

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


        @Nonnull
        public Integer getActorId() {
            return actorId;
        }

        public void setActorId(@Nonnull Integer actorId) {
            this.actorId = actorId;
        }

        private Integer actorId;

        /**
         * The constructor does not set this field, so it is null until setActor has been called,
         * despite the annotation.
         */
        @Nonnull
        public BaseNavigationActor getActor() {
            return actor;
        }


        public void setActor(@Nonnull  BaseNavigationActor actor) {
            this.actor = actor;
        }

        private BaseNavigationActor actor;


        @Nullable
        public NavigationActorUtils.ActorViewTuple getNavigationControllerTuple() {
            return navigationControllerTuple;
        }

        public void setNavigationControllerTuple(@Nullable NavigationActorUtils.ActorViewTuple navigationControllerTuple) {
            this.navigationControllerTuple = navigationControllerTuple;
        }

        private NavigationActorUtils.ActorViewTuple navigationControllerTuple;


        /**
         * The badge listener is kept with the tab so that code holding the tuple can reach it. It
         * is null until setUpdateBadgeListener is called.
         */
        public UpdateBadgeListener getUpdateBadgeListener() {
            return updateBadgeListener;
        }

        public void setUpdateBadgeListener(UpdateBadgeListener updateBadgeListener) {
            this.updateBadgeListener = updateBadgeListener;
        }

        private UpdateBadgeListener updateBadgeListener;
    }
}
