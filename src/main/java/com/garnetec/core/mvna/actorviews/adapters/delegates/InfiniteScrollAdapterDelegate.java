/*
 * Binds the infinite-scroll row of a List<BaseListItem>: elements that are InfiniteScrollListItem
 * are inflated from the infinite-scroll layout and passed whole to its infiniteScrollItem
 * variable. When such a row leaves the window, any animation on its view is cleared.
 */
package com.garnetec.core.mvna.actorviews.adapters.delegates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.actorviews.adapters.dto.InfiniteScrollListItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.annotation.Nonnull;

public class InfiniteScrollAdapterDelegate extends AdapterDelegate<List<BaseListItem>> {

    @Override
    protected boolean isForViewType(@Nonnull List<BaseListItem> items, int position) {
        return items.get(position) instanceof InfiniteScrollListItem;
    }

    //ViewHolder for the item on the list
    @Nonnull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup) {
        //create view (item_infinite_scroll) and view holder to bind view with data
        return BindingHolder.newInstance(R.layout.item_infinite_scroll, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    @Override
    protected void onBindViewHolder(@Nonnull List<BaseListItem> item, int position, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
        //get data for bind and chain it to view holder
        BaseListItem infiniteScrollItem = item.get(position);
        BindingHolder binding = (BindingHolder) viewHolder;
        binding.getBinding().setVariable(BR.infiniteScrollItem, infiniteScrollItem);
        // Flushes the binding right away so the row is current when RecyclerView measures it.
        binding.getBinding().executePendingBindings();
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Base detach handling runs first, then the row view's animation is removed.
        super.onViewDetachedFromWindow(holder);
        // Clearing here means the animation is not left attached to a view that is off screen, and
        // the holder starts without it if it is attached again.
        holder.itemView.clearAnimation();
    }
}
