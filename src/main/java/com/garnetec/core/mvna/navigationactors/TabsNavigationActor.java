/*
 * Builds a tab container actor from its JSON parameters: initParams reads the start tab, title,
 * swipe flag and a "tabs" array, keeps only the tabs the current user's groups may see, resolves
 * each into a child actor wrapped with an empty view slot, and picks a header style from which
 * tabs carry icons and titles. The view layer talks back through closures it registers.
 * onNavigatedTo hands the navigation controller to every child and selects a tab through the
 * selected-tab closure. tryUpdate either refreshes the whole view or rebuilds changed children
 * before refreshing the pager.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.TabsNavigationActorObjects;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TabsNavigationActor extends BaseNavigationActor {

    private static final String JSON_START_ACTOR_KEY = "startActorId";
    private static final String JSON_TABS_KEY = "tabs";
    private static final String JSON_TAB_ACTOR_ID_KEY = "actorId";
    private static final String JSON_TAB_ACTOR_TITLE_KEY = "title";
    private static final String JSON_TAB_ACTOR_ICON_SECTION_KEY = "icon";
    private static final String JSON_TAB_ACTOR_ICON_KEY = "android";
    private static final String JSON_IS_SWIPE_ENABLED_KEY = "isSwipeEnabled";

    private static final String JSON_TAB_ALLOWED_GROUPS_KEY = "allowedGroups";
    private static final String JSON_TAB_FORBIDDEN_GROUPS_KEY = "forbiddenGroups";

    private static final String JSON_ACTOR_TITLE_KEY = "title";
    private static final String JSON_ACCENT_COLOR_KEY = "accent";
    private static final String TAG = "TabsNavigationActor";

    /**
     * Holds one entry per accessible tab, in JSON order; other methods cast entries to
     * TabInfoTuple, so only that subtype should be added.
     */
    protected List<TabsNavigationActorObjects.ActorInfoTuple> childActors = new LinkedList<>();
    private Integer startActorId;
    private String title;
    /**
     * Defaults to true when the JSON has no swipe flag.
     */
    private Boolean isSwipeEnabled = true;
    /**
     * Set only by initParams once the tabs array parses, and null until then.
     */
    private TabsNavigationActorObjects.HeaderType headerType;
    private int selectedActorPosition;

    /**
     * Must be registered before tryUpdate(true) runs, since it is called without a null check,
     * unlike refreshPagerClosure.
     */
    protected ExecuteOnViewClosure refreshViewClosure;
    private ExecuteWithParamOnViewClosure<Integer> selectedTabClosure;
    private ExecuteWithParamOnViewClosure<Integer> changeTabsVisibilityClosure;
    private ExecuteOnViewClosure refreshPagerClosure;

    /**
     * Id of the tab last picked; once set, it takes precedence over startActorId when the actor is
     * shown again.
     */
    private Integer selectedActorId;


    @Nullable
    public Integer getStartActorId() {
        return startActorId;
    }

    public void setStartActorId(@Nullable Integer startActorId) {
        this.startActorId = startActorId;
    }

    @Nonnull
    public List<TabsNavigationActorObjects.ActorInfoTuple> getChildActors() {
        return childActors;
    }

    @Override
    public void onNavigatedTo() {
        // Children are created before the controller is known, so each one receives this actor's
        // controller here, before any tab is selected.
        for (int i = 0; i < childActors.size(); i++) {
            TabsNavigationActorObjects.TabInfoTuple itemInfo = (TabsNavigationActorObjects.TabInfoTuple) childActors.get(i);
            BaseNavigationActor actor = itemInfo.getActorViewTuple().getActor();

            actor.setNavigationController(getNavigationController());
        }

        // A remembered selection wins, and the start tab is used only when nothing has been
        // selected yet; with neither id, nothing is selected. Either branch needs
        // selectedTabClosure to be registered.
        if (getStartActorId() != null && getSelectedActorId() == null) {
            selectedTabClosure.execute(getStartActorId());
        } else if (getSelectedActorId() != null){
            selectedTabClosure.execute(getSelectedActorId());
        }
    }

    @Override
    protected boolean initParams() {
        super.initParams();

        // Clearing first makes a repeated initParams rebuild the tab list instead of appending to
        // it; startActorId, title and the swipe flag are not reset and keep earlier values when
        // their keys are missing.
        childActors.clear();

        if (jsonDictionary.containsKey(JSON_START_ACTOR_KEY)) {
            try {
                    // A non-numeric value is logged and leaves startActorId unchanged.
                    setStartActorId(Integer.parseInt(jsonDictionary.get(JSON_START_ACTOR_KEY)));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }

        if (jsonDictionary.containsKey(JSON_ACTOR_TITLE_KEY)) {
            title = jsonDictionary.get(JSON_ACTOR_TITLE_KEY);
        }

        if (jsonDictionary.containsKey(JSON_IS_SWIPE_ENABLED_KEY)) {
            try {
                // Boolean.parseBoolean does not throw; any text other than "true", in any letter
                // case, disables swiping.
                setSwipeEnabled(Boolean.parseBoolean(jsonDictionary.get(JSON_IS_SWIPE_ENABLED_KEY)));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }

        if (jsonDictionary.containsKey(JSON_TABS_KEY)) {
            try {
                // The tabs value is itself a JSON string parsed into an array here; a value that
                // is not an array throws, and the outer catch then makes the method return false.
                JsonArray itemsJsonArray = new JsonParser().parse(jsonDictionary.get(JSON_TABS_KEY))
                        .getAsJsonArray();
                // hasTitleCounter counts tabs with both a non-empty title and a non-empty icon,
                // and hasIconCounter counts those with a non-empty icon; both count only
                // accessible tabs.
                int hasTitleCounter = 0;
                int hasIconCounter = 0;
                for (int i = 0; i < itemsJsonArray.size(); i++) {
                    JsonObject itemJsonObject = itemsJsonArray.get(i).getAsJsonObject();
                    Integer actorId = null;
                    if (itemJsonObject.has(JSON_TAB_ACTOR_ID_KEY)) {
                        actorId = itemJsonObject.get(JSON_TAB_ACTOR_ID_KEY).getAsInt();
                    }

                    // This local shadows the title field, which holds the container's own title
                    // rather than a tab's.
                    String title = null;
                    if (itemJsonObject.has(JSON_TAB_ACTOR_TITLE_KEY)) {
                        title = itemJsonObject.get(JSON_TAB_ACTOR_TITLE_KEY).getAsString();
                    }

                    JsonObject iconSectionJsonObject = null;
                    if (itemJsonObject.has(JSON_TAB_ACTOR_ICON_SECTION_KEY)) {
                        iconSectionJsonObject = itemJsonObject.get(JSON_TAB_ACTOR_ICON_SECTION_KEY).getAsJsonObject();
                    }

                    String icon = null;
                    if (iconSectionJsonObject != null) {
                        // Only the "android" entry of the icon section is read; if the section
                        // lacks it, get returns null and the call throws, ending the parse through
                        // the outer catch.
                        icon = iconSectionJsonObject.get(JSON_TAB_ACTOR_ICON_KEY).getAsString();
                    }

                    List<String> allowedGroups = null;
                    if (itemJsonObject.has(JSON_TAB_ALLOWED_GROUPS_KEY)) {
                        allowedGroups = new Gson().fromJson(itemJsonObject.get(JSON_TAB_ALLOWED_GROUPS_KEY), new TypeToken<List<String>>() {
                        }.getType());
                    }

                    List<String> forbiddenGroups = null;
                    if (itemJsonObject.has(JSON_TAB_FORBIDDEN_GROUPS_KEY)) {
                        forbiddenGroups = new Gson().fromJson(itemJsonObject.get(JSON_TAB_FORBIDDEN_GROUPS_KEY), new TypeToken<List<String>>() {
                        }.getType());
                    }
                    // Tabs without an actor id get a non-positive placeholder id
                    if (actorId == null){
                        // Example: a tab at index 2 without an id gets -2, while one at index 0
                        // gets 0.
                        actorId = i * -1;
                    }
                    TabsNavigationActorObjects.TabInfoTuple tabInfo = new TabsNavigationActorObjects.TabInfoTuple(actorId, title, icon, allowedGroups, forbiddenGroups);

                    // Tabs the current user may not see are dropped entirely, so they take no
                    // position and do not count toward the header choice.
                    if (isItemAccessible(tabInfo.getAllowedGroups(), tabInfo.getForbiddenGroups())) {
                        pushActor(tabInfo);
                        if (title != null && !title.isEmpty() && icon != null && !icon.isEmpty()) {
                            hasTitleCounter++;
                        }
                        if (icon != null && !icon.isEmpty()) {
                            hasIconCounter++;
                        }
                    }
                }
                // Example: three accessible tabs that all have icons, one of them without a title,
                // give hasTitleCounter 2 and hasIconCounter 3, so ICON is chosen. With no
                // accessible tabs, both counters equal zero and ICONTEXT is chosen.
                if (hasTitleCounter == childActors.size()) {
                    headerType = TabsNavigationActorObjects.HeaderType.ICONTEXT;
                } else if (hasIconCounter == childActors.size()) {
                    headerType = TabsNavigationActorObjects.HeaderType.ICON;
                } else {
                    headerType = TabsNavigationActorObjects.HeaderType.TEXT;
                }
                // True only when the tabs array parsed completely; a missing tabs key or any
                // exception returns false, and an exception mid-loop leaves the tabs added so far
                // in childActors.
                return true;
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        return false;
    }

    @Override
    public boolean tryUpdate(boolean actorConfigurationChanged) {
        // A changed configuration of this container is handled by rebuilding the whole view;
        // otherwise each child is checked in place.
        if (actorConfigurationChanged) {
            refreshViewClosure.execute();
        } else {
            for (int i = 0; i < childActors.size(); i++) {
                TabsNavigationActorObjects.TabInfoTuple itemInfo = (TabsNavigationActorObjects.TabInfoTuple) childActors.get(i);
                BaseNavigationActor actor = itemInfo.getActorViewTuple().getActor();

                // A child whose class changed is replaced by a freshly resolved actor with the
                // same id.
                if (NavigationActorUtils.isActorClassChanged(actor)) {
                    itemInfo.setActorViewTuple(getActorViewTuple(NavigationActorUtils.getNavigationActor(actor.getActorId())));
                    childActors.set(i, itemInfo);
                } else if (NavigationActorUtils.isActorConfigurationChanged(actor)) {
                    // Nested tab or bottom containers get their parameters reloaded first; if the
                    // reloaded actor is no longer such a container, it replaces the old one and
                    // the child's own tryUpdate is skipped.
                    if (actor instanceof TabsNavigationActor || actor instanceof BottomNavigationActor) {
                        BaseNavigationActor baseNavigationActor = NavigationActorUtils.updateActorParams(actor);
                        if (!(baseNavigationActor instanceof TabsNavigationActor) && !(baseNavigationActor instanceof BottomNavigationActor)) {
                            itemInfo.setActorViewTuple(getActorViewTuple(baseNavigationActor));
                            childActors.set(i, itemInfo);
                            continue;
                        }
                    }
                    // A child that reports it cannot update itself is rebuilt from its id.
                    if (!actor.tryUpdate(true)) {
                        itemInfo.setActorViewTuple(getActorViewTuple(NavigationActorUtils.getNavigationActor(actor.getActorId())));
                        childActors.set(i, itemInfo);
                    }
                }
            }
            if (refreshPagerClosure != null) {
                refreshPagerClosure.execute();
            }
        }
        // Returns true whichever branch ran.
        return true;
    }

    protected void pushActor(@Nonnull TabsNavigationActorObjects.TabInfoTuple tabInfo) {
        try {
            // When resolving the actor throws, the error is only logged and the tab is still
            // appended without a newly set actor-view tuple.
            tabInfo.setActorViewTuple(getActorViewTuple(NavigationActorUtils.getNavigationActor(tabInfo.getActorId())));
        } catch (Exception ex) {
            GarnetecLogger.logError(TAG, ex);
        }

        childActors.add(tabInfo);
    }

    @Nonnull
    private NavigationActorUtils.ActorViewTuple getActorViewTuple(final BaseNavigationActor actor) {
        // Each resolved child gets this container as parent and has its onNavigatingTo hook run
        // before being wrapped with a null view.
        actor.setParent(this);
        actor.onNavigatingTo();

        NavigationActorUtils.ActorViewTuple actorViewTuple = new NavigationActorUtils.ActorViewTuple(actor, null);

        return actorViewTuple;
    }

    public void clearChildActorViews() {
        // Drops every tab's cached view while keeping its actor and position.
        for (int i = 0; i < childActors.size(); i++) {
            TabsNavigationActorObjects.TabInfoTuple itemInfo = (TabsNavigationActorObjects.TabInfoTuple) childActors.get(i);

            if (itemInfo.getActorViewTuple().getActorView() != null) {
                itemInfo.getActorViewTuple().setActorView(null);
            }
        }

    }

    protected boolean isItemAccessible(@Nonnull List<String> allowedGroups, @Nonnull List<String> forbiddenGroups) {
        // Delegates the decision to AuthenticationManager's group check; overriding this changes
        // which tabs initParams keeps.
        return AuthenticationManager.getInstance().checkAccessByGroup(allowedGroups, forbiddenGroups);
    }

    @Nonnull
    public TabsNavigationActorObjects.HeaderType getHeaderType() {
        return headerType;
    }

    public String getTitle() {
        return title;
    }

    public void setRefreshViewClosure(ExecuteOnViewClosure refreshViewClosure) {
        this.refreshViewClosure = refreshViewClosure;
    }

    public void setSelectedTabClosure(ExecuteWithParamOnViewClosure<Integer> selectedTabClosure) {
        this.selectedTabClosure = selectedTabClosure;
    }

    public void setSelectedActorIdByPosition(int selectedTabPosition) {
        // The position indexes childActors, which holds only accessible tabs, so it matches the
        // visible tab order; an out-of-range position throws IndexOutOfBoundsException.
        this.selectedActorId = childActors.get(selectedTabPosition).getActorId();
    }

    public Integer getSelectedActorId() {
        return selectedActorId;
    }

    public Boolean isSwipeEnabled() {
        return isSwipeEnabled;
    }

    public void setSwipeEnabled(Boolean swipeEnabled) {
        isSwipeEnabled = swipeEnabled;
    }

    public void setChangeTabsVisibilityClosure(@Nullable ExecuteWithParamOnViewClosure<Integer> changeTabsVisibilityClosure) {
        this.changeTabsVisibilityClosure = changeTabsVisibilityClosure;
    }

    public void changeTabsVisibility(@Nonnull Integer visibility){
        // Does nothing when no visibility closure is registered; the integer is passed through
        // unchanged.
        if (changeTabsVisibilityClosure != null){
            changeTabsVisibilityClosure.execute(visibility);
        }
    }

    public void setRefreshPagerClosure(ExecuteOnViewClosure refreshPagerClosure) {
        this.refreshPagerClosure = refreshPagerClosure;
    }

    public void setSelectedActorPosition(int selectedActorPosition) {
        this.selectedActorPosition = selectedActorPosition;
    }
}
