/*
 * Binds one kind of catalog row chosen at construction: a row matches when the object wrapped by
 * its BaseCatalogListItem is an instance of the given class, and it is inflated from the given
 * layout id. Binding passes both the wrapped item and its parent to the layout's data-binding
 * variables.
 */
package com.garnetec.core.mvna.actorviews.adapters.delegates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.annotation.Nonnull;

public class CommonCatalogAdapterDelegate extends AdapterDelegate<List<BaseCatalogListItem>> {

    private int itemLayoutId;
    /**
     * Raw Class, compared against the wrapped item returned by getItem() rather than against the
     * list element itself.
     */
    private Class itemClass;

    public CommonCatalogAdapterDelegate(Class itemClass, int itemLayoutId) {
        this.itemClass = itemClass;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    protected boolean isForViewType(@Nonnull List<BaseCatalogListItem> items, int position) {
        // Class.isInstance returns false for null, so a row whose getItem() is null is never
        // claimed by this delegate.
        return itemClass.isInstance(items.get(position).getItem());
    }

    @Nonnull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup) {
        return BindingHolder.newInstance(itemLayoutId, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    @Override
    protected void onBindViewHolder(@Nonnull List<BaseCatalogListItem> items, int position, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
        Object item = items.get(position).getItem();
        Object itemParent = items.get(position).getItemParent();
        BindingHolder bindingHolder = (BindingHolder) viewHolder;
        bindingHolder.getBinding().setVariable(BR.item, item);
        bindingHolder.getBinding().setVariable(BR.itemParent, itemParent);
        // Pushes both variable changes into the views now instead of on the next frame, so a
        // reused holder never shows the previous row's values.
        bindingHolder.getBinding().executePendingBindings();
    }
}
