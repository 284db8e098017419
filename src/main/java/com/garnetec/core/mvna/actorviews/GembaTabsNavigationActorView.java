/*
 * Shows one tab per child actor of the navigation actor and pages between them with a pager whose
 * adapter creates child views lazily; each tab stands for a month, going by how onPostSavedClosure
 * matches posts to tabs. The actor drives the view through two closures set in
 * setNavigationActorClosures: one tears down and rebuilds the tabs and adapter, and one selects a
 * tab. Each time a tab is selected, its index is written back to the actor's selected month index,
 * and onCreateView restores it when the view is recreated. The app bar offers search and
 * create-post actions. While search is open, the tab strip is hidden, swiping is disabled and the
 * toolbar is locked, and the selected feed view reports back through callbacks. Saving a post
 * reloads the feed of that post's month.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garnetec.core.R;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.ControlSwipesViewPager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.ioc.DependencyResolver;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.garnetec.core.mvna.navigationactors.GembaFeedActor;
import com.garnetec.core.mvna.navigationactors.GembaTabsNavigationActor;
import com.garnetec.core.mvna.navigationactors.NewGembaPostActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.TabsNavigationActorObjects;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * The generic parameter fixes navigationActor, inherited from the base class, to the tabs actor;
 * children, colors, titles and the month index are all read from it.
 */
public class GembaTabsNavigationActorView extends BaseNavigationActorView<GembaTabsNavigationActor> {
    /**
     * Held from onCreateOptionsMenu so that the search callbacks and onPrepareOptionsMenu can
     * toggle the search and create items outside the menu callbacks.
     */
    private Menu appbarMenu;
    private TabLayout tabLayout;
    private ControlSwipesViewPager viewPager;
    private RelativeLayout tabLayoutContainer;
    /**
     * Built by prepareForegroundColorStateList before any header exists, because setHeaderTitle
     * applies it as each title's text color.
     */
    private ColorStateList foregroundColorStateList;
    /**
     * Replaced on every setupTabs; refreshViewClosure sets it to null between teardown and
     * rebuild, which is why onTabSelected checks it for null.
     */
    private TabNavigationPageAdapter viewPagerAdapter;
    /**
     * Tab index recorded when search results appear, then restored and reset to null when results
     * or the panel are hidden; null means there is nothing to restore.
     */
    private Integer selectedTabPositionBeforeShowSearchResults;

    /**
     * Given both to each feed actor created in getItem and to the new-post actor in
     * createNewGembaPost, so saving an edited or a new post reloads the tab of that post's month.
     */
    private ExecuteWithParamOnViewClosure onPostSavedClosure = new ExecuteWithParamOnViewClosure<Date>(){
        @Override
        public void execute(@Nonnull Date postDate) {
            // Read in UTC, as the month tabs filter their posts.
            final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTime(postDate);
            // Months are numbered 1..12, so the zero-based Calendar.MONTH is matched plus one.
            // indexOf returns -1 when the post's month has no tab, and then nothing is reloaded.
            int indexInMonths = IterableUtils.indexOf(navigationActor.getMonths(),new Predicate<Integer>(){
                @Override
                public boolean evaluate(Integer object) {
                    return object.equals(calendar.get(Calendar.MONTH) + 1);
                }
            });
            if(indexInMonths >= 0){
                // A pair can be null for a tab, and then there is no actor to reload.
                if(navigationActor.getChildActors().size() > 0
                        && ((TabsNavigationActorObjects.TabInfoTuple) navigationActor.getChildActors().get(indexInMonths)).getActorViewTuple() != null) {
                    // The child list follows the months list, so month index i maps to child i.
                    // Example: months [1, 2, 3] and a post dated in March give index 2, and child
                    // 2 is reloaded.
                    BaseNavigationActor actor = ((TabsNavigationActorObjects.TabInfoTuple) navigationActor.getChildActors().get(indexInMonths)).getActorViewTuple().getActor();
                    NavigationActorView actorView = ((TabsNavigationActorObjects.TabInfoTuple) navigationActor.getChildActors().get(indexInMonths)).getActorViewTuple().getActorView();
                    // Only a tab whose view getItem has already created is reloaded; a tab never
                    // shown has no view yet.
                    if (actor != null && actorView != null) {
                        ((BaseCatalogActor) actor).reloadCollectionData(true);
                    }
                }
            }
        }
    };

    /**
     * May be called from any thread, so the rebuild is posted to the UI thread; it is skipped
     * entirely while the fragment is not resumed.
     */
    private ExecuteOnViewClosure refreshViewClosure = new ExecuteOnViewClosure(){
        @Override
        public void execute(){
            if(GembaTabsNavigationActorView.this.isResumed()) {
                GembaTabsNavigationActorView.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Read before teardown, since removing all tabs drops the selection.
                        int tabIndex = GembaTabsNavigationActorView.this.tabLayout.getSelectedTabPosition();
                        // clearAdapter allows children to be destroyed and empties the list, so
                        // the pager releases every child fragment before its views are removed and
                        // the adapter is detached.
                        GembaTabsNavigationActorView.this.viewPagerAdapter.clearAdapter();
                        GembaTabsNavigationActorView.this.viewPager.removeAllViews();
                        GembaTabsNavigationActorView.this.viewPagerAdapter = null;
                        GembaTabsNavigationActorView.this.viewPager.setAdapter(null);
                        GembaTabsNavigationActorView.this.tabLayout.removeAllTabs();
                        // Rebuilt before setupTabs so the new headers pick up the actor's current
                        // foreground color.
                        GembaTabsNavigationActorView.this.prepareForegroundColorStateList();
                        GembaTabsNavigationActorView.this.setupTabs();
                        GembaTabsNavigationActorView.this.setToolbar();
                        // Reselects the old tab if it still exists. Example: with three tabs
                        // before and two after, an old index of 2 fails the count check, and the
                        // actor's stored month index is used instead. An index of -1 (no
                        // selection) also falls through, since getTabAt returns null for it.
                        if(GembaTabsNavigationActorView.this.tabLayout.getTabCount() > tabIndex && GembaTabsNavigationActorView.this.tabLayout.getTabAt(tabIndex) != null) {
                            GembaTabsNavigationActorView.this.viewPager.setCurrentItem(tabIndex);
                            GembaTabsNavigationActorView.this.tabLayout.getTabAt(tabIndex).getCustomView().setSelected(true);
                        }else{
                            GembaTabsNavigationActorView.this.setSelectedTab(navigationActor.getSelectedMonthIndex());
                        }
                    }
                });
            }
        }
    };

    /**
     * Lets the actor select a tab by index; like the refresh closure, it is ignored while the
     * fragment is not resumed and runs on the UI thread.
     */
    private ExecuteWithParamOnViewClosure<Integer> selectedTabClosure = new ExecuteWithParamOnViewClosure<Integer>() {
        @Override
        public void execute(@Nonnull final Integer monthIndex) {
            if(GembaTabsNavigationActorView.this.isResumed()) {
                GembaTabsNavigationActorView.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GembaTabsNavigationActorView.this.setSelectedTab(monthIndex);
                    }
                });
            }
        }
    };

    /**
     * True from showSearchPanel until the panel-close callback runs; it hides the app bar actions
     * in onPrepareOptionsMenu and keeps the toolbar locked in onActorVisible.
     */
    private boolean searchMode = false;

    /**
     * False only until the first onCreateView of this instance; later recreations of the view
     * restore the month stored in the actor.
     */
    private boolean tabsBuilt = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gemba_tabs_navigation, container, false);
        // An options menu is claimed here only when the actor does not already report one, and
        // then only while the actor is visible.
        if (!this.navigationActor.isHasOptionsMenu()){
            this.setHasOptionsMenu(isActorVisible());
        }

        // Views are looked up first because every later step uses them; the color list is prepared
        // before setupTabs builds the headers that read it.
        getUiVariables(root);
        setUiEventHandlers();
        prepareForegroundColorStateList();
        // The stored month is read before the tabs are added, since adding them selects tab 0.
        // Before this view first built its tabs no month is stored, and tab 0 is taken.
        int selectedMonthIndex = tabsBuilt ? navigationActor.getSelectedMonthIndex() : 0;
        setupTabs();
        tabsBuilt = true;
        // Registered only after the tabs and adapter exist, because both closures act on them.
        setNavigationActorClosures();
        setSelectedTab(selectedMonthIndex);
        setToolbar();
        return root;
    }

    @Override
    protected void onActorVisible(boolean isNeedChangeToolbar)
    {
        super.onActorVisible(isNeedChangeToolbar);
        // Whenever this actor takes over the toolbar, the toolbar lock follows search mode, so an
        // open search keeps it locked.
        if(isNeedChangeToolbar){
            ToolbarUtils.setLockToolbarChange(isSearchMode());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlocks the toolbar on any hide or show, then passes the change on to the selected tab's
        // child view, if one has been created.
        ToolbarUtils.setLockToolbarChange(false);
        NavigationActorUtils.ActorViewTuple tuple = ((TabsNavigationActorObjects.TabInfoTuple) navigationActor
                .getChildActors().get(this.tabLayout.getSelectedTabPosition())).getActorViewTuple();
        BaseNavigationActorView view = tuple == null ? null : (BaseNavigationActorView) tuple.getActorView();
        if (view != null){
            view.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: the adapter is allowed to destroy its children and is emptied, the pager
        // and tab views are cleared, and the actor's child views are cleared, all before the base
        // class teardown.
        this.viewPagerAdapter.clearAdapter();
        this.viewPager.removeAllViews();
        this.viewPager.removeAllViewsInLayout();
        this.tabLayout.removeAllViews();
        this.tabLayout.removeAllTabs();
        this.navigationActor.clearChildActorViews();
        super.onDestroy();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The tab container paints its own bottom shadow line in setTabColors, so the toolbar's
        // shadow is hidden.
        hideCurrentToolbarShadow();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        appbarMenu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_gtna, menu);

        MenuItem item = menu.findItem(com.garnetec.core.R.id.menu_gtna_search);
        // mutate gives this icon its own drawable state, so the color filter does not tint other
        // users of the same drawable.
        if (item != null && item.getIcon() != null) {
            item.getIcon().mutate();
            item.getIcon().setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            // The search item is forced visible here, while the create item keeps the visibility
            // given by the menu resource.
            item.setVisible(true);
        }
        item = menu.findItem(com.garnetec.core.R.id.menu_gtna_create);
        if(item != null && item.getIcon() != null) {
            item.getIcon().mutate();
            item.getIcon().setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // Each time the menu is prepared, both actions are hidden during search and shown
        // otherwise.
        boolean visible = !isSearchMode();
        MenuItem item = appbarMenu.findItem(R.id.menu_gtna_search);
        if(item != null) {
            item.setVisible(visible);
        }
        item = appbarMenu.findItem(R.id.menu_gtna_create);
        if(item != null) {
            item.setVisible(visible);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == com.garnetec.core.R.id.menu_gtna_search) {
            showSearchPanel();
            return true;
        }
        if(id == com.garnetec.core.R.id.menu_gtna_create){
            createNewGembaPost();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getToolbarTitle(){
        return navigationActor.getTitle();
    }

    @Override
    protected void setToolbar(){
        super.setToolbar();
        setToolbarTitle();
    }

    @Override
    protected void removeNavigationActorClosures(){
        this.navigationActor.setRefreshViewClosure(null);
        this.navigationActor.setSelectedTabClosure(null);
    }

    @Override
    protected void setNavigationActorClosures(){
        this.navigationActor.setRefreshViewClosure(refreshViewClosure);
        this.navigationActor.setSelectedTabClosure(selectedTabClosure);
    }

    private void setupTabs(){
        // Does nothing until getUiVariables has found the tab layout.
        if(this.tabLayout != null) {
            setTabHeight();
            setTabColors();
            // One tab per child, in list order, while the adapter copies the same list, so tab
            // index, page index and child index match after each build.
            setTabHeaders(this.navigationActor.getChildActors());
            // Tab widths are known only after layout, so the mode is chosen in a layout listener.
            // It returns early until every tab's custom view has a non-zero width, then multiplies
            // the widest tab by the tab count and removes itself once a mode is set. Example: four
            // tabs with a widest of 180 px give 720 px. Each call to setupTabs adds a new
            // listener.
            tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                @Override
                public void onGlobalLayout() {
                    if(GembaTabsNavigationActorView.this.tabLayout.getTabCount() > 0){
                        int maxWidth = 0;
                        for(int tabIndex = 0; tabIndex < GembaTabsNavigationActorView.this.tabLayout.getTabCount(); tabIndex++){
                            TabLayout.Tab tab = GembaTabsNavigationActorView.this.tabLayout.getTabAt(tabIndex);
                            if(tab != null && tab.getCustomView() != null && tab.getCustomView().getWidth() != 0) {
                                int width = tab.getCustomView().getWidth();
                                if (width > maxWidth) {
                                    maxWidth = width;
                                }
                            }else{
                                return;
                            }
                        }
                        if(maxWidth != 0) {
                            int allWidth = maxWidth * GembaTabsNavigationActorView.this.tabLayout.getTabCount();
                            setTabMode(allWidth);
                            GembaTabsNavigationActorView.this.tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }

                }
            });
            // A fresh adapter takes its own copy of the child list and uses the child fragment
            // manager, so its pages belong to this fragment.
            viewPagerAdapter =
                    new TabNavigationPageAdapter(navigationActor.getChildActors(), GembaTabsNavigationActorView.this.getChildFragmentManager());
            viewPager.setAdapter(viewPagerAdapter);
            // With the limit equal to the child count, pages that have been created stay attached
            // as the user swipes away.
            viewPager.setOffscreenPageLimit(navigationActor.getChildActors().size());
            this.viewPager.setIsSwipeEnabled(true);
        }
    }

    /**
     * Chooses scrollable tabs when their total width exceeds the content width, and fixed tabs
     * otherwise; a content width of zero or less falls back to the screen width. Example: 600 px
     * of content and 720 px of tabs give scrollable tabs. With 800 px of content, 80 px are spare,
     * and the tabs are centered only if the tab_fill_gravity_difference dimension is below 80,
     * otherwise they fill.
     */
    private void setTabMode(int allWidth){
        int width = this.getResources().getDimensionPixelSize(R.dimen.content_width);
        if(width <= 0) {
            width = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        if(allWidth > width) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // The TabLayout's first child is its tab strip, and the strip's first child is the
            // first tab; giving that tab a start margin insets the scrollable row.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            View tabGroup = vg.getChildAt(0);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tabGroup.getLayoutParams();
            mlp.setMargins(this.getResources().getDimensionPixelSize(R.dimen.tab_scrollable_text_paddingStart), 0, 0, 0);
            tabGroup.requestLayout();
        }else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            int diff = width - allWidth;
            if(diff > this.getResources().getDimensionPixelSize(R.dimen.tab_fill_gravity_difference)){
                tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            }else {
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            }
        }
    }

    /**
     * Every state, including the catch-all empty set, maps to the same foreground color, so
     * selected and unselected titles look the same; the selected tab is marked by the indicator,
     * which setTabColors tints with the same color.
     */
    private void prepareForegroundColorStateList() {
        int foregroundColor = this.navigationActor.getPanelForegroundColor();
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.defaultValue},
                new int[]{}
        };
        final int[] colors = new int[]{
                foregroundColor,
                foregroundColor,
                foregroundColor
        };
        foregroundColorStateList = new ColorStateList(states, colors);
    }

    /**
     * Callers pass the index of an existing tab, since the tab is dereferenced directly. When the
     * page changes, the page-change listener from setUiEventHandlers selects the tab, and
     * onTabSelected then records the index in the actor.
     */
    private void setSelectedTab(final int tabIndex){
        viewPager.setCurrentItem(tabIndex);
        tabLayout.getTabAt(tabIndex).getCustomView().setSelected(true);
    }

    private void setTabHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        // Height comes from the tab_height dimension and is applied through the RelativeLayout
        // parameters the layout gives the tab strip.
        params.height = (int)this.getResources().getDimension(R.dimen.tab_height);
        tabLayout.setLayoutParams(params);
    }

    private void setTabColors(){
        // The background fills with the panel background color and draws a strip of
        // tabs_shadow_color, tab_shadow_height pixels tall, along the bottom edge. Drawing stops
        // once the fragment has no host, because the resources and context come from the fragment.
        tabLayoutContainer.setBackground(new ShapeDrawable(){
            private Paint mPaint = new Paint();
            @Override
            public void draw(Canvas canvas){
                if (getHost() == null){
                    return;
                }
                int shadowHeight = GembaTabsNavigationActorView.this.getResources().getDimensionPixelSize(R.dimen.tab_shadow_height);

                Rect rect = getBounds();
                canvas.drawColor(navigationActor.getPanelBackgroundColor());
                mPaint.setColor(ContextCompat.getColor(getContext(), R.color.tabs_shadow_color));
                canvas.drawRect(0, rect.height() - shadowHeight, rect.width(), rect.height(), mPaint);
              }
        });
        tabLayout.setSelectedTabIndicatorColor(this.navigationActor.getPanelForegroundColor());
    }

    /**
     * Every entry is cast to a tab tuple, so the actor's children must all be tab tuples.
     */
    private void setTabHeaders(List<TabsNavigationActorObjects.ActorInfoTuple> childActors){
        for(TabsNavigationActorObjects.ActorInfoTuple actorTuple : childActors){
            TabsNavigationActorObjects.TabInfoTuple tuple = (TabsNavigationActorObjects.TabInfoTuple)actorTuple;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(prepareHeaderView(tuple));
            tabLayout.addTab(tab);
        }
    }

    /**
     * Builds a one-line, all-caps title header that wraps its width and fills the tab's height.
     */
    private View prepareHeaderView(@Nonnull final TabsNavigationActorObjects.TabInfoTuple tuple) {
        View headerView;
        headerView = setSingleHeaderItem(R.layout.partial_tab_text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeaderTitle(headerView, tuple.getTabTitle());
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return headerView;
    }

    @Nonnull
    private View  setSingleHeaderItem(@Nonnull int layoutId, int width, int height){
        View headerView;
        headerView = this.getActivity().getLayoutInflater().inflate(R.layout.partial_tab_single_header, null);
        ViewStub stub = (ViewStub)headerView.findViewById(R.id.stub_tab_single_item);
        if(stub != null) {
            ViewGroup.LayoutParams params = stub.getLayoutParams();
            params.height = height;
            params.width = width;
            stub.setLayoutParams(params);
            stub.setLayoutResource(layoutId);
            stub.inflate();
        }
        return headerView;
    }

    private void setHeaderTitle(@Nonnull final View tabView, @Nonnull String title){
        TextView titleView = (TextView)tabView.findViewById(R.id.text_tab_title);
        titleView.setMaxLines(1);
        titleView.setSingleLine(true);
        // Padding goes on the whole tab view with no bottom padding, which keeps a single text
        // line aligned under the top offset.
        tabView.setPadding(
                this.getResources().getDimensionPixelSize(R.dimen.tab_paddingStart),
                this.getResources().getDimensionPixelSize(R.dimen.tab_padding_top_text_single_line),
                this.getResources().getDimensionPixelSize(R.dimen.tab_paddingEnd),
                0);
        titleView.setText(title);
        titleView.setAllCaps(true);
        titleView.setTextColor(this.foregroundColorStateList);
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        // Finds the pager, tab strip and container after the base class lookups.
        super.getUiVariables(view);
        this.viewPager = (ControlSwipesViewPager)view.findViewById(R.id.pager_tab_navigation);
        this.tabLayout = (TabLayout)view.findViewById(R.id.tab_layout_tab_navigation);
        this.tabLayoutContainer = (RelativeLayout)view.findViewById(R.id.relative_tab_layout_container);
    }

    private void setUiEventHandlers() {
        // Swiping the pager selects tabs through the stock listener, and selecting a tab moves the
        // pager, so either input keeps both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().setSelected(true);
                // Stored in the actor so that onCreateView and refreshViewClosure can return to
                // this tab.
                navigationActor.setSelectedMonthIndex(tab.getPosition());
                // When the newly selected tab has a pair but no view yet, notifyDataSetChanged
                // makes the pager call getItemPosition again. The placeholder answers
                // POSITION_NONE and is replaced through getItem, which now sees this position as
                // current and builds the real child.
                if(viewPagerAdapter != null
                        && viewPagerAdapter.getChildActors() != null
                        && viewPagerAdapter.getChildActors().size() > tab.getPosition()
                        && ((TabsNavigationActorObjects.TabInfoTuple) viewPagerAdapter.getChildActors().get(tab.getPosition())).getActorViewTuple() != null
                        && ((TabsNavigationActorObjects.TabInfoTuple) viewPagerAdapter.getChildActors().get(tab.getPosition())).getActorViewTuple().getActorView() == null){
                    viewPagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Pages are fragments taken from each child's actor/view pair, built lazily and only for the
     * current page; other positions get an empty placeholder that is swapped out later. Real
     * children are kept rather than destroyed until clearAdapter allows it.
     */
    private class TabNavigationPageAdapter extends FragmentStatePagerAdapter {
        /**
         * False during normal use, so destroyItem and getItemPosition keep real children; only
         * clearAdapter sets it.
         */
        private boolean allowDestroyChilds = false;
        /**
         * Holds its own copy, so later changes to the actor's list do not reach the pager until
         * setChildActors.
         */
        private List<TabsNavigationActorObjects.ActorInfoTuple> childActors = new LinkedList<>();

        public TabNavigationPageAdapter(List<TabsNavigationActorObjects.ActorInfoTuple> childActors, FragmentManager fragmentManager) {
            // Only the current page's fragment is resumed; the others stay started.
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.childActors.clear();
            this.childActors.addAll(childActors);
        }

        @Override
        public Fragment getItem(int position) {
            final TabsNavigationActorObjects.TabInfoTuple tuple = (TabsNavigationActorObjects.TabInfoTuple)this.childActors.get(position);
            // A child view is created only when the pager is on this position and no view exists
            // yet. It is resolved for the child actor, set to run the actor's onNavigatedTo on a
            // background thread each time it resumes, and stored in the pair so later calls reuse
            // it.
            if (tuple.getActorViewTuple() != null && tuple.getActorViewTuple().getActorView() == null && GembaTabsNavigationActorView.this.viewPager.getCurrentItem() == position) {
                final BaseNavigationActor navigationActor = tuple.getActorViewTuple().getActor();
                NavigationActorView view = DependencyResolver.resolve(navigationActor);
                view.addResumeListener(new ViewResumeListener() {
                    @Override
                    public boolean onResume() {
                        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                navigationActor.onNavigatedTo();
                            }
                        });

                        return true;
                    }
                });
                ((GembaFeedActor) navigationActor).setOnEditedPostSavedClosure(onPostSavedClosure);
                tuple.getActorViewTuple().setActorView(view);
            }
            if (tuple.getActorViewTuple() != null && tuple.getActorViewTuple().getActorView() != null) {
                return (Fragment) tuple.getActorViewTuple().getActorView();
            }
            // Any other case gets a fresh placeholder for an empty actor; onTabSelected replaces
            // it once that tab becomes current.
            BaseNavigationActor emptyActor = new EmptyNavigationActor();
            NavigationActorView view = DependencyResolver.resolve(emptyActor);
            emptyActor.onNavigatingTo();
            return (Fragment)view;
        }

        @Override
        public int getCount() {
            return this.childActors.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Real children are kept even when the pager would discard them, so their state
            // survives. Placeholders are destroyed normally, and so is every page after
            // clearAdapter.
            if (this.allowDestroyChilds || object instanceof EmptyNavigationActorView) {
                super.destroyItem(container, position, object);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop the page and request it again; real children keep
            // the default answer, so they stay in place.
            if (this.allowDestroyChilds || object instanceof EmptyNavigationActorView) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The primary page is only updated while this actor is visible, so a hidden tab
            // container does not promote a child page.
            if(isActorVisible()) {
                super.setPrimaryItem(container, position, object);
            }
        }

        public void setAllowDestroyChilds(boolean allowDestroyChilds) {
            this.allowDestroyChilds = allowDestroyChilds;
        }

        public void clearAdapter() {
            // Destruction is allowed first, so that the notifyDataSetChanged in setChildActors
            // removes every page instead of keeping them.
            this.setAllowDestroyChilds(true);
            this.setChildActors(new LinkedList<TabsNavigationActorObjects.ActorInfoTuple>());
        }

        public void setChildActors(@Nonnull List<TabsNavigationActorObjects.ActorInfoTuple> childActors) {
            this.childActors.clear();
            this.childActors.addAll(childActors);
            // Calls the base notifyDataSetChanged, so the pager asks getItemPosition again for
            // each page.
            super.notifyDataSetChanged();
        }

        public List<TabsNavigationActorObjects.ActorInfoTuple> getChildActors(){
            return this.childActors;
        }
    }

    private void createNewGembaPost() {
        // On a background thread, builds a new-post actor from a configuration named after
        // NewGembaPostActor, with this actor's schema id as JSON parameters, for example
        // {"schemaId": 3}. The actor gets the post-saved closure, so its month reloads after
        // saving, and is presented modally by the root actor.
        ThreadExecutorManager.getInstance().submitBackgroundThread(this.navigationActor, new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("schemaId", GembaTabsNavigationActorView.this.navigationActor.getSchemaId());
                ActorConfiguration actorConfiguration = new ActorConfiguration(){
                    {
                        this.setName(NewGembaPostActor.class.getSimpleName());
                        this.setParamsString(configurationParamsJson.toString());
                    }
                };
                BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(actorConfiguration);
                ((NewGembaPostActor)actor).setOnPostSavedClosure(onPostSavedClosure);
                ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                applicationLifecycleManager.getRootActor().presentModalActor(actor);
            }
        });
    }

    /**
     * Opens search in the selected tab's feed view, if that view exists. Three callbacks are
     * registered on it: showing results records the current tab, returns to the tab where search
     * began, hides the tab strip and stops swiping; hiding results undoes this; closing the panel
     * does the same and also unlocks the toolbar, shows both actions, leaves search mode and
     * clears the callbacks.
     */
    private void showSearchPanel(){
        final int selectedTabPosition = this.tabLayout.getSelectedTabPosition();
        // A selected position of -1 means no tab is selected, and then nothing happens.
        if(selectedTabPosition >=0 && this.navigationActor.getChildActors().size() > 0
                && ((TabsNavigationActorObjects.TabInfoTuple) this.navigationActor.getChildActors().get(selectedTabPosition)).getActorViewTuple() != null){
            final GembaFeedActorView currentActorView = (GembaFeedActorView) ((TabsNavigationActorObjects.TabInfoTuple) this.navigationActor.getChildActors().get(selectedTabPosition)).getActorViewTuple().getActorView();
            if(currentActorView != null){
                currentActorView.setOnShowSearchResultClosure(new ExecuteOnViewClosure(){
                    @Override
                    public void execute() {
                        GembaTabsNavigationActorView.this.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Recorded before switching to the tab where search began, so
                                // hiding the results can return to it.
                                GembaTabsNavigationActorView.this.selectedTabPositionBeforeShowSearchResults = GembaTabsNavigationActorView.this.tabLayout.getSelectedTabPosition();
                                GembaTabsNavigationActorView.this.setSelectedTab(selectedTabPosition);
                                GembaTabsNavigationActorView.this.tabLayout.setVisibility(View.GONE);
                                GembaTabsNavigationActorView.this.viewPager.setIsSwipeEnabled(false);
                            }
                        });

                    }
                });
                currentActorView.setOnHideSearchResultClosure(new ExecuteOnViewClosure(){
                    @Override
                    public void execute() {
                        GembaTabsNavigationActorView.this.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GembaTabsNavigationActorView.this.tabLayout.setVisibility(View.VISIBLE);
                                GembaTabsNavigationActorView.this.viewPager.setIsSwipeEnabled(true);
                                if(GembaTabsNavigationActorView.this.selectedTabPositionBeforeShowSearchResults != null && GembaTabsNavigationActorView.this.selectedTabPositionBeforeShowSearchResults >= 0){
                                    GembaTabsNavigationActorView.this.setSelectedTab(GembaTabsNavigationActorView.this.selectedTabPositionBeforeShowSearchResults);
                                    // Reset to null so the tab is restored only once.
                                    GembaTabsNavigationActorView.this.selectedTabPositionBeforeShowSearchResults = null;
                                }
                            }
                        });
                    }
                });
                currentActorView.setOnHideSearchPanelClosure(new ExecuteOnViewClosure(){
                    @Override
                    public void execute() {
                        // Ignored while this actor is not visible, which leaves search mode and
                        // the callbacks as they are.
                        if(!isActorVisible()){
                            return;
                        }
                        // The hide-results callback is removed because the panel close below
                        // performs the same restore.
                        currentActorView.setOnHideSearchResultClosure(null);
                        GembaTabsNavigationActorView.this.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToolbarUtils.setLockToolbarChange(false);
                                setToolbar();
                                GembaTabsNavigationActorView.this.tabLayout.setVisibility(View.VISIBLE);
                                GembaTabsNavigationActorView.this.viewPager.setIsSwipeEnabled(true);
                                if(GembaTabsNavigationActorView.this.selectedTabPositionBeforeShowSearchResults != null && GembaTabsNavigationActorView.this.selectedTabPositionBeforeShowSearchResults >= 0){
                                    GembaTabsNavigationActorView.this.setSelectedTab(GembaTabsNavigationActorView.this.selectedTabPositionBeforeShowSearchResults);
                                    GembaTabsNavigationActorView.this.selectedTabPositionBeforeShowSearchResults = null;
                                }
                                MenuItem item = GembaTabsNavigationActorView.this.appbarMenu.findItem(R.id.menu_gtna_search);
                                if(item != null){
                                    item.setVisible(true);
                                }
                                item = GembaTabsNavigationActorView.this.appbarMenu.findItem(R.id.menu_gtna_create);
                                if(item != null){
                                    item.setVisible(true);
                                }
                            }
                        });
                        // These run immediately on the calling thread, while the UI work above is
                        // queued, so search mode is already off before the menu items reappear.
                        GembaTabsNavigationActorView.this.setSearchMode(false);
                        currentActorView.setOnHideSearchPanelClosure(null);
                        currentActorView.setNeedRestoreSearchPanel(false);
                        currentActorView.setOnShowSearchResultClosure(null);
                    }
                });
                MenuItem item = appbarMenu.findItem(R.id.menu_gtna_search);
                if(item != null) {
                    item.setVisible(false);
                }
                item = appbarMenu.findItem(R.id.menu_gtna_create);
                if(item != null) {
                    item.setVisible(false);
                }
                // The home icon and logo are hidden and the toolbar locked only when an action bar
                // exists; search mode is entered either way.
                if(getActivityActionBar() != null) {
                    getActivityActionBar().setDisplayShowHomeEnabled(false);
                    getActivityActionBar().setDisplayUseLogoEnabled(false);
                    ToolbarUtils.setLockToolbarChange(true);
                }
                this.setSearchMode(true);
                currentActorView.showSearch();
            }
        }
    }

    /**
     * Only stores the flag; the callers change the menu items and the toolbar lock.
     */
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public boolean isSearchMode() {
        return this.searchMode;
    }

}
