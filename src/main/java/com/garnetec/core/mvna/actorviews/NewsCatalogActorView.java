/*
 * Shows the news catalog list for a NewsCatalogActor and keeps its placeholders in step with each
 * load result. onCreateView first binds the views, then wires the actor's closures, builds the
 * recycler adapter and asks the actor for the first page. Each result comes back through
 * onNewsItemsLoadedClosure, which either appends items or shows an error, search, favorites or
 * empty placeholder, and may put a banner row first. When that banner row heads an empty list, the
 * placeholder is pushed below it by measuring the row after layout. The options menu adds a tinted
 * search item and a tag-filter item.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.controls.TagFilter;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.NewsBannerItem;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.adapters.delegates.NewsBannersAdapterDelegate;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.interfaces.ScrollToTopHandler;
import com.garnetec.core.mvna.interfaces.ViewShowListener;
import com.garnetec.core.mvna.navigationactors.NewsCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.utilities.ActorHasNewItemUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.LinkedList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The {@link androidx.fragment.app.Fragment} class
 * that implements the actor view model and represents the
 * view model of news catalog navigation actor.
 */
public class NewsCatalogActorView extends BaseCatalogActorView<NewsCatalogItem, NewsCatalogActor> implements ScrollToTopHandler {

    /**
     * The empty news message placeholder frame.
     */
    private FrameLayout emptyNewsPlaceholder;

    /**
     * The empty news placeholder icon.
     */
    private ImageView emptyNewsPlaceholderIcon;

    /**
     * The empty news placeholder title text.
     */
    private TextView emptyNewsPlaceholderTitle;

    /**
     * The empty news placeholder text.
     */
    private TextView emptyNewsPlaceholderText;

    /**
     * The {@link MenuItem} object that represents filter option.
     */
    private MenuItem filterMenuItem;

    public NewsCatalogActorView() {
        super();
        // Instance field initializers run after super() returns and before this statement, so
        // onNewsItemsLoadedClosure is already built here. Assigning it to the inherited
        // onItemsLoadedClosure routes the base catalog's load results to the news-specific
        // handler.
        this.onItemsLoadedClosure = onNewsItemsLoadedClosure;
    }

    //region BaseActorView overrides

    /**
     * Called to have the Fragment instantiate its user interface view.
     * This will be called between onCreate(Bundle) and onActivityCreated(Bundle).
     *
     * @param inflater           The LayoutInflater object that can be used to inflate any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's UI should be attached to.
     *                           The fragment should not add the view itself, but this can be used to generate
     *                           the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state
     *                           as given here.
     * @return Return the View for the fragment's UI
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the fragment returns the view and does not add it to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_news_catalog_actor, container, false);

        // The options menu is turned on here only when the actor does not already report one, and
        // only while the actor is visible.
        if (!this.navigationActor.isHasOptionsMenu()) {
            setHasOptionsMenu(isActorVisible());
        }

        // The order matters: views must be bound before values, handlers and the adapter use them,
        // and closures plus the adapter must exist before loadItems can deliver a result.
        getUiVariables(view);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();
        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();
        calculateAndSetLoadItemsCount();
        // Progress is shown before the first request; the result handler hides it again after
        // every branch.
        loadingProgressFrame.setVisibility(View.VISIBLE);
        // The view is live again, so the actor's destroying flag is reset before the first load is
        // requested.
        navigationActor.setDestroyingView(false);
        navigationActor.loadItems(true);

        return view;
    }

    //endregion

    //region BaseCatalogActorView Event Handlers

    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<NewsCatalogItem>> onNewsItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<NewsCatalogItem>>() {
        // Handles every loaded page, posting its whole body with runOnUiThread because it changes
        // views and the adapter. The branches are tried in order: non-empty page, load error on an
        // empty list, empty search, empty favorites without tags, empty tag filter, banners only,
        // plain empty, and finally the case where rows already exist. Each empty branch requires
        // an empty adapter, so an empty later page after earlier rows only removes the loading
        // footer.
        @Override
        public void execute(@Nullable final CollectionItems<NewsCatalogItem> collectionChildItems) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The tag filter's tags are refreshed on every result, before any branch runs.
                    setTagFilterTags();

                    // Pull-to-refresh replaces the list. Clearing here makes getItemCount() zero,
                    // so the banner and placeholder checks below treat the refreshed result like a
                    // first load. View-show listeners registered by old rows are dropped as well.
                    if (swipeRefreshLayout.isRefreshing()) {
                        catalogRecyclerAdapter.clearChildItems();
                        clearViewShowListeners();
                    }

                    if (collectionChildItems != null && collectionChildItems.getItems() != null && collectionChildItems.getItems().size() > 0) {
                        // The banner row is added only when a schema id is set, the tuple has
                        // banner items and the adapter is still empty. That keeps it at position
                        // 0, added once per fresh list rather than once per page.
                        if (navigationActor.getBannerSchemaId() != null && !navigationActor.getBannerSchemaId().isEmpty() && navigationActor.getNewsBannerTuple() != null && navigationActor.getNewsBannerTuple().getBannerItems() != null && !navigationActor.getNewsBannerTuple().getBannerItems().isEmpty() && catalogRecyclerAdapter.getItemCount() == 0) {
                            for (final NewsBannerItem item : navigationActor.getNewsBannerTuple().getBannerItems()) {
                                // Only banners whose deep link resolves to a target actor get a
                                // hook that registers their view-show listener with this view.
                                if (ActorHasNewItemUtils.getInstance().getTargetActor(item.getDeepLink()) != null) {
                                    item.setAddViewShowListener(new ExecuteWithParamOnViewClosure<ViewShowListener>() {
                                        @Override
                                        public void execute(@Nullable ViewShowListener closure) {
                                            addViewShowListener(closure);
                                        }
                                    });
                                }
                            }

                            // The tuple is wrapped in a one-element list for addChildItems, so it
                            // lands before the news items added below.
                            catalogRecyclerAdapter.addChildItems(new LinkedList() {{
                                add(navigationActor.getNewsBannerTuple());
                            }});
                        }

                        // Runs for every non-empty page and marks that page's first item as read,
                        // cast to DataBaseItem.
                        ActorHasNewItemUtils.getInstance().markActorItemAsRead((DataBaseItem) collectionChildItems.getItems().get(0));
                        catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());

                        // Any placeholder left over from an earlier empty result is hidden once
                        // items exist.
                        searchNotFoundFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);
                        emptyNewsPlaceholder.setVisibility(View.GONE);

                        // A full page means more may follow. For example, with loadItemsCount 20,
                        // a page of 20 keeps the loading footer for the next page, while a page of
                        // 12 ends the list. With infinite scroll off or a null count, the footer
                        // is always hidden.
                        if (navigationActor.isInfinityScrollEnabled() && navigationActor.getLoadItemsCount() != null && collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount()) {
                            catalogRecyclerAdapter.showLoading(true);
                        } else {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    } else if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0) {
                        // The error placeholder appears only when nothing is on screen. A failed
                        // later page falls through to the last branch, which only hides the
                        // footer.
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
                                // Retry uses the two-argument loadItems and shows the progress
                                // frame again until the next result arrives.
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
                        // All frames are hidden, including the search frame. The banner path shows
                        // it again after layout, and the other path shows it directly.
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);
                        emptyNewsPlaceholder.setVisibility(View.GONE);
                        searchNotFoundFrame.setVisibility(View.GONE);

                        if (navigationActor.getBannerSchemaId() != null && !navigationActor.getBannerSchemaId().isEmpty() && navigationActor.getNewsBannerTuple() != null && navigationActor.getNewsBannerTuple().getBannerItems() != null && !navigationActor.getNewsBannerTuple().getBannerItems().isEmpty() && NewsCatalogActorView.this.catalogRecyclerAdapter.getItemCount() == 0) {
                            for (final NewsBannerItem item : navigationActor.getNewsBannerTuple().getBannerItems()) {
                                if (ActorHasNewItemUtils.getInstance().getTargetActor(item.getDeepLink()) != null) {
                                    item.setAddViewShowListener(new ExecuteWithParamOnViewClosure<ViewShowListener>() {
                                        @Override
                                        public void execute(@Nullable ViewShowListener closure) {
                                            addViewShowListener(closure);
                                        }
                                    });
                                }
                            }

                            // With banners, the search message cannot be placed yet, because its
                            // top margin depends on the banner row's height. The listeners are
                            // registered here, before the row is added just below.
                            showSearchNotFoundWithBanners();

                            catalogRecyclerAdapter.addChildItems(new LinkedList() {{
                                add(navigationActor.getNewsBannerTuple());
                            }});
                        } else {
                            // The message comes from BaseCatalogActor's localized strings, with
                            // the search string as its argument.
                            searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                            searchNotFoundFrame.setVisibility(View.VISIBLE);
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.isFavoritesOnly() && (navigationActor.getSelectedFilterTags() == null || navigationActor.getSelectedFilterTags().size() == 0)) {
                        // Favorites-only mode with no tag selected returned nothing.
                        searchNotFoundFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);
                        emptyNewsPlaceholder.setVisibility(View.GONE);

                        if (navigationActor.getBannerSchemaId() != null && !navigationActor.getBannerSchemaId().isEmpty() && navigationActor.getNewsBannerTuple() != null && navigationActor.getNewsBannerTuple().getBannerItems() != null && !navigationActor.getNewsBannerTuple().getBannerItems().isEmpty() && NewsCatalogActorView.this.catalogRecyclerAdapter.getItemCount() == 0) {
                            for (final NewsBannerItem item : navigationActor.getNewsBannerTuple().getBannerItems()) {
                                if (ActorHasNewItemUtils.getInstance().getTargetActor(item.getDeepLink()) != null) {
                                    item.setAddViewShowListener(new ExecuteWithParamOnViewClosure<ViewShowListener>() {
                                        @Override
                                        public void execute(@Nullable ViewShowListener closure) {
                                            addViewShowListener(closure);
                                        }
                                    });
                                }
                            }

                            showEmptyPlaceholderWithBanners();

                            catalogRecyclerAdapter.addChildItems(new LinkedList() {{
                                add(navigationActor.getNewsBannerTuple());
                            }});
                        } else {
                            // Without banners, the base class's empty-favorites frame is used
                            // instead of the news placeholder.
                            showEmptyFavoritesPlaceholder();
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSelectedFilterTags() != null && navigationActor.getSelectedFilterTags().size() > 0) {
                        // A tag filter is active and nothing matched it.
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        searchNotFoundFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);
                        emptyNewsPlaceholder.setVisibility(View.GONE);

                        if (navigationActor.getBannerSchemaId() != null && !navigationActor.getBannerSchemaId().isEmpty() && navigationActor.getNewsBannerTuple() != null && navigationActor.getNewsBannerTuple().getBannerItems() != null && !navigationActor.getNewsBannerTuple().getBannerItems().isEmpty() && catalogRecyclerAdapter.getItemCount() == 0) {
                            for (final NewsBannerItem item : navigationActor.getNewsBannerTuple().getBannerItems()) {
                                if (ActorHasNewItemUtils.getInstance().getTargetActor(item.getDeepLink()) != null) {
                                    item.setAddViewShowListener(new ExecuteWithParamOnViewClosure<ViewShowListener>() {
                                        @Override
                                        public void execute(@Nullable ViewShowListener closure) {
                                            addViewShowListener(closure);
                                        }
                                    });
                                }
                            }

                            // The news placeholder is shifted below the banner row once that row
                            // has been laid out.
                            showEmptyPlaceholderWithBanners();

                            catalogRecyclerAdapter.addChildItems(new LinkedList() {{
                                add(navigationActor.getNewsBannerTuple());
                            }});
                        } else {
                            // Without banners, the placeholder is shown with a top margin of 0.
                            catalogRecyclerAdapter.showLoading(false);
                            showEmptyPlaceholder();
                        }
                    } else if (navigationActor.getBannerSchemaId() != null && !navigationActor.getBannerSchemaId().isEmpty() && navigationActor.getNewsBannerTuple() != null && navigationActor.getNewsBannerTuple().getBannerItems() != null && !navigationActor.getNewsBannerTuple().getBannerItems().isEmpty() && catalogRecyclerAdapter.getItemCount() == 0) {
                        // This branch is reached on an empty list that has no search, no tag
                        // selection and no favorites-only mode without tags, when banners are
                        // configured.
                        for (final NewsBannerItem item : navigationActor.getNewsBannerTuple().getBannerItems()) {
                            if (ActorHasNewItemUtils.getInstance().getTargetActor(item.getDeepLink()) != null) {
                                item.setAddViewShowListener(new ExecuteWithParamOnViewClosure<ViewShowListener>() {
                                    @Override
                                    public void execute(@Nullable ViewShowListener closure) {
                                        addViewShowListener(closure);
                                    }
                                });
                            }
                        }

                        showEmptyPlaceholderWithBanners();

                        catalogRecyclerAdapter.addChildItems(new LinkedList() {{
                            add(navigationActor.getNewsBannerTuple());
                        }});
                    } else if (catalogRecyclerAdapter.getItemCount() == 0) {
                        // Nothing loaded and no banners, so the plain placeholder is shown at the
                        // top.
                        catalogRecyclerAdapter.showLoading(false);
                        showEmptyPlaceholder();
                    } else {
                        // Rows are already shown and this result added nothing, so only the footer
                        // is removed.
                        catalogRecyclerAdapter.showLoading(false);
                    }

                    // The progress frame is hidden after every branch, including the error one.
                    loadingProgressFrame.setVisibility(View.GONE);

                    // The swipe spinner is stopped last, after the list has been rebuilt.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    };

    /**
     * Registered on the actor in setNavigationActorClosures and removed in
     * removeNavigationActorClosures. When invoked, it clears the visible placeholders and shows
     * progress on the activity's UI thread.
     */
    private ExecuteOnViewClosure onCollectionLoadClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Nothing is changed while the fragment is not visible.
                    if (isVisible()) {
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        searchNotFoundFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);
                        emptyNewsPlaceholder.setVisibility(View.GONE);
                        // During pull-to-refresh the swipe spinner already shows progress, so the
                        // full-screen progress frame is not added on top of it.
                        if (!swipeRefreshLayout.isRefreshing()) {
                            loadingProgressFrame.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    };

    //endregion

    //region Options menu event handlers

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is kept in appbarMenu and cleared before inflating, so repeated calls do not
        // duplicate items.
        appbarMenu = menu;
        menu.clear();
        inflater.inflate(R.menu.menu_news_catalog, menu);

        MenuItem itemSearch = menu.findItem(R.id.menu_base_catalog_search);
        if (this.navigationActor.isSearchEnabled()) {
            Drawable drawableSearch = itemSearch.getIcon();
            if (drawableSearch != null) {
                // mutate gives this icon its own drawable state, so the colour filter does not
                // tint other drawables loaded from the same resource.
                drawableSearch.mutate();
                drawableSearch.setColorFilter(this.navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
            // The search icon is hidden while the search panel is open.
            itemSearch.setVisible(!isSearchPanelVisible());
        } else {
            itemSearch.setVisible(false);
        }

        filterMenuItem = menu.findItem(R.id.menu_news_catalog_filter);
        // The filter item is handed to the tag filter only when a filter exists and the actor
        // enables tags. The tag filter then sets the item's indicator and shows the button.
        // Otherwise the item keeps its state from the menu resource.
        if (this.getTagFilter() != null && this.navigationActor.isTagsEnabled()) {
            this.getTagFilter().setFilterMenuItem(filterMenuItem);
            this.getTagFilter().setFilterIconIndicator();
            this.getTagFilter().showTagsMenuButton();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A filter click opens the tags menu and is consumed; every other item goes to the base
        // class.
        if (item.getItemId() == R.id.menu_news_catalog_filter && getTagFilter() != null) {
            getTagFilter().showTagsMenu();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //endregion

    //region Internal methods

    /**
     * Setter for {@link #catalogRecyclerAdapter} property.
     */
    @Override
    protected void setRecyclerAdapter() {
        // Rows are NewsCatalogItem views from partial_news_catalog_item. The banner delegate
        // renders the banner tuple that the result handler puts first.
        BaseCatalogRecyclerAdapter recyclerAdapter = new BaseCatalogRecyclerAdapter(NewsCatalogItem.class, R.layout.partial_news_catalog_item);
        recyclerAdapter.setItemsParentModel(this.navigationActor);
        recyclerAdapter.addDelegate(new NewsBannersAdapterDelegate(this.navigationActor));
        catalogRecyclerAdapter = recyclerAdapter;
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
        // A new decoration is added each time this method runs, and onCreateView calls it once per
        // view creation.
        catalogRecyclerView.addItemDecoration(new NewsCatalogItemDecoration());
        // This tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself on content updates.
        catalogRecyclerView.setHasFixedSize(true);
    }

    /**
     * Removes event handlers from {@link #navigationActor} attached
     * to view properties and closures.
     */
    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();

        // Clearing the load-start closure pairs with setNavigationActorClosures, so the actor
        // stops calling into this view once it is detached.
        navigationActor.setOnCollectionLoadClosure(null);
    }

    /**
     * Method that contains logic for initializing {@link #navigationActor} property
     * and attaching closure to the member property the {@link #navigationActor}
     * and other event handling closures.
     */
    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();

        // The base class sets the common closures first, then the load-start handler is added on
        // top.
        navigationActor.setOnCollectionLoadClosure(onCollectionLoadClosure);
    }

    /**
     * Initializing and holding references for interface components from xml layout.
     *
     * @param rootView View that corresponds to actor layout resource
     */
    @Override
    protected void getUiVariables(@Nonnull View rootView) {
        super.getUiVariables(rootView);

        // These placeholder views must be bound before setUiValues and before any load result
        // touches them.
        this.emptyNewsPlaceholder = rootView.findViewById(R.id.frame_empty_news_placeholder);
        this.emptyNewsPlaceholderIcon = rootView.findViewById(R.id.image_empty_news_icon);
        this.emptyNewsPlaceholderTitle = rootView.findViewById(R.id.text_empty_news_placeholder_title);
        this.emptyNewsPlaceholderText = rootView.findViewById(R.id.text_empty_news_placeholder_text);
    }

    /**
     * Method to initialize and set custom property values of corresponding
     * user interface elements.
     */
    @Override
    protected void setUiValues() {
        super.setUiValues();

        // The recycler and the view two levels above it get the same background colour, so the
        // area around the list matches the rows.
        this.catalogRecyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.nca_background_color, null));
        ((ViewGroup) this.catalogRecyclerView.getParent().getParent()).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.nca_background_color, null));
    }

    /**
     * Item decoration for the news catalog list that extends
     * {@link androidx.recyclerview.widget.RecyclerView.ItemDecoration} class.
     */
    private class NewsCatalogItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The bottom offset is set before the position check, so every row gets spacing,
            // including one without an adapter position.
            outRect.bottom = getResources().getDimensionPixelSize(R.dimen.nca_items_marginBottom);

            int position = parent.getChildAdapterPosition(view);
            // A view without an adapter position, for example one being removed, gets no top
            // offset.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // The view type decides the first-row case below.
            int viewType = parent.getAdapter().getItemViewType(position);

            // Top margin only for a first item of view type 1
            if (position == 0 && viewType == 1) {
                outRect.top = getResources().getDimensionPixelSize(R.dimen.nca_items_marginTop);
            }
        }

    }

    /**
     * Adds a right-hand offset after each item in a list it decorates. It is static and reads the
     * dimension from the item view's resources, so it needs no fragment instance.
     */
    public static class NewsCatalogBannerItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = view.getResources().getDimensionPixelSize(R.dimen.nca_banner_item_marginRight);
        }
    }

    /**
     * Defers the empty placeholder until the first row, the banner row, is laid out, then uses its
     * height plus the bottom item margin as the placeholder's top margin. For example, a 240 px
     * banner row with a 16 px margin puts the placeholder at 256 px.
     */
    private void showEmptyPlaceholderWithBanners() {
        final View.OnLayoutChangeListener onLayoutChangedListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The row's height is only reliable after layout, which is why the placeholder
                // waits for this callback.
                showEmptyPlaceholder(v.getHeight() + getResources().getDimensionPixelSize(R.dimen.nca_items_marginBottom));
                // The listener is removed after its first call, so the placeholder is positioned
                // once.
                catalogRecyclerLayoutManager.getChildAt(0).removeOnLayoutChangeListener(this);
            }
        };

        // Fires when a child is attached, then hooks the layout listener on child 0 and removes
        // itself, so later attaches add no more listeners.
        catalogRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                catalogRecyclerLayoutManager.getChildAt(0).addOnLayoutChangeListener(onLayoutChangedListener);
                catalogRecyclerView.removeOnChildAttachStateChangeListener(this);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    private void showSearchNotFoundWithBanners() {
        final View.OnLayoutChangeListener onLayoutChangedListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ((RelativeLayout.LayoutParams) searchNotFoundFrame.getLayoutParams()).setMargins(0, v.getHeight() + getResources().getDimensionPixelSize(R.dimen.nca_items_marginBottom), 0, 0);
                // The text is set and the frame shown only after its margin has been moved below
                // the banner row.
                searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                searchNotFoundFrame.setVisibility(View.VISIBLE);
                // Forces a redraw with the new margin and text.
                searchNotFoundFrame.invalidate();
                // The listener is one-shot; later layouts of the row leave the frame where it is.
                catalogRecyclerLayoutManager.getChildAt(0).removeOnLayoutChangeListener(this);
            }
        };

        // Uses the same two-step wait as showEmptyPlaceholderWithBanners: first child attach, then
        // its first layout.
        catalogRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                catalogRecyclerLayoutManager.getChildAt(0).addOnLayoutChangeListener(onLayoutChangedListener);
                catalogRecyclerView.removeOnChildAttachStateChangeListener(this);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    private void showEmptyPlaceholder() {
        // With no banner row above it, the placeholder starts at the top.
        showEmptyPlaceholder(0);
    }

    /**
     * The top margin is written to the layout params on the UI thread before the texts are set and
     * the frame is made visible.
     */
    private void showEmptyPlaceholder(final int topMargin) {

        // The work is submitted through ThreadExecutorManager and posted back with runOnUiThread;
        // every view change happens inside the inner Runnable.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((RelativeLayout.LayoutParams) emptyNewsPlaceholder.getLayoutParams()).setMargins(0, topMargin, 0, 0);
                        emptyNewsPlaceholder.requestLayout();

                        // In favorites-by-tag mode, title and body come from TagFilter's strings
                        // and both are shown.
                        if (navigationActor.isFavoritesOnlyByTag()) {
                            emptyNewsPlaceholderTitle.setText(LocalizationManager.getClassLocalizedString(TagFilter.class, "EmptyFavoritesTitle"));
                            emptyNewsPlaceholderText.setText(LocalizationManager.getClassLocalizedString(TagFilter.class, "EmptyFavoritesText"));
                            emptyNewsPlaceholderText.setVisibility(View.VISIBLE);

                        } else {
                            // Otherwise only the actor's own title is used and the body line is
                            // hidden.
                            emptyNewsPlaceholderTitle.setText(navigationActor.getActorLocalizedString("EmptyPlaceholderTitle"));

                            emptyNewsPlaceholderText.setVisibility(View.GONE);
                        }

                        emptyNewsPlaceholder.setVisibility(View.VISIBLE);
                        emptyNewsPlaceholder.invalidate();
                    }
                });
            }
        });
    }

    //endregion
}
