/*
 * Binds header rows of a message list: any element that is a HeaderListItem is inflated from the
 * header message layout, and the whole element is passed to the layout as its header variable. The
 * not-read header delegate follows the same pattern with its own type and layout.
 */
package com.garnetec.core.mvna.actorviews.adapters.delegates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.actorviews.adapters.dto.HeaderListItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.annotation.Nonnull;

public class HeaderMessageAdapterDelegate extends AdapterDelegate<List<BaseListItem>> {

    @Override
    protected boolean isForViewType(@Nonnull List<BaseListItem> items, int position) {
        // Matches on the list element's own type, not on a wrapped object as the catalog delegates
        // do.
        return items.get(position) instanceof HeaderListItem;
    }

    @Nonnull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup) {
        return BindingHolder.newInstance(R.layout.item_header_message, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    @Override
    protected void onBindViewHolder(@Nonnull List<BaseListItem> item, int position, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
        BaseListItem headerItem = item.get(position);
        BindingHolder binding = (BindingHolder) viewHolder;
        binding.getBinding().setVariable(BR.header, headerItem);
        // Applies the header variable immediately so a recycled holder does not briefly show an
        // older header.
        binding.getBinding().executePendingBindings();
    }
}
