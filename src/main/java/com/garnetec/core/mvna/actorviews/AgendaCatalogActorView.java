/*
 * Shows the agenda catalog either as one list or as one swipeable tab per day. The navigation
 * actor loads the items and hands them to onAgendaItemsLoadedClosure. That closure rebuilds the
 * area lookup and groups the items through groupChildItems, which blocks while a background task
 * does the work. From the group count it then picks a plain list, the tab pager built by
 * createTabs, or a placeholder, and posts every view change through runOnUiThread. While the view
 * is visible, a Timer refreshes the live state once a minute. The saved tab tag and position carry
 * the selection across reloads, and the static area map and grouping future are shared by all
 * instances.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.controls.ControlSwipesViewPager;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogRecyclerViewItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogTitleItem;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.AgendaCatalogActor;
import com.garnetec.core.mvna.navigationactors.MenuNavigationActor;
import com.garnetec.core.mvna.navigationactors.SegmentedNavigationActor;
import com.garnetec.core.mvna.navigationactors.TabsNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Agenda screen built on the shared catalog base class. The items are AgendaItem and the driving
 * actor is AgendaCatalogActor, whose flags (live only, group by month, search, tags, pull to
 * refresh) choose which branch of the loaded closure runs.
 */
public class AgendaCatalogActorView extends BaseCatalogActorView<AgendaItem, AgendaCatalogActor> {
    /**
     * Placeholder frame and message shown when live-only filtering leaves no day group. The
     * message text is set in setUiValues.
     */
    protected FrameLayout emptyLiveOnlyFrame;
    protected TextView emptyLiveOnlyMessage;

    /**
     * Tab mode views. relativeTabLayout wraps the tab strip and pager and is shown instead of
     * catalogRecyclerView when there is more than one day group.
     */
    private RelativeLayout relativeTabLayout;
    private TabLayout tabLayout;
    private ControlSwipesViewPager tabPager;
    private RelativeLayout tabLayoutContainer;
    private SwipeRefreshLayout tabsSwipeRefreshLayout;

    private MenuItem filterMenuItem;

    /**
     * Key of the tab selected last. createTabs uses it to select the same day again after a
     * reload. A key may end in zero-width spaces that keep days from different years apart.
     */
    private String lastSelectedTabTag;
    /**
     * Index of the tab selected last. createTabs falls back to it when the saved tag no longer
     * exists, and the live timer uses it to pick the page to refresh.
     */
    private Integer lastSelectedTabPosition;
    /**
     * True only while createTabs adds tabs. Adding the first tab fires onTabSelected, and this
     * flag stops that event from overwriting the saved selection.
     */
    private boolean tabCreateProcess;

    /**
     * Stays null until createTabs runs for the first time, so each caller checks it before use.
     */
    @Nullable
    private AgendaCatalogTabAdapter viewPagerAdapter;

    /**
     * A new Timer is created each time the actor becomes visible and cancelled when it becomes
     * invisible.
     */
    private Timer updateItemsLiveStatus = null;

    /**
     * The static map and future below are shared by every instance. groupChildItems is static and
     * reads areasHash, so the closure refills the map under its own lock before grouping.
     */
    private static final String TAG = AgendaCatalogActorView.class.getSimpleName();
    private static final HashMap<String, AreaCatalogItem> areasHash = new HashMap<>();
    /**
     * Holds the latest grouping task. A new call to groupChildItems cancels the previous task if
     * it is still running.
     */
    private static Future groupThreadFuture;

    /**
     * Field initializers run before the constructor body, so onAgendaItemsLoadedClosure is already
     * set here. Assigning it to the inherited field makes the base class's load path deliver
     * results to this agenda-specific handler.
     */
    public AgendaCatalogActorView() {
        onItemsLoadedClosure = onAgendaItemsLoadedClosure;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Steps run in a fixed order. Views must be looked up before values, handlers and adapters
        // can use them, and the load starts last. The loading frame shown here is hidden by the
        // loaded closure when results arrive.
        View rootView = inflater.inflate(R.layout.fragment_agenda_catalog_actor, container, false);
        // When the actor does not already declare an options menu, the fragment takes part in the
        // menu only while the actor is visible.
        if (!navigationActor.isHasOptionsMenu()) {
            setHasOptionsMenu(isActorVisible());
        }
        getUiVariables(rootView);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();
        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();
        loadingProgressFrame.setVisibility(View.VISIBLE);
        navigationActor.loadItems(true);
        return rootView;
    }

    // region FromVisibleInvisible
    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        // The timer is stopped so no live refresh runs while the actor is hidden. Any exception is
        // logged so that hiding the actor still completes.
        super.onActorInvisible(changeToolbar);
        try {
            if (updateItemsLiveStatus != null) {
                updateItemsLiveStatus.cancel();
            }
        } catch (Exception exception) {
            GarnetecLogger.logError(TAG, exception);
        }
        // Tab mode hides the toolbar shadow, so leaving the screen puts the shadow back when the
        // toolbar is being changed.
        if (getCurrentToolbarShadow() != null && changeToolbar) {
            getCurrentToolbarShadow().setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);
        // In live-only mode the cached items go through the loaded closure again. Grouping then
        // filters by live state at the current time, and an item whose session has ended drops out
        // as soon as the screen is shown.
        if (navigationActor.isLiveOnly() && onAgendaItemsLoadedClosure != null) {
            List<AgendaItem> cachedItems = navigationActor.getCachedItems();
            CollectionItems<AgendaItem> collectionItems = new CollectionItems<>();
            collectionItems.setItems(cachedItems);
            try {
                // The load id is cleared on this synthetic collection before it is passed in as if
                // freshly loaded.
                collectionItems.setLoadId(null);
                onAgendaItemsLoadedClosure.execute(collectionItems);
            } catch (Exception exception) {
                GarnetecLogger.logError(TAG, exception);
            }
        } else {
            // Outside live-only mode, the items on the current tab are told to rebind their live
            // property; nothing is regrouped.
            if (getLastSelectedTabPosition() != null && viewPagerAdapter != null) {
                viewPagerAdapter.updateChildItemsLive(getLastSelectedTabPosition());
            }
        }
        // The first tick is aligned to the next whole minute. For example, at 10:15:42.300 adding
        // one minute gives 10:16:42.300, and zeroing the seconds and milliseconds gives
        // 10:16:00.000. After that the timer fires every 60000 ms.
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.setTime(new Date());
        calendarInstance.add(Calendar.MINUTE, 1);
        calendarInstance.set(Calendar.SECOND, 0);
        calendarInstance.set(Calendar.MILLISECOND, 0);
        // TimerTask.run executes on the Timer's own thread, not the UI thread. The closure it
        // calls posts its view changes through runOnUiThread.
        updateItemsLiveStatus = new Timer();
        updateItemsLiveStatus.scheduleAtFixedRate(new TimerTask() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                // Same refresh as on becoming visible: regroup the cached items in live-only mode,
                // otherwise rebind the live flags of the selected tab.
                if (navigationActor.isLiveOnly() && onAgendaItemsLoadedClosure != null) {
                    List<AgendaItem> cachedItems = navigationActor.getCachedItems();
                    CollectionItems<AgendaItem> collectionItems = new CollectionItems<>();
                    collectionItems.setItems(cachedItems);
                    try {
                        collectionItems.setLoadId(null);
                        onAgendaItemsLoadedClosure.execute(collectionItems);
                    } catch (Exception exception) {
                        GarnetecLogger.logError(TAG, exception);
                    }
                } else {
                    if (getLastSelectedTabPosition() != null && viewPagerAdapter != null) {
                        viewPagerAdapter.updateChildItemsLive(getLastSelectedTabPosition());
                    }
                }
            }
        }, calendarInstance.getTime(), 60000);
    }

    // endregion

    // region OptionsMenu

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Keeps the menu in the base class field, then clears it so that inflating again does not
        // add duplicate items.
        appbarMenu = menu;
        menu.clear();
        inflater.inflate(R.menu.menu_agenda_catalog, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.menu_base_catalog_search);
        if (navigationActor.isSearchEnabled() == true) {
            Drawable searchIcon = searchMenuItem.getIcon();
            if (searchIcon != null) {
                // mutate() gives this icon its own state, so the color filter does not tint other
                // drawables that share the same resource.
                searchIcon.mutate();
                searchIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
            // The search icon is hidden while the search panel is open and shown again once it
            // closes.
            searchMenuItem.setVisible(!isSearchPanelVisible());
        } else {
            searchMenuItem.setVisible(false);
        }
        // The tag filter gets the filter item so it can draw its active-filter indicator and show
        // the button. This only happens when tags are enabled for the actor.
        filterMenuItem = menu.findItem(R.id.menu_agenda_catalog_filter);
        if (getTagFilter() != null && navigationActor.isTagsEnabled()) {
            getTagFilter().setFilterMenuItem(filterMenuItem);
            getTagFilter().setFilterIconIndicator();
            getTagFilter().showTagsMenuButton();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the filter item is handled here, and only when a tag filter exists. Every other
        // item, including search, goes to the base class.
        if (item.getItemId() == R.id.menu_agenda_catalog_filter && getTagFilter() != null) {
            getTagFilter().showTagsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // endregion OptionsMenu

    // region UI

    @Override
    protected void getUiVariables(@Nonnull View rootView) {
        // The base class binds the shared catalog views first; this binds the agenda-specific
        // placeholder and tab views.
        super.getUiVariables(rootView);
        emptyLiveOnlyFrame = (FrameLayout) rootView.findViewById(R.id.frame_empty_live_only);
        emptyLiveOnlyMessage = (TextView) rootView.findViewById(R.id.text_empty_live_only);
        relativeTabLayout = (RelativeLayout) rootView.findViewById(R.id.relative_tabs_layout);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout_agenda_catalog);
        tabLayoutContainer = (RelativeLayout) rootView.findViewById(R.id.relative_tab_layout_container);
        tabPager = (ControlSwipesViewPager) rootView.findViewById(R.id.pager_agenda_catalog);
        tabsSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_catalog_tabs_refresh_layout);
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();
        // The tabs container has its own pull-to-refresh. It follows the same actor setting as the
        // list's refresh layout.
        if (tabsSwipeRefreshLayout != null) {
            tabsSwipeRefreshLayout.setEnabled(navigationActor.isPullToRefreshEnabled());
            tabsSwipeRefreshLayout.setColorSchemeResources(
                    android.R.color.black,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        }
        emptyLiveOnlyMessage.setText(navigationActor.getActorLocalizedString("EmptyLiveSessionsPlaceholderTitle"));
    }

    @Override
    protected void setRecyclerAdapter() {
        // Agenda rows and day title rows use separate layouts. AgendaCatalogTabAdapter configures
        // each per-tab adapter the same way, so both modes render identically.
        catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(AgendaCatalogItem.class, R.layout.partial_agenda_catalog_item);
        catalogRecyclerAdapter.addItemType(AgendaCatalogTitleItem.class, R.layout.partial_agenda_catalog_title_item);
        catalogRecyclerAdapter.setItemsParentModel(navigationActor);
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
    }

    @Override
    protected void setUiEventHandlers() {
        super.setUiEventHandlers();
        // Besides keeping the tab strip in step with swipes, this listener disables
        // pull-to-refresh while a page is dragged or settling, so a mostly horizontal swipe cannot
        // start a refresh. At rest the actor's setting is restored instead of simply turning
        // refresh on.
        tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager.SCROLL_STATE_IDLE && tabsSwipeRefreshLayout.isEnabled()) {
                    tabsSwipeRefreshLayout.setEnabled(false);
                } else if (state == ViewPager.SCROLL_STATE_IDLE && !tabsSwipeRefreshLayout.isEnabled()) {
                    tabsSwipeRefreshLayout.setEnabled(navigationActor.isPullToRefreshEnabled());
                }
                super.onPageScrollStateChanged(state);
            }
        });
        // Selecting a tab moves the pager and marks the custom header as selected, which switches
        // its text color through the ColorStateList. The selection is only saved after createTabs
        // has recorded one and has finished adding tabs.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().setSelected(true);

                if (getLastSelectedTabTag() != null && !isTabCreateProcess()) {
                    setLastSelectedTabTag((String) tab.getTag());
                    setLastSelectedTabPosition(tab.getPosition());
                }
                // The page that has just become visible gets its live flags refreshed, so a stale
                // live badge does not appear until the next timer tick.
                if (viewPagerAdapter != null) {
                    viewPagerAdapter.updateChildItemsLive(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        if (navigationActor.isPullToRefreshEnabled()) {
            if (tabsSwipeRefreshLayout != null) {
                tabsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onRefresh() {
                        // A pending refresh panel is hidden, the current user profile is requested
                        // again, and the items are reloaded with both flags set. The result comes
                        // back through the loaded closure, which stops the spinner.
                        if (refreshPanelLayout != null && refreshPanelLayout.getVisibility() == View.VISIBLE) {
                            refreshPanelLayout.setVisibility(View.GONE);
                        }
                        UserProfileManager.getInstance().getCurrentUserProfile(true);
                        navigationActor.loadItems(true, true);
                    }
                });
            }
        }
    }

    // endregion

    // region PARSING

    @SuppressWarnings("unchecked")
    private ExecuteWithParamOnViewThrowableClosure<CollectionItems<AgendaItem>> onAgendaItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<AgendaItem>>() {
        // Runs for every load result, including the timer-driven live refreshes. View work is
        // queued with runOnUiThread in the order written, so clearing old content always comes
        // before the new content is shown.
        @Override
        public void execute(@Nullable final CollectionItems<AgendaItem> collectionChildItems) {
            // A result that arrives before setRecyclerAdapter has run has nothing to bind to and
            // is dropped.
            if (catalogRecyclerAdapter == null) {
                return;
            }
            setTagFilterTags();
            // A pull-to-refresh in progress means the old content is replaced: the list is
            // cleared, and the tabs are removed for the tabs refresh layout.
            if (swipeRefreshLayout.isRefreshing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        catalogRecyclerAdapter.clearChildItems();
                    }
                });
            }
            if (tabsSwipeRefreshLayout.isRefreshing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.removeAllTabs();
                    }
                });
            }
            // Empty result: a null collection, a null list or zero items. The branches below are
            // tried in order. A load error shows the network placeholder, whose retry reloads and
            // shows the spinner again. A non-empty search string shows "no results".
            // Favorites-only mode without tag filters shows the empty favorites placeholder.
            // Selected tags show "not found". Otherwise only the loading indicator stops.
            if (collectionChildItems == null || collectionChildItems.getItems() == null || collectionChildItems.getItems().size() <= 0) {
                // A load error only replaces the screen when nothing is shown yet, so a failed
                // refresh leaves the current list in place.
                if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0) {
                    catalogRecyclerAdapter.showLoading(false);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgressFrame.setVisibility(View.GONE);
                        }
                    });
                    showNetworkErrorPlaceholder(new ExecuteOnViewClosure() {
                        @Override
                        public void execute() {
                            navigationActor.loadItems(true, true);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgressFrame.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    });
                } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            emptyFavoritesFrame.setVisibility(View.GONE);
                            notFoundTagsFrame.setVisibility(View.GONE);
                            fallbackView.setVisibility(View.GONE);
                            emptyLiveOnlyFrame.setVisibility(View.GONE);
                            searchNotFoundFrame.setVisibility(View.VISIBLE);
                            searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                        }
                    });
                } else if (catalogRecyclerAdapter.getItemCount() == 0 && (navigationActor.isFavoritesOnly() || navigationActor.isFavoritesOnlyByTag()) && (navigationActor.getSelectedFilterTags() == null || navigationActor.getSelectedFilterTags().size() == 0)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            searchNotFoundFrame.setVisibility(View.GONE);
                            notFoundTagsFrame.setVisibility(View.GONE);
                            fallbackView.setVisibility(View.GONE);
                            emptyLiveOnlyFrame.setVisibility(View.GONE);
                            showEmptyFavoritesPlaceholder();
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    });
                } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSelectedFilterTags() != null && navigationActor.getSelectedFilterTags().size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            emptyFavoritesFrame.setVisibility(View.GONE);
                            searchNotFoundFrame.setVisibility(View.GONE);
                            fallbackView.setVisibility(View.GONE);
                            emptyLiveOnlyFrame.setVisibility(View.GONE);
                            // The "no results" text for tag filters is still formatted with the
                            // search string as its argument.
                            notFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResults", new String[]{navigationActor.getSearchString()}));
                            notFoundTagsFrame.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    });
                }
            } else {
                // The area lookup is rebuilt from the actor's current areas before grouping,
                // because the grouping task attaches each item's area from this map. The lock
                // keeps a grouping task from reading the map while it is being refilled.
                final List<AreaCatalogItem> allAreas = navigationActor.getAllAreas();
                synchronized (areasHash) {
                    areasHash.clear();
                    if (allAreas != null) {
                        for (AreaCatalogItem area : allAreas) {
                            areasHash.put(area.getId(), area);
                        }
                    }
                }
                // The raw list is kept in the inherited field before grouping turns it into rows.
                loadedChildItems = collectionChildItems.getItems();
                // Day tabs are used only when no search string is set and the actor groups by
                // month. Otherwise everything is grouped in search mode under the single key "0".
                if (navigationActor.getSearchString() == null && navigationActor.getGroupByMonth()) {
                    final LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>> groupedChildItems = groupChildItems(navigationActor, collectionChildItems.getItems(), false);
                    // A single day is shown as a plain list with a title on top, not as one lone
                    // tab. In this mode groupChildItems puts only agenda rows in each list.
                    if (groupedChildItems.size() == 1) {
                        Map.Entry<String, List<AgendaCatalogRecyclerViewItem>> entry = groupedChildItems.entrySet().iterator().next();
                        String dayAndYearTitle = entry.getKey();
                        List<AgendaCatalogRecyclerViewItem> singleDateChildItems = entry.getValue();
                        DateTimeFormatter yearFormatter = DateTimeFormat.forPattern("yyyy").withLocale(new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
                        StringBuilder dayAndYearTitleBuilder = new StringBuilder();
                        // If the list already starts with a title, that title is replaced by its
                        // own text, a comma and the day key. Otherwise a title is built from the
                        // key, with the first item's year appended when it differs from the
                        // current year, and inserted at index 0.
                        if (singleDateChildItems.get(0) instanceof AgendaCatalogTitleItem) {
                            AgendaCatalogTitleItem updatedAgendaCatalogTitleItem = new AgendaCatalogTitleItem(dayAndYearTitleBuilder.append(((AgendaCatalogTitleItem) singleDateChildItems.get(0)).getTitle()).append(", ").append(dayAndYearTitle).toString());
                            singleDateChildItems.set(0, updatedAgendaCatalogTitleItem);
                        } else {
                            String actualCurrentYear = yearFormatter.print(new DateTime());
                            String agendaItemYear = yearFormatter.print(((AgendaCatalogItem) singleDateChildItems.get(0)).getAgendaItem().getBeginAtAsDateTime());
                            dayAndYearTitleBuilder.append(dayAndYearTitle);
                            if (!actualCurrentYear.equals(agendaItemYear)) {
                                dayAndYearTitleBuilder.append(" ").append(agendaItemYear);
                            }
                            AgendaCatalogTitleItem titleItem = new AgendaCatalogTitleItem(dayAndYearTitleBuilder.toString());
                            singleDateChildItems.add(0, titleItem);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                catalogRecyclerAdapter.setChildItems(singleDateChildItems);
                            }
                        });
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                catalogRecyclerView.setVisibility(View.VISIBLE);
                                relativeTabLayout.setVisibility(View.GONE);
                                emptyLiveOnlyFrame.setVisibility(View.GONE);
                                // The toolbar shadow is shown only when the parent is null, a menu
                                // actor, or neither a tabs nor a segmented container, because
                                // those containers draw their own separator.
                                if (getCurrentToolbarShadow(true) != null && (navigationActor.getParent() == null || navigationActor.getParent() instanceof MenuNavigationActor || (!(navigationActor.getParent() instanceof TabsNavigationActor) && !(navigationActor.getParent() instanceof SegmentedNavigationActor)))) {
                                    getCurrentToolbarShadow(true).setVisibility(View.VISIBLE);
                                    setActorHideShadow(false);
                                }
                            }
                        });
                    } else if (groupedChildItems.size() > 1) {
                        // Several days become tabs. createTabs needs the UI thread and an attached
                        // tab strip, so it runs inside the posted task, which also hides the plain
                        // list and the toolbar shadow.
                        runOnUiThread(new Runnable() {
                                          @Override
                                          public void run() {
                                              createTabs(groupedChildItems);
                                              catalogRecyclerView.setVisibility(View.GONE);
                                              relativeTabLayout.setVisibility(View.VISIBLE);
                                              emptyLiveOnlyFrame.setVisibility(View.GONE);
                                              hideCurrentToolbarShadow();
                                          }
                                      }
                        );
                    } else {
                        // Zero groups here come from live-only pruning removing every item, so the
                        // live-only placeholder replaces all other content.
                        if (navigationActor.isLiveOnly()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    catalogRecyclerView.setVisibility(View.GONE);
                                    relativeTabLayout.setVisibility(View.GONE);
                                    emptyFavoritesFrame.setVisibility(View.GONE);
                                    notFoundTagsFrame.setVisibility(View.GONE);
                                    fallbackView.setVisibility(View.GONE);
                                    searchNotFoundFrame.setVisibility(View.GONE);
                                    emptyLiveOnlyFrame.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    catalogRecyclerView.setVisibility(View.GONE);
                                    relativeTabLayout.setVisibility(View.GONE);
                                    if (getCurrentToolbarShadow(true) != null && (navigationActor.getParent() == null || navigationActor.getParent() instanceof MenuNavigationActor || (!(navigationActor.getParent() instanceof TabsNavigationActor) && !(navigationActor.getParent() instanceof SegmentedNavigationActor)))) {
                                        getCurrentToolbarShadow(true).setVisibility(View.VISIBLE);
                                        setActorHideShadow(false);
                                    }
                                }
                            });
                        }
                    }
                    // All three grouping outcomes share this step, which clears the search,
                    // favorites, tag and fallback placeholders left from an earlier empty result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            searchNotFoundFrame.setVisibility(View.GONE);
                            emptyFavoritesFrame.setVisibility(View.GONE);
                            notFoundTagsFrame.setVisibility(View.GONE);
                            fallbackView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // In search mode all rows sit under "0". The key is missing when live-only
                    // pruning removed every group, or when grouping was cancelled before any item
                    // was added; the search-not-found message is shown in that case.
                    final LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>> groupedChildItems = groupChildItems(navigationActor, collectionChildItems.getItems(), true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (groupedChildItems.get("0") != null) {
                                catalogRecyclerAdapter.setChildItems(groupedChildItems.get("0"));
                                catalogRecyclerView.setVisibility(View.VISIBLE);
                                relativeTabLayout.setVisibility(View.GONE);
                                if (getCurrentToolbarShadow() != null && (navigationActor.getParent() == null || navigationActor.getParent() instanceof MenuNavigationActor || (!(navigationActor.getParent() instanceof TabsNavigationActor) && !(navigationActor.getParent() instanceof SegmentedNavigationActor)))) {
                                    getCurrentToolbarShadow().setVisibility(View.VISIBLE);
                                }
                                searchNotFoundFrame.setVisibility(View.GONE);
                                emptyFavoritesFrame.setVisibility(View.GONE);
                                notFoundTagsFrame.setVisibility(View.GONE);
                                emptyLiveOnlyFrame.setVisibility(View.GONE);
                            } else {
                                loadingProgressFrame.setVisibility(View.GONE);
                                emptyFavoritesFrame.setVisibility(View.GONE);
                                notFoundTagsFrame.setVisibility(View.GONE);
                                emptyLiveOnlyFrame.setVisibility(View.GONE);
                                searchNotFoundFrame.setVisibility(View.VISIBLE);
                                searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                            }
                        }
                    });

                }
            }
            // Runs after every outcome, empty or not. It hides the initial spinner and stops
            // whichever refresh indicator is spinning.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingProgressFrame.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (tabsSwipeRefreshLayout.isRefreshing()) {
                        tabsSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    };

    /**
     * Groups agenda items into an insertion-ordered map and returns after the grouping has
     * finished on a background thread, or with a copy of what was built if that grouping was
     * cancelled or the wait was interrupted. The caller blocks, so this must not be called on the thread
     * that the background work depends on. In search mode every item goes under the single key
     * "0", with a date title item inserted whenever the day changes. Otherwise each key is a "d
     * MMMM" day label and its list holds only AgendaCatalogItem entries.
     */
    @Nullable
    public static LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>> groupChildItems(@Nonnull final BaseNavigationActor navigationActor, @Nonnull final List<AgendaItem> inputChildItems, final boolean isSearchMode) {
        // Insertion order keeps the groups in the order their first items appear in the input. Tab
        // order and the order of the pager pages follow from it.
        final LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>> groupedAndSortedChildItems = new LinkedHashMap<>();
        // The worker iterates over its own copy, so the caller's list can change during grouping
        // without affecting the loop.
        final List<AgendaItem> childItems = new LinkedList<>();
        childItems.addAll(inputChildItems);

        // A one-element array, because the anonymous Runnable can only capture effectively final
        // locals. true means the run has not reached its end.
        final boolean[] monitorParseItemsMethod = {true};
        final Object monitor = new Object();

        // An unfinished task from an earlier call, from any instance, is registered with the
        // executor manager as cancelling and then cancelled with interruption before the new task
        // is submitted.
        if (groupThreadFuture != null && !groupThreadFuture.isDone() && !groupThreadFuture.isCancelled()) {
            ThreadExecutorManager.getInstance().addCancelingThread(groupThreadFuture);
            groupThreadFuture.cancel(true);
            groupThreadFuture = null;
        }

        // The future is kept in a local as well, because another call can replace or clear the
        // static field while this call is still waiting.
        final Future groupFuture = groupThreadFuture = ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                // The whole build runs under the monitor, so the caller's synchronized block below
                // cannot read the map while the task is partway through it.
                synchronized (monitor) {
                    // previousDate starts empty and never equals a formatted day, so in search
                    // mode the first item always gets a title. previousYear starts empty, so the
                    // first group never gets a zero-width suffix.
                    String previousDate = "";
                    String previousYear = "";
                    List<AgendaCatalogItem> currentEventsAgendaItems = new LinkedList<>();
                    DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("d MMMM").withLocale(new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
                    DateTimeFormatter yearFormatter = DateTimeFormat.forPattern("yyyy").withLocale(new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
                    String actualCurrentYear = yearFormatter.print(new DateTime());
                    // spaceBuilder only grows. Each year change adds one more zero-width space, so
                    // the same "d MMMM" label in a later year produces a new, distinct key.
                    StringBuilder spaceBuilder = new StringBuilder();
                    for (AgendaItem item : childItems) {
                        String monthTitle;
                        DateTime itemStartDate = item.getBeginAtAsDateTime();
                        AgendaCatalogItem agendaCatalogItem = new AgendaCatalogItem(item);
                        AreaCatalogItem knownArea;
                        // The map is read under its lock because the loaded closure clears and
                        // refills it.
                        synchronized (areasHash) {
                            knownArea = areasHash.get(item.getAreaId());
                        }
                        if (knownArea != null) {
                            item.setArea(knownArea);
                        } else {
                            item.setArea(null);
                            item.getArea();
                        }
                        // Live status and next event start are only tracked in agenda catalogs
                        if (navigationActor instanceof AgendaCatalogActor) {
                            // Items with no end time wait in the pending list. The first later
                            // item with a different begin time becomes their next event start, and
                            // they leave the list. For example, A and B both begin at 9:00 with no
                            // end, and C begins at 10:00: when C is processed, A and B get 10:00
                            // and are removed. Items are handled in input order.
                            if (!currentEventsAgendaItems.isEmpty()) {
                                Iterator<AgendaCatalogItem> currentEventIterator = currentEventsAgendaItems.iterator();
                                while (currentEventIterator.hasNext()) {
                                    AgendaCatalogItem currentEventAgendaItem = currentEventIterator.next();
                                    if (!currentEventAgendaItem.getAgendaItem().getBeginAt().equals(item.getBeginAt())) {
                                        currentEventAgendaItem.setNextEventBeginAt(item.getBeginAt());
                                        currentEventIterator.remove();
                                    }
                                }
                            }
                            if (agendaCatalogItem.getAgendaItem().getEndAt() == null) {
                                currentEventsAgendaItems.add(agendaCatalogItem);
                            }
                            // Only an agenda actor shows live badges; any other actor passed in
                            // gets rows without them.
                            agendaCatalogItem.setShowLive(true);
                        } else {
                            agendaCatalogItem.setShowLive(false);
                        }
                        String currentDate = dateFormatter.print(itemStartDate);
                        String currentItemYear = yearFormatter.print(itemStartDate);

                        if (isSearchMode) {
                            if (!groupedAndSortedChildItems.containsKey("0")) {
                                groupedAndSortedChildItems.put("0", new ArrayList<AgendaCatalogRecyclerViewItem>());
                            }
                            // A title row starts each new day. For example, in search mode a day
                            // in the current year gets the title "d MMMM", while a day in another
                            // year gets "d MMMM yyyy".
                            if (!previousDate.equals(currentDate)) {
                                if (!actualCurrentYear.equals(currentItemYear)) {
                                    monthTitle = currentDate + " " + currentItemYear;
                                } else {
                                    monthTitle = currentDate;
                                }
                                groupedAndSortedChildItems.get("0").add(new AgendaCatalogTitleItem(monthTitle));
                                previousDate = currentDate;
                            }
                            groupedAndSortedChildItems.get("0").add(agendaCatalogItem);
                        } else {
                            // Zero-width spaces keep same-day keys of different years apart
                            if (previousYear != null && !previousYear.isEmpty() && !previousYear.equals(currentItemYear)) {
                                spaceBuilder.append("\u200B");
                            }
                            String monthAndYearTitle = currentDate + spaceBuilder.toString();
                            if (!groupedAndSortedChildItems.containsKey(monthAndYearTitle)) {
                                groupedAndSortedChildItems.put(monthAndYearTitle, new ArrayList<AgendaCatalogRecyclerViewItem>());
                                previousYear = currentItemYear;
                            }
                            groupedAndSortedChildItems.get(monthAndYearTitle).add(agendaCatalogItem);
                        }
                    }

                    // Live-only pruning: rows that are not live are removed. When a title is
                    // reached and the row before it is also a title, the earlier title has lost
                    // all its rows and is removed. The cursor then returns to just after the
                    // current title.
                    if (navigationActor instanceof AgendaCatalogActor && ((AgendaCatalogActor) navigationActor).isLiveOnly()) {
                        for (Iterator<String> iterator = groupedAndSortedChildItems.keySet().iterator(); iterator.hasNext(); ) {
                            String groupedKey = iterator.next();
                            for (ListIterator<AgendaCatalogRecyclerViewItem> listIterator = groupedAndSortedChildItems.get(groupedKey).listIterator(); listIterator.hasNext(); ) {
                                AgendaCatalogRecyclerViewItem agendaCatalogRecyclerViewItem = listIterator.next();
                                if (agendaCatalogRecyclerViewItem instanceof AgendaCatalogItem && !((AgendaCatalogItem) agendaCatalogRecyclerViewItem).isLive()) {
                                    listIterator.remove();
                                } else if (agendaCatalogRecyclerViewItem instanceof AgendaCatalogTitleItem && listIterator.hasPrevious()) {
                                    listIterator.previous();
                                    if (listIterator.hasPrevious()) {
                                        AgendaCatalogRecyclerViewItem previousItem = listIterator.previous();
                                        if (previousItem instanceof AgendaCatalogTitleItem) {
                                            listIterator.remove();
                                        } else {
                                            listIterator.next();
                                        }
                                    }
                                    listIterator.next();
                                }
                            }
                            List<AgendaCatalogRecyclerViewItem> groupedItems = groupedAndSortedChildItems.get(groupedKey);
                            // A title left at the end of a group has no rows after it and is
                            // dropped. A group left empty is removed from the map.
                            if (groupedItems != null && !groupedItems.isEmpty() && groupedItems.get(groupedItems.size() - 1) instanceof AgendaCatalogTitleItem) {
                                groupedItems.remove(groupedItems.size() - 1);
                            }
                            if (groupedItems == null || groupedItems.isEmpty()) {
                                iterator.remove();
                            }
                        }
                    }
                    // The flag is cleared while the monitor is still held. A caller that checks
                    // the flag under the monitor then sees the finished map.
                    monitorParseItemsMethod[0] = false;
                }
            }
        });
        // Block until the background grouping has finished or been cancelled, or the wait is
        // interrupted
        try {
            // If submitting returned null, nothing waits, and the flag check below decides what is
            // returned.
            if (groupFuture != null)
                groupFuture.get();
        } catch (CancellationException | ExecutionException exception) {
            GarnetecLogger.logError(TAG, exception);
        } catch (InterruptedException exception) {
            // The interrupt flag is set again so the caller's thread still sees the interruption
            // after the error is logged.
            Thread.currentThread().interrupt();
            GarnetecLogger.logError(TAG, exception);
        }
        synchronized (monitor) {
            // A run still in progress holds the monitor, so this waits for it to end. If the run
            // did not finish, a copy is returned so that no later write reaches the caller.
            if (monitorParseItemsMethod[0]) {
                return new LinkedHashMap<>(groupedAndSortedChildItems);
            }
        }
        return groupedAndSortedChildItems;
    }
    // endregion

    // region TAB

    private void createTabs(@Nonnull final LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>> groupedAgendaItems) {
        int allTabsWidth = 0;
        // Old tabs are always removed first. If the strip is not attached to a window, it is left
        // empty and the pager adapter is not replaced.
        tabLayout.removeAllTabs();
        if (!tabLayout.isAttachedToWindow()) {
            return;
        }
        ColorStateList colorStateList = prepareForegroundColorStateList();
        setTabColors();
        // From here until setTabCreateProcess(false), tab selection events do not save a
        // selection.
        setTabCreateProcess(true);
        StringBuilder spaceBuilder = new StringBuilder();
        DateTimeFormatter yearFormatter = DateTimeFormat.forPattern("yyyy").withLocale(new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
        String previousTabYear = "";
        // The zero-width suffix is worked out again here so the default "today" key matches the
        // keys built by groupChildItems. The suffix grows only until a group in the current year
        // is reached. For example, with a group from the previous year followed by current-year
        // groups, the second group adds one space and later groups are no longer checked, so
        // today's key is "d MMMM" plus one zero-width space.
        for (Map.Entry<String, List<AgendaCatalogRecyclerViewItem>> key : groupedAgendaItems.entrySet()) {
            String todayYear = yearFormatter.print(new Date().getTime());
            if (previousTabYear == null || !previousTabYear.equals(todayYear)) {
                // Each group's first element is read as an agenda row. This holds for the
                // day-grouped lists this method receives, which contain no titles.
                AgendaCatalogItem item = (AgendaCatalogItem) key.getValue().get(0);
                if (item != null) {
                    todayYear = yearFormatter.print(item.getAgendaItem().getBeginAtAsDateTime());
                    if (previousTabYear != null && !previousTabYear.isEmpty() && !previousTabYear.equals(todayYear)) {
                        spaceBuilder.append("\u200B");
                    }
                    previousTabYear = todayYear;
                }
            }

            View tabHeaderView = getTabHeaderView(colorStateList, key);
            // A measure spec of 0 is UNSPECIFIED, so the header reports its natural width.
            tabHeaderView.measure(0, 0);
            int tabWidthDP = tabHeaderView.getMeasuredWidth();
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabHeaderView);
            tab.setTag(key.getKey());
            tabLayout.addTab(tab);
            // Headers narrower than the minimum are counted at the minimum width, because the
            // summed width decides the tab mode.
            if (tabWidthDP <= (int) getResources().getDimension(R.dimen.eca_tab_min_width)) {
                tabWidthDP = (int) getResources().getDimension(R.dimen.eca_tab_min_width);
            }
            allTabsWidth += tabWidthDP;
        }
        setTabCreateProcess(false);
        setTabMode(allTabsWidth);
        viewPagerAdapter = new AgendaCatalogTabAdapter(groupedAgendaItems);
        tabPager.setAdapter(viewPagerAdapter);
        // Two pages on each side of the current one stay attached, which keeps destroyItem and
        // view reuse from running on short swipes.
        tabPager.setOffscreenPageLimit(2);
        final String[] selectedTagName = {null};
        final List<String> groupedKeysList = new ArrayList<>(groupedAgendaItems.keySet());
        // Selection order: the saved tag if it still exists; then the key before the saved
        // position when that position is above 0 and the group count is greater than position
        // minus 1; otherwise today's label. For example, a saved position of 3 with a vanished tag
        // and 5 groups selects the key at index 2.
        if (getLastSelectedTabTag() != null && groupedAgendaItems.containsKey(getLastSelectedTabTag())) {
            selectedTagName[0] = getLastSelectedTabTag();
        } else if (getLastSelectedTabPosition() != null && groupedAgendaItems.size() > getLastSelectedTabPosition() - 1 && getLastSelectedTabPosition() > 0) {
            selectedTagName[0] = groupedKeysList.get(getLastSelectedTabPosition() - 1);
        } else {
            DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("d MMMM").withLocale(new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
            selectedTagName[0] = dateFormatter.print(new Date().getTime()).concat(spaceBuilder.toString());
        }
        // Matching ignores case. trim() removes only characters up to U+0020, so any zero-width
        // suffix stays part of both sides of the comparison.
        int position = ListUtils.indexOf(groupedKeysList, new Predicate<String>() {
            @Override
            public boolean evaluate(String object) {
                return object.trim().equalsIgnoreCase(selectedTagName[0]);
            }
        });
        // No match (-1) and a match at index 0 both end on the first key, at index 0.
        if (position > 0) {
            selectedTagName[0] = groupedKeysList.get(position);
        } else {
            selectedTagName[0] = groupedAgendaItems.keySet().iterator().next();
            position = groupedKeysList.indexOf(selectedTagName[0]);
        }
        setLastSelectedTabTag(selectedTagName[0]);
        setLastSelectedTabPosition(position);
        // Tabs were added in key order, so a key's index is also its tab index.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tabPager.setCurrentItem(tab.getPosition());
        tab.getCustomView().setSelected(true);
    }

    @Nonnull
    private View getTabHeaderView(ColorStateList colorStateList, Map.Entry<String, List<AgendaCatalogRecyclerViewItem>> key) {
        // The header shows the group key as its text. Zero-width suffixes do not render, so days
        // from different years look alike on the tabs.
        View customView = getCurrentActivity().getLayoutInflater().inflate(R.layout.partial_tab_agenda_header, null);
        TextView tabTitleTextView = (TextView) customView.findViewById(R.id.text_tab_title);
        customView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tabTitleTextView.setText(key.getKey());
        tabTitleTextView.setTextColor(colorStateList);
        customView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.tab_paddingStart),
                getResources().getDimensionPixelSize(R.dimen.tab_padding_top_text_single_line),
                getResources().getDimensionPixelSize(R.dimen.tab_paddingEnd), 0);
        return customView;
    }

    /**
     * State lists are matched in order and the empty state set matches anything. So a selected tab
     * uses the panel foreground color, and every other tab uses that color passed through
     * ColorUtils.setAlpha with 0.7.
     */
    private ColorStateList prepareForegroundColorStateList() {
        int defaultTextColor = navigationActor.getPanelForegroundColor();
        int selectedTextColor = ColorUtils.setAlpha(defaultTextColor, 0.7f);
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.defaultValue},
                new int[]{}
        };
        int[] colors = new int[]{
                defaultTextColor,
                selectedTextColor,
                selectedTextColor
        };
        return new ColorStateList(states, colors);
    }

    private void setTabColors() {
        // The container background fills with the panel color and draws a strip of
        // tabs_shadow_color, tab_shadow_height pixels tall, along its bottom edge. Both are read
        // again on every draw.
        tabLayoutContainer.setBackground(new ShapeDrawable() {
            private Paint mPaint = new Paint();

            @Override
            public void draw(Canvas canvas) {
                int shadowHeight = getResources().getDimensionPixelSize(R.dimen.tab_shadow_height);
                Rect bounds = getBounds();
                canvas.drawColor(navigationActor.getPanelBackgroundColor());
                mPaint.setColor(ContextCompat.getColor(getContext(), R.color.tabs_shadow_color));
                canvas.drawRect(0, bounds.height() - shadowHeight, bounds.width(), bounds.height(), mPaint);
            }
        });
        // The selected-tab indicator uses the panel accent color.
        tabLayout.setSelectedTabIndicatorColor(navigationActor.getPanelAccentColor());
    }

    /**
     * Tabs scroll only when their summed width is greater than the available width. For example,
     * 900 px of tabs in a 720 px content width gives scrollable mode, and 600 px gives fixed mode.
     * The content width falls back to the screen width when the content_width dimension is zero or
     * less.
     */
    private void setTabMode(int allTabsWidth) {
        int maxDisplayWidth = getResources().getDimensionPixelSize(R.dimen.content_width);
        if (maxDisplayWidth <= 0) {
            maxDisplayWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        if (allTabsWidth > maxDisplayWidth) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

    }

    private void setLastSelectedTabTag(@Nullable String lastSelectedTabTag) {
        this.lastSelectedTabTag = lastSelectedTabTag;
    }

    @Nullable
    private String getLastSelectedTabTag() {
        return lastSelectedTabTag;
    }

    private void setLastSelectedTabPosition(@Nullable Integer lastSelectedTabPosition) {
        this.lastSelectedTabPosition = lastSelectedTabPosition;
    }

    @Nullable
    private Integer getLastSelectedTabPosition() {
        return lastSelectedTabPosition;
    }

    private void setTabCreateProcess(boolean tabCreateProcess) {
        this.tabCreateProcess = tabCreateProcess;
    }

    private boolean isTabCreateProcess() {
        return tabCreateProcess;
    }

    /**
     * Pager adapter with one RecyclerView page per day group. Pages removed by the pager go onto a
     * stack for reuse, and each position's scroll state is stored so it can be restored when that
     * page comes back.
     */
    private class AgendaCatalogTabAdapter extends PagerAdapter {
        private List<AgendaCatalogRecyclerViewItem>[] childItems;
        private boolean allowDestroyChilds = false;
        private Stack<RecyclerView> recycledViews = new Stack<RecyclerView>();
        private Parcelable[] scrollingStates;

        public AgendaCatalogTabAdapter(@Nonnull LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>> childItems) {
            // Groups become an array in key order, so page index, tab index and group index all
            // line up. scrollingStates is sized to the group count at construction.
            this.childItems = childItems.values().toArray(new List[0]);
            scrollingStates = new Parcelable[this.childItems.length];
        }

        @Override
        public int getCount() {
            return childItems.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the page key, so view equality
            // identifies a page.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View childView = reuseOrCreateItemView(position);
            container.addView(childView);
            return childView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            RecyclerView childView = (RecyclerView) object;
            // Scroll state is saved before the view is detached and pushed for reuse. A later
            // visit to this position then opens at the same scroll offset.
            scrollingStates[position] = childView.getLayoutManager().onSaveInstanceState();
            container.removeView(childView);
            recycledViews.push(childView);
        }

        private View reuseOrCreateItemView(int position) {
            RecyclerView childView;
            // With no spare view, a page is built with a vertical linear layout and an adapter
            // configured like the main list. A reused view keeps its adapter, gets the new
            // position's rows, is refreshed, and has that position's saved scroll state restored.
            if (recycledViews.isEmpty()) {
                childView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.partial_agenda_recycler_view, null);
                childView.setItemViewCacheSize(20);
                childView.setDrawingCacheEnabled(true);
                childView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                childView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                BaseCatalogRecyclerAdapter adapter = new BaseCatalogRecyclerAdapter(AgendaCatalogItem.class, R.layout.partial_agenda_catalog_item);
                adapter.addItemType(AgendaCatalogTitleItem.class, R.layout.partial_agenda_catalog_title_item);
                adapter.setItemsParentModel(navigationActor);
                childView.setAdapter(adapter);
                adapter.setChildItems(childItems[position]);
            } else {
                childView = recycledViews.pop();
                BaseCatalogRecyclerAdapter adapter = (BaseCatalogRecyclerAdapter) childView.getAdapter();
                adapter.setChildItems(childItems[position]);
                adapter.notifyDataSetChanged();
                childView.getLayoutManager().onRestoreInstanceState(scrollingStates[position]);
            }
            return childView;
        }

        public void setAllowDestroyChilds(boolean allowDestroyChilds) {
            this.allowDestroyChilds = allowDestroyChilds;
        }

        /**
         * Sets the destroy flag and swaps in an empty group set, which makes getCount return 0.
         */
        public void clearAdapter() {
            setAllowDestroyChilds(true);
            setChildItems(new LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>>());
        }

        /**
         * Replaces the group array and asks the pager to refresh. The saved scroll states array
         * keeps its size.
         */
        public void setChildItems(@Nonnull LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>> childItems) {
            this.childItems = childItems.values().toArray(new List[0]);
            this.notifyDataSetChanged();
        }

        /**
         * For one page, each agenda row signals a change to its live property so data-bound views
         * re-evaluate the live badge; title rows are skipped. The position must be a valid group
         * index.
         */
        public void updateChildItemsLive(int position) {
            for (AgendaCatalogRecyclerViewItem item : childItems[position]) {
                if (item instanceof AgendaCatalogItem) {
                    ((AgendaCatalogItem) item).notifyPropertyChanged(BR.live);
                }
            }
        }
    }

    // endregion
}
