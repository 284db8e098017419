/*
 * Backs the member picker with a single list that mixes member rows and loading-indicator rows,
 * and two adapter delegates pick each row's layout from the item's class. The picker view reads
 * the list through getItems and edits it in place through setItems, addItems and removeItem, each
 * followed by the matching change notification. Every item keeps the view it was last bound to,
 * and member rows also receive the picker view as a binding variable.
 */
package com.garnetec.core.controls.mentionusers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MembersPickerRecyclerViewAdapter extends ListDelegationAdapter<List<MembersPickerRecyclerViewAdapter.MembersPickerListItem>> {

    private MembersPickerRecyclerView membersPickerRecyclerView;

    public MembersPickerRecyclerViewAdapter(MembersPickerRecyclerView membersPickerRecyclerView) {

        super();
        this.membersPickerRecyclerView = membersPickerRecyclerView;
        // The member delegate is registered first and the loading delegate second; each decides by
        // the item's class.
        setDelegate();

    }

    public MembersPickerRecyclerViewAdapter(List<? extends MembersPickerListItem> items, MembersPickerRecyclerView membersPickerRecyclerView) {
        this.membersPickerRecyclerView = membersPickerRecyclerView;
        setDelegate();
        // The raw cast lets a list typed with a subclass of MembersPickerListItem be passed as the
        // adapter's list type.
        setItems((List) items);

    }

    private void setDelegate() {
        this.delegatesManager
                .addDelegate(new MembersAdapterDelegate(membersPickerRecyclerView))
                .addDelegate(new InfiniteScrollAdapterDelegate());
    }

    public class InfiniteScrollAdapterDelegate extends AdapterDelegate<List<MembersPickerListItem>> {

        @Override
        protected boolean isForViewType(@Nonnull List<MembersPickerListItem> items, int position) {
            // Matches only the loading placeholder; a null item matches neither delegate.
            return items.get(position) instanceof InfiniteScrollItem;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup parent) {
            return BindingHolder.newInstance(R.layout.partial_members_picker_loading_item_indicator, LayoutInflater.from(parent.getContext()), parent, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<MembersPickerListItem> item, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> items) {
            InfiniteScrollItem listItem = (InfiniteScrollItem) item.get(position);
            // Stores the bound view on the item so that code holding the item can reach its row.
            listItem.setView(((BindingHolder) holder).itemView);
        }

        @Override
        protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any animation left on the loading view when it leaves the window.
            holder.itemView.clearAnimation();
        }
    }

    public class MembersAdapterDelegate extends AdapterDelegate<List<MembersPickerListItem>> {

        private MembersPickerRecyclerView membersPickerRecyclerView;

        public MembersAdapterDelegate(MembersPickerRecyclerView membersPickerRecyclerView) {
            this.membersPickerRecyclerView = membersPickerRecyclerView;
        }

        @Override
        protected boolean isForViewType(@Nonnull List<MembersPickerListItem> items, int position) {
            return items.get(position) != null && items.get(position) instanceof UserProfileListItem;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup parent) {
            return BindingHolder.newInstance(R.layout.partial_members_picker_item, LayoutInflater.from(parent.getContext()), parent, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<MembersPickerListItem> item, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> items) {
            UserProfileListItem listItem = (UserProfileListItem) item.get(position);
            BindingHolder viewHolder = (BindingHolder) holder;
            listItem.setView(viewHolder.itemView);
            // Binds the item and the picker view to the layout's item and itemParent variables,
            // giving the row layout access to the picker's public methods.
            viewHolder.getBinding().setVariable(com.garnetec.core.BR.item, listItem);
            viewHolder.getBinding().setVariable(com.garnetec.core.BR.itemParent, membersPickerRecyclerView);
        }
    }


    @Override
    public int getItemCount() {
        // Null-safe because clearChildItems stores null.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<MembersPickerListItem> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }

    public void clearChildItems() {
        // After this, getItems returns null, so setItems must supply a list before either addItems
        // is called.
        super.setItems(null);
        notifyDataSetChanged();
    }

    public void addItems(final List<? extends MembersPickerListItem> items) {

        // Appends at the end, and the inserted range starts at the old size: with 5 existing and 3
        // new items, positions 5 to 7 are notified.
        int insertToPosition = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(insertToPosition, items.size());

    }

    public void addItems(int position, final List<? extends MembersPickerListItem> items) {
        // Inserts before position: position 0 with 20 items shifts the existing rows up by 20 and
        // notifies positions 0 to 19 as both inserted and changed.
        this.items.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
        notifyItemRangeChanged(position, items.size());
    }

    public void removeItems(int fromPosition, int toPosition) {

        // toPosition is exclusive: removing from 2 to 5 takes out the items at 2, 3 and 4, each
        // time from index 2 as later items shift down.
        int count = toPosition - fromPosition;

        for (int i = 0; i < count; i++) {
            this.items.remove(fromPosition);
            notifyItemRemoved(fromPosition);
        }
        notifyItemRangeChanged(fromPosition, this.items.size());
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Nullable
    public List<MembersPickerListItem> getItems() {
        return this.items;
    }

    /**
     * Base type for list entries; extending BaseObservable lets data binding observe subclasses.
     */
    public static class MembersPickerListItem extends BaseObservable {
        private View view;

        public void setView(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Marker for the loading row; it carries no data.
     */
    public static class InfiniteScrollItem extends MembersPickerListItem {
    }

    /**
     * Member row that wraps the profile shown by the layout.
     */
    public static class UserProfileListItem extends MembersPickerListItem {

        private UserProfileItem userProfileItem;

        public UserProfileListItem(UserProfileItem userProfileItem) {
            this.userProfileItem = userProfileItem;
        }

        public UserProfileItem getUserProfileItem() {
            return userProfileItem;
        }

        public void setUserProfileItem(UserProfileItem userProfileItem) {
            this.userProfileItem = userProfileItem;
        }
    }

}
