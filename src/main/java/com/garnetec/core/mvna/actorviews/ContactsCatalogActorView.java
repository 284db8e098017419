/*
 * Shows a contacts catalog of user profiles in a recycler list, built on a base catalog view and
 * driven by a navigation actor. onCreateView binds the layout, runs the setup steps in order and
 * asks the actor for a first load. The actor reports each result through
 * onEventItemsLoadedClosure, which the constructor installs as the base class's load callback.
 * That callback, on the UI thread, appends items, sizes the view cache, and picks a placeholder:
 * network error, search miss, empty favourites or tag miss. The options menu adds a filter item
 * served by the tag filter, and a nested decoration draws row dividers.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.ContactsCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.utilities.GarnetecLogger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ContactsCatalogActorView extends BaseCatalogActorView<UserProfileItem, ContactsCatalogActor> {
    /**
     * Upper bound for the item view cache size that the load callback computes from the list size.
     */
    public static final int MAX_RECYCLER_ITEM_VIEW_CACHE_SIZE = 500;

    /**
     * Reassigned on every onCreateOptionsMenu so the tag filter can update the current filter
     * icon.
     */
    private MenuItem filterMenuItem;

    public ContactsCatalogActorView() {
        super();
        // Field initializers run after super() and before this line, so onEventItemsLoadedClosure
        // is already built when it is assigned here.
        onItemsLoadedClosure = onEventItemsLoadedClosure;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contacts_catalog_actor, container, false);
        // When the actor has not already set up an options menu, this fragment contributes one
        // only while the actor is visible.
        if (!navigationActor.isHasOptionsMenu())
            setHasOptionsMenu(isActorVisible());

        // The overridden setUiValues and setRecyclerAdapter dereference catalogRecyclerView, so
        // view lookup must run before them.
        getUiVariables(v);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();
        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();
        calculateAndSetLoadItemsCount();
        GarnetecLogger.logInfo("DBG CCA", "\nContactsCatalogActorView created");
        // The progress frame is hidden again at the end of the items-loaded callback, whatever the
        // outcome.
        loadingProgressFrame.setVisibility(View.VISIBLE);
        navigationActor.loadItems(true);

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        appbarMenu = menu;
        // Clearing first keeps repeated menu creation from stacking duplicate items.
        menu.clear();
        inflater.inflate(R.menu.menu_contacts_catalog, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.menu_base_catalog_search);
        if (navigationActor.isSearchEnabled()) {
            Drawable searchIcon = searchMenuItem.getIcon();
            if (searchIcon != null) {
                // mutate gives this icon its own state so the colour filter does not tint other
                // drawables loaded from the same resource.
                searchIcon.mutate();
                searchIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
            // The search button is hidden while the search panel is already open.
            searchMenuItem.setVisible(!isSearchPanelVisible());
        } else {
            searchMenuItem.setVisible(false);
        }
        filterMenuItem = menu.findItem(R.id.menu_contacts_catalog_filter);
        // Tag filter wiring happens only when a tag filter exists and the actor enables tags;
        // otherwise the filter item stays as inflated.
        if (getTagFilter() != null && navigationActor.isTagsEnabled()) {
            getTagFilter().setFilterMenuItem(filterMenuItem);
            getTagFilter().setFilterIconIndicator();
            getTagFilter().showTagsMenuButton();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_contacts_catalog_filter && getTagFilter() != null) {
            getTagFilter().showTagsMenu();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setRecyclerAdapter() {
        // The adapter binds UserProfileItem rows with the contact row layout and reads items
        // through the navigation actor.
        BaseCatalogRecyclerAdapter baseCatalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(UserProfileItem.class, R.layout.partial_contact_catalog_item);
        baseCatalogRecyclerAdapter.setItemsParentModel(navigationActor);
        catalogRecyclerAdapter = baseCatalogRecyclerAdapter;
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
        catalogRecyclerView.addItemDecoration(new SimpleDividerContactsDecoration(getContext()));
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout of itself.
        catalogRecyclerView.setHasFixedSize(true);
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();
        // The same background colour is applied to the list and to its parent's parent so the area
        // around the list matches.
        catalogRecyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.cca_background_color, null));
        ((ViewGroup)catalogRecyclerView.getParent().getParent()).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.cca_background_color, null));
    }

    /**
     * Called by the actor with each loaded batch; a null batch or null item list falls through to
     * the placeholder branches.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>> onEventItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>>() {
        @Override
        public void execute(@Nullable final CollectionItems<UserProfileItem> collectionChildItems) {
            // The callback may arrive off the main thread, so all view work is posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GarnetecLogger.logInfo("DBG CCA", "\nContactsCatalogActorView items loaded");
                    // A pull-to-refresh load replaces the list, so existing rows are dropped
                    // before the new batch is added.
                    if (swipeRefreshLayout.isRefreshing())
                        catalogRecyclerAdapter.clearChildItems();
                    setTagFilterTags();

                    // Items are shown unless the batch is a load error holding exactly one profile
                    // whose user id is the signed-in user; that case goes to the error branch.
                    if (collectionChildItems != null &&
                            collectionChildItems.getItems() != null &&
                            collectionChildItems.getItems().size() > 0 &&
                            (!collectionChildItems.isLoadError() ||
                                    collectionChildItems.getItems().size() != 1 ||
                                    collectionChildItems.getItems().get(0).getUserId() == null ||
                                    !collectionChildItems.getItems().get(0).getUserId().equals(AuthenticationManager.getInstance().getUserId())
                            )) {
                        // cache size grows as n / log10(n), clamped to [20, 500]
                        int calculatedCacheSize = (int) ((catalogRecyclerAdapter.getItemCount() + collectionChildItems.getItems().size()) / Math.log10(catalogRecyclerAdapter.getItemCount() + collectionChildItems.getItems().size()));
                        // Example: 0 rows plus 50 new gives 50 / 1.699, about 29; 1000 total gives
                        // 333; 10000 total gives 2500, clamped to 500.
                        if (calculatedCacheSize < 20)
                            catalogRecyclerView.setItemViewCacheSize(20);
                        else if (calculatedCacheSize > MAX_RECYCLER_ITEM_VIEW_CACHE_SIZE)
                            catalogRecyclerView.setItemViewCacheSize(MAX_RECYCLER_ITEM_VIEW_CACHE_SIZE);
                        else
                            catalogRecyclerView.setItemViewCacheSize(calculatedCacheSize);
                        // Items are appended after the cache is sized, and all placeholder frames
                        // are hidden.
                        catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());
                        searchNotFoundFrame.setVisibility(View.GONE);
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);
                        // A full page suggests more data, so the loading footer stays for infinity
                        // scroll; with a load count of 30, a batch of 30 shows it and a batch of
                        // 12 hides it.
                        if (navigationActor.isInfinityScrollEnabled() &&
                                navigationActor.getLoadItemsCount() != null &&
                                collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount())
                            catalogRecyclerAdapter.showLoading(true);
                        else
                            catalogRecyclerAdapter.showLoading(false);
                    } else if (collectionChildItems != null &&
                            collectionChildItems.isLoadError() &&
                            (catalogRecyclerAdapter.getItemCount() == 0 ||
                                    collectionChildItems.getItems() != null &&
                                            collectionChildItems.getItems().size() == 1 &&
                                            collectionChildItems.getItems().get(0).getUserId() != null &&
                                            collectionChildItems.getItems().get(0).getUserId().equals(AuthenticationManager.getInstance().getUserId()))) {
                        // Reached on a load error when the list is empty, or when the batch is
                        // only the signed-in user's profile.
                        catalogRecyclerAdapter.showLoading(false);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgressFrame.setVisibility(View.GONE);
                            }
                        });
                        // The retry action reloads with the two-flag loadItems call and shows the
                        // progress frame again.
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
                        // Empty list with a non-empty search string shows the search-miss frame,
                        // with the search string in the message.
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        searchNotFoundFrame.setVisibility(View.VISIBLE);
                        fallbackView.setVisibility(View.GONE);
                        searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                        catalogRecyclerAdapter.showLoading(false);
                    } else if (catalogRecyclerAdapter.getItemCount() == 0 && (navigationActor.isFavoritesOnly() || navigationActor.isFavoritesOnlyByTag()) && (navigationActor.getSelectedFilterTags() == null || navigationActor.getSelectedFilterTags().size() == 0)) {
                        searchNotFoundFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);
                        showEmptyFavoritesPlaceholder();
                        catalogRecyclerAdapter.showLoading(false);
                    } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSelectedFilterTags() != null && navigationActor.getSelectedFilterTags().size() > 0) {
                        // Empty list with selected filter tags shows the tag-miss frame.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                emptyFavoritesFrame.setVisibility(View.GONE);
                                searchNotFoundFrame.setVisibility(View.GONE);
                                fallbackView.setVisibility(View.GONE);
                                notFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResults", new String[]{navigationActor.getSearchString()}));
                                notFoundTagsFrame.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        // Any other case, such as an empty list with no search, favourites or
                        // tags, only hides the loading footer.
                        catalogRecyclerAdapter.showLoading(false);
                    }
                    // Posted, so the progress frame is hidden after this runnable finishes, for
                    // every branch above.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgressFrame.setVisibility(View.GONE);
                        }
                    });
                    // Ends the pull-to-refresh spinner once the batch has been handled.
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    GarnetecLogger.logInfo("DBG CCA", "\nContactsCatalogActorView items showed");
                }
            });
        }
    };

    /**
     * Draws a divider drawable beneath every visible row, over the children because it uses
     * onDrawOver.
     */
    public static class SimpleDividerContactsDecoration extends RecyclerView.ItemDecoration {
        private final Drawable mDivider;
        /**
         * Kept to look up the left inset dimension on each draw.
         */
        private Context context;

        public SimpleDividerContactsDecoration(@Nonnull Context context) {
            mDivider = AppCompatResources.getDrawable(context, R.drawable.cca_items_line_divider);
            this.context = context;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Left edge comes from a dimension resource; right edge is the parent's width minus
            // its right padding.
            int left = context.getResources().getDimensionPixelSize(R.dimen.cca_items_divider_paddingLeft);
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            // Only attached children are visited, so dividers exist just for rows currently on
            // screen.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Example: a child bottom of 200 px with no margin and a 1 px intrinsic height
                // gives a divider from 200 to 201.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
