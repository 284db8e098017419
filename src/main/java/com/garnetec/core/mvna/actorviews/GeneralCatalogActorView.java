/*
 * Shows the actor's GeneralCatalogItem list in a RecyclerView and inserts a title row wherever the
 * group title changes. onCreateView wires the views, closures, adapter and toolbar, shows the
 * progress frame and asks the navigation actor to load items. The loaded-items closure then runs
 * on the UI thread. It either merges the grouped rows into the adapter or picks one placeholder
 * (network error, search not found, empty favorites, no tag results), then hides the progress
 * frame and the refresh spinner. A nested item decoration draws dividers and adds spacing above
 * titles based on neighbouring rows, and subclasses can change grouping by overriding
 * groupChildItems.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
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
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.GeneralCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class GeneralCatalogActorView extends BaseCatalogActorView<GeneralCatalogItem, GeneralCatalogActor> {

    /**
     * Holds this class's loaded-items closure under its own name, so a subclass that reassigns
     * onItemsLoadedClosure can still delegate to it.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<GeneralCatalogItem>> onGeneralCatalogItemsLoadedClosure;
    { // Init anonymous properties.
        // Both fields get the same closure here, so the base class's onItemsLoadedClosure uses
        // this view's handling unless a subclass initializer replaces it later.
        this.onGeneralCatalogItemsLoadedClosure = this.onItemsLoadedClosure =
                new ExecuteWithParamOnViewThrowableClosure<CollectionItems<GeneralCatalogItem>>() {
                    @Override
                    public void execute(final @Nullable CollectionItems<GeneralCatalogItem> collectionChildItems) throws Exception {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On pull-to-refresh the arriving page replaces the list instead
                                // of being appended, so existing rows are dropped first.
                                if (swipeRefreshLayout.isRefreshing())
                                    catalogRecyclerAdapter.clearChildItems();

                                GeneralCatalogActorView.this.setTagFilterTags();

                                // The else-if chain runs in order and only the first match
                                // applies: non-empty results, then load error, search miss, empty
                                // favorites, empty tag filter. Every branch after the first also
                                // needs the adapter to be empty.
                                if (collectionChildItems != null && collectionChildItems.getItems() != null && collectionChildItems.getItems().size() > 0) {
                                    List<GeneralCatalogRecyclerViewItem> sortedList = groupChildItems(collectionChildItems.getItems());
                                    catalogRecyclerAdapter.addChildItems(sortedList);
                                    searchNotFoundFrame.setVisibility(View.GONE);
                                    emptyFavoritesFrame.setVisibility(View.GONE);
                                    notFoundTagsFrame.setVisibility(View.GONE);
                                    fallbackView.setVisibility(View.GONE);
                                    // The loading footer stays only when infinite scroll is on and
                                    // a full page arrived. With a load count of 20, a page of 20
                                    // items keeps the footer and a page of 13 marks the last page
                                    // and hides it.
                                    if (navigationActor.isInfinityScrollEnabled() && navigationActor.getLoadItemsCount() != null && collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount()) {
                                        catalogRecyclerAdapter.showLoading(true);
                                    } else {
                                        catalogRecyclerAdapter.showLoading(false);
                                    }
                                } else if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0) {
                                    catalogRecyclerAdapter.showLoading(false);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingProgressFrame.setVisibility(View.GONE);
                                        }
                                    });
                                    // The retry closure reloads with loadItems(true, true) and
                                    // shows the progress frame again. The next result hides the
                                    // frame through the unconditional step at the end of this
                                    // closure.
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
                                    emptyFavoritesFrame.setVisibility(View.GONE);
                                    notFoundTagsFrame.setVisibility(View.GONE);
                                    fallbackView.setVisibility(View.GONE);
                                    searchNotFoundFrame.setVisibility(View.VISIBLE);
                                    searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                                    catalogRecyclerAdapter.showLoading(false);
                                } else if (catalogRecyclerAdapter.getItemCount() == 0 && (navigationActor.isFavoritesOnly() || navigationActor.isFavoritesOnlyByTag()) && (navigationActor.getSelectedFilterTags() == null || navigationActor.getSelectedFilterTags().size() == 0)) {
                                    searchNotFoundFrame.setVisibility(View.GONE);
                                    notFoundTagsFrame.setVisibility(View.GONE);
                                    fallbackView.setVisibility(View.GONE);
                                    showEmptyFavoritesPlaceholder();
                                    catalogRecyclerAdapter.showLoading(false);
                                } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSelectedFilterTags() != null && navigationActor.getSelectedFilterTags().size() > 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            emptyFavoritesFrame.setVisibility(View.GONE);
                                            searchNotFoundFrame.setVisibility(View.GONE);
                                            fallbackView.setVisibility(View.GONE);
                                            // The search string is passed as the format argument
                                            // even though it may be null or empty in this branch.
                                            notFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResults", new String[]{navigationActor.getSearchString()}));
                                            notFoundTagsFrame.setVisibility(View.VISIBLE);
                                        }
                                    });
                                } else {
                                    catalogRecyclerAdapter.showLoading(false);
                                }

                                // Runs whichever branch was taken, so the progress frame from
                                // onCreateView or a retry is always hidden.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingProgressFrame.setVisibility(View.GONE);
                                    }
                                });

                                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }
                };
    }

    /**
     * Builds the display list by putting a title row before an item whose non-null group title
     * differs from the previous item's, or when the previous title is null. For the first item of
     * a page, the previous title comes from the adapter's existing rows, so a group that continues
     * across pages gets no second title. Example: existing last group "A" and a new page of A, A,
     * B gives A1, A2, Title(B), B1. A first load of A, B gives Title(A), A1, Title(B), B1. Items
     * with a null group title never get a title.
     */
    @Nonnull
    protected List<GeneralCatalogRecyclerViewItem> groupChildItems(List<GeneralCatalogItem> childItems) {
        List<GeneralCatalogRecyclerViewItem> sortedList =  new LinkedList<>();

        for (int i = 0; i < childItems.size(); i++) {
            final GeneralCatalogItem childItem = childItems.get(i);
            String prevGroupName = null;

            // The null check lets this run before setRecyclerAdapter has created the adapter.
            if (i == 0 && catalogRecyclerAdapter != null && catalogRecyclerAdapter.getItemCount() > 0) {
                // Walks backward from the end to the last GeneralCatalogItem, skipping title rows
                // and any other row types.
                for (int k = catalogRecyclerAdapter.getItems().size() - 1; k > 0; k--) {
                    BaseCatalogListItem catalogListItem = catalogRecyclerAdapter.getItems().get(k);
                    if (catalogListItem.getItem() != null && catalogListItem.getItem() instanceof GeneralCatalogItem) {
                        prevGroupName = ((GeneralCatalogItem)catalogListItem.getItem()).getGroupTitle();
                        break;
                    }
                }
            } else if (i > 0) {
                final GeneralCatalogItem prevChildItem = childItems.get(i - 1);
                prevGroupName = prevChildItem.getGroupTitle();
            }

            if ((prevGroupName != null && childItem.getGroupTitle() != null && !prevGroupName.equals(childItem.getGroupTitle())) || (prevGroupName == null && childItem.getGroupTitle() != null)) {
                TitleGeneralCatalogItem titleItem = new TitleGeneralCatalogItem() {
                    {
                        this.setGroupTitle(childItem.getGroupTitle());
                    }
                };
                // The title goes before the item it introduces.
                sortedList.add(titleItem);
            }

            sortedList.add(childItem);
        }

        return sortedList;
    }

    /**
     * Views are looked up before the other setup steps use them. The closures and adapter are in
     * place before loadItems(true) runs, so the result has somewhere to land. The progress frame
     * shown here is hidden by the loaded-items closure.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_general_catalog_actor, container, false);

        getUiVariables(v);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();

        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();

        calculateAndSetLoadItemsCount();

        loadingProgressFrame.setVisibility(View.VISIBLE);
        navigationActor.loadItems(true);

        return v;
    }

    /**
     * Filter menu item from the latest menu inflation, handed to the tag filter when tags are
     * enabled.
     */
    private MenuItem filterMenuItem;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        appbarMenu = menu;
        // Clearing first keeps repeated calls from stacking duplicate items.
        menu.clear();
        inflater.inflate(R.menu.menu_contacts_catalog, menu);

        final MenuItem searchMaterialMenuItem = menu.findItem(R.id.menu_base_catalog_search);

        if (navigationActor.isSearchEnabled()) {
            Drawable searchIcon = searchMaterialMenuItem.getIcon();
            if (searchIcon != null) {
                // mutate() keeps the colour filter from altering other users of the same icon
                // drawable.
                searchIcon.mutate();
                searchIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
            // The search action is hidden while the search panel is already open.
            searchMaterialMenuItem.setVisible(!isSearchPanelVisible());
        } else {
            searchMaterialMenuItem.setVisible(false);
        }

        filterMenuItem = menu.findItem(R.id.menu_contacts_catalog_filter);

        // The filter button is configured only when a tag filter exists and the actor has tags
        // enabled.
        if (getTagFilter() != null && navigationActor.isTagsEnabled()) {
            getTagFilter().setFilterMenuItem(filterMenuItem);
            getTagFilter().setFilterIconIndicator();
            getTagFilter().showTagsMenuButton();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // If no tag filter exists, the click falls through to the superclass.
        if (id == R.id.menu_contacts_catalog_filter) {
            if (getTagFilter() != null) {
                getTagFilter().showTagsMenu();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The adapter maps GeneralCatalogItem to the actor's configured children layout and
     * TitleGeneralCatalogItem to the title layout, and takes the actor as the items' parent model.
     * Each call also adds another divider decoration to the recycler view.
     */
    @Override
    protected void setRecyclerAdapter() {

        BaseCatalogRecyclerAdapter baseCatalogRecyclerAdapter =
                new BaseCatalogRecyclerAdapter(GeneralCatalogItem.class, navigationActor.getChildrenViewType().getLayoutId());

        baseCatalogRecyclerAdapter
                .addItemType(TitleGeneralCatalogItem.class, R.layout.partial_general_catalog_title_item);

        baseCatalogRecyclerAdapter.setItemsParentModel(navigationActor);

        catalogRecyclerAdapter = baseCatalogRecyclerAdapter;
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);

        catalogRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        // Улучшает быстродействие RecyclerView
        catalogRecyclerView.setHasFixedSize(true);
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();
        // The recycler and its grandparent get the same background colour; the cast relies on the
        // layout nesting the recycler two levels inside a ViewGroup.
        catalogRecyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(),R.color.cca_background_color, null));
           ((ViewGroup) catalogRecyclerView.getParent().getParent()).setBackgroundColor(ResourcesCompat.getColor(getResources(),R.color.cca_background_color, null));
    }

    /**
     * Common type of the rows built by groupChildItems; GeneralCatalogItem must implement it,
     * since items are added to the same list as titles.
     */
    public interface GeneralCatalogRecyclerViewItem {
    }

    /**
     * Header row that carries only the group text shown above its items.
     */
    public static class TitleGeneralCatalogItem implements GeneralCatalogRecyclerViewItem {
        private String groupTitle;

        public String getGroupTitle() {
            return groupTitle;
        }

        public void setGroupTitle(String groupTitle) {
            this.groupTitle = groupTitle;
        }
    }

    /**
     * Draws thin dividers between rows and adds extra top space to title rows that do not follow a
     * coloured tag indicator. The divider drawable and spacing are read once from resources at
     * construction.
     */
    public static class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;
        private int titleVerticalSpaceHeight;
        private Context context;

        public SimpleDividerItemDecoration(@Nonnull Context context) {
            mDivider = AppCompatResources.getDrawable(context, R.drawable.gca_items_line_divider);
            this.context = context;
            titleVerticalSpaceHeight = context.getResources().getDimensionPixelSize(R.dimen.gca_title_topMargin);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (
                    (view.getId() == R.id.relative_general_catalog_title_item)
                            &&
                            (
                                    parent.getChildAdapterPosition(view) != 0
                            )
                    ) {

                View topView = parent.getLayoutManager().findViewByPosition(parent.getChildAdapterPosition(view) - 1);
                if (topView != null) {
                    View tagIndicatorView = topView.findViewById(R.id.view_tag_indicator);
                    if (tagIndicatorView == null
                            || tagIndicatorView.getBackground() == null
                            || !(tagIndicatorView.getBackground() instanceof ColorDrawable)
                            || ((ColorDrawable)tagIndicatorView.getBackground()).getColor() == Color.TRANSPARENT
                            ) {
                        outRect.top = titleVerticalSpaceHeight;
                    }
                }
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();

            for (int i = 1; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider ends at the child's top, shifted by the bottom margin. Example: top
                // 300, margin 0 and intrinsic height 2 give bounds 298 to 300.
                int top = child.getTop() + params.bottomMargin - mDivider.getIntrinsicHeight();
                int bottom = top + mDivider.getIntrinsicHeight();

                if (child.getId() == R.id.relative_general_catalog_title_item
                        || child.getId() == R.id.relative_general_catalog_image_item
                        || child.getId() == R.id.relative_general_catalog_logo_item
                        ) {
                    mDivider.setBounds(0, top, right, bottom);
                    mDivider.draw(c);
                } else {
                    View tagIndicatorView = child.findViewById(R.id.view_tag_indicator);
                    if (tagIndicatorView != null
                            && tagIndicatorView.getBackground() != null
                            && tagIndicatorView.getBackground() instanceof ColorDrawable
                            && ((ColorDrawable)tagIndicatorView.getBackground()).getColor() != Color.TRANSPARENT
                            ) {
                        mDivider.setBounds(0, top, right, bottom);
                        mDivider.draw(c);
                    } else {
                        View textBlockView = child.findViewById(R.id.relative_text_block);
                        if (textBlockView != null) {
                            // No divider directly below a group title
                            if (!(parent.getChildAt(i-1) != null && parent.getChildAt(i-1).getId() == R.id.relative_general_catalog_title_item)) {
                                mDivider.setBounds(textBlockView.getLeft(), top, right, bottom);
                                mDivider.draw(c);
                            }
                        }
                    }

                }
            }

        }
    }
}
