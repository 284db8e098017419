/*
 * Keeps a list of BaseCatalogListItem rows for a RecyclerView, wrapping each raw item with the
 * current parent model and picking a row layout through registered delegates. An optional loading
 * row, whose wrapped item is an InfiniteScrollItem, sits at the end of the list while showLoader
 * is true. Appending methods first take it off with removeLoader, add their rows and then put it
 * back with addLoader, so new rows land above it. Each list change is paired with the matching
 * RecyclerView notify call.
 */
package com.garnetec.core.mvna.actorviews.adapters.base;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.adapters.delegates.CommonCatalogAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class BaseCatalogRecyclerAdapter extends ListDelegationAdapter<List<BaseCatalogListItem>> {
    /**
     * Attached to each row wrapped after it is set; rows already in the list keep the parent they
     * were built with.
     */
    protected Object itemsParentModel;

    private int itemLayoutId;
    /**
     * Decides whether addLoader adds the loading row; showLoading sets it and at once removes the
     * row or adds it back.
     */
    private boolean showLoader;
    private Object contextMenuItem;

    public BaseCatalogRecyclerAdapter(Class itemClass, int itemLayoutId) {
        super();
        // Both constructors register the loading-row delegate next to the caller's, so rows added
        // by addLoader have a view type either way.
        delegatesManager.addDelegate(new CommonCatalogAdapterDelegate(InfiniteScrollItem.class,
                R.layout.partial_base_catalog_loading_item_indicator))
                .addDelegate(new CommonCatalogAdapterDelegate(itemClass, itemLayoutId));
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * This constructor leaves itemLayoutId unset, so getItemLayoutId returns 0 for adapters built
     * this way.
     */
    public BaseCatalogRecyclerAdapter(@Nonnull AdapterDelegate<List<BaseCatalogListItem>> adapterDelegate) {
        super();
        delegatesManager.addDelegate(new CommonCatalogAdapterDelegate(InfiniteScrollItem.class,
                R.layout.partial_base_catalog_loading_item_indicator))
                .addDelegate(adapterDelegate);
    }

    public void addItemType(Class itemClass, int itemLayoutId) {
        delegatesManager.addDelegate(new CommonCatalogAdapterDelegate(itemClass, itemLayoutId));
    }

    public void addDelegate(@Nonnull AdapterDelegate<List<BaseCatalogListItem>> delegate) {
        delegatesManager.addDelegate(delegate);
    }

    public boolean hasDelegate(@Nonnull AdapterDelegate<List<BaseCatalogListItem>> delegate) {
        // The delegates manager gives a negative view type for a delegate it does not hold, so
        // this tells whether the delegate was added.
        return delegatesManager.getViewType(delegate) >= 0;
    }

    public <T> void addChildItems(List<T> list) {
        List<BaseCatalogListItem> baseList = convertItems(list);
        // The loader comes off before appending and goes back on after: with three rows plus a
        // loader, adding two items puts them at 3 and 4 and moves the loader to 5.
        removeLoader();
        if (items != null) {
            int insertPosition = items.size();
            items.addAll(baseList);
            notifyItemRangeInserted(insertPosition, baseList.size());
        } else {
            // With no list yet, the converted ArrayList becomes the backing list and the whole
            // view is redrawn.
            items = baseList;
            notifyDataSetChanged();
        }
        addLoader();
    }

    public <T> void addChildItem(T item) {
        addChildItem(null, item);
    }

    public <T> void addChildItem(@Nullable Integer index, T item) {
        // A LinkedList is created on first use so the add below has a list to work on.
        if (items == null) {
            setItems(new LinkedList<>());
        }
        if (index == null) {
            // A null index appends at the end, before any loader row, so the loader stays last.
            removeLoader();
            items.add(new BaseCatalogListItem(item, itemsParentModel));
            addLoader();
        } else
            items.add(index, new BaseCatalogListItem(item, itemsParentModel));
        notifyDataSetChanged();
    }

    public <T> void changeChildItem(int index, T item) {
        if (items == null) {
            setItems(new LinkedList<>());
        }
        // Replaces the row in place with a new wrapper built from the current parent model, then
        // redraws only that position.
        items.remove(index);
        items.add(index, new BaseCatalogListItem(item, itemsParentModel));
        notifyItemChanged(index);
    }

    public void clearChildItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public <T> void setChildItems(List<T> list) {
        // Clearing also drops any loader row; addChildItems adds it back if showLoader is true.
        clearChildItems();
        addChildItems(list);
    }

    public void showLoading(boolean show) {
        showLoader = show;
        removeLoader();
        if (show) {
            addLoader();
        }
    }

    /**
     * A null or empty input gives an empty list, so addChildItems then only puts the loader back.
     */
    protected <T> List<BaseCatalogListItem> convertItems(List<T> items) {
        List<BaseCatalogListItem> result = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (T item : items) {
                result.add(new BaseCatalogListItem(item, itemsParentModel));
            }
        }
        return result;
    }

    protected void addLoader() {
        if (showLoader && items != null) {
            // The loader row is built with a null parent.
            items.add(new BaseCatalogListItem(new InfiniteScrollItem(), null));
            notifyItemInserted(items.size() - 1);
        }
    }

    protected void removeLoader() {
        if (items != null && !items.isEmpty()) {
            int position = items.size() - 1;
            // Only a last row whose wrapped item is an InfiniteScrollItem, or a subclass of it, is
            // removed; with no loader showing, the call leaves the list as it is.
            if (InfiniteScrollItem.class.isAssignableFrom(items.get(position).getItem().getClass())) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public void setItemsParentModel(Object itemsParentModel) {
        this.itemsParentModel = itemsParentModel;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    /**
     * Marks the loading row; being an inner class, each instance holds a reference to its adapter.
     */
    public class InfiniteScrollItem {
    }

    /**
     * Removes by position with no handling of the loader, so the position counts a loader row like
     * any other.
     */
    public void deleteItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Nullable
    public Object getContextMenuItem() {
        return contextMenuItem;
    }

    public void setContextMenuItem(@Nullable Object contextMenuItem) {
        this.contextMenuItem = contextMenuItem;
    }
}
