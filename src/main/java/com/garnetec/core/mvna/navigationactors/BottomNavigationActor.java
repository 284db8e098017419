/*
 * Lets the user move between a bottom bar of 2 to 5 tabs, each backed by a child navigation actor
 * read from the configuration's "tabs" JSON. initParams parses colours, start ids and tabs, and
 * drops tabs the user's groups may not see. The view layer sets two closures: one selects a tab by
 * actor id, the other refreshes the views. The actor calls them from navigation, update and
 * URL-open requests. Global badge counts go from one listener registered with BadgesManager to
 * per-badge queues of tab-view listeners. A tab's stack view is held in its tuple's navigation
 * controller tuple. Setting that to null makes the view layer build it again.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.mvna.interfaces.BackPressedHandler;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.interfaces.UrlOpenController;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.BottomNavigationActorObjects;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.badges.BadgesManager;
import com.garnetec.core.utilities.badges.MenuListActorBadgesManager;
import com.garnetec.core.utilities.badges.UpdateBadgeListener;
import com.garnetec.core.utilities.classes.LinkedBlockingMap;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class BottomNavigationActor extends BaseNavigationActor implements BackPressedHandler, UrlOpenController {

    /**
     * Used only as the log tag for the errors that parsing and tab building write.
     */
    private static final String TAG = TabsNavigationActor.class.getSimpleName();

    /**
     * Keys read from jsonDictionary in initParams. The public ones are also read by other classes.
     */
    private static final String JSON_START_ACTOR_KEY = "startActorId";
    private static final String JSON_START_ACTORS_KEY = "startActorIds";
    public static final String JSON_TABS_KEY = "tabs";
    public static final String JSON_TAB_ACTOR_ID_KEY = "actorId";
    private static final String JSON_TAB_ACTOR_TITLE_KEY = "title";
    private static final String JSON_TAB_ACTOR_ICON_SECTION_KEY = "icon";
    private static final String JSON_TAB_ACTOR_ICON_KEY = "android";
    public static final String JSON_TAB_BADGE_ID_KEY = "badgeId";
    public static final String JSON_TAB_ALLOWED_GROUPS_KEY = "allowedGroups";
    public static final String JSON_TAB_FORBIDDEN_GROUPS_KEY = "forbiddenGroups";
    private static final String JSON_BACKGROUND_COLOR_KEY = "backgroundColor";
    private static final String JSON_FOREGROUND_COLOR_KEY = "foregroundColor";
    private static final String JSON_ACTIVE_FOREGROUND_COLOR_KEY = "activeItemForegroundColor";
    private static final String JSON_BADGE_BACKGROUND_COLOR_KEY = "badgeBackgroundColor";
    private static final String JSON_BADGE_FOREGROUND_COLOR_KEY = "badgeForegroundColor";

    /**
     * Fallback colour strings used when a key is missing or empty, and also passed as the fallback
     * to ColorUtils.parseColor.
     */
    private static final String DEFAULT_FOREGROUND_COLOR = "#8E8E93";
    private static final String DEFAULT_BACKGROUND_COLOR = "#FFFFFF";
    private static final String DEFAULT_BADGE_BACKGROUND_COLOR = "#FFFF5252";
    private static final String DEFAULT_BADGE_FOREGROUND_COLOR = "#FFFFFFFF";

    /**
     * Inclusive bounds on the number of visible tabs. They are checked after the group filter, so
     * hidden tabs do not count.
     */
    private static final int MINIMUM_TAB_COUNT = 2;
    private static final int MAXIMUM_TAB_COUNT = 5;

    /**
     * Colour ints set by initParams and read by the view layer through the getters.
     */
    private int foregroundColor;
    private int backgroundColor;
    private int activeForegroundColor;
    private int badgeForegroundColor;
    private int badgeBackgroundColor;


    /**
     * Stays null until the view layer calls setSelectedActorId. While it is null, navigation falls
     * back to the start actor.
     */
    @Nullable
    private Integer selectedActorId;

    /**
     * Tabs in bar order. A position here is the tab's index in the bar. Emptied at the start of
     * each initParams.
     */
    @Nonnull
    private List<BottomNavigationActorObjects.TabInfoTuple> childTabActors = new LinkedList<>();

    /**
     * Single start tab id. Left null when none is configured; getStartActorId then turns it into
     * 0.
     */
    private Integer startActorId;
    /**
     * Candidate start ids in priority order. The first one that matches a visible tab replaces
     * startActorId.
     */
    private Integer[] startActorIds;
    /**
     * Set by the view layer and run at the end of every tryUpdate.
     */
    private ExecuteOnViewClosure refreshViewClosure;
    /**
     * Set by the view layer. Every tab switch the actor asks for goes through this closure, so
     * with no closure set none happens.
     */
    private ExecuteWithParamOnViewClosure<Integer> selectTabByActorIdClosure;

    /**
     * Built only for a MenuListActor tab that has no configured badge id. A later such tab
     * replaces it.
     */
    private MenuListActorBadgesManager menuListActorBadgesManager;

    /**
     * Badge id to tab-view listeners. An entry is removed when its queue empties, so the key set
     * lists exactly the badges some view is watching.
     */
    private LinkedBlockingMap<String, LinkedBlockingQueue<UpdateBadgeListener>> updateBadgeListeners = new LinkedBlockingMap<>();

    //used at messageListActor like initial actor in tab
    private BaseNavigationActor requiredActorAfterOpenTab;

    /**
     * Set to true by initParams when any parsed tab has no title or an icon link. Neither is set
     * back to false there.
     */
    private boolean noTitleMode = false;
    private boolean iconsMode = false;

    // Registered with the global badge manager once per actor instance.
    @Nullable
    private UpdateBadgeListener badgesListener;

    /**
     * Selects the tab to show: the current one if set, else the start tab (0 if none was set). It
     * registers the global badge listener on first call only. Then it pushes the current non-zero
     * counts to the listeners already attached.
     */
    @Override
    public void onNavigatedTo() {
        // Both branches need the closure. With no view attached, no tab is selected and only the
        // badge work runs.
        if (getSelectedActorId() == null && selectTabByActorIdClosure != null) {
            selectTabByActorIdClosure.execute(getStartActorId());
        } else if (getSelectedActorId() != null && selectTabByActorIdClosure != null) {
            selectTabByActorIdClosure.execute(getSelectedActorId());
        }

        // Checking for null keeps a second arrival from adding a second global listener, which
        // would deliver each update twice.
        if (badgesListener == null) {
            badgesListener = new UpdateBadgeListener() {
                @Override
                public void badgeUpdated(@Nonnull String badgeCode, int badgeValue) {
                    // Updates for badges that no tab view here watches are dropped.
                    if (updateBadgeListeners.containsKey(badgeCode)) {
                        notifyBadgesListeners(badgeCode, badgeValue);
                    }
                }
            };
            BadgesManager.getInstance().addBadgesListener(badgesListener);
        }

        // Counts that changed while this actor was away reach the views here. Later changes arrive
        // through badgesListener.
        updateExistBadges();
    }

    /**
     * Passes the back-navigation event on to the selected tab's stack actor. The stack actor must
     * already exist, so a tab whose view was never built gets no event.
     */
    @Override
    public void onNavigatedBackTo() {
        super.onNavigatedBackTo();
        if (getSelectedActorId() != null) {
            // getPositionByActorId returns 0 for an unknown id, so a stale selection forwards to
            // the first tab.
            int selectPosition = getPositionByActorId(getSelectedActorId());
            BottomNavigationActorObjects.TabInfoTuple tuple = getTabInfoTupleByPosition(selectPosition);
            if (tuple != null && tuple.getNavigationControllerTuple() != null) {
                tuple.getNavigationControllerTuple().getActor().onNavigatedBackTo();
            }
        }

    }

    /**
     * Parses the configuration into colours, start ids and tabs. It returns true only when the
     * tabs key exists, 2 to 5 tabs remain after the group filter, and every tab read had an actor
     * id. Any exception while reading tabs is logged and gives false.
     */
    @Override
    protected boolean initParams() {
        super.initParams();
        // Keeps tabs from an earlier parse from piling up when parameters are read again.
        childTabActors.clear();

        //Setup start actor
        if (jsonDictionary.containsKey(JSON_START_ACTOR_KEY)) {
            // A non-numeric value is logged, and startActorId keeps its earlier value, which may
            // be null.
            try {
                setStartActorId(Integer.parseInt(jsonDictionary.get(JSON_START_ACTOR_KEY)));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        //Setup start actors
        if (jsonDictionary.containsKey(JSON_START_ACTORS_KEY)) {
            try {
                // Expects a JSON array of integers. A parse failure leaves startActorIds
                // unchanged.
                setStartActorIds(new Gson().<Integer[]>fromJson(jsonDictionary.get(JSON_START_ACTORS_KEY), new TypeToken<Integer[]>() {
                }.getType()));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        int defaultForegroundColor = ColorUtils.parseColor(DEFAULT_FOREGROUND_COLOR);
        int defaultBackgroundColor = ColorUtils.parseColor(DEFAULT_BACKGROUND_COLOR);
        // The active tab falls back to the actor's accent colour, not to a fixed constant.
        int defaultActiveForegroundColor = getAccentColor();

        //Setup foregroundColor
        if (jsonDictionary.containsKey(JSON_FOREGROUND_COLOR_KEY) && !jsonDictionary.get(JSON_FOREGROUND_COLOR_KEY).isEmpty()) {
            // A non-empty value goes through parseColor with a fallback. An exception is logged
            // and leaves the field unchanged, so it keeps its earlier value (0 on a first parse).
            // The same pattern is used for each of the five colours.
            try {
                setForegroundColor(ColorUtils.parseColor(jsonDictionary.get(JSON_FOREGROUND_COLOR_KEY), defaultForegroundColor));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        } else {
            setForegroundColor(defaultForegroundColor);
        }

        //Setup backgroundColor
        if (jsonDictionary.containsKey(JSON_BACKGROUND_COLOR_KEY) && !jsonDictionary.get(JSON_BACKGROUND_COLOR_KEY).isEmpty()) {
            try {
                setBackgroundColor(ColorUtils.parseColor(jsonDictionary.get(JSON_BACKGROUND_COLOR_KEY), defaultBackgroundColor));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        } else {
            setBackgroundColor(defaultBackgroundColor);
        }

        //Setup activeItemForegroundColor
        if (jsonDictionary.containsKey(JSON_ACTIVE_FOREGROUND_COLOR_KEY) && !jsonDictionary.get(JSON_ACTIVE_FOREGROUND_COLOR_KEY).isEmpty()) {
            try {
                setActiveForegroundColor(ColorUtils.parseColor(jsonDictionary.get(JSON_ACTIVE_FOREGROUND_COLOR_KEY), defaultActiveForegroundColor));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        } else {
            setActiveForegroundColor(defaultActiveForegroundColor);
        }

        //Setup badge background color
        if (jsonDictionary.containsKey(JSON_BADGE_BACKGROUND_COLOR_KEY) && !jsonDictionary.get(JSON_BADGE_BACKGROUND_COLOR_KEY).isEmpty()) {
            try {
                setBadgeBackgroundColor(ColorUtils.parseColor(jsonDictionary.get(JSON_BADGE_BACKGROUND_COLOR_KEY), ColorUtils.parseColor(DEFAULT_BADGE_BACKGROUND_COLOR)));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        } else {
            setBadgeBackgroundColor(ColorUtils.parseColor(DEFAULT_BADGE_BACKGROUND_COLOR));
        }

        //Setup badge foreground color
        if (jsonDictionary.containsKey(JSON_BADGE_FOREGROUND_COLOR_KEY) && !jsonDictionary.get(JSON_BADGE_FOREGROUND_COLOR_KEY).isEmpty()) {
            try {
                setBadgeForegroundColor(ColorUtils.parseColor(jsonDictionary.get(JSON_BADGE_FOREGROUND_COLOR_KEY), ColorUtils.parseColor(DEFAULT_BADGE_FOREGROUND_COLOR)));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        } else {
            setBadgeForegroundColor(ColorUtils.parseColor(DEFAULT_BADGE_FOREGROUND_COLOR));
        }

        //Setup tabs
        if (jsonDictionary.containsKey(JSON_TABS_KEY)) {
            // The whole tabs block is in one try. Malformed JSON, a non-object entry, or an icon
            // section with no "android" member fails all tabs together.
            try {
                JsonArray jsonArray = new JsonParser().parse(jsonDictionary.get(JSON_TABS_KEY)).getAsJsonArray();
                // Ids of tabs that passed the group check, in order. Start-id candidates are
                // matched against this list.
                List<Integer> actorsIdListAll = new LinkedList<>();
                // false when a tab without actor id stops the parsing
                boolean allTabsHaveActor = true;
                // Reads actorId, badgeId, title, icon and group lists from each entry. JSON nulls
                // and missing keys are both treated as absent.
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                    Integer actorId = null;
                    if (jsonObject.has(JSON_TAB_ACTOR_ID_KEY) && !jsonObject.get(JSON_TAB_ACTOR_ID_KEY).isJsonNull()) {
                        actorId = jsonObject.get(JSON_TAB_ACTOR_ID_KEY).getAsInt();
                    }
                    String badgeId = null;
                    if (jsonObject.has(JSON_TAB_BADGE_ID_KEY) && !jsonObject.get(JSON_TAB_BADGE_ID_KEY).isJsonNull()) {
                        badgeId = jsonObject.get(JSON_TAB_BADGE_ID_KEY).getAsString();
                    }
                    String title = null;
                    if (jsonObject.has(JSON_TAB_ACTOR_TITLE_KEY) && !jsonObject.get(JSON_TAB_ACTOR_TITLE_KEY).isJsonNull()) {
                        title = jsonObject.get(JSON_TAB_ACTOR_TITLE_KEY).getAsString();
                    }
                    JsonObject icon = null;
                    if (jsonObject.has(JSON_TAB_ACTOR_ICON_SECTION_KEY) && !jsonObject.get(JSON_TAB_ACTOR_ICON_SECTION_KEY).isJsonNull()) {
                        icon = jsonObject.get(JSON_TAB_ACTOR_ICON_SECTION_KEY).getAsJsonObject();
                    }

                    String iconLink = null;
                    if (icon != null) {
                        // The icon section must contain the "android" member. If it is missing,
                        // get returns null and the call fails into the outer catch.
                        iconLink = icon.get(JSON_TAB_ACTOR_ICON_KEY).getAsString();
                    }

                    List<String> allowedGroups = null;
                    List<String> forbiddenGroups = null;

                    // Group lists are kept null when the key is missing. null and an empty list
                    // may mean different things to checkAccessByGroup.
                    if (jsonObject.has(JSON_TAB_ALLOWED_GROUPS_KEY)) {
                        allowedGroups = new Gson().fromJson(jsonObject.get(JSON_TAB_ALLOWED_GROUPS_KEY), new TypeToken<List<String>>() {
                        }.getType());
                    }
                    if (jsonObject.has(JSON_TAB_FORBIDDEN_GROUPS_KEY)) {
                        forbiddenGroups = new Gson().fromJson(jsonObject.get(JSON_TAB_FORBIDDEN_GROUPS_KEY), new TypeToken<List<String>>() {
                        }.getType());
                    }

                    // A tab with no actor id stops the loop. Tabs already pushed are kept, but the
                    // final result is false whatever the count.
                    if (actorId == null) {
                        allTabsHaveActor = false;
                        break;
                    }
                    // The title and icon modes are decided before the access check, so a hidden
                    // tab can still switch them on.
                    if (title == null || title.isEmpty()) {
                        setNoTitleMode(true);
                    }
                    if (iconLink != null && !iconLink.isEmpty()) {
                        setIconsMode(true);
                    }

                    if (actorId != null) {
                        // A MenuListActor tab with no badge id takes the id generated by a new
                        // MenuListActorBadgesManager built from its configuration. This lets the
                        // tab show a badge.
                        ActorConfiguration actorConfig = NavigationActorUtils.getActorConfiguration(actorId);
                        if (actorConfig.getName().equals(MenuListActor.class.getSimpleName()) &&
                                (badgeId == null || badgeId.isEmpty())) {
                            menuListActorBadgesManager = MenuListActorBadgesManager.getNewInstance(actorConfig);
                            badgeId = menuListActorBadgesManager.getBadgeId();
                        }
                    }

                    BottomNavigationActorObjects.TabInfoTuple tuple =
                            new BottomNavigationActorObjects.TabInfoTuple(
                                    actorId,
                                    badgeId,
                                    title,
                                    iconLink,
                                    allowedGroups,
                                    forbiddenGroups);
                    // Only tabs the user's groups allow are built and counted. For example, with 6
                    // configured tabs and 2 forbidden, 4 remain, which passes the range check.
                    if (AuthenticationManager.getInstance().checkAccessByGroup(tuple.getAllowedGroups(), tuple.getForbiddenGroups())) {
                        pushTabItem(tuple);
                        actorsIdListAll.add(actorId);
                    }
                }
                // Example: a single visible tab gives count 1, which is below 2, so the error is
                // logged and false is returned. The bar is not shown.
                if (childTabActors.size() < MINIMUM_TAB_COUNT || childTabActors.size() > MAXIMUM_TAB_COUNT) {
                    GarnetecLogger.logError(TAG, "Bottom tabs error, current count:" + childTabActors.size()
                            + " min:" + MINIMUM_TAB_COUNT + " max:" + MAXIMUM_TAB_COUNT);
                    return false;
                }
                // Example: startActorIds [7, 4] and visible ids [4, 9]. 7 is skipped, 4 matches
                // and becomes startActorId. With no match, startActorId stays as parsed.
                if (getStartActorIds() != null && getStartActorIds().length > 0) {
                    for (int i = 0; i < getStartActorIds().length; i++) {
                        int startActorIdCandidate = getStartActorIds()[i];
                        //if collection contains more than one startActorsIds  - device open first finded in collection
                        if (actorsIdListAll.contains(startActorIdCandidate)) {
                            setStartActorId(startActorIdCandidate);
                            break;
                        }
                    }
                }
                // False here means parsing stopped early at a tab with no actor id.
                return allTabsHaveActor;
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
                return false;
            }
        } else {
            // Without a tabs key this actor cannot work, so initialisation fails.
            return false;
        }
    }

    /**
     * A non-forced update compares each tab actor with the current configuration. It rebuilds or
     * updates the actor in place. Nulling the controller tuple makes the view layer recreate that
     * tab's stack view. A forced update skips that pass and only refreshes. The result is always
     * true.
     */
    @Override
    public boolean tryUpdate(boolean forceUpdate) {
        if (!forceUpdate) {
            for (int i = 0; i < childTabActors.size(); i++) {
                BottomNavigationActorObjects.TabInfoTuple actorTupleInfo = childTabActors.get(i);
                BaseNavigationActor navigationActor = actorTupleInfo.getActor();
                // When the configured class changed, the old instance cannot be reused. A new one
                // is built from the same actor id and attached as a tab.
                if (NavigationActorUtils.isActorClassChanged(navigationActor)) {
                    //actor will replaced
                    actorTupleInfo.setActor(prepareTabActor(NavigationActorUtils.getNavigationActor(navigationActor.getActorId())));
                    actorTupleInfo.setNavigationControllerTuple(null);
                    childTabActors.set(i, actorTupleInfo);
                } else if (NavigationActorUtils.isActorConfigurationChanged(navigationActor)) {
                    // A container actor may change into a non-container after its parameters are
                    // updated. In that case the returned actor replaces it and the in-place update
                    // is skipped.
                    if (navigationActor instanceof TabsNavigationActor ||
                            navigationActor instanceof BottomNavigationActor ||
                            navigationActor instanceof SegmentedNavigationActor) {
                        BaseNavigationActor navActor = NavigationActorUtils.updateActorParams(navigationActor);
                        if (!(navActor instanceof TabsNavigationActor) &&
                                !(navActor instanceof BottomNavigationActor) &&
                                !(navActor instanceof SegmentedNavigationActor)) {
                            actorTupleInfo.setActor(prepareTabActor(navActor));
                            actorTupleInfo.setNavigationControllerTuple(null);
                            childTabActors.set(i, actorTupleInfo);
                            continue;
                        }
                    }
                    // An actor kept in place is updated. If that update fails, the tab gets a
                    // freshly built actor and its stack view is dropped.
                    if (!navigationActor.tryUpdate(true)) {
                        // The tab keeps its position and actor id. Only the actor object and its
                        // view are renewed.
                        actorTupleInfo.setActor(prepareTabActor(NavigationActorUtils.getNavigationActor(navigationActor.getActorId())));
                        actorTupleInfo.setNavigationControllerTuple(null);
                        childTabActors.set(i, actorTupleInfo);
                    }
                }
            }
        }
        // The refresh builds the tab views later, on the UI thread; each new tab view gets the
        // current count when it adds its badge listener.
        if (refreshViewClosure != null) {
            // Runs even when nothing changed, so the views always rebuild after an update call.
            refreshViewClosure.execute();
        }
        return true;
    }

    /**
     * Back presses go to the selected tab's stack actor, which must implement BackPressedHandler
     * or the cast fails. With no selection or no built stack it returns false, leaving the press
     * to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (getSelectedActorId() != null) {
            int selectPosition = getPositionByActorId(getSelectedActorId());
            BottomNavigationActorObjects.TabInfoTuple tuple = getTabInfoTupleByPosition(selectPosition);
            if (tuple != null && tuple.getNavigationControllerTuple() != null) {
                return ((BackPressedHandler) tuple.getNavigationControllerTuple().getActor()).onBackPressed();
            }
        }
        return false;
    }

    /**
     * First looks for a tab whose stack already shows the requested actor on top, matched by actor
     * hash, and switches to it. Otherwise it routes the request. A messenger chat goes to the
     * chat-list tab, other URL pushes go to the parent controller, and non-URL requests go into
     * the selected tab's stack. clearStack is not read.
     */
    @Override
    public void openRequestedActor(@Nonnull BaseNavigationActor navigationActor, boolean clearStack, boolean pushUrl) {
        // Set only when a matching tab was found and the switch closure existed. With no closure
        // the search goes on and routing still happens.
        boolean foundActorAtPaywall = false;
        // Records a tab whose stack starts with a MessengerChatListActor. The scan stops at a
        // match, so only tabs before it are checked.
        BottomNavigationActorObjects.TabInfoTuple messageListTab = null;
        for (BottomNavigationActorObjects.TabInfoTuple tuple : getChildTabActors()) {
            BaseNavigationActor topActor = tuple.getActor();
            BaseNavigationActor firstActor = tuple.getActor();
            // A tab with no built stack is checked through its own root actor for both top and
            // first.
            if (tuple.getNavigationControllerTuple() != null) {
                topActor = ((StackNavigationActor) tuple.getNavigationControllerTuple().getActor()).getTopActor();
                firstActor = ((StackNavigationActor) tuple.getNavigationControllerTuple().getActor()).getFirstActor();
            }
            if (firstActor != null && firstActor instanceof MessengerChatListActor) {
                messageListTab = tuple;
            }
            if (topActor != null && topActor.getActorHash().equals(navigationActor.getActorHash())) {
                if (selectTabByActorIdClosure != null) {
                    foundActorAtPaywall = true;
                    selectTabByActorIdClosure.execute(tuple.getActorId());
                    break;
                }
            }
        }
        //navigate request to correct navigationActor
        if (!foundActorAtPaywall) {
            // A URL push with no parent controller falls through to the branch that pushes into
            // the current tab.
            if (pushUrl && getNavigationController() != null) {
                if (messageListTab != null && navigationActor instanceof MessengerChatActor) {
                    // If the chat-list tab's stack exists, the tab is selected and the chat is
                    // pushed onto that stack at once.
                    if (messageListTab.getNavigationControllerTuple() != null && selectTabByActorIdClosure != null) {
                        selectTabByActorIdClosure.execute(messageListTab.getActorId());
                        ((NavigationController) messageListTab.getNavigationControllerTuple().getActor()).navigateTo(navigationActor);
                    } else {
                        if (selectTabByActorIdClosure != null) {
                            // The stack is not built yet, so the chat is stored for the view layer
                            // to read via getRequiredActorAfterOpenTab once the tab opens. It is
                            // stored only when the switch closure exists.
                            setRequiredActorAfterOpenTab(navigationActor);
                            selectTabByActorIdClosure.execute(messageListTab.getActorId());
                        }
                    }
                } else {
                    getNavigationController().navigateTo(navigationActor);
                }
            } else {
                //push actor into the current tab stack
                if (getSelectedActorId() != null) {
                    // The push is skipped when nothing is selected or the tab's stack view is not
                    // built yet.
                    int selectPosition = getPositionByActorId(getSelectedActorId());
                    BottomNavigationActorObjects.TabInfoTuple tuple = getTabInfoTupleByPosition(selectPosition);
                    if (tuple != null && tuple.getNavigationControllerTuple() != null &&
                            tuple.getNavigationControllerTuple().getActor() != null) {
                        ((NavigationController) tuple.getNavigationControllerTuple().getActor()).navigateTo(navigationActor);
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the tab with this actor id, or 0 when none matches. Example: tabs with
     * ids [4, 9, 12] give 1 for 9 and 0 for 20. Callers cannot tell "not found" from the first
     * tab.
     */
    public int getPositionByActorId(final int actorId) {
        int position = IterableUtils.indexOf(getChildTabActors(), new Predicate<BottomNavigationActorObjects.TabInfoTuple>() {
            @Override
            public boolean evaluate(BottomNavigationActorObjects.TabInfoTuple tabInfoTuple) {
                return tabInfoTuple.getActorId().equals(actorId);
            }
        });
        if (position == -1) {
            position = 0;
        }
        return position;
    }

    /**
     * Returns null for an index past the end. Example: with 3 tabs, index 3 gives null. Negative
     * input is not guarded, but getPositionByActorId never returns one.
     */
    @Nullable
    public BottomNavigationActorObjects.TabInfoTuple getTabInfoTupleByPosition(final int index) {
        if (getChildTabActors().size() > index) {
            return getChildTabActors().get(index);
        }
        return null;
    }

    /**
     * Builds the tab's actor from its id. If building fails, the error is logged and the tab is
     * left out of the bar, although initParams still adds its id to the start-id candidates.
     */
    private void pushTabItem(@Nonnull BottomNavigationActorObjects.TabInfoTuple tabTupleInfo) {
        try {
            // Each tab actor is parented to this actor and has its options menu turned off.
            // prepareTabActor does the same for replacement actors.
            BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(tabTupleInfo.getActorId());
            navigationActor.setParent(this);
            navigationActor.setHasOptionsMenu(false);
            tabTupleInfo.setActor(navigationActor);
            childTabActors.add(tabTupleInfo);
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
    }

    /**
     * Sets the same parent and options-menu state as pushTabItem for an actor that replaces a
     * tab's actor in tryUpdate.
     */
    private BaseNavigationActor prepareTabActor(@Nonnull BaseNavigationActor navigationActor) {
        navigationActor.setParent(this);
        navigationActor.setHasOptionsMenu(false);
        return navigationActor;
    }

    /**
     * Adds a tab view's listener under a badge id, skipping a listener already in the queue. It
     * then gives the listener the current count if that is not 0, so the view shows the badge
     * without waiting for the next update.
     */
    public void addBadgeListener(@Nonnull String badgeId, @Nonnull final UpdateBadgeListener updateBadgeListener) {
        if (updateBadgeListeners.containsKey(badgeId)) {
            //already created queue
            if (!updateBadgeListeners.get(badgeId).contains(updateBadgeListener)) {
                updateBadgeListeners.get(badgeId).add(updateBadgeListener);
            }
        } else {
            // The first listener for a badge creates its queue. From then on, the global listener
            // forwards that badge id.
            updateBadgeListeners.put(badgeId, new LinkedBlockingQueue<UpdateBadgeListener>() {{
                add(updateBadgeListener);
            }});
        }
        // A listener added after the count arrived (a tab view rebuilt by a refresh) is given the
        // current non-zero count at once, as updateExistBadges gives it to the listeners it finds.
        int badgeValue = BadgesManager.getInstance().getBadgeValue(badgeId);
        // A zero count is not delivered here, so a new listener shows no badge until a non-zero
        // update arrives.
        if (badgeValue != 0) {
            updateBadgeListener.badgeUpdated(badgeId, badgeValue);
        }
    }

    /**
     * Removes a listener that is present. When the last one goes, the key is dropped, and the
     * global listener stops forwarding that badge id.
     */
    public void removeBadgeListener(@Nonnull String badgeId, @Nonnull final UpdateBadgeListener updateBadgeListener) {
        if (updateBadgeListeners.containsKey(badgeId)) {
            if (updateBadgeListeners.get(badgeId).contains(updateBadgeListener)) {
                updateBadgeListeners.get(badgeId).remove(updateBadgeListener);
                if (updateBadgeListeners.get(badgeId).size() == 0) {
                    updateBadgeListeners.removeKey(badgeId);
                }
            }
        }
    }

    /**
     * Sends one count to every listener queued for the badge id. The LinkedBlockingQueue iterator
     * is weakly consistent, so adds or removes during the loop do not throw.
     */
    private void notifyBadgesListeners(@Nonnull String badgeId, int badgeCount) {
        if (updateBadgeListeners.containsKey(badgeId)) {
            for (UpdateBadgeListener listener : updateBadgeListeners.get(badgeId)) {
                listener.badgeUpdated(badgeId, badgeCount);
            }
        }
    }

    /**
     * Pushes the stored count of every badge watched here. Zero counts are skipped, so a count
     * that dropped to zero while away is not sent here.
     */
    private void updateExistBadges() {
        for (Map.Entry<String, LinkedBlockingQueue<UpdateBadgeListener>> updateBadgeListenerEntry : updateBadgeListeners) {
            String badgeKey = updateBadgeListenerEntry.getKey();
            int badgeValue = BadgesManager.getInstance().getBadgeValue(badgeKey);
            if (badgeValue != 0) {
                notifyBadgesListeners(badgeKey, badgeValue);
            }
        }
    }

    /**
     * Drops every tab's stack view reference so each is rebuilt when shown. The tab actors
     * themselves are kept.
     */
    public void clearChildActorViews() {
        for (int i = 0; i < childTabActors.size(); i++) {
            BottomNavigationActorObjects.TabInfoTuple actorTupleInfo = childTabActors.get(i);
            if (actorTupleInfo.getNavigationControllerTuple() != null) {
                actorTupleInfo.setNavigationControllerTuple(null);
            }
        }
    }

    //Setters
    public void setStartActorId(@Nonnull Integer startActorId) {
        // Also written by initParams when a start-id candidate matches a visible tab.
        this.startActorId = startActorId;
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setActiveForegroundColor(int activeForegroundColor) {
        this.activeForegroundColor = activeForegroundColor;
    }

    /**
     * Kept up to date by the view layer. The actor uses it for back presses, back navigation,
     * re-selection and routing.
     */
    public void setSelectedActorId(@Nonnull Integer selectedActorId) {
        this.selectedActorId = selectedActorId;
    }

    /**
     * Passing null turns off all tab switches the actor asks for. Navigation then falls back to
     * the paths that need no closure.
     */
    public void setSelectTabByActorIdClosure(@Nullable ExecuteWithParamOnViewClosure<Integer> selectTabByActorIdClosure) {
        this.selectTabByActorIdClosure = selectTabByActorIdClosure;
    }

    public void setRefreshViewClosure(@Nullable ExecuteOnViewClosure refreshViewClosure) {
        this.refreshViewClosure = refreshViewClosure;
    }

    public void setBadgeBackgroundColor(int badgeBackgroundColor) {
        this.badgeBackgroundColor = badgeBackgroundColor;
    }

    public void setBadgeForegroundColor(int badgeForegroundColor) {
        this.badgeForegroundColor = badgeForegroundColor;
    }

    public int getBadgeForegroundColor() {
        return badgeForegroundColor;
    }

    public int getBadgeBackgroundColor() {
        return badgeBackgroundColor;
    }

    /**
     * Set by openRequestedActor when a chat targets a chat-list tab that has no stack yet. Nothing
     * in this class clears it.
     */
    public void setRequiredActorAfterOpenTab(BaseNavigationActor requiredActorAfterOpenTab) {
        this.requiredActorAfterOpenTab = requiredActorAfterOpenTab;
    }

    @Nullable
    public BaseNavigationActor getRequiredActorAfterOpenTab() {
        return requiredActorAfterOpenTab;
    }

    //Getters
    @Nonnull
    public Integer getStartActorId() {
        // Writes 0 back into the field on first read, so a missing start id becomes 0 from then
        // on.
        if (startActorId == null)
            startActorId = 0;
        return startActorId;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getActiveForegroundColor() {
        return activeForegroundColor;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes also change this actor's
     * tabs.
     */
    @Nonnull
    public List<BottomNavigationActorObjects.TabInfoTuple> getChildTabActors() {
        return childTabActors;
    }

    @Nullable
    public Integer getSelectedActorId() {
        return selectedActorId;
    }

    /**
     * Called only from initParams, and only to turn the mode on.
     */
    private void setNoTitleMode(boolean state) {
        this.noTitleMode = state;
    }

    public boolean isNoTitleMode() {
        return noTitleMode;
    }

    private void setIconsMode(boolean state) {
        this.iconsMode = state;
    }

    public boolean isIconsMode() {
        return iconsMode;
    }

    /**
     * Returns the array as parsed, or null when the key is missing or failed to parse.
     */
    public Integer[] getStartActorIds() {
        return startActorIds;
    }

    public void setStartActorIds(Integer[] startActorIds) {
        this.startActorIds = startActorIds;
    }
}
