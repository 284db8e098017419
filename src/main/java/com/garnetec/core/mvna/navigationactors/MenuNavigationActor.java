/*
 * Builds a sectioned side menu from the actor's JSON configuration and shows the chosen item's
 * actor inside a child stack navigation actor that it creates. initParams reads colors, footer and
 * sections, using two Gson instances whose custom deserializers pick header types, filter items by
 * group access and attach badge managers. The view hands in closures for showing the child,
 * finding positions and highlighting items, and onNavigatedTo, navigateToPosition, tryUpdate and
 * onBackPressed call them to keep the highlight in step with the child stack. Badge listeners live
 * in a static map shared by all instances, and each instance registers one BadgesManager listener
 * that forwards updates and recomputes the total.
 */
package com.garnetec.core.mvna.navigationactors;

import android.view.MenuItem;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.AuthenticationResultClosure;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.SectionScrollView;
import com.garnetec.core.ioc.DependencyResolver;
import com.garnetec.core.mvna.interfaces.BackPressedHandler;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamReturnOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.interfaces.OptionItemSelector;
import com.garnetec.core.mvna.interfaces.UrlOpenController;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.MenuNavigationActorObjects;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.badges.ActorBadgesManager;
import com.garnetec.core.utilities.badges.BadgesManager;
import com.garnetec.core.utilities.badges.BottomNavigationActorBadgesManager;
import com.garnetec.core.utilities.badges.MenuListActorBadgesManager;
import com.garnetec.core.utilities.badges.UpdateBadgeListener;
import com.garnetec.core.utilities.classes.LinkedBlockingMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Back presses, URL opens and in-stack navigation are passed on to the StackNavigationActor held
 * in childNavigationController, and option items go to a closure supplied by the view.
 */
public class MenuNavigationActor extends TabsNavigationActor implements OptionItemSelector, BackPressedHandler, UrlOpenController{
    private static final String TAG = "MenuNavigationActor";
    /**
     * Keys looked up in jsonDictionary by initParams. Each color key holds JSON that is parsed
     * into a PlatformDependValue, and only its Android value is used.
     */
    private static final String JSON_START_ACTOR_ID_KEY = "startActorId";
    private static final String JSON_HEADER_KEY = "header";
    private static final String JSON_FOOTER_KEY = "footer";
    private static final String JSON_SECTIONS_KEY = "sections";
    private static final String JSON_MENU_ITEM_KEY = "menuItems";
    /**
     * The value under this key picks the header subclass: profileHeader, logoHeader or
     * subtitleHeader.
     */
    private static final String JSON_TEMPLATE_KEY = "template";
    private static final String JSON_PROFILE_TEMPLATE_KEY = "profileHeader";
    private static final String JSON_LOGO_TEMPLATE_KEY = "logoHeader";
    private static final String JSON_SUBTITLE_TEMPLATE_KEY = "subtitleHeader";
    private static final String JSON_BACKGROUND_COLOR_KEY = "backgroundColor";
    private static final String JSON_SECTION_DIVIDER_COLOR_KEY = "dividerColor";
    private static final String JSON_BACKGROUND_IMAGE_KEY = "backgroundImage";
    private static final String JSON_BADGE_BACKGROUND_COLOR_KEY = "badgeBackgroundColor";
    private static final String JSON_BADGE_FOREGROUND_COLOR_KEY = "badgeForegroundColor";

    /**
     * Fallbacks in #AARRGGBB form. The getters write them into the matching field the first time
     * they find its Android value empty.
     */
    private static final String DEFAULT_BACKGROUND_COLOR = "#FFFFFFFF";
    private static final String DEFAULT_SECTION_DIVIDER_COLOR = "#FFFFFFFF";
    private static final String DEFAULT_BADGE_BACKGROUND_COLOR = "#FFFF5252";
    private static final String DEFAULT_BADGE_FOREGROUND_COLOR = "#FFFFFFFF";

    /**
     * Child controller of this instance. The last call to setChildNavigationController replaces it.
     */
    private NavigationActorUtils.ActorViewTuple childNavigationController;
    /**
     * Starts empty, so getBackgroundColor returns the default until initParams finds a non-empty
     * Android value. The header, section and footer deserializers copy the value current at parse
     * time.
     */
    private MenuNavigationActorObjects.PlatformDependValue backgroundColor = new MenuNavigationActorObjects.PlatformDependValue();
    private MenuNavigationActorObjects.PlatformDependValue sectionDividerColor = new MenuNavigationActorObjects.PlatformDependValue();
    private String backgroundImage;
    private MenuNavigationActorObjects.MenuFooter menuFooter;
    /**
     * Holds only sections the user's groups may access. The section index of an ItemPositionTuple
     * refers to this list, so its order must match what the view shows.
     */
    private List<MenuNavigationActorObjects.Section> sections = new LinkedList<>();

    private MenuNavigationActorObjects.PlatformDependValue badgeBackgroundColor = new MenuNavigationActorObjects.PlatformDependValue();
    private MenuNavigationActorObjects.PlatformDependValue badgeForegroundColor = new MenuNavigationActorObjects.PlatformDependValue();

    /**
     * Null until navigateToPosition selects an item with an actor id. onNavigatedTo uses it to
     * restore the highlight and the child when the menu is shown again.
     */
    private Integer selectedActorId = null;
    /**
     * Called with no null check by setChildNavigationController, so it must be set before any
     * navigation happens.
     */
    private ExecuteWithParamOnViewClosure<NavigationActorUtils.ActorViewTuple> showNavigationControllerClosure;
    /**
     * Also called with null by navigateToOtherActor to clear the highlight, so the view's
     * implementation must accept null.
     */
    private ExecuteWithParamOnViewClosure<SectionScrollView.ItemPositionTuple> changeSelectedMenuItemClosure;
    /**
     * Returns the position that is currently selected. tryUpdate(false) passes null as the
     * argument and treats a null result as "no selection".
     */
    private ExecuteWithParamReturnOnViewClosure<SectionScrollView.ItemPositionTuple, Object> getCurrentPositionClosure;
    /**
     * Maps an actor id to its menu position, or null when no item has that actor. tryUpdate(true)
     * and onBackPressed call it without a null check.
     */
    private ExecuteWithParamReturnOnViewClosure<SectionScrollView.ItemPositionTuple, Integer> getItemPositionByActorIdClosure;
    private ExecuteWithParamReturnOnViewClosure<Boolean, MenuItem> onOptionsItemSelectedClosure;
    private ExecuteWithParamOnViewClosure<Integer> updateTotalBadgesCountClosure;
    /**
     * True while the child shows an actor that was opened from outside the menu. It stops
     * onNavigatedTo from restoring the menu selection, and setSelectedActorId and navigateToFooter
     * reset it.
     */
    private boolean navigateToOtherActor = false;

    /**
     * False from the moment a new child stack is created until its background start-up has pushed
     * the actor. openRequestedLink does nothing while it is false.
     */
    private boolean childNavigationControllerResumed;

    /**
     * Makes sure the BadgesManager listener in onNavigatedTo is added only once per instance,
     * although onNavigatedTo runs on every visit.
     */
    private boolean badgesListenerAdded = false;

    /**
     * Filled by pushItemToSection for items whose target is a MenuListActor or
     * BottomNavigationActor. The badge total uses it to skip badges that a child manager already
     * counts.
     */
    private List<ActorBadgesManager> actorBadgesManagers = new LinkedList<>();

    /**
     * Static, so listeners registered through any instance are shared. tryUpdate(true) clears the
     * map for every instance at once.
     */
    private static LinkedBlockingMap<String, LinkedBlockingQueue<UpdateBadgeListener>> updateBadgeListeners = new LinkedBlockingMap<>();
    /**
     * Gson used for section headers. The template value selects the header subclass, and each
     * subclass is parsed with a plain Gson so that this adapter is not called again for itself.
     */
    private final Gson headerDeserializer = new GsonBuilder()
            .registerTypeAdapter(MenuNavigationActorObjects.MenuItem.class, new JsonDeserializer<MenuNavigationActorObjects.MenuItem>() {
                @Override
                public MenuNavigationActorObjects.MenuItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    JsonObject jsonObject = json.getAsJsonObject();
                    MenuNavigationActorObjects.BaseHeader headerItem = null;

                    if (jsonObject.has(JSON_TEMPLATE_KEY)) {
                        switch (jsonObject.get(JSON_TEMPLATE_KEY).getAsString()) {
                            case JSON_PROFILE_TEMPLATE_KEY:
                                headerItem = new Gson().fromJson(jsonObject, MenuNavigationActorObjects.ProfileHeader.class);
                                break;
                            case JSON_LOGO_TEMPLATE_KEY:
                                headerItem = new Gson().fromJson(jsonObject, MenuNavigationActorObjects.LogoHeader.class);
                                break;
                            case JSON_SUBTITLE_TEMPLATE_KEY:
                                headerItem = new Gson().fromJson(jsonObject, MenuNavigationActorObjects.SubtitleHeader.class);
                                break;
                            default:
                                // An unknown template ends up in initParams's catch block, which
                                // makes the whole parse return false.
                                throw new RuntimeException("Unknown");
                        }
                    }
                    // Uses the background color already parsed, which is why initParams reads
                    // colors before sections.
                    headerItem.setDefaultBackgroundColor(getBackgroundColor());

                    return headerItem;
                }
            }).create();

    private final Gson sectionDeserializer = new GsonBuilder()
            .registerTypeAdapter(MenuNavigationActorObjects.Section.class, new JsonDeserializer<MenuNavigationActorObjects.Section>() {
                @Override
                public MenuNavigationActorObjects.Section deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    JsonObject jsonObject = json.getAsJsonObject();
                    // A plain Gson fills the section's own fields. The header and items are then
                    // parsed again from the raw JSON so that the access filters and badge setup
                    // can be applied to them.
                    MenuNavigationActorObjects.Section section = new Gson().fromJson(json, MenuNavigationActorObjects.Section.class);

                    if (jsonObject.has(JSON_HEADER_KEY)) {
                        MenuNavigationActorObjects.MenuItem header = headerDeserializer.fromJson(jsonObject.get(JSON_HEADER_KEY), MenuNavigationActorObjects.MenuItem.class);
                        // The header is set only when the item's groups allow access.
                        if (isItemAccessible(header.getAllowedGroups(), header.getForbiddenGroups())) {
                            pushHeaderToSection(section, header);
                        }
                    }

                    if (jsonObject.has(JSON_MENU_ITEM_KEY)) {
                        Gson gson = new Gson();
                        // Items are parsed as plain MenuItem, without the template dispatch used
                        // for headers. Each one is dropped or kept by pushItemToSection.
                        List<MenuNavigationActorObjects.MenuItem> items = gson.fromJson(jsonObject.get(JSON_MENU_ITEM_KEY), new TypeToken<List<MenuNavigationActorObjects.MenuItem>>() {}.getType());

                        for (MenuNavigationActorObjects.MenuItem menuItem : items) {
                            pushItemToSection(section, menuItem);
                        }
                    }
                    // Each section gets a copy of the menu-wide colors that are in effect at this
                    // moment of parsing.
                    section.setDefaultDividerColor(getSectionDividerColor());
                    section.setDefaultBackgroundColor(getBackgroundColor());
                    section.setBadgeBackgroundColor(getBadgeBackgroundColor());
                    section.setBadgeForegroundColor(getBadgeForegroundColor());
                    return section;
                }
            }).create();

    @Override
    protected boolean initParams() {
        // Also used to rebuild the menu, for example after login. The footer and sections are
        // reset here, but colors keep earlier values when their keys are missing.
        super.initParams();
        menuFooter = null;
        sections.clear();

        boolean success;

        // Any exception, such as a non-numeric start id or malformed JSON, is logged and turns
        // into a false result. Fields assigned before the failure keep their new values.
        try {
            if (jsonDictionary.containsKey(JSON_START_ACTOR_ID_KEY)) {
                setStartActorId(Integer.parseInt(jsonDictionary.get(JSON_START_ACTOR_ID_KEY)));
            }
            if (jsonDictionary.containsKey(JSON_SECTION_DIVIDER_COLOR_KEY)) {
                Gson gson = new Gson();
                MenuNavigationActorObjects.PlatformDependValue color = gson.fromJson(jsonDictionary.get(JSON_SECTION_DIVIDER_COLOR_KEY), MenuNavigationActorObjects.PlatformDependValue.class);
                // An empty Android value is ignored, so the getter's default still applies.
                if (color != null && !color.getAndroidValue().isEmpty()) {
                    setSectionDividerColor(color.getAndroidValue());
                }
            }
            if (jsonDictionary.containsKey(JSON_BACKGROUND_IMAGE_KEY)) {
                setBackgroundImage(jsonDictionary.get(JSON_BACKGROUND_IMAGE_KEY));
            }
            if (jsonDictionary.containsKey(JSON_BACKGROUND_COLOR_KEY)) {
                Gson gson = new Gson();
                MenuNavigationActorObjects.PlatformDependValue color = gson.fromJson(jsonDictionary.get(JSON_BACKGROUND_COLOR_KEY), MenuNavigationActorObjects.PlatformDependValue.class);
                if (color != null && !color.getAndroidValue().isEmpty()) {
                    setBackgroundColor(color.getAndroidValue());
                }
            }
            if (jsonDictionary.containsKey(JSON_BADGE_BACKGROUND_COLOR_KEY)) {
                Gson gson = new Gson();
                MenuNavigationActorObjects.PlatformDependValue color = gson.fromJson(jsonDictionary.get(JSON_BADGE_BACKGROUND_COLOR_KEY), MenuNavigationActorObjects.PlatformDependValue.class);
                if (color != null && !color.getAndroidValue().isEmpty()) {
                    setBadgeBackgroundColor(color.getAndroidValue());
                }
            }
            if (jsonDictionary.containsKey(JSON_BADGE_FOREGROUND_COLOR_KEY)) {
                Gson gson = new Gson();
                MenuNavigationActorObjects.PlatformDependValue color = gson.fromJson(jsonDictionary.get(JSON_BADGE_FOREGROUND_COLOR_KEY), MenuNavigationActorObjects.PlatformDependValue.class);
                if (color != null && !color.getAndroidValue().isEmpty()) {
                    setBadgeForegroundColor(color.getAndroidValue());
                }
            }
            // The footer and sections are read after all colors because their deserialization
            // copies the current colors into each object.
            if (jsonDictionary.containsKey(JSON_FOOTER_KEY)) {
                Gson gson = new Gson();
                MenuNavigationActorObjects.MenuFooter footer = gson.fromJson(jsonDictionary.get(JSON_FOOTER_KEY), MenuNavigationActorObjects.MenuFooter.class);
                // The footer's actor is created here when the footer has an id. navigateToFooter
                // creates one only if it is still missing.
                if (footer.getActorId() != null) {
                    footer.setActor(NavigationActorUtils.getNavigationActor(footer.getActorId()));
                }
                footer.setDefaultBackgroundColor(getBackgroundColor());
                setMenuFooter(footer);
            }
            if (jsonDictionary.containsKey(JSON_SECTIONS_KEY)) {
                // The deserializer has already filtered headers and items. setSections then drops
                // whole sections the user's groups cannot access.
                List<MenuNavigationActorObjects.Section> sections = sectionDeserializer.fromJson(jsonDictionary.get(JSON_SECTIONS_KEY), new TypeToken<List<MenuNavigationActorObjects.Section>>() {}.getType());
                setSections(sections);
            }

            success = true;
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
            success = false;
        }

        return success;
    }

    @Override
    public void onNavigatedTo() {
        // There are three cases. The first visit picks the start actor, a return visit restores
        // the selected actor, and when the child shows an outside actor the selection is left
        // alone.
        SectionScrollView.ItemPositionTuple selectedPosition = null;

        if (getStartActorId() != null && getSelectedActorId() == null && !isNavigateToOtherActor() && getItemPositionByActorIdClosure != null) {
            // Example: startActorId 7 with no item for actor 7 gives null. The loop below then
            // tries, section by section, only the first non-header item that has an actor id, and
            // stops at the first one with a position.
            selectedPosition = getItemPositionByActorIdClosure.execute(getStartActorId());
            if (selectedPosition == null) {
                for (MenuNavigationActorObjects.Section section : sections) {
                    for (MenuNavigationActorObjects.MenuItem menuItem : section.getChildItems()) {
                        if (!(menuItem instanceof MenuNavigationActorObjects.BaseHeader) && menuItem.getActorId() != null && getItemPositionByActorIdClosure != null) {
                            selectedPosition = getItemPositionByActorIdClosure.execute(menuItem.getActorId());
                            break;
                        }
                    }
                    if (selectedPosition != null) {
                        break;
                    }
                }
            }
        } else if (getSelectedActorId() != null && !isNavigateToOtherActor()) {
            if (getItemPositionByActorIdClosure != null) {
                selectedPosition = getItemPositionByActorIdClosure.execute(getSelectedActorId());
            }
        }
        if (selectedPosition != null && changeSelectedMenuItemClosure != null) {
            changeSelectedMenuItemClosure.execute(selectedPosition);
            // navigateToPosition always builds a new child stack, but the actor it pushes is the
            // instance cached on the menu item.
            navigateToPosition(selectedPosition);
        }

        if (!badgesListenerAdded) {
            badgesListenerAdded = true;
            // Only ids with registered listeners are handled. The total starts from the updated
            // value, unless a child badge manager already counts it, and then adds the stored
            // values of the other registered badges that are not counted by a child. Example: a
            // updated to 3, b is 4, and c (counted by a child) is 5, giving 3 + 4 = 7.
            BadgesManager.getInstance().addBadgesListener(new UpdateBadgeListener() {
                @Override
                public void badgeUpdated(@Nonnull String badgeId, int value) {
                    if (updateBadgeListeners.containsKey(badgeId)) {
                        notifyBadgesListeners(badgeId, value);
                        int totalBadgesCount = 0;
                        if (BadgesManager.badgeCalculatedInChildBadgeManager(actorBadgesManagers, badgeId)) {
                            totalBadgesCount = 0;
                        } else {
                            totalBadgesCount = value;
                        }
                        for (Map.Entry<String, LinkedBlockingQueue<UpdateBadgeListener>> badgeListener : updateBadgeListeners) {
                            String badge = badgeListener.getKey();
                            if (!badge.equals(badgeId) && !BadgesManager.badgeCalculatedInChildBadgeManager(actorBadgesManagers, badge)) {
                                totalBadgesCount += BadgesManager.getInstance().getBadgeValue(badge);
                            }
                        }
                        if (updateTotalBadgesCountClosure != null) {
                            updateTotalBadgesCountClosure.execute(totalBadgesCount);
                        }
                    }
                }
            });
        }
        // Pushes the stored badge values to listeners and the total on every visit, not only when
        // a badge changes.
        updateExistBadges();
    }


    @Override
    public boolean tryUpdate(boolean compareParams) {
        if (compareParams) {
            updateBadgeListeners.clear();
            refreshViewClosure.execute();
            getChildNavigationController().getActor().tryUpdate(false);
            if (getSelectedActorId() != null) {
                SectionScrollView.ItemPositionTuple selectedPosition = getItemPositionByActorIdClosure.execute(getSelectedActorId());
                if (selectedPosition != null) {
                    changeSelectedMenuItemClosure.execute(selectedPosition);
                }
            }
        } else {
            if (getChildNavigationController() != null) {
                getChildNavigationController().getActor().tryUpdate(false);
                SectionScrollView.ItemPositionTuple defaultPosition = null;
                if (getCurrentPositionClosure != null) {
                    defaultPosition = getCurrentPositionClosure.execute(null);
                }
                if (defaultPosition != null) {
                    // The tuple's indexes refer to sections. HEADER_POSITION selects the section
                    // header instead of a child item.
                    MenuNavigationActorObjects.Section section = sections.get(defaultPosition.getSectionPosition());
                    MenuNavigationActorObjects.MenuItem menuItem = defaultPosition.getItemPosition() == SectionScrollView.ItemPositionTuple.HEADER_POSITION ? section.getHeader() : section.getChildItems().get(defaultPosition.getItemPosition());
                    // The cast holds because setChildNavigationController only ever stores a
                    // StackNavigationActor. The item now remembers the actor the user has reached
                    // inside the stack.
                    menuItem.setActor(((StackNavigationActor) getChildNavigationController().getActor()).getTopActor());
                }
                for (int sectionPos = 0; sectionPos < this.sections.size(); sectionPos++) {
                    MenuNavigationActorObjects.Section section = this.sections.get(sectionPos);
                    // A header is skipped only when it is the current position itself, because its
                    // actor was just taken from the live stack.
                    if (section.getHeader() != null && (defaultPosition == null
                            || defaultPosition.getSectionPosition() != sectionPos || defaultPosition.getItemPosition() != SectionScrollView.ItemPositionTuple.HEADER_POSITION)) {
                        updateMenuItem(section.getHeader());
                    }
                    for (int itemPos = 0; itemPos < section.getChildItems().size(); itemPos++) {
                        if (defaultPosition != null && (defaultPosition.getSectionPosition() == sectionPos && defaultPosition.getItemPosition() == itemPos)) {
                            continue;
                        }
                        updateMenuItem(section.getChildItems().get(itemPos));
                    }
                }
            }
        }
        updateExistBadges();

        return true;
    }

    @Override
    public boolean onBackPressed() {
        // With no child there is nothing to pop, so the press is reported as handled.
        if (getChildNavigationController() == null) {
            return true;
        }
        StackNavigationActor stackNavigationActor = (StackNavigationActor) getChildNavigationController().getActor();
        boolean result = stackNavigationActor.onBackPressed();
        BaseNavigationActor actor = stackNavigationActor.getTopActor();
        // After the pop, the highlight moves to the new top actor only if a menu item has that
        // actor. Otherwise the previous highlight stays.
        SectionScrollView.ItemPositionTuple position = actor == null ? null : getItemPositionByActorIdClosure.execute(actor.getActorId());
        if (position != null) {
            changeSelectedMenuItemClosure.execute(position);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(@Nonnull MenuItem item) {
        if (onOptionsItemSelectedClosure == null) {
            return false;
        }
        // Returns false when no closure is set, so the view may handle the item itself.
        return onOptionsItemSelectedClosure.execute(item);
    }

    @Override
    public void openRequestedLink() {
        // Requests that arrive while a new child is starting are not opened here. The background
        // runnable in setChildNavigationController calls this method again once the flag is set.
        if (childNavigationControllerResumed) {
            super.openRequestedLink();
        }
    }

    @Override
    public void openRequestedActor(@Nonnull BaseNavigationActor actor, boolean clearStack, boolean isPushUrl) {
        if (clearStack) {
            navigateToOtherActor(actor);
        } else {
            NavigationController navigationController = (NavigationController) getChildNavigationController().getActor();
            if (navigationController != null) {
                navigationController.navigateTo(actor);
            }
        }
    }

    /**
     * Use this closure for stored current position to preserve current position
     */
    public void setGetCurrentPositionClosure(ExecuteWithParamReturnOnViewClosure<SectionScrollView.ItemPositionTuple, Object> getCurrentPositionClosure) {
        this.getCurrentPositionClosure = getCurrentPositionClosure;
    }

    public void setShowNavigationControllerClosure(@Nonnull ExecuteWithParamOnViewClosure<NavigationActorUtils.ActorViewTuple> showNavigationControllerClosure) {
        this.showNavigationControllerClosure = showNavigationControllerClosure;
    }

    public void setUpdateTotalBadgesCountClosure(ExecuteWithParamOnViewClosure<Integer> updateTotalBadgesCountClosure) {
        this.updateTotalBadgesCountClosure = updateTotalBadgesCountClosure;
    }


    /**
     * Shows the actor of the menu item at the given position and marks it as selected.
     *
     * @param itemPosition Position of selected item
     */
    public synchronized void navigateToPosition(@Nonnull SectionScrollView.ItemPositionTuple itemPosition) {
        // Example: a tuple (1, HEADER_POSITION) resolves to the header of the second section, and
        // (0, 2) to the third item of the first section. The actor is created on first use and
        // cached on the item with this menu as its parent. Items without an actor id change
        // nothing.
        MenuNavigationActorObjects.MenuItem menuItem;
        if (itemPosition.getItemPosition() == SectionScrollView.ItemPositionTuple.HEADER_POSITION) {
            menuItem = sections.get(itemPosition.getSectionPosition()).getHeader();
        } else {
            menuItem = sections.get(itemPosition.getSectionPosition()).getChildItems().get(itemPosition.getItemPosition());
        }

        if (menuItem != null && menuItem.getActorId() != null) {
            if (menuItem.getActor() == null) {
                BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(menuItem.getActorId());
                actor.setParent(this);
                menuItem.setActor(actor);
                setChildNavigationController(actor);
            } else {
                setChildNavigationController(menuItem.getActor());
            }
            setSelectedActorId(menuItem.getActorId());
        }
    }

    /**
     * Shows the footer's actor like a menu item, but leaves selectedActorId and the highlight
     * unchanged.
     */
    public synchronized void navigateToFooter() {
        if (getMenuFooter() != null && getMenuFooter().getActorId() != null) {
            setNavigateToOtherActor(false);
            if (getMenuFooter().getActor() == null) {
                BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(getMenuFooter().getActorId());
                actor.setParent(this);
                getMenuFooter().setActor(actor);
                setChildNavigationController(actor);
            } else {
                setChildNavigationController(getMenuFooter().getActor());
            }
        }
    }

    /**
     * Inaccessible items are dropped. An item with an actor id and no badge id gets the badge id
     * of a new badge manager when its target configuration is named after MenuListActor or
     * BottomNavigationActor, and that manager is kept so it can be skipped when totals are
     * counted.
     */
    private void pushItemToSection(@Nonnull MenuNavigationActorObjects.Section section, @Nonnull MenuNavigationActorObjects.MenuItem sectionItem) {
        if ((isItemAccessible(sectionItem.getAllowedGroups(), sectionItem.getForbiddenGroups()))) {
            if (sectionItem.getActorId() != null && (sectionItem.getBadgeId() == null || sectionItem.getBadgeId().isEmpty())) {
                ActorConfiguration actorConfiguration = NavigationActorUtils.getActorConfiguration(sectionItem.getActorId());
                if (actorConfiguration.getName().equals(MenuListActor.class.getSimpleName())) {
                    MenuListActorBadgesManager childMenuListActorBadgesManager = MenuListActorBadgesManager.getNewInstance(actorConfiguration);
                    String menuListActorBadgeId = childMenuListActorBadgesManager.getBadgeId();
                    sectionItem.setBadgeId(menuListActorBadgeId);
                    actorBadgesManagers.add(childMenuListActorBadgesManager);
                } else if (actorConfiguration.getName().equals(BottomNavigationActor.class.getSimpleName())) {
                    BottomNavigationActorBadgesManager bottomNavigationActorBadgeManager = BottomNavigationActorBadgesManager.getNewInstance(actorConfiguration);
                    String bottomNavigationActorBadge = bottomNavigationActorBadgeManager.getBadgeId();
                    sectionItem.setBadgeId(bottomNavigationActorBadge);
                    actorBadgesManagers.add(bottomNavigationActorBadgeManager);
                }
            }
            section.getChildItems().add(sectionItem);
            sectionItem.setParentSection(section);
        }
    }

    private void pushHeaderToSection(@Nonnull MenuNavigationActorObjects.Section section, @Nonnull MenuNavigationActorObjects.MenuItem sectionItem) {
        // The access check has already been done by the section deserializer.
        section.setHeader(sectionItem);
        sectionItem.setParentSection(section);
    }

    /**
     * Each call builds a new stack and view, calls onNavigatingTo at once, and waits for the
     * view's resume to run onNavigatedTo, push the actor and open any pending link on a background
     * thread. The tuple is stored before it is shown, so getChildNavigationController returns the
     * new stack even while it is still empty.
     */
    private void setChildNavigationController(@Nullable final BaseNavigationActor navigationActor) {
        // Cleared first so that links requested during the switch wait until the new child is
        // ready.
        childNavigationControllerResumed = false;
        final StackNavigationActor stackNavigationActor = new StackNavigationActor();
        final NavigationActorView view = DependencyResolver.resolve(stackNavigationActor);
        stackNavigationActor.setParent(this);
        stackNavigationActor.onNavigatingTo();
        view.addResumeListener(new ViewResumeListener() {
            @Override
            public boolean onResume() {
                ThreadExecutorManager.getInstance().submitBackgroundThread(MenuNavigationActor.this.getActor(), new Runnable() {
                    @Override
                    public void run() {
                        stackNavigationActor.onNavigatedTo();
                        if (navigationActor != null) {
                            stackNavigationActor.navigateTo(navigationActor);
                        }
                        childNavigationControllerResumed = true;
                        MenuNavigationActor.this.openRequestedLink();
                    }
                });
                return true;
            }
        });
        childNavigationController = new NavigationActorUtils.ActorViewTuple(stackNavigationActor, view);
        showNavigationControllerClosure.execute(childNavigationController);
    }

    /**
     * There are three outcomes. A changed actor class gives a new instance. Changed configuration
     * updates the parameters of tab or bottom containers and then tries tryUpdate(true), falling
     * back to a new instance if that fails. Unchanged containers only get refreshed with
     * tryUpdate(false).
     */
    private void updateMenuItem(MenuNavigationActorObjects.MenuItem menuItem) {
        if (menuItem != null && menuItem.getActor() != null) {
            BaseNavigationActor oldActor = menuItem.getActor();
            if (NavigationActorUtils.isActorClassChanged(menuItem.getActor())) {
                menuItem.setActor(NavigationActorUtils.getNavigationActor(menuItem.getActor().getActorId()));
            } else {
                if (NavigationActorUtils.isActorConfigurationChanged(menuItem.getActor())) {
                    if (menuItem.getActor() instanceof TabsNavigationActor || menuItem.getActor() instanceof BottomNavigationActor) {
                        BaseNavigationActor newActor = NavigationActorUtils.updateActorParams(menuItem.getActor());
                        // The updated actor replaces the old one only when it is no longer a tab
                        // or bottom container; otherwise the existing instance is kept and updated
                        // in place.
                        if (!(newActor instanceof TabsNavigationActor || newActor instanceof BottomNavigationActor)) {
                            menuItem.setActor(newActor);
                        }
                    }
                    if (!menuItem.getActor().tryUpdate(true)) {
                        menuItem.setActor(NavigationActorUtils.getNavigationActor(menuItem.getActor().getActorId()));
                    }
                } else {
                    if (menuItem.getActor() instanceof TabsNavigationActor || menuItem.getActor() instanceof BottomNavigationActor) {
                        menuItem.getActor().tryUpdate(false);
                    }
                }
            }
            // A replacement actor gets this menu as parent, as navigateToPosition gives a new one.
            if (menuItem.getActor() != oldActor) {
                menuItem.getActor().setParent(this);
            }
        }
    }

    public void navigateToOtherActor(BaseNavigationActor actor) {
        // The flag is set before the child is built so that onNavigatedTo will not restore the old
        // selection. selectedActorId itself is kept.
        setNavigateToOtherActor(true);
        setChildNavigationController(actor);
        getChangeSelectedMenuItemClosure().execute(null);
    }

    private void setBackgroundColor(@Nonnull String backgroundColor) {
        this.backgroundColor.setAndroidValue(backgroundColor);
    }

    public void setOnOptionsItemSelectedClosure(@Nonnull ExecuteWithParamReturnOnViewClosure<Boolean, MenuItem> onOptionsItemSelectedClosure) {
        this.onOptionsItemSelectedClosure = onOptionsItemSelectedClosure;
    }

    public void setChangeSelectedMenuItemClosure(@Nonnull ExecuteWithParamOnViewClosure<SectionScrollView.ItemPositionTuple> changeSelectedMenuItemClosure) {
        this.changeSelectedMenuItemClosure = changeSelectedMenuItemClosure;
    }

    @Nonnull
    public ExecuteWithParamOnViewClosure<SectionScrollView.ItemPositionTuple> getChangeSelectedMenuItemClosure() {
        return changeSelectedMenuItemClosure;
    }

    private void addSection(@Nonnull MenuNavigationActorObjects.Section section) {
        // Sections the user's groups cannot access are dropped whole, along with all their items.
        if (isItemAccessible(section.getAllowedGroups(), section.getForbiddenGroups())) {
            sections.add(section);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Wrapped methods">
    public void ShowWebFormLogin() {
        // Once login finishes, whatever the result, the menu is rebuilt from configuration and the
        // view refreshed, so that group-based filtering reflects the new user.
        AuthenticationManager.getInstance().login(new AuthenticationResultClosure() {
            @Override
            public void authenticationResult(@Nonnull AuthenticationResult authenticationResult) {
                authenticationResult.isAuthenticationSuccess();
                MenuNavigationActor.this.initParams();
                refreshViewClosure.execute();
            }
        });
    }

    @Nullable
    public String getBackgroundColor() {
        if (backgroundColor == null) {
            return null;
        } else {
            if (backgroundColor.getAndroidValue().isEmpty()) {
                backgroundColor.setAndroidValue(DEFAULT_BACKGROUND_COLOR);
            }
            return backgroundColor.getAndroidValue();
        }
    }

    private void setSectionDividerColor(String sectionDividerColor) {
        this.sectionDividerColor.setAndroidValue(sectionDividerColor);
    }

    public void setGetItemPositionByActorIdClosure(@Nonnull ExecuteWithParamReturnOnViewClosure<SectionScrollView.ItemPositionTuple, Integer> getItemPositionByActorIdClosure) {
        this.getItemPositionByActorIdClosure = getItemPositionByActorIdClosure;
    }

    /**
     * @return ID of the selected menu item's actor, or null
     */
    @Override
    @Nullable
    public Integer getSelectedActorId() {
        return selectedActorId;
    }

    public void setSelectedActorId(@Nullable Integer selectedActorId) {
        // Choosing a menu actor ends any outside-actor state, so onNavigatedTo will restore this
        // selection.
        this.selectedActorId = selectedActorId;
        setNavigateToOtherActor(false);
    }

    @Nullable
    public MenuNavigationActorObjects.MenuFooter getMenuFooter() {
        return menuFooter;
    }

    private void setMenuFooter(@Nonnull MenuNavigationActorObjects.MenuFooter menuFooter) {
        this.menuFooter = menuFooter;
    }

    @Nonnull
    public List<MenuNavigationActorObjects.Section> getSections() {
        return sections;
    }

    private void setSections(@Nonnull List<MenuNavigationActorObjects.Section> sections) {
        for (MenuNavigationActorObjects.Section section : sections) {
            addSection(section);
        }
    }

    @Nullable
    public NavigationActorUtils.ActorViewTuple getChildNavigationController() {
        return childNavigationController;
    }

    @Nullable
    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(@Nonnull String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    @Nonnull
    public String getSectionDividerColor() {
        if (sectionDividerColor.getAndroidValue().isEmpty()) {
            sectionDividerColor.setAndroidValue(DEFAULT_SECTION_DIVIDER_COLOR);
        }
        return sectionDividerColor.getAndroidValue();
    }

    public void setNavigateToOtherActor(boolean navigateToOtherActor) {
        this.navigateToOtherActor = navigateToOtherActor;
    }

    public boolean isNavigateToOtherActor() {
        return navigateToOtherActor;
    }

    public String getBadgeBackgroundColor() {
        if (badgeBackgroundColor.getAndroidValue().isEmpty()) {
            badgeBackgroundColor.setAndroidValue(DEFAULT_BADGE_BACKGROUND_COLOR);
        }
        return badgeBackgroundColor.getAndroidValue();
    }

    private void setBadgeBackgroundColor(String badgeBackgroundColor) {
        this.badgeBackgroundColor.setAndroidValue(badgeBackgroundColor);
    }

    public String getBadgeForegroundColor() {
        if (badgeForegroundColor.getAndroidValue().isEmpty()) {
            badgeForegroundColor.setAndroidValue(DEFAULT_BADGE_FOREGROUND_COLOR);
        }
        return badgeForegroundColor.getAndroidValue();
    }

    private void setBadgeForegroundColor(String badgeForegroundColor) {
        this.badgeForegroundColor.setAndroidValue(badgeForegroundColor);
    }

    public static void addBadgeListener(@Nonnull final String badgeId, @Nonnull final UpdateBadgeListener badgeListener) {
        // Listeners are grouped per badge id. A listener that the queue's contains check already
        // finds is not added again.
        if (updateBadgeListeners.containsKey(badgeId)) {
            if (!updateBadgeListeners.get(badgeId).contains(badgeListener)) {
                updateBadgeListeners.get(badgeId).add(badgeListener);
            }
        } else {
            updateBadgeListeners.put(badgeId, new LinkedBlockingQueue<UpdateBadgeListener>() {{
                add(badgeListener);
            }});
        }
    }

    public static void removeBadgeListener(@Nonnull String badgeId, @Nonnull final UpdateBadgeListener badgeListener) {
        if (updateBadgeListeners.containsKey(badgeId) && updateBadgeListeners.get(badgeId).contains(badgeListener)) {
            updateBadgeListeners.get(badgeId).remove(badgeListener);
            // A badge id with no listeners left is removed, so badgeUpdated stops handling that id
            // and totals stop counting it.
            if (updateBadgeListeners.get(badgeId).size() == 0) {
                updateBadgeListeners.removeKey(badgeId);
            }
        }
    }

    private void notifyBadgesListeners(@Nonnull String badgeId, int badgeValue) {
        if (updateBadgeListeners.containsKey(badgeId)) {
            // Listeners are called one after another on the caller's thread.
            for (UpdateBadgeListener updateBadgeListener : updateBadgeListeners.get(badgeId)) {
                updateBadgeListener.badgeUpdated(badgeId, badgeValue);
            }
        }
    }

    private void updateExistBadges() {
        // Only badges with a nonzero stored value notify their listeners, but the total is always
        // pushed, even when it is 0. Example: a=0, b=3 and c=2 notify b and c and push 5.
        int totalBadgesCount = 0;
        for (Map.Entry<String, LinkedBlockingQueue<UpdateBadgeListener>> badgeListener : updateBadgeListeners) {
            String badgeId = badgeListener.getKey();
            int badgeValue = BadgesManager.getInstance().getBadgeValue(badgeId);
            if (badgeValue != 0) {
                totalBadgesCount = totalBadgesCount + BadgesManager.getInstance().getBadgeValue(badgeId);
                notifyBadgesListeners(badgeId, badgeValue);
            }
        }
        if (updateTotalBadgesCountClosure != null) {
            updateTotalBadgesCountClosure.execute(totalBadgesCount);
        }
    }

    // </editor-fold>
}
