/*
 * Shows a catalog as a scrolling list inside a fragment. It passes closures to its navigation
 * actor, which loads pages of items and reports each result through onItemsLoadedClosure; that
 * closure fills the adapter and picks which empty-state placeholder to show. Search replaces the
 * action bar's custom view with a search field, waits until typing stops, then asks the actor to
 * reload with the new search string. Tag filter buttons, pull-to-refresh, infinite scrolling and
 * favorites changes all clear or extend the list and call loadItems again. All UI work goes
 * through runOnUiThread, which drops the work once the fragment is detached and ignores its errors
 * while the view is being torn down.
 */
package com.garnetec.core.mvna.actorviews.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.controls.TagFilter;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.BaseItem;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.FavoritesUpdateListener;
import com.garnetec.core.dal.dto.TagItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.garnetec.core.utilities.deeplinks.UrlResolver;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Base fragment for a catalog actor: ItemType is the Realm model shown in the list and ActorType
 * is the catalog actor that supplies data, colors, flags and localized strings; the
 * navigationActor field referenced throughout is typed as ActorType.
 */
public abstract class BaseCatalogActorView <ItemType extends RealmObject, ActorType extends BaseCatalogActor> extends BaseNavigationActorView<ActorType> {

    //<editor-fold desc="Constants">
    public static final String LOCALIZATION_NO_RESULT_KEY = "NoResults";
    /**
     * Formatted with the current search string as its single argument when a search returns
     * nothing.
     */
    public static final String LOCALIZATION_NO_RESULT_REQUEST_KEY = "NoResultsForRequest";
    /**
     * Core localization key for the search field's hint text, set in bindSearchPanel.
     */
    public static final String LOCALIZATION_CORE_SEARCH_KEY = "SearchButton.Placeholder";

    /**
     * Passed to RecyclerView.setItemViewCacheSize, so up to this many off-screen item views are
     * kept bound and are not rebound when they scroll back in.
     */
    public static final int DEFAULT_RECYCLER_ITEM_VIEW_CACHE_SIZE = 20;

    /**
     * Request code that goes with the speech recognition intent to startIntentForResult; the
     * result arrives through the closure passed with it.
     */
    private final static int VOICE_SEARCH_REQUEST_CODE = 4242;

    //</editor-fold>

    //<editor-fold desc="Fields">
    protected RecyclerView catalogRecyclerView;
    /**
     * Set by setRecyclerAdapter and set to null in onDestroyView, which is why several closures
     * check it before use.
     */
    protected BaseCatalogRecyclerAdapter catalogRecyclerAdapter;
    /**
     * Used by the infinite-scroll listener to read positions and by scrollToTop to start a smooth
     * scroll.
     */
    protected LinearLayoutManager catalogRecyclerLayoutManager;
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Placeholder shown when a non-empty search string returns no items.
     */
    protected FrameLayout searchNotFoundFrame;
    /**
     * Placeholder shown when selected filter tags return no items.
     */
    protected FrameLayout notFoundTagsFrame;
    /**
     * Placeholder for an empty favorites catalog; onConfigurationChanged re-applies its child
     * margins while it is visible.
     */
    protected FrameLayout emptyFavoritesFrame;
    protected ImageView emptyFavoritesIcon;
    private TextView emptyFavoritesTitle;
    private TextView emptyFavoritesText;
    private TextView emptyFavoritesButton;
    /**
     * Optional container for the tag filter; a TagFilter is only built when the layout contains
     * this frame.
     */
    private FrameLayout tagFilterLayout;
    /**
     * Registered with FavoritesManager under the actor's schema id in setUiEventHandlers and
     * removed again in onDestroy, so the view holds at most one such registration.
     */
    private FavoritesUpdateListener favoritesUpdateListener;
    /**
     * Set when the first favorite is added while the actor is not visible; onActorVisible consumes
     * it and shows the tooltip.
     */
    private boolean needShowTooltip;

    /**
     * Held in a field so the tap handler inside showTooltip can hide and cancel the dialog it
     * belongs to.
     */
    private Dialog addFirstFavoriteTooltipDialog;

    protected TagFilter tagFilter;
    /**
     * The menu captured in onCreateOptionsMenu; the search methods use it to hide and show the
     * search item.
     */
    protected Menu appbarMenu;
    private MenuItem filterMenuItem;
    /**
     * True while the search field occupies the action bar; onCreateOptionsMenu and
     * onActorInvisible read it.
     */
    private boolean searchPanelVisible;
    /**
     * Set when the actor is hidden while search is open, so the panel is rebuilt with the actor's
     * search string once the actor is visible again.
     */
    private boolean needRestoreSearchPanel;
    /**
     * The action bar custom view in place before search opened, restored by hideSearchPanel when
     * asked to.
     */
    private View previousCustomView;
    protected TextView searchNotFoundMessage;
    protected TextView notFoundMessage;

    /**
     * Handed to the actor so it can empty the list; the null check covers calls that arrive after
     * onDestroyView has released the adapter.
     */
    protected ExecuteOnViewClosure clearAdapterClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (catalogRecyclerAdapter != null) {
                        catalogRecyclerAdapter.clearChildItems();
                    }
                }
            });
        }
    };

    /**
     * Registered with ToolbarUtils while the actor is visible; puts the filter icon indicator back
     * once a toolbar color change finishes.
     */
    protected ExecuteOnViewClosure onFinishChangeForegroundToolbarColorClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getTagFilter() != null && navigationActor.isTagsEnabled()) {
                        getTagFilter().setFilterIconIndicator();
                    }
                }
            });
        }
    };

    /**
     * Counterpart of the finish closure: hides the filter icon indicator when a toolbar color
     * change starts, so the indicator is not drawn during the color change.
     */
    protected ExecuteOnViewClosure onStartChangeForegroundToolbarColorClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getTagFilter() != null && navigationActor.isTagsEnabled()) {
                        getTagFilter().hideFilterIconIndicator();
                    }
                }
            });
        }
    };

    /**
     * Receives each load result from the actor. A non-empty page is added to the list, a failed
     * first load shows the network error screen, and an empty result picks a placeholder; the
     * progress spinner and refresh indicator are cleared in every case.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<ItemType>> onItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<ItemType>>() {
        @Override
        public void execute(@Nullable final CollectionItems<ItemType> collectionChildItems) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Tags are refreshed after every load, because the actor's available and
                    // selected tags may change with each load.
                    setTagFilterTags();

                    // A page with at least one item always hides every placeholder and the
                    // fallback view.
                    if (collectionChildItems != null && collectionChildItems.getItems() != null && collectionChildItems.getItems().size() > 0) {
                        // During pull-to-refresh the new page replaces the list instead of being
                        // appended to it.
                        if (swipeRefreshLayout.isRefreshing()) {
                            catalogRecyclerAdapter.clearChildItems();
                        }
                        catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());

                        searchNotFoundFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);

                        // The loading footer stays only when the page is exactly as large as the
                        // page size. For example, with getLoadItemsCount() at 60, a page of 60
                        // keeps the footer and a page of 25 removes it.
                        if (navigationActor.isInfinityScrollEnabled() && navigationActor.getLoadItemsCount() != null && collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount()) {
                            catalogRecyclerAdapter.showLoading(true);
                        } else {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    }
                    else if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0)
                    {
                        // Error branch, taken only when nothing is on screen yet; a failed load
                        // while items are already shown falls through to the empty-result branch
                        // below. The retry callback reloads with both flags true and shows the
                        // spinner again.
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
                    } else {
                        // An empty page from a refresh replaces the list as well.
                        if (swipeRefreshLayout.isRefreshing() && collectionChildItems != null && !collectionChildItems.isLoadError()) {
                            catalogRecyclerAdapter.clearChildItems();
                        }

                        // Placeholder precedence for an empty list: an active search comes first,
                        // then an empty favorites catalog with no tag selection, then a tag
                        // selection with no matches. A null or empty search string (an open
                        // panel with nothing typed) counts as no search.
                        if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty()) {
                            emptyFavoritesFrame.setVisibility(View.GONE);
                            notFoundTagsFrame.setVisibility(View.GONE);
                            searchNotFoundFrame.setVisibility(View.VISIBLE);
                            fallbackView.setVisibility(View.GONE);

                            // The message is built from the BaseCatalogActor class strings with
                            // the search string as its argument.
                            searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, LOCALIZATION_NO_RESULT_REQUEST_KEY, new String[]{navigationActor.getSearchString()}));
                            catalogRecyclerAdapter.showLoading(false);
                        } else if (catalogRecyclerAdapter.getItemCount() == 0 && (navigationActor.isFavoritesOnly() || navigationActor.isFavoritesOnlyByTag()) && (navigationActor.getSelectedFilterTags() == null || navigationActor.getSelectedFilterTags().size() == 0)) {
                            searchNotFoundFrame.setVisibility(View.GONE);
                            notFoundTagsFrame.setVisibility(View.GONE);
                            fallbackView.setVisibility(View.GONE);

                            // Makes the frame visible only if the actor supplies
                            // EmptyFavoritesParams; with none, no placeholder shows.
                            showEmptyFavoritesPlaceholder();
                            catalogRecyclerAdapter.showLoading(false);
                        } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSelectedFilterTags() != null && navigationActor.getSelectedFilterTags().size() > 0) {
                            // Posted again, so these visibility changes run in a later UI pass,
                            // after this runnable has already hidden the spinner.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    emptyFavoritesFrame.setVisibility(View.GONE);
                                    searchNotFoundFrame.setVisibility(View.GONE);
                                    fallbackView.setVisibility(View.GONE);

                                    // The search string passed here is null or empty, because a
                                    // non-empty one would have taken the first branch.
                                    notFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, LOCALIZATION_NO_RESULT_KEY, new String[]{navigationActor.getSearchString()}));
                                    notFoundTagsFrame.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    }

                    // Runs for every branch, including the error branch that already hid the
                    // spinner.
                    loadingProgressFrame.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    };

    /**
     * Given to the actor for back navigation; closes search, restores the previous custom view and
     * reloads without a search string.
     */
    private ExecuteOnViewClosure onBackPressedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideSearchPanel(true);
                }
            });
        }
    };

    /**
     * Lets the actor turn swiping on or off for a while; swiping is enabled only if
     * pull-to-refresh is allowed and the parameter is true.
     */
    private ExecuteWithParamOnViewClosure<Boolean> changeSwipeEnabledClosure = new ExecuteWithParamOnViewClosure<Boolean>() {
        @Override
        public void execute(@Nullable final Boolean parameter) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(navigationActor.isPullToRefreshEnabled() && parameter);
                    }
                }
            });
        }
    };

    /**
     * Lets the actor close the soft keyboard through the view.
     */
    private ExecuteOnViewClosure closeKeyboardClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideKeyboard();
                }
            });
        }
    };

    /**
     * Delay timer for typed searches: cancelled on every text change and in onDestroyView, and
     * replaced with a new Timer after each non-empty change.
     */
    private Timer searchTimer = null;
    /**
     * Milliseconds typing must pause before a typed search is started.
     */
    private final long SEARCH_DELAY = 800L;
    /**
     * Cleared when a new search starts and when search is closed with results cleared.
     */
    protected List<ItemType> loadedChildItems = new LinkedList<>();
    //</editor-fold>

    //<editor-fold desc="LifeCycle">
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_catalog_actor, container, false);
        // When the actor does not report its own options menu, the fragment joins menu creation
        // only if the actor is visible when the view is created.
        boolean isHasOptionsMenu = navigationActor.isHasOptionsMenu();

        if (!isHasOptionsMenu)
        {
            setHasOptionsMenu(isActorVisible());
        }

        // Order matters: views must be found before values and handlers use them. Closures must be
        // set before the first load can report back, and the adapter must exist before
        // calculateAndSetLoadItemsCount reads its item layout.
        getUiVariables(rootView);
        setUiValues();
        setUiEventHandlers();

        setNavigationActorClosures();
        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();
        calculateAndSetLoadItemsCount();

        // The spinner stays until onItemsLoadedClosure reports the first result.
        loadingProgressFrame.setVisibility(View.VISIBLE);

        // Cleared so that errors inside runOnUiThread are rethrown again for this new view.
        navigationActor.setDestroyingView(false);
        navigationActor.loadItems(true);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is applied here rather than in onCreateView because it needs the view to be
        // created first.
        setToolbarTitle();
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);

        if (changeToolbar) {
            // The panel is rebuilt here only once the menu has items; otherwise
            // onPrepareOptionsMenu rebuilds it when the menu is prepared.
            if (getNeedRestoreSearchPanel() && isActorVisible() && appbarMenu != null && appbarMenu.size() > 0) {
                showSearchPanel(navigationActor.getSearchString());
                setNeedRestoreSearchPanel(false);
            } else if (isSearchPanelVisible()) {
                ActionBar currentActionBar = getActivityActionBar();
                if (currentActionBar != null) {
                    changeBaseNavigationVisible(currentActionBar, false);
                }
            }
        }

        // Set by the favorites listener when a change arrived while this view could not reload at
        // once; the list restarts from its first page.
        if (navigationActor.isNeedReloadItems()) {
            loadingProgressFrame.setVisibility(View.VISIBLE);
            catalogRecyclerAdapter.clearChildItems();
            navigationActor.loadItems(true, false);
            navigationActor.setNeedReloadItems(false);
        }

        // The flag is cleared first so the tooltip is shown at most once per deferral.
        if (getNeedShowTooltip()) {
            setNeedShowTooltip(false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showTooltip();
                }
            });
        }

        analyticsSendOpenScreen();
    }

    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        super.onActorInvisible(changeToolbar);

        // The panel is closed without clearing results or restoring the old custom view; the
        // search string stays in the actor and the panel is rebuilt from it when visible again.
        if (isSearchPanelVisible() && changeToolbar) {
            hideSearchPanel(false, false);
            setNeedRestoreSearchPanel(true);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered here rather than in onDestroyView, to match registration in
        // setUiEventHandlers.
        if (favoritesUpdateListener != null) {
            FavoritesManager.getInstance().removeFavoritesUpdateListener(navigationActor.getSchemaId(), favoritesUpdateListener);
            favoritesUpdateListener = null;
        }

        // ToolbarUtils holds a single closure of each kind; it is cleared only if it is still this
        // view's, so a closure set later by another view stays.
        if ((ToolbarUtils.getOnFinishChangeForegroundColorClosure() != null) && (ToolbarUtils.getOnFinishChangeForegroundColorClosure().equals(onFinishChangeForegroundToolbarColorClosure))) {
            ToolbarUtils.setOnFinishChangeForegroundColorClosure(null);
        }
        if ((ToolbarUtils.getOnStartChangeForegroundColorClosure() != null) && (ToolbarUtils.getOnStartChangeForegroundColorClosure().equals(onStartChangeForegroundToolbarColorClosure))) {
            ToolbarUtils.setOnStartChangeForegroundColorClosure(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // From here on, errors inside pending runOnUiThread work are ignored instead of crashing,
        // since the views they touch are being released.
        navigationActor.setDestroyingView(true);

        // Stops a delayed search from firing after the view is gone.
        if (searchTimer != null) {
            searchTimer.cancel();
            searchTimer = null;
        }

        if (catalogRecyclerAdapter != null) {
            catalogRecyclerAdapter = null;
        }

        // Detaches the adapter, layout manager, animator and every item decoration, so the
        // RecyclerView no longer references them after the view is destroyed.
        if (catalogRecyclerView != null) {
            catalogRecyclerView.setAdapter(null);
            catalogRecyclerView.setLayoutManager(null);
            catalogRecyclerView.setItemAnimator(null);

            while (catalogRecyclerView.getItemDecorationCount() > 0) {
                catalogRecyclerView.removeItemDecorationAt(0);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Runs only when the orientation changed and the empty-favorites placeholder is showing;
        // the top margins are re-read from resources so the new orientation's values apply.
        if (newConfig.orientation != getLastOrientation() && emptyFavoritesFrame != null && emptyFavoritesFrame.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) emptyFavoritesIcon.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.empty_favorites_icon_marginTop);
            ((RelativeLayout.LayoutParams) emptyFavoritesTitle.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.empty_favorites_title_marginTop);
            ((RelativeLayout.LayoutParams) emptyFavoritesButton.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.empty_favorites_button_marginTop);
        }
    }
    //</editor-fold>

    //<editor-fold desc="Toolbar">
    @Nullable
    @Override
    protected String getToolbarTitle() {
        // The toolbar title comes from the actor.
        return navigationActor.getToolbarTitle();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Kept so the search methods can toggle the search item later.
        this.appbarMenu = menu;

        inflater.inflate(R.menu.menu_base_catalog, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.menu_base_catalog_search);

        if (navigationActor.isSearchEnabled()) {
            Drawable drawable = searchMenuItem.getIcon();
            if (drawable != null) {
                // mutate gives this icon its own drawable state, so the color filter does not tint
                // other users of the same drawable.
                drawable.mutate();
                drawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
            // The search icon is hidden while the search panel is open.
            searchMenuItem.setVisible(!isSearchPanelVisible());
        } else {
            searchMenuItem.setVisible(false);
        }

        // The filter item is wired only when a TagFilter exists and the actor has tags enabled;
        // otherwise it is left as the menu resource defines it.
        if (getTagFilter() != null && navigationActor.isTagsEnabled()) {
            filterMenuItem = menu.findItem(R.id.menu_base_catalog_filter);
            getTagFilter().setFilterMenuItem(filterMenuItem);
            getTagFilter().setFilterIconIndicator();
            getTagFilter().showTagsMenuButton();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (isActorVisible()) {
            // The shared toolbar color closures point at this view only while it is visible;
            // equals avoids replacing a closure that is already this view's.
            if ((ToolbarUtils.getOnFinishChangeForegroundColorClosure() == null) || (!ToolbarUtils.getOnFinishChangeForegroundColorClosure().equals(onFinishChangeForegroundToolbarColorClosure))) {
                ToolbarUtils.setOnFinishChangeForegroundColorClosure(onFinishChangeForegroundToolbarColorClosure);
            }
            if ((ToolbarUtils.getOnStartChangeForegroundColorClosure() == null) || (!ToolbarUtils.getOnStartChangeForegroundColorClosure().equals(onStartChangeForegroundToolbarColorClosure))) {
                ToolbarUtils.setOnStartChangeForegroundColorClosure(onStartChangeForegroundToolbarColorClosure);
            }
        }

        // Rebuilds a search panel that was closed when the actor was hidden.
        if (getNeedRestoreSearchPanel() && isActorVisible()) {
            showSearchPanel(navigationActor.getSearchString());
            setNeedRestoreSearchPanel(false);
        }

        if (getTagFilter() != null && navigationActor.isTagsEnabled()) {
            getTagFilter().showTagsMenuButton();
            // While a menu icon color change is running, the indicator stays hidden;
            // onFinishChangeForegroundToolbarColorClosure shows it again afterwards.
            if (ToolbarUtils.isChangeMenuIconsColorProcessActive()) {
                getTagFilter().hideFilterIconIndicator();
            }
            else {
                getTagFilter().setFilterIconIndicator();
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Handlers">
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Only a visible actor handles the items; the filter item without a TagFilter, and any
        // other item, go to the superclass.
        if (isActorVisible()) {
            if (itemId == R.id.menu_base_catalog_search) {
                showSearchPanel();
                return true;
            }
            else if (itemId == R.id.menu_base_catalog_filter) {
                if (getTagFilter() != null) {
                    getTagFilter().showTagsMenu();
                    return true;
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }
    //</editor-fold>

    //<editor-fold desc="UI Logic">
    //<editor-fold desc="SetUI">
    @Override
    protected void getUiVariables(@Nonnull View rootView) {
        super.getUiVariables(rootView);

        catalogRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_catalog_view);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_catalog_refresh_layout);
        searchNotFoundFrame = (FrameLayout) rootView.findViewById(R.id.frame_search_not_found);
        searchNotFoundMessage = (TextView) rootView.findViewById(R.id.text_search_not_found_message);
        notFoundMessage = (TextView) rootView.findViewById(R.id.text_not_found_message);
        notFoundTagsFrame = (FrameLayout) rootView.findViewById(R.id.frame_not_found);
        emptyFavoritesFrame = (FrameLayout) rootView.findViewById(R.id.frame_empty_favorites);
        emptyFavoritesIcon = (ImageView) rootView.findViewById(R.id.image_empty_favorites_icon);
        emptyFavoritesTitle = (TextView) rootView.findViewById(R.id.text_empty_favorites_title);
        emptyFavoritesText = (TextView) rootView.findViewById(R.id.text_empty_favorites_text);
        emptyFavoritesButton = (TextView) rootView.findViewById(R.id.button_empty_favorites);

        // May be absent from the layout; setUiValues checks it before building the TagFilter.
        tagFilterLayout = (FrameLayout) rootView.findViewById(R.id.frame_tag_filter);
    }

    protected void setUiValues() {
        // The actor decides whether pull-to-refresh is enabled; the color scheme sets the refresh
        // spinner's colors.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(navigationActor.isPullToRefreshEnabled());
            swipeRefreshLayout.setColorSchemeResources(android.R.color.black, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        }

        catalogRecyclerView.setItemViewCacheSize(DEFAULT_RECYCLER_ITEM_VIEW_CACHE_SIZE);
        catalogRecyclerView.setDrawingCacheEnabled(true);
        catalogRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        if (tagFilterLayout != null) {
            // The filter gets its panel, foreground, background and accent colors from the actor.
            tagFilter = new TagFilter(this, tagFilterLayout, navigationActor.getPanelAccentColor(), navigationActor.getPanelForegroundColor(), navigationActor.getPanelBackgroundColor(), navigationActor.getAccentColor());
        }
    }

    protected void setUiEventHandlers() {
        // Infinite scroll asks for the next page when downward scrolling comes within one
        // screenful of the end. For example, with 10 visible, 60 loaded and the first visible at
        // 40: 40 + 10 >= 60 - 10, so the next page loads.
        if (navigationActor.isInfinityScrollEnabled()) {
            catalogRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (dy > 0) {
                        int visibleItemCount = catalogRecyclerLayoutManager.getChildCount();
                        int totalItemCount = catalogRecyclerLayoutManager.getItemCount();
                        int pastVisibleItems = catalogRecyclerLayoutManager.findFirstVisibleItemPosition();

                        // No further page is requested once the actor reports that all items are
                        // loaded or while a load is still running.
                        if (!navigationActor.isAllItemsLoaded() && !navigationActor.isLoadingData()) {
                            if ((pastVisibleItems + visibleItemCount) >= (totalItemCount - visibleItemCount)
                                    && navigationActor.getLoadItemsCount() != null) {
                                navigationActor.loadItems(false);
                            }
                        }
                    }
                }
            });
        }

        // On refresh the refresh panel is hidden, then the current user profile is fetched
        // (passing true) and all items are reloaded, both on a background thread.
        if (navigationActor.isPullToRefreshEnabled() && swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (refreshPanelLayout != null && refreshPanelLayout.getVisibility() == View.VISIBLE) {
                        refreshPanelLayout.setVisibility(View.GONE);
                    }

                    ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            UserProfileManager.getInstance().getCurrentUserProfile(true);

                            navigationActor.loadItems(true, true);
                        }
                    });
                }
            });
        }

        // Only catalogs that show favorites, directly or as a tag, listen for favorites changes;
        // any earlier listener is removed first, so only one stays registered.
        if (navigationActor.isFavoritesOnly() || navigationActor.getFavoritesInTags()) {
            if (favoritesUpdateListener != null) {
                FavoritesManager.getInstance().removeFavoritesUpdateListener(navigationActor.getSchemaId(), favoritesUpdateListener);
                favoritesUpdateListener = null;
            }
            favoritesUpdateListener = new FavoritesUpdateListener() {
                @Override
                public void onFavoritesUpdate(boolean isAdded) {
                    // Catalogs not limited to favorites only react to the first favorite ever
                    // added, with a tooltip about the favorites tag, shown now if visible or else
                    // deferred.
                    if (!navigationActor.isFavoritesOnly() && !navigationActor.isFavoritesOnlyByTag()) {
                        if (isAdded && navigationActor.isTagsEnabled() && navigationActor.getFavoritesInTags() && FavoritesManager.getInstance().isFirstAddFavorite()) {
                            if (isActorVisible()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTooltip();
                                    }
                                });
                            } else {
                                setNeedShowTooltip(true);
                            }
                        }
                    } else {
                        // Favorites-only catalogs reload at once when the fragment is visible and
                        // the actor asks for it; otherwise the reload waits for onActorVisible.
                        if (isVisible() && navigationActor.isRefreshImmediatelyOnFavoritesChanged()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgressFrame.setVisibility(View.VISIBLE);
                                    catalogRecyclerAdapter.clearChildItems();
                                    navigationActor.loadItems(true, false);
                                }
                            });
                        } else {
                            navigationActor.setNeedReloadItems(true);
                        }
                    }
                }
            };

            FavoritesManager.getInstance().addFavoritesUpdateListener(navigationActor.getSchemaId(), favoritesUpdateListener);
        }

        // Reset empties both tag selections and apply copies the filter's selections; both clear
        // the list and reload from the first page.
        if (tagFilter != null) {
            tagFilter.setOnResetButtonListener(new ExecuteOnViewClosure() {
                @Override
                public void execute() {
                    notFoundTagsFrame.setVisibility(View.GONE);
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                    catalogRecyclerAdapter.clearChildItems();
                    navigationActor.setSelectedFilterTags(new LinkedList<TagItem>());
                    navigationActor.setSelectedFilterCustomTags(new LinkedList<TagItem>());
                    navigationActor.loadItems(true);
                }
            });
            tagFilter.setOnApplyButtonListener(new ExecuteOnViewClosure() {
                @Override
                public void execute() {
                    notFoundTagsFrame.setVisibility(View.GONE);
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                    catalogRecyclerAdapter.clearChildItems();
                    navigationActor.setSelectedFilterTags(tagFilter.getFilteredTags());
                    navigationActor.setSelectedFilterCustomTags(tagFilter.getFilteredCustomTags());
                    navigationActor.loadItems(true);
                }
            });
        }
    }
    //</editor-fold>
    //</editor-fold>

    //<editor-fold desc="NavigationActor Logic">
    @Override
    protected void removeNavigationActorClosures() {
        // Detaches every closure that setNavigationActorClosures attaches, so the actor stops
        // calling into this view.
        navigationActor.setOnItemsLoadedClosure(null);
        navigationActor.setOnBackPressedClosure(null);
        navigationActor.setClearAdapterClosure(null);
        navigationActor.setChangeSwipeEnabledClosure(null);
        navigationActor.setCloseKeyboardClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        // Connects the view's closures to the actor; onItemsLoadedClosure is how load results
        // reach the UI.
        navigationActor.setOnItemsLoadedClosure(onItemsLoadedClosure);
        navigationActor.setOnBackPressedClosure(onBackPressedClosure);
        navigationActor.setClearAdapterClosure(clearAdapterClosure);
        navigationActor.setChangeSwipeEnabledClosure(changeSwipeEnabledClosure);
        navigationActor.setCloseKeyboardClosure(closeKeyboardClosure);
    }
    //</editor-fold>

    //<editor-fold desc="Methods">
    //<editor-fold desc="List">
    public void scrollToTop(){
        // Does nothing before setRecyclerLayoutManager has run; otherwise it scrolls smoothly to
        // position 0.
        if (catalogRecyclerLayoutManager != null) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext());
            smoothScroller.setTargetPosition(0);
            catalogRecyclerLayoutManager.startSmoothScroll(smoothScroller);
        }
    }
    //</editor-fold>

    //<editor-fold desc="Adapter">
    protected void setRecyclerAdapter() {
        // The default adapter binds BaseItem rows with the base item layout;
        // calculateAndSetLoadItemsCount measures that layout.
        catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(BaseItem.class, R.layout.partial_base_catalog_item);
        catalogRecyclerAdapter.setItemsParentModel(navigationActor);

        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
    }
    //</editor-fold>

    //<editor-fold desc="LayoutManager">
    protected void setRecyclerLayoutManager() {
        // A vertical LinearLayoutManager, which the scroll listener's position queries need.
        catalogRecyclerLayoutManager = new LinearLayoutManager(getCurrentActivity());
        catalogRecyclerView.setLayoutManager(catalogRecyclerLayoutManager);
    }
    //</editor-fold>

    //<editor-fold desc="Logic">
    protected void calculateAndSetLoadItemsCount() {
        // Page size is about five screens of items: a 1920 px tall display and a 160 px item give
        // 1920 / 160 = 12, times 5 = 60. With infinite scroll off it stays null, and the actor
        // receives null.
        Integer loadItemsCount = null;
        if (navigationActor.isInfinityScrollEnabled()) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            RecyclerView catalogRecycler = catalogRecyclerView;
            View itemView = LayoutInflater.from(catalogRecycler.getContext()).inflate(catalogRecyclerAdapter.getItemLayoutId(), catalogRecyclerView, false);
            // The item is measured against the display size; only its measured height is used.
            itemView.measure(displaymetrics.widthPixels, displaymetrics.heightPixels);

            loadItemsCount = (displaymetrics.heightPixels / itemView.getMeasuredHeight()) * 5;
        }

        navigationActor.setLoadItemsCount(loadItemsCount);
    }
    //</editor-fold>

    protected void showEmptyFavoritesPlaceholder() {
        // Uses this view's own placeholder widgets; the overload lets subclasses fill another set.
        showEmptyFavoritesPlaceholder(emptyFavoritesFrame, emptyFavoritesTitle, emptyFavoritesText, emptyFavoritesButton);
    }

    /**
     * Each part hides when its text is empty. The button also needs an actor id and, when tapped,
     * opens "actor:" plus that id. The frame becomes visible only if the actor provides
     * parameters.
     */
    protected void showEmptyFavoritesPlaceholder(FrameLayout emptyFavoritesFrame, TextView titleView, TextView textView, TextView buttonView) {
        final BaseCatalogActor.EmptyFavoritesParams emptyFavoritesParams = navigationActor.getEmptyFavoritesParams();

        if (emptyFavoritesParams != null)
        {
            if (emptyFavoritesParams.getTitle() != null && !emptyFavoritesParams.getTitle().isEmpty()) {
                titleView.setText(emptyFavoritesParams.getTitle());
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (emptyFavoritesParams.getText() != null && !emptyFavoritesParams.getText().isEmpty()) {
                textView.setText(emptyFavoritesParams.getText());
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }

            if (emptyFavoritesParams.getButton() != null && !emptyFavoritesParams.getButton().isEmpty() && emptyFavoritesParams.getActorId() != null) {
                buttonView.setText(emptyFavoritesParams.getButton());
                buttonView.setTextColor(navigationActor.getPanelForegroundColor());
                ((GradientDrawable) buttonView.getBackground().getCurrent()).setColor(navigationActor.getPanelBackgroundColor());
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlResolver.openUrl("actor:" + emptyFavoritesParams.getActorId());
                    }
                });
                buttonView.setVisibility(View.VISIBLE);
            } else {
                buttonView.setVisibility(View.GONE);
            }

            emptyFavoritesFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works out the tags on a background task submitted with the navigation actor, then posts the
     * icon and menu button updates to the main thread.
     */
    protected void setTagFilterTags() {
        if (tagFilter != null && navigationActor != null) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                @Override
                public void run() {
                    if (navigationActor.isTagsEnabled()) {
                        if (!navigationActor.isFavoritesOnly() && navigationActor.getFavoritesInTags() && FavoritesManager.getInstance().isEnabledForCollection(navigationActor.getSchemaId())) {
                            // A synthetic custom tag that stands for favorites only; it is offered
                            // only when the catalog is not already favorites-only, shows favorites
                            // in tags, and favorites are enabled for its schema id.
                            final TagItem favOnlyCustomTag = new TagItem() {
                                {
                                    setTitle(LocalizationManager.getClassLocalizedString(TagFilter.class, "FavoritesTitle"));
                                    setId("fav_only_tag");
                                }
                            };
                            tagFilter.setAvailableCustomTags(new LinkedList<TagItem>() {
                                {
                                    add(favOnlyCustomTag);
                                }
                            });

                            // When the actor is currently filtering by favorites, the synthetic
                            // tag is preselected.
                            if (navigationActor.isFavoritesOnlyByTag()) {
                                tagFilter.setFilteredCustomTags(new LinkedList<TagItem>() {
                                    {
                                        add(favOnlyCustomTag);
                                    }
                                });
                            }
                        }

                        tagFilter.setAvailableTags(navigationActor.getAvailableTags());
                        // An empty or null selection leaves the filter's current selection as it
                        // is.
                        if (navigationActor.getSelectedFilterTags() != null && navigationActor.getSelectedFilterTags().size() > 0) {
                            tagFilter.setFilteredTags(navigationActor.getSelectedFilterTags());
                        }

                        // TagFilter view updates run on the main looper, because this code runs on
                        // a background thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            public void run() {
                                if (navigationActor.isTagsEnabled()) {
                                    tagFilter.setFilterIconIndicator();
                                    tagFilter.showTagsMenuButton();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Returns at once unless FavoritesManager still reports the first added favorite;
     * setFirstAddFavorite is then called just before showing, so the tooltip appears at most once.
     */
    private void showTooltip() {
        if (!FavoritesManager.getInstance().isFirstAddFavorite()) {
            return;
        }

        // Inflated without a parent; the dialog's window layout below sets its size.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View frame = inflater.inflate(R.layout.dialog_first_add_favorite_tooltip, null);

        addFirstFavoriteTooltipDialog = new Dialog(getContext());
        addFirstFavoriteTooltipDialog.setCancelable(true);

        TextView tooltipText = (TextView) frame.findViewById(R.id.text_tooltip);
        tooltipText.setText(LocalizationManager.getClassLocalizedString(TagFilter.class, "FavoritesTooltipText"));
        // A tap anywhere on the tooltip closes the dialog.
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addFirstFavoriteTooltipDialog.hide();
                        addFirstFavoriteTooltipDialog.cancel();
                    }
                });
            }
        });

        addFirstFavoriteTooltipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addFirstFavoriteTooltipDialog.setContentView(frame);
        Window window = addFirstFavoriteTooltipDialog.getWindow();
        // Together with the transparent background, the dialog covers the screen without dimming it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The first-favorite flag is updated and the dialog shown together on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FavoritesManager.getInstance().setFirstAddFavorite();
                addFirstFavoriteTooltipDialog.show();
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Search">
    protected void showSearchPanel() {
        // Opens an empty search field, which also brings up the keyboard.
        showSearchPanel("");
    }

    /**
     * The actor's search string is set before binding, so binding text back into the field does
     * not start a second search.
     */
    private void showSearchPanel(@Nullable String searchString) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View searchToolbarView = inflater.inflate(R.layout.partial_base_catalog_toolbar_search_view, null, false);

        this.navigationActor.setSearchString(searchString);

        searchToolbarView.setBackgroundColor(navigationActor.getPanelBackgroundColor());

        // The keyboard opens only for an empty field; a panel rebuilt with restored text keeps the
        // keyboard closed.
        bindSearchPanel(searchString, searchToolbarView, null, searchString == null || searchString.isEmpty());

        clearToolbarTitle();

        ActionBar currentActionBar = getActivityActionBar();
        if (currentActionBar != null) {
            changeBaseNavigationVisible(currentActionBar, false);

            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // Captured only once, so opening search again never stores the search view itself as
            // the view to restore.
            if (getPreviousCustomView() == null) {
                setPreviousCustomView(currentActionBar.getCustomView());
            }
            currentActionBar.setCustomView(searchToolbarView, layoutParams);
            currentActionBar.setDisplayShowCustomEnabled(true);
        }

        // The search icon is hidden while the panel itself provides search.
        if (appbarMenu != null) {
            MenuItem searchItem = appbarMenu.findItem(R.id.menu_base_catalog_search);
            if (searchItem != null) {
                searchItem.setVisible(false);
            }
        }

        setSearchPanelVisible(true);
    }

    /**
     * Hides or shows the up/home button and, for catalogs under the real root bottom navigation,
     * the logo.
     */
    private void changeBaseNavigationVisible(@Nonnull ActionBar currentActionBar, boolean enabled) {
        currentActionBar.setDisplayHomeAsUpEnabled(enabled);
        currentActionBar.setHomeButtonEnabled(enabled);

        ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        // Show or hide logo button if actor was child of RootActor
        if (applicationLifecycleManager.getRealRootActor() != null && ((navigationActor.getParent() != null && navigationActor.getParent() instanceof BottomNavigationActor && applicationLifecycleManager.getRealRootActor().equals(navigationActor.getParent()))
            || navigationActor.getParent() != null && navigationActor.getParent().getParent() != null && navigationActor.getParent().getParent() instanceof BottomNavigationActor && applicationLifecycleManager.getRealRootActor().equals(navigationActor.getParent().getParent()))) {
            currentActionBar.setDisplayUseLogoEnabled(enabled);
        }
    }

    /**
     * Subclasses can bind their own search layout and pass a foreground color; null means the
     * actor's panel foreground. The hint uses the text color at alpha 96 out of 255.
     */
    protected void bindSearchPanel(@Nullable String searchString, View partialView, @Nullable Integer overrideForegroundColor, boolean showKeyboard) {
        if (overrideForegroundColor == null) {
            overrideForegroundColor = navigationActor.getPanelForegroundColor();
        }

        final EditText searchEditText = (EditText) partialView.findViewById(R.id.edit_text_catalog_search);
        searchEditText.setTextColor(overrideForegroundColor);
        searchEditText.setHintTextColor(searchEditText.getTextColors().withAlpha(96));
        searchEditText.setHint(navigationActor.getCoreLocalizedString(LOCALIZATION_CORE_SEARCH_KEY));
        final ImageView searchBackButtonImage = (ImageView) partialView.findViewById(R.id.image_bca_search_back_button_icon);
        final ImageView searchVoiceButtonImage = (ImageView) partialView.findViewById(R.id.image_bca_search_voice_button_icon);
        final ImageView searchClearButtonImage = (ImageView) partialView.findViewById(R.id.image_bca_search_clear_button_icon);
        searchBackButtonImage.setColorFilter(overrideForegroundColor, PorterDuff.Mode.SRC_IN);
        searchVoiceButtonImage.setColorFilter(overrideForegroundColor, PorterDuff.Mode.SRC_IN);
        searchClearButtonImage.setColorFilter(overrideForegroundColor, PorterDuff.Mode.SRC_IN);
        final FrameLayout searchBackButton = (FrameLayout) partialView.findViewById(R.id.frame_bca_search_back_button);
        final FrameLayout searchVoiceButton = (FrameLayout) partialView.findViewById(R.id.frame_bca_search_voice_button);
        final FrameLayout searchClearButton = (FrameLayout) partialView.findViewById(R.id.frame_bca_search_clear_button);

        // Shows the spinner, then closes search, restoring the previous custom view and reloading
        // without a search string.
        searchBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgressFrame.setVisibility(View.VISIBLE);
                            }
                        });

                        hideSearchPanel(true);
                    }
                });
            }
        });

        // Starts speech recognition in free-form mode; the best match, the first in the result
        // list, is written into the field, and the text watcher then runs the delayed search.
        searchVoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

                Intent voiceSearchIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak the word");

                applicationLifecycleManager.startIntentForResult(voiceSearchIntent, VOICE_SEARCH_REQUEST_CODE, new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
                    @Override
                    public void execute(@Nullable final Intent data, @Nullable Boolean responseOk) {
                        if (responseOk && data != null) {
                            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                            if (!matches.isEmpty()) {
                                final String transcription = matches.get(0);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        searchEditText.setText(transcription);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });

        // The clearSearchPanel hook shows the spinner first; emptying the text then reaches
        // afterTextChanged, which reloads the catalog without a search.
        searchClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearSearchPanel();

                        searchEditText.setText("");
                    }
                });
            }
        });

        // Each change cancels any pending search; a non-empty result schedules a new one after
        // SEARCH_DELAY, and an empty field reloads the unfiltered catalog at once.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int textStartPosition, int replacementLength, int replacementTextLength) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int textStartPosition, int replacementLength, int replacementTextLength) {
                // Cancelling here means only the last change made within the delay actually starts
                // a search.
                if (searchTimer != null) {
                    searchTimer.cancel();
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Any text swaps the voice button for the clear button.
                if (editable.length() >= 1) {
                    searchVoiceButton.setVisibility(View.GONE);
                    searchClearButton.setVisibility(View.VISIBLE);

                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // If it's not a search again.
                            if (!navigationActor.isLoadingData() && (navigationActor.getSearchString() == null || !navigationActor.getSearchString().equals(editable.toString()))) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingProgressFrame.setVisibility(View.VISIBLE);
                                    }
                                });
                                // Runs on the timer's thread. If the actor is loading, or the text
                                // equals the current search string, nothing is searched; for
                                // example, restoring "shoes" after the actor already holds "shoes"
                                // starts no reload.
                                searchString(editable.toString());
                            }
                        }
                    }, SEARCH_DELAY);
                } else {
                    // Emptying the field clears the search string and reloads the full catalog
                    // from the first page.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            emptySearchPanel();

                            searchVoiceButton.setVisibility(View.VISIBLE);
                            searchClearButton.setVisibility(View.GONE);
                            searchNotFoundFrame.setVisibility(View.GONE);
                            loadingProgressFrame.setVisibility(View.VISIBLE);
                            if (catalogRecyclerAdapter != null) {
                                catalogRecyclerAdapter.clearChildItems();
                            }
                            navigationActor.setSearchString(null);
                            navigationActor.loadItems(true);
                        }
                    });
                }
            }
        });

        // The keyboard search action hides the keyboard and searches at once, without waiting for
        // the delay.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    View view = getCurrentActivity().getCurrentFocus();
                    if (view != null){
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } else if (getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }

                    searchString(v.getText().toString());

                    return true;
                }

                return false;
            }
        });

        // Both showSoftInput and a forced toggle are used to bring up the keyboard for the focused
        // field.
        if (showKeyboard) {
            // Open Keyboard
            searchEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchEditText, 0);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        // Fills in restored text; the resulting text change starts no search, because the actor
        // already holds the same string.
        if (searchString != null && !searchString.isEmpty()) {
            searchEditText.setText(searchString);
        }
    }

    /**
     * Hook for subclasses, run when the field becomes empty; it does nothing here.
     */
    protected void emptySearchPanel() {

    }

    /**
     * Hook for subclasses, run when the clear button is tapped; here it only shows the spinner.
     */
    protected void clearSearchPanel() {
        loadingProgressFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Always clears results; only the custom view restoration is left to the caller.
     */
    protected void hideSearchPanel(boolean restorePreviousCustomView) {
        hideSearchPanel(true, restorePreviousCustomView);
    }

    /**
     * Hides the keyboard from the focused view, or else from the fragment's root view. It then
     * puts back the previous custom view, or removes the custom view and restores the base
     * navigation buttons. With clearSearchResult it also empties the list and reloads without a
     * search string.
     */
    protected void hideSearchPanel(boolean clearSearchResult, boolean restorePreviousCustomView) {
        InputMethodManager imm = (InputMethodManager) getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentActivity().getCurrentFocus();
        if (view != null){
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else if (getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }

        ActionBar currentActionBar = getActivityActionBar();
        if (currentActionBar != null) {
            if (getPreviousCustomView() != null && restorePreviousCustomView) {
                currentActionBar.setCustomView(getPreviousCustomView(), (ActionBar.LayoutParams) getPreviousCustomView().getLayoutParams());
            } else {
                currentActionBar.setCustomView(null);
                currentActionBar.setDisplayShowCustomEnabled(false);
                changeBaseNavigationVisible(currentActionBar, true);
            }
            setNavigationButton();

            setToolbarTitle();
        }

        if (appbarMenu != null) {
            MenuItem searchItem = appbarMenu.findItem(R.id.menu_base_catalog_search);
            if (searchItem != null) {
                searchItem.setVisible(true);
            }
        }

        if (searchNotFoundFrame != null) {
            searchNotFoundFrame.setVisibility(View.GONE);
        }

        if (clearSearchResult) {
            setToolbarTitle();

            this.loadedChildItems.clear();
            if (catalogRecyclerAdapter != null) {
                catalogRecyclerAdapter.clearChildItems();
            }

            navigationActor.setSearchString(null);
            navigationActor.loadItems(true);
        }

        setSearchPanelVisible(false);
    }

    /**
     * An empty string, or a load already in progress, starts nothing. Otherwise the search is sent
     * to analytics on a background thread, and the list is cleared and reloaded with the search
     * string on the UI thread.
     */
    private void searchString(@Nonnull final String searchString) {
        if (!searchString.isEmpty() && !navigationActor.isLoadingData()) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    String pageTitle = getAnalyticsScreenTitle(null);
                    GoogleAnalyticsUtils.getInstance().sendEvent("Catalog", "Searched", null, searchString, getNavigationActor().getClass().getSimpleName(), pageTitle);
                }
            });
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    searchNotFoundFrame.setVisibility(View.GONE);
                    loadedChildItems.clear();
                    if (catalogRecyclerAdapter != null) {
                        catalogRecyclerAdapter.clearChildItems();
                    }
                    navigationActor.setSearchString(searchString);
                    navigationActor.loadItems(true);
                }
            });
        }
    }

    /**
     * Posts to the activity's UI thread and drops the work if the fragment is no longer added.
     * Errors are rethrown wrapped in RuntimeException unless the actor is marked as destroying the
     * view.
     */
    protected void runOnUiThread(Runnable runnable) {
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }

                try {
                    runnable.run();
                } catch (Exception exception) {
                    if (!navigationActor.isDestroyingView()) {
                        throw new RuntimeException(exception);
                    }
                }
            }
        });
    }
    //</editor-fold>

    public boolean isSearchPanelVisible() {
        return searchPanelVisible;
    }

    public void setSearchPanelVisible(boolean searchPanelVisible) {
        this.searchPanelVisible = searchPanelVisible;
    }

    /**
     * Set by onActorInvisible and cleared once the panel is rebuilt.
     */
    public void setNeedRestoreSearchPanel(boolean needRestoreSearchPanel) {
        this.needRestoreSearchPanel = needRestoreSearchPanel;
    }

    public boolean getNeedRestoreSearchPanel() {
        return this.needRestoreSearchPanel;
    }

    @Nullable
    public TagFilter getTagFilter() {
        return tagFilter;
    }

    /**
     * Set once by showSearchPanel; read when search closes.
     */
    public void setPreviousCustomView(@Nullable View previousCustomView) {
        this.previousCustomView = previousCustomView;
    }

    @Nullable
    public View getPreviousCustomView() {
        return this.previousCustomView;
    }

    /**
     * Deferral flag for the first-favorite tooltip, read and cleared in onActorVisible.
     */
    private void setNeedShowTooltip(boolean showTooltip) {
        this.needShowTooltip = showTooltip;
    }

    private boolean getNeedShowTooltip() {
        return this.needShowTooltip;
    }
}
