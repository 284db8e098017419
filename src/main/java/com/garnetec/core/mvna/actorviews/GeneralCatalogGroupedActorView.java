/*
 * A catalog view in which the data marks its own headings: items with no parent id become title
 * rows, and the rest are shown as ordinary rows. Two adapters are kept, a search adapter with the
 * no-icon layout and a default adapter. Before each result is shown, the adapter matching the
 * current search state is swapped in, then the parent's loaded-items handling runs.
 */
package com.garnetec.core.mvna.actorviews;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class GeneralCatalogGroupedActorView extends GeneralCatalogActorView {

    private BaseCatalogRecyclerAdapter searchAdapter;
    private BaseCatalogRecyclerAdapter defaultAdapter;

    @Override
    protected void hideSearchPanel(boolean clearSearchResult, boolean restorePreviousCustomView) {
        super.hideSearchPanel(clearSearchResult, restorePreviousCustomView);
    }

    @Nonnull
    @Override
    protected List<GeneralCatalogRecyclerViewItem> groupChildItems(List<GeneralCatalogItem> childItems) {
        List<GeneralCatalogRecyclerViewItem> sortedList =  new LinkedList<>();

        for (int i = 0; i < childItems.size(); i++) {
            final GeneralCatalogItem childItem = childItems.get(i);
            if (childItem.getParentId() == null) {
                TitleGeneralCatalogItem titleItem = new TitleGeneralCatalogItem() {
                    {
                        this.setGroupTitle(childItem.getTitle());
                    }
                };
                sortedList.add(titleItem);
            } else {
                sortedList.add(childItem);
            }
        }

        return sortedList;
    }

    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<GeneralCatalogItem>> onGeneralCatalogGroupedItemsLoadedClosure;
    { // Init anonymous properties.
        // Runs after the superclass initializer, so it overrides onItemsLoadedClosure, while
        // onGeneralCatalogItemsLoadedClosure still holds the parent's closure for delegation.
        this.onGeneralCatalogGroupedItemsLoadedClosure = this.onItemsLoadedClosure =
                new ExecuteWithParamOnViewThrowableClosure<CollectionItems<GeneralCatalogItem>>() {
                    @Override
                    public void execute(@Nullable CollectionItems<GeneralCatalogItem> collectionChildItems) throws Exception {
                        // The swap is requested before the parent closure, so the new rows go into
                        // the adapter that matches the search state.
                        changeRecyclerAdapter();
                        onGeneralCatalogItemsLoadedClosure.execute(collectionChildItems);
                    }
                };
    }

    private void changeRecyclerAdapter() {
        // A swap happens only when the current adapter is not already the right one.
        if (navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty() && !catalogRecyclerAdapter.equals(searchAdapter)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setSearchRecyclerAdapter();
                }
            });
        } else if ((navigationActor.getSearchString() == null || navigationActor.getSearchString().isEmpty()) && !catalogRecyclerAdapter.equals(defaultAdapter)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setDefaultAdapter();
                }
            });
        }
    }

    /**
     * Builds the search adapter once and reuses it. Whatever adapter was active becomes the
     * default to restore later, and old search rows are cleared before attaching.
     */
    private void setSearchRecyclerAdapter() {
        if (searchAdapter == null) {
            BaseCatalogRecyclerAdapter recyclerAdapter =
                    new BaseCatalogRecyclerAdapter(GeneralCatalogItem.class, GeneralCatalogItem.ChildrenViewTypes.noIcon.getLayoutId());

            recyclerAdapter
                    .addItemType(TitleGeneralCatalogItem.class, R.layout.partial_general_catalog_title_item);

            recyclerAdapter.setItemsParentModel(navigationActor);
            searchAdapter = recyclerAdapter;
        }

        defaultAdapter = catalogRecyclerAdapter;
        catalogRecyclerAdapter = searchAdapter;
        catalogRecyclerAdapter.clearChildItems();
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
    }

    private void setDefaultAdapter() {
        // With no saved default, setRecyclerAdapter builds and attaches one. Clearing afterwards
        // leaves the rows to come from the result being handled.
        if (defaultAdapter==null){
            setRecyclerAdapter();
            defaultAdapter = catalogRecyclerAdapter;
        }
        catalogRecyclerAdapter = defaultAdapter;
        catalogRecyclerAdapter.clearChildItems();
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
    }
}
