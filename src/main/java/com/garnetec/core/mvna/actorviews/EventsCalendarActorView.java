/*
 * Displays a catalog of events and picks a layout to fit the loaded data and the actor's settings.
 * Items are loaded through the navigation actor and arrive in onEventItemsLoadedClosure. That
 * closure chooses one of four layouts: two lists of current and past events for search or
 * ungrouped mode, one tab per month for grouped mode, a fixed twelve-month pager whose pages load
 * more items on scroll when infinity scroll and group-by-month are both on, or a placeholder.
 * groupChildItems groups events on a background thread while the calling thread waits on a
 * monitor. It reads the static areasHash, which the closure fills just before grouping.
 * onCreateView wires the views before any load starts, and in year mode the first load is started
 * when the pager creates the selected month's page.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.controls.ControlSwipesViewPager;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.EventsCatalogRecyclerViewItem;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.EventsCalendarActor;
import com.garnetec.core.mvna.navigationactors.MenuNavigationActor;
import com.garnetec.core.mvna.navigationactors.SegmentedNavigationActor;
import com.garnetec.core.mvna.navigationactors.TabsNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.TimeZone;
import java.util.concurrent.Future;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Binds EventCatalogItem data from an EventsCalendarActor to the layout. It switches visibility
 * between a NestedScrollView that holds the current and past lists and a RelativeLayout that holds
 * the tab strip and the pager.
 */
public class EventsCalendarActorView extends BaseCatalogActorView<EventCatalogItem, EventsCalendarActor>
{
    /**
     * Log tag, used when the wait for the grouping thread is interrupted.
     */
    private static final String TAG = EventsCalendarActorView.class.getSimpleName();

    /**
     * Static, so every instance of this view shares it. A new call to groupChildItems cancels the
     * previous grouping task if that task has not finished yet.
     */
    private static Future groupThreadFuture;

    /**
     * Shown for both tab modes and hidden while the NestedScrollView list mode is shown; the
     * closure switches the two in opposite directions.
     */
    private RelativeLayout relativeTabLayout;
    private TabLayout tabLayout;
    /**
     * Receives the custom ShapeDrawable from setTabColors, which paints the panel color with a
     * shadow strip along the bottom.
     */
    private RelativeLayout tabLayoutContainer;
    private ControlSwipesViewPager tabPager;
    /**
     * Holds the events with key "1" from groupChildItems, shown under the "Past" title.
     * catalogRecyclerAdapter holds key "0".
     */
    private BaseCatalogRecyclerAdapter completedCatalogRecyclerAdapter;
    private RecyclerView completedCatalogRecyclerView;
    private TextView completedCatalogTitleView;
    private NestedScrollView nestedScrollView;
    /**
     * A refresh layout for the tab layout, separate from the base swipeRefreshLayout. The closure
     * checks both and resets both once a load finishes.
     */
    private SwipeRefreshLayout tabsSwipeRefreshLayout;

    /**
     * Handed to the tag filter in onCreateOptionsMenu so the filter can update its icon indicator.
     */
    private MenuItem filterMenuItem;

    /**
     * True while createTabs or createYearTabs is adding tabs. TabLayout selects a tab as tabs are
     * added, and onTabSelected checks this flag so those automatic selections do not overwrite the
     * remembered tab.
     */
    private boolean tabCreateProcess;
    /**
     * Month-name key of the last chosen tab. createTabs uses it to restore the selection after
     * tabs are rebuilt while a year filter is set.
     */
    private String lastSelectedTabTag;
    /**
     * Index of the last chosen tab. createTabs falls back to it when the remembered tag is no
     * longer among the groups.
     */
    private Integer lastSelectedTabPosition;

    /**
     * Pager adapter for month tabs built from grouped results. createTabs replaces it with a new
     * instance whenever it rebuilds the tabs.
     */
    private EventsCalendarTabAdapter viewPagerAdapter;
    /**
     * Pager adapter for the fixed twelve-month mode. It stays null unless createYearTabs ran,
     * which is why most callers check it for null first.
     */
    private EventsCalendarYearTabAdapter viewPagerYearAdapter;

    public EventsCalendarActorView()
    {
        // Instance field initializers run before the constructor body, so
        // onEventItemsLoadedClosure already exists when the base class's closure field is set to
        // it here.
        onItemsLoadedClosure = onEventItemsLoadedClosure;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View eventsCalendarView = inflater.inflate(R.layout.fragment_events_calendar_actor, container, false);

        // Asks for an options menu only when the actor has not already set one up, and only while
        // this view is visible.
        if (!navigationActor.isHasOptionsMenu())
            setHasOptionsMenu(isActorVisible());

        // The order matters: views are looked up first, because the value, handler and closure
        // setup that follows reads those fields.
        getUiVariables(eventsCalendarView);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();

        // Needs both recycler views found by getUiVariables, since this method attaches an adapter
        // to each.
        setRecyclerAdapter();
        setRecyclerLayoutManager();

        setToolbar();

        // The progress frame stays visible until the final runnable of onEventItemsLoadedClosure
        // hides it, or until the network-error branch hides it.
        loadingProgressFrame.setVisibility(View.VISIBLE);

        // Year mode builds all twelve month tabs at once with empty pages. No load is started
        // here; the year adapter starts the first load when it creates the page for the selected
        // month.
        if (navigationActor.isInfinityScrollEnabled() && navigationActor.getGroupByMonth())
        {
            createYearTabs();

            nestedScrollView.setVisibility(View.GONE);
            relativeTabLayout.setVisibility(View.VISIBLE);
            hideCurrentToolbarShadow();
        }
        else
            navigationActor.loadItems(true);

        return eventsCalendarView;
    }

    @Override
    protected void onActorInvisible(boolean willChangeToolbar)
    {
        super.onActorInvisible(willChangeToolbar);

        // The tab modes hide the toolbar shadow, so it is shown again when the actor becomes
        // invisible and the toolbar is about to change.
        if (getCurrentToolbarShadow() != null && willChangeToolbar)
            getCurrentToolbarShadow().setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        appbarMenu = menu;
        // Clears the menu before inflating so items that were already inflated are not added a
        // second time.
        menu.clear();
        inflater.inflate(R.menu.menu_events_calendar, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.menu_base_catalog_search);
        if (navigationActor.isSearchEnabled())
        {
            Drawable searchMenuIcon = searchMenuItem.getIcon();
            if (searchMenuIcon != null)
            {
                // mutate gives this icon its own state, so the color filter does not tint other
                // users of the same drawable resource.
                searchMenuIcon.mutate();
                searchMenuIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
            // Hides the search button while the search panel is open, so search cannot be opened
            // twice.
            searchMenuItem.setVisible(!isSearchPanelVisible());
        }
        else
            searchMenuItem.setVisible(false);

        filterMenuItem = menu.findItem(R.id.menu_events_catalog_filter);
        // The filter takes charge of the filter menu item only when a tag filter exists and tags
        // are enabled. Otherwise the item keeps its state from the inflated menu.
        if (getTagFilter() != null && navigationActor.isTagsEnabled())
        {
            getTagFilter().setFilterMenuItem(filterMenuItem);
            getTagFilter().setFilterIconIndicator();
            getTagFilter().showTagsMenuButton();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The filter item is consumed only when a tag filter exists. Without one, the click passes
        // on to the base class.
        if (item.getItemId() == R.id.menu_events_catalog_filter)
        {
            if (getTagFilter() != null)
            {
                getTagFilter().showTagsMenu();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Only an actual orientation change refreshes the selected month page, whose
        // empty-favorites margins come from resources that may differ per orientation.
        if (newConfig.orientation != getLastOrientation())
            if (viewPagerYearAdapter != null)
                viewPagerYearAdapter.updateEmptyFavoritesPlaceholder(navigationActor.getSelectedMonthIndex());
    }

    @Override
    protected void getUiVariables(@Nonnull View view)
	{
        // The base call runs first so the shared views it looks up are set before the tab-specific
        // ones below.
        super.getUiVariables(view);

        relativeTabLayout = view.findViewById(R.id.relative_tabs_layout);
        tabLayout = view.findViewById(R.id.tab_layout_events_calendar);
        tabLayoutContainer = view.findViewById(R.id.relative_tab_layout_container);
        tabPager = view.findViewById(R.id.pager_events_calendar);

        completedCatalogRecyclerView = view.findViewById(R.id.recycler_completed_catalog_view);
        completedCatalogTitleView = view.findViewById(R.id.text_completed_title);

        nestedScrollView = view.findViewById(R.id.nested_scroll_view);

        tabsSwipeRefreshLayout = view.findViewById(R.id.swipe_catalog_tabs_refresh_layout);
    }

    @Override
    protected void setUiValues()
	{
        super.setUiValues();

        // Sets the title above the past-events list from the actor's localized "Past" string.
        completedCatalogTitleView.setText(navigationActor.getActorLocalizedString(LOCALIZATION_PAST_KEY));

        // Null-checked because the layout might not contain this refresh layout. When it is
        // present, pull-to-refresh follows the actor's setting.
        if (tabsSwipeRefreshLayout != null)
        {
            tabsSwipeRefreshLayout.setEnabled(navigationActor.isPullToRefreshEnabled());
            tabsSwipeRefreshLayout.setColorSchemeResources(android.R.color.black,
                                                           android.R.color.holo_green_light,
                                                           android.R.color.holo_orange_light,
                                                           android.R.color.holo_red_light);
        }
    }

    @Override
    protected void setRecyclerAdapter()
    {
        // One adapter for current or upcoming events (key "0") and a second one for past events
        // (key "1"). Both use the same item layout and the actor as parent model.
        catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(EventCatalogItem.class,
                                                                R.layout.partial_event_calendar_item);
        catalogRecyclerAdapter.setItemsParentModel(navigationActor);
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);

        completedCatalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(EventCatalogItem.class,
                                                                         R.layout.partial_event_calendar_item);
        completedCatalogRecyclerAdapter.setItemsParentModel(navigationActor);
        completedCatalogRecyclerView.setAdapter(completedCatalogRecyclerAdapter);

        // The past list gets its vertical layout manager here, while the main list gets its
        // manager from setRecyclerLayoutManager.
        completedCatalogRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected void setUiEventHandlers()
	{
        super.setUiEventHandlers();

        // The listener extends TabLayoutOnPageChangeListener, so swiping the pager also moves the
        // tab indicator.
        tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        {
            @Override
            public void onPageScrollStateChanged(int state)
            {
                // Turns pull-to-refresh off while a page swipe is in progress so the two gestures
                // do not conflict. It is turned back on at idle, following the actor's setting.
                if (state != ViewPager.SCROLL_STATE_IDLE && tabsSwipeRefreshLayout.isEnabled())
                    tabsSwipeRefreshLayout.setEnabled(false);
                else if (state == ViewPager.SCROLL_STATE_IDLE && !tabsSwipeRefreshLayout.isEnabled())
                    tabsSwipeRefreshLayout.setEnabled(navigationActor.isPullToRefreshEnabled());

                super.onPageScrollStateChanged(state);
            }
        });
        // Keeps the pager and the remembered selection in step with tab clicks. In year mode it
        // also reloads the chosen month.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(final TabLayout.Tab tab)
            {
                tabPager.setCurrentItem(tab.getPosition());
                // The custom header view shows its selected color through the ColorStateList from
                // prepareForegroundColorStateList, so it is marked selected by hand.
                tab.getCustomView().setSelected(true);

                // Records the choice only after createTabs has stored a tag and only outside tab
                // creation. The automatic selections made during addTab are therefore ignored.
                if (getLastSelectedTabTag() != null && !isTabCreateProcess())
                {
                    setLastSelectedTabTag((String) tab.getTag());
                    setLastSelectedTabPosition(tab.getPosition());
                }

                if (navigationActor.isInfinityScrollEnabled() && navigationActor.getGroupByMonth())
                {
                    // The actor's selected month index is the value the closure compares with each
                    // result's loadId to drop results for other months.
                    navigationActor.setSelectedMonthIndex(tab.getPosition());

                    // Reloads only a page that already exists. A page that has not been created
                    // yet starts its own load from reuseOrCreateItemView.
                    if (viewPagerYearAdapter != null && viewPagerYearAdapter.getRecyclerAdapter(tab.getPosition()) != null)
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                viewPagerYearAdapter.getRecyclerAdapter(tab.getPosition()).clearChildItems();
                                loadingProgressFrame.setVisibility(View.VISIBLE);
                            }
                        });
                        // Marks the coming result as a fresh first page. The closure then replaces
                        // the page's items instead of appending them.
                        viewPagerYearAdapter.setAllowAddItems(false);
                        navigationActor.loadItems(true, false);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }
        });

        if (tagFilter != null)
        {
            // The existing reset and apply listeners are wrapped, not replaced. The year filter
            // and the month pages are updated first, and then the original listener runs.
            final ExecuteOnViewClosure currentResetClosure = tagFilter.getOnResetButtonListener();
            tagFilter.setOnResetButtonListener(new ExecuteOnViewClosure()
            {
                @Override
                public void execute()
                {
                    // A reset drops the year filter, so later groupings count months from each
                    // event's own start year again.
                    navigationActor.setFilteredYear(null);

                    if (viewPagerYearAdapter != null)
                        viewPagerYearAdapter.clearRecyclerAdapters();

                    if (currentResetClosure != null)
                        currentResetClosure.execute();
                }
            });

            final ExecuteOnViewClosure currentApplyClosure = tagFilter.getOnApplyButtonListener();
            tagFilter.setOnApplyButtonListener(new ExecuteOnViewClosure()
            {
                @Override
                public void execute()
                {
                    // Applying the filter takes the year from the filter's custom value.
                    // groupChildItems later reads it with Integer.parseInt, so the value must be a
                    // numeric string.
                    navigationActor.setFilteredYear(tagFilter.getFilteredCustomValue());

                    if (viewPagerYearAdapter != null)
                        viewPagerYearAdapter.clearRecyclerAdapters();

                    if (currentApplyClosure != null)
                        currentApplyClosure.execute();
                }
            });
        }

        if (navigationActor.isPullToRefreshEnabled())
        {
            if (tabsSwipeRefreshLayout != null)
            {
                tabsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
                {
                    @Override
                    public void onRefresh()
                    {
                        // Hides the refresh panel before reloading, so it does not stay on screen
                        // while the new data loads.
                        if (refreshPanelLayout != null && refreshPanelLayout.getVisibility() == View.VISIBLE)
                            refreshPanelLayout.setVisibility(View.GONE);

                        UserProfileManager.getInstance().getCurrentUserProfile(true);

                        // Loads again from the start. The closure sees tabsSwipeRefreshLayout
                        // refreshing and clears the year pages or removes the tabs before showing
                        // the new items.
                        navigationActor.loadItems(true, true);
                    }
                });
            }
        }
    }

    @Override
    protected void setTagFilterTags()
    {
        if (tagFilter != null && navigationActor != null)
        {
            // The year section of the filter is filled only when the actor reports at least one
            // available year. The base tag setup runs after it in either case.
            if (navigationActor.getAvailableYears().size() > 0)
            {
                tagFilter.setCustomValuesTitle(navigationActor.getActorLocalizedString(LOCALIZATION_YEAR_KEY));
                tagFilter.setAvailableCustomValues(navigationActor.getAvailableYears());
                tagFilter.setFilteredCustomValue(navigationActor.getFilteredYear());
            }

            super.setTagFilterTags();
        }
    }

    @Override
    protected void hideSearchPanel(boolean isDeleteSearchString)
    {
        // Empties both lists and every year page before the base class hides the panel, so the
        // next load starts from empty adapters. The two-argument base overload is called here.
        catalogRecyclerAdapter.clearChildItems();
        completedCatalogRecyclerAdapter.clearChildItems();
        completedCatalogTitleView.setVisibility(View.GONE);

        if (viewPagerYearAdapter != null)
            viewPagerYearAdapter.clearRecyclerAdapters();

        super.hideSearchPanel(isDeleteSearchString, true);
    }

    @Override
    protected void clearSearchPanel()
    {
        // Clears the same lists and pages as hideSearchPanel, for the same reason, before the base
        // clear runs.
        catalogRecyclerAdapter.clearChildItems();
        completedCatalogRecyclerAdapter.clearChildItems();
        completedCatalogTitleView.setVisibility(View.GONE);

        if (viewPagerYearAdapter != null)
            viewPagerYearAdapter.clearRecyclerAdapters();

        super.clearSearchPanel();
    }

    @Override
    protected void emptySearchPanel()
    {
        // Only the year pages are emptied here; the two list adapters are left as they are.
        if (viewPagerYearAdapter != null)
            viewPagerYearAdapter.clearRecyclerAdapters();

        super.emptySearchPanel();
    }

    /**
     * Static map from area id to area, shared by every instance. The closure rebuilds it before
     * each grouping of a non-empty result, and the grouping thread reads it.
     */
    private static final HashMap<String, AreaCatalogItem> areasHash = new HashMap<>();

    /**
     * Receives each load result and chooses one of these: network error, search not found,
     * month-page placeholders, filter not found, empty favorites, or one of the list and tab
     * layouts. Every view change is posted with runOnUiThread. The final runnable hides the
     * progress and the refresh spinners, but the early returns for stale month results skip it.
     */
    private ExecuteWithParamOnViewThrowableClosure<CollectionItems<EventCatalogItem>> onEventItemsLoadedClosure =
            new ExecuteWithParamOnViewThrowableClosure<CollectionItems<EventCatalogItem>>()
            {
                @SuppressWarnings("ConstantConditions")
                @Override
                public void execute(@Nullable final CollectionItems<EventCatalogItem> collectionChildItems)
                {
                    GarnetecLogger.logInfo("ECRA_DBG", "Items loaded");

                    // The tag filter is refilled on every result because the set of available
                    // years can change from one load to the next.
                    setTagFilterTags();

                    // During a pull-to-refresh of the list layout, the old items are cleared in a
                    // runnable posted ahead of the ones that fill the lists, so that runnable runs
                    // first.
                    if (swipeRefreshLayout.isRefreshing())
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                catalogRecyclerAdapter.clearChildItems();
                                completedCatalogRecyclerAdapter.clearChildItems();
                                completedCatalogTitleView.setVisibility(View.GONE);
                            }
                        });
                    }
                    // A refresh from the tab layout empties every year page in year mode, or
                    // removes the month tabs in the other modes, before new content arrives.
                    if (tabsSwipeRefreshLayout.isRefreshing())
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (navigationActor.isInfinityScrollEnabled() && navigationActor.getGroupByMonth())
                                    viewPagerYearAdapter.clearRecyclerAdapters();
                                else
                                    tabLayout.removeAllTabs();
                            }
                        });
                    }

                    // Empty result. The cases below are checked in order, from a network error
                    // down to empty favorites.
                    if (collectionChildItems == null || collectionChildItems.getItems() == null || collectionChildItems.getItems().size() <= 0)
                    { //Not have items
                        // The network error is shown only when the load failed and the main list
                        // has nothing to show yet. A failed load-more leaves the shown items in
                        // place.
                        if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0)
                        { //Network error
                            catalogRecyclerAdapter.showLoading(false);
                            if (viewPagerYearAdapter != null)
                                viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).showLoading(false);

                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    loadingProgressFrame.setVisibility(View.GONE);
                                }
                            });

                            // The retry action reloads from the start and shows the progress frame
                            // again.
                            showNetworkErrorPlaceholder(new ExecuteOnViewClosure()
                            {
                                @Override
                                public void execute()
                                {
                                    navigationActor.loadItems(true, true);

                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            loadingProgressFrame.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            });
                        }
                        else if ((catalogRecyclerAdapter.getItemCount() == 0 || completedCatalogRecyclerAdapter.getItemCount() == 0) &&
                                 navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty())
                        { //Not found for search request
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    emptyFavoritesFrame.setVisibility(View.GONE);
                                    notFoundTagsFrame.setVisibility(View.GONE);
                                    nestedScrollView.setVisibility(View.GONE);
                                    fallbackView.setVisibility(View.GONE);

                                    searchNotFoundFrame.setVisibility(View.VISIBLE);
                                    searchNotFoundMessage.setText(
                                            navigationActor.getClassLocalizedString(BaseCatalogActor.class,
                                                                                    "NoResultsForRequest",
                                                                                    new String[]{navigationActor.getSearchString()}));
                                }
                            });
                        }
                        else if (navigationActor.isInfinityScrollEnabled() && navigationActor.getGroupByMonth())
                        {
                            // The loadId identifies the month page the result was requested for.
                            // For example, a result with loadId "3" that arrives after the user
                            // moved to month index 4 is dropped. The final runnable is skipped in
                            // that case, and the newer request finishes the loading.
                            if ((navigationActor.getSelectedMonthIndex() != null && collectionChildItems.getLoadId() != null
                                        && !collectionChildItems.getLoadId().equals(String.valueOf(navigationActor.getSelectedMonthIndex()))))
                                return;

                            // An empty month page in favorites-only mode with no tag filter gets
                            // that page's own empty-favorites placeholder, not the fragment-wide
                            // one.
                            if (viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).getItemCount() == 0 &&
                                (navigationActor.isFavoritesOnly() || navigationActor.isFavoritesOnlyByTag()) &&
                                (navigationActor.getSelectedFilterTags() == null || navigationActor.getSelectedFilterTags().size() == 0))
                            { //Empty favorites on the month page
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        searchNotFoundFrame.setVisibility(View.GONE);
                                        notFoundTagsFrame.setVisibility(View.GONE);
                                        nestedScrollView.setVisibility(View.GONE);
                                        fallbackView.setVisibility(View.GONE);

                                        viewPagerYearAdapter.showPageEmptyFavoritesPlaceholder(navigationActor.getSelectedMonthIndex());
                                        viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).showLoading(false);
                                    }
                                });
                            }
                            else if (viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).getItemCount() == 0 &&
                                     ((navigationActor.getSelectedFilterTags() != null && navigationActor.getSelectedFilterTags().size() > 0) ||
                                      (navigationActor.getFilteredYear() != null && !navigationActor.getFilteredYear().isEmpty())))
                            { //Not found for filter request on the month page
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        emptyFavoritesFrame.setVisibility(View.GONE);
                                        searchNotFoundFrame.setVisibility(View.GONE);
                                        nestedScrollView.setVisibility(View.GONE);
                                        fallbackView.setVisibility(View.GONE);

                                        viewPagerYearAdapter.showEmptyPlaceholder(navigationActor.getSelectedMonthIndex());
                                        viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).showLoading(false);
                                    }
                                });
                            }
                            else
                            {
                                // Any other empty month result only removes the loading footer of
                                // the selected page.
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (viewPagerYearAdapter != null)
                                            viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).showLoading(false);
                                    }
                                });
                            }
                        }
                        else if ((catalogRecyclerAdapter.getItemCount() != 0 && completedCatalogRecyclerAdapter.getItemCount() != 0) ||
                                 (!navigationActor.isFavoritesOnly() && !navigationActor.isFavoritesOnlyByTag()) ||
                                 (navigationActor.getSelectedFilterTags() != null && navigationActor.getSelectedFilterTags().size() != 0))
                        {
                            // When there is no year filter and either both lists have items or no
                            // tags are set, only the loading footer is removed. For example,
                            // favorites off with no tags and no year ends here. Selected tags with
                            // an empty list, or any year filter, shows the filter-not-found frame
                            // instead.
                            if (((catalogRecyclerAdapter.getItemCount() != 0 && completedCatalogRecyclerAdapter.getItemCount() != 0) ||
                                 navigationActor.getSelectedFilterTags() == null || navigationActor.getSelectedFilterTags().size() <= 0) &&
                                (navigationActor.getFilteredYear() == null || navigationActor.getFilteredYear().isEmpty()))
                            {
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        catalogRecyclerAdapter.showLoading(false);
                                    }
                                });
                            }
                            else
                            { //Not found for filter request
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        emptyFavoritesFrame.setVisibility(View.GONE);
                                        searchNotFoundFrame.setVisibility(View.GONE);
                                        nestedScrollView.setVisibility(View.GONE);
                                        fallbackView.setVisibility(View.GONE);
                                        relativeTabLayout.setVisibility(View.GONE);

                                        notFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResults",
                                                                                                        new String[]{navigationActor.getSearchString()}));
                                        notFoundTagsFrame.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }
                        else
                        { //Empty favorites
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    searchNotFoundFrame.setVisibility(View.GONE);
                                    notFoundTagsFrame.setVisibility(View.GONE);
                                    nestedScrollView.setVisibility(View.GONE);
                                    fallbackView.setVisibility(View.GONE);
                                    relativeTabLayout.setVisibility(View.GONE);

                                    showEmptyFavoritesPlaceholder();
                                    catalogRecyclerAdapter.showLoading(false);
                                }
                            });
                        }
                    }
                    else
                    { //Have items
                        // The area map must be filled before groupChildItems runs, because the
                        // grouping thread attaches areas to items from it.
                        List<AreaCatalogItem> areasCatalogItems = navigationActor.getAllAreas();

                        areasHash.clear();
                        if (areasCatalogItems != null)
                        {
                            for (AreaCatalogItem areaCatalogItem : areasCatalogItems)
                                areasHash.put(areaCatalogItem.getId(), areaCatalogItem);
                        }

                        // Kept in the base field so the posted year-mode runnable can read the
                        // same batch after this method returns.
                        loadedChildItems = collectionChildItems.getItems();

                        if (navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty())
                        {
                            // In search mode, events are split into key "0" for current or
                            // upcoming and key "1" for past, without month grouping.
                            final LinkedHashMap<String, List<EventsCatalogRecyclerViewItem>> groupedChildItems =
                                    groupChildItems(collectionChildItems.getItems(), true);

                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // When neither key is present, the grouping produced no items,
                                    // and the search-not-found frame is shown instead of the
                                    // lists.
                                    if (groupedChildItems.get("0") == null && groupedChildItems.get("1") == null)
                                    { //Not found for search request
                                        loadingProgressFrame.setVisibility(View.GONE);
                                        emptyFavoritesFrame.setVisibility(View.GONE);
                                        notFoundTagsFrame.setVisibility(View.GONE);
                                        nestedScrollView.setVisibility(View.GONE);
                                        fallbackView.setVisibility(View.GONE);

                                        searchNotFoundFrame.setVisibility(View.VISIBLE);
                                        searchNotFoundMessage.setText(
                                                navigationActor.getClassLocalizedString(BaseCatalogActor.class,
                                                                                        "NoResultsForRequest",
                                                                                        new String[]{navigationActor.getSearchString()}));
                                    }
                                    else
                                    {
                                        // A list is shown only when its group exists. The past
                                        // list and its title are shown or hidden together.
                                        if (groupedChildItems.get("0") != null)
                                        {
                                            catalogRecyclerAdapter.setChildItems(groupedChildItems.get("0"));
                                            catalogRecyclerView.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            catalogRecyclerView.setVisibility(View.GONE);
                                        }

                                        if (groupedChildItems.get("1") != null)
                                        {
                                            completedCatalogRecyclerAdapter.setChildItems(groupedChildItems.get("1"));
                                            completedCatalogRecyclerView.setVisibility(View.VISIBLE);
                                            completedCatalogTitleView.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            completedCatalogRecyclerView.setVisibility(View.GONE);
                                            completedCatalogTitleView.setVisibility(View.GONE);
                                        }

                                        relativeTabLayout.setVisibility(View.GONE);
                                        nestedScrollView.setVisibility(View.VISIBLE);

                                        // The toolbar shadow is shown when the actor has no
                                        // parent, or a MenuNavigationActor parent, or a parent
                                        // that is neither a TabsNavigationActor nor a
                                        // SegmentedNavigationActor.
                                        if (getCurrentToolbarShadow() != null && (navigationActor.getParent() == null ||
                                           (navigationActor.getParent() instanceof MenuNavigationActor) ||
                                            (!(navigationActor.getParent() instanceof TabsNavigationActor) && !(navigationActor.getParent() instanceof SegmentedNavigationActor))))
                                            getCurrentToolbarShadow().setVisibility(View.VISIBLE);

                                        searchNotFoundFrame.setVisibility(View.GONE);
                                        emptyFavoritesFrame.setVisibility(View.GONE);
                                        notFoundTagsFrame.setVisibility(View.GONE);
                                        fallbackView.setVisibility(View.GONE);
                                    }

                                    GarnetecLogger.logInfo("ECRA_DBG", "Items showed");
                                }
                            });
                        }
                        else if (navigationActor.isInfinityScrollEnabled() && navigationActor.getGroupByMonth())
                        {
                            // The same stale-month check as in the empty branch. A batch meant for
                            // a month other than the selected one is dropped.
                            if ((navigationActor.getSelectedMonthIndex() != null && collectionChildItems.getLoadId() != null
                                                && !collectionChildItems.getLoadId().equals(String.valueOf(navigationActor.getSelectedMonthIndex()))))
                                return;

                            // The update needs the page to exist. If it does not, only the tab
                            // layout is shown below, and the page loads once it is created.
                            if (navigationActor.getSelectedMonthIndex() != null && viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()) != null)
                            {
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // An empty page takes the batch as its first page. A
                                        // non-empty page appends the batch only when the scroll
                                        // listener set allowAddItems. That flag is then cleared,
                                        // so a repeated callback cannot append the same batch
                                        // twice.
                                        if (viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).getItemCount() == 0)
                                        {
                                            viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).setChildItems(loadedChildItems);

                                            // The loading footer stays when more items may follow,
                                            // meaning the batch filled a whole page. For example,
                                            // with a load count of 20, a batch of 20 keeps the
                                            // footer and a batch of 12 removes it.
                                            if (!navigationActor.isAllItemsLoaded() && loadedChildItems.size() >= navigationActor.getLoadItemsCount())
                                                viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).showLoading(true);
                                            else
                                                viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).showLoading(false);
                                        }
                                        else
                                        {
                                            if (viewPagerYearAdapter.isAllowAddItems())
                                            {
                                                viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).addChildItems(loadedChildItems);
                                                viewPagerYearAdapter.setAllowAddItems(false);

                                                if (!navigationActor.isAllItemsLoaded() && loadedChildItems.size() >= navigationActor.getLoadItemsCount())
                                                    viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).showLoading(true);
                                                else
                                                    viewPagerYearAdapter.getRecyclerAdapter(navigationActor.getSelectedMonthIndex()).showLoading(false);
                                            }
                                        }

                                        // Data has arrived, so both per-page placeholders are
                                        // hidden and the list is made visible again.
                                        viewPagerYearAdapter.hideEmptyFavoritesPlaceholder(navigationActor.getSelectedMonthIndex());
                                        viewPagerYearAdapter.hideEmptyPlaceholder(navigationActor.getSelectedMonthIndex());
                                    }
                                });
                            }

                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    nestedScrollView.setVisibility(View.GONE);
                                    relativeTabLayout.setVisibility(View.VISIBLE);

                                    hideCurrentToolbarShadow();

                                    GarnetecLogger.logInfo("ECRA_DBG", "Items showed");
                                }
                            });
                        }
                        else
                        {
                            // Groups by month name when group-by-month is on. Otherwise the true
                            // flag makes groupChildItems split the events into current and past.
                            final LinkedHashMap<String, List<EventsCatalogRecyclerViewItem>> groupedChildItems =
                                    groupChildItems(collectionChildItems.getItems(), !navigationActor.getGroupByMonth());

                            if (!navigationActor.getGroupByMonth())
                            {
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (groupedChildItems.get("0") != null)
                                        {
                                            catalogRecyclerAdapter.setChildItems(groupedChildItems.get("0"));
                                            catalogRecyclerView.setVisibility(View.VISIBLE);
                                        }
                                        else
                                            catalogRecyclerView.setVisibility(View.GONE);

                                        if (groupedChildItems.get("1") != null)
                                        {
                                            completedCatalogRecyclerAdapter.setChildItems(groupedChildItems.get("1"));
                                            completedCatalogRecyclerView.setVisibility(View.VISIBLE);
                                            completedCatalogTitleView.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            completedCatalogRecyclerView.setVisibility(View.GONE);
                                            completedCatalogTitleView.setVisibility(View.GONE);
                                        }

                                        relativeTabLayout.setVisibility(View.GONE);
                                        nestedScrollView.setVisibility(View.VISIBLE);
                                        // Scrolls back to the top so a reloaded list does not open
                                        // at the old scroll position.
                                        nestedScrollView.scrollTo(0, 0);

                                        if (getCurrentToolbarShadow(true) != null && (navigationActor.getParent() == null ||
                                           (navigationActor.getParent() instanceof MenuNavigationActor) ||
                                            (!(navigationActor.getParent() instanceof TabsNavigationActor) && !(navigationActor.getParent() instanceof SegmentedNavigationActor))))
                                        {
                                            getCurrentToolbarShadow(true).setVisibility(View.VISIBLE);
                                            setActorHideShadow(false);
                                        }

                                        GarnetecLogger.logInfo("ECRA_DBG", "Items showed");
                                    }
                                });
                            }
                            else if (groupedChildItems.size() == 1) // Only one month: show a plain list split into current and past
                            {
                                // The same final map is cleared and refilled, because the posted
                                // runnable holds a reference to it. This runs a second background
                                // grouping that splits the single month into current and past.
                                groupedChildItems.clear();
                                groupedChildItems.putAll(groupChildItems(collectionChildItems.getItems(), true));

                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (groupedChildItems.get("0") != null)
                                        {
                                            catalogRecyclerAdapter.setChildItems(groupedChildItems.get("0"));
                                            catalogRecyclerView.setVisibility(View.VISIBLE);
                                        }
                                        else
                                            catalogRecyclerView.setVisibility(View.GONE);

                                        if (groupedChildItems.get("1") != null)
                                        {
                                            completedCatalogRecyclerAdapter.setChildItems(groupedChildItems.get("1"));
                                            completedCatalogRecyclerView.setVisibility(View.VISIBLE);
                                            completedCatalogTitleView.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            completedCatalogRecyclerView.setVisibility(View.GONE);
                                            completedCatalogTitleView.setVisibility(View.GONE);
                                        }

                                        relativeTabLayout.setVisibility(View.GONE);
                                        nestedScrollView.setVisibility(View.VISIBLE);

                                        if (getCurrentToolbarShadow(true) != null && (navigationActor.getParent() == null ||
                                           (navigationActor.getParent() instanceof MenuNavigationActor) ||
                                            (!(navigationActor.getParent() instanceof TabsNavigationActor) && !(navigationActor.getParent() instanceof SegmentedNavigationActor))))
                                        {
                                            getCurrentToolbarShadow(true).setVisibility(View.VISIBLE);
                                            setActorHideShadow(false);
                                        }

                                        GarnetecLogger.logInfo("ECRA_DBG", "Items showed");
                                    }
                                });
                            }
                            else if (groupedChildItems.size() > 1)
                            {
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // createTabs runs on the UI thread because it adds tabs
                                        // and sets the pager adapter.
                                        createTabs(groupedChildItems);

                                        nestedScrollView.setVisibility(View.GONE);
                                        relativeTabLayout.setVisibility(View.VISIBLE);

                                        hideCurrentToolbarShadow();

                                        GarnetecLogger.logInfo("ECRA_DBG", "Items showed");
                                    }
                                });
                            }
                            else
                            {
                                // No groups came back, so both the list and the tab layout are
                                // hidden. Only the toolbar shadow rule is applied.
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        nestedScrollView.setVisibility(View.GONE);
                                        relativeTabLayout.setVisibility(View.GONE);

                                        if (getCurrentToolbarShadow(true) != null && (navigationActor.getParent() == null ||
                                           (navigationActor.getParent() instanceof MenuNavigationActor) ||
                                            (!(navigationActor.getParent() instanceof TabsNavigationActor) && !(navigationActor.getParent() instanceof SegmentedNavigationActor))))
                                        {
                                            getCurrentToolbarShadow(true).setVisibility(View.VISIBLE);
                                            setActorHideShadow(false);
                                        }
                                    }
                                });
                            }

                            // Clears every placeholder frame once the lists or tabs are in place.
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    searchNotFoundFrame.setVisibility(View.GONE);
                                    emptyFavoritesFrame.setVisibility(View.GONE);
                                    notFoundTagsFrame.setVisibility(View.GONE);
                                    fallbackView.setVisibility(View.GONE);
                                }
                            });
                        }

                    }

                    // Runs last for every result that was not dropped as stale. It hides the
                    // progress and stops both refresh spinners.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            loadingProgressFrame.setVisibility(View.GONE);
                            if (swipeRefreshLayout.isRefreshing())
                                swipeRefreshLayout.setRefreshing(false);
                            if (tabsSwipeRefreshLayout.isRefreshing())
                                tabsSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            };

    /**
     * Returns groups in a LinkedHashMap, in the order each key first appears in the input. In
     * search mode the keys are "0" and "1". Otherwise they are full month names in the selected
     * language, such as one key per month spanned by a multi-month event. The grouping runs on a
     * background thread, and this method blocks until that thread has filled the map.
     */
    @SuppressWarnings("SynchronizationOnLocalVariableOrMethodParameter")
    @Nonnull
    public LinkedHashMap<String, List<EventsCatalogRecyclerViewItem>> groupChildItems(
            @Nonnull List<EventCatalogItem> inputChildItems, final boolean isSearchMode)
    {
        final LinkedHashMap<String, List<EventsCatalogRecyclerViewItem>> groupedChildItems = new LinkedHashMap<>();
        // Iterates over a copy, so changes to the caller's list during grouping do not affect the
        // loop.
        final List<EventCatalogItem> childItems = new LinkedList<>(inputChildItems);

        // The anonymous Runnable can only capture effectively final variables, so the done flag
        // sits in a one-element array. The monitor guards both the flag and the wait and notify
        // calls.
        final boolean[] waitGroupThread = {true};
        final Object monitor = new Object();

        // A grouping task that is still running from an earlier call is registered with the
        // executor manager and cancelled before the new task is submitted.
        if (groupThreadFuture != null && !groupThreadFuture.isDone() && !groupThreadFuture.isCancelled())
        {
            ThreadExecutorManager.getInstance().addCancelingThread(groupThreadFuture);
            groupThreadFuture.cancel(true);
            groupThreadFuture = null;
        }

        groupThreadFuture = ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable()
        {
            @Override
            public void run()
            {
                // The whole grouping runs while holding the monitor, so the caller's wait loop can
                // only see the flag cleared after the map is complete.
                synchronized (monitor)
                {
                    // Month names are formatted in UTC, so an event falls in the same month
                    // whatever the device's time zone. "LLLL" gives the full stand-alone month
                    // name in the configured language.
                    TimeZone timeZoneUTC = TimeZone.getTimeZone("UTC");
                    SimpleDateFormat sdfMonth = new SimpleDateFormat("LLLL", new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
                    sdfMonth.setTimeZone(timeZoneUTC);
                    for (EventCatalogItem eventCatalogItem : childItems)
                    {
                        Date startDate = eventCatalogItem.getBeginAt();

                        // An area from the map is attached when its id is known. Otherwise the
                        // area is cleared and getArea is called on the item.
                        if (areasHash.size() > 0 && areasHash.containsKey(eventCatalogItem.getAreaId()))
                            eventCatalogItem.setArea(areasHash.get(eventCatalogItem.getAreaId()));
                        else
                        {
                            eventCatalogItem.setArea(null);
                            eventCatalogItem.getArea();
                        }

                        eventCatalogItem.generateEventTimeAndArea(true);

                        // Month key of the start date. It is used for events without an end date
                        // in the month-grouping path.
                        String startDateStr = sdfMonth.format(startDate);
                        if (isSearchMode)
                        {
                            // An event is past when its end time is before now, or when it has no
                            // end and its begin date, taken in UTC, is not today or later. For
                            // example, an event without an end that began yesterday goes to "1",
                            // and one ending tomorrow goes to "0".
                            if ((eventCatalogItem.getEndAt() != null && eventCatalogItem.getEndAt().getTime() < new Date().getTime()) ||
                                (eventCatalogItem.getEndAt() == null && !DateUtils.isCurrentDayOrAfter(new DateTime(eventCatalogItem.getBeginAt()).toDateTime(DateTimeZone.UTC))))
                            {
                                if (!groupedChildItems.containsKey("1"))
                                    groupedChildItems.put("1", new ArrayList<EventsCatalogRecyclerViewItem>());

                                groupedChildItems.get("1").add(eventCatalogItem);
                            }
                            else
                            {
                                if (!groupedChildItems.containsKey("0"))
                                    groupedChildItems.put("0", new ArrayList<EventsCatalogRecyclerViewItem>());

                                groupedChildItems.get("0").add(eventCatalogItem);
                            }
                        }
                        else
                        {
                            // In month mode, an event with an end date is listed under every month
                            // from its start month to its end month, limited to a single year.
                            List<String> startDateStrList = new LinkedList<>();

                            if (eventCatalogItem.getEndAt() != null)
                            {
                                // Start and end are both moved to the first of their month at
                                // midnight UTC, so the loop compares whole months. For example,
                                // March 15 to May 2 of the same year gives March, April and May.
                                Calendar calendarNow = Calendar.getInstance(timeZoneUTC);
                                calendarNow.setTime(eventCatalogItem.getBeginAt());
                                calendarNow.set(Calendar.DAY_OF_MONTH, 1);
                                calendarNow.set(Calendar.HOUR_OF_DAY, 0);
                                calendarNow.set(Calendar.MINUTE, 0);
                                calendarNow.set(Calendar.SECOND, 0);
                                calendarNow.set(Calendar.MILLISECOND, 0);
                                calendarNow.setTimeZone(timeZoneUTC);
                                // The loop below stops when the year changes. Without a year
                                // filter, an event from November 2023 to February 2024 is listed
                                // only under November and December.
                                int currentYear = calendarNow.get(Calendar.YEAR);

                                // Without a filtered year, months are counted in the start year.
                                // When the event starts in a year other than the filtered year,
                                // counting restarts at January of the filtered year. Example: with
                                // filter "2024", an event from November 2023 to February 2024 is
                                // listed under January and February.
                                if (navigationActor.getFilteredYear() != null && !navigationActor.getFilteredYear().isEmpty() &&
                                    currentYear != Integer.parseInt(navigationActor.getFilteredYear()))
                                {
                                    calendarNow.set(Calendar.YEAR, Integer.parseInt(navigationActor.getFilteredYear()));
                                    calendarNow.set(Calendar.MONTH, Calendar.JANUARY);
                                    currentYear = Integer.parseInt(navigationActor.getFilteredYear());
                                }

                                Calendar calendarEnd = Calendar.getInstance(timeZoneUTC);
                                calendarEnd.setTime(eventCatalogItem.getEndAt());
                                calendarEnd.set(Calendar.DAY_OF_MONTH, 1);
                                calendarEnd.set(Calendar.HOUR_OF_DAY, 0);
                                calendarEnd.set(Calendar.MINUTE, 0);
                                calendarEnd.set(Calendar.SECOND, 0);
                                calendarEnd.set(Calendar.MILLISECOND, 0);
                                calendarEnd.setTimeZone(timeZoneUTC);

                                // Setting MONTH one past December lets the calendar roll over into
                                // January of the next year, and the year check then ends the loop.
                                while (calendarNow.getTime().getTime() <= calendarEnd.getTime().getTime() && calendarNow.get(Calendar.YEAR) == currentYear)
                                {
                                    startDateStrList.add(sdfMonth.format(calendarNow.getTime()));
                                    calendarNow.set(Calendar.MONTH, calendarNow.get(Calendar.MONTH) + 1);
                                }
                            }
                            else
                                startDateStrList.add(startDateStr);

                            for (String startMonth : startDateStrList)
                            {
                                if (!groupedChildItems.containsKey(startMonth))
                                    groupedChildItems.put(startMonth, new ArrayList<EventsCatalogRecyclerViewItem>());

                                // The same item object is added to every month list it spans, so
                                // all those tabs show the same instance.
                                groupedChildItems.get(startMonth).add(eventCatalogItem);
                            }
                        }
                    }

                    // Only the past group in search mode is sorted. The other groups keep the
                    // order in which events arrived.
                    if (isSearchMode && groupedChildItems.containsKey("1"))
                    {
                        Collections.sort(groupedChildItems.get("1"), new Comparator<EventsCatalogRecyclerViewItem>()
                        {
                            @Override
                            public int compare(EventsCatalogRecyclerViewItem eventLeft, EventsCatalogRecyclerViewItem eventRight)
                            {
                                // These casts hold because only EventCatalogItem instances were
                                // added to the groups above.
                                EventCatalogItem eventCatalogItemLeft = (EventCatalogItem) eventLeft;
                                EventCatalogItem eventCatalogItemRight = (EventCatalogItem) eventRight;

                                // Each event's sort date is its end date, or its begin date when
                                // it has no end. The comparator returns -1 when the right event's
                                // date is earlier, so the later event comes first. For example, a
                                // left event ending March 10 comes before a right event ending
                                // March 5.
                                if ((eventCatalogItemRight.getEndAt() != null && eventCatalogItemLeft.getEndAt() != null &&
                                     eventCatalogItemRight.getEndAt().getTime() < eventCatalogItemLeft.getEndAt().getTime()) ||
                                    (eventCatalogItemRight.getEndAt() == null && eventCatalogItemLeft.getEndAt() != null &&
                                     eventCatalogItemRight.getBeginAt().getTime() < eventCatalogItemLeft.getEndAt().getTime()) ||
                                    (eventCatalogItemLeft.getEndAt() == null && eventCatalogItemRight.getEndAt() != null &&
                                     eventCatalogItemRight.getEndAt().getTime() < eventCatalogItemLeft.getBeginAt().getTime()) ||
                                    (eventCatalogItemRight.getEndAt() == null && eventCatalogItemLeft.getEndAt() == null &&
                                     eventCatalogItemRight.getBeginAt().getTime() < eventCatalogItemLeft.getBeginAt().getTime()))
                                    return -1; // this < another
                                else if ((eventCatalogItemRight.getEndAt() != null && eventCatalogItemLeft.getEndAt() != null &&
                                          eventCatalogItemRight.getEndAt().getTime() > eventCatalogItemLeft.getEndAt().getTime()) ||
                                         (eventCatalogItemRight.getEndAt() == null && eventCatalogItemLeft.getEndAt() != null &&
                                          eventCatalogItemRight.getBeginAt().getTime() > eventCatalogItemLeft.getEndAt().getTime()) ||
                                         (eventCatalogItemLeft.getEndAt() == null && eventCatalogItemRight.getEndAt() != null &&
                                          eventCatalogItemRight.getEndAt().getTime() > eventCatalogItemLeft.getBeginAt().getTime()) ||
                                         (eventCatalogItemRight.getEndAt() == null && eventCatalogItemLeft.getEndAt() == null &&
                                          eventCatalogItemRight.getBeginAt().getTime() > eventCatalogItemLeft.getBeginAt().getTime()))
                                    return 1;  // this > another
                                else if ((eventCatalogItemRight.getOrderIndex() == null && eventCatalogItemLeft.getOrderIndex() != null) ||
                                         (eventCatalogItemLeft.getOrderIndex() != null && eventCatalogItemRight.getOrderIndex() != null &&
                                          eventCatalogItemLeft.getOrderIndex() < eventCatalogItemRight.getOrderIndex()))
                                    return -1; // this < another
                                else if ((eventCatalogItemLeft.getOrderIndex() == null && eventCatalogItemRight.getOrderIndex() != null) ||
                                         (eventCatalogItemRight.getOrderIndex() != null && eventCatalogItemLeft.getOrderIndex() != null &&
                                          eventCatalogItemLeft.getOrderIndex() > eventCatalogItemRight.getOrderIndex()))
                                    return 1;  // this > another

                                // The last tie-breaker is the title, compared without regard to
                                // case.
                                return eventCatalogItemLeft.getTitle().compareToIgnoreCase(eventCatalogItemRight.getTitle());
                            }
                        });
                    }

                    // Clearing the flag and calling notifyAll while holding the monitor wakes the
                    // waiting caller only after the map is complete.
                    waitGroupThread[0] = false;
                    monitor.notifyAll();
                }
            }
        });

        synchronized (monitor)
	    {
            // The loop guards against spurious wakeups. An interrupt is logged and the wait
            // continues, so the method returns only after the worker has cleared the flag.
            while (waitGroupThread[0])
            {
                try
                {
                    monitor.wait();
                }
                catch (InterruptedException e)
                {
			        GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return groupedChildItems;
    }

    private void createTabs(@Nonnull LinkedHashMap<String, List<EventsCatalogRecyclerViewItem>> groupedChildItems)
    {
        // Old tabs are removed first. When the layout is not attached to a window, the method
        // returns right after, leaving the tab strip empty and the pager adapter unchanged.
        tabLayout.removeAllTabs();

        if (!tabLayout.isAttachedToWindow())
            return;

        int sumWidth = 0;

        final ColorStateList tabForegroundColor = prepareForegroundColorStateList();

        setTabColors();
        setTabCreateProcess(true);

        for (Map.Entry<String, List<EventsCatalogRecyclerViewItem>> entry : groupedChildItems.entrySet())
        {
            View tabHeaderView = getTabHeaderView(tabForegroundColor, entry.getKey());
            // Measuring with zero specs, which is UNSPECIFIED, gives the header's natural width
            // for the total-width check.
            tabHeaderView.measure(0, 0);

            int width = tabHeaderView.getMeasuredWidth();

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabHeaderView);
            tab.setTag(entry.getKey());
            tabLayout.addTab(tab);

            int dimenSize = (int) getResources().getDimension(R.dimen.eca_tab_min_width);

            // Narrow headers are counted at the minimum tab width. For example, a header measured
            // at 60 px with a 90 px minimum adds 90 to the total.
            if (width <= dimenSize)
                width = dimenSize;

            sumWidth += width;
        }

        setTabCreateProcess(false);
        // Decides between fixed and scrollable tabs from the summed width, after every tab has
        // been added.
        setTabMode(sumWidth);

        viewPagerAdapter = new EventsCalendarTabAdapter(groupedChildItems);
        tabPager.setAdapter(viewPagerAdapter);
        // Keeps two pages on each side of the current one, so their RecyclerViews are not
        // destroyed and recycled as soon as they leave the screen.
        tabPager.setOffscreenPageLimit(2);

        int selectedTabIndex = 0;
        // The remembered selection is restored only while a year filter is set. Without one, the
        // first tab is selected and its index is stored.
        if (navigationActor.getFilteredYear() != null && !navigationActor.getFilteredYear().isEmpty())
        {

            List<String> tabKeyList = new ArrayList<>(groupedChildItems.keySet());
            String selectedTabTag = null;

            // The selection is chosen in this order: the remembered tag if that month still
            // exists, then the remembered position if it is within range, then the current month's
            // name.
            if (getLastSelectedTabTag() != null && groupedChildItems.containsKey(getLastSelectedTabTag()))
                selectedTabTag = getLastSelectedTabTag();
            else if (getLastSelectedTabPosition() != null &&
                     groupedChildItems.size() > getLastSelectedTabPosition() && getLastSelectedTabPosition() >= 0)
                selectedTabTag = tabKeyList.get(getLastSelectedTabPosition()); // Getting by position
            else
            {
                SimpleDateFormat sdfMonth = new SimpleDateFormat("LLLL", new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
                sdfMonth.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The current month is formatted the same way as the group keys, in UTC and the
                // selected language, so it can match a key.
                selectedTabTag = sdfMonth.format(new Date().getTime());
            }

            if (selectedTabTag != null && groupedChildItems.containsKey(selectedTabTag))
                selectedTabIndex = tabKeyList.indexOf(selectedTabTag);
            else
            {
                // When the chosen month has no group, the first key is used. The map is never
                // empty here, because createTabs is only called with more than one group.
                Iterator<String> iterator = groupedChildItems.keySet().iterator();
                selectedTabTag = iterator.next();
                selectedTabIndex = tabKeyList.indexOf(selectedTabTag);
            }

            setLastSelectedTabTag(selectedTabTag);
        }
        setLastSelectedTabPosition(selectedTabIndex);

        // Selecting by hand after setTabCreateProcess(false) keeps the pager, the tab and the
        // header's selected state in step.
        TabLayout.Tab tabSelected = tabLayout.getTabAt(selectedTabIndex);
        tabPager.setCurrentItem(tabSelected.getPosition());
        tabSelected.getCustomView().setSelected(true);
    }

    /**
     * Builds twelve tabs from January to December in the selected language. Each tab's tag is its
     * month index as an Integer, and the current UTC month is selected.
     */
    private void createYearTabs()
    {
        tabLayout.removeAllTabs();

        int sumWidth = 0;

        final ColorStateList tabForegroundColor = prepareForegroundColorStateList();

        setTabColors();
        setTabCreateProcess(true);

        TimeZone timeZoneUTC = TimeZone.getTimeZone("UTC");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("LLLL", new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
        sdfMonth.setTimeZone(timeZoneUTC);
        Calendar calendarNow = Calendar.getInstance(timeZoneUTC);
        // The day is set to 1 before months are changed in the loop, so a date such as the 31st
        // cannot roll over into the next month when February is set.
        calendarNow.set(Calendar.DAY_OF_MONTH, 1);
        calendarNow.set(Calendar.HOUR_OF_DAY, 0);
        calendarNow.set(Calendar.MINUTE, 0);
        calendarNow.set(Calendar.SECOND, 0);
        calendarNow.set(Calendar.MILLISECOND, 0);
        calendarNow.setTimeZone(timeZoneUTC);
        // Zero-based month index, as Calendar uses, for example 0 for January. It becomes both the
        // selected tab and the actor's selected month.
        int currentMonth = calendarNow.get(Calendar.MONTH);

        for (int i = 0; i < 12; ++i)
        {
            calendarNow.set(Calendar.MONTH, i);
            String tabHeader = sdfMonth.format(calendarNow.getTime());

            View tabHeaderView = getTabHeaderView(tabForegroundColor, tabHeader);
            tabHeaderView.measure(0, 0);

            int width = tabHeaderView.getMeasuredWidth();

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabHeaderView);
            tab.setTag(i);
            tabLayout.addTab(tab);

            int dimenSize = (int) getResources().getDimension(R.dimen.eca_tab_min_width);

            if (width <= dimenSize)
                width = dimenSize;

            sumWidth += width;
        }

        setTabCreateProcess(false);
        setTabMode(sumWidth);

        // A new twelve-page adapter. Its selected month's page starts the first load when the
        // pager creates it.
        viewPagerYearAdapter = new EventsCalendarYearTabAdapter();
        tabPager.setAdapter(viewPagerYearAdapter);

        setLastSelectedTabPosition(currentMonth);
        // The selected month index is stored in the actor before the tab is selected, so the first
        // load and the stale-result checks both use this month.
        navigationActor.setSelectedMonthIndex(currentMonth);
        TabLayout.Tab tabSelected = tabLayout.getTabAt(currentMonth);
        tabPager.setCurrentItem(tabSelected.getPosition());
        tabSelected.getCustomView().setSelected(true);
    }

    @Nonnull
    private View getTabHeaderView(ColorStateList foregroundColorStateList, String headerText)
    {
        // Inflated without a parent, so the layout parameters are set explicitly below: content
        // width and full height.
        View view = getCurrentActivity().getLayoutInflater().inflate(R.layout.partial_tab_events_header, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.text_tab_title);

        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tvTitle.setText(headerText);
        tvTitle.setTextColor(foregroundColorStateList);
        view.setPadding(getResources().getDimensionPixelSize(R.dimen.tab_paddingStart),
                getResources().getDimensionPixelSize(R.dimen.tab_padding_top_text_single_line),
                getResources().getDimensionPixelSize(R.dimen.tab_paddingEnd), 0);

        return view;
    }

    private ColorStateList prepareForegroundColorStateList()
    {
        // The selected state gets the panel foreground color. The other states get a faded copy
        // made by ColorUtils.setAlpha with 0.4.
        final int foregroundColor = navigationActor.getPanelForegroundColor();
        final int disabledForegroundColor = ColorUtils.setAlpha(foregroundColor, 0.4f);

        // A ColorStateList returns the color of the first state set that matches. The empty last
        // set matches any state, so a tab that is not selected gets the faded color.
        return new ColorStateList(new int[][]{
                                                     new int[]{android.R.attr.state_selected},
                                                     new int[]{android.R.attr.defaultValue},
                                                     new int[]{}
                                             },
                                  new int[]{
                                                     foregroundColor,
                                                     disabledForegroundColor,
                                                     disabledForegroundColor
                                           }
                                 );
    }

    private void setTabColors()
    {
        // The drawable fills the whole strip with the panel background color. It then draws a
        // rectangle tab_shadow_height tall in the shadow color along the bottom edge.
        ShapeDrawable bg = new ShapeDrawable()
                           {
                               private Paint mPaint = new Paint();

                               @Override
                               public void draw(Canvas canvas)
                               {
                                   int shadowHeight = getResources().getDimensionPixelSize(R.dimen.tab_shadow_height);

                                   Rect rectBound = getBounds();
                                   canvas.drawColor(navigationActor.getPanelBackgroundColor());

                                   mPaint.setColor(ContextCompat.getColor(getContext(), R.color.tabs_shadow_color));
                                   canvas.drawRect(0, (float) (rectBound.height() - shadowHeight), (float) rectBound.width(), (float) rectBound.height(), mPaint);
                               }
                           };

        tabLayoutContainer.setBackground(bg);
        // The tab indicator uses the panel accent color.
        tabLayout.setSelectedTabIndicatorColor(navigationActor.getPanelAccentColor());
    }

    private void setTabMode(int mode)
    {
        // The parameter holds the summed tab width in pixels, not a mode constant.
        int tabSumWidth = mode;
        int screenWidth = getResources().getDimensionPixelSize(R.dimen.content_width);
        // Uses the content_width dimension as the available width, or the display width when that
        // dimension is zero. For example, tabs summing to 1200 px on a 1080 px width become
        // scrollable.
        screenWidth = screenWidth > 0 ? screenWidth : Resources.getSystem().getDisplayMetrics().widthPixels;

        if (tabSumWidth > screenWidth)
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        else
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void setLastSelectedTabTag(@Nullable String tag)
    {
        lastSelectedTabTag = tag;
    }

    @Nullable
    private String getLastSelectedTabTag()
    {
        return lastSelectedTabTag;
    }

    private void setLastSelectedTabPosition(@Nullable Integer position)
    {
        lastSelectedTabPosition = position;
    }

    @Nullable
    private Integer getLastSelectedTabPosition()
    {
        return lastSelectedTabPosition;
    }

    /**
     * Set around tab creation so onTabSelected ignores the selections TabLayout makes as tabs are
     * added.
     */
    private void setTabCreateProcess(boolean process)
    {
        tabCreateProcess = process;
    }

    private boolean isTabCreateProcess()
    {
        return tabCreateProcess;
    }

    /**
     * One page per month group. Destroyed RecyclerViews are pushed onto a stack and rebound to new
     * positions, and each position keeps its saved scroll state.
     */
    private class EventsCalendarTabAdapter extends PagerAdapter
    {
        private List<EventsCatalogRecyclerViewItem>[] childItems;

        private boolean allowDestroyChilds = false;
        private Stack<RecyclerView> recycledViews = new Stack<>();
        private Parcelable[] scrollingStates;

        public EventsCalendarTabAdapter(@Nonnull LinkedHashMap<String, List<EventsCatalogRecyclerViewItem>> items)
        {
            // Pages follow the map's key order, which is also the tab order. scrollingStates gets
            // one slot per page.
            childItems = items.values().toArray(new List[0]);
            scrollingStates = new Parcelable[childItems.length];
        }

        public void setAllowDestroyChilds(boolean allowDestroyChilds)
        {
            this.allowDestroyChilds = allowDestroyChilds;
        }

        /**
         * Swaps in an empty map, which leaves the pager with zero pages.
         */
        public void clearAdapter()
        {
            setAllowDestroyChilds(true);
            setChildItems(new LinkedHashMap<String, List<EventsCatalogRecyclerViewItem>>());
        }

        public void setChildItems(@Nonnull LinkedHashMap<String, List<EventsCatalogRecyclerViewItem>> items)
        {
            childItems = (List[]) items.values().toArray();
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            View view = reuseOrCreateItemView(position);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount()
        {
            return childItems.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // The list's scroll state is saved under its position before the view is removed and
            // pushed for reuse.
            RecyclerView recyclerView = (RecyclerView) object;
            scrollingStates[position] = recyclerView.getLayoutManager().onSaveInstanceState();
            container.removeView(recyclerView);
            recycledViews.push(recyclerView);
        }

        private View reuseOrCreateItemView(int position)
        {
            if (recycledViews.isEmpty())
            {
                // A new list caches 20 item views and gets its own item adapter bound to this
                // page's events. It opens at the top.
                RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.partial_ecra_recycler_view, null);
                recyclerView.setItemViewCacheSize(20);
                recyclerView.setDrawingCacheEnabled(true);
                recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                BaseCatalogRecyclerAdapter adapter = new BaseCatalogRecyclerAdapter(EventCatalogItem.class,
                                                                                    R.layout.partial_event_calendar_item);
                adapter.setItemsParentModel(navigationActor);
                recyclerView.setAdapter(adapter);

                adapter.setChildItems(childItems[position]);

                return recyclerView;
            }
            else
            {
                // A reused list is rebound to the new position's events. It then gets back the
                // scroll state saved for that position.
                RecyclerView recyclerView = recycledViews.pop();
                BaseCatalogRecyclerAdapter adapter = (BaseCatalogRecyclerAdapter) recyclerView.getAdapter();
                adapter.setChildItems(childItems[position]);
                adapter.notifyDataSetChanged();
                recyclerView.getLayoutManager().onRestoreInstanceState(scrollingStates[position]);

                return recyclerView;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view.equals(object);
        }
    }

    /**
     * Twelve fixed month pages. Each page's RelativeLayout is kept in the array for the adapter's
     * lifetime; destroyItem only detaches it from the pager.
     */
    private class EventsCalendarYearTabAdapter extends PagerAdapter
    {
        /**
         * Indexed by month, 0 for January. An entry stays null until the pager first creates that
         * page.
         */
        private RelativeLayout[] relativeLayouts;
        /**
         * Set by the scroll listener before a load-more so the closure appends the batch. It is
         * cleared on tab selection, on first page creation and after an append.
         */
        private boolean allowAddItems;

        public EventsCalendarYearTabAdapter()
        {
            relativeLayouts = new RelativeLayout[12];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            View view = reuseOrCreateItemView(position);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount()
        {
            return 12;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((RelativeLayout) object);
        }

        private View reuseOrCreateItemView(int position)
        {
            // A page that already exists is reused with its items cleared. Its new content comes
            // from the load started in onTabSelected.
            if (relativeLayouts[position] != null && getRecyclerAdapter(position) != null)
            {
                BaseCatalogRecyclerAdapter recyclerAdapter = getRecyclerAdapter(position);
                if (recyclerAdapter != null)
                {
                    recyclerAdapter.clearChildItems();
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
            else
            {
                final RelativeLayout relativeLayout =
                        (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.partial_ecra_infinity_scroll_page, null);
                relativeLayouts[position] = relativeLayout;

                RecyclerView recyclerView = relativeLayout.findViewById(R.id.recycler_page_view);
                recyclerView.setItemViewCacheSize(20);
                recyclerView.setDrawingCacheEnabled(true);
                recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);

                BaseCatalogRecyclerAdapter adapter = new BaseCatalogRecyclerAdapter(EventCatalogItem.class,
                                                                                    R.layout.partial_event_calendar_item);
                adapter.setItemsParentModel(navigationActor);
                recyclerView.setAdapter(adapter);

                // Infinite scroll: on a downward scroll, the next batch is requested when the
                // visible items reach the end of the list. For example, 5 visible items starting
                // at position 15 out of 20 gives 20 >= 20, so a load starts. The check skips
                // requests while a load is running or once everything is loaded.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
                {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                    {
                        super.onScrolled(recyclerView, dx, dy);

                        if (dy > 0) //check for scroll down
                        {
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                            if (!navigationActor.isAllItemsLoaded() && !navigationActor.isLoadingData() &&
                                (visibleItemCount + pastVisiblesItems) >= totalItemCount)
                            {
                                // Requests more only when the actor has a load count.
                                // allowAddItems is set first, so the closure appends the batch.
                                if (navigationActor.getLoadItemsCount() != null)
                                {
                                    EventsCalendarYearTabAdapter.this.setAllowAddItems(true);
                                    navigationActor.loadItems(false);
                                }
                            }
                        }
                    }
                });

                // Only the selected month's page starts a load when it is created. Neighbouring
                // pages created by the pager stay empty until they are selected.
                if (position == navigationActor.getSelectedMonthIndex())
                {
                    setAllowAddItems(false);
                    navigationActor.loadItems(true, false);
                }
            }

            return relativeLayouts[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view.equals(object);
        }

        @Nullable
        public BaseCatalogRecyclerAdapter getRecyclerAdapter(int position)
        {
            RecyclerView recyclerView = getRecyclerView(position);
            return recyclerView != null ? (BaseCatalogRecyclerAdapter) recyclerView.getAdapter() : null;
        }

        @Nullable
        public RecyclerView getRecyclerView(int position)
        {
            return relativeLayouts[position] != null ? (RecyclerView) relativeLayouts[position].findViewById(R.id.recycler_page_view) : null;
        }

        /**
         * Empties every page that has been created, and skips the rest. The filter, search and
         * refresh paths call this.
         */
        public void clearRecyclerAdapters()
        {
            for (int i = 0; i < 12; ++i)
            {
                if (relativeLayouts[i] != null)
                {
                    BaseCatalogRecyclerAdapter adapter = getRecyclerAdapter(i);
                    if (adapter != null)
                    {
                        adapter.clearChildItems();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        /**
         * Fills the page's own empty-favorites views through the base
         * showEmptyFavoritesPlaceholder and hides the page list.
         */
        public void showPageEmptyFavoritesPlaceholder(int position)
        {
            RecyclerView recyclerView = getRecyclerView(position);
            if (recyclerView != null)
            {
                FrameLayout emptyFavoritesFrameLayout = relativeLayouts[position].findViewById(R.id.frame_empty_favorites);
                TextView emptyFavoritesTitle = relativeLayouts[position].findViewById(R.id.text_empty_favorites_title);
                TextView emptyFavoritesText = relativeLayouts[position].findViewById(R.id.text_empty_favorites_text);
                TextView emptyFavoritesGoToAll = relativeLayouts[position].findViewById(R.id.button_empty_favorites);
                showEmptyFavoritesPlaceholder(emptyFavoritesFrameLayout, emptyFavoritesTitle, emptyFavoritesText, emptyFavoritesGoToAll);
                recyclerView.setVisibility(View.GONE);
            }
        }

        /**
         * Reapplies the top margins of the page's empty-favorites image, title and button from
         * resources, which can differ by orientation. Nothing changes unless that frame is
         * visible.
         */
        public void updateEmptyFavoritesPlaceholder(int position)
        {
            RecyclerView recyclerView = getRecyclerView(position);
            if (recyclerView != null)
            {
                FrameLayout emptyFavoritesFrameLayout = relativeLayouts[position].findViewById(R.id.frame_empty_favorites);
                if (emptyFavoritesFrameLayout != null && emptyFavoritesFrameLayout.getVisibility() == View.VISIBLE)
                {
                    ImageView emptyFavoritesImage = relativeLayouts[position].findViewById(R.id.image_empty_favorites_icon);
                    TextView emptyFavoritesTitle = relativeLayouts[position].findViewById(R.id.text_empty_favorites_title);
                    TextView emptyFavoritesGoToAll = relativeLayouts[position].findViewById(R.id.button_empty_favorites);

                    ((RelativeLayout.LayoutParams) emptyFavoritesImage.getLayoutParams()).topMargin =
                            getResources().getDimensionPixelSize(R.dimen.empty_favorites_icon_marginTop);
                    ((RelativeLayout.LayoutParams) emptyFavoritesTitle.getLayoutParams()).topMargin =
                            getResources().getDimensionPixelSize(R.dimen.empty_favorites_title_marginTop);
                    ((RelativeLayout.LayoutParams) emptyFavoritesGoToAll.getLayoutParams()).topMargin =
                            getResources().getDimensionPixelSize(R.dimen.empty_favorites_button_marginTop);
                }
            }
        }

        public void hideEmptyFavoritesPlaceholder(int position)
        {
            RecyclerView recyclerView = getRecyclerView(position);
            if (recyclerView != null)
            {
                relativeLayouts[position].findViewById(R.id.frame_page_empty_favorites).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shows the localized "NoResults" text, with the search string as its argument, in the
         * page's not-found frame, and hides the list.
         */
        public void showEmptyPlaceholder(int position)
        {
            RecyclerView recyclerView = getRecyclerView(position);
            if (recyclerView != null)
            {
                TextView textMessageTextView = relativeLayouts[position].findViewById(R.id.text_not_found_message);
                View searchNotFoundFrame = relativeLayouts[position].findViewById(R.id.frame_page_not_found);

                textMessageTextView.setText(
                        navigationActor.getClassLocalizedString(BaseCatalogActor.class,
                                                                "NoResults",
                                                                new String[]{navigationActor.getSearchString()}));

                recyclerView.setVisibility(View.GONE);
                searchNotFoundFrame.setVisibility(View.VISIBLE);
            }
        }

        public void hideEmptyPlaceholder(int position)
        {
            RecyclerView recyclerView = getRecyclerView(position);
            if (recyclerView != null)
            {
                relativeLayouts[position].findViewById(R.id.frame_page_not_found).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        public boolean isAllowAddItems()
        {
            return allowAddItems;
        }

        public void setAllowAddItems(boolean allowAddItems)
        {
            this.allowAddItems = allowAddItems;
        }
    }

    /**
     * Localization keys passed to getActorLocalizedString for the past-events title and the year
     * section of the filter.
     */
    public static final String LOCALIZATION_PAST_KEY = "Past";
    public static final String LOCALIZATION_YEAR_KEY = "Year";
}
