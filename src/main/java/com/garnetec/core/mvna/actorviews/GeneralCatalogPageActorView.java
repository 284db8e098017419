/*
 * Shows one catalog page: once the actor has loaded its item, the fragment inflates either a tabs
 * layout or a default layout into a ViewStub. The default layout shows the item's HTML description
 * in a WebView that does not scroll by dragging, a contacts list and a grouped list of child
 * items. The tabs layout builds a child GeneralCatalogPageActor for each child item and pages them
 * through the inner TabNavigationPageAdapter. Loading ends in onCollectionLoadedClosure, which is
 * registered in setNavigationActorClosures and detached in removeNavigationActorClosures. Toolbar
 * work is skipped when the parent actor shows its children as tabs, and the favorites menu mirrors
 * FavoritesManager state.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.ControlSwipesViewPager;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.FavoriteItem;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.ioc.DependencyResolver;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseHtmlPageActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.garnetec.core.mvna.navigationactors.GeneralCatalogPageActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Fragment for a GeneralCatalogPageActor; page content is built only after the actor reports that
 * its collection has loaded, so most layout fields stay null until then.
 */
public class GeneralCatalogPageActorView extends BaseHtmlPageActorView<GeneralCatalogPageActor> {
    private static final String TAG = GeneralCatalogPageActorView.class.getSimpleName();
    /**
     * Placeholder that receives the tabs or default layout; it is swapped for a fresh stub before
     * every re-inflation.
     */
    private ViewStub viewStub;
    //General properties block
    private RelativeLayout childLayout;
    /**
     * Holds the grouped child items; nested scrolling is turned off so the list scrolls with the
     * page rather than on its own.
     */
    private RecyclerView childContainerLayout;
    private RelativeLayout contactLayout;
    private RecyclerView contactContainerLayout;
    private BaseCatalogRecyclerAdapter childRecyclerAdapter;
    private BaseCatalogRecyclerAdapter contactsRecyclerAdapter;
    private TextView contactShowAllText;
    private View contactShowAllDivider;
    private View htmlDivider;
    private RelativeLayout tabLayoutContainer;

    // Tabs properties block
    private ControlSwipesViewPager viewPager;
    private TabLayout tabLayout;
    private TabNavigationPageAdapter viewPagerAdapter;

    private MenuItem addToFavoriteMenuItem;
    private MenuItem removeFromFavoriteMenuItem;
    private MenuItem mandatoryFavoriteMenuItem;

    /**
     * Starts empty so getToolbarTitle never returns null before an item has loaded.
     */
    private String toolbarTitle = "";

    /**
     * Localization key for the label of the "show all contacts" text.
     */
    private static final String LOCALIZATION_SHOW_ALL_BUTTON_KEY = "ShowAll";


    public GeneralCatalogPageActorView() {
    }

    /**
     * Invoked by the actor when loading finishes, from a thread that may not be the UI thread, so
     * the work is posted to the UI thread.
     */
    private ExecuteOnViewClosure onCollectionLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A page that became invisible while loading is not filled; its content is
                    // built only after a later load.
                    if (!isVisible()) {
                        return;
                    }
                    setPageContent();
                    loadingProgressFrame.setVisibility(View.GONE);
                    // Sends the open-screen event that onActorVisible deferred because no item was
                    // loaded yet, then clears the flag so it is sent only once.
                    if (isSendOpenScreenAfterLoad()) {
                        analyticsSendOpenScreen();
                        setSendOpenScreenAfterLoad(false);
                    }
                }
            });
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_general_catalog_page_actor, container, false);

        // Runs first because the closures and views below use getCurrentActivity.
        setCurrentActivity(getActivity());
        getUiVariables(rootView);
        setUiValues();
        // Registered here, before any load can finish, so a completed load always reaches
        // onCollectionLoadedClosure.
        setNavigationActorClosures();
        hideKeyboard();
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setToolbar();
    }


    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);
        if (changeToolbar) {
            setToolbar();
        }
        // Without loaded data the open-screen event is sent after loading
        if (navigationActor.getPageActorItem() != null) {
            analyticsSendOpenScreen();
        } else {
            setSendOpenScreenAfterLoad(true);
        }
    }

    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        if (changeToolbar) {
            // Withdraws this page's favorites menu so a hidden page does not contribute toolbar
            // items.
            setHasOptionsMenu(false);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the touch listener and client, which refer back to this fragment, before the
        // base class tears down.
        if (webHtmlView != null) {
            webHtmlView.setOnTouchListener(null);
            webHtmlView.setWebViewClient(null);
        }
        super.onDestroy();
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // Falls back to an empty title while the item has not loaded yet.
        if (navigationActor.getPageActorItem() != null) {
            return navigationActor.getPageActorItem().getTitle();
        }
        return "";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Nothing is added to the menu when favorites are disabled, so the menu item fields stay
        // null and the handlers in onOptionsItemSelected are not reached.
        if (navigationActor.isFavoritesEnabled()) {
            super.onCreateOptionsMenu(menu, inflater);
            inflater.inflate(R.menu.menu_general_catalog_page, menu);
            addToFavoriteMenuItem = menu.findItem(R.id.menu_gcpa_add_to_favorite);
            removeFromFavoriteMenuItem = menu.findItem(R.id.menu_gcpa_remove_from_favorite);
            mandatoryFavoriteMenuItem = menu.findItem(R.id.menu_gcpa_mandatory_favorite);
            FavoriteItem favoriteItem = FavoritesManager.getInstance().getItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId());
            // Exactly one of the three items is made visible: mandatory when the stored favorite
            // is mandatory, remove when it is an ordinary favorite, and add when there is no
            // favorite.
            if (favoriteItem != null) {
                if (favoriteItem.isMandatory()) {
                    mandatoryFavoriteMenuItem.setVisible(true);
                } else {
                    removeFromFavoriteMenuItem.setVisible(true);
                }
            } else {
                addToFavoriteMenuItem.setVisible(true);
            }

            // Tinting menu items icons
            Drawable favoriteDrawable = addToFavoriteMenuItem.getIcon();
            // mutate gives this icon its own state, so the tint does not spread to other users of
            // the same drawable resource.
            favoriteDrawable.mutate();
            favoriteDrawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);

            favoriteDrawable = removeFromFavoriteMenuItem.getIcon();
            favoriteDrawable.mutate();
            favoriteDrawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);

            favoriteDrawable = mandatoryFavoriteMenuItem.getIcon();
            favoriteDrawable.mutate();
            favoriteDrawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Add and remove write the new state to FavoritesManager and swap which of the two items
        // is visible, keeping the menu in step without rebuilding it.
        if (id == R.id.menu_gcpa_add_to_favorite) {
            FavoritesManager.getInstance().setItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId(), true);
            addToFavoriteMenuItem.setVisible(false);
            removeFromFavoriteMenuItem.setVisible(true);
            return true;
        } else if (id == R.id.menu_gcpa_remove_from_favorite) {
            FavoritesManager.getInstance().setItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId(), false);
            addToFavoriteMenuItem.setVisible(true);
            removeFromFavoriteMenuItem.setVisible(false);
            return true;
        } else if (id == R.id.menu_gcpa_mandatory_favorite) {
            // A mandatory favorite cannot be removed here; selecting it only shows the manager's
            // error.
            FavoritesManager.getInstance().showMandatoryFavoriteError();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setToolbar() {
        // In tab mode the parent page owns the toolbar, so a child page neither styles it nor sets
        // its title or navigation button.
        if (!parentIsTabMode()) {
            super.setToolbar();
            setToolbarTitle();
            setToolbarColor();
        }
    }

    @Override
    protected void setNavigationButton() {
        if (!parentIsTabMode()) {
            super.setNavigationButton();
        }
    }

    @Override
    public void setToolbarTitle() {
        if (!parentIsTabMode()) {
            super.setToolbarTitle();
        }
    }

    @Nonnull
    @Override
    protected String getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    protected void getUiVariables(@Nonnull View root) {
        super.getUiVariables(root);
        // Only the stub is found here; the views inside it exist after setPageContent has inflated
        // one of the layouts.
        viewStub = (ViewStub) root.findViewById(R.id.layout_stub);
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();
        // The shared internal toolbar is hidden on this page.
        if (internalToolbar != null) {
            internalToolbar.setVisibility(View.GONE);
        }
        fixLoadingFrame(loadingProgressFrame);
    }

    private void getUiVariablesForDefaultLayout(@Nonnull View root) {
        // Must run on the root returned by inflating the default layout, since these views do not
        // exist before that.
        webHtmlView = (WebView) root.findViewById(R.id.web_html_view);
        htmlDivider = root.findViewById(R.id.view_html_divider);

        childLayout = (RelativeLayout) root.findViewById(R.id.relative_child_layout);
        childContainerLayout = (RecyclerView) root.findViewById(R.id.recycler_child_container);
        childContainerLayout.setNestedScrollingEnabled(false);

        contactLayout = (RelativeLayout) root.findViewById(R.id.relative_contacts_layout);
        contactContainerLayout = (RecyclerView) root.findViewById(R.id.recycler_contacts_container);
        contactShowAllText = (TextView) root.findViewById(R.id.text_show_all_contacts);
        contactShowAllDivider = root.findViewById(R.id.view_show_all_contacts_divider);
    }

    private void setUiValuesForDefaultLayout() {
        // Contacts views
        contactShowAllText.setText(navigationActor.getActorLocalizedString(LOCALIZATION_SHOW_ALL_BUTTON_KEY));
        contactShowAllText.setTextColor(navigationActor.getAccentColor());
        contactContainerLayout.setNestedScrollingEnabled(false);
    }

    private void getUiVariablesForTabsLayout(@Nonnull View root) {
        viewPager = (ControlSwipesViewPager) root.findViewById(R.id.pager_tab_navigation);
        tabLayout = (TabLayout) root.findViewById(R.id.tab_layout_tab_navigation);
        tabLayoutContainer = (RelativeLayout) root.findViewById(R.id.relative_tab_layout_container);
    }

    private void setUiEventHandlersForTabsLayout() {
        // Pager swipes move the tab selection, and the listener below moves the pager on tab taps,
        // keeping both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setCurrentItem runs before notifyDataSetChanged so that getItem sees this
                // position as current and creates the real child view for it.
                viewPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().setSelected(true);
                // When the selected tab still has no actor view, notifyDataSetChanged makes the
                // pager ask getItemPosition again, and pages reported as POSITION_NONE are rebuilt
                // through getItem.
                if (viewPagerAdapter != null
                        && viewPagerAdapter.getChildActors() != null
                        && viewPagerAdapter.getChildActors().size() >= tab.getPosition()
                        && viewPagerAdapter.getChildActors().get(tab.getPosition()).getActorView() == null) {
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

    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();
        // Detaches the load callback so a load that finishes after the view is gone does not reach
        // this fragment.
        navigationActor.setOnCollectionLoadedClosure(null);
    }

    /**
     * Set actor closures.
     */
    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();
        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        // Zoom, scroll bars and scroll-container behavior are turned off so the HTML sits inside
        // the page as a fixed block.
        webHtmlView.getSettings().setJavaScriptEnabled(true);
        webHtmlView.getSettings().setSupportZoom(false);
        webHtmlView.setVerticalScrollBarEnabled(false);
        webHtmlView.setHorizontalScrollBarEnabled(false);
        webHtmlView.setScrollContainer(false);
        // Blocking move of WebView
        webHtmlView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_MOVE consumes drag events before the WebView sees
                // them, so it does not scroll by dragging; taps and other actions still reach it.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
    }

    @Override
    protected void setWebViewClient() {
        webHtmlView.setWebViewClient(new ExtendedWebViewClient() {

            @Override
            protected void onPageLoadingFinished(WebView view, String url) {
                // Ignores callbacks that arrive after the fragment has been detached.
                if (!isAdded()) {
                    return;
                }
                if (!pageLoadingError) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After a successful load the actor's session JSON is handed to the
                            // page through sessionFromNative, on the UI thread.
                            sessionFromNative(navigationActor.getSessionFromNativeJson());
                        }
                    });
                } else {
                    GarnetecLogger.logInfo(TAG, "onPageLoadingFinished with pageLoadingError url:" + url + " pageErrorDescription:" + pageErrorDescription);
                    // For this error code a new client is installed in place of the current one.
                    if (pageErrorCode == NEED_RESET_CLIENT_ERROR_CODE) {
                        setWebViewClient();
                    }
                }
                // The loader is hidden after both successful and failed loads.
                loadingProgressFrame.setVisibility(View.GONE);
            }

            @Override
            protected void onPageLoadingStarted(WebView view, String url) {
                // The loader is shown only for navigations after the first page, that is, once the
                // WebView has history to go back to.
                if (webHtmlView.canGoBack()) {
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected boolean onOverrideUrlLoading(WebView view, String url) {
                // The checks run in order: registered protocols, then intent URLs, then market
                // URLs; each is passed to UrlResolver and returns false, and any other URL returns
                // true.
                if (UrlResolver.getRegisteredProtocol(url) != null) {
                    UrlResolver.openUrl(url);
                    return false;
                } else if (UrlResolver.isIntentProtocol(url)) {
                    UrlResolver.openRequiredIntent(url);
                    return false;
                } else if (UrlResolver.isMarketProtocol(url)) {
                    UrlResolver.openRequiredMarket(url);
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    protected void loadCollectionData() {
        // Loading is left to the actor, which reports completion through
        // onCollectionLoadedClosure.
        navigationActor.loadCollectionData();
    }

    private void setPageContent() {
        final GeneralCatalogItem pageActorItem = navigationActor.getPageActorItem();
        // Nothing is built until the actor has an item.
        if (pageActorItem == null) {
            return;
        }
        if (!pageActorItem.getTitle().isEmpty()) {
            setToolbarTitle(pageActorItem.getTitle());
        }
        // Tabs are used only when the item asks for them and this page is not itself a tab of a
        // tabbed parent, so tabs never nest; a nested page with tab children shows them as a list
        // instead.
        if (pageActorItem.getChildrenViewType() == GeneralCatalogItem.ChildrenViewTypes.tabs && !parentIsTabMode()) {
            setPageContentForTabs();
        } else {
            setPageContentForDefaultLayout(pageActorItem);
        }
    }

    private boolean parentIsTabMode() {
        // True only when the parent actor is a GeneralCatalogPageActor whose item has loaded and
        // uses the tabs view type.
        return navigationActor.getParent() != null //we in child actor
                && navigationActor.getParent() instanceof GeneralCatalogPageActor
                && ((GeneralCatalogPageActor) navigationActor.getParent()).getPageActorItem() != null
                && ((GeneralCatalogPageActor) navigationActor.getParent()).getPageActorItem().getChildrenViewType() == GeneralCatalogItem.ChildrenViewTypes.tabs;
    }

    private void setPageContentForTabs() {
        // The tab strip draws its own shadow in setTabColors, so the toolbar's shadow is hidden.
        hideCurrentToolbarShadow();

        // An inflated ViewStub removes itself from its parent, so a null parent means a layout was
        // inflated earlier and must be replaced with a fresh stub before inflating again.
        if (viewStub.getParent() == null) {
            viewStub = recreateViewStub();
        }
        viewStub.setLayoutResource(R.layout.partial_general_catalog_page_actor_tabs_layout);
        getUiVariablesForTabsLayout(viewStub.inflate());
        setUiEventHandlersForTabsLayout();
        final ColorStateList colorStateList = prepareForegroundColorStateList();
        setTabColors();

        List<NavigationActorUtils.ActorViewTuple> actorViewList = new LinkedList<>();
        final List<GeneralCatalogItem> childItems = navigationActor.getGeneralCatalogChildItems();
        // With no child items the tabs layout is still inflated but has no tabs and no adapter.
        if (childItems != null && childItems.size() > 0) {

            int tabsWidth = 0;
            for (GeneralCatalogItem childItem : childItems) {
                View headerView = getTabHeaderView(colorStateList, childItem);
                // A measure spec of 0 is UNSPECIFIED with size 0, so the header reports its
                // natural width before the tab is laid out.
                headerView.measure(0, 0);
                int headerWidth = headerView.getMeasuredWidth();

                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(headerView);

                tabLayout.addTab(tab);
                // Each tab gets its child actor now; the matching view stays null until the tab is
                // first shown as current in getItem.
                actorViewList.add(new NavigationActorUtils.ActorViewTuple(createChildActor(childItem), null));

                int minWidth = (int) getResources().getDimension(R.dimen.eca_tab_min_width);
                // Each tab counts as at least the minimum tab width. Example: headers of 80, 150
                // and 120 px with a 100 px minimum give 100 + 150 + 120 = 370 px.
                headerWidth = headerWidth > minWidth ? headerWidth : minWidth;
                tabsWidth += headerWidth;
            }

            setTabMode(tabsWidth);
            viewPagerAdapter = new TabNavigationPageAdapter(actorViewList, getChildFragmentManager());
            viewPager.setAdapter(viewPagerAdapter);
            // Keeping every page off-screen means the pager does not release child pages as the
            // user moves between tabs.
            viewPager.setOffscreenPageLimit(actorViewList.size());
        }
    }

    @Nullable
    private ViewStub recreateViewStub() {
        // Finds whichever layout was inflated earlier (the tabs layout is looked for first),
        // removes it and puts a new stub at the same child index with full-size params placed
        // below the internal toolbar.
        ViewGroup parentLayout = (ViewGroup) getView();
        View tabsLayout = parentLayout.findViewById(R.id.gcpa_tabs_layout);
        View defaultPageLayout = parentLayout.findViewById(R.id.gcpa_default_layout);
        View currentInflatedLayout = tabsLayout != null ? tabsLayout : defaultPageLayout;
        if (currentInflatedLayout != null) {
            int index = parentLayout.indexOfChild(currentInflatedLayout);
            parentLayout.removeView(currentInflatedLayout);
            RelativeLayout.LayoutParams viewStubLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            viewStubLayoutParams.addRule(RelativeLayout.BELOW, R.id.include_internal_toolbar);
            ViewStub newViewStub = new ViewStub(parentLayout.getContext());
            // Giving the new stub the old layout's id keeps the next findViewById on that id
            // working after the next inflation; if neither layout is found, null is returned.
            newViewStub.setInflatedId(currentInflatedLayout.getId());
            newViewStub.setLayoutParams(viewStubLayoutParams);

            parentLayout.addView(newViewStub, index);
            return newViewStub;
        }
        return null;
    }

    private BaseNavigationActor createChildActor(GeneralCatalogItem childItem) {
        final JsonObject configurationParamsJson = new JsonObject();
        // The child actor is configured with the child's id as objectId and its collection name as
        // schemaId, the same parameters this page is given.
        configurationParamsJson.addProperty("objectId", childItem.getId());
        configurationParamsJson.addProperty("schemaId", childItem.getCollectionName());
        final BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
            setName(GeneralCatalogPageActor.class.getSimpleName());
            setParamsString(configurationParamsJson.toString());
        }});
        // Setting the parent makes parentIsTabMode true inside the child, so the child leaves the
        // toolbar alone and does not nest tabs; onNavigatedTo runs later, from the resume listener
        // set in getItem.
        navigationActor.setParent(this.navigationActor);
        navigationActor.setNavigationController(this.navigationActor.getNavigationController());
        navigationActor.onNavigatingTo();
        return navigationActor;
    }

    private ColorStateList prepareForegroundColorStateList() {
        final int activeColor = navigationActor.getPanelForegroundColor();
        // Unselected tabs use the panel foreground color as returned by ColorUtils.setAlpha with
        // 0.7.
        int inactiveColor = ColorUtils.setAlpha(activeColor, 0.7F);
        // ColorStateList uses the first state set that matches, and the empty set matches every
        // state, so selected tabs get the active color and all others the inactive one.
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{android.R.attr.defaultValue},
                        new int[]{}
                },
                new int[]{
                        activeColor,
                        inactiveColor,
                        inactiveColor
                }
        );
    }

    private void setTabColors() {
        // The container background fills with the panel color and then draws a shadow strip along
        // the bottom. Example: a 48 px tall container with a 2 px shadow height gets the strip
        // from y 46 to 48 across its full width.
        tabLayoutContainer.setBackground(new ShapeDrawable() {
            // One Paint is reused across draw calls rather than created on every frame.
            private Paint mPaint = new Paint();

            @Override
            public void draw(Canvas canvas) {
                final int shadowHeight = getResources().getDimensionPixelSize(R.dimen.tab_shadow_height);
                Rect rect = getBounds();
                canvas.drawColor(navigationActor.getPanelBackgroundColor());
                mPaint.setColor(ContextCompat.getColor(getContext(), R.color.tabs_shadow_color));
                canvas.drawRect(0, rect.height() - shadowHeight, rect.width(), rect.height(), mPaint);
            }
        });
        tabLayout.setSelectedTabIndicatorColor(navigationActor.getPanelAccentColor());
    }

    private void setTabMode(int tabsWidth) {
        // A content width of 0 or less means no fixed width, and the screen width is used instead.
        int containerWidth = getResources().getDimensionPixelSize(R.dimen.content_width);
        containerWidth = containerWidth > 0 ? containerWidth : Resources.getSystem().getDisplayMetrics().widthPixels;
        // Tabs that together are wider than the container scroll; otherwise they share the width.
        // With 370 px of tabs, a 360 px container gives MODE_SCROLLABLE and a 400 px container
        // gives MODE_FIXED.
        if (tabsWidth > containerWidth) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    @Nonnull
    private View getTabHeaderView(ColorStateList colorStateList, GeneralCatalogItem childItem) {
        // Inflated without a parent, so the layout params are set by hand: wrap width and match
        // height.
        View view = getCurrentActivity().getLayoutInflater().inflate(R.layout.partial_tab_events_header, null);
        TextView tabTitleTextView = (TextView) view.findViewById(R.id.text_tab_title);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        String title = childItem.getTitle();
        // A child with an empty title still gets a visible label.
        title = !title.isEmpty() ? childItem.getTitle() : "No title!";
        tabTitleTextView.setText(title);
        tabTitleTextView.setTextColor(colorStateList);
        // The bottom padding is 0, so the title sits against the top padding only.
        view.setPadding(
                getResources().getDimensionPixelSize(R.dimen.tab_paddingStart),
                getResources().getDimensionPixelSize(R.dimen.tab_padding_top_text_single_line),
                getResources().getDimensionPixelSize(R.dimen.tab_paddingEnd),
                0);
        return view;
    }

    private void setPageContentForDefaultLayout(GeneralCatalogItem pageActorItem) {
        if (viewStub.getParent() == null) {
            viewStub = recreateViewStub();
        }
        viewStub.setLayoutResource(R.layout.partial_general_catalog_page_actor_default_layout);
        getUiVariablesForDefaultLayout(viewStub.inflate());
        setUiValuesForDefaultLayout();
        prepareWebView();
        //Filling html
        if (!pageActorItem.getDescription().isEmpty()) {
            webHtmlView.setVisibility(View.VISIBLE);
            htmlDivider.setVisibility(View.VISIBLE);
            // The fragment itself is exposed to the page's JavaScript under this name.
            webHtmlView.addJavascriptInterface(this, "GeneralCatalogPageActorView");
            setWebViewContent(pageActorItem.getDescription(), navigationActor.getConfigurationCss());
        } else {
            webHtmlView.setVisibility(View.GONE);
            htmlDivider.setVisibility(View.GONE);
            loadingProgressFrame.setVisibility(View.GONE);
        }

        // Filling contacts
        final List<UserProfileItem> userProfiles = navigationActor.getUserProfiles();
        if (userProfiles != null && userProfiles.size() > 0) {
            contactsRecyclerAdapter =
                    new BaseCatalogRecyclerAdapter(UserProfileItem.class, R.layout.partial_contact_catalog_item);
            contactsRecyclerAdapter.setItemsParentModel(navigationActor);
            contactContainerLayout.setLayoutManager(new LinearLayoutManager(getContext()));
            contactContainerLayout.setAdapter(contactsRecyclerAdapter);
            contactContainerLayout.addItemDecoration(new ContactsCatalogActorView.SimpleDividerContactsDecoration(getContext()));
            contactLayout.setVisibility(View.VISIBLE);

            // With more than three profiles only the first two are listed at first, and the
            // show-all text reveals the rest. Example: five profiles show two; one click shows all
            // five and hides the text and its divider.
            if (userProfiles.size() > 3) {
                contactsRecyclerAdapter.setChildItems(userProfiles.subList(0, 2));
                contactShowAllText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactsRecyclerAdapter.setChildItems(userProfiles);
                        contactShowAllText.setVisibility(View.GONE);
                        contactShowAllDivider.setVisibility(View.GONE);
                    }
                });
                contactShowAllText.setVisibility(View.VISIBLE);
                contactShowAllDivider.setVisibility(View.VISIBLE);
            } else {
                contactShowAllText.setVisibility(View.GONE);
                contactShowAllDivider.setVisibility(View.GONE);
                contactsRecyclerAdapter.setChildItems(userProfiles);
            }
        } else {
            contactLayout.setVisibility(View.GONE);
        }

        // Filling children
        final List<GeneralCatalogItem> childItems = navigationActor.getGeneralCatalogChildItems();
        if (childItems != null && childItems.size() > 0) {
            childRecyclerAdapter =
                    new BaseCatalogRecyclerAdapter(GeneralCatalogItem.class, pageActorItem.getChildrenViewType().getLayoutId());
            childRecyclerAdapter.addItemType(GeneralCatalogActorView.TitleGeneralCatalogItem.class, R.layout.partial_general_catalog_title_item);
            childRecyclerAdapter.setItemsParentModel(navigationActor);
            childContainerLayout.setLayoutManager(new LinearLayoutManager(getContext()));
            childContainerLayout.setAdapter(childRecyclerAdapter);
            childContainerLayout.addItemDecoration(new GeneralCatalogActorView.SimpleDividerItemDecoration(getCurrentActivity()));
            childRecyclerAdapter.setChildItems(groupChildItems(childItems));

            childLayout.setVisibility(View.VISIBLE);
        } else {
            childLayout.setVisibility(View.GONE);
        }

        // The HTML divider separates the description from the lists, so it is hidden when neither
        // list is visible.
        if (htmlDivider.getVisibility() == View.VISIBLE && childLayout.getVisibility() == View.GONE && contactLayout.getVisibility() == View.GONE) {
            htmlDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the title for getToolbarTitle and applies it at once; in tab mode setToolbarTitle
     * leaves the toolbar unchanged.
     */
    public void setToolbarTitle(@Nonnull String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        setToolbarTitle();
    }

    @Nonnull
    private List<GeneralCatalogActorView.GeneralCatalogRecyclerViewItem> groupChildItems(List<GeneralCatalogItem> childItems) {
        String previousTitle;
        List<GeneralCatalogActorView.GeneralCatalogRecyclerViewItem> result = new LinkedList<>();
        for (int i = 0; i < childItems.size(); i++) {
            final GeneralCatalogItem childItem = childItems.get(i);
            previousTitle = null;
            if (i > 0) {
                previousTitle = childItems.get(i - 1).getGroupTitle();
            }
            // A null group title never gets a header, and a title after a null title always does,
            // even when it repeats an earlier group.
            if ((previousTitle != null && childItem.getGroupTitle() != null && !previousTitle.equals(childItem.getGroupTitle())) ||
                    (previousTitle == null && childItem.getGroupTitle() != null)) {
                result.add(new GeneralCatalogActorView.TitleGeneralCatalogItem() {
                    {
                        setGroupTitle(childItem.getGroupTitle());
                    }
                });
            }
            result.add(childItem);
        }
        return result;
    }

    /**
     * Pages the child actors; a real view is created only for the page that is current when the
     * pager asks for it, and other pages get a view for a new EmptyNavigationActor.
     */
    private class TabNavigationPageAdapter extends FragmentStatePagerAdapter {
        /**
         * While false, only EmptyNavigationActorView pages are destroyed or reported as changed,
         * so real child views survive notifyDataSetChanged.
         */
        private boolean allowDestroyChilds = false;
        /**
         * The constructor and setChildActors copy entries into this list, so later changes to the
         * caller's list do not reach the adapter.
         */
        private List<NavigationActorUtils.ActorViewTuple> childActors = new LinkedList<>();

        public TabNavigationPageAdapter(List<NavigationActorUtils.ActorViewTuple> childActors, FragmentManager fragmentManager) {
            // With this behavior only the current page's fragment is resumed; the others stay
            // started.
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.childActors.clear();
            this.childActors.addAll(childActors);
        }

        @Override
        public Fragment getItem(int position) {
            NavigationActorUtils.ActorViewTuple actorViewTuple = childActors.get(position);
            if (actorViewTuple.getActorView() == null) {
                // A view is created only for the current position; the tuple then keeps it, so
                // later calls reuse the same fragment.
                if (viewPager.getCurrentItem() == position) {
                    final BaseNavigationActor navigationActor = actorViewTuple.getActor();
                    NavigationActorView actorView = DependencyResolver.resolve(navigationActor);
                    actorView.addResumeListener(new ViewResumeListener() {
                        @Override
                        public boolean onResume() {
                            // Each time the child view resumes, the child actor's onNavigatedTo
                            // runs on a background thread.
                            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                @Override
                                public void run() {
                                    navigationActor.onNavigatedTo();
                                }
                            });
                            return true;
                        }
                    });
                    actorViewTuple.setActorView(actorView);
                }
            }
            if (actorViewTuple.getActorView() != null) {
                return (Fragment) actorViewTuple.getActorView();
            } else {
                // Pages that are not current get a view for a new EmptyNavigationActor, which
                // onTabSelected replaces once the tab is selected.
                BaseNavigationActor emptyNavigationActor = new EmptyNavigationActor();
                NavigationActorView actorView = DependencyResolver.resolve(emptyNavigationActor);
                emptyNavigationActor.onNavigatingTo();
                return (Fragment) actorView;
            }
        }

        @Override
        public int getCount() {
            return childActors.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (allowDestroyChilds || object instanceof EmptyNavigationActorView) {
                super.destroyItem(container, position, object);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop these pages and ask getItem again after
            // notifyDataSetChanged.
            if (allowDestroyChilds || object instanceof EmptyNavigationActorView) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The primary page is updated only while this actor is visible, and the toolbar lock
            // set around it keeps the child from changing the toolbar.
            if (isActorVisible()) {
                ToolbarUtils.setLockToolbarChange(true);
                super.setPrimaryItem(container, position, object);
                ToolbarUtils.setLockToolbarChange(false);
            }
        }

        public void setAllowDestroyChilds(boolean allowDestroyChilds) {
            this.allowDestroyChilds = allowDestroyChilds;
        }

        public void clearAdapter() {
            // Allowing destruction first means the empty list below removes every page, real child
            // views included.
            setAllowDestroyChilds(true);
            setChildActors(new LinkedList<NavigationActorUtils.ActorViewTuple>());
        }

        public void setChildActors(@Nonnull List<NavigationActorUtils.ActorViewTuple> childActors) {
            this.childActors.clear();
            this.childActors.addAll(childActors);
            this.notifyDataSetChanged();
        }

        @Nullable
        public List<NavigationActorUtils.ActorViewTuple> getChildActors() {
            // Returns the adapter's own list, not a copy.
            return childActors;
        }

    }


}
