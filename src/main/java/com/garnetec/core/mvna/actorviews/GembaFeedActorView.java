/*
 * Shows a feed of posts in a RecyclerView and decides, after each page load, whether to show posts
 * or one of several placeholder frames. The navigation actor loads pages and hands each result to
 * onGembaPostItemsLoadedClosure. That closure acquires a one-permit semaphore on the delivering
 * thread and releases it at the end of its UI-thread pass, so each page is applied before the next
 * can start. The actor is also given closures for reloading and for opening a context menu on a
 * post, whose edit and delete choices are handled here. Hooks set from outside run when the search
 * panel closes and when search results are shown or hidden.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.GembaFeedPostItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.GembaFeedActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ToolbarUtils;

import java.util.List;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Fragment-style view over GembaFeedActor; the base class supplies the recycler, swipe refresh,
 * progress and not-found frames used throughout.
 */
public class GembaFeedActorView extends BaseCatalogActorView<GembaFeedPostItem, GembaFeedActor> {
    private static final String TAG = "GembaFeedActorView";

    private static final String LOCALIZATION_SOCIAL_FEED_KEY = "SocialFeed";
    private static final String LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY = "ActionsMenu";
    private static final String LOCALIZATION_SOCIAL_FEED_EDIT_KEY = "Edit";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_KEY = "Delete";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY = "DeletePost";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_TITLE_KEY = "ConfirmTitle";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_MESSAHE_KEY = "ConfirmMessage";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_BUTTON_KEY = "ConfirmButton";
    private static final String LOCALIZATION_CORE_CANCEL_BUTTON_KEY = "Alert.CancelButton";

    /**
     * Fair, single permit: held from the moment a page arrives until its UI pass ends, so a second
     * delivery blocks its own thread until then.
     */
    private final Semaphore changeRecyclerSemaphore = new Semaphore(1, true);

    /**
     * Hooks assigned through the public setters; each may stay null, and every call site checks
     * for null first.
     */
    private ExecuteOnViewClosure onHideSearchPanelClosure;
    private ExecuteOnViewClosure onShowSearchResultClosure;
    private ExecuteOnViewClosure onHideSearchResultClosure;

    /**
     * Generic "no posts" frame, shown when the list is empty and no search, favorites or tag
     * filter explains it.
     */
    private FrameLayout placeholderFrame;

    /**
     * Adapter position saved by reloadWithSavePositionClosure and restored after the next load; 0
     * means nothing to restore.
     */
    private int currentScrollPosition;

    public GembaFeedActorView() {
        super();
        // Instance field initializers run before this constructor body, so
        // onGembaPostItemsLoadedClosure is already built when the base class's loaded hook is
        // pointed at it.
        this.onItemsLoadedClosure = this.onGembaPostItemsLoadedClosure;
    }

    /**
     * Spaces the feed cards: each card gets a bottom margin, and only the card at adapter position
     * 0 gets an extra top margin.
     */
    private class GembaFeedItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = getResources().getDimensionPixelSize(R.dimen.sfa_items_marginBottom);

            int altMarginTop = getResources().getDimensionPixelSize(R.dimen.sfa_items_marginTop);
            // A zero top dimension turns the first-item margin off, leaving outRect.top as the
            // RecyclerView passed it in.
            if (parent.getChildAdapterPosition(view) == 0 && altMarginTop != 0) {
                outRect.top = altMarginTop;
            }
        }
    }

    /**
     * Applies one loaded page: it updates search-result hooks, merges or replaces items, picks
     * exactly one placeholder branch, then hides progress, ends refresh and restores any saved
     * scroll position.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<GembaFeedPostItem>> onGembaPostItemsLoadedClosure =
            new ExecuteWithParamOnViewThrowableClosure<CollectionItems<GembaFeedPostItem>>() {
        @Override
        public void execute(@Nullable final CollectionItems<GembaFeedPostItem> collectionChildItems) {
            try {
                // Blocks the delivering thread, not the UI thread, until the previous page's pass
                // has released the permit; an interrupt is only logged and processing goes on.
                changeRecyclerSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setTagFilterTags();

                    // A non-empty search string selects the "show results" hook; null or empty
                    // selects the "hide results" hook.
                    if (navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty()) {
                        if (onShowSearchResultClosure != null) {
                            onShowSearchResultClosure.execute();
                        }
                    } else {
                        if (onHideSearchResultClosure != null) {
                            onHideSearchResultClosure.execute();
                        }
                    }

                    // An empty page from a refresh replaces the list as well.
                    if (swipeRefreshLayout.isRefreshing() && collectionChildItems != null && !collectionChildItems.isLoadError()
                            && (collectionChildItems.getItems() == null || collectionChildItems.getItems().isEmpty())) {
                        catalogRecyclerAdapter.clearChildItems();
                    }

                    // Non-empty page: during a pull-to-refresh it replaces the list, otherwise it
                    // is appended below the items already shown.
                    if (collectionChildItems != null && collectionChildItems.getItems() != null && collectionChildItems.getItems().size() > 0)  {
                        if (swipeRefreshLayout.isRefreshing()) {
                            catalogRecyclerAdapter.clearChildItems();
                        }

                        if (catalogRecyclerAdapter.getItemCount() == 1 && collectionChildItems.getItems().size() == 1 &&
                                ((GembaFeedPostItem) catalogRecyclerAdapter.getItems().get(0).getItem()).getId().equals(collectionChildItems.getItems().get(0).getId())) {
                            // The single item already shown was loaded again; nothing to add
                            if (changeRecyclerSemaphore.availablePermits() == 0)
                            {
                                // The return below skips the release at the end of run, so the
                                // permit is handed back here; progress and refresh state are left
                                // as they were on this path.
                                changeRecyclerSemaphore.release();
                            }
                            return;
                        } else if (collectionChildItems.getItems().size() == 2 && collectionChildItems.getItems().get(0).getId().equals(collectionChildItems.getItems().get(1).getId())) {
                            collectionChildItems.getItems().remove(1);
                        }

                        catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());
                        searchNotFoundFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        placeholderFrame.setVisibility(View.GONE);

                        // The loading footer stays only for a full page: with a load count of 20,
                        // a 20-item page means more may follow, while 13 items marks the last
                        // page.
                        if (navigationActor.isInfinityScrollEnabled() && navigationActor.getLoadItemsCount() != null && collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount()) {
                            catalogRecyclerAdapter.showLoading(true);
                        } else {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    } else if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0) {
                        catalogRecyclerAdapter.showLoading(false);
                        // Posted again to the UI thread, so the progress frame hides after this
                        // pass finishes rather than inline.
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
                    } else if (catalogRecyclerAdapter.getItemCount() == 0 &&
                            navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty()) {
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        placeholderFrame.setVisibility(View.GONE);
                        searchNotFoundFrame.setVisibility(View.VISIBLE);
                        searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                        catalogRecyclerAdapter.showLoading(false);

                    } else if (catalogRecyclerAdapter.getItemCount() == 0 &&
                            (navigationActor.isFavoritesOnly() || navigationActor.isFavoritesOnlyByTag()) &&
                            (navigationActor.getSelectedFilterTags() == null || navigationActor.getSelectedFilterTags().size() == 0)) {
                        searchNotFoundFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        placeholderFrame.setVisibility(View.GONE);
                        showEmptyFavoritesPlaceholder();
                        catalogRecyclerAdapter.showLoading(false);

                    } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSelectedFilterTags() != null && navigationActor.getSelectedFilterTags().size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                emptyFavoritesFrame.setVisibility(View.GONE);
                                searchNotFoundFrame.setVisibility(View.GONE);
                                placeholderFrame.setVisibility(View.GONE);
                                notFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResults", new String[]{navigationActor.getSearchString()}));
                                notFoundTagsFrame.setVisibility(View.VISIBLE);
                            }
                        });

                    } else if (catalogRecyclerAdapter.getItemCount() == 0) {
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        searchNotFoundFrame.setVisibility(View.GONE);
                        placeholderFrame.setVisibility(View.VISIBLE);
                        catalogRecyclerAdapter.showLoading(false);

                    } else {
                        catalogRecyclerAdapter.showLoading(false);
                    }

                    // Reached by every branch except the early return for a repeated single item.
                    loadingProgressFrame.setVisibility(View.GONE);

                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // Example: a saved position of 7 scrolls the reloaded list back to the eighth
                    // post, and the reset to 0 keeps later pages from jumping there again.
                    if (getCurrentScrollPosition() > 0) {
                        catalogRecyclerLayoutManager.scrollToPosition(getCurrentScrollPosition());
                        setCurrentScrollPosition(0);
                    }

                    // Checked so a release never raises the permit count above one.
                    if (changeRecyclerSemaphore.availablePermits() == 0)
                    {
                        changeRecyclerSemaphore.release();
                    }
                }
            });
        }
    };

    //region Adapter, affected functions & views
    protected @Override void getUiVariables(@Nonnull View view) {
        // Base views are bound first; placeholderFrame must be bound too before any page arrives,
        // since the loaded closure uses it without a null check.
        super.getUiVariables(view);

        placeholderFrame = view.findViewById(R.id.frame_placeholder_layout);
    }

    protected @Override void setUiValues() {
        super.setUiValues();

        // The background colour goes on the recycler and on its grandparent view, so any area not
        // covered by cards shows the same colour.
        catalogRecyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.sfa_background_color, null));
        ((ViewGroup) catalogRecyclerView.getParent().getParent()).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.sfa_background_color, null));
    }

    protected @Override void removeNavigationActorClosures() {
        // Clears exactly the three closures set in setNavigationActorClosures, so the actor keeps
        // no reference to this view's closures; the two methods must stay in step.
        super.removeNavigationActorClosures();

        this.navigationActor.setShowContextMenuClosure(null);
        this.navigationActor.setReloadClosure(null);
        this.navigationActor.setReloadWithSavePositionClosure(null);
    }

    protected @Override void setNavigationActorClosures() {
        super.setNavigationActorClosures();

        this.navigationActor.setShowContextMenuClosure(showContextMenuClosure);
        this.navigationActor.setReloadClosure(reloadClosure);
        this.navigationActor.setReloadWithSavePositionClosure(reloadWithSavePositionClosure);
    }

    protected @Override void setRecyclerAdapter() {
        // Each row uses the post item layout, and the actor is given to the adapter as the items'
        // parent model.
        BaseCatalogRecyclerAdapter adapter = new BaseCatalogRecyclerAdapter(GembaFeedPostItem.class, R.layout.partial_gemba_feed_catalog_item);
        adapter.setItemsParentModel(navigationActor);
        catalogRecyclerAdapter = adapter;

        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
        catalogRecyclerView.addItemDecoration(new GembaFeedItemDecoration());
        // Keeps up to 30 off-screen rows bound, so scrolling back over recent posts does not
        // rebind them.
        catalogRecyclerView.setItemViewCacheSize(30);
        catalogRecyclerView.setDrawingCacheEnabled(true);
        catalogRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Without this registration, showContextMenu in showContextMenuClosure would not lead to
        // onCreateContextMenu.
        registerForContextMenu(catalogRecyclerView);
    }

    private void setCurrentScrollPosition(int currentVerticalOffset) {
        this.currentScrollPosition = currentVerticalOffset;
    }

    private int getCurrentScrollPosition() {
        return this.currentScrollPosition;
    }

    /**
     * Full reload: shows progress, empties the adapter and loads again from the start, leaving the
     * scroll position at the top.
     */
    private ExecuteOnViewClosure reloadClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                    clearAdapterClosure.execute();
                    navigationActor.loadItems(true, true);
                }
            });
        }
    };

    private ExecuteOnViewClosure reloadWithSavePositionClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                    // Captured before the adapter is cleared; with no visible rows
                    // findFirstVisibleItemPosition returns -1, which fails the greater-than-zero
                    // check and is never restored.
                    setCurrentScrollPosition(catalogRecyclerLayoutManager.findFirstVisibleItemPosition());
                    clearAdapterClosure.execute();
                    navigationActor.loadItems(true, true);
                }
            });
        }
    };

    /**
     * Stores the post on the adapter before opening the menu, because onCreateContextMenu and
     * onContextItemSelected both read it back from there.
     */
    private ExecuteWithParamOnViewClosure showContextMenuClosure = new ExecuteWithParamOnViewClosure<GembaFeedPostItem>() {
        @Override
        public void execute(@Nullable GembaFeedPostItem gembaFeedPostItem) {
            catalogRecyclerAdapter.setContextMenuItem(gembaFeedPostItem);
            catalogRecyclerView.showContextMenu();
        }
    };

    /**
     * Empty override, so this view adds no options menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){}
    //endregion

    //region Android life cycle
    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before values and handlers, closures are set before the
        // adapter, and the first load starts only after the recycler is ready.
        View contentView = inflater.inflate(R.layout.fragment_gemba_feed_catalog_actor, container, false);

        getUiVariables(contentView);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();
        setRecyclerAdapter();
        setRecyclerLayoutManager();

        setToolbar();

        loadingProgressFrame.setVisibility(View.VISIBLE);
        // The first page is requested with the progress frame already visible; the loaded closure
        // hides it.
        navigationActor.loadItems(true);

        return contentView;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu is built only when a post is stored; group 0 is edit and group 1 is delete, the
        // ids onContextItemSelected switches on.
        if (catalogRecyclerAdapter.getContextMenuItem() != null && catalogRecyclerAdapter.getContextMenuItem() instanceof GembaFeedPostItem) {
            super.onCreateContextMenu(menu, v, menuInfo);
            menu.add(0, 0, 0, navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY, LOCALIZATION_SOCIAL_FEED_EDIT_KEY));
            menu.add(1, 0, 0, navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_KEY));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Returning false leaves the selection unconsumed when this view is not the visible actor.
        if(!isActorVisible()) {
            return false;
        }

        final GembaFeedPostItem gembaFeedPostItem = (GembaFeedPostItem)catalogRecyclerAdapter.getContextMenuItem();

        // Any other group id does nothing but is still reported as handled.
        switch(item.getGroupId()) {
            case 0:
                navigationActor.editPost(gembaFeedPostItem);
                break;
            case 1:
                deletePost(gembaFeedPostItem);
                break;
        }

        return true;
    }

    /**
     * Asks for confirmation through the lifecycle manager's dialog; only the positive button acts,
     * and cancelling does nothing.
     */
    private void deletePost(final GembaFeedPostItem gembaFeedPostItem) {
        GarnetecIoC.resolve(ApplicationLifecycleManager.class).showError(
            navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_TITLE_KEY),
            navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_MESSAHE_KEY),
            navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_BUTTON_KEY),
            navigationActor.getCoreLocalizedString(LOCALIZATION_CORE_CANCEL_BUTTON_KEY),
            new ErrorDialogButtonClosure() {
                @Override
                public void onPositive() {
                    // The row is removed only when the actor reports the delete succeeded.
                    if (navigationActor.deletePost(gembaFeedPostItem)) {
                        // Finds the row by post id rather than by the stored reference; -1 means
                        // the post is no longer listed, e.g. after a reload, and nothing is
                        // removed.
                        final int position = ListUtils.indexOf((List) catalogRecyclerAdapter.getItems(), new Predicate<BaseCatalogListItem>() {
                            @Override
                            public boolean evaluate(BaseCatalogListItem object) {
                                return (object.getItem() instanceof GembaFeedPostItem) && ((GembaFeedPostItem)object.getItem()).getId().equals(gembaFeedPostItem.getId());
                            }
                        });
                        if (position >= 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    catalogRecyclerAdapter.deleteItem(position);

                                    // Deleting the last post shows the generic placeholder and
                                    // hides the loading footer.
                                    if (catalogRecyclerAdapter.getItemCount() == 0) {
                                        emptyFavoritesFrame.setVisibility(View.GONE);
                                        notFoundTagsFrame.setVisibility(View.GONE);
                                        searchNotFoundFrame.setVisibility(View.GONE);
                                        placeholderFrame.setVisibility(View.VISIBLE);
                                        catalogRecyclerAdapter.showLoading(false);
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void onNegative() {}
            }
        );
    }
    //endregion

    //region Search functions
    public void showSearch() {
        // Public entry point that opens the base search panel.
        super.showSearchPanel();
    }

    protected @Override void hideSearchPanel(boolean isClear) {
        // Unlocks toolbar changes first, so the two-argument overload below goes on to close the
        // panel before the hook runs.
        ToolbarUtils.setLockToolbarChange(false);

        hideSearchPanel(isClear, true);

        if (onHideSearchPanelClosure != null) {
            onHideSearchPanelClosure.execute();
        }
    }

    protected @Override void hideSearchPanel(boolean isClear, boolean needToSetCustomView) {
        // While toolbar changes are locked the panel stays open; otherwise it closes with false
        // passed for needToSetCustomView, whatever value was given.
        if (!ToolbarUtils.isLockToolbarChange()) {
            super.hideSearchPanel(isClear, false);
        }
    }

    /**
     * Run after the search panel is hidden through the one-argument hideSearchPanel.
     */
    public void setOnHideSearchPanelClosure(ExecuteOnViewClosure closure) {
        this.onHideSearchPanelClosure = closure;
    }

    /**
     * Run on each loaded page while the actor has a non-empty search string.
     */
    public void setOnShowSearchResultClosure(ExecuteOnViewClosure closure) {
        this.onShowSearchResultClosure = closure;
    }

    /**
     * Run on each loaded page while the search string is null or empty.
     */
    public void setOnHideSearchResultClosure(ExecuteOnViewClosure closure) {
        this.onHideSearchResultClosure = closure;
    }
    //endregion

    @Nullable @Override
    protected String getToolbarTitle() {
        // Returns null, so no title string is supplied to the base toolbar code.
        return null;
    }

}
